package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.kontpracenje.StudRaspProvjeraKPWrapper;

import java.sql.SQLException;

/**
 * StudRaspProvjeraKPListaForm extends GridForm
 */
public class StudRaspProvjeraKPListaForm extends GridForm {

    /**
     * general Wrapper-object <br>
     * this is the alias for {@link #wrapper wrapper}.
     */
    protected StudRaspProvjeraKPWrapper studRaspProvjeraKP;

    /** flag by which to indicate that a transfer of several selected rows is in progress.
     * @see #transferDataFromLookupChild(hr.fer.zpm.app.standalone.gui.form.ClassicForm)*/
    private boolean isMultiTransfer = false;

    /**
     * Constructor for program's general level use
     * @param frame FormFrame
     * @param title  String title of the form
     * @see GridForm#GridForm(hr.fer.zpm.app.standalone.gui.frame.FormFrame, String)
     */
    public StudRaspProvjeraKPListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Use Wrapper and database fields from database table into which the data
     * in {@link #wrapper wrapper} are inserted or updated.
     * @see #setDefaultFormFields
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

        // Only the schedule row, its term and its student are attached; the fetch fields below
        // rely on exactly these three wrappers.
        rwec.setAttachPattern("/studRaspProvjeraKP|/studRaspProvjeraKP/terminProvjeraKP|/studRaspProvjeraKP/stud");
        setWrapper(studRaspProvjeraKP = new StudRaspProvjeraKPWrapper(rwec));
        System.out.println(wrapper.getWrapperTree());
        studRaspProvjeraKP.setDefaultOrderBy();

        setFetchFields(new Object[]{studRaspProvjeraKP, studRaspProvjeraKP.terminProvjeraKP, studRaspProvjeraKP.stud});
    }


