/*
 * Shows IPISVU delta rows as a grid, with one column per bound field. Besides the delta columns,
 * it adds the name of the row's institution and of that institution's parent institution. The
 * constructor keeps the usual order: create the wrapper and its fetch list, bind the fields, then
 * call addToForm. Two columns are combo boxes that store a short code and display a word for it.
 * No layout newline calls are made here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.DeltaIPISVUWrapper;

public class DeltaIPISVUListaForm extends GridForm {

    /**
     * This is shared by setDefaultWrapper and every binding below, so it has to exist before the
     * fields are bound.
     */
    protected DeltaIPISVUWrapper deltaIPISVU;

    public DeltaIPISVUListaForm(FormFrame parentFrame) {
        super(parentFrame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(deltaIPISVU = new DeltaIPISVUWrapper());
        deltaIPISVU.setDefaultOrderBy();
        // The fetch list names the delta wrapper together with its orgJed and orgJed.genOrgJed
        // sub-wrappers. The two institution name columns bound below read from those sub-wrappers,
        // so keep this list in step with those bindings.
        setFetchFields(new Object[]{deltaIPISVU, deltaIPISVU.orgJed, deltaIPISVU.orgJed.genOrgJed});
    }

    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        this.addFormField(sifVUFF, deltaIPISVU.sifVU);

        FormField nazVUFF = new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 15, this);
        // This binds to the name column of orgJed rather than to a column of the delta row itself.
        this.addFormField(nazVUFF, deltaIPISVU.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Nadređena ustanova", "", 10, this);
        // This goes two levels down and shows the name of the parent record of the row's
        // institution.
        this.addFormField(orgJedNazGenOrgJedFF, deltaIPISVU.orgJed.genOrgJed.nazOrgJed);

        FormField sifDeltaFF = new TextFormField("F.sifDelta", "Serijski broj zapisa", "", 8, this);
        this.addFormField(sifDeltaFF, deltaIPISVU.sifDelta);

        FormField vrijemeDeltaFF = new TextFormField("F.vrijemeDelta", "Trenutak nastanka (dodati 1 sat)", " ", 12, this);
        this.addFormField(vrijemeDeltaFF, deltaIPISVU.vrijemeDelta);

        // values2 and displayValues2 are parallel arrays: the code at an index is shown as the
        // word at the same index. K appears as Kupac and S as Školarina. Both arrays must keep the
        // same length and order.
        String[] values2 = {"K", "U", "S"};
        String[] displayValues2 = {"Kupac", "Upisnina", "Školarina"};
        FormField vrstaPromFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrstaProm", "Vrsta promjene", "", 4, values2, displayValues2, "i", false, this);
        this.addFormField(vrstaPromFF, deltaIPISVU.vrstaProm);

        // The operation code uses the same pairing: a stored i shows as Unos, u as Izmjena and d
        // as Brisanje. The value i is also the one passed as the default.
        String[] values1 = {"i", "u", "d"};
        String[] displayValues1 = {"Unos", "Izmjena", "Brisanje"};
        FormField operTypeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.operType", "Operacija", "", 4, values1, displayValues1, "i", false, this);
        this.addFormField(operTypeFF, deltaIPISVU.operType);

        // From here on, the ids and bound columns match the single-record delta form. A given
        // field id therefore refers to the same column in both forms.
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        this.addFormField(JMBAGFF, deltaIPISVU.JMBAG);

        FormField noviJMBAGFF = new TextFormField("F.noviJMBAG", "Novi JMBAG", "", 7, this);
        this.addFormField(noviJMBAGFF, deltaIPISVU.noviJMBAG);

        FormField JMBGFF = new TextFormField("F.JMBG", "JMBG studenta", "", 10, this);
        this.addFormField(JMBGFF, deltaIPISVU.JMBG);

        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 30, this);
        this.addFormField(prezStudFF, deltaIPISVU.prezStud);

        FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 30, this);
        this.addFormField(imeStudFF, deltaIPISVU.imeStud);

        FormField pozivNaBrojFF = new TextFormField("F.pozivNaBroj", "Poziv na broj", "", 30, this);
        this.addFormField(pozivNaBrojFF, deltaIPISVU.pozivNaBroj);

        FormField sifTranFF = new TextFormField("F.sifTran", "Šifra transakcije", "", 4, this);
        this.addFormField(sifTranFF, deltaIPISVU.sifTran);

        FormField iznosFF = new TextFormField("F.iznos", "Iznos", "", 9, this);
        this.addFormField(iznosFF, deltaIPISVU.iznos);

        FormField datumDospijeceFF = new TextFormField("F.datumDospijece", "Datum dospijeća", "", 7, this);
        this.addFormField(datumDospijeceFF, deltaIPISVU.datumDospijece);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        this.addFormField(akGodinaFF, deltaIPISVU.akGodina);

        FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
        this.addFormField(nastGodinaFF, deltaIPISVU.nastGodina);

        FormField opisTemeljFinFF = new TextFormField("F.opisTemeljFin", "Temelj financiranja studija", "", 2, this);
        this.addFormField(opisTemeljFinFF, deltaIPISVU.opisTemeljFin);

        FormField centarVUNazCentarVUFF = new TextFormField("F.centarVUNazCentarVU", "Centar visokog učilišta", "", 22, this);
        this.addFormField(centarVUNazCentarVUFF, deltaIPISVU.nazCentarVU);

        FormField opisIndUpisFF = new TextFormField("F.indUpisOpisIndUpis", "Indikator upisa", "", 30, this);
        this.addFormField(opisIndUpisFF, deltaIPISVU.opisIndUpis);

        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Element strukture studija", "", 40, this);
        this.addFormField(nazSmjerFF, deltaIPISVU.nazSmjer);

        FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Razina studija", "", 20, this);
        this.addFormField(nazRazStudijFF, deltaIPISVU.nazRazStudij);

        FormField nacinIzvedbeFF = new TextFormField("F.nacinIzvedbe", "Način izvedbe", "", 20, this);
        this.addFormField(nacinIzvedbeFF, deltaIPISVU.nacinIzvedbe);

        FormField opisFF = new TextFormField("F.opis", "Opis transakcije", "", 30, this);
        this.addFormField(opisFF, deltaIPISVU.opis);

    }
}
