package isvu.app.standalone.gui;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;

/**
 * Frame for the postgraduate study application. It holds only string constants, mostly in groups
 * of four per screen: NAME, TITLE, MENU and CLASS. The fields are public static final Strings
 * initialised with literals, so the compiler copies their values into any class that reads them. A
 * changed value only reaches those classes after they are recompiled too.
 */
public class IsvuPDS extends ApplicationFrame {

  /**
   * This entry has only a CLASS constant, with no NAME, TITLE or MENU. Code that expects the full
   * set of four cannot build a menu item from it alone.
   */
  public static final String EKVIVIZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.nasprog.EkvivIzbGrupaMDFrame";

  /**
   * NAME values are plain string keys, and their casing differs between entries (some start
   * upper-case, some lower-case). Keep each value exactly as it is, because a lookup by string
   * would stop matching if the spelling or case changed.
   */
  public static final String SLICANPRED_NAME = "slicanPred";
  /**
   * TITLE and MENU are separate constants even when the text is the same. Here the title has a
   * prefix that the menu text does not, so the two cannot be merged without changing what is
   * shown.
   */
  public static final String SLICANPRED_TITLE = "Nastavni program - Slični predmeti";
  public static final String SLICANPRED_MENU = "Slični predmeti";
  /**
   * CLASS values are fully qualified class names held as plain strings. The compiler never checks
   * them, so renaming or moving a frame class needs a matching edit here. Nothing will flag the
   * mismatch at build time.
   */
  public static final String SLICANPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.SlicanPredFrame";

  public static final String ZAKLJUCANNP_NAME = "zakljucanNP";
  public static final String ZAKLJUCANNP_TITLE = "Zaključavanje/otključavanje nastavnog programa";
  public static final String ZAKLJUCANNP_MENU = "Zaključavanje/otključavanje nastavnog programa";
  public static final String ZAKLJUCANNP_CLASS = "isvu.app.standalone.gui.frame.nasprog.ZakljucanNPFrame";

  /**
   * The CLASS packages show which area each frame belongs to (basic, katalog, nasplan, nasprog,
   * stud, ispit, studopcipodaci, aai). The grouping of constants in this file does not follow
   * those packages.
   */
  public static final String DAN_NAME = "dan";
  public static final String DAN_TITLE = "Kalendar";
  public static final String DAN_MENU = "Kalendar";
  public static final String DAN_CLASS = "isvu.app.standalone.gui.frame.basic.DanFrame";

  public static final String VRSTADANA_NAME = "VrstaDana";
  public static final String VRSTADANA_TITLE = "Vrste dana";
  public static final String VRSTADANA_MENU = "Vrste dana";
  public static final String VRSTADANA_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaDanaFrame";

  public static final String NAKNEVIDOCJENA_NAME = "NaknEvidOcjena";
  public static final String NAKNEVIDOCJENA_TITLE = "Naknadno evidentiranje ocjena";
  public static final String NAKNEVIDOCJENA_MENU = "Naknadno evidentiranje ocjena";
  public static final String NAKNEVIDOCJENA_CLASS = "isvu.app.standalone.gui.frame.stud.NaknEvidOcjenaMDFrame";

  public static final String PRIZNISPIT_NAME = "PriznIspit";
  public static final String PRIZNISPIT_TITLE = "Priznavanje ispita";
  public static final String PRIZNISPIT_MENU = "Priznavanje ispita";
  public static final String PRIZNISPIT_CLASS = "isvu.app.standalone.gui.frame.stud.PriznIspitMDFrame";

  public static final String STATUSNAOBAVLJENSTUD_NAME = "statusNaObavljenStud";
  public static final String STATUSNAOBAVLJENSTUD_TITLE = "Postavljanje statusa predmeta na obavljen za studenta";
  public static final String STATUSNAOBAVLJENSTUD_MENU = "Postavljanje statusa predmeta na obavljen za studenta";
  public static final String STATUSNAOBAVLJENSTUD_CLASS = "isvu.app.standalone.gui.frame.stud.StatusNaOdslusanStudMDFrame";

  public static final String OBAVLJADUZNOST_NAME = "ObavljaDuznost";
  public static final String OBAVLJADUZNOST_TITLE = "Obavljanje dužnosti";
  public static final String OBAVLJADUZNOST_MENU = "Obavljanje dužnosti";
  public static final String OBAVLJADUZNOST_CLASS = "isvu.app.standalone.gui.frame.basic.ObavljaDuznostFrame";

  public static final String OBAVLJADUZNOSTSMJER_NAME = "ObavljaDuznostSmjer";
  public static final String OBAVLJADUZNOSTSMJER_TITLE = "Obavljanje dužnosti na elementu strukture studija";
  public static final String OBAVLJADUZNOSTSMJER_MENU = "Obavljanje dužnosti na elementu strukture studija";
  public static final String OBAVLJADUZNOSTSMJER_CLASS = "isvu.app.standalone.gui.frame.nasplan.ObavljaDuznostSmjerFrame";

