/*
 * Shows and edits the subject components that a student has enrolled for one year of study, as a
 * grid over UpPredWrapper rows joined to their subject, execution, component, elective group,
 * status and organisational unit. When key columns change during an insert, database procedures
 * propose the remaining values. afterInsertRowCheck then runs a chain of procedure checks and
 * dialogs that can reject the row, and afterInsertRow runs a follow-up procedure. Row updates go
 * through the updateUpPred procedure in the overridden update(). Admin mode unlocks three columns
 * and asks the user to confirm the consistency findings before the update is kept. Rows are
 * coloured by status and by the oslPolaganja flag.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.GridHeaderRenderer;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.UpisGodineCZUMDFrame;
import isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.UpisGodineRbrElUstNastPDSWrapper;
import isvu.db.wrapper.stud.UpPredWrapper;
import isvu.db.wrapper.stud.UpisGodineCZUWrapper;
import isvu.db.wrapper.stud.UpisGodineWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

/**
 * Expects its master form to be either the one named "upisGodineCZU", whose own wrapper holds the
 * enrolment row, or a detail form whose master holds an UpisGodineWrapper. The frame is cast to
 * UpisGodineCZUMDFrame or UpisGodineMDFrame to match.
 */
public class UpPredAllListaForm extends GridForm
{

    /**
     * Snapshots of key values taken before inserts and field edits. afterFieldInsert and
     * afterFieldUpdate compare the current row against them to see whether a value really changed.
     */
    private WrapperField wf_sifPred = new IntegerField();
    private WrapperField wf_rbrIzvedba = new SmallintField();
    private WrapperField wf_rbrKompIzvPred = new SmallintField();
    /**
     * Also read by the overridden update(), which sends this pre-edit semester next to the current
     * one.
     */
    private WrapperField wf_rbrElUstNastSlusa = new SmallintField();
    /**
     * Filled only by beforeFieldUpdate. They hold the group, exemption and transfer-rule values as
     * they were before the focused field was edited.
     */
    private WrapperField wf_sifIzbGrupa = new IntegerField();
    private WrapperField wf_oslPolaganja = new CharField();
    private WrapperField wf_zaPraviloPrijenos = new CharField();
    protected UpPredWrapper upPred;
    /**
     * Maps from FormField to GridCellRenderer, filled once per field by
     * createRenderersForSpecialRow and chosen per row in getCellRenderer.
     */
    private Map renderersForSpecialRow1 = new HashMap(20);
    private Map renderersForSpecialRow2 = new HashMap(20);
    private Map renderersForSpecialRow3 = new HashMap(20);
    private Map renderersForSpecialColumn = new HashMap(3);
    /**
     * Set through setAdminMod. update() and commitInconcistencies read it to decide whether the
     * consistency dialog runs.
     */
    private boolean adminMod = false;
    /**
     * Set by update() when the user declines the consistency dialog. afterUpdateRow reads and
     * clears it to undo the row.
     */
    private boolean rollbackThisRow = false;

    public UpPredAllListaForm(FormFrame frame)
    {
        // Delegates with a null title.
        this(frame, null);
    }

    public UpPredAllListaForm(FormFrame frame, String title)
    {
        // The order matters. The wrapper must exist before the fields are bound to its columns,
        // and the renderers can only be built once formFields is populated.
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        createRenderersForSpecialRow();
    }

    public void setDefaultWrapper()
    {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Paths of related wrappers joined to upPred. The nested paths here make
        // upPred.kompIzvPred.izvPred.pred and its orgJedIzv, as well as izbGrupa and statUpPred,
        // available as fetch fields and grid columns.
        rwec.setAttachPattern("/upPred|/upPred/upGodSmjer/smjer/elUstNast|" +
                "/upPred/kompIzvPred|/upPred/kompIzvPred/izvPred/pred|" +
                "/upPred/kompIzvPred/izvPred/pred/orgJedIzv|" +
                "/upPred/izbGrupa|/upPred/statUpPred");
        // Replaces the default row update with a single updateUpPred procedure call that receives
        // all editable values.
        upPred = new UpPredWrapper(rwec) {

            public int update()
                throws SQLException
            {
                // Cleared first so a flag left from an earlier row can never roll back this one.
                rollbackThisRow = false;
                // The sixth argument is the semester snapshot taken in beforeUpdateRow and the
                // seventh is the current semester. For example, an admin who moves a row from
                // semester 1 to 3 sends 1 and 3. If the snapshot is null, the current value is
                // sent twice.
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE updateUpPred (" + sifUpGod.getQuotedFormattedForInsert() + ", " + sifVU.getQuotedFormattedForInsert() + ", " + sifSmjer.getQuotedFormattedForInsert() + ", " + sifPred.getQuotedFormattedForInsert() + ", " + rbrKompIzvPred.getQuotedFormattedForInsert() + ", " + (wf_rbrElUstNastSlusa.isNull() ? rbrElUstNastSlusa.getQuotedFormattedForInsert() : wf_rbrElUstNastSlusa.getQuotedFormattedForInsert()) + ", " + rbrElUstNastSlusa.getQuotedFormattedForInsert() + ", " + oslPolaganja.getQuotedFormattedForInsert() + ", " + sifIzbGrupa.getQuotedFormattedForInsert() + ", " + zaPraviloPrijenos.getQuotedFormattedForInsert() + ", " + sifStatUpPred.getQuotedFormattedForInsert() + ", " + nacUpPred.getQuotedFormattedForInsert() + ", " + zaStjecanjeKvalif.getQuotedFormattedForInsert() + ") ");
                // The procedure has already run at this point. In admin mode, declining the dialog
                // in commitInconcistencies (or an SQL error there) makes the method return 0 and
                // flags the row, so that afterUpdateRow cancels it.
                if (isAdminMod() && !commitInconcistencies())
                {
                    rollbackThisRow = true;
                    return 0;
                } else
                {
                    return 1;
                }
            }

        }
;
        // Makes upPred the form's wrapper. The inherited wrapper field used on the next line and
        // in checkRefInt then refers to it.
        setWrapper(upPred);
        // Sorts by semester ascending, then oslPolaganja descending, then elective group,
        // nacUpPred and subject name ascending.
        wrapper.setOrderBy(new WrapperField[] {
            upPred.rbrElUstNastSlusa, upPred.oslPolaganja, upPred.sifIzbGrupa, upPred.nacUpPred, upPred.kompIzvPred.izvPred.pred.nazPred
        }
, new String[] {
            "ASC", "DESC", "ASC", "ASC", "ASC"
        }
);
        // Columns and joined wrappers loaded with every row. The lookup columns of pred,
        // orgJedIzv, izbGrupa and statUpPred must be listed here to be filled.
        setFetchFields(new Object[] {
            upPred, upPred.izbGrupa, upPred.kompIzvPred, upPred.kompIzvPred.izvPred.pred.kratPred, upPred.kompIzvPred.izvPred.pred.polazeSe, upPred.kompIzvPred.izvPred.pred.nazPred, upPred.kompIzvPred.izvPred.pred.ulaziProsjek, 
            upPred.kompIzvPred.izvPred.pred.sifOrgJedIzv, upPred.izbGrupa, upPred.statUpPred, upPred.upGodSmjer.smjer.elUstNast, upPred.kompIzvPred.izvPred.pred.orgJedIzv.nazOrgJed
        }
);
    }

