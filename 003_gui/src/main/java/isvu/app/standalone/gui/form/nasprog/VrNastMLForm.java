/*
 * Single-record form for teaching types whose designation and name are stored once per language.
 * The constructor creates the wrapper, builds the layout and then calls addToForm.
 * setDefaultFormFields relies on definirajMLListe filling ffieldsML in the same order as the
 * wrapper's ML field list, with two entries per language. After an insert or update, both checks
 * run provjeriRetke, which rejects a row where, in any language, only one of the designation and
 * the name is filled.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.VrNastMLWrapper;

import java.util.List;

public class VrNastMLForm extends MLForm {
    protected VrNastMLWrapper vrNastWrapper;
    public VrNastMLForm(FormFrame frame){
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    public void setDefaultWrapper(){
        setWrapper(vrNastWrapper=new VrNastMLWrapper());
        vrNastWrapper.setDefaultOrderBy();
    }
    public void setDefaultFormFields(){
        // One length per multilingual column, designation then name, is set before
        // definirajMLListe builds the per-language fields.
        int []defaultFormFieldLengths={5,20};
        setDefaultFormFieldLengths(defaultFormFieldLengths);
        definirajMLListe();

        FormField oznVrNastFF=new TextFormField("F.oznVrNast","Oznaka vrste nastave","",3,this);
        addFormField(oznVrNastFF,vrNastWrapper.oznVrNast);
        simpleLayoutAddNewline();
        
        // Entries 0 and 1 of both lists are the default language's designation and name; they
        // share the first line and are enabled for input, update and query.
        List wfieldsML=((RowWrapperML)wrapper).getWfieldsML();
        FormField defaultLangFF=(FormField)ffieldsML.get(0);
        WrapperField defaultLangWf=(WrapperField)wfieldsML.get(0);
        defaultLangFF.getPreLabel().setText("Oznaka i naziv vrste nastave");
        addFormField(defaultLangFF,defaultLangWf);
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);
        
        FormField defaultLangFF1=(FormField)ffieldsML.get(1);
        WrapperField defaultLangWf1=(WrapperField)wfieldsML.get(1);
        addFormField(defaultLangFF1,defaultLangWf1);
        defaultLangFF1.setInputEnabled(true);
        defaultLangFF1.setUpdateEnabled(true);
        defaultLangFF1.setQueryEnabled(true);

        simpleLayoutAddNewline();

        FormField komentarFF=new TextFormField("F.komentar","Komentar","",20,this);
        addFormField(komentarFF,vrNastWrapper.komentar);

        simpleLayoutAddNewline();
        simpleLayoutAddNewline();
        addGraphicLine(4,2,31);
        simpleLayoutAddNewline();
        
        dodajNaslovOstalihJezika(5,14,19,"Oznaka i naziv vrste nastave na ostalim jezicima");
        // Other languages start at index 2, and a new line follows each odd index, so each
        // language's designation and name share one line (for example, indexes 2 and 3).
        for(int i=2;i<ffieldsML.size();i++){
            FormField ffieldML=(FormField)ffieldsML.get(i);
            WrapperField wField=(WrapperField)wfieldsML.get(i);
            addFormField(ffieldML,wField);
            ffieldML.setInputEnabled(true);
            ffieldML.setUpdateEnabled(true);
            ffieldML.setQueryEnabled(true);
            if(i%2==1)simpleLayoutAddNewline();

        }
    }
    public boolean afterInsertCheck(){
        return provjeriRetke();
    }
    public boolean afterUpdateCheck(){
        return provjeriRetke();
    }
    /**
     * Reads the ML field list as language*columns+column; with 2 columns and 3 languages, language
     * 1 uses indexes 2 and 3. Every later column must match column 0 in being null or not. A row
     * with a designation but no name therefore shows the error and returns false. With fewer than
     * 2 columns there is nothing to compare, so the check passes.
     */
    private boolean provjeriRetke(){
        int brojAtributa=((RowWrapperML)wrapper).getNumberOfColumns();
        List wfieldsML=((RowWrapperML)wrapper).getWfieldsML();
        if(brojAtributa<2)return true;
        int brojJezika=((RowWrapperML)wrapper).getNumberOfLanguages();
        boolean prviAtributJeNull=false;
        for(int indexJezika=0;indexJezika<brojJezika;indexJezika++){
            for(int indexStupca=0;indexStupca<brojAtributa;indexStupca++){
                WrapperField wf=(WrapperField)wfieldsML.get(indexJezika*brojAtributa+indexStupca);
                if(indexStupca==0){
                    prviAtributJeNull=wf.isNull();
                }
                else{
                    if(
                       (wf.isNull() && !prviAtributJeNull) ||
                       (!wf.isNull() && prviAtributJeNull)
                    ){
                        MessageDialog.error("Za pojedinu vrstu nastave moraju biti upisani i oznaka i naziv\n                     ili niti jedno od toga.");
                        return false;
                    }
                }
            }
        }
        return true;
    }
    
}
