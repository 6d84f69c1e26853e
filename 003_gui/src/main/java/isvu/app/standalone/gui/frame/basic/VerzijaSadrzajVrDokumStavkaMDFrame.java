/*
 * Builds a master-detail frame from a Glava form and a Lista form held in a SplitFrameContainer,
 * with Glava on top. init creates both forms and registers them, then enables a multi-form query
 * from Glava to Lista and ties the two together with bindMDForms on two shared fields. It then
 * adds a list frame and four lookups, all on the Glava form: a free and a grid pair on
 * F.sifVrDokum, and another pair on F.idVerzijaSadrzaj. Printing uses the master-detail report
 * preview instead of the grid preview used by the list frames.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.VerzijaSadrzajVrDokumStavkaGlavaForm;
import isvu.app.standalone.gui.form.basic.VerzijaSadrzajVrDokumStavkaListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

/**
 * The VRDOKUM_* values repeat those in VerzijaSadrzajVrDokumFrame as separate constants, so
 * changing one class leaves the other unchanged.
 */
public class VerzijaSadrzajVrDokumStavkaMDFrame extends ClassicFormFrame {

    //constants
    public static final String VERZIJASADRZAJVRDOKUMSTAVKAGLAVA_LISTA_NAME = "verzijaSadrzajVrDokumStavkaGlava_lista";
    public static final String VERZIJASADRZAJVRDOKUMSTAVKAGLAVA_LISTA_TITLE = "Lista - Verzija sadržaja stavki dokumenata";
    public static final String VERZIJASADRZAJVRDOKUMSTAVKAGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VerzijaSadrzajVrDokumStavkaGlavaListaFrame";
    public static final String VRDOKUM_NAME = "vrDokum";
    public static final String VRDOKUM_TITLE = "Vrsta dokumenta";
    public static final String VRDOKUM_MENU = "Vrsta dokumenta";
    public static final String VRDOKUM_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumFrame";
    public static final String VRDOKUM_LISTA_NAME = "vrDokum_lista";
    public static final String VRDOKUM_LISTA_TITLE = "Lista - Vrsta dokumenta";
    public static final String VRDOKUM_LISTA_MENU = "Lista - Vrsta dokumenta";
    public static final String VRDOKUM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";
    public static final String VRDOKUMSADRZAJ_NAME = "vrDokumSadrzaj";
    public static final String VRDOKUMSADRZAJ_TITLE = "Verzija sadržaja dokumenata";
    public static final String VRDOKUMSADRZAJ_MENU = "Verzija sadržaja dokumenata";
    public static final String VRDOKUMSADRZAJ_CLASS = "isvu.app.standalone.gui.frame.basic.VerzijaSadrzajVrDokumFrame";
    /**
     * This list name is distinct from VRDOKUM_LISTA_NAME, so each list lookup has its own
     * name.
     */
    public static final String VRDOKUMSADRZAJ_LISTA_NAME = "vrDokumSadrzaj_lista";
    public static final String VRDOKUMSADRZAJ_LISTA_TITLE = "Lista - Verzija sadržaja dokumenata";
    public static final String VRDOKUMSADRZAJ_LISTA_MENU = "Lista - Verzija sadržaja dokumenata";
    public static final String VRDOKUMSADRZAJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VerzijaSadrzajVrDokumListaFrame";

    //members
    protected VerzijaSadrzajVrDokumStavkaGlavaForm verzijaSadrzajVrDokumStavkaGlavaForm;
    protected VerzijaSadrzajVrDokumStavkaListaForm verzijaSadrzajVrDokumStavkaListaForm;

    /**
     * @inheritDoc
     */
    protected void init() {
        // Both forms are built before any wiring, since each of the following calls needs one or
        // both of them.
        verzijaSadrzajVrDokumStavkaGlavaForm = new VerzijaSadrzajVrDokumStavkaGlavaForm(this);
        verzijaSadrzajVrDokumStavkaListaForm = new VerzijaSadrzajVrDokumStavkaListaForm(this);
        addForm(verzijaSadrzajVrDokumStavkaGlavaForm);
        addForm(verzijaSadrzajVrDokumStavkaListaForm);

        // The list form's multi-form query is enabled before the Glava form names it as a QBE
        // connection under the path "/verzijaSadrzajVrDokumStavka".
        verzijaSadrzajVrDokumStavkaListaForm.setMultiFormQueryEnabled(true);
        verzijaSadrzajVrDokumStavkaGlavaForm.addMultiformQbeConnection(verzijaSadrzajVrDokumStavkaListaForm, "/verzijaSadrzajVrDokumStavka");

        // The split container becomes the frame component, rather than either form.
        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(verzijaSadrzajVrDokumStavkaGlavaForm);
        spl.addBottomFrameComponent(verzijaSadrzajVrDokumStavkaListaForm);
        addFrameComponent(spl);

        // bf1 is passed as both field arrays, so each of its two fields, F.idVerzijaSadrzaj and
        // F.sifVrDokum, is paired with the same name on the other form. To add a key field to the
        // link, add it to this array.
        Object[] bf1 = {"F.idVerzijaSadrzaj", "F.sifVrDokum"};
        bindMDForms(verzijaSadrzajVrDokumStavkaGlavaForm, verzijaSadrzajVrDokumStavkaListaForm, bf1, bf1);

        bindList(VERZIJASADRZAJVRDOKUMSTAVKAGLAVA_LISTA_NAME, VERZIJASADRZAJVRDOKUMSTAVKAGLAVA_LISTA_TITLE, VERZIJASADRZAJVRDOKUMSTAVKAGLAVA_LISTA_CLASS);

        //frame Lookup
        //lookup definicija:

        Object[] bfFkVrDokum = {"F.sifVrDokum"};
        Object[] bfPkVrDokum = {"F.sifVrDokum"};
        Object[] bfFkVrDokumSadrzaj = {"F.idVerzijaSadrzaj"};
        Object[] bfPkVrDokumSadrzaj = {"F.idVerzijaSadrzaj"};

        // All four lookups target the Glava form, and the list form gets none.
        bindLookup("Lookup free", VRDOKUM_TITLE, VRDOKUM_NAME, VRDOKUM_MENU, VRDOKUM_CLASS, verzijaSadrzajVrDokumStavkaGlavaForm, bfFkVrDokum, bfPkVrDokum);
        bindLookup("Lookup grid", VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_NAME, VRDOKUM_LISTA_MENU, VRDOKUM_LISTA_CLASS, verzijaSadrzajVrDokumStavkaGlavaForm, bfFkVrDokum, bfPkVrDokum);
        bindLookup("Lookup free", VRDOKUMSADRZAJ_TITLE, VRDOKUMSADRZAJ_NAME, VRDOKUMSADRZAJ_MENU, VRDOKUMSADRZAJ_CLASS, verzijaSadrzajVrDokumStavkaGlavaForm, bfFkVrDokumSadrzaj, bfPkVrDokumSadrzaj);
        bindLookup("Lookup grid", VRDOKUMSADRZAJ_LISTA_TITLE, VRDOKUMSADRZAJ_LISTA_NAME, VRDOKUMSADRZAJ_LISTA_MENU, VRDOKUMSADRZAJ_LISTA_CLASS, verzijaSadrzajVrDokumStavkaGlavaForm, bfFkVrDokumSadrzaj, bfPkVrDokumSadrzaj);

    }

    public void preview() {
        // This call takes only the frame and no title, unlike the grid previews in the list
        // frames.
        IsvuMDFrameReportPreview.preview(this);
}
}
