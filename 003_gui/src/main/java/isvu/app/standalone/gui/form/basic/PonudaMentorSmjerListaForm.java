/*
 * Defines a grid form over PonudaMentorSmjerWrapper rows that shows each row's own columns next to
 * columns from its nested osobaUst and smjer wrappers. The constructor must call setDefaultWrapper
 * before setDefaultFormFields. Every field binding dereferences the ponudaMentorSmjer wrapper and
 * its nested wrappers, and these stay null until setDefaultWrapper assigns them. addToForm runs
 * only after all fields are registered. Each field gets a name of the form "F.<member>" and is
 * bound to exactly one wrapper field through addFormField.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.PonudaMentorSmjerWrapper;

public class PonudaMentorSmjerListaForm extends GridForm {

	/**
	 * Row wrapper shared by both setup methods; it is assigned in setDefaultWrapper and only read
	 * afterwards, when fields are bound.
	 */
	protected PonudaMentorSmjerWrapper ponudaMentorSmjer;

	public PonudaMentorSmjerListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// Assigning inside the setWrapper call hands the new wrapper to the form and keeps a typed
		// reference in the same step. That reference lets later code reach the nested osobaUst and
		// smjer wrappers without a cast.
		setWrapper(ponudaMentorSmjer = new PonudaMentorSmjerWrapper());
		ponudaMentorSmjer.setDefaultOrderBy();
		// The fetch list names the row wrapper plus the osobaUst and smjer wrappers, which are the
		// three sources of the fields bound in setDefaultFormFields.
		setFetchFields(new Object[] { ponudaMentorSmjer, ponudaMentorSmjer.osobaUst, ponudaMentorSmjer.smjer });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, ponudaMentorSmjer.sifVU);

		// The two arrays pair by index, so "R" is stored when "Radni odnos" is shown, and so on
		// for the other three entries. Their lengths and order must stay aligned, and the "R"
		// passed below is the preselected value.
		String[] realValues2 = { "R", "Z", "N", "B" };
		String[] displayValues2 = { "Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi",
				"Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu" };

		FormField osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.osobaUstStatOsobaUst", "Status", "", 22,
				realValues2, displayValues2, "R", false, this);
		addFormField(osobaUstStatOsobaUstFF, ponudaMentorSmjer.osobaUst.statOsobaUst);

		FormField osobaUstAktivnaFF = new TextFormField("F.osobaUstAktivna", "Zapis vrijedi", "", 2, this);
		addFormField(osobaUstAktivnaFF, ponudaMentorSmjer.osobaUst.aktivna);

		FormField osobaUstDatVrijediDoFF = new TextFormField("F.osobaUstDatVrijediDo", "Vrijedi do", "", 7, this);
		addFormField(osobaUstDatVrijediDoFF, ponudaMentorSmjer.osobaUst.datVrijediDo);

		FormField osobaUstSifZvanjeFF = new TextFormField("F.osobaUstSifZvanje", "Šifra zvanja", "", 2, this);
		addFormField(osobaUstSifZvanjeFF, ponudaMentorSmjer.osobaUst.sifZvanje);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra elemente strukture studija", "", 4, this);
		addFormField(sifSmjerFF, ponudaMentorSmjer.sifSmjer);

		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, ponudaMentorSmjer.smjer.kratSmjer);

		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, ponudaMentorSmjer.smjer.sifTipSmjer);

		FormField smjerSifRazStudijFF = new TextFormField("F.smjerSifRazStudij", "Razina studija", "", 2, this);
		addFormField(smjerSifRazStudijFF, ponudaMentorSmjer.smjer.sifRazStudij);

		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, ponudaMentorSmjer.smjer.nacinIzvedbe);

		FormField smjerAkGodinaOdFF = new TextFormField("F.smjerAkGodinaOd", "Vrijedi od akademske godine", "", 4, this);
		addFormField(smjerAkGodinaOdFF, ponudaMentorSmjer.smjer.akGodinaOd);

		FormField smjerAkGodinaDoFF = new TextFormField("F.smjerAkGodinaDo", "Vrijedi do akademske godine", "", 4, this);
		addFormField(smjerAkGodinaDoFF, ponudaMentorSmjer.smjer.akGodinaDo);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, ponudaMentorSmjer.akGodina);
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF, ponudaMentorSmjer.oznOsoba);
	}

}
