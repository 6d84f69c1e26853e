/*
 * Builds a grid form whose columns are text fields bound to a TerminIspitPovWrapper and to the
 * ispitGrupa and dvorana wrappers reached through it. The constructor creates and registers the
 * wrapper, then creates one TextFormField per column and binds it to a wrapper member, then calls
 * addToForm. The class holds no logic beyond choosing the wrapper, its fetch list, and the columns
 * with their labels and order.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TerminIspitPovWrapper;

public class TerminIspitPovListaForm extends GridForm {

    /**
     * Set once in setDefaultWrapper and read by setDefaultFormFields for every binding; protected
     * so subclasses can bind further members of the same wrapper.
     */
    protected TerminIspitPovWrapper terminIspitPov;

    /**
     * The three calls must stay in this order: setDefaultFormFields dereferences terminIspitPov,
     * which is null until setDefaultWrapper has run, and addToForm comes last so the wrapper and
     * every field are registered before it.
     */
    public TerminIspitPovListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        // The assignment inside the argument keeps a reference to the very instance handed to
        // setWrapper, so the fields bound below point at the registered wrapper and not at a
        // second one.
        setWrapper(terminIspitPov = new TerminIspitPovWrapper());
        terminIspitPov.setDefaultOrderBy();
        
        // Lists the main wrapper plus exactly the two nested wrappers, ispitGrupa and dvorana,
        // whose members setDefaultFormFields binds.
        setFetchFields(new Object[] {
            terminIspitPov,
            terminIspitPov.ispitGrupa,
            terminIspitPov.dvorana
        });
    }

    @Override
    public void setDefaultFormFields() {
        // Every column follows one pattern: a name key prefixed F. and unique within this form, a
        // label, an empty third argument, a number, and this form as owner, then addFormField with
        // the wrapper member it shows.
        FormField sifTerminIspitPovFF = new TextFormField("F.sifTerminIspitPov", "Termin ispita", "", 5, this);
        addFormField(sifTerminIspitPovFF, terminIspitPov.sifTerminIspitPov);

        FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
        addFormField(sifIspitGrupaFF, terminIspitPov.sifIspitGrupa);

        FormField ispitGrupaVrstaIspitaFF = new TextFormField("F.ispitGrupaVrstaIspita", "Vrsta ispita", "", 2, this);
        // This and the next column read the nested ispitGrupa wrapper, not the main row.
        addFormField(ispitGrupaVrstaIspitaFF, terminIspitPov.ispitGrupa.vrstaIspita);

        FormField ispitGrupaObjavRaspPismeniFF = new TextFormField("F.ispitGrupaObjavRaspPismeni", "Objavljen raspored pismenog", "", 2, this);
        addFormField(ispitGrupaObjavRaspPismeniFF, terminIspitPov.ispitGrupa.objavRaspPismeni);
        
        FormField datumIspitFF = new TextFormField("F.datumIspit", "Datum ispita", "", 7, this);
        addFormField(datumIspitFF, terminIspitPov.datumIspit);

        FormField satIspitOdFF = new TextFormField("F.satIspitOd", "Početak ispita", "", 4, this);
        addFormField(satIspitOdFF, terminIspitPov.satIspitOd);

        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 4, this);
        addFormField(sifDvoranaFF, terminIspitPov.sifDvorana);

        // The nine columns from here through komentar read the nested dvorana wrapper; sifDvorana
        // just above is the main row's own column.
        FormField dvoranaSifVUFF = new TextFormField("F.dvoranaSifVU", "Visoko učilište", "", 4, this);
        addFormField(dvoranaSifVUFF, terminIspitPov.dvorana.sifVU);

        FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "Oznaka dvorane", "", 25, this);
        addFormField(dvoranaOznDvoranaFF, terminIspitPov.dvorana.oznDvorana);

        FormField dvoranaOznTipDvoranaFF = new TextFormField("F.dvoranaOznTipDvorana", "Tip dvorane", "", 2, this);
        addFormField(dvoranaOznTipDvoranaFF, terminIspitPov.dvorana.oznTipDvorana);

        FormField dvoranaKapacitetPredFF = new TextFormField("F.dvoranaKapacitetPred", "Kapacitet dvorane za predavanja", "", 3, this);
        addFormField(dvoranaKapacitetPredFF, terminIspitPov.dvorana.kapacitetPred);

        FormField dvoranaKapacitetIspitFF = new TextFormField("F.dvoranaKapacitetIspit", "Kapacitet dvorane za ispit", "", 3, this);
        addFormField(dvoranaKapacitetIspitFF, terminIspitPov.dvorana.kapacitetIspit);

        FormField dvoranaOznDrzavaFF = new TextFormField("F.dvoranaOznDrzava", "Država", "", 3, this);
        addFormField(dvoranaOznDrzavaFF, terminIspitPov.dvorana.oznDrzava);

        FormField dvoranaPostOznFF = new TextFormField("F.dvoranaPostOzn", "Mjesto", "", 9, this);
        addFormField(dvoranaPostOznFF, terminIspitPov.dvorana.postOzn);

        FormField dvoranaUlicaBrFF = new TextFormField("F.dvoranaUlicaBr", "Ulica i broj", "", 30, this);
        addFormField(dvoranaUlicaBrFF, terminIspitPov.dvorana.ulicaBr);

        FormField dvoranaKomentarFF = new TextFormField("F.dvoranaKomentar", "Komentar", "", 30, this);
        addFormField(dvoranaKomentarFF, terminIspitPov.dvorana.komentar);

        // The remaining four columns are members of the main wrapper again.
        FormField opisMjestoIspitPovFF = new TextFormField("F.opisMjestoIspitPov", "Opis mjesta ispita pred povjerenstvom", "", 30, this);
        addFormField(opisMjestoIspitPovFF, terminIspitPov.opisMjestoIspitPov);
        
        FormField objavRaspIspitPovFF = new TextFormField("F.objavRaspIspitPov", "Objevljen raspored za ispit pred povjerenstvom", "", 2, this);
        addFormField(objavRaspIspitPovFF, terminIspitPov.objavRaspIspitPov);

        FormField datumOdlukaFF = new TextFormField("F.datumOdluka", "Datum odluke", "", 7, this);
        addFormField(datumOdlukaFF, terminIspitPov.datumOdluka);

        FormField oznOsobaOdlukaFF = new TextFormField("F.oznOsobaOdluka", "Potpisnik odluke", "", 4, this);
        addFormField(oznOsobaOdlukaFF, terminIspitPov.oznOsobaOdluka);
    }
}
