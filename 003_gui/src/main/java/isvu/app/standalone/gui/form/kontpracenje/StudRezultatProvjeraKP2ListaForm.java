package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.kontpracenje.IzvPredSemAGCiljKPWrapper;
import isvu.db.wrapper.kontpracenje.StudRezultatProvjeraKPWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

/**
 * StudRezultatProvjeraKP2ListaForm extends GridForm
 */
public class StudRezultatProvjeraKP2ListaForm extends GridForm {

    /**
     * general Wrapper-object <br>
     * this is the alias for {@link #wrapper wrapper}.
     */
    protected StudRezultatProvjeraKPWrapper studRezultatProvjeraKP;

     /**
     * Form of the selected goal; its minimum number of points decides which rows are highlighted.
     */
    protected IzvPredSemAGCiljKPListaForm izvPredSemAGCiljKP;

    /**
     * Holds one blue renderer per form field, filled lazily on first use and reused for every
     * highlighted row.
     */
    private Map renderersForSpecialRow = new HashMap(40);

       /**
     * Constructor for program's general level use
     * @param frame FormFrame
     * @see GridForm#GridForm(hr.fer.zpm.app.standalone.gui.frame.FormFrame)
     */
    public StudRezultatProvjeraKP2ListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /**
     * Constructor for program's general level use
     * @param frame FormFrame
     * @param title  String title of the form
     * @see GridForm#GridForm(hr.fer.zpm.app.standalone.gui.frame.FormFrame, String)
     */
    public StudRezultatProvjeraKP2ListaForm(FormFrame frame, String title) {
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
        rwec.
                setAttachPattern("/studRezultatProvjeraKP/stud|/studRezultatProvjeraKP/izvPredSemAGCiljKP");
        setWrapper(studRezultatProvjeraKP = new StudRezultatProvjeraKPWrapper(rwec));
        // Sorted by total points descending, so the best results appear first.
        studRezultatProvjeraKP.
                setOrderBy(new WrapperField[]{studRezultatProvjeraKP.sumaBodova}, new String[]{"DESC"});
        setFetchFields(new Object[]{studRezultatProvjeraKP, studRezultatProvjeraKP.stud,studRezultatProvjeraKP.izvPredSemAGCiljKP});
    }

    /**
     * Use FormField and fields from Wrapper and display them in the Form.
     */
    public void setDefaultFormFields() {

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        // The key columns are bound but passed false, false, while names and points are passed
        // true, true.
        addFormField(sifPredFF, studRezultatProvjeraKP.sifPred, false, false);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, studRezultatProvjeraKP.rbrIzvedba, false, false);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, studRezultatProvjeraKP.rbrElUstNast, false, false);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, studRezultatProvjeraKP.akGodina, false, false);

        FormField sifCiljKPFF = new TextFormField("F.sifCiljKP", "Cilj kontinuiranog praćenja", "", 4, this);
        addFormField(sifCiljKPFF, studRezultatProvjeraKP.sifCiljKP, false, false);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
        addFormField(JMBAGFF, studRezultatProvjeraKP.JMBAG);

         FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 30, this);
        addFormField(studImeStudFF, studRezultatProvjeraKP.stud.imeStud,true,true);

        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30, this);
        addFormField(studPrezStudFF, studRezultatProvjeraKP.stud.prezStud,true,true);

          FormField sumaBodStudFF = new TextFormField("F.sumaBodStud", "Zbroj osvojenih bodova", "", 10, this);
        addFormField(sumaBodStudFF, studRezultatProvjeraKP.sumaBodova,true,true);

    }

    //zbog prioriteta na vrProvjeri.. aka dohvati samo one koji imaju bolji prioritet
    protected void openMainCursor(Object[] intoObjects) throws SQLException {
        //dohvati prioritet termina provjere kontinuiranog praćenja
        System.out.println("imam ga"+ frame.getForm("izvPredSemAGCiljKPLista").getName());

          // Only rows whose goal has a priority value greater than the selected goal's, or rows
          // with no goal, are fetched; --table-- stands for the main table in the generated query.
          wrapper.getQBEManager().setPredefinedWherePart(" ((SELECT ciljKP.prioritet " +
        " FROM ciljKP " +
        " WHERE ciljKP.sifCiljKP = " +
        "--table--.sifCiljKP) > " + ((GridForm) frame.
        getForm("izvPredSemAGCiljKPLista")).getFormField("F.prioritet").getWrapperField().
        getQuotedFormatted()+" OR " + "--table--.sifCiljKP IS NULL)");
    
          // The predefined where part must be set before the superclass opens the cursor, or the
          // filter would not apply.
          super.openMainCursor(intoObjects);
      }

    protected boolean isActionPermittedMD(String action) {
        if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
            return false;
        return super.isActionPermittedMD(action);
    }

    /**
    * <i>renderersForSpecialRow</i> Map contains Form fields and renderers suitable for each field.
    */
    private void createRenderersForSpecialRow() {
        // A renderer is created for every form field, so each column of a highlighted row gets the
        // same colours.
        for (int i = 0; i < formFields.size(); i++) {
            FormField ff = (FormField) formFields.get(i);
            GridCellRenderer gcr = new GridCellRenderer(ff);
            gcr.setForegroundUnselected
            (Color.blue);
            gcr.setForegroundSelected
            (Color.blue.darker());
            renderersForSpecialRow.put(ff,gcr);
        }
    }

   protected TableCellRenderer getCellRenderer(int row, FormField ff){
    
       // The goal form is read on every cell render, so the threshold follows the currently
       // selected goal.
       izvPredSemAGCiljKP = (IzvPredSemAGCiljKPListaForm) frame.getForm("izvPredSemAGCiljKPLista");
       IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKPWrapper = (IzvPredSemAGCiljKPWrapper) izvPredSemAGCiljKP.getWrapper();
       int bodovi = izvPredSemAGCiljKPWrapper.minBrojBod.getIntValue();

      // Rows at or above the minimum points are highlighted; with a threshold of 50, totals of 50
      // and 72 turn blue while 49 keeps the default renderer.
      if(getShortValue(studRezultatProvjeraKP.sumaBodova,row)>=bodovi){
      // renderers are created on first use
      if (renderersForSpecialRow.isEmpty())
          createRenderersForSpecialRow();
      return (GridCellRenderer) renderersForSpecialRow.get(ff);
      } else
      return super.getCellRenderer(row,ff);
   }
}
