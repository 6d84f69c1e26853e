/*
 * Builds the editing window for one stud_ak_god record. init creates a single StudAkGodForm,
 * registers it with the frame, binds it to its list frame, and wires it to a lookup frame for each
 * coded field. Each public constant group gives one lookup's name, title, menu text and frame
 * class name. init pairs each group with an array of this form's key fields and an array of the
 * lookup's key fields. Globals.isPDS is read in the constructor and in init, where it switches the
 * context help, the table's write procedure names and which student lookup is bound.
 * customizeOpening uses the student name constants to recognise that lookup when it opens as a
 * child.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudAkGodForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudAkGodWrapper;

/**
 * Holds no state beyond the form built in init; everything else is static strings handed to
 * bindList and bindLookup. Adding a lookup means adding a constant group, a matching Fk/Pk key
 * array pair and the bindLookup calls that use them.
 */
public class StudAkGodFrame extends ClassicFormFrame {

	//stud_ak_god - lista
	public final static String STUDAKGOD_LISTA_NAME = "studAkGod_lista";
	/**
	 * The only group passed to bindList rather than bindLookup. It has no MENU string and no key
	 * arrays, since bindList is called with just name, title and class.
	 */
	public final static String STUDAKGOD_LISTA_TITLE = "Lista-Matični podaci studenta u akademskoj godini";
	/**
	 * Class names are plain strings rather than class literals, so the compiler does not check
	 * them. If a target frame is renamed or moved, this value has to be updated by hand to the new
	 * fully qualified name.
	 */
	public final static String STUDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudAkGodListaFrame";

	//stud_ak_god - student_vu	
	public final static String STUDVU_NAME = "studVU";
	/**
	 * Used only in the non-PDS branch of init. STUDVU_NAME is also compared in customizeOpening,
	 * so changing that name string changes both which lookup is bound and which child gets the
	 * fetch flag.
	 */
	public final static String STUDVU_TITLE = "Student na visokom učilištu";
	public final static String STUDVU_MENU = "Student na visokom učilištu";
	public final static String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

	//stud_ak_god - student_vu_pds	
	public final static String STUDVUPDS_NAME = "studentVUPDS";
	/**
	 * PDS counterpart of the student lookup. init binds this group instead of the STUDVU group
	 * when Globals.isPDS is true. customizeOpening accepts either name, so in both modes the
	 * opened student lookup gets setFetchLookupIfFull(true).
	 */
	public final static String STUDVUPDS_TITLE = "Student poslijediplomskog studija na visokom učilištu";
	public final static String STUDVUPDS_MENU = "Student poslijediplomskog studija na visokom učilištu";
	public final static String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";	


	//stud_ak_god - student_vu
	public final static String STUDVU_LISTA_NAME = "studVU_lista";
	public final static String STUDVU_LISTA_TITLE = "Lista-Student na visokom učilištu";
	public final static String STUDVU_LISTA_MENU = "Lista-Student na visokom učilištu";
	public final static String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";

	//stud_ak_god - mjesto_preb
	public final static String MJESTOPREB_NAME = "mjestoPreb";
	/**
	 * The MJESTOPREB and MJESTOSTAN groups have identical titles, menu texts and classes. Only the
	 * NAME strings ("mjestoPreb" vs "mjestoStan") and the key arrays passed with them in init
	 * differ, so both fields open MjestoFrame or MjestoListaFrame.
	 */
	public final static String MJESTOPREB_TITLE = "Mjesto";
	public final static String MJESTOPREB_MENU = "Mjesto";
	public final static String MJESTOPREB_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";

	//stud_ak_god - mjesto_preb
	public final static String MJESTOPREB_LISTA_NAME = "mjestoPreb_lista";
	public final static String MJESTOPREB_LISTA_TITLE = "Lista-Mjesto";
	public final static String MJESTOPREB_LISTA_MENU = "Lista-Mjesto";
	public final static String MJESTOPREB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";


	//stud_ak_god - mjesto_stan
	public final static String MJESTOSTAN_NAME = "mjestoStan";
	public final static String MJESTOSTAN_TITLE = "Mjesto";
	public final static String MJESTOSTAN_MENU = "Mjesto";
	public final static String MJESTOSTAN_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";

	//stud_ak_god - mjesto_stan
	public final static String MJESTOSTAN_LISTA_NAME = "mjestoStan_lista";
	public final static String MJESTOSTAN_LISTA_TITLE = "Lista-Mjesto";
	public final static String MJESTOSTAN_LISTA_MENU = "Lista-Mjesto";
	public final static String MJESTOSTAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

	//stud_ak_god - opcina_preb
	public final static String OPCINAPREB_NAME = "opcinaPreb";
	/**
	 * Same pattern as Mjesto: OPCINAPREB and OPCINASTAN share the OpcinaFrame and OpcinaListaFrame
	 * classes and all display strings. They are told apart only by their NAME values and by
	 * bfFkOpcinaPreb vs bfFkOpcinaStan.
	 */
	public final static String OPCINAPREB_TITLE = "Općina";
	public final static String OPCINAPREB_MENU = "Općina";
	public final static String OPCINAPREB_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaFrame";

