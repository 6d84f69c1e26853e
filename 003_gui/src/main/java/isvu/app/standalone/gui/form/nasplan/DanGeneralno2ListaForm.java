/*
 * Grid of day rows that belong to the header row shown by the frame's danGeneralnoGlava form. The
 * constructor builds the wrapper first, then binds form fields to its columns, then initialises
 * the check-area tree, and each step relies on the one before. Before a grid update and after a
 * row insert, a hook fetches the header form's wrapper and calls lock on it. A failed lock stops
 * the operation. The update hook also asks the frame whether a day is still defined before it lets
 * the change through.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.frame.nasplan.DanGeneralnoMDFrame;
import isvu.db.wrapper.nasplan.DanGeneralno2Wrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DanGeneralno2ListaForm extends GridForm {

    /**
     * Wrapper for the grid rows; setDefaultFormFields binds columns from it and its vrDan child,
     * so it must be set before fields are added.
     */
    protected DanGeneralno2Wrapper danGeneralno;

    public DanGeneralno2ListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();

        setDefaultFormFields();
        addToForm();
        checkAreaTreeInit();

        // Relies on the tree built by checkAreaTreeInit just above; it switches off the header
        // branch of this grid's check area.
        disableCheckAreaNode("/danGeneralno2/danGeneralnoGlava");
    }

    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Two patterns joined by |, one for the orgJed subtree under the row and one for the
        // orgJed subtree under its header row.
        rwec.setDetachPattern("/danGeneralno2/orgJed/*|/danGeneralno2/danGeneralnoGlava/orgJed/*");
        setWrapper(danGeneralno = new DanGeneralno2Wrapper(rwec));
        danGeneralno.setDefaultOrderBy();

        // Besides the row itself, the description and working-day mark of the linked vrDan are
        // fetched, so the two vrDan columns bound below get values.
        setFetchFields(new Object[]{
            danGeneralno,
            danGeneralno.vrDan.opisVrDan,
            danGeneralno.vrDan.oznRadni});
    }

    public void setDefaultFormFields() {
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed",
                "Ustrojstvena jedinica", "", 5, this);
        addFormField(sifOrgJedFF, danGeneralno.sifOrgJed, false, true);

        FormField akGodinaFF = new TextFormField("F.akGodina",
                "Akademska godina", "", 5, this);
        addFormField(akGodinaFF, danGeneralno.akGodina, false, true);

        FormField sifVrDanFF = new TextFormField("F.sifVrDan",
                "Vrsta dana", "", 10, this);
        addFormField(sifVrDanFF, danGeneralno.sifVrDan);

        FormField vrDanOpisVrDanFF = new TextFormField("F.vrDanOpisVrDan",
                "Opis vrste dana", "", 30, this);
        addFormField(vrDanOpisVrDanFF, danGeneralno.vrDan.opisVrDan);

        FormField vrDanOznRadniFF;
        // Stored values and labels pair up by position: R shows as Da and N as Ne. In the icon
        // variant the accept icon goes with R and the error icon with N. N is passed as the
        // default.
        String[] values = {"R", "N"};
        String[] displayValues = {"Da", "Ne"};

        if (GUIApplicationContext.getGuiVersion() == 1) {
            vrDanOznRadniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrDanOznRadni",
                    "Radni dan", "", 8, values, displayValues, "N", false, this);
        } else {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            vrDanOznRadniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrDanOznRadni",
                    "Radni dan", "", 8,
                    values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        }
        addFormField(vrDanOznRadniFF, danGeneralno.vrDan.oznRadni);

        FormField datumOdFF = new TextFormField("F.datumOd",
                "Datum od", "", 12, this);
        addFormField(datumOdFF, danGeneralno.datumOd);

        FormField datumDoFF = new TextFormField("F.datumDo",
                "Datum do", "", 12, this);
        addFormField(datumDoFF, danGeneralno.datumDo);
    }

    /**
     * Returns false to stop the grid update. The header lock comes first, so the day check runs
     * only after lock succeeded.
     */
    @Override
    protected boolean beforeUpdateGrid() {
        FreeForm form = (FreeForm) frame.getForm("danGeneralnoGlava");
        RowWrapper danGeneralnoGlava = form.getWrapper();

        try {
            danGeneralnoGlava.lock();
        } catch (SQLException e) {
            cancelUpdate(false);
            setMessage(e);

            return false;
        }

        // With no header row loaded there is nothing to recheck, and the update goes ahead.
        if (form.getDbCursor().getRowCount() > 0) {
            if (((DanGeneralnoMDFrame) frame).postojiBarJedanDefiniraniDan()) {
                return true;
            } else {
                cancelUpdate(false);
                setMessage("Prikazani zapis je u međuvremenu obrisan!",
                        Message.ALERT);
                return false;
            }
        } else {
            return true;
        }

    }

    /**
     * Same lock as before an update, run after a new row is inserted. Unlike the update hook, a
     * failed lock does not call cancelUpdate; it only shows the error and returns false.
     */
    @Override
    protected boolean afterInsertRowCheck() {
        FreeForm form = (FreeForm) frame.getForm("danGeneralnoGlava");
        RowWrapper danGeneralnoGlava = form.getWrapper();

        try {
            danGeneralnoGlava.lock();
            return true;
        } catch (SQLException e) {
            setMessage(e);

            return false;
        }
    }

}
