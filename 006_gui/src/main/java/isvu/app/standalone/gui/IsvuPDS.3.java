package isvu.app.standalone.gui;

import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;

/**
 * Holds string constants for the menu entries of this frame. Each entry uses the same pattern of
 * NAME, TITLE, MENU and CLASS, in that order, and a comment above each group gives its name. The
 * "//Basic" and "//Potvrda" dividers sort the groups into sections.
 */
public class IsvuPDS extends ApplicationFrame {
	//Basic -----------------------------------------------------------------
		//RjesPocElUstNast
		
		public static final String RJESPOCELUSTNAST_MENU = "Rješenje o početnom semestru na studentovom studiju";
		/**
		 * This entry defines only MENU and CLASS, with no NAME or TITLE. Code that builds entries
		 * from all four constants has nothing to read here for the missing two.
		 */
		public static final String RJESPOCELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.RjesPocElUstNastFrame";
		
		//rjesUpisPredBezPreduvjet
		
		public static final String RJESUPISPREDBEZPREDUVJET_NAME = "rjesUpisPredBezPreduvjet";
		/**
		 * In every group shown, TITLE and MENU hold the same text. Changing one does not change
		 * the other, so both must be edited to keep the menu label and the window title in step.
		 */
		public static final String RJESUPISPREDBEZPREDUVJET_TITLE = "Rješenje o upisu predmeta bez ispunjenja preduvjeta";
		public static final String RJESUPISPREDBEZPREDUVJET_MENU = "Rješenje o upisu predmeta bez ispunjenja preduvjeta";
		/**
		 * The CLASS values are plain strings holding fully qualified class names. The compiler
		 * does not check them against real classes, so a frame class that is renamed or moved to
		 * another package must be updated here by hand.
		 */
		public static final String RJESUPISPREDBEZPREDUVJET_CLASS = "isvu.app.standalone.gui.frame.stud.RjesUpisPredBezPreduvjetFrame";
		
		//rjesPolaganjePredBezPreduvjet
		
		public static final String RJESPOLAGANJEPREDBEZPREDUVJET_NAME = "rjesUpisPredBezPreduvjet";
		public static final String RJESPOLAGANJEPREDBEZPREDUVJET_TITLE = "Rješenje o polaganju predmeta bez ispunjenja preduvjeta";
		public static final String RJESPOLAGANJEPREDBEZPREDUVJET_MENU = "Rješenje o polaganju predmeta bez ispunjenja preduvjeta";
		public static final String RJESPOLAGANJEPREDBEZPREDUVJET_CLASS = "isvu.app.standalone.gui.frame.stud.RjesPolaganjePredBezPreduvjetFrame";	
		
		//NagradaStudVU
		public static final String NAGRADASTUDVU_NAME = "nagradaStudVU";
		public static final String NAGRADASTUDVU_TITLE = "Nagrade studentu";
		public static final String NAGRADASTUDVU_MENU = "Nagrade studentu";
		public static final String NAGRADASTUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.NagradaStudVUMDFrame";
		
		// StudBoravakIzvanMatVU
		public static final String STUDBORAVAKIZVANMATVU_NAME = "studBoravakIzvanMatVU";
		public static final String STUDBORAVAKIZVANMATVU_TITLE = "Boravak studenta izvan matičnog VU";
		public static final String STUDBORAVAKIZVANMATVU_MENU = "Boravak studenta izvan matičnog VU";
		public static final String STUDBORAVAKIZVANMATVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudBoravakIzvanMatVUMDFrame";
	
		
		// StudPrijeStudijVU
		public static final String STUDPRIJESTUDIJVU_NAME = "studPrijeStudijVU";
		public static final String STUDPRIJESTUDIJVU_TITLE = "Aktivnost studenta prije upisa na studij";
		public static final String STUDPRIJESTUDIJVU_MENU = "Aktivnost studenta prije upisa na studij";
		public static final String STUDPRIJESTUDIJVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudPrijeStudijVUMDFrame";
		
