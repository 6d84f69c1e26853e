/*
 * Builds a single-record form over PredmetAkGodJezik. The constructor creates the wrapper with its
 * default ordering, binds four text fields one per layout row, then calls addToForm. Three fields
 * are the table's own columns (sifPred, akGod, oznJezik). The fourth, nazJezik, is read through
 * the related jezik object, and unlike the grid version no fetch list is set for it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredmetAkGodJezikWrapper;

/** *******************************************************************
     * Description      : Form for table PredmetAkGodJezik.            *
 ******************************************************************** */
 
public class PredmetAkGodJezikForm extends FreeForm {
 
    /** Model class of database table PredmetAkGodJezik. */
    protected PredmetAkGodJezikWrapper predmetAkGodJezik;
 
    /** Constructor. */
    public PredmetAkGodJezikForm(FormFrame frame) {
        super(frame);
 
        /* Setup fields for form. */
        setDefaultWrapper();
        // Needs the wrapper from the previous call; predmetAkGodJezik is null until then.
        setDefaultFormFields();
 
        addToForm();
     }
 
    /** Setup model class for form. */
    public void setDefaultWrapper() {
        setWrapper(predmetAkGodJezik = new PredmetAkGodJezikWrapper());
        predmetAkGodJezik.setDefaultOrderBy();
    }
 
    /** Setup UI components for form. */
    public void setDefaultFormFields() {

        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 5, this);
          addFormField(sifPredFF, predmetAkGodJezik.sifPred);
          // The simpleLayoutAddNewline after each field gives the form one field per line.
          simpleLayoutAddNewline();

        FormField akGodFF = new TextFormField("F.akGod", "Akademska godina", "", 5, this);
          addFormField(akGodFF, predmetAkGodJezik.akGod);
          simpleLayoutAddNewline();

        FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 3, this);
          addFormField(oznJezikFF, predmetAkGodJezik.oznJezik);
          simpleLayoutAddNewline();

        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
          addFormField(jezikNazJezikFF, predmetAkGodJezik.jezik.nazJezik);
          simpleLayoutAddNewline();
    }
}
