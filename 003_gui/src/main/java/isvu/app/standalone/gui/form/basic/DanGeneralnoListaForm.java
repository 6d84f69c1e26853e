/*
 * Builds a grid form over a DanGeneralnoWrapper with the same field names, labels, numeric
 * arguments and bindings as the single-record DanGeneralnoForm, but with no simpleLayoutAddNewline
 * calls between them. The constructor creates the wrapper first, because setDefaultFormFields
 * reads members of the protected field, and calls addToForm once every field is registered.
 * setDefaultWrapper also passes a fetch list naming the wrapper and its nested vrDan and orgJed
 * objects, the three objects whose members the fields bind to.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DanGeneralnoWrapper;

/**
 * Forma za DanGeneralno.
 */
public class DanGeneralnoListaForm extends GridForm {
	/**
	 * Assigned only in setDefaultWrapper, so it is still null while the superclass constructor
	 * runs and nothing reached from super(frame) can rely on it.
	 */
	protected DanGeneralnoWrapper danGeneralno;
	public DanGeneralnoListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

  public void setDefaultWrapper() {
  	danGeneralno = new DanGeneralnoWrapper();
  	this.setWrapper(danGeneralno);
  	danGeneralno.setDefaultOrderBy();
  	// The array covers danGeneralno, danGeneralno.vrDan and danGeneralno.orgJed, exactly the
  	// objects read in setDefaultFormFields; a field bound to another nested object would have no
  	// matching entry here.
  	this.setFetchFields(new Object[]{danGeneralno, danGeneralno.vrDan, danGeneralno.orgJed});
  }

  public void setDefaultFormFields() {
		// Names follow the pattern "F." plus the wrapper path with the dots removed, so
		// danGeneralno.orgJed.kratOrgJed becomes F.orgJedKratOrgJed; names and numeric arguments
		// match DanGeneralnoForm field for field.
		FormField sifVrDanFF = new TextFormField("F.sifVrDan", "Vrsta dana", "", 2, this);
		this.addFormField(sifVrDanFF, danGeneralno.sifVrDan);
		FormField vrDanOpisVrDanFF = new TextFormField("F.vrDanOpisVrDan", "Opis vrste dana", "", 30, this);
		this.addFormField(vrDanOpisVrDanFF, danGeneralno.vrDan.opisVrDan);
		FormField vrDanOznRadniFF = new TextFormField("F.vrDanOznRadni", "Radni dan", "", 2, this);
		this.addFormField(vrDanOznRadniFF, danGeneralno.vrDan.oznRadni);
		FormField vrDanPrioritetPrikazaFF = new TextFormField("F.vrDanPrioritetPrikaza", "Prioritet prikaza", "", 2, this);
		this.addFormField(vrDanPrioritetPrikazaFF, danGeneralno.vrDan.prioritetPrikaza);
		FormField vrDanMinBrojPojavFF = new TextFormField("F.vrDanMinBrojPojav", "Minimalni broj pojavljivanja", "", 2, this);
		this.addFormField(vrDanMinBrojPojavFF, danGeneralno.vrDan.minBrojPojav);
		FormField vrDanMaxBrojPojavFF = new TextFormField("F.vrDanMaxBrojPojav", "Maksimalni broj pojavljivanja", "", 2, this);
		this.addFormField(vrDanMaxBrojPojavFF, danGeneralno.vrDan.maxBrojPojav);
		FormField vrDanOznTipDanFF = new TextFormField("F.vrDanOznTipDan", "Tip dana", "", 2, this);
		this.addFormField(vrDanOznTipDanFF, danGeneralno.vrDan.oznTipDan);
		// sifOrgJed is read from the wrapper itself, while the orgJed fields that follow come from
		// the nested object, and both objects appear in the fetch list.
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustrojstvena jedinica", "", 4, this);
		this.addFormField(sifOrgJedFF, danGeneralno.sifOrgJed);
		FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
		this.addFormField(orgJedKratOrgJedFF, danGeneralno.orgJed.kratOrgJed);
		FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
		this.addFormField(orgJedSifVrOrgJedFF, danGeneralno.orgJed.sifVrOrgJed);
		FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
		this.addFormField(orgJedSifNadOrgJedFF, danGeneralno.orgJed.sifNadOrgJed);
		FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
		this.addFormField(orgJedSifGenOrgJedFF, danGeneralno.orgJed.sifGenOrgJed);
		FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
		this.addFormField(orgJedSifMatOrgJedFF, danGeneralno.orgJed.sifMatOrgJed);
		FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this);
		this.addFormField(orgJedEmailOrgJedFF, danGeneralno.orgJed.emailOrgJed);
		FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
		this.addFormField(orgJedUrlOrgJedFF, danGeneralno.orgJed.urlOrgJed);
		FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
		this.addFormField(orgJedOznDrzavaFF, danGeneralno.orgJed.oznDrzava);
		// Like the name field below it, the postal field is created with an empty label string.
		FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "", "", 9, this);
		this.addFormField(orgJedPostOznFF, danGeneralno.orgJed.postOzn);
		FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
		this.addFormField(orgJedUlicaBrFF, danGeneralno.orgJed.ulicaBr);
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
		this.addFormField(orgJedNazOrgJedFF, danGeneralno.orgJed.nazOrgJed);
		FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 7, this);
		this.addFormField(datumOdFF, danGeneralno.datumOd);
		FormField datumDoFF = new TextFormField("F.datumDo", "do", "", 7, this);
		this.addFormField(datumDoFF, danGeneralno.datumDo);
		// Academic year is the last field bound, as in the single-record form.
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		this.addFormField(akGodinaFF, danGeneralno.akGodina);
  }
}
