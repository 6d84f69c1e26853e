/*
 * Builds the record screen for VNastavnikPub. init creates and registers the form, links the
 * VNastavnikPubListaFrame list screen, and binds two lookups on the academic degree code: a free
 * one to AkStupFrame and a grid one to AkStupListaFrame. The form field must be assigned before
 * the bindLookup calls, because each one receives it as an argument.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VNastavnikPubForm;

/**
 * Glavni frame sa kojeg se moze pristupiti ekranima
 * nad entitetom VNastavnikPub.
 */
public class VNastavnikPubFrame extends ClassicFormFrame {

	public static final String VNASTAVNIKPUB_LISTA_NAME = "vNastavnikPub_lista";
	public static final String VNASTAVNIKPUB_LISTA_TITLE = "Lista nastavnika";
	public static final String VNASTAVNIKPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VNastavnikPubListaFrame";

	public static final String AKSTUP_NAME = "akStup";
	public static final String AKSTUP_TITLE = "Akademski stupanj";
	public static final String AKSTUP_MENU = "Akademski stupanj";
	public static final String AKSTUP_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupFrame";

	public static final String AKSTUP_LISTA_NAME = "akStup_lista";
	public static final String AKSTUP_LISTA_TITLE = "Lista-Akademski stupanj";
	public static final String AKSTUP_LISTA_MENU = "Lista-Akademski stupanj";
	public static final String AKSTUP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";

	protected VNastavnikPubForm vNastavnikPubForm;

	protected void init() {
		vNastavnikPubForm = new VNastavnikPubForm(this);
		addForm(vNastavnikPubForm);

		addFrameComponent(vNastavnikPubForm);

		bindList(VNASTAVNIKPUB_LISTA_NAME, VNASTAVNIKPUB_LISTA_TITLE, VNASTAVNIKPUB_LISTA_CLASS);

		// Both key arrays hold the single entry "F.sifAkStup", and the same pair of array objects
		// is passed to both lookups below.
		Object[] bfFkAkStup = { "F.sifAkStup" };
		Object[] bfPkAkStup = { "F.sifAkStup" };

		bindLookup("Lookup free", AKSTUP_MENU, AKSTUP_NAME, AKSTUP_TITLE, AKSTUP_CLASS, vNastavnikPubForm, bfFkAkStup, bfPkAkStup);

		// This call differs from the one above only in the "Lookup grid" kind and the list-screen
		// constants, whose menu text and title are identical.
		bindLookup("Lookup grid", AKSTUP_LISTA_MENU, AKSTUP_LISTA_NAME, AKSTUP_LISTA_TITLE, AKSTUP_LISTA_CLASS, vNastavnikPubForm, bfFkAkStup, bfPkAkStup);
	}
}
