/*
 * Configures the StudAkGodFrame form frame. It builds one StudAkGodForm, registers it with the
 * frame, binds a list view for it, and then binds lookups from the form's code fields to other
 * frames. The string constants give a name, title, menu label and class name for each target
 * frame. init passes these, together with arrays of field names, to the bindList and bindLookup
 * methods inherited from ClassicFormFrame. Each of the eighteen lookup targets is bound twice,
 * once as "Lookup free" and once as "Lookup grid". The only instance state is the protected
 * studAkGodForm field, which init sets first and every later binding reuses.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudAkGodForm;

/**
 * All behaviour beyond the constants and the init sequence comes from ClassicFormFrame: addForm,
 * addFrameComponent, bindList and bindLookup are called here but not defined here.
 */
public class StudAkGodFrame extends ClassicFormFrame {

	/**
	 * The list binding for the frame's own record has no MENU constant, matching the bindList call
	 * in init, which takes only a name, a title and a class name.
	 */
	public final static String STUDAKGOD_LISTA_NAME = "studAkGod_lista";
	public final static String STUDAKGOD_LISTA_TITLE = "Lista-Matični podaci studenta u akademskoj godini";
	/**
	 * Class names are held as plain strings, not class literals, so the compiler does not check
	 * them. Renaming or moving a frame class leaves this value and every other *_CLASS constant
	 * stale without any build error.
	 */
	public final static String STUDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudAkGodListaFrame";

	/**
	 * Each lookup group has eight constants: NAME, TITLE, MENU and CLASS for the single-record
	 * frame, then the same four with _LISTA for the list frame. init passes the plain four to the
	 * "Lookup free" binding and the _LISTA four to the "Lookup grid" binding, always in the order
	 * mode, menu, name, title, class.
	 */
	public final static String STUDVU_NAME = "studVU";
	public final static String STUDVU_TITLE = "Student na visokom učilištu";
	public final static String STUDVU_MENU = "Student na visokom učilištu";
	public final static String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
	public final static String STUDVU_LISTA_NAME = "studVU_lista";
	public final static String STUDVU_LISTA_TITLE = "Lista-Student na visokom učilištu";
	public final static String STUDVU_LISTA_MENU = "Lista-Student na visokom učilištu";
	public final static String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";

	/**
	 * The MJESTOPREB and MJESTOSTAN groups point at the same MjestoFrame and MjestoListaFrame,
	 * with identical titles and menu labels. Only their NAME values, mjestoPreb versus mjestoStan
	 * and the _lista forms, set the two bindings apart.
	 */
	public final static String MJESTOPREB_NAME = "mjestoPreb";
	public final static String MJESTOPREB_TITLE = "Mjesto";
	public final static String MJESTOPREB_MENU = "Mjesto";
	public final static String MJESTOPREB_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
	public final static String MJESTOPREB_LISTA_NAME = "mjestoPreb_lista";
	public final static String MJESTOPREB_LISTA_TITLE = "Lista-Mjesto";
	public final static String MJESTOPREB_LISTA_MENU = "Lista-Mjesto";
	public final static String MJESTOPREB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

	public final static String MJESTOSTAN_NAME = "mjestoStan";
	public final static String MJESTOSTAN_TITLE = "Mjesto";
	public final static String MJESTOSTAN_MENU = "Mjesto";
	public final static String MJESTOSTAN_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
	public final static String MJESTOSTAN_LISTA_NAME = "mjestoStan_lista";
	public final static String MJESTOSTAN_LISTA_TITLE = "Lista-Mjesto";
	public final static String MJESTOSTAN_LISTA_MENU = "Lista-Mjesto";
	public final static String MJESTOSTAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

	/**
	 * The Opcina groups follow the same pattern as the place groups: OPCINAPREB and OPCINASTAN
	 * share frame classes, titles and menu labels and differ only in NAME.
	 */
	public final static String OPCINAPREB_NAME = "opcinaPreb";
	public final static String OPCINAPREB_TITLE = "Općina";
	public final static String OPCINAPREB_MENU = "Općina";
	public final static String OPCINAPREB_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaFrame";
	public final static String OPCINAPREB_LISTA_NAME = "opcinaPreb_lista";
	public final static String OPCINAPREB_LISTA_TITLE = "Lista-Općina";
	public final static String OPCINAPREB_LISTA_MENU = "Lista-Općina";
	public final static String OPCINAPREB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaListaFrame";

