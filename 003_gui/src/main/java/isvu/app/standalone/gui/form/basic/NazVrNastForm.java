/*
 * Builds a single-record form over a NazVrNastWrapper. It shows the code oznVrNast, the komentar
 * of the related vrNast object, the language code, four attributes of the related jezik object,
 * and nazVrNast. The constructor order is wrapper, then fields, then addToForm, because binding
 * reads columns from nazVrNast and addToForm must see all eight fields. Each field is followed by
 * one layout newline, except the image field, which gets two.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazVrNastWrapper;

public class NazVrNastForm extends FreeForm {

	/**
	 * Holds the wrapper that setDefaultWrapper creates; every binding in setDefaultFormFields
	 * reads through it.
	 */
	protected NazVrNastWrapper nazVrNast;
	
    public NazVrNastForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazVrNast = new NazVrNastWrapper());
        // Ordering is set on the new wrapper before setDefaultFormFields binds any column.
        nazVrNast.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // oznaka vrste nastave
        FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Oznaka","",4,this);
        this.addFormField(oznVrNastFF,nazVrNast.oznVrNast);
        simpleLayoutAddNewline();
        
        // komentar vrste nastave
        FormField vrNastKomentarFF = new TextFormField("F.vrNastKomentar", "Komentar","",30,this);
        // Reads komentar through nazVrNast.vrNast rather than from the wrapper itself, so this
        // field shows data of the related vrNast object.
        this.addFormField(vrNastKomentarFF,nazVrNast.vrNast.komentar);
        simpleLayoutAddNewline();

        // šifra jezika
        FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika","",2,this);
        this.addFormField(oznJezikFF,nazVrNast.oznJezik);
        simpleLayoutAddNewline();

        // naziv jezika
        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika","",30,this);
        this.addFormField(jezikNazJezikFF,nazVrNast.jezik.nazJezik);
        simpleLayoutAddNewline();

        // zastava
        FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava","",7,20,7,2,7,1,7,30,this);
        this.addFormField(jezikZastavaFF,nazVrNast.jezik.zastava);
        // Two newline steps after the image field, against one after each text field.
        simpleLayoutAddNewline(2);

        // redni broj jezika
        FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje","",2,this);
        this.addFormField(jezikRbrFF,nazVrNast.jezik.rbr);
        simpleLayoutAddNewline();

        // prepostavljeni jezik
        FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik","",2,this);
        this.addFormField(jezikDefJezikFF,nazVrNast.jezik.defJezik);
        simpleLayoutAddNewline();

        //naziv vrste nastave
        FormField nazVrNastFF = new TextFormField("F.nazVrNast", "Naziv vrste nastave","",30,this);
        this.addFormField(nazVrNastFF,nazVrNast.nazVrNast);
        simpleLayoutAddNewline();
    }
}