		// UpPredZaNPObvezu
		public static final String UPPREDZANPOBVEZU_NAME = "upPredZaNPObvezu";
		public static final String UPPREDZANPOBVEZU_TITLE = "Priznavanje ECTS bodova i predmeta";
		public static final String UPPREDZANPOBVEZU_MENU = "Priznavanje ECTS bodova i predmeta";
		public static final String UPPREDZANPOBVEZU_CLASS = "isvu.app.standalone.gui.frame.stud.UpPredZaNPObvezuMDFrame";
		
		// Prekid
		public static final String PREKID_NAME = "prekid";
		public static final String PREKID_TITLE = "Prekid studija";
		public static final String PREKID_MENU = "Prekid studija";
		public static final String PREKID_CLASS = "isvu.app.standalone.gui.frame.stud.PrekidMDFrame";
		
		//paramSmjerAkGod
		
		public static final String PARAMSMJERAKGOD_NAME = "paramSmjerAkGod";
		public static final String PARAMSMJERAKGOD_TITLE = "Parametri studija u akademskoj godini";
		public static final String PARAMSMJERAKGOD_MENU = "Parametri studija u akademskoj godini";
		public static final String PARAMSMJERAKGOD_CLASS = "isvu.app.standalone.gui.frame.nasprog.ParamSmjerAkGodFrame";
		
		//TipIndeks
		public static final String TIPINDEKS_NAME = "tipIndeks";
		public static final String TIPINDEKS_TITLE = "Tip indeksa";
		public static final String TIPINDEKS_MENU = "Tip indeksa";
		public static final String TIPINDEKS_CLASS = "isvu.app.standalone.gui.frame.basic.TipIndeksFrame";
		
		//IzvjestajPrijavniListovi
		public static final String IZVJESTAJ_PRIJAVNILISTOVI_NAME = "izvjestajPrijavniListovi";
		public static final String IZVJESTAJ_PRIJAVNILISTOVI_TITLE = "Izvještaj o prijavnim listovima";
		public static final String IZVJESTAJ_PRIJAVNILISTOVI_MENU = "Izvještaj o prijavnim listovima";
		public static final String IZVJESTAJ_PRIJAVNILISTOVI_CLASS = "isvu.app.standalone.gui.frame.basic.IzvjestajPrijavniListoviFrame";
	
	//Potvrda ----------------------------------------------------------------	
		//Potvrda
		public static final String POTVRDA_NAME = "potvrda";
		public static final String POTVRDA_TITLE = "Potvrda";
		public static final String POTVRDA_MENU = "Potvrda";
		/**
		 * The CLASS values point into several packages (katalog, basic, stud, nasprog) regardless
		 * of the section divider above them. A frame's section does not tell you its package.
		 */
		public static final String POTVRDA_CLASS = "isvu.app.standalone.gui.frame.katalog.PotvrdaMLFrame";
		
		//SvrhaPotvrde
		public static final String SVRHAPOTVRDE_NAME = "svrhaPotvrde";
		public static final String SVRHAPOTVRDE_TITLE = "Svrha potvrde";
		public static final String SVRHAPOTVRDE_MENU = "Svrha potvrde";
		public static final String SVRHAPOTVRDE_CLASS = "isvu.app.standalone.gui.frame.katalog.SvrhaPotvrdeMLFrame";
		
		//SvrhaPotvrdeJezik
		public static final String SVRHAPOTVRDEJEZIK_NAME = "svrhaPotvrdeJezik";
		public static final String SVRHAPOTVRDEJEZIK_TITLE = "Svrha potvrde na raznim jezicima";
		public static final String SVRHAPOTVRDEJEZIK_MENU = "Svrha potvrde na raznim jezicima";
		public static final String SVRHAPOTVRDEJEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeJezikFrame";
		
		//SvrhaPotvrdeVU
		
		public static final String SVRHAPOTVRDEVU_NAME = "svrhaPotvrdeVU";
		public static final String SVRHAPOTVRDEVU_TITLE = "Svrha potvrde za VU";
		public static final String SVRHAPOTVRDEVU_MENU = "Svrha potvrde za VU";
		public static final String SVRHAPOTVRDEVU_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeVUFrame";

