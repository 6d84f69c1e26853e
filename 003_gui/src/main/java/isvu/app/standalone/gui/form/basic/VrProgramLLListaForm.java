/*
 * Defines the grid list for VrProgramLLWrapper records, with columns for code, name and two yes/no
 * choices, and the wrapper registered as its only fetch field. The constructor creates the wrapper
 * before any column reads its members and calls addToForm only after all four columns are added.
 * Both choice columns share one set of value arrays and icons. Each column picks its factory
 * overload by the GUI version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrProgramLLWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VrProgramLLListaForm extends GridForm {
    /**
     * Assigned only in setDefaultWrapper and read by every column binding, so it must be set
     * before setDefaultFormFields runs.
     */
    protected VrProgramLLWrapper vrProgramLL;

    public VrProgramLLListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrProgramLL = new VrProgramLLWrapper());
        vrProgramLL.setDefaultOrderBy();
        // The single fetch field is the wrapper itself, and every column binds a direct member of
        // it.
        setFetchFields(new Object[] {
            vrProgramLL
        });
    }

    public void setDefaultFormFields() {
        // The code column is 2 wide here, while the free-form editor uses 3 for the same member.
        FormField sifVrProgramLLFF = new TextFormField("F.sifVrProgramLL", "Šifra vrste programa", "", 2, this);
        addFormField(sifVrProgramLLFF, vrProgramLL.sifVrProgramLL);

        FormField nazVrProgramLLFF = new TextFormField("F.nazVrProgramLL", "Naziv vrste programa", "", 30, this);
        addFormField(nazVrProgramLLFF, vrProgramLL.nazVrProgramLL);

        FormField aktivanVrProgramLLFF;
        // "D" pairs with "Da" and "N" with "Ne" by array index. The icons below follow the same
        // order, so the yes icon goes with "D".
        String[] valuesON = { "D", "N" };
        String[] displayValuesON = { "Da", "Ne" };

        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // GUI version 1 has no icons in combo boxes
        if (GUIApplicationContext.getGuiVersion() == 1) {
            // Both branches give this column width 14, unlike the partner column, which uses 2 or
            // 3 depending on the branch.
            aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL", "Aktivna vrsta programa",
                                                                                    "", 14, valuesON, displayValuesON, "D", false, this);
        } else {
            // The icon overload adds the icon array and one more boolean before the form
            // reference.
            aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanVrProgramLL", "Aktivna vrsta programa",
                                                                                    "", 14, valuesON, displayValuesON, new Icon[] { yesIcon, noIcon },
                                                                                    "D", false, false, this);
        }

        // The field is bound after the branch, so both overloads feed aktivanVrProgramLL.
        addFormField(aktivanVrProgramLLFF, vrProgramLL.aktivanVrProgramLL);

        FormField partnerMaticnoVUFF;

        // The GUI version is checked again. The version-1 branch passes width 2 and no icons, and
        // the other passes width 3 with the same yes/no icon pair.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            partnerMaticnoVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.partnerMaticnoVU", "Odlazno VU moguće je navesti kao partnersku instituciju", "", 2,
                                                                                  valuesON, displayValuesON, "D", false, this);
        } else {
            partnerMaticnoVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.partnerMaticnoVU", "Odlazno VU moguće je navesti kao partnersku instituciju", "", 3,
                                                                                  valuesON, displayValuesON, new Icon[] { yesIcon, noIcon }, "D", false, false,
                                                                                  this);
        }

        addFormField(partnerMaticnoVUFF, vrProgramLL.partnerMaticnoVU);
    }
}
