/*
 * A free form editing one report: ID, name, two descriptions, URL, URL name and an active flag.
 * Each field is followed by simpleLayoutAddNewline, so every field sits on its own line.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.admin.ReportWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

public class ReportForm extends FreeForm {

	protected ReportWrapper report;

	/* * * * * * * * * * * * * Konstruktori * * * * * * * * * * * * * */

	public ReportForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/* * * * * * * * * * * * Upravljanje wrapperom, ext, sortom * * * * * * * * * * * */

	public void setDefaultWrapper() {
		setWrapper(report = new ReportWrapper());
		report.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField ff;

		ff = new TextFormField("F.reportID", "ID izvje\u0161taja", "", 6, this);
		addFormField(ff, report.reportID);
		// The ID can be neither entered nor changed here, only shown.
		ff.setInputEnabled(false);
		ff.setUpdateEnabled(false);
		simpleLayoutAddNewline();

		ff = new TextFormField("F.nazivIzvjestaj", "Naziv izvje\u0161taja", "", 63, this);
		addFormField(ff, report.nazivIzvjestaj);
		simpleLayoutAddNewline();

		// The cast relies on TextAreaFormField's value component being a JTextArea. Wrapping is
		// turned on and breaks at word boundaries.
		ff = new TextAreaFormField("F.opisIzvjestaj", "Opis izvje\u0161taja (wrapper)", "", 0, 0, 63, 1, 0, 0, 0, 0, 31,
				20, this);
		((JTextArea) ff.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) ff.getValueComponent()).setLineWrap(true);
		addFormField(ff, report.opisIzvjestaj);

		simpleLayoutAddNewline();

		// Same text-area setup as the description above, bound to the shiny description column.
		ff = new TextAreaFormField("F.opisIzvjestajShiny", "Opis izvje\u0161taja (shiny)", "", 0, 0, 63, 1, 0, 0, 0, 0, 31,
				20, this);
		((JTextArea) ff.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) ff.getValueComponent()).setLineWrap(true);
		addFormField(ff, report.opisIzvjestajShiny);

		simpleLayoutAddNewline();

		ff = new TextFormField("F.urlIzvjestaj", "URL izvje\u0161taja", "", 63, this);
		addFormField(ff, report.urlIzvjestaj);
		simpleLayoutAddNewline();

		ff = new TextFormField("F.nazivUrlIzvjestaj", "Naziv URL-a", "", 63, this);
		addFormField(ff, report.nazivUrlIzvjestaj);
		simpleLayoutAddNewline();

		String[] values = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };

		// New reports default to "N" (inactive). Icons are loaded only in the non-version-1
		// branch, which uses width 3.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanIzvjestaj", "Aktivan?", "", 2, values,
					displayValues, "N", false, this);
		} else
		{
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanIzvjestaj", "Aktivan?", "", 3, values,
					displayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		}

		addFormField(ff, report.aktivanIzvjestaj);
		simpleLayoutAddNewline();

	}

}
