/*
 * Lays out a free-form editor for one VrProgramLLWrapper record: a code, a name and two yes/no
 * choices, each bound to a wrapper member. setDefaultWrapper must run before setDefaultFormFields,
 * because every addFormField call reads a member of the vrProgramLL field it assigns; addToForm
 * comes last. Both choices share one pair of value arrays and one pair of icons. The GUI version
 * decides which ComboBoxFormFieldFactory overload builds them.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrProgramLLWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VrProgramLLForm extends FreeForm {
    /**
     * Assigned only in setDefaultWrapper and dereferenced by every addFormField call, so building
     * fields before the wrapper would throw a NullPointerException.
     */
    protected VrProgramLLWrapper vrProgramLL;

    public VrProgramLLForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrProgramLL = new VrProgramLLWrapper());
        vrProgramLL.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVrProgramLLFF = new TextFormField("F.sifVrProgramLL", "Šifra vrste programa", "", 3, this);
        addFormField(sifVrProgramLLFF, vrProgramLL.sifVrProgramLL);
        // simpleLayoutAddNewline calls split the rows, so code and name each get their own row.
        simpleLayoutAddNewline();

        FormField nazVrProgramLLFF = new TextFormField("F.nazVrProgramLL", "Naziv vrste programa", "", 45, this);
        addFormField(nazVrProgramLLFF, vrProgramLL.nazVrProgramLL);
        simpleLayoutAddNewline();

        FormField aktivanVrProgramLLFF;
        // Stored values and labels pair by index, so "D" is shown as "Da" and "N" as "Ne". The
        // same arrays back both choice fields, and "D" is the value argument in every factory
        // call.
        String[] valuesON = { "D", "N" };
        String[] displayValuesON = { "Da", "Ne" };

        // The icon array built below lists yesIcon then noIcon, which matches valuesON by index.
        // So "D" gets the accept icon and "N" the error-round icon.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // GUI version 1 has no icons in combo boxes
        if (GUIApplicationContext.getGuiVersion() == 1) {
            // The version-1 overload takes no icon array and one boolean fewer, and this branch
            // passes width 2 where the icon branch passes 3.
            aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL", "Aktivna vrsta programa",
                                                                                    "", 2, valuesON, displayValuesON, "D", false, this);
        } else {
            aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL", "Aktivna vrsta programa",
                                                                                    "", 3, valuesON, displayValuesON,
                                                                                    new Icon[] { yesIcon, noIcon }, "D", false, false,
                                                                                    this);
        }

        // The field is bound after the branch, so whichever overload built it feeds the same
        // aktivanVrProgramLL member.
        addFormField(aktivanVrProgramLLFF, vrProgramLL.aktivanVrProgramLL);
        // Only one space, not a newline, separates this choice from the next, so both are laid out
        // after each other.
        simpleLayoutAddSpaces(1);

        FormField partnerMaticnoVUFF;

        // The version is read again rather than reused. The branches mirror the ones above and
        // differ only in the field name, the label and the bound member.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            partnerMaticnoVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.partnerMaticnoVU", "Odlazno VU moguće je navesti kao partnersku instituciju", "", 2,
                                                                                  valuesON, displayValuesON, "D", false, this);
        } else {
            partnerMaticnoVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.partnerMaticnoVU", "Odlazno VU moguće je navesti kao partnersku instituciju", "", 3,
                                                                                  valuesON, displayValuesON, new Icon[] { yesIcon, noIcon }, "D", false, false,
                                                                                  this);
        }

        addFormField(partnerMaticnoVUFF, vrProgramLL.partnerMaticnoVU);
        // A final newline closes the row holding both choices.
        simpleLayoutAddNewline();
    }
}
