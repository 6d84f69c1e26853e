/*
 * Builds a single-record form over the PredlozakEvidSkolarinaGlava table. The constructor first
 * creates the wrapper, then binds three text fields to its sifVU, akGodina and brojRata columns,
 * and calls addToForm last. The order matters because each addFormField call reads a column member
 * from the wrapper field, which is assigned only in setDefaultWrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredlozakEvidSkolarinaGlavaWrapper;

/** *******************************************************************
     * Description      : Form for table PredlozakEvidSkolarinaGlava.  *
 ******************************************************************** */
 
public class PredlozakEvidSkolarinaGlavaForm extends FreeForm {
 
    /** Model class of database table PredlozakEvidSkolarinaGlava. */
    protected PredlozakEvidSkolarinaGlavaWrapper predlozakEvidSkolarinaGlava;
 
    /** Constructor. */
    public PredlozakEvidSkolarinaGlavaForm(FormFrame frame) {
        super(frame);
 
        /* Setup fields for form. */
        setDefaultWrapper();
        // Must run after setDefaultWrapper, because until then the wrapper field is null and the
        // first column access would throw a NullPointerException.
        setDefaultFormFields();
 
        addToForm();
     }
 
    /** Setup model class for form. */
    public void setDefaultWrapper() {
        // The assignment inside the call stores the new wrapper in this class's field and hands
        // that same instance to the form.
        setWrapper(predlozakEvidSkolarinaGlava = new PredlozakEvidSkolarinaGlavaWrapper());
        predlozakEvidSkolarinaGlava.setDefaultOrderBy();
    }
 
    /** Setup UI components for form. */
    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
          addFormField(sifVUFF, predlozakEvidSkolarinaGlava.sifVU);
          simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
          addFormField(akGodinaFF, predlozakEvidSkolarinaGlava.akGodina);
          simpleLayoutAddNewline();

        FormField brojRataFF = new TextFormField("F.brojRata", "Broj rata", "", 2, this);
          addFormField(brojRataFF, predlozakEvidSkolarinaGlava.brojRata);
          simpleLayoutAddNewline();
    }
}
