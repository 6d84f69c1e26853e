/*
 * Edits one ZaRasporedStudGrupa record in a free-layout form with nine plain text fields and no
 * combo boxes. The constructor creates the wrapper with its default ordering, binds each field to
 * the wrapper column of the same name after the F. prefix, then calls addToForm. Every field gets
 * an empty label string and is followed by simpleLayoutAddNewline, so each sits on its own row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZaRasporedStudGrupaWrapper;

public class ZaRasporedStudGrupaForm extends FreeForm {

	/**
	 * Created in setDefaultWrapper. All nine addFormField calls read columns from it, so it must
	 * exist before setDefaultFormFields runs.
	 */
	protected ZaRasporedStudGrupaWrapper zaRasporedStudGrupa;

	public ZaRasporedStudGrupaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(zaRasporedStudGrupa = new ZaRasporedStudGrupaWrapper());
		zaRasporedStudGrupa.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Unlike ZabranaIzlPredForm, every label argument here is an empty string. The numeric
		// arguments range from 1 for rbrElUstNast to 30 for imeStud and prezStud.
		FormField sifVUFF = new TextFormField("F.sifVU", "", "", 4, this);
		addFormField(sifVUFF, zaRasporedStudGrupa.sifVU);
		simpleLayoutAddNewline();

		FormField sifPredFF = new TextFormField("F.sifPred", "", "", 4, this);
		addFormField(sifPredFF, zaRasporedStudGrupa.sifPred);
		simpleLayoutAddNewline();

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "", "", 2, this);
		addFormField(rbrIzvedbaFF, zaRasporedStudGrupa.rbrIzvedba);
		simpleLayoutAddNewline();

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "", "", 2, this);
		addFormField(rbrKompIzvPredFF, zaRasporedStudGrupa.rbrKompIzvPred);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
		addFormField(akGodinaFF, zaRasporedStudGrupa.akGodina);
		simpleLayoutAddNewline();

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "", "", 1, this);
		addFormField(rbrElUstNastFF, zaRasporedStudGrupa.rbrElUstNast);
		simpleLayoutAddNewline();

		FormField jmbagFF = new TextFormField("F.jmbag", "", "", 7, this);
		addFormField(jmbagFF, zaRasporedStudGrupa.jmbag);
		simpleLayoutAddNewline();

		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 30, this);
		addFormField(imeStudFF, zaRasporedStudGrupa.imeStud);
		simpleLayoutAddNewline();

		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 30, this);
		addFormField(prezStudFF, zaRasporedStudGrupa.prezStud);
		simpleLayoutAddNewline();

	}
}
