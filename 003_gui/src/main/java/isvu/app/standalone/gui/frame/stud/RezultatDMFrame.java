/*
 * Sets up a form window around one RezultatDMForm. init() creates the form, registers it with the
 * inherited ClassicFormFrame methods and binds a list of the frame's own records to it. It then
 * attaches two lookups to each of 24 coded fields on the form. All configuration is held in public
 * string constants, grouped per lookup as NAME, TITLE, MENU and CLASS, each with a _LISTA twin for
 * the grid variant. For every lookup, init pairs an array of field paths on this form with an
 * array of field paths on the lookup frame and passes that same pair to both the free and the grid
 * binding.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RezultatDMForm;

/**
 * Holds no state besides the one form reference. Every constant is public, static and final, so
 * other classes can read the names, titles and class strings without an instance.
 */
public class RezultatDMFrame extends ClassicFormFrame {
	
	/**
	 * Konstante za pametne diskovno lista. Odnose se na stranu koju kontrolira ova klasa 
	 */
	public static final String REZULTATDM_LISTA_NAME  = "rezultatDM_lista";
	/**
	 * Unlike every lookup group below, the list of this frame's own records has NAME, TITLE and
	 * CLASS but no MENU constant. This matches the three arguments that bindList takes in init.
	 */
	public static final String REZULTATDM_LISTA_TITLE = "Lista-Rezultat državne mature";
	/**
	 * Points to a frame class in this stud package, while every lookup CLASS below points into the
	 * basic package. These are plain strings, so the compiler does not check them, and a moved or
	 * renamed frame class must be updated here by hand.
	 */
	public static final String REZULTATDM_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RezultatDMListaFrame";	
		
	/**
	 * Each lookup group has the same shape: NAME is a short identifier and CLASS names the frame
	 * to open. TITLE and MENU hold identical text in every group but are passed to bindLookup as
	 * separate arguments, so they drift apart if only one is edited.
	 */
	public static final String ZDRAVOSIG_NAME 	= "zdravOsig";
	public static final String ZDRAVOSIG_TITLE 	= "Zdravstveno osiguranje";
	public static final String ZDRAVOSIG_MENU 	= "Zdravstveno osiguranje";
	public static final String ZDRAVOSIG_CLASS 	= "isvu.app.standalone.gui.frame.basic.ZdravOsigFrame";
		
	/**
	 * A _LISTA twin differs from its plain group only by the "_lista" suffix on NAME, the "Lista-"
	 * prefix on TITLE and MENU, and a CLASS ending in ListaFrame. init binds the twin with "Lookup
	 * grid" and the plain group with "Lookup free".
	 */
	public static final String ZDRAVOSIG_LISTA_NAME	 	= "zdravOsig_lista";
	public static final String ZDRAVOSIG_LISTA_TITLE 	= "Lista-Zdravstveno osiguranje";
	public static final String ZDRAVOSIG_LISTA_MENU 		= "Lista-Zdravstveno osiguranje";
	public static final String ZDRAVOSIG_LISTA_CLASS 		= "isvu.app.standalone.gui.frame.basic.ZdravOsigListaFrame";
	
	/**
	 * STRSPREMAMAJKE and STRSPREMAOCA share StrSpremaFrame and StrSpremaListaFrame. Only the NAME,
	 * the texts and the form field chosen in init tell the two lookups apart.
	 */
	public static final String STRSPREMAMAJKE_NAME 	= "strSpremaMajke";
	public static final String STRSPREMAMAJKE_TITLE 	= "Stručna sprema majke";
	public static final String STRSPREMAMAJKE_MENU 	= "Stručna sprema majke";
	public static final String STRSPREMAMAJKE_CLASS 	= "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
		
	public static final String STRSPREMAMAJKE_LISTA_NAME	 	= "strSpremaMajke_lista";
	public static final String STRSPREMAMAJKE_LISTA_TITLE 	= "Lista-Stručna sprema majke";
	public static final String STRSPREMAMAJKE_LISTA_MENU 	= "Lista-Stručna sprema majke";
	public static final String STRSPREMAMAJKE_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";
		
	/**
	 * ZanimanjeFrame and ZanimanjeListaFrame are reused three times, by ZANIMANJEMAJKE,
	 * ZANIMANJEOCA and ZANIMANJEUZDRZAVATELJA, each with its own distinct NAME.
	 */
	public static final String ZANIMANJEMAJKE_NAME 	= "zanimanjeMajke";
	public static final String ZANIMANJEMAJKE_TITLE 	= "Zanimanje majke";
	public static final String ZANIMANJEMAJKE_MENU 	= "Zanimanje majke";
	public static final String ZANIMANJEMAJKE_CLASS 	= "isvu.app.standalone.gui.frame.basic.ZanimanjeFrame";
		
	public static final String ZANIMANJEMAJKE_LISTA_NAME	 	= "zanimanjeMajke_lista";
	public static final String ZANIMANJEMAJKE_LISTA_TITLE 	= "Lista-Zanimanje majke";
	public static final String ZANIMANJEMAJKE_LISTA_MENU 	= "Lista-Zanimanje majke";
	public static final String ZANIMANJEMAJKE_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";
	
	/**
	 * PolUZanimanjuFrame is shared by the MAJKE, OCA and UZDRZAVATELJA groups. In init all three
	 * match on F.sifPolUZanimanju on that frame and differ only in the field read from this form.
	 */
	public static final String POLUZANIMANJUMAJKE_NAME 	= "polUZanimanjuMajke";
	public static final String POLUZANIMANJUMAJKE_TITLE 	= "Položaj u zanimanju majke";
	public static final String POLUZANIMANJUMAJKE_MENU 	= "Položaj u zanimanju majke";
	public static final String POLUZANIMANJUMAJKE_CLASS 	= "isvu.app.standalone.gui.frame.basic.PolUZanimanjuFrame";
		
