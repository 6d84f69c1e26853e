/*
 * Builds a form frame around PonudaMentorSmjerForm. init creates and registers the form, binds its
 * list frame, and then adds a free and a grid lookup for each of two targets, OsobaUst and Smjer.
 * Unlike the sibling frames, init passes the declared constants to bindLookup rather than
 * repeating their values as literals, so a target's name, title or class changes in one place.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PonudaMentorSmjerForm;

public class PonudaMentorSmjerFrame extends ClassicFormFrame {

	public final static String PONUDAMENTORSMJER_LISTA_NAME = "ponudaMentorSmjer_lista";
	public final static String PONUDAMENTORSMJER_LISTA_TITLE = "Lista-Ponuda mentora na smjeru u akademskoj godini";
	public final static String PONUDAMENTORSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PonudaMentorSmjerListaFrame";
	

	public final static String OSOBAUST_NAME = "osobaUst";
	public final static String OSOBAUST_TITLE = "Osoba u ustanovi";
	public final static String OSOBAUST_MENU = "Osoba u ustanovi";
	public final static String OSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstFrame";
	
	public final static String OSOBAUST_LISTA_NAME = "osobaUst_lista";
	public final static String OSOBAUST_LISTA_TITLE = "Lista-Osoba u ustanovi";
	public final static String OSOBAUST_LISTA_MENU = "Lista-Osoba u ustanovi";
	public final static String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";
	
	public final static String SMJER_NAME = "smjer";
	public final static String SMJER_TITLE = "Element strukture studija";
	public final static String SMJER_MENU = "Element strukture studija";
	public final static String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	
	public final static String SMJER_LISTA_NAME = "smjer_lista";
	public final static String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public final static String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public final static String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	
	/**
	 * Created in init and named by every bindLookup call below.
	 */
	protected PonudaMentorSmjerForm ponudaMentorSmjerForm;

	protected void init() {
		ponudaMentorSmjerForm = new PonudaMentorSmjerForm(this);
		addForm(ponudaMentorSmjerForm);
		this.addFrameComponent(ponudaMentorSmjerForm);

		this.bindList("ponudaMentorSmjer_lista", "Lista-Ponuda mentora na smjeru u akademskoj godini",
				"isvu.app.standalone.gui.frame.basic.PonudaMentorSmjerListaFrame");

		// Read position by position, this form's sifVU is matched to sifUstanova of the OsobaUst
		// form, while oznOsoba keeps its name on both sides.
		Object[] bfFkOsobaUst = { "F.oznOsoba", "F.sifVU" };
		Object[] bfPkOsobaUst = { "F.oznOsoba", "F.sifUstanova" };
		// Smjer is keyed on sifVU and sifSmjer, with identical names on both sides.
		Object[] bfFkSmjer = { "F.sifVU", "F.sifSmjer" };
		Object[] bfPkSmjer = { "F.sifVU", "F.sifSmjer" };

		this
				.bindLookup("Lookup free", OSOBAUST_MENU,
						OSOBAUST_NAME, OSOBAUST_TITLE,
						OSOBAUST_CLASS,
						ponudaMentorSmjerForm, bfFkOsobaUst, bfPkOsobaUst);
		// OSOBAUST_LISTA_MENU also fills the title slot here; it holds the same text as
		// OSOBAUST_LISTA_TITLE.
		this
				.bindLookup("Lookup grid",
						OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_NAME,
						OSOBAUST_LISTA_MENU,
						OSOBAUST_LISTA_CLASS,
						ponudaMentorSmjerForm, bfFkOsobaUst, bfPkOsobaUst);
		this
				.bindLookup("Lookup free", SMJER_MENU,
						SMJER_NAME, SMJER_TITLE,
						SMJER_CLASS,
						ponudaMentorSmjerForm, bfFkSmjer, bfPkSmjer);
		this
				.bindLookup("Lookup grid",
						SMJER_LISTA_MENU, SMJER_LISTA_NAME,
						SMJER_LISTA_MENU,
						SMJER_LISTA_CLASS,
						ponudaMentorSmjerForm, bfFkSmjer, bfPkSmjer);
	}

}
