/*
 * Editing window for TipIndeksStupac records that refer to a TipIndeks record. init creates and
 * registers one form, binds its own list window and then adds two lookups to TipIndeks. The lookup
 * in "Lookup free" mode targets TipIndeksFrame, and the one in "Lookup grid" mode targets
 * TipIndeksListaFrame. The TIPINDEKS constants repeat the values of the list constants in
 * TipIndeksFrame as separate literals, so a change there must be copied here by hand.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipIndeksStupacForm;

public class TipIndeksStupacFrame extends ClassicFormFrame {
	public static final String TIPINDEKSSTUPAC_LISTA_NAME="tipIndeksStupac_lista";
	public static final String TIPINDEKSSTUPAC_LISTA_TITLE="Lista-Opis stupca za tip indeksa (naljepnice)";
	public static final String TIPINDEKSSTUPAC_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.TipIndeksStupacListaFrame";

	/**
	 * The NAME, MENU and CLASS constants in this group feed the two bindLookup calls in init, with
	 * each MENU value passed twice.
	 */
	public static final String TIPINDEKS_NAME="tipIndeks";
	public static final String TIPINDEKS_TITLE="Tip indeksa (naljepnice)";
	public static final String TIPINDEKS_MENU="Tip indeksa (naljepnice)";
	public static final String TIPINDEKS_CLASS="isvu.app.standalone.gui.frame.basic.TipIndeksFrame";
	public static final String TIPINDEKS_LISTA_NAME="tipIndeks_lista";
	public static final String TIPINDEKS_LISTA_TITLE="Lista-Tip indeksa (naljepnice)";
	public static final String TIPINDEKS_LISTA_MENU="Lista-Tip indeksa (naljepnice)";
	public static final String TIPINDEKS_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.TipIndeksListaFrame";

	protected TipIndeksStupacForm tipIndeksStupacForm;

	protected void init() {
		tipIndeksStupacForm= new TipIndeksStupacForm(this);
		addForm(tipIndeksStupacForm);
		addFrameComponent(tipIndeksStupacForm);
		bindList(TipIndeksStupacFrame.TIPINDEKSSTUPAC_LISTA_NAME, TipIndeksStupacFrame.TIPINDEKSSTUPAC_LISTA_TITLE, TipIndeksStupacFrame.TIPINDEKSSTUPAC_LISTA_CLASS);
		// There is one key field on each side, and both sides have the same name "F.oznTipIndeks".
		// The free and grid lookups share these arrays.
		Object[] bfFkTipIndeks={"F.oznTipIndeks"};
		Object[] bfPkTipIndeks={"F.oznTipIndeks"};
		// Both calls pass tipIndeksStupacForm, so they must come after the assignment at the top
		// of init, or they would receive null.
		bindLookup("Lookup free", TipIndeksStupacFrame.TIPINDEKS_MENU, TipIndeksStupacFrame.TIPINDEKS_NAME, TipIndeksStupacFrame.TIPINDEKS_MENU, TipIndeksStupacFrame.TIPINDEKS_CLASS, tipIndeksStupacForm, bfFkTipIndeks, bfPkTipIndeks);
		bindLookup("Lookup grid", TipIndeksStupacFrame.TIPINDEKS_LISTA_MENU, TipIndeksStupacFrame.TIPINDEKS_LISTA_NAME, TipIndeksStupacFrame.TIPINDEKS_LISTA_MENU, TipIndeksStupacFrame.TIPINDEKS_LISTA_CLASS, tipIndeksStupacForm, bfFkTipIndeks, bfPkTipIndeks);
	}
 
}
