/*
 * Builds a grid form listing TerminPokazPismeniWrapper rows, with text-field columns from the row
 * itself and from its nested ispitGrupa and dvorana wrappers. The constructor registers the
 * wrapper with its fetch list, then the columns, then calls addToForm. Every column, including the
 * D/N samoNegativne flag, is a plain TextFormField, unlike the combo box used for that flag in
 * TerminPokazPismeniForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TerminPokazPismeniWrapper;

public class TerminPokazPismeniListaForm extends GridForm {

    /**
     * Set in setDefaultWrapper and read by every binding in setDefaultFormFields.
     */
    protected TerminPokazPismeniWrapper terminPokazPismeni;

    /**
     * setDefaultWrapper must precede setDefaultFormFields, which would otherwise dereference a
     * null terminPokazPismeni; addToForm runs last.
     */
    public TerminPokazPismeniListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        setWrapper(terminPokazPismeni = new TerminPokazPismeniWrapper());
        terminPokazPismeni.setDefaultOrderBy();
        
        // The main wrapper plus the two nested wrappers whose members are bound as columns below.
        setFetchFields(new Object[] {
            terminPokazPismeni,
            terminPokazPismeni.ispitGrupa,
            terminPokazPismeni.dvorana
        });
    }

    @Override
    public void setDefaultFormFields() {
        // Each column pairs an F.-prefixed name key, unique within this form, with one wrapper
        // member.
        FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
        addFormField(sifIspitGrupaFF, terminPokazPismeni.sifIspitGrupa);

        // These three columns read the nested ispitGrupa wrapper.
        FormField ispitGrupaVrstaIspitaFF = new TextFormField("F.ispitGrupaVrstaIspita", "Vrsta ispita", "", 2, this);
        addFormField(ispitGrupaVrstaIspitaFF, terminPokazPismeni.ispitGrupa.vrstaIspita);

        FormField ispitGrupaObjavRaspPismeniFF = new TextFormField("F.ispitGrupaObjavRaspPismeni", "Objavljen raspored pismenog", "", 2, this);
        addFormField(ispitGrupaObjavRaspPismeniFF, terminPokazPismeni.ispitGrupa.objavRaspPismeni);
        
        // Shares the label Komentar with the dvorana comment column further down; only the name
        // keys F.ispitGrupaKomentar and F.dvoranaKomentar tell the two apart.
        FormField ispitGrupaKomentarFF = new TextFormField("F.ispitGrupaKomentar", "Komentar", "", 30, this);
        addFormField(ispitGrupaKomentarFF, terminPokazPismeni.ispitGrupa.komentar);
        
        FormField datumPokazFF = new TextFormField("F.datumPokaz", "Datum pokazivanja zadaća", "", 7, this);
        addFormField(datumPokazFF, terminPokazPismeni.datumPokaz);

        FormField satPokazFF = new TextFormField("F.satPokaz", "Vrijeme pokazivanja zadaća", "", 4, this);
        addFormField(satPokazFF, terminPokazPismeni.satPokaz);

        // sifDvoranaPokaz is the main row's room code; the nine columns after it, through dvorana
        // komentar, read the nested dvorana wrapper.
        FormField sifDvoranaPokazFF = new TextFormField("F.sifDvoranaPokaz", "Dvorana", "", 4, this);
        addFormField(sifDvoranaPokazFF, terminPokazPismeni.sifDvoranaPokaz);

        FormField dvoranaSifVUFF = new TextFormField("F.dvoranaSifVU", "Visoko učilište", "", 4, this);
        addFormField(dvoranaSifVUFF, terminPokazPismeni.dvorana.sifVU);

        FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "Oznaka dvorane", "", 25, this);
        addFormField(dvoranaOznDvoranaFF, terminPokazPismeni.dvorana.oznDvorana);

        FormField dvoranaOznTipDvoranaFF = new TextFormField("F.dvoranaOznTipDvorana", "Tip dvorane", "", 2, this);
        addFormField(dvoranaOznTipDvoranaFF, terminPokazPismeni.dvorana.oznTipDvorana);

        FormField dvoranaKapacitetPredFF = new TextFormField("F.dvoranaKapacitetPred", "Kapacitet dvorane za predavanja", "", 3, this);
        addFormField(dvoranaKapacitetPredFF, terminPokazPismeni.dvorana.kapacitetPred);

        FormField dvoranaKapacitetIspitFF = new TextFormField("F.dvoranaKapacitetIspit", "Kapacitet dvorane za ispit", "", 3, this);
        addFormField(dvoranaKapacitetIspitFF, terminPokazPismeni.dvorana.kapacitetIspit);

        FormField dvoranaOznDrzavaFF = new TextFormField("F.dvoranaOznDrzava", "Država", "", 3, this);
        addFormField(dvoranaOznDrzavaFF, terminPokazPismeni.dvorana.oznDrzava);

        FormField dvoranaPostOznFF = new TextFormField("F.dvoranaPostOzn", "Mjesto", "", 9, this);
        addFormField(dvoranaPostOznFF, terminPokazPismeni.dvorana.postOzn);

        FormField dvoranaUlicaBrFF = new TextFormField("F.dvoranaUlicaBr", "Ulica i broj", "", 30, this);
        addFormField(dvoranaUlicaBrFF, terminPokazPismeni.dvorana.ulicaBr);

        FormField dvoranaKomentarFF = new TextFormField("F.dvoranaKomentar", "Komentar", "", 30, this);
        addFormField(dvoranaKomentarFF, terminPokazPismeni.dvorana.komentar);

        // The last two columns are members of the main wrapper again.
        FormField opisMjestoPokazFF = new TextFormField("F.opisMjestoPokaz", "Opis mjesta pokazivanja zadaća", "", 30, this);
        addFormField(opisMjestoPokazFF, terminPokazPismeni.opisMjestoPokaz);
        
        // Bound through a plain TextFormField, so this grid offers no Da/Ne choice or icons for
        // the flag, unlike the edit form.
        FormField samoNegativneFF = new TextFormField("F.samoNegativne", "Samo negativne zadaće", "", 2, this);
        addFormField(samoNegativneFF, terminPokazPismeni.samoNegativne);
    }
}
