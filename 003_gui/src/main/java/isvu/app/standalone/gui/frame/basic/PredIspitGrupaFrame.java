/*
 * Edits PredIspitGrupaForm records and links them to related data. init builds the form with this
 * frame as owner, registers it, binds a list frame, and then binds two lookups for each related
 * entity: one free-form and one grid. The public constants hold the name, title, menu text and
 * frame class of each binding target, with the same values that init passes as literals. Each
 * lookup receives two arrays of form field names, one labelled Fk and one Pk.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredIspitGrupaForm;

public class PredIspitGrupaFrame extends ClassicFormFrame {

    public static final String PREDISPITGRUPA_LISTA_NAME = "predIspitGrupa_lista";
    public static final String PREDISPITGRUPA_LISTA_TITLE = "Lista-Predmeti u ispitnoj grupi";
    public static final String PREDISPITGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredIspitGrupaListaFrame";
    public static final String ISPITGRUPA_NAME = "ispitGrupa";
    public static final String ISPITGRUPA_TITLE = "Ispitna grupa";
    public static final String ISPITGRUPA_MENU = "Ispitna grupa";
    public static final String ISPITGRUPA_CLASS = "isvu.app.standalone.gui.frame.basic.IspitGrupaFrame";
    public static final String ISPITGRUPA_LISTA_NAME = "ispitGrupa_lista";
    public static final String ISPITGRUPA_LISTA_TITLE = "Lista-Ispitna grupa";
    public static final String ISPITGRUPA_LISTA_MENU = "Lista-Ispitna grupa";
    public static final String ISPITGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IspitGrupaListaFrame";
    public static final String ROK_NAME = "rok";
    public static final String ROK_TITLE = "Rok";
    public static final String ROK_MENU = "Rok";
    public static final String ROK_CLASS = "nullFrame";
    public static final String ROK_LISTA_NAME = "rok_lista";
    public static final String ROK_LISTA_TITLE = "Lista-Rok";
    public static final String ROK_LISTA_MENU = "Lista-Rok";
    public static final String ROK_LISTA_CLASS = "nullListaFrame";

    protected PredIspitGrupaForm predIspitGrupaForm;

    protected void init() {
        predIspitGrupaForm = new PredIspitGrupaForm(this);
        addForm(predIspitGrupaForm);

        addFrameComponent(predIspitGrupaForm);

        // Binds this frame to its list counterpart by name, title and class name; the values equal
        // the PREDISPITGRUPA_LISTA constants above.
        bindList("predIspitGrupa_lista", "Lista-Predmeti u ispitnoj grupi", "isvu.app.standalone.gui.frame.basic.PredIspitGrupaListaFrame");

        final Object bfFkIspitGrupa[] = { "F.sifIspitGrupa" };
        final Object bfPkIspitGrupa[] = { "F.sifIspitGrupa" };
        // The Rok key has three parts, F.sifPred, F.datumRok and F.oznVrstaRok, and the Fk and Pk
        // arrays list them identically, so each position names the same field on both sides.
        final Object bfFkRok[] = { "F.sifPred", "F.datumRok", "F.oznVrstaRok" };
        final Object bfPkRok[] = { "F.sifPred", "F.datumRok", "F.oznVrstaRok" };

        // Ispitna grupa is bound twice with the same key arrays, once as a free-form lookup on
        // IspitGrupaFrame and once as a grid lookup on IspitGrupaListaFrame.
        bindLookup("Lookup free", "Ispitna grupa", "ispitGrupa", "Ispitna grupa", "isvu.app.standalone.gui.frame.basic.IspitGrupaFrame", predIspitGrupaForm, bfFkIspitGrupa, bfPkIspitGrupa);
        bindLookup("Lookup grid", "Lista-Ispitna grupa", "ispitGrupa_lista", "Lista-Ispitna grupa", "isvu.app.standalone.gui.frame.basic.IspitGrupaListaFrame", predIspitGrupaForm, bfFkIspitGrupa, bfPkIspitGrupa);
        bindLookup("Lookup free", "Rok", "rok", "Rok", "nullFrame", predIspitGrupaForm, bfFkRok, bfPkRok);
        bindLookup("Lookup grid", "Lista-Rok", "rok_lista", "Lista-Rok", "nullListaFrame", predIspitGrupaForm, bfFkRok, bfPkRok);
    }
}
