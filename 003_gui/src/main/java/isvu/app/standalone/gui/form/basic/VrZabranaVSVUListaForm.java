/*
 * Grid form listing VrZabranaVSVUWrapper rows with sifVU and its orgJed name, and sifVrZabranaVs
 * and its vrZabranaVS name. Unlike VrZabranaVSVUForm, it builds the wrapper without an expand
 * constraint and overrides no insert, query or delete hooks.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrZabranaVSVUWrapper;

public class VrZabranaVSVUListaForm extends GridForm {
	
	protected VrZabranaVSVUWrapper vrZabranaVSVU;
	
	public VrZabranaVSVUListaForm(FormFrame frame) {
		
		super (frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		
		// instanciranje wrappera
		setWrapper(vrZabranaVSVU = new VrZabranaVSVUWrapper());
		vrZabranaVSVU.setDefaultOrderBy();	
		// The joined orgJed and vrZabranaVS wrappers are listed for fetching because two of the
		// grid columns come from them. genOrgJed is neither fetched nor bound here.
		setFetchFields(new Object[]{vrZabranaVSVU, vrZabranaVSVU.orgJed, vrZabranaVSVU.vrZabranaVS});
	}
	
	public void setDefaultFormFields() {
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, vrZabranaVSVU.sifVU);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", 
			"", 30, this);
		addFormField(orgJedNazOrgJedFF, vrZabranaVSVU.orgJed.nazOrgJed);
		
		FormField sifVrZabranaVsFF = new TextFormField("F.sifVrZabranaVs", "Vrsta zabrane", "", 3, this);
		addFormField(sifVrZabranaVsFF, vrZabranaVSVU.sifVrZabranaVs);
		
		FormField vrZabranaVsNazVrZabranaVsFF = new TextFormField("F.vrZabranaVsNazVrZabranaVs", 
			"Naziv vrste zabrane", "", 30, this);
		addFormField(vrZabranaVsNazVrZabranaVsFF, vrZabranaVSVU.vrZabranaVS.nazVrZabranaVs);
	}
}
