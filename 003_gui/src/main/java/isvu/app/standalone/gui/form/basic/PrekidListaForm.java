/*
 * Shows interruption-of-study records in a grid bound to a PrekidWrapper, with the same fourteen
 * columns in the same order as PrekidForm. The constructor creates the wrapper, binds the fields
 * and then calls addToForm. The wrapper must come first because every binding dereferences it.
 * Unlike PrekidForm, this form adds no newline after each field, and it names the wrappers to
 * fetch, covering the two nested wrappers whose columns it shows.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrekidWrapper;

public class PrekidListaForm extends GridForm {

    /**
     * Set only by setDefaultWrapper, and also handed to setFetchFields together with two of its
     * nested wrappers.
     */
    protected PrekidWrapper       prekid;    
    
    public PrekidListaForm(FormFrame ff) {
        super(ff);
        
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        
    }

    public void setDefaultWrapper() {
        // Creates and registers the wrapper in one step, so the bindings and the fetch list below
        // all refer to the form's own instance.
        setWrapper(prekid = new PrekidWrapper());
        prekid.setDefaultOrderBy();
        // The array holds exactly the wrappers that setDefaultFormFields reads from: prekid
        // itself, studStudijVU for the rights-until date and razlogPrekid for the reason
        // description.
        setFetchFields(new Object[] {prekid, prekid.studStudijVU, prekid.razlogPrekid});
    }

    public void setDefaultFormFields() {

        FormField formField;

        formField = new TextFormField("F.JMBAG", "Student", "", 7, this);
        // No newline call follows, unlike PrekidForm; the fields are only registered, in the order
        // listed.
        addFormField(formField, prekid.JMBAG);        

        formField = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(formField, prekid.sifVU);        

        formField = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
        addFormField(formField, prekid.paralelniStudij);        

        formField = new TextFormField("F.studStudijVUDatPravaDo", "Studentska prava na studiju do", "", 7, this);
        addFormField(formField, prekid.studStudijVU.datPravaDo);        

        formField = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(formField, prekid.akGodina);        
        
        formField = new TextFormField("F.datumPoc", "Prekid studija: od", "", 7, this);
        addFormField(formField, prekid.datumPoc);        

        formField = new TextFormField("F.datumKraj", "do", "", 7, this);
        addFormField(formField, prekid.datumKraj);        

        formField = new TextFormField("F.sifRazlogPrekid", "Razlog prekida studija", "", 2, this);
        addFormField(formField, prekid.sifRazlogPrekid);                

        formField = new TextFormField("F.razlogPrekidOpisRazlogPrekid", "Opis razloga prekida studija", "", 30, this);
        addFormField(formField, prekid.razlogPrekid.opisRazlogPrekid);        

        formField = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 6, this);
        addFormField(formField, prekid.genBrojRjesenje);                

        formField = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
        addFormField(formField, prekid.brojRjesenje);                
        
        formField = new TextFormField("F.datRjesenje", "Datum rješenja", "", 7, this);
        addFormField(formField, prekid.datRjesenje);        

        formField = new TextFormField("F.oznMiruje", "Mirovanje", "", 2, this);
        addFormField(formField, prekid.oznMiruje);        

        formField = new TextFormField("F.komentar", "Komentar", "", 30, this);
        addFormField(formField, prekid.komentar);        


    }
    
   
}