    public void setDefaultFormFields()
    {
        // The three codes of the enrolment row come from the master. They are bound here so they
        // travel with each row into updateUpPred and the insert checks.
        FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
        addFormField(sifUpGodFF, upPred.sifUpGod, false, true);
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010Dili\u0161te", "", 4, this);
        addFormField(sifVUFF, upPred.sifVU, false, true);
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element ustroja nastave", "", 4, this);
        addFormField(sifSmjerFF, upPred.sifSmjer, false, true);
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        // sifPred, rbrIzvedba, rbrKompIzvPred and rbrElUstNastSlusa form the key that
        // afterFieldInsert watches. The duplicate check counts rows on it.
        addFormField(sifPredFF, upPred.sifPred, true, true);
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, upPred.rbrIzvedba, true, true);
        // The execution can be chosen on insert but is locked once the row exists.
        rbrIzvedbaFF.setUpdateEnabled(false);
        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
        addFormField(rbrKompIzvPredFF, upPred.rbrKompIzvPred, true, true);
        FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 4, this);
        // Read-only lookup columns filled by the attach pattern; they are not stored in upPred.
        addFormField(kratPredFF, upPred.kompIzvPred.izvPred.pred.kratPred, false, false);
        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 12, this);
        addFormField(nazPredFF, upPred.kompIzvPred.izvPred.pred.nazPred);


        FormField ECTSBodKIPFF = new TextFormField("F.ECTSBodKIP", "ECTS upisano", "", 2, this);
        addFormField(ECTSBodKIPFF, upPred.kompIzvPred.ECTSBod, false, false);
        FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS osvojeno", "", 2, this);
        addFormField(ECTSBodFF, upPred.ECTSBod, false, false);
        ECTSBodFF.setUserDefinedReportLongName("ECTS osvojeno");

        // Stored values and labels shared by the zaPraviloPrijenos and zaStjecanjeKvalif combo
        // boxes.
        String[] valuesDN = {"D","N"};
        String[] displayValuesDN = {"Da","Ne"};

        FormField polazePredFF = new TextFormField("F.polazeSe", "Polaže predmet", "", 2, this);
        addFormField(polazePredFF, upPred.kompIzvPred.izvPred.pred.polazeSe);

        FormField prosjekPredFF = new TextFormField("F.ulaziProsjek", "U prosjek", "", 2, this);
        addFormField(prosjekPredFF, upPred.kompIzvPred.izvPred.pred.ulaziProsjek, false, false);

        // Stored codes "1" to "5" with their labels. "1" is the default, and afterInsertRow runs
        // its follow-up procedure only for codes other than "1".
        String values[] = {"1","2","3","4","5"};
        String displayValues[] = {"Prvi put", "Ponovno zbog pada na ispitu pred povjerenstvom",
                                  "Ponovo zbog neispunjenja nastavnih obveza", "Ponovo na studentov zahtjev",
                                  "Ponovo zbog nepolaganja predmeta"};
        FormField nacUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacUpPred", "Na\u010Din upisa", "", 12, values, displayValues, "1", true, this);
        addFormField(nacUpPredFF, upPred.nacUpPred, true, true);
        // Filled by procedures instead of typed. Update is re-enabled only by
        // highlightCellsForAdminMode.
        nacUpPredFF.setInputEnabled(false);
        nacUpPredFF.setUpdateEnabled(false);

        FormField rbrElUstNastSlusaFF = new TextFormField("F.rbrElUstNastSlusa", "Semestar", "", 2, this);
        addFormField(rbrElUstNastSlusaFF, upPred.rbrElUstNastSlusa, true, true);
        // Locked on update outside admin mode. highlightCellsForAdminMode unlocks it and
        // removeHighlightCellsForAdminMode locks it again.
        rbrElUstNastSlusaFF.setUpdateEnabled(false);

        // Set by ponudiUpPred or getStatINacUpPred, and possibly to 3 in afterInsertRowCheck.
        // getCellRenderer reads it to colour rows.
        FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status upisanog predmeta", "", 2, this);
        addFormField(sifStatUpPredFF, upPred.sifStatUpPred, true, true);
        sifStatUpPredFF.setInputEnabled(false);
        sifStatUpPredFF.setUpdateEnabled(false);
        FormField statUpPredOpisStatUpPredFF =
            new TextFormField("F.statUpPredOpisStatUpPred", "Opis statusa", "", 30, this);
        addFormField(statUpPredOpisStatUpPredFF, upPred.statUpPred.opisStatUpPred);

        // This column stores "1"/"0" rather than the "D"/"N" codes used by the other yes/no
        // columns.
        String []valuesODP = {"1","0"};
        String []displayValuesODP = {"Da","Ne"};
        // Icons used only by the combo box overloads chosen when the GUI version is not 1.
        ImageIcon iconDa = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon iconNe = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // GUI version 1 uses the plain overload with width 2. Other versions use the icon overload
        // with width 3 and an extra boolean argument. The same split repeats for oslPolaganja,
        // zaPraviloPrijenos and zaStjecanjeKvalif.
        if (GUIApplicationContext.getGuiVersion() == 1) {
                    FormField obavljenKrozDrugiPredFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField("F.obavljenKrozDrugiPred", "Obavljen kroz drugi predmet","", 2,
                                                                     valuesODP, displayValuesODP,
                                                                     "0", false, this );
                    addFormField(obavljenKrozDrugiPredFF, upPred.obavljenKrozDrugiPred, true, true);
                    obavljenKrozDrugiPredFF.setInputEnabled(false);
        } else {

                FormField obavljenKrozDrugiPredFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField("F.obavljenKrozDrugiPred", "Obavljen kroz drugi predmet","", 3,
                                                                     valuesODP, displayValuesODP, new Icon[] {iconDa, iconNe},
                                                                     "0", false, false, this );
                addFormField(obavljenKrozDrugiPredFF, upPred.obavljenKrozDrugiPred, true, true);
                obavljenKrozDrugiPredFF.setInputEnabled(false);
        }

        // D - oslobodjen polaganja , P - obavljen kroz drugi predmet i N - nije oslobodjen polaganja

        String []valuesOP = {"D","P","N"};
        // Labels in the same order as valuesOP. getCellRenderer highlights rows whose stored value
        // is "D".
        String []displayValuesOP = {"Da","Da-obavljen kroz drugi predmet","Ne"};

        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField oslPolaganjaFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.oslPolaganja", "Oslob.polaganja","", 2, valuesOP, displayValuesOP, "N", false, this);
            addFormField(oslPolaganjaFF, upPred.oslPolaganja, true, true);
            oslPolaganjaFF.setInputEnabled(false);
        } else {
            FormField oslPolaganjaFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.oslPolaganja", "Oslob.polaganja", "", 3, valuesOP, displayValuesOP, new Icon[] {iconDa, iconDa, iconNe}, "N", false, false, this);
            addFormField(oslPolaganjaFF, upPred.oslPolaganja, true, true);
            oslPolaganjaFF.setInputEnabled(false);
        }

        // The elective group is the only key-related column editable on update. afterFieldUpdate
        // checks it through izbGrupaCheck.
        FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Izborna grupa", "", 4, this);
        addFormField(sifIzbGrupaFF, upPred.sifIzbGrupa);

        FormField izbGrupaNazIzbGrupaFF =
            new TextFormField("F.izbGrupaNazIzbGrupa", "Naziv izborne grupe",  "", 30, this);
        addFormField(izbGrupaNazIzbGrupaFF, upPred.izbGrupa.nazIzbGrupa);
        FormField izbGrupaVrPravilaFF =
            new TextFormField("F.izbGrupaVrPravila", "Pravilo mora biti zadovoljeno u", "od semestara u kojima se grupa pojavljuje u nastavnom programu",  2, this);
        addFormField(izbGrupaVrPravilaFF, upPred.izbGrupa.vrPravila, false, false);
        // Codes and labels for how the row was entered. The column is locked for both input and
        // update.
        String values4[] = {"K","S","U","A"};
        String displayValues4[] = {"Klasi\u010Dno", "Studomat", "Uto\u010Den","Api"};
        FormField nacinUnosaFF = 
            ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinUnosa","Na\u010Din unosa","",4, values4, 
                    displayValues4, "K", true, this);
        addFormField(nacinUnosaFF, upPred.nacinUnosa, true, false);
        nacinUnosaFF.setInputEnabled(false);
        nacinUnosaFF.setUpdateEnabled(false);
        nacinUnosaFF.setUserDefinedReportLongName("Na\u010Din unosa");

        if (GUIApplicationContext.getGuiVersion() == 1) {
            // Input is disabled, so the value comes from ponudiUpPred or the default "D". It stays
            // editable on update, which afterFieldUpdate watches.
            FormField zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos","Sudjeluje u pravilima prijenosa","",2,valuesDN,displayValuesDN,"D",true, this);
            addFormField(zaPraviloPrijenosFF, upPred.zaPraviloPrijenos,  true, false);
            zaPraviloPrijenosFF.setInputEnabled(false);
            zaPraviloPrijenosFF.setUserDefinedReportLongName("Sudjeluje u pravilima prijenosa");
        } else {
            FormField zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos","Sudjeluje u pravilima prijenosa","",3,valuesDN,displayValuesDN, new Icon[] {iconDa, iconNe},"D",true, false, this);
            addFormField(zaPraviloPrijenosFF, upPred.zaPraviloPrijenos,  true, false);
            zaPraviloPrijenosFF.setInputEnabled(false);
            zaPraviloPrijenosFF.setUserDefinedReportLongName("Sudjeluje u pravilima prijenosa");
        }

        if (GUIApplicationContext.getGuiVersion() == 1) {
            // Input is disabled but update stays open. Its current value is always passed to
            // updateUpPred.
            FormField zaStjecanjeKvalifFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaStjecanjeKvalif","Ulazi u stjecanje kvalifikacije","",2,valuesDN,displayValuesDN,"D",true, this);
            addFormField(zaStjecanjeKvalifFF, upPred.zaStjecanjeKvalif,  true, false);
            zaStjecanjeKvalifFF.setInputEnabled(false);
        zaStjecanjeKvalifFF.setUserDefinedReportLongName("Ulazi u stjecanje kvalifikacije");
        } else {
            FormField zaStjecanjeKvalifFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaStjecanjeKvalif","Ulazi u stjecanje kvalifikacije","",3,valuesDN,displayValuesDN, new Icon[] {iconDa, iconNe},"D",true, false, this);
            addFormField(zaStjecanjeKvalifFF, upPred.zaStjecanjeKvalif,  true, false);
            zaStjecanjeKvalifFF.setInputEnabled(false);
        zaStjecanjeKvalifFF.setUserDefinedReportLongName("Ulazi u stjecanje kvalifikacije");
        }





        // The executing unit's code and name come from the joined pred and orgJedIzv wrappers.
        // They are display-only with respect to upPred.
        FormField sifOrgJedIzvFF = new TextFormField("F.sifOrgJedIzv", "Org. jed.", "", 4, this);
        addFormField(sifOrgJedIzvFF, upPred.kompIzvPred.izvPred.pred.sifOrgJedIzv, true, false);
        FormField nazOrgJedIzvFF =
            new TextFormField("F.nazOrgJedIzv", "Naziv ustroj. jed. koja izvodi predmet",  "", 15, this);
        addFormField(nazOrgJedIzvFF, upPred.kompIzvPred.izvPred.pred.orgJedIzv.nazOrgJed, true, false);
        nazOrgJedIzvFF.setUserDefinedReportLongName("Naziv organizacijske jedinice koja izvodi nastavu");
    }

    /**
     * Snapshots the key at the start of an insert. The first afterFieldInsert then compares
     * against this row's starting values instead of values left from an earlier row.
     */
    public void beforeInsert()
    {
        wf_sifPred.setValue(upPred.sifPred.getValue());
        wf_rbrIzvedba.setValue(upPred.rbrIzvedba.getValue());
        wf_rbrKompIzvPred.setValue(upPred.rbrKompIzvPred.getValue());
        wf_rbrElUstNastSlusa.setValue(upPred.rbrElUstNastSlusa.getValue());
    }

    protected void beforeUpdateRow()
    {
        // Saves the semester before the user edits it. update() needs both the old and new value,
        // and only admin mode lets the semester change.
        wf_rbrElUstNastSlusa.setValue(upPred.rbrElUstNastSlusa.getValue());
        super.beforeUpdateRow();
    }

    public void afterFieldInsert()
    {
        // Receives the COUNT(*) of the duplicate check.
        SmallintField count = new SmallintField();
        SmallintField rbrElUstNastSlusa = new SmallintField();
        // Runs only when focus is on one of the five watched fields and at least one of the four
        // key values differs from its snapshot. Focus on sifIzbGrupa triggers the check, but its
        // own value is not compared.
        if ((isFocusedField("F.sifPred") || isFocusedField("F.rbrIzvedba") || isFocusedField("F.rbrKompIzvPred") || isFocusedField("F.rbrElUstNastSlusa") || isFocusedField("F.sifIzbGrupa")) && (!upPred.sifPred.getValue().equals(wf_sifPred.getValue()) || !upPred.rbrIzvedba.getValue().equals(wf_rbrIzvedba.getValue()) || !upPred.rbrKompIzvPred.getValue().equals(wf_rbrKompIzvPred.getValue()) || !upPred.rbrElUstNastSlusa.getValue().equals(wf_rbrElUstNastSlusa.getValue())))
        {
            RowWrapper upisGodine;
            // Resolves the enrolment row. It is the master's wrapper when the master is named
            // "upisGodineCZU", and otherwise the grandmaster's wrapper.
            if (getMasterForm().getName().equals("upisGodineCZU"))
                upisGodine = (UpisGodineCZUWrapper) getMasterForm().getWrapper();
            else
                upisGodine = (UpisGodineWrapper) getMasterForm().getMasterForm().getWrapper();
            try
            {
                // Stage one: only the subject is entered. ponudiUpPred proposes execution,
                // component, nacUpPred, status, semester, group, oslPolaganja and
                // zaPraviloPrijenos, written into the eight fields in that order.
                if (!upPred.sifPred.isNull() && upPred.rbrIzvedba.isNull() && upPred.rbrKompIzvPred.isNull())
                {

                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiUpPred (" + upisGodine.getWrapperField("sifVU").getQuotedFormatted() + ", " + upisGodine.getWrapperField("JMBAG").getQuotedFormatted() + ", " + upisGodine.getWrapperField("paralelniStudij").getQuotedFormatted() + ", " + upisGodine.getWrapperField("akGodina").getQuotedFormatted() + ", " + upisGodine.getWrapperField("nastGodina").getQuotedFormatted() + ", " + upPred.upGodSmjer.sifSmjer.getQuotedFormatted() + ", " + upPred.sifPred.getQuotedFormatted() + ") ", new WrapperField[] {
                        upPred.rbrIzvedba, upPred.rbrKompIzvPred, upPred.nacUpPred, upPred.sifStatUpPred, upPred.rbrElUstNastSlusa, upPred.sifIzbGrupa, upPred.oslPolaganja, upPred.zaPraviloPrijenos
                    }
);
                }
                // Stage two runs once all four key parts are set. Because stage one fills the
                // semester, entering just a subject can run both stages in the same call.
                if (!upPred.sifPred.isNull() && !upPred.rbrIzvedba.isNull() && !upPred.rbrKompIzvPred.isNull() && !upPred.rbrElUstNastSlusa.isNull())
                {
                    // Counts existing rows of the same enrolment with the same subject, execution,
                    // component and semester. The numeric parts are inserted unquoted through
                    // getFormatted.
                    DbStatement.executeSelectIntoAndRelease(
                    "SELECT COUNT(*) FROM upPred WHERE upPred.sifUpGod = "
                    + upPred.sifUpGod.getQuotedFormatted() + " AND upPred.sifPred = "
                    + upPred.sifPred.getFormatted() + " AND upPred.rbrIzvedba = "
                    + upPred.rbrIzvedba.getFormatted() + " AND upPred.rbrKompIzvPred = "
                    + upPred.rbrKompIzvPred.getFormatted() + " AND upPred.rbrElUstNastSlusa = "
                    + upPred.rbrElUstNastSlusa.getFormatted(),
                    new WrapperField[] { count }
                    );
                    // A non-zero count only shows a message. The row itself is not blocked here.
                    if (count.getIntValue() > 0)
                        setMessage("Student je već upisao navedenu komponentu izvedbe predmeta!", Integer.valueOf(64), true);
                    // Recomputes status and nacUpPred from the student, institution, key, academic
                    // year, the execution's oznElUstnast fetched by subquery, the semester and a
                    // constant 1.
                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getStatINacUpPred(" + upisGodine.getWrapperField("JMBAG").getQuotedFormatted() + ", " + upisGodine.getWrapperField("sifVU").getQuotedFormatted() + ", " + upPred.sifPred.getQuotedFormatted() + ", " + upPred.rbrIzvedba.getQuotedFormatted() + ", " + upPred.rbrKompIzvPred.getQuotedFormatted() + ", " + upisGodine.getWrapperField("akGodina").getQuotedFormatted() + ", (SELECT izvPred.oznElUstnast FROM izvPred WHERE izvPred.sifPred = " + upPred.sifPred.getQuotedFormatted() + " AND izvPred.rbrIzvedba = " + upPred.rbrIzvedba.getQuotedFormatted() + "), " + upPred.rbrElUstNastSlusa.getQuotedFormatted() + ", 1)", new WrapperField[] {
                        upPred.sifStatUpPred, upPred.nacUpPred
                    }
);
                    // Applies the wrapper's reference check to the newly written status.
                    wrapper.checkRefInt(upPred.sifStatUpPred);
                } else
                if (!upPred.sifPred.isNull() && !upPred.rbrIzvedba.isNull() && !upPred.rbrKompIzvPred.isNull() && upPred.rbrElUstNastSlusa.isNull())
                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiRbrElUstNastSlusa (" + upisGodine.getWrapperField("sifVU").getQuotedFormatted() + ", " + upisGodine.getWrapperField("akGodina").getQuotedFormatted() + ", " + upisGodine.getWrapperField("nastGodina").getQuotedFormatted() + ", " + upPred.upGodSmjer.sifSmjer.getQuotedFormatted() + ", " + upPred.sifPred.getQuotedFormatted() + ", " + upPred.rbrIzvedba.getQuotedFormatted() + ", " + upPred.rbrKompIzvPred.getQuotedFormatted() + ")", new WrapperField[] {
                        upPred.rbrElUstNastSlusa
                    }
);
            }
            catch (SQLException e)
            {
                // An SQL failure is shown as a message. The snapshots below still refresh, so the
                // same values do not re-run the procedures.
                setMessage(e);
            }
            // Refreshes the snapshots to the values now in the row. For example, after stage one
            // fills execution 1 and component 1, tabbing through those fields without changes
            // triggers nothing.
            wf_sifPred.setValue(upPred.sifPred.getValue());
            wf_rbrIzvedba.setValue(upPred.rbrIzvedba.getValue());
            wf_rbrKompIzvPred.setValue(upPred.rbrKompIzvPred.getValue());
            wf_rbrElUstNastSlusa.setValue(upPred.rbrElUstNastSlusa.getValue());
        }
    }
    public void beforeFieldUpdate()
    {
        // Snapshots the three update-editable values when one of them holds focus.
        // afterFieldUpdate compares against these.
        if (isFocusedField("F.sifIzbGrupa") || isFocusedField("F.oslPolaganja") || isFocusedField("F.zaPraviloPrijenos"))
        {
            wf_sifIzbGrupa.setValue(upPred.sifIzbGrupa.getValue());
            wf_oslPolaganja.setValue(upPred.oslPolaganja.getValue());
            wf_zaPraviloPrijenos.setValue(upPred.zaPraviloPrijenos.getValue());
        }
    }

        public void afterFieldUpdate() {
                // If the elective group changed to a non-null value and the user declines
                // izbGrupaCheck, the old group is restored in the wrapper, pushed to the form, and
                // focus returns to the field.
                if (isFocusedField("F.sifIzbGrupa")
                                && !upPred.sifIzbGrupa.isNull()
                                && !upPred.sifIzbGrupa.getValue().equals(wf_sifIzbGrupa.getValue())
                                && !izbGrupaCheck(0)) {
                        upPred.sifIzbGrupa.setValue(wf_sifIzbGrupa.getValue());
                        wrapperToForm();
                        moveFocus("F.sifIzbGrupa");
                }
                // Receivers for the columns of listaSvihUpPredZaUpdate, bound positionally in
                // openAndRelease.
                SmallintField p_akGodina = new SmallintField();
                IntegerField p_sifPred = new IntegerField();
                CharField p_nazPred = new CharField();
                SmallintField p_rbrIzvedba = new SmallintField();
                SmallintField p_rbrKompIzvPred = new SmallintField();
                CharField p_nacUpPred = new CharField();
                SmallintField p_sifStatUpPred = new SmallintField();
                SmallintField p_rbrElUstNastSlusa = new SmallintField();
                CharField p_oslPolaganja = new CharField();
                CharField p_zaPraviloPrijenos = new CharField();
                CharField p_sifIzbGrupa = new CharField();

            // poruka collects one line per changed field. is_promjena records whether any focused
            // field changed.
            boolean is_promjena = false;
            String poruka = "";
            if((isFocusedField("F.sifIzbGrupa") || isFocusedField("F.oslPolaganja") || isFocusedField("F.zaPraviloPrijenos")))
            {
                // Each message line is added only for the field that holds focus, so a single edit
                // usually yields one line.
                if((isFocusedField("F.sifIzbGrupa") && !upPred.sifIzbGrupa.getValue().equals(wf_sifIzbGrupa.getValue())))
                {
                    poruka = "Izborna grupa mijenja se iz " + wf_sifIzbGrupa.getFormatted() + " u " + upPred.sifIzbGrupa.getFormatted();
                    is_promjena = true;
                }
                if((isFocusedField("F.oslPolaganja") && !upPred.oslPolaganja.getValue().equals(wf_oslPolaganja.getValue())))
                {
                    poruka = poruka + "\nPolje oslobo\u0111en polaganja mijenja se iz " + wf_oslPolaganja.getFormatted() + " u " + upPred.oslPolaganja.getFormatted();
                    is_promjena = true;
                }
                if((isFocusedField("F.zaPraviloPrijenos") && !upPred.zaPraviloPrijenos.getValue().equals(wf_zaPraviloPrijenos.getValue())))
                {
                    poruka = poruka + "\nPolje ra\u010Duna se u pravilima prijenosa mijenja se iz " + wf_zaPraviloPrijenos.getFormatted() + " u " + upPred.zaPraviloPrijenos.getFormatted();
                    is_promjena = true;
                }

                // Any of the three values differing from its snapshot causes the student's related
                // components to be listed for this subject.
                if(!upPred.sifIzbGrupa.getValue().equals(wf_sifIzbGrupa.getValue()) || !upPred.oslPolaganja.getValue().equals(wf_oslPolaganja.getValue()) || !upPred.zaPraviloPrijenos.getValue().equals(wf_zaPraviloPrijenos.getValue()))
                {
                    RowWrapper upisGodine;
                    if (getMasterForm().getName().equals("upisGodineCZU"))
                        upisGodine = (UpisGodineCZUWrapper) getMasterForm().getWrapper();
                    else
                        upisGodine = (UpisGodineWrapper) getMasterForm().getMasterForm().getWrapper();
                    // Lists components by institution, student, paralelniStudij, programme and
                    // subject. The last two come unquoted from upPred.
                    String stmt1 = "EXECUTE PROCEDURE listaSvihUpPredZaUpdate(" + upisGodine.getWrapperField("sifVU").getQuotedFormatted() + ", " + upisGodine.getWrapperField("JMBAG").getQuotedFormatted() + ", " + upisGodine.getWrapperField("paralelniStudij").getQuotedFormatted() + ", " + upPred.sifSmjer.getFormatted() + ", " + upPred.sifPred.getFormatted() + ") ";
                    DbCursor cursor1 = new DbCursor();
                    String tekstPoruke1 = "";
                    int count = 0;
                    try
                    {

                        cursor1.openAndRelease(stmt1, new WrapperField[] {
                            p_akGodina, p_sifPred, p_nazPred, p_rbrIzvedba, p_rbrKompIzvPred, p_nacUpPred, p_sifStatUpPred, p_rbrElUstNastSlusa, p_oslPolaganja, p_zaPraviloPrijenos
                        }
);
                        // Builds one report line per fetched row, counting them. Academic year N
                        // prints as "N./N+1.". The subject name is padded with 32 spaces and cut
                        // to 30 characters, so a 6-character name gets 24 trailing spaces.
                        for(; cursor1.fetchNext(); count++)
                            tekstPoruke1 = tekstPoruke1 + p_akGodina.getFormatted() + "./" + (p_akGodina.getIntValue() + 1) + ". " + p_sifPred.getFormatted() + " " + p_nazPred.getString().concat("                                ").substring(0, 30) + "    " + p_rbrIzvedba.getFormatted() + "   " + p_rbrKompIzvPred.getFormatted() + "      " + p_rbrElUstNastSlusa.getFormatted() + "      " + p_oslPolaganja.getFormatted() + "              " + p_zaPraviloPrijenos.getFormatted() + "\n";

                        // The dialog appears only when more than one row is listed. It is
                        // informational only, and this code does not write values to the other
                        // rows.
                        if(count > 1)
                        {
                            poruka = poruka + "\nNove vrijednost u polju postavit \u0107e se svim sljede\u0107im upisanim komponentama: \n  Ak. godina        predmet                                                 izvedba komp. sem. osl.polag. sudjeluje u PP\n" + tekstPoruke1;
                            MessageDialog.information(this, poruka, "Izmjena");
                       }
                    }
                    catch(SQLException e)
                    {
                      // A failing listing is shown as a message. The edit itself stays as entered.
                      setMessage(e);
                    }
                }
            }
        }

    /**
     * Returns false only if the user declines the warning. insert equal to 1 selects the insert
     * wording of the question, and any other value selects the update wording.
     */
    protected boolean izbGrupaCheck(int insert)
    {
        // Only component 1 with a non-null elective group is checked. Every other row passes at
        // once.
        if (upPred.rbrKompIzvPred.getIntValue() == 1 && !upPred.sifIzbGrupa.isNull())
        {
            String poruka = new String();
            if (getMasterForm().getName().equals("upisGodineCZU"))
            {
                RowWrapper upisGodine = (UpisGodineCZUWrapper) getMasterForm().getWrapper();
                // The frame returns a warning text. An empty string means no objection and skips
                // the dialog.
                poruka = ((UpisGodineCZUMDFrame) frame).ChkBrojStudIzbPred(upPred.sifPred, upPred.rbrIzvedba, (SmallintField) upisGodine.getWrapperField("akGodina"), upPred.rbrElUstNastSlusa, upPred.sifIzbGrupa);
            }
            else
            {
                RowWrapper upisGodine = (UpisGodineWrapper) getMasterForm().getMasterForm().getWrapper();
                poruka = ((UpisGodineMDFrame) frame).ChkBrojStudIzbPred(upPred.sifPred, upPred.rbrIzvedba, (SmallintField) upisGodine.getWrapperField("akGodina"), upPred.rbrElUstNastSlusa, upPred.sifIzbGrupa);
            }
            if (poruka.length() > 0)
            {
                if (insert == 1)
                    poruka = poruka + "\nŽelite li nastaviti s upisom?";
                else
                    poruka = poruka + "\nŽelite li ipak postaviti navedenu izbornu grupu?";
                if (!MessageDialog.askConfirm(this, poruka, "Potvrda unosa"))
                    return false;
            }
        }
        return true;
    }

    /**
     * Decides whether a new row may be saved. The checks run in order, and any SQL error shows a
     * message and returns false. The elective group check comes first, then status, and then the
     * execution's data that later steps need.
     */
    protected boolean afterInsertRowCheck()
    {
        RowWrapper upisGodine;
        if (getMasterForm().getName().equals("upisGodineCZU"))
            upisGodine = (UpisGodineCZUWrapper) getMasterForm().getWrapper();
        else
            upisGodine = (UpisGodineWrapper) getMasterForm().getMasterForm().getWrapper();
        if (!izbGrupaCheck(1))
            return false;
        try
        {
            // Recomputes status and nacUpPred with the final key, as afterFieldInsert does, so
            // that values the user changed manually are overwritten before saving.
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getStatINacUpPred(" + upisGodine.getWrapperField("JMBAG").getQuotedFormatted() + ", " + upisGodine.getWrapperField("sifVU").getQuotedFormatted() + ", " + upPred.sifPred.getQuotedFormatted() + ", " + upPred.rbrIzvedba.getQuotedFormatted() + ", " + upPred.rbrKompIzvPred.getQuotedFormatted() + ", " + upisGodine.getWrapperField("akGodina").getQuotedFormatted() + ", (SELECT izvPred.oznElUstnast FROM izvPred WHERE izvPred.sifPred = " + upPred.sifPred.getQuotedFormatted() + " AND izvPred.rbrIzvedba = " + upPred.rbrIzvedba.getQuotedFormatted() + "), " + upPred.rbrElUstNastSlusa.getQuotedFormatted() + ", 1)", new WrapperField[] {
                upPred.sifStatUpPred, upPred.nacUpPred
            }
);
            wrapper.checkRefInt(upPred.sifStatUpPred);
            wrapperToForm();
        }
        catch(SQLException e)
        {
            setMessage(e);
            return false;
        }
        // brojElAkGod feeds getNastGodina and getRbrElUAkGod. oznElUstNast is used only in the PDS
        // count.
        SmallintField brojElAkGod = new SmallintField();
        CharField oznElUstNast = new CharField();
        try
        {
            DbStatement.executeSelectIntoAndRelease("SELECT elUstNast.brojElAkGod, elUstNast.oznElUstNast FROM izvPred, elUstNast WHERE izvPred.oznElUstNast = elUstNast.oznElUstNast AND izvPred.sifPred = " + upPred.sifPred.getQuotedFormatted() + " AND izvPred.rbrIzvedba = " + upPred.rbrIzvedba.getQuotedFormatted(), new WrapperField[] {
                brojElAkGod, oznElUstNast
            }
);
        }
        catch(SQLException e)
        {
            setMessage(e);
            return false;
        }

        // A value of 1 means the frame's izborniPredmet check runs. It is cleared only on the
        // non-CZU path, when the component is not in the programme.
        int provjeraIzborni = 1;
        if (!getMasterForm().getName().equals("upisGodineCZU"))
        {
            SmallintField nastGodinaUpPred = new SmallintField();
            try
            {
                // Turns the subject's semester into a study year, using the number of units per
                // academic year.
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getNastGodina (" + upPred.rbrElUstNastSlusa.getQuotedFormatted() + ", " + brojElAkGod.getQuotedFormatted() + ")", new WrapperField[] {
                    nastGodinaUpPred
                }
);
            }
            catch(SQLException e)
            {
                setMessage(e);
                return false;
            }
            // Applies only when there is no previous enrolment, rbrPrelaz is set, and the subject
            // belongs to an earlier study year. For example, a year-1 subject on a year-2
            // enrolment qualifies.
            if ((upisGodine.getWrapperField("sifPrethUpGod").isNull()) && (!upisGodine.getWrapperField("rbrPrelaz").isNull()) && nastGodinaUpPred.getIntValue() < upisGodine.getWrapperField("nastGodina").getIntValue())
            {
                SmallintField postojiUNP = new SmallintField();
                try
                {
                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE KPISePredajeUSem (" + upPred.sifPred.getQuotedFormatted() + ", " + upPred.rbrIzvedba.getQuotedFormatted() + ", " + upPred.rbrKompIzvPred.getQuotedFormatted() + ", " + upisGodine.getWrapperField("akGodina").getQuotedFormatted() + ", " + upPred.rbrElUstNastSlusa.getQuotedFormatted() + ")", new WrapperField[] {
                        postojiUNP
                    }
);
                    // A null result is treated as present. Only an explicit 0 gives a warning,
                    // which does not block the row but skips izborniPredmet.
                    if (!postojiUNP.isNull() && postojiUNP.getShortValue() == 0)
                    {
                        MessageDialog.warning("Komponenta izvedbe predmeta" + upPred.sifPred.getQuotedFormatted() + " ne postoji u nastavnom programu u navedenom semestru akademske godine.\nProvjerite je li umjesto tog predmeta mogu\u0107e upisati ekvivalentni predmet koji se izvodi u semestru akademske godine.");
                        provjeraIzborni = 0;
                    }
                }
                catch(SQLException e)
                {
                    setMessage(e);
                    return false;
                }
            }
        }
        // A false result from the frame's izborniPredmet rejects the insert.
        if (provjeraIzborni == 1)
            if (getMasterForm().getName().equals("upisGodineCZU"))
            {
                if (!((UpisGodineCZUMDFrame) frame).izborniPredmet(upPred.sifPred, upPred.rbrIzvedba, upPred.rbrKompIzvPred, upPred.rbrElUstNastSlusa, upPred.sifIzbGrupa))
                    return false;
            }
            else
            if (!((UpisGodineMDFrame) frame).izborniPredmet(upPred.sifPred, upPred.rbrIzvedba, upPred.rbrKompIzvPred, upPred.rbrElUstNastSlusa, upPred.sifIzbGrupa))
                return false;
        SmallintField rbrElUstNast = new SmallintField();
        try
        {
            // rbrElUstNast is the semester's position within the academic year. The value 1
            // selects the first wording in the messages below, and every other value selects the
            // second.
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getRbrElUAkGod (" + upPred.rbrElUstNastSlusa.getQuotedFormatted() + ", " + brojElAkGod.getFormatted() + ")", new WrapperField[] {
                rbrElUstNast
            }
);
        }
        catch(SQLException e)
        {
            setMessage(e);
            return false;
        }
        // The academic year is read from the master form's field, not from its wrapper.
        FormField akGodinaFF;
        if (getMasterForm().getName().equals("upisGodineCZU"))
            akGodinaFF = ((ClassicForm)frame.getForm("upisGodineCZU")).getFormField("F.akGodina");
        else
            akGodinaFF = ((ClassicForm)frame.getForm("upisGodine")).getFormField("F.akGodina");
        SmallintField kompSeNePred = new SmallintField();
        try
        {
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE kompSeNePredUAkGodISem (" + upPred.sifVU.getQuotedFormatted() + ", " + upPred.sifPred.getQuotedFormatted() + ", " + upPred.rbrIzvedba.getQuotedFormatted() + ", " + upPred.rbrKompIzvPred.getQuotedFormatted() + ", " + akGodinaFF.getWrapperField().getFormatted() + ", " + rbrElUstNast.getQuotedFormatted() + ") ", new WrapperField[] {
                kompSeNePred
            }
);
            String poruka = "Za predmet je navedeno da se NE PREDAJE u " + (rbrElUstNast.getIntValue() == 1 ? "zimskom" : "ljetnom") + " semestru!";
            // Result 2 on a row with status 1 offers to change the status to 3. Declining leaves
            // it unchanged and the insert continues. Any other row with result 1 or 2 only gets a
            // warning, for example result 2 with status 4. Other results are silent.
            if (kompSeNePred.getIntValue() == 2 && upPred.sifStatUpPred.getIntValue() == 1)
            {
                if (MessageDialog.askConfirm(this, poruka + "\nŽelite li studentu postaviti status predmeta na 'odslušan'?", "Status upisanog predmeta"))
                {
                    upPred.sifStatUpPred.setValue(3);
                    wrapper.checkRefInt(upPred.sifStatUpPred);
                    wrapperToForm();
                }
            } else
            if (kompSeNePred.getIntValue() == 1 || kompSeNePred.getIntValue() == 2)
            {
                MessageDialog.warning(poruka);
            }
        }
        catch(SQLException e)
        {
            setMessage(e);
            return false;
        }
        // Only when Globals.isPDS is set does the row require a matching semester enrolment. This
        // counts enrolment-semester rows for this sifUpGod with rbrElUstNastUpis set and the same
        // semester and oznElUstNast, and zero rejects the row.
        if (Globals.isPDS)
        {
            try
            {
                UpisGodineRbrElUstNastPDSWrapper upisGodineRbrElUstNastPDSWrapper = new UpisGodineRbrElUstNastPDSWrapper();
                SmallintField cnt = new SmallintField();
                DbStatement.executeSelectIntoAndRelease("SELECT COUNT (*) FROM " + upisGodineRbrElUstNastPDSWrapper.getTableSelectName() + " upisGodineRbrElustNastPDS " + "WHERE sifUpgod = " + upPred.sifUpGod.getQuotedFormatted() + " AND rbrElUstNastUpis IS NOT NULL AND rbrElUstNast = " + rbrElUstNast.getQuotedFormatted() + " AND oznElUstNast = " + oznElUstNast.getQuotedFormatted(), new WrapperField[] {
                    cnt
                }
);
                if (cnt.getIntValue() == 0)
                {
                    MessageDialog.error("Student upisnim listom nije upisao " + (rbrElUstNast.getIntValue() == 1 ? "zimski" : "ljetni") + " semestar!\nNije dozvoljeno upisati predmet u tom semestru!");
                    return false;
                }
            }
            catch(SQLException e)
            {
                setMessage(e);
                return false;
            }
        }
        // All checks passed or were confirmed, so the insert may proceed.
        return true;
    }

    protected void afterInsertRow()
    {
        // Rows entered with nacUpPred "1" need no follow-up. Any other code runs
        // srediPrethodniUpPred with the new row's key and semester.
        if (!upPred.nacUpPred.getValue().equals("1"))
            try
            {
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediPrethodniUpPred (" + upPred.sifUpGod.getQuotedFormatted() + ", " + upPred.sifVU.getQuotedFormatted() + ", " + upPred.sifSmjer.getQuotedFormatted() + ", " + upPred.sifPred.getQuotedFormatted() + ", " + upPred.rbrKompIzvPred.getQuotedFormatted() + ", " + upPred.rbrElUstNastSlusa.getQuotedFormatted() + ") ");
            }
            catch (SQLException e)
            {
                // On failure the user is told everything will be undone, and cancelUpdate()
                // discards the pending changes.
                MessageDialog.error(this, DbManager.interpret(e) +
                                          "\n\nSve načinjene izmjene će se poništiti. Molimo pokušajte ponovo.", "Pogreška");
                cancelUpdate();
            }
    }

    public void transferDataFromLookupChild(ClassicForm childForm)
    {
        SmallintField predajeSe = new SmallintField();
        SmallintField rbrElUstNast = new SmallintField();
        SmallintField brojElAkGod = new SmallintField();
        // Special handling applies only when the lookup child is "upPredLista" and the form is in
        // FSA.UPDATE_STARTED. Every other case uses the inherited transfer.
        if (childForm.getName().equals("upPredLista") && fsa.getState() == FSA.UPDATE_STARTED)
        {
            // The academic year and institution always come from the form named "upisGodine", even
            // when the master is the CZU form.
            FormField sifVUFF = ((ClassicForm) frame.getForm("upisGodine")).getFormField("F.sifVU");
            FormField akGodinaFF = ((ClassicForm) frame.getForm("upisGodine")).getFormField("F.akGodina");
            FormField sifPredFF = childForm.getFormField("F.sifPred");
            FormField rbrIzvedbaFF = childForm.getFormField("F.rbrIzvedba");
            FormField rbrKompIzvPredFF = childForm.getFormField("F.rbrKompIzvPred");
            FormField rbrElUstNastSlusaFF = childForm.getFormField("F.rbrElUstNastSlusa");
            try
            {
                DbStatement.executeSelectIntoAndRelease("SELECT elUstNast.brojElAkGod FROM izvPred, elUstNast WHERE izvPred.oznElUstNast = elUstNast.oznElUstNast AND izvPred.sifPred = " + sifPredFF.getWrapperField().getFormatted() + " AND izvPred.rbrIzvedba = " + rbrIzvedbaFF.getWrapperField().getFormatted(), new WrapperField[] {
                    brojElAkGod
                }
);
            }
            catch (SQLException e)
            {
                setMessage(e);
                return;
            }
            try
            {
                // Converts the chosen semester into its position within the academic year, using
                // brojElAkGod from the previous query.
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getRbrElUAkGod (" + rbrElUstNastSlusaFF.getWrapperField().getFormatted() + ", " + brojElAkGod.getFormatted() + ")", new WrapperField[] {
                    rbrElUstNast
                }
);
            }
            catch (SQLException e)
            {
                setMessage(e);
                return;
            }
            try
            {
                // predajeSe is 0 when the chosen component is not taught in that year and
                // semester.
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE kompPredUAkGodISem (" + sifVUFF.getWrapperField().getFormatted() + ", " + sifPredFF.getWrapperField().getFormatted() + ", " + rbrIzvedbaFF.getWrapperField().getFormatted() + ", " + rbrKompIzvPredFF.getWrapperField().getFormatted() + ", " + akGodinaFF.getWrapperField().getFormatted() + ", " + rbrElUstNast.getFormatted() + ")", new WrapperField[] {
                    predajeSe
                }
);
            }
            catch (SQLException e)
            {
                setMessage(e);
                return;
            }
            // When it is not taught, getEkvivPredIzvSem writes an equivalent subject, execution
            // and semester straight into this form's wrapper fields instead of copying the child's
            // selection.
            if (predajeSe.getIntValue() == 0)
            {
                try
                {
                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getEkvivPredIzvSem(" + sifVUFF.getWrapperField().getFormatted() + ", " + akGodinaFF.getWrapperField().getFormatted() + ", " + rbrElUstNastSlusaFF.getWrapperField().getFormatted() + ", " + sifPredFF.getWrapperField().getFormatted() + ", " + rbrIzvedbaFF.getWrapperField().getFormatted() + ", " + rbrKompIzvPredFF.getWrapperField().getFormatted() + ")", new WrapperField[] {
                        getFormField("F.sifPred").getWrapperField(), getFormField("F.rbrIzvedba").getWrapperField(), getFormField("F.rbrElUstNastSlusa").getWrapperField()
                    }
);
                    // A subject code of 0 signals that no equivalent exists. The error is shown
                    // and nothing more is set.
                    if (getFormField("F.sifPred").getWrapperField().getIntValue() == 0)
                    {
                        MessageDialog.error("Ne postoji ekvivalent traženom predmetu!");
                        return;
                    }
                }
                catch(SQLException e)
                {
                    setMessage(e);
                    return;
                }
                // An equivalent always takes component 1. wrapperToForm then shows the procedure's
                // values in the form.
                setValue(getFormField("F.rbrKompIzvPred"), 1);
                wrapperToForm();
            } else
            {
                super.transferDataFromLookupChild(childForm);
            }
        } else
        {
            super.transferDataFromLookupChild(childForm);
        }
    }

    /**
     * Builds three renderers per field, one per highlight set, each with its own foreground
     * colours for unselected and selected cells. It iterates formFields, so it must run after
     * setDefaultFormFields.
     */
    private void createRenderersForSpecialRow()
    {
        for (int i = 0; i < formFields.size(); i++)
        {
            FormField ff = (FormField)formFields.get(i);
            GridCellRenderer gcr = new GridCellRenderer(ff);
            gcr.setForegroundUnselected(new Color(45, 90, 45));
            gcr.setForegroundSelected(new Color(55, 110, 55));
            renderersForSpecialRow1.put(ff, gcr);
            gcr = new GridCellRenderer(ff);
            gcr.setForegroundUnselected(new Color(0, 0, 140));
            gcr.setForegroundSelected(new Color(0, 0, 100));
            renderersForSpecialRow2.put(ff, gcr);
            gcr = new GridCellRenderer(ff);
            gcr.setForegroundUnselected(new Color(100, 10, 5));
            gcr.setForegroundSelected(new Color(165, 15, 5));
            renderersForSpecialRow3.put(ff, gcr);
        }
    }

    /**
     * Precedence is status 7, then status 6, then oslPolaganja "D". A row with status 7 and "D"
     * therefore uses the third set. All other rows get the inherited renderer.
     */
    protected TableCellRenderer getCellRenderer(int row, FormField ff)
    {
        if (getIntValue(getFormField("F.sifStatUpPred"), row) == 7)
        return (GridCellRenderer)renderersForSpecialRow3.get(ff);
        if (getIntValue(getFormField("F.sifStatUpPred"), row) == 6)
        return (GridCellRenderer)renderersForSpecialRow2.get(ff);
        if (getString(getFormField("F.oslPolaganja"), row).equals("D"))
        return (GridCellRenderer)renderersForSpecialRow1.get(ff);
        return super.getCellRenderer(row, ff);
    }

    public void setAdminMod(boolean adminMod)
    {
        // The header styling and field locks change before the flag is stored.
        if (adminMod)
            highlightCellsForAdminMode();
        else
            removeHighlightCellsForAdminMode();
        this.adminMod = adminMod;
    }

    public boolean isAdminMod()
    {
        return adminMod;
    }

    /**
     * Marks the three admin-editable columns with Globals.adminColor headers and unlocks them for
     * update. Column positions come from visibleFormFields, so these fields must be visible.
     */
    public void highlightCellsForAdminMode()
    {
        GridHeaderRenderer ghr1;
        (ghr1 = new GridHeaderRenderer())
            .setNewForeground(Globals.adminColor);
        getTablePanel().getColumnModel().getColumn(visibleFormFields.indexOf(
            getFormField("F.sifStatUpPred")))
            .setHeaderRenderer(ghr1);
        getTablePanel().getColumnModel().getColumn(visibleFormFields.indexOf(
            getFormField("F.rbrElUstNastSlusa")))
            .setHeaderRenderer(ghr1);
        getTablePanel().getColumnModel().getColumn(visibleFormFields.indexOf(
            getFormField("F.nacUpPred")))
            .setHeaderRenderer(ghr1);
        // The header is repainted and the table revalidated so the new header renderers show at
        // once.
        getTablePanel().getTableHeader().repaint();
        getTablePanel().revalidate();
        getFormField("F.rbrElUstNastSlusa").setUpdateEnabled(true);
        getFormField("F.nacUpPred").setUpdateEnabled(true);
        getFormField("F.sifStatUpPred").setUpdateEnabled(true);
    }

    /**
     * Reverses highlightCellsForAdminMode. A null foreground returns the headers to the renderer's
     * default, and the three columns are locked again.
     */
    public void removeHighlightCellsForAdminMode()
    {
        GridHeaderRenderer ghr1;
        (ghr1 = new GridHeaderRenderer())
            .setNewForeground(null);
        getTablePanel().getColumnModel().getColumn(visibleFormFields.indexOf(
            getFormField("F.sifStatUpPred")))
            .setHeaderRenderer(ghr1);
        getTablePanel().getColumnModel().getColumn(visibleFormFields.indexOf(
            getFormField("F.rbrElUstNastSlusa")))
            .setHeaderRenderer(ghr1);
        getTablePanel().getColumnModel().getColumn(visibleFormFields.indexOf(
            getFormField("F.nacUpPred")))
            .setHeaderRenderer(ghr1);
        getTablePanel().getTableHeader().repaint();
        getTablePanel().revalidate();
        getFormField("F.rbrElUstNastSlusa").setUpdateEnabled(false);
        getFormField("F.nacUpPred").setUpdateEnabled(false);
        getFormField("F.sifStatUpPred").setUpdateEnabled(false);
    }

    protected boolean commitInconcistencies()
    {

        // Outside admin mode there is nothing to confirm.
        if (!isAdminMod())
            return true;

        IntegerField pocetniZapisLoga = new IntegerField();
        IntegerField zavrsniZapisLoga = new IntegerField();
        CharField zapisLoga = new CharField();
        DbCursor dbc = new DbCursor();

        String poruka = "";

        // If none of the three admin columns was modified during recording, the update is accepted
        // without running the check.
        if (   !getFormField("F.nacUpPred").getWrapperField().isValueModDuringModRecording() &&
               !getFormField("F.sifStatUpPred").getWrapperField().isValueModDuringModRecording() &&
               !getFormField("F.rbrElUstNastSlusa").getWrapperField().isValueModDuringModRecording())
            return true;

        try
        {
           // Runs the consistency check for the institution and the student found by sifUpGod,
           // over a window from TODAY-1 to TODAY+1. It returns the log ids that delimit this run's
           // entries.
           DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE provjeraKonzPodISVUStatNacUpPred ( "
               + getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
               + ", TODAY-1, TODAY+1, "
               + "(SELECT JMBAG FROM upisGodine WHERE sifUpGod = " + getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted()
               + ") )", new WrapperField[] {pocetniZapisLoga, zavrsniZapisLoga});

           // Reads every log entry from the run's first id onwards, in id order.
           dbc.openAndRelease("SELECT opisLog FROM _provjeraKonzPodISVULog "
                              + "WHERE sifPKPILog >= " + pocetniZapisLoga.getQuotedFormatted() +
                              " ORDER BY sifPKPILog", new WrapperField[] {zapisLoga});

           // the first and the last log entries are skipped
           while (dbc.fetchNext()) {
               // Keeps only the inner rows. Of 5 fetched rows, positions 2, 3 and 4 go into the
               // message, and with 2 or fewer rows the message stays empty.
               if (dbc.getCurrentPosition() != 1 && dbc.getCurrentPosition() != dbc.getRowCount())
                   poruka += zapisLoga.getFormatted()+"\n\n";

           }

           // Log entries carry "<br/>" breaks, which the plain-text dialog shows as newlines.
           poruka = poruka.replace("<br/>","\n");

           if (dbc.getRowCount()>2)
               poruka += ""; //trebali bismo napraviti tablicnu formu za prikaz ovih poruka

           // The user's choice becomes the result. Choosing the first button keeps the update, and
           // the other makes update() return 0 and flag a rollback.
           return MessageDialog.userNotificationDialog(poruka, true, "Obavljene su provjere podataka za studenta i pronađene sljedeće nekonzistentnosti:",
                                "<html><body style=\"background-color:#a7b9ca;\">"+
                                "<p>Ukoliko su pronađene nekonzistentnosti potrebno je uskladiti podatke tako da se nakon izmjena nekonzistentnosti ne pojavljuju.</p>" +
                                "<p>Ako je potreno, zatražiti dozvolu od korisnika za dodatne izmjene podataka.</p>" +
                                "<p>Želite li potvrditi izmjenu?</p></body></html>",
                                new String[] {"Da (provedi izmjenu)", "Ne, odustani"});

        }
        catch (SQLException e)
        {
              // A failed check counts as declined, so the update is rolled back.
              return false;
        }

    }

    @Override
    protected void afterUpdateRow()
    {
        // Undoes a row that update() flagged because the consistency dialog was declined. The flag
        // is cleared so the next row starts clean.
        if (rollbackThisRow)
        {
            // The false argument marks the cancel as not user-initiated. This override also runs
            // iskljuciAdminMod.
            cancelUpdate(false);
            rollbackThisRow = false;
        }
    }

    @Override
    protected void afterUpdatePostCommitPostEvent() {
        // After a committed update the admin-mode custom action runs, as it does on cancel and
        // confirm.
        iskljuciAdminMod();
    }

    public void cancelUpdate(boolean byUser)
    {
        // The frame action runs before the inherited cancel, while the form is still in its update
        // state.
        iskljuciAdminMod();
        super.cancelUpdate(byUser);
    }

    public void confirmUpdate(boolean byUser)
    {
        // Here the frame action runs after the inherited confirm has finished.
        super.confirmUpdate(byUser);
        iskljuciAdminMod();
    }

    private void iskljuciAdminMod()
    {
        // Delegates to the parent frame's custom action keyed by
        // Globals.ADMINISTRATORSKI_MOD_UKLJUCEN. This form's own adminMod flag changes only
        // through setAdminMod.
        getParentFrame().executeCustomAction(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
    }

}
