/*
 * Builds a grid form over NazOcjenaWrapper with the same ten columns, labels and argument values
 * as NazOcjenaForm, in the same order but with no layout newlines between them. setDefaultWrapper
 * also registers the wrapper and its nested ocjena and jezik objects as fetch fields, which are
 * the two nested objects the columns read from. setDefaultWrapper must run before
 * setDefaultFormFields, since the bindings dereference the wrapper field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazOcjenaWrapper;

public class NazOcjenaListaForm extends GridForm {

	/**
	 * The same instance is passed to setWrapper and registered first in the fetch list.
	 */
	protected NazOcjenaWrapper nazOcjena;
	
	public NazOcjenaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(nazOcjena = new NazOcjenaWrapper());
		nazOcjena.setDefaultOrderBy();
		// Here the fetch order, ocjena then jezik, matches the order in which the columns use the
		// nested objects.
		setFetchFields(new Object[] { 
				nazOcjena,
				nazOcjena.ocjena,
				nazOcjena.jezik
		});
	}

	public void setDefaultFormFields() {
		
		FormField 
		sifOcjenaFF = new TextFormField("F.sifOcjena", "Šifra ocjene", "", 2, this);
		addFormField(sifOcjenaFF, nazOcjena.sifOcjena);

		FormField 
		ocjenaKratOcjenaFF = new TextFormField("F.ocjenaKratOcjena", "Kratica ocjene", "", 3, this);
		addFormField(ocjenaKratOcjenaFF, nazOcjena.ocjena.kratOcjena);

		FormField 
		ocjenaOznVrstaOcjenaFF = new TextFormField("F.ocjenaOznVrstaOcjena", "Oznaka vrste ocjene", "", 5, this);
		addFormField(ocjenaOznVrstaOcjenaFF, nazOcjena.ocjena.oznVrstaOcjena);

		FormField 
		ocjenaOznProlazFF = new TextFormField("F.ocjenaOznProlaz", "Prolazna ocjena", "", 2, this);
		addFormField(ocjenaOznProlazFF, nazOcjena.ocjena.oznProlaz);

		FormField 
		oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 3, this);
		addFormField(oznJezikFF, nazOcjena.oznJezik);

		FormField 
		jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, nazOcjena.jezik.nazJezik);

		FormField 
		jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "", 7, 20, 7, 2, 7, 1, 7, 30, this);
		addFormField(jezikZastavaFF, nazOcjena.jezik.zastava);

		FormField 
		jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazOcjena.jezik.rbr);

		FormField 
		jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, nazOcjena.jezik.defJezik);

		FormField 
		nazOcjenaFF = new TextFormField("F.nazOcjena", "Naziv ocjene", "", 15, this);
		addFormField(nazOcjenaFF, nazOcjena.nazOcjena);

	}
	
}
