/*
 * Single-record form for a reservation header, with sixteen fields each bound directly to a field
 * of RezervacijaGlavaWrapper. They cover the reservation, institution, type, hall, start time,
 * duration, owner and owner-only flag, then the course, its delivery and component, academic year,
 * element ordinal, teaching type, group and a note. Each field is followed by
 * simpleLayoutAddNewline, so the form shows one field per row in the order the fields are added.
 * No nested wrapper or expand constraint is used, so every value shown comes from the header row
 * itself.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezervacijaGlavaWrapper;

public class RezervacijaGlavaForm extends FreeForm {
    /**
     * Created in setDefaultWrapper and read by setDefaultFormFields. It stays null until the
     * constructor's first setup call.
     */
    protected RezervacijaGlavaWrapper rezervacijaGlava;

    public RezervacijaGlavaForm(FormFrame frame) {
        super(frame);
        // setDefaultWrapper has to run before setDefaultFormFields, which reads every field of
        // rezervacijaGlava. Calling them the other way round would dereference a null wrapper.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        // The assignment inside the call both stores the wrapper in the field and registers it
        // with the form.
        setWrapper(rezervacijaGlava = new RezervacijaGlavaWrapper());
        rezervacijaGlava.setDefaultOrderBy();
    }

    @Override
    public void setDefaultFormFields() {
        FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija", "Rezervacija", "", 4, this);
        addFormField(sifRezervacijaFF, rezervacijaGlava.sifRezervacija);

        simpleLayoutAddNewline();

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, rezervacijaGlava.sifVU);

        simpleLayoutAddNewline();

        FormField oznVrRezervacijaFF = new TextFormField("F.oznVrRezervacija", "Vrsta rezervacije", "", 2, this);
        addFormField(oznVrRezervacijaFF, rezervacijaGlava.oznVrRezervacija);

        simpleLayoutAddNewline();

        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Šifra dvorane", "", 4, this);
        addFormField(sifDvoranaFF, rezervacijaGlava.sifDvorana);

        simpleLayoutAddNewline();

        // vrijemeOd and trajanje are the only fields here that pass a non-empty third argument,
        // and it is the same text for both.
        FormField vrijemeOdFF = new TextFormField("F.vrijemeOd", "Vrijeme od", "osnovne jedinice", 2, this);
        addFormField(vrijemeOdFF, rezervacijaGlava.vrijemeOd);

        simpleLayoutAddNewline();

        FormField trajanjeFF = new TextFormField("F.trajanje", "Trajanje rezervacije", "osnovne jedinice", 2, this);
        addFormField(trajanjeFF, rezervacijaGlava.trajanje);

        simpleLayoutAddNewline();

        FormField oznVlasnikFF = new TextFormField("F.oznVlasnik", "Vlasnik", "", 5, this);
        addFormField(oznVlasnikFF, rezervacijaGlava.oznVlasnik);

        simpleLayoutAddNewline();

        FormField samoZaVlasnikaFF = new TextFormField("F.samoZaVlasnika", "Rezervacija samo za vlasnika", "", 2, this);
        addFormField(samoZaVlasnikaFF, rezervacijaGlava.samoZaVlasnika);

        simpleLayoutAddNewline();

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, rezervacijaGlava.sifPred);

        simpleLayoutAddNewline();

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, rezervacijaGlava.rbrIzvedba);

        simpleLayoutAddNewline();

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
        addFormField(rbrKompIzvPredFF, rezervacijaGlava.rbrKompIzvPred);

        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, rezervacijaGlava.akGodina);

        simpleLayoutAddNewline();

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj elementa ustroja nastave", "", 1, this);
        addFormField(rbrElUstNastFF, rezervacijaGlava.rbrElUstNast);

        simpleLayoutAddNewline();

        FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
        addFormField(oznVrNastFF, rezervacijaGlava.oznVrNast);

        simpleLayoutAddNewline();

        FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 10, this);
        addFormField(oznGrupaFF, rezervacijaGlava.oznGrupa);

        simpleLayoutAddNewline();

        FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "", 30, this);
        addFormField(napomenaFF, rezervacijaGlava.napomena);

        // The trailing newline closes the row of the note field, which is the last one on the
        // form.
        simpleLayoutAddNewline();
    }

}
