/*
 * Builds a free-layout form for one CiljKPWrapper row. It has text fields for the code, name and
 * priority, and a D/N combo box for rezultiraOcjenom, whose variant depends on the GUI version.
 * setDefaultWrapper has to run before setDefaultFormFields, because the fields bind to columns of
 * the ciljKP wrapper it creates.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CiljKPWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class CiljKPForm extends FreeForm {

    protected CiljKPWrapper ciljKP;
    
    public CiljKPForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(ciljKP = new CiljKPWrapper());
        ciljKP.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
        FormField sifCiljKPFF = new TextFormField(
            "F.sifCiljKP",
            "Cilj kontinuiranog praćenja",
            "",
            4,
            this);
        addFormField(sifCiljKPFF, ciljKP.sifCiljKP);
        simpleLayoutAddNewline();
        
        FormField nazCiljKPFF = new TextFormField(
            "F.nazCiljKP",
            "Naziv cilja kontinuiranog praćenja",
            "",
            30,
            this);
        addFormField(nazCiljKPFF, ciljKP.nazCiljKP);
        simpleLayoutAddNewline();

        FormField rezultiraOcjenomFF;
        // The values pair by index with the display texts, "D" with "Da" and "N" with "Ne", and
        // yesIcon and noIcon follow the same order.
        String values[] = { "D", "N" };
        String displayValues[] = { "Da", "Ne" };
        // Only version 2 gets the icon combo. Version 1 and any version other than 2 fall through
        // to the plain combo, whereas the CPRacunalo forms test for version 1 instead.
        if( GUIApplicationContext.getGuiVersion() == 2 ) {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            rezultiraOcjenomFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.rezultiraOcjenom",
                "Rezultira ocjenom",
                "",
                3,
                values,
                displayValues,
                new Icon[] { yesIcon, noIcon },
                "D",
                false,
                false,
                this);            
        } else {
            // The plain variant takes size argument 2 and omits the icon array and one false flag.
            // Both variants default to "D".
            rezultiraOcjenomFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.rezultiraOcjenom",
                "Rezultira ocjenom",
                "",
                2,
                values,
                displayValues,
                "D",
                false,
                this);
        }
        addFormField(rezultiraOcjenomFF, ciljKP.rezultiraOcjenom);
        simpleLayoutAddNewline();
        
        FormField prioritetFF = new TextFormField(
            "F.prioritet",
            "Prioritet dodjeljivanja",
            "",
            2,
            this);
        // No newline follows prioritet, because it is the last field of the form.
        addFormField(prioritetFF, ciljKP.prioritet);
    }
}
