/*
 * Builds a grid listing VrNastVUIndeks rows, optionally under a title. setDefaultWrapper builds
 * the wrapper, sets a three-key ascending order and lists five wrapper objects to fetch.
 * setDefaultFormFields then registers seven text fields, each passed to addFormField with two
 * boolean flags. Both constructors end in the same wrapper, fields, addToForm sequence.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrNastVUIndeksWrapper;

/**
 * VrNastVUIndeks List GridForm definition.
 */
public class VrNastVUIndeksListaForm extends GridForm {
	protected VrNastVUIndeksWrapper vrNastVUIndeks;

	/**
	 * Creates new VrNastVUIndeks list form.
	 */
	public VrNastVUIndeksListaForm(FormFrame frame) {
		// The cast pins the call to the (FormFrame, String) constructor, so a form built this way
		// gets a null title.
		this(frame, (String) null);
	}

	/**
	 * Creates new VrNastVUIndeks list form with given title.
	 */
	public VrNastVUIndeksListaForm(FormFrame frame, String title) {
		super(frame, title);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/**
	 * Sets default form data wrapper.
	 */
	public void setDefaultWrapper() {
		setWrapper(vrNastVUIndeks = new VrNastVUIndeksWrapper());
		// The two arrays are parallel: three fields, three directions. With all ascending, rows
		// keyed (sifVU, oznTipIndeks, rbrVrNast) of (A,1,3), (A,1,2), (A,0,9) come out as (A,0,9),
		// (A,1,2), (A,1,3).
		vrNastVUIndeks.setOrderBy(new WrapperField[] { vrNastVUIndeks.sifVU,
				vrNastVUIndeks.oznTipIndeks, vrNastVUIndeks.vrNastVU.rbrVrNast }, new String[] {
				"ASC", "ASC", "ASC" });

		// Every member bound in setDefaultFormFields comes from one of these objects: the root,
		// tipIndeks, vrNastVU or vrNastVU.vrNast.
		setFetchFields(new Object[] { vrNastVUIndeks, vrNastVUIndeks.orgJed,  
				vrNastVUIndeks.vrNastVU, vrNastVUIndeks.vrNastVU.vrNast,
				vrNastVUIndeks.tipIndeks});

	}

	/**
	 * Defines and adds default form fields.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF;
		FormField oznTipIndeksFF;
		FormField opisTipIndeksFF;
		FormField oznVrNastFF;
		FormField vrNastNazVrNastFF;
		FormField rubrikaUIndeksuFF;
		FormField rbrVrNastFF;

		// vrNastVUIndeks sifVU
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		// The flag pairs vary per field. It is false,false here and for nazVrNast; true,true for
		// oznTipIndeks, oznVrNast and rubrikaUIndeksu; true,false for opisTipIndeks; and
		// false,true for rbrVrNast.
		addFormField(sifVUFF, vrNastVUIndeks.sifVU, false, false);

		// VrNastVUIndeks.oznTipIndeks
		oznTipIndeksFF = new TextFormField("F.oznTipIndeks", "Tip Indeksa", "",
				2, this);
		addFormField(oznTipIndeksFF, vrNastVUIndeks.oznTipIndeks, true, true);

		// VrNastVUIndeks.tipIndeks.opisTipIndeks
		opisTipIndeksFF = new TextFormField("F.opisTipIndeks",
				"Opis tipa Indeksa", "", 2, this);
		addFormField(opisTipIndeksFF, vrNastVUIndeks.tipIndeks.opisTipIndeks,
				true, false);

		// VrNastVUIndeks.OznVrNast
		oznVrNastFF = new TextFormField("F.oznVrNast", "Oznaka vrste nastave",
				"", 4, this);
		addFormField(oznVrNastFF, vrNastVUIndeks.oznVrNast, true, true);

		// VrNastVUIndeks.vrNastVU.vrNast.NazVrNast
		vrNastNazVrNastFF = new TextFormField("F.vrNastNazVrNast",
				"Naziv vrste nastave", "", 30, this);
		addFormField(vrNastNazVrNastFF,
				vrNastVUIndeks.vrNastVU.vrNast.nazVrNast, false, false);

		// VrNastVUIndeks.rubrikaUIndeksu
		rubrikaUIndeksuFF = new TextFormField("F.rubrikaUIndeksu",
				"U Indeks-u se ispisuje u rubrici", "", 2, this);
		addFormField(rubrikaUIndeksuFF, vrNastVUIndeks.rubrikaUIndeksu, true,
				true);

		// VrNastVUIndeks.vrNastVU.rbrVrNast
		rbrVrNastFF = new TextFormField("F.rbrVrNast", "Redni broj (za ispis)",
				"", 2, this);
		// The same member is the third sort key in setDefaultWrapper, so this column carries the
		// ordering's last tie-breaker.
		addFormField(rbrVrNastFF, vrNastVUIndeks.vrNastVU.rbrVrNast, false,
				true);

	}

}
