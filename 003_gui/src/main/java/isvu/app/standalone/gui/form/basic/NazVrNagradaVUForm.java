/*
 * Builds a single-record form over a NazVrNagradaVUWrapper. It shows the codes sifVrNagrada, sifVU
 * and oznJezik, four attributes of the related jezik object, and opisVrNagrada. The constructor
 * runs setDefaultWrapper, setDefaultFormFields and addToForm in that order. The second depends on
 * the first because it reads columns from nazVrNagradaVU, and addToForm comes last so it sees
 * every registered field. Language attributes are reached directly through nazVrNagradaVU.jezik,
 * not through a padezJezik path as in the NazTipSmjer forms.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazVrNagradaVUWrapper;

public class NazVrNagradaVUForm extends FreeForm {

	/**
	 * Holds the wrapper created in setDefaultWrapper; every field binding reads its columns from
	 * here.
	 */
	protected NazVrNagradaVUWrapper nazVrNagradaVU;
	
    public NazVrNagradaVUForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazVrNagradaVU = new NazVrNagradaVUWrapper());
        // Default ordering is set immediately after the wrapper is created, before any field binds
        // to it.
        nazVrNagradaVU.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // šifra vrste nagrade
        FormField sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Vrsta nagrade","",4,this);
        this.addFormField(sifVrNagradaFF,nazVrNagradaVU.sifVrNagrada);
        simpleLayoutAddNewline();

        // šifra visokog učilišta
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište","",4,this);
        this.addFormField(sifVUFF,nazVrNagradaVU.sifVU);        
        simpleLayoutAddNewline();
        

        // šifra jezika
        FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik","",2,this);
        // Only the language code is a column of this wrapper; the four fields after it read from
        // the related jezik object.
        this.addFormField(oznJezikFF,nazVrNagradaVU.oznJezik);
        simpleLayoutAddNewline();

        // naziv jezika
        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika","",30,this);
        this.addFormField(jezikNazJezikFF,nazVrNagradaVU.jezik.nazJezik);
        simpleLayoutAddNewline();

        // zastave jezika
        FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava","",5,20,7,2,5,1,5,30,this);
        this.addFormField(jezikZastavaFF,nazVrNagradaVU.jezik.zastava);
        // Two newline steps after the image field instead of the single one used after the text
        // fields.
        simpleLayoutAddNewline(2);
        
        // redni broj jezika
        FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje","",2,this);
        this.addFormField(jezikRbrFF,nazVrNagradaVU.jezik.rbr);
        simpleLayoutAddNewline();

        // prepostavljeni jezik
        FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik","",2,this);
        this.addFormField(jezikDefJezikFF,nazVrNagradaVU.jezik.defJezik);
        simpleLayoutAddNewline();

        //opis vrste nagrade
        FormField opisVrNagradaFF = new TextFormField("F.opisVrNagrada", "Opis vrste nagrade","",30,this);
        this.addFormField(opisVrNagradaFF,nazVrNagradaVU.opisVrNagrada);
        simpleLayoutAddNewline();
    }
}
