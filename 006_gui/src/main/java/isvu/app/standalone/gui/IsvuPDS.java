package isvu.app.standalone.gui;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;

// Holds the application name and, for each screen, the name, title, menu label and frame class constants.
public class IsvuPDS extends ApplicationFrame {

	/** Naziv aplikacije. */
	public static String APP_NAME = "isvupds";
	

	/** Screen constants. */
	// Akademski stupanj
	public static final String AKSTUP_NAME = "akstup";
	/**
	 * Each screen has four constants: NAME, TITLE, MENU and CLASS. These are literal static final
	 * Strings, so they are compile-time constants that javac copies into every class that reads
	 * them. After changing a value here, recompile those classes too, or they keep the old text.
	 */
	public static final String AKSTUP_TITLE = "Akademski stupanj";
	/**
	 * MENU refers to TITLE instead of repeating the text, so changing the title also changes the
	 * menu label. Give MENU its own literal only where the menu should read differently, as
	 * NASTAVNIK does.
	 */
	public static final String AKSTUP_MENU = AKSTUP_TITLE;
	/**
	 * CLASS holds a fully qualified class name as plain text. The compiler never checks it against
	 * a real class, so moving or renaming a frame class needs a matching edit here; nothing flags
	 * a mismatch at build time.
	 */
	public static final String AKSTUP_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupFrame";
	// Izvođač studija
	public static final String IZVODJAC_STUDIJA_NAME = "izvodjacStudija";
	public static final String IZVODJAC_STUDIJA_TITLE = "Izvođač studija";
	public static final String IZVODJAC_STUDIJA_MENU = IZVODJAC_STUDIJA_TITLE;
	/**
	 * The frame classes live in several packages (basic, nasprog, katalog, stud). The package part
	 * of each CLASS string must match the frame's actual package, not the group its screen seems
	 * to belong to.
	 */
	public static final String IZVODJAC_STUDIJA_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzvodjacStudijaMDFrame";
	// Ustanova na završnom dokumentu studija - parametri
	public static final String PARAMEVRDOKUMSMJER_NAME = "paramEVrDokumSmjer";
	public static final String PARAMEVRDOKUMSMJER_TITLE = "Ustanova na završnom dokumentu studija - parametri";
	public static final String PARAMEVRDOKUMSMJER_MENU = PARAMEVRDOKUMSMJER_TITLE;
	public static final String PARAMEVRDOKUMSMJER_CLASS = "isvu.app.standalone.gui.frame.nasprog.ParamEVrDokumSmjerMDFrame"; 
	// Tip kategorija obveze
	public static final String TIPKATEGORIJAOBVEZE_NAME = "tipKategorijaObveze";
	public static final String TIPKATEGORIJAOBVEZE_TITLE = "Tip kategorija obveze";
	public static final String TIPKATEGORIJAOBVEZE_MENU = TIPKATEGORIJAOBVEZE_TITLE;
	public static final String TIPKATEGORIJAOBVEZE_CLASS = "isvu.app.standalone.gui.frame.katalog.TipKategorijaObvezeFrame";
	// Kategorija obveze
	public static final String KATEGORIJAOBVEZE_NAME = "kategorijaObveze";
	public static final String KATEGORIJAOBVEZE_TITLE = "Kategorija obveze";
	public static final String KATEGORIJAOBVEZE_MENU = KATEGORIJAOBVEZE_TITLE;
	public static final String KATEGORIJAOBVEZE_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeFrame";
	// Kategorije obveza za studij
	public static final String PRAVILOKATEGORIJAOBVEZESTUDIJ_NAME = "praviloKategorijaObvezeStudij";
	public static final String PRAVILOKATEGORIJAOBVEZESTUDIJ_TITLE = "Kategorije obveza za studij";
	public static final String PRAVILOKATEGORIJAOBVEZESTUDIJ_MENU = PRAVILOKATEGORIJAOBVEZESTUDIJ_TITLE;
	public static final String PRAVILOKATEGORIJAOBVEZESTUDIJ_CLASS = "isvu.app.standalone.gui.frame.nasprog.PraviloKategorijaObvezeStudijMDFrame";
	// Predmet za kategoriju obveze
	public static final String KATEGORIJAOBVEZEPRED_NAME = "kategorijaObvezePred";
	public static final String KATEGORIJAOBVEZEPRED_TITLE = "Predmet za kategoriju obveze";
	public static final String KATEGORIJAOBVEZEPRED_MENU = KATEGORIJAOBVEZEPRED_TITLE;
	public static final String KATEGORIJAOBVEZEPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezePredMDFrame";
	// Aktivnosti studenta na poslijediplomskom studiju
	public static final String KATEGORIJAOBVEZESTUDENTA_NAME = "kategorijaObvezeStudenta";
	public static final String KATEGORIJAOBVEZESTUDENTA_TITLE = "Aktivnosti studenta na poslijediplomskom studiju";
	public static final String KATEGORIJAOBVEZESTUDENTA_MENU = KATEGORIJAOBVEZESTUDENTA_TITLE;
	public static final String KATEGORIJAOBVEZESTUDENTA_CLASS = "isvu.app.standalone.gui.frame.stud.KategorijaObvezeStudentaMDFrame";
	// Predmet
	public static final String PRED_NAME = "Predmet";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = PRED_TITLE;
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
	// Predmet u akademskoj godini
	public static final String OPISPRED_NAME = "opispred";
	public static final String OPISPRED_TITLE = "Predmet u akademskoj godini";
	public static final String OPISPRED_MENU = OPISPRED_TITLE;
	public static final String OPISPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredAkGodMLFrame";
	// Predmeti u semestru u akademskoj godini
	public static final String KOMPIZVPREDAKGOD_NAME = "kompizvpredakgod";
	public static final String KOMPIZVPREDAKGOD_TITLE = "Predmeti u semestru u akademskoj godini";
	public static final String KOMPIZVPREDAKGOD_MENU = KOMPIZVPREDAKGOD_TITLE;
	public static final String KOMPIZVPREDAKGOD_CLASS = "isvu.app.standalone.gui.frame.nasprog.KompIzvPredAkGodMDFrame";
	// Predmeti u semestru za element strukture studija
	public static final String NASPROGRAM_NAME = "nasprogram";
	public static final String NASPROGRAM_TITLE = "Predmeti u semestru za element strukture studija";
	public static final String NASPROGRAM_MENU = NASPROGRAM_TITLE;
	public static final String NASPROGRAM_CLASS = "isvu.app.standalone.gui.frame.nasprog.NasProgSmjerMDFrame";
	// Grupe izbornih predmeta
	public static final String IZBGRUPA_NAME = "izbgrupa";
	public static final String IZBGRUPA_TITLE = "Grupe izbornih predmeta";
	public static final String IZBGRUPA_MENU = IZBGRUPA_TITLE;
	public static final String IZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzbGrupaMDFrame";
	// Predavanje izbornih predmeta u akademskoj godini
	public static final String POCIZVPRED_NAME = "pocizvpred";
	public static final String POCIZVPRED_TITLE = "Predavanje izbornih predmeta u akademskoj godini";
	public static final String POCIZVPRED_MENU = POCIZVPRED_TITLE;
	public static final String POCIZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PocIzvPredAkGodMDFrame";
	// Izborni predmeti - kvota za više izbornih grupa
	public static final String PREDGRUPAIZBGRUPA_NAME = "predgrupaizbgrupa";
	public static final String PREDGRUPAIZBGRUPA_TITLE = "Izborni predmeti - kvota za više izbornih grupa";
	public static final String PREDGRUPAIZBGRUPA_MENU = PREDGRUPAIZBGRUPA_TITLE;
	public static final String PREDGRUPAIZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredGrupaIzbGrupaMDFrame";
	// Nastavnik
	public static final String NASTAVNIK_NAME = "nastavnik";
	public static final String NASTAVNIK_TITLE = "Nastavnik";
	/**
	 * This menu label is its own literal and differs from NASTAVNIK_TITLE, so the menu entry and
	 * the window title read differently for this screen. Changing NASTAVNIK_TITLE leaves this
	 * label as it is.
	 */
	public static final String NASTAVNIK_MENU = "Opterećenje u nastavi";
	public static final String NASTAVNIK_CLASS = "isvu.app.standalone.gui.frame.basic.NastavnikFrame";
	// Element strukture poslijediplomskih studija
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture poslijediplomskih studija";
	public static final String SMJER_MENU = SMJER_TITLE;
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLFrame";
	// Naziv elementa strukture poslijediplomskih studija - u padežu
	public static final String SMJER_PADEZ_NAME = "smjerPadez";
	public static final String SMJER_PADEZ_TITLE = "Naziv elementa strukture poslijediplomskih studija - u padežu";
	public static final String SMJER_PADEZ_MENU = SMJER_PADEZ_TITLE;
	public static final String SMJER_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerPadezMDFrame";
	// Tip elementa strukture studija
	public static final String TIPSMJER_NAME = "tipSmjer";
	public static final String TIPSMJER_TITLE = "Tip elementa strukture studija";
	public static final String TIPSMJER_MENU = TIPSMJER_TITLE;
	public static final String TIPSMJER_CLASS = "isvu.app.standalone.gui.frame.katalog.TipSmjerMLFrame";
	// Naziv tipa elementa strukture studija - u padežu
	public static final String TIPSMJER_PADEZ_NAME = "tipSmjerPadez";
	public static final String TIPSMJER_PADEZ_TITLE = "Naziv tipa elementa strukture studija - u padežu";
	public static final String TIPSMJER_PADEZ_MENU = TIPSMJER_PADEZ_TITLE;
	public static final String TIPSMJER_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.TipSmjerPadezMDFrame";
	// Studijski program
	public static final String STUDIJPROGRAM_NAME = "studijProgram";
	public static final String STUDIJPROGRAM_TITLE = "Studijski program";
	public static final String STUDIJPROGRAM_MENU = STUDIJPROGRAM_TITLE;
	public static final String STUDIJPROGRAM_CLASS = "isvu.app.standalone.gui.frame.basic.StudijProgramFrame";
	// Vrsta studija
	public static final String VRSTUDIJ_NAME = "vrStudij";
	public static final String VRSTUDIJ_TITLE = "Vrsta studija";
	public static final String VRSTUDIJ_MENU = VRSTUDIJ_TITLE;
	public static final String VRSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.katalog.VrStudijMLFrame";
	// Naziv vrste studija - u padežu
	public static final String VRSTUDIJ_PADEZ_NAME = "vrStudijPadez";
	public static final String VRSTUDIJ_PADEZ_TITLE = "Naziv vrste studija - u padežu";
	public static final String VRSTUDIJ_PADEZ_MENU = VRSTUDIJ_PADEZ_TITLE;
	public static final String VRSTUDIJ_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.VrStudijPadezMDFrame";
	// Razina studija - staro
	public static final String RAZSTUDIJOLD_NAME = "razStudijOld";
	/**
	 * The "staro" screens sit next to their current counterparts. Each RAZSTUDIJ... group keeps
	 * separate NAME, TITLE and CLASS values, so editing one group does not affect the other.
	 */
	public static final String RAZSTUDIJOLD_TITLE = "Razina studija - staro";
	public static final String RAZSTUDIJOLD_MENU = RAZSTUDIJOLD_TITLE;
	public static final String RAZSTUDIJOLD_CLASS = "isvu.app.standalone.gui.frame.katalog.RazStudijMLFrame";
	// Naziv razine studija - u padežu - staro
	public static final String RAZSTUDIJ_PADEZ_NAME = "razStudijPadez";
	/**
	 * The title carries the "staro" suffix, but RAZSTUDIJ_PADEZ_NAME does not. Code that looks up
	 * screens by NAME sees only "razStudijPadez".
	 */
	public static final String RAZSTUDIJ_PADEZ_TITLE = "Naziv razine studija - u padežu - staro";
	public static final String RAZSTUDIJ_PADEZ_MENU = RAZSTUDIJ_PADEZ_TITLE;
	public static final String RAZSTUDIJ_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijPadezMDFrame";
	// Razina studija
	public static final String RAZSTUDIJ_NAME = "razStudij";
	public static final String RAZSTUDIJ_TITLE = "Razina studija";
	public static final String RAZSTUDIJ_MENU = RAZSTUDIJ_TITLE;
	public static final String RAZSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";
	// Razina studija - povijest
	public static final String RAZSTUDIJVERZIJA_NAME = "razStudijVerzija";
	public static final String RAZSTUDIJVERZIJA_TITLE = "Razina studija - povijest";
	public static final String RAZSTUDIJVERZIJA_MENU = RAZSTUDIJVERZIJA_TITLE;
	public static final String RAZSTUDIJVERZIJA_CLASS = "isvu.app.standalone.gui.frame.katalog.RazStudijPovijestMDFrame";
	// Vrsta nastave
	public static final String VRNAST_NAME = "vrNast";
	public static final String VRNAST_TITLE = "Vrsta nastave";
	public static final String VRNAST_MENU = VRNAST_TITLE;
	public static final String VRNAST_CLASS = "isvu.app.standalone.gui.frame.nasprog.VrNastMLFrame";
	// Vrsta nastave-parametri za izračun opterećenja
	public static final String VRNASTAKGODVU_NAME = "vrNastAkGodVU";
	public static final String VRNASTAKGODVU_TITLE = "Vrsta nastave-parametri za izračun opterećenja";
	public static final String VRNASTAKGODVU_MENU = VRNASTAKGODVU_TITLE;
	public static final String VRNASTAKGODVU_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastAkGodVUFrame";
	// Način izvođenja studija
	public static final String NACIZVSTUDIJ_NAME = "nacIzvStudij";
	public static final String NACIZVSTUDIJ_TITLE = "Način izvođenja studija";
	public static final String NACIZVSTUDIJ_MENU = NACIZVSTUDIJ_TITLE;
	public static final String NACIZVSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.nasprog.NacIzvStudijMLFrame";
	// Način izvođenja studija - u padežu
	public static final String NACIZVSTUDIJ_PADEZ_NAME = "nacIzvStudijPadez";
	public static final String NACIZVSTUDIJ_PADEZ_TITLE = "Način izvođenja studija - u padežu";
	public static final String NACIZVSTUDIJ_PADEZ_MENU = NACIZVSTUDIJ_PADEZ_TITLE;
	public static final String NACIZVSTUDIJ_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.NacIzvStudijPadezMDFrame";
	// Vrsta nastave na visokom učilištu
	public static final String VRNASTORG_NAME = "vrNastOrg";
	public static final String VRNASTORG_TITLE = "Vrsta nastave na visokom učilištu";
	public static final String VRNASTORG_MENU = VRNASTORG_TITLE;
	public static final String VRNASTORG_CLASS = "isvu.app.standalone.gui.frame.nasprog.VrNastVUFrame";
	// Način plaćanja
	public static final String VRPLACANJE_NAME = "vrPlacanje";
	public static final String VRPLACANJE_TITLE = "Način plaćanja";
	public static final String VRPLACANJE_MENU = VRPLACANJE_TITLE;
	public static final String VRPLACANJE_CLASS = "isvu.app.standalone.gui.frame.basic.VrPlacanjeFrame";
	// Element ustroja nastave
	public static final String ELUSTNAST_NAME = "elUstNast";
	public static final String ELUSTNAST_TITLE = "Element ustroja nastave";
	public static final String ELUSTNAST_MENU = ELUSTNAST_TITLE;
	public static final String ELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.katalog.ElUstNastMLFrame";
	// Rbr. elementa ustroja nastave
	public static final String RBRELUSTNAST_NAME = "rbrElUstNast";
	public static final String RBRELUSTNAST_TITLE = "Rbr. elementa ustroja nastave";
	public static final String RBRELUSTNAST_MENU = RBRELUSTNAST_TITLE;
	public static final String RBRELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.katalog.RbrElUstNastMLFrame";
	// Vrsta znanstvenog područja
	public static final String VRZNANPOD_NAME = "vrZnanPod";
	public static final String VRZNANPOD_TITLE = "Vrsta znanstvenog područja";
	public static final String VRZNANPOD_MENU = VRZNANPOD_TITLE;
	public static final String VRZNANPOD_CLASS = "isvu.app.standalone.gui.frame.basic.VrZnanstvenoPodrucjeFrame";
	// Znanstveno područje, polja i grane
	public static final String ZNANPOD_NAME = "znanPod";
	public static final String ZNANPOD_TITLE = "Znanstveno područje, polja i grane";
	public static final String ZNANPOD_MENU = ZNANPOD_TITLE;
	public static final String ZNANPOD_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLFrame";
	// Naziv znanstvenog područja, polja i grana u padežu
	public static final String ZNANPODPADEZ_NAME = "znanPodPadez";
	public static final String ZNANPODPADEZ_TITLE = "Naziv znanstvenog područja, polja i grana u padežu";
	public static final String ZNANPODPADEZ_MENU = ZNANPODPADEZ_TITLE;
	/**
	 * This CLASS string has the same text as VRZNANPOD_CLASS. The two screens differ here only by
	 * NAME, TITLE and MENU.
	 */
	public static final String ZNANPODPADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeFrame";
	// Nastavni program za element strukture studija
	public static final String NASPROG_NAME = "nasProg";
	public static final String NASPROG_TITLE = "Nastavni program za element strukture studija";
	public static final String NASPROG_MENU = NASPROG_TITLE;
	public static final String NASPROG_CLASS = "isvu.app.standalone.gui.frame.basic.NasProgFrame";
	// Jedinica mjere nastavnog programa
	public static final String JEDMJENASPROG_NAME = "jedMjeNasProg";
	public static final String JEDMJENASPROG_TITLE = "Jedinica mjere nastavnog programa";
	public static final String JEDMJENASPROG_MENU = JEDMJENASPROG_TITLE;
	public static final String JEDMJENASPROG_CLASS = "isvu.app.standalone.gui.frame.basic.JedMjeNasProgFrame";
	// Grupacija studija
	public static final String GRUPASTUDIJ_NAME = "GrupaStudij";
	public static final String GRUPASTUDIJ_TITLE = "Grupacija studija";
	public static final String GRUPASTUDIJ_MENU = GRUPASTUDIJ_TITLE;
	public static final String GRUPASTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.GrupaStudijFrame";
	// Vrsta pravila za upis izbornih predmeta
	public static final String VRPRAVILOIZBPRED_NAME = "vrPraviloIzbPred";
	public static final String VRPRAVILOIZBPRED_TITLE = "Vrsta pravila za upis izbornih predmeta";
	public static final String VRPRAVILOIZBPRED_MENU = VRPRAVILOIZBPRED_TITLE;
	public static final String VRPRAVILOIZBPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.VrPraviloIzbPredMLFrame";
	// Preduvjeti za upis/polaganje predmeta
	public static final String UVJETPRED_NAME = "uvjetPred";
	public static final String UVJETPRED_TITLE = "Preduvjeti za upis/polaganje predmeta";
	public static final String UVJETPRED_MENU = UVJETPRED_TITLE;
	public static final String UVJETPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.UvjetPredMDFrame";
	// Ekvivalentni predmeti
	public static final String EKVIVPRED_NAME = "ekvivPred";
	public static final String EKVIVPRED_TITLE = "Ekvivalentni predmeti";
	public static final String EKVIVPRED_MENU = EKVIVPRED_TITLE;
	public static final String EKVIVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.EkvivPredMDFrame";
	// Ekvivalentne izborne grupe
	public static final String EKVIVIZBGRUPA_NAME = "ekvivIzbGrupa";
	public static final String EKVIVIZBGRUPA_TITLE = "Ekvivalentne izborne grupe";
	/**
	 * This group declares NAME, TITLE and MENU, but there is no EKVIVIZBGRUPA_CLASS.
	 */
	public static final String EKVIVIZBGRUPA_MENU = EKVIVIZBGRUPA_TITLE;

}
