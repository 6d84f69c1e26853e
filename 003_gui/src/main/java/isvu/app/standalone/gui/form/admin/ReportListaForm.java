/*
 * Grid editor for reports: ID, name, two multi-line descriptions, URL, URL label and an active
 * flag. Unlike the report-function forms, it uses a plain ReportWrapper with no expand constraint
 * and fetches only the report row itself. The constructor must call setDefaultWrapper before
 * setDefaultFormFields, because every field binding reads a member of report.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.admin.ReportWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

public class ReportListaForm extends GridForm {

    // buffers 
    protected ReportWrapper report;

    public ReportListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();

    }

    /**
     * Inicijalizira wrapper-e.
     */
    public void setDefaultWrapper() {
        setWrapper(report = new ReportWrapper());

        report.setDefaultOrderBy();

        setFetchFields(new Object[]{
                report,
        });
    }

    /**
     * Instancira wrapper fieldove na odredenu formu. 
     */
    public void setDefaultFormFields() {

        FormField reportIdFF = new TextFormField("F.reportID", "ID izvještaja",
                "", 6, this);
        addFormField(reportIdFF, report.reportID);

        FormField nazivIzvjestajFF = new TextFormField("F.nazivIzvjestaj", "Naziv izvještaja",
                "", 63, this);
        addFormField(nazivIzvjestajFF, report.nazivIzvjestaj);

        // The value component is cast to JTextArea so that wrapping can be turned on. setLineWrap
        // wraps long lines, and setWrapStyleWord makes the breaks fall between words rather than
        // inside them.
        FormField opisIzvjestajFF = new TextAreaFormField("F.opisIzvjestaj", "Opis izvještaja (wrapper)",
                "", 0, 0, 63, 1, 0, 0, 0, 0, 31, 20, this);
        ((JTextArea) opisIzvjestajFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) opisIzvjestajFF.getValueComponent()).setLineWrap(true);
        addFormField(opisIzvjestajFF, report.opisIzvjestaj);

        // Same layout and wrapping as the wrapper description above, but bound to
        // opisIzvjestajShiny.
        FormField opisIzvjestajShinyFF = new TextAreaFormField("F.opisIzvjestajShiny", "Opis izvještaja (shiny)",
		"", 0, 0, 63, 1, 0, 0, 0, 0, 31, 20, this);
		((JTextArea) opisIzvjestajShinyFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) opisIzvjestajShinyFF.getValueComponent()).setLineWrap(true);
		addFormField(opisIzvjestajShinyFF, report.opisIzvjestajShiny);

        FormField urlIzvjestajFF = new TextFormField("F.urlIzvjestaj", "URL izvještaja",
                "", 63, this);
        addFormField(urlIzvjestajFF, report.urlIzvjestaj);

        FormField nazivUrlIzvjestajFF = new TextFormField("F.nazivUrlIzvjestaj", "Naziv URL-a",
                "", 63, this);
        addFormField(nazivUrlIzvjestajFF, report.nazivUrlIzvjestaj);

		// da, ne
		FormField aktivanIzvjestajFF;
        String values[] = {"D", "N"};
		String displayValues[] = {"Da", "Ne"};
		// aktivanIzvjestajFF is declared before this branch so that both variants share the single
		// addFormField call after it. Version 1 gets a text combo showing Da and Ne for the codes
		// D and N. Other versions get the icon combo, with the icons loaded only in that branch
		// and given in the same D, N order as the values.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			aktivanIzvjestajFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanIzvjestaj", "Aktivan?", "", 2, values, displayValues, "N", false, this);
		}
		else {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			aktivanIzvjestajFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanIzvjestaj", "Aktivan?", "", 3, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		}
		addFormField(aktivanIzvjestajFF, report.aktivanIzvjestaj);

    }

}
