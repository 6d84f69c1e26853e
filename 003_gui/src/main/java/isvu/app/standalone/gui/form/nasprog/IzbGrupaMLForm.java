/*
 * Multilingual form for one choice group of the current institution, built on MLForm. It shows the
 * same rule and year fields as the single-language form and adds the generic institution's name.
 * After definirajMLListe, entry 0 of ffieldsML and of the wrapper's getWfieldsML list are paired
 * as the default-language name near the top. The remaining entries are paired by index at the
 * bottom under a heading, so both lists must share one order and the wrapper list must be at least
 * as long. Before a query or an insert, the institution fields are filled from
 * Globals.temUstanova.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.IzbGrupaMLWrapper;

import java.util.List;

/**
 * Zaslon izbornih grupa za ustanove koje će ponuditi
 * identifikaciju izborne grupe i pravila provjere - može li se grupa upotrijebiti,
 * te pravila prikaza preko Studomata
 */
public class IzbGrupaMLForm extends MLForm {

	protected IzbGrupaMLWrapper izbGrupa;

	/**
	 * Konstruktor forme.
	 *
	 */
	public IzbGrupaMLForm(FormFrame frame) {
		// Delegates with a null title, which is simply passed on to MLForm.
		this(frame, null);
	}

	public IzbGrupaMLForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/**
	 * Postavljanje defaultnog wrappera
	 *
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaching orgJed and its genOrgJed makes izbGrupa.orgJed.genOrgJed available to the
		// generic-name field further down.
		rwec.setAttachPattern("/izbGrupa/orgJed/genOrgJed");

		izbGrupa = new IzbGrupaMLWrapper(rwec);
		setWrapper(izbGrupa);
		// Uses the inherited wrapper reference, which setWrapper has just pointed at izbGrupa.
		wrapper.setDefaultOrderBy();
	}

	/**
	 * Kreiranje formnih polja.
	 *
	 */
	public void setDefaultFormFields() {

		// 1. sife nisu trivijalno prikladne duljine
		setDefaultFormFieldLengths(new int[] { 46 });

		// Called before any use of ffieldsML; the rest of this method reads that list by index.
		definirajMLListe();

		// ispod mora slijediti neka od metoda zaslona
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				5, this);
		addFormField(sifVUFF, izbGrupa.sifVU);
		sifVUFF.setDefaultToolTip("Šifra VU");
		// The institution code is filled by beforeQuery and cannot be edited during an update.
		sifVUFF.setUpdateEnabled(false);

		FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
				"", "", 34, this);
		addFormField(orgJedSifNadOrgJedFF, izbGrupa.orgJed.nazOrgJed);
		orgJedSifNadOrgJedFF.setUserDefinedReportLongName("Naziv VU");

		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", "", 24, this);
		addFormField(orgJedNazGenOrgJedFF, izbGrupa.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

		simpleLayoutAddNewline();

		// sifIzbGrupa (moze se ograniciti samo na druge izborne grupe ako je to
		// stvarno potrebno
		// ali kontrola prepoznavanja jednakih grupa pravi na razini ove forme
		// nije jednostavna)
		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa",
				"Šifra izborne grupe", "", 5, this);
		addFormField(sifIzbGrupaFF, izbGrupa.sifIzbGrupa);

		// nazIzbGrupa na zadanom jeziku
		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

		// Index 0 stands for the default language. The form field comes from ffieldsML and the
		// wrapper field from the RowWrapperML cast, so the cast needs the wrapper to be a
		// RowWrapperML, which IzbGrupaMLWrapper is here.
		FormField defaultLangFF0 = (FormField) ffieldsML.get(0);
		WrapperField defaultLangWf0 = (WrapperField) wfieldsML.get(0);
		defaultLangFF0.getPreLabel().setText("Naziv iz reda predavanja");
		defaultLangFF0.setDefaultToolTip("Naziv");
		addFormField(defaultLangFF0, defaultLangWf0);
		// Input, update and query are switched on explicitly, in the same way as for the
		// other-language fields in the loop below.
		defaultLangFF0.setInputEnabled(true);
		defaultLangFF0.setUpdateEnabled(true);
		defaultLangFF0.setQueryEnabled(true);

		simpleLayoutAddNewline();

		// opisIzbGrupa
		FormField opisIzbGrupaFF = new TextFormField("F.opisIzbGrupa",
				"Opis izborne grupe", "", 60, this);
		addFormField(opisIzbGrupaFF, izbGrupa.opisIzbGrupa);

		simpleLayoutAddNewline();

		// vrPravila
		String[] values1 = new String[] { "S", "J", "O" };
		String[] displayValues1 = new String[] { "SVAKOM OD SEMESTARA",
				"JEDNOM OD SEMESTARA", "OVOM I PRETHODNIM SEMESTRIMA" };
		FormField vrPravilaFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.vrPravila",
						"Pravilo mora biti zadovoljeno u",
						"u kojima se grupa pojavljuje u nastavnom programu",
						17, values1, displayValues1, "S", false, this);
		addFormField(vrPravilaFF, izbGrupa.vrPravila);

		simpleLayoutAddNewline();

		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd",
				"U upotrebi od ak. godine", "", 4, this);
		addFormField(akGodinaOdFF, izbGrupa.akGodinaOd);
		// The second year field follows the first on the same layout row, with "/" as both its
		// label and its report name.
		simpleLayoutAddSpaces(-1);

		FormField akGodinaPrva2FF = new TextFormField("F.akGodina2", "/", "", 4,
				this);
		addFormField(akGodinaPrva2FF, izbGrupa.akGodina2);
		akGodinaPrva2FF.setUserDefinedReportLongName("/");

		simpleLayoutAddNewline();

		// mozeZadNaDrugomESS
		String[] values2 = new String[] { "D", "N" };
		String[] displayValues2 = new String[] { "Može", "Ne može" };
		FormField mozeZadNaDrugomESSFF = ComboBoxFormFieldFactory
				.createComboBoxFormField(
						"F.mozeZadNaDrugomESS",
						"Pravilo",
						"biti zadovoljeno upisom predmeta na drugom (jednom od upisanih dvopredmetnih)"
								+ " elementu strukture studija", 4, values2,
						displayValues2, "N", false, this);
		addFormField(mozeZadNaDrugomESSFF, izbGrupa.mozeZadNaDrugomESS);
		// The report gets a full caption because the on-screen label is only "Pravilo" with the
		// rest shown as trailing text.
		mozeZadNaDrugomESSFF
				.setUserDefinedReportLongName("Pravilo može biti zadovoljeno upisom predmeta na drugom elementu strukture studija");

		simpleLayoutAddNewline();

		// nudiNaStudomatuDo
		String[] valuesNudi = new String[] { "1", "2" };
		String[] displayValuesNudi = new String[] { "dosegnut maksimum",
				"premašen minimum" };
		FormField nudiNaStudomatuDoFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.nudiNaStudomatuDo",
						"Na Studomatu, izbornu grupu nudi sve dok nije ", "",
						10, valuesNudi, displayValuesNudi, "2", false, this);
		addFormField(nudiNaStudomatuDoFF, izbGrupa.nudiNaStudomatuDo);

		simpleLayoutAddNewline();

		simpleLayoutAddNewline();

		simpleLayoutAddNewline();

		addGraphicLine(8, 10, 40);

		dodajNaslovOstalihJezika(9, 20, 25,
				"Naziv izborne grupe na ostalim jezicima");

		// putem ffieldsML dodaj ostale višejezične atribute u zaslon
		// krenuti od 1 jer je 0 dodan iznad

		for (int i = 1; i < ffieldsML.size(); i++) {
			// Language i pairs ffieldsML entry i with wfieldsML entry i; with three languages,
			// entries 1 and 2 are added here, each on its own line.
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf);
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);

			simpleLayoutAddNewline();
		}
	}

	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"),
				Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"),
				Globals.temUstanova.nazOrgJed);
		// The generic name comes from the current institution's genOrgJed, which must be non-null
		// when this runs.
		setValue(getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed);

		wrapperToForm();

		moveFocus(getFormField("F.sifIzbGrupa"));
	}

	@Override
	public void beforeInsert() {
        // Checks on the orgJed node are turned off while beforeQuery writes the institution
        // values, and turned back on after focus has moved.
        disableCheckAreaNode("/izbGrupa/orgJed");
		beforeQuery();
		// Overrides the focus set by beforeQuery, so new rows start at F.nazML_0 instead of the
		// code field.
		moveFocus(getFormField("F.nazML_0"));
		enableCheckAreaNode("/izbGrupa/orgJed");
	}

}
