/*
 * Builds a free-layout form editing one TerminPokazPismeniWrapper, created with an expand
 * constraint that detaches its ispitGrupa and dvorana paths. Fields are placed in call order, with
 * newline and spacing calls grouping several on one line. The samoNegativne flag is a D/N combo
 * box whose construction depends on the GUI version. The constructor sets up the wrapper, then the
 * fields, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.TerminPokazPismeniWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class TerminPokazPismeniForm extends FreeForm {

    /**
     * Assigned in setDefaultWrapper and used for every binding in setDefaultFormFields, so it must
     * be set first.
     */
    protected TerminPokazPismeniWrapper terminPokazPismeni;

    public TerminPokazPismeniForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        // The constraint is passed to the wrapper constructor, so it is built and configured
        // first; the pattern holds two alternatives separated by |, one for everything under
        // ispitGrupa and one for everything under dvorana of this wrapper.
        RowWrapperExpandConstraint rwec =  new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/terminPokazPismeni/ispitGrupa/*|/terminPokazPismeni/dvorana/*");
        setWrapper(terminPokazPismeni = new TerminPokazPismeniWrapper(rwec));
        terminPokazPismeni.setDefaultOrderBy();
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
        addFormField(sifIspitGrupaFF, terminPokazPismeni.sifIspitGrupa);
        simpleLayoutAddNewline();

        // No simpleLayoutAddNewline is called until after the combo box, so date, time and
        // samoNegativne are placed in sequence, with simpleLayoutAddSpaces(1) between the time and
        // the combo box.
        FormField datumPokazFF = new TextFormField("F.datumPokaz", "Datum", "", 7, this);
        addFormField(datumPokazFF, terminPokazPismeni.datumPokaz);

        FormField satPokazFF = new TextFormField("F.satPokaz", "Vrijeme", "", 4, this);
        addFormField(satPokazFF, terminPokazPismeni.satPokaz);
        simpleLayoutAddSpaces(1);

        // Stored codes and shown texts pair by index: D with Da, N with Ne; both branches below
        // also pass D after these arrays.
        String[] values = { "D", "N" };
        String[] displayValues = { "Da", "Ne" };

        FormField samoNegativneFF;
        // Only GUI version 2 gets icons, given in the same index order as values, so the accept
        // icon pairs with D and the error icon with N, and it passes 3 instead of 2; any other
        // version uses the overload without icons.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            samoNegativneFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.samoNegativne", "Samo negativne zadaće", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
        } else {
            samoNegativneFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.samoNegativne", "Samo negativne zadaće", "", 2, values, displayValues, "D", false, this);
        }
        addFormField(samoNegativneFF, terminPokazPismeni.samoNegativne);
        simpleLayoutAddNewline();

        FormField sifDvoranaPokazFF = new TextFormField("F.sifDvoranaPokaz", "Dvorana", "", 4, this);
        addFormField(sifDvoranaPokazFF, terminPokazPismeni.sifDvoranaPokaz);
        sifDvoranaPokazFF.setDefaultToolTip("Šifra dvorane");

        // Empty label with a tooltip instead, and no newline before it, so it follows the room
        // code directly; it shows oznDvorana from the nested dvorana wrapper.
        FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "", "", 8, this);
        addFormField(dvoranaOznDvoranaFF, terminPokazPismeni.dvorana.oznDvorana);
        dvoranaOznDvoranaFF.setDefaultToolTip("Oznaka dvorane");

        FormField opisMjestoPokazFF = new TextFormField("F.opisMjestoPokaz", "Opis mjesta pokazivanja zadaća", "", 30, this);
        addFormField(opisMjestoPokazFF, terminPokazPismeni.opisMjestoPokaz);
        simpleLayoutAddNewline();
    }
}
