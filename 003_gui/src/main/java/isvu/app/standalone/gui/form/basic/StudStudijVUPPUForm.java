/*
 * Builds a free-layout form over StudStudijVUPPUWrapper rows showing the institution, the student,
 * a catalog-backed study-level combo and four study fields. The constructor sets up the wrapper,
 * then the fields, then adds them to the form, and the fields depend on the wrapper already
 * existing. beforeQuery presets the institution code and name from Globals.temUstanova. No action
 * override exists here, so FreeForm decides which actions are allowed.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudStudijVUPPUWrapper;

/**
 * Obrazac za prikazivanje/izvodjenje upita/promjenu podataka na tablici studStudijVUPPU
 */
public class StudStudijVUPPUForm extends FreeForm {

    /**
     * Assigned in setDefaultWrapper and shared with the form as its wrapper; every binding and the
     * catalog combo read columns through it.
     */
    protected StudStudijVUPPUWrapper studStudijVUPPU;


    /**
     * setDefaultFormFields dereferences studStudijVUPPU, so it must follow setDefaultWrapper;
     * addToForm comes after all fields are added.
     */
    public StudStudijVUPPUForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        // Nastavimo definirati sto od povezanih redova zelimo dohvatiti
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Only the student and institution rows are listed as joins; these back the order-by
        // columns and the name fields in the first two rows.
        rwec.setAttachPattern("/studStudijVUPPU/studVU/stud" +
                "|/studStudijVUPPU/studVU/orgJed" +
                "");
        setWrapper(studStudijVUPPU = new StudStudijVUPPUWrapper(rwec));


        // Zelimo da 'order by' bude:
        studStudijVUPPU.setOrderBy(new WrapperField[]{
                    studStudijVUPPU.studVU.orgJed.nazOrgJed,
                    studStudijVUPPU.studVU.stud.prezStud,
                    studStudijVUPPU.studVU.stud.imeStud
                });
    }


    public void setDefaultFormFields() {
        // ***************************************************************** RED 1

        @SuppressWarnings("unchecked")
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this);
        addFormField(sifVUFF, studStudijVUPPU.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");

        @SuppressWarnings("unchecked")
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this);
        addFormField(orgJedNazOrgJedFF, studStudijVUPPU.studVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");





        // ***************************************************************** RED 2

        simpleLayoutAddNewline();  // Novi red

        @SuppressWarnings("unchecked")
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, studStudijVUPPU.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");

        @SuppressWarnings("unchecked")
        FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 10, this);
        addFormField(studImeStudFF, studStudijVUPPU.studVU.stud.imeStud);
        studImeStudFF.setDefaultToolTip("Ime");

        @SuppressWarnings("unchecked")
        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 14, this);
        addFormField(studPrezStudFF, studStudijVUPPU.studVU.stud.prezStud);
        studPrezStudFF.setDefaultToolTip("Prezime");





        // ***************************************************************** RED 3

        simpleLayoutAddNewline();  // Novi red

        // The combo binds to the row's own sifRazStudij, while its list comes from razStudij. The
        // catalog code and name columns are sifRazStudij and nazRazStudij, and nazRazStudij is the
        // only fetch field. The single "ASC" lines up with that one fetch field, so adding a fetch
        // field needs another order string. The initial list is null.
        @SuppressWarnings("unchecked")
        // SifRazStudijFF
                        ComboBoxFormField sifRazStudijFF =
                        CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifRazStudij",
                            "Razina studija", // label
                            "",   // tooltip
                            8,    // length
                            studStudijVUPPU.razStudij.sifRazStudij, // šifra catalog data combo boxa
                            studStudijVUPPU.razStudij.nazRazStudij, // Naziv catalog data combo boxa
                            false,
                            true,
                            new WrapperField[]{
                    studStudijVUPPU.razStudij.nazRazStudij
                },// Fetch fields
                            new String[]{"ASC"},     // Order by strings
                            null,       // Initial list
                            this);
        addFormField(sifRazStudijFF, studStudijVUPPU.sifRazStudij);




        @SuppressWarnings("unchecked")
        FormField rbrStudijPPUFF = new TextFormField("F.rbrStudijPPU", "Redni broj studija", "", 2, this);
        addFormField(rbrStudijPPUFF, studStudijVUPPU.rbrStudijPPU);



        @SuppressWarnings("unchecked")
        FormField datUpisStudijPPUFF = new TextFormField("F.datUpisStudijPPU", "Datum upisa studija na studij", "", 7, this);
        addFormField(datUpisStudijPPUFF, studStudijVUPPU.datUpisStudijPPU);




        @SuppressWarnings("unchecked")
        FormField akGodinaUpisStudijPPUFF = new TextFormField("F.akGodinaUpisStudijPPU", "Akademska godina upisa studenta na studij", "", 7, this);
        addFormField(akGodinaUpisStudijPPUFF, studStudijVUPPU.akGodinaUpisStudijPPU);




        @SuppressWarnings("unchecked")
        FormField brSubvSemPrijeFF = new TextFormField("F.brSubvSemPrije", "Ranije subvencioniran semestara temeljem PU", "", 7, this);
        addFormField(brSubvSemPrijeFF, studStudijVUPPU.brSubvSemPrije);






    }








    @Override
    protected void beforeQuery() {
        // These keys must match the names set in setDefaultFormFields, or getFormField cannot find
        // the fields. The values from Globals.temUstanova replace whatever the two fields held.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
    }



}
