/*
 * Builds a single-record edit form over a VrNastKalendarAnketaWrapper. The constructor creates the
 * wrapper first. It then registers twelve text fields against the wrapper's own members and
 * against those of its nested kalendarAnketa and vrNastVU wrappers, and finally calls addToForm. A
 * simpleLayoutAddNewline call follows every field, so the order of the calls below is the order in
 * which fields and breaks reach the layout.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrNastKalendarAnketaWrapper;

public class VrNastKalendarAnketaForm extends FreeForm {

	/**
	 * Assigned inside setDefaultWrapper and dereferenced by every addFormField call in
	 * setDefaultFormFields; it stays null until setDefaultWrapper runs.
	 */
	protected VrNastKalendarAnketaWrapper vrNastKalendarAnketa;

	public VrNastKalendarAnketaForm(FormFrame frame) {
		super(frame);

		// Must come before setDefaultFormFields. That method reads vrNastKalendarAnketa.sifVU and
		// similar members, which would throw NullPointerException on the still-null field.
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/**
	 * Sets default form data wrapper.
	 */
	public void setDefaultWrapper() {
		// The assignment sits inside the argument, so the field is set before setWrapper is
		// entered, and both hold the same new wrapper object.
		setWrapper(vrNastKalendarAnketa = new VrNastKalendarAnketaWrapper());
		vrNastKalendarAnketa.setDefaultOrderBy();
	}

	/**
	 * Defines and adds default form fields.
	 */
	public void setDefaultFormFields() {
		// The twelve locals live only for this call; nothing keeps a reference to them once the
		// method returns except what addFormField receives.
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
		simpleLayoutAddNewline();

		// Anketa
		sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4,
				this);
		addFormField(sifAnketaFF, vrNastKalendarAnketa.sifAnketa);
		simpleLayoutAddNewline();

		// AkGodina
		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4,
				this);
		addFormField(akGodinaFF, vrNastKalendarAnketa.akGodina);
		simpleLayoutAddNewline();


		// oznElustNast
		oznElustNastFF = new TextFormField("F.oznElustNast", "", "", 2, this);
		// Passes an empty label, unlike every other field in this form.
		addFormField(oznElustNastFF, vrNastKalendarAnketa.oznElustNast);
		simpleLayoutAddNewline();

		// rbrElUstNast
		rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Anketa za", "",
				1, this);
		addFormField(rbrElUstNastFF, vrNastKalendarAnketa.rbrElUstNast);
		simpleLayoutAddNewline();

		// kalendar anketa datumOd
		kalendarAnketaDatumOdFF = new TextFormField("F.kalendarAnketaDatumOd",
				"Početak ankete", "", 7, this);
		// Reaches through the nested kalendarAnketa wrapper, so it relies on the wrapper's
		// constructor having left kalendarAnketa non-null; datumDo below has the same
		// precondition.
		addFormField(kalendarAnketaDatumOdFF,
				vrNastKalendarAnketa.kalendarAnketa.datumOd);
		simpleLayoutAddNewline();

		// kalendar anketa datumDo
		kalendarAnketaDatumDoFF = new TextFormField("F.kalendarAnketaDatumDo",
				"Kraj ankete", "", 7, this);
		addFormField(kalendarAnketaDatumDoFF,
				vrNastKalendarAnketa.kalendarAnketa.datumDo);
		simpleLayoutAddNewline();
		
		// oznVrNast
		oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4,
				this);
		addFormField(oznVrNastFF, vrNastKalendarAnketa.oznVrNast);
		simpleLayoutAddNewline();

		// vrNastVU.oznLabVrNastVU
		vrNastVUOznLabVrNastVUFF = new TextFormField(
				"F.vrNastVUOznLabVrNastVU",
				"U izvještajima se ispisuje pod labelom", "", 2, this);
		// This and the three fields after it read the nested vrNastVU wrapper and carry the same
		// non-null precondition as kalendarAnketa above.
		addFormField(vrNastVUOznLabVrNastVUFF,
				vrNastKalendarAnketa.vrNastVU.oznLabVrNastVU);
		simpleLayoutAddNewline();

		// vrNastVU.rbrVrNast
		vrNastVURbrVrNastFF = new TextFormField("F.vrNastVURbrVrNast",
				"Redni broj (za ispis)", "", 2, this);
		addFormField(vrNastVURbrVrNastFF,
				vrNastKalendarAnketa.vrNastVU.rbrVrNast);
		simpleLayoutAddNewline();

		// FgColor
		vrNastVUFgColorFF = new TextFormField("F.vrNastVUFgColor",
				"Boja teksta", "", 6, this);
		addFormField(vrNastVUFgColorFF,
				vrNastKalendarAnketa.vrNastVU.fgColor);
		simpleLayoutAddNewline();

		// BgColor
		vrNastVUBgColorFF = new TextFormField("F.vrNastVUBgColor",
				"Boja pozadine", "", 6, this);
		addFormField(vrNastVUBgColorFF,
				vrNastKalendarAnketa.vrNastVU.bgColor);
		simpleLayoutAddNewline();


	}

}
