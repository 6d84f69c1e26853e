/*
 * Builds the edit frame for IzvodjacGrupaZaNast records. init creates one IzvodjacGrupaZaNastForm,
 * registers it both as a form and as a frame component, and binds a list view to
 * IzvodjacGrupaZaNastListaFrame. It then binds four lookups on that same form in free and grid
 * pairs. One pair opens IzvodjacFrame and IzvodjacListaFrame, and the other opens
 * GrupaZaNastPredFrame and GrupaZaNastPredListaFrame. Each pair shares one foreign-key array and
 * one primary-key array of field names.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvodjacGrupaZaNastForm;

public class IzvodjacGrupaZaNastFrame extends ClassicFormFrame
{
    /**
     * The *_CLASS constants below are fully qualified class names held as plain strings, so
     * renaming or moving a target frame class does not update them and no compile error points to
     * them.
     */
    public static final String IZVODJACGRUPAZANAST_LISTA_NAME = "izvodjacGrupaZaNast_lista";
    public static final String IZVODJACGRUPAZANAST_LISTA_TITLE = "Izvo\u0111a\u010di po grupama za nastavu";
    public static final String IZVODJACGRUPAZANAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvodjacGrupaZaNastListaFrame";

    public static final String IZVODJAC_NAME = "izvodjac";
    public static final String IZVODJAC_TITLE = "Izvo\u0111a\u010di nastave";
    public static final String IZVODJAC_MENU = "Izvo\u0111a\u010di nastave";
    public static final String IZVODJAC_CLASS = "isvu.app.standalone.gui.frame.basic.IzvodjacFrame";

    public static final String IZVODJAC_LISTA_NAME = "izvodjac_lista";
    public static final String IZVODJAC_LISTA_TITLE = "Izvo\u0111a\u010di nastave";
    public static final String IZVODJAC_LISTA_MENU = "Izvo\u0111a\u010di nastave";
    public static final String IZVODJAC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvodjacListaFrame";

    public static final String GRUPAZANASTPRED_NAME = "grupaZaNastPred";
    public static final String GRUPAZANASTPRED_TITLE = "Grupa za nastavu predmeta";
    public static final String GRUPAZANASTPRED_MENU = "Grupa za nastavu predmeta";
    public static final String GRUPAZANASTPRED_CLASS = "isvu.app.standalone.gui.frame.basic.GrupaZaNastPredFrame";

    public static final String GRUPAZANASTPRED_LISTA_NAME = "grupaZaNastPred_lista";
    public static final String GRUPAZANASTPRED_LISTA_TITLE = "Grupa za nastavu predmeta";
    public static final String GRUPAZANASTPRED_LISTA_MENU = "Grupa za nastavu predmeta";
    public static final String GRUPAZANASTPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.GrupaZaNastPredListaFrame";
	
    protected IzvodjacGrupaZaNastForm izvodjacGrupaZaNastForm;

	protected void init()
	{
		// The form is created first because the bindLookup calls below receive this field, and
		// before this assignment it is null.
		izvodjacGrupaZaNastForm = new IzvodjacGrupaZaNastForm(this);
		addForm(izvodjacGrupaZaNastForm);
		addFrameComponent(izvodjacGrupaZaNastForm);

        bindList(
            IZVODJACGRUPAZANAST_LISTA_NAME,
            IZVODJACGRUPAZANAST_LISTA_TITLE,
            IZVODJACGRUPAZANAST_LISTA_CLASS);

        // The Izvodjac foreign-key and primary-key arrays list the same seven field names in the
        // same order, but they are separate arrays, so editing one does not change the other.
        Object[] bfFkIzvodjac = {
                "F.sifPred",
                "F.rbrIzvedba",
                "F.rbrKompIzvPred",
                "F.akGodina",
                "F.rbrElUstNast",
                "F.oznVrNast",
                "F.oznOsoba" };

        Object[] bfPkIzvodjac = {
                "F.sifPred",
                "F.rbrIzvedba",
                "F.rbrKompIzvPred",
                "F.akGodina",
                "F.rbrElUstNast",
                "F.oznVrNast",
                "F.oznOsoba"
        };

        // The GrupaZaNastPred key arrays hold eight names: they add F.sifVU at the front and end
        // in F.oznGrupa instead of F.oznOsoba, so this lookup uses a different field set from the
        // Izvodjac one.
        Object[] bfFkGrupaZaNastPred = {
                "F.sifVU",
                "F.sifPred",
                "F.rbrIzvedba",
                "F.rbrKompIzvPred",
                "F.akGodina",
                "F.rbrElUstNast",
                "F.oznVrNast",
                "F.oznGrupa"
        };

        Object[] bfPkGrupaZaNastPred = {
                "F.sifVU",
                "F.sifPred",
                "F.rbrIzvedba",
                "F.rbrKompIzvPred",
                "F.akGodina",
                "F.rbrElUstNast",
                "F.oznVrNast",
                "F.oznGrupa"
        };

        // Each target gets two bindings, a Lookup free one naming the single-record frame and a
        // Lookup grid one naming its list frame, and both receive the same form and the same two
        // key arrays.
        bindLookup("Lookup free", IZVODJAC_TITLE, IZVODJAC_NAME, IZVODJAC_MENU,
                   IZVODJAC_CLASS, izvodjacGrupaZaNastForm ,bfFkIzvodjac ,bfPkIzvodjac);
        bindLookup("Lookup grid", IZVODJAC_LISTA_TITLE, IZVODJAC_LISTA_NAME, IZVODJAC_LISTA_MENU,
                   IZVODJAC_LISTA_CLASS, izvodjacGrupaZaNastForm ,bfFkIzvodjac ,bfPkIzvodjac);
        bindLookup("Lookup free", GRUPAZANASTPRED_TITLE, GRUPAZANASTPRED_NAME, GRUPAZANASTPRED_MENU,
                   GRUPAZANASTPRED_CLASS, izvodjacGrupaZaNastForm ,bfFkGrupaZaNastPred ,bfPkGrupaZaNastPred);
        bindLookup("Lookup grid", GRUPAZANASTPRED_LISTA_TITLE, GRUPAZANASTPRED_LISTA_NAME, GRUPAZANASTPRED_LISTA_MENU,
                   GRUPAZANASTPRED_LISTA_CLASS, izvodjacGrupaZaNastForm ,bfFkGrupaZaNastPred ,bfPkGrupaZaNastPred);
	}
}
