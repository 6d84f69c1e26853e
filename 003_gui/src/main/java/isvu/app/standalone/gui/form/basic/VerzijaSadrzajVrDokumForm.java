/*
 * Builds a free-layout single-record form over a VerzijaSadrzajVrDokumWrapper whose attach pattern
 * joins the related vrDokum row, so that nazVrDokum can be shown beside sifVrDokum. The
 * constructor first creates the wrapper, then binds text and combo fields to its columns, then
 * calls addToForm. That order must hold because the fields read columns from the wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.VerzijaSadrzajVrDokumWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VerzijaSadrzajVrDokumForm extends FreeForm {

	/**
	 * Assigned only in setDefaultWrapper and null until then; setDefaultFormFields dereferences
	 * it, so calling that method first would throw a NullPointerException.
	 */
	protected VerzijaSadrzajVrDokumWrapper verzijaSadrzajVrDokum;

	public VerzijaSadrzajVrDokumForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern names the vrDokum relation, so verzijaSadrzajVrDokum.vrDokum.nazVrDokum,
		// bound below, is filled from the joined row.
		rwec.setAttachPattern("/verzijaSadrzajVrDokum/vrDokum");
		setWrapper(verzijaSadrzajVrDokum = new VerzijaSadrzajVrDokumWrapper(
				rwec));
		verzijaSadrzajVrDokum.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		FormField idVerzijaSadrzajFF = new TextFormField(
				"F.idVerzijaSadrzaj",
				"ID verzija sadr\u017eaj",
				"", 2, this);
		addFormField(idVerzijaSadrzajFF,
				verzijaSadrzajVrDokum.idVerzijaSadrzaj);
		// The simpleLayoutAddNewline calls split the form into rows: the id alone, then sifVrDokum
		// with nazVrDokum, then datumOd with datumDo, then aktivna.
		simpleLayoutAddNewline();

		FormField sifVrDokumFF = new TextFormField(
				"F.sifVrDokum",
				"Vrsta dokumenta", "", 2,
				this);
		addFormField(sifVrDokumFF, verzijaSadrzajVrDokum.sifVrDokum);
		sifVrDokumFF
				.setDefaultToolTip("\u0160ifra vrste dokumenta");

		// The label is empty because this field sits on the same row right after sifVrDokumFF,
		// which carries the row's label; only the tooltip names it.
		FormField nazVrDokumFF = new TextFormField(
				"F.nazVrDokum",
				"", "", 10,
				this);
		addFormField(nazVrDokumFF,
				verzijaSadrzajVrDokum.vrDokum.nazVrDokum);
		nazVrDokumFF
				.setDefaultToolTip("Naziv vrste dokumenta");
		simpleLayoutAddNewline();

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
		simpleLayoutAddNewline();

		// values and displayValues are parallel arrays, and the icon array follows the same order:
		// stored "D" shows as "Da" with yesIcon and "N" as "Ne" with noIcon, and "D" is passed as
		// the initial value.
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

		simpleLayoutAddNewline(2);
	}
}
