/*
 * A grid form over seven wrapper columns. The constructor creates and orders the wrapper and
 * registers it as the only fetch field. It then binds one text field per column, in the order the
 * fields are declared, and adds them all to the form. Field creation depends on the wrapper
 * already existing, so setDefaultWrapper has to run first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UpPredStudWrapper;

public class UpPredStudListaForm extends GridForm {
    protected UpPredStudWrapper upPredStud;
    
    public UpPredStudListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(upPredStud = new UpPredStudWrapper());
        upPredStud.setDefaultOrderBy();
        // Fetching is driven by this single wrapper, passed in a new one-element array, so the
        // grid rows come from it.
        setFetchFields(new Object[]{upPredStud});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
        addFormField(sifVUFF,upPredStud.sifVU);
        
        // sifSmjer is an extra column here compared with the five-column grid over the other
        // wrapper.
        FormField sifSmjerFF = new TextFormField("F.sifSmjer","Smjer","",4,this);
        addFormField(sifSmjerFF,upPredStud.sifSmjer);
        
        FormField sifPredFF = new TextFormField("F.sifPred","Predmet","",4,this);
        addFormField(sifPredFF,upPredStud.sifPred);
        
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba","","",2,this);
        addFormField(rbrIzvedbaFF,upPredStud.rbrIzvedba);
        
        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred","Komponenta","",2,this);
        addFormField(rbrKompIzvPredFF,upPredStud.rbrKompIzvPred);
        
        FormField akGodinaFF = new TextFormField("F.akGodina","","",4,this);
        addFormField(akGodinaFF,upPredStud.akGodina);

        // JMBAG is bound last, so it is the last field added to the grid, after the academic year
        // column.
        FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",7,this);
        addFormField(JMBAGFF,upPredStud.JMBAG);
    }


}
