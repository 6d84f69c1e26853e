/*
 * Builds a form on a FreeForm over a TerminUsmeniWrapper, binding one text field per column of the
 * wrapper and of its nested ispitGrupa and dvorana wrappers. The constructor registers the wrapper
 * first, then adds the fields, then calls addToForm. That order is required because
 * setDefaultFormFields dereferences the protected terminUsmeni field. Every addFormField call is
 * followed by a simpleLayoutAddNewline call, including the last one. Unlike the list form over the
 * same wrapper, this form sets no fetch fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TerminUsmeniWrapper;

public class TerminUsmeniForm extends FreeForm {

    /**
     * Set by setDefaultWrapper and read by every binding in setDefaultFormFields, including nested
     * columns such as terminUsmeni.dvorana.sifVU.
     */
    protected TerminUsmeniWrapper terminUsmeni;

    /**
     * The setup methods are public, so a subclass override runs from here before that subclass's
     * field initializers. Swapping the first two calls would dereference a null terminUsmeni.
     */
    public TerminUsmeniForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment inside the argument makes the field and the form's wrapper the same
        // object before any field is bound.
        setWrapper(terminUsmeni = new TerminUsmeniWrapper());
        terminUsmeni.setDefaultOrderBy();
    }

    /**
     * Each field follows the pattern create, bind, then simpleLayoutAddNewline. When moving a
     * field, move all three lines together so the newline call stays after its own field.
     */
    public void setDefaultFormFields() {
        FormField sifTerminUsmeniFF = new TextFormField("F.sifTerminUsmeni", "Termin usmenog ispita", "", 5, this);
        addFormField(sifTerminUsmeniFF, terminUsmeni.sifTerminUsmeni);
        simpleLayoutAddNewline();

        FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
        addFormField(sifIspitGrupaFF, terminUsmeni.sifIspitGrupa);
        simpleLayoutAddNewline();

        // This field and the next one are read through the nested ispitGrupa wrapper, right after
        // the root column sifIspitGrupa is bound.
        FormField ispitGrupaVrstaIspitaFF = new TextFormField("F.ispitGrupaVrstaIspita", "Vrsta ispita", "", 2, this);
        addFormField(ispitGrupaVrstaIspitaFF, terminUsmeni.ispitGrupa.vrstaIspita);
        simpleLayoutAddNewline();

        FormField ispitGrupaObjavRaspPismeniFF = new TextFormField("F.ispitGrupaObjavRaspPismeni", "Objavljen raspored pismenog", "", 2, this);
        addFormField(ispitGrupaObjavRaspPismeniFF, terminUsmeni.ispitGrupa.objavRaspPismeni);
        simpleLayoutAddNewline();

        // oznOsoba, datumIspit and satIspitOd are root columns of terminUsmeni.
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 4, this);
        addFormField(oznOsobaFF, terminUsmeni.oznOsoba);
        simpleLayoutAddNewline();

        FormField datumIspitFF = new TextFormField("F.datumIspit", "Datum ispita", "", 7, this);
        addFormField(datumIspitFF, terminUsmeni.datumIspit);
        simpleLayoutAddNewline();

        FormField satIspitOdFF = new TextFormField("F.satIspitOd", "Početak ispita", "", 4, this);
        addFormField(satIspitOdFF, terminUsmeni.satIspitOd);
        simpleLayoutAddNewline();

        // sifDvorana is a root column. The nine fields after it read terminUsmeni.dvorana.
        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 4, this);
        addFormField(sifDvoranaFF, terminUsmeni.sifDvorana);
        simpleLayoutAddNewline();

        FormField dvoranaSifVUFF = new TextFormField("F.dvoranaSifVU", "Visoko učilište", "", 4, this);
        addFormField(dvoranaSifVUFF, terminUsmeni.dvorana.sifVU);
        simpleLayoutAddNewline();

        FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "Oznaka dvorane", "", 25, this);
        addFormField(dvoranaOznDvoranaFF, terminUsmeni.dvorana.oznDvorana);
        simpleLayoutAddNewline();

        FormField dvoranaOznTipDvoranaFF = new TextFormField("F.dvoranaOznTipDvorana", "Tip dvorane", "", 2, this);
        addFormField(dvoranaOznTipDvoranaFF, terminUsmeni.dvorana.oznTipDvorana);
        simpleLayoutAddNewline();

        FormField dvoranaKapacitetPredFF = new TextFormField("F.dvoranaKapacitetPred", "Kapacitet dvorane za predavanja", "", 3, this);
        addFormField(dvoranaKapacitetPredFF, terminUsmeni.dvorana.kapacitetPred);
        simpleLayoutAddNewline();

        FormField dvoranaKapacitetIspitFF = new TextFormField("F.dvoranaKapacitetIspit", "Kapacitet dvorane za ispit", "", 3, this);
        addFormField(dvoranaKapacitetIspitFF, terminUsmeni.dvorana.kapacitetIspit);
        simpleLayoutAddNewline();

        FormField dvoranaOznDrzavaFF = new TextFormField("F.dvoranaOznDrzava", "Država", "", 3, this);
        addFormField(dvoranaOznDrzavaFF, terminUsmeni.dvorana.oznDrzava);
        simpleLayoutAddNewline();

        FormField dvoranaPostOznFF = new TextFormField("F.dvoranaPostOzn", "Mjesto", "", 9, this);
        addFormField(dvoranaPostOznFF, terminUsmeni.dvorana.postOzn);
        simpleLayoutAddNewline();

        FormField dvoranaUlicaBrFF = new TextFormField("F.dvoranaUlicaBr", "Ulica i broj", "", 30, this);
        addFormField(dvoranaUlicaBrFF, terminUsmeni.dvorana.ulicaBr);
        simpleLayoutAddNewline();

        FormField dvoranaKomentarFF = new TextFormField("F.dvoranaKomentar", "Komentar", "", 30, this);
        addFormField(dvoranaKomentarFF, terminUsmeni.dvorana.komentar);
        simpleLayoutAddNewline();

        // The last two fields return to root columns. A simpleLayoutAddNewline call still follows
        // the final field, as it follows every other.
        FormField opisMjestoUsmeniFF = new TextFormField("F.opisMjestoUsmeni", "Opis mjesta usmenog", "", 30, this);
        addFormField(opisMjestoUsmeniFF, terminUsmeni.opisMjestoUsmeni);
        simpleLayoutAddNewline();

        FormField objavRaspUsmeniFF = new TextFormField("F.objavRaspUsmeni", "Objevljen raspored za usmeni", "", 2, this);
        addFormField(objavRaspUsmeniFF, terminUsmeni.objavRaspUsmeni);
        simpleLayoutAddNewline();
    }
} // End of TerminUsmeniForm class
