/*
 * Lists student category records for study programs in a grid, with institution, student and study
 * names next to their codes. The attach pattern and the fetch fields bring in the student, the
 * institution and the study rows, so the joined name columns are filled. Unlike the single-record
 * form for the same wrapper, it shows only one academic-year column and adds no prefill or input
 * hooks.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.KategorijaStudSmjerWrapper;

/**
 * Klasa čini standardni prikaz podataka o studentima po kategorijama.
 *
 */

public class KategorijaStudSmjerListaForm extends GridForm {

    /**
     * Set in setDefaultWrapper before setDefaultFormFields binds columns to it.
     */
    protected KategorijaStudSmjerWrapper kategorijaStudSmjer;

    /**
     * Konstruktor klase - forma <code>KategorijaStudSmjerListaForm</code>.
     *
     * @param parentFF  <code>FormFrame</code> za koji se veže forma.
     */
    public KategorijaStudSmjerListaForm(FormFrame parentFF) {
        super(parentFF);

        // The wrapper has to exist before the form fields are bound to its members.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Same three paths as the edit form: institution and student under studVU, plus the study
        // program.
        rwec.setAttachPattern("/kategorijaStudSmjer/studVU/orgJed|" +
                "/kategorijaStudSmjer/studVU/stud|/kategorijaStudSmjer/smjer");
        setWrapper(kategorijaStudSmjer = new KategorijaStudSmjerWrapper(rwec));
        kategorijaStudSmjer.setDefaultOrderBy();
        // Fetches the main row together with the attached student, institution and study rows that
        // the name columns below read from.
        setFetchFields(new Object[]{
                kategorijaStudSmjer, kategorijaStudSmjer.studVU.stud,
                kategorijaStudSmjer.studVU.orgJed, kategorijaStudSmjer.smjer
        });

    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
        addFormField(sifVUFF, kategorijaStudSmjer.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "",  35, this);
        addFormField(nazVUFF, kategorijaStudSmjer.studVU.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");
        // Gives report output a shorter name for the institution-name column.
        nazVUFF.setUserDefinedReportLongName("Naziv VU");

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, kategorijaStudSmjer.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");

        FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 15, this);
        addFormField(imeStudFF, kategorijaStudSmjer.studVU.stud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");
        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 16, this);
        addFormField(prezStudFF, kategorijaStudSmjer.studVU.stud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra studija", "", 4, this);
        addFormField(sifSmjerFF, kategorijaStudSmjer.sifSmjer);
        sifSmjerFF.setDefaultToolTip("Šifra");

        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv studija", "", 35, this);
        addFormField(nazSmjerFF, kategorijaStudSmjer.smjer.nazSmjer);
        nazSmjerFF.setDefaultToolTip("Naziv");
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, kategorijaStudSmjer.akGodina);
        // Codes map by position: "T" shows the 3% text, "D" the 10% text, and "D" is the default.
        String[] values1 = {"T", "D"};
        String[] displayValues1 = {"3% najuspješnijih studenata na studijskom programu", "10% najuspješnijih studenata na studijskom programu"};
        FormField oznVrListaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznVrKategorija", "Kategorija", "", 20, values1, displayValues1, "D", false, this);
        addFormField(oznVrListaFF, kategorijaStudSmjer.oznVrKategorija);
    }

}
