/*
 * Builds an editing frame around VrRadMjestoForm, ties it to VrRadMjestoListaFrame and attaches
 * one referenced type, StrSprema, as a lookup. init creates and registers the form and binds the
 * list. It then makes a free and a grid bindLookup call, and both receive the single path
 * F.sifStrSprema.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRadMjestoForm;

public class VrRadMjestoFrame extends ClassicFormFrame {
	public static final String VRRADMJESTO_LISTA_NAME = "vrRadMjesto_lista";
	public static final String VRRADMJESTO_LISTA_TITLE = "Lista-Vrsta radnog mjesta";
	public static final String VRRADMJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "VrRadMjestoListaFrame";
	/**
	 * Name, title and class name of the StrSprema editing frame, used by the free lookup.
	 */
	public static final String STRSPREMA_NAME = "strSprema";
	public static final String STRSPREMA_TITLE = "Stručna sprema";
	public static final String STRSPREMA_MENU = "Stručna sprema";
	public static final String STRSPREMA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "StrSpremaFrame";
	/**
	 * List-frame counterpart, used by the grid lookup.
	 */
	public static final String STRSPREMA_LISTA_NAME = "strSprema_lista";
	public static final String STRSPREMA_LISTA_TITLE = "Lista-Stručna sprema";
	public static final String STRSPREMA_LISTA_MENU = "Lista-Stručna sprema";
	public static final String STRSPREMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "StrSpremaListaFrame";
	protected VrRadMjestoForm vrRadMjestoForm;

	
	// Initialize
	protected void init() {
		// The Fk and Pk arrays hold the same single path, and both lookups below receive these
		// same two arrays.
		Object[] bfFkStrSprema;
		Object[] bfPkStrSprema;

		// Create form
		vrRadMjestoForm = new VrRadMjestoForm(this);
		addForm(vrRadMjestoForm);
		addFrameComponent(vrRadMjestoForm);
		bindList(VRRADMJESTO_LISTA_NAME, VRRADMJESTO_LISTA_TITLE,
				VRRADMJESTO_LISTA_CLASS);

		// Bind lookups
		bfFkStrSprema = new Object[] { "F.sifStrSprema" };
		bfPkStrSprema = new Object[] { "F.sifStrSprema" };
		bindLookup("Lookup free", STRSPREMA_TITLE, STRSPREMA_NAME,
				STRSPREMA_TITLE, STRSPREMA_CLASS, vrRadMjestoForm,
				bfFkStrSprema, bfPkStrSprema);
		bindLookup("Lookup grid", STRSPREMA_LISTA_TITLE, STRSPREMA_LISTA_NAME,
				STRSPREMA_LISTA_TITLE, STRSPREMA_LISTA_CLASS, vrRadMjestoForm,
				bfFkStrSprema, bfPkStrSprema);
	}
}
