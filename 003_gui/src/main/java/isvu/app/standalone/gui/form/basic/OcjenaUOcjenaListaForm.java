/*
 * Builds a grid form over an OcjenaUOcjenaWrapper whose columns come from the wrapper itself and
 * from its two nested wrappers, ocjenaIz and ocjenaU. The constructor first creates and configures
 * the wrapper, then binds one form field per column to it, and then calls addToForm. The fields
 * read members of the wrapper field, so this order is required. Each nested wrapper contributes a
 * key column (sifOcjenaIz or sifOcjenaU) on the top wrapper, three text columns and a D/N combo,
 * and both halves are laid out in the same order.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OcjenaUOcjenaWrapper;

public class OcjenaUOcjenaListaForm extends GridForm {

	/**
	 * {@link OcjenaUOcjenaWrapper}
	 */
	protected OcjenaUOcjenaWrapper ocjenaUOcjena;

	public OcjenaUOcjenaListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		// This must follow setDefaultWrapper, because every addFormField call below dereferences
		// ocjenaUOcjena, which is null until then; swapping the two calls would throw
		// NullPointerException.
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		// The assignment inside the argument makes the protected field and the form's wrapper the
		// same object, so subclasses that read ocjenaUOcjena see the instance the form itself
		// uses.
		setWrapper(
			ocjenaUOcjena = new OcjenaUOcjenaWrapper()
		);

		ocjenaUOcjena.setDefaultOrderBy();
		// The fetch list names the top wrapper and both nested wrappers, which are exactly the
		// three sources whose columns the fields below bind to.
		setFetchFields(new Object[]{ocjenaUOcjena, ocjenaUOcjena.ocjenaIz, ocjenaUOcjena.ocjenaU});
	}

	public void setDefaultFormFields() {

		FormField sifOcjenaIzFF = new TextFormField("F.sifOcjenaIz", "Šifra ocjene iz", "", 2, this);
		addFormField(sifOcjenaIzFF, ocjenaUOcjena.sifOcjenaIz);
		
		FormField ocjenaIzKratOcjenaFF = new TextFormField("F.ocjenaIzKratOcjena", "Kratica ocjene iz", "", 3, this);
		addFormField(ocjenaIzKratOcjenaFF, ocjenaUOcjena.ocjenaIz.kratOcjena);
		
		FormField ocjenaIzNazOcjenaFF = new TextFormField("F.ocjenaIzNazOcjena", "Naziv ocjene iz", "", 8, this);
		addFormField(ocjenaIzNazOcjenaFF, ocjenaUOcjena.ocjenaIz.nazOcjena);
		
		FormField ocjenaIzOznVrstaOcjenaFF = new TextFormField("F.ocjenaIzOznVrstaOcjena", "Oznaka vrste ocjene iz", "", 5, this);
		addFormField(ocjenaIzOznVrstaOcjenaFF, ocjenaUOcjena.ocjenaIz.oznVrstaOcjena);
		
		// Stored codes and displayed labels are paired by position, so D shows as Da and N as Ne.
		// Both combos below share these two arrays, and each defaults to D.
		String[] realValues = {"D", "N"};
		String[] displayValues = {"Da", "Ne"};

		FormField ocjenaIzOznProlazFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ocjenaIzOznProlaz", "Ocjena iz prolazna", "", 2, realValues, displayValues, "D", false, this);
		addFormField(ocjenaIzOznProlazFF, ocjenaUOcjena.ocjenaIz.oznProlaz);
		
		// From here the first half repeats field for field, bound to the ocjenaU side instead of
		// ocjenaIz, with matching name prefixes.
		FormField sifOcjenaUFF = new TextFormField("F.sifOcjenaU", "Šifra ocjene u", "", 2, this);
		addFormField(sifOcjenaUFF, ocjenaUOcjena.sifOcjenaU);
		
		FormField ocjenaUKratOcjenaFF = new TextFormField("F.ocjenaUKratOcjena", "Kratica ocjene u", "", 3, this);
		addFormField(ocjenaUKratOcjenaFF, ocjenaUOcjena.ocjenaU.kratOcjena);
		
		FormField ocjenaUNazOcjenaFF = new TextFormField("F.ocjenaUNazOcjena", "Naziv ocjene u", "", 8, this);
		addFormField(ocjenaUNazOcjenaFF, ocjenaUOcjena.ocjenaU.nazOcjena);
		
		FormField ocjenaUOznVrstaOcjenaFF = new TextFormField("F.ocjenaUOznVrstaOcjena", "Oznaka vrste ocjene u", "", 5, this);
		addFormField(ocjenaUOznVrstaOcjenaFF, ocjenaUOcjena.ocjenaU.oznVrstaOcjena);
		
		FormField ocjenaUOznProlazFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ocjenaUOznProlaz", "Ocjena u prolazna", "", 2, realValues, displayValues, "D", false, this);
		addFormField(ocjenaUOznProlazFF, ocjenaUOcjena.ocjenaU.oznProlaz);

	}

}
