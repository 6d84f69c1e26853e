/*
 * Builds a free-layout edit form over a StatusKarticeWrapper, binding its code, name, level,
 * active flag, SN and povecavaSaldo fields. The constructor runs setDefaultWrapper before
 * setDefaultFormFields because every binding reads statusKartice, which is null until the wrapper
 * is created. addToForm comes last, after all fields are registered. The active flag is a Ne/Da
 * combo box whose look depends on the GUI version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusKarticeWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StatusKarticeForm extends FreeForm {
    
    protected StatusKarticeWrapper statusKartice;

    public StatusKarticeForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(statusKartice = new StatusKarticeWrapper());
        statusKartice.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
        
        // sifStatusaKartice
        FormField sifStatusaKarticeFF =
            new TextFormField("F.sifStatusaKartice", "Šifra statusa kartice", "", 2, this);
        addFormField(sifStatusaKarticeFF, statusKartice.sifStatusaKartice);
        // A newline call follows only the first two fields, and none is made between level, active
        // flag, SN and povecavaSaldo.
        simpleLayoutAddNewline();
        
        // nazStatusaKartice
        FormField nazStatusaKarticeFF =
            new TextFormField("F.nazStatusaKartice", "Naziv statusa kartice", "", 20, this);
        addFormField(nazStatusaKarticeFF, statusKartice.nazStatusaKartice);
        simpleLayoutAddNewline();
        
        // nivoStatusaKartice
        FormField nivoStatusaKarticeFF =
            new TextFormField("F.nivoStatusaKartice", "Nivo statusa kartice", "", 4, this);
        addFormField(nivoStatusaKarticeFF, statusKartice.nivoStatusaKartice);

        // aktivna
        String[] values1 = new String[] { "0", "-1" };
        // Stored values and labels pair by index, so "0" shows as "Ne" and "-1" as "Da", and "0"
        // is the default handed to the combo box.
        String[] displayValues1 = new String[] { "Ne", "Da" };
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // GUI version 1 gets a plain combo box with size argument 2, and any other version gets
        // size 3 with icons. The icon array follows the same index order, so noIcon goes with "0"
        // and yesIcon with "-1".
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField aktivnaFF =
                ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.aktivna", "Aktivna kartica", "", 2,
                    values1, displayValues1, "0", false, this);
            addFormField(aktivnaFF, statusKartice.aktivna);
        } else {
            FormField aktivnaFF =
                ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.aktivna", "Aktivna kartica", "", 3,
                    values1, displayValues1,
                    new Icon[] { noIcon, yesIcon }, "0", false, false, this);
            addFormField(aktivnaFF, statusKartice.aktivna);
        }

        // SN
        FormField SNFF =
            new TextFormField("F.SN", "SN", "", 4, this);
        // SN and povecavaSaldo go through the addFormField overload with an extra false argument,
        // unlike the fields above.
        addFormField(SNFF, statusKartice.SN, false);

        // povecavaSaldo
        FormField povecavaSaldoFF =
            new TextFormField("F.povecavaSaldo", "Povećava saldo", "", 4, this);
        addFormField(povecavaSaldoFF, statusKartice.povecavaSaldo, false);
    }

}
