/*
 * Builds the edit frame for special days that depend on the teaching structure. init creates one
 * DanUstrojNastForm, registers it as both form and frame component, binds its list frame, and then
 * attaches lookups to three related tables: day type, organisational unit and teaching-structure
 * element. The public constants are grouped per target as NAME, TITLE, MENU and CLASS strings,
 * with a matching set for each target's Lista frame. The form must be assigned before bindList and
 * the lookups, because every bindLookup call receives the form reference.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DanUstrojNastForm;

public class DanUstrojNastFrame extends ClassicFormFrame {

	/**
	 * The list frame bound in init is named by a plain string, so the compiler does not check that
	 * the class exists or is spelled correctly.
	 */
	public static final String DANUSTROJNAST_LISTA_NAME = "danUstrojNast_lista";
	public static final String DANUSTROJNAST_LISTA_TITLE = "Lista-Posebni dani ovisno o ustroju nastave";
	public static final String DANUSTROJNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DanUstrojNastListaFrame";

	/**
	 * The lookup targets repeat one pattern: the edit frame's NAME, TITLE, MENU and CLASS,
	 * followed by the same four for its Lista frame, whose NAME adds the suffix "_lista".
	 */
	public static final String VRDAN_NAME = "vrDan";
	public static final String VRDAN_TITLE = "Vrsta dana";
	public static final String VRDAN_MENU = "Vrsta dana";
	public static final String VRDAN_CLASS = "isvu.app.standalone.gui.frame.basic.VrDanFrame";

	public static final String VRDAN_LISTA_NAME = "vrDan_lista";
	public static final String VRDAN_LISTA_TITLE = "Lista-Vrsta dana";
	public static final String VRDAN_LISTA_MENU = "Lista-Vrsta dana";
	public static final String VRDAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDanListaFrame";

	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
	public static final String ORGJED_MENU = "Ustrojstvena jedinica";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String ELUSTNAST_NAME = "elUstNast";
	public static final String ELUSTNAST_TITLE = "Element ustroja nastave";
	public static final String ELUSTNAST_MENU = "Element ustroja nastave";
	public static final String ELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastFrame";

	public static final String ELUSTNAST_LISTA_NAME = "elUstNast_lista";
	public static final String ELUSTNAST_LISTA_TITLE = "Lista-Element ustroja nastave";
	public static final String ELUSTNAST_LISTA_MENU = "Lista-Element ustroja nastave";
	public static final String ELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame";

	/**
	 * Assigned once in init and then handed to bindLookup for all six lookups.
	 */
	protected DanUstrojNastForm danUstrojNastForm;

	protected void init() {
		danUstrojNastForm = new DanUstrojNastForm(this);
		addForm(danUstrojNastForm);
		addFrameComponent(danUstrojNastForm);
		bindList(DANUSTROJNAST_LISTA_NAME, DANUSTROJNAST_LISTA_TITLE, DANUSTROJNAST_LISTA_CLASS);

		// lookup binding fields
		Object[] bfFkVrDan = { "F.sifVrDan" }; // foreign key for: Vrsta dana
		Object[] bfPkVrDan = { "F.sifVrDan" }; // primary key for: Vrsta dana

		// The foreign-key and primary-key names differ only in this pair: F.sifVU on this form is
		// listed against F.sifOrgJed on the unit side.
		Object[] bfFkOrgJed = { "F.sifVU" }; // foreign key for: Ustrojstvena jedinica
		Object[] bfPkOrgJed = { "F.sifOrgJed" }; // primary key for: Ustrojstvena jedinica

		// Single-field key with the same name on both sides, as for day type.
		Object[] bfFkElUstNast = { "F.oznElUstNast" }; // foreign key for: Element ustroja nastave
		Object[] bfPkElUstNast = { "F.oznElUstNast" }; // primary key for: Element ustroja nastave

		// Each target is bound twice with the same key arrays: "Lookup free" with the target's
		// edit frame class and "Lookup grid" with its Lista frame class. The TITLE constant fills
		// both the second and the fourth argument.
		bindLookup("Lookup free", VRDAN_TITLE, VRDAN_NAME, VRDAN_TITLE, VRDAN_CLASS, danUstrojNastForm, bfFkVrDan, bfPkVrDan);
		bindLookup("Lookup grid", VRDAN_LISTA_TITLE, VRDAN_LISTA_NAME, VRDAN_LISTA_TITLE, VRDAN_LISTA_CLASS, danUstrojNastForm, bfFkVrDan, bfPkVrDan);
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, danUstrojNastForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, danUstrojNastForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", ELUSTNAST_TITLE, ELUSTNAST_NAME, ELUSTNAST_TITLE, ELUSTNAST_CLASS, danUstrojNastForm, bfFkElUstNast, bfPkElUstNast);
		bindLookup("Lookup grid", ELUSTNAST_LISTA_TITLE, ELUSTNAST_LISTA_NAME, ELUSTNAST_LISTA_TITLE, ELUSTNAST_LISTA_CLASS, danUstrojNastForm, bfFkElUstNast, bfPkElUstNast);

	}
}
