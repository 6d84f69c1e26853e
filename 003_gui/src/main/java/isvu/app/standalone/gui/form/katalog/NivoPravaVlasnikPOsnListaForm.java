/*
 * Builds a grid form over NivoPravaVlasnikPWrapper with three columns: the rights-level code, its
 * description and the aktivan flag. The constructor creates the wrapper and its default ordering,
 * registers the columns, then calls addToForm.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NivoPravaVlasnikPWrapper;

public class NivoPravaVlasnikPOsnListaForm extends GridForm {

    /**
     * Konstruktor klase <code>NivoPravaVlasnikPOsnListaForm</code>.
     * @param formOwner
     */
    public NivoPravaVlasnikPOsnListaForm(FormFrame formOwner) {
        super(formOwner);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    protected NivoPravaVlasnikPWrapper nivoPravaVlasnikP;

    public void setDefaultWrapper() {
        setWrapper(nivoPravaVlasnikP = new NivoPravaVlasnikPWrapper());
        nivoPravaVlasnikP.setDefaultOrderBy();
        // The whole wrapper is passed as the single fetch field. The default ordering is set on it
        // first.
        setFetchFields(new Object[]{nivoPravaVlasnikP});
    }

    public void setDefaultFormFields() {
        //sifNivoaPrava
        FormField sifNivoaPravaFF = new TextFormField
                ("F.sifNivoaPrava", "Razina prava", "", 2, this);
        addFormField(sifNivoaPravaFF, nivoPravaVlasnikP.sifNivoaPrava);

        //nazNivoaPrava
        FormField nazNivoaPravaFF = new TextFormField
                ("F.nazNivoaPrava", "Opis razine prava", "", 30, this);
        addFormField(nazNivoaPravaFF, nivoPravaVlasnikP.nazNivoaPrava);

        //aktivan
        FormField aktivanFF = new TextFormField
                ("F.aktivan", "Aktivan", "", 1, this);
        // Unlike the other two columns, this one is added through the four-argument overload with
        // both extra flags set to false.
        addFormField(aktivanFF, nivoPravaVlasnikP.aktivan, false, false);
    }
}
