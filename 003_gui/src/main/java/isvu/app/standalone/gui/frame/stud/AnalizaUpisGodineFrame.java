/*
 * Wraps one enrolment-analysis form and binds free and grid lookups for the institution, the
 * study-structure element and the enrolment indicator. It also adds an "Obrada" group with one
 * statistics action, allowed only while the form is in data state and not disabled. That action
 * builds an AnalizaUpisGodineReport from the form's wrapper, prepares it under a wait cursor and
 * previews it, showing SQL errors through DbManager.interpret. When a study-structure lookup child
 * opens, a sifVU value already entered on this form is copied into the child as its
 * query-by-example string.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.AnalizaUpisGodineForm;
import isvu.app.standalone.gui.report.stud.AnalizaUpisGodineReport;
import isvu.db.wrapper.stud.AnalizaUpisGodineWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/** Prozor Analiza upisa godine */
public class AnalizaUpisGodineFrame extends ClassicFormFrame {

    /**
     * Each group of four constants supplies the name, title, menu caption and frame class for one
     * bindLookup call. The _NAME values are also what customizeOpening compares with the child
     * frame's name.
     */
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = "Element strukture studija";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    public static final String INDUPIS_NAME = "indUpis";
    public static final String INDUPIS_TITLE = "Indikator upisa";
    public static final String INDUPIS_MENU = "Indikator upisa";
    public static final String INDUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisFrame";

    public static final String INDUPIS_LISTA_NAME = "indUpis_lista";
    public static final String INDUPIS_LISTA_TITLE = "Lista-Indikator upisa";
    public static final String INDUPIS_LISTA_MENU = "Lista-Indikator upisa";
    public static final String INDUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisListaFrame";

    protected AnalizaUpisGodineForm analizaUpisGodineForm;

    public AnalizaUpisGodineFrame() {
        setHelpIDString("ID_analizaUpisa");
    }

    @Override
	protected void init() {
        analizaUpisGodineForm = new AnalizaUpisGodineForm(this);
        addForm(analizaUpisGodineForm);
        addFrameComponent(analizaUpisGodineForm);

        // Definiranje lookupa
        Object[] bfFkSmjer = { "F.sifVU", "F.sifSmjer" };
        Object[] bfPkSmjer = { "F.sifVU", "F.sifSmjer" };
        Object[] bfFkSensitiveSmjer = { "F.sifSmjer" };
        Object[] bfFkOrgJed = { "F.sifVU" };
        Object[] bfPkOrgJed = { "F.sifOrgJed" };
        Object[] bfFkSensitiveOrgJed = { "F.sifVU" };
        Object[] bfFkIndUpis = { "F.sifIndUpis" };
        Object[] bfPkIndUpis = { "F.sifIndUpis" };

        // Each target is bound twice, as "Lookup free" and "Lookup grid", with the same key
        // arrays. The enrolment-indicator bindings use the shorter call that has no
        // sensitive-field array.
        bindLookup("Lookup free", AnalizaUpisGodineFrame.ORGJED_LISTA_TITLE,
                AnalizaUpisGodineFrame.ORGJED_LISTA_NAME, AnalizaUpisGodineFrame.ORGJED_LISTA_MENU,
                AnalizaUpisGodineFrame.ORGJED_LISTA_CLASS, analizaUpisGodineForm, bfFkOrgJed, bfPkOrgJed,
                bfFkSensitiveOrgJed);
        bindLookup("Lookup free", AnalizaUpisGodineFrame.SMJER_TITLE, AnalizaUpisGodineFrame.SMJER_NAME,
                AnalizaUpisGodineFrame.SMJER_MENU, AnalizaUpisGodineFrame.SMJER_CLASS, analizaUpisGodineForm,
                bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
        bindLookup("Lookup grid", AnalizaUpisGodineFrame.SMJER_LISTA_TITLE,
                AnalizaUpisGodineFrame.SMJER_LISTA_NAME, AnalizaUpisGodineFrame.SMJER_LISTA_MENU,
                AnalizaUpisGodineFrame.SMJER_LISTA_CLASS, analizaUpisGodineForm, bfFkSmjer, bfPkSmjer,
                bfFkSensitiveSmjer);
        bindLookup("Lookup free", AnalizaUpisGodineFrame.INDUPIS_TITLE, AnalizaUpisGodineFrame.INDUPIS_NAME,
                AnalizaUpisGodineFrame.INDUPIS_MENU, AnalizaUpisGodineFrame.INDUPIS_CLASS, analizaUpisGodineForm,
                bfFkIndUpis, bfPkIndUpis);
        bindLookup("Lookup grid", AnalizaUpisGodineFrame.INDUPIS_LISTA_TITLE,
                AnalizaUpisGodineFrame.INDUPIS_LISTA_NAME, AnalizaUpisGodineFrame.INDUPIS_LISTA_MENU,
                AnalizaUpisGodineFrame.INDUPIS_LISTA_CLASS, analizaUpisGodineForm, bfFkIndUpis, bfPkIndUpis);
    }

    /**
     * This string is both the menu caption and the action name matched in isActionPermittedByFrame
     * and executeCustomAction.
     */
    public static final String STATISTIKA = "Ispis statistike po županijama";

    @Override
	public void addCustomToolbarButtons() {
        if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarMenuButton(new ToolbarMenuButton("Obrada"), new JComponent[] { new JMenuItem(STATISTIKA) });
        } else {
            addCustomSideBarTaskPane("Obrada", new JComponent[] { createLinkButtonForSideBar(STATISTIKA) });
        }
    }

