/*
 * Builds the tabular list form for the ocjena table, binding the same columns as the multilingual
 * edit form. The constructor order is the same: wrapper, then fields, then layout. The wrapper is
 * also registered as the fetch source. Unlike the edit form, the fields are added without layout
 * calls or explicit enabling, and all language names, including the default one, are bound in a
 * single loop. No code is precomputed before an insert.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasplan.OcjenaMLWrapper;

import java.util.List;

//Tablica: ocjena
public class OcjenaMLListaForm extends MLListaForm {
    
    /**
     * Typed handle on the wrapper set in setDefaultWrapper; field bindings below depend on it
     * being assigned first.
     */
    protected OcjenaMLWrapper ocjenaWrapper;

    public OcjenaMLListaForm(FormFrame frame) {
        super(frame);

        //podesi Wrapper koji sadrzi reprezentaciju polja u bazi
        setDefaultWrapper();

        //podesi Control koje sadrzi podformu i poveznice prema wrapperu
        setDefaultFormFields();

        //dodaj sve kontrole na formu prema njihovom rasporedu
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(ocjenaWrapper = new OcjenaMLWrapper());

        // Registers the wrapper as the only object whose fields are fetched for the list rows.
        setFetchFields(new Object[] {
            ocjenaWrapper
        });

        ocjenaWrapper.setDefaultOrderBy();
    }
    /**
     * Passes the name column nazOcjena to definirajMLListe, unlike the edit form, which calls it
     * without arguments.
     */
    public void setDefaultFormFields() {
        //OBAVEZNO NA POČETKU!!!
        definirajMLListe(new String[]{"nazOcjena"});

        FormField sifOcjenaFF = new TextFormField("F.sifOcjena",
                "\u0160ifra ocjene", "", 3, this);
        addFormField(sifOcjenaFF, ocjenaWrapper.sifOcjena);
        
        FormField kratOcjenaFF = new TextFormField("F.kratOcjena",
                "Kratica ocjene", "", 4, this);
        addFormField(kratOcjenaFF, ocjenaWrapper.kratOcjena);

        // Paired with ffieldsML by index, so field i and wrapper column i belong to the same
        // language.
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        //nazivi na svim jezicima
        for (int i = 0; i < ffieldsML.size(); i++) {
            // The loop starts at 0, so the default-language name is bound like the others, with no
            // special label.
            FormField otherLangFF = (FormField)ffieldsML.get(i);
            WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
            addFormField(otherLangFF, otherLangWf);
        }

        // Stored values and displayed text are the same array, so HRV or ECTS appears as stored.
        String values[] = {"HRV", "ECTS"};
        FormField oznVrstaOcjenaFF = ComboBoxFormFieldFactory.
                createComboBoxFormField("F.oznVrstaOcjena",
                "Oznaka vrste ocjene", "", 5, values,
                values, "HRV", false, this);
        addFormField(oznVrstaOcjenaFF, ocjenaWrapper.oznVrstaOcjena);

        String realValues[] = {"D","N","0"};
        String displayValues[] = {"Da","Ne","Nije pristupio"};
        // Same code-to-label mapping as the edit form, but with width 2 instead of 5 to suit the
        // list.
        FormField oznProlazFF = ComboBoxFormFieldFactory.
                createComboBoxFormField("F.oznProlaz",
                "Prolazna ocjena", "", 2, realValues,
                displayValues, "D", false, this);
        addFormField(oznProlazFF, ocjenaWrapper.oznProlaz);

        String values2[] = {"D", "N"};
        String displayValues2[] = {"Da", "Ne"};
        FormField opisnaOcjenaFF = ComboBoxFormFieldFactory.
                createComboBoxFormField("F.opisnaOcjena",
                "Opisna ocjena", "", 2, values2,
                displayValues2, "N", false, this);
        addFormField(opisnaOcjenaFF, ocjenaWrapper.opisnaOcjena);

        // Width 4 here, against 7 in the edit form.
        FormField tezinaOcjenaFF = new TextFormField("F.tezinaOcjena",
                "Te\u017einski faktor ocjene", "", 4, this);
        addFormField(tezinaOcjenaFF, ocjenaWrapper.tezinaOcjena);

    }
}
