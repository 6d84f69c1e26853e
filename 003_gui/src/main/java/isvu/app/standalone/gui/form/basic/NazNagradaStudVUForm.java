/*
 * Builds a single-record form for a NazNagradaStudVUWrapper, placing the wrapper's own members
 * beside members of its nested nagradaStudVU and jezik objects, with each field on its own layout
 * row. The constructor sets the wrapper and its default ordering, binds thirteen fields in display
 * order, and then calls addToForm. Fields reach nested members through chains such as
 * nazNagradaStudVU.jezik.nazJezik. The wrapper field and both nested objects must therefore be
 * non-null when setDefaultFormFields runs. Unlike the grid variant, this form registers no fetch
 * fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazNagradaStudVUWrapper;

public class NazNagradaStudVUForm extends FreeForm {

	/**
	 * Holds the same wrapper that is passed to setWrapper, and every field binding below reads its
	 * members from it.
	 */
	protected NazNagradaStudVUWrapper nazNagradaStudVU;
	
	public NazNagradaStudVUForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(nazNagradaStudVU = new NazNagradaStudVUWrapper());
		nazNagradaStudVU.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		
		FormField 
		JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, nazNagradaStudVU.JMBAG);
		simpleLayoutAddNewline();

		FormField 
		sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Vrsta nagrade", "", 4, this);
		addFormField(sifVrNagradaFF, nazNagradaStudVU.sifVrNagrada);
		simpleLayoutAddNewline();

		FormField 
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, nazNagradaStudVU.sifVU);
		simpleLayoutAddNewline();

		FormField 
		akGodinaNagradaFF = new TextFormField("F.akGodinaNagrada", "Akademska godina za koju se dodjeljuje nagrada", "", 4, this);
		addFormField(akGodinaNagradaFF, nazNagradaStudVU.akGodinaNagrada);
		simpleLayoutAddNewline();

		FormField 
		nagradaStudVUParalelniStudijFF = new TextFormField("F.nagradaStudVUParalelniStudij", "Paralelni studij", "", 2, this);
		// The key for a nested member joins the path: nagradaStudVU.paralelniStudij becomes
		// "F.nagradaStudVUParalelniStudij". The jezik fields further down follow the same pattern.
		addFormField(nagradaStudVUParalelniStudijFF, nazNagradaStudVU.nagradaStudVU.paralelniStudij);
		simpleLayoutAddNewline();

		FormField 
		nagradaStudVUSifSmjerFF = new TextFormField("F.nagradaStudVUSifSmjer", "Element strukture studija", "", 4, this);
		addFormField(nagradaStudVUSifSmjerFF, nazNagradaStudVU.nagradaStudVU.sifSmjer);
		simpleLayoutAddNewline();

		FormField 
		nagradaStudVUDatumDodjelaFF = new TextFormField("F.nagradaStudVUDatumDodjela", "Datum dodjele nagrade", "", 7, this);
		addFormField(nagradaStudVUDatumDodjelaFF, nazNagradaStudVU.nagradaStudVU.datumDodjela);
		simpleLayoutAddNewline();

		// oznJezik is a direct member of the wrapper, while the next four fields read from the
		// nested jezik object.
		FormField 
		oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, nazNagradaStudVU.oznJezik);
		simpleLayoutAddNewline();

		FormField 
		jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, nazNagradaStudVU.jezik.nazJezik);
		simpleLayoutAddNewline();

		// This is the only image field in the form, and it takes a longer list of numeric
		// arguments than the text fields do.
		FormField 
		jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "", 10, 20, 7, 2, 10, 1, 10, 30, this);
		addFormField(jezikZastavaFF, nazNagradaStudVU.jezik.zastava);
		// Passes 2 here, where every other field uses the no-argument newline call.
		simpleLayoutAddNewline(2);

		FormField 
		jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazNagradaStudVU.jezik.rbr);
		simpleLayoutAddNewline();

		FormField 
		jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, nazNagradaStudVU.jezik.defJezik);
		simpleLayoutAddNewline();

		FormField 
		naslovRadNagradaFF = new TextFormField("F.naslovRadNagrada", "Naslov rada", "", 30, this);
		// naslovRadNagrada is a direct member of the wrapper, yet it is added last, after the
		// jezik block.
		addFormField(naslovRadNagradaFF, nazNagradaStudVU.naslovRadNagrada);
		simpleLayoutAddNewline();

	}
	
}
