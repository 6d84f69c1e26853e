/*
 * Builds a free-layout single-record form over DiplSmjerWrapper rows: the constructor creates the
 * wrapper, lays out the fields row by row, then calls addToForm. Before a query and before an
 * insert, the form fills the VU code and name fields from Globals.temUstanova, refreshes the
 * display with wrapperToForm and moves focus to the smjer code field. The insert preset runs with
 * the check-area node for /diplSmjer/smjer/orgJed disabled. The Izbor zaključen combo depends on
 * the GUI version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.DiplSmjerWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DiplSmjerForm extends FreeForm {

    protected DiplSmjerWrapper diplSmjer;

    public DiplSmjerForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();

        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Unlike the list forms, this sets a detach pattern naming four paths under smjer. smjer
        // itself and smjer/orgJed, whose nazSmjer and nazOrgJed are shown below, are not among
        // them.
        rwec
                .setDetachPattern("/diplSmjer/smjer/elUstNast|/diplSmjer/smjer/nadSmjer|/diplSmjer/smjer/strucniNaziv|/diplSmjer/smjer/tipSmjer");

        setWrapper(diplSmjer = new DiplSmjerWrapper(rwec));

        diplSmjer.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {

        // Šifra VU
        // ####################

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
                4, this);
        addFormField(sifVUFF, diplSmjer.sifVU);

        // Naziv VU
        // ####################

        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 31, this);
        // Has an empty label and sits beside the code on the first row. The tooltip set below is
        // the only place the field's description appears.
        addFormField(nazVUFF, diplSmjer.smjer.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv viskokog učilišta");

        // Each simpleLayoutAddNewline ends a row. Row one holds the VU code and name, row two the
        // smjer code and name, and akGodina, rbrElUstNastIzbor, stoBira, kolicinaBira and
        // izborZakljucen then each get a row of their own.
        simpleLayoutAddNewline(); // Prva linija

        // Šifra smjera
        // ####################

        FormField sifSmjerFF = new TextFormField("F.sifSmjer",
                "Element strukt. studija", "", 4, this);
        addFormField(sifSmjerFF, diplSmjer.sifSmjer);

        // Naziv smjera
        // ####################

        FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "",
                "", 30, this);
        addFormField(smjerNazSmjerFF, diplSmjer.smjer.nazSmjer);

        simpleLayoutAddNewline(); // Druga linija

        // AK. godina
        // ####################

        FormField akGodinaFF = new TextFormField("F.akGodina",
                "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, diplSmjer.akGodina);

        simpleLayoutAddNewline(); // Treća linija

        // Izvodi se u ESS-u
        // ####################

        FormField rbrElUstNastIzborFF = new TextFormField(
                "F.rbrElUstNastIzbor", "Izvodi se u", "", 4, this);
        addFormField(rbrElUstNastIzborFF, diplSmjer.rbrElUstNastIzbor);

        simpleLayoutAddNewline();

        // Šta bira
        // ####################

        String[] valBiraVal = { "M", "T", "P" };
        // These pair by index: "M" shows as "Mentor", "T" as "Tema" and "P" as "Predmet".
        String[] valBiraText = { "Mentor", "Tema", "Predmet" };

        FormField stoBiraFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.stoBira", "Izbor", "", 5, valBiraVal, valBiraText, "", true,
                this);
        addFormField(stoBiraFF, diplSmjer.stoBira);

        simpleLayoutAddNewline();

        // Količina bira
        // ####################

        FormField kolicinaBiraFF = new TextFormField("F.kolicinaBira",
                "Količina bira", "", 4, this);
        addFormField(kolicinaBiraFF, diplSmjer.kolicinaBira);

        simpleLayoutAddNewline();

        // Izbor zaključen
        // ####################       

        String[] valDaNe = { "D", "N" };
        // These pair by index, "D" as "Da" and "N" as "Ne", and both branches below pass "N". In
        // version 1 the combo is text-only with width 2; otherwise it has width 3, with the accept
        // and error icons matched to "Da" and "Ne".
        String[] displayDaNe = { "Da", "Ne" };

        ImageIcon yesIcon = GUIApplicationContext
                .getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext
                .getSystemIcon("tango/status/dialog-error-round.png");

        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField izborZakljucenFF = ComboBoxFormFieldFactory
                    .createComboBoxFormField("F.izborZakljucen",
                            "Izbor zaključen", "", 2, valDaNe, displayDaNe,
                            "N", false, this);
            addFormField(izborZakljucenFF, diplSmjer.izborZakljucen);
        } else {
            FormField izborZakljucenFF = ComboBoxFormFieldFactory
                    .createComboBoxFormField("F.izborZakljucen",
                            "Izbor zaključen", "", 3, valDaNe, displayDaNe,
                            new Icon[] { yesIcon, noIcon }, "N", false, false,
                            this);
            addFormField(izborZakljucenFF, diplSmjer.izborZakljucen);
        }
    }

    /**
     * Only redisplays the form from the wrapper via wrapperToForm; beforeQuery calls it right
     * after the VU code is preset.
     */
    private final void prikaziCurrentVU() {
        wrapperToForm();
    }

    /**
     * Writes the value of Globals.temUstanova.sifOrgJed, read with getValue, into the F.sifVU
     * field.
     */
    private final void postaviDefaultCurrentVU() {

        // Postavi ji kao defaultnu šifru visokog učilišta u formi
        // *******************************************************

        // Šifra organizacijske jedinice je u stvari šifra visokog učilišta u
        // bazi podataka iSVU
        setValue(getFormField("F.sifVU"),
                Globals.temUstanova.sifOrgJed.getValue());
    }

    @Override
    public void beforeQuery() {
        // The name is set first, then the code via postaviDefaultCurrentVU, then wrapperToForm
        // runs and focus moves. The name is passed as the nazOrgJed object itself, while the code
        // is passed as its value.
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);

        // Postavi tekuću organizacijsku jedinuci kao default na ekranu
        postaviDefaultCurrentVU();
        prikaziCurrentVU();

        // Prebaci fokus automatski na šifru smjera
        moveFocus(getFormField("F.sifSmjer"));
    }

    @Override
    public void beforeInsert() {
        // This disable and the enable at the end bracket the presets and wrapperToForm, so the
        // orgJed check-area node is off only while the current VU code and name are written into
        // the form.
        disableCheckAreaNode("/diplSmjer/smjer/orgJed");

        // Postavi tekuću organizacijsku jedinuci kao default na ekranu
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        wrapperToForm();

        // Prebaci fokus na šifru smjera
        moveFocus(getFormField("F.sifSmjer"));

        enableCheckAreaNode("/diplSmjer/smjer/orgJed");
    }

}
