/*
 * Builds a free-layout form for one GrupaZaNastPredGlavaWrapper row, binding six text fields from
 * sifVU to rbrElUstNast, each followed by a simpleLayoutAddNewline call. These are the same six
 * columns, labels and arguments that open GrupaZaNastPredForm, which then binds six more. Every
 * binding reads the grupaZaNastPredGlava field, so the constructor creates the wrapper before
 * calling setDefaultFormFields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.GrupaZaNastPredGlavaWrapper;

/**
 * Za prikazivanje i citanje zapisa iz tablice GrupaZaNastPredGlava.
 */
public class GrupaZaNastPredGlavaForm extends FreeForm {

    protected GrupaZaNastPredGlavaWrapper grupaZaNastPredGlava; //rowWrapper

    public GrupaZaNastPredGlavaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Defaultni set rowWrappera.
     */
    public void setDefaultWrapper() {
        // The assignment inside the call keeps a typed reference to the same wrapper the base form
        // receives, so the columns can be named without a cast.
        setWrapper(grupaZaNastPredGlava = new GrupaZaNastPredGlavaWrapper());
        grupaZaNastPredGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField(
                "F.sifVU",
                "Visoko učilište", "", 4, this
        );
        addFormField(sifVUFF, grupaZaNastPredGlava.sifVU);

        simpleLayoutAddNewline();

        FormField sifPredFF = new TextFormField(
                "F.sifPred", "Predmet", "", 4, this
        );
        addFormField(sifPredFF, grupaZaNastPredGlava.sifPred);

        simpleLayoutAddNewline();

        FormField rbrIzvedbaFF = new TextFormField(
                "F.rbrIzvedba", "Rbr. izvedbe", "", 2, this
        );
        addFormField(rbrIzvedbaFF, grupaZaNastPredGlava.rbrIzvedba);

        simpleLayoutAddNewline();

        FormField rbrKompIzvPredFF = new TextFormField(
                "F.rbrKompIzvPred",
                "Rbr. komponente izvedbe", "", 2, this
        );
        addFormField(rbrKompIzvPredFF, grupaZaNastPredGlava.rbrKompIzvPred);

        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField(
                "F.akGodina",
                "Akademska godina", "", 4, this
        );
        addFormField(akGodinaFF, grupaZaNastPredGlava.akGodina);

        simpleLayoutAddNewline();

        // rbrElUstNast is the only field here given 1 as its int argument; the other fields use 2
        // or 4.
        FormField rbrElUstNastFF = new TextFormField(
                "F.rbrElUstNast",
                "Rbr. elementa ustroja nastave", "", 1, this
        );
        addFormField(rbrElUstNastFF, grupaZaNastPredGlava.rbrElUstNast);

		simpleLayoutAddNewline();
    }
}
