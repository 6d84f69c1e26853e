/*
 * Shows free-hall rows in a grid that refuses editing, insertion and deletion. The constructor
 * builds a SlobodnaDvoranaTMPWrapper and registers it, together with its nested dvorana wrapper,
 * for fetching. It then binds one form field per column, either on the row itself or on the joined
 * hall data, and lays the form out. The wrapper must exist before any field is bound, and the
 * constructor's call order makes sure of this. isActionPermittedRoot rejects the edit, insert and
 * delete actions and passes every other action name to GridForm.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.raspored.SlobodnaDvoranaTMPWrapper;

public class SlobodnaDvoranaTMPListaForm extends GridForm {

    /**
     * Row wrapper created in setDefaultWrapper; every field in setDefaultFormFields binds to it or
     * to its dvorana member, so it is null until that method has run.
     */
    protected SlobodnaDvoranaTMPWrapper slobodnaDvoranaTMP;

    public SlobodnaDvoranaTMPListaForm(FormFrame frame) {
        super(frame);
        // setDefaultWrapper has to run first because setDefaultFormFields dereferences
        // slobodnaDvoranaTMP; swapping the two calls would throw a NullPointerException. addToForm
        // comes last so it sees every registered field.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
    	
        // The assignment inside the setWrapper call stores the wrapper in the field and registers
        // it with the form in one step.
        setWrapper( slobodnaDvoranaTMP = new SlobodnaDvoranaTMPWrapper() );
        slobodnaDvoranaTMP.setDefaultOrderBy();
        // Both the row wrapper and its nested dvorana wrapper are listed; the hall fields below
        // (designation, type, capacities, address, comment) are bound to the dvorana wrapper.
        setFetchFields(new Object[]{slobodnaDvoranaTMP,
                                    slobodnaDvoranaTMP.dvorana
        							});
        
    }

    public void setDefaultFormFields() {

        // Each TextFormField takes a key, a label, an empty third argument and a width; other
        // forms look fields up by these F.-prefixed keys through getFormField.
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
        addFormField(sifVUFF, slobodnaDvoranaTMP.sifVU);
        
        FormField sifDvoranaFF     = new TextFormField("F.sifDvorana", "Šifra dvorane", "", 4, this);
        addFormField(sifDvoranaFF, slobodnaDvoranaTMP.sifDvorana);
        
        FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "Oznaka dvorane", "", 5, this);
        addFormField(dvoranaOznDvoranaFF, slobodnaDvoranaTMP.dvorana.oznDvorana);
        
        FormField dvoranaOznTipDvoranaFF = new TextFormField("F.dvoranaOznTipDvorana", "Tip dvorane", "", 2, this);
        // From here on, several fields use the addFormField overload with two explicit flags;
        // fields added with the short overload keep whatever GridForm does by default.
        addFormField(dvoranaOznTipDvoranaFF, slobodnaDvoranaTMP.dvorana.oznTipDvorana, false, false);
        
        FormField dvoranaKapacitetPredFF = new TextFormField("F.dvoranaKapacitetPred", "Kapacitet-predavanja", "", 3, this);
        addFormField(dvoranaKapacitetPredFF, slobodnaDvoranaTMP.dvorana.kapacitetPred, false, false);
        
        FormField dvoranaKapacitetIspitFF = new TextFormField("F.dvoranaKapacitetIspit", "Kapacitet-ispit", "", 3, this);
        addFormField(dvoranaKapacitetIspitFF, slobodnaDvoranaTMP.dvorana.kapacitetIspit, false, false);
        
        FormField dvoranaOznDrzavaFF = new TextFormField("F.dvoranaOznDrzava", "Država", "", 3, this);
        addFormField(dvoranaOznDrzavaFF, slobodnaDvoranaTMP.dvorana.oznDrzava, false, false);
        
        FormField dvoranaPostOznFF = new TextFormField("F.dvoranaPostOzn", "Mjesto", "", 5, this);
        addFormField(dvoranaPostOznFF, slobodnaDvoranaTMP.dvorana.postOzn, false, false);
        
        FormField dvoranaUlicaBrFF = new TextFormField("F.dvoranaUlicaBr", "Ulica i broj", "", 10, this);
        addFormField(dvoranaUlicaBrFF, slobodnaDvoranaTMP.dvorana.ulicaBr, false, false);
        
        FormField dvoranaKomentarFF = new TextFormField("F.dvoranaKomentar", "Komentar", "", 10, this);
        addFormField(dvoranaKomentarFF, slobodnaDvoranaTMP.dvorana.komentar, false, false);
        

        FormField datumFF = new TextFormField("F.datum", "Datum", "", 6, this);
        addFormField(datumFF, slobodnaDvoranaTMP.datum);
        
        FormField vrijemeOdFF = new TextFormField("F.vrijemeOd", "Vrijeme od", "", 2, this);
        addFormField(vrijemeOdFF, slobodnaDvoranaTMP.vrijemeOd, false, true);
        
        FormField vrijemeDoFF = new TextFormField("F.vrijemeDo", "Vrijeme do", "", 2, this);
        addFormField(vrijemeDoFF, slobodnaDvoranaTMP.vrijemeDo, false, true);
        
        FormField satOdFF = new TextFormField("F.satOd", "Početak", "", 4, this);
        addFormField(satOdFF, slobodnaDvoranaTMP.satOd);
        
        FormField satKrajRezFF = new TextFormField("F.satKrajRez", "Kraj", "", 4, this);
        addFormField(satKrajRezFF, slobodnaDvoranaTMP.satKrajRez);
        
        FormField satDoFF = new TextFormField("F.satDo", "Dvorana slobodna do", "", 4, this);
        addFormField(satDoFF, slobodnaDvoranaTMP.satDo, false, false);
        
        // values and displayValues are matched by position: Monday to Saturday map to "1" through
        // "6" and Sunday to "0", and the default "1" preselects Monday.
        String[] values = new String[] { "1", "2", "3", "4", "5", "6", "0" };
        String[] displayValues = new String[] { "Ponedjeljak", "Utorak", "Srijeda", "Četvrtak",
                                                "Petak", "Subota", "Nedjelja" };
        
        addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrDan",
                                                                      "Dan u tjednu",
                                                                      "",
                                                                      5,
                                                                      values,
                                                                      displayValues,
                                                                      "1",
                                                                      false,
                                                                      this),
                             slobodnaDvoranaTMP.rbrDan);
        
        // The three count columns and izabran use their raw column names as labels.
        FormField cntDvoranaFF = new TextFormField("F.cntDvorana", "cntDvorana", "", 2, this);
        addFormField(cntDvoranaFF, slobodnaDvoranaTMP.cntDvorana, false, false);
        
        FormField cntDatumFF = new TextFormField("F.cntDatum", "cntDatum", "", 2, this);
        addFormField(cntDatumFF, slobodnaDvoranaTMP.cntDatum, false, false);
        
        FormField cntRbrDanFF = new TextFormField("F.cntRbrDan", "cntRbrDan", "", 2, this);
        addFormField(cntRbrDanFF, slobodnaDvoranaTMP.cntRbrDan, false, false);
        
        FormField izabranFF = new TextFormField("F.izabran", "izabran", "", 2, this);
        addFormField(izabranFF, slobodnaDvoranaTMP.izabran, false, true);

        // The two capacity totals are the only fields added with the first flag set to true.
        FormField sumKapacPredFF = new TextFormField("F.sumKapacPred", "Ukupan kapacitet za predavanja", "", 4, this);
        addFormField(sumKapacPredFF, slobodnaDvoranaTMP.sumKapacPred,true, false);
        
        FormField sumKapacIspitFF = new TextFormField("F.sumKapacIspit", "Ukupan kapacitet za ispit", "", 4, this);
        addFormField(sumKapacIspitFF, slobodnaDvoranaTMP.sumKapacIspit,true, false);
    }
    
    @Override
    protected boolean isActionPermittedRoot(String actionName) {
         if (actionName.equals("Izmijeni (F9)") ||
                 actionName.equals("Unesi (F8)")   ||
                 actionName.equals("Obri\u0161i (F3)")   ) {
             return false;
        } else {
            return super.isActionPermittedRoot(actionName);
        }
    }
}
