/*
 * Builds an editable grid over StudStudijVUWrapper rows with the same joins, ordering and mostly
 * the same columns as the free-layout form, plus an explicit fetch list. The constructor runs
 * setDefaultWrapper, setDefaultFormFields and addToForm in that order, because the field bindings
 * read studStudijVU. No action is blocked and no values are preset before a query, so permissions
 * come from GridForm as they stand.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudStudijVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Obrazac za prikazivanje/izvodjenje upita/promjenu podataka na tablici studStudijVU
 */
public class StudStudijVUListaForm extends GridForm {


    /**
     * Set once by setDefaultWrapper and registered as the grid's wrapper; all columns, the
     * order-by and the fetch list read through it.
     */
    protected StudStudijVUWrapper studStudijVU;


    /**
     * Swapping the first two calls would leave studStudijVU null when the columns are bound;
     * addToForm runs only after every column has been added.
     */
    public StudStudijVUListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        // Nastavimo definirati sto od povezanih redova zelimo dohvatiti
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The joined paths studVU.stud, studVU.orgJed and studPosStat.posStat are exactly the ones
        // whose columns the order-by, fetch list and grid columns use.
        rwec.setAttachPattern("/studStudijVU" + // dohvacamo trenutni red
                "|/studStudijVU/studVU/stud" +
                "|/studStudijVU/studVU/orgJed" +
                "|/studStudijVU/studPosStat/posStat" +
                "");
        setWrapper(studStudijVU = new StudStudijVUWrapper(rwec));


        // Zelimo da 'order by' bude:
        studStudijVU.setOrderBy(new WrapperField[]{
                    studStudijVU.studVU.orgJed.nazOrgJed,
                    studStudijVU.studVU.stud.prezStud,
                    studStudijVU.studVU.stud.imeStud,
                    studStudijVU.paralelniStudij
                });


        // The fetch list is the wrapper itself plus the four joined-row columns the grid shows:
        // first name, surname, institution name and special-status name. A new joined column shown
        // in the grid would belong here as well.
        setFetchFields(new Object[]{
                    studStudijVU,
                    studStudijVU.studVU.stud.imeStud,
                    studStudijVU.studVU.stud.prezStud,
                    studStudijVU.studVU.orgJed.nazOrgJed,
                    studStudijVU.studPosStat.posStat.nazPosStat
                });



    }


    /**
     * There are no newline calls here because the grid lays the fields out as columns in the order
     * they are added. Unlike the free form, every column has its own label, since the grid has no
     * tooltip-only neighbours.
     */
    public void setDefaultFormFields() {
        @SuppressWarnings("unchecked")
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVUFF, studStudijVU.sifVU, false);

        @SuppressWarnings("unchecked")
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 26, this);
        addFormField(orgJedNazOrgJedFF, studStudijVU.studVU.orgJed.nazOrgJed);

        @SuppressWarnings("unchecked")
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
        addFormField(JMBAGFF, studStudijVU.JMBAG);

        @SuppressWarnings("unchecked")
        FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 10, this);
        addFormField(studImeStudFF, studStudijVU.studVU.stud.imeStud);

        @SuppressWarnings("unchecked")
        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 14, this);
        addFormField(studPrezStudFF, studStudijVU.studVU.stud.prezStud);

        // The arrays pair by position: "N" maps to "Ne" and "1".."9" to "Prvi".."Deveti". The
        // grid's label reads "Paralelan studij", while the free form's reads "Paralelni studij".
        String[] values = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] displayValues = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
        @SuppressWarnings("unchecked")
        FormField paralelniStudijFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelan studij", "", 7, values, displayValues, "N", false, this);
        addFormField(paralelniStudijFF, studStudijVU.paralelniStudij);

        @SuppressWarnings("unchecked")
        FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava na studiju do", "", 7, this);
        addFormField(datPravaDoFF, studStudijVU.datPravaDo);

        String[] values2 = {"D", "N"};
        String[] displayValues2 = {"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // Version 1 gets a text-only combo; other versions add icons ordered like values2, so "D"
        // pairs with yesIcon.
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

        // "1" and "2" pair with the two reasons by position, and "1" is the default. The width
        // here is 5, against 6 on the free form.
        String[] values3 = {"1", "2"};
        String[] displayValues3 = {"Završio studij", "Ispis sa studija"};
        @SuppressWarnings("unchecked")
        FormField razlogPrestanakPravaFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Razlog prestanka prava studija", "", 5, values3, displayValues3, "1", false, this);
        addFormField(razlogPrestanakPravaFF, studStudijVU.razlogPrestanakPrava);






        @SuppressWarnings("unchecked")
        FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Šifra pos. statusa", "", 4, this);
        addFormField(sifPosStatFF, studStudijVU.sifPosStat);


        @SuppressWarnings("unchecked")
        FormField posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat", "Naziv pos. statusa", "", 30, this);
        addFormField(posStatNazPosStatFF, studStudijVU.studPosStat.posStat.nazPosStat);


        // The same version branching is used, reusing values2 and the icons. The boolean after the
        // default "D" is true here, which is the only argument that differs from
        // oznGlavniStudijFF.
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



        @SuppressWarnings("unchecked")
        FormField akGodUpisStudNaVrStudijFF = new TextFormField("F.akGodUpisStudNaVrStudij", "Akademska godina prvog upisa na vrstu studij", "", 5, this);
        addFormField(akGodUpisStudNaVrStudijFF, studStudijVU.akGodUpisStudNaVrStudij);
        // The report long name repeats the label text exactly.
        akGodUpisStudNaVrStudijFF.setUserDefinedReportLongName("Akademska godina prvog upisa na vrstu studij");

    }

}
