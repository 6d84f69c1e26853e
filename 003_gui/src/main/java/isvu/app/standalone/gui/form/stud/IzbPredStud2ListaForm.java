/*
 * Shows a grid of IzbPredStud rows limited to one student by the JMBAG user property, and lets
 * only the upisan flag of a row be changed. Rows with upisan equal to 1 are drawn bold blue and
 * rows with upisanZaDruguGrupu equal to 1 bold red, through renderers built once per form field.
 * Editing starts in beforeUpdateGrid, which locks the upisGodine wrapper of the parent frame,
 * copies the row keys into user properties and sets UPDATE_STARTED to "1". Each row edit snapshots
 * upisan into wf_upisan, afterUpdateRowCheck may ask for confirmation, and afterUpdateRow runs two
 * stored procedures when upisan changed. Confirm, cancel and post-commit reset UPDATE_STARTED to
 * "0".
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame;
import isvu.db.wrapper.stud.IzbPredStudWrapper;
import isvu.db.wrapper.stud.UpGodSmjerIzbPodPravWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

public class IzbPredStud2ListaForm extends GridForm {

    protected IzbPredStudWrapper izbPredStud;
    /**
     * Maps each FormField to its bold blue renderer for rows whose upisan is 1; filled once in the
     * constructor and only read by getCellRenderer.
     */
    private Map renderersForSpecialRow = new HashMap(20);
    private GridCellRenderer rendererForSpecialCell;
    /**
     * Same mapping, with bold red renderers, for rows whose upisanZaDruguGrupu is 1.
     */
    private Map renderersForSpecialRow2 = new HashMap(20);
    public IntegerField count = new IntegerField();
    /**
     * Value of upisan as it was before the current row edit; afterUpdateRowCheck and
     * afterUpdateRow compare against it to tell whether the user changed the flag.
     */
    public SmallintField wf_upisan = new SmallintField();

    public IzbPredStud2ListaForm(FormFrame frame) {
        // As there is no title it is set to null.
        this(frame, (String)null);
    }

    /**
     * Constructs the form.
     *
     * @param frame frame in which this form will be added.
     * @param title label on top of this form.
     */
    public IzbPredStud2ListaForm(FormFrame frame, String title) {
        super(frame, title);
        // The order matters: the form fields bind to fields of izbPredStud, so the wrapper must
        // exist first, and the renderer maps loop over formFields, so they cover only fields added
        // before them.
        setDefaultWrapper();

        setDefaultFormFields();
        addToForm();
        // Set custom cell renderer
        createRenderersForSpecialRow();
        createRenderersForSpecialRow2();
    }

    /**
     * Sets default wrapper.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/izbPredStud/izvPred/pred/*"
                + "|/izbPredStud/upGodSmjerIzbPrav"
                + "|/izbPredStud/izvPred/elUstNast");
        // The anonymous subclass takes sifSmjer from the user property "upGodSmjer_sifSmjer"
        // instead of from the row, so the value depends on whatever other code stored under that
        // key.
        izbPredStud = new IzbPredStudWrapper(rwec) {
            public String getSifSmjer() {
                return UserPropertyManager.getUserProperty("upGodSmjer_sifSmjer");
            }
        };
        setWrapper(izbPredStud);
        // Rows sort by rbrIspis, and rows with equal rbrIspis sort by subject name.
        wrapper.setOrderBy(new WrapperField[]{izbPredStud.rbrIspis, izbPredStud.izvPred.pred.nazPred});

        setFetchFields(new Object[]{
                    izbPredStud,
                    izbPredStud.izvPred,
                    izbPredStud.izvPred.pred.nazPred
                });        
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "VU", "", 4, this);
        addFormField(sifVUFF, izbPredStud.sifVU, false, true);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Ak.godina", "", 3, this);
        addFormField(akGodinaFF, izbPredStud.akGodina, false, true);

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element studija", "", 4, this);
        addFormField(sifSmjerFF, izbPredStud.sifSmjer, false, true);

        FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra grupe", "", 4, this);
        addFormField(sifIzbGrupaFF, izbPredStud.sifIzbGrupa, false, true);

        FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 2, this);
        addFormField(rbrElUstNastUpisFF, izbPredStud.rbrElUstNastUpis, false, true);

        // Stored values "0" and "1" show as "Ne" and "Da", with "0" as the default; these are the
        // same values that getCellRenderer compares against 1.
        String[] values1 = {"0", "1"};
        String[] displayValues1 = {"Ne", "Da"};

        FormField upisanFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.upisan", "Upisan", "", 2, values1,
                displayValues1, "0",
                false, this);
        addFormField(upisanFF, izbPredStud.upisan, true, true);
        // upisan is the field left open for updating, while rbrIzvedba is explicitly closed for
        // updating just below.
        upisanFF.setUpdateEnabled(true);

        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
        addFormField(sifPredFF, izbPredStud.sifPred, true, true);

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 4, this);
        addFormField(nazPredFF, izbPredStud.izvPred.pred.nazPred, true, true);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba predmeta", "", 2, this);
        addFormField(rbrIzvedbaFF, izbPredStud.rbrIzvedba, true, true);
        rbrIzvedbaFF.setUpdateEnabled(false);

        FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
        addFormField(ECTSBodFF, izbPredStud.izvPred.ECTSBod);

        FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 2, this);
        addFormField(trajeElUstNastFF, izbPredStud.izvPred.trajeElUstNast);

        FormField opterecenjeFF = new TextFormField("F.opterecenje", "Opterećenje", "", 2, this);
        addFormField(opterecenjeFF, izbPredStud.opterecenje);
    }

    public void confirmUpdate(boolean byUser) {
        // Ends the edit session opened in beforeUpdateGrid, then refetches the form registered as
        // "upGodSmjerIzbPravLista"; the cast throws ClassCastException if that name holds another
        // form type.
        super.confirmUpdate(byUser);
        UserPropertyManager.setUserProperty("UPDATE_STARTED", "0");
        UpGodSmjerIzbPravListaForm upGodSmjerIzbPravForm = (UpGodSmjerIzbPravListaForm)frame.getForm("upGodSmjerIzbPravLista");
        upGodSmjerIzbPravForm.refetch();
    }

    public void cancelUpdate(boolean byUser){
        // Mirrors confirmUpdate, so the flag and the sibling form are reset whether the edit is
        // kept or dropped.
        super.cancelUpdate(byUser);
        UserPropertyManager.setUserProperty("UPDATE_STARTED", "0");
        UpGodSmjerIzbPravListaForm upGodSmjerIzbPravForm = (UpGodSmjerIzbPravListaForm)frame.getForm("upGodSmjerIzbPravLista");
        upGodSmjerIzbPravForm.refetch();
    }

    protected boolean isActionPermittedMD(String action) {
        // Action labels are matched as exact strings, key hints included, so delete, insert and
        // fetch stay hidden only while the labels stay the same.
        if (action.equals("Obriši (F3)") ||
                action.equals("Unesi (F8)") ||
                action.equals("Dohvati (F7)")) {
            return false;
        } else {
            return super.isActionPermittedMD(action);
        }
    }

    public void promijeni(){
        WrapperField zadovoljenoSada = new SmallintField();
        zadovoljenoSada.setValue(0);

        List redak = getDbCursor().getRow(3);
        redak.set(4, zadovoljenoSada.getValue());
        repaintGrid();
    }

    /**
     * Create an item renderer for each form field which renders special row
     * in bold and blue in contrast to other rows.
     */
    private void createRenderersForSpecialRow() {
        // Each renderer is keyed by its FormField object, so getCellRenderer can pick the matching
        // renderer for the column being drawn.
        for (int i = 0; i < formFields.size(); i++) {
            FormField ff = (FormField) formFields.get(i);
            GridCellRenderer gcr = new GridCellRenderer(ff);
            gcr.setForegroundUnselected(Color.blue);
            gcr.setForegroundSelected(Color.blue.darker());
            gcr.setNewFont(gcr.getFont().deriveFont(Font.BOLD));
            renderersForSpecialRow.put(ff, gcr);
        }
    }

    private void createRenderersForSpecialRow2() {
        for (int i = 0; i < formFields.size(); i++) {
            FormField ff = (FormField) formFields.get(i);
            GridCellRenderer gcr = new GridCellRenderer(ff);
            gcr.setForegroundUnselected(Color.red);
            gcr.setForegroundSelected(Color.red.darker());
            gcr.setNewFont(gcr.getFont().deriveFont(Font.BOLD));
            renderersForSpecialRow2.put(ff, gcr);
        }
    }

    /**
     * Special row is rendered differently than other rows.
     */
    protected TableCellRenderer getCellRenderer(int row, FormField ff) {
        // upisan is tested first, so a row with both flags set is drawn blue. For example, upisan
        // 0 with upisanZaDruguGrupu 1 is drawn red, and any value other than 1 falls through to
        // the default renderer.
        if (getIntValue(izbPredStud.upisan, row) == 1) {
            return (GridCellRenderer) renderersForSpecialRow.get(ff);
        } else if(getIntValue(izbPredStud.upisanZaDruguGrupu, row) == 1){
            return (GridCellRenderer) renderersForSpecialRow2.get(ff);
        } else {
            return super.getCellRenderer(row, ff);
        }
    }


    /**
     * Restricts the query to the student whose JMBAG is stored in the user properties.
     */
    protected void setQbeStringsFromMaster(ClassicForm parentForm) {
        super.setQbeStringsFromMaster(parentForm);
        // The JMBAG property is joined into the condition text as it stands, without quotes, so it
        // must hold a value that is valid SQL in that position.
        String dodatniUvjet = " izbPredStud.JMBAG = " + UserPropertyManager.getUserProperty("JMBAG");
        wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }

    protected boolean beforeUpdateGrid() {
        // Looks up the frame that contains this one and takes its "upisGodine" form, whose wrapper
        // is locked for the whole edit.
        FreeForm form = (FreeForm)((FormFrame)frame.getMainFrame().getParentFrame(frame)).getForm("upisGodine");
        RowWrapper upisGodineWrapper = form.getWrapper();
        try {
          // If the lock fails, the update is cancelled, which also resets UPDATE_STARTED, and
          // returning false keeps grid editing from starting.
          upisGodineWrapper.lock();
        } catch (SQLException e) {
          cancelUpdate(false);
          setMessage(e);
          return false;
        }
        // The keys of the current row are stored under fixed property names so that code outside
        // this form can read them while UPDATE_STARTED is "1".
        UserPropertyManager.setUserProperty("SIFVU", izbPredStud.sifVU.getFormatted());
        UserPropertyManager.setUserProperty("AKGODINA", izbPredStud.akGodina.getFormatted());
        UserPropertyManager.setUserProperty("SIFSMJER", izbPredStud.sifSmjer.getFormatted());
        UserPropertyManager.setUserProperty("SIFIZBGRUPA", izbPredStud.sifIzbGrupa.getFormatted());
        UserPropertyManager.setUserProperty("RBRELUSTNASTUPIS", izbPredStud.rbrElUstNastUpis.getFormatted());
        UserPropertyManager.setUserProperty("UPDATE_STARTED", "1");
        UpGodSmjerIzbPodPravListaForm upGodSmjerIzbPodPravForm = (UpGodSmjerIzbPodPravListaForm)getMasterForm();
        upGodSmjerIzbPodPravForm.repaintForm();
        return true;
    }

    public void beforeUpdateRow() {
        // Takes the snapshot before the user edits; the later comparisons use equals, so the
        // stored value must be of the same type as the value upisan returns.
        wf_upisan.setValue(izbPredStud.upisan.getValue());
        // When the row already has upisanZaDruguGrupu above 0, the upisan field cannot take focus;
        // otherwise focus is allowed again, because the setting carries over from row to row.
        if(izbPredStud.upisanZaDruguGrupu.getIntValue() > 0)
          setFocusEnabled("F.upisan", false);
        else
          setFocusEnabled("F.upisan", true);
    }

    protected boolean afterUpdateRowCheck() {
        // The capacity check runs only when upisan changed and its new value is positive. For
        // example, 0 to 1 runs it, while 1 to 0 skips it.
        if(!wf_upisan.getValue().equals(izbPredStud.upisan.getValue()) &&
           (izbPredStud.upisan.getIntValue() > 0))
        {
          String poruka = new String();
          poruka = ((UpisGodineMDFrame)frame.getMainFrame().getParentFrame(frame)).
                    ChkBrojStudIzbPred(izbPredStud.sifPred, izbPredStud.rbrIzvedba, izbPredStud.akGodina, izbPredStud.rbrElUstNastUpis, izbPredStud.sifIzbGrupa);
          // An empty message means nothing to report; a non-empty one asks the user, and answering
          // no returns false and rejects the row change.
          if(poruka.length() > 0)
          {
            if (!MessageDialog.askConfirm(this, poruka + "\nŽelite li nastaviti s upisom?", "Potvrda unosa")){
              return false;
            }
          }
        }
        return true;
    }

    public void afterUpdateRow() {
        // Any change of upisan, in either direction, sends the new value to the database through
        // the two procedures below.
        if(!wf_upisan.getValue().equals(izbPredStud.upisan.getValue())){
          UpGodSmjerIzbPodPravWrapper upGodSmjerIzbPodPrav = (UpGodSmjerIzbPodPravWrapper) getMasterForm().getWrapper();
          SmallintField count = new SmallintField();
          // Arguments in order: sifUpGod from the master wrapper, sifVU, the smjer from the user
          // property, sifPred, rbrIzvedba, rbrElUstNastUpis, sifIzbGrupa and the new upisan.
          String stmt = "EXECUTE PROCEDURE azurIzbPredStud ("
              + upGodSmjerIzbPodPrav.sifUpGod.getFormatted() + ", "
              + izbPredStud.sifVU.getFormatted() + ", "
              + UserPropertyManager.getUserProperty("upGodSmjer_sifSmjer") + ", "
              + izbPredStud.sifPred.getFormatted() + ", "
              + izbPredStud.rbrIzvedba.getFormatted() + ", "
              + izbPredStud.rbrElUstNastUpis.getFormatted() + ", "
              + izbPredStud.sifIzbGrupa.getFormatted() + ", "
              + izbPredStud.upisan.getFormatted() + ")";
          // Runs after azurIzbPredStud with the same sifUpGod and smjer.
          String ex = "EXECUTE PROCEDURE fillUpGodSmjerIzbP ("
              + upGodSmjerIzbPodPrav.sifUpGod.getFormatted() + ", "
              + UserPropertyManager.getUserProperty("upGodSmjer_sifSmjer") + ") ";
          try{
            // If the first call throws, the second one is skipped; the error is shown and the
            // master is still refetched below.
            DbStatement.executeUpdateAndRelease(stmt);
            DbStatement.executeUpdateAndRelease(ex);
          }
          catch(SQLException e){
            setMessage(e);
          }
          UpGodSmjerIzbPodPravListaForm upGodSmjerIzbPodPravForm = (UpGodSmjerIzbPodPravListaForm)getMasterForm();
          upGodSmjerIzbPodPravForm.refetch();
        }
        // Moves the baseline to the saved value, so a later call for the same row runs the
        // procedures again only if upisan changes again.
        wf_upisan.setValue(izbPredStud.upisan.getValue());
    }

    public void afterUpdatePostCommit() {
        // Clears the flag once the commit has gone through, just as confirmUpdate and cancelUpdate
        // do.
        UserPropertyManager.setUserProperty("UPDATE_STARTED", "0");
    }
}
