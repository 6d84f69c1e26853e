/*
 * Builds the edit frame around one RezultatRazredForm. init creates the form, registers it with
 * the frame and binds the list frame. It then binds ten reference lookups. Each lookup is bound
 * twice from the same field arrays: once as "Lookup free" against a plain frame class, once as
 * "Lookup grid" against its list twin. The public constants supply the title, name, menu text and
 * frame class for every binding. The arrays built in init pair fields of this form with the field
 * names of the looked-up record.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RezultatRazredForm;

/**
 * Only init is overridden here. The constants are public static final, so other classes can read
 * the same names, titles and class names.
 */
public class RezultatRazredFrame extends ClassicFormFrame {


	//
	// member-variables
	//

	public static final String REZULTATRAZRED_LISTA_NAME = "rezultatRazred_lista";
	/**
	 * Two literals joined with + form a compile-time constant, so this is the single string
	 * "Lista-Rezultati razredbenog postupka". It has the same "Lista-" prefix that the other list
	 * titles below write out in full.
	 */
	public static final String REZULTATRAZRED_LISTA_TITLE = "Lista-" + "Rezultati razredbenog postupka";
	/**
	 * Frame classes are named as strings, so the compiler does not check them. Renaming or moving
	 * RezultatRazredListaFrame needs this text changed by hand, and the same holds for every
	 * *_CLASS constant below.
	 */
	public static final String REZULTATRAZRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RezultatRazredListaFrame";

	/**
	 * From here on, each lookup target has a group of NAME, TITLE, MENU and CLASS constants plus a
	 * _LISTA_ twin whose class ends in ListaFrame. init passes the plain group to the "Lookup
	 * free" call and the twin to the "Lookup grid" call.
	 */
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Smjer iz prijave za razredbeni postupak";
	public static final String SMJER_MENU = "Smjer iz prijave za razredbeni postupak";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Smjer iz prijave za razredbeni postupak";
	public static final String SMJER_LISTA_MENU = "Lista-Smjer iz prijave za razredbeni postupak";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	public static final String MJESTO_NAME = "mjesto";
	public static final String MJESTO_TITLE = "Mjesto rođenja";
	public static final String MJESTO_MENU = "Mjesto rođenja";
	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";

	public static final String MJESTO_LISTA_NAME = "mjesto_lista";
	public static final String MJESTO_LISTA_TITLE = "Lista-Mjesto rođenja";
	public static final String MJESTO_LISTA_MENU = "Lista-Mjesto rođenja";
	public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

	public static final String DRZAVA_NAME = "drzava";
	public static final String DRZAVA_TITLE = "Država rođenja";
	public static final String DRZAVA_MENU = "Država rođenja";
	public static final String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";

	public static final String DRZAVA_LISTA_NAME = "drzava_lista";
	public static final String DRZAVA_LISTA_TITLE = "Lista-Država rođenja";
	public static final String DRZAVA_LISTA_MENU = "Lista-Država rođenja";
	public static final String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";

	public static final String DRZAVLJ_NAME = "drzavljanstvo";
	public static final String DRZAVLJ_TITLE = "Državljanstvo kandidata";
	public static final String DRZAVLJ_MENU = "Državljanstvo kandidata";
	/**
	 * DRZAVLJ_CLASS names the same DrzavaFrame as DRZAVA_CLASS, and DRZAVLJ_LISTA_CLASS the same
	 * DrzavaListaFrame. The two lookups differ in name, texts and the form field they use, so one
	 * country frame serves two fields of this form.
	 */
	public static final String DRZAVLJ_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";

	public static final String DRZAVLJ_LISTA_NAME = "drzavljanstvo_lista";
	public static final String DRZAVLJ_LISTA_TITLE = "Lista-Državljanstvo kandidata";
	public static final String DRZAVLJ_LISTA_MENU = "Lista-Državljanstvo kandidata";
	public static final String DRZAVLJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";

	public static final String NAROD_NAME = "narod";
	public static final String NAROD_TITLE = "nacionalnost kandidata";
	public static final String NAROD_MENU = "Nacionalnost kandidata";
	public static final String NAROD_CLASS = "isvu.app.standalone.gui.frame.basic.NarodFrame";

	public static final String NAROD_LISTA_NAME = "narod_lista";
	public static final String NAROD_LISTA_TITLE = "Lista-Nacionalnost kandidata";
	public static final String NAROD_LISTA_MENU = "Lista-Nacionalnost kandidata";
	public static final String NAROD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NarodListaFrame";

	public static final String SKOLA_NAME = "skola";
	public static final String SKOLA_TITLE = "Završena srednja škola kandidata";
	public static final String SKOLA_MENU = "Završena srednja škola kandidata";
	public static final String SKOLA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaFrame";

	public static final String SKOLA_LISTA_NAME = "skola_lista";
	public static final String SKOLA_LISTA_TITLE = "Lista-Završena srednja škola kandidata";
	public static final String SKOLA_LISTA_MENU = "Lista-Završena srednja škola kandidata";
	public static final String SKOLA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaListaFrame";