	//stud_ak_god - opcina_preb
	public final static String OPCINAPREB_LISTA_NAME = "opcinaPreb_lista";
	public final static String OPCINAPREB_LISTA_TITLE = "Lista-Općina";
	public final static String OPCINAPREB_LISTA_MENU = "Lista-Općina";
	public final static String OPCINAPREB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaListaFrame";

	//stud_ak_god - opcina_stan
	public final static String OPCINASTAN_NAME = "opcinaStan";
	public final static String OPCINASTAN_TITLE = "Općina";
	public final static String OPCINASTAN_MENU = "Općina";
	public final static String OPCINASTAN_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaFrame";

	//stud_ak_god - opcina_stan
	public final static String OPCINASTAN_LISTA_NAME = "opcinaStan_lista";
	public final static String OPCINASTAN_LISTA_TITLE = "Lista-Općina";
	public final static String OPCINASTAN_LISTA_MENU = "Lista-Općina";
	public final static String OPCINASTAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaListaFrame";

	//stud_ak_god - stat_stan
	public final static String STATSTAN_NAME = "statStan";
	/**
	 * Single group with no Preb/Stan or parent split. Its Fk and Pk arrays in init both name
	 * sifStatStan.
	 */
	public final static String STATSTAN_TITLE = "Status stanovanja studenta";
	public final static String STATSTAN_MENU = "Status stanovanja studenta";
	public final static String STATSTAN_CLASS = "isvu.app.standalone.gui.frame.basic.StatStanFrame";

	//stud_ak_god - stat_stan
	public final static String STATSTAN_LISTA_NAME = "statStan_lista";
	public final static String STATSTAN_LISTA_TITLE = "Lista-Status stanovanja studenta";
	public final static String STATSTAN_LISTA_MENU = "Lista-Status stanovanja studenta";
	public final static String STATSTAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatStanListaFrame";

	//stud_ak_god - str_sprema_majka
	public final static String STRSPREMAMAJKA_NAME = "strSpremaMajka";
	/**
	 * The mother and father StrSprema groups (STRSPREMAMAJKA, STRSPREMAOTAC) share the class and
	 * every display string. A user sees the same title for both, and only NAME and the Fk field
	 * differ.
	 */
	public final static String STRSPREMAMAJKA_TITLE = "Stručna sprema";
	public final static String STRSPREMAMAJKA_MENU = "Stručna sprema";
	public final static String STRSPREMAMAJKA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";

	//stud_ak_god - str_sprema_majka
	public final static String STRSPREMAMAJKA_LISTA_NAME = "strSpremaMajka_lista";
	public final static String STRSPREMAMAJKA_LISTA_TITLE = "Lista-Stručna sprema";
	public final static String STRSPREMAMAJKA_LISTA_MENU = "Lista-Stručna sprema";
	public final static String STRSPREMAMAJKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";

	//stud_ak_god - postignuto_obrazovanje_majka
	public final static String POSTIGNUTOOBRMAJKA_NAME = "postignutoObrazovanjeMajka";
	/**
	 * Unlike the StrSprema, Zanimanje and PolUZanimanju pairs, the two PostignutoObrazovanje
	 * groups have distinct titles and menu texts for mother and father. They still share the
	 * PostignutoObrazovanjeFrame and PostignutoObrazovanjeListaFrame classes.
	 */
	public final static String POSTIGNUTOOBRMAJKA_TITLE = "Postignuto obrazovanje majke";
	public final static String POSTIGNUTOOBRMAJKA_MENU = "Postignuto obrazovanje majke";
	public final static String POSTIGNUTOOBRMAJKA_CLASS = "isvu.app.standalone.gui.frame.basic.PostignutoObrazovanjeFrame";

	//stud_ak_god - postignuto_obrazovanje_majka
	public final static String POSTIGNUTOOBRMAJKA_LISTA_NAME = "postignutoObrazovanjeMajka_lista";
	public final static String POSTIGNUTOOBRMAJKA_LISTA_TITLE = "Lista-Postignuto obrazovanje majke";
	public final static String POSTIGNUTOOBRMAJKA_LISTA_MENU = "Lista-Postignuto obrazovanje majke";
	public final static String POSTIGNUTOOBRMAJKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PostignutoObrazovanjeListaFrame";

	//stud_ak_god - str_sprema_otac
	public final static String STRSPREMAOTAC_NAME = "strSpremaOtac";
	public final static String STRSPREMAOTAC_TITLE = "Stručna sprema";
	public final static String STRSPREMAOTAC_MENU = "Stručna sprema";
	public final static String STRSPREMAOTAC_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";

	//stud_ak_god - str_sprema_otac
	public final static String STRSPREMAOTAC_LISTA_NAME = "strSpremaOtac_lista";
	public final static String STRSPREMAOTAC_LISTA_TITLE = "Lista-Stručna sprema";
	public final static String STRSPREMAOTAC_LISTA_MENU = "Lista-Stručna sprema";
	public final static String STRSPREMAOTAC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";

	//stud_ak_god - postignuto_obrazovanje_otac
	public final static String POSTIGNUTOOBROTAC_NAME = "postignutoObrazovanjeOtac";
	public final static String POSTIGNUTOOBROTAC_TITLE = "Postignuto obrazovanje oca";
	public final static String POSTIGNUTOOBROTAC_MENU = "Postignuto obrazovanje oca";
	public final static String POSTIGNUTOOBROTAC_CLASS = "isvu.app.standalone.gui.frame.basic.PostignutoObrazovanjeFrame";

