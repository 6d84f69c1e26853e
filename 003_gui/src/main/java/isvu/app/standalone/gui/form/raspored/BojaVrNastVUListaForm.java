/*
 * Grid listing VrNastVUWrapper rows with the institution code and name, the teaching-type code and
 * name, and the two hex colour strings. The wrapper must be set before setDefaultFormFields,
 * because every column binds to its fields.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrNastVUWrapper;

public class BojaVrNastVUListaForm extends GridForm {

	protected VrNastVUWrapper vrNastVU;

	public BojaVrNastVUListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrNastVU = new VrNastVUWrapper());
		vrNastVU.setDefaultOrderBy();
		// Fetching orgJed and vrNast together with the row loads the two name columns bound in
		// setDefaultFormFields.
		Object[] joinFields = {vrNastVU, vrNastVU.orgJed, vrNastVU.vrNast};
		setFetchFields(joinFields);
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",
				"", 4, this);
		addFormField(sifVUFF, vrNastVU.sifVU);	
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv učilišta",
				"", 30, this);
		addFormField(orgJedNazOrgJedFF, vrNastVU.orgJed.nazOrgJed);
		
		FormField oznVrNastFF = new TextFormField("F.oznVrNast","Vrsta nastave", 
									"", 4, this);
		addFormField(oznVrNastFF, vrNastVU.oznVrNast);
		FormField vrNastNazVrNastFF = new TextFormField("F.vrNastNazVrNast","Naziv vrste nastave",
									"", 30, this);
		addFormField(vrNastNazVrNastFF, vrNastVU.vrNast.nazVrNast);
		FormField fgColorFF = new TextFormField("F.fgColor", "Boja teksta",
				"", 6, this);
		addFormField(fgColorFF, vrNastVU.fgColor);
		FormField bgColorFF = new TextFormField("F.bgColor", "Boja pozadine",
				"", 6, this);
		addFormField(bgColorFF, vrNastVU.bgColor);
	}

} // class
