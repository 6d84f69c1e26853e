/*
 * Builds a single-record form over a DanRbrUstrojNastWrapper, binding text fields to the wrapper's
 * own columns and to members of its nested vrDan and orgJed objects. The constructor runs
 * setDefaultWrapper, then setDefaultFormFields, then addToForm. The middle step dereferences the
 * protected wrapper field, so it cannot come first. Most fields match the DanGeneralno forms. This
 * one, however, binds sifVU where those bind sifOrgJed. It also adds the "Element ustroja nastave"
 * code and its ordinal between the organisational-unit fields and the dates.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DanRbrUstrojNastWrapper;

/**
 * Forma za DanRbrUstrojNast.
 */
public class DanRbrUstrojNastForm extends FreeForm {
	/**
	 * Null until setDefaultWrapper runs; each addFormField call below reads a member of it or of
	 * its nested vrDan and orgJed objects.
	 */
	protected DanRbrUstrojNastWrapper danRbrUstrojNast;
	/**
	 * An override of setDefaultWrapper or setDefaultFormFields in a subclass runs from here,
	 * before that subclass's field initializers have executed.
	 */
	public DanRbrUstrojNastForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

  /**
   * Creates the wrapper, hands it to the form with setWrapper and applies its default order; no
   * fetch list is set, unlike the DanGeneralno grid forms.
   */
  public void setDefaultWrapper() {
  	danRbrUstrojNast = new DanRbrUstrojNastWrapper();
  	this.setWrapper(danRbrUstrojNast);
  	danRbrUstrojNast.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
		FormField sifVrDanFF = new TextFormField("F.sifVrDan", "Vrsta dana", "", 2, this);
		this.addFormField(sifVrDanFF, danRbrUstrojNast.sifVrDan);
		simpleLayoutAddNewline();
		FormField vrDanOpisVrDanFF = new TextFormField("F.vrDanOpisVrDan", "Opis vrste dana", "", 30, this);
		this.addFormField(vrDanOpisVrDanFF, danRbrUstrojNast.vrDan.opisVrDan);
		simpleLayoutAddNewline();
		FormField vrDanOznRadniFF = new TextFormField("F.vrDanOznRadni", "Radni dan", "", 2, this);
		this.addFormField(vrDanOznRadniFF, danRbrUstrojNast.vrDan.oznRadni);
		simpleLayoutAddNewline();
		FormField vrDanPrioritetPrikazaFF = new TextFormField("F.vrDanPrioritetPrikaza", "Prioritet prikaza", "", 2, this);
		this.addFormField(vrDanPrioritetPrikazaFF, danRbrUstrojNast.vrDan.prioritetPrikaza);
		simpleLayoutAddNewline();
		// The minimum and maximum occurrence fields are added with no simpleLayoutAddNewline
		// between them, the only such pair in this method.
		FormField vrDanMinBrojPojavFF = new TextFormField("F.vrDanMinBrojPojav", "Minimalni broj pojavljivanja", "", 2, this);
		this.addFormField(vrDanMinBrojPojavFF, danRbrUstrojNast.vrDan.minBrojPojav);
		FormField vrDanMaxBrojPojavFF = new TextFormField("F.vrDanMaxBrojPojav", "Maksimalni broj pojavljivanja", "", 2, this);
		this.addFormField(vrDanMaxBrojPojavFF, danRbrUstrojNast.vrDan.maxBrojPojav);
		simpleLayoutAddNewline();
		FormField vrDanOznTipDanFF = new TextFormField("F.vrDanOznTipDan", "Tip dana", "", 2, this);
		this.addFormField(vrDanOznTipDanFF, danRbrUstrojNast.vrDan.oznTipDan);
		simpleLayoutAddNewline();
		// F.sifVU follows the same naming pattern; unlike the DanGeneralno forms there is no
		// sifOrgJed field, yet the orgJed fields below still read danRbrUstrojNast.orgJed.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		this.addFormField(sifVUFF, danRbrUstrojNast.sifVU);
		simpleLayoutAddNewline();
		FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
		this.addFormField(orgJedKratOrgJedFF, danRbrUstrojNast.orgJed.kratOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
		this.addFormField(orgJedSifVrOrgJedFF, danRbrUstrojNast.orgJed.sifVrOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
		this.addFormField(orgJedSifNadOrgJedFF, danRbrUstrojNast.orgJed.sifNadOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
		this.addFormField(orgJedSifGenOrgJedFF, danRbrUstrojNast.orgJed.sifGenOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
		this.addFormField(orgJedSifMatOrgJedFF, danRbrUstrojNast.orgJed.sifMatOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this);
		this.addFormField(orgJedEmailOrgJedFF, danRbrUstrojNast.orgJed.emailOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
		this.addFormField(orgJedUrlOrgJedFF, danRbrUstrojNast.orgJed.urlOrgJed);
		simpleLayoutAddNewline();
		FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
		this.addFormField(orgJedOznDrzavaFF, danRbrUstrojNast.orgJed.oznDrzava);
		simpleLayoutAddNewline();
		// The postal field and the orgJed name field are both created with empty label strings.
		FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "", "", 9, this);
		this.addFormField(orgJedPostOznFF, danRbrUstrojNast.orgJed.postOzn);
		simpleLayoutAddNewline();
		FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
		this.addFormField(orgJedUlicaBrFF, danRbrUstrojNast.orgJed.ulicaBr);
		simpleLayoutAddNewline();
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
		this.addFormField(orgJedNazOrgJedFF, danRbrUstrojNast.orgJed.nazOrgJed);
		simpleLayoutAddNewline();
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
		this.addFormField(oznElUstNastFF, danRbrUstrojNast.oznElUstNast);
		simpleLayoutAddNewline();
		// This field passes 1 as its numeric argument, the smallest value in the form; every other
		// field passes 2 or more.
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj elementa ustroja nastave", "", 1, this);
		this.addFormField(rbrElUstNastFF, danRbrUstrojNast.rbrElUstNast);
		simpleLayoutAddNewline();
		FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 7, this);
		this.addFormField(datumOdFF, danRbrUstrojNast.datumOd);
		simpleLayoutAddNewline();
		// The second date carries the full label "Datum do", where DanGeneralnoForm uses just
		// "do".
		FormField datumDoFF = new TextFormField("F.datumDo", "Datum do", "", 7, this);
		this.addFormField(datumDoFF, danRbrUstrojNast.datumDo);
		simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		this.addFormField(akGodinaFF, danRbrUstrojNast.akGodina);
		simpleLayoutAddNewline();
  }
}
