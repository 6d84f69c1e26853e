/*
 * Builds a read-only free-layout form over StudStudijVUWrapper rows, laid out in seven rows:
 * institution, student, parallel-study number, rights end date, main-study and rights-end flags,
 * special status, and first enrolment year. The constructor runs setDefaultWrapper, then
 * setDefaultFormFields, then addToForm. isActionPermittedRoot refuses the edit, insert and delete
 * actions. beforeQuery presets the two institution fields from Globals.temUstanova.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudStudijVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Obrazac za prikazivanje/izvodjenje upita nad podacima tablice studStudijVU
 */
public class StudStudijVUForm extends FreeForm {


    /**
     * Assigned only in setDefaultWrapper, where it also becomes the form's wrapper; every field
     * binding and order-by entry reaches its column through it, so it stays null until that method
     * has run.
     */
    protected StudStudijVUWrapper studStudijVU;


    /**
     * The order matters: setDefaultFormFields dereferences studStudijVU, which only
     * setDefaultWrapper assigns, so swapping the first two calls throws a NullPointerException.
     * addToForm comes last, after every field has been added.
     */
    public StudStudijVUForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        // Nastavimo definirati sto od povezanih redova zelimo dohvatiti
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each '|'-separated path names a related row to fetch together with the current one. The
        // order-by list and the field bindings below read through studVU.stud, studVU.orgJed and
        // studPosStat.posStat, the same paths listed here.
        rwec.setAttachPattern("/studStudijVU" + // dohvacamo trenutni red
                "|/studStudijVU/studVU/stud" +
                "|/studStudijVU/studVU/orgJed" +
                "|/studStudijVU/studPosStat/posStat" +
                "");
        // Assigning inside the call makes the field and the form's wrapper one object, so the
        // order-by set next lands on the wrapper the form holds.
        setWrapper(studStudijVU = new StudStudijVUWrapper(rwec));


