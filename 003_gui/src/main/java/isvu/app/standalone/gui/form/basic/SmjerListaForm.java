/*
 * Sets up a grid that lists study elements (Smjer rows). It builds one SmjerWrapper, tells the
 * base GridForm how to sort it and which related rows to fetch, then binds one column per
 * displayed value, including names reached through the organisational unit, parent element, type,
 * level of study and professional title. The wrapper lives in a single field that both setup
 * methods share, so it must exist before any column is bound. Several columns use a different
 * control depending on the GUI version the application context reports.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SmjerWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SmjerListaForm extends GridForm {
	/**
	 * Assigned only in setDefaultWrapper. setDefaultFormFields dereferences its nested wrappers,
	 * so the field must be set before that method runs.
	 */
	protected SmjerWrapper smjer;

	/**
	 * The order matters. setDefaultWrapper assigns smjer, and setDefaultFormFields then reads
	 * smjer.sifVU and other nested fields, which would throw NullPointerException if it ran first.
	 * addToForm comes last, after every column has been added.
	 */
	public SmjerListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The detach pattern is a '|'-separated pair of paths covering everything under orgJed and
		// under nadSmjer. The constraint goes into the wrapper's constructor, so it has to be
		// configured before the wrapper is created.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/smjer/orgJed/*|/smjer/nadSmjer/*");
		setWrapper(smjer = new SmjerWrapper(rwec));
		// Sort keys in priority order: institution code, then type code, then parent element code,
		// then name. Rows with equal sifVU are therefore grouped by type before the name decides
		// their order.
		wrapper.setOrderBy(new WrapperField[] {smjer.sifVU, smjer.sifTipSmjer,
				smjer.sifNadSmjer, smjer.nazSmjer});
		// Lists the main wrapper followed by related wrappers. For example, orgJed backs the
		// nazOrgJed column, and razStudij.vrStudij backs nazVrStudij; the nested one is listed in
		// addition to its parent razStudij.
		setFetchFields(new Object[] {
				smjer,
				smjer.elUstNast,
				smjer.orgJed,
				smjer.nadSmjer,
				smjer.strucniNaziv,
				smjer.tipSmjer,
				smjer.razStudij,
				smjer.razStudij.vrStudij
		});
	}

	/**
	 * Columns are added in the order written here. Each addFormField pairs a control with the
	 * wrapper field it shows, and some of those fields sit one or two relations away from smjer,
	 * such as smjer.razStudij.vrStudij.nazVrStudij.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, smjer.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 27, this);
		addFormField(orgJedNazOrgJedFF, smjer.orgJed.nazOrgJed);

		// GUI version 1 shows the type as two plain text columns, code and name. Any other version
		// replaces both with a single catalog combo box.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField sifTipSmjerFF = new TextFormField("F.sifTipSmjer", "Šifra tipa", "", 2, this);
			addFormField(sifTipSmjerFF, smjer.sifTipSmjer);

			FormField nazTipSmjerFF = new TextFormField("F.nazTipSmjerFF", "Naziv tipa", "", 20, this);
			addFormField(nazTipSmjerFF, smjer.tipSmjer.nazTipSmjer);
		} else {
			// The combo takes its codes from tipSmjer.sifTipSmjer, shows tipSmjer.nazTipSmjer as
			// the label, and orders the catalog by code, ascending. It binds to the related
			// wrapper's code, whereas the version-1 branch binds smjer.sifTipSmjer.
			ComboBoxFormField sifTipSmjerFF = CatalogComboBoxFormFieldHelper
					.createComboBoxFormField("F.sifTipSmjer",
							"Tip",
							"",
							8,
							smjer.tipSmjer.sifTipSmjer,
							smjer.tipSmjer.nazTipSmjer,
							false,
							true,
							new WrapperField[] {smjer.tipSmjer.sifTipSmjer},
							new String[] {"ASC"},
							null,
							this);
			addFormField(sifTipSmjerFF, smjer.tipSmjer.sifTipSmjer);
		}

		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, smjer.sifRazStudij);

		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
		addFormField(nazRazStudijFF, smjer.razStudij.nazRazStudij);

		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);
		addFormField(nazVrStudijFF, smjer.razStudij.vrStudij.nazVrStudij);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra", "", 4, this);
		addFormField(sifSmjerFF, smjer.sifSmjer);

		FormField nazSmjerFF = new TextFormField("F.nazSmjerFF", "Naziv", "", 42, this);
		addFormField(nazSmjerFF, smjer.nazSmjer);

		FormField kratSmjerFF = new TextFormField("F.kratSmjer", "Kratica", "", 10, this);
		addFormField(kratSmjerFF, smjer.kratSmjer);

		// Stored codes and display labels are paired by position, so a stored "I" shows as
		// "Izvanredni", and "R" is the default. When adding a mode, keep both arrays the same
		// length and in the same order.
		String[] valNacinIzvedbe = {"R", "I", "Z", "C"};
		String[] dispValNacinIzvedbe =
		{"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
		FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe",
				"Način izvedbe",
				"",
				8,
				valNacinIzvedbe,
				dispValNacinIzvedbe,
				"R",
				false,
				this);
		addFormField(nacinIzvedbeFF, smjer.nacinIzvedbe);

		FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 2, this);
		addFormField(trajeElUstNastFF, smjer.trajeElUstNast);

		FormField sifNadSmjerFF = new TextFormField("F.sifNadSmjer", "Nadređeni element", "", 4, this);
		addFormField(sifNadSmjerFF, smjer.sifNadSmjer);

		FormField nazNadSmjerFF = new TextFormField("F.nazNadSmjer", "Naziv nadređenog elementa", "", 42, this);
		addFormField(nazNadSmjerFF, smjer.nadSmjer.nazSmjer);

		FormField brElUpisPodFF =
			new TextFormField("F.brElUpisPod", "Nasljednici se upisuju nakon semestara", "", 2, this);
		addFormField(brElUpisPodFF, smjer.brElUpisPod);

		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(sifStrucniNazivFF, smjer.sifStrucniNaziv);

		FormField kratStrucniNazivFF =
			new TextFormField("F.kratStrucniNaziv", "Kratica stručnog naziva", "", 11, this);
		addFormField(kratStrucniNazivFF, smjer.strucniNaziv.kratStrucniNaziv);

		FormField nazStrucniNazivMFF =
			new TextFormField("F.nazStrucniNazivM", "Naziv stručnog naziva", "", 30, this);
		addFormField(nazStrucniNazivMFF, smjer.strucniNaziv.nazStrucniNazivM);

		// Yes/no codes pair by position, so "2" is Da and "1" is Ne, and the default "1"
		// preselects Ne. The two icons are fetched once here and shared by the version-2 combos
		// below.
		String[] val21 = {"2", "1"};
		String[] dispValDaNe = {"Da", "Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// Version 1 builds a text-only combo. Other versions use the overload that also takes one
		// icon per value, in val21 order, plus an extra boolean.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField upisParalelnogESSFF =
				ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS",
						"Upisuje se paralelno s drugim elementom",
						"",
						2,
						val21,
						dispValDaNe,
						"1",
						false,
						this);
			addFormField(upisParalelnogESSFF, smjer.upisParalelnogESS);
		} else {
			FormField upisParalelnogESSFF =
				ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS",
						"Upisuje se paralelno s drugim elementom",
						"",
						3,
						val21,
						dispValDaNe,
						new Icon[] {yesIcon, noIcon},
						"1",
						false,
						false,
						this);
			addFormField(upisParalelnogESSFF, smjer.upisParalelnogESS);
		}

		// Codes D, J and R map by position to single-institution, joint and combined study; D is
		// the default.
		String[] valDPS = {"D", "J", "R"};
		String[] dispValDPS = {
				"Studij izvodi jedna ustanova",
				"Zajednički studij",
				"Združeni studij"
		};
		FormField izvodjenjeStudijaFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.izvodjenjeStudija",
						"Izvođenje studija",
						"",
						10,
						valDPS,
						dispValDPS,
						"D",
						false,
						this);
		addFormField(izvodjenjeStudijaFF, smjer.izvodjenjeStudija);

		String[] valIspisujeSe = {"D", "N"};
		String[] dispValIspisujeSe = {"Da", "Ne"};
		// Both print flags use D/N codes paired with Da/Ne and default to D. As above, only non-1
		// GUI versions attach the accept and error icons.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField ispisujeSeFF =
				ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSe",
						"Ispisuje se na potvrdi",
						"",
						2,
						valIspisujeSe,
						dispValIspisujeSe,
						"D",
						false,
						this);
			addFormField(ispisujeSeFF, smjer.ispisujeSe);
			FormField ispisujeSeZavFF =
				ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSeZav",
						"Ispisuje se na završnim dokumentima",
						"",
						2,
						valIspisujeSe,
						dispValIspisujeSe,
						"D",
						false,
						this);
			addFormField(ispisujeSeZavFF, smjer.ispisujeSeZav);
		} else {
			FormField ispisujeSeFF =
				ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSe",
						"Ispisuje se na potvrdi",
						"",
						3,
						valIspisujeSe,
						dispValIspisujeSe,
						new Icon[] {yesIcon, noIcon},
						"D",
						false,
						false,
						this);
			addFormField(ispisujeSeFF, smjer.ispisujeSe);
			FormField ispisujeSeZavFF =
				ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSeZav",
						"Ispisuje se na završnim dokumentima",
						"",
						3,
						valIspisujeSe,
						dispValIspisujeSe,
						new Icon[] {yesIcon, noIcon},
						"D",
						false,
						false,
						this);
			addFormField(ispisujeSeZavFF, smjer.ispisujeSeZav);
		}

		String[] values1 = {"N", "I"};
		String[] dispValues1 = {"Nositelj", "Izvođač"};
		// Chooses whether N (Nositelj) or I (Izvođač) is printed. Unlike the other combos here,
		// this one passes true for the boolean after the default value.
		FormField nastavnikIndexFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nastavnikIndex",
				"U indeksu se ispisuje",
				"",
				7,
				values1,
				dispValues1,
				"N",
				true,
				this);
		addFormField(nastavnikIndexFF, smjer.nastavnikIndex);

		String[] valModel = {"1", "2"};
		String[] dispValModel = {
				"Prema nastavnom programu",
				"Upis predmeta prema preduvjetima"
		};
		FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij",
				"Model upisa",
				"",
				18,
				valModel,
				dispValModel,
				"N",
				false,
				this);
		addFormField(modelStudijFF, smjer.modelStudij);

		FormField sifStudProgFF =
			new TextFormField("F.sifStudProg", "Šifra studijskog programa u Mozvagu", "", 5, this);
		addFormField(sifStudProgFF, smjer.sifStudProg);

		// The codes come from jezik.oznJezik and the labels from jezik.nazJezik, sorted by code
		// ascending. The selected code is stored in smjer.oznJezikIzvodjenjaStudija.
		ComboBoxFormField oznJezikIzvodjenjaStudijaFF = CatalogComboBoxFormFieldHelper
				.createComboBoxFormField("F.oznJezikIzvodjenjaStudija",
						"Jezik izvođenja studija",
						"",
						7,
						smjer.jezik.oznJezik,
						smjer.jezik.nazJezik,
						true,
						false,
						new WrapperField[] {smjer.jezik.oznJezik},
						new String[] {"ASC"},
						null,
						this);
		addFormField(oznJezikIzvodjenjaStudijaFF, smjer.oznJezikIzvodjenjaStudija);

		FormField komentarFF = new TextFormField("F.komentar", "Komentar uz studij", "", 45, this);
		addFormField(komentarFF, smjer.komentar);
	}
}
