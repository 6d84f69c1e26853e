/*
 * Edits the records that link a person to a duty on a smjer. init creates the single form,
 * registers it, binds its list frame, and then wires lookups to the orgJed, smjer, osobaUst and
 * duznost frames, each once as a free form and once as a grid. When one of those lookup frames
 * opens, customizeOpening presets its query from the current record. Programmes and persons are
 * filtered by this record's F.sifVU, and duties by a fixed SQL condition. init must run before
 * customizeOpening, because customizeOpening reads the form that init creates.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.ObavljaDuznostSmjerForm;

/**
 * Ovo je default frame koji hendla podatke ObavljaDuznostSmjer.
 * Sav dizajn i funkcionalnost definirani su u ObavljaDuznostSmjerForm klasi.
 */
public class ObavljaDuznostSmjerFrame extends ClassicFormFrame {

    // Lookup objekti
    public static final String OBAVLJADUZNOSTSMJER_LISTA_NAME = "obavljaDuznostSmjer_lista" ;
    /**
     * Title and class of the list frame; bindList in init passes the same values as literals, so a
     * change here must be repeated there.
     */
    public static final String OBAVLJADUZNOSTSMJER_LISTA_TITLE = "Lista - Osoba obavlja dužnost na smjeru";
    public static final String OBAVLJADUZNOSTSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ObavljaDuznostSmjerListaFrame";

    /**
     * Each lookup target has a NAME, TITLE, MENU and CLASS; customizeOpening compares the opened
     * child's name against these name strings, so they must stay equal to the literals tested
     * there.
     */
    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Visoko učilište";
    public static final String ORGJED_MENU = "Visoko učilište";
    /**
     * The class is given as a string rather than a class reference, so the compiler does not check
     * it against an existing class.
     */
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";

    public static final String ORGJED_LISTA_NAME = "orgJed_lista" ;
    public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište";
    public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";

    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Smjer";
    public static final String SMJER_MENU = "Smjer";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLFrame";

    public static final String SMJER_LISTA_NAME = "smjer_lista" ;
    public static final String SMJER_LISTA_TITLE = "Lista - Smjer";
    public static final String SMJER_LISTA_MENU = "Lista - Smjer";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLListaFrame";

    public static final String OSOBAUST_NAME = "osobaUst";
    public static final String OSOBAUST_TITLE = "Osoba u ustanovi";
    public static final String OSOBAUST_MENU = "Osoba u ustanovi";
    public static final String OSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

    public static final String OSOBAUST_LISTA_NAME = "osobaUst_lista" ;
    public static final String OSOBAUST_LISTA_TITLE = "Lista - Osoba u ustanovi";
    public static final String OSOBAUST_LISTA_MENU = "Lista - Osoba u ustanovi";
    public static final String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

    public static final String DUZNOST_NAME = "duznost";
    public static final String DUZNOST_TITLE = "Dužnost";
    public static final String DUZNOST_MENU = "Dužnost";
    public static final String DUZNOST_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";

    public static final String DUZNOST_LISTA_NAME = "duznost_lista";
    public static final String DUZNOST_LISTA_TITLE = "Lista - Dužnost";
    public static final String DUZNOST_LISTA_MENU = "Lista - Dužnost";
    public static final String DUZNOST_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLListaFrame";

    /**
     * Created in init and used both as the parent form of every lookup binding and as the source
     * of F.sifVU in customizeOpening.
     */
    protected ObavljaDuznostSmjerForm obavljaDuznostSmjerForm;

    public ObavljaDuznostSmjerFrame() {
        super();
        setHelpIDString("ID_obavljaDuznostSmjer");
    }