        // Zelimo da 'order by' bude:
        studStudijVU.setOrderBy(new WrapperField[]{
                    studStudijVU.studVU.orgJed.nazOrgJed,
                    studStudijVU.studVU.stud.prezStud,
                    studStudijVU.studVU.stud.imeStud,
                    studStudijVU.paralelniStudij
                });
    }


    /**
     * Each simpleLayoutAddNewline starts a new layout row, so moving a call moves fields between
     * rows. The names such as "F.sifVU" are the keys beforeQuery passes to getFormField.
     */
    public void setDefaultFormFields() {
        // ***************************************************************** RED 1

        @SuppressWarnings("unchecked")
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this);
        addFormField(sifVUFF, studStudijVU.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");

        @SuppressWarnings("unchecked")
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this);
        addFormField(orgJedNazOrgJedFF, studStudijVU.studVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");





        // ***************************************************************** RED 2

        simpleLayoutAddNewline();  // Novi red

        @SuppressWarnings("unchecked")
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, studStudijVU.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");

        @SuppressWarnings("unchecked")
        FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 10, this);
        addFormField(studImeStudFF, studStudijVU.studVU.stud.imeStud);
        studImeStudFF.setDefaultToolTip("Ime");

        @SuppressWarnings("unchecked")
        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 14, this);
        addFormField(studPrezStudFF, studStudijVU.studVU.stud.prezStud);
        studPrezStudFF.setDefaultToolTip("Prezime");





        // ***************************************************************** RED 3

        simpleLayoutAddNewline();  // Novi red

        // The value and display arrays pair by position and must stay the same length. Stored "N"
        // shows as "Ne" and "3" as "Treći", and "N" is also the default handed to the factory.
        String[] values = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] displayValues = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
        @SuppressWarnings("unchecked")
        FormField paralelniStudijFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 5, values, displayValues, "N", false, this);
        addFormField(paralelniStudijFF, studStudijVU.paralelniStudij);





        // ***************************************************************** RED 4

        simpleLayoutAddNewline();  // Novi red

        @SuppressWarnings("unchecked")
        FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava na studiju do", "", 7, this);
        addFormField(datPravaDoFF, studStudijVU.datPravaDo);




        // ***************************************************************** RED 5

        simpleLayoutAddNewline();  // Novi red

        String[] values2 = {"D", "N"};
        String[] displayValues2 = {"Da", "Ne"};
        // Both icons are loaded even when the GUI version is 1 and they go unused. The main-study
        // and special-status combos share them.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // GUI version 1 gets a text-only combo. Any other version uses the overload with an icon
        // array ordered like values2, so "D" pairs with yesIcon and "N" with noIcon.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            @SuppressWarnings("unchecked")
            FormField oznGlavniStudijFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudij", "Glavni studij", "", 3, values2, displayValues2, "D", false, this);
            addFormField(oznGlavniStudijFF, studStudijVU.oznGlavniStudij);
        } else {
            @SuppressWarnings("unchecked")
            FormField oznGlavniStudijFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudij", "Glavni studij", "", 3, values2, displayValues2, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
            addFormField(oznGlavniStudijFF, studStudijVU.oznGlavniStudij);
        }

        String[] values3 = {"1", "2"};
        String[] displayValues3 = {"Završio studij", "Ispis sa studija"};
        @SuppressWarnings("unchecked")
        FormField razlogPrestanakPravaFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Razlog prestanka prava studija", "", 6, values3, displayValues3, "1", false, this);
        addFormField(razlogPrestanakPravaFF, studStudijVU.razlogPrestanakPrava);





        // ***************************************************************** RED 6
        // Nastavljamo s formom ...

        simpleLayoutAddNewline();  // Novi red


        @SuppressWarnings("unchecked")
        FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Poseban status", "", 3, this);
        addFormField(sifPosStatFF, studStudijVU.sifPosStat);


        @SuppressWarnings("unchecked")
        FormField posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat", "", "", 30, this);
        addFormField(posStatNazPosStatFF, studStudijVU.studPosStat.posStat.nazPosStat);




        // This branches on the GUI version the same way and reuses values2 and the icons. Besides
        // the names, it differs from oznGlavniStudijFF only in the boolean after the default "D":
        // true here, false there.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            @SuppressWarnings("unchecked")
            FormField koristiPosStatFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiPosStat", "Koristi pos. status", "", 3, values2, displayValues2, "D", true, this);
            addFormField(koristiPosStatFF, studStudijVU.koristiPosStat);
        } else {
            @SuppressWarnings("unchecked")
            FormField koristiPosStatFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiPosStat", "Koristi pos. status", "", 3, values2, displayValues2, new Icon[]{yesIcon, noIcon}, "D", true, false, this);
            addFormField(koristiPosStatFF, studStudijVU.koristiPosStat);
        }





        // ***************************************************************** RED 7
        // Nastavljamo s formom ...

        simpleLayoutAddNewline();  // Novi red

        @SuppressWarnings("unchecked")
        FormField akGodUpisStudNaVrStudijFF = new TextFormField("F.akGodUpisStudNaVrStudij", "Akademska godina prvog upisa na vrstu studij", "", 5, this);
        addFormField(akGodUpisStudNaVrStudijFF, studStudijVU.akGodUpisStudNaVrStudij);
        akGodUpisStudNaVrStudijFF.setUserDefinedReportLongName("Akademska godina prvog upisa na vrstu studij");




    }


    // Izmjena, unos i brisanje nisu dopusteni na ovom obrascu
    @Override
    protected boolean isActionPermittedRoot(String action) {
        // The exact labels are matched, shortcut text included, so a renamed action label would no
        // longer be refused. action must be non-null because equals is called on it.
        if(action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) {
            return false;
        }
        return super.isActionPermittedRoot(action);
    }








    @Override
    protected void beforeQuery() {
        // The overwritten values replace anything typed into these two fields.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
    }
}
