/*
 * Builds the edit frame for staff permissions on study structure elements. init creates one
 * DjelatDozvSmjerForm owned by this frame, registers it as a form and as a component, and binds a
 * list frame by class name. It then wires a free lookup and a grid lookup for each of two targets,
 * the structure element and the person in an institution. Each pair reuses the same foreign-key
 * and primary-key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DjelatDozvSmjerForm;

public class DjelatDozvSmjerFrame extends ClassicFormFrame
{
    /**
     * The name, title and class name are passed as strings to bindList, so the referenced class is
     * resolved only by its name.
     */
    public static final String DJELATDOZVSMJER_LISTA_NAME        = "djelatDozvSmjer_lista";
    public static final String DJELATDOZVSMJER_LISTA_TITLE       = "Lista-Dozvole djelatnicima za rad s podacima na el. strukt. stud.";
    public static final String DJELATDOZVSMJER_LISTA_CLASS       = "isvu.app.standalone.gui.frame.basic.DjelatDozvSmjerListaFrame";

    public static final String SMJER_NAME        = "smjer";
    public static final String SMJER_TITLE       = "Element strukture studija";
    public static final String SMJER_MENU        = "Element strukture studija";
    public static final String SMJER_CLASS       = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    public static final String SMJER_LISTA_NAME        = "smjer_lista";
    public static final String SMJER_LISTA_TITLE       = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_MENU        = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_CLASS       = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    public static final String OSOBAUST_NAME        = "osobaUst";
    public static final String OSOBAUST_TITLE       = "Osoba u ustanovi";
    public static final String OSOBAUST_MENU        = "Osoba u ustanovi";
    public static final String OSOBAUST_CLASS       = "isvu.app.standalone.gui.frame.basic.OsobaUstFrame";

    public static final String OSOBAUST_LISTA_NAME        = "osobaUst_lista";
    public static final String OSOBAUST_LISTA_TITLE       = "Lista-Osoba u ustanovi";
    public static final String OSOBAUST_LISTA_MENU        = "Lista-Osoba u ustanovi";
    public static final String OSOBAUST_LISTA_CLASS       = "isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";

    protected DjelatDozvSmjerForm         djelatDozvSmjerForm;

    protected void init()
    {
        djelatDozvSmjerForm = new DjelatDozvSmjerForm(this);
        addForm(djelatDozvSmjerForm);
        addFrameComponent(djelatDozvSmjerForm);
        bindList(DJELATDOZVSMJER_LISTA_NAME, DJELATDOZVSMJER_LISTA_TITLE, DJELATDOZVSMJER_LISTA_CLASS);

        // The structure element key has two fields, F.sifVU and F.sifSmjer. They are listed
        // identically and in the same order on both sides.
        Object[]   bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
        Object[]   bfPkSmjer = {"F.sifVU", "F.sifSmjer"};

        // Here the second field differs between the sides: F.sifVU on this form against
        // F.sifUstanova on the target. Keep both arrays the same length and order when editing.
        Object[]   bfFkOsobaUst = {"F.oznOsoba", "F.sifVU"};
        Object[]   bfPkOsobaUst = {"F.oznOsoba", "F.sifUstanova"};

        // The form field must already be set here because it is passed to every bindLookup call.
        // Each free and grid pair differs only in its mode string and label constants.
        bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, djelatDozvSmjerForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, djelatDozvSmjerForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup free", OSOBAUST_TITLE, OSOBAUST_NAME, OSOBAUST_MENU, OSOBAUST_CLASS, djelatDozvSmjerForm, bfFkOsobaUst, bfPkOsobaUst);
        bindLookup("Lookup grid", OSOBAUST_LISTA_TITLE, OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_CLASS, djelatDozvSmjerForm, bfFkOsobaUst, bfPkOsobaUst);
    }
}
