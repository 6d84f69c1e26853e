/*
 * Shows and edits, as a grid, the subjects placed in one oral exam group, each joined to its exam
 * term, subject and group rows, under the master form "ispitGrupaUsmeni". The constructor builds
 * the wrapper first and then binds the form fields to it. Inserts, deletes and cancels refetch the
 * sibling grids "studRaspUsmeniLista" and "terminUsmeniLista" and the master form. When the grid
 * ends up empty, the group header is removed through the deleteIspitGrupa procedure and the
 * master's deleteGlava. A lookup from "predLista" or "rokLista" during an update can fill several
 * rows at once, with inMultiInsert holding back the refetch after each row.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.PredIspitGrupaUsmeniWrapper;

import java.awt.Dimension;
import java.sql.SQLException;

import javax.swing.Box;

/**
 * Detail grid of the oral exam group; the master is found through getMasterForm() or
 * frame.getForm("ispitGrupaUsmeni").
 */
public class PredIspitGrupaUsmeniListaForm extends GridForm {

    /**
     * Row wrapper shared by all field bindings, queries and checks below; it is created in
     * setDefaultWrapper.
     */
    protected PredIspitGrupaUsmeniWrapper predIspitGrupaUsmeni;
    /**
     * Second status-line message that holds only the permission warning set in fetchFromMaster.
     */
    private Message additionalMessage;

    /**
     * Set only while transferDataFromLookupChild copies several lookup rows, so that
     * afterInsertRow skips the refetch for each row.
     */
    private boolean inMultiInsert = false;

    public PredIspitGrupaUsmeniListaForm(FormFrame frame) {
        this(frame, null);
    }

    public PredIspitGrupaUsmeniListaForm(FormFrame frame, String title) {
        super(frame, title);
        // The anonymous subclass gives updateSize an empty body, so this message does not resize
        // itself in the status line.
        additionalMessage = new Message() {
            protected void updateSize() {}
        };
        additionalMessage.setBorder(null);
        // The wrapper must exist before setDefaultFormFields, because every form field binds to a
        // field of predIspitGrupaUsmeni.
        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
        this.checkAreaTreeInit();
        // Turns off the check-area node for the joined exam group path.
        this.disableCheckAreaNode("/predIspitGrupa/ispitGrupa");
    }

    /**
     * Builds the status bar from left to right. Under GUI version 2 it adds the button panel
     * between 5x5 fillers and the standard message. The additional message always comes after the
     * state label, and the glue pushes the counter to the right edge.
     */
    public void addStatusLine() {
        if (GUIApplicationContext.getGuiVersion()==2) {
            Dimension filler = new Dimension(5,5);
            statusPanel.add(new Box.Filler(filler,filler,filler));
            statusPanel.add(statusLineButtonPanel);
            statusPanel.add(new Box.Filler(filler,filler,filler));
        }
        statusPanel.add(state);
        statusPanel.add(Box.createRigidArea(gap));
        if (GUIApplicationContext.getGuiVersion()==2)
            statusPanel.add(message);
        statusPanel.add(additionalMessage);
        statusPanel.add(Box.createRigidArea(gap));
        statusPanel.add(Box.createHorizontalGlue());
        statusPanel.add(Box.createRigidArea(gap));
        statusPanel.add(counter);
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Joins the exam term, the term's subject and the exam group rows, so that paths such as
        // rok.pred.nazPred can be read and sorted.
        rwec.setAttachPattern("/predIspitGrupa/rok|/predIspitGrupa/rok/pred|/predIspitGrupa/ispitGrupa");
        predIspitGrupaUsmeni = new PredIspitGrupaUsmeniWrapper(rwec) {
            @Override
            public boolean checkRefInt(WrapperField wf) throws SQLException {
                // For the exam date and the group code, the referential check always passes; every
                // other field goes through the normal check.
                if (wf == datumRok || wf == sifIspitGrupa) return true; // ne testiraj ovog oca !!!
                else return super.checkRefInt(wf);
            }
        };
        this.setWrapper(predIspitGrupaUsmeni);
        // Sorts by subject name and then by subject code, both ascending, so rows with the same
        // name keep a fixed order.
        predIspitGrupaUsmeni.setOrderBy(
                new WrapperField[] { predIspitGrupaUsmeni.rok.pred.nazPred, predIspitGrupaUsmeni.sifPred },
                new String[] { "ASC", "ASC" }
        );
        // Fetches the joined wrapper, the group, the term, the subject and the term's written-exam
        // marker in one query.
        setFetchFields(new Object[] { predIspitGrupaUsmeni, predIspitGrupaUsmeni.ispitGrupa, predIspitGrupaUsmeni.rok, predIspitGrupaUsmeni.rok.pred,
            predIspitGrupaUsmeni.rok.oznPismeni });
    }

