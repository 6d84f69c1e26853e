/*
 * Grid counterpart of VrRjesSmSkolarinaForm over the same wrapper type, with one column for the
 * reason code and one for its description. setDefaultWrapper stores the wrapper, applies its
 * default ordering and registers it as the fetch object. The column bindings then read that stored
 * wrapper, so the constructor's call order must be kept.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRjesSmSkolarinaWrapper;

/**
* Razred koji predstavlja grid pogled na vrstu rješenja
* smanjenja školarine
*/
public class VrRjesSmSkolarinaListaForm extends GridForm {
	protected VrRjesSmSkolarinaWrapper vrRjesSmSkolarina;
	  
	public VrRjesSmSkolarinaListaForm(FormFrame frame) {
	   super(frame);
	
	   setDefaultWrapper();
	   setDefaultFormFields();
	   addToForm();
	}

	public void setDefaultWrapper() {
	   setWrapper(vrRjesSmSkolarina = new VrRjesSmSkolarinaWrapper());
	   vrRjesSmSkolarina.setDefaultOrderBy();
	   // Unlike the free form, the grid hands its wrapper to setFetchFields.
	   setFetchFields(new Object[] { vrRjesSmSkolarina });
	}
	
	public void setDefaultFormFields() {
	   FormField sifRazlogSmSkolFF = new TextFormField("F.sifRazlogSmSkol",
	       "Razlog smanjenja školarine", "", 4, this);
	   addFormField(sifRazlogSmSkolFF, vrRjesSmSkolarina.sifRazlogSmSkol); 
	   
	 
	   FormField opisRazlogSmSkolaFF = new TextFormField("F.opisRazlogSmSkola",
			 "", "",  30, this);
	   addFormField(opisRazlogSmSkolaFF,  vrRjesSmSkolarina.opisRazlogSmSkola);
	 }  
}
