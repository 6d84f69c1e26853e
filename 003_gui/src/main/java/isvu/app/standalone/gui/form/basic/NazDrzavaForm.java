/*
 * Defines a single-record form for a country name in one language (nazDrzava). It binds the
 * country and language codes, several attributes of the linked language read through
 * nazDrzava.jezik (including a flag image), and the name itself. Each field gets its own row. The
 * wrapper is set with its default ordering before the fields are bound, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazDrzavaWrapper;

public class NazDrzavaForm extends FreeForm {

    protected NazDrzavaWrapper nazDrzava;

    public NazDrzavaForm(FormFrame frame) {
        super(frame);
        // setDefaultFormFields dereferences nazDrzava and nazDrzava.jezik, so the wrapper must
        // exist before it runs.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazDrzava = new NazDrzavaWrapper());
        nazDrzava.setDefaultOrderBy();   
    }


    public void setDefaultFormFields() {
        FormField oznDrzavaFF = new TextFormField("F.oznDrzava","Oznaka države","",3,this);
        addFormField(oznDrzavaFF,nazDrzava.oznDrzava);       
        
        simpleLayoutAddNewline();

		FormField oznJezikFF = new TextFormField("F.oznJezik","Oznaka jezika","",2,this);
        addFormField(oznJezikFF,nazDrzava.oznJezik);          

        simpleLayoutAddNewline();
       
			// From here to jezikDefJezik, values come from the linked jezik wrapper rather than
			// from nazDrzava's own columns.
			FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik","Naziv jezika","",30,this);
			addFormField(jezikNazJezikFF,nazDrzava.jezik.nazJezik);        

        simpleLayoutAddNewline();
        
			// The flag is shown through ImageFormField, bound to jezik.zastava, with the same
			// constructor arguments the grid form uses.
			FormField jezikZastavaFF = new ImageFormField("F.jezikZastava","Zastava","",4,20,7,2,4,1,4,30,this);
			addFormField(jezikZastavaFF,nazDrzava.jezik.zastava);         

        // This row break passes 2, where every other row uses the no-argument
        // simpleLayoutAddNewline.
        simpleLayoutAddNewline(2);
        
			FormField jezikRbrFF = new TextFormField("F.jezikRbr","Redni broj za prikazivanje","",2,this);
			addFormField(jezikRbrFF,nazDrzava.jezik.rbr);             

        simpleLayoutAddNewline();
       
			FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik","Pretpostavljeni jezik","",2,this);
			addFormField(jezikDefJezikFF,nazDrzava.jezik.defJezik);  

        simpleLayoutAddNewline();
        
        // The country name itself is the last field, after the language attributes.
        FormField nazDrzavaFF = new TextFormField("F.nazDrzava","Naziv države","",30,this);
        addFormField(nazDrzavaFF,nazDrzava.nazDrzava);  

        simpleLayoutAddNewline();        
    }

}