    public void setDefaultFormFields() {
        FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
        this.addFormField(sifIspitGrupaFF, predIspitGrupaUsmeni.sifIspitGrupa, false, true);

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        this.addFormField(sifPredFF,predIspitGrupaUsmeni.sifPred, true, true);

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 30, this);
        this.addFormField(nazPredFF, predIspitGrupaUsmeni.rok.pred.nazPred);

        FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta", "", 9, this);
        this.addFormField(kratPredFF, predIspitGrupaUsmeni.rok.pred.kratPred, false, false);

        FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
        this.addFormField(datumRokFF, predIspitGrupaUsmeni.datumRok, false, true);

        FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
        this.addFormField(oznVrstaRokFF, predIspitGrupaUsmeni.oznVrstaRok, false, true);

        // The combo stores D or N and displays Da or Ne; a new row starts at N.
        String[] values = {"D", "N"};
        String[] displayValues = {"Da", "Ne"};
        // Lock flag of the exam term, read from the joined rok row.
        FormField rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc", "Rok zaključan", "", 2, values, displayValues, "N", false, this);
        this.addFormField(rokOznZakljucFF, predIspitGrupaUsmeni.rok.oznZakljuc, false, false);
        rokOznZakljucFF.setUserDefinedReportLongName("Rok zaključan");

        FormField ukStudPredFF = new TextFormField("F.ukStudPred", "Prijavljeno stud.", "", 3, this);
        this.addFormField(ukStudPredFF, predIspitGrupaUsmeni.ukStudPred, true, false);
        ukStudPredFF.setUserDefinedReportLongName("Prijavljeno stud.");

        FormField ukStudUsmeniFF = new TextFormField("F.ukStudUsmeni", "Stud. za rasporediti", "", 3, this);
        this.addFormField(ukStudUsmeniFF, predIspitGrupaUsmeni.ukStudUsmeni, true, true);
        ukStudUsmeniFF.setUserDefinedReportLongName("Stud. za rasporediti");

        FormField oslStudPismeniFF = new TextFormField("F.oslStudPismeni", "Oslob. pismenog", "", 3, this);
        this.addFormField(oslStudPismeniFF, predIspitGrupaUsmeni.oslStudPismeni, true, false);
        oslStudPismeniFF.setUserDefinedReportLongName("Oslob. pismenog");

        FormField oslStudUsmeniFF = new TextFormField("F.oslStudUsmeni", "Oslob. usmenog", "", 3, this);
        this.addFormField(oslStudUsmeniFF, predIspitGrupaUsmeni.oslStudUsmeni, true, false);
        oslStudUsmeniFF.setUserDefinedReportLongName("Oslob. usmenog");

        FormField ispitPovStudFF = new TextFormField("F.ispitPovStud", "Ispit pred povj.", "", 3, this);
        this.addFormField(ispitPovStudFF, predIspitGrupaUsmeni.ispitPovStud, true, false);
        ispitPovStudFF.setUserDefinedReportLongName("Stud. za ispit pred povj.");

