/*
 * Grid form for the djelIspitPov rows of one master term, each with an ordinal rbrIspitPov and a
 * person oznOsoba whose names come from the attached vNastavnikPub. The constructor must set the
 * wrapper before adding fields, since the fields bind to its members. Edits are refused once the
 * master term's F.objavRaspIspitPov is "D", and they lock the exam-group record first. Before
 * commit the ordinals are checked to run 1, 2, 3 without gaps. Every insert, delete and cancel,
 * and any update that changes an ordinal, refetches the studIspitPovTempLista form.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DjelIspitPovWrapper;

import java.sql.SQLException;

public class DjelIspitPovListaForm extends GridForm {

  protected DjelIspitPovWrapper djelIspitPov;
  /**
   * Ordinal saved by beforeUpdateRow so afterUpdateRow can tell whether it changed.
   */
  SmallintField oldRbrIspitPov = new SmallintField();
  /**
   * "K" selects the ispitGrupaIspitPov form for locking; any other value selects
   * ispitGrupaIspitZalba.
   */
  private String vrstaIspita;

  public DjelIspitPovListaForm(FormFrame frame,  String vrstaIspita) {
    this(frame, vrstaIspita, null);
  }

  public DjelIspitPovListaForm(FormFrame frame,
                           String vrstaIspita,
                           String title) {
    super(frame, title);
    this.vrstaIspita = vrstaIspita;

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();

  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/djelIspitPov/ispit|/djelIspitPov/terminIspitPov|/djelIspitPov/vNastavnikPub");
    setWrapper(djelIspitPov = new DjelIspitPovWrapper(rwec));
    // Rows are fetched in ordinal order.
    djelIspitPov.setOrderBy(new WrapperField[] {djelIspitPov.rbrIspitPov});

    setFetchFields(new Object[] {djelIspitPov,
                   djelIspitPov.vNastavnikPub.imeOsoba,
                   djelIspitPov.vNastavnikPub.prezOsoba});

  }

  public void setDefaultFormFields() {
    FormField sifTerminIspitPovFF =
        new TextFormField("F.sifTerminIspitPov", "Termin ispita pred povjerenstvom", "", 5, this);
    addFormField(sifTerminIspitPovFF, djelIspitPov.sifTerminIspitPov, false, true);

    FormField rbrIspitPovFF = new TextFormField("F.rbrIspitPov", "Redni broj \u010dlana", "", 1, this);
    addFormField(rbrIspitPovFF, djelIspitPov.rbrIspitPov, true, true);
    rbrIspitPovFF.setUserDefinedReportLongName("Redni broj \u010dlana");

    FormField oznOsobaFF = new TextFormField("F.oznOsoba", "\u010clan povjerenstva", "", 4, this);
    addFormField(oznOsobaFF, djelIspitPov.oznOsoba, true, true);

    FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime \u010dlana", "", 30, this);
    addFormField(osobaImeOsobaFF, djelIspitPov.vNastavnikPub.imeOsoba);
    osobaImeOsobaFF.setUserDefinedReportShortName("imeOsoba");

    FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime \u010dlana", "", 30, this);
    addFormField(osobaPrezOsobaFF, djelIspitPov.vNastavnikPub.prezOsoba);
    osobaPrezOsobaFF.setUserDefinedReportShortName("prezOsoba");

  }

  @Override
  public boolean beforeUpdateCheck() {

    GridForm terminIspitPovForm = (GridForm)(frame.getForm("terminIspitPovLista"));
    
    // Reads the flag from the term list form in the same frame; that form must exist under the
    // name terminIspitPovLista or the cast fails.
    if(terminIspitPovForm.getFormField("F.objavRaspIspitPov").getWrapperField().getString().equals("D")){
        setMessage("Izmjena \u010dlana povjerenstva nije dozvoljena nakon objavljivanja rasporeda\n",Message.ALERT);
        return false;
    }

    // The exam-group form is this form's master's master, and its F.sifIspitGrupa value is passed
    // quoted to the procedure; if the call throws, its error is shown and the update is refused.
    FreeForm ispitGrupaIspitPov = (FreeForm)(getMasterForm().getMasterForm());

  
    try {
      DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE msgNeUpdateIspitGrupa(" +
                                          ispitGrupaIspitPov.getFormField("F.sifIspitGrupa").getWrapperField().
                                          getQuotedFormatted() + " )");
      return true;
    }
    catch (SQLException ex1) {
      setMessage(ex1);
      return false;
    }

  }

  @Override
  public boolean beforeUpdateGrid() {
    System.out.println("before update grid");
    RowWrapper ispitGrupa;
    if ("K".equals(vrstaIspita)){
       ispitGrupa = ((ClassicForm) (frame.getForm("ispitGrupaIspitPov"))).
           getWrapper();
    }
    else {
       ispitGrupa = ((ClassicForm) (frame.getForm("ispitGrupaIspitZalba"))).
                   getWrapper();

    }

    // Zakljucava zapis grupe ispita
    try {
      // Locks the exam-group row; if locking fails, the edit is cancelled, which also refetches
      // the student form.
      ispitGrupa.lock();
      return true;
    }
    catch (SQLException ex) {
      setMessage(ex);
      this.cancelUpdate(false);
      return false;
    }
  }

  @Override
  public void beforeUpdateRow() {
    oldRbrIspitPov.setValue(djelIspitPov.rbrIspitPov.getValue());
  };

  @Override
  public void beforeInsertRow() {
 
     // Only an empty ordinal is filled, with the next free number from getMaxRbrIspitPov, and
     // focus then moves to the person field.
     if (djelIspitPov.rbrIspitPov.isNull()){
        setValue(getFormField("F.rbrIspitPov"),getMaxRbrIspitPov() );
        wrapperToForm();
        moveFocus(getFormField("F.oznOsoba"));
    }
 }

  @Override
  public void afterUpdateRow() {
    if (!oldRbrIspitPov.getValue().equals(djelIspitPov.rbrIspitPov.getValue())) {
      refetchStudForm();
    }

  }

  @Override
  public void afterInsertRow() {
    refetchStudForm();

  }

  @Override
  public void afterDeleteRow() {
    refetchStudForm();

  }

  @Override
  public void cancelUpdate(boolean byUser) {
    super.cancelUpdate(byUser);
    refetchStudForm();

  }

  @Override
  protected boolean afterUpdatePreCommit() {
    System.out.println("afterUpdatePreCommit");
    // Count, min and max of the term's non-null ordinals decide validity: values 1,2,4 give count
    // 3, min 1, max 4, and 4-1+1 = 4 differs from 3, so the commit is refused. With no numbered
    // rows min is null and the check passes.
    if (!djelIspitPov.sifTerminIspitPov.isNull()) {
      IntegerField cnt = new IntegerField();
      IntegerField min = new IntegerField();
      IntegerField max = new IntegerField();
      try {
        DbStatement.executeSelectIntoAndRelease(
            "SELECT COUNT(*), MIN(rbrIspitPov), MAX(rbrIspitPov) FROM djelIspitPov " +
            "WHERE rbrIspitPov IS NOT NULL AND sifTerminIspitPov = " +
            djelIspitPov.sifTerminIspitPov.getQuotedFormatted(),
            new WrapperField[] {cnt, min, max});
      }
      catch (SQLException ex) {
        setMessage(ex);
        return false;
      }
      if (!min.isNull()) {
        if (min.getIntValue() != 1) {
          MessageDialog.error("Redni brojevi \u010dlanova ispitnog povjerenstva moraju zapo\u010deti s brojem jedan");
          return false;
        }
        if (max.getIntValue() - min.getIntValue() + 1 != cnt.getIntValue()) {
          MessageDialog.error("Redni brojevi \u010dlanova ispitnog povjerenstva se ne smiju preskakati,\n" +
                              " tj. moraju biti zadani u nizu od jedan na vi\u0161e");
          return false;
        }
      }
    }
    return true;
  }

  public void refetchStudForm() {
    GridForm studIspitPovListaForm = (GridForm)(frame.getForm("studIspitPovTempLista"));
    studIspitPovListaForm.refetchSingleForm();
  }

  public int getMaxRbrIspitPov() {
    IntegerField maxRbrIspitPov = new IntegerField();
    maxRbrIspitPov.setNull();

   GridForm terminIspitPov = ((GridForm)(this.getMasterForm()));
   try {
      // The term key comes from the master form's F.sifTerminIspitPov; with rows 1..3 stored the
      // query returns 4.
      String upit = "SELECT MAX (rbrIspitPov)+1 FROM djelIspitPov WHERE sifTerminIspitPov = "+
           (terminIspitPov.getFormField("F.sifTerminIspitPov")).
           getWrapperField().getQuotedFormatted();

      DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {maxRbrIspitPov});

    }
    catch (SQLException ex) {
      setMessage(ex);
    }
    // No stored rows makes MAX null, and a failed query leaves the field null as set above; both
    // cases yield 1.
    if (maxRbrIspitPov.isNull()){
       maxRbrIspitPov.setValue(1);

    }
    return maxRbrIspitPov.getIntValue();



 }

