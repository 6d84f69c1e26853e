/*
 * Builds a grid listing of StatusStudijaPWrapper rows with the same four columns and the same
 * GUI-version switch as the single-record StatusStudijaPForm, but without the newline calls. The
 * wrapper is created and ordered first, then passed whole as the only fetch entry. The fields bind
 * its members afterwards, which is why the constructor calls setDefaultWrapper before
 * setDefaultFormFields. Version 1 yields a plain combo for pravoPrehrane and a text column for
 * naTeretMZT; other versions show icon combos for both.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusStudijaPWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StatusStudijaPListaForm extends GridForm {

    /**
     * Null until setDefaultWrapper runs, and every field binding below dereferences it.
     */
    protected StatusStudijaPWrapper statusStudijaP;

    public StatusStudijaPListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        setWrapper(statusStudijaP = new StatusStudijaPWrapper());
        statusStudijaP.setDefaultOrderBy();
        setFetchFields(new Object[] {
            statusStudijaP
        });
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifStatusaStudijaFF = new TextFormField("F.sifStatusaStudija", "Šifra statusa studija", "", 2, this);
        addFormField(sifStatusaStudijaFF, statusStudijaP.sifStatusaStudija);
        FormField opisStatusaFF = new TextFormField("F.opisStatusa", "Opis statusa studija", "", 20, this);
        addFormField(opisStatusaFF, statusStudijaP.opisStatusa);
        // The arrays pair by index, so "-1" is displayed as "Da" and "0" as "Ne".
        String[] realVal = new String[]{"-1","0"};
        String[] dispVal = new String[]{"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // Only an exact value of 1 selects the plain controls; any other version number falls
        // through to the icon branch.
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
            // These are the same Da and Ne labels over different stored values, "D" and "N", and
            // this call passes null where the pravoPrehrane call passes "-1".
            String[] values = { "D", "N" };
            FormField naTeretMZTFF = ComboBoxFormFieldFactory.
        	createComboBoxFormField("F.naTeretMZT", "Na teret Ministarstva", "", 3, values, dispVal,
        			new Icon[] {yesIcon, noIcon}, 
        			null, true, false, this);
        	addFormField(naTeretMZTFF, statusStudijaP.naTeretMZT);
        }
    }

}
