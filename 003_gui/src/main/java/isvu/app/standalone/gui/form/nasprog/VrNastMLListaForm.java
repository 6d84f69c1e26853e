/*
 * List form for teaching types, with one column per language field. The wrapper is set first. Then
 * definirajMLListe builds per-language fields for the designation and name columns, whose widths
 * come from lengthList in that same order. These fields are labelled and bound after the plain
 * designation column, and a comment column follows them.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.VrNastMLWrapper;

import java.util.List;

public class VrNastMLListaForm extends MLListaForm {

    protected VrNastMLWrapper vrNastWrapper;

    public VrNastMLListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrNastWrapper = new VrNastMLWrapper());
        setFetchFields(new Object[]{ vrNastWrapper });
        vrNastWrapper.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        lengthList.add(new Integer(5));
        lengthList.add(new Integer(20));

        definirajMLListe(new String[]{"oznVrNast","nazVrNast"});

        FormField oznVrNastFF = new TextFormField(
            "F.oznVrNast", "Oznaka", "", 4, this);
        addFormField(oznVrNastFF,vrNastWrapper.oznVrNast);

        List wfieldsML=((RowWrapperML)wrapper).getWfieldsML();
        // Fields alternate designation and name per language, so even indexes get the "Oznaka-"
        // prefix and odd ones "Naziv-"; for example, index 3 is the second language's name.
        for(int i=0;i<ffieldsML.size();i++){
            FormField ffieldML=(FormField)ffieldsML.get(i);
            WrapperField wField=(WrapperField)wfieldsML.get(i);
            if(i%2==0){
                ffieldML.getPreLabel().setText("Oznaka-"+ffieldML.getPreLabel().getText());
            }
            else{
                ffieldML.getPreLabel().setText("Naziv-"+ffieldML.getPreLabel().getText());
            }
            addFormField(ffieldML,wField);
        }
        FormField komentarFF=new TextFormField("F.komentar","Komentar","",20,this);
        addFormField(komentarFF,vrNastWrapper.komentar);
        


    } //setDefaultFormFields

} //end of class
