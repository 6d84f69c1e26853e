/*
 * Builds a grid form over one wrapper and binds text fields and value/label combo boxes to its
 * columns. Some fields read through the sub-wrappers orgJed, vrOrgJedPred and vrOrgJedZavod, which
 * are listed as fetch fields next to the root wrapper. For most yes/no columns,
 * GUIApplicationContext.getGuiVersion() picks one of two combo variants. Version 1 gets a plain
 * combo. Any other version gets a combo with the shared yes/no icons. As in the other forms, the
 * constructor creates the wrapper before the fields, because every binding dereferences paramVU.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.katalog.ParamVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ParamVUListaForm extends GridForm {

	/**
	 * Assigned only in setDefaultWrapper. Every binding in setDefaultFormFields reads it directly
	 * or through one of its sub-wrappers.
	 */
	protected ParamVUWrapper paramVU;

	public ParamVUListaForm (FormFrame frame) {
		super (frame);
		// Calling this first is required: setDefaultFormFields dereferences paramVU and its
		// sub-wrappers.
		setDefaultWrapper ();
		setDefaultFormFields ();
		addToForm ();
	}
	
	public void setDefaultWrapper () {
		setWrapper (paramVU = new ParamVUWrapper ());
		paramVU.setDefaultOrderBy ();
		
		
		// The three sub-wrappers are listed alongside paramVU because fields below bind to their
		// columns: orgJed.nazOrgJed, vrOrgJedPred.nazVrOrgJed and vrOrgJedZavod.nazVrOrgJed.
		setFetchFields (new Object [] {paramVU, paramVU.orgJed, paramVU.vrOrgJedPred,
		                                        paramVU.vrOrgJedZavod 
		});
	}
	
	public void setDefaultFormFields () {
		FormField sifVUFF = new TextFormField ("F.sifVU", "\u0160ifra", "", 4, this);
		addFormField (sifVUFF, paramVU.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField ("F.orgJedNazOrgJed", "Naziv visokog u\u010Dili\u0161ta", "", 15, this);
		// Reads the name through orgJed, not from paramVU directly, so it depends on orgJed being
		// among the fetch fields.
		addFormField (orgJedNazOrgJedFF, paramVU.orgJed.nazOrgJed);
		
		FormField orgJedKratOrgJedFF = new TextFormField ("F.orgJedKratOrgJed", "Kratica", "", 4, this);
		addFormField (orgJedKratOrgJedFF, paramVU.orgJed.kratOrgJed, false);
		
		FormField akGodinaNPOdFF = new TextFormField ("F.akGodinaNPOd", "Ak. god. od koje se opisuje nast. program u ISVU", "", 3, this);
		addFormField (akGodinaNPOdFF, paramVU.akGodinaNPOd, false);
		
		// Values and display labels are parallel arrays matched by index, so the label "Ukupno" at
		// index 1 pairs with the code "U". The combo default "T" is the code at index 0.
		String [] valNacPrikOpt = new String [] {"T", "U"};
		String [] dispValNacPrikOpt = new String [] {"Tjedno", "Ukupno"};

		FormField nacPrikOpterecFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.nacPrikOpterec", "Prikaz optere\u0107enja", "", 10, valNacPrikOpt, dispValNacPrikOpt, "T", false, this);
		addFormField (nacPrikOpterecFF, paramVU.nacPrikOpterec);		
		
		String [] valPredImaIstiECTSBod = new String [] {"D", "N"};
		String [] dispValPredImaIstiECTSBod = new String [] {"Da", "Ne"};

		// Both icons are loaded once and reused by every icon variant below. The version 1
		// branches ignore them.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		FormField predImaIstiECTSBodFF;
		// This version test recurs for most yes/no columns. Both branches bind the same wrapper
		// column, so what is stored does not depend on the GUI version.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			predImaIstiECTSBodFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.predImaIstiECTSBod", "Konst. broj ECTS bodova", "", 2, valPredImaIstiECTSBod, dispValPredImaIstiECTSBod, "D", false, this);
			addFormField (predImaIstiECTSBodFF, paramVU.predImaIstiECTSBod, false, true);
		} else {
			// Compared with version 1, this variant passes 3 instead of 2 as the numeric argument
			// and adds an icon array. It also takes one extra false flag. The icon array is
			// aligned with the value array, so yesIcon pairs with "D" and noIcon with "N".
			predImaIstiECTSBodFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.predImaIstiECTSBod", "Konst. broj ECTS bodova", "", 3, 
													valPredImaIstiECTSBod, dispValPredImaIstiECTSBod, 
													new Icon [] {yesIcon, noIcon}, 
													"D", false, false, this);
			addFormField (predImaIstiECTSBodFF, paramVU.predImaIstiECTSBod, false, true);
		}
		
		FormField oznTipIndeksFF = new TextFormField ("F.oznTipIndeks", "Tip indeksa", "", 2, this);
		addFormField (oznTipIndeksFF, paramVU.oznTipIndeks);
		
		FormField sifVrOrgJedPredFF = new TextFormField ("F.sifVrOrgJedPred", "Naju\u017Ea vrsta ustr. jedinice kojoj pripadaju predmeti", "", 2, this);
		addFormField (sifVrOrgJedPredFF, paramVU.sifVrOrgJedPred);
		
		FormField vrOrgJedNazVrOrgJedPredFF = new TextFormField ("F.vrOrgJedNazVrOrgJedPred", "Naziv vrste naju\u017Ee ust.jed. predmeta", "", 19, this);
		// Bound through vrOrgJedPred. It sits next to the code field above, which is bound to
		// paramVU.sifVrOrgJedPred.
		addFormField (vrOrgJedNazVrOrgJedPredFF, paramVU.vrOrgJedPred.nazVrOrgJed);
		// The label is long, so this field gets a short default tooltip text.
		vrOrgJedNazVrOrgJedPredFF.setDefaultToolTip("Naziv");
		
		FormField sifVrOrgJedReportZavodFF = new TextFormField ("F.sifVrOrgJedReportZavod", "U zaglavlju izvje\u0161taja se ispisuje ust.jedinica vrste (modul \"Ispiti\")", "", 2, this);
		addFormField (sifVrOrgJedReportZavodFF, paramVU.sifVrOrgJedReportZavod);
		
		FormField vrOrgJedNazVrOrgJedReportZavodFF = new TextFormField ("F.vrOrgJedNazVrOrgJedReportZavod", "Naziv vrste ust.jed. u zaglavlju izvje\u0161taja (modul \"Ispiti\")", "", 19, this);
		// Bound through vrOrgJedZavod, one of the fetch fields. It pairs with the
		// sifVrOrgJedReportZavod code field above.
		addFormField (vrOrgJedNazVrOrgJedReportZavodFF, paramVU.vrOrgJedZavod.nazVrOrgJed);

		FormField brDanaZaPrijavuFF = new TextFormField ("F.brDanaZaPrijavu", "Br. dana izme\u0111u zadnjeg datuma prijave ispita i datuma roka", "", 2, this);
		addFormField (brDanaZaPrijavuFF, paramVU.brDanaZaPrijavu);
		
		FormField brDanaZaOdjavuFF = new TextFormField ("F.brDanaZaOdjavu", "Br. dana izme\u0111u zadnjeg datuma odjave ispita i datuma roka", "", 2, this);
		addFormField (brDanaZaOdjavuFF, paramVU.brDanaZaOdjavu);
		
		FormField vrijemePrijavaDoFF = new TextFormField ("F.vrijemePrijavaDo", "Vrijeme prijave ispita do", "", 5, this);
		// This field and the other three time fields below pass the extra false flag to
		// addFormField, like the name abbreviation and academic-year fields.
		addFormField (vrijemePrijavaDoFF, paramVU.vrijemePrijavaDo, false);
		
		FormField vrijemeOdjavaDoFF = new TextFormField ("F.vrijemeOdjavaDo", "Vrijeme odjave ispita do", "", 5, this);
		addFormField (vrijemeOdjavaDoFF, paramVU.vrijemeOdjavaDo, false);
		
		FormField vrijemePrijavaPraznikDoFF = new TextFormField ("F.vrijemePrijavaPraznikDo", "Vrijeme prijave ispita do (praznikom)", "", 5, this);
		addFormField (vrijemePrijavaPraznikDoFF, paramVU.vrijemePrijavaPraznikDo, false);
		
		FormField vrijemeOdjavaPraznikDoFF = new TextFormField ("F.vrijemeOdjavaPraznikDo", "Vrijeme odjave ispita do (praznikom)", "", 5, this);
		addFormField (vrijemeOdjavaPraznikDoFF, paramVU.vrijemeOdjavaPraznikDo, false);
		
		// A two-code grading choice that defaults to "HRV", index 0.
		String [] valOznVrstaOcjena = new String [] {"HRV", "ECTS"};
		String [] dispOznVrstaOcjena = new String [] {"Hrvatski", "ECTS"};
		
		FormField oznVrstaOcjenaFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.oznVrstaOcjena", "Sustav ocjenjivanja", "", 5, valOznVrstaOcjena, dispOznVrstaOcjena, "HRV", false, this);
		addFormField (oznVrstaOcjenaFF, paramVU.oznVrstaOcjena, false, true);
		
		// values, valueUpis and valDN hold identical D/N codes, and their label arrays are
		// identical too. Each combo uses whichever pair is declared nearest above it.
		String [] values = new String [] {"D", "N"};
		String [] dispValues = new String [] {"Da", "Ne"};
		
		FormField oznPismeniRokFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			oznPismeniRokFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.oznPismeniRok", "Postoji pismeni ispit", "", 2, values, dispValues, "D", false, this);
			addFormField (oznPismeniRokFF, paramVU.oznPismeniRok);
		} else {
			oznPismeniRokFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.oznPismeniRok", "Postoji pismeni ispit", "", 3, values, dispValues, 
					new Icon [] {yesIcon, noIcon}, "D", false, false, this);
			addFormField (oznPismeniRokFF, paramVU.oznPismeniRok);
		}
				
		String [] valueUpis = new String [] {"D", "N"};
		String [] dispValueUpis = new String [] {"Da", "Ne"};
		
		FormField prelazZaIspitPovFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			prelazZaIspitPovFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.prelazZaIspitPov", "Odre\u0111ivanje generacije studenta - uklju\u010Diti prelazak studenta na VU", "", 2, valueUpis, dispValueUpis, "D", false, this);
			addFormField (prelazZaIspitPovFF, paramVU.prelazZaIspitPov);
		} else {
			prelazZaIspitPovFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.prelazZaIspitPov", "Odre\u0111ivanje generacije studenta - uklju\u010Diti prelazak studenta na VU", "", 3, valueUpis, dispValueUpis, 
					new Icon [] {yesIcon, noIcon}, "D", false, false, this);
			addFormField (prelazZaIspitPovFF, paramVU.prelazZaIspitPov);
		}
		FormField iskljUpisStudomatVUFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			iskljUpisStudomatVUFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.iskljUpisStudomatVU", "Upis godine isklju\u010Divo putem studomata na visokom u\u010Dili\u0161tu", "", 2, valueUpis, dispValueUpis, "D", false, this);
			addFormField (iskljUpisStudomatVUFF, paramVU.iskljUpisStudomatVU);
		} else {
			iskljUpisStudomatVUFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.iskljUpisStudomatVU", "Upis godine isklju\u010Divo putem studomata na visokom u\u010Dili\u0161tu", "", 3, valueUpis, dispValueUpis, 
					new Icon [] {yesIcon, noIcon}, "D", false, false, this);
			addFormField (iskljUpisStudomatVUFF, paramVU.iskljUpisStudomatVU);
		}
		FormField trebaSvePotpiseFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			// This column defaults to "N", where the earlier yes/no combos default to "D". Both
			// GUI branches keep that default.
			trebaSvePotpiseFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.trebaSvePotpise", "Potrebni potpisi iz svih predmeta za upis vi\u0161e godine", "", 2, values, dispValues, "N", false, this);
			addFormField (trebaSvePotpiseFF, paramVU.trebaSvePotpise);
		} else {
			trebaSvePotpiseFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.trebaSvePotpise", "Potrebni potpisi iz svih predmeta za upis vi\u0161e godine", "", 3, values, dispValues, 
					new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField (trebaSvePotpiseFF, paramVU.trebaSvePotpise);
		}

		String [] valDN = new String [] {"D", "N"};
		String [] dispValDaNe = new String [] {"Da", "Ne"};
		
		FormField preduvjetRazlikovniStudijFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			preduvjetRazlikovniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.preduvjetRazlikovniStudij", "Provjera preduvjeta na razlikovnim studijima", "", 2, valDN, dispValDaNe, "D", false, this);
			addFormField (preduvjetRazlikovniStudijFF, paramVU.preduvjetRazlikovniStudij);
		} else {
			preduvjetRazlikovniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.preduvjetRazlikovniStudij", "Provjera preduvjeta na razlikovnim studijima", "", 3, valDN, dispValDaNe, 
					new Icon[] {yesIcon, noIcon}, "D", false, false, this);
			addFormField (preduvjetRazlikovniStudijFF, paramVU.preduvjetRazlikovniStudij);
		}
		// The local variable holds the oslPolaganjaZamPred combo here. It is reassigned for the
		// skolarinaKrozISVU combo further down. addFormField registers this field before that
		// happens, so reusing the variable does not drop the binding.
		FormField skolarinaKrozISVUFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			skolarinaKrozISVUFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.oslPolaganjaZamPred", "Oslob. obveze polaganja predmeta obavljenog kroz drugi predmet", "", 2, valDN, dispValDaNe, "D", false, this);
			addFormField (skolarinaKrozISVUFF, paramVU.oslPolaganjaZamPred);
		} else {
			skolarinaKrozISVUFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.oslPolaganjaZamPred", "Oslob. obveze polaganja predmeta obavljenog kroz drugi predmet", "", 3, valDN, dispValDaNe, 
					new Icon[] {yesIcon, noIcon}, "D", false, false, this);
			addFormField (skolarinaKrozISVUFF, paramVU.oslPolaganjaZamPred);
		}
		FormField brDanaStudPravaFF = new TextFormField ("F.brDanaStudPrava", 
				"Zadr\u017Eavanje stud. prava nakon zav\u0161etka studija (broj dana)", 
				"", 2, this);
		// Like predImaIstiECTSBod and oznVrstaOcjena, this field uses the four-argument
		// addFormField with false, true.
		addFormField (brDanaStudPravaFF, paramVU.brDanaStudPrava, false, true);

		// No new local is declared; skolarinaKrozISVUFF is assigned again for this column.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			skolarinaKrozISVUFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.skolarinaKrozISVU", "\u0160kolarine se vode kroz ISVU", "", 2, valDN, dispValDaNe, "D", false, this);
			addFormField (skolarinaKrozISVUFF, paramVU.skolarinaKrozISVU);
		} else {
			skolarinaKrozISVUFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.skolarinaKrozISVU", "\u0160kolarine se vode kroz ISVU", "", 3, valDN, dispValDaNe, 
					new Icon[] {yesIcon, noIcon}, "D", false, false, this);
			addFormField (skolarinaKrozISVUFF, paramVU.skolarinaKrozISVU);
		}

		FormField skolarinaOdFF = new TextFormField ("F.skolarinaOd", "\u0160kolarine se vode kroz ISVU od ak.god.", "", 4, this);
		addFormField (skolarinaOdFF, paramVU.skolarinaOd);

		// Four codes with parallel labels: selecting the third label pairs with the code "3".
		String [] valZabranaStudentNijePlatio = new String [] {"1", "2", "3", "4"};
		String [] dispValZabranaStudentNijePlatio = new String [] {"Zabrani pristup studomatu", 
																   "Zabrani prijavu ispita na studomatu",
																   "Zabrani ispis potvrda na studomatu",
																   "Zabrani prijavu ispita i ispis potvrda na studomatu"};
		
		// Unlike every other combo here, this one passes true as its final flag. Its default
		// argument also matches none of its four codes, so no code is preselected as the default.
		FormField zabranaStudentNijePlatioFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.zabranaStudentNijePlatio", "Ako se \u0161kolarine vode kroz ISVU, studentima koji kasne s pla\u0107anjem", "", 20, 
																								valZabranaStudentNijePlatio, dispValZabranaStudentNijePlatio, "", true, this);
		addFormField (zabranaStudentNijePlatioFF, paramVU.zabranaStudentNijePlatio);

		// The only field in this form with a non-empty third string argument.
		FormField kontaktURLFF = new TextFormField ("F.kontaktURL", "Kontakt URL", "(koristi se u obavijestima studentima)", 40, this);
		addFormField (kontaktURLFF, paramVU.kontaktURL);

		// This field and the next default to "N" in both GUI branches and use the
		// valDN/dispValDaNe pair.
		FormField zabranaBrojcanaOcjenaPredNeUlaziUProsjekNPFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			zabranaBrojcanaOcjenaPredNeUlaziUProsjekNPFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP", "Nastavni\u010Dki portal - zabrana broj\u010Danih ocjena za predmete koji ne ulaze u prosjek", "", 2, valDN, dispValDaNe, "N", false, this);
			addFormField (zabranaBrojcanaOcjenaPredNeUlaziUProsjekNPFF, paramVU.zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP);
		} else {
			zabranaBrojcanaOcjenaPredNeUlaziUProsjekNPFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP", "Nastavni\u010Dki portal - zabrana broj\u010Danih ocjena za predmete koji ne ulaze u prosjek", "", 3, valDN, dispValDaNe, 
					new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField (zabranaBrojcanaOcjenaPredNeUlaziUProsjekNPFF, paramVU.zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP);
		}
		FormField ocjenjivacSamoPrijavljeniNastavnikNPFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
			ocjenjivacSamoPrijavljeniNastavnikNPFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.ocjenjivacSamoPrijavljeniNastavnikNP", "Nastavni\u010Dki portal - ocjenjiva\u010D na ispitu mo\u017Ee biti samo prijavljeni nastavnik", "", 2, valDN, dispValDaNe, "N", false, this);
			addFormField (ocjenjivacSamoPrijavljeniNastavnikNPFF, paramVU.ocjenjivacSamoPrijavljeniNastavnikNP);
		} else {
			ocjenjivacSamoPrijavljeniNastavnikNPFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.ocjenjivacSamoPrijavljeniNastavnikNP", "Nastavni\u010Dki portal - ocjenjiva\u010D na ispitu mo\u017Ee biti samo prijavljeni nastavnik", "", 3, valDN, dispValDaNe, 
					new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField (ocjenjivacSamoPrijavljeniNastavnikNPFF, paramVU.ocjenjivacSamoPrijavljeniNastavnikNP);
		}
	}

}
