/*
 * Single-record form for OslobDioIspitGlava that shows only its subject code and academic year.
 * The constructor builds the wrapper, with its default order, before the fields that bind to its
 * members, then registers them with addToForm. Each field ends with simpleLayoutAddNewline, so it
 * sits on its own line.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OslobDioIspitGlavaWrapper;

public class OslobDioIspitGlavaForm extends FreeForm {

    protected OslobDioIspitGlavaWrapper oslobDioIspitGlava;

    /**
        * Constructor for OslobDioIspitGlavaForm.
        * 
        * @param frame
        */
    public OslobDioIspitGlavaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();

        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(oslobDioIspitGlava = new OslobDioIspitGlavaWrapper());
        oslobDioIspitGlava.setDefaultOrderBy();
    }
    
    /**
     * Uses the same field names as OslobDioIspitForm, here bound to the header wrapper.
     */
    public void setDefaultFormFields() {
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF,  oslobDioIspitGlava.sifPred);
        
        simpleLayoutAddNewline(); 
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF,  oslobDioIspitGlava.akGodina);
        
        simpleLayoutAddNewline(); 
    }    
}
