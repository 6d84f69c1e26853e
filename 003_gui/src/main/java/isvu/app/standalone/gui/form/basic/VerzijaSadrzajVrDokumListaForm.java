/*
 * Builds a grid list over VerzijaSadrzajVrDokumWrapper with the same columns as
 * VerzijaSadrzajVrDokumForm, showing one record per row. Unlike that form, this wrapper gets no
 * attach pattern. Instead, setFetchFields lists the wrapper itself and the columns to load,
 * including vrDokum.nazVrDokum from the related row. The constructor keeps the order wrapper,
 * fields, addToForm, because the fields dereference the wrapper's columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VerzijaSadrzajVrDokumWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VerzijaSadrzajVrDokumListaForm extends GridForm {
	/**
	 * Null until setDefaultWrapper assigns it; every field binding in setDefaultFormFields reads a
	 * column from it.
	 */
	protected VerzijaSadrzajVrDokumWrapper verzijaSadrzajVrDokum;

	public VerzijaSadrzajVrDokumListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(verzijaSadrzajVrDokum = new VerzijaSadrzajVrDokumWrapper());
		verzijaSadrzajVrDokum.setDefaultOrderBy();
		// The first element is the wrapper itself and the rest are its columns; the joined
		// nazVrDokum is included, so each grid row shows the name next to sifVrDokum.
		setFetchFields(new Object[] { verzijaSadrzajVrDokum,
				verzijaSadrzajVrDokum.idVerzijaSadrzaj,
				verzijaSadrzajVrDokum.sifVrDokum, verzijaSadrzajVrDokum.datumOd,
				verzijaSadrzajVrDokum.vrDokum.nazVrDokum, verzijaSadrzajVrDokum.datumDo, verzijaSadrzajVrDokum.aktivna });
	}

	public void setDefaultFormFields() {
		FormField idVerzijaSadrzajFF = new TextFormField(
				"F.idVerzijaSadrzaj",
				"ID verzija sadr\u017eaj",
				"", 2, this);
		addFormField(idVerzijaSadrzajFF,
				verzijaSadrzajVrDokum.idVerzijaSadrzaj);

		FormField sifVrDokumFF = new TextFormField(
				"F.sifVrDokum",
				"\u0160ifra vrste dokumenta", "", 10,
				this);
		addFormField(sifVrDokumFF, verzijaSadrzajVrDokum.sifVrDokum);

		FormField nazVrDokumFF = new TextFormField(
				"F.nazVrdokum",
				"Naziv vrste dokumenta", "", 10,
				this);
		addFormField(nazVrDokumFF,
				verzijaSadrzajVrDokum.vrDokum.nazVrDokum);

		FormField datumOdFF = new TextFormField(
				"F.datumOd",
				"Datum od", "", 5,
				this);
		addFormField(datumOdFF, verzijaSadrzajVrDokum.datumOd);

		FormField datumDoFF = new TextFormField(
				"F.datumDo",
				"Datum do", "", 5,
				this);
		addFormField(datumDoFF, verzijaSadrzajVrDokum.datumDo);

		// The same D/N mapping as in the single-record form: "D" shows as "Da" with the accept
		// icon, "N" shows as "Ne" with the error icon, and "D" is the initial value.
		String[] values = new String[] { "D", "N" };
		String[] displayValues = new String[] { "Da", "Ne" };

		ImageIcon yesIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-error-round.png");

		FormField aktivnaFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.aktivna", "Aktivna verzija", "", 2, values,
						displayValues, new Icon[] { yesIcon, noIcon }, "D",
						false, false, this);

		addFormField(aktivnaFF, verzijaSadrzajVrDokum.aktivna, true);
	}
}
