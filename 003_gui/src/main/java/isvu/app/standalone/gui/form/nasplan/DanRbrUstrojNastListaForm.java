/*
 * Grid of semester-numbered day rows tied to the frame's danGeneralnoGlava header. It is set up in
 * the same order as the other day grid: wrapper, form fields, then check-area tree. Each new row
 * gets the element mark S. An entered semester number is checked against the rbrElUstNast table
 * for that mark. Before a grid update and after a row insert, a hook calls lock on the header
 * form's wrapper, and the update hook also asks the frame whether a day is still defined.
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
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.nasplan.DanGeneralnoMDFrame;
import isvu.db.wrapper.basic.DanRbrUstrojNastWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DanRbrUstrojNastListaForm extends GridForm {

    /**
     * Wrapper for these rows; the fields bound below read its columns and those of its vrDan
     * child, so it must exist before setDefaultFormFields.
     */
    protected DanRbrUstrojNastWrapper danRbrUstrojNast;

    public DanRbrUstrojNastListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();

        setDefaultFormFields();
        addToForm();
        checkAreaTreeInit();

        // Needs the tree from checkAreaTreeInit; it turns off the header branch of this grid's
        // check area.
        disableCheckAreaNode("/danRbrUstrojNast/danGeneralnoGlava");
    }

    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches the vrDan and danGeneralnoGlava branches of the row, and the fetch list below
        // also loads two vrDan columns.
        rwec.setAttachPattern("/danRbrUstrojNast/vrDan|/danRbrUstrojNast/danGeneralnoGlava");
        setWrapper(danRbrUstrojNast = new DanRbrUstrojNastWrapper(rwec));
        danRbrUstrojNast.setDefaultOrderBy();

        setFetchFields(new Object[]{
            danRbrUstrojNast,
            danRbrUstrojNast.vrDan.opisVrDan,
            danRbrUstrojNast.vrDan.oznRadni});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU",
                "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, danRbrUstrojNast.sifVU, false, true);

        FormField akGodinaFF = new TextFormField("F.akGodina",
                "Akademska godina", "", 5, this);
        addFormField(akGodinaFF, danRbrUstrojNast.akGodina, false, true);

        FormField sifVrDanFF = new TextFormField("F.sifVrDan",
                "Vrsta dana", "", 10, this);
        addFormField(sifVrDanFF, danRbrUstrojNast.sifVrDan);

        FormField vrDanOpisVrDanFF = new TextFormField("F.vrDanOpisVrDan",
                "Opis vrste dana", "", 50, this);
        addFormField(vrDanOpisVrDanFF, danRbrUstrojNast.vrDan.opisVrDan);

        FormField vrDanOznRadniFF;
        // Stored R and N pair by position with labels Da and Ne, and in the icon variant with the
        // accept and error icons. N is passed as the default.
        String[] values = {"R", "N"};
        String[] displayValues = {"Da", "Ne"};

        if (GUIApplicationContext.getGuiVersion() == 1) {
            vrDanOznRadniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrDanOznRadni",
                    "Radni dan", "", 6, values, displayValues, "N", false, this);
        } else {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            vrDanOznRadniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrDanOznRadni",
                    "Radni dan", "", 6,
                    values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        }
        addFormField(vrDanOznRadniFF, danRbrUstrojNast.vrDan.oznRadni);

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
                "Element ustroja nastave", "", 2, this);
        // The element mark is bound here, but every new row gets its value from beforeInsertRow.
        addFormField(oznElUstNastFF, danRbrUstrojNast.oznElUstNast, false, false);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
                "Rbr. sem.", "", 10, this);
        addFormField(rbrElUstNastFF, danRbrUstrojNast.rbrElUstNast);

        FormField datumOdFF = new TextFormField("F.datumOd",
                "Datum od", "", 11, this);
        addFormField(datumOdFF, danRbrUstrojNast.datumOd);

        FormField datumDoFF = new TextFormField("F.datumDo",
                "Datum do", "", 11, this);
        addFormField(datumDoFF, danRbrUstrojNast.datumDo);
    }

    /**
     * Every inserted row starts with element mark S, and afterFieldInput uses that mark to check
     * the semester number.
     */
    @Override
    public void beforeInsertRow() {
        setValue(getFormField("F.oznElUstNast"), "S");
    }

    /**
     * The header lock comes first, and a failure cancels the update. With a header row loaded, the
     * frame's postojiBarJedanDefiniraniDan must return true; otherwise the update is cancelled
     * with an alert that the shown record was deleted meanwhile.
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
     * After a row insert the header wrapper is locked again. A failure shows the error and returns
     * false without calling cancelUpdate.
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

    public void afterFieldInput() {
        if (isFocusedField("F.rbrElUstNast")) {
            // An empty semester number is not checked.
            if (!danRbrUstrojNast.rbrElUstNast.isNull()) {
                SmallintField count = new SmallintField();
                try {
                    // Counts rows of rbrElUstNast that have this element mark and this number. The
                    // mark is quoted and the number is formatted without quotes, so with mark S
                    // and number 3 it counts rows where oznElUstNast is S and rbr is 3.
                    String upit = "SELECT COUNT(*) FROM rbrElUstNast"
                            + " WHERE oznElUstNast = " + danRbrUstrojNast.oznElUstNast.getQuotedFormatted()
                            + " AND rbr = " + danRbrUstrojNast.rbrElUstNast.getFormatted();
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
                } catch (SQLException e) {
                    setMessage(e);
                    return;
                }
                // A zero count opens an error dialog and puts focus back on the semester field.
                // The entered number stays in the field.
                if (count.getShortValue() == 0) {
                    MessageDialog.error("Unijeli ste nepostojeći redni broj semestra!");
                    moveFocus("F.rbrElUstNast");
                }
            }
        }
    }
}
