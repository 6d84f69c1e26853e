/*
 * Builds an editing frame around a single ZakljucavanjeREUNForm. It then attaches a list frame and
 * four lookups to that form. In init the form is created and registered with addForm. It is then
 * added as the frame's only component before any binding happens. bindList gets the list frame's
 * class as a name string. bindLookup connects an OrgJed target and an ElUstNastVU target, each
 * once as "Lookup free" and once as "Lookup grid", and each with two field-name arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZakljucavanjeREUNForm;

public class ZakljucavanjeREUNFrame extends ClassicFormFrame {
	/**
	 * These three constants go together to bindList. The class is a plain string, so the compiler
	 * does not check it against ZakljucavanjeREUNListaFrame, and a rename must be copied here by
	 * hand.
	 */
	public static final String ZAKLJUCAVANJEREUN_LISTA_NAME = "zakljucavanjeREUN_lista";
	public static final String ZAKLJUCAVANJEREUN_LISTA_TITLE = "Lista-Zaključavanje po elementima ustroja nastave";
	public static final String ZAKLJUCAVANJEREUN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZakljucavanjeREUNListaFrame";
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "";
	public static final String ORGJED_MENU = "";
	/**
	 * The OrgJed and ElUstNastVU constant groups each name a detail frame class and a Lista frame
	 * class. The TITLE and MENU values are either empty or just the "Lista-" prefix.
	 */
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-";
	public static final String ORGJED_LISTA_MENU = "Lista-";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String ELUSTNASTVU_NAME = "elUstNastVU";
	public static final String ELUSTNASTVU_TITLE = "";
	public static final String ELUSTNASTVU_MENU = "";
	public static final String ELUSTNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastVUFrame";
	public static final String ELUSTNASTVU_LISTA_NAME = "elUstNastVU_lista";
	public static final String ELUSTNASTVU_LISTA_TITLE = "Lista-";
	public static final String ELUSTNASTVU_LISTA_MENU = "Lista-";
	public static final String ELUSTNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastVUListaFrame";
	protected ZakljucavanjeREUNForm zakljucavanjeREUNForm;

	@Override
	protected void init() {
		zakljucavanjeREUNForm = new ZakljucavanjeREUNForm(this);
		addForm(zakljucavanjeREUNForm);
		addFrameComponent(zakljucavanjeREUNForm);
		bindList(ZAKLJUCAVANJEREUN_LISTA_NAME, ZAKLJUCAVANJEREUN_LISTA_TITLE, ZAKLJUCAVANJEREUN_LISTA_CLASS);
		// Each lookup takes the bfFk array and then the bfPk array. For ElUstNastVU both arrays
		// hold two names and differ only in the first one: F.sifOrgjed against F.sifVU.
		Object[] bfFkOrgJed = new Object[] {"F.sifOrgjed"};
		Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
		Object[] bfFkElUstNastVU = new Object[] {"F.sifOrgjed", "F.oznElUstNast"};
		Object[] bfPkElUstNastVU = new Object[] {"F.sifVU", "F.oznElUstNast"};
		// The free and grid lookups for one target share the same arrays and differ only in the
		// mode string and in the NAME, MENU, TITLE and CLASS constants.
		bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, zakljucavanjeREUNForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, zakljucavanjeREUNForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", ELUSTNASTVU_MENU, ELUSTNASTVU_NAME, ELUSTNASTVU_TITLE, ELUSTNASTVU_CLASS, zakljucavanjeREUNForm, bfFkElUstNastVU, bfPkElUstNastVU);
		bindLookup("Lookup grid", ELUSTNASTVU_LISTA_MENU, ELUSTNASTVU_LISTA_NAME, ELUSTNASTVU_LISTA_TITLE, ELUSTNASTVU_LISTA_CLASS, zakljucavanjeREUNForm, bfFkElUstNastVU, bfPkElUstNastVU);
	}

}