	public static final String POLUZANIMANJUMAJKE_LISTA_NAME	 	= "polUZanimanjuMajke_lista";
	public static final String POLUZANIMANJUMAJKE_LISTA_TITLE 	= "Lista-Položaj u zanimanju majke";
	public static final String POLUZANIMANJUMAJKE_LISTA_MENU 	= "Lista-Položaj u zanimanju majke";
	public static final String POLUZANIMANJUMAJKE_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";
	
	public static final String STRSPREMAOCA_NAME 	= "strSpremaOca";
	public static final String STRSPREMAOCA_TITLE 	= "Stručna sprema oca";
	public static final String STRSPREMAOCA_MENU 	= "Stručna sprema oca";
	public static final String STRSPREMAOCA_CLASS 	= "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
		
	public static final String STRSPREMAOCA_LISTA_NAME	 	= "strSpremaOca_lista";
	public static final String STRSPREMAOCA_LISTA_TITLE 	= "Lista-Stručna sprema oca";
	public static final String STRSPREMAOCA_LISTA_MENU 	= "Lista-Stručna sprema oca";
	public static final String STRSPREMAOCA_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";
		
	public static final String ZANIMANJEOCA_NAME 	= "zanimanjeOca";
	public static final String ZANIMANJEOCA_TITLE 	= "Zanimanje oca";
	public static final String ZANIMANJEOCA_MENU 	= "Zanimanje oca";
	public static final String ZANIMANJEOCA_CLASS 	= "isvu.app.standalone.gui.frame.basic.ZanimanjeFrame";
		
	public static final String ZANIMANJEOCA_LISTA_NAME	 	= "zanimanjeOca_lista";
	public static final String ZANIMANJEOCA_LISTA_TITLE 	= "Lista-Zanimanje oca";
	public static final String ZANIMANJEOCA_LISTA_MENU 	= "Lista-Zanimanje oca";
	public static final String ZANIMANJEOCA_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";
	
	public static final String POLUZANIMANJUOCA_NAME 	= "polUZanimanjuOca";
	public static final String POLUZANIMANJUOCA_TITLE 	= "Položaj u zanimanju oca";
	public static final String POLUZANIMANJUOCA_MENU 	= "Položaj u zanimanju oca";
	public static final String POLUZANIMANJUOCA_CLASS 	= "isvu.app.standalone.gui.frame.basic.PolUZanimanjuFrame";
		
	public static final String POLUZANIMANJUOCA_LISTA_NAME	 	= "polUZanimanjuOca_lista";
	public static final String POLUZANIMANJUOCA_LISTA_TITLE 	= "Lista-Položaj u zanimanju oca";
	public static final String POLUZANIMANJUOCA_LISTA_MENU 	= "Lista-Položaj u zanimanju oca";
	public static final String POLUZANIMANJUOCA_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";
	
	/**
	 * UZDRZAVATELJ uses the same path, F.sifUzdrzavatelj, on both the form side and the lookup
	 * side in init. This differs from the parent lookups just above, whose form and lookup paths
	 * have different names.
	 */
	public static final String UZDRZAVATELJ_NAME 	= "uzdrzavatelj";
	public static final String UZDRZAVATELJ_TITLE 	= "Uzdržavatelj";
	public static final String UZDRZAVATELJ_MENU 	= "Uzdržavatelj";
	public static final String UZDRZAVATELJ_CLASS 	= "isvu.app.standalone.gui.frame.basic.UzdrzavateljFrame";
		
	public static final String UZDRZAVATELJ_LISTA_NAME	 	= "uzdrzavatelj_lista";
	public static final String UZDRZAVATELJ_LISTA_TITLE 	= "Lista-Uzdržavatelj";
	public static final String UZDRZAVATELJ_LISTA_MENU 	= "Lista-Uzdržavatelj";
	public static final String UZDRZAVATELJ_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.UzdrzavateljListaFrame";
	
	public static final String ZANIMANJEUZDRZAVATELJA_NAME 	= "zanimanjeUzdrzavatelja";
	public static final String ZANIMANJEUZDRZAVATELJA_TITLE 	= "Zanimanje uzdržavatelja";
	public static final String ZANIMANJEUZDRZAVATELJA_MENU 	= "Zanimanje uzdržavatelja";
	public static final String ZANIMANJEUZDRZAVATELJA_CLASS 	= "isvu.app.standalone.gui.frame.basic.ZanimanjeFrame";
		
	public static final String ZANIMANJEUZDRZAVATELJA_LISTA_NAME	 	= "zanimanjeUzdrzavatelja_lista";
	public static final String ZANIMANJEUZDRZAVATELJA_LISTA_TITLE 	= "Lista-Zanimanje uzdržavatelja";
	public static final String ZANIMANJEUZDRZAVATELJA_LISTA_MENU 	= "Lista-Zanimanje uzdržavatelja";
	public static final String ZANIMANJEUZDRZAVATELJA_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";
	
	public static final String POLUZANIMANJUUZDRZAVATELJA_NAME 	= "polUZanimanjuUzdrzavatelja";
	public static final String POLUZANIMANJUUZDRZAVATELJA_TITLE 	= "Položaj u zanimanju uzdržavatelja";
	public static final String POLUZANIMANJUUZDRZAVATELJA_MENU 	= "Položaj u zanimanju uzdržavatelja";
	public static final String POLUZANIMANJUUZDRZAVATELJA_CLASS 	= "isvu.app.standalone.gui.frame.basic.PolUZanimanjuFrame";
		
	public static final String POLUZANIMANJUUZDRZAVATELJA_LISTA_NAME	 	= "polUZanimanjuUzdrzavatelja_lista";
	public static final String POLUZANIMANJUUZDRZAVATELJA_LISTA_TITLE 	= "Lista-Položaj u zanimanju uzdržavatelja";
	public static final String POLUZANIMANJUUZDRZAVATELJA_LISTA_MENU 	= "Lista-Položaj u zanimanju uzdržavatelja";
	public static final String POLUZANIMANJUUZDRZAVATELJA_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";
		