/** Prenosi podatke odabranih redaka iz lookup childa u sebe, redak po redak.
*/
  @Override
  public void transferDataFromLookupChild(ClassicForm childForm) {
    // Only the teacher lookup, and only in UPDATE_STARTED, copies several selected rows; everything
    // else uses the inherited single transfer.
    if (childForm.getName().equals("vNastavnikPubLista") && fsa.getState() == FSA.UPDATE_STARTED) {
      // Bound-field arrays for this form are parallel: entry j of the parent list receives entry j
      // of the child list.
      GridForm form = (GridForm) childForm;
      DoubleHashMap boundFields = childForm.getBoundFields();
      Object[] parentBoundFields = (Object[]) boundFields.getFirst(this.getName());
      Object[] childBoundFields = (Object[]) boundFields.getSecond(this.getName());
      int[] selectedRows = form.getTablePanel().getSelectedRows();
      int numRows =  selectedRows.length;
      int parentSelectedRow = getSelectedRow();
      try {
        for (int i = 0; i < numRows; i++) {
             // Table rows are 0-based while fetchAbsolute counts from 1, so table row 0 is cursor
             // position 1.
             form.getDbCursor().fetchAbsolute(selectedRows[i] +1);
             for (int j = 0; j < parentBoundFields.length; j++) {
              FormField pff = getFormField((String) parentBoundFields[j]);
              WrapperField cwf = childForm.getFormField( (String) childBoundFields[j]).getWrapperField();
              setValue(pff, cwf);
              // Each copied value is checked against the wrapper's referential rules as soon as it
              // is set.
              wrapper.checkRefInt(pff.getWrapperField());
              System.out.print(cwf.getName() + "=" + cwf.getString() + " ");
            }
            // Writes the filled values back into the current cursor row and refreshes the form
            // from the wrapper.
            updateCursor(parentSelectedRow + 1);
            wrapperToForm();
            // A new row is opened after each selection except the last, so n selections fill n
            // rows; on an SQL error, rows already filled stay filled and the loop stops.
            if (canParseRowAndColumn() && i < (numRows - 1))
                insertRow(parentSelectedRow);
        }
      }
      catch (SQLException ex) {
        ex.printStackTrace();
        return;
      }
      }
     else {
      super.transferDataFromLookupChild(childForm);
    }
  }

}
