/*
 * Builds the record screen for VOsobaPub. init creates and registers a VOsobaPubForm, links the
 * VOsobaPubListaFrame list screen, and binds free and grid lookups on the academic degree code to
 * AkStupFrame and AkStupListaFrame. The form must exist before the lookups, because each
 * bindLookup call receives it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VOsobaPubForm;

/**
 * Glavni frame sa kojeg se moze pristupiti ekranima
 * nad entitetom VOsobaPub.
 */
public class VOsobaPubFrame extends ClassicFormFrame {

	public static final String VOSOBAPUB_LISTA_NAME = "vOsobaPub_lista";
	public static final String VOSOBAPUB_LISTA_TITLE = "Lista osoba";
	public static final String VOSOBAPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaPubListaFrame";

	public static final String AKSTUP_NAME = "akStup";
	public static final String AKSTUP_TITLE = "Akademski stupanj";
	public static final String AKSTUP_MENU = "Akademski stupanj";
	public static final String AKSTUP_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupFrame";

	public static final String AKSTUP_LISTA_NAME = "akStup_lista";
	public static final String AKSTUP_LISTA_TITLE = "Lista-Akademski stupanj";
	public static final String AKSTUP_LISTA_MENU = "Lista-Akademski stupanj";
	public static final String AKSTUP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";

	protected VOsobaPubForm vOsobaPubForm;

	protected void init() {
		vOsobaPubForm = new VOsobaPubForm(this);
		addForm(vOsobaPubForm);

		addFrameComponent(vOsobaPubForm);

		bindList(VOSOBAPUB_LISTA_NAME, VOSOBAPUB_LISTA_TITLE, VOSOBAPUB_LISTA_CLASS);

		// There is one key array per side, and both name "F.sifAkStup". The two lookups below
		// share these same array objects.
		Object[] bfFkAkStup = { "F.sifAkStup" };
		Object[] bfPkAkStup = { "F.sifAkStup" };

		bindLookup("Lookup free", AKSTUP_MENU, AKSTUP_NAME, AKSTUP_TITLE, AKSTUP_CLASS, vOsobaPubForm, bfFkAkStup, bfPkAkStup);

		// Only the lookup kind and the list-screen constants differ from the free lookup above.
		bindLookup("Lookup grid", AKSTUP_LISTA_MENU, AKSTUP_LISTA_NAME, AKSTUP_LISTA_TITLE, AKSTUP_LISTA_CLASS, vOsobaPubForm, bfFkAkStup, bfPkAkStup);
	}
}
