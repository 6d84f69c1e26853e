/*
 * Builds a list view of study delivery modes that shows the code and the name in each language.
 * The constructor sets up the wrapper, registers it as the fetch source and orders it by code,
 * then adds the fields and calls addToForm. Language controls and wrapper columns are paired by
 * index.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.NacIzvStudijMLWrapper;

import java.util.List;

/**
 * Lista načina izvođenja studija kojoj se moze zadati zapis na više jezika.
 */
public class NacIzvStudijMLListaForm extends MLListaForm {
    
    /** Red za komunikaciju s bazom */
    protected NacIzvStudijMLWrapper nacIzvStudij;

    /** Konstruktor forme za ispis načina izvođenja studija. */
    public NacIzvStudijMLListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /** Postavlja defaultni wrapper koji se koristi u ovoj formi */
    public void setDefaultWrapper() {
        setWrapper(nacIzvStudij = new NacIzvStudijMLWrapper());
        setFetchFields(new Object[]{nacIzvStudij});
        wrapper.setOrderBy(new WrapperField[]{nacIzvStudij.oznNacIzvStudij});
    }
    

    /** Postavlja komponente forme. */
    public void setDefaultFormFields() {
        setDefaultFormFieldLength(30);
        // Passes nazNacIzvStudij as the only multilingual column name.
        definirajMLListe(new String[] {"nazNacIzvStudij"});
        
        FormField oznNacIzvStudijFF = new TextFormField("F.oznNacIzvStudij", "Oznaka", "", 9, this);
        addFormField(oznNacIzvStudijFF, nacIzvStudij.oznNacIzvStudij);

        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        // Index 0 is the name in the default language; unlike the edit form, no input, update or
        // query flags are set on it here.
        FormField defaultLangFF = (FormField)ffieldsML.get(0);
        WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
        defaultLangFF.getPreLabel().setText("Naziv");
        addFormField(defaultLangFF, defaultLangWf);

        // Dodavanje ost. jezika
        FormField otherLangFF; WrapperField otherLangWf;
        // Starts at 1 to skip the default-language entry added above; the other languages use the
        // four-argument addFormField with both flags set to false.
        for (int i=1; i<ffieldsML.size(); i++) {
            otherLangFF = (FormField)ffieldsML.get(i);
            otherLangWf = (WrapperField)wfieldsML.get(i);
            
            addFormField(otherLangFF, otherLangWf, false, false);
        }
    }

}
