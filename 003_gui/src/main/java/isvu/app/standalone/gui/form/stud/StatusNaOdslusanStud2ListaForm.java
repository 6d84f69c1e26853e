/*
 * Lists the per-student status rows that belong to one header record, showing each student's
 * surname, first name and local number alongside the key fields, sorted by institution, subject,
 * run, component and then student name. Rows can be entered one at a time, in which case the
 * change date is filled with today, or in bulk by picking several rows in one of two lookup grids.
 * In a bulk pick, each picked row is copied into the parent grid and a new blank row is opened in
 * front of it for the next one. Two optional read-only columns are added or removed according to
 * static switches on the wrapper.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.StatusNaOdslusanStud2Wrapper;

import java.sql.SQLException;

public class StatusNaOdslusanStud2ListaForm
    extends GridForm
{

    /**
     * Wrapper behind the grid; created in setDefaultWrapper and read by every field binding, so it
     * must exist before setDefaultFormFields runs.
     */
    protected StatusNaOdslusanStud2Wrapper statusNaOdslusanStud2;

    public StatusNaOdslusanStud2ListaForm(FormFrame frame)
    {
        super(frame);

        // Order matters: the fields bind to the wrapper's columns, and the check-area tree is
        // initialised only after the fields are on the form.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        checkAreaTreeInit();
        // The header node is switched off so that header columns joined through the wrapper are
        // not checked while rows are edited here.
        disableCheckAreaNode("/statusNaOdslusanStud2/statusNaOdslusanStudGlava");
    }

    public void setDefaultWrapper()
    {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Joins each row to its header record and, through studVU, to the student record, which
        // supplies the name columns used for sorting and display.
        rwec.setAttachPattern(
            "/statusNaOdslusanStud2/statusNaOdslusanStudGlava|" +
            "/statusNaOdslusanStud2/studVU/stud");

        statusNaOdslusanStud2 = new StatusNaOdslusanStud2Wrapper(rwec);
        setWrapper(statusNaOdslusanStud2);

        // Student name is the last sort key, so rows for the same subject, run and component
        // appear alphabetically by surname and then first name.
        statusNaOdslusanStud2.setOrderBy(new WrapperField[]
            {statusNaOdslusanStud2.sifVU,
            statusNaOdslusanStud2.sifPred,
            statusNaOdslusanStud2.rbrIzvedba,
            statusNaOdslusanStud2.rbrKompIzvPred,
            statusNaOdslusanStud2.studVU.stud.prezStud,
            statusNaOdslusanStud2.studVU.stud.imeStud});

        // Besides the row's own columns, the joined surname, first name and local number are
        // fetched, because they come from joined records.
        setFetchFields(
            new Object[]
            {
            statusNaOdslusanStud2,
            statusNaOdslusanStud2.studVU.stud.prezStud,
            statusNaOdslusanStud2.studVU.stud.imeStud,
            statusNaOdslusanStud2.studVU.mbrStudStari});

    }

    public void setDefaultFormFields()
    {

        FormField sifVUFF = new TextFormField(
            "F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(
            sifVUFF, statusNaOdslusanStud2.sifVU, false, true);

        FormField sifPredFF = new TextFormField(
            "F.sifPred", "Predmet", "", 4, this);
        addFormField(
            sifPredFF,
            statusNaOdslusanStud2.sifPred, false, true);

        FormField rbrIzvedbaFF = new TextFormField(
            "F.rbrIzvedba", "Rbr. izvedbe", "", 2, this);
        addFormField(
            rbrIzvedbaFF, statusNaOdslusanStud2.rbrIzvedba, false, true);

        FormField rbrKompIzvPredFF = new TextFormField(
            "F.rbrKompIzvPred", "Rbr. komponente izvedbe", "", 2, this);
        addFormField(
            rbrKompIzvPredFF, statusNaOdslusanStud2.rbrKompIzvPred, false, true);

        FormField akGodinaFF = new TextFormField(
            "F.akGodina", "Akademska godina", "", 4, this);
        addFormField(
            akGodinaFF, statusNaOdslusanStud2.akGodina, false, true);

        FormField rbrElUstNastFF = new TextFormField(
            "F.rbrElUstNast", "Rbr. elementa ustroja nastave", "", 1, this);
        addFormField(
            rbrElUstNastFF, statusNaOdslusanStud2.rbrElUstNast, false, true);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
        addFormField(JMBAGFF, statusNaOdslusanStud2.JMBAG);

        FormField mbrStudStariFF = new TextFormField(
            "F.mbrStudStari", "Lokalni mbr.", "", 10, this);
        // Local number is bound with both flags false, unlike the key fields above, which pass
        // false, true.
        addFormField(
            mbrStudStariFF, statusNaOdslusanStud2.studVU.mbrStudStari, false, false);

        FormField prezStudFF = new TextFormField(
            "F.prezStud", "Prezime", "", 20, this);
        addFormField(
            prezStudFF, statusNaOdslusanStud2.studVU.stud.prezStud);

        FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this);
        addFormField(imeStudFF, statusNaOdslusanStud2.studVU.stud.imeStud);

        FormField datPromStatFF = new TextFormField(
            "F.datPromStat", "Datum promjene statusa", "", 7, this);
        addFormField(datPromStatFF, statusNaOdslusanStud2.datPromStat);
        // The change date cannot be typed or edited; it is filled only by beforeInsertRow or by a
        // bulk lookup transfer.
        datPromStatFF.setUpdateEnabled(false);
        datPromStatFF.setInputEnabled(false);

        // Runs last, so the optional columns, when enabled, come after all fixed columns.
        addOrRemoveFields();

    }

