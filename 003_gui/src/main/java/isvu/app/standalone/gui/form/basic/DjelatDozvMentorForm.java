/*
 * Builds a single-record editing form for a mentor-permission record held in a
 * DjelatDozvMentorWrapper. Each form field is bound to a column, either of the record itself or of
 * one of two nested person objects, mentorOsobaUst and osobaUst, which carry the same set of
 * columns. The status column of each nested object gets a combo box over a fixed list of four
 * codes, and every other column gets a text field. Each addFormField call is followed by a
 * simpleLayoutAddNewline call, which the grid variant in DjelatDozvMentorListaForm leaves out.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DjelatDozvMentorWrapper;

public class DjelatDozvMentorForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper and read by every addFormField call in setDefaultFormFields,
	 * so it is null until setDefaultWrapper has run; an override of setDefaultWrapper that does
	 * not assign it makes field setup throw a NullPointerException.
	 */
	protected DjelatDozvMentorWrapper djelatDozvMentor;
	
	/**
	 * The wrapper must be created before setDefaultFormFields because each binding dereferences
	 * djelatDozvMentor and its nested objects, and addToForm comes last, after every field has
	 * been registered.
	 */
	public DjelatDozvMentorForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper() {
		// The assignment sits inside the setWrapper argument, so the protected field and the
		// registered wrapper are one and the same object, and setDefaultOrderBy is called on that
		// instance.
		setWrapper(djelatDozvMentor = new DjelatDozvMentorWrapper());
		djelatDozvMentor.setDefaultOrderBy();
	}
	public void setDefaultFormFields() {
	
		// The first two fields bind columns of the record itself; the blocks that follow reach
		// into the nested mentorOsobaUst and osobaUst objects.
		FormField oznMentorFF = new TextFormField("F.oznMentor", "Mentor", "", 5, this);
		addFormField(oznMentorFF, djelatDozvMentor.oznMentor);
		simpleLayoutAddNewline();
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, djelatDozvMentor.sifVU);
		simpleLayoutAddNewline();
		FormField mentorOsobaUstSifOrgJedFF = new TextFormField("F.mentorOsobaUstSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
		addFormField(mentorOsobaUstSifOrgJedFF, djelatDozvMentor.mentorOsobaUst.sifOrgJed);
		simpleLayoutAddNewline();
		
		// Codes and labels are listed in matching order, four each, so index 0 pairs "R" with
		// "Radni odnos" and index 2 pairs "N" with the retiree/unemployed label; a new status must
		// go into both arrays at the same position. The "R" passed to the factory is the first of
		// these codes.
		String[] realValues1 = new String[] { "R","Z","N","B", };
		String[] displayValues1 = new String[] { "Radni odnos","Vanjski suradnik - zaposlen u drugoj ustanovi","Vanjski suradnik - umirovljenik/nezaposlen","Vanjski suradnik - bez ugovora o radu", };
		FormField mentorOsobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mentorOsobaUstStatOsobaUst", "Status", "", 22, realValues1, displayValues1, "R", false, this);
		addFormField(mentorOsobaUstStatOsobaUstFF, djelatDozvMentor.mentorOsobaUst.statOsobaUst);
		simpleLayoutAddNewline();
		
		FormField mentorOsobaUstAktivnaFF = new TextFormField("F.mentorOsobaUstAktivna", "Aktivna", "", 2, this);
		addFormField(mentorOsobaUstAktivnaFF, djelatDozvMentor.mentorOsobaUst.aktivna);
		simpleLayoutAddNewline();
		FormField mentorOsobaUstDatVrijediDoFF = new TextFormField("F.mentorOsobaUstDatVrijediDo", "Datum do kada vrijedi", "", 7, this);
		addFormField(mentorOsobaUstDatVrijediDoFF, djelatDozvMentor.mentorOsobaUst.datVrijediDo);
		simpleLayoutAddNewline();
		FormField mentorOsobaUstTelOsobaUstFF = new TextFormField("F.mentorOsobaUstTelOsobaUst", "Telefonski broj", "", 15, this);
		addFormField(mentorOsobaUstTelOsobaUstFF, djelatDozvMentor.mentorOsobaUst.telOsobaUst);
		simpleLayoutAddNewline();
		FormField mentorOsobaUstEmailOsobaUstFF = new TextFormField("F.mentorOsobaUstEmailOsobaUst", "", "", 22, this);
		addFormField(mentorOsobaUstEmailOsobaUstFF, djelatDozvMentor.mentorOsobaUst.emailOsobaUst);
		simpleLayoutAddNewline();
		FormField mentorOsobaUstUrlOsobaUstFF = new TextFormField("F.mentorOsobaUstUrlOsobaUst", "Url", "", 30, this);
		addFormField(mentorOsobaUstUrlOsobaUstFF, djelatDozvMentor.mentorOsobaUst.urlOsobaUst);
		simpleLayoutAddNewline();
		FormField mentorOsobaUstBrSobaFF = new TextFormField("F.mentorOsobaUstBrSoba", "Broj sobe mentora", "", 10, this);
		addFormField(mentorOsobaUstBrSobaFF, djelatDozvMentor.mentorOsobaUst.brSoba);
		simpleLayoutAddNewline();
		// This block repeats the column set of the mentorOsobaUst block but binds to osobaUst; the
		// labels are the same except for the room number, so the two blocks differ mainly in their
		// F. identifiers.
		FormField osobaUstSifOrgJedFF = new TextFormField("F.osobaUstSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
		addFormField(osobaUstSifOrgJedFF, djelatDozvMentor.osobaUst.sifOrgJed);
		simpleLayoutAddNewline();
		
		// This is a separate copy of the same four codes and labels, so changing the mentor's
		// status list leaves this one untouched and the two must be kept in step by hand.
		String[] realValues2 = new String[] { "R","Z","N","B", };
		String[] displayValues2 = new String[] { "Radni odnos","Vanjski suradnik - zaposlen u drugoj ustanovi","Vanjski suradnik - umirovljenik/nezaposlen","Vanjski suradnik - bez ugovora o radu", };
		FormField osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.osobaUstStatOsobaUst", "Status", "", 22, realValues2, displayValues2, "R", false, this);
		addFormField(osobaUstStatOsobaUstFF, djelatDozvMentor.osobaUst.statOsobaUst);
		simpleLayoutAddNewline();
		
		FormField osobaUstAktivnaFF = new TextFormField("F.osobaUstAktivna", "Aktivna", "", 2, this);
		addFormField(osobaUstAktivnaFF, djelatDozvMentor.osobaUst.aktivna);
		simpleLayoutAddNewline();
		FormField osobaUstDatVrijediDoFF = new TextFormField("F.osobaUstDatVrijediDo", "Datum do kada vrijedi", "", 7, this);
		addFormField(osobaUstDatVrijediDoFF, djelatDozvMentor.osobaUst.datVrijediDo);
		simpleLayoutAddNewline();
		FormField osobaUstTelOsobaUstFF = new TextFormField("F.osobaUstTelOsobaUst", "Telefonski broj", "", 15, this);
		addFormField(osobaUstTelOsobaUstFF, djelatDozvMentor.osobaUst.telOsobaUst);
		simpleLayoutAddNewline();
		FormField osobaUstEmailOsobaUstFF = new TextFormField("F.osobaUstEmailOsobaUst", "", "", 22, this);
		addFormField(osobaUstEmailOsobaUstFF, djelatDozvMentor.osobaUst.emailOsobaUst);
		simpleLayoutAddNewline();
		FormField osobaUstUrlOsobaUstFF = new TextFormField("F.osobaUstUrlOsobaUst", "Url", "", 30, this);
		addFormField(osobaUstUrlOsobaUstFF, djelatDozvMentor.osobaUst.urlOsobaUst);
		simpleLayoutAddNewline();
		FormField osobaUstBrSobaFF = new TextFormField("F.osobaUstBrSoba", "Broj sobe djelatnika", "", 10, this);
		addFormField(osobaUstBrSobaFF, djelatDozvMentor.osobaUst.brSoba);
		simpleLayoutAddNewline();
		// The person code and the change-permission flag at the end belong to the record itself,
		// not to either nested object.
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
		addFormField(oznOsobaFF, djelatDozvMentor.oznOsoba);
		simpleLayoutAddNewline();
		FormField mozeMijenjatiFF = new TextFormField("F.mozeMijenjati", "Može mijenjati podatke", "", 2, this);
		addFormField(mozeMijenjatiFF, djelatDozvMentor.mozeMijenjati);
		simpleLayoutAddNewline();
	
	
	}

}
