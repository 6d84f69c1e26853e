/*
 * Editor frame for one record that also links two other catalogues. init creates and registers the
 * StrucniNazivForm and binds its own list frame. It then binds four lookups on that form: for each
 * linked catalogue, one "Lookup free" to its single-record frame and one "Lookup grid" to its list
 * frame. The two lookups of a catalogue share one pair of key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StrucniNazivForm;

public class StrucniNazivFrame extends ClassicFormFrame {


// NAME
public static final String STRUCNINAZIV_LISTA_NAME = "strucniNaziv_lista";
public static final String STRUCNINAZIV_LISTA_TITLE = "Lista - Stručni naziv";
public static final String STRUCNINAZIV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";

/**
 * The STRSPREMA_* and RAZSTUDIJ_* constants describe the frames the lookups point to. Each
 * catalogue has a NAME, TITLE, MENU and CLASS for its editor frame and again for its list frame.
 * The STRSPREMA_LISTA values equal those declared in StrSpremaFrame.
 */
public static final String STRSPREMA_NAME = "strSprema";
public static final String STRSPREMA_TITLE = "Stručna sprema";
public static final String STRSPREMA_MENU = "Stručna sprema";
public static final String STRSPREMA_CLASS ="isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
public static final String STRSPREMA_LISTA_NAME = "strSprema_lista";
public static final String STRSPREMA_LISTA_TITLE = "Lista - Stručna sprema";
public static final String STRSPREMA_LISTA_MENU = "Lista - Stručna sprema";
public static final String STRSPREMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";
public static final String RAZSTUDIJ_NAME = "razStudij";
public static final String RAZSTUDIJ_TITLE = "Razina studija";
public static final String RAZSTUDIJ_MENU = "Razina studija";
public static final String RAZSTUDIJ_CLASS ="isvu.app.standalone.gui.frame.basic.RazStudijFrame";
public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
public static final String RAZSTUDIJ_LISTA_TITLE = "Lista - Razina studija";
public static final String RAZSTUDIJ_LISTA_MENU = "Lista - Razina studija";
public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

protected StrucniNazivForm strucniNazivForm;

public StrucniNazivFrame() {
		setHelpIDString("ID_strucni_naziv");
	}

protected void init() {
  strucniNazivForm = new StrucniNazivForm(this);
  addForm(strucniNazivForm);
  addFrameComponent(strucniNazivForm);
  
  
  
  bindList(STRUCNINAZIV_LISTA_NAME, STRUCNINAZIV_LISTA_TITLE, STRUCNINAZIV_LISTA_CLASS);



// Each lookup receives a foreign-key and a primary-key field array. Here each array holds one
// field name, and both arrays name the same field.
Object[] bfFkStrSprema = new Object[] { "F.sifStrSprema" };
Object[] bfPkStrSprema = new Object[] { "F.sifStrSprema" };
Object[] bfFkRazStudij = new Object[] { "F.sifRazStudij" };
Object[] bfPkRazStudij = new Object[] { "F.sifRazStudij" };
// The free lookups pass the literals "strSprema" and "razStudij", equal to STRSPREMA_NAME and
// RAZSTUDIJ_NAME, while the grid lookups pass the LISTA_NAME constants.
bindLookup("Lookup free", STRSPREMA_TITLE, "strSprema", STRSPREMA_MENU, STRSPREMA_CLASS, strucniNazivForm,bfFkStrSprema, bfPkStrSprema);
// This line holds two calls: the grid lookup for the qualification, then the free lookup for the
// study level.
bindLookup("Lookup grid", STRSPREMA_LISTA_TITLE, STRSPREMA_LISTA_NAME, STRSPREMA_LISTA_MENU, STRSPREMA_LISTA_CLASS, strucniNazivForm,bfFkStrSprema, bfPkStrSprema);bindLookup("Lookup free", RAZSTUDIJ_TITLE, "razStudij", RAZSTUDIJ_MENU, RAZSTUDIJ_CLASS, strucniNazivForm,bfFkRazStudij, bfPkRazStudij);
bindLookup("Lookup grid", RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_CLASS, strucniNazivForm,bfFkRazStudij, bfPkRazStudij);}

}