	/**
	 * NAROD is bound through F.sifNarod on both sides, with a single-field key.
	 */
	public static final String NAROD_NAME 	= "narod";
	public static final String NAROD_TITLE 	= "Narodnost";
	public static final String NAROD_MENU 	= "Narodnost";
	public static final String NAROD_CLASS 	= "isvu.app.standalone.gui.frame.basic.NarodFrame";
		
	public static final String NAROD_LISTA_NAME	 	= "narod_lista";
	public static final String NAROD_LISTA_TITLE 	= "Lista-Narodnost";
	public static final String NAROD_LISTA_MENU 	= "Lista-Narodnost";
	public static final String NAROD_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.NarodListaFrame";
		
	/**
	 * MJESTOR and MJESTOP both open MjestoFrame and MjestoListaFrame. Together with CENTARVU, they
	 * are the only lookups whose key arrays in init hold two fields instead of one.
	 */
	public static final String MJESTOR_NAME 	= "mjestoR";
	public static final String MJESTOR_TITLE 	= "Mjesto rođenja";
	public static final String MJESTOR_MENU 	= "Mjesto rođenja";
	public static final String MJESTOR_CLASS 	= "isvu.app.standalone.gui.frame.basic.MjestoFrame";
		
	public static final String MJESTOR_LISTA_NAME	 	= "mjestoR_lista";
	public static final String MJESTOR_LISTA_TITLE 	= "Lista-Mjesto rođenja";
	public static final String MJESTOR_LISTA_MENU 	= "Lista-Mjesto rođenja";
	public static final String MJESTOR_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
		
	/**
	 * OPCINA and OPCINAP share OpcinaFrame and OpcinaListaFrame. Both match on F.sifOpcina,
	 * reached through two separate form fields, F.sifOpcinaRodj and F.sifOpcinaPreb.
	 */
	public static final String OPCINA_NAME 	= "opcina";
	public static final String OPCINA_TITLE 	= "Općina";
	public static final String OPCINA_MENU 	= "Općina";
	public static final String OPCINA_CLASS 	= "isvu.app.standalone.gui.frame.basic.OpcinaFrame";
		
	public static final String OPCINA_LISTA_NAME	 	= "opcina_lista";
	public static final String OPCINA_LISTA_TITLE 	= "Lista-Općina";
	public static final String OPCINA_LISTA_MENU 	= "Lista-Općina";
	public static final String OPCINA_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.OpcinaListaFrame";
	
	/**
	 * DRZAVA is matched in init from the form field F.oznDrzavlj to F.oznDrzava. The MJESTO
	 * lookups also use a path named F.oznDrzava, but on their own MjestoFrame and paired with
	 * different form fields.
	 */
	public static final String DRZAVA_NAME 	= "drzava";
	public static final String DRZAVA_TITLE 	= "Državljanstvo kandidata";
	public static final String DRZAVA_MENU 	= "Državljanstvo kandidata";
	public static final String DRZAVA_CLASS 	= "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
		
	public static final String DRZAVA_LISTA_NAME	 	= "drzava_lista";
	public static final String DRZAVA_LISTA_TITLE 	= "Lista-Državljanstvo kandidata";
	public static final String DRZAVA_LISTA_MENU 	= "Lista-Državljanstvo kandidata";
	public static final String DRZAVA_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";

	/**
	 * MJESTOP repeats the MJESTOR class strings and differs only in NAME, the texts and the form
	 * fields F.postOznPreb and F.oznDrzavaPreb that init pairs with it.
	 */
	public static final String MJESTOP_NAME 	= "mjestoP";
	public static final String MJESTOP_TITLE 	= "Mjesto prebivanja";
	public static final String MJESTOP_MENU 	= "Mjesto prebivanja";
	public static final String MJESTOP_CLASS 	= "isvu.app.standalone.gui.frame.basic.MjestoFrame";
		
	public static final String MJESTOP_LISTA_NAME	 	= "mjestoP_lista";
	public static final String MJESTOP_LISTA_TITLE 	= "Lista-Mjesto prebivanja";
	public static final String MJESTOP_LISTA_MENU 	= "Lista-Mjesto prebivanja";
	public static final String MJESTOP_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
		
	public static final String OPCINAP_NAME 	= "opcinaP";
	public static final String OPCINAP_TITLE 	= "Općina prebivanja";
	public static final String OPCINAP_MENU 	= "Općina prebivanja";
	public static final String OPCINAP_CLASS 	= "isvu.app.standalone.gui.frame.basic.OpcinaFrame";
		
	public static final String OPCINAP_LISTA_NAME	 	= "opcinaP_lista";
	public static final String OPCINAP_LISTA_TITLE 	= "Lista-Općina prebivanja";
	public static final String OPCINAP_LISTA_MENU 	= "Lista-Općina prebivanja";
	public static final String OPCINAP_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.OpcinaListaFrame";
	
	/**
	 * SKOLA, STRUKA and PROGIZOBRAZBE each have their own frame class. Of these three, only STRUKA
	 * reads a form field, F.sifStrukaZavSkola, whose name differs from its lookup field
	 * F.sifStruka.
	 */
	public static final String SKOLA_NAME 	= "skola";
	public static final String SKOLA_TITLE 	= "Škola";
	public static final String SKOLA_MENU 	= "Škola";
	public static final String SKOLA_CLASS 	= "isvu.app.standalone.gui.frame.basic.SkolaFrame";
		
