/*
 * Builds a grid form over PredmetAkGodJezik that lists subject, academic year, language code and
 * the language name from the related jezik object, and blocks the edit action. The fetch list
 * names the wrapper, predAkGod and jezik, though the grid binds no predAkGod column.
 * isActionPermittedMD refuses one action by its exact label and hands every other action to the
 * superclass's root check.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredmetAkGodJezikWrapper;

/** *******************************************************************
     * Description      : Grid form for table PredmetAkGodJezik.       *
 ******************************************************************** */
 
public class PredmetAkGodJezikListaForm extends GridForm {
 
    /** Model class of database table PredmetAkGodJezik. */
    protected PredmetAkGodJezikWrapper predmetAkGodJezik;
 
    /** Constructor. */
    public PredmetAkGodJezikListaForm(FormFrame frame) {
        super(frame);
 
        /* Setup fields for form. */
        setDefaultWrapper();
        setDefaultFormFields();
 
        /* Show UI components. */
        addToForm();
     }
 
    /** Setup model class for form. */
    public void setDefaultWrapper() {
        setWrapper(predmetAkGodJezik = new PredmetAkGodJezikWrapper());

        predmetAkGodJezik.setDefaultOrderBy();
        setFetchFields(new Object[] {
            predmetAkGodJezik,
            predmetAkGodJezik.predAkGod,
            predmetAkGodJezik.jezik,
        });
    }
 
  
    /** Setup UI components for form. */
    public void setDefaultFormFields() {
        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 15, this);
        addFormField(sifPredFF, predmetAkGodJezik.sifPred);
        
        FormField akGodFF = new TextFormField("F.akGod", "Akademska godina", "", 17, this);
        addFormField(akGodFF, predmetAkGodJezik.akGod);
        
        FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 13, this);
        addFormField(oznJezikFF, predmetAkGodJezik.oznJezik);
    
        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
        addFormField(jezikNazJezikFF, predmetAkGodJezik.jezik.nazJezik);
        // The tooltip text contains a literal <br> tag between its two phrases.
        jezikNazJezikFF.setDefaultToolTip("Oznake i nazivi jezika <br>na kojima se izvodi predmet.");
    }
    
        
    /** 
     * Preskoci aciju "Izmijeni (F9)". 
     * @param action Desired action.
     * @return True if desired action is permitted.
     */
    @Override
    protected boolean isActionPermittedMD(String action) {
        // The comparison is exact and case-sensitive, so only the label "Izmijeni (F9)" is
        // refused. The action must not be null, since equals is called on it.
        if (action.equals("Izmijeni (F9)")) {
            return false;
        }
        // Every other action is decided by the superclass's isActionPermittedRoot, not by its
        // isActionPermittedMD.
        return super.isActionPermittedRoot(action);
    }
    
}