	public final static String OPCINASTAN_NAME = "opcinaStan";
	public final static String OPCINASTAN_TITLE = "Općina";
	public final static String OPCINASTAN_MENU = "Općina";
	public final static String OPCINASTAN_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaFrame";
	public final static String OPCINASTAN_LISTA_NAME = "opcinaStan_lista";
	public final static String OPCINASTAN_LISTA_TITLE = "Lista-Općina";
	public final static String OPCINASTAN_LISTA_MENU = "Lista-Općina";
	public final static String OPCINASTAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaListaFrame";

	public final static String STATSTAN_NAME = "statStan";
	public final static String STATSTAN_TITLE = "Status stanovanja studenta";
	public final static String STATSTAN_MENU = "Status stanovanja studenta";
	public final static String STATSTAN_CLASS = "isvu.app.standalone.gui.frame.basic.StatStanFrame";
	public final static String STATSTAN_LISTA_NAME = "statStan_lista";
	public final static String STATSTAN_LISTA_TITLE = "Lista-Status stanovanja studenta";
	public final static String STATSTAN_LISTA_MENU = "Lista-Status stanovanja studenta";
	public final static String STATSTAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatStanListaFrame";

	/**
	 * StrSpremaFrame, ZanimanjeFrame and PolUZanimanjuFrame are each reused by several groups
	 * (Majka, Otac and, for the last two, Uzdrz). In each reuse the NAME strings carry the role
	 * suffix, while title, menu and class repeat word for word.
	 */
	public final static String STRSPREMAMAJKA_NAME = "strSpremaMajka";
	public final static String STRSPREMAMAJKA_TITLE = "Stručna sprema";
	public final static String STRSPREMAMAJKA_MENU = "Stručna sprema";
	public final static String STRSPREMAMAJKA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
	public final static String STRSPREMAMAJKA_LISTA_NAME = "strSpremaMajka_lista";
	public final static String STRSPREMAMAJKA_LISTA_TITLE = "Lista-Stručna sprema";
	public final static String STRSPREMAMAJKA_LISTA_MENU = "Lista-Stručna sprema";
	public final static String STRSPREMAMAJKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";

	/**
	 * These constants are declared between the two StrSprema groups, but init binds the
	 * PostignutoObrazovanje lookups last, after ZdravOsig. The order of the constant declarations
	 * plays no part in the order of the bindings.
	 */
	public final static String POSTIGNUTOOBRMAJKA_NAME = "postignutoObrazovanjeMajka";
	public final static String POSTIGNUTOOBRMAJKA_TITLE = "Postignuto obrazovanje majke";
	public final static String POSTIGNUTOOBRMAJKA_MENU = "Postignuto obrazovanje majke";
	public final static String POSTIGNUTOOBRMAJKA_CLASS = "isvu.app.standalone.gui.frame.basic.PostignutoObrazovanjeFrame";
	public final static String POSTIGNUTOOBRMAJKA_LISTA_NAME = "postignutoObrazovanjeMajka_lista";
	public final static String POSTIGNUTOOBRMAJKA_LISTA_TITLE = "Lista-Postignuto obrazovanje majke";
	public final static String POSTIGNUTOOBRMAJKA_LISTA_MENU = "Lista-Postignuto obrazovanje majke";
	public final static String POSTIGNUTOOBRMAJKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PostignutoObrazovanjeListaFrame";

	public final static String STRSPREMAOTAC_NAME = "strSpremaOtac";
	public final static String STRSPREMAOTAC_TITLE = "Stručna sprema";
	public final static String STRSPREMAOTAC_MENU = "Stručna sprema";
	public final static String STRSPREMAOTAC_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
	public final static String STRSPREMAOTAC_LISTA_NAME = "strSpremaOtac_lista";
	public final static String STRSPREMAOTAC_LISTA_TITLE = "Lista-Stručna sprema";
	public final static String STRSPREMAOTAC_LISTA_MENU = "Lista-Stručna sprema";
	public final static String STRSPREMAOTAC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";

	/**
	 * Shares PostignutoObrazovanjeFrame and PostignutoObrazovanjeListaFrame with the Majka group.
	 * Unlike most shared groups, its title and menu text differ from the Majka ones.
	 */
	public final static String POSTIGNUTOOBROTAC_NAME = "postignutoObrazovanjeOtac";
	public final static String POSTIGNUTOOBROTAC_TITLE = "Postignuto obrazovanje oca";
	public final static String POSTIGNUTOOBROTAC_MENU = "Postignuto obrazovanje oca";
	public final static String POSTIGNUTOOBROTAC_CLASS = "isvu.app.standalone.gui.frame.basic.PostignutoObrazovanjeFrame";
	public final static String POSTIGNUTOOBROTAC_LISTA_NAME = "postignutoObrazovanjeOtac_lista";
	public final static String POSTIGNUTOOBROTAC_LISTA_TITLE = "Lista-Postignuto obrazovanje oca";
	public final static String POSTIGNUTOOBROTAC_LISTA_MENU = "Lista-Postignuto obrazovanje oca";
	public final static String POSTIGNUTOOBROTAC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PostignutoObrazovanjeListaFrame";