	public static final String POSSTAT_NAME = "posStat";
	public static final String POSSTAT_TITLE = "Poseban status kandidata";
	public static final String POSSTAT_MENU = "Poseban status kandidata";
	public static final String POSSTAT_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatFrame";

	public static final String POSSTAT_LISTA_NAME = "posStat_lista";
	public static final String POSSTAT_LISTA_TITLE = "Lista-Poseban status kandidata";
	public static final String POSSTAT_LISTA_MENU = "Lista-Poseban status kandidata";
	public static final String POSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatListaFrame";

	public static final String TEMELJFIN_NAME = "temeljFin";
	public static final String TEMELJFIN_TITLE = "Temelj financiranja";
	public static final String TEMELJFIN_MENU = "Temelj financiranja";
	public static final String TEMELJFIN_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";

	public static final String TEMELJFIN_LISTA_NAME = "temeljFin_lista";
	public static final String TEMELJFIN_LISTA_TITLE = "Lista-Temelj financiranja";
	public static final String TEMELJFIN_LISTA_MENU = "Lista-Temelj financiranja";
	public static final String TEMELJFIN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";

	public static final String STRUKA_NAME = "struka";
	public static final String STRUKA_TITLE = "Struka završena srednje škole";
	public static final String STRUKA_MENU = "Struka završena srednje škole";
	public static final String STRUKA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaFrame";

	public static final String STRUKA_LISTA_NAME = "struka_lista";
	public static final String STRUKA_LISTA_TITLE = "Lista-Struka završena srednje škole";
	public static final String STRUKA_LISTA_MENU = "Lista-Struka završena srednje škole";
	public static final String STRUKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaListaFrame";

	public static final String CENTARVU_NAME = "centarVU";
	public static final String CENTARVU_TITLE = "Centri visokog učilišta";
	public static final String CENTARVU_MENU = "Centri visokog učilišta";
	public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";

	public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
	public static final String CENTARVU_LISTA_TITLE = "Lista-Centri visokog učilišta";
	public static final String CENTARVU_LISTA_MENU = "Lista-Centri visokog učilišta";
	public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";

	/**
	 * Assigned once in init and passed to every bindLookup call, so it must be set before any of
	 * those calls run.
	 */
	protected RezultatRazredForm rezultatRazredForm;


	//
	// setup methods
	//

