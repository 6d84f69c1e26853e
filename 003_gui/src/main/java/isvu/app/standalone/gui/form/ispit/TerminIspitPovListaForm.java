/*
 * Shows the exam terms of the selected master exam group as an editable grid, with one row per
 * term, its hall, its decision date and signatory, its student counts and its published-schedule
 * flag. The constructor builds the wrapper, then the form fields, then the red renderers, in that
 * order. Before the grid is edited, beforeUpdateCheck asks the database whether scheduling is
 * allowed and keeps the answer in mozeRaspored, which the row, field and commit hooks then read.
 * Field hooks suggest values for 'Rasporediti u terminu' and push the running total to the master
 * form. afterUpdatePreCommit validates that total and redistributes students through stored
 * procedures, then refetches the related forms. Every full-grid scan saves currRow and ends with
 * the same three-call cursor restore.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudIspitPovStornoWrapper;
import isvu.db.wrapper.ispit.TerminIspitPovWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

/**
 * Rows whose objavRaspIspitPov is "D" are painted red and their fields are locked. All DB access
 * goes through DbStatement calls that build SQL text from formatted field values.
 */
public class TerminIspitPovListaForm extends GridForm {
    protected TerminIspitPovWrapper terminIspitPov;
    /**
     * Filled by the mozeRasporedPismUsm procedure in beforeUpdateCheck and beforeDeleteRowCheck.
     * The code tests it against 1 (offer values) and 0 (disable scheduling fields).
     */
    IntegerField mozeRaspored = new IntegerField();
    /**
     * Scratch holder for the default exam date worked out in beforeInsertRow.
     */
    DateField defDatumIspit = new DateField();
    /**
     * Scratch holder for the default decision date, taken from the master's F.datumRok.
     */
    DateField defDatumOdluka = new DateField();
    /**
     * Sum of the non-null 'Rasporediti u terminu' values over all grid rows, recomputed by each
     * getUkRaspStud call. It is stale between calls.
     */
    int ukRaspStud;
    /**
     * Result of trebaRaspStud; true when at least one unpublished row needs redistribution.
     */
    boolean daRaspStud;
    // trenutno selektirani red u listi
    int currRow;
    /**
     * Scratch value for a capped suggestion in beforeFieldInput. It keeps its value between calls.
     */
    SmallintField pomBroj = new SmallintField();
    /**
     * Published flag as it was when row editing began. afterFieldInput compares against it, passes
     * it to the procedure and restores it on failure.
     */
    CharField oldObjavRaspIspitPov = new CharField();
    /**
     * Exam date captured when the field gains focus, so afterFieldInput warns only when the date
     * actually changed.
     */
    DateField oldDatumIspit = new DateField();
    // renderers is used for special (all red) row
    private Map renderersForSpecialRow = new HashMap(30);
    private GridCellRenderer rendererForSpecialCell;
    // vrsta ispita predstavlja da li je dana odluka o ispitu pismenom ili zalbi
    private String vrstaIspita;

    /**
     * Creates a new TerminIspitPovListaForm object.
     *
     * @param frame frame of the form
     * @param vrstaIspita vrsta ispita
     */
    public TerminIspitPovListaForm(FormFrame frame, String vrstaIspita) {
        // Delegates with a null title.
        this(frame, vrstaIspita, null);
    }

    /**
     * Creates a new TerminIspitPovListaForm object.
     *
     * @param frame frame of the form
     * @param vrstaIspita vrsta ispita
     * @param title title of the form
     */
    public TerminIspitPovListaForm(FormFrame frame, String vrstaIspita, String title) {
        super(frame, title);
        // "K" selects the ispitGrupaIspitPov and predIspitGrupaIspitPovLista forms and the
        // raspIspitPovTermin procedure; any other value, null included, selects the Zalba
        // counterparts.
        this.vrstaIspita = vrstaIspita;
        // Must run before setDefaultFormFields, because every form field binds to a field of the
        // terminIspitPov wrapper created here.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        // Runs last because it iterates formFields, which is filled only by setDefaultFormFields.
        createRenderersForSpecialRow();
    }

    /**
     * Sets the default wrapper.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches the exam group, the hall and the signatory's person row, so their columns
        // (vrstaIspita, oznDvorana, kapacitetIspit, names) can be fetched and shown with each
        // term.
        rwec.setAttachPattern("/terminIspitPov/ispitGrupa|/terminIspitPov/dvorana|/terminIspitPov/vNastavnikPub");

        setWrapper(terminIspitPov = new TerminIspitPovWrapper(rwec));
        // Grid rows come sorted by exam date, then start time, then hall label. The neighbour-row
        // defaulting in the insert and update hooks relies on this order.
        terminIspitPov.setOrderBy(new WrapperField[]{
            terminIspitPov.datumIspit, terminIspitPov.satIspitOd,
            terminIspitPov.dvorana.oznDvorana
        });
        // Adds the attached columns to the fetch. Without them, the hall label, capacity and
        // signatory names would stay empty in the grid.
        setFetchFields(new Object[]{
            terminIspitPov, terminIspitPov.ispitGrupa.vrstaIspita,
            terminIspitPov.dvorana.oznDvorana,
            terminIspitPov.dvorana.kapacitetIspit,
            terminIspitPov.vNastavnikPub.prezOsoba,
            terminIspitPov.vNastavnikPub.imeOsoba
        });
    }

    /**
     * Sets the default fromFields, insertFields and updateFields.
     */
    public void setDefaultFormFields() {
        FormField sifTerminIspitPovFF = new TextFormField("F.sifTerminIspitPov",
            "Šifra termina", "", 5, this);
        addFormField(sifTerminIspitPovFF,
            terminIspitPov.sifTerminIspitPov, false, true);

        FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa",
            "Ispitna grupa", "", 5, this);
        addFormField(sifIspitGrupaFF, terminIspitPov.sifIspitGrupa, false,
            true);

