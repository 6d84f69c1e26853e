/*
 * Builds a free-layout edit form for StatusStudijaPWrapper rows: a code and a description, each
 * followed by a newline call, then two yes/no fields whose controls depend on the GUI version. The
 * constructor fills the wrapper before the fields because every binding reads a wrapper member.
 * With version 1, pravoPrehrane is a plain two-entry combo box and naTeretMZT is a text field; any
 * other version gets icon combo boxes for both.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusStudijaPWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StatusStudijaPForm extends FreeForm {

	protected StatusStudijaPWrapper statusStudijaP;

	public StatusStudijaPForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
        setWrapper(statusStudijaP = new StatusStudijaPWrapper());
        statusStudijaP.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
        FormField sifStatusaStudijaFF = new TextFormField("F.sifStatusaStudija", "Šifra statusa studija", "", 2, this);
        addFormField(sifStatusaStudijaFF, statusStudijaP.sifStatusaStudija);
        simpleLayoutAddNewline();
        FormField opisStatusaFF = new TextFormField("F.opisStatusa", "Opis statusa studija", "", 20, this);
        addFormField(opisStatusaFF, statusStudijaP.opisStatusa);
        simpleLayoutAddNewline();
        // The arrays pair by index, so stored "-1" shows as "Da" and "0" shows as "Ne"; the same
        // labels are reused for naTeretMZT further down.
        String[] realVal = new String[]{"-1","0"};
        String[] dispVal = new String[]{"Da", "Ne"};
        // Both icons are loaded before the branch, although only the branch for versions other
        // than 1 passes them on.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        if (GUIApplicationContext.getGuiVersion() == 1) {
        	FormField pravoPrehraneFF = ComboBoxFormFieldFactory.
        	createComboBoxFormField("F.pravoPrehrane", "Pravo na prehranu", "", 2, realVal, dispVal, "-1", false, this);
        	addFormField(pravoPrehraneFF, statusStudijaP.pravoPrehrane);
        	FormField naTeretMZTFF = new TextFormField("F.naTeretMZT", "Na teret Ministarstva", "", 2, this);
        	addFormField(naTeretMZTFF, statusStudijaP.naTeretMZT);
        } else {
        	FormField pravoPrehraneFF = ComboBoxFormFieldFactory.
        	createComboBoxFormField("F.pravoPrehrane", "Pravo na prehranu", "", 3, realVal, dispVal,
        			new Icon[] {yesIcon, noIcon}, "-1", false, false, this);
        	addFormField(pravoPrehraneFF, statusStudijaP.pravoPrehrane);            
            // naTeretMZT stores "D" or "N" rather than the "-1" and "0" of pravoPrehrane, yet
            // shows the same Da and Ne labels. In this call null and true stand where the
            // pravoPrehrane call passes "-1" and false.
            String[] values = { "D", "N" };
            FormField naTeretMZTFF = ComboBoxFormFieldFactory.
        	createComboBoxFormField("F.naTeretMZT", "Na teret Ministarstva", "", 3, values, dispVal,
        			new Icon[] {yesIcon, noIcon}, 
        			null, true, false, this);
        	addFormField(naTeretMZTFF, statusStudijaP.naTeretMZT);
        }
	}

}
