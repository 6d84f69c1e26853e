/*
 * Lists teacher survey rows from AnketaNastavnikWrapper in a grid, joined to osoba, kalendarAnketa
 * and osobaUst/orgJed, in the wrapper's default order. Both constructors end up building the
 * wrapper, then the fields, then calling addToForm. The fetch list covers the record itself, the
 * org-unit name reached through osobaUst, and osoba. Insert, change and delete are refused in
 * master-detail mode, and root and lookup permissions come from the superclass.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.anketa.AnketaNastavnikWrapper;

public class AnketaNastavnikListaForm extends GridForm {

    protected AnketaNastavnikWrapper anketaNastavnik;


    public AnketaNastavnikListaForm(FormFrame frame) {
        // A null title is passed through to the two-argument constructor, so the superclass
        // decides what title to show.
        this(frame, null);
    }

    public AnketaNastavnikListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {

        //init universe
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The osobaUst/orgJed path supplies the narrowest unit's name, and the fetch list below
        // names it directly.
        rwec.setAttachPattern(
                "/anketaNastavnik/osoba|/anketaNastavnik/kalendarAnketa|" +
                        "/anketaNastavnik/osobaUst/orgJed");
        setWrapper(anketaNastavnik = new AnketaNastavnikWrapper(rwec));
        anketaNastavnik.setDefaultOrderBy();

        //set columns
        setFetchFields(new Object[]{anketaNastavnik, anketaNastavnik.osobaUst.orgJed.nazOrgJed,
                anketaNastavnik.osoba});
    }

    public void setDefaultFormFields() {
        FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
        addFormField(sifAnketaFF, anketaNastavnik.sifAnketa);
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField(sifOrgJedFF, anketaNastavnik.sifOrgJed);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, anketaNastavnik.akGodina);
        // The narrowest-unit code is read from the survey record, but its name is read through
        // osobaUst.orgJed, so the two values come from different joins.
        FormField sifNajuzaOrgJedFF = new TextFormField("F.sifNajuzaOrgJed", "Najuža org. jed.", "", 3, this);
        addFormField(sifNajuzaOrgJedFF, anketaNastavnik.sifNajuzaOrgJed);
        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv najuže org. jed.", "", 20, this);
        addFormField(nazOrgJedFF, anketaNastavnik.osobaUst.orgJed.nazOrgJed);
        FormField oznElustNastFF = new TextFormField("F.oznElustNast", "Oznaka", "", 2, this);
        addFormField(oznElustNastFF, anketaNastavnik.oznElustNast, false);
        // Here the semester is a plain one-character text field, while the single-record forms use
        // a Zimski/Ljetni combo.
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, anketaNastavnik.rbrElUstNast);
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
        addFormField(oznOsobaFF, anketaNastavnik.oznOsoba);
        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 15, this);
        addFormField(imeOsobaFF, anketaNastavnik.osoba.imeOsoba);
        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 21, this);
        addFormField(prezOsobaFF, anketaNastavnik.osoba.prezOsoba);

    }

    /**
     * Only master-detail mode refuses these three actions; this class leaves root and lookup
     * checks to the superclass.
     */
    protected boolean isActionPermittedMD(String action) {

        if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)")
                || action.equals("Izmijeni (F9)"))
            return false;
        else
            return super.isActionPermittedMD(action);
    }
}