	//stud_ak_god - postignuto_obrazovanje_otac
	public final static String POSTIGNUTOOBROTAC_LISTA_NAME = "postignutoObrazovanjeOtac_lista";
	public final static String POSTIGNUTOOBROTAC_LISTA_TITLE = "Lista-Postignuto obrazovanje oca";
	public final static String POSTIGNUTOOBROTAC_LISTA_MENU = "Lista-Postignuto obrazovanje oca";
	public final static String POSTIGNUTOOBROTAC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PostignutoObrazovanjeListaFrame";

	//stud_ak_god - zanimanje_majka
	public final static String ZANIMANJEMAJKA_NAME = "zanimanjeMajka";
	/**
	 * Zanimanje is reused three times (ZANIMANJEMAJKA, ZANIMANJEOTAC, ZANIMANJEUZDRZ), all with
	 * the same class and title. Each has its own NAME and its own Fk field in init.
	 */
	public final static String ZANIMANJEMAJKA_TITLE = "Zanimanje";
	public final static String ZANIMANJEMAJKA_MENU = "Zanimanje";
	public final static String ZANIMANJEMAJKA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeFrame";

	//stud_ak_god - zanimanje_majka
	public final static String ZANIMANJEMAJKA_LISTA_NAME = "zanimanjeMajka_lista";
	public final static String ZANIMANJEMAJKA_LISTA_TITLE = "Lista-Zanimanje";
	public final static String ZANIMANJEMAJKA_LISTA_MENU = "Lista-Zanimanje";
	public final static String ZANIMANJEMAJKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";

	//stud_ak_god - zanimanje_otac
	public final static String ZANIMANJEOTAC_NAME = "zanimanjeOtac";
	public final static String ZANIMANJEOTAC_TITLE = "Zanimanje";
	public final static String ZANIMANJEOTAC_MENU = "Zanimanje";
	public final static String ZANIMANJEOTAC_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeFrame";

	//stud_ak_god - zanimanje_otac
	public final static String ZANIMANJEOTAC_LISTA_NAME = "zanimanjeOtac_lista";
	public final static String ZANIMANJEOTAC_LISTA_TITLE = "Lista-Zanimanje";
	public final static String ZANIMANJEOTAC_LISTA_MENU = "Lista-Zanimanje";
	public final static String ZANIMANJEOTAC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";

	//stud_ak_god - polu_zan_majka
	public final static String POLUZANMAJKA_NAME = "polUZanMajka";
	/**
	 * PolUZanimanju follows the same three-way reuse as Zanimanje: mother, father and UZDRZ
	 * groups. All three open PolUZanimanjuFrame and differ only by NAME and Fk field.
	 */
	public final static String POLUZANMAJKA_TITLE = "Položaj u zanimanju";
	public final static String POLUZANMAJKA_MENU = "Položaj u zanimanju";
	public final static String POLUZANMAJKA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuFrame";

	//stud_ak_god - polu_zan_majka
	public final static String POLUZANMAJKA_LISTA_NAME = "polUZanMajka_lista";
	public final static String POLUZANMAJKA_LISTA_TITLE = "Lista-Položaj u zanimanju";
	public final static String POLUZANMAJKA_LISTA_MENU = "Lista-Položaj u zanimanju";
	public final static String POLUZANMAJKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";

	//stud_ak_god - polu_zan_otac
	public final static String POLUZANOTAC_NAME = "polUZanOtac";
	public final static String POLUZANOTAC_TITLE = "Položaj u zanimanju";
	public final static String POLUZANOTAC_MENU = "Položaj u zanimanju";
	public final static String POLUZANOTAC_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuFrame";

	//stud_ak_god - polu_zan_otac
	public final static String POLUZANOTAC_LISTA_NAME = "polUZanOtac_lista";
	public final static String POLUZANOTAC_LISTA_TITLE = "Lista-Položaj u zanimanju";
	public final static String POLUZANOTAC_LISTA_MENU = "Lista-Položaj u zanimanju";
	public final static String POLUZANOTAC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";

	//stud_ak_god - uzdrzavatelj
	public final static String UZDRZAVATELJ_NAME = "uzdrzavatelj";
	/**
	 * A single group whose Fk and Pk arrays in init both name sifUzdrzavatelj. The UZDRZ-suffixed
	 * Zanimanje and PolUZanimanju groups further down use their own separate Fk fields.
	 */
	public final static String UZDRZAVATELJ_TITLE = "Uzdržavatelj studenta";
	public final static String UZDRZAVATELJ_MENU = "Uzdržavatelj studenta";
	public final static String UZDRZAVATELJ_CLASS = "isvu.app.standalone.gui.frame.basic.UzdrzavateljFrame";

	//stud_ak_god - uzdrzavatelj
	public final static String UZDRZAVATELJ_LISTA_NAME = "uzdrzavatelj_lista";
	public final static String UZDRZAVATELJ_LISTA_TITLE = "Lista-Uzdržavatelj studenta";
	public final static String UZDRZAVATELJ_LISTA_MENU = "Lista-Uzdržavatelj studenta";
	public final static String UZDRZAVATELJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UzdrzavateljListaFrame";

