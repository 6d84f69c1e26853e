/*
 * Builds a free-layout form over a DozvVrDanWrapper, binding the wrapper's own codes and fields of
 * its two sub-wrappers, vrDan and vrOrgJed. The constructor creates the wrapper before the fields,
 * because every field is bound to a column of that wrapper, and calls addToForm only after all
 * fields exist. Each field is created, bound with addFormField, and usually followed by
 * simpleLayoutAddNewline. GUIApplicationContext.getGuiVersion() picks one of two renderings.
 * Version 1 uses plain combos and separate code and name text fields, while any other version uses
 * icon combos and a catalog combo for the unit kind.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DozvVrDanWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za slobodno rada s tablicom DozvVrDan.
 */
@SuppressWarnings("serial")
public class DozvVrDanForm extends FreeForm {

    /**
     * Wrapper for the DozvVrDan table, set in setDefaultWrapper and read by setDefaultFormFields
     * for every binding, so it is null until that call.
     */
    protected DozvVrDanWrapper dozvVrDan;

    /**
     * Konstruira novi <code>DozvVrDanForm</code>.
     * 
     * @param frame
     *            <code>FormFrame</code> u koji se smješta forma
     */
    public DozvVrDanForm(FormFrame frame) {
        // Order matters: setDefaultFormFields dereferences dozvVrDan, so setDefaultWrapper must
        // run first, and addToForm comes last once all fields exist.
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Postavlja i inicijalizira zadani wrapper.
     */
    public void setDefaultWrapper() {
        // The assignment inside the call keeps the field and the object passed to setWrapper
        // identical, so the fields bound later refer to that same wrapper.
        setWrapper(dozvVrDan = new DozvVrDanWrapper());
        dozvVrDan.setDefaultOrderBy();
    }

    /**
     * Kreira zadana polja forme.
     */
    public void setDefaultFormFields() {

        // Sifra dana
        FormField sifVrDanFF = new TextFormField("F.sifVrDan", "Vrsta dana",
                "", 3, this);
        // Bound to the wrapper's own sifVrDan column, while the description on the next field
        // comes from the vrDan sub-wrapper instead.
        addFormField(sifVrDanFF, dozvVrDan.sifVrDan);
        simpleLayoutAddNewline();

        // Opis dana
        FormField vrDanOpisVrDanFF = new TextFormField("F.vrDanOpisVrDan",
                "Opis vrste dana", "", 35, this);
        addFormField(vrDanOpisVrDanFF, dozvVrDan.vrDan.opisVrDan);
        simpleLayoutAddNewline();

        // Radni dan
        String[] values1 = { "R", "N" };
        // Matched by index with values1: a stored R shows as Da and N as Ne.
        String[] displayValues1 = { "Da", "Ne" };
        FormField vrDanOznRadniFF;
        // Version 1 gets a text-only combo of width 2, and other versions get width 3 with a yes
        // and a no icon in the same order as values1. Both default to R.
        if (GUIApplicationContext.getGuiVersion() == 1)
            vrDanOznRadniFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.vrDanOznRadni", "Radni dan", "", 2, values1,
                    displayValues1, "R", false, this);
        else {
            ImageIcon yesIcon = GUIApplicationContext
                    .getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext
                    .getSystemIcon("tango/status/dialog-error-round.png");
            vrDanOznRadniFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.vrDanOznRadni", "Radni dan", "", 3, values1,
                    displayValues1, new Icon[] { yesIcon, noIcon }, "R", false,
                    false, this);
        }
        addFormField(vrDanOznRadniFF, dozvVrDan.vrDan.oznRadni);
        simpleLayoutAddNewline();

        // Prioritet prikaza
        FormField vrDanPrioritetPrikazaFF = new TextFormField(
                "F.vrDanPrioritetPrikaza", "Prioritet prikaza", "", 3, this);
        addFormField(vrDanPrioritetPrikazaFF, dozvVrDan.vrDan.prioritetPrikaza);
        simpleLayoutAddNewline();

        // Minimalni broj pojavljivanja
        FormField vrDanMinBrojPojavFF = new TextFormField(
                "F.vrDanMinBrojPojav", "Minimalni broj pojavljivanja", "", 3,
                this);
        // No simpleLayoutAddNewline follows this field, unlike the others, so the maximum field is
        // added right after it.
        addFormField(vrDanMinBrojPojavFF, dozvVrDan.vrDan.minBrojPojav);

        // Maximalni broj pojavljivanja
        FormField vrDanMaxBrojPojavFF = new TextFormField(
                "F.vrDanMaxBrojPojav", "Maksimalni broj pojavljivanja", "", 3,
                this);
        addFormField(vrDanMaxBrojPojavFF, dozvVrDan.vrDan.maxBrojPojav);
        simpleLayoutAddNewline();

