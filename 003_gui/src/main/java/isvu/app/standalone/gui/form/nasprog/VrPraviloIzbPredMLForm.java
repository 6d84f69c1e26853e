/*
 * Single-record form for kinds of subject-choice rules, holding a code, a long description and a
 * name stored per language. The constructor sets up the wrapper and its default order, then
 * setDefaultFormFields, then addToForm. setDefaultFormFields calls definirajMLListe so that
 * ffieldsML exists before it is read. One multilingual column is laid out: index 0 is the
 * default-language name, and every later index is that name in another language, each on its own
 * line under a separator and a heading.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.VrPraviloIzbPredMLWrapper;

import java.util.List;

import javax.swing.JTextArea;

public class VrPraviloIzbPredMLForm extends MLForm {
    protected VrPraviloIzbPredMLWrapper vrPraviloIzbPredWrapper;
    public VrPraviloIzbPredMLForm(FormFrame frame){
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    public void setDefaultWrapper(){
        setWrapper(vrPraviloIzbPredWrapper=new VrPraviloIzbPredMLWrapper());
        vrPraviloIzbPredWrapper.setDefaultOrderBy();
    }
    public void setDefaultFormFields(){
        
        definirajMLListe();
        
        FormField sifVrPraviloFF=new TextFormField("F.sifVrPravilo","Šifra vrste pravila","",3,this);
        addFormField(sifVrPraviloFF,vrPraviloIzbPredWrapper.sifVrPravilo);
        simpleLayoutAddNewline();
        FormField dugiOpisVrPraviloFF=new TextAreaFormField(
            "F.dugiOpisVrPravilo","Dugi opis vrste pravila","",0,0,27,2,0,0,0,0,31,20,this
        );
        ((JTextArea)dugiOpisVrPraviloFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)dugiOpisVrPraviloFF.getValueComponent()).setLineWrap(true);
        
        addFormField(dugiOpisVrPraviloFF,vrPraviloIzbPredWrapper.dugiOpisVrPravilo);

        simpleLayoutAddNewline(2);

        
        List wfieldsML=((RowWrapperML)wrapper).getWfieldsML();
        // The default language's entry sits at index 0 of both ffieldsML and the wrapper's ML
        // list, so the two lists must stay aligned.
        FormField defaultLangFF=(FormField)ffieldsML.get(0);
        WrapperField defaultLangWf=(WrapperField)wfieldsML.get(0);
        defaultLangFF.getPreLabel().setText("Naziv vrste pravila");
        addFormField(defaultLangFF,defaultLangWf);
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);
        simpleLayoutAddNewline();
        simpleLayoutAddNewline();
        addGraphicLine(5,2,31);
        simpleLayoutAddNewline();
        
        dodajNaslovOstalihJezika(6,14,19,"Naziv vrste pravila na ostalim jezicima");
        // Starts at 1 because index 0 is already placed above; with one column, each index is one
        // language.
        for(int i=1;i<ffieldsML.size();i++){
            FormField ffieldML=(FormField)ffieldsML.get(i);
            WrapperField wField=(WrapperField)wfieldsML.get(i);
            addFormField(ffieldML,wField);
            ffieldML.setInputEnabled(true);
            ffieldML.setUpdateEnabled(true);
            ffieldML.setQueryEnabled(true);
            simpleLayoutAddNewline();
        }

    }
}
