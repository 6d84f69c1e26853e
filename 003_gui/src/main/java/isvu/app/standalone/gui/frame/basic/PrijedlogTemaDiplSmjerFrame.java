/*
 * Sets up an edit frame around one PrijedlogTemaDiplSmjerForm and links it to a list frame and to
 * eight lookups, two for each of four related record types. init creates the form with this frame
 * as owner and registers it both as a form and as a frame component. It then calls bindList once
 * and bindLookup eight times. Each related type is bound twice with the same key arrays: in
 * "Lookup free" mode against its single-record frame and in "Lookup grid" mode against its list
 * frame. The form field must be assigned before the bindLookup calls, since every one of them
 * receives it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrijedlogTemaDiplSmjerForm;

public class PrijedlogTemaDiplSmjerFrame extends ClassicFormFrame {

/**
 * Name, title and class of the list frame passed to bindList. The class is given as a fully
 * qualified name string rather than a class literal, so moving or renaming
 * PrijedlogTemaDiplSmjerListaFrame is not caught by the compiler.
 */
public static final String PRIJEDLOGTEMADIPLSMJER_LISTA_NAME = "prijedlogTemaDiplSmjer_lista";
public static final String PRIJEDLOGTEMADIPLSMJER_LISTA_TITLE = "Lista-Prijedlog teme za diplomski po smjeru";
public static final String PRIJEDLOGTEMADIPLSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrijedlogTemaDiplSmjerListaFrame";

/**
 * Each related type has one NAME/TITLE/MENU/CLASS group for its single-record frame and a second
 * group for its list frame. In init each group is passed to one bindLookup call.
 */
public static final String ORGJED_NAME = "orgJed";
public static final String ORGJED_TITLE = "";
public static final String ORGJED_MENU = "";
public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

public static final String ORGJED_LISTA_NAME = "orgJed_lista";
public static final String ORGJED_LISTA_TITLE = "Lista-";
public static final String ORGJED_LISTA_MENU = "Lista-";
public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

public static final String SMJER_NAME = "smjer";
public static final String SMJER_TITLE = "";
public static final String SMJER_MENU = "";
public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

public static final String SMJER_LISTA_NAME = "smjer_lista";
public static final String SMJER_LISTA_TITLE = "Lista-";
public static final String SMJER_LISTA_MENU = "Lista-";
public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

public static final String OSOBA_NAME = "osoba";
public static final String OSOBA_TITLE = "";
public static final String OSOBA_MENU = "";
public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaFrame";

public static final String OSOBA_LISTA_NAME = "osoba_lista";
public static final String OSOBA_LISTA_TITLE = "Lista-";
public static final String OSOBA_LISTA_MENU = "Lista-";
public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaListaFrame";

public static final String PRIJEDLOGTEMADIPL_NAME = "prijedlogTemaDipl";
public static final String PRIJEDLOGTEMADIPL_TITLE = "";
public static final String PRIJEDLOGTEMADIPL_MENU = "";
public static final String PRIJEDLOGTEMADIPL_CLASS = "isvu.app.standalone.gui.frame.basic.PrijedlogTemaDiplFrame";

public static final String PRIJEDLOGTEMADIPL_LISTA_NAME = "prijedlogTemaDipl_lista";
public static final String PRIJEDLOGTEMADIPL_LISTA_TITLE = "Lista-";
public static final String PRIJEDLOGTEMADIPL_LISTA_MENU = "Lista-";
public static final String PRIJEDLOGTEMADIPL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrijedlogTemaDiplListaFrame";

/**
 * Holds null until init assigns it, and every bind call that follows in init receives it.
 */
protected PrijedlogTemaDiplSmjerForm prijedlogTemaDiplSmjerForm;

@Override
protected void init() {

// The form is built with this frame as owner before addForm and addFrameComponent. It must exist
// before the bindLookup calls below, or they would receive null.
prijedlogTemaDiplSmjerForm = new PrijedlogTemaDiplSmjerForm(this);
addForm(prijedlogTemaDiplSmjerForm);

addFrameComponent(prijedlogTemaDiplSmjerForm);

bindList(PRIJEDLOGTEMADIPLSMJER_LISTA_NAME,
PRIJEDLOGTEMADIPLSMJER_LISTA_TITLE,
PRIJEDLOGTEMADIPLSMJER_LISTA_CLASS);


// Key arrays come in foreign-key/primary-key pairs of field names with the "F." prefix. smjer uses
// a two-field key (sifVU, sifSmjer) and prijedlogTemaDipl a four-field key, so both arrays of a
// pair have the same length. For orgJed the two one-field arrays name different fields: F.sifVU on
// the foreign-key side and F.sifOrgJed on the key side.
Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
Object[] bfFkSmjer = new Object[] {"F.sifVU","F.sifSmjer"};
Object[] bfPkSmjer = new Object[] {"F.sifVU","F.sifSmjer"};
Object[] bfFkOsoba = new Object[] {"F.oznOsoba"};
Object[] bfPkOsoba = new Object[] {"F.oznOsoba"};
Object[] bfFkPrijedlogTemaDipl = new Object[] {"F.sifVU","F.oznOsoba","F.akGodina","F.rbrTema"};
Object[] bfPkPrijedlogTemaDipl = new Object[] {"F.sifVU","F.oznOsoba","F.akGodina","F.rbrTema"};

// The first argument picks the lookup mode: "Lookup free" binds the single-record frame and
// "Lookup grid" binds the list frame, and both reuse the same pair of key arrays.
bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS,
prijedlogTemaDiplSmjerForm, bfFkOrgJed, bfPkOrgJed);
bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS,
prijedlogTemaDiplSmjerForm, bfFkOrgJed, bfPkOrgJed);

bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS,
prijedlogTemaDiplSmjerForm, bfFkSmjer, bfPkSmjer);
bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS,
prijedlogTemaDiplSmjerForm, bfFkSmjer, bfPkSmjer);

bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS,
prijedlogTemaDiplSmjerForm, bfFkOsoba, bfPkOsoba);
bindLookup("Lookup grid", OSOBA_LISTA_TITLE, OSOBA_LISTA_NAME, OSOBA_LISTA_MENU, OSOBA_LISTA_CLASS,
prijedlogTemaDiplSmjerForm, bfFkOsoba, bfPkOsoba);

bindLookup("Lookup free", PRIJEDLOGTEMADIPL_TITLE, PRIJEDLOGTEMADIPL_NAME, PRIJEDLOGTEMADIPL_MENU, PRIJEDLOGTEMADIPL_CLASS,
prijedlogTemaDiplSmjerForm, bfFkPrijedlogTemaDipl, bfPkPrijedlogTemaDipl);
bindLookup("Lookup grid", PRIJEDLOGTEMADIPL_LISTA_TITLE, PRIJEDLOGTEMADIPL_LISTA_NAME, PRIJEDLOGTEMADIPL_LISTA_MENU, PRIJEDLOGTEMADIPL_LISTA_CLASS,
prijedlogTemaDiplSmjerForm, bfFkPrijedlogTemaDipl, bfPkPrijedlogTemaDipl);

}
}