		//PotvrdaJezik
		public static final String POTVRDAJEZIK_NAME = "potvrdaJezik";
		public static final String POTVRDAJEZIK_TITLE = "Opis sadržaja i izgleda potvrde na raznim jezicima";
		public static final String POTVRDAJEZIK_MENU = "Opis sadržaja i izgleda potvrde na raznim jezicima";
		public static final String POTVRDAJEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaJezikFrame";
		
		//PotvrdaVU
		public static final String POTVRDAVU_NAME = "potvrdaJezik";
		public static final String POTVRDAVU_TITLE = "Potvrda za VU";
		public static final String POTVRDAVU_MENU = "Potvrda za VU";
		public static final String POTVRDAVU_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaVUFrame";
		
		//PotvrdaJezikVU
		public static final String POTVRDAJEZIKVU_NAME = "potvrdaJezikVU";
		public static final String POTVRDAJEZIKVU_TITLE = "Opis sadržaja i izgleda potvrde na raznim jezicima za VU";
		public static final String POTVRDAJEZIKVU_MENU = "Opis sadržaja i izgleda potvrde na raznim jezicima za VU";
		public static final String POTVRDAJEZIKVU_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaJezikVUFrame";
		
		//LimitPotvrdeStud
		public static final String LIMITPOTVRDASTUD_NAME = "limitPotvrdaStud";
		public static final String LIMITPOTVRDASTUD_TITLE = "Limit broja potvrda za studenta";
		public static final String LIMITPOTVRDASTUD_MENU = "Limit broja potvrda za studenta";
		public static final String LIMITPOTVRDASTUD_CLASS = "isvu.app.standalone.gui.frame.basic.LimitPotvrdeStudFrame";
		
		//IzdanaPotvrda
		public static final String IZDANAPOTVRDA_NAME = "izdanaPotvrda";
		public static final String IZDANAPOTVRDA_TITLE = "Pregled izdanih potvrda";
		public static final String IZDANAPOTVRDA_MENU = "Pregled izdanih potvrda";
		public static final String IZDANAPOTVRDA_CLASS = "isvu.app.standalone.gui.frame.basic.IzdanaPotvrdaFrame";

		//IzdanaPotvrdaTMP
		public static final String IZDANAPOTVRDA_TMP_NAME = "izdanaPotvrdaTMP";
		public static final String IZDANAPOTVRDA_TMP_TITLE = "Izdavanje potvrda studentu";
		public static final String IZDANAPOTVRDA_TMP_MENU = "Izdavanje potvrda studentu";
		public static final String IZDANAPOTVRDA_TMP_CLASS = "isvu.app.standalone.gui.frame.basic.IzdanaPotvrdaTMPFrame";
			

		//ParamPotvrda
		public static final String PARAMPOTVRDA_NAME = "paramPotvrda";
		/**
		 * Marked "(staro)" in both TITLE and MENU. It stays next to the PARAMKPOTVRDAVU entry
		 * below, which has the same title without the marker, and the marker is the only visible
		 * difference between the two menu labels.
		 */
		public static final String PARAMPOTVRDA_TITLE = "Parametri potvrde (staro)";
		public static final String PARAMPOTVRDA_MENU = "Parametri potvrde (staro)";
		public static final String PARAMPOTVRDA_CLASS = "isvu.app.standalone.gui.frame.basic.ParamPotvrdaFrame";
			
		//ParamKPotvrdaVU
		public static final String PARAMKPOTVRDAVU_NAME = "paramKPotvrdaVU";
		public static final String PARAMKPOTVRDAVU_TITLE = "Parametri potvrde";
		public static final String PARAMKPOTVRDAVU_MENU = "Parametri potvrde";
		public static final String PARAMKPOTVRDAVU_CLASS = "isvu.app.standalone.gui.frame.basic.ParamKPotvrdaVUFrame";
			