	protected void init() {

		// The form receives this frame in its constructor. It is created first because bindLookup
		// takes it as an argument.
		rezultatRazredForm = new RezultatRazredForm( this );
		addForm( rezultatRazredForm );
		addFrameComponent( rezultatRazredForm );
		// Unlike bindLookup, bindList takes no form or field arrays, only the list frame's name,
		// title and class.
		bindList( REZULTATRAZRED_LISTA_NAME, REZULTATRAZRED_LISTA_TITLE, REZULTATRAZRED_LISTA_CLASS );

		// Each lookup gets two arrays of "F."-prefixed field names. The first lists fields of this
		// form; the second lists the field names they pair with. Every pair has equal length. For
		// Smjer and CentarVU the two sides are identical.
		Object[] bfFkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
		Object[] bfPkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
		// Entries line up by position: F.postOznRodj sits opposite F.postOzn, and F.oznDrzavaRodj
		// opposite F.oznDrzava. The place lookup therefore uses two fields on each side.
		Object[] bfFkMjesto = new Object[] {"F.postOznRodj", "F.oznDrzavaRodj"};
		Object[] bfPkMjesto = new Object[] {"F.postOzn", "F.oznDrzava"};
		// Holds only the first of the two Mjesto fields. It goes as a ninth argument to the two
		// Mjesto calls alone; no other lookup gets a third array.
		Object[] sfFkMjesto = new Object[] {"F.postOznRodj"};
		// F.oznDrzavaRodj is also the second entry of bfFkMjesto, so the place lookup and the
		// country lookup both read the same form field.
		Object[] bfFkDrzava = new Object[] {"F.oznDrzavaRodj"};
		Object[] bfPkDrzava = new Object[] {"F.oznDrzava"};
		// Maps F.oznDrzavlj to F.oznDrzava, the same target name as bfPkDrzava. Together with the
		// shared DrzavaFrame class, this makes citizenship a second use of the country lookup.
		Object[] bfFkDrzavlj = new Object[] {"F.oznDrzavlj"};
		Object[] bfPkDrzavlj = new Object[] {"F.oznDrzava"};
		Object[] bfFkNarod = new Object[] {"F.sifNarod"};
		Object[] bfPkNarod = new Object[] {"F.sifNarod"};
		Object[] bfFkSkola = new Object[] {"F.sifSkola"};
		Object[] bfPkSkola = new Object[] {"F.sifSkola"};
		Object[] bfFkPosStat = new Object[] {"F.sifPosStat"};
		Object[] bfPkPosStat = new Object[] {"F.sifPosStat"};
		Object[] bfFkTemeljFin = new Object[] {"F.sifTemeljFin"};
		Object[] bfPkTemeljFin = new Object[] {"F.sifTemeljFin"};
		// Here the form field and the target name differ: F.sifStrukaZavSkola on the form is
		// paired with F.sifStruka.
		Object[] bfFkStruka = new Object[] {"F.sifStrukaZavSkola"};
		Object[] bfPkStruka = new Object[] {"F.sifStruka"};
		Object[] bfFkCentarVU = new Object[] {"F.sifVU", "F.oznCentarVU"};
		Object[] bfPkCentarVU = new Object[] {"F.sifVU", "F.oznCentarVU"};

		// Argument order is kind, title, name, menu, class, form, then the arrays. The free and
		// grid calls for one target share the very same array objects.
		bindLookup( "Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, rezultatRazredForm, bfFkSmjer, bfPkSmjer );
		bindLookup( "Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, rezultatRazredForm, bfFkSmjer, bfPkSmjer );
		// The nine-argument call, with sfFkMjesto after the two paired arrays, used only for
		// Mjesto.
		bindLookup( "Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS, rezultatRazredForm, bfFkMjesto, bfPkMjesto, sfFkMjesto );
		bindLookup( "Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS, rezultatRazredForm, bfFkMjesto, bfPkMjesto, sfFkMjesto );
		bindLookup( "Lookup free", DRZAVA_TITLE, DRZAVA_NAME, DRZAVA_MENU, DRZAVA_CLASS, rezultatRazredForm, bfFkDrzava, bfPkDrzava );
		bindLookup( "Lookup grid", DRZAVA_LISTA_TITLE, DRZAVA_LISTA_NAME, DRZAVA_LISTA_MENU, DRZAVA_LISTA_CLASS, rezultatRazredForm, bfFkDrzava, bfPkDrzava );
		bindLookup( "Lookup free", DRZAVLJ_TITLE, DRZAVLJ_NAME, DRZAVLJ_MENU, DRZAVLJ_CLASS, rezultatRazredForm, bfFkDrzavlj, bfPkDrzavlj );
		bindLookup( "Lookup grid", DRZAVLJ_LISTA_TITLE, DRZAVLJ_LISTA_NAME, DRZAVLJ_LISTA_MENU, DRZAVLJ_LISTA_CLASS, rezultatRazredForm, bfFkDrzavlj, bfPkDrzavlj );
		bindLookup( "Lookup free", NAROD_MENU, NAROD_NAME, NAROD_TITLE, NAROD_CLASS, rezultatRazredForm, bfFkNarod, bfPkNarod );
		bindLookup( "Lookup grid", NAROD_LISTA_TITLE, NAROD_LISTA_NAME, NAROD_LISTA_MENU, NAROD_LISTA_CLASS, rezultatRazredForm, bfFkNarod, bfPkNarod );
		bindLookup( "Lookup free", SKOLA_TITLE, SKOLA_NAME, SKOLA_MENU, SKOLA_CLASS, rezultatRazredForm, bfFkSkola, bfPkSkola );
		bindLookup( "Lookup grid", SKOLA_LISTA_TITLE, SKOLA_LISTA_NAME, SKOLA_LISTA_MENU, SKOLA_LISTA_CLASS, rezultatRazredForm, bfFkSkola, bfPkSkola );
		bindLookup( "Lookup free", POSSTAT_TITLE, POSSTAT_NAME, POSSTAT_MENU, POSSTAT_CLASS, rezultatRazredForm, bfFkPosStat, bfPkPosStat );
		bindLookup( "Lookup grid", POSSTAT_LISTA_TITLE, POSSTAT_LISTA_NAME, POSSTAT_LISTA_MENU, POSSTAT_LISTA_CLASS, rezultatRazredForm, bfFkPosStat, bfPkPosStat );
		bindLookup( "Lookup free", TEMELJFIN_TITLE, TEMELJFIN_NAME, TEMELJFIN_MENU, TEMELJFIN_CLASS, rezultatRazredForm, bfFkTemeljFin, bfPkTemeljFin );
		bindLookup( "Lookup grid", TEMELJFIN_LISTA_TITLE, TEMELJFIN_LISTA_NAME, TEMELJFIN_LISTA_MENU, TEMELJFIN_LISTA_CLASS, rezultatRazredForm, bfFkTemeljFin, bfPkTemeljFin );
		bindLookup( "Lookup free", STRUKA_TITLE, STRUKA_NAME, STRUKA_MENU, STRUKA_CLASS, rezultatRazredForm, bfFkStruka, bfPkStruka );
		bindLookup( "Lookup grid", STRUKA_LISTA_TITLE, STRUKA_LISTA_NAME, STRUKA_LISTA_MENU, STRUKA_LISTA_CLASS, rezultatRazredForm, bfFkStruka, bfPkStruka );
		// F.sifVU also opens bfFkSmjer, so this one form field takes part in both the Smjer and
		// the CentarVU lookups.
		bindLookup( "Lookup free", CENTARVU_TITLE, CENTARVU_NAME, CENTARVU_MENU, CENTARVU_CLASS, rezultatRazredForm, bfFkCentarVU, bfPkCentarVU );
		bindLookup( "Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME, CENTARVU_LISTA_MENU, CENTARVU_LISTA_CLASS, rezultatRazredForm, bfFkCentarVU, bfPkCentarVU );
	}
}
