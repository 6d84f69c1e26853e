/*
 * Builds a grid form listing StudZaIspitPovWrapper records, joined through the exam to its term,
 * subject, student and organisational unit. The constructor fixes the call order. First the
 * wrapper is created and given its sort order and fetch list. Then each column is bound to one of
 * the wrapper's nested fields, and finally addToForm runs. The studZaIspitPov field is the shared
 * state, because every binding in setDefaultFormFields reaches its column through it.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.StudZaIspitPovWrapper;

public class StudZaIspitPovListaForm extends GridForm {

    /**
     * Holds the same wrapper that is passed to setWrapper, so later code can name its nested
     * fields directly; it stays null until setDefaultWrapper runs.
     */
    protected StudZaIspitPovWrapper studZaIspitPov;

    public StudZaIspitPovListaForm(FormFrame frame) {
        super(frame);
        // Must run before setDefaultFormFields, which dereferences studZaIspitPov and would throw
        // a NullPointerException if the wrapper had not yet been assigned.
        setDefaultWrapper();
        setDefaultFormFields();
        // Called last, after every column has been registered through addFormField.
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(studZaIspitPov = new StudZaIspitPovWrapper());
        // Rows sort by subject name, then subject short name, then student surname and first name,
        // so one subject's entries stay together and are alphabetical by student within it.
        studZaIspitPov.setOrderBy(new WrapperField[]{
                studZaIspitPov.ispit.rok.pred.nazPred, studZaIspitPov.ispit.rok.pred.kratPred,
                studZaIspitPov.ispit.studVU.stud.prezStud,studZaIspitPov.ispit.studVU.stud.imeStud});
        // The fetch list names the wrapper, its exam, and the columns reached through the exam's
        // student and term; fields bound below directly on the wrapper or the exam are not listed
        // separately.
        setFetchFields(new Object[]{studZaIspitPov,
                studZaIspitPov.ispit, studZaIspitPov.ispit.studVU.mbrStudStari,
                studZaIspitPov.ispit.studVU.stud.imeStud,
                studZaIspitPov.ispit.studVU.stud.prezStud,
                studZaIspitPov.ispit.studVU.orgJed.nazOrgJed, 
                studZaIspitPov.ispit.rok.oznPismeni, 
                studZaIspitPov.ispit.rok.oznZakljuc,
                studZaIspitPov.ispit.rok.pred.nazPred, 
                studZaIspitPov.ispit.rok.pred.kratPred});
    }

    /**
     * Registers the columns in display order; calls with the two-argument addFormField use that
     * overload's defaults, while the others pass two explicit flags.
     */
    public void setDefaultFormFields() {
        // field: JMBAG
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG",
                "", 7, this);
        // JMBAG is read from the wrapper itself, whereas the student's local number and names come
        // through ispit.studVU.
        addFormField(JMBAGFF, studZaIspitPov.JMBAG);

        // field: mbrStudStari
        FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.",
                "", 10, this);
        addFormField(mbrStudStariFF, studZaIspitPov.ispit.studVU.mbrStudStari, false, false);

        // field: imeStud
        FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta",
                "", 12, this);
        addFormField(imeStudFF, studZaIspitPov.ispit.studVU.stud.imeStud);

        // field: prezStud
        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta",
                "", 17, this);
        addFormField(prezStudFF, studZaIspitPov.ispit.studVU.stud.prezStud);

        // field: sifPred
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet",
                "", 4, this);
        addFormField(sifPredFF, studZaIspitPov.ispit.sifPred);

        // field: nazPred
        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta",
                "", 15, this);
        addFormField(nazPredFF, studZaIspitPov.ispit.rok.pred.nazPred);

        // field: kratPred
        FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta",
                "", 9, this);
        addFormField(kratPredFF, studZaIspitPov.ispit.rok.pred.kratPred, false, false);

        // field datumRok
        FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka",
                "", 7, this);
        addFormField(datumRokFF, studZaIspitPov.ispit.datumRok, false, false);
        
        // field oznVrstaRok
        FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
        addFormField(oznVrstaRokFF, studZaIspitPov.ispit.oznVrstaRok, false, false);

        // The stored codes N and D map by position to the labels Ne and Da, so both arrays must
        // keep the same length and order; N is the default selection.
        String values[] = {"N", "D"};
        String displayValues[] = {"Ne", "Da"};
        FormField rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc",
                "Rok zaključan", "", 2,
                values, displayValues, "N", false, this);
        addFormField(rokOznZakljucFF, studZaIspitPov.ispit.rok.oznZakljuc, false, false);
        
        // field: sifVU
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",
                "", 4, this);
        addFormField(sifVUFF, studZaIspitPov.ispit.sifVU, false, false);

        // field: nazVU
        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta",
                "", 14, this);
        // The label speaks of the institution, but the bound value is the organisational unit name
        // reached through the student's studVU record.
        addFormField(nazVUFF, studZaIspitPov.ispit.studVU.orgJed.nazOrgJed, false, false);

        // field rbrIzlaz
        FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit",
                "", 2, this);
        addFormField(rbrIzlazFF, studZaIspitPov.ispit.rbrIzlaz, true, false);

        // field daRasp
        FormField daRaspFF = new TextFormField("F.daRasp", "Raspoređen",
                "", 7, this);
        addFormField(daRaspFF, studZaIspitPov.daRasp, false, true);

        // field oznDjelPismeni
        FormField oznDjelPismeniFF = new TextFormField("F.oznDjelPismeni", "Ozn. djel.-pismeni", "", 5, this);
        addFormField(oznDjelPismeniFF, studZaIspitPov.ispit.oznDjelPismeni);

        // field: prezImeOsobaPismeni
        FormField imeDjelPismeniFF = new TextFormField("F.prezImeOsobaPismeni", "Djelatnik-pismeni",
                "", 10, this);
        addFormField(imeDjelPismeniFF, studZaIspitPov.prezImeOsobaPismeni);

        // field kratOcjenaZaVU
        FormField kratOcjenaZaVUFF = new TextFormField("F.kratOcjenaZaVU", "Ocjena-pismeni",
                "", 3, this);
        addFormField(kratOcjenaZaVUFF, studZaIspitPov.kratOcjenaZaVU);

        // field oznReklam
        String oznReklamValues[] = {"D"};
        String oznReklamDisplayValues[] = {"Da"};
        // Offers only the code D, shown as Da, with an empty default, and passes true where the
        // lock-status combo passes false.
        FormField oznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznReklam",
                "Reklam. uvažena", "", 2,
                oznReklamValues, oznReklamDisplayValues, "", true, this);
        addFormField(oznReklamFF, studZaIspitPov.ispit.oznReklam);
    }
}
