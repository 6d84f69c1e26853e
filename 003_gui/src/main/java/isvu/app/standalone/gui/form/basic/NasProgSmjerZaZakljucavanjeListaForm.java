/*
 * Defines a read-only grid of study elements (smjer) per study programme and academic year, with
 * their lock state for the first year and the whole element. The constructor first builds the
 * wrapper with its attached smjer chain, sort order and fetch list, then binds grid columns to
 * that wrapper, then calls addToForm. Two columns are yes/no combos and two are D/N/P combos,
 * built with or without icons depending on the GUI version. Insert, update and delete are refused
 * for the detail part, and every other action goes to GridForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.NasProgSmjerZaZakljucavanjeWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class NasProgSmjerZaZakljucavanjeListaForm extends GridForm {

	/**
	 * Typed handle to the wrapper given to setWrapper. Every column binding reaches data through
	 * it and its nested smjer, razStudij and vrStudij paths, so it must be set before
	 * setDefaultFormFields runs.
	 */
	protected NasProgSmjerZaZakljucavanjeWrapper nasProgSmjerZaZakljucavanje;

	public NasProgSmjerZaZakljucavanjeListaForm(FormFrame frame) {
		super(frame);

		// Order matters: setDefaultFormFields dereferences the wrapper field, which stays null
		// until setDefaultWrapper assigns it, and addToForm comes last so that all registered
		// fields exist first.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The attach pattern is one string of paths joined by "|", all rooted at
		// /nasProgSmjerZaZakljucavanje. Each path after smjer extends an earlier one, down to
		// smjer/orgJed/genOrgJed and smjer/razStudij/vrStudij.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec
				.setAttachPattern("/nasProgSmjerZaZakljucavanje/smjer|/nasProgSmjerZaZakljucavanje/smjer/orgJed|"
						+ "/nasProgSmjerZaZakljucavanje/smjer/orgJed/genOrgJed|/nasProgSmjerZaZakljucavanje/smjer/razStudij|"
						+ "/nasProgSmjerZaZakljucavanje/smjer/razStudij/vrStudij");
		// Assigning inside the call keeps the typed field and the form's wrapper as the same
		// object, so later field references read the attached tree.
		setWrapper(nasProgSmjerZaZakljucavanje = new NasProgSmjerZaZakljucavanjeWrapper(
				rwec));
		System.out.println(getWrapper().getWrapperTree());
		// Rows sort by sifVU, then akGodina, then sifSmjer. Two rows with the same sifVU are
		// ordered by year, and only rows equal in both fall back to sifSmjer.
		wrapper.setOrderBy(new WrapperField[] {
				nasProgSmjerZaZakljucavanje.sifVU,
				nasProgSmjerZaZakljucavanje.akGodina,
				nasProgSmjerZaZakljucavanje.sifSmjer });
		// The fetch list names the root and the smjer, orgJed, razStudij and vrStudij nodes.
		// genOrgJed is in the attach pattern but not in this list.
		setFetchFields(new Object[] {
				nasProgSmjerZaZakljucavanje,
				nasProgSmjerZaZakljucavanje.smjer,
				nasProgSmjerZaZakljucavanje.smjer.orgJed,
				nasProgSmjerZaZakljucavanje.smjer.razStudij,
				nasProgSmjerZaZakljucavanje.smjer.razStudij.vrStudij });
	}

	/**
	 * Columns are added in the order of these calls. Most use the two-argument addFormField, and
	 * the smjer detail columns pass two explicit flags, for example true,true for the razStudij
	 * pair and false,true for oznElUstNast.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				4, this);
		addFormField(sifVUFF, nasProgSmjerZaZakljucavanje.sifVU);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer",
				"Element strukt. studija", "", 4, this);
		addFormField(sifSmjerFF, nasProgSmjerZaZakljucavanje.sifSmjer);

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer",
				"Naziv elementa", "", 30, this);
		addFormField(smjerNazSmjerFF, nasProgSmjerZaZakljucavanje.smjer.nazSmjer);

		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer",
				"Kratica elem.strukt.studija", "", 10, this);
		addFormField(smjerKratSmjerFF, nasProgSmjerZaZakljucavanje.smjer.kratSmjer,
				false, false);

		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer",
				"Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, nasProgSmjerZaZakljucavanje.smjer.sifTipSmjer,
				false, false);

		FormField sifRazStudijFF = new TextFormField("F.smjerSifRazStudij",
				"Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, nasProgSmjerZaZakljucavanje.smjer.sifRazStudij,
				true, true);

		FormField nazRazStudijFF = new TextFormField("F.smjerNazRazStudij",
				"Naziv razine studija", "", 10, this);
		addFormField(nazRazStudijFF, nasProgSmjerZaZakljucavanje.smjer.razStudij.nazRazStudij,
				true, true);

		FormField nazVrStudijFF = new TextFormField("F.smjerNazVrStudij",
				"Vrsta studija", "", 10, this);
		addFormField(nazVrStudijFF, nasProgSmjerZaZakljucavanje.smjer.razStudij.vrStudij.nazVrStudij,
				false, false);

		FormField smjerNacinIzvedbeFF = new TextFormField(
				"F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, nasProgSmjerZaZakljucavanje.smjer.nacinIzvedbe,
				false, false);

		FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer",
				"Nadređeni element", "", 4, this);
		addFormField(smjerSifNadSmjerFF, nasProgSmjerZaZakljucavanje.smjer.sifNadSmjer,
				false, false);

		FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
		addFormField(smjerOznElUstNastFF, nasProgSmjerZaZakljucavanje.smjer.oznElUstNast,
				false, true);

		FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
		addFormField(smjerTrajeElUstNastFF, nasProgSmjerZaZakljucavanje.smjer.trajeElUstNast,
				false, false);


		FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPodFF", "Upis podređenog elementa nakon semest(a)ra", "", 2, this);
		addFormField(smjerBrElUpisPodFF, nasProgSmjerZaZakljucavanje.smjer.brElUpisPod,
				false, false);

		// val21 and dispValDaNe pair by index: the stored "2" shows as "Da" and "1" as "Ne", so
		// the default "1" opens the combo on "Ne".
		String[] val21 = { "2", "1" };
		String[] dispValDaNe = {"Da", "Ne"};
		// The icons are looked up once, before both version checks. In the non-1 branches each
		// icon array lines up by index with the value array, so yesIcon marks the first value and
		// noIcon the second.
		ImageIcon yesIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-error-round.png");
		ImageIcon noAction = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-noaction.png");
		// GUI version 1 builds the combo without icons at width 2. Any other version passes the
		// icon array, width 3 and one extra boolean.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField smjerUpisParalelnogESSFF = ComboBoxFormFieldFactory
			.createComboBoxFormField("F.smjerUpisParalelnogESS", "Upisuje se paralelno s drugim elementom",	"", 2, val21, dispValDaNe, "1", true, this);
			addFormField(smjerUpisParalelnogESSFF, nasProgSmjerZaZakljucavanje.smjer.upisParalelnogESS,	false, false);
		} else {
			FormField smjerUpisParalelnogESSFF = ComboBoxFormFieldFactory
			.createComboBoxFormField("F.smjerUpisParalelnogESS", "Upisuje se paralelno s drugim elementom",	"", 3, val21, dispValDaNe, new Icon[]{yesIcon, noIcon}, "1", true, false, this);
			addFormField(smjerUpisParalelnogESSFF, nasProgSmjerZaZakljucavanje.smjer.upisParalelnogESS,	false, false);
		}

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, nasProgSmjerZaZakljucavanje.akGodina);

		// "D", "N" and "P" map by index to the three display strings, and both lock combos default
		// to "N". The three-icon arrays add noAction for "P".
		String[] values1 = { "D", "N", "P" };
		String[] displayValues1 = { "Da", "Ne", "Nije potrebno opisati" };
		if (GUIApplicationContext.getGuiVersion() == 1) {
		FormField zakljucanNPPrvaGodinaFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.zakljucanNPPrvaGodina",
						"Zaključan nastavni program prve godine", "", 2,
						values1, displayValues1, "N", false, this);
		addFormField(zakljucanNPPrvaGodinaFF,
				nasProgSmjerZaZakljucavanje.zakljucanNPPrvaGodina);

		FormField zakljucanNPSmjerFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.zakljucanNPSmjer",
						"Zaključan nastavni program smjera", "", 2, values1,
						displayValues1, "N", false, this);

		addFormField(zakljucanNPSmjerFF,
				nasProgSmjerZaZakljucavanje.zakljucanNPSmjer);
		} else {
			FormField zakljucanNPPrvaGodinaFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.zakljucanNPPrvaGodina",
							"Zaključan nastavni program prve godine", "", 3,
							values1, displayValues1, new Icon[]{yesIcon, noIcon, noAction}, "N", false, false, this);
			addFormField(zakljucanNPPrvaGodinaFF,
					nasProgSmjerZaZakljucavanje.zakljucanNPPrvaGodina);

			FormField zakljucanNPSmjerFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.zakljucanNPSmjer",
							"Zaključan nastavni program smjera", "", 3, values1,
							displayValues1, new Icon[]{yesIcon, noIcon, noAction}, "N", false, false, this);
			addFormField(zakljucanNPSmjerFF,
					nasProgSmjerZaZakljucavanje.zakljucanNPSmjer);

		}
	}

	/**
	 * Blocks the three edit actions for the detail part, so the grid can be browsed but not
	 * changed from here. Every other action keeps the permission GridForm gives it.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Captions are compared exactly, key hint included, so a relabelled action no longer
		// matches and falls through to the superclass. A null action throws NullPointerException
		// here.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")
				|| action.equals("Obriši (F3)")) {
			return false;
		} else {
			return super.isActionPermittedMD(action);
		}
	}

}