        FormField raspStudUsmeniFF = new TextFormField("F.raspStudUsmeni", "Raspoređeno", "", 3, this);
        this.addFormField(raspStudUsmeniFF, predIspitGrupaUsmeni.raspStudUsmeni, true, true);
        raspStudUsmeniFF.setUserDefinedReportLongName("Raspoređeno studenata");
    }

    /**
     * Runs after each field entry, and only acts when the subject code field has focus. The form
     * is always refreshed from the wrapper at the end.
     */
    public void afterFieldInput() {
        if(isFocusedField("F.sifPred")) {

            // Finds the exam type only when a subject is set and no type is chosen yet. It looks
            // for a term with the same subject and date whose type is marked zaStudomat = 'D'.
            if (!predIspitGrupaUsmeni.sifPred.isNull() && predIspitGrupaUsmeni.oznVrstaRok.isNull()) {
                String upit =
                        "SELECT rok.oznVrstaRok " +
                                " FROM " + predIspitGrupaUsmeni.rok.getTableSelectName() + " rok, vrstaRok " +
                                "WHERE rok.sifPred = " + predIspitGrupaUsmeni.sifPred.getQuotedFormatted()
                                + " AND rok.datumRok = " + predIspitGrupaUsmeni.datumRok.getQuotedFormatted()
                                + " AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "
                                + " AND vrstaRok.zaStudomat = 'D' ";

                CharField oznVrstaRok = new CharField();

                try {
                    // Reads the selected column into the local CharField. On a database error the
                    // method returns early and leaves the form as it was.
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {oznVrstaRok});
                } catch (SQLException sqlExc) {
                    return;
                }

                setValue(getFormField("F.oznVrstaRok"), oznVrstaRok.getValue());
                // Runs the referential check on the term's subject so the joined term and subject
                // fields are filled; any SQL error here is ignored.
                try {predIspitGrupaUsmeni.checkRefInt(predIspitGrupaUsmeni.rok.sifPred);} catch (SQLException e) {}
                this.wrapperToForm();

                // No matching term leaves the type empty, so the user gets an alert and focus goes
                // back to the subject code.
                if (oznVrstaRok.isNull()) {
                    setMessage("Ne postoji rok iz predmeta!\n", Message.ALERT );
                    this.moveFocus(getFormField("F.sifPred"));
                }
            }
            else if (predIspitGrupaUsmeni.sifPred.isNull() && !predIspitGrupaUsmeni.oznVrstaRok.isNull())  {
                predIspitGrupaUsmeni.oznVrstaRok.setNull();
                this.wrapperToForm();
                this.moveFocus(getFormField("F.sifPred"));

            }
        }
        this.wrapperToForm();
    }

    /**
     * Before an update begins, runs msgNeUpdateIspitGrupa with the master's group code. Any
     * SQLException from the procedure blocks the update and is shown to the user.
     */
    public boolean beforeUpdateCheck() {
        FreeForm ispitGrupaUsmeni = (FreeForm) frame.getForm("ispitGrupaUsmeni");
        try	{
            DbStatement.executeUpdateAndRelease(" EXECUTE PROCEDURE msgNeUpdateIspitGrupa("
                    + ispitGrupaUsmeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + " )");
            return true;
        } catch (SQLException sqlExc) {
            setMessage(sqlExc);
            return false;
        }
    }

    /**
     * Locks the master group row before editing the grid. If the lock fails, the update is
     * cancelled with byUser false, which also refetches the related forms.
     */
    public boolean beforeUpdateGrid() {
        System.out.println("before update");
        RowWrapper ispitGrupa = ((ClassicForm) frame.getForm("ispitGrupaUsmeni")).getWrapper();
        try {
            ispitGrupa.lock();
            return true;
        }
        catch(SQLException sqlExc) {
            setMessage(sqlExc);
            this.cancelUpdate(false);
            return false;
        }
    }

    /**
     * Checks deletion only when the row has a subject code; without one the row can be deleted at
     * once.
     */
    public boolean beforeDeleteRowCheck() {
        if (!predIspitGrupaUsmeni.sifPred.isNull()) {
            try {
                // Counts students already placed for this subject and date; a count above zero
                // means they would be deleted with the row.
                String upit =
                        "SELECT COUNT(*) "
                                + "FROM studRaspUsmeni "
                                + " WHERE studRaspUsmeni.sifPred = " + predIspitGrupaUsmeni.sifPred.getQuotedFormatted()
                                + " AND studRaspUsmeni.datumRok = " +  predIspitGrupaUsmeni.datumRok.getQuotedFormatted() ;
                IntegerField count = new IntegerField();
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
                if (count.getIntValue()>0) {
                    if (!MessageDialog.askConfirm(this,
                            "Izbrisat će se i svi raspoređeni studenti iz predmeta !!! \n"
                                    + "Jeste li sigurni da želite obrisati predmet iz ispitne grupe?",
                            "Potvrda brisanja"
                    )) {
                        // The user declined the confirmation, so the row stays.
                        return false;
                    }
                }
                return true;
            } catch (SQLException sqlExc) {
                setMessage(sqlExc);
                // A failed count query blocks the delete instead of letting it go ahead
                // unconfirmed.
                return false;
            }
        }
        return true;
    }

    protected void afterDeleteRow() {
        // After the last row is deleted, nothing is refetched here; the empty grid is handled by
        // afterUpdatePreCommit and the post-commit event.
        if (getRowCount() >  0) this.refetchAllForms();
    }

    protected void afterInsertRow() {
        // During a multi-row lookup insert, the refetch is done once at the end by
        // transferDataFromLookupChild.
        if(!inMultiInsert)
            this.refetchAllForms();
    }

    /**
     * Refreshes the two sibling grids first. The master form's refetch sits between its saveData
     * and loadData calls.
     */
    protected void refetchAllForms() {
        GridForm studRaspUsmeniListaForm = (GridForm) frame.getForm("studRaspUsmeniLista");
        studRaspUsmeniListaForm.refetchSingleForm();

        GridForm terminUsmeniListaForm = (GridForm) frame.getForm("terminUsmeniLista");
        terminUsmeniListaForm.refetchSingleForm();

        IspitGrupaUsmeniForm ispitGrupaUsmeniForm = (IspitGrupaUsmeniForm) frame.getForm("ispitGrupaUsmeni");
        ispitGrupaUsmeniForm.saveData();
        ispitGrupaUsmeniForm.refetchSingleForm();
        ispitGrupaUsmeniForm.loadData();
    }

    /**
     * After the base cancel and a refetch, an empty grid means the group has no subjects left. In
     * that case the group header is deleted in the work unit DEL_GL_ISP_USM, and the master's
     * header is deleted too.
     */
    public void cancelUpdate(boolean byUser) {
        super.cancelUpdate(byUser);
        refetchAllForms();
        if(getRowCount() == 0) {
            try {
                // If the work unit cannot start, the method stops before any delete, and only the
                // message is shown.
                beginWork("DEL_GL_ISP_USM");
            }
            catch(SQLException sqlExc) {
                setMessage(sqlExc);
                return;
            }
            try {
                this.deleteGlavaIspitGrupa();
                IspitGrupaUsmeniForm ispitGrupaUsmeni = (IspitGrupaUsmeniForm) getMasterForm();
                ispitGrupaUsmeni.deleteGlava();
                // Both deletes are committed together; a failure in either one rolls back the
                // whole work unit.
                commitWork();
            }
            catch(SQLException sqlExc) {
                setMessage(sqlExc);
                try {
                    rollbackWork();
                }
                catch(SQLException sqlExc1) {
                    setMessage(sqlExc);
                }
            }
        }
        else refetchAllForms();
    }

    /**
     * Deletes the group header inside the same commit when the update left no rows. The method
     * returns true even if that delete fails.
     */
    protected boolean afterUpdatePreCommit() {
        if(getRowCount() == 0)
            this.deleteGlavaIspitGrupa();
        return true;
    }

    protected void afterUpdatePostCommitPostEvent() {
        // NO_DATA is the state in which the master header is deleted after commit.
        if(fsa.getState() == FSA.NO_DATA) {
            // The master clears its own header display once the grid is empty after the commit.
            IspitGrupaUsmeniForm ispitGrupaUsmeni = (IspitGrupaUsmeniForm) getMasterForm();
            ispitGrupaUsmeni.deleteGlava();
            setMessage("Zapisi su izbrisani iz tablice.");
        }
    }

    /**
     * Calls the deleteIspitGrupa procedure with the master form's group code. It returns false and
     * shows the error if the procedure fails.
     */
    public boolean deleteGlavaIspitGrupa() {
        IspitGrupaUsmeniForm ispitGrupaUsmeni = (IspitGrupaUsmeniForm) getMasterForm();
        try	{
            DbStatement.executeUpdateAndRelease(" EXECUTE PROCEDURE deleteIspitGrupa("
                    + ispitGrupaUsmeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + " )");
            return true;
        } catch (SQLException sqlExc) {
            setMessage(sqlExc);
            return false;
        }
    }

    /**
     * Keeps the base permission rules but always refuses the "Izmijeni (F9)" action for this grid.
     */
    protected boolean isActionPermittedMD(String action) {
        boolean ret = super.isActionPermittedMD(action);
        if(ret) {
            if(action.equals("Izmijeni (F9)")) return false;
        }
        return ret;
    }

    /**
     * After the base checks, when focus leaves a column and either moves to another row or
     * newColumn is -999, confirms that the referenced exam group still exists.
     */
    protected void checkFieldInput_Integrities(PositionPair pos) throws FocusMovingException {
        super.checkFieldInput_Integrities(pos);
        FormField source = (pos.oldColumn < 0) ? (FormField) null : (FormField) visibleFormFields.get(pos.oldColumn);
        try {
            if(source != null) {
                if((pos.newColumn == -999 || pos.oldRow != pos.newRow)) {
                    // Receives the six columns returned by selectIspitGrupa; only the first is
                    // tested.
                    WrapperField[] wfs = { new IntegerField(), new IntegerField(), new DateField(),
                            new CharField(), new CharField(), new CharField() };
                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE selectIspitGrupa("
                            + predIspitGrupaUsmeni.sifIspitGrupa.getQuotedFormatted() + ")", wfs);
                    // An empty first column means the group row is gone, so the value is marked
                    // unparsed and focus is not allowed to move.
                    if(wfs[0].isNull()) {
                        valueParsed = false;
                        throw new FocusMovingException("Netko je obrisao zapis na koji se referenciramo!");
                    }
                }
            }
        }
        catch(SQLException sqlExc) {
            // A database error also keeps focus in place and marks the value unparsed.
            valueParsed = false;
            throw new FocusMovingException(sqlExc);
        }
    }

    /**
     * Clears the permission warning before the base handling, so a warning from the earlier master
     * row does not stay on screen.
     */
    protected void mdHandlesParent(FormEvent e) {
        additionalMessage.clear();
        super.mdHandlesParent(e);
    }

    /**
     * After loading this grid from the master, asks okUpdateIspitGrupa whether the user may work
     * with every subject in the group. A result of 0 shows a warning; any other result, or an
     * empty group code, clears it.
     */
    public void fetchFromMaster(ClassicForm parentForm) {
        super.fetchFromMaster(parentForm);
        IspitGrupaUsmeniForm ispitGrupaUsmeni = (IspitGrupaUsmeniForm) getMasterForm();
        if (!ispitGrupaUsmeni.getFormField("F.sifIspitGrupa").getWrapperField().isNull()) {
            IntegerField okUpdate = new IntegerField();
            try	{
                String upit =
                        "EXECUTE PROCEDURE okUpdateIspitGrupa ("
                                + ispitGrupaUsmeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted()
                                + " )";
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField [] { okUpdate });
            }
            catch (SQLException sqlExc) {
                setMessage(sqlExc);
            }

            if (okUpdate.getIntValue() == 0 ) {
                additionalMessage.setUserMessage("U ispitnoj grupi postoje i predmeti s kojima nemate dozvolu raditi! ", Message.ALERT,false);
            }
            else additionalMessage.clear();
        }
        else additionalMessage.clear();
    }

    @Override
    public void transferDataFromLookupChild(ClassicForm childForm) {
        // Only a lookup from "predLista" or "rokLista" while the state equals UPDATE_STARTED takes the
        // multi-row path below; every other case is passed to the superclass unchanged.
        if(!childForm.getName().equals("predLista") && !childForm.getName().equals("rokLista") || fsa.getState() != FSA.UPDATE_STARTED)
            super.transferDataFromLookupChild(childForm);
        else {
            inMultiInsert = true;
            GridForm form = (GridForm) childForm;
            DoubleHashMap boundFields = childForm.getBoundFields();
            Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
            Object[] childBoundFields = (Object[])boundFields.getSecond(getName());
            // Table row indexes are zero-based, while fetchAbsolute is one-based, hence the +1
            // below.
            int[] selectedRows = form.getTablePanel().getSelectedRows();
            int numRows = selectedRows.length;
            int parentSelectedRow = getSelectedRow();
            try {
                int i;
                for(i = 0; i < numRows; i++) {
                    form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
                    // Copies each bound child field into its paired field of this form, matched by
                    // index in the two bound-field arrays, and runs the reference check on each
                    // one.
                    for(int j = 0; j < parentBoundFields.length; j++) {
                        FormField pff = getFormField((String)parentBoundFields[j]);
                        WrapperField cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
                        setValue(pff, cwf);
                        wrapper.checkRefInt(pff.getWrapperField());
                    }

                    // Writes the filled values into the cursor row just after the selected grid
                    // row.
                    updateCursor(parentSelectedRow + 1);
                    wrapperToForm();
                    if(canParseRowAndColumn()) {
                        // A new empty row is inserted only between copies. For example, with three
                        // selected rows, rows 0 and 1 each insert a row and row 2 does not, so
                        // exactly three rows are filled.
                        if(i < numRows - 1) insertRow(parentSelectedRow);
                    } else break;
                }

                // The refetch runs once and only when every selected row was copied; a row that
                // fails to parse ends the loop early and skips it.
                if(i == numRows) refetchAllForms();
            } catch(SQLException sqlExc) {
                setMessage(sqlExc);
            }
            // Resets the flag so later single inserts refetch again after each row.
            inMultiInsert = false;
        }
    }
}