  public static final String OBAVLJADUZNOSTORGJED_NAME = "ObavljaDuznostOrgJed";
  public static final String OBAVLJADUZNOSTORGJED_TITLE = "Obavljanje dužnosti na organizacijskoj jedinici";
  public static final String OBAVLJADUZNOSTORGJED_MENU = "Obavljanje dužnosti na organizacijskoj jedinici";
  public static final String OBAVLJADUZNOSTORGJED_CLASS = "isvu.app.standalone.gui.frame.nasplan.ObavljaDuznostOrgJedFrame";

  public static final String ZVANJE_NAME = "zvanje";
  public static final String ZVANJE_TITLE = "Zvanje";
  public static final String ZVANJE_MENU = "Zvanje";
  public static final String ZVANJE_CLASS = "isvu.app.standalone.gui.frame.katalog.ZvanjeMLFrame";

  public static final String VRZVANJE_NAME = "vrzvanje";
  public static final String VRZVANJE_TITLE = "Vrsta zvanja";
  public static final String VRZVANJE_MENU = "Vrsta zvanja";
  public static final String VRZVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.VrZvanjeFrame";

  public static final String DUZNOSNIK_NAME = "duznosnik";
  public static final String DUZNOSNIK_TITLE = "Djelatnik na dužnosti";
  public static final String DUZNOSNIK_MENU = "Djelatnik na dužnosti";
  public static final String DUZNOSNIK_CLASS = "isvu.app.standalone.gui.frame.basic.DuznosnikFrame";

  public static final String DUZNOST_NAME = "duznost";
  public static final String DUZNOST_TITLE = "Dužnost";
  public static final String DUZNOST_MENU = "Dužnost";
  public static final String DUZNOST_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";

  public static final String VRSTAROK_NAME = "vrstaRok";
  public static final String VRSTAROK_TITLE = "Vrsta roka";
  public static final String VRSTAROK_MENU = "Vrsta roka";
  public static final String VRSTAROK_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaRokFrame";

  public static final String ROK_NAME = "rok";
  public static final String ROK_TITLE = "Ispitni rok";
  public static final String ROK_MENU = "Ispitni rok";
  public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";

  public static final String OTKLJUCROK_NAME = "otkljucRok";
  public static final String OTKLJUCROK_TITLE = "Otključavanje ispitnih rokova";
  public static final String OTKLJUCROK_MENU = "Otključavanje ispitnih rokova";
  public static final String OTKLJUCROK_CLASS = "isvu.app.standalone.gui.frame.ispit.OtkljucRokMDFrame";

  public static final String ZAKLJUCROK_NAME = "zakljucRok";
  public static final String ZAKLJUCROK_TITLE = "Pregled podataka o zaključanim rokovima";
  public static final String ZAKLJUCROK_MENU = "Pregled podataka o zaključanim rokovima";
  public static final String ZAKLJUCROK_CLASS = "isvu.app.standalone.gui.frame.ispit.ZakljucRokMDFrame";

  public static final String TABISPIT_NAME = "tabIspit";
  public static final String TABISPIT_TITLE = "Pregled ispita";
  public static final String TABISPIT_MENU = "Pregled ispita";
  public static final String TABISPIT_CLASS = "isvu.app.standalone.gui.frame.ispit.IspitFrame";

  public static final String STUDZAISPIT_NAME = "studZaIspit";
  public static final String STUDZAISPIT_TITLE = "Studenti koji nisu položili predmet";
  public static final String STUDZAISPIT_MENU = "Studenti koji nisu položili predmet";
  public static final String STUDZAISPIT_CLASS = "isvu.app.standalone.gui.frame.ispit.StudZaIspitMDFrame";

  /**
   * The NAME value carries a PDS suffix that the constant name lacks. Use the string value itself,
   * not the constant's name, when matching on NAME.
   */
  public static final String STUDENT_NAME = "studentPDS";
  public static final String STUDENT_TITLE = "Matični podaci studenta poslijediplomskog studija";
  public static final String STUDENT_MENU = "Matični podaci studenta poslijediplomskog studija";
  public static final String STUDENT_CLASS = "isvu.app.standalone.gui.frame.stud.StudentPDSMDFrame";

  /**
   * As with STUDENT_NAME, the value differs from the constant name, so lookups must use the value
   * "studentVUPDS".
   */
  public static final String STUDVU_NAME = "studentVUPDS";
  public static final String STUDVU_TITLE = "Student poslijediplomskog studija na visokom učilištu";
  public static final String STUDVU_MENU = "Student poslijediplomskog studija na visokom učilištu";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";

