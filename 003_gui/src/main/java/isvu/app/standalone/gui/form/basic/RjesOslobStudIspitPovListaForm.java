/*
 * Builds a grid listing of RjesOslobStudIspitPovWrapper records, with columns taken from the
 * wrapper and from objects reached through it: subject, organisational unit, exam term and
 * student. The constructor calls setDefaultWrapper, then setDefaultFormFields, then addToForm, in
 * that order. Every field binding in setDefaultFormFields dereferences the rjesOslobStudIspitPov
 * field, which stays null until setDefaultWrapper has assigned it. Two columns, the term type and
 * the locked flag, are built differently depending on GUIApplicationContext.getGuiVersion().
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.RjesOslobStudIspitPovWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RjesOslobStudIspitPovListaForm extends GridForm {
	/**
	 * Created once in setDefaultWrapper and then read by setDefaultFormFields, so every column is
	 * bound to this one instance.
	 */
	protected RjesOslobStudIspitPovWrapper rjesOslobStudIspitPov;

	public RjesOslobStudIspitPovListaForm(FormFrame formFrame) {
		super(formFrame);
		// Must run before setDefaultFormFields; reversing the two calls would throw a
		// NullPointerException on the first addFormField.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The assignment sits inside the setWrapper argument, so the form's wrapper and this field
		// are the same object.
		setWrapper(rjesOslobStudIspitPov = new RjesOslobStudIspitPovWrapper());
		rjesOslobStudIspitPov.setDefaultOrderBy();
		// The wrapper itself comes first, followed by related-object fields reached through pred,
		// ispit and studOP that appear as columns below; it runs after setDefaultOrderBy on the
		// same wrapper.
		setFetchFields(new Object[] { rjesOslobStudIspitPov,
				rjesOslobStudIspitPov.pred.sifVU,
				rjesOslobStudIspitPov.pred.nazPred,
				rjesOslobStudIspitPov.pred.kratPred,
				rjesOslobStudIspitPov.pred.orgJed.nazOrgJed,
				rjesOslobStudIspitPov.pred.orgJed.genOrgJed.nazOrgJed,
				rjesOslobStudIspitPov.ispit.rok.oznVrstaRok,
				rjesOslobStudIspitPov.ispit.rok.vrstaRok.opisVrstaRok,
				rjesOslobStudIspitPov.ispit.rok.oznZakljuc,
				rjesOslobStudIspitPov.studOP.imeStud,
				rjesOslobStudIspitPov.studOP.prezStud,
				rjesOslobStudIspitPov.ispit.studVU.mbrStudStari,
				rjesOslobStudIspitPov.ispit.rbrIzlaz });
	}

	public void setDefaultFormFields() {
		// Both icons are loaded on every call, but only the non-version-1 branch of the
		// locked-term column uses them.
		ImageIcon yesIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-error-round.png");

		FormField sifRjesOslobStudIspitPovFF = new TextFormField(
				"F.sifRjesOslobStudIspitPov", "Šifra rješenja o oslobođenju",
				"", 4, this);
		// This is the only field in this form that passes two flags, false and true, instead of
		// none or one.
		addFormField(sifRjesOslobStudIspitPovFF,
				rjesOslobStudIspitPov.sifRjesOslobStudIspitPov, false, true);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				6, this);
		addFormField(sifVUFF, rjesOslobStudIspitPov.pred.sifVU);

		FormField nazVUFF = new TextFormField("F.nazVU",
				"Naziv visokog učilišta", "", 37, this);
		// The label names the institution, but the value is taken through the subject's
		// organisational unit (pred.orgJed), not from a field on the wrapper itself.
		addFormField(nazVUFF, rjesOslobStudIspitPov.pred.orgJed.nazOrgJed);

		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 20, this);
		addFormField(orgJedNazGenOrgJedFF,
				rjesOslobStudIspitPov.pred.orgJed.genOrgJed.nazOrgJed, false);

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 8,
				this);
		addFormField(sifPredFF, rjesOslobStudIspitPov.sifPred);

		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta",
				"", 44, this);
		addFormField(nazPredFF, rjesOslobStudIspitPov.pred.nazPred);

		FormField predKratPredFF = new TextFormField("F.predKratPred",
				"Kratica predmeta", "", 11, this);
		addFormField(predKratPredFF, rjesOslobStudIspitPov.pred.kratPred, false);

		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "",
				8, this);
		addFormField(datumRokFF, rjesOslobStudIspitPov.datumRok);

		// Version 1 shows the term type as two read-only-style text columns, code and description.
		// Any other version folds both into one catalog combo.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField ispitOznVrstaRokFF = new TextFormField("F.oznVrstaRok",
					"Vrsta roka", "", 2, this);
			addFormField(ispitOznVrstaRokFF,
					rjesOslobStudIspitPov.ispit.rok.oznVrstaRok, false);

			FormField vrstaRokOpisVrstaRokFF = new TextFormField(
					"F.opisVrstaRok", "Opis vrste roka", "", 18, this);
			addFormField(vrstaRokOpisVrstaRokFF,
					rjesOslobStudIspitPov.ispit.rok.vrstaRok.opisVrstaRok,
					false);
		} else {
			// The combo takes its code from vrstaRok.oznVrstaRok and displays
			// vrstaRok.opisVrstaRok. Its list is sorted by the code, with "ASC" pairing index for
			// index with the WrapperField array.
			FormField ispitOznVrstaRokFF = CatalogComboBoxFormFieldHelper
					.createComboBoxFormField(
							"F.oznVrstaRok",
							"Vrsta roka",
							"",
							20,
							rjesOslobStudIspitPov.ispit.rok.vrstaRok.oznVrstaRok,
							rjesOslobStudIspitPov.ispit.rok.vrstaRok.opisVrstaRok,
							false,
							true,
							new WrapperField[] { rjesOslobStudIspitPov.ispit.rok.vrstaRok.oznVrstaRok },
							new String[] { "ASC" }, null, this);
			// The combo is built on rok.vrstaRok.oznVrstaRok but is bound to rok.oznVrstaRok, the
			// same column that version 1 uses for its text field.
			addFormField(ispitOznVrstaRokFF,
					rjesOslobStudIspitPov.ispit.rok.oznVrstaRok, false);
		}
		// These arrays are parallel. "D" is shown as "Da" and "N" as "Ne", so reordering one array
		// without the other mislabels the values. Both branches pass "N" as the default.
		String[] values = new String[] { "D", "N" };
		String[] displayValues = new String[] { "Da", "Ne" };
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljuc", "Rok zaključan", "", 4, values,
					displayValues, "N", false, this),
					rjesOslobStudIspitPov.ispit.rok.oznZakljuc, false);
		} else {
			// Same values and default as version 1, plus an icon array aligned by index: yesIcon
			// goes with "D" and noIcon with "N".
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljuc", "Rok zaključan", "", 4, values,
					displayValues, new Icon[] { yesIcon, noIcon }, "N", false,
					false, this), rjesOslobStudIspitPov.ispit.rok.oznZakljuc,
					false);
		}
		// The student column is bound to the wrapper's own JMBAG, while the name columns below
		// come through studOP.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
		addFormField(JMBAGFF, rjesOslobStudIspitPov.JMBAG);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 19, this);
		addFormField(imeStudFF, rjesOslobStudIspitPov.studOP.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 26, this);
		addFormField(prezStudFF, rjesOslobStudIspitPov.studOP.prezStud);

		// The local student number is reached through ispit.studVU, not through studOP like the
		// name columns.
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari",
				"Lokalni mbr.", "", 9, this);
		addFormField(mbrStudStariFF,
				rjesOslobStudIspitPov.ispit.studVU.mbrStudStari, false);

		FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska",
				"", 3, this);
		addFormField(rbrIzlazFF, rjesOslobStudIspitPov.ispit.rbrIzlaz);

		// The two commission-exam decision numbers follow; both are added with the same single
		// false flag as the other related-object columns.
		FormField brojRjesenjeIspitPovFF = new TextFormField(
				"F.brojRjesenjeIspitPov",
				"Ispit pred povjerenstvom - broj rješenja", "", 15, this);
		addFormField(brojRjesenjeIspitPovFF,
				rjesOslobStudIspitPov.brojRjesenjeIspitPov, false);

		FormField genBrojRjesenjeIspitPovFF = new TextFormField(
				"F.genBrojRjesenjeIspitPov",
				"Ispit pred povjerenstvom - generirani broj rješenja", "", 6, this);
		addFormField(genBrojRjesenjeIspitPovFF,
				rjesOslobStudIspitPov.genBrojRjesenjeIspitPov, false);
		
		// From here on the columns come from the wrapper's own decision fields: date, number,
		// generated number and reason.
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje",
				"Datum rješenja o oslobođenju", "", 8, this);
		addFormField(datumRjesenjeFF, rjesOslobStudIspitPov.datumRjesenje);

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje",
				"Broj rješenja o oslobođenju", "", 15, this);
		addFormField(brojRjesenjeFF, rjesOslobStudIspitPov.brojRjesenje);

		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje",
				"Generirani broj rješenja o oslobođenju", "", 6, this);
		addFormField(genBrojRjesenjeFF, rjesOslobStudIspitPov.genBrojRjesenje);

		FormField razlogRjesenjeFF = new TextFormField("F.razlogRjesenje",
				"Razlog oslobođenja", "", 65, this);
		addFormField(razlogRjesenjeFF, rjesOslobStudIspitPov.razlogRjesenje);

		FormField vrijemeRjesenjeFF = new TextFormField("F.vrijemeRjesenje",
				"Vrijeme", "", 10, this);
		addFormField(vrijemeRjesenjeFF, rjesOslobStudIspitPov.vrijemeRjesenje);

		FormField loginRjesenjeFF = new TextFormField("F.loginRjesenje",
				"Korisnik", "", 9, this);
		addFormField(loginRjesenjeFF, rjesOslobStudIspitPov.loginRjesenje);

		// The user's first and last name are bound with the false flag, unlike the login and time
		// columns just above.
		FormField imeOsobaRjesenjeFF = new TextFormField(
				"F.imeOsobaRjesenje", "Ime korisnika", "", 9, this);
		addFormField(imeOsobaRjesenjeFF,
				rjesOslobStudIspitPov.imeOsobaRjesenje, false);

		FormField prezOsobaRjesenjeFF = new TextFormField(
				"F.prezOsobaRjesenje", "Prezime korisnika", "", 15, this);
		addFormField(prezOsobaRjesenjeFF,
				rjesOslobStudIspitPov.prezOsobaRjesenje, false);
	}

}
