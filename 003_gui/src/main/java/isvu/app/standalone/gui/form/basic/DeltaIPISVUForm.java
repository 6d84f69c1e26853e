/*
 * Builds a single-record form for one IPISVU delta row. The constructor creates a
 * DeltaIPISVUWrapper, binds one text field to each of its columns, and then hands the finished
 * field set to the form. The deltaIPISVU wrapper is the only state the methods share, and every
 * binding reads from it. Fields are added top to bottom. Nearly every one is followed by a
 * newline, so the form reads as a vertical list of label and value pairs.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.DeltaIPISVUWrapper;

/**
 * Forma delta podataka IPISVU.
 */
public class DeltaIPISVUForm extends FreeForm {

    /**
     * This holds the wrapper created in setDefaultWrapper. Each addFormField call below passes one
     * of its column fields, so it must be set before setDefaultFormFields runs.
     */
    protected DeltaIPISVUWrapper deltaIPISVU;

    /**
     * Keep these three calls in this order. The bindings dereference deltaIPISVU, which is null
     * until setDefaultWrapper has run. addToForm comes last so that it sees every field added by
     * setDefaultFormFields.
     */
    public DeltaIPISVUForm(FormFrame parentFrame) {
        super(parentFrame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment inside the call keeps a typed reference to the same wrapper object that
        // the base form receives. Field bindings and the form's own handling therefore work on one
        // instance.
        setWrapper(deltaIPISVU = new DeltaIPISVUWrapper());

        // This applies the wrapper's own default sort instead of naming sort columns here.
        deltaIPISVU.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {

        // Each field gets an id made of "F." plus the column name, a label, an empty third
        // argument, and a number that varies per column (8 here, 0 for the time stamp). The id is
        // the key that getFormField looks a field up by.
        FormField sifDeltaFF = new TextFormField("F.sifDelta", "Serijski broj zapisa", "", 8, this);
        this.addFormField(sifDeltaFF, deltaIPISVU.sifDelta);
        // The newline after each field ends its row, which gives one field per line.
        simpleLayoutAddNewline();

        FormField tStampFF = new TextFormField("F.tStamp", "Trenutak nastanka podatka", "", 0, this);
        this.addFormField(tStampFF, deltaIPISVU.tStamp);
        simpleLayoutAddNewline();

        FormField operTypeFF = new TextFormField("F.operType", "Tip operacije", "", 2, this);
        this.addFormField(operTypeFF, deltaIPISVU.operType);
        simpleLayoutAddNewline();

        FormField vrstaPromFF = new TextFormField("F.vrstaProm", "Vrsta promjene", "", 2, this);
        this.addFormField(vrstaPromFF, deltaIPISVU.vrstaProm);
        simpleLayoutAddNewline();

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        this.addFormField(sifVUFF, deltaIPISVU.sifVU);
        simpleLayoutAddNewline();

        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        this.addFormField(JMBAGFF, deltaIPISVU.JMBAG);
        simpleLayoutAddNewline();

        FormField noviJMBAGFF = new TextFormField("F.noviJMBAG", "Novi JMBAG", "", 7, this);
        this.addFormField(noviJMBAGFF, deltaIPISVU.noviJMBAG);
        simpleLayoutAddNewline();

        FormField JMBGFF = new TextFormField("F.JMBG", "JMBG studenta", "", 10, this);
        this.addFormField(JMBGFF, deltaIPISVU.JMBG);
        simpleLayoutAddNewline();

        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 30, this);
        this.addFormField(prezStudFF, deltaIPISVU.prezStud);
        simpleLayoutAddNewline();

        FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 30, this);
        this.addFormField(imeStudFF, deltaIPISVU.imeStud);
        simpleLayoutAddNewline();

        FormField pozivNaBrojFF = new TextFormField("F.pozivNaBroj", "Poziv na broj", "", 30, this);
        this.addFormField(pozivNaBrojFF, deltaIPISVU.pozivNaBroj);
        simpleLayoutAddNewline();

        FormField sifTranFF = new TextFormField("F.sifTran", "Šifra transakcije", "", 4, this);
        this.addFormField(sifTranFF, deltaIPISVU.sifTran);
        simpleLayoutAddNewline();

        FormField iznosFF = new TextFormField("F.iznos", "Iznos", "", 9, this);
        this.addFormField(iznosFF, deltaIPISVU.iznos);
        simpleLayoutAddNewline();

        FormField datumDospijeceFF = new TextFormField("F.datumDospijece", "Datum dospijeća", "", 7, this);
        this.addFormField(datumDospijeceFF, deltaIPISVU.datumDospijece);
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        this.addFormField(akGodinaFF, deltaIPISVU.akGodina);
        simpleLayoutAddNewline();

        FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
        this.addFormField(nastGodinaFF, deltaIPISVU.nastGodina);
        simpleLayoutAddNewline();

        // There is no newline after this field or after the next one. Temelj financiranja, Centar
        // visokog učilišta and Indikator upisa therefore stay on one row until the newline after
        // the indicator field.
        FormField opisTemeljFinFF = new TextFormField("F.opisTemeljFin", "Temelj financiranja studija", "", 2, this);
        this.addFormField(opisTemeljFinFF, deltaIPISVU.opisTemeljFin);

        // The id uses centarVUNazCentarVU, but the bound column is nazCentarVU. Any lookup by id
        // must use the id, not the column name.
        FormField centarVUNazCentarVUFF = new TextFormField("F.centarVUNazCentarVU", "Centar visokog učilišta", "", 22, this);
        this.addFormField(centarVUNazCentarVUFF, deltaIPISVU.nazCentarVU);

        FormField opisIndUpisFF = new TextFormField("F.indUpisOpisIndUpis", "Indikator upisa", "", 30, this);
        this.addFormField(opisIndUpisFF, deltaIPISVU.opisIndUpis);
        simpleLayoutAddNewline();

        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Element strukture studija", "", 40, this);
        this.addFormField(nazSmjerFF, deltaIPISVU.nazSmjer);
        simpleLayoutAddNewline();

        FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Razina studija", "", 20, this);
        this.addFormField(nazRazStudijFF, deltaIPISVU.nazRazStudij);
        simpleLayoutAddNewline();

        FormField nacinIzvedbeFF = new TextFormField("F.nacinIzvedbe", "Način izvedbe", "", 20, this);
        this.addFormField(nacinIzvedbeFF, deltaIPISVU.nacinIzvedbe);
        simpleLayoutAddNewline();

        FormField opisFF = new TextFormField("F.opis", "Opis transakcije", "", 30, this);
        this.addFormField(opisFF, deltaIPISVU.opis);
        // This final newline closes the last row before the constructor calls addToForm.
        simpleLayoutAddNewline();

    }
}