	public final static String ZANIMANJEMAJKA_NAME = "zanimanjeMajka";
	public final static String ZANIMANJEMAJKA_TITLE = "Zanimanje";
	public final static String ZANIMANJEMAJKA_MENU = "Zanimanje";
	public final static String ZANIMANJEMAJKA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeFrame";
	public final static String ZANIMANJEMAJKA_LISTA_NAME = "zanimanjeMajka_lista";
	public final static String ZANIMANJEMAJKA_LISTA_TITLE = "Lista-Zanimanje";
	public final static String ZANIMANJEMAJKA_LISTA_MENU = "Lista-Zanimanje";
	public final static String ZANIMANJEMAJKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";

	public final static String ZANIMANJEOTAC_NAME = "zanimanjeOtac";
	public final static String ZANIMANJEOTAC_TITLE = "Zanimanje";
	public final static String ZANIMANJEOTAC_MENU = "Zanimanje";
	public final static String ZANIMANJEOTAC_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeFrame";
	public final static String ZANIMANJEOTAC_LISTA_NAME = "zanimanjeOtac_lista";
	public final static String ZANIMANJEOTAC_LISTA_TITLE = "Lista-Zanimanje";
	public final static String ZANIMANJEOTAC_LISTA_MENU = "Lista-Zanimanje";
	public final static String ZANIMANJEOTAC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";

	public final static String POLUZANMAJKA_NAME = "polUZanMajka";
	public final static String POLUZANMAJKA_TITLE = "Položaj u zanimanju";
	public final static String POLUZANMAJKA_MENU = "Položaj u zanimanju";
	public final static String POLUZANMAJKA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuFrame";
	public final static String POLUZANMAJKA_LISTA_NAME = "polUZanMajka_lista";
	public final static String POLUZANMAJKA_LISTA_TITLE = "Lista-Položaj u zanimanju";
	public final static String POLUZANMAJKA_LISTA_MENU = "Lista-Položaj u zanimanju";
	public final static String POLUZANMAJKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";

	public final static String POLUZANOTAC_NAME = "polUZanOtac";
	public final static String POLUZANOTAC_TITLE = "Položaj u zanimanju";
	public final static String POLUZANOTAC_MENU = "Položaj u zanimanju";
	public final static String POLUZANOTAC_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuFrame";
	public final static String POLUZANOTAC_LISTA_NAME = "polUZanOtac_lista";
	public final static String POLUZANOTAC_LISTA_TITLE = "Lista-Položaj u zanimanju";
	public final static String POLUZANOTAC_LISTA_MENU = "Lista-Položaj u zanimanju";
	public final static String POLUZANOTAC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";

	/**
	 * UzdrzavateljFrame is used by this group alone. In init its key field has the same name on
	 * both sides, F.sifUzdrzavatelj.
	 */
	public final static String UZDRZAVATELJ_NAME = "uzdrzavatelj";
	public final static String UZDRZAVATELJ_TITLE = "Uzdržavatelj studenta";
	public final static String UZDRZAVATELJ_MENU = "Uzdržavatelj studenta";
	public final static String UZDRZAVATELJ_CLASS = "isvu.app.standalone.gui.frame.basic.UzdrzavateljFrame";
	public final static String UZDRZAVATELJ_LISTA_NAME = "uzdrzavatelj_lista";
	public final static String UZDRZAVATELJ_LISTA_TITLE = "Lista-Uzdržavatelj studenta";
	public final static String UZDRZAVATELJ_LISTA_MENU = "Lista-Uzdržavatelj studenta";
	public final static String UZDRZAVATELJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UzdrzavateljListaFrame";

	/**
	 * This is the third group that targets ZanimanjeFrame, after ZANIMANJEMAJKA and ZANIMANJEOTAC.
	 * Only the NAME pair, zanimanjeUzdrz and zanimanjeUzdrz_lista, is unique to it.
	 */
	public final static String ZANIMANJEUZDRZ_NAME = "zanimanjeUzdrz";
	public final static String ZANIMANJEUZDRZ_TITLE = "Zanimanje";
	public final static String ZANIMANJEUZDRZ_MENU = "Zanimanje";
	public final static String ZANIMANJEUZDRZ_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeFrame";
	public final static String ZANIMANJEUZDRZ_LISTA_NAME = "zanimanjeUzdrz_lista";
	public final static String ZANIMANJEUZDRZ_LISTA_TITLE = "Lista-Zanimanje";
	public final static String ZANIMANJEUZDRZ_LISTA_MENU = "Lista-Zanimanje";
	public final static String ZANIMANJEUZDRZ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZanimanjeListaFrame";

