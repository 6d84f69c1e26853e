/*
 * Sets up the edit window for one work-place record: a single MjestoRadaForm, a list window, and
 * grid lookups to organisational unit, institution and unit kind. customizeOpening runs before a
 * lookup opens and narrows it. The organisational-unit lookup is filtered by the form's
 * parent-unit code plus a fixed SQL condition on unit kind. The institution lookup is limited to
 * institutions that appear as some parent unit. The unit-kind lookup opens without any filter.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.katalog.MjestoRadaForm;

public class MjestoRadaFrame extends ClassicFormFrame {

    public static final String MJESTORADA_LISTA_NAME = "mjestoRada_lista";
    public static final String MJESTORADA_LISTA_TITLE = "Lista-Mjesto rada (u sustavu Studentske prehrane)";
    public static final String MJESTORADA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoRadaListaFrame";
    public static final String ORGJEDMR_LISTA_NAME = "orgJed_lista";
    public static final String ORGJEDMR_LISTA_TITLE = "Lista-Üstrojbena jedinica";
    public static final String ORGJEDMR_LISTA_MENU = "Lista-Üstrojbena jedinica";
    public static final String ORGJEDMR_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public static final String USTANOVA_LISTA_NAME = "ustanova_lista";
    public static final String USTANOVA_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String USTANOVA_LISTA_MENU = "Lista-Visoko učilište";
    public static final String USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaListaFrame";
    public static final String VRORGJED_LISTA_NAME = "vrOrgJed_lista";
    public static final String VRORGJED_LISTA_TITLE = "Lista-Vrsta ustrojbene jedinice";
    public static final String VRORGJED_LISTA_MENU = "Lista-Vrsta ustrojbene jedinice";
    public static final String VRORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedListaFrame";

    protected MjestoRadaForm mjestoRadaForm;

    public MjestoRadaFrame() {
        super();
        setHelpIDString("ID_mjesto_rada");
    }

    protected void init() {
        mjestoRadaForm = new MjestoRadaForm(this);
        addForm(mjestoRadaForm);
        addFrameComponent(mjestoRadaForm);

        /*
         * Dohvati listu Mjesto rada kao window i imenuj ga
         */
        bindList(MJESTORADA_LISTA_NAME, MJESTORADA_LISTA_TITLE, MJESTORADA_LISTA_CLASS);

        Object[] bfFkOrgJed = { "F.sifOrgJed" };
        Object[] bfPkOrgJed = { "F.sifOrgJed" };
        // The unit-kind link is the only one whose two sides use different field names: the form's
        // F.orgJedSifVrOrgJed maps to the target's F.sifVrOrgJed.
        Object[] bfFkVrOrgJed = { "F.orgJedSifVrOrgJed" };
        Object[] bfPkVrOrgJed = { "F.sifVrOrgJed" };
        Object[] bfFkMatOrgJed = { "F.sifMatOrgJed" };
        Object[] bfPkMatOrgJed = { "F.sifMatOrgJed" };

        bindLookup("Lookup grid", ORGJEDMR_LISTA_TITLE, ORGJEDMR_LISTA_NAME, ORGJEDMR_LISTA_MENU,
                ORGJEDMR_LISTA_CLASS, mjestoRadaForm, bfFkOrgJed, bfPkOrgJed);

        /*
         * Lookup na matičnu ustanovu preko odvojene šifre
         */
        bindLookup("Lookup grid", USTANOVA_LISTA_TITLE, USTANOVA_LISTA_NAME, USTANOVA_LISTA_MENU,
                USTANOVA_LISTA_CLASS, mjestoRadaForm, bfFkMatOrgJed, bfPkMatOrgJed);

        bindLookup("Lookup grid", VRORGJED_LISTA_TITLE, VRORGJED_LISTA_NAME, VRORGJED_LISTA_MENU,
                VRORGJED_LISTA_CLASS, mjestoRadaForm, bfFkVrOrgJed, bfPkVrOrgJed);
    }

    protected void customizeOpening() {
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        // Names are compared with the constants passed to bindLookup in init, so the two must stay
        // equal.
        if (lastChild.getName().equals(ORGJEDMR_LISTA_NAME)) {
            // F.sifMatOrgJed of this form seeds the same field in the lookup, so the unit list is
            // queried by parent-unit code.
            FormField ff1 = mjestoRadaForm.getFormField("F.sifMatOrgJed");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifMatOrgJed");
            WrapperField wf2 = ff2.getWrapperField();
            // The subquery correlates on orgJed.sifVrOrgjed, so it relies on the lookup's query
            // reading from orgJed. A unit passes if its kind code is 25 or if that kind has oznVU
            // set to 'D'.
            final String predefinedWherePart = " EXISTS (SELECT * FROM vrOrgJed " + "WHERE  vrOrgJed.sifVrOrgJed = orgJed.sifVrOrgjed "
                    + " AND (vrOrgJed.sifVrOrgJed = 25 OR vrOrgJed.oznVU = 'D'))";
            // In QUERY_STARTED the raw field value is used instead of the wrapper value. In this branch
            // there is no null check before toString.
            if (mjestoRadaForm.getFsa().getState() == FSA.QUERY_STARTED) {
                wf2.setQbeString(ff1.getRawValue().toString());
                ff1.getRawValue().toString();
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(predefinedWherePart);
            } else if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(predefinedWherePart);
            }
        } else if (lastChild.getName().equals(USTANOVA_LISTA_NAME)) {
            // This is set on every opening, whatever the form state or field values. It keeps only
            // institutions whose sifOrgJed appears as some sifMatOrgJed in orgjed.
            final String predefinedWherePart = " ustanova.sifOrgJed IN (SELECT sifMatOrgJed FROM orgjed) ";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(predefinedWherePart);
        }
    }

}
