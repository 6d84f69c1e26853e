/*
 * A list frame whose main job is copying elective-group data into several selected rows with a
 * database procedure. Another frame first calls one of the two setReferenca overloads, which
 * stores that frame and the source and sets tipKopiranja to 1 (copy the groups of a source
 * predmet, izvedba and rbr) or 2 (copy one group, copySifIzbGrupa). The copy action then reads the
 * header values from that frame's default form and runs the procedure once per selected row, each
 * in its own unit of work. Closing refetches that frame's "predGrupaIzbGrupaLista" grid.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.PredGrupaIzbGrupaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;
import isvu.db.wrapper.nasprog.PredGrupaIzbGrupaGlavaWrapper;
import isvu.db.wrapper.basic.PredGrupaIzbGrupaWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * ClassSIsvu frame s ListomSIsvu za prikaz kvota ili izbornih grupa
 */
@SuppressWarnings("serial")
public class PredGrupaIzbGrupaListaFrame extends ClassicFormFrame {
    /**
     * forma predGrupaIzbGrupaListaForm
     */
    protected PredGrupaIzbGrupaListaForm predGrupaIzbGrupaListaForm;
    /**
     * oznaka akcije KOPIRANJE
     */
    public String KOPIRANJE = "Kopiranje izbornih grupa";
    /**
     * oznaka akcije OBAVI_KOPIRANJE
     */
    public static String OBAVI_KOPIRANJE = "Obavi kopiranje";
    
    /**
     * frejm iz kojeg se uzimaju podaci zaglavlja za kopiranje
     */
    protected FormFrame predGrupaIzbGrupaMDFrame;
    
    /**
     * Source key for copy type 1, set by the four-argument setReferenca; it is not used in type 2.
     */
    int copySifPred;
    int copyRbrIzvedba;
    int copyRbr;
    /**
     * Source group code for copy type 2, set by the two-argument setReferenca.
     */
    int copySifIzbGrupa;
    /**
     * tip kopiranja: 1 - kvota, 2 - izborna grupa
     */
    int tipKopiranja = 0;
    
    /**
     * In GUI version 2 the caption is wrapped as an HTML link. The field is static, so every
     * instance then shares the new caption, and the action comparisons below use it.
     */
    public PredGrupaIzbGrupaListaFrame(){
        if( GUIApplicationContext.getGuiVersion() == 2) {
            OBAVI_KOPIRANJE = decorateHtmlLinkCaption("<b>Obavi kopiranje</b>");
        }
    }

    /**
     * inicijalizira formu
     */
    protected void init() {
        // The form is both registered with the frame and added as its visible component.
        predGrupaIzbGrupaListaForm = new PredGrupaIzbGrupaListaForm(this);
        this.addForm(predGrupaIzbGrupaListaForm);
        this.addFrameComponent(predGrupaIzbGrupaListaForm);
    }

