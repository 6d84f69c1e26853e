package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.ParamEVrDokumSmjerOrgJedWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Grid of per-institution signing and stamping parameters for a document type and study structure.
 */
public class ParamEVrDokumSmjerOrgJedListaForm extends GridForm {

	protected ParamEVrDokumSmjerOrgJedWrapper paramEVrDokumSmjerOrgJedWrapper;

	/** Konstruktor. Inicijalizira i otvara formu. */
	public ParamEVrDokumSmjerOrgJedListaForm(FormFrame frame, String menuLabel) {
		super(frame, menuLabel);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/** Konstruktor. Inicijalizira i otvara formu. */
	public ParamEVrDokumSmjerOrgJedListaForm(FormFrame frame) {
		// A null menuLabel leaves the choice of label to the GridForm constructor.
		this(frame, null);
	}

	/** Inicijalizira wrapper. */
	public void setDefaultWrapper() {
		// Detaljan query nam ne treba, napravimo dakle expand constraint.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only these five joins are attached, which keeps the query limited to the names shown in
		// the grid; a field bound to any other path would need its pattern added here.
		rwec
				.setAttachPattern("/paramEVrDokumSmjerOrgJed/paramEVrDokumSmjer|"
						+ "/paramEVrDokumSmjerOrgJed/orgJed|"
						+ "/paramEVrDokumSmjerOrgJed/duznostPotpis|"
						+ "/paramEVrDokumSmjerOrgJed/duznostPotpis2|"
						+ "/paramEVrDokumSmjerOrgJed/duznostPecat");

		// Zabiljezimo referencu na originalni wrapper.
		setWrapper(paramEVrDokumSmjerOrgJedWrapper = new ParamEVrDokumSmjerOrgJedWrapper(
				rwec));
		// Postavljamo glavno sortiranje i sl.
		paramEVrDokumSmjerOrgJedWrapper.setDefaultOrderBy();
		// Formiramo listu polja koja ce biti dohvaena iz DB-a.
		Object[] fetchFields = new Object[] {
				paramEVrDokumSmjerOrgJedWrapper,
				paramEVrDokumSmjerOrgJedWrapper.orgJed.nazOrgJed,
				paramEVrDokumSmjerOrgJedWrapper.duznostPotpis.nazDuznostM,
				paramEVrDokumSmjerOrgJedWrapper.duznostPotpis2.nazDuznostM,
				paramEVrDokumSmjerOrgJedWrapper.duznostPecat.nazDuznostM };
		setFetchFields(fetchFields);
	}

	/** Inicijalizira polja forme. */
	public void setDefaultFormFields() {

		// Definirajmo sifVU polje.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				5, this);
		addFormField(sifVUFF, paramEVrDokumSmjerOrgJedWrapper.sifVU);

		// Definirajmo sifSmjer polje.
		FormField sifSmjerFF = new TextFormField("F.sifSmjer",
				"Šifra el. strukture studija", "", 5, this);
		addFormField(sifSmjerFF, paramEVrDokumSmjerOrgJedWrapper.sifSmjer);

		// Definirajmo sifVrDokum polje.
		FormField sifVrDokumFF = new TextFormField("F.sifVrDokum",
				"Vrsta dokumenta", "", 5, this);
		addFormField(sifVrDokumFF, paramEVrDokumSmjerOrgJedWrapper.sifVrDokum);

		// Definirajmo datumOd polje.
		FormField datumOdFF = new TextFormField("F.datumOd",
				"Parametri vrijede od", "", 7, this);
		addFormField(datumOdFF, paramEVrDokumSmjerOrgJedWrapper.datumOd);

		// Definirajmo sifOrgJed polje.
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed",
				"Šifra ustanove", "", 5, this);
		// Unlike the other fields, sifOrgJed is bound with two extra true flags; their effect is
		// defined in GridForm.addFormField.
		addFormField(sifOrgJedFF,
				paramEVrDokumSmjerOrgJedWrapper.sifOrgJed, true, true);

		// Definirajmo nazOrgJed polje.
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed",
				"Naziv ustanove", "", 21, this);
		addFormField(nazOrgJedFF, paramEVrDokumSmjerOrgJedWrapper.orgJed.nazOrgJed);

		// Definirajmo ikone za boolean tip.
		ImageIcon yesIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-error-round.png");

		// String values D, N s display vrijednostima Da, Ne. Koristimo ih za
		// sva pitanja koja otvaraju bool polja.
		FormField potpisVrDokumFF;
		// The stored values are "D" and "N", and the labels at the same positions are "Da" and
		// "Ne". Both the signing and stamping combos share these arrays.
		String[] realValuesDN = { "D", "N" };
		String[] displayValuesDN = { "Da", "Ne" };