	/**
	 * This is the third group that targets PolUZanimanjuFrame, alongside POLUZANMAJKA and
	 * POLUZANOTAC, again distinguished only by NAME.
	 */
	public final static String POLUZANUZDRZ_NAME = "polUZanUzdrz";
	public final static String POLUZANUZDRZ_TITLE = "Položaj u zanimanju";
	public final static String POLUZANUZDRZ_MENU = "Položaj u zanimanju";
	public final static String POLUZANUZDRZ_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuFrame";
	public final static String POLUZANUZDRZ_LISTA_NAME = "polUZanUzdrz_lista";
	public final static String POLUZANUZDRZ_LISTA_TITLE = "Lista-Položaj u zanimanju";
	public final static String POLUZANUZDRZ_LISTA_MENU = "Lista-Položaj u zanimanju";
	public final static String POLUZANUZDRZ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PolUZanimanjuListaFrame";

	/**
	 * ZdravOsigFrame is used by this group alone. Its binding in init uses the same field name,
	 * F.sifZdravOsig, on both sides.
	 */
	public final static String ZDRAVOSIG_NAME = "zdravOsig";
	public final static String ZDRAVOSIG_TITLE = "Zdravstveno osiguranje studenta";
	public final static String ZDRAVOSIG_MENU = "Zdravstveno osiguranje studenta";
	public final static String ZDRAVOSIG_CLASS = "isvu.app.standalone.gui.frame.basic.ZdravOsigFrame";
	public final static String ZDRAVOSIG_LISTA_NAME = "zdravOsig_lista";
	public final static String ZDRAVOSIG_LISTA_TITLE = "Lista-Zdravstveno osiguranje studenta";
	public final static String ZDRAVOSIG_LISTA_MENU = "Lista-Zdravstveno osiguranje studenta";
	public final static String ZDRAVOSIG_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZdravOsigListaFrame";

	/**
	 * Holds the value null until init runs. After that it refers to the single form instance that
	 * is registered with the frame and passed to all thirty-six bindLookup calls.
	 */
	protected StudAkGodForm studAkGodForm;

	/**
	 * The order of steps matters: the form is constructed and registered before any binding, since
	 * every bindLookup call receives studAkGodForm and would get null otherwise. After the single
	 * bindList call, each of the eighteen groups builds a foreign-key array of this form's field
	 * names and a primary-key array of the target's field names. It then binds a free lookup and a
	 * grid lookup with those same two arrays.
	 */
	protected void init() {
		studAkGodForm = new StudAkGodForm(this);
		// addForm and addFrameComponent both receive the same form instance created on the line
		// above.
		addForm(studAkGodForm);
		addFrameComponent(studAkGodForm);

		// This binding is made before any lookup and takes no field arrays, unlike every
		// bindLookup call below.
		bindList(STUDAKGOD_LISTA_NAME, STUDAKGOD_LISTA_TITLE, STUDAKGOD_LISTA_CLASS);

		// This is the only composite key in the file: both arrays hold two entries, F.JMBAG then
		// F.sifVU. The field names match on both sides, so the arrays have equal content but are
		// separate objects. As everywhere in init, the foreign-key array has the same length as
		// its primary-key array, with corresponding fields at the same index.
		Object[] bfFkStudVU = new Object[2];
		bfFkStudVU[0] = "F.JMBAG";
		bfFkStudVU[1] = "F.sifVU";
		Object[] bfPkStudVU = new Object[2];
		bfPkStudVU[0] = "F.JMBAG";
		bfPkStudVU[1] = "F.sifVU";
		// The free and grid calls take the very same two array objects. Only the mode string and
		// the constant set, plain versus _LISTA, differ between the two calls.
		bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE,
			STUDVU_CLASS, studAkGodForm, bfFkStudVU, bfPkStudVU);
		bindLookup("Lookup grid", STUDVU_LISTA_MENU, STUDVU_LISTA_NAME, STUDVU_LISTA_TITLE
			,STUDVU_LISTA_CLASS, studAkGodForm, bfFkStudVU, bfPkStudVU);

