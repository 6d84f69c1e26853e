/*
 * Sets up the edit window for per-student certificate limit records and links it to pick-lists for
 * the institution, the student, the certificate and the certificate's purpose. init builds one
 * LimitPotvrdeStudForm, registers it and binds its list window. It then binds each lookup as a
 * pair: a "Lookup free" single-record window and a "Lookup grid" list window, both given the same
 * field arrays. Globals.isPDS changes only the titles and menu texts of the student lookups, not
 * their names or classes. When a lookup opens, customizeOpening copies this form's current sifVU
 * and sifPotvrda into the child form as query criteria, and in PDS mode it also narrows the
 * student query.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.LimitPotvrdeStudForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudVUPDSWrapper;

public class LimitPotvrdeStudFrame extends ClassicFormFrame {

    /**
     * These are the name, title and class of the list window bound in init. The class is a fully
     * qualified name held as a string, so moving or renaming that class means changing this
     * literal too.
     */
    public final static String LIMITPOTVRDESTUD_LISTA_NAME = "limitPotvrdeStud_lista";

    public final static String LIMITPOTVRDESTUD_LISTA_TITLE = "Ograni\u010denje broja potvrda za nekog studenta";

    public final static String LIMITPOTVRDESTUD_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.LimitPotvrdeStudListaFrame";

    public final static String ORGJED_LISTA_NAME = "orgJed_lista";

    public final static String ORGJED_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";

    public final static String ORGJED_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";

    public final static String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    public final static String ORGJED_NAME = "orgJed";

    public final static String ORGJED_TITLE = "Visoko u\u010dili\u0161te";

    public final static String ORGJED_MENU = "Visoko u\u010dili\u0161te";

    public final static String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

    /**
     * STUDVUOP_NAME and STUDVUOP_LISTA_NAME are compared with lastChild.getName() in
     * customizeOpening. Changing either value changes which opened window gets its fields
     * pre-filled.
     */
    public final static String STUDVUOP_NAME = "studVUOP";

    public final static String STUDVUOP_TITLE = "Student na visokom u\u010dili\u0161tu";

    public final static String STUDVUOP_MENU = "Student na visokom u\u010dili\u0161tu";

    public final static String STUDVUOP_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

    public final static String STUDVUOP_LISTA_NAME = "studVUOP_lista";

    public final static String STUDVUOP_LISTA_TITLE = "Lista studenata na visokom u\u010dili\u0161tu";

    public final static String STUDVUOP_LISTA_MENU = "Lista studenata na visokom u\u010dili\u0161tu";

    public final static String STUDVUOP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPListaFrame";

    /**
     * The STUDVUPDSOP constants are used only in PDS mode, as the title and menu text of the
     * student lookups. Those lookups still open under STUDVUOP_NAME and STUDVUOP_CLASS, since
     * there is no separate PDS name or class.
     */
    public final static String STUDVUPDSOP_TITLE =
        "Student poslijediplomskog studija na visokom u\u010dili\u0161tu";

    public final static String STUDVUPDSOP_MENU =
        "Student poslijediplomskog studija na visokom u\u010dili\u0161tu";

    public final static String STUDVUPDSOP_LISTA_TITLE =
        "Lista - Student poslijediplomskog studija na visokom u\u010dili\u0161tu";

    public final static String STUDVUPDSOP_LISTA_MENU =
        "Lista - Student poslijediplomskog studija na visokom u\u010dili\u0161tu";

    public final static String POTVRDA_NAME = "Potvrda";

    public final static String POTVRDA_TITLE = "Potvrda";

    public final static String POTVRDA_MENU = "Potvrda";

    public final static String POTVRDA_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaFrame";

    public final static String POTVRDA_LISTA_NAME = "potvrda_lista";

    public final static String POTVRDA_LISTA_TITLE = "Lista-potvrda";

    public final static String POTVRDA_LISTA_MENU = "Lista-potvrda";

    public final static String POTVRDA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaListaFrame";

    /**
     * SVRHAPOTVRDE_NAME and SVRHAPOTVRDE_LISTA_NAME are also tested in customizeOpening, where a
     * match triggers copying both sifVU and sifPotvrda.
     */
    public final static String SVRHAPOTVRDE_NAME = "svrhaPotvrde";

    public final static String SVRHAPOTVRDE_TITLE = "Svrha potvrde";

    public final static String SVRHAPOTVRDE_MENU = "Svrha potvrde";

    public final static String SVRHAPOTVRDE_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeFrame";

    public final static String SVRHAPOTVRDE_LISTA_NAME = "svrhaPotvrde_lista";

    public final static String SVRHAPOTVRDE_LISTA_TITLE = "Lista-Svrha potvrde";

    public final static String SVRHAPOTVRDE_LISTA_MENU = "Lista-Svrha potvrde";

    public final static String SVRHAPOTVRDE_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeVUListaFrame";

    /**
     * This is the frame's only form. init creates it, and customizeOpening reads it as the source
     * of sifVU and sifPotvrda, so customizeOpening depends on init having already run.
     */
    protected LimitPotvrdeStudForm limitPotvrdeStudForm;

    /**
     * The constructor only sets the help topic ID; the form and all bindings are built in init.
     */
    public LimitPotvrdeStudFrame() {
        setHelpIDString("ID_limitPotvrde");
    }

    protected void init() {
        if (Globals.isPDS) {
        }
        // The form is created, registered with addForm and added to the frame's components before
        // any lookup is bound, because every bindLookup call below receives this instance.
        limitPotvrdeStudForm = new LimitPotvrdeStudForm(this);
        addForm(limitPotvrdeStudForm);
        addFrameComponent(limitPotvrdeStudForm);
        bindList(
            LIMITPOTVRDESTUD_LISTA_NAME,
            LIMITPOTVRDESTUD_LISTA_TITLE,
            LIMITPOTVRDESTUD_LISTA_CLASS);

        // Each lookup gets two arrays of the same length. For the institution lookup they hold
        // different field names, sifVU on one side and sifOrgJed on the other, while every other
        // pair below holds identical entries.
        Object[] bfFkOrgJed = new Object[] { "F.sifVU" };
        Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };

        // The student lookups use two fields, JMBAG and sifVU. bfFkSensitive1 lists only JMBAG and
        // is passed as an extra argument to the student lookups alone.
        Object[] bfFkStudVUOP = new Object[] {
            "F.JMBAG",
            "F.sifVU" };
        Object[] bfPkStudVUOP = new Object[] {
            "F.JMBAG",
            "F.sifVU" };
        Object[] bfFkSensitive1 =
            new Object[] { "F.JMBAG"

        };

        Object[] bfFkPotvrda = new Object[] { "F.sifPotvrda" };
        Object[] bfPkPotvrda = new Object[] { "F.sifPotvrda" };

        // The purpose lookup uses three fields: sifPotvrda, sifSvrhaPotvrde and sifVU. Its extra
        // argument, bfFkSensitive3, lists only sifSvrhaPotvrde. The certificate lookup above uses
        // just sifPotvrda and takes no extra argument.
        Object[] bfFkSvrhaPotvrde = new Object[] {
            "F.sifPotvrda",
            "F.sifSvrhaPotvrde",
            "F.sifVU" };
        Object[] bfPkSvrhaPotvrde = new Object[] {
            "F.sifPotvrda",
            "F.sifSvrhaPotvrde",
            "F.sifVU" };
        Object[] bfFkSensitive3 =
            new Object[] { "F.sifSvrhaPotvrde"

        };

        // Each entity is bound twice with the same form and arrays, once as "Lookup free" and once
        // as "Lookup grid". The two calls differ only in window type, title, name, menu and class.
        bindLookup(
            "Lookup free",
            ORGJED_TITLE,
            ORGJED_NAME,
            ORGJED_MENU,
            ORGJED_CLASS,
            limitPotvrdeStudForm,
            bfFkOrgJed,
            bfPkOrgJed);

        bindLookup(
            "Lookup grid",
            ORGJED_LISTA_TITLE,
            ORGJED_LISTA_NAME,
            ORGJED_LISTA_MENU,
            ORGJED_LISTA_CLASS,
            limitPotvrdeStudForm,
            bfFkOrgJed,
            bfPkOrgJed);

        // Both branches bind the same name, class, form and arrays; PDS mode changes only the
        // title and menu text shown for the student lookup. The grid lookup below follows the same
        // pattern, so the name checks in customizeOpening match in either mode.
        if (Globals.isPDS) {
            bindLookup(
                "Lookup free",
                STUDVUPDSOP_TITLE,
                STUDVUOP_NAME,
                STUDVUPDSOP_MENU,
                STUDVUOP_CLASS,
                limitPotvrdeStudForm,
                bfFkStudVUOP,
                bfPkStudVUOP,
                bfFkSensitive1);
        } else {
            bindLookup(
                "Lookup free",
                STUDVUOP_TITLE,
                STUDVUOP_NAME,
                STUDVUOP_MENU,
                STUDVUOP_CLASS,
                limitPotvrdeStudForm,
                bfFkStudVUOP,
                bfPkStudVUOP,
                bfFkSensitive1);
        }

        if (Globals.isPDS) {
            bindLookup(
                "Lookup grid",
                STUDVUPDSOP_LISTA_TITLE,
                STUDVUOP_LISTA_NAME,
                STUDVUPDSOP_LISTA_MENU,
                STUDVUOP_LISTA_CLASS,
                limitPotvrdeStudForm,
                bfFkStudVUOP,
                bfPkStudVUOP,
                bfFkSensitive1);
        } else {
            bindLookup(
                "Lookup grid",
                STUDVUOP_LISTA_TITLE,
                STUDVUOP_LISTA_NAME,
                STUDVUOP_LISTA_MENU,
                STUDVUOP_LISTA_CLASS,
                limitPotvrdeStudForm,
                bfFkStudVUOP,
                bfPkStudVUOP,
                bfFkSensitive1);
        }

        bindLookup(
            "Lookup free",
            POTVRDA_TITLE,
            POTVRDA_NAME,
            POTVRDA_MENU,
            POTVRDA_CLASS,
            limitPotvrdeStudForm,
            bfFkPotvrda,
            bfPkPotvrda);

        bindLookup(
            "Lookup grid",
            POTVRDA_LISTA_TITLE,
            POTVRDA_LISTA_NAME,
            POTVRDA_LISTA_MENU,
            POTVRDA_LISTA_CLASS,
            limitPotvrdeStudForm,
            bfFkPotvrda,
            bfPkPotvrda);

        bindLookup(
            "Lookup free",
            SVRHAPOTVRDE_TITLE,
            SVRHAPOTVRDE_NAME,
            SVRHAPOTVRDE_MENU,
            SVRHAPOTVRDE_CLASS,
            limitPotvrdeStudForm,
            bfFkSvrhaPotvrde,
            bfPkSvrhaPotvrde,
            bfFkSensitive3);

        bindLookup(
            "Lookup grid",
            SVRHAPOTVRDE_LISTA_TITLE,
            SVRHAPOTVRDE_LISTA_NAME,
            SVRHAPOTVRDE_LISTA_MENU,
            SVRHAPOTVRDE_LISTA_CLASS,
            limitPotvrdeStudForm,
            bfFkSvrhaPotvrde,
            bfPkSvrhaPotvrde,
            bfFkSensitive3);
    }

    /**
     * lastChild is the frame just opened from this one, and childForm is its default form cast to
     * ClassicForm. The pre-fill below expects that form to have an F.sifVU field, and for the
     * purpose lookups an F.sifPotvrda field as well.
     */
    protected void customizeOpening() {
        ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

        if (lastChild.getName().equals(STUDVUOP_NAME)
            || lastChild.getName().equals(STUDVUOP_LISTA_NAME)) {
            WrapperField wf1 =
                limitPotvrdeStudForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            // The value is copied only when it is not null. For example, if this form's sifVU is
            // 12, the child's sifVU query-by-example string becomes "12"; an empty sifVU leaves
            // the child's criterion unchanged.
            if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());
            // In PDS mode the student query gets a fixed where part: an EXISTS subquery over the
            // table returned by StudVUPDSWrapper.getTableSelectName(). It matches JMBAG against
            // the outer alias studVUOP, and matches sifVU against this form's value as formatted
            // by getQuotedFormatted. The condition therefore relies on the child query using the
            // alias studVUOP.
            if (Globals.isPDS) {
                // predefinirani where part

                StudVUPDSWrapper studVUPDSWrapper = new StudVUPDSWrapper();
                childForm
                    .getWrapper()
                    .getQBEManager()
                    .setPredefinedWherePart(
                        " EXISTS (SELECT 1 " + "FROM "
                            + studVUPDSWrapper.getTableSelectName()
                            + " studVUPDS WHERE studVUPDS.JMBAG = studVUOP.JMBAG  AND studVUPDS.sifVU = "
                            + wf1.getQuotedFormatted()
                            + ")");

            }
        }

        // The purpose lookups receive both sifVU and sifPotvrda from this form, handled in two
        // consecutive blocks with the same name test. Each block copies its value only when the
        // source field is not null.
        if (lastChild.getName().equals(SVRHAPOTVRDE_NAME)
            || lastChild.getName().equals(SVRHAPOTVRDE_LISTA_NAME)) {
            WrapperField wf1 =
                limitPotvrdeStudForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());
        }

        if (lastChild.getName().equals(SVRHAPOTVRDE_NAME)
            || lastChild.getName().equals(SVRHAPOTVRDE_LISTA_NAME)) {
            WrapperField wf3 =
                limitPotvrdeStudForm.getFormField("F.sifPotvrda").getWrapperField();
            WrapperField wf4 = childForm.getFormField("F.sifPotvrda").getWrapperField();
            if (!wf3.isNull())
                wf4.setQbeString(wf3.getValue().toString());
        }

    }

}
