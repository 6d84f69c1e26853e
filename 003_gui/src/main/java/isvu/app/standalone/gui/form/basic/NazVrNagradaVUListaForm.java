/*
 * Grid counterpart of NazVrNagradaVUForm. It binds the same eight columns in the same order on a
 * GridForm and adds no layout newlines. setDefaultWrapper creates the wrapper, sets its default
 * ordering, and gives setFetchFields the base wrapper plus its vrNagradaVU and jezik objects. The
 * constructor must call setDefaultWrapper before setDefaultFormFields, because every binding
 * dereferences nazVrNagradaVU.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazVrNagradaVUWrapper;

public class NazVrNagradaVUListaForm extends GridForm {

	/**
	 * Assigned once in setDefaultWrapper; read by each addFormField call below.
	 */
	protected NazVrNagradaVUWrapper nazVrNagradaVU;
	
    public NazVrNagradaVUListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nazVrNagradaVU = new NazVrNagradaVUWrapper());
        nazVrNagradaVU.setDefaultOrderBy();
        // Lists the base wrapper with nazVrNagradaVU.vrNagradaVU and nazVrNagradaVU.jezik. Both
        // are read from the wrapper just assigned, so this call must follow the assignment.
        setFetchFields(new Object[] {
        		nazVrNagradaVU,
                nazVrNagradaVU.vrNagradaVU,
                nazVrNagradaVU.jezik
        });
    }

    /**
     * The fields are registered one after another with no layout calls in between; their sequence
     * here is the sequence in which they are added.
     */
    public void setDefaultFormFields() {
        
    	// šifra vrste nagrade
		FormField sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Vrsta nagrade","",4,this);
		this.addFormField(sifVrNagradaFF,nazVrNagradaVU.sifVrNagrada);

		//šifra visokog učilišta
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište","",4,this);
		this.addFormField(sifVUFF,nazVrNagradaVU.sifVU);
		
    	// šifra jezika
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik","",2,this);
		this.addFormField(oznJezikFF,nazVrNagradaVU.oznJezik);
		

		// naziv jezika
        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika","",30,this);
        this.addFormField(jezikNazJezikFF,nazVrNagradaVU.jezik.nazJezik);

        // zastava jezika
        FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava","",5,20,7,2,5,1,5,30,this);
        this.addFormField(jezikZastavaFF,nazVrNagradaVU.jezik.zastava);

        // redni broj jezika
        FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje","",2,this);
        this.addFormField(jezikRbrFF,nazVrNagradaVU.jezik.rbr);

        // prepostavljeni jezik
        FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik","",2,this);
        this.addFormField(jezikDefJezikFF,nazVrNagradaVU.jezik.defJezik);
         
        //opis vrste nagrade
		FormField opisVrNagradaFF = new TextFormField("F.opisVrNagrada", "Opis vrste nagrade","",30,this);
		this.addFormField(opisVrNagradaFF,nazVrNagradaVU.opisVrNagrada);
    }
}
