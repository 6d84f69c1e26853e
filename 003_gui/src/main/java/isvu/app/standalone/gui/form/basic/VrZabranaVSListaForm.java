/*
 * Grid form listing VrZabranaVSWrapper rows with the same two columns and field keys as
 * VrZabranaVSForm, but without layout newlines.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrZabranaVSWrapper;

public class VrZabranaVSListaForm extends GridForm {

	protected VrZabranaVSWrapper vrZabranaVS;
	
	public VrZabranaVSListaForm(FormFrame frame) {
		
		super (frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		
		setWrapper(vrZabranaVS = new VrZabranaVSWrapper());
		vrZabranaVS.setDefaultOrderBy();
		// The wrapper itself is the only fetch target, since both bound columns are its own rather
		// than from a joined wrapper.
		setFetchFields(new Object[]{vrZabranaVS});
	}
	 
	public void setDefaultFormFields() {
		
		FormField sifVrZabranaVsFF = new TextFormField(	"F.sifVrZabranaVs", "Šifra vrste zabrane", "", 3, this);
		addFormField(sifVrZabranaVsFF, vrZabranaVS.sifVrZabranaVs);
		
		FormField nazVrZabranaVsFF = new TextFormField("F.nazVrZabranaVs", "Naziv vrste zabrane", "", 30, this);
		addFormField(nazVrZabranaVsFF, vrZabranaVS.nazVrZabranaVs);
	}
}
