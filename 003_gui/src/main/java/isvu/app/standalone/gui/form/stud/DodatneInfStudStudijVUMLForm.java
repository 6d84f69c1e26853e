/*
 * A multilingual form for DodatneInfStudStudijVUML2Wrapper rows: key fields JMBAG, sifVU,
 * paralelniStudij and rbr, then one text area per language taken from the wrapper's multilingual
 * field list. The constructor builds the wrapper before the fields that read it.
 * setDefaultFormFields relies on the MLForm setup calls (setDefaultFormFieldLengths,
 * definirajMLListe) running before the language areas are built; index 0 of the language list gets
 * the main area, and the rest are placed under a separator and a heading.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.DodatneInfStudStudijVUML2Wrapper;

import java.util.List;

import javax.swing.JTextArea;

public class DodatneInfStudStudijVUMLForm extends MLForm {

    // wrapper
    protected DodatneInfStudStudijVUML2Wrapper dodatneInfStudStudijVU;

    public DodatneInfStudStudijVUMLForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec;

        rwec = new RowWrapperExpandConstraint(); rwec.setAttachPattern("/dodatneInfStudStudijVU|/dodatneInfStudStudijVU/studStudijVU");
        // The anonymous subclass supplies a fresh constraint with the same attach pattern for the
        // language rows, so they attach the same related studStudijVU row as the main wrapper.
        dodatneInfStudStudijVU = new DodatneInfStudStudijVUML2Wrapper(rwec) {
            protected RowWrapperExpandConstraint getLanguageWrapperExpandConstraint() {
                RowWrapperExpandConstraint rwecLangWrapper = new RowWrapperExpandConstraint();
                rwecLangWrapper.setAttachPattern("/dodatneInfStudStudijVU|/dodatneInfStudStudijVU/studStudijVU");
                return rwecLangWrapper;
            }
        };
        
        setWrapper(dodatneInfStudStudijVU);
        dodatneInfStudStudijVU.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // Both inherited setup calls run before any field is created, so the multilingual lists
        // used below are already in place.
        setDefaultFormFieldLengths(new int[]{500});
        definirajMLListe();
        
        FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",7,this);
        addFormField(JMBAGFF,dodatneInfStudStudijVU.JMBAG);
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
        addFormField(sifVUFF,dodatneInfStudStudijVU.sifVU);
        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij","Paralelni studij","",2,this);
        addFormField(paralelniStudijFF,dodatneInfStudStudijVU.paralelniStudij);
        simpleLayoutAddNewline();
        FormField rbrFF = new TextFormField("F.rbr","Redni broj","",2,this);
        addFormField(rbrFF,dodatneInfStudStudijVU.rbr);
        simpleLayoutAddNewline();
        
        // The cast requires the wrapper to be a RowWrapperML; an empty list would make get(0)
        // below throw.
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        FormField defaultLangFF = new TextAreaFormField("F.opisPred","Opis predmeta","",0,0,40,2,0,0,0,0,31,20,this);
        ((JTextArea)(defaultLangFF.getValueComponent())).setWrapStyleWord(true);
        ((JTextArea)(defaultLangFF.getValueComponent())).setLineWrap(true);
        WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
        // This replaces the "Opis predmeta" label passed to the constructor with the text shown on
        // screen.
        defaultLangFF.getPreLabel().setText("Dodatne inf.");
        addFormField(defaultLangFF,defaultLangWf);
        // Input, update and query are switched on for each language area right after it is bound.
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);
        simpleLayoutAddNewline();
        simpleLayoutAddNewline();
        addGraphicLine(5,2,50);
        simpleLayoutAddNewline();
        dodajNaslovOstalihJezika(6,15,25,"Dodatne informacije na ostalim jezicima");
        simpleLayoutAddNewline();
        // one text area for each of the remaining languages
        for(int i=1;i<ffieldsML.size();i++) {
            // The loop count comes from the inherited ffieldsML while entries are read from
            // wfieldsML, so wfieldsML must hold at least that many entries; each area takes its
            // form field name ("F." plus the wrapper field name) and its label from that wrapper
            // field.
            FormField otherLangFF = new TextAreaFormField("F."+((WrapperField)wfieldsML.get(i)).getName(),((WrapperField)wfieldsML.get(i)).getLongName(),"",0,0,40,2,0,0,0,0,31,20,this);
            ((JTextArea)(otherLangFF.getValueComponent())).setWrapStyleWord(true);
            ((JTextArea)(otherLangFF.getValueComponent())).setLineWrap(true);
            WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
            addFormField(otherLangFF,otherLangWf);
            otherLangFF.setInputEnabled(true);
            otherLangFF.setUpdateEnabled(true);
            otherLangFF.setQueryEnabled(true);
            simpleLayoutAddNewline();
            simpleLayoutAddNewline();
        }
    }
}
