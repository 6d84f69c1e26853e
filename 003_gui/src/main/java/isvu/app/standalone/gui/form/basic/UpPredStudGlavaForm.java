/*
 * Shows one record in a free-layout form. The constructor first creates and orders the wrapper,
 * then binds five text fields to its columns, then adds them to the form. After each field a
 * newline goes into the simple layout, so the fields stack one per row. The order of the
 * constructor calls matters: the field bindings read column objects from the wrapper field, which
 * stays null until setDefaultWrapper has run.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UpPredStudGlavaWrapper;

public class UpPredStudGlavaForm extends FreeForm {
    protected UpPredStudGlavaWrapper upPredStudGlava;
    
    public UpPredStudGlavaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment inside the call stores one instance both in the local field and in the
        // base form, so later bindings and the form act on the same wrapper.
        setWrapper(upPredStudGlava = new UpPredStudGlavaWrapper());
        upPredStudGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // Each field is created with this form as its owner and is then paired with the wrapper
        // column it edits.
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
        addFormField(sifVUFF,upPredStudGlava.sifVU);
        simpleLayoutAddNewline();
        
        FormField sifPredFF = new TextFormField("F.sifPred","Predmet","",4,this);
        addFormField(sifPredFF,upPredStudGlava.sifPred);
        simpleLayoutAddNewline();
        
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba","","",2,this);
        addFormField(rbrIzvedbaFF,upPredStudGlava.rbrIzvedba);
        simpleLayoutAddNewline();
        
        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred","Komponenta","",2,this);
        addFormField(rbrKompIzvPredFF,upPredStudGlava.rbrKompIzvPred);
        simpleLayoutAddNewline();
        
        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
        addFormField(akGodinaFF,upPredStudGlava.akGodina);
        simpleLayoutAddNewline();
        
    }
}
