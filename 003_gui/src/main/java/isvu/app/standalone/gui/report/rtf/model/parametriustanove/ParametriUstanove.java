/*
 * Mutable bean holding seventeen values for the report model: eleven Strings, two int years, three
 * Booleans and a raw ArrayList. It is filled through the fifteen-argument constructor or through
 * setters after the no-argument constructor, and the getters return the stored values unchanged.
 * The constructor takes neither oznTipaIndexa nor skolarineKrozISVU, so those two are set only
 * through their setters. Nothing is checked, copied or converted on the way in or out.
 */
package isvu.app.standalone.gui.report.rtf.model.parametriustanove;

import java.util.ArrayList;

public class ParametriUstanove
{
	private String datumStudUISVU;

	private String datPDSStudUISVU;

	/**
	 * Primitive int rather than a boxed type. With the no-argument constructor it reads as 0
	 * instead of null, and that 0 cannot be told apart from an explicit zero. The same holds for
	 * akGodinaPocetkaSkolarina.
	 */
	private int akGodinaPocetkaOpisaNP;

	/**
	 * Not among the constructor's parameters, so it stays null until setSkolarineKrozISVU is
	 * called.
	 */
	private String skolarineKrozISVU;

	private int akGodinaPocetkaSkolarina;

	private String zabranaStudentNijePlatio;

	private String koristiAAI;

	/**
	 * Raw ArrayList, so the element type is not checked at compile time. Callers must cast each
	 * element, and a wrong cast fails only at run time with a ClassCastException.
	 */
	private ArrayList centriVU;


	/**
	 * Not among the constructor's parameters, so it stays null until setOznTipaIndexa is called.
	 */
	private String oznTipaIndexa;

	private String tipIndexa;

	private String tkoSeIspisujeUIndeksu;

	private String tipOpterecenjaPredmeta;

	/**
	 * Boolean wrapper, null until set. Using it directly in a condition or with ! unboxes it and
	 * throws a NullPointerException when null. The same holds for vuKoristiStudomat and
	 * upisiPrekoWEBA.
	 */
	private Boolean sviPotpisiZaUpisGodine;

	private String najuzaUstrojstvenaJedPredmeta;

	private Boolean vuKoristiStudomat;

	private Boolean upisiPrekoWEBA;

	private String preduvjetRazlikovniStudij;

	//konstruktor
	public ParametriUstanove(String datumStudUISVU, String datPDSStudUISVU,
			int akGodinaPocetkaOpisaNP, int akGodinaPocetkaSkolarina,
			String zabranaStudentNijePlatio, String koristiAAI,
			ArrayList centriVU, String tipIndexa, String tkoSeIspisujeUIndeksu,
			String tipOpterecenjaPredmeta, Boolean sviPotpisiZaUpisGodine,
			String najuzaUstrojstvenaJedPredmeta, Boolean vuKoristiStudomat,
			Boolean upisiPrekoWEBA, String preduvjetRazlikovniStudij) {
		// Arguments are matched by position. Many are Strings and three are Booleans, so swapped
		// arguments of the same type compile without error.
		super();
		this.datumStudUISVU = datumStudUISVU;
		this.datPDSStudUISVU = datPDSStudUISVU;
		this.akGodinaPocetkaOpisaNP = akGodinaPocetkaOpisaNP;
		this.akGodinaPocetkaSkolarina = akGodinaPocetkaSkolarina;
		this.zabranaStudentNijePlatio = zabranaStudentNijePlatio;
		this.koristiAAI = koristiAAI;
		this.centriVU = centriVU;
		this.tipIndexa = tipIndexa;
		this.tkoSeIspisujeUIndeksu = tkoSeIspisujeUIndeksu;
		this.tipOpterecenjaPredmeta = tipOpterecenjaPredmeta;
		this.sviPotpisiZaUpisGodine = sviPotpisiZaUpisGodine;
		this.najuzaUstrojstvenaJedPredmeta = najuzaUstrojstvenaJedPredmeta;
		this.vuKoristiStudomat = vuKoristiStudomat;
		this.upisiPrekoWEBA = upisiPrekoWEBA;
		this.preduvjetRazlikovniStudij = preduvjetRazlikovniStudij;
	}

	/**
	 * Leaves the Strings, Booleans and list null and both int years at 0.
	 */
	public ParametriUstanove()
	{

	}

