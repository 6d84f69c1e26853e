/*
 * Builds a list form on a GridForm over a TerminUsmeniWrapper. It uses the same ids, labels and
 * numbers as TerminUsmeniForm, field for field, but makes no newline calls and sets a four-entry
 * fetch list. The constructor order is the same: wrapper and fetch list first, then field bindings
 * that dereference the protected terminUsmeni field, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TerminUsmeniWrapper;

public class TerminUsmeniListaForm extends GridForm {

    /**
     * Assigned in setDefaultWrapper and read by every addFormField call, so it must be set before
     * setDefaultFormFields runs.
     */
    protected TerminUsmeniWrapper terminUsmeni;

    /**
     * Both setup methods are public and overridable. An override runs from here before the
     * subclass's own field initializers.
     */
    public TerminUsmeniListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment inside the argument stores the new wrapper in the field and registers the
        // same object as the form's wrapper.
        setWrapper(terminUsmeni = new TerminUsmeniWrapper());
        terminUsmeni.setDefaultOrderBy();
        // Index 0 is the root wrapper and indexes 1 to 3 are nested wrappers reached through it.
        // The fields below read ispitGrupa at 1 and dvorana at 2.
        setFetchFields(new Object[] {
            /*0*/    terminUsmeni,
            /*1*/    terminUsmeni.ispitGrupa,
            /*2*/    terminUsmeni.dvorana,
            /*3*/    terminUsmeni.osoba,
        });
    }

    /**
     * The bindings match TerminUsmeniForm in order and in arguments, so a change to one column's
     * id or label there has a counterpart here.
     */
    public void setDefaultFormFields() {
        FormField sifTerminUsmeniFF = new TextFormField("F.sifTerminUsmeni", "Termin usmenog ispita", "", 5, this);
        addFormField(sifTerminUsmeniFF, terminUsmeni.sifTerminUsmeni);

        FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
        addFormField(sifIspitGrupaFF, terminUsmeni.sifIspitGrupa);

        // This field and the next read the nested ispitGrupa wrapper, fetch index 1.
        FormField ispitGrupaVrstaIspitaFF = new TextFormField("F.ispitGrupaVrstaIspita", "Vrsta ispita", "", 2, this);
        addFormField(ispitGrupaVrstaIspitaFF, terminUsmeni.ispitGrupa.vrstaIspita);

        FormField ispitGrupaObjavRaspPismeniFF = new TextFormField("F.ispitGrupaObjavRaspPismeni", "Objavljen raspored pismenog", "", 2, this);
        addFormField(ispitGrupaObjavRaspPismeniFF, terminUsmeni.ispitGrupa.objavRaspPismeni);

        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 4, this);
        addFormField(oznOsobaFF, terminUsmeni.oznOsoba);

        FormField datumIspitFF = new TextFormField("F.datumIspit", "Datum ispita", "", 7, this);
        addFormField(datumIspitFF, terminUsmeni.datumIspit);

        FormField satIspitOdFF = new TextFormField("F.satIspitOd", "Početak ispita", "", 4, this);
        addFormField(satIspitOdFF, terminUsmeni.satIspitOd);

        // sifDvorana is a root column. The nine fields after it read terminUsmeni.dvorana, fetch
        // index 2.
        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 4, this);
        addFormField(sifDvoranaFF, terminUsmeni.sifDvorana);

        FormField dvoranaSifVUFF = new TextFormField("F.dvoranaSifVU", "Visoko učilište", "", 4, this);
        addFormField(dvoranaSifVUFF, terminUsmeni.dvorana.sifVU);

        FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "Oznaka dvorane", "", 25, this);
        addFormField(dvoranaOznDvoranaFF, terminUsmeni.dvorana.oznDvorana);

        FormField dvoranaOznTipDvoranaFF = new TextFormField("F.dvoranaOznTipDvorana", "Tip dvorane", "", 2, this);
        addFormField(dvoranaOznTipDvoranaFF, terminUsmeni.dvorana.oznTipDvorana);

        FormField dvoranaKapacitetPredFF = new TextFormField("F.dvoranaKapacitetPred", "Kapacitet dvorane za predavanja", "", 3, this);
        addFormField(dvoranaKapacitetPredFF, terminUsmeni.dvorana.kapacitetPred);

        FormField dvoranaKapacitetIspitFF = new TextFormField("F.dvoranaKapacitetIspit", "Kapacitet dvorane za ispit", "", 3, this);
        addFormField(dvoranaKapacitetIspitFF, terminUsmeni.dvorana.kapacitetIspit);

        FormField dvoranaOznDrzavaFF = new TextFormField("F.dvoranaOznDrzava", "Država", "", 3, this);
        addFormField(dvoranaOznDrzavaFF, terminUsmeni.dvorana.oznDrzava);

        FormField dvoranaPostOznFF = new TextFormField("F.dvoranaPostOzn", "Mjesto", "", 9, this);
        addFormField(dvoranaPostOznFF, terminUsmeni.dvorana.postOzn);

        FormField dvoranaUlicaBrFF = new TextFormField("F.dvoranaUlicaBr", "Ulica i broj", "", 30, this);
        addFormField(dvoranaUlicaBrFF, terminUsmeni.dvorana.ulicaBr);

        FormField dvoranaKomentarFF = new TextFormField("F.dvoranaKomentar", "Komentar", "", 30, this);
        addFormField(dvoranaKomentarFF, terminUsmeni.dvorana.komentar);

        // The last two bindings are root columns again, and the final one is registered just
        // before the constructor calls addToForm.
        FormField opisMjestoUsmeniFF = new TextFormField("F.opisMjestoUsmeni", "Opis mjesta usmenog", "", 30, this);
        addFormField(opisMjestoUsmeniFF, terminUsmeni.opisMjestoUsmeni);

        FormField objavRaspUsmeniFF = new TextFormField("F.objavRaspUsmeni", "Objevljen raspored za usmeni", "", 2, this);
        addFormField(objavRaspUsmeniFF, terminUsmeni.objavRaspUsmeni);
    }
} // End of TerminUsmeniListaForm class