    /**
     * Opens the grid report preview for this frame under a fixed title.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Izborni predmet - Kvote za grupe izbornih grupa");
    }

    @Override
    public void addCustomToolbarButtons() {
        // Version 1 shows a toolbar menu button and any other version a side-bar task pane. Both
        // use OBAVI_KOPIRANJE as the action string that executeCustomAction compares.
        if( GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarMenuButton(new ToolbarMenuButton(KOPIRANJE), new JComponent[]{new JMenuItem(OBAVI_KOPIRANJE)});
        } else {
            addCustomSideBarTaskPane(KOPIRANJE, new JComponent[]{createLinkButtonForSideBar(OBAVI_KOPIRANJE)});
        }
    }

    @Override
    protected boolean isActionPermittedByFrame(String action){
        // The copy action is refused unless the form is in data state and at least one row is
        // selected. Every other action goes to the superclass check.
        if (action.equals(OBAVI_KOPIRANJE) &&
                (!predGrupaIzbGrupaListaForm.getFsa().isDataState()
                || predGrupaIzbGrupaListaForm.getTablePanel().getSelectedRows().length == 0)) {
            return false;
        } else {
            return super.isActionPermittedByFrame(action);
        }
    }

    @Override
    public void executeCustomAction(String action) {
        if (action.equals(OBAVI_KOPIRANJE)) {
            int oznaceno = 0;
            int obavljeno = 0;

            oznaceno = predGrupaIzbGrupaListaForm.getTablePanel().getSelectedRows().length;
            // If the user cancels, the method returns before any database work. Example: type 2
            // with copySifIzbGrupa 5 and three selected rows asks to copy "izborne grupe 5" with
            // "označeno: 3".
            if (!MessageDialog.askConfirm(this, 
                    "Obavit će se kopiranje "+
                    (tipKopiranja == 1?
                        "izbornih grupa":
                        "izborne grupe " + copySifIzbGrupa) +
                    " u označene grupe izbornih predmeta (označeno: " + oznaceno + ")\n\nNastavi?",
                    "Kopiranje "+(
                        tipKopiranja == 1?
                        "izbornih grupa":
                        "izborne grupe " + copySifIzbGrupa
                        )
                    )) {
                return;
            }
            int[] odabraneKvote = predGrupaIzbGrupaListaForm.getTablePanel().getSelectedRows();
            IntegerField kopirano = new IntegerField();
            // The target keys are read from the list form's wrapper after each cursor move. The
            // header comes from the referenced frame, so setReferenca must have been called first.
            PredGrupaIzbGrupaWrapper kvota = (PredGrupaIzbGrupaWrapper)predGrupaIzbGrupaListaForm.getWrapper();
            PredGrupaIzbGrupaGlavaWrapper predGrupaIzbGrupaGlava = 
                    (PredGrupaIzbGrupaGlavaWrapper)((FreeForm)predGrupaIzbGrupaMDFrame.getDefaultForm()).getWrapper();
            for (int i = 0; i < oznaceno; i++) {
                try {
                    // Each row is committed on its own. Rows copied before a failure stay
                    // committed.
                    beginWork("COPY_ElPredGrupaIzbGrupa");

                    // Selected-row indices are zero-based and fetchAbsolute is one-based, hence
                    // the +1.
                    predGrupaIzbGrupaListaForm.getDbCursor().fetchAbsolute(odabraneKvote[i] + 1);

                    // Arguments are the three header values, then the source triple (type 1) or
                    // three NULLs (type 2), then the target triple, then NULL (type 1) or the
                    // group code (type 2).
                    String ex = "EXECUTE PROCEDURE copyElPredGrupaIzbGrupa (";
                    if (tipKopiranja == 1) {
                        ex += predGrupaIzbGrupaGlava.sifVU.getFormatted() + ", "
                                + predGrupaIzbGrupaGlava.akGodina.getFormatted() + ", "
                                + predGrupaIzbGrupaGlava.pocRbrElUstNast.getQuotedFormatted() + ", "
                                + copySifPred + ", "
                                + copyRbrIzvedba + ", "
                                + copyRbr + ", "
                                + kvota.sifPred.getFormatted() + ", "
                                + kvota.rbrIzvedba.getFormatted() + ", "
                                + kvota.rbr.getFormatted() + ", "
                                + "NULL)";
                    } else {
                        ex += predGrupaIzbGrupaGlava.sifVU.getFormatted() + ", "
                                + predGrupaIzbGrupaGlava.akGodina.getFormatted() + ", "
                                + predGrupaIzbGrupaGlava.pocRbrElUstNast.getQuotedFormatted() + ", "
                                + "NULL, NULL, NULL, "
                                + kvota.sifPred.getFormatted() + ", "
                                + kvota.rbrIzvedba.getFormatted() + ", "
                                + kvota.rbr.getFormatted() + ", "
                                + copySifIzbGrupa + ")";
                    }
                    // The procedure returns one integer into kopirano. Only a result of 1 counts
                    // the row as copied.
                    DbStatement.executeSelectIntoAndRelease(ex, new WrapperField[]{kopirano});

                    commitWork();
                    if (kopirano.getIntValue() == 1) {
                        obavljeno++;
                    }
                } catch (SQLException e) {
                    // On an error this row is rolled back and the 1-based row number and counts
                    // are shown, e.g. "2 označenog retka" and "1/3". The loop then stops, and the
                    // list is refetched only if something was copied.
                    setDefaultCursor();
                    try {
                        rollbackWork();
                    } catch (SQLException e2) {
                        setMessage(predGrupaIzbGrupaListaForm, e2, true);
                    }
                    MessageDialog.information("Došlo je do pogreške prilikom kopiranja " + (i + 1) + " označenog retka\n(predmet " + kvota.sifPred.getValue() + ", izvedba " + kvota.rbrIzvedba.getValue() + ", redni broj grupe "+kvota.rbr.getValue()+")\nBroj kopiranih grupa: " + obavljeno + "/" + oznaceno);
                    if (obavljeno > 0) 
                        predGrupaIzbGrupaListaForm.refetch();
                    return;
                }
            }
            // Reached only when every selected row ran without an SQL error. The list is then
            // refetched to show the copied data.
            setDefaultCursor();
            MessageDialog.information("Kopiranje završeno. \nKopirano:" + obavljeno + "/" + oznaceno);
            predGrupaIzbGrupaListaForm.refetch();
        }
    }

    /**
     * postavlja parametre s frejma sa kojeg se započinje izmjena kvota
     *
     * @param frame PredGrupaIzbGrupaMDFrame
     */
    public void setReferenca(PredGrupaIzbGrupaMDFrame frame, int copySifPred, int copyRbrIzvedba, int copyRbr) {
        // Selects copy type 1: the whole source predmet, izvedba and rbr are copied into each
        // selected row.
        predGrupaIzbGrupaMDFrame = frame;
        this.copySifPred = copySifPred;
        this.copyRbrIzvedba = copyRbrIzvedba;
        this.copyRbr = copyRbr;
        tipKopiranja = 1;
    }

    /**
     * Selects copy type 2: only the group copySifIzbGrupa is copied, so the three source key
     * fields are left unchanged.
     */
    public void setReferenca(PredGrupaIzbGrupaMDFrame frame, int copySifIzbGrupa) {
        predGrupaIzbGrupaMDFrame = frame;
        this.copySifIzbGrupa = copySifIzbGrupa;
        tipKopiranja = 2;
    }

    @Override
    public void closeMyself() {
        // Refreshes the referenced frame's grid so that it shows the copies. This is skipped when
        // no setReferenca call has stored a frame.
        if (predGrupaIzbGrupaMDFrame != null) {
            GridForm predGrupaIzbGrupaLista = (GridForm) predGrupaIzbGrupaMDFrame.getForm("predGrupaIzbGrupaLista");
            predGrupaIzbGrupaLista.refetchSingleForm();
        }
        super.closeMyself();
    }
}
