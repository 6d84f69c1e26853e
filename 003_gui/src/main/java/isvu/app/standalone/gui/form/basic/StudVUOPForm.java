/*
 * Builds a single-record form over StudVUOPWrapper, joined to its stud and orgJed sub-objects, and
 * lays out labelled fields row by row. The constructor runs setDefaultWrapper first because every
 * field binds to a column reached through studVUOP, which is null until then. beforeQuery fills in
 * the institution from Globals.temUstanova and moves focus to JMBAG, and isActionPermittedRoot
 * refuses the edit, delete and insert actions.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudVUOPWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StudVUOPForm extends FreeForm {

	protected StudVUOPWrapper studVUOP;

	public StudVUOPForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Both paths name sub-objects whose columns setDefaultFormFields reads (stud.imeStud,
		// stud.prezStud and orgJed.nazOrgJed), and the two paths are joined by '|'.
		rwec.setAttachPattern("/studVUOP/stud|/studVUOP/orgJed");

		// The field is assigned before setWrapper receives the object, so the field and the form
		// hold the same wrapper.
		setWrapper(studVUOP = new StudVUOPWrapper(rwec));

		studVUOP.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, studVUOP.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");

		// This field has an empty label and no newline comes before it, so the orgJed name sits
		// beside the labelled code field on the same row.
		FormField orgJedNazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 29, this);
		addFormField(orgJedNazOrgJedFF, studVUOP.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();

		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, studVUOP.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");

		FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 11, this);
		addFormField(studImeStudFF, studVUOP.stud.imeStud);
		studImeStudFF.setDefaultToolTip("Ime");

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 16, this);
		addFormField(studPrezStudFF, studVUOP.stud.prezStud);
		studPrezStudFF.setDefaultToolTip("Prezime");

		simpleLayoutAddNewline();

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni matični broj", "", 12, this);
		addFormField(mbrStudStariFF, studVUOP.mbrStudStari);

		simpleLayoutAddSpaces(8);

		FormField datIspisFF = new TextFormField("F.datIspis", "Datum ispisa", "", 7, this);
		addFormField(datIspisFF, studVUOP.datIspis);

		simpleLayoutAddNewline();

		FormField eMailStudFF = new TextFormField("F.eMailStud", "E-mail", "", 20, this);
		addFormField(eMailStudFF, studVUOP.eMailStud);

		// The two arrays are index-aligned: index 0 stores "D" and shows "Da", and index 1 stores
		// "N" and shows "Ne".
		String[] values = new String[] { "D", "N" };
		String[] displayValues = new String[] { "Da", "Ne" };

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// Version 1 uses the factory overload without icons. Other versions pass the icon array in
		// value order, so "D" gets yesIcon and "N" gets noIcon. Both branches lock the field
		// against input and update.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField emailAktivanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.emailAktivan",
					"E-mail aktivan", "", 2, values, displayValues, "N", false, this);
			addFormField(emailAktivanFF, studVUOP.emailAktivan);
			emailAktivanFF.setInputEnabled(false);
			emailAktivanFF.setUpdateEnabled(false);
		} else {
			FormField emailAktivanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.emailAktivan",
					"E-mail aktivan", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", false,
					false, this);
			addFormField(emailAktivanFF, studVUOP.emailAktivan);
			emailAktivanFF.setInputEnabled(false);
			emailAktivanFF.setUpdateEnabled(false);
		}

		simpleLayoutAddNewline();

		FormField emailNaVUFF = new TextFormField("F.emailNaVU", "E-mail na visokom učilištu", "", 20, this);
		addFormField(emailNaVUFF, studVUOP.emailNaVU);
		emailNaVUFF.setInputEnabled(false);
		emailNaVUFF.setUpdateEnabled(false);
	}

	/**
	 * The keys must match the names given in setDefaultFormFields. Here the institution name field
	 * is "F.nazOrgJed", not the "F.orgJedNazOrgJed" name used by the list form.
	 */
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		moveFocus(getFormField("F.JMBAG"));
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// These are exact label matches that include the key hint, so any other text falls through
		// to the superclass. A null action throws NullPointerException from equals.
		if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)") || action.equals("Unesi (F8)"))
			return false;
		else
			return super.isActionPermittedRoot(action);
	}

}
