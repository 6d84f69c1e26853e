/*
 * Builds a grid form of three text fields, each bound to a column of one wrapper. The main
 * constructor runs a fixed sequence: create the wrapper, bind fields to its columns, then call
 * addToForm. The wrapper is built with an expand constraint carrying a slash-separated attach
 * path, and it is the only fetch field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ParamVUBrisanjeEIWrapper;

public class ParamVUBrisanjeEIListaForm extends GridForm {
	
	protected ParamVUBrisanjeEIWrapper paramVUBrisanjeEI;
	
	public ParamVUBrisanjeEIListaForm (FormFrame frame, String title) {
		super (frame, title);
		// This has to run before setDefaultFormFields, which reads columns of paramVUBrisanjeEI;
		// with the order reversed that field would still be null.
		setDefaultWrapper ();
		setDefaultFormFields ();
		addToForm ();
	}

	public ParamVUBrisanjeEIListaForm (FormFrame frame) {
		// Delegates with a null title, so GridForm decides what a missing title means.
		this (frame, null);
	}

	public void setDefaultWrapper () {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/paramVUBrisanjeEI/paramVU/orgJed");
		setWrapper (paramVUBrisanjeEI = new ParamVUBrisanjeEIWrapper(rwec));
		paramVUBrisanjeEI.setDefaultOrderBy ();
		System.out.println(wrapper.getWrapperTree());
		
		setFetchFields (new Object [] {paramVUBrisanjeEI});
	}

	public void setDefaultFormFields () {
		FormField sifVUFF = new TextFormField ("F.sifVU", "Visoko u\u010Dili\u0161te", "", 4, this);
		addFormField (sifVUFF, paramVUBrisanjeEI.sifVU);
		
		FormField brDanaBrisanjeEIStudFF = new TextFormField ("F.brDanaBrisanjeEIStud", "Broj dana za studenta", "", 3, this);
		addFormField (brDanaBrisanjeEIStudFF, paramVUBrisanjeEI.brDanaBrisanjeEIStud);
		
		FormField brDanaBrisanjeEIOsobaUstFF = new TextFormField ("F.brDanaBrisanjeEIOsobaUst", "Broj dana za djelatnika", "", 3, this);
		addFormField (brDanaBrisanjeEIOsobaUstFF, paramVUBrisanjeEI.brDanaBrisanjeEIOsobaUst);
		
	}

}