		// Here the names differ by side. The form's F.postOznPreb at index 0 stands opposite the
		// target's F.postOzn, and F.oznDrzavaPreb at index 1 opposite F.oznDrzava. Each
		// Preb-suffixed form field sits at the same index as its unsuffixed target field.
		Object[] bfFkMjestoPreb = new Object[2];
		bfFkMjestoPreb[0] = "F.postOznPreb";
		bfFkMjestoPreb[1] = "F.oznDrzavaPreb";
		Object[] bfPkMjestoPreb = new Object[2];
		bfPkMjestoPreb[0] = "F.postOzn";
		bfPkMjestoPreb[1] = "F.oznDrzava";
		bindLookup("Lookup free", MJESTOPREB_MENU, MJESTOPREB_NAME, MJESTOPREB_TITLE
			, MJESTOPREB_CLASS, studAkGodForm, bfFkMjestoPreb, bfPkMjestoPreb);
		bindLookup("Lookup grid", MJESTOPREB_LISTA_MENU, MJESTOPREB_LISTA_NAME, MJESTOPREB_LISTA_TITLE
			,MJESTOPREB_LISTA_CLASS, studAkGodForm, bfFkMjestoPreb, bfPkMjestoPreb);

		// This group reaches the same target fields as the MjestoPreb group, F.postOzn and
		// F.oznDrzava, from the form's Stan-suffixed fields instead. It builds fresh arrays rather
		// than reusing bfPkMjestoPreb.
		Object[] bfFkMjestoStan = new Object[2];
		bfFkMjestoStan[0] = "F.postOznStan";
		bfFkMjestoStan[1] = "F.oznDrzavaStan";
		Object[] bfPkMjestoStan = new Object[2];
		bfPkMjestoStan[0] = "F.postOzn";
		bfPkMjestoStan[1] = "F.oznDrzava";
		bindLookup("Lookup free", MJESTOSTAN_MENU, MJESTOSTAN_NAME, MJESTOSTAN_TITLE
			, MJESTOSTAN_CLASS, studAkGodForm, bfFkMjestoStan, bfPkMjestoStan);
		bindLookup("Lookup grid", MJESTOSTAN_LISTA_MENU, MJESTOSTAN_LISTA_NAME, MJESTOSTAN_LISTA_TITLE
			,MJESTOSTAN_LISTA_CLASS, studAkGodForm, bfFkMjestoStan, bfPkMjestoStan);

		// From here to the end, every group uses one-element arrays: a single form field paired
		// with a single target key. For example, F.sifOpcinaPreb is paired with F.sifOpcina.
		Object[] bfFkOpcinaPreb = new Object[1];
		bfFkOpcinaPreb[0] = "F.sifOpcinaPreb";
		Object[] bfPkOpcinaPreb = new Object[1];
		bfPkOpcinaPreb[0] = "F.sifOpcina";
		bindLookup("Lookup free", OPCINAPREB_MENU, OPCINAPREB_NAME, OPCINAPREB_TITLE
			, OPCINAPREB_CLASS, studAkGodForm, bfFkOpcinaPreb, bfPkOpcinaPreb);
		bindLookup("Lookup grid", OPCINAPREB_LISTA_MENU, OPCINAPREB_LISTA_NAME, OPCINAPREB_LISTA_TITLE
			,OPCINAPREB_LISTA_CLASS, studAkGodForm, bfFkOpcinaPreb, bfPkOpcinaPreb);

		// This group has the same target key as the OpcinaPreb group, F.sifOpcina, reached from
		// the Stan-suffixed form field. The two groups' bindings differ only in this field and in
		// the NAME constants.
		Object[] bfFkOpcinaStan = new Object[1];
		bfFkOpcinaStan[0] = "F.sifOpcinaStan";
		Object[] bfPkOpcinaStan = new Object[1];
		bfPkOpcinaStan[0] = "F.sifOpcina";
		bindLookup("Lookup free", OPCINASTAN_MENU, OPCINASTAN_NAME, OPCINASTAN_TITLE
			, OPCINASTAN_CLASS, studAkGodForm, bfFkOpcinaStan, bfPkOpcinaStan);
		bindLookup("Lookup grid", OPCINASTAN_LISTA_MENU, OPCINASTAN_LISTA_NAME, OPCINASTAN_LISTA_TITLE
			,OPCINASTAN_LISTA_CLASS, studAkGodForm, bfFkOpcinaStan, bfPkOpcinaStan);

