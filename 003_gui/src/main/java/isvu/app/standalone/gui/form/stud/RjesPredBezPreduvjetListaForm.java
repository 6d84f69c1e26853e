/*
 * Shows decisions of one action, "U" or "P", in a grid, using the same joined rows as the
 * single-record form plus the student's OIB. The constructor checks the action, builds the wrapper
 * and its fetch list, applies the action filter, then declares the columns; each column binds to
 * the decision row or to a joined row, and the course column titles follow the action. Unlike the
 * single-record form, it defines no query, insert or field-input hooks, so nothing here fills the
 * condition, the date or the generated number.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RjesUpisPredBezPreduvjetWrapper;

/**
 * Grid form listing the same decisions for one action. Like the single-record form, it limits its
 * queries to the rows of that action, "U" or "P".
 */
public class RjesPredBezPreduvjetListaForm extends GridForm {

    /**
     * Also registered as the grid's wrapper through setWrapper; every column binds to it or to its
     * joined rows.
     */
    protected RjesUpisPredBezPreduvjetWrapper rjesUpisPredBezPreduvjet;
    /**
     * Holds "U" or "P" after a valid construction and selects the course column titles; it stays
     * null when the action is rejected.
     */
    private String oznAkcija;

    public RjesPredBezPreduvjetListaForm(FormFrame frame, String oznAkcija) {
        super(frame);
        // Any other code leaves the grid without a wrapper or columns after the message; a null
        // code throws NullPointerException at equals.
        if (!(oznAkcija.equals("U") || oznAkcija.equals("P"))) {
            setMessage("Nedozvoljena akcija, može biti jedino Upis ili Polaganje.");
            return;
        }
        this.oznAkcija = oznAkcija;
        // Runs before the filter and the columns, which read wrapper and its fields.
        setDefaultWrapper();
        // Restricts every query to rows of this form's action, as the single-record form does.
        wrapper.getQBEManager().setPredefinedWherePart(wrapper.getName() + ".oznAkcija = '" + oznAkcija + "'");
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/rjesUpisPredBezPreduvjet|/rjesUpisPredBezPreduvjet/studVU/orgJed|/rjesUpisPredBezPreduvjet/studVU/stud|/rjesUpisPredBezPreduvjet/pred|/rjesUpisPredBezPreduvjet/predU");
        setWrapper(rjesUpisPredBezPreduvjet = new RjesUpisPredBezPreduvjetWrapper(rwec));
        rjesUpisPredBezPreduvjet.setDefaultOrderBy();

        // The fetch list names the decision row and the four joined rows, matching the five paths
        // of the attach pattern above one for one.
        setFetchFields(
                new Object[]{rjesUpisPredBezPreduvjet, rjesUpisPredBezPreduvjet.studVU.orgJed, rjesUpisPredBezPreduvjet.studVU.stud, rjesUpisPredBezPreduvjet.pred, rjesUpisPredBezPreduvjet.predU});
    }

    
    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
        this.addFormField(sifVUFF, rjesUpisPredBezPreduvjet.sifVU);

        // The institution name comes from the joined orgJed row, not from the decision row itself.
        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv VU", "", 29, this);
        this.addFormField(nazVUFF, rjesUpisPredBezPreduvjet.studVU.orgJed.nazOrgJed);

        FormField jmbagFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
        this.addFormField(jmbagFF, rjesUpisPredBezPreduvjet.JMBAG);

        // OIB is read from the joined student row and appears only in this grid, not in the
        // single-record form.
        FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
        this.addFormField(oibFF, rjesUpisPredBezPreduvjet.studVU.stud.OIB);

        FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 11, this);
        this.addFormField(imeStudFF, rjesUpisPredBezPreduvjet.studVU.stud.imeStud);

        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 14, this);
        this.addFormField(prezStudFF, rjesUpisPredBezPreduvjet.studVU.stud.prezStud);

        //UVJET POLAGANJA PREDMETA
        String sifPredLabel = "Šifra predmeta za polaganje";
        // Titles default to the sitting action and switch to the enrolment texts only for "U".
        String kratPredLabel = "Kratica predmeta za polaganje";
        String nazPredLabel = "Naziv predmeta za polaganje";
        if (oznAkcija.equals("U")) {
            sifPredLabel = "Šifra predmeta za upis";
            kratPredLabel = "Kratica predmeta za upis";
            nazPredLabel = "Naziv predmeta za upis";
        }


        FormField sifPredFF = new TextFormField("F.sifPred", sifPredLabel, "", 4, this);
        addFormField(sifPredFF, rjesUpisPredBezPreduvjet.sifPred);

        FormField predKratPredFF = new TextFormField("F.predKratPred", kratPredLabel, "", 8, this);
        addFormField(predKratPredFF, rjesUpisPredBezPreduvjet.pred.kratPred);

        FormField nazPredFF = new TextFormField("F.nazPred", nazPredLabel, "", 20, this);
        addFormField(nazPredFF, rjesUpisPredBezPreduvjet.pred.nazPred);

        String[] valOznUvjet = {"U", "O", "P"};
        String[] dispValOznUvjet = {"upisan", "odslušan", "položen"};

        // Codes U, O and P are shown as upisan, odslušan and položen; unlike the single-record
        // form, input on this combo is not turned off here.
        FormField oznUvjetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznUvjet", "Uvjet", "", 5,
                valOznUvjet, dispValOznUvjet, "U", false, this);
        addFormField(oznUvjetFF, rjesUpisPredBezPreduvjet.oznUvjet);

        //UVJET KOJI NIJE POTREBNO ZADOVOLJITI ZA UPIS/POLAGANJE PREDMETA
         FormField sifPredUvjetFF = new TextFormField("F.sifPredUvjet", "Šifra predmeta uvjeta", "", 6, this);
        addFormField(sifPredUvjetFF, rjesUpisPredBezPreduvjet.sifPredUvjet);

        FormField kratPredUvjetFF = new TextFormField("F.kratPredUvjet", "Kratica predmeta uvjeta", "", 8, this);
        addFormField(kratPredUvjetFF, rjesUpisPredBezPreduvjet.predU.kratPred);

        FormField nazPredUvjetFF = new TextFormField("F.nazPredUvjet", "Naziv predmeta uvjeta", "", 20, this);
        addFormField(nazPredUvjetFF, rjesUpisPredBezPreduvjet.predU.nazPred);

        String[] valDaNe = {"1", "0"};
        String[] dispValDaNe = {"Da", "Ne"};
        FormField aktivanUvjetPredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanUvjetPred", "Preduvjet aktivan", "", 2,
                valDaNe, dispValDaNe, " ", false, this);
        this.addFormField(aktivanUvjetPredFF, rjesUpisPredBezPreduvjet.aktivanUvjetPred);
        
        FormField sifRjesPonUpPredFF = new TextFormField("F.sifRjesPonUpPred", "Šifra rješenja", "", 4, this);
        // The field name differs from the single-record form's F.sifRjesUpisPredBezPreduvjet,
        // although both bind the same wrapper column.
        this.addFormField(sifRjesPonUpPredFF, rjesUpisPredBezPreduvjet.sifRjesUpisPredBezPreduvjet, false, true);

        FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 16, this);
        this.addFormField(brojRjesenjeFF, rjesUpisPredBezPreduvjet.brojRjesenje);

        FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum", "", 7, this);
        this.addFormField(datumRjesenjeFF, rjesUpisPredBezPreduvjet.datumRjesenje);

        FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
        // The generated number is shown as stored; nothing in this grid computes it.
        this.addFormField(genBrojRjesenjeFF, rjesUpisPredBezPreduvjet.genBrojRjesenje);

        FormField rjesenjeIzdanoTemeljemFF = new TextFormField("F.rjesenjeIzdanoTemeljem", "Rješenje izdano temeljem", "", 34, this);
        this.addFormField(rjesenjeIzdanoTemeljemFF, rjesUpisPredBezPreduvjet.rjesenjeIzdanoTemeljem);
        
        
    }
}
