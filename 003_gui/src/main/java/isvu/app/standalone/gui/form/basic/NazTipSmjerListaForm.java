/*
 * Grid counterpart of NazTipSmjerForm. It uses the same wrapper type and the same seven bound
 * columns in the same order, registered on a GridForm with no layout newline calls between them.
 * setDefaultWrapper also gives setFetchFields the base wrapper together with the related jezik and
 * tipSmjer objects. The constructor order of wrapper, then fields, then addToForm is required,
 * because binding a field dereferences nazTipSmjer.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazTipSmjerWrapper;

public class NazTipSmjerListaForm extends GridForm {

	/**
	 * Set once in setDefaultWrapper; every field below binds one of its columns or a column of an
	 * object reached through it.
	 */
	protected NazTipSmjerWrapper nazTipSmjer;
	
	
    
    public NazTipSmjerListaForm(FormFrame frame) {
    	super(frame);
    	
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
    	setWrapper(nazTipSmjer = new NazTipSmjerWrapper());
    	nazTipSmjer.setDefaultOrderBy();    	
        // The array holds the base wrapper plus nazTipSmjer.padezJezik.jezik and
        // nazTipSmjer.tipSmjer. Those paths are read off the new wrapper, so this call has to come
        // after the assignment above.
        setFetchFields(new Object[] {
        		nazTipSmjer,
                nazTipSmjer.padezJezik.jezik,
                nazTipSmjer.tipSmjer
        });    	
    }

    /**
     * Unlike the free form, nothing is placed between the addFormField calls. The fields are
     * registered in exactly the sequence written here, so reordering these blocks changes that
     * sequence.
     */
    public void setDefaultFormFields() {
        
    	// šifra tipa smjera
		FormField sifTipSmjerFF = new TextFormField("F.sifTipSmjer", "Šifra tipa smjera","",2,this);
		this.addFormField(sifTipSmjerFF,nazTipSmjer.sifTipSmjer);

    	// šifra jezika
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika","",2,this);
		this.addFormField(oznJezikFF,nazTipSmjer.oznJezik);

		// naziv jezika
        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika","",30,this);
        this.addFormField(jezikNazJezikFF,nazTipSmjer.padezJezik.jezik.nazJezik);

        // zastava jezika
        FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava","",4,20,7,2,4,1,4,30,this);
        this.addFormField(jezikZastavaFF,nazTipSmjer.padezJezik.jezik.zastava);

        // redni broj jezika
        FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje","",2,this);
        this.addFormField(jezikRbrFF,nazTipSmjer.padezJezik.jezik.rbr);

        // prepostavljeni jezik
        FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik","",2,this);
        this.addFormField(jezikDefJezikFF,nazTipSmjer.padezJezik.jezik.defJezik);

    	// naziv tipa smjera
		FormField nazTipSmjerFF = new TextFormField("F.nazTipSmjer", "Naziv tipa smjera","",15,this);
		this.addFormField(nazTipSmjerFF,nazTipSmjer.nazTipSmjer);
    }
}
