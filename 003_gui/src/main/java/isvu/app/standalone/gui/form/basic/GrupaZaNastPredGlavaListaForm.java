/*
 * Builds a grid form listing GrupaZaNastPredGlavaWrapper rows. It uses the same six columns as
 * GrupaZaNastPredGlavaForm, in the same order and with the same arguments, but with no newline
 * calls between them. setDefaultWrapper creates the wrapper, sets its default ordering and names
 * only the wrapper in the fetch list. setDefaultFormFields then binds each column, and both steps
 * rely on the grupaZaNastPredGlava field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.GrupaZaNastPredGlavaWrapper;

/**
 * Za prikazivanje svih grupa za nastavu sa predmetom.
 */
public class GrupaZaNastPredGlavaListaForm extends GridForm {

    protected GrupaZaNastPredGlavaWrapper grupaZaNastPredGlava; //rowWrapper

    public GrupaZaNastPredGlavaListaForm(FormFrame frame) {
        super(frame);
        // Must precede setDefaultFormFields, which dereferences the wrapper field and would
        // otherwise throw NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Defaultni set rowWrappera.
     */
    public void setDefaultWrapper() {
        setWrapper(grupaZaNastPredGlava = new GrupaZaNastPredGlavaWrapper());
        grupaZaNastPredGlava.setDefaultOrderBy();
        
        // Only the wrapper itself is listed, with no nested members; every column bound below
        // belongs directly to grupaZaNastPredGlava.
        setFetchFields(new Object[] {   
            grupaZaNastPredGlava
        }); 
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField(
                "F.sifVU",
                "Visoko učilište", "", 4, this
        );
        addFormField(sifVUFF, grupaZaNastPredGlava.sifVU);

        FormField sifPredFF = new TextFormField(
                "F.sifPred", "Predmet", "", 4, this
        );
        addFormField(sifPredFF, grupaZaNastPredGlava.sifPred);

        FormField rbrIzvedbaFF = new TextFormField(
                "F.rbrIzvedba", "Rbr. izvedbe", "", 2, this
        );
        addFormField(rbrIzvedbaFF, grupaZaNastPredGlava.rbrIzvedba);

        FormField rbrKompIzvPredFF = new TextFormField(
                "F.rbrKompIzvPred",
                "Rbr. komponente izvedbe", "", 2, this
        );
        addFormField(rbrKompIzvPredFF, grupaZaNastPredGlava.rbrKompIzvPred);

        FormField akGodinaFF = new TextFormField(
                "F.akGodina",
                "Akademska godina", "", 4, this
        );
        addFormField(akGodinaFF, grupaZaNastPredGlava.akGodina);

        FormField rbrElUstNastFF = new TextFormField(
                "F.rbrElUstNast",
                "Rbr. elementa ustroja nastave", "", 1, this
        );
        addFormField(rbrElUstNastFF, grupaZaNastPredGlava.rbrElUstNast);

    }


}