		// Both arrays name F.sifStatStan, so the form field and the target key share a name.
		// Separate arrays are still built, keeping the two-array call shape used by every group.
		Object[] bfFkStatStan = new Object[1];
		bfFkStatStan[0] = "F.sifStatStan";
		Object[] bfPkStatStan = new Object[1];
		bfPkStatStan[0] = "F.sifStatStan";
		bindLookup("Lookup free", STATSTAN_MENU, STATSTAN_NAME, STATSTAN_TITLE
			, STATSTAN_CLASS, studAkGodForm, bfFkStatStan, bfPkStatStan);
		bindLookup("Lookup grid", STATSTAN_LISTA_MENU, STATSTAN_LISTA_NAME, STATSTAN_LISTA_TITLE
			,STATSTAN_LISTA_CLASS, studAkGodForm, bfFkStatStan, bfPkStatStan);

		// The Majka and Otac groups for this target reach the same key, F.sifStrSprema, from
		// different form fields. Those fields use the short form StrSp, unlike the constant names.
		Object[] bfFkStrSpremaMajka = new Object[1];
		bfFkStrSpremaMajka[0] = "F.sifStrSpMajka";
		Object[] bfPkStrSpremaMajka = new Object[1];
		bfPkStrSpremaMajka[0] = "F.sifStrSprema";
		bindLookup("Lookup free", STRSPREMAMAJKA_MENU, STRSPREMAMAJKA_NAME, STRSPREMAMAJKA_TITLE
			, STRSPREMAMAJKA_CLASS, studAkGodForm, bfFkStrSpremaMajka, bfPkStrSpremaMajka);
		bindLookup("Lookup grid", STRSPREMAMAJKA_LISTA_MENU, STRSPREMAMAJKA_LISTA_NAME, STRSPREMAMAJKA_LISTA_TITLE
			,STRSPREMAMAJKA_LISTA_CLASS, studAkGodForm, bfFkStrSpremaMajka, bfPkStrSpremaMajka);

		// This is the Otac counterpart of the group above. The target key is again F.sifStrSprema,
		// so only the form-side field and the constants change.
		Object[] bfFkStrSpremaOtac = new Object[1];
		bfFkStrSpremaOtac[0] = "F.sifStrSpOtac";
		Object[] bfPkStrSpremaOtac = new Object[1];
		bfPkStrSpremaOtac[0] = "F.sifStrSprema";
		bindLookup("Lookup free", STRSPREMAOTAC_MENU, STRSPREMAOTAC_NAME, STRSPREMAOTAC_TITLE
			, STRSPREMAOTAC_CLASS, studAkGodForm, bfFkStrSpremaOtac, bfPkStrSpremaOtac);
		bindLookup("Lookup grid", STRSPREMAOTAC_LISTA_MENU, STRSPREMAOTAC_LISTA_NAME, STRSPREMAOTAC_LISTA_TITLE
			,STRSPREMAOTAC_LISTA_CLASS, studAkGodForm, bfFkStrSpremaOtac, bfPkStrSpremaOtac);

		// The Majka, Otac and Uzdrz groups for ZanimanjeFrame all map onto the target key
		// F.sifZanimanje. This one maps F.sifZanimanjeMajka onto it.
		Object[] bfFkZanimanjeMajka = new Object[1];
		bfFkZanimanjeMajka[0] = "F.sifZanimanjeMajka";
		Object[] bfPkZanimanjeMajka = new Object[1];
		bfPkZanimanjeMajka[0] = "F.sifZanimanje";
		bindLookup("Lookup free", ZANIMANJEMAJKA_MENU, ZANIMANJEMAJKA_NAME, ZANIMANJEMAJKA_TITLE
			, ZANIMANJEMAJKA_CLASS, studAkGodForm, bfFkZanimanjeMajka, bfPkZanimanjeMajka);
		bindLookup("Lookup grid", ZANIMANJEMAJKA_LISTA_MENU, ZANIMANJEMAJKA_LISTA_NAME, ZANIMANJEMAJKA_LISTA_TITLE
			,ZANIMANJEMAJKA_LISTA_CLASS, studAkGodForm, bfFkZanimanjeMajka, bfPkZanimanjeMajka);

		// This is the Otac counterpart, with F.sifZanimanjeOtac on the form side and the shared
		// F.sifZanimanje on the target side.
		Object[] bfFkZanimanjeOtac = new Object[1];
		bfFkZanimanjeOtac[0] = "F.sifZanimanjeOtac";
		Object[] bfPkZanimanjeOtac = new Object[1];
		bfPkZanimanjeOtac[0] = "F.sifZanimanje";
		bindLookup("Lookup free", ZANIMANJEOTAC_MENU, ZANIMANJEOTAC_NAME, ZANIMANJEOTAC_TITLE
			, ZANIMANJEOTAC_CLASS, studAkGodForm, bfFkZanimanjeOtac, bfPkZanimanjeOtac);
		bindLookup("Lookup grid", ZANIMANJEOTAC_LISTA_MENU, ZANIMANJEOTAC_LISTA_NAME, ZANIMANJEOTAC_LISTA_TITLE
			,ZANIMANJEOTAC_LISTA_CLASS, studAkGodForm, bfFkZanimanjeOtac, bfPkZanimanjeOtac);