  public static final String STUDALLINFO_NAME = "studAllInfo";
  public static final String STUDALLINFO_TITLE = "Sumarni podaci o studentu";
  public static final String STUDALLINFO_MENU = "Sumarni podaci o studentu";
  public static final String STUDALLINFO_CLASS = "isvu.app.standalone.gui.frame.studopcipodaci.StudOpciPodaciMDFrame";

  public static final String STUDENTOVSTUDIJVU_NAME = "studentovStudijVU";
  public static final String STUDENTOVSTUDIJVU_TITLE = "Izvještaji o ispunjenju obveza";
  public static final String STUDENTOVSTUDIJVU_MENU = "Izvještaji o ispunjenju obveza";
  public static final String STUDENTOVSTUDIJVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudentovStudijVUFrame";

  public static final String AAIPOVEZANOST_NAME = "aaiPovezanost";
  public static final String AAIPOVEZANOST_TITLE = "Uloga studenta";
  public static final String AAIPOVEZANOST_MENU = "Uloga studenta";
  public static final String AAIPOVEZANOST_CLASS = "isvu.app.standalone.gui.frame.aai.AAIPovezanostMDFrame";

  public static final String STRUKAML_NAME = "strukaML";
  public static final String STRUKAML_TITLE = "Strukovno područje";
  public static final String STRUKAML_MENU = "Strukovno područje";
  public static final String STRUKAML_CLASS = "isvu.app.standalone.gui.frame.katalog.StrukaMLFrame";

  public static final String IZOBRAZBA_NAME = "izobrazba";
  public static final String IZOBRAZBA_TITLE = "Program izobrazbe";
  public static final String IZOBRAZBA_MENU = "Program izobrazbe";
  public static final String IZOBRAZBA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeFrame";

  public static final String RAZLPRESTPRAVA_NAME = "razlPrestPrava";
  public static final String RAZLPRESTPRAVA_TITLE = "Razlog prestanka studentskih prava";
  public static final String RAZLPRESTPRAVA_MENU = "Razlog prestanka studentskih prava";
  public static final String RAZLPRESTPRAVA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlPrestPravaFrame";

  public static final String NAPOMENEUZSTUDENTA_NAME = "napomeneUzStudenta";
  public static final String NAPOMENEUZSTUDENTA_TITLE = "Pregled napomena uz studenta";
  public static final String NAPOMENEUZSTUDENTA_MENU = "Pregled napomena uz studenta";
  public static final String NAPOMENEUZSTUDENTA_CLASS = "isvu.app.standalone.gui.frame.stud.VStudVUNapomena2Frame";

  public static final String RAZLOGZABRANA_NAME = "razlogZabranaStudomat";
  public static final String RAZLOGZABRANA_TITLE = "Razlog zabrane studentu";
  public static final String RAZLOGZABRANA_MENU = "Razlog zabrane studentu";
  public static final String RAZLOGZABRANA_CLASS = "isvu.app.standalone.gui.frame.katalog.RazlogZabranaStudomatMLFrame";

  public static final String ZABRANASTUD_NAME = "ZabranaStud";
  public static final String ZABRANASTUD_TITLE = "Zabrana studentu";
  public static final String ZABRANASTUD_MENU = "Zabrana studentu";
  public static final String ZABRANASTUD_CLASS = "isvu.app.standalone.gui.frame.stud.ZabranaStudFrame";

  public static final String UPISGOD_NAME = "upisgodine";
  public static final String UPISGOD_TITLE = "Upis godine na visokom učilištu";
  public static final String UPISGOD_MENU = "Upis godine na visokom učilištu";
  public static final String UPISGOD_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";

  public static final String RJESPROMSKOLARINA_NAME = "rjesPromSkolarina";
  public static final String RJESPROMSKOLARINA_TITLE = "Rješenje o promjeni školarine";
  public static final String RJESPROMSKOLARINA_MENU = "Rješenje o promjeni školarine";
  public static final String RJESPROMSKOLARINA_CLASS = "isvu.app.standalone.gui.frame.stud.RjesPromSkolarinaMDFrame";

  public static final String SKOLARINAVU_NAME = "skolarinaVU";
  public static final String SKOLARINAVU_TITLE = "Školarina na visokom učilištu";
  public static final String SKOLARINAVU_MENU = "Školarina na visokom učilištu";
  public static final String SKOLARINAVU_CLASS = "isvu.app.standalone.gui.frame.stud.SkolarinaVUMDFrame";

  public static final String PREDLOZAKEVIDSKOLARINA_NAME = "predlozakEvidSkolarina";
  public static final String PREDLOZAKEVIDSKOLARINA_TITLE = "Predložak za školarine";
  public static final String PREDLOZAKEVIDSKOLARINA_MENU = "Predložak za školarine";
  public static final String PREDLOZAKEVIDSKOLARINA_CLASS = "isvu.app.standalone.gui.frame.stud.PredlozakEvidSkolarinaMDFrame";

