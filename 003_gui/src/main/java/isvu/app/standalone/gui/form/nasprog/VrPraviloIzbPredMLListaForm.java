/*
 * List form for kinds of subject-choice rules. The wrapper, with its fetch fields and default
 * order, is set first. Then definirajMLListe builds one field per language for opisVrPravilo.
 * These fields are bound after the code column, in the order of the wrapper's ML field list.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.VrPraviloIzbPredMLWrapper;

import java.util.List;

public class VrPraviloIzbPredMLListaForm extends MLListaForm {

    protected VrPraviloIzbPredMLWrapper vrPraviloIzbPredWrapper;

    public VrPraviloIzbPredMLListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrPraviloIzbPredWrapper = new VrPraviloIzbPredMLWrapper());
        setFetchFields(new Object[] { vrPraviloIzbPredWrapper });
        vrPraviloIzbPredWrapper.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        
        definirajMLListe(new String[]{"opisVrPravilo"});
        
        FormField sifVrPraviloFF=new TextFormField("F.sifVrPravilo","Šifra vrste pravila","",3,this);
        addFormField(sifVrPraviloFF,vrPraviloIzbPredWrapper.sifVrPravilo);
        
        
        List wfieldsML=((RowWrapperML)wrapper).getWfieldsML();
        // With a single ML column, each index is one language. Only index 0, the first language,
        // is relabelled "Naziv"; the rest keep the labels set by definirajMLListe.
        for(int i=0;i<ffieldsML.size();i++){
            FormField ffieldML=(FormField)ffieldsML.get(i);
            WrapperField wField=(WrapperField)wfieldsML.get(i);
            if(i==0) ffieldML.getPreLabel().setText("Naziv");
            addFormField(ffieldML,wField);
            
        }
        
    } //setDefaultFormFields

} //end of class
