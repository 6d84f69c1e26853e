/*
 * Builds a single-record form over a NazTipSmjerWrapper. The constructor creates the wrapper, then
 * creates one field per displayed column and binds each one, then calls addToForm. That order is
 * required because setDefaultFormFields reads columns from nazTipSmjer, which stays null until
 * setDefaultWrapper has run. Four of the seven fields reach through padezJezik.jezik to show
 * attributes of the related language next to the record's own codes and name. A layout newline
 * follows each field so the fields stack vertically.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazTipSmjerWrapper;

public class NazTipSmjerForm extends FreeForm {

    /**
     * Shared by both setup methods: assigned in setDefaultWrapper and then read by every
     * addFormField call in setDefaultFormFields.
     */
    protected NazTipSmjerWrapper nazTipSmjer;
	
    public NazTipSmjerForm(FormFrame frame) {
        super(frame);

        // Must run before setDefaultFormFields, or nazTipSmjer is still null when its columns are
        // dereferenced there.
        setDefaultWrapper();
        setDefaultFormFields();
        // Called last so that all seven fields registered above are included.
        addToForm();
    }

    public void setDefaultWrapper() {
        // One instance is both stored in the field and handed to setWrapper, so the form and the
        // field bindings share the same wrapper object; default ordering is applied right after
        // creation, before any field is bound.
        setWrapper(nazTipSmjer = new NazTipSmjerWrapper());
        nazTipSmjer.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // šifra tipa smjera
        FormField sifTipSmjerFF = new TextFormField("F.sifTipSmjer", "Šifra tipa smjera","",2,this);
        this.addFormField(sifTipSmjerFF,nazTipSmjer.sifTipSmjer);
        simpleLayoutAddNewline();

        // šifra jezika
        FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika","",2,this);
        this.addFormField(oznJezikFF,nazTipSmjer.oznJezik);
        simpleLayoutAddNewline();

        // naziv jezika
        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika","",30,this);
        this.addFormField(jezikNazJezikFF,nazTipSmjer.padezJezik.jezik.nazJezik);
        simpleLayoutAddNewline();

        // zastava jezika
        FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava","",4,20,7,2,4,1,4,30,this);
        this.addFormField(jezikZastavaFF,nazTipSmjer.padezJezik.jezik.zastava);
        // The image field is followed by two newline steps instead of the single step used after
        // each text field.
        simpleLayoutAddNewline(2);

        // redni broj jezika
        FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje","",2,this);
        this.addFormField(jezikRbrFF,nazTipSmjer.padezJezik.jezik.rbr);
        simpleLayoutAddNewline();

        // prepostavljeni jezik
        FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik","",2,this);
        this.addFormField(jezikDefJezikFF,nazTipSmjer.padezJezik.jezik.defJezik);
        simpleLayoutAddNewline();

        //naziv tipa smjera
        FormField nazTipSmjerFF = new TextFormField("F.nazTipSmjer", "Naziv tipa smjera","",15,this);
        this.addFormField(nazTipSmjerFF,nazTipSmjer.nazTipSmjer);
        simpleLayoutAddNewline();
    }
}
