/*
 * Single-record form over a VrZabranaVSWrapper that binds its sifVrZabranaVs and nazVrZabranaVs
 * columns to two text fields, each followed by simpleLayoutAddNewline.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrZabranaVSWrapper;

public class VrZabranaVSForm extends FreeForm {

	protected VrZabranaVSWrapper vrZabranaVS;
	
	public VrZabranaVSForm(FormFrame frame) {
		
		super (frame);
		// The wrapper is created first because setDefaultFormFields dereferences vrZabranaVS. An
		// override of setDefaultWrapper that leaves the field null would make this constructor
		// throw NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		
		setWrapper(vrZabranaVS = new VrZabranaVSWrapper());
		vrZabranaVS.setDefaultOrderBy();
	}
	 
	public void setDefaultFormFields() {
		
		FormField sifVrZabranaVsFF = new TextFormField(	"F.sifVrZabranaVs", "Šifra vrste zabrane", "", 3, this);
		addFormField(sifVrZabranaVsFF, vrZabranaVS.sifVrZabranaVs);
		simpleLayoutAddNewline();
		
		FormField nazVrZabranaVsFF = new TextFormField("F.nazVrZabranaVs", "Naziv vrste zabrane", "", 30, this);
		addFormField(nazVrZabranaVsFF, vrZabranaVS.nazVrZabranaVs);
		simpleLayoutAddNewline();
	}
}