	//stud_ak_god - zanimanje_uzdrz
	public final static String ZANIMANJEUZDRZ_NAME = "zanimanjeUzdrz";
	public final static String ZANIMANJEUZDRZ_TITLE = "Zanimanje";
	public final static String ZANIMANJEUZDRZ_MENU = "Zanimanje";
	public final static String ZANIMANJEUZDRZ_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeFrame";

	//stud_ak_god - zanimanje_uzdrz
	public final static String ZANIMANJEUZDRZ_LISTA_NAME = "zanimanjeUzdrz_lista";
	public final static String ZANIMANJEUZDRZ_LISTA_TITLE = "Lista-Zanimanje";
	public final static String ZANIMANJEUZDRZ_LISTA_MENU = "Lista-Zanimanje";
	public final static String ZANIMANJEUZDRZ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";

	//stud_ak_god - polu_zan_uzdrz
	public final static String POLUZANUZDRZ_NAME = "polUZanUzdrz";
	public final static String POLUZANUZDRZ_TITLE = "Položaj u zanimanju";
	public final static String POLUZANUZDRZ_MENU = "Položaj u zanimanju";
	public final static String POLUZANUZDRZ_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuFrame";

	//stud_ak_god - polu_zan_uzdrz
	public final static String POLUZANUZDRZ_LISTA_NAME = "polUZanUzdrz_lista";
	public final static String POLUZANUZDRZ_LISTA_TITLE = "Lista-Položaj u zanimanju";
	public final static String POLUZANUZDRZ_LISTA_MENU = "Lista-Položaj u zanimanju";
	public final static String POLUZANUZDRZ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";

	//stud_ak_god - zdrav_osig
	public final static String ZDRAVOSIG_NAME = "zdravOsig";
	/**
	 * Last constant group. Its Fk and Pk arrays both name sifZdravOsig, and its bindLookup calls
	 * come before the PostignutoObrazovanje ones in init.
	 */
	public final static String ZDRAVOSIG_TITLE = "Zdravstveno osiguranje studenta";
	public final static String ZDRAVOSIG_MENU = "Zdravstveno osiguranje studenta";
	public final static String ZDRAVOSIG_CLASS = "isvu.app.standalone.gui.frame.basic.ZdravOsigFrame";

	//stud_ak_god - zdrav_osig
	public final static String ZDRAVOSIG_LISTA_NAME = "zdravOsig_lista";
	public final static String ZDRAVOSIG_LISTA_TITLE = "Lista-Zdravstveno osiguranje studenta";
	public final static String ZDRAVOSIG_LISTA_MENU = "Lista-Zdravstveno osiguranje studenta";
	public final static String ZDRAVOSIG_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZdravOsigListaFrame";


	/**
	 * Null until init runs. init assigns it, registers it and passes it to every bindLookup call.
	 * It is protected, so subclasses can reach it.
	 */
	protected StudAkGodForm studAkGodForm;

	/**
	 * Only sets the alternate context help id. The form and all bindings are built in init, not
	 * here.
	 */
	public StudAkGodFrame() {

		// PDS module uses its own context help
		if (Globals.isPDS) setAlternateIDForContextHelp("modul_pds");

	}



