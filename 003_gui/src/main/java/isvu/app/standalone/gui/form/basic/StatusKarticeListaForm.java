/*
 * Builds a grid form listing StatusKarticeWrapper rows with the same six columns as
 * StatusKarticeForm. setDefaultWrapper must run first, since every column binding reads
 * statusKartice. addToForm runs only after all columns are registered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusKarticeWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StatusKarticeListaForm extends GridForm {

    protected StatusKarticeWrapper statusKartice;

    public StatusKarticeListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(statusKartice = new StatusKarticeWrapper());
        statusKartice.setDefaultOrderBy();
        // Unlike the free-layout StatusKarticeForm, this form registers the wrapper as its fetch
        // field after setting the default order.
        setFetchFields(new Object[] { statusKartice });
    }

    public void setDefaultFormFields() {

        // sifStatusaKartice
        FormField sifStatusaKarticeFF =
            new TextFormField("F.sifStatusaKartice", "Šifra statusa kartice", "", 2, this);
        addFormField(sifStatusaKarticeFF, statusKartice.sifStatusaKartice);

        // nazStatusaKartice
        FormField nazStatusaKarticeFF =
            new TextFormField("F.nazStatusaKartice", "Naziv statusa kartice", "", 30, this);
        // The name column gets size argument 30 here, against 20 in the free-layout form.
        addFormField(nazStatusaKarticeFF, statusKartice.nazStatusaKartice);

        // nivoStatusaKartice
        FormField nivoStatusaKarticeFF =
            new TextFormField("F.nivoStatusaKartice", "Nivo statusa kartice", "", 4, this);
        addFormField(nivoStatusaKarticeFF, statusKartice.nivoStatusaKartice);

        // aktivna
        String[] values1 = new String[] { "0", "-1" };
        // Values and labels pair by index, so "0" shows as "Ne" and "-1" as "Da", and "0" is
        // passed as the default.
        String[] displayValues1 = new String[] { "Ne", "Da" };
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // GUI version 1 gets a plain combo box with size argument 2, and any other version gets
        // size 3 with icons ordered like the values, so noIcon pairs with "0" and yesIcon with
        // "-1".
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
        // SN and povecavaSaldo use the overload with two extra false arguments, where
        // StatusKarticeForm passes one.
        addFormField(SNFF, statusKartice.SN, false, false);

        // povecavaSaldo
        FormField povecavaSaldoFF =
            new TextFormField("F.povecavaSaldo", "Povećava saldo", "", 4, this);
        addFormField(povecavaSaldoFF, statusKartice.povecavaSaldo, false, false);
    }

}