        FormField datumIspitFF = new TextFormField("F.datumIspit",
            "Datum ispita", "", 7, this);
        addFormField(datumIspitFF, terminIspitPov.datumIspit, true, true);

        FormField satIspitOdFF = new TextFormField("F.satIspitOd",
            "Početak ispita", "", 4, this);
        addFormField(satIspitOdFF, terminIspitPov.satIspitOd, true, true);

        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Šifra dvorane",
            "", 4, this);
        addFormField(sifDvoranaFF, terminIspitPov.sifDvorana, true, true);

        FormField oznDvoranaFF = new TextFormField("F.oznDvorana", "Dvorana", "",
            15, this);
        addFormField(oznDvoranaFF, terminIspitPov.dvorana.oznDvorana);

        FormField opisMjestoIspitPovFF = new TextFormField("F.opisMjestoIspitPov",
            "Opis mjesta ispita", "", 30, this);
        addFormField(opisMjestoIspitPovFF,
            terminIspitPov.opisMjestoIspitPov);
        opisMjestoIspitPovFF.setUserDefinedReportLongName("Opis mjesta ispita");

        FormField kapacitetIspitFF = new TextFormField("F.kapacitetIspit",
            "Kapacitet", "", 4, this);
        addFormField(kapacitetIspitFF, terminIspitPov.dvorana.kapacitetIspit,
            false, false);

        FormField ukStudDvoranaFF = new TextFormField("F.ukStudDvorana",
            "Ukupno u dvorani", "", 3, this);
        addFormField(ukStudDvoranaFF, terminIspitPov.ukStudDvorana, true,
            true);
        ukStudDvoranaFF.setUserDefinedReportLongName("Ukupno u dvorani");

        FormField ukStudTerminFF = new TextFormField("F.ukStudTermin",
            "Raspoređeno u terminu", "", 3, this);
        addFormField(ukStudTerminFF, terminIspitPov.ukStudTermin, true, true);
        ukStudTerminFF.setUserDefinedReportLongName("Raspoređeno u terminu");

        FormField datumOdlukaFF = new TextFormField("F.datumOdluka", "Datum odluke",
            "", 7, this);
        addFormField(datumOdlukaFF, terminIspitPov.datumOdluka, true, true);

        FormField oznOsobaOdlukaFF = new TextFormField("F.oznOsobaOdluka",
            "Potpisnik odluke", "", 4, this);
        addFormField(oznOsobaOdlukaFF, terminIspitPov.oznOsobaOdluka, true,
            true);

        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrez",
            "Prezime potpisnika", "", 15, this);
        addFormField(osobaPrezOsobaFF, terminIspitPov.vNastavnikPub.prezOsoba);

        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba",
            "Ime potpisnika", "", 15, this);
        addFormField(osobaImeOsobaFF, terminIspitPov.vNastavnikPub.imeOsoba);

        // The stored values "D"/"N" are shown as "Da"/"Ne", and the combo defaults to "N".
        String[] values = {"D", "N"};
        String[] displayValues = {"Da", "Ne"};
        FormField objavRaspIspitPovFF;

        // create comboBox form field based od GUI version
        if (GUIApplicationContext.getGuiVersion() == 2) {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
                "tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon(
                "tango/status/dialog-error-round.png");
            objavRaspIspitPovFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.objavRaspIspitPov", "Objavljen raspored", "", 3, values,
                displayValues, new Icon[] {yesIcon, noIcon}, "N", false, false,
                this);
        } else {
            objavRaspIspitPovFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.objavRaspIspitPov", "Objavljen raspored", "", 4, values,
                displayValues, "N", false, this);
        }

        addFormField(objavRaspIspitPovFF, terminIspitPov.objavRaspIspitPov,
            true, true);
        objavRaspIspitPovFF.setUserDefinedReportLongName("Objavljen raspored");

        FormField raspStudTerminFF = new TextFormField("F.raspStudTermin",
            "Rasporediti u terminu", "", 3, this);
        addFormField(raspStudTerminFF, terminIspitPov.raspStudTermin, true,
            true);
        raspStudTerminFF.setUserDefinedReportLongName(
            "Rasporediti u terminu");
        // Input and update are enabled explicitly for this column, because beforeInsertRow and
        // beforeUpdateRow toggle its focus per row.
        raspStudTerminFF.setInputEnabled(true);
        raspStudTerminFF.setUpdateEnabled(true);
    }

    /**
     * The Check before update grid is performed on the master form.
     */
    public boolean beforeUpdateGrid() {
        RowWrapper ispitGrupa;

        if ("K".equals(vrstaIspita)) {
            ispitGrupa = ((ClassicForm) frame.getForm("ispitGrupaIspitPov")).getWrapper();
        } else {
            ispitGrupa = ((ClassicForm) frame.getForm("ispitGrupaIspitZalba")).getWrapper();
        }

        try {
            ispitGrupa.lock();
        } catch (SQLException e) {
            setMessage(e);
            cancelUpdate(false);

            return false;
        }

        return true;
    }

    /**
     * This check is performed on master wrapper
     */
    public boolean beforeUpdateCheck() {
        // Two procedure calls on the master's group id. The first, msgNeUpdateIspitGrupa, blocks
        // editing by raising an SQLException. The second stores the scheduling permission in
        // mozeRaspored.
        FreeForm ispitGrupaIspitPov = (FreeForm) getMasterForm();

        try {
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE msgNeUpdateIspitGrupa("
                + ispitGrupaIspitPov.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted()
                + " )");
        } catch (java.sql.SQLException e) {
            setMessage(e);

            return false;
        }

        try {
            String upit = "EXECUTE PROCEDURE mozeRasporedPismUsm ("
                + ispitGrupaIspitPov.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted()
                + " )";
            DbStatement.executeSelectIntoAndRelease(upit,
                new WrapperField[] {mozeRaspored});
        } catch (java.sql.SQLException e) {
            setMessage(e);

            return false;
        }

        // When scheduling is allowed, each row that already has students gets its current count
        // copied into 'Rasporediti u terminu'. The new total is then pushed to the master form.
        if (mozeRaspored.getIntValue() == 1) {
            ponudiRaspStud();
            prikaziRaspStudIspitPov();
        }

        return true;
    }

    /**
     * Published rows ("D") get every visible field locked. For the other rows, the scheduling
     * fields and default values are prepared.
     */
    protected void beforeUpdateRow() {
        if (terminIspitPov.objavRaspIspitPov.getString().equals("D")) {
            // disable rada mijenjanja novog reda
            for (int i = 0; i < visibleFormFields.size(); i++) {
                setFocusEnabled((FormField) visibleFormFields.get(i), false);
            }
        } else {
            // omogućavanje ažurnja rasporeda studenata za teminin za koji nije
            // objavljen raspored, a ima studenata rasporedenih u terminu
            if (terminIspitPov.ukStudTermin.getIntValue() > 0 &&
                            terminIspitPov.objavRaspIspitPov.getString().equals("N")) {
                setFocusEnabled("F.objavRaspIspitPov", true);
            } else {
                // Kada nema raspoređenih studenata u terminu, onemogući polje 'Objavljen raspored'
                setFocusEnabled("F.objavRaspIspitPov", false);
            }

            // Da li je dopušteno raspoređivanje studenata (da li su već objavljeni rasporedi)
            if (mozeRaspored.getIntValue() == 0) {
                setFocusEnabled("F.raspStudTermin", false);
                setFocusEnabled("F.objavRaspIspitPov", false);
            } else {
                setFocusEnabled("F.raspStudTermin", true);
                setFocusEnabled("F.objavRaspIspitPov", terminIspitPov.ukStudTermin.getIntValue() > 0);
            }

            // A missing decision date is copied from a neighbour row: row 0 takes row 1's value
            // and any other row takes the previous one. For example, editing row 3 copies row 2's
            // date. Nothing happens when the grid is empty.
            if (getFormField("F.datumOdluka").getWrapperField().isNull() &&
                (getRowCount() != 0)) {
                if (getSelectedRow() == 0) {
                    getFormField("F.datumOdluka").getWrapperField().setValue(getDate(
                            getFormField("F.datumOdluka"), getSelectedRow() + 1));

                    // Row 0 with no usable neighbour value falls back to the master group's
                    // F.datumRok.
                    if (getFormField("F.datumOdluka").getWrapperField().isNull()) {
                        FreeForm ispitGrupaIspitPov = (FreeForm) getMasterForm();
                        defDatumOdluka.setValue(ispitGrupaIspitPov.getFormField("F.datumRok").getWrapperField()
                                                                  .getValue());
                        setValue(getFormField("F.datumOdluka"), defDatumOdluka.getValue());
                        wrapperToForm();
                    }
                } else {
                    getFormField("F.datumOdluka").getWrapperField().setValue(getDate(
                            getFormField("F.datumOdluka"), getSelectedRow() - 1));
                }

                wrapperToForm();
            }

            // The signatory is defaulted from a neighbour row the same way. For row 0, the copied
            // value is then overwritten by defaultPotpisnik(), which is null-valued unless a
            // decision date is set.
            if (getFormField("F.oznOsobaOdluka").getWrapperField().isNull() &&
                (getRowCount() != 0)) {
                if (getSelectedRow() == 0) {
                    getFormField("F.oznOsobaOdluka").getWrapperField().setValue(getString(
                            getFormField("F.oznOsobaOdluka"), getSelectedRow() + 1));
                    setValue(getFormField("F.oznOsobaOdluka"), defaultPotpisnik());
                } else {
                    getFormField("F.oznOsobaOdluka").getWrapperField().setValue(getString(
                            getFormField("F.oznOsobaOdluka"), getSelectedRow() - 1));
                }

                try {
                    // Checks the signatory code against its referenced row. Any SQLException is
                    // caught and does not stop the row setup.
                    terminIspitPov.checkRefInt(terminIspitPov.oznOsobaOdluka);
                } catch (SQLException e) {
                }

                wrapperToForm();
            }

            // Snapshot used by afterFieldInput to detect a change of the published flag.
            oldObjavRaspIspitPov.setValue(terminIspitPov.objavRaspIspitPov.getValue());
        }
    }

    protected void beforeInsertRow() {
        // New terms always start unpublished, with the flag locked; publishing happens only by
        // editing an existing row.
        setFocusEnabled("F.objavRaspIspitPov", false);
        setValue(getFormField("F.objavRaspIspitPov"), "N");
        wrapperToForm();

        // Da li je dopusteno rasporedivanje studenata (da li su već objavljeni rasporedi)
        if (mozeRaspored.getIntValue() == 0) {
            setFocusEnabled("F.raspStudTermin", false);
        } else {
            setFocusEnabled("F.raspStudTermin", true);
        }

        // Exam date default: copy from the neighbour row (row 0 uses row 1, others use the
        // previous row), only when the grid already has rows.
        if (getFormField("F.datumIspit").getWrapperField().isNull() &&
            (getRowCount() != 0)) {
            if (getSelectedRow() == 0) {
                getFormField("F.datumIspit").getWrapperField().setValue(getDate(
                        getFormField("F.datumIspit"), getSelectedRow() + 1));

                if (getFormField("F.datumIspit").getWrapperField().isNull()) {
                    FreeForm ispitGrupaIspitPov = (FreeForm) getMasterForm();
                    // With no neighbour date, the default is the later of today and the master's
                    // F.datumRok. If today is before the deadline, the deadline is used.
                    defDatumIspit.setValue(DateField.getToday());

                    if (defDatumIspit.getIntValue() < ispitGrupaIspitPov.getFormField(
                                "F.datumRok").getWrapperField().getIntValue()) {
                        defDatumIspit.setValue(ispitGrupaIspitPov.getFormField(
                                "F.datumRok").getWrapperField().getValue());
                    }

                    setValue(getFormField("F.datumIspit"), defDatumIspit.getValue());
                }
            } else {
                getFormField("F.datumIspit").getWrapperField().setValue(getDate(
                        getFormField("F.datumIspit"), getSelectedRow() - 1));
            }

            wrapperToForm();
        }

        // Decision date default: copy from the neighbour row, with the master's F.datumRok as the
        // fallback for row 0.
        if (getFormField("F.datumOdluka").getWrapperField().isNull() &&
            (getRowCount() != 0)) {
            if (getSelectedRow() == 0) {
                getFormField("F.datumOdluka").getWrapperField().setValue(getDate(
                        getFormField("F.datumOdluka"), getSelectedRow() + 1));

                if (getFormField("F.datumOdluka").getWrapperField().isNull()) {
                    FreeForm ispitGrupaIspitPov = (FreeForm) getMasterForm();
                    defDatumOdluka.setValue(ispitGrupaIspitPov.getFormField("F.datumRok").getWrapperField()
                                                              .getValue());
                    setValue(getFormField("F.datumOdluka"), defDatumOdluka.getValue());
                    wrapperToForm();
                }
            } else {
                getFormField("F.datumOdluka").getWrapperField().setValue(getDate(
                        getFormField("F.datumOdluka"), getSelectedRow() - 1));
            }

            wrapperToForm();
        }

        // Signatory default: same neighbour copy, with defaultPotpisnik() replacing it on row 0.
        if (getFormField("F.oznOsobaOdluka").getWrapperField().isNull() &&
            (getRowCount() != 0)) {
            if (getSelectedRow() == 0) {
                getFormField("F.oznOsobaOdluka").getWrapperField().setValue(getString(
                        getFormField("F.oznOsobaOdluka"), getSelectedRow() + 1));
                setValue(getFormField("F.oznOsobaOdluka"), defaultPotpisnik());
            } else {
                getFormField("F.oznOsobaOdluka").getWrapperField().setValue(getString(
                        getFormField("F.oznOsobaOdluka"), getSelectedRow() - 1));
            }

            try {
                terminIspitPov.checkRefInt(terminIspitPov.oznOsobaOdluka);
            } catch (SQLException e) {
            }

            wrapperToForm();
        }

        oldObjavRaspIspitPov.setValue(terminIspitPov.objavRaspIspitPov.getValue());

        // Kada nije dopušteno raspoređivanje studenata (da li su već objavljeni rasporedi)
        if (mozeRaspored.getIntValue() == 0) {
            setFocusEnabled("F.raspStudTermin", false);
            setFocusEnabled("F.objavRaspIspitPov", false);
        } else {
            if (terminIspitPov.objavRaspIspitPov.getString().equals("D")) {
                setFocusEnabled("F.raspStudTermin", false);
            } else {
                setFocusEnabled("F.raspStudTermin", true);
            }
        }
    }

    /*********************************************************************************
     *  OBRADA EVENT-a
     *********************************************************************************/

    public void beforeFieldInput() {
        // Runs when 'Rasporediti u terminu' gains focus. It recomputes the grid total first, so
        // the suggestion accounts for every other row.
        if (isFocusedField("F.raspStudTermin")) {
            getUkRaspStud();
            currRow = getSelectedRow();

            FreeForm ispitGrupaIspitPov = (FreeForm) getMasterForm();
            int ukStudIspitPov = ispitGrupaIspitPov.getFormField("F.ukStudIspitPov")
                                                   .getWrapperField().getIntValue();

            // Ponudi vrijednost kada polje 'Rasporediti u terminu' nije zadano
            if (terminIspitPov.raspStudTermin.isNull() ||
                (terminIspitPov.raspStudTermin.getIntValue() == 0)) {
                if (ukRaspStud < ukStudIspitPov) { // Ima još studenata za rasporediti

                    // ako termin vec ima rasporedene studente, ponudi njihov broj
                    if ((terminIspitPov.ukStudTermin.getIntValue() != 0) &&
                                    !terminIspitPov.ukStudTermin.isNull()) {
                        // The suggestion is capped so the total never exceeds the group size.
                        // Example: 50 candidates, 40 already placed, 15 students in the term;
                        // 40+15 > 50, so 10 is offered.
                        if ((terminIspitPov.ukStudTermin.getIntValue() + ukRaspStud) > ukStudIspitPov) {
                            pomBroj.setValue(ukStudIspitPov - ukRaspStud);
                            setValue(getFormField("F.raspStudTermin"), pomBroj,
                                currRow);
                        } else {
                            setValue(getFormField("F.raspStudTermin"),
                                terminIspitPov.ukStudTermin, currRow);
                        }
                    } else { // ako je termin prazan, ponudi kapacitet dvorane

                        // An empty term is offered the hall's exam capacity, with the same cap.
                        // Example: capacity 30 with 40 of 50 placed gives 10.
                        if ((terminIspitPov.dvorana.kapacitetIspit.getIntValue() +
                                        ukRaspStud) > ukStudIspitPov) {
                            pomBroj.setValue(ukStudIspitPov - ukRaspStud);
                            setValue(getFormField("F.raspStudTermin"), pomBroj,
                                currRow);
                        } else {
                            setValue(getFormField("F.raspStudTermin"),
                                terminIspitPov.dvorana.kapacitetIspit, currRow);
                        }
                    }

                    // U slucaju da je na prosli nacin pomBroj dobio vrijednost 0
                    if (pomBroj.getIntValue() == 0) {
                        pomBroj.setNull();
                        setValue(getFormField("F.raspStudTermin"), pomBroj,
                            currRow);
                    }

                    wrapperToForm();
                    prikaziRaspStudIspitPov();
                } else { // nema vise studenata za rasporediti

                    // Every candidate is already placed, so the field is cleared.
                    pomBroj.setNull();
                    setValue(getFormField("F.raspStudTermin"), pomBroj, currRow);
                    wrapperToForm();
                }
            }
        }

        if (isFocusedField("F.datumIspit")) {
            // Captures the date before editing, so afterFieldInput can tell whether it changed.
            oldDatumIspit.setValue(terminIspitPov.datumIspit.getValue());
        }
    }

    /**
     * Recomputes the grid total and writes it into the master's F.raspStudIspitPov, then refreshes
     * the master so the running total is visible while the user edits.
     */
    public void prikaziRaspStudIspitPov() {
        getUkRaspStud();

        FreeForm ispitGrupaIspitPovForm = (FreeForm) getMasterForm();

        ispitGrupaIspitPovForm.getFormField("F.raspStudIspitPov").getWrapperField()
                              .setValue(ukRaspStud);
        ispitGrupaIspitPovForm.refresh();
        ispitGrupaIspitPovForm.wrapperToForm();
    }

    public void afterFieldInput() {
        // A changed published flag is first checked by the mozeObjavRaspIspitPovUpd procedure. Its
        // arguments are term id, group id, new flag, decision date or NULL, signatory or NULL, and
        // old flag.
        if (isFocusedField("F.objavRaspIspitPov")) {
            if (!oldObjavRaspIspitPov.getString()
                                         .equals(terminIspitPov.objavRaspIspitPov.getString())) {
                try {
                    String ex = "EXECUTE PROCEDURE mozeObjavRaspIspitPovUpd (" +
                        terminIspitPov.sifTerminIspitPov.getFormatted() + "," +
                        terminIspitPov.sifIspitGrupa.getFormatted() + "," +
                        terminIspitPov.objavRaspIspitPov.getQuotedFormatted();

                    if (terminIspitPov.datumOdluka.isNull()) {
                        ex += ", NULL";
                    } else {
                        ex += ("," + terminIspitPov.datumOdluka.getQuotedFormatted());
                    }

                    if (terminIspitPov.oznOsobaOdluka.isNull()) {
                        ex += ", NULL";
                    } else {
                        ex += ("," +
                        terminIspitPov.oznOsobaOdluka.getQuotedFormatted());
                    }

                    ex += ("," + oldObjavRaspIspitPov.getQuotedFormatted() + ")");
                    DbStatement.executeUpdateAndRelease(ex);
                } catch (java.sql.SQLException e) {
                    setMessage(e);
                    // On rejection, the flag is reverted to the snapshot and focus returns to the
                    // field. Because the flag is back to its old value, the confirmation below is
                    // then skipped.
                    terminIspitPov.objavRaspIspitPov.setValue(oldObjavRaspIspitPov.getString());
                    wrapperToForm();
                    moveFocus(getFormField("F.objavRaspIspitPov"));
                }

                // promjena s 'N' na 'D' traži potvrdu korisnika
                if (oldObjavRaspIspitPov.getString().equals("N") &&
                                terminIspitPov.objavRaspIspitPov.getString().equals("D")) {
                    if (!MessageDialog.askConfirm(this,
                                "Želite li postaviti vrijednost u polju 'Objavljen raspored' na 'Da'?\nUPOZORENJE: Više neće biti dozvoljene izmjene rasporeda za taj termin.",
                                "Potvrda izmjene")) {
                        // cancel updating
                        terminIspitPov.objavRaspIspitPov.setValue("N");
                        wrapperToForm();
                    } else {
                        // disable rada mijenjanja novog reda
                        for (int i = 0; i < visibleFormFields.size(); i++) {
                            setFocusEnabled((FormField) visibleFormFields.get(i), false);
                        }
                    }
                }
            }
        } else if (isFocusedField("F.raspStudTermin")) {
            // Keeps the master's running total current after each count entry.
            prikaziRaspStudIspitPov();
        } else if (isFocusedField("F.datumIspit")) {
            // Date checks are warnings only: a date before the group's deadline or before today is
            // reported but still accepted.
            if (!oldDatumIspit.getValue().equals(terminIspitPov.datumIspit.getValue())) {
                if (getFormField("F.datumIspit").getWrapperField().compareTo(terminIspitPov.ispitGrupa.datumRok) < 0) {
                    MessageDialog.warning(
                        "Datum održavanja ispita je prije datuma roka!");
                }

                if (getFormField("F.datumIspit").getWrapperField().getDate()
                                     .compareTo(DateField.getToday()) < 0) {
                    MessageDialog.warning(
                        "Datum održavanja ispita je prije današnjeg datuma!");
                }
            }
        }
    }

    protected boolean afterUpdatePreCommit() {
        // Validation runs only when trebaRaspStud finds an unpublished row whose planned count
        // differs from its actual count.
        trebaRaspStud();

        if (daRaspStud) {
            getUkRaspStud();

            FreeForm ispitGrupaIspitPov = (FreeForm) getMasterForm();

            // The planned total must equal the group's candidate count exactly. Example: 50
            // candidates with rows 20+20 fails the third check. Each failure shows an alert and
            // returns false without refetching.
            if (ispitGrupaIspitPov.getFormField("F.ukStudIspitPov").getWrapperField()
                                      .getIntValue() == 0) {
                setMessage(
                    "U ispitnoj grupi nema studenata! \nNe mogu se navesti vrijednosti u Rasporediti u terminu. ",
                    Message.ALERT);

                return false;
            } else if (ukRaspStud > ispitGrupaIspitPov.getFormField(
                            "F.ukStudIspitPov").getWrapperField().getIntValue()) {
                setMessage(
                    "Ukupan broj studenata za rasporediti je veći od broja kandidata za ispit pred povjerenstvom!",
                    Message.ALERT);

                return false;
            } else if (ukRaspStud != ispitGrupaIspitPov.getFormField(
                                "F.ukStudIspitPov").getWrapperField().getIntValue()) {
                setMessage(
                    "Kod automatskog raspoređivanja studenata je potrebno rasporediti SVE studente iz ispitne grupe! ",
                    Message.ALERT);

                return false;
            } else if (MessageDialog.askConfirm(this,
                            "Obavit će se raspoređivnje SVIH studenata u terminima za koje raspored nije objavljen !!! \nUPOZORENJE: Sve evidentirane ocjene u tim terminima će biti obrisane!!!",
                            "Raspoređivanje studenata u termine ")) {
                // rasporedi sve studente iz ispitne grupe u termine bez objavljenog rasporeda
                if (!obaviRaspStud()) {
                    return false;
                }
            }
        }

        refetchAllForms();

        return true;
    }

    public void cancelUpdate(boolean byUser) {
        // Refetches afterwards, so master totals changed by prikaziRaspStudIspitPov are reloaded
        // from the database.
        super.cancelUpdate(byUser);
        refetchAllForms();
    }

    protected void refetchAllForms() {
        // Reloads the group list and the master group form of the current kind, so their counts
        // match the terms just saved or deleted.
        if ("K".equals(vrstaIspita)) {
            GridForm predIspitGrupaIspitPovListaForm = (GridForm) frame.getForm(
                    "predIspitGrupaIspitPovLista");
            predIspitGrupaIspitPovListaForm.refetchSingleForm();

            FreeForm ispitGrupaIspitPovForm = (FreeForm) frame.getForm(
                    "ispitGrupaIspitPov");
            ispitGrupaIspitPovForm.refetchSingleForm();
        } else {
            GridForm predIspitGrupaIspitPovListaForm = (GridForm) frame.getForm(
                    "predIspitGrupaIspitZalbaLista");
            predIspitGrupaIspitPovListaForm.refetchSingleForm();

            FreeForm ispitGrupaIspitPovForm = (FreeForm) frame.getForm(
                    "ispitGrupaIspitZalba");
            ispitGrupaIspitPovForm.refetchSingleForm();
        }
    }

    protected void getUkRaspStud() {
        // Null cells count as zero. Example: rows holding 10, null and 15 give 25.
        ukRaspStud = 0;
        currRow = getSelectedRow();

        for (int i = 0; i < getRowCount(); i++) {
            if (!isValueNull(getFormField("F.raspStudTermin"), i)) {
                ukRaspStud += getIntValue(getFormField("F.raspStudTermin"), i);
            }
        }

        // Moves the cursor back to the saved row and reloads its inputs and cell editor. Callers
        // read the current row's wrapper fields afterwards.
        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        wrapperFieldToCellEditor();
    }

    protected void ponudiRaspStud() {
        currRow = getSelectedRow();

        for (int i = 0; i < getRowCount(); i++) {
            // Each row is fetched into the cursor, so the wrapper field passed to setValue below
            // holds that row's ukStudTermin.
            fetchAbsoluteCursorRow(i);
            cursorFieldsToInputFields();

            // Rows with no placed students keep their current value.
            if (getIntValue(getFormField("F.ukStudTermin"), i) > 0) {
                setValue(getFormField("F.raspStudTermin"),
                    getFormField("F.ukStudTermin").getWrapperField(), i);
            }
        }

        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        wrapperFieldToCellEditor();
    }

    protected void trebaRaspStud() {
        daRaspStud = false;

        // Returns before saving currRow, because no scan and no cursor restore are needed.
        if (mozeRaspored.getIntValue() == 0) {
            return;
        }

        currRow = getSelectedRow();

        for (int i = 0; i < getRowCount(); i++) {
            // A row counts when it is unpublished, its planned and actual counts differ, and it is
            // not an empty term with an empty plan. Example: planned 12 with 10 placed sets the
            // flag and stops the scan.
            if (getValue(getFormField("F.objavRaspIspitPov"), i).equals("N") &&
                            (getIntValue(getFormField("F.raspStudTermin"), i) != getIntValue(
                                getFormField("F.ukStudTermin"), i)) &&
                            (!isValueNull(getFormField("F.raspStudTermin"), i) ||
                                (getIntValue(getFormField("F.ukStudTermin"), i) != 0))) {
                daRaspStud = true;

                break;
            }
        }

        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        wrapperFieldToCellEditor();
    }

    // 1.) ponistava raspored (uStudIspitPov) u terminima ispitne grupe koji nemaju objavljen raspored
    // 2.) za sve termine u ispitnoj grupi koji nemaju objavljen raspored koji imaju zadan broj studenata koji se moze rasporediti
    //     poziva proceduru 'raspIspitPovTermin' ili 'raspIspitZalbaTermin'
    // izlaz: true kada je sve proslo uspjesno, false u slucaju da postoji greska
    protected boolean obaviRaspStud() {
        // Unassigns every student of this group who sits in an unpublished term. The group id is
        // read from this grid's F.sifIspitGrupa.
        String upit = "UPDATE uStudIspitPov SET sifTerminIspitPov = NULL " +
            "WHERE EXISTS (SELECT * FROM terminIspitPov " +
            " WHERE terminIspitPov.sifTerminIspitPov = uStudIspitPov.sifTerminIspitPov " +
            "AND terminIspitPov.sifIspitGrupa = " +
            getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() +
            " AND terminIspitPov.objavRaspIspitPov = 'N')";

        try {
            DbStatement.executeUpdateAndRelease(upit);
        } catch (java.sql.SQLException e) {
            setMessage(e);

            return false;
        }

        currRow = getSelectedRow();

        // Only unpublished rows with a planned count are filled, one procedure call per row, in
        // grid order. The first SQLException returns false, and later rows are not processed.
        for (int i = 0; i < getRowCount(); i++) {
            if (!isValueNull(getFormField("F.raspStudTermin"), i) &&
                            getValue(getFormField("F.objavRaspIspitPov"), i).equals("N")) {
                if ("K".equals(vrstaIspita)) {
                    upit = "EXECUTE PROCEDURE raspIspitPovTermin (" +
                            getFormField("F.sifIspitGrupa").getWrapperField()
                                .getQuotedFormatted() + ", " +
                            getIntValue(getFormField("F.sifTerminIspitPov"), i) + ", " +
                            getIntValue(getFormField("F.raspStudTermin"), i) + ")";
                } else {
                    upit = "EXECUTE PROCEDURE raspIspitZalbaTermin (" +
                            getFormField("F.sifIspitGrupa").getWrapperField()
                                .getQuotedFormatted() + ", " +
                            getIntValue(getFormField("F.sifTerminIspitPov"), i) + ", " +
                            getIntValue(getFormField("F.raspStudTermin"), i) + ")";
                }

                try {
                    DbStatement.executeUpdateAndRelease(upit);
                } catch (java.sql.SQLException e) {
                    setMessage(e);

                    return false;
                }
            }
        }

        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        wrapperFieldToCellEditor();

        return true;
    }

    protected boolean isActionPermittedMD(String action) {
        // Matched on the exact action label, so the delete action of a published row is refused.
        // Every other case goes to the superclass.
        if (action.equals("Obriši (F3)") &&
                        terminIspitPov.objavRaspIspitPov.getString().equals("D")) {
            return false;
        }

        return super.isActionPermittedMD(action);
    }

    /**
     * Prije brisanja termina upozorava na raspored studenata i storna
     * odluke vezane uz termin te traži potvrdu korisnika.
     *
     * @return true ako se termin smije obrisati
     */
    public boolean beforeDeleteRowCheck() {
        // Refreshes mozeRaspored through the same procedure as beforeUpdateCheck; a failure
        // cancels the delete.
        FreeForm ispitGrupaIspitPov = (FreeForm) getMasterForm();

        try {
            String upit = "EXECUTE PROCEDURE mozeRasporedPismUsm (" +
                ispitGrupaIspitPov.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() +
                " )";
            DbStatement.executeSelectIntoAndRelease(upit,
                new WrapperField[] {mozeRaspored});
        } catch (java.sql.SQLException e) {
            setMessage(e);

            return false;
        }

        String poruka = "Izbrisat će se:";

        // Da li se briše tertmin u kojem postoje studenti rasporedjeni
        boolean trebaPoruka = false;

        // studIspitPov is queried only when the term reports placed students; a null or zero
        // ukStudTermin skips the count.
        if (!terminIspitPov.ukStudTermin.isNull() &&
                        (terminIspitPov.ukStudTermin.getIntValue() != 0)) {
            try {
                String upit = "SELECT COUNT(*) FROM studIspitPov " +
                    " WHERE studIspitPov.sifTerminIspitPov = " +
                    terminIspitPov.sifTerminIspitPov.getQuotedFormatted();
                IntegerField count = new IntegerField();
                DbStatement.executeSelectIntoAndRelease(upit,
                    new WrapperField[] {count});

                if (count.getIntValue() > 0) {
                    poruka += "\n- raspored studenata u terminu";
                    trebaPoruka = true;
                }
            } catch (java.sql.SQLException e) {
                setMessage(e);

                return false;
            }
        }

        try {
            // The table name is taken from StudIspitPovStornoWrapper and aliased, so the WHERE
            // clause can use the studIspitPovStorno prefix.
            StudIspitPovStornoWrapper studIspitPovStornoWrapper = new StudIspitPovStornoWrapper();
            String upit2 = "SELECT COUNT(*) FROM " +
                studIspitPovStornoWrapper.getTableSelectName() +
                " studIspitPovStorno" + " WHERE studIspitPovStorno.sifTerminIspitPov = " +
                terminIspitPov.sifTerminIspitPov.getQuotedFormatted();
            IntegerField countStorno = new IntegerField();
            DbStatement.executeSelectIntoAndRelease(upit2,
                new WrapperField[] {countStorno});

            if (countStorno.getIntValue() > 0) {
                poruka += "\n- storna odluka o ispitu pred povjerenstvom vezanih uz termin";
                trebaPoruka = true;
            }
        } catch (java.sql.SQLException e) {
            setMessage(e);

            return false;
        }

        poruka += "\n\nJeste li sigurni da želite obrisati termin?";

        // The dialog appears only when placements or storno records were found. Otherwise the
        // delete proceeds without asking, and any SQL error returns false.
        if (trebaPoruka) {
            if (MessageDialog.askConfirm(this, poruka, "Potvrda brisanja")) {
                return true;
            }

            return false;
        }

        return true;
    }

    protected void afterDeleteRow() {
        // Reloads the master group forms, whose totals include the deleted term.
        refetchAllForms();
    }

    private void createRenderersForSpecialRow() {
        // renderer for every formField in grid
        for (int i = 0; i < formFields.size(); i++) {
            FormField ff = (FormField) formFields.get(i);
            // One red renderer per form field. Selected cells use a darker red so the selection
            // stays visible.
            GridCellRenderer gcr = new GridCellRenderer(ff);

            // set foregrounds red and red darker
            gcr.setForegroundUnselected(Color.red);
            gcr.setForegroundSelected(Color.red.darker());

            // put renderer into map under its form field
            renderersForSpecialRow.put(ff, gcr);
        }
    }

    protected TableCellRenderer getCellRenderer(int row, FormField ff) {
        // Chosen per row: any row whose flag is "D" gets the red renderer for that field, and
        // every other row keeps the default renderer.
        if (getString(terminIspitPov.objavRaspIspitPov, row).equals("D")) {
            return (GridCellRenderer)renderersForSpecialRow.get(ff);
        } else {
            // obtain normal renderer for other rows
            return super.getCellRenderer(row, ff);
        }
    }

    public boolean mozeReportIspitPov() {
        // Reporting is allowed only in DATA and only when at least one term has a
        // published schedule.
        if (getFsa().getState() != FSA.DATA) {
            return false;
        }

        boolean daReport = false;
        // currRow is saved only after the state check, because the early return does no scan.
        currRow = getSelectedRow();

        for (int i = 0; i < getRowCount(); i++) {
            // objavljen raspored
            if (getValue(getFormField("F.objavRaspIspitPov"), i).equals("D")) {
                daReport = true;

                break;
            }
        }

        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        wrapperFieldToCellEditor();

        return daReport;
    }

    public String defaultPotpisnik() {
        // Starts null-valued and stays so when there is no decision date or the procedure fails.
        CharField oznPotpisnik = new CharField();
        oznPotpisnik.setNull();

        FreeForm ispitGrupaIspitPov = (FreeForm) getMasterForm();

        if (!getFormField("F.datumOdluka").getWrapperField().isNull()) {
            try {
                // Passes the group id wrapped in VUIspitGrupa, then 10 when vrstaIspita is "K" and
                // 11 otherwise, then the decision date.
                String upit = "EXECUTE PROCEDURE defPotpisnikVrDokum(" +
                    "VUIspitGrupa (" +
                    ispitGrupaIspitPov.getFormField("F.sifIspitGrupa")
                                      .getWrapperField().getQuotedFormatted() +
                    " ), " + ("K".equals(vrstaIspita) ? "10" : "11") + ", " +
                    getFormField("F.datumOdluka").getWrapperField().getQuotedFormatted() +
                    " )";
                DbStatement.executeSelectIntoAndRelease(upit,
                    new WrapperField[] {oznPotpisnik});
            } catch (java.sql.SQLException e) {
                setMessage(e);
            }
        }

        // Returns the field's string, null-valued in the cases above.
        return oznPotpisnik.getString();
    }
}