    @Override
	protected boolean isActionPermittedByFrame(String actionName) {
        // Both the group and its item are gated, so under either GUI version the action is blocked
        // until the form holds data and is enabled.
        if (actionName.equals("Obrada") || actionName.equals(STATISTIKA)) {
            return analizaUpisGodineForm.getFsa().isDataState() && !analizaUpisGodineForm.getFormFsa().isDisabled();
        } else {
            return super.isActionPermittedByFrame(actionName);
        }
    }

    @Override
	public void executeCustomAction(String actionName) {
        if (actionName.equals(STATISTIKA)) {
            printStatistika();
        }
        // super runs for every action, including after the statistics preview.
        super.executeCustomAction(actionName);
    }

    private void printStatistika() {
        AnalizaUpisGodineWrapper analizaUpisGodine = (AnalizaUpisGodineWrapper) analizaUpisGodineForm.getWrapper();
        AnalizaUpisGodineReport analizaUpisGodineReport = new AnalizaUpisGodineReport(analizaUpisGodine);
        // The cursor is reset before preview so it is not busy while the preview shows. The
        // finally block resets it again when prirediReport returns false or throws.
        setWaitCursor();
        try {
            if (analizaUpisGodineReport.prirediReport()) {
                setDefaultCursor();
                analizaUpisGodineReport.preview();
            }
        } catch (SQLException sqle) {
            MessageDialog.error(this, DbManager.interpret(sqle));
            // The finally block still runs after this return, so the cursor is restored after the
            // error dialog.
            return;
        } finally {
            setDefaultCursor();
        }
    }

    @Override
	protected void customizeOpening() {
        // lastChild is the child frame being opened; its default form is assumed to be a
        // ClassicForm, otherwise the cast fails.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        // Only the two study-structure lookups get this, since both forms carry F.sifVU. For
        // example, sifVU 12 on this form puts the QBE string "12" into the child's sifVU field. If
        // the field is null, the child is left unchanged.
        if (lastChild.getName().equals(SMJER_LISTA_NAME) || lastChild.getName().equals(SMJER_NAME)) {
            FormField ff1 = analizaUpisGodineForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();
            // je li popunjeno polje sifVU u glavni prozor?
            if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());// prebaci popunjenu
                                                            // vrijednost u dijete
        }
    }

}
