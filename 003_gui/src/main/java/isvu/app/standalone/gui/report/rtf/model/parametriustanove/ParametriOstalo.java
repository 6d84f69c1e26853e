/*
 * Carries thirteen String values as a mutable bean for the report model. It is filled either
 * through the thirteen-argument constructor or through setters after the no-argument constructor,
 * and the getters return each stored String unchanged. No value is checked, converted or
 * interpreted here. Whatever form the strings take is decided by the code that builds the object
 * and the code that reads it. Each getter and setter pair touches only its own field and has no
 * side effects, so the order of setter calls never changes the result.
 */
package isvu.app.standalone.gui.report.rtf.model.parametriustanove;

public class ParametriOstalo
{
	private String sviPotpisi;

	private String predmetPripada;

	private String koristiLiVUStudomat;

	private String upisGodinePrekoWeba;

	private String zakljucNP;

	private String zakljucAkKal;

	private String zakljucPravilaUpisa;

	private String zakljucUpisParcijale;

	private String zakljucSkolarine;

	private String zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP;

	private String ocjenjivacSamoPrijavljeniNastavnikNP;

	private String iskljUpisStudomatVU;

	private String oslPolaganjaZamPred;

	//konstruktor
	public ParametriOstalo(String sviPotpisi, String predmetPripada,
			String koristiLiVUStudomat, String upisGodinePrekoWeba,
			String zakljucNP, String zakljucAkKal, String zakljucPravilaUpisa,
			String zakljucUpisParcijale, String zakljucSkolarine,
			String zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP,
			String ocjenjivacSamoPrijavljeniNastavnikNP,
			String iskljUpisStudomatVU, String oslPolaganjaZamPred) {
		super();
		// Every parameter is a String, so the compiler cannot catch two arguments passed in
		// swapped order. Each line below pairs a parameter with the field of the same name, and
		// every call site must follow the declared parameter order exactly.
		this.sviPotpisi = sviPotpisi;
		this.predmetPripada = predmetPripada;
		this.koristiLiVUStudomat = koristiLiVUStudomat;
		this.upisGodinePrekoWeba = upisGodinePrekoWeba;
		this.zakljucNP = zakljucNP;
		this.zakljucAkKal = zakljucAkKal;
		this.zakljucPravilaUpisa = zakljucPravilaUpisa;
		this.zakljucUpisParcijale = zakljucUpisParcijale;
		this.zakljucSkolarine = zakljucSkolarine;
		this.zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP = zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP;
		this.ocjenjivacSamoPrijavljeniNastavnikNP = ocjenjivacSamoPrijavljeniNastavnikNP;
		this.iskljUpisStudomatVU = iskljUpisStudomatVU;
		this.oslPolaganjaZamPred = oslPolaganjaZamPred;
	}

	/**
	 * Leaves all thirteen fields null. Any getter called before its setter returns null, so
	 * callers that dereference the result must check it first.
	 */
	public ParametriOstalo(){

	}

	/**
	 * Returns the String exactly as stored, which may be null when the object came from the
	 * no-argument constructor.
	 */
	public String getKoristiLiVUStudomat() {
		return koristiLiVUStudomat;
	}

	public void setKoristiLiVUStudomat(String koristiLiVUStudomat) {
		this.koristiLiVUStudomat = koristiLiVUStudomat;
	}

	/**
	 * Plain read of the field. The long name is only a field name, and nothing here acts on the
	 * value.
	 */
	public String getZabranaBrojcanaOcjenaPredNeUlaziUProsjekNP() {
		return zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP;
	}

	public void setZabranaBrojcanaOcjenaPredNeUlaziUProsjekNP(
			String zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP) {
		this.zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP = zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP;
	}

	public String getOcjenjivacSamoPrijavljeniNastavnikNP() {
		return ocjenjivacSamoPrijavljeniNastavnikNP;
	}

	public void setOcjenjivacSamoPrijavljeniNastavnikNP(
			String ocjenjivacSamoPrijavljeniNastavnikNP) {
		this.ocjenjivacSamoPrijavljeniNastavnikNP = ocjenjivacSamoPrijavljeniNastavnikNP;
	}

	public String getPredmetPripada() {
		return predmetPripada;
	}

	public void setPredmetPripada(String predmetPripada) {
		this.predmetPripada = predmetPripada;
	}

	public String getSviPotpisi() {
		return sviPotpisi;
	}

	public void setSviPotpisi(String sviPotpisi) {
		this.sviPotpisi = sviPotpisi;
	}

	/**
	 * Plain read with no conversion. The value keeps whatever form the caller gave it.
	 */
	public String getIskljUpisStudomatVU() {
		return iskljUpisStudomatVU;
	}

	public void setIskljUpisStudomatVU(String iskljUpisStudomatVU) {
		this.iskljUpisStudomatVU = iskljUpisStudomatVU;
	}

	public String getOslPolaganjaZamPred() {
		return oslPolaganjaZamPred;
	}

	public void setOslPolaganjaZamPred(String oslPolaganjaZamPred) {
		this.oslPolaganjaZamPred = oslPolaganjaZamPred;
	}

	public String getUpisGodinePrekoWeba() {
		return upisGodinePrekoWeba;
	}

	public void setUpisGodinePrekoWeba(String upisGodinePrekoWeba) {
		this.upisGodinePrekoWeba = upisGodinePrekoWeba;
	}

	public String getZakljucAkKal() {
		return zakljucAkKal;
	}

	public void setZakljucAkKal(String zakljucAkKal) {
		this.zakljucAkKal = zakljucAkKal;
	}

	public String getZakljucNP() {
		return zakljucNP;
	}

	public void setZakljucNP(String zakljucNP) {
		this.zakljucNP = zakljucNP;
	}

	public String getZakljucPravilaUpisa() {
		return zakljucPravilaUpisa;
	}

	public void setZakljucPravilaUpisa(String zakljucPravilaUpisa) {
		this.zakljucPravilaUpisa = zakljucPravilaUpisa;
	}

	public String getZakljucSkolarine() {
		return zakljucSkolarine;
	}

	public void setZakljucSkolarine(String zakljucSkolarine) {
		this.zakljucSkolarine = zakljucSkolarine;
	}

	/**
	 * Last pair in this class. Like the others, it reads and writes one field with no check.
	 */
	public String getZakljucUpisParcijale() {
		return zakljucUpisParcijale;
	}

	public void setZakljucUpisParcijale(String zakljucUpisParcijale) {
		this.zakljucUpisParcijale = zakljucUpisParcijale;
	}
}
