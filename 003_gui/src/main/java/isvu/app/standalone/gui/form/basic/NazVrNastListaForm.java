/*
 * Grid counterpart of NazVrNastForm. It binds the same eight columns in the same order on a
 * GridForm, without layout newlines. setDefaultWrapper creates the wrapper, orders it, and gives
 * setFetchFields the base wrapper along with its jezik and vrNast objects. The constructor must
 * call setDefaultWrapper first, because every field binding dereferences nazVrNast.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazVrNastWrapper;

public class NazVrNastListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper; all addFormField calls read columns from it or from objects
	 * reached through it.
	 */
	protected NazVrNastWrapper nazVrNast;
	
    public NazVrNastListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazVrNast = new NazVrNastWrapper());
        nazVrNast.setDefaultOrderBy();
        // The array holds nazVrNast, nazVrNast.jezik and nazVrNast.vrNast, all read from the
        // wrapper assigned above, so this call must follow that assignment.
        setFetchFields(new Object[] {
        		nazVrNast,
                nazVrNast.jezik,
                nazVrNast.vrNast
        });
    }

    /**
     * No layout calls separate the fields; they are registered in exactly the sequence written
     * here.
     */
    public void setDefaultFormFields() {
        
    	// oznaka vrste nastave
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Oznaka","",4,this);
		this.addFormField(oznVrNastFF,nazVrNast.oznVrNast);
		
		// komentar vrste nastave
		FormField vrNastKomentarFF = new TextFormField("F.vrNastKomentar", "Komentar","",30,this);
		// Binds komentar of the related vrNast object, not a column of the wrapper itself.
		this.addFormField(vrNastKomentarFF,nazVrNast.vrNast.komentar);
		
    	// šifra jezika
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika","",2,this);
		this.addFormField(oznJezikFF,nazVrNast.oznJezik);
		

		// naziv jezika
        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika","",30,this);
        this.addFormField(jezikNazJezikFF,nazVrNast.jezik.nazJezik);

        // zastava jezika
        FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava","",7,20,7,2,7,1,7,30,this);
        this.addFormField(jezikZastavaFF,nazVrNast.jezik.zastava);

        // redni broj jezika
        FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje","",2,this);
        this.addFormField(jezikRbrFF,nazVrNast.jezik.rbr);

        // prepostavljeni jezik
        FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik","",2,this);
        this.addFormField(jezikDefJezikFF,nazVrNast.jezik.defJezik);
         
        //naziv vrste nastave
		FormField nazVrNastFF = new TextFormField("F.nazVrNast", "Naziv vrste nastave","",30,this);
		this.addFormField(nazVrNastFF,nazVrNast.nazVrNast);
    }
}
