/*
 * Builds the editing window for one StudForm record and wires it to seven lookup targets. init
 * creates and registers the form, binds the list window, and builds one pair of field-name arrays
 * per target. It then calls bindLookup twice per target, once for the free and once for the grid
 * variant. Each target reads its menu label, name, title and class-name string from its own group
 * of constants. The two variants of a target receive the same arrays, so key mappings are defined
 * once per target.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudForm;

public class StudFrame extends ClassicFormFrame {
	/**
	 * The list-window triple for bindList. It holds the same values as StudDrzavFrame's
	 * STUD_LISTA_* constants, so the two must be changed together.
	 */
	public static final String STUD_LISTA_NAME = "stud_lista";
	public static final String STUD_LISTA_TITLE = "Lista-Student";
	public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudListaFrame";
	/**
	 * From here on, each target has eight constants: _NAME, _TITLE, _MENU and _CLASS, plus the
	 * same four with _LISTA for the grid variant.
	 */
	public static final String MJESTO_NAME = "mjesto";
	public static final String MJESTO_TITLE = "Mjesto";
	public static final String MJESTO_MENU = "Mjesto";
	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
	public static final String MJESTO_LISTA_NAME = "mjesto_lista";
	public static final String MJESTO_LISTA_TITLE = "Lista-Mjesto";
	public static final String MJESTO_LISTA_MENU = "Lista-Mjesto";
	public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
	public static final String OPCINA_NAME = "opcina";
	public static final String OPCINA_TITLE = "Općina";
	public static final String OPCINA_MENU = "Općina";
	public static final String OPCINA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaFrame";
	public static final String OPCINA_LISTA_NAME = "opcina_lista";
	public static final String OPCINA_LISTA_TITLE = "Lista-Općina";
	public static final String OPCINA_LISTA_MENU = "Lista-Općina";
	public static final String OPCINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaListaFrame";
	public static final String NAROD_NAME = "narod";
	public static final String NAROD_TITLE = "Nacionalnosti";
	public static final String NAROD_MENU = "Nacionalnosti";
	public static final String NAROD_CLASS = "isvu.app.standalone.gui.frame.basic.NarodFrame";
	public static final String NAROD_LISTA_NAME = "narod_lista";
	public static final String NAROD_LISTA_TITLE = "Lista-Nacionalnosti";
	public static final String NAROD_LISTA_MENU = "Lista-Nacionalnosti";
	public static final String NAROD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NarodListaFrame";
	public static final String SKOLA_NAME = "skola";
	public static final String SKOLA_TITLE = "Škola";
	public static final String SKOLA_MENU = "Škola";
	public static final String SKOLA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaFrame";
	public static final String SKOLA_LISTA_NAME = "skola_lista";
	public static final String SKOLA_LISTA_TITLE = "Lista-Škola";
	public static final String SKOLA_LISTA_MENU = "Lista-Škola";
	public static final String SKOLA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaListaFrame";
	public static final String STRUKA_NAME = "struka";
	public static final String STRUKA_TITLE = "Struka";
	public static final String STRUKA_MENU = "Struka";
	public static final String STRUKA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaFrame";
	public static final String STRUKA_LISTA_NAME = "struka_lista";
	public static final String STRUKA_LISTA_TITLE = "Lista-Struka";
	public static final String STRUKA_LISTA_MENU = "Lista-Struka";
	public static final String STRUKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaListaFrame";
	public static final String PROGIZOBRAZBE_NAME = "progIzobrazbe";
	public static final String PROGIZOBRAZBE_TITLE = "Program izobrazbe";
	public static final String PROGIZOBRAZBE_MENU = "Program izobrazbe";
	public static final String PROGIZOBRAZBE_CLASS = "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeFrame";
	public static final String PROGIZOBRAZBE_LISTA_NAME = "strSprema_lista";
	public static final String PROGIZOBRAZBE_LISTA_TITLE = "Lista-Program izobrazbe";
	public static final String PROGIZOBRAZBE_LISTA_MENU = "Lista-Program izobrazbe";
	public static final String PROGIZOBRAZBE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeListaFrame";
	/**
	 * The ORGJED group names the same OrgJedFrame and OrgJedListaFrame classes and the same orgJed
	 * names as StudBoravakIzvanMatVUFrame. Its titles and menu labels are its own, so the same
	 * target appears under a different label here.
	 */
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Visoko učilište";
	public static final String ORGJED_MENU = "Visoko učilište";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	/**
	 * This is the one form instance. It is assigned before any bind call in init, because all
	 * fourteen bindLookup calls receive it.
	 */
	protected StudForm studForm;

	/**
	 * The order is create, addForm, addFrameComponent, bindList, then the lookups. Every bind call
	 * depends on studForm already being set.
	 */
	protected void init() {
		studForm = new StudForm(this);
		addForm(studForm);
		addFrameComponent(studForm);
		bindList(STUD_LISTA_NAME, STUD_LISTA_TITLE, STUD_LISTA_CLASS);
		// This is a two-field key that lines up by position: F.postOznRodj with F.postOzn, and
		// F.oznDrzavaRodj with F.oznDrzava. Reordering one array without the other would mismatch
		// the fields.
		Object[] bfFkMjesto = new Object[] { "F.postOznRodj", "F.oznDrzavaRodj" };
		Object[] bfPkMjesto = new Object[] { "F.postOzn", "F.oznDrzava" };

		// The form's F.sifOpcinaRodj lines up with F.sifOpcina on the Opcina side.
		Object[] bfFkOpcina = new Object[] { "F.sifOpcinaRodj" };
		Object[] bfPkOpcina = new Object[] { "F.sifOpcina" };

		// This is a single-field key with identical names on both sides.
		Object[] bfFkNarod = new Object[] { "F.sifNarod" };
		Object[] bfPkNarod = new Object[] { "F.sifNarod" };

		// This is a single-field key with identical names on both sides.
		Object[] bfFkSkola = new Object[] { "F.sifSkola" };
		Object[] bfPkSkola = new Object[] { "F.sifSkola" };

		// The form's F.sifStrukaZavSkola lines up with F.sifStruka on the Struka side.
		Object[] bfFkStruka = new Object[] { "F.sifStrukaZavSkola" };
		Object[] bfPkStruka = new Object[] { "F.sifStruka" };

		// This is a single-field key named F.sifProgIzobrazbe on both sides.
		Object[] bfFkProgIzobrazbe = new Object[] { "F.sifProgIzobrazbe" };
		Object[] bfPkProgIzobrazbe = new Object[] { "F.sifProgIzobrazbe" };

		// The form's F.sifVU lines up with F.sifOrgJed on the OrgJed side.
		Object[] bfFkOrgJed = new Object[] { "F.sifVU" };
		Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };

		// free lookup frame
		bindLookup("Lookup free", MJESTO_MENU, MJESTO_NAME, MJESTO_TITLE, MJESTO_CLASS,
				studForm, bfFkMjesto, bfPkMjesto);
		// grid lookup frame
		bindLookup("Lookup grid", MJESTO_LISTA_MENU, MJESTO_LISTA_NAME,
				MJESTO_LISTA_TITLE, MJESTO_LISTA_CLASS, studForm, bfFkMjesto, bfPkMjesto);
		// free lookup frame
		bindLookup("Lookup free", OPCINA_MENU, OPCINA_NAME, OPCINA_TITLE, OPCINA_CLASS,
				studForm, bfFkOpcina, bfPkOpcina);
		// grid lookup frame
		bindLookup("Lookup grid", OPCINA_LISTA_MENU, OPCINA_LISTA_NAME, OPCINA_LISTA_TITLE,
				OPCINA_LISTA_CLASS, studForm, bfFkOpcina, bfPkOpcina);
		// free lookup frame
		bindLookup("Lookup free", NAROD_MENU, NAROD_NAME, NAROD_TITLE, NAROD_CLASS, studForm,
				bfFkNarod, bfPkNarod);
		// grid lookup frame
		bindLookup("Lookup grid", NAROD_LISTA_MENU, NAROD_LISTA_NAME, NAROD_LISTA_TITLE,
				NAROD_LISTA_CLASS, studForm, bfFkNarod, bfPkNarod);
		// free lookup frame
		bindLookup("Lookup free", SKOLA_MENU, SKOLA_NAME, SKOLA_TITLE, SKOLA_CLASS, studForm,
				bfFkSkola, bfPkSkola);
		// grid lookup frame
		bindLookup("Lookup grid", SKOLA_LISTA_MENU, SKOLA_LISTA_NAME, SKOLA_LISTA_TITLE,
				SKOLA_LISTA_CLASS, studForm, bfFkSkola, bfPkSkola);
		// free lookup frame
		bindLookup("Lookup free", STRUKA_MENU, STRUKA_NAME, STRUKA_TITLE, STRUKA_CLASS,
				studForm, bfFkStruka, bfPkStruka);
		// grid lookup frame
		bindLookup("Lookup grid", STRUKA_LISTA_MENU, STRUKA_LISTA_NAME, STRUKA_LISTA_TITLE,
				STRUKA_LISTA_CLASS, studForm, bfFkStruka, bfPkStruka);
		// free lookup frame
		bindLookup("Lookup free", PROGIZOBRAZBE_MENU, PROGIZOBRAZBE_NAME,
				PROGIZOBRAZBE_TITLE, PROGIZOBRAZBE_CLASS, studForm, bfFkProgIzobrazbe, bfFkProgIzobrazbe);
		// grid lookup frame
		bindLookup("Lookup grid", PROGIZOBRAZBE_LISTA_MENU, PROGIZOBRAZBE_LISTA_NAME,
				PROGIZOBRAZBE_LISTA_TITLE, PROGIZOBRAZBE_LISTA_CLASS, studForm, bfFkProgIzobrazbe,
				bfFkProgIzobrazbe);
		// free lookup frame
		bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS,
				studForm, bfFkOrgJed, bfPkOrgJed);
		// grid lookup frame
		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE,
				ORGJED_LISTA_CLASS, studForm, bfFkOrgJed, bfPkOrgJed);
	}
}
