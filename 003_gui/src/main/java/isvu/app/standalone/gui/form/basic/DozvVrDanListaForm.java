/*
 * Builds a grid form listing DozvVrDan rows, with columns bound to a DozvVrDanWrapper and its
 * vrOrgJed sub-wrapper. Both constructors run the same three steps in the same order, and the
 * two-argument one also passes a table title to GridForm. setDefaultWrapper creates the wrapper
 * and declares which wrapper objects are fetched. setDefaultFormFields then adds one column per
 * field, and addToForm finishes the form. getGuiVersion() switches between text columns with plain
 * combos and a catalog combo with icon combos.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DozvVrDanWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za rad s tablicom DozvVrDan u obliku liste rezultata.
 */
@SuppressWarnings("serial")
public class DozvVrDanListaForm extends GridForm {

    /**
     * Created in setDefaultWrapper and null until then, so no field may be added before that call.
     */
    protected DozvVrDanWrapper dozvVrDan;

    /**
     * Konstruira novi <code>DozvVrDanListaForm</code>.
     * 
     * @param frame
     *            <code>FormFrame</code> u koju se smješta forma
     */
    public DozvVrDanListaForm(FormFrame frame) {
        // setDefaultFormFields reads dozvVrDan, so the wrapper is created first and addToForm runs
        // last.
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Konstruira novi <code>DozvVrDanListaForm</code>.
     * 
     * @param frame
     *            <code>FormFrame</code> u koju se smješta forma
     * @param naslov
     *            naslov tablice
     */
    public DozvVrDanListaForm(FormFrame frame, String naslov) {
        // Same sequence as the single-argument constructor; only the GridForm call differs,
        // because it also receives naslov.
        super(frame, naslov);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Postavlja i inicijalizira zadani wrapper.
     */
    public void setDefaultWrapper() {
        setWrapper(dozvVrDan = new DozvVrDanWrapper());
        dozvVrDan.setDefaultOrderBy();
        // Lists the main wrapper plus its vrDan and vrOrgJed sub-wrappers, and the columns below
        // read fields of dozvVrDan and vrOrgJed.
        setFetchFields(new Object[] { dozvVrDan, dozvVrDan.vrDan,
                dozvVrDan.vrOrgJed });
    }

    /**
     * Kreira zadana polja forme.
     */
    public void setDefaultFormFields() {
        // Sifra dana
        FormField sifVrDanFF = new TextFormField("F.sifVrDan", "Vrsta dana",
                "", 2, this);
        addFormField(sifVrDanFF, dozvVrDan.sifVrDan);

        // Version 1 shows the unit kind as separate code (width 6) and name (width 38) columns.
        // Other versions use one catalog combo of width 44, which is the sum of those two widths
        // (6 + 38).
        if (GUIApplicationContext.getGuiVersion() == 1) {
            // Sifra vrste org. jedinice
            FormField sifVrOrgJedFF = new TextFormField("F.sifVrOrgJed",
                    "Šifra", "", 6, this);
            addFormField(sifVrOrgJedFF, dozvVrDan.sifVrOrgJed);

            // Naziv vrste org. jedinice
            FormField vrOrgJedNazVrOrgJedFF = new TextFormField(
                    "F.vrOrgJedNazVrOrgJed", "Naziv", "", 38, this);
            addFormField(vrOrgJedNazVrOrgJedFF, dozvVrDan.vrOrgJed.nazVrOrgJed);
        } else {
            // Vrsta org. jedinice
            ComboBoxFormField sifVrOrgJedFF = CatalogComboBoxFormFieldHelper
                    .createComboBoxFormField("F.sifVrOrgJed",
                            "Vrsta ustrojstvene jedinice", "", 44,
                            dozvVrDan.vrOrgJed.sifVrOrgJed,
                            dozvVrDan.vrOrgJed.nazVrOrgJed, false, true,
                            new WrapperField[] { dozvVrDan.vrOrgJed.sifVrOrgJed },
                            new String[] { "ASC" }, null, this);
            // The combo takes its code and shown name from vrOrgJed, sorted ascending on the code,
            // but stores the chosen code in dozvVrDan.sifVrOrgJed.
            addFormField(sifVrOrgJedFF, dozvVrDan.sifVrOrgJed);
        }

        // Djelovanje ustroj. jedinice kao VU u ISVU
        String[] values = { "D", "N" };
        // Index-matched with values: D shows as Da and N as Ne, and both yes/no combos below use
        // these arrays.
        String[] displayValues = { "Da", "Ne" };
        FormField vrOrgJedOznVUFF;
        // Width 17 in both branches, and only versions other than 1 add the yes and no icons, in
        // the order of values. The default is D.
        if (GUIApplicationContext.getGuiVersion() == 1)
            vrOrgJedOznVUFF = ComboBoxFormFieldFactory
                    .createComboBoxFormField("F.vrOrgJedOznVU",
                            "Djeluje kao VU u ISVU", "", 17, values,
                            displayValues, "D", false, this);
        else {
            ImageIcon yesIcon = GUIApplicationContext
                    .getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext
                    .getSystemIcon("tango/status/dialog-error-round.png");
            vrOrgJedOznVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", "", 17, values,
                    displayValues, new Icon[] { yesIcon, noIcon }, "D", false,
                    false, this);
        }
        addFormField(vrOrgJedOznVUFF, dozvVrDan.vrOrgJed.oznVU);

        // Podjedinica visokog učilišta
        FormField vrOrgJedIspodVUFF;
        // Width 22 in both branches, with default D. The key here is F.vrOrgJedIspodVU, whereas
        // DozvVrDanForm binds the same column under F.ispodVU.
        if (GUIApplicationContext.getGuiVersion() == 1)
            vrOrgJedIspodVUFF = ComboBoxFormFieldFactory
                    .createComboBoxFormField(
                            "F.vrOrgJedIspodVU",
                            "Podjedinica visokog učilišta",
                            "",
                            22,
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
            vrOrgJedIspodVUFF = ComboBoxFormFieldFactory
                    .createComboBoxFormField("F.vrOrgJedIspodVU",
                            "Podjedinica visokog učilišta", "", 22, values,
                            displayValues, new Icon[] { yesIcon, noIcon }, "D",
                            false, false, this);
        }
        // Like the oznVU column, this binds to the vrOrgJed sub-wrapper rather than to the
        // wrapper's own columns.
        addFormField(vrOrgJedIspodVUFF, dozvVrDan.vrOrgJed.ispodVU);
    }
}
