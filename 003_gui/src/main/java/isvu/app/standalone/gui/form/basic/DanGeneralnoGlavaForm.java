/*
 * Builds a single-record form over a DanGeneralnoGlavaWrapper with just two fields, organisational
 * unit and academic year. The constructor creates the wrapper before binding fields to its
 * members, since the bindings read the protected field, and calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DanGeneralnoGlavaWrapper;

/**
 * Forma za DanGeneralnoGlava.
 */
public class DanGeneralnoGlavaForm extends FreeForm {
	protected DanGeneralnoGlavaWrapper danGeneralnoGlava;
	public DanGeneralnoGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

  /**
   * Replaces the protected wrapper, registers it with setWrapper and applies its default ordering;
   * no fetch list is set here, unlike the list variant.
   */
  public void setDefaultWrapper() {
  	danGeneralnoGlava = new DanGeneralnoGlavaWrapper();
  	this.setWrapper(danGeneralnoGlava);
  	danGeneralnoGlava.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustrojstvena jedinica", "", 4, this);
		this.addFormField(sifOrgJedFF, danGeneralnoGlava.sifOrgJed);
		simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		this.addFormField(akGodinaFF, danGeneralnoGlava.akGodina);
		simpleLayoutAddNewline();
  }
}