		// The form-side name is shortened to PolUZan, while the target key is spelled out as
		// F.sifPolUZanimanju. The three groups for this target share that key.
		Object[] bfFkPolUZanMajka = new Object[1];
		bfFkPolUZanMajka[0] = "F.sifPolUZanMajka";
		Object[] bfPkPolUZanMajka = new Object[1];
		bfPkPolUZanMajka[0] = "F.sifPolUZanimanju";
		bindLookup("Lookup free", POLUZANMAJKA_MENU, POLUZANMAJKA_NAME, POLUZANMAJKA_TITLE
			, POLUZANMAJKA_CLASS, studAkGodForm, bfFkPolUZanMajka, bfPkPolUZanMajka);
		bindLookup("Lookup grid", POLUZANMAJKA_LISTA_MENU, POLUZANMAJKA_LISTA_NAME, POLUZANMAJKA_LISTA_TITLE
			,POLUZANMAJKA_LISTA_CLASS, studAkGodForm, bfFkPolUZanMajka, bfPkPolUZanMajka);

		// This is the Otac counterpart of the PolUZanMajka group, with the same target key
		// F.sifPolUZanimanju.
		Object[] bfFkPolUZanOtac = new Object[1];
		bfFkPolUZanOtac[0] = "F.sifPolUZanOtac";
		Object[] bfPkPolUZanOtac = new Object[1];
		bfPkPolUZanOtac[0] = "F.sifPolUZanimanju";
		bindLookup("Lookup free", POLUZANOTAC_MENU, POLUZANOTAC_NAME, POLUZANOTAC_TITLE
			, POLUZANOTAC_CLASS, studAkGodForm, bfFkPolUZanOtac, bfPkPolUZanOtac);
		bindLookup("Lookup grid", POLUZANOTAC_LISTA_MENU, POLUZANOTAC_LISTA_NAME, POLUZANOTAC_LISTA_TITLE
			,POLUZANOTAC_LISTA_CLASS, studAkGodForm, bfFkPolUZanOtac, bfPkPolUZanOtac);

		// The field name is identical on both sides, as in the StatStan and ZdravOsig groups.
		Object[] bfFkUzdrzavatelj = new Object[1];
		bfFkUzdrzavatelj[0] = "F.sifUzdrzavatelj";
		Object[] bfPkUzdrzavatelj = new Object[1];
		bfPkUzdrzavatelj[0] = "F.sifUzdrzavatelj";
		bindLookup("Lookup free", UZDRZAVATELJ_MENU, UZDRZAVATELJ_NAME, UZDRZAVATELJ_TITLE
			, UZDRZAVATELJ_CLASS, studAkGodForm, bfFkUzdrzavatelj, bfPkUzdrzavatelj);
		bindLookup("Lookup grid", UZDRZAVATELJ_LISTA_MENU, UZDRZAVATELJ_LISTA_NAME, UZDRZAVATELJ_LISTA_TITLE
			,UZDRZAVATELJ_LISTA_CLASS, studAkGodForm, bfFkUzdrzavatelj, bfPkUzdrzavatelj);

		// This is the supporter-side use of ZanimanjeFrame. Its form field F.sifZanimanjeUzdrz
		// maps to the same F.sifZanimanje key as the Majka and Otac groups.
		Object[] bfFkZanimanjeUzdrz = new Object[1];
		bfFkZanimanjeUzdrz[0] = "F.sifZanimanjeUzdrz";
		Object[] bfPkZanimanjeUzdrz = new Object[1];
		bfPkZanimanjeUzdrz[0] = "F.sifZanimanje";
		bindLookup("Lookup free", ZANIMANJEUZDRZ_MENU, ZANIMANJEUZDRZ_NAME, ZANIMANJEUZDRZ_TITLE
			, ZANIMANJEUZDRZ_CLASS, studAkGodForm, bfFkZanimanjeUzdrz, bfPkZanimanjeUzdrz);
		bindLookup("Lookup grid", ZANIMANJEUZDRZ_LISTA_MENU, ZANIMANJEUZDRZ_LISTA_NAME, ZANIMANJEUZDRZ_LISTA_TITLE
			,ZANIMANJEUZDRZ_LISTA_CLASS, studAkGodForm, bfFkZanimanjeUzdrz, bfPkZanimanjeUzdrz);

