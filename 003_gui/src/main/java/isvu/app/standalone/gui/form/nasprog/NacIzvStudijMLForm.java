/*
 * Builds an edit form for study delivery modes: a code field, the name in the default language,
 * then the names in the other languages under a separator line and a heading. The constructor
 * creates the wrapper, lays out the fields, then calls addToForm. Language controls in ffieldsML
 * and columns in the wrapper's wfieldsML are paired by index, so both lists must have the same
 * order.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.NacIzvStudijMLWrapper;

import java.util.List;

/**
 * Forma za unos načina izvođenja studija za više jezika.
 */
public class NacIzvStudijMLForm extends MLForm {
    
    /** Red za komunikaciju s bazom */
    protected NacIzvStudijMLWrapper nacIzvStudij;

    /** Konstruktor forme za ispis načina izvođenja studija */
    public NacIzvStudijMLForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        // Must follow setDefaultWrapper, because the fields bind to the columns of nacIzvStudij
        // and read the wrapper's multilingual list.
        setDefaultFormFields();
        addToForm();
    }

    /** Postavlja defaultni wrapper koji se koristi u ovoj formi */
    public void setDefaultWrapper() {
        nacIzvStudij = new NacIzvStudijMLWrapper();
        setWrapper(nacIzvStudij);
        wrapper.setOrderBy(new WrapperField[]{nacIzvStudij.oznNacIzvStudij});
    }
    

    /** Postavlja komponente forme. */
    public void setDefaultFormFields() {
        setDefaultFormFieldLengths(new int[] {22});
        
        definirajMLListe();
        FormField oznNacIzvStudijFF = new TextFormField("F.oznNacIzvStudij", "Oznaka načina izvođenja studija", "", 2, this);
        addFormField(oznNacIzvStudijFF, nacIzvStudij.oznNacIzvStudij);
        
        simpleLayoutAddNewline();

        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        // Index 0 in both lists is the name in the default language; it gets its own label and is
        // enabled for input, update and query.
        FormField defaultLangFF = (FormField)ffieldsML.get(0);
        WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
        defaultLangFF.getPreLabel().setText("Naziv načina izvođenja studija");
        addFormField(defaultLangFF, defaultLangWf);
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);

        simpleLayoutAddNewline();
        simpleLayoutAddNewline();
        simpleLayoutAddNewline();
        addGraphicLine(3, 2, 40);
        
        dodajNaslovOstalihJezika(4, 8, 25, "Naziv načina izvođenja studija na ostalim jezicima");
        
        // Dodavanje ost. jezika
        FormField otherLangFF; WrapperField otherLangWf;
        // Starts at 1 so the default-language entry is not added twice, and each remaining
        // language goes on its own row. The two lists must match in length and order, otherwise
        // get(i) on wfieldsML fails or binds a control to the wrong column.
        for (int i=1; i<ffieldsML.size(); i++) {
            otherLangFF = (FormField)ffieldsML.get(i);
            otherLangWf = (WrapperField)wfieldsML.get(i);
            
            addFormField(otherLangFF, otherLangWf);
            otherLangFF.setInputEnabled(true);
            otherLangFF.setUpdateEnabled(true);
            otherLangFF.setQueryEnabled(true);
            
            simpleLayoutAddNewline();
        }
    }

}
