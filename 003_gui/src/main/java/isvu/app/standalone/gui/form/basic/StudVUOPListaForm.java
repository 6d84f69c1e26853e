/*
 * Builds the grid counterpart of the StudVUOP form over the same wrapper and join pattern, with
 * one captioned column per field and no row breaks. The wrapper must exist before
 * setDefaultFormFields runs, since each field binds to a column reached through studVUOP.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudVUOPWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StudVUOPListaForm extends GridForm {

	protected StudVUOPWrapper studVUOP;

	public StudVUOPListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// This is the same attach pattern as StudVUOPForm, naming the stud and orgJed sub-objects
		// joined by '|'.
		rwec.setAttachPattern("/studVUOP/stud|/studVUOP/orgJed");

		setWrapper(studVUOP = new StudVUOPWrapper(rwec));

		studVUOP.setDefaultOrderBy();

		// Lists the wrapper itself plus the three joined columns that setDefaultFormFields binds:
		// stud.imeStud, stud.prezStud and orgJed.nazOrgJed.
		setFetchFields(new Object[] { studVUOP, studVUOP.stud.imeStud, studVUOP.stud.prezStud,
				studVUOP.orgJed.nazOrgJed });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 6, this);
		addFormField(sifVUFF, studVUOP.sifVU);

		// This field is named "F.orgJedNazOrgJed", unlike "F.nazOrgJed" in StudVUOPForm, so
		// lookups by name do not carry over between the two forms.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 20, this);
		addFormField(orgJedNazOrgJedFF, studVUOP.orgJed.nazOrgJed);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, studVUOP.JMBAG);

		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime", "", 11, this);
		addFormField(studImeStudFF, studVUOP.stud.imeStud);

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime", "", 15, this);
		addFormField(studPrezStudFF, studVUOP.stud.prezStud);

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni matični broj", "", 12, this);
		addFormField(mbrStudStariFF, studVUOP.mbrStudStari);

		FormField datIspisFF = new TextFormField("F.datIspis", "Datum ispisa", "", 6, this);
		addFormField(datIspisFF, studVUOP.datIspis);

		FormField eMailStudFF = new TextFormField("F.eMailStud", "E-mail", "", 20, this);
		// From here on the email columns pass false as a third argument to addFormField, unlike
		// the columns above.
		addFormField(eMailStudFF, studVUOP.eMailStud, false);

		// The arrays are index-aligned: "D" is shown as "Da" and "N" as "Ne".
		String[] values = new String[] { "D", "N" };
		String[] displayValues = new String[] { "Da", "Ne" };

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// This is the same version switch as StudVUOPForm: version 1 omits the icons, and other
		// versions pass them in value order, so "D" shows yesIcon and "N" shows noIcon.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField emailAktivanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.emailAktivan",
					"E-mail aktivan", "", 2, values, displayValues, "N", false, this);
			addFormField(emailAktivanFF, studVUOP.emailAktivan, false);
		} else {
			FormField emailAktivanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.emailAktivan",
					"E-mail aktivan", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", false,
					false, this);
			addFormField(emailAktivanFF, studVUOP.emailAktivan, false);
		}

		FormField emailNaVUFF = new TextFormField("F.emailNaVU", "E-mail na visokom učilištu", "", 26, this);
		addFormField(emailNaVUFF, studVUOP.emailNaVU, false);
	}

}