		// GUI version 1 gets a plain two-wide combo that defaults to "D". Any other version gets a
		// three-wide combo with icons that also defaults to "D", so the default signing value is
		// the same in every GUI version.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			potpisVrDokumFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.potpisVrDokum", "Potpisuje dokument", "", 2,
					realValuesDN, displayValuesDN, "D", false, this);
		} else {
			potpisVrDokumFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.potpisVrDokum", "Potpisuje dokument", "", 3,
					realValuesDN, displayValuesDN, new Icon[] { yesIcon,
							noIcon }, "D", false, false, this);
		}

		addFormField(potpisVrDokumFF,
				paramEVrDokumSmjerOrgJedWrapper.potpisVrDokum);
		// The grid label and the report name are the same, but the report name is set explicitly.
		potpisVrDokumFF.setUserDefinedReportLongName("Potpisuje dokument");

		// Definirajmo sifDuznostPotpis polje.
		FormField sifDuznostPotpisFF = new TextFormField("F.sifDuznostPotpis",
				"Dužnost potpisnika", "", 5, this);
		addFormField(sifDuznostPotpisFF,
				paramEVrDokumSmjerOrgJedWrapper.sifDuznostPotpis);
		sifDuznostPotpisFF.setDefaultToolTip("Šifra dužnosti potpisnika");

		// Definirajmo nazDuznostPotpis polje.
		FormField nazDuznostPotpisFF = new TextFormField(
				"F.nazDuznostPotpis", "Naziv dužnosti potpisnika", "", 39, this);
		addFormField(nazDuznostPotpisFF,
				paramEVrDokumSmjerOrgJedWrapper.duznostPotpis.nazDuznostM);
		nazDuznostPotpisFF.setUserDefinedReportLongName("Naziv dužnosti potpisnika");

		// Definirajmo sifDuznostPotpis2 polje.
		FormField sifDuznostPotpis2FF = new TextFormField(
				"F.sifDuznostPotpis2", "Dužnost drugog potpisnika", "", 5, this);
		addFormField(sifDuznostPotpis2FF,
				paramEVrDokumSmjerOrgJedWrapper.sifDuznostPotpis2);
		sifDuznostPotpis2FF
				.setDefaultToolTip("Šifra dužnosti drugog potpisnika (ako postoji)");

		// Definirajmo nazDuznostPotpis2 polje.
		FormField nazDuznostPotpis2FF = new TextFormField(
				"F.nazDuznostPotpis2", "Naziv dužnosti drugog potpisnika", "",
				39, this);
		addFormField(nazDuznostPotpis2FF,
				paramEVrDokumSmjerOrgJedWrapper.duznostPotpis2.nazDuznostM);
		nazDuznostPotpis2FF.setUserDefinedReportLongName("Naziv dužnosti drugog potpisnika");
		
		// Definirajmo rbrPotpis polje.
		FormField rbrPotpisFF = new TextFormField("F.rbrPotpis",
				"Rbr. ispisa", "", 6, this);
		addFormField(rbrPotpisFF,
				paramEVrDokumSmjerOrgJedWrapper.rbrPotpis);

		FormField pecatVrDokumFF;
		// Here both branches default to "D"; only the width and the icons differ.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			pecatVrDokumFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.pecatVrDokum", "Pečatira dokument", "", 2, realValuesDN,
					displayValuesDN, "D", false, this);
		} else {
			pecatVrDokumFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.pecatVrDokum", "Pečatira dokument", "", 3, realValuesDN,
					displayValuesDN, new Icon[] { yesIcon, noIcon }, "D",
					false, false, this);
		}

		addFormField(pecatVrDokumFF,
				paramEVrDokumSmjerOrgJedWrapper.pecatVrDokum);

		// Definirajmo sifDuznostPecat polje.
		FormField sifDuznostPecatFF = new TextFormField("F.sifDuznostPecat",
				"Dužnost osobe koja obavlja el. pečatiranje", "", 5, this);
		addFormField(sifDuznostPecatFF,
				paramEVrDokumSmjerOrgJedWrapper.sifDuznostPecat);
		sifDuznostPecatFF
				.setDefaultToolTip("Šifra dužnosti osobe koja obavlja el. pečatiranje");

		// Definirajmo nazDuznostPecat polje.
		FormField nazDuznostPecatFF = new TextFormField("F.nazDuznostPecat",
				"Naziv dužnosti osobe koja obavlja el. pečatiranje", "", 39, this);
		addFormField(nazDuznostPecatFF,
				paramEVrDokumSmjerOrgJedWrapper.duznostPecat.nazDuznostM);
		nazDuznostPecatFF.setUserDefinedReportLongName("Naziv dužnosti osobe koja obavlja el. pečatiranje");
		
		// Definirajmo rbrPecat polje.
		FormField rbrPecatFF = new TextFormField("F.rbrPecat",
				"Rbr. pečatiranja", "", 6, this);
		addFormField(rbrPecatFF,
				paramEVrDokumSmjerOrgJedWrapper.rbrPecat);
	}
}
