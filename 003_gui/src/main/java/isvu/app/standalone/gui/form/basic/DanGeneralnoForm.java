/*
 * Builds a single-record form over a DanGeneralnoWrapper, binding one text field to each column of
 * the wrapper and of its nested vrDan and orgJed objects. The constructor runs three steps in a
 * fixed order. setDefaultWrapper creates the wrapper and stores it in the protected field.
 * setDefaultFormFields then reads that field to bind every TextFormField, and addToForm comes
 * last, once all fields are registered. The wrapper field is the only state the methods share.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DanGeneralnoWrapper;

/**
 * Forma za DanGeneralno.
 */
public class DanGeneralnoForm extends FreeForm {
	/**
	 * Null until setDefaultWrapper runs, and every binding in setDefaultFormFields dereferences
	 * it, so the fields must be created after the wrapper.
	 */
	protected DanGeneralnoWrapper danGeneralno;
	/**
	 * setDefaultWrapper must precede setDefaultFormFields, because with the order swapped
	 * danGeneralno.sifVrDan would be read from a null reference and throw NullPointerException.
	 * Because these public methods run inside the constructor, an override in a subclass executes
	 * before that subclass's own field initializers.
	 */
	public DanGeneralnoForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

  /**
   * Creates a new wrapper, registers it with the form through setWrapper and then applies its
   * default ordering; the fields added afterwards bind to members of this same instance.
   */
  public void setDefaultWrapper() {
  	danGeneralno = new DanGeneralnoWrapper();
  	this.setWrapper(danGeneralno);
  	danGeneralno.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
		// Each field name is "F." followed by the wrapper path with the dots dropped and
		// camel-cased, so danGeneralno.vrDan.opisVrDan becomes F.vrDanOpisVrDan; keep this pattern
		// when adding fields.
		FormField sifVrDanFF = new TextFormField("F.sifVrDan", "Vrsta dana", "", 2, this);
		this.addFormField(sifVrDanFF, danGeneralno.sifVrDan);
		simpleLayoutAddNewline();
		FormField vrDanOpisVrDanFF = new TextFormField("F.vrDanOpisVrDan", "Opis vrste dana", "", 30, this);
		this.addFormField(vrDanOpisVrDanFF, danGeneralno.vrDan.opisVrDan);
		simpleLayoutAddNewline();
		FormField vrDanOznRadniFF = new TextFormField("F.vrDanOznRadni", "Radni dan", "", 2, this);
		this.addFormField(vrDanOznRadniFF, danGeneralno.vrDan.oznRadni);
		simpleLayoutAddNewline();
		FormField vrDanPrioritetPrikazaFF = new TextFormField("F.vrDanPrioritetPrikaza", "Prioritet prikaza", "", 2, this);
		this.addFormField(vrDanPrioritetPrikazaFF, danGeneralno.vrDan.prioritetPrikaza);
		simpleLayoutAddNewline();
		// No simpleLayoutAddNewline call separates the minimum and maximum occurrence fields,
		// unlike every other consecutive pair of fields in this method.
		FormField vrDanMinBrojPojavFF = new TextFormField("F.vrDanMinBrojPojav", "Minimalni broj pojavljivanja", "", 2, this);
		this.addFormField(vrDanMinBrojPojavFF, danGeneralno.vrDan.minBrojPojav);
		FormField vrDanMaxBrojPojavFF = new TextFormField("F.vrDanMaxBrojPojav", "Maksimalni broj pojavljivanja", "", 2, this);
		this.addFormField(vrDanMaxBrojPojavFF, danGeneralno.vrDan.maxBrojPojav);
		simpleLayoutAddNewline();
		FormField vrDanOznTipDanFF = new TextFormField("F.vrDanOznTipDan", "Tip dana", "", 2, this);
		this.addFormField(vrDanOznTipDanFF, danGeneralno.vrDan.oznTipDan);
		simpleLayoutAddNewline();
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustrojstvena jedinica", "", 4, this);
		this.addFormField(sifOrgJedFF, danGeneralno.sifOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
		this.addFormField(orgJedKratOrgJedFF, danGeneralno.orgJed.kratOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
		this.addFormField(orgJedSifVrOrgJedFF, danGeneralno.orgJed.sifVrOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
		this.addFormField(orgJedSifNadOrgJedFF, danGeneralno.orgJed.sifNadOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
		this.addFormField(orgJedSifGenOrgJedFF, danGeneralno.orgJed.sifGenOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
		this.addFormField(orgJedSifMatOrgJedFF, danGeneralno.orgJed.sifMatOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this);
		this.addFormField(orgJedEmailOrgJedFF, danGeneralno.orgJed.emailOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
		this.addFormField(orgJedUrlOrgJedFF, danGeneralno.orgJed.urlOrgJed);
		simpleLayoutAddNewline();
		// The label names both country and place, and the postal field that follows is created
		// with an empty label, as is the orgJed name field further down.
		FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
		this.addFormField(orgJedOznDrzavaFF, danGeneralno.orgJed.oznDrzava);
		simpleLayoutAddNewline();
		FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "", "", 9, this);
		this.addFormField(orgJedPostOznFF, danGeneralno.orgJed.postOzn);
		simpleLayoutAddNewline();
		FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
		this.addFormField(orgJedUlicaBrFF, danGeneralno.orgJed.ulicaBr);
		simpleLayoutAddNewline();
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
		this.addFormField(orgJedNazOrgJedFF, danGeneralno.orgJed.nazOrgJed);
		simpleLayoutAddNewline();
		FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 7, this);
		this.addFormField(datumOdFF, danGeneralno.datumOd);
		simpleLayoutAddNewline();
		FormField datumDoFF = new TextFormField("F.datumDo", "do", "", 7, this);
		this.addFormField(datumDoFF, danGeneralno.datumDo);
		simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		this.addFormField(akGodinaFF, danGeneralno.akGodina);
		simpleLayoutAddNewline();
  }
}
