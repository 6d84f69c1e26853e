/*
 * Sets up an edit frame for a VerzijaSadrzajVrDokumForm. init creates the form, registers it and
 * adds it as the frame component. It then links the list frame VerzijaSadrzajVrDokumListaFrame and
 * two lookups on vrDokum: one opens VrDokumFrame and the other opens VrDokumListaFrame. Both
 * lookups share one-field arrays that name F.sifVrDokum on each side. Unlike the other edit frames
 * here, it also has a preview method that prints through the grid report preview, and
 * VerzijaSadrzajVrDokumStavkaMDFrame opens it through its VRDOKUMSADRZAJ_CLASS string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VerzijaSadrzajVrDokumForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm u klijentskoj master-detail aplikaciji.
 */
public class VerzijaSadrzajVrDokumFrame extends ClassicFormFrame {

    //constants
    public static final String VERZIJASADRZAJVRDOKUM_LISTA_NAME = "verzijaSadrzajVrDokum_lista";
    public static final String VERZIJASADRZAJVRDOKUM_LISTA_TITLE = "Lista - Verzija sadržaja dokumenata";
    public static final String VERZIJASADRZAJVRDOKUM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VerzijaSadrzajVrDokumListaFrame";
    public static final String VRDOKUM_NAME = "vrDokum";
    public static final String VRDOKUM_TITLE = "Vrsta dokumenta";
    public static final String VRDOKUM_MENU = "Vrsta dokumenta";
    public static final String VRDOKUM_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumFrame";
    public static final String VRDOKUM_LISTA_NAME = "vrDokum_lista";
    public static final String VRDOKUM_LISTA_TITLE = "Lista - Vrsta dokumenta";
    public static final String VRDOKUM_LISTA_MENU = "Lista - Vrsta dokumenta";
    public static final String VRDOKUM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";

    //members
    protected VerzijaSadrzajVrDokumForm verzijaSadrzajVrDokumForm;

    /**
     * @inheritDoc
     */
    protected void init() {

        // The field is assigned first because the later bind calls receive it; before this line it
        // is null.
        verzijaSadrzajVrDokumForm = new VerzijaSadrzajVrDokumForm(this);
        addForm(verzijaSadrzajVrDokumForm);

        //frame
        addFrameComponent(verzijaSadrzajVrDokumForm);

        //frame List
        bindList(VERZIJASADRZAJVRDOKUM_LISTA_NAME, VERZIJASADRZAJVRDOKUM_LISTA_TITLE, VERZIJASADRZAJVRDOKUM_LISTA_CLASS);

        //frame Lookup
        //lookup definicija:
        Object[] bfFkVrDokum = {"F.sifVrDokum"};
        Object[] bfPkVrDokum = {"F.sifVrDokum"};
        
        bindLookup("Lookup free", VRDOKUM_TITLE, VRDOKUM_NAME, VRDOKUM_MENU, VRDOKUM_CLASS, verzijaSadrzajVrDokumForm, bfFkVrDokum, bfPkVrDokum);
        bindLookup("Lookup grid", VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_NAME, VRDOKUM_LISTA_MENU, VRDOKUM_LISTA_CLASS, verzijaSadrzajVrDokumForm, bfFkVrDokum, bfPkVrDokum);       

    }

    public void preview() {
        // The title literal is independent of VERZIJASADRZAJVRDOKUM_LISTA_TITLE above, so changing
        // one leaves the other unchanged.
        String title = "Verzija sadrzaja dokumenata";
        IsvuGridFormReportPreview.preview(this, title);

}
}
