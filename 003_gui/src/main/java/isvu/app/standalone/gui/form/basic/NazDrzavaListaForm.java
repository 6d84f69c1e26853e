/*
 * Defines a grid listing of country names per language with the same fields as the single-record
 * form, one per column. setDefaultWrapper keeps the default ordering and fetches the root together
 * with its drzava and jezik wrappers. The constructor runs wrapper setup, column binding and
 * addToForm in that order, because the bindings read nazDrzava.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazDrzavaWrapper;

public class NazDrzavaListaForm extends GridForm {

    protected NazDrzavaWrapper nazDrzava;

    public NazDrzavaListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazDrzava = new NazDrzavaWrapper());
        nazDrzava.setDefaultOrderBy();

        // Besides the root, the drzava and jezik wrappers are fetched. The jezik columns below
        // read nazJezik, zastava, rbr and defJezik from it.
        setFetchFields(new Object[] {nazDrzava,nazDrzava.drzava,nazDrzava.jezik});
    }

    public void setDefaultFormFields() {
        FormField oznDrzavaFF = new TextFormField("F.oznDrzava","Oznaka države","",3,this);
        addFormField(oznDrzavaFF,nazDrzava.oznDrzava);       
       
		FormField oznJezikFF = new TextFormField("F.oznJezik","Oznaka jezika","",2,this);
        addFormField(oznJezikFF,nazDrzava.oznJezik);          
       
		// Columns from here to jezikDefJezik come from the linked jezik wrapper, not from
		// nazDrzava itself.
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik","Naziv jezika","",30,this);
		addFormField(jezikNazJezikFF,nazDrzava.jezik.nazJezik);        
       
		// The flag column uses the same ImageFormField arguments as the free form, bound to
		// jezik.zastava.
		FormField jezikZastavaFF = new ImageFormField("F.jezikZastava","Zastava","",4,20,7,2,4,1,4,30,this);
		addFormField(jezikZastavaFF,nazDrzava.jezik.zastava);         
       
		FormField jezikRbrFF = new TextFormField("F.jezikRbr","Redni broj za prikazivanje","",2,this);
		addFormField(jezikRbrFF,nazDrzava.jezik.rbr);             
       
		FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik","Pretpostavljeni jezik","",2,this);
		addFormField(jezikDefJezikFF,nazDrzava.jezik.defJezik);       

		FormField nazDrzavaFF = new TextFormField("F.nazDrzava","Naziv države","",30,this);
		addFormField(nazDrzavaFF,nazDrzava.nazDrzava);       
    }
 
}
