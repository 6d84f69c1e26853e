/*
 * Edits one county record: two identifier fields on the first row and the name on the next. The
 * constructor creates the wrapper before the fields, since each field binds to one of its columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZupanijaDGUWrapper;

/**
 * Forma za slog tablice <i>zupanijaDGU</i>.
 */
public class ZupanijaDGUForm extends FreeForm {

    /**
     * Record buffer; setDefaultWrapper assigns it before setDefaultFormFields uses it.
     */
    protected ZupanijaDGUWrapper zupanijaDGU;

    /**
     * The wrapper, then the fields, then addToForm: each step relies on the one before it.
     */
    public ZupanijaDGUForm( FormFrame frame ) {
        super( frame );
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper( zupanijaDGU = new ZupanijaDGUWrapper() );
        zupanijaDGU.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
    	// Both identifiers are six characters wide and share the first row. The newline calls put
    	// the name on a row of its own.
    	FormField jedIdZupanijaFF = new TextFormField( "F.jedIdZupanija", "Jedinstveni ID županije", "", 6, this );
    	addFormField( jedIdZupanijaFF, zupanijaDGU.jedIdZupanija );

    	FormField idZupanijaFF = new TextFormField( "F.idZupanija", "ID županije", "", 6, this );
    	addFormField( idZupanijaFF, zupanijaDGU.idZupanija );
        
    	simpleLayoutAddNewline();
    	
    	FormField nazivZupanijaFF = new TextFormField( "F.nazivZupanija", "Naziv županije", "", 19, this );
    	addFormField( nazivZupanijaFF, zupanijaDGU.nazivZupanija );
    	
    	simpleLayoutAddNewline();

    	
    }

}
