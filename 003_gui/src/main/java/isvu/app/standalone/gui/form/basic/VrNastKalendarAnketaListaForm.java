/*
 * Builds the grid counterpart of VrNastKalendarAnketaForm for the same wrapper type, with the same
 * twelve fields bound to the same members and ids. It differs in two ways. setDefaultWrapper also
 * declares fetch fields, and the fields are registered back to back with no simpleLayoutAddNewline
 * calls between them. The constructor keeps the same order: wrapper, then fields, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrNastKalendarAnketaWrapper;

public class VrNastKalendarAnketaListaForm extends GridForm {

	/**
	 * Null until setDefaultWrapper assigns it; setDefaultFormFields dereferences it, so the
	 * constructor's call order is required.
	 */
	protected VrNastKalendarAnketaWrapper vrNastKalendarAnketa;

	public VrNastKalendarAnketaListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/**
	 * Sets default form data wrapper.
	 */
	public void setDefaultWrapper() {
		setWrapper(vrNastKalendarAnketa = new VrNastKalendarAnketaWrapper());
		vrNastKalendarAnketa.setDefaultOrderBy();
		// Lists the root wrapper plus kalendarAnketa and vrNastVU. Every member bound in
		// setDefaultFormFields comes from one of these three objects, so keep this array in step
		// when binding a member of another nested wrapper.
		setFetchFields(new Object[] { vrNastKalendarAnketa,
				vrNastKalendarAnketa.kalendarAnketa,vrNastKalendarAnketa.vrNastVU });
	}

	/**
	 * Defines and adds default form fields.
	 */
	public void setDefaultFormFields() {
		// Ids, labels and numeric arguments match VrNastKalendarAnketaForm field for field, so the
		// two forms only stay alike if a change is made in both.
		FormField sifVUFF;
		FormField sifAnketaFF;
		FormField akGodinaFF;
		FormField oznElustNastFF;
		FormField rbrElUstNastFF;
		FormField kalendarAnketaDatumOdFF;
		FormField kalendarAnketaDatumDoFF;
		FormField oznVrNastFF;
		FormField vrNastVUOznLabVrNastVUFF;
		FormField vrNastVURbrVrNastFF;
		FormField vrNastVUFgColorFF;
		FormField vrNastVUBgColorFF;
		
		// VU
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, vrNastKalendarAnketa.sifVU);

		// Anketa
		sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4,
				this);
		addFormField(sifAnketaFF, vrNastKalendarAnketa.sifAnketa);

		// AkGodina
		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4,
				this);
		addFormField(akGodinaFF, vrNastKalendarAnketa.akGodina);

		// oznElustNast
		oznElustNastFF = new TextFormField("F.oznElustNast", "", "", 2, this);
		addFormField(oznElustNastFF, vrNastKalendarAnketa.oznElustNast);

		// rbrElUstNast
		rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Anketa za", "",
				1, this);
		addFormField(rbrElUstNastFF, vrNastKalendarAnketa.rbrElUstNast);

		// kalendar anketa datumOd
		kalendarAnketaDatumOdFF = new TextFormField("F.kalendarAnketaDatumOd",
				"Početak ankete", "", 7, this);
		// Dereferences the nested kalendarAnketa wrapper, which must already be non-null when this
		// method runs.
		addFormField(kalendarAnketaDatumOdFF,
				vrNastKalendarAnketa.kalendarAnketa.datumOd);

		// kalendar anketa datumDo
		kalendarAnketaDatumDoFF = new TextFormField("F.kalendarAnketaDatumDo",
				"Kraj ankete", "", 7, this);
		addFormField(kalendarAnketaDatumDoFF,
				vrNastKalendarAnketa.kalendarAnketa.datumDo);

		// oznVrNast
		oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4,
				this);
		addFormField(oznVrNastFF, vrNastKalendarAnketa.oznVrNast);

		// vrNastVU.oznLabVrNastVU
		vrNastVUOznLabVrNastVUFF = new TextFormField(
				"F.vrNastVUOznLabVrNastVU",
				"U izvještajima se ispisuje pod labelom", "", 2, this);
		// From here on the fields read the nested vrNastVU wrapper, the third object in the fetch
		// list.
		addFormField(vrNastVUOznLabVrNastVUFF,
				vrNastKalendarAnketa.vrNastVU.oznLabVrNastVU);

		// vrNastVU.rbrVrNast
		vrNastVURbrVrNastFF = new TextFormField("F.vrNastVURbrVrNast",
				"Redni broj (za ispis)", "", 2, this);
		addFormField(vrNastVURbrVrNastFF,
				vrNastKalendarAnketa.vrNastVU.rbrVrNast);

		// FgColor
		vrNastVUFgColorFF = new TextFormField("F.vrNastVUFgColor",
				"Boja teksta", "", 6, this);
		addFormField(vrNastVUFgColorFF,
				vrNastKalendarAnketa.vrNastVU.fgColor);

		// BgColor
		vrNastVUBgColorFF = new TextFormField("F.vrNastVUBgColor",
				"Boja pozadine", "", 6, this);
		addFormField(vrNastVUBgColorFF,
				vrNastKalendarAnketa.vrNastVU.bgColor);
	}

}
