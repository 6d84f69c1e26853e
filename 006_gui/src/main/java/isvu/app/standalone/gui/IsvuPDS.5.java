package isvu.app.standalone.gui;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;

import org.apache.log4j.Logger;

/**
 * Each screen is described by up to four constants sharing a prefix: NAME, TITLE, MENU and CLASS.
 * The CLASS value is a fully qualified class name held as a plain string, so the compiler does not
 * check it. Renaming or moving a frame class leaves the string stale without any build error.
 */
public class IsvuPDS
extends ApplicationFrame
{

	/**
	 * This entry has only MENU and CLASS constants, with no NAME or TITLE. Code that expects all
	 * four constants for every prefix will not find them here.
	 */
	public static final String VRPDSZAVSTUDIJ_MENU = "Vrsta završetka studija";
	/**
	 * The package path must match the frame class exactly, including case. This one sits under a
	 * katalog subpackage of zavrsetakstudijpds.
	 */
	public static final String VRPDSZAVSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.katalog.VrPdsZavrsetakStudijFrame";
	public static final String VRRADNOTIJELOVU_NAME = "vrRadnoTijeloVU";
	public static final String VRRADNOTIJELOVU_TITLE = "Vrsta radnog tijela na visokom učilištu";
	/**
	 * TITLE and MENU hold the same text but are separate constants. Editing one does not change
	 * the other, so a window title and its menu label can drift apart.
	 */
	public static final String VRRADNOTIJELOVU_MENU = "Vrsta radnog tijela na visokom učilištu";
	public static final String VRRADNOTIJELOVU_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.VrRadnoTijeloVUFrame";
	public static final String RADNOTIJELO_NAME = "radnoTijeloPds";
	public static final String RADNOTIJELO_TITLE = "Radno tijelo za poslijediplomske studije";
	public static final String RADNOTIJELO_MENU = "Radno tijelo za poslijediplomske studije";
	public static final String RADNOTIJELO_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.RadnoTijeloPdsMDFrame";
	public static final String STUDOBVEZAPOV_NAME = "studObvezaPov";
	public static final String STUDOBVEZAPOV_TITLE = "Obveza studenta pred povjerenstvom";
	public static final String STUDOBVEZAPOV_MENU = "Obveza studenta pred povjerenstvom";
	public static final String STUDOBVEZAPOV_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.StudObvezaPovMDFrame";
	public static final String OSOBAPDSSTUD_NAME = "osobaPdsStud";
	public static final String OSOBAPDSSTUD_TITLE = "Studentovi mentori/savjetnici";
	public static final String OSOBAPDSSTUD_MENU = "Studentovi mentori/savjetnici";
	public static final String OSOBAPDSSTUD_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.OsobaPdsStudMDFrame";
	public static final String PDSTEMA_NAME = "pdsTema";
	public static final String PDSTEMA_TITLE = "Tema završnog rada";
	public static final String PDSTEMA_MENU = "Tema završnog rada";
	public static final String PDSTEMA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsTemaMDFrame";
	public static final String PDSZAVRSETAKSTUDIJ_NAME = "pdsZavrsetakStudij";
	public static final String PDSZAVRSETAKSTUDIJ_TITLE = "Studentov završni rad";
	public static final String PDSZAVRSETAKSTUDIJ_MENU = "Studentov završni rad";
	public static final String PDSZAVRSETAKSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsZavrsetakStudijaMDFrame";
	public static final String ZAVRSETAKSTUDIJSTUD_NAME = "zavrsetakStudijStud";
	public static final String ZAVRSETAKSTUDIJSTUD_TITLE = "Završetak studija studenta";
	public static final String ZAVRSETAKSTUDIJSTUD_MENU = "Završetak studija studenta";
	public static final String ZAVRSETAKSTUDIJSTUD_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.ZavrsetakStudijStudMDFrame";
	public static final String ZAVRSETAKSTUDIJSTUDSTORNO_NAME = "zavrsetakStudijStudStorno";
	public static final String ZAVRSETAKSTUDIJSTUDSTORNO_TITLE = "Storno završetka studija studenta";
	public static final String ZAVRSETAKSTUDIJSTUDSTORNO_MENU = "Storno završetka studija studenta";
	/**
	 * This frame lives in the basic package, while the other PDS completion frames above sit under
	 * zavrsetakstudijpds. Keep that in mind when moving classes between packages.
	 */
	public static final String ZAVRSETAKSTUDIJSTUDSTORNO_CLASS = "isvu.app.standalone.gui.frame.basic.ZavrsetakStudijStudStornoFrame";
	
	/**
	 * The geographic catalogue entries follow. They mix katalog and basic packages, so check each
	 * CLASS path on its own rather than assuming a shared package.
	 */
	public static final String DRZAVA_NAME = "drzava";
	public static final String DRZAVA_TITLE = "Država";
	public static final String DRZAVA_MENU = "Država";
	public static final String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.katalog.DrzavaMLFrame";
	
	public static final String MJESTO_NAME = "mjesto";
	public static final String MJESTO_TITLE = "Mjesto";
	public static final String MJESTO_MENU = "Mjesto";
	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.katalog.MjestoMLFrame";
	
	public static final String MJESTO_PADEZ_NAME = "mjestoPadez";
	public static final String MJESTO_PADEZ_TITLE = "Naziv mjesta - u padežu";
	public static final String MJESTO_PADEZ_MENU = "Naziv mjesta - u padežu";
	/**
	 * Text with Croatian diacritics, as here and in many TITLE and MENU values, relies on the
	 * source file being compiled with the matching encoding. Otherwise these labels come out
	 * garbled.
	 */
	public static final String MJESTO_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoPadezMDFrame";
	
	public static final String MJESTO_NEDOMIC_NAME = "mjestoNedomic";
	public static final String MJESTO_NEDOMIC_TITLE = "Mjesto - nedomicilno";
	public static final String MJESTO_NEDOMIC_MENU = "Mjesto - nedomicilno";
	public static final String MJESTO_NEDOMIC_CLASS = "isvu.app.standalone.gui.frame.katalog.MjestoNedomicMDFrame";
	
	public static final String NASELJEDGU_NAME = "naseljeDGU";
	public static final String NASELJEDGU_TITLE = "Naselje - DGU";
	public static final String NASELJEDGU_MENU = "Naselje - DGU";
	public static final String NASELJEDGU_CLASS = "isvu.app.standalone.gui.frame.basic.NaseljeDGUFrame";
	
	public static final String ZUPANIJAML_NAME = "zupanijaML";
	public static final String ZUPANIJAML_TITLE = "Županija";
	public static final String ZUPANIJAML_MENU = "Županija";
	public static final String ZUPANIJAML_CLASS = "isvu.app.standalone.gui.frame.katalog.ZupanijaMLFrame";
	
	public static final String ZUPANIJADGU_NAME = "zupanijaDGU";
	public static final String ZUPANIJADGU_TITLE = "Županija - DGU";
	public static final String ZUPANIJADGU_MENU = "Županija - DGU";
	public static final String ZUPANIJADGU_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaDGUFrame";
	
	public static final String OPCINA_NAME = "opcina";
	public static final String OPCINA_TITLE = "Općina";
	public static final String OPCINA_MENU = "Općina";
	public static final String OPCINA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaFrame";
	
	public static final String GRADOPCINADGU_NAME = "gradOpcinaDGU";
	public static final String GRADOPCINADGU_TITLE = "Grad/općina - DGU";
	public static final String GRADOPCINADGU_MENU = "Grad/općina - DGU";
	public static final String GRADOPCINADGU_CLASS = "isvu.app.standalone.gui.frame.basic.GradOpcinaDGUFrame";

	public static final String NARODML_NAME = "narodML";
	public static final String NARODML_TITLE = "Nacionalnost";
	public static final String NARODML_MENU = "Nacionalnost";
	public static final String NARODML_CLASS = "isvu.app.standalone.gui.frame.katalog.NarodMLFrame";

	public static final String SKOLA_NAME = "skola";
	public static final String SKOLA_TITLE = "Škola";
	public static final String SKOLA_MENU = "Škola";
	public static final String SKOLA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaFrame";
	
	public static final String STRSPREMA_NAME = "strsprema";
	public static final String STRSPREMA_TITLE = "Stručna sprema";
	public static final String STRSPREMA_MENU = "Stručna sprema";
	public static final String STRSPREMA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
	
	public static final String STRUCNINAZIV_NAME = "strnaziv";
	public static final String STRUCNINAZIV_TITLE = "Stručni naziv";
	public static final String STRUCNINAZIV_MENU = "Stručni naziv";
	public static final String STRUCNINAZIV_CLASS = "isvu.app.standalone.gui.frame.katalog.StrucniNazivMLFrame";

	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	
	public static final String PADEZ_NAME = "padez";
	public static final String PADEZ_TITLE = "Padež";
	public static final String PADEZ_MENU = "Padež";
	public static final String PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.PadezFrame";

	public static final String PADEZJEZIK_NAME = "padezJezik";
	public static final String PADEZJEZIK_TITLE = "Padeži za jezik";
	public static final String PADEZJEZIK_MENU = "Padeži za jezik";
	public static final String PADEZJEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.PadezJezikFrame";

	public static final String VRZABRANAVS_NAME = "vrZabranaVS";
	public static final String VRZABRANAVS_TITLE = "Vrsta zabrane";
	public static final String VRZABRANAVS_MENU = "Vrsta zabrane";
	public static final String VRZABRANAVS_CLASS = "isvu.app.standalone.gui.frame.basic.VrZabranaVSFrame";

	public static final String VRZABRANAVSVU_NAME = "vrZabranaVSVU";
	public static final String VRZABRANAVSVU_TITLE = "Vrsta zabrane na visokom učilištu";
	public static final String VRZABRANAVSVU_MENU = "Vrsta zabrane na visokom učilištu";
	public static final String VRZABRANAVSVU_CLASS = "isvu.app.standalone.gui.frame.basic.VrZabranaVSVUFrame";

	public static final String VRNAGRADAVU_NAME = "vrNagradaVU";
	public static final String VRNAGRADAVU_TITLE = "Vrsta nagrade studenta na visokom učilištu";
	public static final String VRNAGRADAVU_MENU = "Vrsta nagrade studenta na visokom učilištu";
	public static final String VRNAGRADAVU_CLASS = "isvu.app.standalone.gui.frame.stud.VrNagradaVUMLFrame";

	public static final String VRDODPODPRELAZVU_NAME = "vrDodPodPrelazVU";
	public static final String VRDODPODPRELAZVU_TITLE = "Vrsta dodatnih podataka vezanih uz prelaz na VU";
	public static final String VRDODPODPRELAZVU_MENU = "Vrsta dodatnih podataka vezanih uz prelaz na VU";
	public static final String VRDODPODPRELAZVU_CLASS = "isvu.app.standalone.gui.frame.stud.VrDodPodPrelazVUMLFrame";
	
	/**
	 * The NAME value here starts with a capital letter, unlike the other NAME values. Any lookup
	 * that compares names case-sensitively must use it exactly as written.
	 */
	public static final String ZABRANAVS_NAME = "ZabranaVS";
	public static final String ZABRANAVS_TITLE = "Zabrana upisa godine";
	public static final String ZABRANAVS_MENU = "Zabrana upisa godine";
	public static final String ZABRANAVS_CLASS = "isvu.app.standalone.gui.frame.basic.ZabranaVSFrame";

	public static final String KALENDARANKETA_NAME = "kalendarAnketa";
	public static final String KALENDARANKETA_TITLE = "Izvođenje ankete";
	public static final String KALENDARANKETA_MENU = "Izvođenje ankete";
	public static final String KALENDARANKETA_CLASS = "isvu.app.standalone.gui.frame.anketa.KalendarAnketaMDFrame";
	
	/**
	 * The NAME value does not follow the constant's prefix the way the other entries do. Code that
	 * refers to this screen by name must use the string as written, not one derived from
	 * IZVEDBAANKETA.
	 */
	public static final String IZVEDBAANKETA_NAME = "vvlasnikAnketa";
	public static final String IZVEDBAANKETA_TITLE = "Anketa za sveučilište";
	public static final String IZVEDBAANKETA_MENU = "Anketa za sveučilište";
	public static final String IZVEDBAANKETA_CLASS = "isvu.app.standalone.gui.frame.anketa.VlasnikAnketaMDFrame";

	public static final String ANKETANASTAVNIK_NAME = "anketaNastavnik";
	public static final String ANKETANASTAVNIK_TITLE = "Anketa za nastavnika";
	public static final String ANKETANASTAVNIK_MENU = "Anketa za nastavnika";
	public static final String ANKETANASTAVNIK_CLASS = "isvu.app.standalone.gui.frame.anketa.AnketaNastavnikFrame";

	public static final String ANKETAVU_NAME = "anketaVU";
	public static final String ANKETAVU_TITLE = "Anketa za VU";
	public static final String ANKETAVU_MENU = "Anketa za VU";
	public static final String ANKETAVU_CLASS = "isvu.app.standalone.gui.frame.anketa.AnketaVUFrame";
	
	public static final String ANKETAXSL_NAME = "anketaXsl";
	public static final String ANKETAXSL_TITLE = "Anketa XSL";
	public static final String ANKETAXSL_MENU = "Anketa XSL";
	public static final String ANKETAXSL_CLASS = "isvu.app.standalone.gui.frame.anketa.AnketaXslFrame";
	
	public static final String DEFAULTANKETAXSL_NAME = "defaultAnketaXsl";
	public static final String DEFAULTANKETAXSL_TITLE = "Pretpostavljeni XSL za izvjestaj za nastavnika";
	public static final String DEFAULTANKETAXSL_MENU = "Pretpostavljeni XSL za izvjestaj za nastavnika";
	public static final String DEFAULTANKETAXSL_CLASS = "isvu.app.standalone.gui.frame.anketa.DefaultAnketaXslFrame";
	
	public static final String ZAHTJEVOBRADAANKETE_NAME = "zahtjevOA";
	public static final String ZAHTJEVOBRADAANKETE_TITLE = "Zahtjevi za obradu ankete";
	public static final String ZAHTJEVOBRADAANKETE_MENU = "Zahtjevi za obradu ankete";
	/**
	 * Although this is a survey-related screen, its class is in the basic package, not in anketa
	 * like its neighbours.
	 */
	public static final String ZAHTJEVOBRADAANKETE_CLASS = "isvu.app.standalone.gui.frame.basic.ZahtjevObradaAnketeMDFrame";
	
	public static final String OBRAZACANKETA_NAME = "obrazacAnketa";
	public static final String OBRAZACANKETA_TITLE = "Anketni obrazac";
	public static final String OBRAZACANKETA_MENU = "Anketni obrazac";
	public static final String OBRAZACANKETA_CLASS = "isvu.app.standalone.gui.frame.anketa.AnketniObrazacMDFrame";
	
	public static final String TIPELEMENTIZVJESTAJAANKETE_NAME = "tipElementIzvjestajaAnkete";
	public static final String TIPELEMENTIZVJESTAJAANKETE_TITLE = "Tip elementa izvještaja ankete";
	public static final String TIPELEMENTIZVJESTAJAANKETE_MENU = "Tip elementa izvještaja ankete";
	public static final String TIPELEMENTIZVJESTAJAANKETE_CLASS = "isvu.app.standalone.gui.frame.anketa.TipElementIzvjestajaAnketeFrame";

	public static final String STRUKTURAIZVJESTAJAANKETEMD_NAME = "strukturaIzvjestajaAnketeMD";
	public static final String STRUKTURAIZVJESTAJAANKETEMD_TITLE = "Struktura izvještaja za nastavnike";
	public static final String STRUKTURAIZVJESTAJAANKETEMD_MENU = "Struktura izvještaja za nastavnike";
	public static final String STRUKTURAIZVJESTAJAANKETEMD_CLASS = "isvu.app.standalone.gui.frame.anketa.StrukturaIzvjestajaAnketeMDFrame";
	
	public static final String RAZINAHKO_NAME = "razinaHKO";
	public static final String RAZINAHKO_TITLE = "Razina HKO";
	public static final String RAZINAHKO_MENU = "Razina HKO";
	public static final String RAZINAHKO_CLASS = "isvu.app.standalone.gui.frame.katalog.RazinaHKOMLFrame";

	public static final String ISHODUCENJA_NAME = "ishodUcenja";
	public static final String ISHODUCENJA_TITLE = "Ishodi učenja studijskih programa";
	public static final String ISHODUCENJA_MENU = "Ishodi učenja studijskih programa";
	public static final String ISHODUCENJA_CLASS = "isvu.app.standalone.gui.frame.katalog.IshodUcenjaMLFrame";

	public static final String STUDPROGUPISNIK_NAME = "studProgUpisnik";
	public static final String STUDPROGUPISNIK_TITLE = "Katalog studijskih programa iz upisnika";
	public static final String STUDPROGUPISNIK_MENU = "Katalog studijskih programa iz upisnika";
	public static final String STUDPROGUPISNIK_CLASS = "isvu.app.standalone.gui.frame.basic.StudProgUpisnikFrame";

	public static final String STUDPROGUPISNIKISHODUCENJAAKGOD_NAME = "studProgUpisnikIshodUcenjaAkGod";
	public static final String STUDPROGUPISNIKISHODUCENJAAKGOD_TITLE = "Ishodi učenja studijskog programa za akademsku godinu";
	public static final String STUDPROGUPISNIKISHODUCENJAAKGOD_MENU = "Ishodi učenja studijskog programa za akademsku godinu";
	/**
	 * This is the only CLASS value here that points into the nasprog package.
	 */
	public static final String STUDPROGUPISNIKISHODUCENJAAKGOD_CLASS = "isvu.app.standalone.gui.frame.nasprog.StudProgUpisnikIshodUcenjaAkGodMDFrame";

	public static final String ZAHTJEVSLANJEUISEVOX_NAME = "zahtjevSlanjeUISeVOX";
	public static final String ZAHTJEVSLANJEUISEVOX_TITLE = "Zahtjev za slanje podataka o studentovom studiju u ISeVO";
	public static final String ZAHTJEVSLANJEUISEVOX_MENU = "Zahtjev za slanje podataka o studentovom studiju u ISeVO";
	/**
	 * The NAME, TITLE and CLASS values each spell the external system differently, as "ISeVOX" or
	 * "ISeVO". Keep each string as written when matching against it.
	 */
	public static final String ZAHTJEVSLANJEUISEVOX_CLASS = "isvu.app.standalone.gui.frame.basic.ZahtjevSlanjeUISeVOXFrame";

	/**
	 * Log4j looks this logger up by its string name, so any logging configuration that routes or
	 * filters it must use "UNHANDEXC_LOGGER" verbatim. Because the field is static, it is shared
	 * by every instance of the frame.
	 */
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

}
