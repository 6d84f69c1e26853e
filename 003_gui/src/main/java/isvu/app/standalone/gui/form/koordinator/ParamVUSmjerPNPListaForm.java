/*
 * Shows per-programme parameter rows in a grid: the wrapper is expanded to attach the related PNP
 * parameters and the programme's level and study type, so their names can be fetched and shown
 * beside each row. The constructor builds the wrapper first, then binds form fields to its
 * columns, then lays the form out. After a commit, a sibling list named "paramVUAkGodinaPNPLista"
 * in the same frame is refetched. When the "smjerLista" lookup returns during an update, each
 * selected programme row is copied in and written as a separate row of this grid.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.koordinator.ParamVUSmjerPNPWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ParamVUSmjerPNPListaForm extends GridForm {
    protected ParamVUSmjerPNPWrapper paramVUSmjerPNP;

    public ParamVUSmjerPNPListaForm(FormFrame frame) {
        this(frame, null);
    }

    /**
     * The order is required: setDefaultFormFields reads paramVUSmjerPNP and its nested fields, so
     * running it before setDefaultWrapper would dereference a null wrapper.
     */
    public ParamVUSmjerPNPListaForm(FormFrame frame, String name) {
        super(frame, name);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Two attach paths joined by "|" make the wrapper expand both the PNP parameter relation
        // and the chain smjer → razStudij → vrStudij, which the nested fetch fields and grid
        // columns below rely on.
        rwec.setAttachPattern("/paramVUSmjerPNP/paramVUPNP|/paramVUSmjerPNP/smjer/razStudij/vrStudij");
        paramVUSmjerPNP = new ParamVUSmjerPNPWrapper(rwec);
        setWrapper(paramVUSmjerPNP);
        paramVUSmjerPNP.setDefaultOrderBy();
        // Only the fields listed here are fetched into the grid; every nested column bound in
        // setDefaultFormFields (programme name, level name, study type name, parallel-enrolment
        // flag) must appear here too or it will not be loaded.
        setFetchFields(new Object[]{
                    paramVUSmjerPNP,
                    paramVUSmjerPNP.smjer,
                    paramVUSmjerPNP.smjer.nazSmjer, // allways fetch into GridForm
                    paramVUSmjerPNP.smjer.kratSmjer, // allways fetch into GridForm
                    paramVUSmjerPNP.smjer.nacinIzvedbe,
                    paramVUSmjerPNP.smjer.sifRazStudij,
                    paramVUSmjerPNP.smjer.razStudij.nazRazStudij,
                    paramVUSmjerPNP.smjer.razStudij.vrStudij.nazVrStudij,
                    paramVUSmjerPNP.smjer.upisParalelnogESS
                });
    }

    public void setDefaultFormFields() {
        FormField sifVUFF;
        sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVUFF, paramVUSmjerPNP.sifVU);
        FormField tipParamPNPFF = new TextFormField("F.tipParamPNP", "Primjena parametara", "", 9, this);
        addFormField(tipParamPNPFF, paramVUSmjerPNP.tipParamPNP);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, paramVUSmjerPNP.akGodina);
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Studij", "", 4, this);
        addFormField(sifSmjerFF, paramVUSmjerPNP.sifSmjer);
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv studija", "", 15, this);
        addFormField(nazSmjerFF, paramVUSmjerPNP.smjer.nazSmjer);
        FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica studija", "", 10, this);
        addFormField(smjerKratSmjerFF, paramVUSmjerPNP.smjer.kratSmjer, false);
        // The stored codes and their display labels are parallel arrays, matched by index; "R" is
        // passed as the initial value and shows as "Redoviti".
        String[] valNacinIzvedbe = new String[]{"R", "I", "Z", "C"};
        String[] dispValNacinIzvedbe = new String[]{"Redoviti", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
        FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe", "Način izvedbe", "", 8, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
        addFormField(nacinIzvedbeFF, paramVUSmjerPNP.smjer.nacinIzvedbe, false);


        FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
        addFormField(sifRazStudijFF, paramVUSmjerPNP.smjer.sifRazStudij, false);
        FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
        addFormField(nazRazStudijFF, paramVUSmjerPNP.smjer.razStudij.nazRazStudij, false);
        FormField nazVrStudijFF = new TextFormField("F.nazVrStudijFF", "Vrsta studija", "", 10, this);
        addFormField(nazVrStudijFF, paramVUSmjerPNP.smjer.razStudij.vrStudij.nazVrStudij, false);

        ImageIcon iconDa = null;
        ImageIcon iconNe = null;

        // "2" shows as "Da" and "1" as "Ne", by index; "1" is the initial value in both combo
        // variants below.
        String[] val21 = new String[]{"2", "1"};
        String[] dispValDaNe = new String[]{"Da", "Ne"};

        iconDa = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        iconNe = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        FormField upisParalelnogESSFF = null;
        // GUI version 1 gets a text-only combo of width 2; any other version gets width 3 and an
        // icon per value, in value order, so "2" pairs with the accept icon and "1" with the error
        // icon.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            upisParalelnogESSFF = ComboBoxFormFieldFactory.
                    createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 2, val21, dispValDaNe, "1", false, this);
        } else {
            upisParalelnogESSFF = ComboBoxFormFieldFactory.
                    createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 3, val21, dispValDaNe,
                    new Icon[]{iconDa, iconNe}, "1", false, false, this);
        }

        addFormField(upisParalelnogESSFF, paramVUSmjerPNP.smjer.upisParalelnogESS, false);
    }

    @Override
    protected void afterUpdatePostCommit() {
        super.afterUpdatePostCommit();
        // The map lookup guards the cast and refetch, so a frame without that sibling list skips
        // the refresh instead of failing on a null form.
        if (frame.getForms().get("paramVUAkGodinaPNPLista") != null) {
            GridForm paramVUAkGodinaPNPListaForm = (GridForm) frame.getForm("paramVUAkGodinaPNPLista");
            paramVUAkGodinaPNPListaForm.refetch();
        }
    }

    @Override
    public void transferDataFromLookupChild(ClassicForm childForm) {
        // Rows picked in the programme lookup are copied in only while the form is in UPDATE_STARTED; any
        // other child or state falls back to the default transfer.
        if (childForm.getName().equals("smjerLista") && fsa.getState() == FSA.UPDATE_STARTED) {
            GridForm form = (GridForm) childForm;
            //copy bound fields of child form into this form
            DoubleHashMap boundFields = childForm.getBoundFields();
            // The bound-field map is keyed by this form's name: the first array holds this form's
            // field names and the second the lookup's field names, paired by index.
            Object[] parentBoundFields = (Object[]) boundFields.getFirst(this.getName());
            Object[] childBoundFields = (Object[]) boundFields.getSecond(this.getName());
            //foreach row selected in childForm
            int[] selectedRows = form.getTablePanel().getSelectedRows();
            int numRows = selectedRows.length;
            // Captured once before the loop, so every copied row is written at the same grid
            // position, with new rows inserted there between copies.
            int parentSelectedRow = this.getSelectedRow();
            try {
                for (int i = 0; i < numRows; i++) {
                    // Table rows are 0-based but the cursor is 1-based; selected rows {0, 3} fetch
                    // cursor positions 1 and 4.
                    form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
                    //copy row data into input
                    for (int j = 0; j < parentBoundFields.length; j++) {
                        FormField pff = getFormField((String) parentBoundFields[j]);
                        WrapperField cwf = childForm.getFormField((String) childBoundFields[j]).getWrapperField();
                        setValue(pff, cwf);
                        // Each copied value is checked against the wrapper's referential rules
                        // right after it is set, before the row is written.
                        wrapper.checkRefInt(pff.getWrapperField());
                        System.out.print(cwf.getName() + "=" + cwf.getString()
                                + " ");
                    }
                    //commit input
                    updateCursor(parentSelectedRow + 1);
                    wrapperToForm();
                    // No new row follows the last copy: selecting 3 rows gives write, insert,
                    // write, insert, write, so 3 rows and 2 inserts.
                    if (canParseRowAndColumn()
                            && i < numRows - 1) {
                        insertRow(parentSelectedRow);
                    }

                }
            } catch (SQLException e) {
                // An SQL failure on any row ends the loop, so later selected rows are not copied;
                // the error is only printed.
                e.printStackTrace();
            }

        } else {
            super.transferDataFromLookupChild(childForm);
        }
    }

}
