/*
 * Grid listing of OslobDioIspitGlava rows, with subject code and academic year as its columns. The
 * constructor sets the wrapper first because setDefaultFormFields binds to its members, and then
 * calls addToForm. Unlike the single-record forms, it uses no layout newlines.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OslobDioIspitGlavaWrapper;

public class OslobDioIspitGlavaListaForm extends GridForm {

    protected OslobDioIspitGlavaWrapper oslobDioIspitGlava;

    /**
        * Constructor for OslobDioIspitGlavaListaForm.
        * 
        * @param frame
        */
    public OslobDioIspitGlavaListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();

        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(oslobDioIspitGlava = new OslobDioIspitGlavaWrapper());
        oslobDioIspitGlava.setDefaultOrderBy();
        // The fetch list holds only the wrapper itself, so each fetched row fills just the
        // header's own columns.
        setFetchFields(new Object[] {oslobDioIspitGlava});
    }
    
    public void setDefaultFormFields() {
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF,  oslobDioIspitGlava.sifPred);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF,  oslobDioIspitGlava.akGodina);
    }    
}