	public int getAkGodinaPocetkaOpisaNP() {
		return akGodinaPocetkaOpisaNP;
	}
	public void setAkGodinaPocetkaOpisaNP(int akGodinaPocetkaOpisaNP) {
		this.akGodinaPocetkaOpisaNP = akGodinaPocetkaOpisaNP;
	}
	public int getAkGodinaPocetkaSkolarina() {
		return akGodinaPocetkaSkolarina;
	}
	public void setAkGodinaPocetkaSkolarina(int akGodinaPocetkaSkolarina) {
		this.akGodinaPocetkaSkolarina = akGodinaPocetkaSkolarina;
	}
	public String getZabranaStudentNijePlatio() {
		return zabranaStudentNijePlatio;
	}
	public void setZabranaStudentNijePlatio(String zabranaStudentNijePlatio) {
		this.zabranaStudentNijePlatio = zabranaStudentNijePlatio;
	}
	/**
	 * Returns the stored list itself, so adding to or removing from it through this getter changes
	 * this object's contents.
	 */
	public ArrayList getCentriVU() {
		return centriVU;
	}
	/**
	 * Stores the caller's list by reference. Later changes the caller makes to that list are seen
	 * here.
	 */
	public void setCentriVU(ArrayList centriVU) {
		this.centriVU = centriVU;
	}
	public String getDatumStudUISVU() {
		return datumStudUISVU;
	}
	public void setDatumStudUISVU(String datumStudUISVU) {
		this.datumStudUISVU = datumStudUISVU;
	}
	public String getDatPDSStudUISVU() {
		return datPDSStudUISVU;
	}
	public void setDatPDSStudUISVU(String datPDSStudUISVU) {
		this.datPDSStudUISVU = datPDSStudUISVU;
	}
	public String getKoristiAAI() {
		return koristiAAI;
	}
	public void setKoristiAAI(String koristiAAI) {
		this.koristiAAI = koristiAAI;
	}
	public String getNajuzaUstrojstvenaJedPredmeta() {
		return najuzaUstrojstvenaJedPredmeta;
	}
	public void setNajuzaUstrojstvenaJedPredmeta(
			String najuzaUstrojstvenaJedPredmeta) {
		this.najuzaUstrojstvenaJedPredmeta = najuzaUstrojstvenaJedPredmeta;
	}
	public String getOznTipaIndexa() {
		return oznTipaIndexa;
	}
	public void setOznTipaIndexa(String oznTipaIndexa) {
		this.oznTipaIndexa = oznTipaIndexa;
	}
	public String getSkolarineKrozISVU() {
		return skolarineKrozISVU;
	}
	public void setSkolarineKrozISVU(String skolarineKrozISVU) {
		this.skolarineKrozISVU = skolarineKrozISVU;
	}
	/**
	 * May return null. Callers should compare with Boolean.TRUE.equals rather than unbox it
	 * directly.
	 */
	public Boolean getSviPotpisiZaUpisGodine() {
		return sviPotpisiZaUpisGodine;
	}
	public void setSviPotpisiZaUpisGodine(Boolean sviPotpisiZaUpisGodine) {
		this.sviPotpisiZaUpisGodine = sviPotpisiZaUpisGodine;
	}
	public String getTipIndexa() {
		return tipIndexa;
	}
	public void setTipIndexa(String tipIndexa) {
		this.tipIndexa = tipIndexa;
	}
	public String getTipOpterecenjaPredmeta() {
		return tipOpterecenjaPredmeta;
	}
	public void setTipOpterecenjaPredmeta(String tipOpterecenjaPredmeta) {
		this.tipOpterecenjaPredmeta = tipOpterecenjaPredmeta;
	}
	public String getTkoSeIspisujeUIndeksu() {
		return tkoSeIspisujeUIndeksu;
	}
	public void setTkoSeIspisujeUIndeksu(String tkoSeIspisujeUIndeksu) {
		this.tkoSeIspisujeUIndeksu = tkoSeIspisujeUIndeksu;
	}
	public Boolean getUpisiPrekoWEBA() {
		return upisiPrekoWEBA;
	}
	public void setUpisiPrekoWEBA(Boolean upisiPrekoWEBA) {
		this.upisiPrekoWEBA = upisiPrekoWEBA;
	}
	public Boolean getVuKoristiStudomat() {
		return vuKoristiStudomat;
	}
	public void setVuKoristiStudomat(Boolean vuKoristiStudomat) {
		this.vuKoristiStudomat = vuKoristiStudomat;
	}
	public String getPreduvjetRazlikovniStudij() {
		return preduvjetRazlikovniStudij;
	}
	public void setPreduvjetRazlikovniStudij(String preduvjetRazlikovniStudij) {
		this.preduvjetRazlikovniStudij = preduvjetRazlikovniStudij;
	}
}
