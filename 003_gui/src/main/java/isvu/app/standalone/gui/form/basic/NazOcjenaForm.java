/*
 * Builds a single-record form over NazOcjenaWrapper that mixes the wrapper's own members with
 * members of its nested ocjena and jezik objects, one layout row per field. The constructor fixes
 * the order: the wrapper and its default ordering come first, then ten field bindings, then
 * addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazOcjenaWrapper;

public class NazOcjenaForm extends FreeForm {

	/**
	 * Shared by setWrapper and by every binding. Its nested ocjena and jezik objects must be
	 * non-null before setDefaultFormFields runs.
	 */
	protected NazOcjenaWrapper nazOcjena;
	
	public NazOcjenaForm(FormFrame frame) {
		super(frame);
		// This runs before the field setup because setDefaultFormFields reads nazOcjena and its
		// nested members.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(nazOcjena = new NazOcjenaWrapper());
		nazOcjena.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		
		FormField 
		sifOcjenaFF = new TextFormField("F.sifOcjena", "Šifra ocjene", "", 2, this);
		addFormField(sifOcjenaFF, nazOcjena.sifOcjena);
		simpleLayoutAddNewline();

		FormField 
		ocjenaKratOcjenaFF = new TextFormField("F.ocjenaKratOcjena", "Kratica ocjene", "", 3, this);
		// Three consecutive fields come from the nested ocjena object, and their keys put ocjena
		// before the member name: kratOcjena gives "F.ocjenaKratOcjena".
		addFormField(ocjenaKratOcjenaFF, nazOcjena.ocjena.kratOcjena);
		simpleLayoutAddNewline();

		FormField 
		ocjenaOznVrstaOcjenaFF = new TextFormField("F.ocjenaOznVrstaOcjena", "Oznaka vrste ocjene", "", 5, this);
		addFormField(ocjenaOznVrstaOcjenaFF, nazOcjena.ocjena.oznVrstaOcjena);
		simpleLayoutAddNewline();

		FormField 
		ocjenaOznProlazFF = new TextFormField("F.ocjenaOznProlaz", "Prolazna ocjena", "", 2, this);
		addFormField(ocjenaOznProlazFF, nazOcjena.ocjena.oznProlaz);
		simpleLayoutAddNewline();

		FormField 
		oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 3, this);
		addFormField(oznJezikFF, nazOcjena.oznJezik);
		simpleLayoutAddNewline();

		FormField 
		jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, nazOcjena.jezik.nazJezik);
		simpleLayoutAddNewline();

		FormField 
		jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "", 7, 20, 7, 2, 7, 1, 7, 30, this);
		addFormField(jezikZastavaFF, nazOcjena.jezik.zastava);
		simpleLayoutAddNewline(2);

		FormField 
		jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazOcjena.jezik.rbr);
		simpleLayoutAddNewline();

		FormField 
		jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, nazOcjena.jezik.defJezik);
		simpleLayoutAddNewline();

		FormField 
		nazOcjenaFF = new TextFormField("F.nazOcjena", "Naziv ocjene", "", 15, this);
		addFormField(nazOcjenaFF, nazOcjena.nazOcjena);
		simpleLayoutAddNewline();

	}
	
}
