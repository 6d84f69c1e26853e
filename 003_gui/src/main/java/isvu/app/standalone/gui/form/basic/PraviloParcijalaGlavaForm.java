/*
 * Builds an editable single-record form over PraviloParcijalaGlavaWrapper. The constructor runs
 * three steps in a fixed order: create the wrapper, create the fields, then call addToForm. The
 * order matters because every field in setDefaultFormFields reads a column through
 * praviloParcijalaGlava. That field stays null until setDefaultWrapper has run.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PraviloParcijalaGlavaWrapper;

public class PraviloParcijalaGlavaForm extends FreeForm {
	/**
	 * Holds the same wrapper instance that setWrapper receives, so the form and its fields work on
	 * one object.
	 */
	protected PraviloParcijalaGlavaWrapper praviloParcijalaGlava;
	
	public PraviloParcijalaGlavaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// Only the orgJed path is given here, so nazOrgJed can be shown; the grid variant joins a
		// second path for elUstNast.
		rwec.setDetachPattern("/praviloParcijalaGlava/orgJed/*");
		this.setWrapper(praviloParcijalaGlava=new PraviloParcijalaGlavaWrapper(rwec));
		praviloParcijalaGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Each TextFormField takes a key, a label, an empty string, a numeric argument and this
		// form; the numeric argument differs per field, for example 4 here and 2 for the semester.
		FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		this.addFormField(sifVUFF, praviloParcijalaGlava.sifVU);
		FormField nazVUFF=new TextFormField("F.nazVU", "Naziv VU", "", 15, this);
		this.addFormField(nazVUFF, praviloParcijalaGlava.orgJed.nazOrgJed);
		// The newline calls split the layout into four rows: institution code and name, year and
		// semester, element code and name, then the lock combo.
		this.simpleLayoutAddNewline();
		FormField akGodinaFF=new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		this.addFormField(akGodinaFF, praviloParcijalaGlava.akGodina);
		FormField rbrElUstNastUpisFF=new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 2, this);
		this.addFormField(rbrElUstNastUpisFF, praviloParcijalaGlava.rbrElUstNastUpis);
		this.simpleLayoutAddNewline();
		FormField oznElUstNastFF=new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 1, this);
		this.addFormField(oznElUstNastFF, praviloParcijalaGlava.oznElUstNast);
		// This field has an empty label, so it sits unlabelled beside the element code on the same
		// row.
		FormField nazElUstNastFF=new TextFormField("F.nazElUstNast", "", "", 10, this);
		this.addFormField(nazElUstNastFF, praviloParcijalaGlava.elUstNast.nazElUstNast);
		this.simpleLayoutAddNewline();
		
		// Codes and labels are paired by position, so D is shown as Da and N as Ne.
		String[] realValues={"D","N"};
		String[] displayValues={"Da","Ne"};
		FormField oznZakljucanFF=ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznZakljucan", "Zaključan?", "", 2, 
				realValues, displayValues, "N", false, this);
		this.addFormField(oznZakljucanFF, praviloParcijalaGlava.oznZakljucan);
	}
	
	

}
