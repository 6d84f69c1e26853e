/*
 * Holds ten values of one record as a mutable bean: Strings, a Short and two Integers. The
 * nine-argument constructor fills eight of the ten fields. oznakaVrsteStudija and nosiECTSa get
 * values only through their setters, even when that constructor is used. Getters return the stored
 * values unchanged, with no check or conversion.
 */
package isvu.app.standalone.gui.report.rtf.model.parametriustanove;

public class ParametriStudija
{
	private String nazivStudija;

	private String modelStudiranja;

	/**
	 * Boxed Short, null until set. Unboxing it to short while it is null throws a
	 * NullPointerException.
	 */
	private Short trajanje;

	private String razinaStudija;

	private String izvedbaStudija;

	/**
	 * Boxed Integer, so it has the same null-until-set rule as trajanje.
	 */
	private Integer opisanNPod;

	private String strucniNaziv;

	private String upisujeSeParalelno;

	/**
	 * Not assigned by either constructor, so it stays null until setOznakaVrsteStudija is called.
	 */
	private String oznakaVrsteStudija;
	/**
	 * Not assigned by either constructor, so it stays null until setNosiECTSa is called. Unboxing
	 * it before then throws a NullPointerException.
	 */
	private Integer nosiECTSa;

	//konstruktor
	public ParametriStudija(String nazivStudija, String modelStudiranja,
			Short trajanje, String razinaStudija, String izvedbaStudija,
			Integer opisanNPod, String strucniNaziv, String upisujuSePodredElem,
			String upisujeSeParalelno) {
		super();
		this.nazivStudija = nazivStudija;
		this.modelStudiranja = modelStudiranja;
		this.trajanje = trajanje;
		this.razinaStudija = razinaStudija;
		this.izvedbaStudija = izvedbaStudija;
		this.opisanNPod = opisanNPod;
		this.strucniNaziv = strucniNaziv;
		this.upisujeSeParalelno = upisujeSeParalelno;
	}

	//konstruktor bez parametara
	public ParametriStudija()
	{

	}

	public String getIzvedbaStudija() {
		return izvedbaStudija;
	}

	public void setIzvedbaStudija(String izvedbaStudija) {
		this.izvedbaStudija = izvedbaStudija;
	}

	public String getModelStudiranja() {
		return modelStudiranja;
	}

	public void setModelStudiranja(String modelStudiranja) {
		this.modelStudiranja = modelStudiranja;
	}

	public String getNazivStudija() {
		return nazivStudija;
	}

	public void setNazivStudija(String nazivStudija) {
		this.nazivStudija = nazivStudija;
	}

	public String getRazinaStudija() {
		return razinaStudija;
	}

	public void setRazinaStudija(String razinaStudija) {
		this.razinaStudija = razinaStudija;
	}

	public String getStrucniNaziv() {
		return strucniNaziv;
	}

	public void setStrucniNaziv(String strucniNaziv) {
		this.strucniNaziv = strucniNaziv;
	}

	public Short getTrajanje() {
		return trajanje;
	}

	public void setTrajanje(Short trajanje) {
		this.trajanje = trajanje;
	}

	public String getUpisujeSeParalelno() {
		return upisujeSeParalelno;
	}

	public void setUpisujeSeParalelno(String upisujeSeParalelno) {
		this.upisujeSeParalelno = upisujeSeParalelno;
	}

	public Integer getOpisanNPod() {
		return opisanNPod;
	}

	public void setOpisanNPod(Integer opisanNPod) {
		this.opisanNPod = opisanNPod;
	}

	public String getOznakaVrsteStudija() {
		return oznakaVrsteStudija;
	}

	public void setOznakaVrsteStudija(String oznakaVrsteStudija) {
		this.oznakaVrsteStudija = oznakaVrsteStudija;
	}

	/**
	 * Can return null even after the full constructor was used, because only its setter writes
	 * this field.
	 */
	public Integer getNosiECTSa() {
		return nosiECTSa;
	}

	public void setNosiECTSa(Integer nosiECTSa) {
		this.nosiECTSa = nosiECTSa;
	}

}