	public static final String SKOLA_LISTA_NAME	 	= "skola_lista";
	public static final String SKOLA_LISTA_TITLE 	= "Lista-Škola";
	public static final String SKOLA_LISTA_MENU 	= "Lista-Škola";
	public static final String SKOLA_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.SkolaListaFrame";
	
	public static final String STRUKA_NAME 	= "struka";
	public static final String STRUKA_TITLE 	= "Struka";
	public static final String STRUKA_MENU 	= "Struka";
	public static final String STRUKA_CLASS 	= "isvu.app.standalone.gui.frame.basic.StrukaFrame";
		
	public static final String STRUKA_LISTA_NAME	 	= "struka_lista";
	public static final String STRUKA_LISTA_TITLE 	= "Lista-Struka";
	public static final String STRUKA_LISTA_MENU 	= "Lista-Struka";
	public static final String STRUKA_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.StrukaListaFrame";
		
	public static final String PROGIZOBRAZBE_NAME 	= "progIzobrazbe";
	public static final String PROGIZOBRAZBE_TITLE 	= "Program izobrazbe";
	public static final String PROGIZOBRAZBE_MENU 	= "Program izobrazbe";
	public static final String PROGIZOBRAZBE_CLASS 	= "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeFrame";
		
	public static final String PROGIZOBRAZBE_LISTA_NAME	 	= "progIzobrazbe_lista";
	public static final String PROGIZOBRAZBE_LISTA_TITLE 	= "Lista-Program izobrazbe";
	public static final String PROGIZOBRAZBE_LISTA_MENU 	= "Lista-Program izobrazbe";
	public static final String PROGIZOBRAZBE_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeListaFrame";

	/**
	 * POSSTAT keeps the plain pattern: one form field and one lookup field with the same path,
	 * F.sifPosStat.
	 */
	public static final String POSSTAT_NAME 	= "posStat";
	public static final String POSSTAT_TITLE 	= "Posebni status kandidata";
	public static final String POSSTAT_MENU 	= "Posebni status kandidata";
	public static final String POSSTAT_CLASS 	= "isvu.app.standalone.gui.frame.basic.PosStatFrame";
		
	public static final String POSSTAT_LISTA_NAME	 	= "posStat_lista";
	public static final String POSSTAT_LISTA_TITLE 	= "Lista-Posebni status kandidata";
	public static final String POSSTAT_LISTA_MENU 	= "Lista-Posebni status kandidata";
	public static final String POSSTAT_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.PosStatListaFrame";
		
	/**
	 * ORGJED is matched in init from the form field F.sifVU to F.sifOrgJed. CENTARVU uses that
	 * same form field as the first of its two match fields, so both lookups read one value from
	 * the form.
	 */
	public static final String ORGJED_NAME 	= "orgJed";
	public static final String ORGJED_TITLE 	= "Ustrojstvena jedinica";
	public static final String ORGJED_MENU 	= "Ustrojstvena jedinica";
	public static final String ORGJED_CLASS 	= "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
		
	public static final String ORGJED_LISTA_NAME	 	= "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE 	= "Lista-Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_MENU 	= "Lista-Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	
	
	/**
	 * TEMELJFINSTUDIJ is bound through F.sifTemeljFin on both sides, with a single-field key.
	 */
	public static final String TEMELJFINSTUDIJ_NAME 	= "temeljFinStudij";
	public static final String TEMELJFINSTUDIJ_TITLE 	= "Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_MENU 	= "Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_CLASS 	= "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";
		
	public static final String TEMELJFINSTUDIJ_LISTA_NAME	 	= "temeljFinStudij_lista";
	public static final String TEMELJFINSTUDIJ_LISTA_TITLE 	= "Lista-Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_LISTA_MENU 	= "Lista-Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";
	
	/**
	 * CENTARVU is the only two-field lookup whose paths are identical on both sides, F.sifVU and
	 * F.oznCentarVU, in that order.
	 */
	public static final String CENTARVU_NAME 	= "centarVU";
	public static final String CENTARVU_TITLE 	= "Centri visokog učilišta";
	public static final String CENTARVU_MENU 	= "Centri visokog učilišta";
	public static final String CENTARVU_CLASS 	= "isvu.app.standalone.gui.frame.basic.CentarVUFrame";
		
	public static final String CENTARVU_LISTA_NAME	 	= "centarVU_lista";
	public static final String CENTARVU_LISTA_TITLE 	= "Lista-Centri visokog učilišta";
	public static final String CENTARVU_LISTA_MENU 	= "Lista-Centri visokog učilišta";
	public static final String CENTARVU_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";
	
	
	/**
	 * RAZDIRUPIS is the last group declared and the last one bound in init. A new lookup needs a
	 * plain group and a _LISTA group here, plus its own pair of key arrays and two bindLookup
	 * calls in init.
	 */
	public static final String RAZDIRUPIS_NAME 	= "razDirUpis";
	public static final String RAZDIRUPIS_TITLE 	= "Razlog direktnog upisa";
	public static final String RAZDIRUPIS_MENU 	= "Razlog direktnog upisa";
	public static final String RAZDIRUPIS_CLASS 	= "isvu.app.standalone.gui.frame.basic.RazDirUpisFrame";
		
