/*
 * Grid listing of reservation headers with the same sixteen fields, labels and wrapper bindings as
 * the single-record header form, in the same order. It adds no row breaks, since each field
 * becomes a grid column. Only the main wrapper is given as a fetch field, and every column is
 * bound to one of its own fields. The constructor sets the wrapper before the columns, because
 * column setup reads its fields, and then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezervacijaGlavaWrapper;

public class RezervacijaGlavaListaForm extends GridForm {
    /**
     * Assigned in setDefaultWrapper before any column is bound, and each column below reads one of
     * its fields.
     */
    protected RezervacijaGlavaWrapper rezervacijaGlava;

    public RezervacijaGlavaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        setWrapper(rezervacijaGlava = new RezervacijaGlavaWrapper());
        rezervacijaGlava.setDefaultOrderBy();
        // Unlike the other list forms, the fetch list has a single entry, since no column here
        // reads a nested wrapper.
        setFetchFields(new Object[] { rezervacijaGlava });
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
        addFormField(sifRezervacijaFF, rezervacijaGlava.sifRezervacija);

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, rezervacijaGlava.sifVU);

        FormField oznVrRezervacijaFF = new TextFormField("F.oznVrRezervacija", "Vrsta rezervacije", "", 2, this);
        addFormField(oznVrRezervacijaFF, rezervacijaGlava.oznVrRezervacija);

        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Šifra dvorane", "", 4, this);
        addFormField(sifDvoranaFF, rezervacijaGlava.sifDvorana);

        // As in the single-record header form, the start-time and duration columns carry the same
        // non-empty third argument, while all other columns pass an empty string.
        FormField vrijemeOdFF = new TextFormField("F.vrijemeOd", "Vrijeme od", "osnovne jedinice", 2, this);
        addFormField(vrijemeOdFF, rezervacijaGlava.vrijemeOd);

        FormField trajanjeFF = new TextFormField("F.trajanje", "Trajanje rezervacije", "osnovne jedinice", 2, this);
        addFormField(trajanjeFF, rezervacijaGlava.trajanje);

        FormField oznVlasnikFF = new TextFormField("F.oznVlasnik", "Vlasnik", "", 5, this);
        addFormField(oznVlasnikFF, rezervacijaGlava.oznVlasnik);

        FormField samoZaVlasnikaFF = new TextFormField("F.samoZaVlasnika", "Rezervacija samo za vlasnika", "", 2, this);
        addFormField(samoZaVlasnikaFF, rezervacijaGlava.samoZaVlasnika);

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, rezervacijaGlava.sifPred);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, rezervacijaGlava.rbrIzvedba);

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
        addFormField(rbrKompIzvPredFF, rezervacijaGlava.rbrKompIzvPred);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, rezervacijaGlava.akGodina);

        // The element ordinal column is bound to a plain field of the header wrapper, not to a
        // nested element wrapper as in the ordinal list form.
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj elementa ustroja nastave", "", 1, this);
        addFormField(rbrElUstNastFF, rezervacijaGlava.rbrElUstNast);

        FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
        addFormField(oznVrNastFF, rezervacijaGlava.oznVrNast);

        FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 10, this);
        addFormField(oznGrupaFF, rezervacijaGlava.oznGrupa);

        // The note is the last column.
        FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 30, this);
        addFormField(napomenaFF, rezervacijaGlava.napomena);
    }

}