    /**
    Inicijalizira frame, djecu i formu.
    */
    protected void init() {
        // The form receives this frame, so the form must be built before addForm and the lookup
        // bindings can use it.
        obavljaDuznostSmjerForm = new ObavljaDuznostSmjerForm(this);

        // Dodajemo formu v frame
        addForm(obavljaDuznostSmjerForm);

        // Dodajemo formu v container
        addFrameComponent(obavljaDuznostSmjerForm);

        // These literals match the OBAVLJADUZNOSTSMJER_LISTA_* constants value for value.
        bindList("obavljaDuznostSmjer_lista", "Lista - Osoba obavlja dužnost na smjeru",
                "isvu.app.standalone.gui.frame.basic.ObavljaDuznostSmjerListaFrame");

        // Lookup za Smjer
        Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};         // fk u obavljaDuznostSmjer
        // The smjer key is matched field for field, with the same two names in the foreign and
        // primary key.
        Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};         // pk u smjer
        // Only the smjer and osobaUst bindings get a third field list; the orgJed and duznost
        // bindings use the shorter bindLookup call without one.
        Object[] bfSensitiveSmjer = {"F.sifSmjer"};

        // Lookup za Osobu u ustanovi
        Object[] bfFkOsobaUst = {"F.oznOsoba", "F.sifVU"};         // fk u obavljaDuznostSmjer
        // The two arrays have equal length and line up by position, so F.sifVU of this record
        // stands opposite F.sifUstanova of the person; customizeOpening uses the same pairing when
        // it filters persons.
        Object[] bfPkOsobaUst = {"F.oznOsoba", "F.sifUstanova"};         // pk u osobe
        Object[] bfSensitiveOsoba = {"F.oznOsoba"};

        // Lookup za Dužnost
        Object[] bfFkDuznost = {"F.sifDuznost"};         // fk u obavljaDuznostSmjer
        // Duties are keyed by F.sifDuznost alone, with no institution part, which is why the duty
        // filter in customizeOpening is an SQL condition rather than a copied field.
        Object[] bfPkDuznost = {"F.sifDuznost"};         // pk u duznost

        // Lookup OrgJed
        Object[] bfFkOrgJed = {"F.sifVU"};         // fk u obavljaDuznostSmjer                
        // This record's F.sifVU maps to F.sifOrgJed in the orgJed frame.
        Object[] bfPkOrgJed = {"F.sifOrgJed"};         // pk u OrgJed
        // bind za free
        bindLookup("Lookup free", ORGJED_TITLE, "orgJed", ORGJED_MENU, ORGJED_CLASS, obavljaDuznostSmjerForm, bfFkOrgJed, bfPkOrgJed);
        // bind za listu
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, "orgJed_lista", ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, obavljaDuznostSmjerForm, bfFkOrgJed, bfPkOrgJed);


        // Lookup smjer (free, list)
        bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, obavljaDuznostSmjerForm, bfFkSmjer, bfPkSmjer, bfSensitiveSmjer);

        // The grid binding reuses the free binding's arrays and differs only in title, name, menu
        // and class.
        bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, obavljaDuznostSmjerForm, bfFkSmjer, bfPkSmjer, bfSensitiveSmjer);

        // Lookup osobe u ustanovi (free, list)
        bindLookup("Lookup free", OSOBAUST_TITLE, OSOBAUST_NAME, OSOBAUST_MENU, OSOBAUST_CLASS, obavljaDuznostSmjerForm, bfFkOsobaUst, bfPkOsobaUst, bfSensitiveOsoba);

        // Same pattern for persons: both bindings share the key and sensitive arrays.
        bindLookup("Lookup grid", OSOBAUST_LISTA_TITLE, OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_CLASS, obavljaDuznostSmjerForm, bfFkOsobaUst, bfPkOsobaUst, bfSensitiveOsoba);


        // Lookup dužnost (free, list)
        bindLookup("Lookup free", DUZNOST_TITLE, DUZNOST_NAME, DUZNOST_MENU, DUZNOST_CLASS, obavljaDuznostSmjerForm, bfFkDuznost, bfPkDuznost);

        // Duty grid lookup, again with the same key arrays and no sensitive list.
        bindLookup("Lookup grid", DUZNOST_LISTA_TITLE, DUZNOST_LISTA_NAME, DUZNOST_LISTA_MENU, DUZNOST_LISTA_CLASS, obavljaDuznostSmjerForm, bfFkDuznost, bfPkDuznost);


    }

    /**
     * Runs for the child frame held in lastChild and picks the preset by that child's name; names
     * not tested here, such as orgJed, get no preset.
     */
    protected void customizeOpening() {
        // The cast requires the child's default form to be a ClassicForm.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        System.out.println("Tu sam!!" + lastChild.getName());

        if (lastChild.getName().equals("smjer_lista") || lastChild.getName().equals("smjer")) {
            // For smjer, the child's F.sifVU QBE string becomes this record's formatted F.sifVU;
            // if that field shows 12, the child searches with 12 in F.sifVU.
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            wf2.setQbeString(obavljaDuznostSmjerForm.getFormField("F.sifVU").getWrapperField().getFormatted());
        } else if (lastChild.getName().equals("osobaUst_lista") || lastChild.getName().equals("osobaUst")) {
            // The person frame has no F.sifVU, so this record's F.sifVU is copied into the child's
            // F.sifUstanova instead.
            WrapperField wf2 = childForm.getFormField("F.sifUstanova").getWrapperField();
            wf2.setQbeString(obavljaDuznostSmjerForm.getFormField("F.sifVU").getWrapperField().getFormatted());
        } else if (lastChild.getName().equals("duznost") || lastChild.getName().equals("duznost_lista")) {
            // Limits duties to codes whose vrDuznost row has sifVrDuznost 2.
            String dodatniUvjet = " sifDuznost IN (SELECT sifDuznost FROM vrDuznost WHERE sifVrDuznost = 2)";
            // The condition is set as the predefined WHERE part of the child's wrapper rather than
            // as a QBE string on a field.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        }
    }
}
