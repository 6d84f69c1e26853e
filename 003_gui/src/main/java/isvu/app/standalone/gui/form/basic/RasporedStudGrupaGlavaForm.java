/*
 * Builds a free-layout form for a single rasporedStudGrupaGlava record, binding eight text fields
 * to the wrapper's own columns. Each field is followed by simpleLayoutAddNewline, so the fields
 * stack one per row in the order they are added. The constructor must run setDefaultWrapper before
 * setDefaultFormFields, because every binding reads the rasporedStudGrupaGlava field, and it calls
 * addToForm last. Unlike the list forms, this form sets no fetch fields and reads no related
 * wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RasporedStudGrupaGlavaWrapper;

public class RasporedStudGrupaGlavaForm extends FreeForm {

	protected RasporedStudGrupaGlavaWrapper rasporedStudGrupaGlava;

	/**
	 * Konstruktor forme.
	 */
	public RasporedStudGrupaGlavaForm(FormFrame frame) {

		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}

	/**
	 * Postavlja wrappere koje forma koristi.
	 */
	public void setDefaultWrapper() {

		// Takes the wrapper from the isvu.db.wrapper.basic package, while
		// RasporedStudGrupaGlavaListaForm uses the class of the same name from
		// isvu.db.wrapper.stud, so the two forms do not share one wrapper type.
		setWrapper(rasporedStudGrupaGlava = new RasporedStudGrupaGlavaWrapper());
		rasporedStudGrupaGlava.setDefaultOrderBy();

	}

	/**
	 * Postavlja sva polja forme.
	 */
	public void setDefaultFormFields() {

		/*
		 * Visoko uciliste
		 */

		FormField sifVUFF = new TextFormField("F.sifVU", "", "", 4, this);
		addFormField(sifVUFF, rasporedStudGrupaGlava.sifVU);
		this.simpleLayoutAddNewline();

		/*
		 * Predmet - sifra
		 */

		FormField sifPredFF = new TextFormField("F.sifPred", "", "", 4, this);
		addFormField(sifPredFF, rasporedStudGrupaGlava.sifPred);
		this.simpleLayoutAddNewline();

		/*
		 * Izvedba
		 */

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "", "", 2,
				this);
		addFormField(rbrIzvedbaFF, rasporedStudGrupaGlava.rbrIzvedba);
		this.simpleLayoutAddNewline();

		/*
		 * Komponenta
		 */

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "",
				"", 2, this);
		addFormField(rbrKompIzvPredFF, rasporedStudGrupaGlava.rbrKompIzvPred);
		this.simpleLayoutAddNewline();

		/*
		 * Akademska godina
		 */

		FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
		addFormField(akGodinaFF, rasporedStudGrupaGlava.akGodina);
		this.simpleLayoutAddNewline();

		/*
		 * Redni broj elementa ustrojstva nastave
		 */

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
				"Redni broj semestra", "", 2, this);
		// Only this field passes a non-empty label, 'Redni broj semestra'; all the others pass
		// empty strings for both the label and the third argument.
		addFormField(rbrElUstNastFF, rasporedStudGrupaGlava.rbrElUstNast);
		this.simpleLayoutAddNewline();

		/*
		 * Oznaka vrste nastave
		 */

		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "", "", 3, this);
		addFormField(oznVrNastFF, rasporedStudGrupaGlava.oznVrNast);
		this.simpleLayoutAddNewline();

		/*
		 * Oznaka grupe
		 */

		FormField oznGrupaFF = new TextFormField("F.oznGrupa", "", "", 4, this);
		addFormField(oznGrupaFF, rasporedStudGrupaGlava.oznGrupa);
		this.simpleLayoutAddNewline();

	}

}
