/*
 * Builds a free-layout form over ProgramLLWrapper that becomes read-only when used as a lookup:
 * isActionPermittedLookup refuses insert, update and delete and passes every other action to the
 * base class. Three yes/no fields are combo boxes that store "D" or "N" and show "Da" or "Ne". The
 * factory overload used depends on GUIApplicationContext.getGuiVersion(): version 1 gets text
 * only, and any other version also gets icons. beforeQuery moves focus to the program code field
 * before a query runs.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ProgramLLWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ProgramLLForm extends FreeForm {

    protected ProgramLLWrapper programLL;

    public ProgramLLForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The single detach path targets orgJed's genOrgJed relation, whose name is shown in its
        // own field below.
        rwec.setDetachPattern("/programLL/orgJed/genOrgJed/*");

        setWrapper(programLL = new ProgramLLWrapper(rwec));
        programLL.setDefaultOrderBy();

    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Ustrojstvena jedinica", "", 4, this);
        addFormField(sifVUFF, programLL.sifVU);
        sifVUFF.setUpdateEnabled(false); // šifra ustrojstvene jedinice se ne može mijenjati

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 32, this);
        addFormField(orgJedNazOrgJedFF, programLL.orgJed.nazOrgJed);
        // The on-screen label is empty, so reports get their name for this column from this call
        // instead.
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv ustrojstvene jedinice");

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 16, this);
        // Reads two relations deep, through orgJed and then genOrgJed; this is the path named in
        // the detach pattern.
        addFormField(orgJedNazGenOrgJedFF, programLL.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        simpleLayoutAddNewline();

        FormField sifProgramLLFF = new TextFormField("F.sifProgramLL", "Program", "", 4, this);
        addFormField(sifProgramLLFF, programLL.sifProgramLL);

        FormField nazProgramLLFF = new TextFormField("F.nazProgramLL", "", "", 49, this);
        addFormField(nazProgramLLFF, programLL.nazProgramLL);
        simpleLayoutAddNewline();

        FormField kratNazProgramLLFF = new TextFormField("F.kratNazProgramLL", "Kratki naziv programa", "", 7, this);
        addFormField(kratNazProgramLLFF, programLL.kratNazProgramLL);
        kratNazProgramLLFF.setDefaultToolTip("Kratki naziv programa");
        // No newline follows, so the kratNazPotProgramLL field stays on the same row as the short
        // program name.
        simpleLayoutAddSpaces(-1);

        FormField kratNazPotProgramLLFF = new TextFormField("F.kratNazPotProgramLL", "- potprograma", "", 7, this);
        addFormField(kratNazPotProgramLLFF, programLL.kratNazPotProgramLL);

        FormField sifVrRazmjenaFF = new TextFormField("F.sifVrRazmjena", "Vrsta razmjene", "", 2, this);
        addFormField(sifVrRazmjenaFF, programLL.sifVrRazmjena);
        sifVrRazmjenaFF.setDefaultToolTip("Šifra vrste razmjene");

        FormField nazVrRazmjenaFF = new TextFormField("F.nazVrRazmjena", "", "", 19, this);
        addFormField(nazVrRazmjenaFF, programLL.vrRazmjena.nazVrRazmjena);
        nazVrRazmjenaFF.setDefaultToolTip("Naziv vrste razmjene");
        simpleLayoutAddNewline();

        FormField sifVrProgramLLFF = new TextFormField("F.sifVrProgramLL", "Vrsta programa", "", 2, this);
        addFormField(sifVrProgramLLFF, programLL.sifVrProgramLL);

        FormField nazVrProgramLLFF = new TextFormField("F.nazVrProgramLL", "", "", 21, this);
        addFormField(nazVrProgramLLFF, programLL.vrProgramLL.nazVrProgramLL);

        // Loaded once and shared by all three combo boxes. The icon array order (yes, no) matches
        // the valuesDN order ("D", "N"), so each icon lines up with its value.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");


        // Parallel arrays: index 0 stores "D" and shows "Da", and index 1 stores "N" and shows
        // "Ne". The "D" argument passed to each factory call is one of these stored values.
        String[] valuesDN = {"D", "N"};
        String[] displayValuesDN = {"Da", "Ne"};
        FormField aktivanVrProgramLLFF;
        // Version 1 uses the overload without icons. Any other version uses the overload that
        // takes the icon array and one extra boolean.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.aktivanVrProgramLL", "Aktivna vrsta programa", "", 2, valuesDN, displayValuesDN, "D", false, this);
        } else {
            aktivanVrProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.aktivanVrProgramLL", "Aktivna vrsta programa", "", 2, valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
        }
        // Bound through the vrProgramLL relation, so this field shows the flag of the program
        // type, not of the program itself.
        addFormField(aktivanVrProgramLLFF, programLL.vrProgramLL.aktivanVrProgramLL);
        simpleLayoutAddNewline();

        FormField aktivanProgramLLFF;
        if (GUIApplicationContext.getGuiVersion() == 1) {
            aktivanProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.aktivanProgramLL", "Aktualan program", "", 2, valuesDN, displayValuesDN, "D", false, this);
        } else {
            aktivanProgramLLFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.aktivanProgramLL", "Aktualan program", "", 2, valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
        }
        addFormField(aktivanProgramLLFF, programLL.aktivanProgramLL);
        // The spacing keeps studPrava on the same row as aktivanProgramLL; the row ends only after
        // it.
        simpleLayoutAddSpaces(15);

        FormField studPravaFF;
        if (GUIApplicationContext.getGuiVersion() == 1) {
            studPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.studPrava", "Ostvarivanje studentskih prava", "", 2, valuesDN, displayValuesDN, "D", false, this);
        } else {
            studPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.studPrava", "Ostvarivanje studentskih prava", "", 2, valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
        }
        addFormField(studPravaFF, programLL.studPrava);
        simpleLayoutAddNewline();

        FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 54, this);
        // The id "F.napomena" is bound to the komentar column, so lookups by id must use
        // "F.napomena", not the column name.
        addFormField(napomenaFF, programLL.komentar);
        simpleLayoutAddNewline();
    }

    /**
     * Metoda određuje može li se izvršiti akcija "action" ili ne. Akcija se ne
     * može izvršiti ako je jednaka nekoj od navedene tri: <br> -
     * "Unesi (F8)"<br> - "Izmijeni (F9)"<br> - "Obriši (F3)"
     */
    protected boolean isActionPermittedLookup(String action) {
        // Each test is an exact match on the action text, key hint included. Any other string
        // falls through to the base-class check.
        if (action.equals("Unesi (F8)")) {
            return false;
        } else if (action.equals("Izmijeni (F9)")) {
            return false;
        } else if (action.equals("Obriši (F3)")) {
            return false;
        }

        return super.isActionPermittedLookup(action);
    }

    /**
     * Prije izvođenja upita postavlja fokus na komponentu forme sifProgramLL
     */
    public void beforeQuery() {
        // Looks the field up by the id "F.sifProgramLL" registered in setDefaultFormFields.
        // Renaming that id there would break this lookup.
        moveFocus(getFormField("F.sifProgramLL"));
    }
}