    /**
     * Use FormField and fields from Wrapper and display them in the Form.
     */
    public void setDefaultFormFields() {
        FormField sifTerminProvjeraKPFF = new TextFormField("F.sifTerminProvjeraKP", "Šifra termina", "", 4, this);
        addFormField(sifTerminProvjeraKPFF, studRaspProvjeraKP.sifTerminProvjeraKP);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, studRaspProvjeraKP.JMBAG);

        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30, this);
        addFormField(studPrezStudFF, studRaspProvjeraKP.stud.prezStud);

        FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 30, this);
        addFormField(studImeStudFF, studRaspProvjeraKP.stud.imeStud);

    }

    /**
     * Refreshes the master form and forbids deleting a scheduled student
     * once the schedule has been published.
     * @return boolean
     */
    protected boolean beforeDeleteRowCheck() {
        GridForm terminProvjeraKPListaForm = (GridForm) getMasterForm();
        //forcing the master form to refresh the data
        terminProvjeraKPListaForm.refetchSingleForm();
        // Deletion is blocked only for rows with a student JMBAG on a published schedule ("D");
        // empty rows can still be removed.
        if (!studRaspProvjeraKP.JMBAG.isNull() &&
                (terminProvjeraKPListaForm.getWrapper().getWrapperField("objavaRaspProvjera").getValue().equals("D"))) {
            setMessage
                    ("Brisanje studenta iz rasporeda nije dozvoljeno nakon objavljivanja rasporeda\n", Message.ALERT);
            return false;
        }
        return true;
    }

    protected void afterUpdatePostCommit() {
        GridForm terminProvjeraKPListaForm = (GridForm) getMasterForm();
        //forcing the master form to refresh the data
        terminProvjeraKPListaForm.refetchSingleForm();

    }

    protected void afterInsertRow() {
        if (!isMultiTransfer) {

        }
    }

    /**
     * Refetches the term list form of the parent frame,
     * so that it shows up-to-date data.
     */
    protected void refetchAllForms() {
        // Only the frame whose name matches is refetched; any other frame name leaves all forms
        // untouched.
        if (getParentFrame().getName().equals("terminProvjera2KPLista")) {
            GridForm terminProvjera2KPListaForm = (GridForm) frame.getForm("terminProvjera2KPLista");
            //forcing the form to refresh the data

            terminProvjera2KPListaForm.refetch();
        }
        if (getParentFrame().getName().equals("terminProvjeraKPLista")) {
            GridForm terminProvjeraKPListaForm = (GridForm) frame.getForm("terminProvjeraKPLista");
            //forcing the form to refresh the data

            terminProvjeraKPListaForm.refetch();
        }
    }

    /**
     * Checks if methods can perform inserting the next row, or not.<br>
     * Allows insertion of the row if the same student is not already scheduled
     * in one of the terms of this check.
     * @return boolean
     */
    protected boolean afterInsertRowCheck() {

        GridForm terminProvjeraKPListaForm = (GridForm) getMasterForm();

        // Counts existing placements of this student in any term of the same check, keyed by
        // subject, offering, semester, year, check type and both ordinals from the master row.
        String sql = "SELECT COUNT(studRaspProvjeraKP.JMBAG) "+
                     "FROM studRaspProvjeraKP, terminProvjeraKP " +
                     " WHERE studRaspProvjeraKP.sifTerminProvjeraKP = terminProvjeraKP.sifTerminProvjeraKP " +
                     " AND studRaspProvjeraKP.JMBAG = " + studRaspProvjeraKP.JMBAG.getQuotedFormatted() +

                     " AND terminProvjeraKP.sifPred = " +
                     terminProvjeraKPListaForm.getWrapper().getWrapperField("sifPred").getQuotedFormatted()+
                    " AND terminProvjeraKP.rbrIzvedba = " +
                     terminProvjeraKPListaForm.getWrapper().getWrapperField("rbrIzvedba").getQuotedFormatted() +
                    " AND terminProvjeraKP.rbrElUstNast = " +
        terminProvjeraKPListaForm.getWrapper().getWrapperField("rbrElUstNast").getQuotedFormatted() +
                    " AND terminProvjeraKP.akGodina = " +
        terminProvjeraKPListaForm.getWrapper().getWrapperField("akGodina").getQuotedFormatted() +
                    " AND terminProvjeraKP.sifVrProvjera = " +
        terminProvjeraKPListaForm.getWrapper().getWrapperField("sifVrProvjera").getQuotedFormatted() +
                    " AND terminProvjeraKP.rbrVrProvjera = " +
        terminProvjeraKPListaForm.getWrapper().getWrapperField("rbrVrProvjera").getQuotedFormatted() +
                    " AND terminProvjeraKP.rbrOdrzProvjera = " +
        terminProvjeraKPListaForm.getWrapper().getWrapperField("rbrOdrzProvjera").getQuotedFormatted();

        IntegerField count_stud = new IntegerField();
        try {
            // On an SQL error the message is shown and count_stud keeps its initial value, so the
            // check then depends on that value.
            DbStatement.executeSelectIntoAndRelease(sql, new WrapperField[]{count_stud});
        } catch (SQLException e) {
            setMessage(e);
        }
        // Any count above zero means the student is already in one of this check's terms, so the
        // row is rejected.
        if(count_stud.getIntValue()>0){
            String poruka = "Student/ica "+studRaspProvjeraKP.JMBAG.getValue()+" "+
                    studRaspProvjeraKP.stud.imeStud.getValue()+" "+studRaspProvjeraKP.stud.prezStud.getValue()+
                    " je već raspoređen/a u jednom od termina.";
            setMessage(poruka, Message.ALERT);
            return false;
        }
        return true;
    }


    /**
     * Transfer data from the child form. In this method is especially considered
     * the multiple choices of objects from {@link GridForm#getTablePanel() grid} of
     * connected child form.
     *
     * @param childForm ClassicForm
     * @see GridForm#transferDataFromLookupChild(hr.fer.zpm.app.standalone.gui.form.ClassicForm)
     */
    public void transferDataFromLookupChild(final ClassicForm childForm) {
        // Only the two student lookup forms, while the form state is UPDATE_STARTED, use the multi-row
        // transfer; everything else falls back to the single-row transfer of the superclass.
        if (!childForm.getName().equals("studOPLista") && !childForm.getName().equals("prijavaProvjeraKPLista")
                || fsa.getState() != FSA.UPDATE_STARTED) {
            super.transferDataFromLookupChild(childForm);
            return;
        }

        // Set before the background job so afterInsertRow can tell bulk inserts from ordinary
        // ones; cleared again in messageOK.
        isMultiTransfer = true;
        final GridForm form = (GridForm) childForm;

        DoubleHashMap boundFields = childForm.getBoundFields();
        // Parent and child bound field names are paired by index, so both arrays must have the
        // same length and order.
        final Object[] parentBoundFields = (Object[]) boundFields.getFirst(getName());
        final Object[] childBoundFields = (Object[]) boundFields.getSecond(getName());

        final int[] selectedRows = form.getTablePanel().getSelectedRows();
        final int numRows = selectedRows.length;
        final int parentSelectedRow = getSelectedRow();

        /* Each row selected in the child table is transferred
         * into a new row of this form.
        */

        LongJobThread job = new LongJobThread() {
            public void run() {
                dialog.resetProgress();
                int i = 0;
                try {
                    for (; i < numRows && !isStopped(); i++) {
                        // fetchAbsolute is 1-based while table selection indices are 0-based,
                        // hence the plus one; for selection [0, 3] rows 1 and 4 are fetched.
                        form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
                        for (int j = 0; j < parentBoundFields.length; j++) {
                            FormField pff = getFormField((String) parentBoundFields[j]);
                            WrapperField cwf = childForm.
                                    getFormField((String) childBoundFields[j]).
                                    getWrapperField();
                            setValue(pff, cwf);
                        }
                        // Referential integrity is checked on the last bound parent field, so the
                        // key that completes the reference must be listed last.
                        wrapper.
                                checkRefInt(getFormField((String) parentBoundFields
                                        [parentBoundFields.length - 1]).
                                        getWrapperField());
                        // write the current row before the next one is inserted
                        updateCursor(parentSelectedRow + 1);

                        // A new row is inserted only between transfers, never after the last
                        // selected row, so three selections produce three rows and no trailing
                        // empty row.
                        if (canParseRowAndColumn() && i < numRows - 1)
                            insertRow(parentSelectedRow);

                        dialog.updateProgress();
                    }
                    if (isStopped()) {
                        // -99 marks a user stop, 0 success and -1 an SQL error carried as the
                        // result object.
                        dialog.setResult(-99);
                    } else {
                        dialog.finishProgress();
                        dialog.setResult(0);
                    }
                } catch (SQLException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                }
                // super.run() is called after the result is set, whatever the outcome.
                super.run();
            }
        };

        LongJobDialog d = new LongJobDialog(frame.getMainFrame(), frame,
                "Prebacivanje podataka", null, 2) {
            // Only on success is the form refreshed from the wrapper and the flag cleared; after a
            // stop or error isMultiTransfer stays true.
            public void messageOK() {
                wrapperToForm();
                StudRaspProvjeraKPListaForm.this.isMultiTransfer = false;
                refetchAllForms();
            }

            public void messageStopped() {
            }
        };
        d.setJob(job);
        // The dialog maximum equals the selection count, matching one updateProgress call per
        // transferred row.
        d.setMaxCount(numRows);
        d.startJob();
    }

    protected boolean isActionPermittedMD(String action) {
        GridForm terminProvjera2KPLista = (GridForm) getMasterForm();
        // With a published schedule the insert, change and delete actions are refused; the labels
        // must match the action names exactly.
        if (terminProvjera2KPLista.getWrapper().getWrapperField("objavaRaspProvjera").getValue().equals("D") &&
                (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")))
            return false;
        // Other actions are decided by the root check, bypassing the superclass's master-detail
        // rule.
        return super.isActionPermittedRoot(action);
    }
}
