/*
 * Builds and drives an editing form for a single parameter record of an institution, bound to a
 * ParamVUWrapper. The constructor creates the wrapper first, then lays out the text and combo-box
 * fields row by row, binding each to a column of that wrapper or of a row the wrapper attaches,
 * then places them on the form. The hook methods share that wrapper: beforeInsert and beforeQuery
 * fill in the current institution from Globals.temUstanova. afterFieldInput derives dependent
 * values as the user types, and onDoubleClick opens the contact URL in a browser.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.katalog.ParamVUWrapper;

import java.awt.Color;
import java.util.Calendar;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Free-form editor whose fields all read from and write to the paramVU wrapper; layout order in
 * setDefaultFormFields decides on-screen order.
 */
public class ParamVUForm extends hr.fer.zpm.app.standalone.gui.form.FreeForm {
	
	/**
	 * Set once by setDefaultWrapper and then read by every field binding and hook; it stays null
	 * until the constructor's first step runs.
	 */
	protected ParamVUWrapper paramVU;

	/**
	 * Order matters: setDefaultFormFields dereferences paramVU and its nested wrappers, so calling
	 * it before setDefaultWrapper would throw a NullPointerException, and addToForm needs the
	 * fields to exist.
	 */
	public ParamVUForm(hr.fer.zpm.app.standalone.gui.frame.FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Creates the wrapper with an expand constraint and registers it as the form's wrapper,
	 * keeping a typed reference in paramVU.
	 */
	public void setDefaultWrapper () {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The three attach paths make the wrapper carry the related rows that later fields bind
		// to: orgJed.genOrgJed, vrOrgJedPred and vrOrgJedZavod.
		rwec.setAttachPattern("/paramVU/orgJed/genOrgJed|/paramVU/vrOrgJedPred|/paramVU/vrOrgJedZavod");
		setWrapper(paramVU = new ParamVUWrapper(rwec));
		paramVU.setDefaultOrderBy();
	}

	public void setDefaultFormFields () {
	
		// The institution code cannot be changed on update; it is filled in by beforeInsert and
		// beforeQuery instead.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
			  addFormField(sifVUFF, paramVU.sifVU);
			  sifVUFF.setDefaultToolTip("Šifra");
			  sifVUFF.setUpdateEnabled(false);
			  
		// The two name fields that follow have no label of their own and sit on the same row as
		// the code, reading through the attached orgJed and genOrgJed rows.
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 34, this);
			  addFormField(nazVUFF, paramVU.orgJed.nazOrgJed);
			  nazVUFF.setDefaultToolTip("Naziv");
			  nazVUFF.setUserDefinedReportLongName("Naziv VU");	
			  
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 24, this);
				  addFormField(orgJedNazGenOrgJedFF, paramVU.orgJed.genOrgJed.nazOrgJed);
				  orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
				  orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		simpleLayoutAddNewline();
				  
		// Stored codes and display texts are matched by index, so "D" shows as "Da" and "N" as
		// "Ne"; several combos below reuse these two arrays.
		String[] valDN = new String[] {"D", "N"};
		String[] dispValDaNe = new String[] {"Da", "Ne"};  		  

		// First half of a year pair; afterFieldInput fills the second half with this value plus
		// one, so entering 5 writes 6 into F.akGodinaNPOd2.
		FormField akGodinaNPOdFF = new TextFormField("F.akGodinaNPOd", "Ak. god. od koje se opisuje nastavni program u ISVU", "", 4, this);
			  addFormField(akGodinaNPOdFF, paramVU.akGodinaNPOd);
	
			  simpleLayoutAddSpaces(-1);			  

		FormField akGodinaNPOd2FF = new TextFormField("F.akGodinaNPOd2", "/", "", 4, this);
			  addFormField(akGodinaNPOd2FF, paramVU.akGodinaNPOd2);
			  
