/*
 * Builds the list view of nationality records: a code column followed by one name field per
 * language. The fields come from ffieldsML after definirajMLListe is given the nazNarod field, and
 * they are bound by index to the wrapper's getWfieldsML list.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.NarodMLWrapper;

import java.util.List;

public class NarodMLListaForm extends MLListaForm {

    /**
     * Konstruktor klase <code>NarodMLListaForm</code>.
     * @param formOwner
     */
    public NarodMLListaForm(FormFrame formOwner) {
        super(formOwner);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    protected NarodMLWrapper narod;

    /**
     * Postavlja podrazumevanu vrijednost polja <code>wrapper</code>.
     */
    public void setDefaultWrapper() {
        setWrapper(narod = new NarodMLWrapper());
        setFetchFields(new Object[]{narod});
        narod.setDefaultOrderBy();
    }

    /**
     * Postavlja podrazumijevane komponente forme.
     */
    public void setDefaultFormFields() {
        //** Globalna podešavanja **
        definirajMLListe(new String[] {"nazNarod"});

        //sifNarod
        FormField sifNarodFF = new TextFormField
                ("F.sifNarod", "Šifra nacionalnosti", "", 4, this);
        addFormField(sifNarodFF, narod.sifNarod);

        //** Podešavanja vezana za ML ff-ve i njihove podformfields **
        List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();

        // Every language field, including index 0, is added in one pass with no row breaks. Only
        // the first is relabelled "Naziv"; the others keep their default labels. wfieldsML must be
        // at least as long as ffieldsML.
        for (int i=0; i<ffieldsML.size(); i++) {
            FormField langFF = (FormField) ffieldsML.get(i);
            WrapperField langWf = (WrapperField) wfieldsML.get(i);
            //nazNarod
            if (i==0) langFF.getPreLabel().setText("Naziv");
            addFormField(langFF, langWf);
        }
    }
}
