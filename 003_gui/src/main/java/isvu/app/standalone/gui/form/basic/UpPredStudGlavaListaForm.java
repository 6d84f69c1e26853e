/*
 * Lists the same five columns as the single-record form, but in a grid form. The wrapper is
 * created, ordered and registered as the only fetch field before any field is bound. Five text
 * fields are then tied to its columns and added. No layout newlines are inserted, unlike in the
 * free form. The constructor order is required because the bindings dereference the wrapper field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UpPredStudGlavaWrapper;

public class UpPredStudGlavaListaForm extends GridForm {
    protected UpPredStudGlavaWrapper upPredStudGlava;
    
    public UpPredStudGlavaListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(upPredStudGlava = new UpPredStudGlavaWrapper());
        upPredStudGlava.setDefaultOrderBy();
        // The one-element array holds the whole wrapper as the sole fetch field, and it must be
        // set before addToForm runs in the constructor.
        setFetchFields(new Object[]{upPredStudGlava});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
        addFormField(sifVUFF,upPredStudGlava.sifVU);
        
        FormField sifPredFF = new TextFormField("F.sifPred","Predmet","",4,this);
        addFormField(sifPredFF,upPredStudGlava.sifPred);
        
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba","","",2,this);
        addFormField(rbrIzvedbaFF,upPredStudGlava.rbrIzvedba);
        
        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred","Komponenta","",2,this);
        addFormField(rbrKompIzvPredFF,upPredStudGlava.rbrKompIzvPred);
        
        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
        addFormField(akGodinaFF,upPredStudGlava.akGodina);
    }


}