		//ParamEPotvrda
		public static final String PARAMEPOTVRDA_NAME = "paramEPotvrda";
		/**
		 * Marked "(staro)" like PARAMPOTVRDA. The PARAMEPOTVRDAVU entry below has the same title
		 * without the marker and its own frame class.
		 */
		public static final String PARAMEPOTVRDA_TITLE = "Parametri potvrde s elektroničkim pečatom (staro)";
		public static final String PARAMEPOTVRDA_MENU = "Parametri potvrde s elektroničkim pečatom (staro)";
		public static final String PARAMEPOTVRDA_CLASS = "isvu.app.standalone.gui.frame.basic.ParamEPotvrdaFrame";
			
		//ParamEPotvrdaVU
		public static final String PARAMEPOTVRDAVU_NAME = "paramEPotvrdaVU";
		public static final String PARAMEPOTVRDAVU_TITLE = "Parametri potvrde s elektroničkim pečatom";
		public static final String PARAMEPOTVRDAVU_MENU = "Parametri potvrde s elektroničkim pečatom";
		public static final String PARAMEPOTVRDAVU_CLASS = "isvu.app.standalone.gui.frame.basic.ParamEPotvrdaVUFrame";
			
		//StatusZahtjevEPotvrda
		public static final String STATUSZAHTJEVEPOTVRDA_NAME = "statusZahtjevEPotvrda";
		public static final String STATUSZAHTJEVEPOTVRDA_TITLE = "Status zahtjeva za izdavanje potvrde s elektroničkim pečatom";
		public static final String STATUSZAHTJEVEPOTVRDA_MENU = "Status zahtjeva za izdavanje potvrde s elektroničkim pečatom";
		public static final String STATUSZAHTJEVEPOTVRDA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusZahtjevEPotvrdaFrame";
			
		//ZahtjevIzdavanjeEPotvrda
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_NAME = "zahtjevIzdavanjeEPotvrda";
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_TITLE = "Pregled zatraženih potvrda s elektroničkim pečatom";
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_MENU = "Pregled zatraženih potvrda s elektroničkim pečatom";
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_CLASS = "isvu.app.standalone.gui.frame.stud.ZahtjevIzdavanjeEPotvrdaFrame";
			
		//ZahtjevIzdavanjeEPotvrdaTMP
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_TMP_NAME = "zahtjevIzdavanjeEPotvrdaTMP";
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_TMP_TITLE = "Zahtjev za izdavanje potvrde s elektroničkim pečatom";
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_TMP_MENU = "Zahtjev za izdavanje potvrde s elektroničkim pečatom";
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_TMP_CLASS = "isvu.app.standalone.gui.frame.basic.ZahtjevIzdavanjeEPotvrdaTMPFrame";
			
		//IndUpis
		public static final String INDUPIS_NAME = "indupis";
		public static final String INDUPIS_TITLE = "Indikator upisa";
		public static final String INDUPIS_MENU = "Indikator upisa";
		public static final String INDUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisFrame";
		
		//ZanimanjeML
		public static final String ZANIMANJEML_NAME = "zanimanjeML";
		public static final String ZANIMANJEML_TITLE = "Zanimanje";
		public static final String ZANIMANJEML_MENU = "Zanimanje";
		public static final String ZANIMANJEML_CLASS = "isvu.app.standalone.gui.frame.katalog.ZanimanjeMLFrame";
		
		//PolUZanimanjuML
		public static final String POLUZANIMANJUML_NAME = "polUZanimanjuML";
		public static final String POLUZANIMANJUML_TITLE = "Položaj u zanimanju";
		public static final String POLUZANIMANJUML_MENU = "Položaj u zanimanju";
		public static final String POLUZANIMANJUML_CLASS = "isvu.app.standalone.gui.frame.katalog.PolUZanimanjuMLFrame";
		
		//RazlogNeRacuna
		public static final String RAZLOGNERACUNA_NAME = "razlogNeracuna";
		public static final String RAZLOGNERACUNA_TITLE = "Razlog neračunanja ponavljanja";
		public static final String RAZLOGNERACUNA_MENU = "Razlog neračunanja ponavljanja";
		public static final String RAZLOGNERACUNA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogNeRacunaPonFrame";
		
