/*
 * Builds the record screen for VNastavnikUstPub. init creates and registers the form, links the
 * VNastavnikUstPubListaFrame list screen, and binds four lookups, a free and a grid pair for each
 * of two codes. The academic degree pair goes to AkStupFrame and AkStupListaFrame, and the title
 * pair goes to ZvanjeFrame and ZvanjeListaFrame. Every bindLookup call receives the form, so the
 * field must be assigned first.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VNastavnikUstPubForm;

/**
 * Glavni frame sa kojeg se moze pristupiti ekranima
 * nad entitetom VNastavnikUstPub.
 */
public class VNastavnikUstPubFrame extends ClassicFormFrame {

	/**
	 * VOsobaUstPubFrame uses this same title text for its own list link.
	 */
	public static final String NASTAVNIK_LISTA_NAME = "nastavnik_lista";
	public static final String NASTAVNIK_LISTA_TITLE = "Lista osoba zaposlenih u ustanovi";
	/**
	 * Must spell the list frame's fully qualified name exactly, since this is a string that the
	 * compiler does not check.
	 */
	public static final String NASTAVNIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VNastavnikUstPubListaFrame";

	public static final String AKSTUP_NAME = "akStup";
	public static final String AKSTUP_TITLE = "Akademski stupanj";
	public static final String AKSTUP_MENU = "Akademski stupanj";
	public static final String AKSTUP_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupFrame";

	public static final String AKSTUP_LISTA_NAME = "akStup_lista";
	public static final String AKSTUP_LISTA_TITLE = "Lista-Akademski stupanj";
	public static final String AKSTUP_LISTA_MENU = "Lista-Akademski stupanj";
	public static final String AKSTUP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";

	public static final String NASTAVNIKMATORGJED_NAME = "nastavnikMatOrgJed";
	public static final String NASTAVNIKMATORGJED_TITLE = "Matična ustrojbena jedinica osobe";
	public static final String NASTAVNIKMATORGJED_MENU = "Matična ustrojbena jedinica osobe";
	public static final String NASTAVNIKMATORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String NASTAVNIKMATORGJED_LISTA_NAME = "nastavnikMatOrgJed_lista";
	public static final String NASTAVNIKMATORGJED_LISTA_TITLE = "Lista-Matična ustrojbena jedinica osobe";
	public static final String NASTAVNIKMATORGJED_LISTA_MENU = "Lista-Matična ustrojbena jedinica osobe";
	public static final String NASTAVNIKMATORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String ZVANJE_NAME = "zvanje";
	public static final String ZVANJE_TITLE = "Zvanje";
	public static final String ZVANJE_MENU = "Zvanje";
	public static final String ZVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeFrame";

	public static final String ZVANJE_LISTA_NAME = "zvanje_lista";
	public static final String ZVANJE_LISTA_TITLE = "Lista-Zvanje";
	public static final String ZVANJE_LISTA_MENU = "Lista-Zvanje";
	public static final String ZVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeListaFrame";

	protected VNastavnikUstPubForm vNastavnikUstPubForm;

	protected void init() {
		vNastavnikUstPubForm = new VNastavnikUstPubForm(this);
		addForm(vNastavnikUstPubForm);

		addFrameComponent(vNastavnikUstPubForm);

		bindList(NASTAVNIK_LISTA_NAME, NASTAVNIK_LISTA_TITLE, NASTAVNIK_LISTA_CLASS);

		// The degree lookups share one single-entry key pair that names "F.sifAkStup" on both
		// sides. The title lookups declared next use "F.sifZvanje" in the same way.
		Object[] bfFkAkStup = { "F.sifAkStup" };
		Object[] bfPkAkStup = { "F.sifAkStup" };

		Object[] bfFkZvanje = { "F.sifZvanje" };
		Object[] bfPkZvanje = { "F.sifZvanje" };

		// This is the free lookup for the degree code, bound to AkStupFrame. The grid call that
		// follows reuses the same form and arrays, so a key change belongs in the arrays rather
		// than in each call.
		bindLookup("Lookup free", AKSTUP_MENU, AKSTUP_NAME, AKSTUP_TITLE, AKSTUP_CLASS, vNastavnikUstPubForm, bfFkAkStup, bfPkAkStup);

		bindLookup("Lookup grid", AKSTUP_LISTA_MENU, AKSTUP_LISTA_NAME, AKSTUP_LISTA_TITLE, AKSTUP_LISTA_CLASS, vNastavnikUstPubForm, bfFkAkStup, bfPkAkStup);

		// Repeats the free-then-grid pattern for the title code, bound to ZvanjeFrame and then
		// ZvanjeListaFrame, with the "F.sifZvanje" arrays.
		bindLookup("Lookup free", ZVANJE_MENU, ZVANJE_NAME, ZVANJE_TITLE, ZVANJE_CLASS, vNastavnikUstPubForm, bfFkZvanje, bfPkZvanje);

		bindLookup("Lookup grid", ZVANJE_LISTA_MENU, ZVANJE_LISTA_NAME, ZVANJE_LISTA_TITLE, ZVANJE_LISTA_CLASS, vNastavnikUstPubForm, bfFkZvanje, bfPkZvanje);
	}
}