	public static final String RAZDIRUPIS_LISTA_NAME	 	= "razDirUpis_lista";
	public static final String RAZDIRUPIS_LISTA_TITLE 	= "Lista-Razlog direktnog upisa";
	public static final String RAZDIRUPIS_LISTA_MENU 	= "Lista-Razlog direktnog upisa";
	public static final String RAZDIRUPIS_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.RazDirUpisListaFrame";
		
	
	/**
	 * Reference za maticne forme
	 */
	protected RezultatDMForm rezultatDMForm;
	
	
	/**
	 * Builds the whole frame from the constants in four steps: create the form, register it, bind
	 * the record list, then declare each lookup twice. The form field is assigned first because
	 * each of the 48 bindLookup calls receives this.rezultatDMForm as the form whose fields supply
	 * the key values.
	 */
	protected void init() {											
		// The form is constructed with this frame as its argument, so it is tied to this window
		// from the start. Each run of init assigns a new form to the field, replacing any earlier
		// one.
		this.rezultatDMForm = new RezultatDMForm(this);
	
		// The same form object is passed to both addForm and addFrameComponent, so a single
		// instance serves both registrations.
		addForm(this.rezultatDMForm);
		addFrameComponent(this.rezultatDMForm);
		
		
		// Binds the list of this frame's own records using the three REZULTATDM_LISTA constants.
		// Unlike the lookups below, it takes no form and no key arrays.
		bindList(REZULTATDM_LISTA_NAME, REZULTATDM_LISTA_TITLE, REZULTATDM_LISTA_CLASS);
		
		
//		informiraj ovaj frame o partnerskim frameovima
		Object[] bfFkZdravOsig							= new Object[] {"F.sifZdravOsig"};
		// Every key array holds field paths prefixed with "F.". In each Fk/Pk pair the two arrays
		// have equal length, and element i of one lines up with element i of the other; for
		// MjestoR, F.postOznRodj pairs with F.postOzn and F.oznDrzavaRodj with F.oznDrzava.
		Object[] bfPkZdravOsig							= new Object[] {"F.sifZdravOsig"};
		// For a shared lookup frame, the Pk array repeats the same path, here F.sifStrSprema for
		// both mother and father, while the Fk array names a different form field for each use
		// (F.sifStrSpMajka versus F.sifStrSpOtac).
		Object[] bfFkStrSpremaMajke						= new Object[] {"F.sifStrSpMajka"};
		Object[] bfPkStrSpremaMajke						= new Object[] {"F.sifStrSprema"};
		// The three occupation lookups all pair with F.sifZanimanje and differ only in the form
		// field: F.sifZanimanjeMajka here, F.sifZanimanjeOtac and F.sifZanimanjeUzdrz below.
		Object[] bfFkZanimanjeMajke						= new Object[] {"F.sifZanimanjeMajka"};
		Object[] bfPkZanimanjeMajke						= new Object[] {"F.sifZanimanje"};
		// Form-side names are shortened here (F.sifPolUZanMajka), while the lookup side keeps the
		// full F.sifPolUZanimanju. The paths must be copied exactly as written, not derived from
		// the constant names.
		Object[] bfFkPolUZanimanjuMajke					= new Object[] {"F.sifPolUZanMajka"};
		Object[] bfPkPolUZanimanjuMajke					= new Object[] {"F.sifPolUZanimanju"};
		Object[] bfFkStrSpremaOca						= new Object[] {"F.sifStrSpOtac"};
		Object[] bfPkStrSpremaOca						= new Object[] {"F.sifStrSprema"};
		Object[] bfFkZanimanjeOca						= new Object[] {"F.sifZanimanjeOtac"};
		Object[] bfPkZanimanjeOca						= new Object[] {"F.sifZanimanje"};
		Object[] bfFkPolUZanimanjuOca					= new Object[] {"F.sifPolUZanOtac"};
		Object[] bfPkPolUZanimanjuOca					= new Object[] {"F.sifPolUZanimanju"};
		// Form and lookup paths coincide for this key, the same way ZdravOsig above uses
		// F.sifZdravOsig on both sides.
		Object[] bfFkUzdrzavatelj						= new Object[] {"F.sifUzdrzavatelj"};
		Object[] bfPkUzdrzavatelj						= new Object[] {"F.sifUzdrzavatelj"};
		Object[] bfFkZanimanjeUzdrzavatelja				= new Object[] {"F.sifZanimanjeUzdrz"};
		Object[] bfPkZanimanjeUzdrzavatelja				= new Object[] {"F.sifZanimanje"};
		Object[] bfFkPolUZanimanjuUzdrzavatelja			= new Object[] {"F.sifPolUZanUzdrz"};
		Object[] bfPkPolUZanimanjuUzdrzavatelja			= new Object[] {"F.sifPolUZanimanju"};		
		Object[] bfFkNarod								= new Object[] {"F.sifNarod"};
		Object[] bfPkNarod								= new Object[] {"F.sifNarod"};
		// A two-element key: the postOzn path comes first and the oznDrzava path second in both
		// arrays. Reordering only one of them would pair F.postOznRodj with F.oznDrzava.
		Object[] bfFkMjestoR							= new Object[] {"F.postOznRodj", "F.oznDrzavaRodj"};
		Object[] bfPkMjestoR							= new Object[] {"F.postOzn", "F.oznDrzava"};		
		// The birth-side municipality field, F.sifOpcinaRodj, pairs with F.sifOpcina; OpcinaP
		// below uses F.sifOpcinaPreb against the same lookup path.
		Object[] bfFkOpcina								= new Object[] {"F.sifOpcinaRodj"};
		Object[] bfPkOpcina								= new Object[] {"F.sifOpcina"};
		// The form field F.oznDrzavlj is distinct from F.oznDrzavaRodj and F.oznDrzavaPreb, which
		// feed the two MJESTO lookups rather than this one.
		Object[] bfFkDrzava								= new Object[] {"F.oznDrzavlj"};
		Object[] bfPkDrzava								= new Object[] {"F.oznDrzava"};
		// Mirrors the MjestoR key with the residence fields F.postOznPreb and F.oznDrzavaPreb, in
		// the same postOzn-then-oznDrzava order.
		Object[] bfFkMjestoP							= new Object[] {"F.postOznPreb", "F.oznDrzavaPreb"};
		Object[] bfPkMjestoP							= new Object[] {"F.postOzn", "F.oznDrzava"};
		Object[] bfFkOpcinaP							= new Object[] {"F.sifOpcinaPreb"};
		Object[] bfPkOpcinaP							= new Object[] {"F.sifOpcina"};
		Object[] bfFkSkola								= new Object[] {"F.sifSkola"};
		Object[] bfPkSkola								= new Object[] {"F.sifSkola"};
		// The only school-related key whose form and lookup paths have different names.
		Object[] bfFkStruka								= new Object[] {"F.sifStrukaZavSkola"};
		Object[] bfPkStruka								= new Object[] {"F.sifStruka"};
		Object[] bfFkProgIzobrazbe						= new Object[] {"F.sifProgIzobrazbe"};
		Object[] bfPkProgIzobrazbe						= new Object[] {"F.sifProgIzobrazbe"};
		Object[] bfFkPosStat							= new Object[] {"F.sifPosStat"};
		Object[] bfPkPosStat							= new Object[] {"F.sifPosStat"};
		// The form field is F.sifVU but the lookup field is F.sifOrgJed, so the value stored under
		// sifVU is matched against the lookup frame's sifOrgJed.
		Object[] bfFkOrgJed								= new Object[] {"F.sifVU"};
		Object[] bfPkOrgJed								= new Object[] {"F.sifOrgJed"};
		Object[] bfFkTemeljFinStudij					= new Object[] {"F.sifTemeljFin"};
		Object[] bfPkTemeljFinStudij					= new Object[] {"F.sifTemeljFin"};
		// Both arrays are identical two-element keys, so element i is simply the same path on both
		// sides.
		Object[] bfFkCentarVU							= new Object[] {"F.sifVU", "F.oznCentarVU"};
		Object[] bfPkCentarVU							= new Object[] {"F.sifVU", "F.oznCentarVU"};
		Object[] bfFkRazDirUpis							= new Object[] {"F.sifRazDirUpis"};
		Object[] bfPkRazDirUpis							= new Object[] {"F.sifRazDirUpis"};

		// Each lookup is bound as a pair. The "Lookup free" call uses the plain constants and the
		// "Lookup grid" call uses the _LISTA constants, and both receive the same key array
		// instances and the same form.
		bindLookup("Lookup free", ZDRAVOSIG_TITLE, ZDRAVOSIG_NAME,  ZDRAVOSIG_MENU, ZDRAVOSIG_CLASS, this.rezultatDMForm, bfFkZdravOsig,  bfPkZdravOsig );
		bindLookup("Lookup grid", ZDRAVOSIG_LISTA_TITLE, ZDRAVOSIG_LISTA_NAME,  ZDRAVOSIG_LISTA_MENU, ZDRAVOSIG_LISTA_CLASS, this.rezultatDMForm, bfFkZdravOsig,  bfPkZdravOsig );
		// The mother and father education lookups pass the same StrSprema class strings but
		// distinct NAME constants, which is what separates the two registrations.
		bindLookup("Lookup free", STRSPREMAMAJKE_TITLE, STRSPREMAMAJKE_NAME,  STRSPREMAMAJKE_MENU, STRSPREMAMAJKE_CLASS, this.rezultatDMForm, bfFkStrSpremaMajke,  bfPkStrSpremaMajke );
		bindLookup("Lookup grid", STRSPREMAMAJKE_LISTA_TITLE, STRSPREMAMAJKE_LISTA_NAME,  STRSPREMAMAJKE_LISTA_MENU, STRSPREMAMAJKE_LISTA_CLASS, this.rezultatDMForm, bfFkStrSpremaMajke,  bfPkStrSpremaMajke );
		bindLookup("Lookup free", ZANIMANJEMAJKE_TITLE, ZANIMANJEMAJKE_NAME,  ZANIMANJEMAJKE_MENU, ZANIMANJEMAJKE_CLASS, this.rezultatDMForm, bfFkZanimanjeMajke,  bfPkZanimanjeMajke );
		bindLookup("Lookup grid", ZANIMANJEMAJKE_LISTA_TITLE, ZANIMANJEMAJKE_LISTA_NAME,  ZANIMANJEMAJKE_LISTA_MENU, ZANIMANJEMAJKE_LISTA_CLASS, this.rezultatDMForm, bfFkZanimanjeMajke,  bfPkZanimanjeMajke );
		bindLookup("Lookup free", POLUZANIMANJUMAJKE_TITLE, POLUZANIMANJUMAJKE_NAME,  POLUZANIMANJUMAJKE_MENU, POLUZANIMANJUMAJKE_CLASS, this.rezultatDMForm, bfFkPolUZanimanjuMajke,  bfPkPolUZanimanjuMajke );
		bindLookup("Lookup grid", POLUZANIMANJUMAJKE_LISTA_TITLE, POLUZANIMANJUMAJKE_LISTA_NAME,  POLUZANIMANJUMAJKE_LISTA_MENU, POLUZANIMANJUMAJKE_LISTA_CLASS, this.rezultatDMForm, bfFkPolUZanimanjuMajke,  bfPkPolUZanimanjuMajke );
		bindLookup("Lookup free", STRSPREMAOCA_TITLE, STRSPREMAOCA_NAME,  STRSPREMAOCA_MENU, STRSPREMAOCA_CLASS, this.rezultatDMForm, bfFkStrSpremaOca,  bfPkStrSpremaOca );
		bindLookup("Lookup grid", STRSPREMAOCA_LISTA_TITLE, STRSPREMAOCA_LISTA_NAME,  STRSPREMAOCA_LISTA_MENU, STRSPREMAOCA_LISTA_CLASS, this.rezultatDMForm, bfFkStrSpremaOca,  bfPkStrSpremaOca );
		// The father group repeats the mother group's class strings; only its NAME, texts and Fk
		// array differ.
		bindLookup("Lookup free", ZANIMANJEOCA_TITLE, ZANIMANJEOCA_NAME,  ZANIMANJEOCA_MENU, ZANIMANJEOCA_CLASS, this.rezultatDMForm, bfFkZanimanjeOca,  bfPkZanimanjeOca );
		bindLookup("Lookup grid", ZANIMANJEOCA_LISTA_TITLE, ZANIMANJEOCA_LISTA_NAME,  ZANIMANJEOCA_LISTA_MENU, ZANIMANJEOCA_LISTA_CLASS, this.rezultatDMForm, bfFkZanimanjeOca,  bfPkZanimanjeOca );
		bindLookup("Lookup free", POLUZANIMANJUOCA_TITLE, POLUZANIMANJUOCA_NAME,  POLUZANIMANJUOCA_MENU, POLUZANIMANJUOCA_CLASS, this.rezultatDMForm, bfFkPolUZanimanjuOca,  bfPkPolUZanimanjuOca );
		bindLookup("Lookup grid", POLUZANIMANJUOCA_LISTA_TITLE, POLUZANIMANJUOCA_LISTA_NAME,  POLUZANIMANJUOCA_LISTA_MENU, POLUZANIMANJUOCA_LISTA_CLASS, this.rezultatDMForm, bfFkPolUZanimanjuOca,  bfPkPolUZanimanjuOca );
		bindLookup("Lookup free", UZDRZAVATELJ_TITLE, UZDRZAVATELJ_NAME,  UZDRZAVATELJ_MENU, UZDRZAVATELJ_CLASS, this.rezultatDMForm, bfFkUzdrzavatelj,  bfPkUzdrzavatelj );
		bindLookup("Lookup grid", UZDRZAVATELJ_LISTA_TITLE, UZDRZAVATELJ_LISTA_NAME,  UZDRZAVATELJ_LISTA_MENU, UZDRZAVATELJ_LISTA_CLASS, this.rezultatDMForm, bfFkUzdrzavatelj,  bfPkUzdrzavatelj );
		// Third registration of ZanimanjeFrame, separated from the parent ones by the
		// ZANIMANJEUZDRZAVATELJA NAME and its own Fk array.
		bindLookup("Lookup free", ZANIMANJEUZDRZAVATELJA_TITLE, ZANIMANJEUZDRZAVATELJA_NAME,  ZANIMANJEUZDRZAVATELJA_MENU, ZANIMANJEUZDRZAVATELJA_CLASS, this.rezultatDMForm, bfFkZanimanjeUzdrzavatelja,  bfPkZanimanjeUzdrzavatelja );
		bindLookup("Lookup grid", ZANIMANJEUZDRZAVATELJA_LISTA_TITLE, ZANIMANJEUZDRZAVATELJA_LISTA_NAME,  ZANIMANJEUZDRZAVATELJA_LISTA_MENU, ZANIMANJEUZDRZAVATELJA_LISTA_CLASS, this.rezultatDMForm, bfFkZanimanjeUzdrzavatelja,  bfPkZanimanjeUzdrzavatelja );
		bindLookup("Lookup free", POLUZANIMANJUUZDRZAVATELJA_TITLE, POLUZANIMANJUUZDRZAVATELJA_NAME,  POLUZANIMANJUUZDRZAVATELJA_MENU, POLUZANIMANJUUZDRZAVATELJA_CLASS, this.rezultatDMForm, bfFkPolUZanimanjuUzdrzavatelja,  bfPkPolUZanimanjuUzdrzavatelja );
		bindLookup("Lookup grid", POLUZANIMANJUUZDRZAVATELJA_LISTA_TITLE, POLUZANIMANJUUZDRZAVATELJA_LISTA_NAME,  POLUZANIMANJUUZDRZAVATELJA_LISTA_MENU, POLUZANIMANJUUZDRZAVATELJA_LISTA_CLASS, this.rezultatDMForm, bfFkPolUZanimanjuUzdrzavatelja,  bfPkPolUZanimanjuUzdrzavatelja );
		bindLookup("Lookup free", NAROD_TITLE, NAROD_NAME,  NAROD_MENU, NAROD_CLASS, this.rezultatDMForm, bfFkNarod,  bfPkNarod );
		bindLookup("Lookup grid", NAROD_LISTA_TITLE, NAROD_LISTA_NAME,  NAROD_LISTA_MENU, NAROD_LISTA_CLASS, this.rezultatDMForm, bfFkNarod,  bfPkNarod );
		// Birth-place lookup with the two-field arrays. A change to the key length must be made in
		// both bfFkMjestoR and bfPkMjestoR, since both calls of the pair share them.
		bindLookup("Lookup free", MJESTOR_TITLE, MJESTOR_NAME,  MJESTOR_MENU, MJESTOR_CLASS, this.rezultatDMForm, bfFkMjestoR,  bfPkMjestoR );
		bindLookup("Lookup grid", MJESTOR_LISTA_TITLE, MJESTOR_LISTA_NAME,  MJESTOR_LISTA_MENU, MJESTOR_LISTA_CLASS, this.rezultatDMForm, bfFkMjestoR,  bfPkMjestoR );
		bindLookup("Lookup free", OPCINA_TITLE, OPCINA_NAME,  OPCINA_MENU, OPCINA_CLASS, this.rezultatDMForm, bfFkOpcina,  bfPkOpcina );
		bindLookup("Lookup grid", OPCINA_LISTA_TITLE, OPCINA_LISTA_NAME,  OPCINA_LISTA_MENU, OPCINA_LISTA_CLASS, this.rezultatDMForm, bfFkOpcina,  bfPkOpcina );
		bindLookup("Lookup free", DRZAVA_TITLE, DRZAVA_NAME,  DRZAVA_MENU, DRZAVA_CLASS, this.rezultatDMForm, bfFkDrzava,  bfPkDrzava );
		bindLookup("Lookup grid", DRZAVA_LISTA_TITLE, DRZAVA_LISTA_NAME,  DRZAVA_LISTA_MENU, DRZAVA_LISTA_CLASS, this.rezultatDMForm, bfFkDrzava,  bfPkDrzava );
		// Residence-place lookup on the same MjestoFrame classes as the birth-place pair above,
		// told apart by the MJESTOP NAME and the Preb form fields.
		bindLookup("Lookup free", MJESTOP_TITLE, MJESTOP_NAME,  MJESTOP_MENU, MJESTOP_CLASS, this.rezultatDMForm, bfFkMjestoP,  bfPkMjestoP );
		bindLookup("Lookup grid", MJESTOP_LISTA_TITLE, MJESTOP_LISTA_NAME,  MJESTOP_LISTA_MENU, MJESTOP_LISTA_CLASS, this.rezultatDMForm, bfFkMjestoP,  bfPkMjestoP );
		bindLookup("Lookup free", OPCINAP_TITLE, OPCINAP_NAME,  OPCINAP_MENU, OPCINAP_CLASS, this.rezultatDMForm, bfFkOpcinaP,  bfPkOpcinaP );
		bindLookup("Lookup grid", OPCINAP_LISTA_TITLE, OPCINAP_LISTA_NAME,  OPCINAP_LISTA_MENU, OPCINAP_LISTA_CLASS, this.rezultatDMForm, bfFkOpcinaP,  bfPkOpcinaP );
		bindLookup("Lookup free", SKOLA_TITLE, SKOLA_NAME,  SKOLA_MENU, SKOLA_CLASS, this.rezultatDMForm, bfFkSkola,  bfPkSkola );
		bindLookup("Lookup grid", SKOLA_LISTA_TITLE, SKOLA_LISTA_NAME,  SKOLA_LISTA_MENU, SKOLA_LISTA_CLASS, this.rezultatDMForm, bfFkSkola,  bfPkSkola );
		bindLookup("Lookup free", STRUKA_TITLE, STRUKA_NAME,  STRUKA_MENU, STRUKA_CLASS, this.rezultatDMForm, bfFkStruka,  bfPkStruka );
		bindLookup("Lookup grid", STRUKA_LISTA_TITLE, STRUKA_LISTA_NAME,  STRUKA_LISTA_MENU, STRUKA_LISTA_CLASS, this.rezultatDMForm, bfFkStruka,  bfPkStruka );
		bindLookup("Lookup free", PROGIZOBRAZBE_TITLE, PROGIZOBRAZBE_NAME,  PROGIZOBRAZBE_MENU, PROGIZOBRAZBE_CLASS, this.rezultatDMForm, bfFkProgIzobrazbe,  bfPkProgIzobrazbe );
		bindLookup("Lookup grid", PROGIZOBRAZBE_LISTA_TITLE, PROGIZOBRAZBE_LISTA_NAME,  PROGIZOBRAZBE_LISTA_MENU, PROGIZOBRAZBE_LISTA_CLASS, this.rezultatDMForm, bfFkProgIzobrazbe,  bfPkProgIzobrazbe );
		bindLookup("Lookup free", POSSTAT_TITLE, POSSTAT_NAME,  POSSTAT_MENU, POSSTAT_CLASS, this.rezultatDMForm, bfFkPosStat,  bfPkPosStat );
		bindLookup("Lookup grid", POSSTAT_LISTA_TITLE, POSSTAT_LISTA_NAME,  POSSTAT_LISTA_MENU, POSSTAT_LISTA_CLASS, this.rezultatDMForm, bfFkPosStat,  bfPkPosStat );
		// ORGJED and CENTARVU both start from F.sifVU on the form, so that one form field feeds
		// two separate lookup pairs.
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME,  ORGJED_MENU, ORGJED_CLASS, this.rezultatDMForm, bfFkOrgJed,  bfPkOrgJed );
		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,  ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, this.rezultatDMForm, bfFkOrgJed,  bfPkOrgJed );
		bindLookup("Lookup free", TEMELJFINSTUDIJ_TITLE, TEMELJFINSTUDIJ_NAME,  TEMELJFINSTUDIJ_MENU, TEMELJFINSTUDIJ_CLASS, this.rezultatDMForm, bfFkTemeljFinStudij,  bfPkTemeljFinStudij );
		bindLookup("Lookup grid", TEMELJFINSTUDIJ_LISTA_TITLE, TEMELJFINSTUDIJ_LISTA_NAME,  TEMELJFINSTUDIJ_LISTA_MENU, TEMELJFINSTUDIJ_LISTA_CLASS, this.rezultatDMForm, bfFkTemeljFinStudij,  bfPkTemeljFinStudij );
		// The only pair whose key arrays match path for path, passing two fields through each
		// call.
		bindLookup("Lookup free", CENTARVU_TITLE, CENTARVU_NAME,  CENTARVU_MENU, CENTARVU_CLASS, this.rezultatDMForm, bfFkCentarVU,  bfPkCentarVU );
		bindLookup("Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME,  CENTARVU_LISTA_MENU, CENTARVU_LISTA_CLASS, this.rezultatDMForm, bfFkCentarVU,  bfPkCentarVU );
		bindLookup("Lookup free", RAZDIRUPIS_TITLE, RAZDIRUPIS_NAME,  RAZDIRUPIS_MENU, RAZDIRUPIS_CLASS, this.rezultatDMForm, bfFkRazDirUpis,  bfPkRazDirUpis );
		// The last call of init. Lookups are registered in the same order as the constant groups
		// are declared, ZDRAVOSIG first and RAZDIRUPIS last.
		bindLookup("Lookup grid", RAZDIRUPIS_LISTA_TITLE, RAZDIRUPIS_LISTA_NAME,  RAZDIRUPIS_LISTA_MENU, RAZDIRUPIS_LISTA_CLASS, this.rezultatDMForm, bfFkRazDirUpis,  bfPkRazDirUpis );
    }	

}