		//TemeljFinStudij
		public static final String TEMELJFINSTUDIJ_NAME = "temeljFinStudij";
		public static final String TEMELJFINSTUDIJ_TITLE = "Temelj financiranja studija";
		public static final String TEMELJFINSTUDIJ_MENU = "Temelj financiranja studija";
		public static final String TEMELJFINSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";
		
		//CentarVU
		public static final String CENTARVU_NAME = "centarVU";
		public static final String CENTARVU_TITLE = "Centri visokog učilišta";
		public static final String CENTARVU_MENU = "Centri visokog učilišta";
		public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";
		
		//StatUpPred
		public static final String STATUPPRED_NAME = "statUpPred";
		public static final String STATUPPRED_TITLE = "Status slušanja predmeta";
		public static final String STATUPPRED_MENU = "Status slušanja predmeta";
		public static final String STATUPPRED_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredFrame";
		
		//VrStipendija
		public static final String VRSTIPENDIJA_NAME = "vrStipendija";
		public static final String VRSTIPENDIJA_TITLE = "Vrsta stipendije";
		public static final String VRSTIPENDIJA_MENU = "Vrsta stipendije";
		public static final String VRSTIPENDIJA_CLASS = "isvu.app.standalone.gui.frame.basic.VrStipendijaFrame";
		
		//VrPrel
		public static final String VRPREL_NAME = "vrprel";
		public static final String VRPREL_TITLE = "Vrsta prelaska";
		public static final String VRPREL_MENU = "Vrsta prelaska";
		public static final String VRPREL_CLASS = "isvu.app.standalone.gui.frame.basic.VrPrelFrame";
		
		//VrRjesPromSkolarina
		public static final String VRRJESPROMSKOLARINA_NAME = "vrRjesPromSkolarina";
		public static final String VRRJESPROMSKOLARINA_TITLE = "Razlog promjene školarine";
		public static final String VRRJESPROMSKOLARINA_MENU = "Razlog promjene školarine";
		public static final String VRRJESPROMSKOLARINA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRjesPromSkolarinaFrame";
		
		//VrProgramLL
		public static final String VRPROGRAMLL_NAME = "vrProgramLL";
		public static final String VRPROGRAMLL_TITLE = "Vrsta programa mobilnosti";
		public static final String VRPROGRAMLL_MENU = "Vrsta programa mobilnosti";
		public static final String VRPROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.stud.VrProgramLLMLFrame";

		//ProgramLL
		public static final String PROGRAMLL_NAME = "programLL";
		public static final String PROGRAMLL_TITLE = "Program mobilnosti";
		public static final String PROGRAMLL_MENU = "Program mobilnosti";
		public static final String PROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.stud.ProgramLLMLFrame";

		//ProgramLLPadez
		public static final String PROGRAMLLPADEZ_NAME = "programLLPadez";
		public static final String PROGRAMLLPADEZ_TITLE = "Program mobilnosti - u padežu";
		public static final String PROGRAMLLPADEZ_MENU = "Program mobilnosti - u padežu";
		public static final String PROGRAMLLPADEZ_CLASS = "isvu.app.standalone.gui.frame.stud.ProgramLLPadezMDFrame";
		
		//VrRazmjena
		public static final String VRRAZMJENA_NAME = "vrRazmjena";
		public static final String VRRAZMJENA_TITLE = "Vrsta razmjene";
		public static final String VRRAZMJENA_MENU = "Vrsta razmjene";
		public static final String VRRAZMJENA_CLASS = "isvu.app.standalone.gui.frame.stud.VrRazmjenaMLFrame";
		
		//VrPosPravoPreh
		public static final String VRPOSPRAVOPREH_NAME = "vrPosPravoPreh";
		/**
		 * This group defines only NAME and TITLE, with no MENU or CLASS.
		 */
		public static final String VRPOSPRAVOPREH_TITLE = "Vrsta posebnog prava na prehranu";
}
