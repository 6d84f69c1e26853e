/*
 * Shows a single form for vrRadnoTijeloVU records and wires it to its list frame and to category
 * and org-unit lookups. init builds the form and all of its bindings. When a category lookup is
 * opened, customizeOpening copies the form's current F.sifOrgJed into the F.sifVU query field of
 * the category frame, so the lookup starts filtered to that unit. This copy uses the same pairing
 * as the category key binding, F.sifOrgJed here to F.sifVU there.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.VrRadnoTijeloVUForm;

/**
 * Application window for table VrRadnoTijeloVU.
 */

public class VrRadnoTijeloVUFrame extends ClassicFormFrame {
    // Frame names:
    public static final String VRRADNOTIJELOVU_LISTA_NAME = "vrRadnoTijeloVU_lista";
    /**
     * customizeOpening compares lastChild's name against the two category names below to decide
     * whether to prefill the query.
     */
    public static final String VRRADNOTIJELOVU_LISTA_TITLE = "Lista-Vrsta radnog tijela na visokom u\u010dili\u0161tu";
    public static final String VRRADNOTIJELOVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.VrRadnoTijeloVUListaFrame";
    public static final String KATEGORIJAOBVEZE_NAME = "kategorijeObveze";
    public static final String KATEGORIJAOBVEZE_TITLE = "Kategorija obveze";
    public static final String KATEGORIJAOBVEZE_MENU = "Kategorija obveze";
    public static final String KATEGORIJAOBVEZE_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeFrame";
    public static final String KATEGORIJAOBVEZE_LISTA_NAME = "kategorijeObveze_lista";
    public static final String KATEGORIJAOBVEZE_LISTA_TITLE = "Lista-Kategorija obveze";
    public static final String KATEGORIJAOBVEZE_LISTA_MENU = "Lista-Kategorija obveze";
    public static final String KATEGORIJAOBVEZE_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeListaFrame";
    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Organizacijska jedinica";
    public static final String ORGJED_MENU = "Organizacijska jedinica";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";
    public static final String ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    // SlaveForm instances:
    protected VrRadnoTijeloVUForm vrRadnoTijeloVUForm;

    /**
     * The single form is both registered with addForm and placed as the frame's only visual
     * component.
     */
    protected void init() {
        // SlaveFrame generated code (don't edit this line!)
        vrRadnoTijeloVUForm = new VrRadnoTijeloVUForm(this);
        addForm(vrRadnoTijeloVUForm);
        addFrameComponent(vrRadnoTijeloVUForm);

        // Binding to list frames - connecting in one way with list frames:
        {
            // vrRadnoTijeloVU lookups -----------------------------------------
            bindList(VRRADNOTIJELOVU_LISTA_NAME, VRRADNOTIJELOVU_LISTA_TITLE,
                    VRRADNOTIJELOVU_LISTA_CLASS);
            // Category is matched on two fields by position: F.sifOrgJed to the category's
            // F.sifVU, and F.sifKategorijaObveze to itself.
            Object[] bfFkKategorijaObveze = { "F.sifOrgJed",
                    "F.sifKategorijaObveze", };
            Object[] bfPkKategorijaObveze = { "F.sifVU", "F.sifKategorijaObveze", };
            Object[] bfFkOrgJed = { "F.sifOrgJed", };
            Object[] bfPkOrgJed = { "F.sifOrgJed", };

            // These category lookups pass no third field array, and this frame sets no fixed where
            // part on them.
            bindLookup("Lookup free", KATEGORIJAOBVEZE_MENU, KATEGORIJAOBVEZE_NAME,
                    KATEGORIJAOBVEZE_TITLE, KATEGORIJAOBVEZE_CLASS,
                    vrRadnoTijeloVUForm, bfFkKategorijaObveze,
                    bfPkKategorijaObveze);
            bindLookup("Lookup grid", KATEGORIJAOBVEZE_LISTA_MENU,
                    KATEGORIJAOBVEZE_LISTA_NAME, KATEGORIJAOBVEZE_LISTA_TITLE,
                    KATEGORIJAOBVEZE_LISTA_CLASS, vrRadnoTijeloVUForm,
                    bfFkKategorijaObveze, bfPkKategorijaObveze);

            bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE,
                    ORGJED_CLASS, vrRadnoTijeloVUForm, bfFkOrgJed, bfPkOrgJed);
            bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME,
                    ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, vrRadnoTijeloVUForm,
                    bfFkOrgJed, bfPkOrgJed);
        }
    }

    /**
     * Acts only when the child just opened is the category frame or the category list; all other
     * children open without changes.
     */
    protected void customizeOpening() {
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        if (lastChild.getName().equals(KATEGORIJAOBVEZE_LISTA_NAME)
                || lastChild.getName().equals(KATEGORIJAOBVEZE_NAME)) {
            // Reads the wrapper field behind this form's org-unit field and the wrapper field
            // behind the child's F.sifVU.
            FormField ff1 = vrRadnoTijeloVUForm.getFormField("F.sifOrgJed");

            WrapperField wf1 = ff1.getWrapperField();

            FormField ff2 = childForm.getFormField("F.sifVU");

            WrapperField wf2 = ff2.getWrapperField();

            // Only a non-null org unit is copied, and it goes in as a string QBE value: sifOrgJed
            // 36 gives the child a sifVU QBE string of "36". When the field is null, the child's
            // QBE field is not touched.
            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
            }

        }

    }
}
