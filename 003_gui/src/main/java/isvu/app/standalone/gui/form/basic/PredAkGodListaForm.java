/*
 * Builds a grid of course rows per academic year. The constructor picks the wrapper first, then
 * defines the columns against that wrapper's fields, and calls addToForm last. The order matters
 * because setDefaultFormFields reads predAkGod, which stays null until setDefaultWrapper assigns
 * it. The grid fetches both the row and its joined pred, so columns taken from pred can sit beside
 * the row's own columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredAkGodWrapper;

/**
 * Grid listing of courses in an academic year, with the columns of PredAkGodForm.
 */
public class PredAkGodListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper and read by setDefaultFormFields; it is the same object that
	 * is passed to setWrapper.
	 */
	protected PredAkGodWrapper predAkGod;

	public PredAkGodListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(predAkGod = new PredAkGodWrapper());
		predAkGod.setDefaultOrderBy();
		// The subject's own columns shown below come from the joined pred.
		setFetchFields(new Object[] { predAkGod, predAkGod.pred });
	}

	public void setDefaultFormFields() {
		// Stored codes and their labels pair by index, so D shows as Da and N as Ne; only the
		// combo box branch below reads them.
		String values[] = { "D", "N" };
		String displayValues[] = { "Da", "Ne" };

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 8, this);
		addFormField(akGodinaFF, predAkGod.akGodina);

		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 8, this);
		addFormField(sifPredFF, predAkGod.sifPred);

		FormField predKratPredFF = new TextFormField("F.predKratPred", "Kratica predmeta", "", 12, this);
		// The three pred columns are added with a third argument of false, unlike the row's own
		// columns; their values come from the joined pred rather than from predAkGod itself.
		addFormField(predKratPredFF, predAkGod.pred.kratPred, false);

		FormField predNazPredFF = new TextFormField("F.predNazPred", "Naziv predmeta", "", 30, this);
		addFormField(predNazPredFF, predAkGod.pred.nazPred, false);

		FormField predSifVUFF = new TextFormField("F.predSifVU", "Visoko učilište", "", 8, this);
		addFormField(predSifVUFF, predAkGod.pred.sifVU, false);

		// As in PredAkGodForm: "N" unless the row says otherwise; plain text in GUI version 1.
		FormField deaktivacijaOslobFF;
		// The GUI version is checked once, while the form is built, so the field type stays fixed
		// for the form's lifetime.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			deaktivacijaOslobFF = new TextFormField("F.deaktivacijaOslob", "Deaktivacija oslobođenja", "", 2, this);
		} else {
			deaktivacijaOslobFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.deaktivacijaOslob",
					"Deaktivacija oslobođenja", "", 12, values, displayValues, "N", false, this);
		}
		addFormField(deaktivacijaOslobFF, predAkGod.deaktivacijaOslob);
	}

}
