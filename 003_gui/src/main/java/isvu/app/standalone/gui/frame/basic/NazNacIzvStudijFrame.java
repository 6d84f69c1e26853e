/*
 * Builds the editing frame for names of ways of conducting a study and wires it to related
 * screens. init creates the form and registers it with the frame both as a form and as a frame
 * component. It then binds the list view by name, title and class, and binds two lookups per
 * related entity, one tagged "Lookup free" and one "Lookup grid". Every lookup receives the same
 * form plus a pair of key-field arrays. The static constants supply every name, title, menu label
 * and class string passed in.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazNacIzvStudijForm;

public class NazNacIzvStudijFrame extends ClassicFormFrame {
/**
 * Class names are held as plain strings, so renaming or moving a frame class is not caught at
 * compile time and these values must be edited by hand.
 */
public static final String NAZNACIZVSTUDIJ_LISTA_NAME = "nazNacIzvStudij_lista";
public static final String NAZNACIZVSTUDIJ_LISTA_TITLE = "Nazivi načina izvođenja studija";
public static final String NAZNACIZVSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazNacIzvStudijListaFrame";
public static final String NACIZVSTUDIJ_NAME = "nacIzvStudij";
public static final String NACIZVSTUDIJ_TITLE = "Način izvođenja studija";
public static final String NACIZVSTUDIJ_MENU = "Način izvođenja studija";
public static final String NACIZVSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.NazNacIzvStudijFrame";
public static final String NACIZVSTUDIJ_LISTA_NAME = "nacIzvStudij_lista";
public static final String NACIZVSTUDIJ_LISTA_TITLE = "Način izvođenja studija";
public static final String NACIZVSTUDIJ_LISTA_MENU = "Način izvođenja studija";
public static final String NACIZVSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazNacIzvStudijListaFrame";
public static final String PADEZJEZIK_NAME = "padezJezik";
public static final String PADEZJEZIK_TITLE = "Dozvoljeni padeži na jeziku";
public static final String PADEZJEZIK_MENU = "Dozvoljeni padeži na jeziku";
public static final String PADEZJEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.NazNacIzvStudijFrame";
public static final String PADEZJEZIK_LISTA_NAME = "padezJezik_lista";
public static final String PADEZJEZIK_LISTA_TITLE = "Dozvoljeni padeži na jeziku";
public static final String PADEZJEZIK_LISTA_MENU = "Dozvoljeni padeži na jeziku";
public static final String PADEZJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazNacIzvStudijListaFrame";

protected NazNacIzvStudijForm nazNacIzvStudijForm;

	/**
	 * The form has to be created before addForm, addFrameComponent and every bindLookup call,
	 * since each of them receives the instance.
	 */
	protected void init() {
			nazNacIzvStudijForm = new NazNacIzvStudijForm(this);
			addForm(nazNacIzvStudijForm);
			addFrameComponent(nazNacIzvStudijForm);

			bindList(NAZNACIZVSTUDIJ_LISTA_NAME,NAZNACIZVSTUDIJ_LISTA_TITLE,NAZNACIZVSTUDIJ_LISTA_CLASS);

			// Single-field key: both arrays name the same one field, each in its own array
			// instance.
			Object bfFkNacIzvStudij[] = new Object[]{ "F.oznNacIzvStudij" };
			Object bfPkNacIzvStudij[] = new Object[]{ "F.oznNacIzvStudij" };

			// Two-field key: both arrays list the same two fields in the same order, so a change
			// to one array needs the same change in the other.
			Object bfFkPadezJezik[] = new Object[]{ "F.oznJezik","F.oznPadez" };
			Object bfPkPadezJezik[] = new Object[]{ "F.oznJezik","F.oznPadez" };


			// Each related entity gets a pair of calls that differ only in the tag and in the
			// plain or LISTA constants, and both share the same form and key arrays.
			bindLookup("Lookup free",NACIZVSTUDIJ_TITLE,NACIZVSTUDIJ_NAME,NACIZVSTUDIJ_MENU,NACIZVSTUDIJ_CLASS,nazNacIzvStudijForm,bfFkNacIzvStudij,bfPkNacIzvStudij);

			bindLookup("Lookup grid",NACIZVSTUDIJ_LISTA_TITLE,NACIZVSTUDIJ_LISTA_NAME,NACIZVSTUDIJ_LISTA_MENU,NACIZVSTUDIJ_LISTA_CLASS,nazNacIzvStudijForm,bfFkNacIzvStudij,bfPkNacIzvStudij);




			// The padezJezik pair reuses the same form as the first pair but passes its own
			// two-field key arrays.
			bindLookup("Lookup free",PADEZJEZIK_TITLE,PADEZJEZIK_NAME,PADEZJEZIK_MENU,PADEZJEZIK_CLASS,nazNacIzvStudijForm,bfFkPadezJezik,bfPkPadezJezik);

			bindLookup("Lookup grid",PADEZJEZIK_LISTA_TITLE,PADEZJEZIK_LISTA_NAME,PADEZJEZIK_LISTA_MENU,PADEZJEZIK_LISTA_CLASS,nazNacIzvStudijForm,bfFkPadezJezik,bfPkPadezJezik);



	}
}
