/*
 * Builds a grid form over a DanGeneralnoGlavaWrapper showing the organisational unit and academic
 * year columns. The constructor follows the same order as the single-record form: wrapper, then
 * fields, then addToForm. No simpleLayoutAddNewline calls appear between the fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DanGeneralnoGlavaWrapper;

/**
 * Forma za DanGeneralnoGlava.
 */
public class DanGeneralnoGlavaListaForm extends GridForm {
	protected DanGeneralnoGlavaWrapper danGeneralnoGlava;
	public DanGeneralnoGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

  public void setDefaultWrapper() {
  	danGeneralnoGlava = new DanGeneralnoGlavaWrapper();
  	this.setWrapper(danGeneralnoGlava);
  	danGeneralnoGlava.setDefaultOrderBy();
  	// The fetch list holds only the wrapper itself, matching the fields below, which all bind to
  	// its direct members.
  	this.setFetchFields(new Object[]{danGeneralnoGlava});
  }

  public void setDefaultFormFields() {
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustrojstvena jedinica", "", 20, this);
		this.addFormField(sifOrgJedFF, danGeneralnoGlava.sifOrgJed);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 18, this);
		this.addFormField(akGodinaFF, danGeneralnoGlava.akGodina);
  }
}