		String[] valPredImaIstiECTSBod = new String[]{"D", "N"};
		String[] dispValPredImaIstiECTSBod = new String[] {"Da", "Ne"};
		// Both icons are loaded once here and reused by every icon-style combo box below, in the
		// same order as the "D"/"N" values.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");	
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png"); 
		  
		// GUI version 1 gets the plain combo overload with size 2; any other version gets the
		// overload taking an Icon array, size 3 and an extra boolean. The same split repeats for
		// most yes/no fields below.
		if (GUIApplicationContext.getGuiVersion()==1)
		{
			FormField predImaIstiECTSBodFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.predImaIstiECTSBod","Predmeti imaju konstantan broj ECTS bodova", "", 2, valPredImaIstiECTSBod, 
					dispValPredImaIstiECTSBod, "D", false, this);
			addFormField(predImaIstiECTSBodFF, paramVU.predImaIstiECTSBod, false);
		}
		else
		{
			 FormField predImaIstiECTSBodFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					 "F.predImaIstiECTSBod", "Predmeti imaju konstantan broj ECTS bodova", "", 3, valPredImaIstiECTSBod,
					 dispValPredImaIstiECTSBod, new Icon[]{ yesIcon, noIcon} , "D", false, false, this);
		  	addFormField(predImaIstiECTSBodFF, paramVU.predImaIstiECTSBod,false);	
		}
			  
		
			  
		simpleLayoutAddNewline();
		  
		// Codes "T" and "U" pair by index with "Tjedno" and "Ukupno"; "T" is passed as the combo's
		// default.
		String[] valNacPrikOpt = new String[] {"T", "U"};
		String[] dispValNacPrikOpt = new String[] {"Tjedno", "Ukupno"};
		
		FormField nacPrikOpterecFF = ComboBoxFormFieldFactory.createComboBoxFormField(
		"F.nacPrikOpterec",	"Način prikazivanja opterećenja predmeta", "", 9, valNacPrikOpt, dispValNacPrikOpt, "T", false, this);
		addFormField(nacPrikOpterecFF, paramVU.nacPrikOpterec);
			
		simpleLayoutAddSpaces(2);
		
		// Free text field rather than a combo, so no set of allowed values is enforced on this
		// form.
		FormField oznTipIndeksFF = new TextFormField("F.oznTipIndeks","Tip indeksa", "", 2, this);
			  addFormField(oznTipIndeksFF, paramVU.oznTipIndeks);

			  

		simpleLayoutAddNewline();
		
		// Code of the org-unit kind; the next field shows its name through the attached
		// vrOrgJedPred row.
		FormField sifVrOrgJedPredFF =  new TextFormField("F.sifVrOrgJedPred", "Najuža vrsta ustr. jedinice kojoj pripadaju predmeti", "", 3, this);
		addFormField(sifVrOrgJedPredFF, paramVU.sifVrOrgJedPred);
		sifVrOrgJedPredFF.setDefaultToolTip("Navodi se vrsta najuže ustrojstvene jednice kojoj pripadaju predmeti.\nUz svaki predmet dozvoljeno je navesti samo ustrojstvenu jednicu ovdje navedene vrste.");	 			 
		FormField vrOrgJedNazVrOrgJedPredFF = new TextFormField("F.vrOrgJedNazVrOrgJedPred", "", "", 21, this);
			  addFormField(vrOrgJedNazVrOrgJedPredFF, paramVU.vrOrgJedPred.nazVrOrgJed);
			  vrOrgJedNazVrOrgJedPredFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
		
		// Same pattern as the row above, but the name is read through the vrOrgJedZavod
		// attachment.
		FormField sifVrOrgJedReportZavodFF = new TextFormField ( "F.sifVrOrgJedReportZavod", "U zaglavlju izvještaja se ispisuje ust.jedinica vrste","",3, this);
			  addFormField (sifVrOrgJedReportZavodFF, paramVU.sifVrOrgJedReportZavod);
			  sifVrOrgJedReportZavodFF.setDefaultToolTip("Navodi se vrsta ustrojstvene jednice koja će se ispisivati u zaglavljima izvješća za \nmodul \"Ispiti\", npr. rasporedi za pismeni, usmeni i sl.");
		
		FormField vrOrgJedNazVrOrgJedReportZavodFF = new TextFormField ( "F.vrOrgJedNazVrOrgJedReportZavod", "", "(izvještaji u modulu \"Ispiti\")", 21, this);
			  addFormField (vrOrgJedNazVrOrgJedReportZavodFF, paramVU.vrOrgJedZavod.nazVrOrgJed);
			  vrOrgJedNazVrOrgJedReportZavodFF.setDefaultToolTip("Naziv");
			
		simpleLayoutAddNewline();	
		
		FormField brDanaZaPrijavuFF = new TextFormField ( "F.brDanaZaPrijavu","Razmak između zadnjeg datuma prijave ispita i datuma roka","(broj dana)",3,this); 
			  addFormField (brDanaZaPrijavuFF,paramVU.brDanaZaPrijavu);
		
		simpleLayoutAddSpaces(5);
		
		// The four deadline time fields get today's 23:59:59.999 in beforeInsert via
		// postaviVrijeme.
		FormField vrijemePrijavaDoFF = new TextFormField ( "F.vrijemePrijavaDo", "Vrijeme prijave ispita do","",5,this);
			  addFormField(vrijemePrijavaDoFF,paramVU.vrijemePrijavaDo);
		
		simpleLayoutAddSpaces(5);
		
		FormField vrijemePrijavaPraznikDoFF = new TextFormField ( "F.vrijemePrijavaPraznikDo", "Vrijeme prijave ispita do (praznikom)","",5,this);
			  addFormField(vrijemePrijavaPraznikDoFF,paramVU.vrijemePrijavaPraznikDo);
		
		simpleLayoutAddNewline();
		
		FormField brDanaZaOdjavuFF = new TextFormField ( "F.brDanaZaOdjavu","Razmak između zadnjeg datuma odjave ispita i datuma roka","(broj dana)",3,this); 
			  addFormField (brDanaZaOdjavuFF,paramVU.brDanaZaOdjavu);
		
		simpleLayoutAddSpaces(5);
		
		FormField vrijemeOdjavaDoFF = new TextFormField ("F.vrijemeOdjavaDo","Vrijeme odjave ispita do","",5,this); 
			  addFormField(vrijemeOdjavaDoFF,paramVU.vrijemeOdjavaDo);
		
		simpleLayoutAddSpaces(5);
		
		FormField vrijemeOdjavaPraznikDoFF = new TextFormField ( "F.vrijemeOdjavaPraznikDo", "Vrijeme odjave ispita do (praznikom)","",5,this);
			  addFormField(vrijemeOdjavaPraznikDoFF,paramVU.vrijemeOdjavaPraznikDo);
	
		// "HRV" is the combo default and is also written explicitly by beforeInsert.
		String[] valOznVrstaOcjena = new String[] {"HRV","ECTS"};
		String[] dispOznVrstaOcjena = new String[] {"Hrvatski","ECTS"};
		
		FormField oznVrstaOcjenaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznVrstaOcjena","Sustav ocjenjivanja","",5,valOznVrstaOcjena,dispOznVrstaOcjena,"HRV",false,this);
		addFormField(oznVrstaOcjenaFF,paramVU.oznVrstaOcjena,false);	
		
		simpleLayoutAddNewline();
		
		// The version 1 branch's trailing text lacks the parentheses used in the other branch;
		// otherwise both bind the same column.
		if (GUIApplicationContext.getGuiVersion()==1)
		{
			 FormField prelazZaIspitPovFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					 "F.prelazZaIspitPov","Ispit pred povjerenstvom - uključiti i prelazak studenta na VU",
					 "prilikom određivanja generacije studenta", 2, valDN, dispValDaNe, "D", false, this);
		  	addFormField(prelazZaIspitPovFF, paramVU.prelazZaIspitPov);			  
		}
		else
		{
			 FormField prelazZaIspitPovFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					 "F.prelazZaIspitPov", "Ispit pred povjerenstvom - uključiti i prelazak studenta na VU", 
					 "(prilikom određivanja generacije studenta)", 3, valDN, dispValDaNe, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
		  	addFormField(prelazZaIspitPovFF, paramVU.prelazZaIspitPov);
		}
			   
		simpleLayoutAddSpaces(16);
		
		// Same contents as valDN and dispValDaNe, kept as separate arrays; used by the
		// written-exam and signatures combos.
		String[] values = new String[] {"D", "N"};
		String[] dispValues = new String[] {"Da", "Ne"};
		
		if (GUIApplicationContext.getGuiVersion()==1)
		{
			FormField oznPismeniRokFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPismeniRok","Postoji pismeni ispit",
					"", 2, values, dispValues, "D", false, this);
			addFormField(oznPismeniRokFF,paramVU.oznPismeniRok);	 
		}
		else
		{
			FormField oznPismeniRokFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPismeniRok","Postoji pismeni ispit", "", 3, values, dispValues,
					new Icon[] { yesIcon, noIcon }, "D", false, false, this);
			addFormField(oznPismeniRokFF,paramVU.oznPismeniRok);
		}
		
		simpleLayoutAddNewline();
		
		if (GUIApplicationContext.getGuiVersion()==1)
		{
			FormField iskljUpisStudomatVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.iskljUpisStudomatVU","Upis godine isključivo putem studomata na visokom učilištu", "", 2,
					valDN, dispValDaNe, "D", false, this);
			addFormField(iskljUpisStudomatVUFF, paramVU.iskljUpisStudomatVU);	
		}
		else
		{
			FormField iskljUpisStudomatVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.iskljUpisStudomatVU", "Upis godine isključivo putem studomata na visokom učilištu", "", 3,
					valDN, dispValDaNe, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
			addFormField(iskljUpisStudomatVUFF, paramVU.iskljUpisStudomatVU);	
		}
		

		// Bound with the extra false argument like F.predImaIstiECTSBod and F.oznVrstaOcjena;
		// beforeInsert starts it at 0.
		FormField brDanaStudPravaFF = new TextFormField ("F.brDanaStudPrava", "Razmak između datuma završetka studija i datuma do kojeg student zadržava studentska prava",
				"(broj dana)", 2, this);
			addFormField(brDanaStudPravaFF,paramVU.brDanaStudPrava,false);
		
		simpleLayoutAddSpaces(22);
		
		if (GUIApplicationContext.getGuiVersion()==1)
		{
			FormField trebaSvePotpiseFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.trebaSvePotpise","Potrebni potpisi iz svih predmeta za upis više godine", "", 2, values, 
					dispValues, "N", false, this);
			addFormField(trebaSvePotpiseFF, paramVU.trebaSvePotpise);	
		}
		else
		{
			FormField trebaSvePotpiseFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.trebaSvePotpise", "Potrebni potpisi iz svih predmeta za upis više godine", "", 3, values,
						dispValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
			addFormField(trebaSvePotpiseFF, paramVU.trebaSvePotpise);	
		}
		
		simpleLayoutAddNewline();
		
		if (GUIApplicationContext.getGuiVersion()==1)
		{
			FormField preduvjetRazlikovniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.preduvjetRazlikovniStudij","Provjera preduvjeta na razlikovnim studijima", "", 2, 
					valDN, dispValDaNe, "D", false, this);
			addFormField(preduvjetRazlikovniStudijFF, paramVU.preduvjetRazlikovniStudij);	
		}
		else
		{
			FormField preduvjetRazlikovniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.preduvjetRazlikovniStudij", "Provjera preduvjeta na razlikovnim studijima", "", 3, 
						valDN, dispValDaNe, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
			addFormField(preduvjetRazlikovniStudijFF, paramVU.preduvjetRazlikovniStudij);	
			
		}
		
		simpleLayoutAddSpaces(12);
		
		if (GUIApplicationContext.getGuiVersion()==1)
		{
			FormField oslPolaganjaZamPredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oslPolaganjaZamPred","Oslobađanje obveze polaganja predmeta obavljenog kroz drugi predmet",
					"", 2, valDN, dispValDaNe, "D", false, this);
			addFormField(oslPolaganjaZamPredFF, paramVU.oslPolaganjaZamPred);	
		}
		else
		{
			FormField oslPolaganjaZamPredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oslPolaganjaZamPred", "Oslobađanje obveze polaganja predmeta obavljenog kroz drugi predmet",
					"", 3, valDN, dispValDaNe, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
			addFormField(oslPolaganjaZamPredFF, paramVU.oslPolaganjaZamPred);		
			
		}
		
	
		
		simpleLayoutAddNewline();
		
		if (GUIApplicationContext.getGuiVersion()==1)
		{
			FormField skolarinaKrozISVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.skolarinaKrozISVU","Školarine se vode kroz ISVU", "", 2, valDN, dispValDaNe, "N", false, this);
			addFormField(skolarinaKrozISVUFF, paramVU.skolarinaKrozISVU);	
		}
		else
		{
			FormField skolarinaKrozISVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.skolarinaKrozISVU", "Školarine se vode kroz ISVU", "", 3, valDN, dispValDaNe,
						new Icon[] { yesIcon, noIcon }, "N", false, false, this);
			addFormField(skolarinaKrozISVUFF, paramVU.skolarinaKrozISVU);	
		}
		
		// Same year pair as F.akGodinaNPOd: afterFieldInput writes this value plus one into
		// F.skolarinaOd2.
		FormField skolarinaOdFF = new TextFormField("F.skolarinaOd", "od akademske godine","", 4, this);
			  addFormField(skolarinaOdFF, paramVU.skolarinaOd);
	
			  simpleLayoutAddSpaces(-1);			  

		FormField skolarinaOd2FF = new TextFormField("F.skolarinaOd2", "/", "", 4, this);
			  addFormField(skolarinaOd2FF, paramVU.skolarinaOd2);	  

			  
		simpleLayoutAddNewline();
		
		// Codes "1" to "4" pair by index with the four display texts; unlike the other combos, no
		// default is given and the next-to-last argument is true.
		String[] valZabranaStudentNijePlatio = new String[]{"1","2","3","4"};
		String[] dispValZabranaStudentNijePlatio = new String[]{"zabrani pristup studomatu","zabrani prijavu/odjavu ispita na studomatu","zabrani ispis potvrda na studomatu","zabrani prijavu/odjavu ispita i ispis potvrda na studomatu"};
		
		FormField zabranaStudentNijePlatioFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.zabranaStudentNijePlatio","Studentima koji kasne s plaćanjem", 
				"(ako se školarine vode kroz ISVU)",26, valZabranaStudentNijePlatio, dispValZabranaStudentNijePlatio, null, true, this);
		// beforeInsert sets this column to null, and afterFieldInput clears it whenever
		// F.skolarinaKrozISVU is set to "N".
		addFormField (zabranaStudentNijePlatioFF, paramVU.zabranaStudentNijePlatio);
		
			  simpleLayoutAddNewline();			  
				  

		FormField kontaktURLFF = new TextFormField("F.kontaktURL", "Kontakt URL", "(prikazuje se studentima na Studomatu)",
				40, this);
		// The tooltip is registered for the data state only, matching onDoubleClick, which opens
		// the browser only in that state.
		kontaktURLFF.addToolTip(FSA.DATA, "Dvostruki klik vodi na www stranicu");
		addFormField(kontaktURLFF, paramVU.kontaktURL);
		
				  simpleLayoutAddNewline();
		
		// Section heading placed at explicit coordinates with two graphic lines either side; its
		// colour is red darkened twice.
		JLabel labela2 = new FormLabel("Nastavnički portal");
        addFormLabel(labela2, 14, 7, 23, 1);
        addGraphicLine(14, 3, 3);
        addGraphicLine(14, 16, 80);
        labela2.setForeground(Color.red.darker().darker());
        
        simpleLayoutAddNewline();
        
        // Declared outside the branches so a single addFormField call and tooltip can follow
        // whichever factory overload was chosen.
        FormField zabranaBrojcanaOcjenaPredNeUlaziUProsjekNPFF;
        
        if (GUIApplicationContext.getGuiVersion()==1)
        {
        	zabranaBrojcanaOcjenaPredNeUlaziUProsjekNPFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        			"F.zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP", "Zabrana brojčanih ocjena za predmete koji ne ulaze u prosjek", "",
        			2, valDN, dispValDaNe, "N", false, this);
        }
        else
        {
        	zabranaBrojcanaOcjenaPredNeUlaziUProsjekNPFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        			"F.zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP", "Zabrana brojčanih ocjena za predmete koji ne ulaze u prosjek", "",
        			3, valDN, dispValDaNe, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
        }
		addFormField(zabranaBrojcanaOcjenaPredNeUlaziUProsjekNPFF, paramVU.zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP);
		// The tooltip text uses <br> tags, so it relies on HTML rendering for line breaks.
		zabranaBrojcanaOcjenaPredNeUlaziUProsjekNPFF.setDefaultToolTip("Ovaj parametar se odnosi samo na Nastavnički portal.<br>"
				+ "Ako je postavljen na Da, za predmete koji ne ulaze u prosjek NIJE moguće<br>evidentirati brojčane ocjene, već samo opisne (Položio / Nije položio)." 
				+ "<br>Ako je postavljen na Ne, za predmete koji ne ulaze u prosjek moguće je<br> evidentirati i brojčane i opisne ocjene (Položio / Nije položio).");
		
		simpleLayoutAddSpaces(21);
		
		// Declared outside the branches so the tooltip after them applies to either variant; here
		// each branch adds the field itself.
		FormField ocjenjivacSamoPrijavljeniNastavnikNPFF;
		
		if (GUIApplicationContext.getGuiVersion()==1)
		{
			ocjenjivacSamoPrijavljeniNastavnikNPFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.ocjenjivacSamoPrijavljeniNastavnikNP","Ocjenjivač na ispitu može biti samo prijavljeni nastavnik", "",
			2, valDN, dispValDaNe, "N", false, this);
			addFormField(ocjenjivacSamoPrijavljeniNastavnikNPFF, paramVU.ocjenjivacSamoPrijavljeniNastavnikNP);
			
		}
		else
		{
			ocjenjivacSamoPrijavljeniNastavnikNPFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ocjenjivacSamoPrijavljeniNastavnikNP", "Ocjenjivač na ispitu može biti samo prijavljeni nastavnik", "",
					3, valDN, dispValDaNe, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
			addFormField(ocjenjivacSamoPrijavljeniNastavnikNPFF, paramVU.ocjenjivacSamoPrijavljeniNastavnikNP);
			
		}
		ocjenjivacSamoPrijavljeniNastavnikNPFF.setDefaultToolTip("Ovaj parametar se odnosi samo na Nastavnički portal.<br>"
				+ "Ako je postavljen na Da, prijavljeni nastavnik samo sebe<br>može evidentirati kao ocjenjivača na ispitu."
				+ "<br>Ako je postavljen na Ne, može evidentirati i druge<br>nastavnike predmeta kao ocjenjivače na ispitu.");
	}
	/**
	 * Returns epoch milliseconds for today at 23:59:59.999 in the default time zone, by taking the
	 * current Calendar and overwriting only the time-of-day fields; the date part stays as now.
	 */
	private static final long postaviVrijeme() {	
		Calendar c = Calendar.getInstance();
		c.set(Calendar.MILLISECOND, 999);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.HOUR_OF_DAY, 23);
		return c.getTime().getTime();
	}
	/**
	 * Prefills a new record: institution code and names from Globals.temUstanova, fixed defaults
	 * for several flags and 0 for F.brDanaStudPrava. Checks on the /paramVU/orgJed node are off
	 * while these values are written and are switched back on as the final step.
	 */
	@Override
	public void beforeInsert() {
		disableCheckAreaNode("/paramVU/orgJed");
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		setValue(getFormField("F.oznVrstaOcjena"),"HRV");
		setValue(getFormField("F.predImaIstiECTSBod"),"D");
		setValue(getFormField("F.brDanaStudPrava"),0);
		setValue(getFormField("F.skolarinaKrozISVU"),"N");
		// Written straight into the wrapper rather than through a form field, so the wrapperToForm
		// call below is what makes the empty value visible.
		paramVU.zabranaStudentNijePlatio.setNull();
		setValue(getFormField("F.zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP"), "N");
		setValue(getFormField("F.ocjenjivacSamoPrijavljeniNastavnikNP"), "N");
		wrapperToForm();
		// The deadline times are written after wrapperToForm; each call to postaviVrijeme computes
		// the end of the current day afresh.
		setValue(getFormField("F.vrijemePrijavaDo"), postaviVrijeme());
		setValue(getFormField("F.vrijemeOdjavaDo"), postaviVrijeme());
		setValue(getFormField("F.vrijemePrijavaPraznikDo"), postaviVrijeme());
		setValue(getFormField("F.vrijemeOdjavaPraznikDo"), postaviVrijeme());
		// Focus skips the prefilled institution fields and starts at the first editable combo.
		moveFocus(getFormField("F.nacPrikOpterec"));
		enableCheckAreaNode("/paramVU/orgJed");
	}
	
	/**
	 * Starts query mode with the current institution's code and names already entered, then pushes
	 * the wrapper to the form and moves focus past them.
	 */
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.nacPrikOpterec"));
	}

	/**
	 * Runs three independent checks against the field that currently has focus; more than one
	 * never applies at once, because only one field is focused.
	 */
	public void afterFieldInput() {
		// A null year is skipped, so clearing the first half leaves the second half as it was
		// instead of failing on getIntValue.
		if (isFocusedField("F.akGodinaNPOd") && !paramVU.akGodinaNPOd.isNull()) {
			setValue (getFormField("F.akGodinaNPOd2"), paramVU.akGodinaNPOd.getIntValue()+1); 
		}
		if (isFocusedField("F.skolarinaOd") && !paramVU.skolarinaOd.isNull()) {
			setValue (getFormField("F.skolarinaOd2"), paramVU.skolarinaOd.getIntValue()+1); 
		}
		// Only "N" triggers clearing; switching to "D" keeps whatever restriction was chosen.
		// wrapperToForm is needed because setNull bypasses the form field.
		if (isFocusedField("F.skolarinaKrozISVU") && "N".equals(paramVU.skolarinaKrozISVU.getString())) {
			paramVU.zabranaStudentNijePlatio.setNull();
			wrapperToForm();
		}
	}
	
	/**
	 * Opens the system browser with the field's current wrapper string; fsa.isDataState() limits
	 * this to the data state, and any other field name is ignored.
	 */
	public void onDoubleClick(FormField ff) {
		if (ff.getName().equals("F.kontaktURL") && fsa.isDataState()) {
			OSCall.startBrowser(ff.getWrapperField().getString());
		}
	}
}
