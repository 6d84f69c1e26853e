/*
 * Sets up a grid listing of VrNastVUWrapper rows. The constructor first binds a new wrapper with a
 * fixed sort order and a fetch list, then registers seven text fields and finally calls addToForm.
 * Some fields bind to the wrapper's own columns and others to columns reached through its orgJed,
 * vrNast and labVrNastVU parts. The field setup dereferences vrNastVU, so it depends on
 * setDefaultWrapper having run first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrNastVUWrapper;

/**
 * Forma za vrste nastave na visokim učilištima.
 */
public class VrNastVUListaForm extends GridForm {
	/**
	 * Null until setDefaultWrapper assigns it; setDefaultFormFields reads its columns.
	 */
	protected VrNastVUWrapper vrNastVU;

	public VrNastVUListaForm(FormFrame formFrame) {
		super(formFrame);
		// This must come before setDefaultFormFields, which dereferences vrNastVU; swapping the
		// two calls would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		// The assignment inside the call keeps a typed reference in vrNastVU while setWrapper gets
		// the same object, which the next line reaches through the inherited wrapper field.
		setWrapper(vrNastVU = new VrNastVUWrapper());
		// Rows sort by sifVU first, then by rbrVrNast within each sifVU.
		wrapper.setOrderBy(new WrapperField[] { vrNastVU.sifVU,
				vrNastVU.rbrVrNast });
		// The fetch list names the wrapper plus its labVrNastVU, orgJed and vrNast parts, the same
		// parts whose columns the fields below bind to.
		setFetchFields(new Object[] { vrNastVU, vrNastVU.labVrNastVU,
				vrNastVU.orgJed, vrNastVU.vrNast });
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				13, this);
		addFormField(sifVUFF, vrNastVU.sifVU, false, false);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
				"Naziv VU", "", 40, this);
		addFormField(orgJedNazOrgJedFF, vrNastVU.orgJed.nazOrgJed, false, false);

		FormField labVrNastVURbrLabVrNastVUFF = new TextFormField(
				"F.labVrNastVURbrLabVrNastVU", "Rbr. labele", "", 10, this);
		addFormField(labVrNastVURbrLabVrNastVUFF,
				vrNastVU.labVrNastVU.rbrLabVrNastVU, false, false);

		// vrNast
		FormField oznVrNastFF = new TextFormField("F.oznVrNast",
				"Oznaka vrste nastave", "", 18, this);
		// The oznVrNast, nazVrNast and oznLabVrNastVU fields use the two-argument addFormField
		// overload; the rest pass two explicit flags.
		addFormField(oznVrNastFF, vrNastVU.oznVrNast);

		FormField vrNastNazVrNastFF = new TextFormField("F.vrNastNazVrNast",
				"Naziv vrste nastave", "", 35, this);
		addFormField(vrNastNazVrNastFF, vrNastVU.vrNast.nazVrNast);

		FormField vrNastKomentarFF = new TextFormField("F.vrNastKomentar",
				"Komentar", "", 30, this);
		addFormField(vrNastKomentarFF, vrNastVU.vrNast.komentar, false, false);

		FormField oznLabVrNastVUFF = new TextFormField("F.oznLabVrNastVU",
				"U izvještajima se ispisuje pod labelom", "", 33, this);
		addFormField(oznLabVrNastVUFF, vrNastVU.oznLabVrNastVU);

		FormField rbrVrNastFF = new TextFormField("F.rbrVrNast",
				"Redni broj (za ispis)", "", 18, this);
		// rbrVrNast is the only field here added with true as its first flag, and it is also the
		// second sort key.
		addFormField(rbrVrNastFF, vrNastVU.rbrVrNast, true, false);
	}
}
