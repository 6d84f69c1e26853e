package isvu.app.standalone.gui;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;

/**
 * Application frame whose static constants describe screens in groups that share a prefix. Each
 * group has a NAME key, a window TITLE, a MENU label and a CLASS that holds the fully qualified
 * frame class name as a plain string. Keep NAME values distinct within this class, because two
 * groups with the same key could not be told apart.
 */
public class IsvuPDS extends ApplicationFrame {

// PDS vanjski entiteti
    public static final String VRPOSPRAVOPREH_MENU = "Vrsta posebnog prava na prehranu";
    /**
     * The CLASS strings are not checked by the compiler. If a frame class is renamed or moved to
     * another package, the matching string here must be changed by hand, or the stale name will
     * only show up when something tries to load that class.
     */
    public static final String VRPOSPRAVOPREH_CLASS = "isvu.app.standalone.gui.frame.basic.VrPosPravoPrehFrame";
    /**
     * NAME values are lower camel case and mostly follow the constant's prefix. They are kept as
     * written because a changed key no longer matches any code that looks it up by its old value.
     */
    public static final String VRDOKUM_NAME = "vrdokum";
    public static final String VRDOKUM_TITLE = "Vrsta dokumenta";
    public static final String VRDOKUM_MENU = "Vrsta dokumenta";
    public static final String VRDOKUM_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumFrame";
    public static final String STATSTANML_NAME = "statStanML";
    public static final String STATSTANML_TITLE = "Status stanovanja";
    public static final String STATSTANML_MENU = "Status stanovanja";
    public static final String STATSTANML_CLASS = "isvu.app.standalone.gui.frame.katalog.StatStanMLFrame";
    public static final String UZDRZAVATELJML_NAME = "uzdrzavateljML";
    public static final String UZDRZAVATELJML_TITLE = "Uzdržavatelj";
    public static final String UZDRZAVATELJML_MENU = "Uzdržavatelj";
    public static final String UZDRZAVATELJML_CLASS = "isvu.app.standalone.gui.frame.katalog.UzdrzavateljMLFrame";
    public static final String ZDRAVOSIGML_NAME = "zdravOsigML";
    public static final String ZDRAVOSIGML_TITLE = "Zdravstveno osiguranje";
    public static final String ZDRAVOSIGML_MENU = "Zdravstveno osiguranje";
    public static final String ZDRAVOSIGML_CLASS = "isvu.app.standalone.gui.frame.katalog.ZdravOsigMLFrame";
    public static final String MEDRZAVUGOVOR_NAME = "meDrzavUgovor";
    public static final String MEDRZAVUGOVOR_TITLE = "Međudržavni ugovor";
    public static final String MEDRZAVUGOVOR_MENU = "Međudržavni ugovor";
    public static final String MEDRZAVUGOVOR_CLASS = "isvu.app.standalone.gui.frame.basic.MeDrzavUgovorFrame";
    public static final String RAZLOGPREKID_NAME = "razlogPrekid";
    public static final String RAZLOGPREKID_TITLE = "Razlog prekida studija";
    public static final String RAZLOGPREKID_MENU = "Razlog prekida studija";
    public static final String RAZLOGPREKID_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogPrekidFrame";
    public static final String POSTIGNUTOOBRAZOVANJEML_NAME = "postignutoObrazovanjeML";
    public static final String POSTIGNUTOOBRAZOVANJEML_TITLE = "Postignuto obrazovanje";
    public static final String POSTIGNUTOOBRAZOVANJEML_MENU = "Postignuto obrazovanje";
    public static final String POSTIGNUTOOBRAZOVANJEML_CLASS = "isvu.app.standalone.gui.frame.katalog.PostignutoObrazovanjeMLFrame";
// PDS
    public static final String UPISGODINEP_NAME = "upisGodineP";
    /**
     * TITLE and MENU may differ. Here the menu shows the short label and the window title carries
     * the longer wording.
     */
    public static final String UPISGODINEP_TITLE = "Upis godine iz sustava prehrane";
    public static final String UPISGODINEP_MENU = "Upis godine";
    public static final String UPISGODINEP_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodinePFrame";
// PDS
    public static final String SMJERK_NAME = "smjerK";
    public static final String SMJERK_TITLE = "Konverzija smjera iz sustava prehrane";
    public static final String SMJERK_MENU = "Konverzija smjera";
    public static final String SMJERK_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerKFrame";
// PDS
    public static final String SMJERP_NAME = "smjerP";
    public static final String SMJERP_TITLE = "Smjer iz sustava prehrane";
    public static final String SMJERP_MENU = "Smjer iz sustava prehrane";
    public static final String SMJERP_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerPFrame";
// PDS
    public static final String SKOLSKAGODINAP_NAME = "skolskaGodinaP";
    public static final String SKOLSKAGODINAP_TITLE = "Školska godina iz sustava prehrane";
    public static final String SKOLSKAGODINAP_MENU = "Školska godina iz sustava prehrane";
    public static final String SKOLSKAGODINAP_CLASS = "isvu.app.standalone.gui.frame.basic.SkolskaGodinaPFrame";
// PDS
    public static final String INDUPISAGODINEP_NAME = "indUpisaGodineP";
    public static final String INDUPISAGODINEP_TITLE = "Indikator upisa godine iz sustava prehrane";
    public static final String INDUPISAGODINEP_MENU = "Indikator upisa godine iz sustava prehrane";
    public static final String INDUPISAGODINEP_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisaGodinePFrame";
// PDS
    public static final String STATUSSTUDIJAP_NAME = "statusStudijaP";
    public static final String STATUSSTUDIJAP_TITLE = "Status studija iz sustava prehrane";
    public static final String STATUSSTUDIJAP_MENU = "Status studija iz sustava prehrane";
    public static final String STATUSSTUDIJAP_CLASS = "isvu.app.standalone.gui.frame.basic.StatusStudijaPFrame";
// PDS
    public static final String TIPPRIJELAZAP_NAME = "tipPrijelazaP";
    public static final String TIPPRIJELAZAP_TITLE = "Tip prelaska iz sustava prehrane";
    public static final String TIPPRIJELAZAP_MENU = "Tip prelaska iz sustava prehrane";
    public static final String TIPPRIJELAZAP_CLASS = "isvu.app.standalone.gui.frame.basic.TipPrijelazaPFrame";
// PDS
    public static final String STATUSKARTICESTUD_NAME = "kartica";
    public static final String STATUSKARTICESTUD_TITLE = "Status kartice iz sustava prehrane";
    public static final String STATUSKARTICESTUD_MENU = "Status kartice iz sustava prehrane";
    public static final String STATUSKARTICESTUD_CLASS = "isvu.app.standalone.gui.frame.stud.StatusKarticeStudFrame";
// PDS
    public static final String PARAMVU_NAME = "paramVU";
    public static final String PARAMVU_TITLE = "Parametri ustanove";
    public static final String PARAMVU_MENU = "Parametri ustanove";
    /**
     * Class names ending in MDFrame and those ending in Frame both appear in CLASS values. Copy
     * the exact class name rather than building it from the NAME value.
     */
    public static final String PARAMVU_CLASS = "isvu.app.standalone.gui.frame.nasprog.ParamVUMDFrame";
// PDS+
    public static final String ORGJED_PADEZ_NAME = "orgjedPadez";
    public static final String ORGJED_PADEZ_TITLE = "Ustrojstvena jedinica";
    public static final String ORGJED_PADEZ_MENU = "Ustrojstvena jedinica";
    public static final String ORGJED_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedPadezMDFrame";
// PDS
    public static final String MJESTORADA_NAME = "mjestoRada";
    public static final String MJESTORADA_TITLE = "Mjesto rada (u sustavu Studentske prehrane)";
    public static final String MJESTORADA_MENU = "Mjesto rada";
    public static final String MJESTORADA_CLASS = "isvu.app.standalone.gui.frame.katalog.MjestoRadaFrame";
// PDS
    public static final String USTANOVA_NAME = "ustanova";
    public static final String USTANOVA_TITLE = "Ustanova";
    public static final String USTANOVA_MENU = "Ustanova";
    public static final String USTANOVA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaFrame";
// PDS
    public static final String VRORGJED_NAME = "vrorgjed";
    public static final String VRORGJED_TITLE = "Vrsta ustrojstvene jedinice";
    public static final String VRORGJED_MENU = "Vrsta ustrojstvene jedinice";
    public static final String VRORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedFrame";
// PDS
    public static final String VRZAKLJUCAVANJE_NAME = "vrZakljucavanje";
    public static final String VRZAKLJUCAVANJE_TITLE = "Vrsta zaključavanja";
    public static final String VRZAKLJUCAVANJE_MENU = "Vrsta zaključavanja";
    public static final String VRZAKLJUCAVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.VrZakljucavanjeFrame";
// PDS
    public static final String OSOBA_NAME = "osobaPub";
    public static final String OSOBA_TITLE = "Osoba";
    public static final String OSOBA_MENU = "Osoba";
    public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.katalog.OsobaMDFrame";
// PDS
    public static final String AAIALGORITAM_NAME = "AAIAlgoritam";
    public static final String AAIALGORITAM_TITLE = "Algoritam za AAI";
    public static final String AAIALGORITAM_MENU = "Algoritam za AAI";
    public static final String AAIALGORITAM_CLASS = "isvu.app.standalone.gui.frame.basic.AAIAlgoritamFrame";
// PDS+
    public static final String DJELATDOZVMENTOR_NAME = "djelatDozvMentor";
    public static final String DJELATDOZVMENTOR_TITLE = "Dozvole djelatnicima za rad s podacima mentora";
    public static final String DJELATDOZVMENTOR_MENU = "Dozvole djelatnicima za rad s podacima mentora";
    public static final String DJELATDOZVMENTOR_CLASS = "isvu.app.standalone.gui.frame.nasplan.DjelatDozvMentorMDFrame";
// PDS
    public static final String DJELATDOZVPRED_NAME = "djelatDozvPred";
    public static final String DJELATDOZVPRED_TITLE = "Dozvole djelatnicima za predmet";
    public static final String DJELATDOZVPRED_MENU = "Dozvole djelatnicima za predmet";
    public static final String DJELATDOZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasplan.DjelatDozvPredMDFrame";
// PDS
    public static final String DOZVDJELATPRED_NAME = "dozvDjelatPred";
    public static final String DOZVDJELATPRED_TITLE = "Dozvole djelatniku nad predmetima";
    public static final String DOZVDJELATPRED_MENU = "Dozvole djelatniku nad predmetima";
    public static final String DOZVDJELATPRED_CLASS = "isvu.app.standalone.gui.frame.nasplan.DozvDjelatPredMDFrame";
// PDS
    public static final String TIPDVORANA_NAME = "tipDvorana";
    public static final String TIPDVORANA_TITLE = "Tip dvorane";
    public static final String TIPDVORANA_MENU = "Tip dvorane";
    public static final String TIPDVORANA_CLASS = "isvu.app.standalone.gui.frame.basic.TipDvoranaFrame";
// PDS
    public static final String MJESEC_NAME = "mjesec";
    public static final String MJESEC_TITLE = "Mjesec";
    public static final String MJESEC_MENU = "Mjesec";
    public static final String MJESEC_CLASS = "isvu.app.standalone.gui.frame.katalog.MjesecMLFrame";
// PDS
    public static final String MJESEC_PADEZ_NAME = "mjesecPadez";
    public static final String MJESEC_PADEZ_TITLE = "Naziv mjeseca - u padežu";
    public static final String MJESEC_PADEZ_MENU = "Naziv mjeseca - u padežu";
    public static final String MJESEC_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.MjesecPadezMDFrame";
// PDS
    public static final String DVORANA_NAME = "dvorana";
    public static final String DVORANA_TITLE = "Dvorana";
    public static final String DVORANA_MENU = "Dvorana";
    public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.nasplan.DvoranaMDFrame";
// PDS
    public static final String PRAVILOISPITPOV_NAME = "praviloIspitPov";
    public static final String PRAVILOISPITPOV_TITLE = "Pravila za ispit pred ispitnim povjerenstvom";
    public static final String PRAVILOISPITPOV_MENU = "Pravila za ispit pred ispitnim povjerenstvom";
    public static final String PRAVILOISPITPOV_CLASS = "isvu.app.standalone.gui.frame.ispit.PraviloIspitPovMDFrame";
// PDS
    public static final String DOZVVRDAN_NAME = "dozvVrDan";
    public static final String DOZVVRDAN_TITLE = "Vrsta dana";
    public static final String DOZVVRDAN_MENU = "Vrsta dana";
    public static final String DOZVVRDAN_CLASS = "isvu.app.standalone.gui.frame.nasplan.DozvVrDanMDFrame";
// PDS
    public static final String DANGENERALNO_NAME = "danGeneralno";
    public static final String DANGENERALNO_TITLE = "Akademski kalendar";
    public static final String DANGENERALNO_MENU = "Akademski kalendar";
    public static final String DANGENERALNO_CLASS = "isvu.app.standalone.gui.frame.nasplan.DanGeneralnoMDFrame";
// PDS++
    public static final String TJEDANNASTAVA_NAME = "tjedanNastava";
    public static final String TJEDANNASTAVA_TITLE = "Tjedni nastave";
    public static final String TJEDANNASTAVA_MENU = "Tjedni nastave";
    public static final String TJEDANNASTAVA_CLASS = "isvu.app.standalone.gui.frame.nasplan.TjedanNastavaMDFrame";
// PDS
    public static final String GRUPAZANASTPRED_NAME = "grupaZaNastPred";
    public static final String GRUPAZANASTPRED_TITLE = "Nastavne grupe za predmet u semestru";
    public static final String GRUPAZANASTPRED_MENU = "Nastavne grupe za predmet u semestru";
    public static final String GRUPAZANASTPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.GrupaZaNastPredMDFrame";
// PDS
    public static final String STUDGRUPAZANAST_NAME = "studGrupaZaNast";
    public static final String STUDGRUPAZANAST_TITLE = "Popis studenata po grupama";
    public static final String STUDGRUPAZANAST_MENU = "Popis studenata po grupama";
    public static final String STUDGRUPAZANAST_CLASS = "isvu.app.standalone.gui.frame.stud.StudGrupaZaNastMDFrame";
// PDS
    public static final String RASPOREDSTUDGRUPA_NAME = "rasporedStudGrupa";
    public static final String RASPOREDSTUDGRUPA_TITLE = "Raspoređivanje studenata po grupama";
    public static final String RASPOREDSTUDGRUPA_MENU = "Rasporedivanje studenata po grupama";
    public static final String RASPOREDSTUDGRUPA_CLASS = "isvu.app.standalone.gui.frame.stud.RasporedStudGrupaMDFrame";
// PDS
    public static final String STUDRASPOREDGRUPA_NAME = "studRasporedGrupa";
    public static final String STUDRASPOREDGRUPA_TITLE = "Raspoređivanje po grupama za studenta";
    public static final String STUDRASPOREDGRUPA_MENU = "Raspoređivanje po grupama za studenta";
    public static final String STUDRASPOREDGRUPA_CLASS = "isvu.app.standalone.gui.frame.stud.StudRasporedGrupaMDFrame";
// PDS++
    public static final String ODRZANANASTAVA_NAME = "odrzanaNastava";
    public static final String ODRZANANASTAVA_TITLE = "Održana nastava";
    public static final String ODRZANANASTAVA_MENU = "Održana nastava";
    public static final String ODRZANANASTAVA_CLASS = "isvu.app.standalone.gui.frame.nasplan.OdrzanaNastavaMDFrame";
// PDS+
    public static final String KATEGORIJANASTAVA_NAME = "kategorijaNastava";
    public static final String KATEGORIJANASTAVA_TITLE = "Kategorija održane nastave";
    public static final String KATEGORIJANASTAVA_MENU = "Kategorija održane nastave";
    public static final String KATEGORIJANASTAVA_CLASS = "isvu.app.standalone.gui.frame.nasplan.KategorijaNastavaFrame";
// PDS+
    public static final String REALIZIRANANASTAVAIZVODJAC_NAME = "realiziranaNastavaIzvodjac";
    public static final String REALIZIRANANASTAVAIZVODJAC_TITLE = "Izvještaj o realiziranoj nastavi za izvođača";
    public static final String REALIZIRANANASTAVAIZVODJAC_MENU = "Realizirana nastava za izvođača";
    public static final String REALIZIRANANASTAVAIZVODJAC_CLASS = "isvu.app.standalone.gui.frame.nasplan.RealiziranaNastavaIzvodjacFrame";
// PDS
    public static final String IZVREALIZIRANANASTAVASMJER_NAME = "izvRealiziranaNastavaSmjer";
    public static final String IZVREALIZIRANANASTAVASMJER_TITLE = "Izvještaj o realiziranoj nastavi na smjeru";
    public static final String IZVREALIZIRANANASTAVASMJER_MENU = "Realizirana nastava na smjeru";
    public static final String IZVREALIZIRANANASTAVASMJER_CLASS = "isvu.app.standalone.gui.frame.nasplan.IzvRealiziranaNastavaSmjerMDFrame";
// PDS
    public static final String IZVREALIZIRANANASTAVAORGJED_NAME = "izvRealiziranaNastavaOrgJed";
    public static final String IZVREALIZIRANANASTAVAORGJED_TITLE = "Izvještaj o realiziranoj nastavi na ustrojstvenoj jedinici";
    public static final String IZVREALIZIRANANASTAVAORGJED_MENU = "Realizirana nastava na ustrojstvenoj jedinici";
    /**
     * This CLASS value points to a class whose name does not follow this group's NAME value. The
     * string must match the real class name, not the key.
     */
    public static final String IZVREALIZIRANANASTAVAORGJED_CLASS = "isvu.app.standalone.gui.frame.nasplan.IzvRealiziranaNastavaNajuzaOrgJedMDFrame";
// PDS
    public static final String IZVORFINVU_NAME = "izvorFinVU";
    public static final String IZVORFINVU_TITLE = "Izvor financiranja studenata na VU";
    public static final String IZVORFINVU_MENU = "Izvor financiranja studenata na VU";
    public static final String IZVORFINVU_CLASS = "isvu.app.standalone.gui.frame.basic.IzvorFinVUFrame";
// PDS
    public static final String VRPDSZAVRAD_NAME = "vrPdsZavrsniRad";
    public static final String VRPDSZAVRAD_TITLE = "Vrsta završnog rada za poslijediplomski studij";
    public static final String VRPDSZAVRAD_MENU = "Vrsta završnog rada";
    /**
     * This frame class is in a deeper package than the others, so moving it means changing this
     * full path.
     */
    public static final String VRPDSZAVRAD_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.katalog.VrPdsZavrsniRadFrame";
// PDS
    public static final String VRPDSZAVSTUDIJ_NAME = "vrPdsZavrsetakStudijForm";
    public static final String VRPDSZAVSTUDIJ_TITLE = "Vrsta završetka poslijediplomskog studija";
}
