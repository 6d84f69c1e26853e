/*
 * A single-record free form over elements of teaching organisation (elementi ustroja nastave). It
 * shows the code, the name, the number of elements per academic year and the duration in weeks.
 * The constructor builds the wrapper and then the fields. isActionPermittedRoot blocks the insert,
 * update and delete actions, so the form is read-only.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ElUstNastWrapper;

/**
 * Forma za rad s elementima ustroja nastave. Bazira se na wrapperu
 * ElUstNastWrapper. Unos, izmjena i brisanje nisu dozvoljeni.
 */

public class ElUstNastForm extends FreeForm {

     /**
      * 'root' objekt tipa wrapper s kojim je forma vezana.
      */
    protected ElUstNastWrapper elUstNast;

    /**
     * The wrapper must be created before setDefaultFormFields, because that method reads
     * elUstNast's wrapper fields.
     */
    public ElUstNastForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
    	setWrapper(elUstNast = new ElUstNastWrapper());
    	// Applies the ordering defined by the wrapper itself.
    	elUstNast.setDefaultOrderBy();


    }

    /**
     * Fields are laid out in two rows: the code and name, then the element count and the weeks.
     * The name field has an empty label, so it reads as a continuation of "Oznaka".
     */
    public void setDefaultFormFields() {
        FormField oznElUstNastFF = new TextFormField(
                "F.oznElUstNast", "Oznaka", "", 2, this);
        this.addFormField(oznElUstNastFF
        , elUstNast.oznElUstNast);

        FormField nazElUstNastFF = new TextFormField(
                "F.nazElUstNast", "", "", 10, this);
        this.addFormField(nazElUstNastFF
        , elUstNast.nazElUstNast);

        simpleLayoutAddNewline();

        FormField brojElAkGodFF = new TextFormField(
                "F.brojElAkGod", "Broj elemenata u ak.godini", "", 2, this);
        this.addFormField(brojElAkGodFF
        , elUstNast.brojElAkGod);

        FormField brojTjedanaFF = new TextFormField(
                "F.brojTjedana", "Trajanje ", "u tjednima", 3, this);
        this.addFormField(brojTjedanaFF
        , elUstNast.brojTjedana);

        simpleLayoutAddNewline();
    }

    /**
     * Actions are matched by their exact button text, shortcut included. Renaming a button, for
     * example "Unesi (F8)", would silently make that action allowed again.
     */
    protected boolean isActionPermittedRoot(String action) {
        if(
                action.equals("Unesi (F8)") ||
                action.equals("Izmijeni (F9)") ||
                action.equals("Obriši (F3)") )
        {
            return false;
        }
        else {
            return super.isActionPermittedRoot(action);
        }
    }

} // end of ElUstNastForm class