		// This is the third and last group mapping onto F.sifPolUZanimanju, here from
		// F.sifPolUZanUzdrz.
		Object[] bfFkPolUZanUzdrz = new Object[1];
		bfFkPolUZanUzdrz[0] = "F.sifPolUZanUzdrz";
		Object[] bfPkPolUZanUzdrz = new Object[1];
		bfPkPolUZanUzdrz[0] = "F.sifPolUZanimanju";
		bindLookup("Lookup free", POLUZANUZDRZ_MENU, POLUZANUZDRZ_NAME, POLUZANUZDRZ_TITLE
			, POLUZANUZDRZ_CLASS, studAkGodForm, bfFkPolUZanUzdrz, bfPkPolUZanUzdrz);
		bindLookup("Lookup grid", POLUZANUZDRZ_LISTA_MENU, POLUZANUZDRZ_LISTA_NAME, POLUZANUZDRZ_LISTA_TITLE
			,POLUZANUZDRZ_LISTA_CLASS, studAkGodForm, bfFkPolUZanUzdrz, bfPkPolUZanUzdrz);

		// F.sifZdravOsig names both the form field and the target key.
		Object[] bfFkZdravOsig = new Object[1];
		bfFkZdravOsig[0] = "F.sifZdravOsig";
		Object[] bfPkZdravOsig = new Object[1];
		bfPkZdravOsig[0] = "F.sifZdravOsig";
		bindLookup("Lookup free", ZDRAVOSIG_MENU, ZDRAVOSIG_NAME, ZDRAVOSIG_TITLE
			, ZDRAVOSIG_CLASS, studAkGodForm, bfFkZdravOsig, bfPkZdravOsig);
		bindLookup("Lookup grid", ZDRAVOSIG_LISTA_MENU, ZDRAVOSIG_LISTA_NAME, ZDRAVOSIG_LISTA_TITLE
			,ZDRAVOSIG_LISTA_CLASS, studAkGodForm, bfFkZdravOsig, bfPkZdravOsig);

		// This group is bound after ZdravOsig even though its constants are declared earlier. The
		// form field spells out PostignutoObrazovanje in full, unlike the shortened constant
		// names.
		Object[] bfFkPostignutoObrMajka = new Object[1];
		bfFkPostignutoObrMajka[0] = "F.sifPostignutoObrazovanjeMajka";
		Object[] bfPkPostignutoObrMajka = new Object[1];
		bfPkPostignutoObrMajka[0] = "F.sifPostignutoObrazovanje";
		bindLookup("Lookup free", POSTIGNUTOOBRMAJKA_MENU, POSTIGNUTOOBRMAJKA_NAME, POSTIGNUTOOBRMAJKA_TITLE
			, POSTIGNUTOOBRMAJKA_CLASS, studAkGodForm, bfFkPostignutoObrMajka, bfPkPostignutoObrMajka);
		bindLookup("Lookup grid", POSTIGNUTOOBRMAJKA_LISTA_MENU, POSTIGNUTOOBRMAJKA_LISTA_NAME, POSTIGNUTOOBRMAJKA_LISTA_TITLE
			,POSTIGNUTOOBRMAJKA_LISTA_CLASS, studAkGodForm, bfFkPostignutoObrMajka, bfPkPostignutoObrMajka);

		// This is the last group, the Otac counterpart of the one above, with the same target key
		// F.sifPostignutoObrazovanje.
		Object[] bfFkPostignutoObrOtac = new Object[1];
		bfFkPostignutoObrOtac[0] = "F.sifPostignutoObrazovanjeOtac";
		Object[] bfPkPostignutoObrOtac = new Object[1];
		bfPkPostignutoObrOtac[0] = "F.sifPostignutoObrazovanje";
		bindLookup("Lookup free", POSTIGNUTOOBROTAC_MENU, POSTIGNUTOOBROTAC_NAME, POSTIGNUTOOBROTAC_TITLE
			, POSTIGNUTOOBROTAC_CLASS, studAkGodForm, bfFkPostignutoObrOtac, bfPkPostignutoObrOtac);
		bindLookup("Lookup grid", POSTIGNUTOOBROTAC_LISTA_MENU, POSTIGNUTOOBROTAC_LISTA_NAME, POSTIGNUTOOBROTAC_LISTA_TITLE
			,POSTIGNUTOOBROTAC_LISTA_CLASS, studAkGodForm, bfFkPostignutoObrOtac, bfPkPostignutoObrOtac);
	}

}
