/*
 * Builds the editing window for TerminUsmeni records. init creates one TerminUsmeniForm, registers
 * it with the frame, binds its list window and then wires six lookups from that form to three
 * related records: IspitGrupa, Dvorana and OsobaUst. Each related record gets two bindings. One
 * uses "Lookup free" mode and points at a single-record frame, and the other uses "Lookup grid"
 * mode and points at that record's list frame. Both bindings of a record share the same
 * foreign-key and primary-key field arrays. The constants supply the names, titles, menu texts and
 * frame class names those bindings take.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TerminUsmeniForm;

public class TerminUsmeniFrame extends ClassicFormFrame {
	/**
	 * The frame classes are named as plain strings, so renaming or moving a referenced frame class
	 * is not caught at compile time and only fails when the string is used at run time.
	 */
	public static final String TERMINUSMENI_LISTA_NAME="terminUsmeni_lista";
	public static final String TERMINUSMENI_LISTA_TITLE="Lista-Termin usmenog ispita";
	public static final String TERMINUSMENI_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.TerminUsmeniListaFrame";

	public static final String ISPITGRUPA_NAME="ispitGrupa";
	public static final String ISPITGRUPA_TITLE="Ispitna grupa";
	public static final String ISPITGRUPA_MENU="Ispitna grupa";
	public static final String ISPITGRUPA_CLASS="isvu.app.standalone.gui.frame.basic.IspitGrupaFrame";
	public static final String ISPITGRUPA_LISTA_NAME="ispitGrupa_lista";
	public static final String ISPITGRUPA_LISTA_TITLE="Lista-Ispitna grupa";
	public static final String ISPITGRUPA_LISTA_MENU="Lista-Ispitna grupa";
	public static final String ISPITGRUPA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.IspitGrupaListaFrame";

	public static final String DVORANA_NAME="dvorana";
	public static final String DVORANA_TITLE="Dvorana na visokom učilištu";
	public static final String DVORANA_MENU="Dvorana na visokom učilištu";
	public static final String DVORANA_CLASS="isvu.app.standalone.gui.frame.basic.DvoranaFrame";
	public static final String DVORANA_LISTA_NAME="dvorana_lista";
	public static final String DVORANA_LISTA_TITLE="Lista-Dvorana na visokom učilištu";
	public static final String DVORANA_LISTA_MENU="Lista-Dvorana na visokom učilištu";
	public static final String DVORANA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";

	public static final String OSOBAUST_NAME="osobaUst";
	public static final String OSOBAUST_TITLE="Osoba u ustanovi";
	public static final String OSOBAUST_MENU="Osoba u ustanovi";
	public static final String OSOBAUST_CLASS="isvu.app.standalone.gui.frame.basic.OsobaUstFrame";
	public static final String OSOBAUST_LISTA_NAME="osobaUst_lista";
	public static final String OSOBAUST_LISTA_TITLE="Lista-Osoba u ustanovi";
	public static final String OSOBAUST_LISTA_MENU="Lista-Osoba u ustanovi";
	public static final String OSOBAUST_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";

	/**
	 * This stays null until init assigns it, and every lookup binding in init receives this
	 * reference, so the form has to be built before any bindLookup call.
	 */
	protected TerminUsmeniForm terminUsmeniForm;

	protected void init() {
		terminUsmeniForm= new TerminUsmeniForm(this);
		addForm(terminUsmeniForm);
		addFrameComponent(terminUsmeniForm);
		bindList(TerminUsmeniFrame.TERMINUSMENI_LISTA_NAME, TerminUsmeniFrame.TERMINUSMENI_LISTA_TITLE, TerminUsmeniFrame.TERMINUSMENI_LISTA_CLASS);
		// Each Fk array lists fields on this form and the matching Pk array lists fields of the
		// looked-up record, paired by position. For IspitGrupa and Dvorana, both sides hold one
		// field with the same name.
		Object[] bfFkIspitGrupa={"F.sifIspitGrupa"};
		Object[] bfPkIspitGrupa={"F.sifIspitGrupa"};
		Object[] bfFkDvorana={"F.sifDvorana"};
		Object[] bfPkDvorana={"F.sifDvorana"};
		// For OsobaUst the second slot differs: "F.oznOsoba" pairs with "F.oznOsoba", and
		// "F.sifVU" on this form pairs with "F.sifUstanova" on the looked-up record. Both arrays
		// must keep the same length and order.
		Object[] bfFkOsobaUst={"F.oznOsoba","F.sifVU"};
		Object[] bfPkOsobaUst={"F.oznOsoba","F.sifUstanova"};
		// The same menu constant goes in as both the second and the fourth argument. Because the
		// free and grid lookups of one record reuse the same key arrays, editing an array changes
		// both bindings.
		bindLookup("Lookup free", TerminUsmeniFrame.ISPITGRUPA_MENU, TerminUsmeniFrame.ISPITGRUPA_NAME, TerminUsmeniFrame.ISPITGRUPA_MENU, TerminUsmeniFrame.ISPITGRUPA_CLASS, terminUsmeniForm, bfFkIspitGrupa, bfPkIspitGrupa);
		bindLookup("Lookup grid", TerminUsmeniFrame.ISPITGRUPA_LISTA_MENU, TerminUsmeniFrame.ISPITGRUPA_LISTA_NAME, TerminUsmeniFrame.ISPITGRUPA_LISTA_MENU, TerminUsmeniFrame.ISPITGRUPA_LISTA_CLASS, terminUsmeniForm, bfFkIspitGrupa, bfPkIspitGrupa);
		bindLookup("Lookup free", TerminUsmeniFrame.DVORANA_MENU, TerminUsmeniFrame.DVORANA_NAME, TerminUsmeniFrame.DVORANA_MENU, TerminUsmeniFrame.DVORANA_CLASS, terminUsmeniForm, bfFkDvorana, bfPkDvorana);
		bindLookup("Lookup grid", TerminUsmeniFrame.DVORANA_LISTA_MENU, TerminUsmeniFrame.DVORANA_LISTA_NAME, TerminUsmeniFrame.DVORANA_LISTA_MENU, TerminUsmeniFrame.DVORANA_LISTA_CLASS, terminUsmeniForm, bfFkDvorana, bfPkDvorana);
		bindLookup("Lookup free", TerminUsmeniFrame.OSOBAUST_MENU, TerminUsmeniFrame.OSOBAUST_NAME, TerminUsmeniFrame.OSOBAUST_MENU, TerminUsmeniFrame.OSOBAUST_CLASS, terminUsmeniForm, bfFkOsobaUst, bfPkOsobaUst);
		bindLookup("Lookup grid", TerminUsmeniFrame.OSOBAUST_LISTA_MENU, TerminUsmeniFrame.OSOBAUST_LISTA_NAME, TerminUsmeniFrame.OSOBAUST_LISTA_MENU, TerminUsmeniFrame.OSOBAUST_LISTA_CLASS, terminUsmeniForm, bfFkOsobaUst, bfPkOsobaUst);
	}
 
}