	/**
	 * Steps run in a fixed order: build the form, redirect the PDS write procedures, register the
	 * form, bind the list, then build the key arrays and bind the lookups. Every bindLookup call
	 * receives the same studAkGodForm. Apart from the student lookup, each lookup is bound twice
	 * with the same key arrays: once as "Lookup free" with its single-record class and once as
	 * "Lookup grid" with its ListaFrame class.
	 */
	protected void init() 
	{
		// The form receives this frame as its constructor argument. Its wrapper is cast to
		// StudAkGodWrapper just below, so in PDS mode getWrapper must return that type or the cast
		// throws ClassCastException.
		studAkGodForm = new StudAkGodForm(this);

		// PDS records are written through a dedicated procedure
		if (Globals.isPDS) {
			((StudAkGodWrapper)studAkGodForm.getWrapper()).getTable().setInsertName("uStudAkGodZaPDS");
			((StudAkGodWrapper)studAkGodForm.getWrapper()).getTable().setUpdateName("uStudAkGodZaPDS");
			((StudAkGodWrapper)studAkGodForm.getWrapper()).getTable().setDeleteName("uStudAkGodZaPDS");
		}

		// When isPDS is true, insert, update and delete have all been set to the same procedure
		// name before this call. The form is therefore registered with its table already
		// redirected.
		addForm(studAkGodForm);

		addFrameComponent(studAkGodForm);


		// The only list binding in this frame. It uses the stud_ak_god list group by name, title
		// and class, with no key arrays.
		bindList(STUDAKGOD_LISTA_NAME,
				STUDAKGOD_LISTA_TITLE,
				STUDAKGOD_LISTA_CLASS);


		// Key arrays come in Fk/Pk pairs of equal length. Fk lists this form's fields and Pk lists
		// the lookup's fields at the same positions. For the student, both arrays are identical
		// (F.JMBAG, F.sifVU), so each field pairs with a field of the same name.
		Object[] bfFkStudVU = new Object[] {
				"F.JMBAG", 
				"F.sifVU"  
		};

		Object[] bfPkStudVU = new Object[] {
				"F.JMBAG", 
				"F.sifVU"  
		};

		// Here the names differ by position: F.postOznPreb pairs with F.postOzn, and
		// F.oznDrzavaPreb pairs with F.oznDrzava. The lookup side uses plain names while this
		// form's fields carry the Preb suffix.
		Object[] bfFkMjestoPreb = new Object[] {
				"F.postOznPreb", 
				"F.oznDrzavaPreb"  
		};

		// bfPkMjestoPreb and bfPkMjestoStan list the same two names but are separate arrays, so
		// each binding gets its own instance.
		Object[] bfPkMjestoPreb = new Object[] {
				"F.postOzn", 
				"F.oznDrzava"  
		};

		Object[] bfFkMjestoStan = new Object[] {
				"F.postOznStan", 
				"F.oznDrzavaStan"  
		};

		Object[] bfPkMjestoStan = new Object[] {
				"F.postOzn", 
				"F.oznDrzava"  
		};


		// From here on every pair has one field per side, e.g. F.sifOpcinaPreb against
		// F.sifOpcina. The Stan variant below differs only in its Fk entry.
		Object[] bfFkOpcinaPreb = new Object[] {
				"F.sifOpcinaPreb" 
		};

		Object[] bfPkOpcinaPreb = new Object[] {
				"F.sifOpcina"  
		};

		Object[] bfFkOpcinaStan = new Object[] {
				"F.sifOpcinaStan" 
		};

		Object[] bfPkOpcinaStan = new Object[] {
				"F.sifOpcina" 
		};

		// For StatStan, and later Uzdrzavatelj and ZdravOsig, the Fk and Pk names are identical,
		// as with the student pair.
		Object[] bfFkStatStan = new Object[] {
				"F.sifStatStan" 
		};

		Object[] bfPkStatStan = new Object[] {
				"F.sifStatStan" 
		};

		Object[] bfFkStrSpremaMajka = new Object[] {
				"F.sifStrSpMajka" 
		};

		// bfPkStrSpremaMajka and bfPkStrSpremaOtac both name F.sifStrSprema. The lookup side is
		// the same, and only the Fk field (F.sifStrSpMajka vs F.sifStrSpOtac) separates the two
		// bindings.
		Object[] bfPkStrSpremaMajka = new Object[] {
				"F.sifStrSprema" 
		};

		Object[] bfFkPostignutoObrMajka = new Object[] {
				"F.sifPostignutoObrazovanjeMajka" 
		};

		Object[] bfPkPostignutoObrMajka = new Object[] {
				"F.sifPostignutoObrazovanje" 
		};

		Object[] bfFkStrSpremaOtac = new Object[] {
				"F.sifStrSpOtac" 
		};

		Object[] bfPkStrSpremaOtac = new Object[] {
				"F.sifStrSprema" 
		};

		Object[] bfFkPostignutoObrOtac = new Object[] {
				"F.sifPostignutoObrazovanjeOtac" 
		};

		Object[] bfPkPostignutoObrOtac = new Object[] {
				"F.sifPostignutoObrazovanje" 
		};

		Object[] bfFkZanimanjeMajka = new Object[] {
				"F.sifZanimanjeMajka" 
		};

		// F.sifZanimanje is the Pk entry for all three Zanimanje pairs. The Fk side is
		// sifZanimanjeMajka, sifZanimanjeOtac or sifZanimanjeUzdrz.
		Object[] bfPkZanimanjeMajka = new Object[] {
				"F.sifZanimanje" 
		};	

		Object[] bfFkZanimanjeOtac = new Object[] {
				"F.sifZanimanjeOtac" 
		};

		Object[] bfPkZanimanjeOtac = new Object[] {
				"F.sifZanimanje" 
		};	

		Object[] bfFkPolUZanMajka = new Object[] {
				"F.sifPolUZanMajka" 
		};

		// F.sifPolUZanimanju is the Pk entry for all three PolUZanimanju pairs. Note that the Fk
		// fields are shortened to sifPolUZan plus the suffix.
		Object[] bfPkPolUZanMajka = new Object[] {
				"F.sifPolUZanimanju" 
		};

		Object[] bfFkPolUZanOtac = new Object[] {
				"F.sifPolUZanOtac" 
		};

		Object[] bfPkPolUZanOtac = new Object[] {
				"F.sifPolUZanimanju" 
		};

		Object[] bfFkUzdrzavatelj = new Object[] {
				"F.sifUzdrzavatelj" 
		};

		Object[] bfPkUzdrzavatelj = new Object[] {
				"F.sifUzdrzavatelj" 
		};	

		Object[] bfFkZanimanjeUzdrz = new Object[] {
				"F.sifZanimanjeUzdrz" 
		};

		Object[] bfPkZanimanjeUzdrz = new Object[] {
				"F.sifZanimanje" 
		};	

		Object[] bfFkPolUZanUzdrz = new Object[] {
				"F.sifPolUZanUzdrz" 
		};

		Object[] bfPkPolUZanUzdrz = new Object[] {
				"F.sifPolUZanimanju" 
		};

		Object[] bfFkZdravOsig = new Object[] {
				"F.sifZdravOsig" 
		};

		Object[] bfPkZdravOsig = new Object[] {
				"F.sifZdravOsig" 
		};


		// Picks one of the two student lookups. Both branches pass the same bfFkStudVU and
		// bfPkStudVU, so the flag changes only the name, title, menu text and frame class. The
		// student lookup gets no "Lookup grid" binding in either branch.
		if (Globals.isPDS) {
			bindLookup("Lookup free", 
					STUDVUPDS_TITLE, 
					STUDVUPDS_NAME, 
					STUDVUPDS_MENU, 
					STUDVUPDS_CLASS, 
					studAkGodForm,
					bfFkStudVU,
					bfPkStudVU);
		} else {
			// Non-PDS branch. The child opened here is named STUDVU_NAME, which customizeOpening
			// checks.
			bindLookup("Lookup free", 
					STUDVU_TITLE, 
					STUDVU_NAME, 
					STUDVU_MENU, 
					STUDVU_CLASS, 
					studAkGodForm,
					bfFkStudVU,
					bfPkStudVU);
		}
		

		// From here each lookup is bound twice with identical key arrays. The "Lookup free" call
		// uses the single-record frame class and the "Lookup grid" call uses the matching
		// ListaFrame class. The two calls differ in every string except the form and key arrays.
		bindLookup("Lookup free", 
				MJESTOPREB_TITLE, 
				MJESTOPREB_NAME, 
				MJESTOPREB_MENU, 
				MJESTOPREB_CLASS, 
				studAkGodForm,
				bfFkMjestoPreb,
				bfPkMjestoPreb);  

		bindLookup("Lookup grid", 
				MJESTOPREB_LISTA_TITLE, 
				MJESTOPREB_LISTA_NAME, 
				MJESTOPREB_LISTA_MENU, 
				MJESTOPREB_LISTA_CLASS, 
				studAkGodForm,
				bfFkMjestoPreb,
				bfPkMjestoPreb);         


		// The Stan binding reuses MjestoFrame. Its distinct NAME and bfFkMjestoStan keep it
		// separate from the Preb binding above.
		bindLookup("Lookup free", 
				MJESTOSTAN_TITLE, 
				MJESTOSTAN_NAME, 
				MJESTOSTAN_MENU, 
				MJESTOSTAN_CLASS, 
				studAkGodForm,
				bfFkMjestoStan,
				bfPkMjestoStan);

		bindLookup("Lookup grid", 
				MJESTOSTAN_LISTA_TITLE, 
				MJESTOSTAN_LISTA_NAME, 
				MJESTOSTAN_LISTA_MENU, 
				MJESTOSTAN_LISTA_CLASS, 
				studAkGodForm,
				bfFkMjestoStan,
				bfPkMjestoStan);

		// Opcina bindings follow the same Preb/Stan split as Mjesto, with single-field key arrays.
		bindLookup("Lookup free", 
				OPCINAPREB_TITLE, 
				OPCINAPREB_NAME, 
				OPCINAPREB_MENU, 
				OPCINAPREB_CLASS, 
				studAkGodForm,
				bfFkOpcinaPreb,
				bfPkOpcinaPreb);  

		bindLookup("Lookup grid", 
				OPCINAPREB_LISTA_TITLE, 
				OPCINAPREB_LISTA_NAME, 
				OPCINAPREB_LISTA_MENU, 
				OPCINAPREB_LISTA_CLASS, 
				studAkGodForm,
				bfFkOpcinaPreb,
				bfPkOpcinaPreb);         


		bindLookup("Lookup free", 
				OPCINASTAN_TITLE, 
				OPCINASTAN_NAME, 
				OPCINASTAN_MENU, 
				OPCINASTAN_CLASS, 
				studAkGodForm,
				bfFkOpcinaStan,
				bfPkOpcinaStan);

		bindLookup("Lookup grid", 
				OPCINASTAN_LISTA_TITLE, 
				OPCINASTAN_LISTA_NAME, 
				OPCINASTAN_LISTA_MENU, 
				OPCINASTAN_LISTA_CLASS, 
				studAkGodForm,
				bfFkOpcinaStan,
				bfPkOpcinaStan);

		// StatStan is bound once free and once grid. Its Fk and Pk arrays hold the same field
		// name.
		bindLookup("Lookup free", 
				STATSTAN_TITLE, 
				STATSTAN_NAME, 
				STATSTAN_MENU, 
				STATSTAN_CLASS, 
				studAkGodForm,
				bfFkStatStan,
				bfPkStatStan);

		bindLookup("Lookup grid", 
				STATSTAN_LISTA_TITLE, 
				STATSTAN_LISTA_NAME, 
				STATSTAN_LISTA_MENU, 
				STATSTAN_LISTA_CLASS, 
				studAkGodForm,
				bfFkStatStan,
				bfPkStatStan);      


		// The mother StrSprema pair. The father pair below uses the same classes and strings but
		// F.sifStrSpOtac as its Fk field.
		bindLookup("Lookup free", 
				STRSPREMAMAJKA_TITLE, 
				STRSPREMAMAJKA_NAME, 
				STRSPREMAMAJKA_MENU, 
				STRSPREMAMAJKA_CLASS, 
				studAkGodForm,
				bfFkStrSpremaMajka,
				bfPkStrSpremaMajka);

		bindLookup("Lookup grid", 
				STRSPREMAMAJKA_LISTA_TITLE, 
				STRSPREMAMAJKA_LISTA_NAME, 
				STRSPREMAMAJKA_LISTA_MENU, 
				STRSPREMAMAJKA_LISTA_CLASS, 
				studAkGodForm,
				bfFkStrSpremaMajka,
				bfPkStrSpremaMajka);      


		bindLookup("Lookup free", 
				STRSPREMAOTAC_TITLE, 
				STRSPREMAOTAC_NAME, 
				STRSPREMAOTAC_MENU, 
				STRSPREMAOTAC_CLASS, 
				studAkGodForm,
				bfFkStrSpremaOtac,
				bfPkStrSpremaOtac);

		bindLookup("Lookup grid", 
				STRSPREMAOTAC_LISTA_TITLE, 
				STRSPREMAOTAC_LISTA_NAME, 
				STRSPREMAOTAC_LISTA_MENU, 
				STRSPREMAOTAC_LISTA_CLASS, 
				studAkGodForm,
				bfFkStrSpremaOtac,
				bfPkStrSpremaOtac);  


		// Zanimanje for mother, then father, then later Uzdrz. All three use the same frame
		// classes and differ by NAME and Fk field.
		bindLookup("Lookup free", 
				ZANIMANJEMAJKA_TITLE, 
				ZANIMANJEMAJKA_NAME, 
				ZANIMANJEMAJKA_MENU, 
				ZANIMANJEMAJKA_CLASS, 
				studAkGodForm,
				bfFkZanimanjeMajka,
				bfPkZanimanjeMajka);

		bindLookup("Lookup grid", 
				ZANIMANJEMAJKA_LISTA_TITLE, 
				ZANIMANJEMAJKA_LISTA_NAME, 
				ZANIMANJEMAJKA_LISTA_MENU, 
				ZANIMANJEMAJKA_LISTA_CLASS, 
				studAkGodForm,
				bfFkZanimanjeMajka,
				bfPkZanimanjeMajka);


		bindLookup("Lookup free", 
				ZANIMANJEOTAC_TITLE, 
				ZANIMANJEOTAC_NAME, 
				ZANIMANJEOTAC_MENU, 
				ZANIMANJEOTAC_CLASS, 
				studAkGodForm,
				bfFkZanimanjeOtac,
				bfPkZanimanjeOtac);

		bindLookup("Lookup grid", 
				ZANIMANJEOTAC_LISTA_TITLE, 
				ZANIMANJEOTAC_LISTA_NAME, 
				ZANIMANJEOTAC_LISTA_MENU, 
				ZANIMANJEOTAC_LISTA_CLASS, 
				studAkGodForm,
				bfFkZanimanjeOtac,
				bfPkZanimanjeOtac);  

		// PolUZanimanju for mother and father. The Uzdrz variant is bound further down, after
		// ZanimanjeUzdrz.
		bindLookup("Lookup free", 
				POLUZANMAJKA_TITLE, 
				POLUZANMAJKA_NAME, 
				POLUZANMAJKA_MENU, 
				POLUZANMAJKA_CLASS, 
				studAkGodForm,
				bfFkPolUZanMajka,
				bfPkPolUZanMajka);

		bindLookup("Lookup grid", 
				POLUZANMAJKA_LISTA_TITLE, 
				POLUZANMAJKA_LISTA_NAME, 
				POLUZANMAJKA_LISTA_MENU, 
				POLUZANMAJKA_LISTA_CLASS, 
				studAkGodForm,
				bfFkPolUZanMajka,
				bfPkPolUZanMajka);     


		bindLookup("Lookup free", 
				POLUZANOTAC_TITLE, 
				POLUZANOTAC_NAME, 
				POLUZANOTAC_MENU, 
				POLUZANOTAC_CLASS, 
				studAkGodForm,
				bfFkPolUZanOtac,
				bfPkPolUZanOtac);

		bindLookup("Lookup grid", 
				POLUZANOTAC_LISTA_TITLE, 
				POLUZANOTAC_LISTA_NAME, 
				POLUZANOTAC_LISTA_MENU, 
				POLUZANOTAC_LISTA_CLASS, 
				studAkGodForm,
				bfFkPolUZanOtac,
				bfPkPolUZanOtac);


		// Uzdrzavatelj is bound here, before the UZDRZ-suffixed Zanimanje and PolUZanimanju
		// lookups.
		bindLookup("Lookup free", 
				UZDRZAVATELJ_TITLE, 
				UZDRZAVATELJ_NAME, 
				UZDRZAVATELJ_MENU, 
				UZDRZAVATELJ_CLASS, 
				studAkGodForm,
				bfFkUzdrzavatelj,
				bfPkUzdrzavatelj);

		bindLookup("Lookup grid", 
				UZDRZAVATELJ_LISTA_TITLE, 
				UZDRZAVATELJ_LISTA_NAME, 
				UZDRZAVATELJ_LISTA_MENU, 
				UZDRZAVATELJ_LISTA_CLASS, 
				studAkGodForm,
				bfFkUzdrzavatelj,
				bfPkUzdrzavatelj);   


		bindLookup("Lookup free", 
				ZANIMANJEUZDRZ_TITLE, 
				ZANIMANJEUZDRZ_NAME, 
				ZANIMANJEUZDRZ_MENU, 
				ZANIMANJEUZDRZ_CLASS, 
				studAkGodForm,
				bfFkZanimanjeUzdrz,
				bfPkZanimanjeUzdrz);

		bindLookup("Lookup grid", 
				ZANIMANJEUZDRZ_LISTA_TITLE, 
				ZANIMANJEUZDRZ_LISTA_NAME, 
				ZANIMANJEUZDRZ_LISTA_MENU, 
				ZANIMANJEUZDRZ_LISTA_CLASS, 
				studAkGodForm,
				bfFkZanimanjeUzdrz,
				bfPkZanimanjeUzdrz);  

		bindLookup("Lookup free", 
				POLUZANUZDRZ_TITLE, 
				POLUZANUZDRZ_NAME, 
				POLUZANUZDRZ_MENU, 
				POLUZANUZDRZ_CLASS, 
				studAkGodForm,
				bfFkPolUZanUzdrz,
				bfPkPolUZanUzdrz);

		bindLookup("Lookup grid", 
				POLUZANUZDRZ_LISTA_TITLE, 
				POLUZANUZDRZ_LISTA_NAME, 
				POLUZANUZDRZ_LISTA_MENU, 
				POLUZANUZDRZ_LISTA_CLASS, 
				studAkGodForm,
				bfFkPolUZanUzdrz,
				bfPkPolUZanUzdrz);


		// ZdravOsig is bound before PostignutoObrazovanje, even though its constants and key
		// arrays are declared after the others. The order of these calls does not follow the order
		// of the declarations.
		bindLookup("Lookup free", 
				ZDRAVOSIG_TITLE, 
				ZDRAVOSIG_NAME, 
				ZDRAVOSIG_MENU, 
				ZDRAVOSIG_CLASS, 
				studAkGodForm,
				bfFkZdravOsig,
				bfPkZdravOsig);

		bindLookup("Lookup grid", 
				ZDRAVOSIG_LISTA_TITLE, 
				ZDRAVOSIG_LISTA_NAME, 
				ZDRAVOSIG_LISTA_MENU, 
				ZDRAVOSIG_LISTA_CLASS, 
				studAkGodForm,
				bfFkZdravOsig,
				bfPkZdravOsig); 


		// The last two lookup pairs. These are the only parent-specific groups whose titles differ
		// between mother and father.
		bindLookup("Lookup free", 
				POSTIGNUTOOBRMAJKA_TITLE, 
				POSTIGNUTOOBRMAJKA_NAME, 
				POSTIGNUTOOBRMAJKA_MENU, 
				POSTIGNUTOOBRMAJKA_CLASS, 
				studAkGodForm,
				bfFkPostignutoObrMajka,
				bfPkPostignutoObrMajka);

		bindLookup("Lookup grid", 
				POSTIGNUTOOBRMAJKA_LISTA_TITLE, 
				POSTIGNUTOOBRMAJKA_LISTA_NAME, 
				POSTIGNUTOOBRMAJKA_LISTA_MENU, 
				POSTIGNUTOOBRMAJKA_LISTA_CLASS, 
				studAkGodForm,
				bfFkPostignutoObrMajka,
				bfPkPostignutoObrMajka);     


		bindLookup("Lookup free", 
				POSTIGNUTOOBROTAC_TITLE, 
				POSTIGNUTOOBROTAC_NAME, 
				POSTIGNUTOOBROTAC_MENU, 
				POSTIGNUTOOBROTAC_CLASS, 
				studAkGodForm,
				bfFkPostignutoObrOtac,
				bfPkPostignutoObrOtac);

		bindLookup("Lookup grid", 
				POSTIGNUTOOBROTAC_LISTA_TITLE, 
				POSTIGNUTOOBROTAC_LISTA_NAME, 
				POSTIGNUTOOBROTAC_LISTA_MENU, 
				POSTIGNUTOOBROTAC_LISTA_CLASS, 
				studAkGodForm,
				bfFkPostignutoObrOtac,
				bfPkPostignutoObrOtac);


	}


	//customize behaviour of opening a child frame
	protected void customizeOpening() {

		// Every opened child's default form is cast to ClassicForm before its name is checked. Any
		// child reached from this frame must have a ClassicForm default form, or a
		// ClassCastException is thrown. Only a child named STUDVU_NAME or STUDVUPDS_NAME is then
		// cast further to FreeForm and given setFetchLookupIfFull(true). All other children are
		// left unchanged.
		ClassicForm childForm=(ClassicForm)lastChild.getDefaultForm();


		//FETCH LOOKUP IF FULL FOR STUDENT VU-a
		if (lastChild.getName().equals(STUDVU_NAME) || lastChild.getName().equals(STUDVUPDS_NAME))
		{
			((FreeForm)childForm).setFetchLookupIfFull(true);
		}


	}		
}
