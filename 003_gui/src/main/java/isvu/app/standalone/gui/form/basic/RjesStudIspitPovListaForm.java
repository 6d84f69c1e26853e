/*
 * Builds a grid form listing RjesStudIspitPovWrapper rows. The constructor first creates the
 * wrapper with its default order and the list of columns to fetch. It then registers one bound
 * form field per column and calls addToForm. setDefaultWrapper must run before
 * setDefaultFormFields, because every binding reads through the rjesStudIspitPov field and would
 * throw NullPointerException while it is still null. GUIApplicationContext.getGuiVersion() decides
 * how the vrsta roka and oznZakljuc columns are built: version 1 gets plain fields, and any other
 * version gets a catalog combo box and an icon combo box.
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

import isvu.db.wrapper.basic.RjesStudIspitPovWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RjesStudIspitPovListaForm extends GridForm {
	/**
	 * Wrapper shared by both setup methods. It is assigned in setDefaultWrapper and read by every
	 * addFormField call in setDefaultFormFields.
	 */
	protected RjesStudIspitPovWrapper rjesStudIspitPov;

	public RjesStudIspitPovListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(rjesStudIspitPov = new RjesStudIspitPovWrapper());
		rjesStudIspitPov.setDefaultOrderBy();
		// The wrapper itself comes first and covers its own columns; the other entries are paths
		// through pred, ispit and studOP. Each nested path that setDefaultFormFields binds a field
		// to appears in this list, so keep the two in step when adding a nested field.
		setFetchFields(new Object[] {
				rjesStudIspitPov,
				rjesStudIspitPov.pred.sifVU,
				rjesStudIspitPov.pred.nazPred,
				rjesStudIspitPov.pred.kratPred,
				rjesStudIspitPov.pred.orgJed.nazOrgJed,
				rjesStudIspitPov.pred.orgJed.genOrgJed.nazOrgJed,
				rjesStudIspitPov.ispit.rok.oznVrstaRok,
				rjesStudIspitPov.ispit.rok.vrstaRok.opisVrstaRok,
				rjesStudIspitPov.ispit.rok.oznZakljuc,
				rjesStudIspitPov.studOP.imeStud,
				rjesStudIspitPov.studOP.prezStud,
				rjesStudIspitPov.ispit.studVU.mbrStudStari,
				rjesStudIspitPov.ispit.rbrIzlaz,
		});
	}

	/**
	 * Both icons are loaded here, but only the non-version-1 branch for oznZakljuc uses them.
	 */
	public void setDefaultFormFields() {
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon(
				"tango/status/dialog-error-round.png");
		
		FormField sifRjesStudIspitPovFF = new TextFormField(
				"F.sifRjesStudIspitPov", 
				"Šifra rješenja o provođenju ispita pred povjerenstom", 
				"", 4, this);
		addFormField(sifRjesStudIspitPovFF, 
				rjesStudIspitPov.sifRjesStudIspitPov, false, true);
		
		FormField sifVUFF = new TextFormField(
				"F.sifVU", 
				"Visoko učilište",
				"", 6, this);
		addFormField(sifVUFF, rjesStudIspitPov.pred.sifVU);

		FormField nazVUFF = new TextFormField(
				"F.nazVU",
				"Naziv visokog učilišta", 
				"", 37, this);
		addFormField(nazVUFF, rjesStudIspitPov.pred.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", 
				"Naziv generičkog VU", 
				"", 20, this);
		addFormField(orgJedNazGenOrgJedFF, 
				rjesStudIspitPov.pred.orgJed.genOrgJed.nazOrgJed, false);
		
		FormField sifPredFF = new TextFormField(
				"F.sifPred", 
				"Predmet",
				"", 8, this);
		addFormField(sifPredFF, rjesStudIspitPov.sifPred);
		
		FormField nazPredFF = new TextFormField(
				"F.nazPred", 
				"Naziv predmeta",
				"", 44, this);
		addFormField(nazPredFF, rjesStudIspitPov.pred.nazPred);
		
		FormField predKratPredFF = new TextFormField(
				"F.predKratPred", 
				"Kratica predmeta", 
				"", 11, this);
		addFormField(predKratPredFF, rjesStudIspitPov.pred.kratPred, false);
		
		FormField datumRokFF = new TextFormField(
				"F.datumRok", 
				"Datum roka", 
				"", 8, this);
		addFormField(datumRokFF, rjesStudIspitPov.datumRok);
		
		// Version 1 shows the rok type as two separate text fields, its code and its description.
		// Other versions merge them into one catalog combo box. Both branches bind to
		// ispit.rok.oznVrstaRok, so the bound column is the same either way.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField ispitOznVrstaRokFF = new TextFormField(
					"F.oznVrstaRok", 
					"Vrsta roka",
					"", 2, this);
			addFormField(ispitOznVrstaRokFF, 
					rjesStudIspitPov.ispit.rok.oznVrstaRok, false);
			
			FormField vrstaRokOpisVrstaRokFF = new TextFormField(
					"F.opisVrstaRok", 
					"Opis vrste roka", 
					"", 18, this);
			addFormField(vrstaRokOpisVrstaRokFF, 
					rjesStudIspitPov.ispit.rok.vrstaRok.opisVrstaRok, false);
		} else {
			// The combo is built over vrstaRok.oznVrstaRok and vrstaRok.opisVrstaRok. In the two
			// arrays that follow, oznVrstaRok is paired with "ASC".
			FormField ispitOznVrstaRokFF = CatalogComboBoxFormFieldHelper
					.createComboBoxFormField("F.oznVrstaRok", 
					"Vrsta roka",
					"", 20, 
					rjesStudIspitPov.ispit.rok.vrstaRok.oznVrstaRok,
					rjesStudIspitPov.ispit.rok.vrstaRok.opisVrstaRok,
					false, true,
					new WrapperField[] {
						rjesStudIspitPov.ispit.rok.vrstaRok.oznVrstaRok
					},
					new String[] {"ASC"}, null, this);
			addFormField(ispitOznVrstaRokFF, 
					rjesStudIspitPov.ispit.rok.oznVrstaRok, false);
		}
		
		// values and displayValues are parallel by index: "D" pairs with "Da" and "N" with "Ne".
		// Both factory calls pass "N" right after the arrays. The icon array in the second branch
		// follows the same order, yesIcon with "D" and noIcon with "N", so reordering one array
		// means reordering all three.
		String[] values = new String[] {"D" ,"N"};
		String[] displayValues = new String[] {"Da" ,"Ne"};
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addFormField(ComboBoxFormFieldFactory
					.createComboBoxFormField("F.oznZakljuc", 
							"Rok zaključan",
							"", 4, 
							values, displayValues, 
							"N", false, this),
					rjesStudIspitPov.ispit.rok.oznZakljuc, false);
		} else {
			addFormField(ComboBoxFormFieldFactory
					.createComboBoxFormField("F.oznZakljuc", 
							"Rok zaključan",
							"", 4, 
							values, displayValues, new Icon[] {yesIcon, noIcon},
							"N", false, false, this),
					rjesStudIspitPov.ispit.rok.oznZakljuc, false);
		}

		// JMBAG is read from the wrapper's own column. The name fields below come through the
		// studOP path, and mbrStudStari comes through ispit.studVU.
		FormField JMBAGFF = new TextFormField(
				"F.JMBAG", 
				"Student", 
				"", 8, this);
		addFormField(JMBAGFF, rjesStudIspitPov.JMBAG);
		
		FormField imeStudFF = new TextFormField(
				"F.imeStud", 
				"Ime studenta",
				"", 19, this);
		addFormField(imeStudFF, rjesStudIspitPov.studOP.imeStud);
		
		FormField prezStudFF = new TextFormField(
				"F.prezStud", 
				"Prezime studenta",
				"", 26, this);
		addFormField(prezStudFF, rjesStudIspitPov.studOP.prezStud);
		
		FormField mbrStudStariFF = new TextFormField(
				"F.mbrStudStari", 
				"Lokalni mbr.",
				"", 9, this);
		addFormField(mbrStudStariFF, 
				rjesStudIspitPov.ispit.studVU.mbrStudStari, false);
		
		FormField rbrIzlazFF = new TextFormField(
				"F.rbrIzlaz", 
				"Rbr. izlaska",
				"", 3, this);
		addFormField(rbrIzlazFF, rjesStudIspitPov.ispit.rbrIzlaz);
		
		FormField datumRjesenjeFF = new TextFormField(
				"F.datumRjesenje", 
				"Datum rješenja",
				"", 8, this);
		addFormField(datumRjesenjeFF, rjesStudIspitPov.datumRjesenje);
		
		FormField brojRjesenjeFF = new TextFormField(
				"F.brojRjesenje", 
				"Broj rješenja",
				"", 15, this);
		addFormField(brojRjesenjeFF, rjesStudIspitPov.brojRjesenje);

		FormField genBrojRjesenjeFF = new TextFormField(
				"F.genBrojRjesenje", 
				"Generirani broj rješenja",
				"", 6, this);
		addFormField(genBrojRjesenjeFF, rjesStudIspitPov.genBrojRjesenje);

		FormField razlogRjesenjeFF = new TextFormField(
				"F.razlogRjesenje", 
				"Razlog",
				"", 65, this);
		addFormField(razlogRjesenjeFF, rjesStudIspitPov.razlogRjesenje);

		FormField rjesenjeIzdanoTemeljem = new TextFormField(
				"F.rjesenjeIzdanoTemeljem", 
				"Odluka se izdaje temeljem",
				"", 65, this);
		addFormField(rjesenjeIzdanoTemeljem, 
				rjesStudIspitPov.rjesenjeIzdanoTemeljem);

		// Three codes are matched by index to three labels, so "2" shows as "Ispis sa studija".
		// "1" is the value passed after the arrays, as "N" is for oznZakljuc.
		String[] values2 = new String[] {"1", "2", "3"};
		String[] displayValues2 = new String[] {
				"Ponovni upis predmeta",
				"Ispis sa studija",
				"Nema akcije"};
		FormField oznAkcijaFF = ComboBoxFormFieldFactory
			.createComboBoxFormField("F.oznAkcija", 
					"Postupak nakon pada pred pov.",
					"", 25, 
					values2, displayValues2, "1", false, this);
		addFormField(oznAkcijaFF, rjesStudIspitPov.oznAkcija, false, true);
		
		FormField vrijemeRjesenjeFF = new TextFormField(
				"F.vrijemeRjesenje", 
				"Vrijeme",
				"", 10, this);
		addFormField(vrijemeRjesenjeFF, rjesStudIspitPov.vrijemeRjesenje);

		FormField loginRjesenjeFF = new TextFormField(
				"F.loginRjesenje", 
				"Korisnik",
				"", 9, this);
		addFormField(loginRjesenjeFF, rjesStudIspitPov.loginRjesenje);
		
		// The three user columns (login, first name and last name) are the wrapper's own columns,
		// and none of them appears in setFetchFields.
		FormField imeOsobaRjesenjeFF = new TextFormField(
				"F.imeOsobaRjesenje", 
				"Ime korisnika",
				"", 9, this);
		addFormField(imeOsobaRjesenjeFF, rjesStudIspitPov.imeOsobaRjesenje, false);

		FormField prezOsobaRjesenjeFF = new TextFormField(
				"F.prezOsobaRjesenje", 
				"Prezime korisnika",
				"", 15, this);
		addFormField(prezOsobaRjesenjeFF, rjesStudIspitPov.prezOsobaRjesenje, false);
	}
}