        // Tip dana
        String[] valuesTipDan = { "O", "N", "S" };
        // The three codes map by index: O to the general day, N to the day independent of the
        // semester ordinal, and S to the day that depends on it. O is the default, and this combo
        // is the same for every GUI version.
        String[] displayValuesTipDan = { "Opći dan",
                "Dan neovisan o rbr. semestra", "Dan ovisan o rbr. semestra" };
        FormField vrDanOznTipDanFF = ComboBoxFormFieldFactory
                .createComboBoxFormField("F.vrDanOznTipDan", "Tip dana", "", 15,
                        valuesTipDan, displayValuesTipDan, "O", false, this);
        addFormField(vrDanOznTipDanFF, dozvVrDan.vrDan.oznTipDan);
        simpleLayoutAddNewline();

        // Sifra vrste ustroj. jedinice
        if (GUIApplicationContext.getGuiVersion() == 1) {
            // Version 1 shows the unit kind as two text fields: the code bound to
            // dozvVrDan.sifVrOrgJed and the name read from the vrOrgJed sub-wrapper.
            FormField sifVrOrgJedFF = new TextFormField("F.sifVrOrgJed",
                    "Vrsta ustrojstvene jedinice", "", 3, this);
            addFormField(sifVrOrgJedFF, dozvVrDan.sifVrOrgJed);
            simpleLayoutAddNewline();

            // Naziv vrste ustroj. jedinice
            FormField vrOrgJedNazVrOrgJedFF = new TextFormField(
                    "F.vrOrgJedNazVrOrgJed", "Naziv vrste ustr. jedinice", "",
                    30, this);
            addFormField(vrOrgJedNazVrOrgJedFF,
                    dozvVrDan.vrOrgJed.nazVrOrgJed);
            simpleLayoutAddNewline();
        } else {
            // Other versions use one catalog combo that takes vrOrgJed.sifVrOrgJed as the code and
            // vrOrgJed.nazVrOrgJed as the shown text, ordered ascending on the code. The chosen
            // code is bound to dozvVrDan.sifVrOrgJed, and no newline follows here, unlike the
            // version 1 branch.
            ComboBoxFormField sifVrOrgJedFF = CatalogComboBoxFormFieldHelper
                    .createComboBoxFormField("F.sifVrOrgJed",
                            "Vrsta ustrojstvene jedinice", "", 35,
                            dozvVrDan.vrOrgJed.sifVrOrgJed,
                            dozvVrDan.vrOrgJed.nazVrOrgJed, false, true,
                            new WrapperField[] { dozvVrDan.vrOrgJed.sifVrOrgJed },
                            new String[] { "ASC" }, null, this);
            addFormField(sifVrOrgJedFF, dozvVrDan.sifVrOrgJed);
        }

        // Oznaka djelovanja ustroj. jedinice kao vu za ISVU
        String[] values = { "D", "N" };
        // D and N map to Da and Ne by index, and these arrays are reused for the ispodVU field
        // below.
        String[] displayValues = { "Da", "Ne" };
        FormField vrOrgJedOznVUFF;
        // Same split as the working-day field: width 2 without icons for version 1, and width 3
        // with yes and no icons otherwise. Both default to D.
        if (GUIApplicationContext.getGuiVersion() == 1)
            vrOrgJedOznVUFF = ComboBoxFormFieldFactory
                    .createComboBoxFormField("F.vrOrgJedOznVU",
                            "Djeluje kao VU u ISVU", "", 2, values,
                            displayValues, "D", false, this);
        else {
            ImageIcon yesIcon = GUIApplicationContext
                    .getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext
                    .getSystemIcon("tango/status/dialog-error-round.png");
            vrOrgJedOznVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", "", 3, values,
                    displayValues, new Icon[] { yesIcon, noIcon }, "D", false,
                    false, this);
        }
        addFormField(vrOrgJedOznVUFF, dozvVrDan.vrOrgJed.oznVU);
        simpleLayoutAddNewline();

        // PodjedinicaVisokogUčilišta
        FormField ispodVUFF;
        // Reuses values and displayValues from the field above, so this field also stores D or N
        // and defaults to D.
        if (GUIApplicationContext.getGuiVersion() == 1)
            ispodVUFF = ComboBoxFormFieldFactory
                    .createComboBoxFormField(
                            "F.ispodVU",
                            "Podjedinica visokog učilišta",
                            "",
                            2,
                            values,
                            displayValues,
                            "D",
                            false,
                            this);
        else {
            ImageIcon yesIcon = GUIApplicationContext
                    .getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext
                    .getSystemIcon("tango/status/dialog-error-round.png");
            ispodVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.ispodVU", "Podjedinica visokog učilišta", "", 3, values,
                    displayValues, new Icon[] { yesIcon, noIcon }, "D", false,
                    false, this);
        }
        // Like oznVU, this binds to the vrOrgJed sub-wrapper rather than to the wrapper's own
        // columns.
        addFormField(ispodVUFF, dozvVrDan.vrOrgJed.ispodVU);
        simpleLayoutAddNewline();
    }
}