//  metode
  //*******************************************************************************************************************

    /**
    * Postavljanje današnjeg datuma pri unosu novog zapisa
    */
    protected void beforeInsertRow()
    {
        // An existing date is kept, so a date already set by a lookup transfer is not overwritten.
        if (getFormField("F.datPromStat").getWrapperField().isNull())
        {
            setValue(getFormField("F.datPromStat"), DateField.getToday());
            // Pushes the new date to the screen and then puts the cursor on JMBAG, the first field
            // a user types.
            wrapperToForm();
            moveFocus(getFormField("F.JMBAG"));
        }
    }

    public void transferDataFromLookupChild(ClassicForm childForm)
    {
        // Multi-row transfer only in UPDATE_STARTED; in any other state, or from another child, the base
        // class handles it.
        if (childForm.getName().equals("upPredStudLista") && fsa.getState() == FSA.UPDATE_STARTED)
        {
            // The cast assumes this child is a grid, since its table selection is read below.
            GridForm form = (GridForm) childForm;
            DoubleHashMap boundFields = childForm.getBoundFields();

            // The two arrays are paired by index: parent field name j is filled from child field
            // name j, so the child array must be at least as long as the parent array.
            Object[] parentBoundFields = (Object[]) boundFields.getFirst(getName());
            Object[] childBoundFields = (Object[]) boundFields.getSecond(getName());

            // With no rows selected the loop does not run and nothing changes.
            int[] selectedRows = form.getTablePanel().getSelectedRows();
            int numRows = selectedRows.length;
            int parentSelectedRow = getSelectedRow();

            try
            {
                for (int i = 0; i < numRows; i++)
                {
                    // Table rows are counted from 0 but the cursor's absolute position from 1, so
                    // table row 4 is fetched as position 5.
                    form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);

                    for (int j = 0; j < parentBoundFields.length; j++)
                    {
                        FormField pff = getFormField((String) parentBoundFields[j]);
                        WrapperField cwf = childForm.getFormField((String) childBoundFields[j]).getWrapperField();
                        setValue(pff, cwf);
                        // After the first bound field is copied, its reference is checked and the
                        // change date is set to today for this row.
                        if (j == 0)
                        {
                            wrapper.checkRefInt(pff.getWrapperField());
                            setValue(getFormField("F.datPromStat"), DateField.getToday());
                        }
                    }

                    // Writes the copied values into the current parent row; the cursor is 1-based,
                    // hence the +1.
                    updateCursor(parentSelectedRow + 1);
                    wrapperToForm();

                    // A blank row is opened only between picks: with 3 rows picked, rows are
                    // inserted after the first and second copies, so no empty row is left after
                    // the last.
                    if (canParseRowAndColumn() && i < numRows - 1)
                    {
                        insertRow(parentSelectedRow); // umetni novi slog ispred one na kojoj smo
                    }
                    // Reselects the same index, which now holds the newly inserted row, so the
                    // next pick is copied into it.
                    selectRow(parentSelectedRow); // bazni kursor namjesti na prvi slog
                }
            }
            catch (SQLException e)
            {
                // A database error ends the loop at the failing pick; rows already copied stay in
                // the grid.
                e.printStackTrace();
            }

        }
        else if (childForm.getName().equals("studUppredTmpGrupaLista") && fsa.getState() == FSA.UPDATE_STARTED)
        {
            // Same steps as the branch above, for the second lookup grid that can supply rows in
            // bulk.
            GridForm form = (GridForm) childForm;
            DoubleHashMap boundFields = childForm.getBoundFields();

            Object[] parentBoundFields = (Object[]) boundFields.getFirst(getName());
            Object[] childBoundFields = (Object[]) boundFields.getSecond(getName());

            int[] selectedRows = form.getTablePanel().getSelectedRows();
            int numRows = selectedRows.length;
            int parentSelectedRow = getSelectedRow();

            try
            {
                for (int i = 0; i < numRows; i++)
                {
                    form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);

                    for (int j = 0; j < parentBoundFields.length; j++)
                    {
                        FormField pff = getFormField((String) parentBoundFields[j]);
                        WrapperField cwf = childForm.getFormField((String) childBoundFields[j]).getWrapperField();
                        setValue(pff, cwf);
                        if (j == 0)
                        {
                            wrapper.checkRefInt(pff.getWrapperField());
                            setValue(getFormField("F.datPromStat"), DateField.getToday());
                        }
                    }

                    updateCursor(parentSelectedRow + 1);
                    wrapperToForm();

                    if (canParseRowAndColumn() && i < numRows - 1)
                    {
                        insertRow(parentSelectedRow); // umetni novi slog ispred one na kojoj smo
                    }
                    selectRow(parentSelectedRow); // bazni kursor namjesti na prvi slog
                }
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }

        }
        else
        {
            super.transferDataFromLookupChild(childForm);
        }
    }
    /**
     * Metoda za dodavanje/uklanjane polja u formu ovisno o nekim parametrima
     */
    public void addOrRemoveFields()
    {

      // Called from setDefaultFormFields after setDefaultWrapper has set its own fetch list, so
      // this later call passes inputWrapperFields instead.
      setFetchFields(inputWrapperFields);

    	// The field is added only when the switch is on and it is not already present, so calling
    	// this method again does not add a second copy.
    	if (
    			StatusNaOdslusanStud2Wrapper.PRIKAZI_CENTAR_VU_UP_LIST
    			&& 
            	getFormField("F.centriVUInacinIzvedbe") == null
    		)
    	  {
            // F.centriVUInacinIzvedbe
            FormField centriVUInacinIzvedbeFF = new TextFormField(
                "F.centriVUInacinIzvedbe",
                "Centar visokog učilišta i način izvedbe", "", 6, this);
            addFormField(
            	centriVUInacinIzvedbeFF,
                statusNaOdslusanStud2.centriVUInacinIzvedbe,
                true,
                false);

            // The column is for display only: it cannot be entered, changed or used as a query
            // condition.
            centriVUInacinIzvedbeFF.setInputEnabled(false);
            centriVUInacinIzvedbeFF.setUpdateEnabled(false);
            centriVUInacinIzvedbeFF.setQueryEnabled(false);
    	  }
    	  else
    	   if (
    		       !StatusNaOdslusanStud2Wrapper.PRIKAZI_CENTAR_VU_UP_LIST
    		       && 
    		       getFormField("F.centriVUInacinIzvedbe") != null
    	      )
    	      {
                // When the switch is off, a copy left over from an earlier call is removed.
                removeFormFieldFromFormFields(
                    getFormField("F.centriVUInacinIzvedbe"));

    	      }


        // Same add-or-remove rule for the column showing the study track and elective group on
        // which the subject was enrolled.
        if (
        		StatusNaOdslusanStud2Wrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE
                &&
                getFormField("F.smjeroviIizbGrupe") == null )
          {
            // F.smjeroviIizbGrupe
            FormField smjeroviIizbGrupeFF = new TextFormField("F.smjeroviIizbGrupe",
                "Predmet upisan na el. strukt. studija (izbornoj grupi)", "", 15, this);
            addFormField(
            	smjeroviIizbGrupeFF,
                statusNaOdslusanStud2.smjeroviIizbGrupe,
                true,
                false);

            smjeroviIizbGrupeFF.setInputEnabled(false);
            smjeroviIizbGrupeFF.setUpdateEnabled(false);
            smjeroviIizbGrupeFF.setQueryEnabled(false);
          }
          else
           if (!StatusNaOdslusanStud2Wrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE
                  && getFormField("F.smjeroviIizbGrupe") != null)
          {
            removeFormFieldFromFormFields(getFormField("F.smjeroviIizbGrupe"));
          }

        // Rebuilds the grid columns, if the table model already exists, so that any added or
        // removed columns show up.
        initColumnsIfTableModelExists();
     }// addOrRemove
  // -----------------------------------------------------------------------------------------------------------------

}// class
