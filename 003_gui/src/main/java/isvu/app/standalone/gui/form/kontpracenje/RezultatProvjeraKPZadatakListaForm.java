/*
 * Defines a grid list form that shows per-task result rows, together with columns from the related
 * zadatakProvjeraKP and osoba rows. The constructor first builds and registers the wrapper, then
 * binds text fields to its columns, then calls addToForm. That order is needed because the field
 * setup reads columns from the wrapper held in the shared field.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.kontpracenje.RezultatProvjeraKPZadatakWrapper;

/**
 * "Lista rezultata provjera po zadacima."
 */
public class RezultatProvjeraKPZadatakListaForm extends GridForm {

    /**
     * Shared by both setup methods. It stays null until setDefaultWrapper runs, so
     * setDefaultFormFields must not be called before it.
     */
    protected RezultatProvjeraKPZadatakWrapper rezultatProvjeraKPZadatak;

    public RezultatProvjeraKPZadatakListaForm(FormFrame frame, String title) {
        super(frame, title);
        // Must come before setDefaultFormFields, which dereferences rezultatProvjeraKPZadatak and
        // its nested wrappers; reversing the two calls would throw a NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        // Runs last, once every field has been added through addFormField.
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

        // The pipe-separated paths name the root row and its two related rows. Removing a path
        // would break the columns that setDefaultFormFields reads through zadatakProvjeraKP or
        // osoba.
        rwec.setAttachPattern("/rezultatProvjeraKPZadatak|/rezultatProvjeraKPZadatak/zadatakProvjeraKP|/rezultatProvjeraKPZadatak/osoba");

    // The assignment inside the call both stores the wrapper in the field and registers it with
    // the form.
    setWrapper(rezultatProvjeraKPZadatak = new RezultatProvjeraKPZadatakWrapper(rwec));
    rezultatProvjeraKPZadatak.setDefaultOrderBy();
        // Fetch fields mirror the three paths of the attach pattern: the root wrapper plus its
        // zadatakProvjeraKP and osoba sub-wrappers.
        setFetchFields(new Object[]{rezultatProvjeraKPZadatak, rezultatProvjeraKPZadatak.zadatakProvjeraKP, rezultatProvjeraKPZadatak.osoba});

    }

    public void setDefaultFormFields() {
        // Each field pairs an id built as "F." plus the column name with a label, then is bound to
        // the matching wrapper column in the next call.
        FormField sifPredFF = new TextFormField("F.sifPred","Predmet","",4, this);
        addFormField(sifPredFF, rezultatProvjeraKPZadatak.sifPred);
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba","Izvedba","",2, this);
        addFormField(rbrIzvedbaFF, rezultatProvjeraKPZadatak.rbrIzvedba);
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast","Semestar","",1, this);
        addFormField(rbrElUstNastFF, rezultatProvjeraKPZadatak.rbrElUstNast);
        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4, this);
        addFormField(akGodinaFF, rezultatProvjeraKPZadatak.akGodina);
        FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera","Vrsta provjere","",2, this);
        addFormField(sifVrProvjeraFF, rezultatProvjeraKPZadatak.sifVrProvjera);
        FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera","Rbr. vrste provjere","",2, this);
        addFormField(rbrVrProvjeraFF, rezultatProvjeraKPZadatak.rbrVrProvjera);
        FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera","Rbr. održavanje provjere","",2, this);
        addFormField(rbrOdrzProvjeraFF, rezultatProvjeraKPZadatak.rbrOdrzProvjera);
        FormField rbrZadatakFF = new TextFormField("F.rbrZadatak","Rbr. zadatka","",3, this);
        addFormField(rbrZadatakFF, rezultatProvjeraKPZadatak.rbrZadatak);
        FormField zadatakProvjeraKPOznZadatakFF = new TextFormField("F.zadatakProvjeraKPOznZadatak","Oznaka zadatka","",7, this);
        // From here, fields read columns of the related task row reached through the
        // /zadatakProvjeraKP path.
        addFormField(zadatakProvjeraKPOznZadatakFF, rezultatProvjeraKPZadatak.zadatakProvjeraKP.oznZadatak);
        FormField zadatakProvjeraKPMaxBrBodZadatakFF = new TextFormField("F.zadatakProvjeraKPMaxBrBodZadatak","Maksimalni broj bodova zadatka","",7, this);
        addFormField(zadatakProvjeraKPMaxBrBodZadatakFF, rezultatProvjeraKPZadatak.zadatakProvjeraKP.maxBrBodZadatak);
        FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",7, this);
        addFormField(JMBAGFF, rezultatProvjeraKPZadatak.JMBAG);
        FormField brojBodZadatakFF = new TextFormField("F.brojBodZadatak","Osvojeni broj bodova","",7, this);
        addFormField(brojBodZadatakFF, rezultatProvjeraKPZadatak.brojBodZadatak);
        FormField oznOsobaFF = new TextFormField("F.oznOsoba","Oznaka osobe","",5, this);
        addFormField(oznOsobaFF, rezultatProvjeraKPZadatak.oznOsoba);
        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba","Ime osobe","",30, this);
        // Name columns come from the related row attached by the /osoba path.
        addFormField(osobaImeOsobaFF, rezultatProvjeraKPZadatak.osoba.imeOsoba);
        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba","Prezime osobe","",30, this);
        addFormField(osobaPrezOsobaFF, rezultatProvjeraKPZadatak.osoba.prezOsoba);
    }
}