  public static final String INFOZAUPLATU_NAME = "infoZaUplatu";
  public static final String INFOZAUPLATU_TITLE = "Podaci za uplatu školarine";
  public static final String INFOZAUPLATU_MENU = "Podaci za uplatu školarine";
  public static final String INFOZAUPLATU_CLASS = "isvu.app.standalone.gui.frame.basic.InfoZaUplatuFrame";

  /**
   * Only a MENU text exists for this entry, with no NAME, TITLE or CLASS.
   */
  public static final String SKOLARINALOADXML_MENU = "Učitavanje podataka o uplatama školarina iz XML-a";

  public static final String STUDAKGOD_NAME = "studakgod";
  public static final String STUDAKGOD_TITLE = "Student u akademskoj godini";
  public static final String STUDAKGOD_MENU = "Student u akademskoj godini";
  public static final String STUDAKGOD_CLASS = "isvu.app.standalone.gui.frame.stud.StudAkGodFrame";

  public static final String EVIDSKOLARINA_NAME = "evidSkolarina";
  public static final String EVIDSKOLARINA_TITLE = "Evidencija školarine";
  public static final String EVIDSKOLARINA_MENU = "Evidencija školarine";
  public static final String EVIDSKOLARINA_CLASS = "isvu.app.standalone.gui.frame.stud.EvidSkolarinaMDFrame";

  public static final String RJESENJEFIN_NAME = "rjesenjeFin";
  public static final String RJESENJEFIN_TITLE = "Rješenje o promjeni temelja financiranja studija";
  public static final String RJESENJEFIN_MENU = "Rješenje o promjeni temelja financiranja studija";
  public static final String RJESENJEFIN_CLASS = "isvu.app.standalone.gui.frame.stud.RjesFinMDFrame";

  public static final String RJESPARALELSTUDIJ_NAME = "rjesParalelStudij";
  public static final String RJESPARALELSTUDIJ_TITLE = "Rješenje o paralelnom studiju";
  public static final String RJESPARALELSTUDIJ_MENU = "Rješenje o paralelnom studiju";
  public static final String RJESPARALELSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.stud.RjesParalelStudijFrame";

  public static final String RJESPRELAZSM_NAME = "rjesPrelazSm";
  public static final String RJESPRELAZSM_TITLE = "Rješenje o prelasku s jednog elementa na drugi";
  public static final String RJESPRELAZSM_MENU = "Rješenje o prelasku s jednog elementa na drugi";
  public static final String RJESPRELAZSM_CLASS = "isvu.app.standalone.gui.frame.stud.RjesPrelazSmMDFrame";

  public static final String RJESGLAVNISTUDIJ_NAME = "rjesGlavniStudij";
  public static final String RJESGLAVNISTUDIJ_TITLE = "Rješenje o promjeni glavnog studija";
  public static final String RJESGLAVNISTUDIJ_MENU = "Rješenje o promjeni glavnog studija";
  public static final String RJESGLAVNISTUDIJ_CLASS = "isvu.app.standalone.gui.frame.stud.RjesGlavniStudijFrame";

  public static final String RJESPONUPPRED_NAME = "rjesPonUpPred";
  public static final String RJESPONUPPRED_TITLE = "Rješenje o ponovnom upisu predmeta";
  public static final String RJESPONUPPRED_MENU = "Rješenje o ponovnom upisu predmeta";
  public static final String RJESPONUPPRED_CLASS = "isvu.app.standalone.gui.frame.basic.RjesPonUpPredFrame";

  public static final String RJESBROJISPIT_NAME = "rjesBrojIspit";
  public static final String RJESBROJISPIT_TITLE = "Rješenje o broju izlazaka na ispit";
  public static final String RJESBROJISPIT_MENU = "Rješenje o broju izlazaka na ispit";
  public static final String RJESBROJISPIT_CLASS = "isvu.app.standalone.gui.frame.stud.RjesBrojIspitFrame";

  public static final String RJESCENTARVU_NAME = "rjesCentarVU";
  public static final String RJESCENTARVU_TITLE = "Rješenje o promjeni centra visokog učilišta";
  public static final String RJESCENTARVU_MENU = "Rješenje o promjeni centra visokog učilišta";
  public static final String RJESCENTARVU_CLASS = "isvu.app.standalone.gui.frame.stud.RjesCentarVUFrame";

  /**
   * This entry defines only NAME and TITLE, with no MENU or CLASS.
   */
  public static final String RJESPOCELUSTNAST_NAME = "rjesPocElUstNast";
  public static final String RJESPOCELUSTNAST_TITLE = "Rješenje o početnom semestru na studentovom studiju";

}
