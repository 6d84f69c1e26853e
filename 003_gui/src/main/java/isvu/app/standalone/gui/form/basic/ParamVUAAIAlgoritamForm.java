/*
 * Builds a single-record free-layout form for a ParamVUAAIAlgoritamWrapper row joined to
 * paramVU.orgJed and AAIAlgoritam. The constructor creates the wrapper before binding fields,
 * because those fields dereference paramVUAAIAlgoritam, and then calls addToForm. The
 * simpleLayoutAddNewline calls split the fields into four rows: the algorithm number, then VU code
 * with name, then algorithm code with type, then the description.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ParamVUAAIAlgoritamWrapper;

public class ParamVUAAIAlgoritamForm extends FreeForm {
	protected ParamVUAAIAlgoritamWrapper paramVUAAIAlgoritam;

	public ParamVUAAIAlgoritamForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		// stvaranje defaultnog wrappera
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The two paths, separated by |, name the joins whose columns are read below: nazOrgJed
		// through paramVU.orgJed, and vrAlgoritam and opis through AAIAlgoritam.
		rwec.setAttachPattern("/paramVUAAIAlgoritam/paramVU/orgJed|/paramVUAAIAlgoritam/AAIAlgoritam");
		setWrapper(paramVUAAIAlgoritam = new ParamVUAAIAlgoritamWrapper(rwec));

		// sortiranje po svim poljima iz osnove, post-order
		paramVUAAIAlgoritam.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		// ===================================================================
		// polja osnove
		// ===================================================================

		FormField sifAlgoritamZaVUFF = new TextFormField("F.sifAlgoritamZaVU", "Šifra algoritma za VU", "", 2, this);
		addFormField(sifAlgoritamZaVUFF, paramVUAAIAlgoritam.sifAlgoritamZaVU);

		simpleLayoutAddNewline(); // new line

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, paramVUAAIAlgoritam.sifVU);

		// sifVU is shown but can be edited neither on update nor on input. The next field, which
		// has an empty label, shows the name from the joined orgJed row beside it.
		sifVUFF.setUpdateEnabled(false);
		sifVUFF.setInputEnabled(false);

		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 20, this);
		addFormField(nazVUFF, paramVUAAIAlgoritam.paramVU.orgJed.nazOrgJed);

		simpleLayoutAddNewline(); // new line

		FormField sifAAIAlgoritamFF = new TextFormField("F.sifAAIAlgoritam", "Algoritam", "", 2, this);

		// Bound to the base wrapper's sifAAIAlgoritam column, not to the joined AAIAlgoritam row.
		addFormField(sifAAIAlgoritamFF, paramVUAAIAlgoritam.sifAAIAlgoritam);

		String[] valVrAlgoritam = { "1", "2" };
		String[] dispVrAlgoritam = { "korisnicko ime i UID", "mail" };
		// "1" and "2" pair by index with the two labels, and the field is bound to the joined
		// AAIAlgoritam row rather than to the base row.
		FormField vrAlgoritamFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrAlgoritam", "za", "", 9,
				valVrAlgoritam, dispVrAlgoritam, "1", false, this);

		addFormField(vrAlgoritamFF, paramVUAAIAlgoritam.AAIAlgoritam.vrAlgoritam);

		simpleLayoutAddNewline(); // new line

		FormField opisFF = new TextFormField("F.opis", "Opis algoritma", "", 40, this);
		addFormField(opisFF, paramVUAAIAlgoritam.AAIAlgoritam.opis);

		simpleLayoutAddNewline();
	}
}
