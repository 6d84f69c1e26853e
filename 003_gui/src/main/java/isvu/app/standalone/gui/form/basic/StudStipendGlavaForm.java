/*
 * Builds a free-layout form over a StudStipendGlavaWrapper with five text fields: sifVU, akGodina,
 * sifUstanova, sifStipenditor and sifVrStipendija. All of them are read directly from the wrapper,
 * with no nested wrappers. The constructor creates and orders the wrapper, then registers the
 * fields, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudStipendGlavaWrapper;

public class StudStipendGlavaForm extends FreeForm {

	
	// wrapper
	protected StudStipendGlavaWrapper studStipendGlava;
	
	// constructor
	public StudStipendGlavaForm(FormFrame frame) {
		
		super(frame);
		
		// Must precede setDefaultFormFields, which dereferences studStipendGlava and would throw
		// NullPointerException while it is null.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {

		// One instance is stored in the field and passed to setWrapper, so the members bound below
		// belong to it.
		setWrapper(studStipendGlava = new StudStipendGlavaWrapper());
		studStipendGlava.setDefaultOrderBy();
	}
	
	/**
	 * Each field is named "F." plus the member name, and each is followed by a layout newline
	 * call.
	 */
	public void setDefaultFormFields() {

		// sifVU: šifra visokog učilišta
		FormField sifVUFF = 
			new TextFormField ("F.sifVU", 
								"Šifra visokog učilišta", 
								"", 
								4, 
								this);
		addFormField (sifVUFF, studStipendGlava.sifVU);
		simpleLayoutAddNewline();

		// akGodina: akademska godina
		FormField akGodinaFF = 
			new TextFormField ("F.akGodina", 
								"Akademska godina", 
								"", 
								4, 
								this);
		addFormField (akGodinaFF, studStipendGlava.akGodina);
		simpleLayoutAddNewline();

		// sifUstanova: šifra ustanove
		FormField sifUstanovaFF = 
			new TextFormField ("F.sifUstanova", 
								"Šifra ustanove", 
								"", 
								4, 
								this);
		addFormField (sifUstanovaFF, studStipendGlava.sifUstanova);
		simpleLayoutAddNewline();

		// sifStipenditor: šifra stipenditora
		FormField sifStipenditorFF = 
			new TextFormField ("F.sifStipenditor", 
								"Šifra stipenditora", 
								"", 
								4, 
								this);
		addFormField (sifStipenditorFF, studStipendGlava.sifStipenditor);
		simpleLayoutAddNewline();

		// sifVrStipendija: šifra vrste stipendije
		FormField sifVrStipendijaFF = 
			new TextFormField ("F.sifVrStipendija", 
								"Šifra vrste stipendije", 
								"", 
								2, 
								this);
		// This is the last field and the only one with numeric argument 2; the other four use 4.
		addFormField (sifVrStipendijaFF, studStipendGlava.sifVrStipendija);
		simpleLayoutAddNewline();

	}
}
