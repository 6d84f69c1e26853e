/*
 * Builds the tabular counterpart of DjelatDozvMentorForm: a GridForm over DjelatDozvMentorWrapper
 * with the same columns, F. identifiers, labels and status code lists, added in the same order.
 * Unlike the single-record form, it declares the objects to fetch and puts no newline calls
 * between fields. The constructor sets up the wrapper, then the fields, then calls addToForm, and
 * the first two steps must keep that order because the field bindings dereference the wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DjelatDozvMentorWrapper;

public class DjelatDozvMentorListaForm extends GridForm {

	/**
	 * Assigned only in setDefaultWrapper; setDefaultFormFields reads it and its mentorOsobaUst and
	 * osobaUst members, so it must be set before any field is added.
	 */
	protected DjelatDozvMentorWrapper djelatDozvMentor;
	
	public DjelatDozvMentorListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper() {
		setWrapper(djelatDozvMentor = new DjelatDozvMentorWrapper());
		djelatDozvMentor.setDefaultOrderBy();
		// The array lists the wrapper and both nested person objects, which are exactly the
		// objects whose columns the fields below are bound to.
		setFetchFields(new Object[] { djelatDozvMentor, djelatDozvMentor.mentorOsobaUst, djelatDozvMentor.osobaUst });
	}
	public void setDefaultFormFields() {
	
		// Fields are added one after another with no layout calls, so the order of these
		// addFormField calls is the only ordering this method gives the grid's columns.
		FormField oznMentorFF = new TextFormField("F.oznMentor", "Mentor", "", 5, this);
		addFormField(oznMentorFF, djelatDozvMentor.oznMentor);
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, djelatDozvMentor.sifVU);
		FormField mentorOsobaUstSifOrgJedFF = new TextFormField("F.mentorOsobaUstSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
		addFormField(mentorOsobaUstSifOrgJedFF, djelatDozvMentor.mentorOsobaUst.sifOrgJed);
		
		// Code i pairs with label i, for example "B" with "Vanjski suradnik - bez ugovora o radu",
		// so both arrays must keep the same length and order.
		String[] realValues1 = new String[] { "R","Z","N","B", };
		String[] displayValues1 = new String[] { "Radni odnos","Vanjski suradnik - zaposlen u drugoj ustanovi","Vanjski suradnik - umirovljenik/nezaposlen","Vanjski suradnik - bez ugovora o radu", };
		FormField mentorOsobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mentorOsobaUstStatOsobaUst", "Status", "", 22, realValues1, displayValues1, "R", false, this);
		addFormField(mentorOsobaUstStatOsobaUstFF, djelatDozvMentor.mentorOsobaUst.statOsobaUst);
		
		FormField mentorOsobaUstAktivnaFF = new TextFormField("F.mentorOsobaUstAktivna", "Aktivna", "", 2, this);
		addFormField(mentorOsobaUstAktivnaFF, djelatDozvMentor.mentorOsobaUst.aktivna);
		FormField mentorOsobaUstDatVrijediDoFF = new TextFormField("F.mentorOsobaUstDatVrijediDo", "Datum do kada vrijedi", "", 7, this);
		addFormField(mentorOsobaUstDatVrijediDoFF, djelatDozvMentor.mentorOsobaUst.datVrijediDo);
		FormField mentorOsobaUstTelOsobaUstFF = new TextFormField("F.mentorOsobaUstTelOsobaUst", "Telefonski broj", "", 15, this);
		addFormField(mentorOsobaUstTelOsobaUstFF, djelatDozvMentor.mentorOsobaUst.telOsobaUst);
		FormField mentorOsobaUstEmailOsobaUstFF = new TextFormField("F.mentorOsobaUstEmailOsobaUst", "", "", 22, this);
		addFormField(mentorOsobaUstEmailOsobaUstFF, djelatDozvMentor.mentorOsobaUst.emailOsobaUst);
		FormField mentorOsobaUstUrlOsobaUstFF = new TextFormField("F.mentorOsobaUstUrlOsobaUst", "Url", "", 30, this);
		addFormField(mentorOsobaUstUrlOsobaUstFF, djelatDozvMentor.mentorOsobaUst.urlOsobaUst);
		FormField mentorOsobaUstBrSobaFF = new TextFormField("F.mentorOsobaUstBrSoba", "Broj sobe mentora", "", 10, this);
		addFormField(mentorOsobaUstBrSobaFF, djelatDozvMentor.mentorOsobaUst.brSoba);
		// From here on the same column set is bound to osobaUst instead of mentorOsobaUst.
		FormField osobaUstSifOrgJedFF = new TextFormField("F.osobaUstSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
		addFormField(osobaUstSifOrgJedFF, djelatDozvMentor.osobaUst.sifOrgJed);
		
		// This is an independent copy of the four codes and labels used for the mentor status
		// above, and it has to match that list by hand.
		String[] realValues2 = new String[] { "R","Z","N","B", };
		String[] displayValues2 = new String[] { "Radni odnos","Vanjski suradnik - zaposlen u drugoj ustanovi","Vanjski suradnik - umirovljenik/nezaposlen","Vanjski suradnik - bez ugovora o radu", };
		FormField osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.osobaUstStatOsobaUst", "Status", "", 22, realValues2, displayValues2, "R", false, this);
		addFormField(osobaUstStatOsobaUstFF, djelatDozvMentor.osobaUst.statOsobaUst);
		
		FormField osobaUstAktivnaFF = new TextFormField("F.osobaUstAktivna", "Aktivna", "", 2, this);
		addFormField(osobaUstAktivnaFF, djelatDozvMentor.osobaUst.aktivna);
		FormField osobaUstDatVrijediDoFF = new TextFormField("F.osobaUstDatVrijediDo", "Datum do kada vrijedi", "", 7, this);
		addFormField(osobaUstDatVrijediDoFF, djelatDozvMentor.osobaUst.datVrijediDo);
		FormField osobaUstTelOsobaUstFF = new TextFormField("F.osobaUstTelOsobaUst", "Telefonski broj", "", 15, this);
		addFormField(osobaUstTelOsobaUstFF, djelatDozvMentor.osobaUst.telOsobaUst);
		FormField osobaUstEmailOsobaUstFF = new TextFormField("F.osobaUstEmailOsobaUst", "", "", 22, this);
		addFormField(osobaUstEmailOsobaUstFF, djelatDozvMentor.osobaUst.emailOsobaUst);
		FormField osobaUstUrlOsobaUstFF = new TextFormField("F.osobaUstUrlOsobaUst", "Url", "", 30, this);
		addFormField(osobaUstUrlOsobaUstFF, djelatDozvMentor.osobaUst.urlOsobaUst);
		FormField osobaUstBrSobaFF = new TextFormField("F.osobaUstBrSoba", "Broj sobe djelatnika", "", 10, this);
		addFormField(osobaUstBrSobaFF, djelatDozvMentor.osobaUst.brSoba);
		// The last two fields bind columns of the record itself rather than of a nested object.
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
		addFormField(oznOsobaFF, djelatDozvMentor.oznOsoba);
		FormField mozeMijenjatiFF = new TextFormField("F.mozeMijenjati", "Može mijenjati podatke", "", 2, this);
		addFormField(mozeMijenjatiFF, djelatDozvMentor.mozeMijenjati);
	
	
	}

}
