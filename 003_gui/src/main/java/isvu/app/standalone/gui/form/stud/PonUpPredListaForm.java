/*
 * A grid form that lists and adds repeat enrolments of subjects within an enrolment year, read
 * from the enrolment-year wrapper two master forms up. The constructor builds the wrapper, then
 * binds form fields to its columns, then places them. On insert, beforeInsertRow seeds defaults
 * and snapshots the subject key triple. afterFieldInsert checks each key field against the
 * student's earlier enrolments and, once the triple changes, derives the enrolment mode from a
 * stored procedure. Saving defers to the frame's elective-subject check, and queries are limited
 * to rows whose mode is not '1'.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame;
import isvu.db.wrapper.stud.PonUpPredWrapper;
import isvu.db.wrapper.stud.UpisGodineWrapper;

import java.sql.SQLException;

public class PonUpPredListaForm extends GridForm {

  /**
   * Typed alias of the wrapper passed to setWrapper, so nested columns such as
   * kompIzvPred.izvPred.pred.nazPred are reachable without casts.
   */
  protected PonUpPredWrapper upPred;

  /**
   * Snapshot of the subject key triple (subject, delivery, component) as of the last insert
   * callback; afterFieldInsert compares against it to detect that the user changed the key.
   */
  private WrapperField wf_sifPred = new IntegerField();
  private WrapperField wf_rbrIzvedba = new SmallintField();
  private WrapperField wf_rbrKompIzvPred = new SmallintField();

  public PonUpPredListaForm(FormFrame frame){
    this(frame, null);
  }

  /**
   * Order matters: the fields in setDefaultFormFields bind to columns of upPred, so the wrapper
   * must exist first, and addToForm can only place fields that have been added.
   */
  public PonUpPredListaForm(FormFrame frame,String title){
    super(frame, title);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The pattern is a set of paths separated by '|', each under /upPred; they cover the nested
    // rows the form reads from (upGodSmjer, pred, izbGrupa, elUstNast).
    rwec.setDetachPattern("/upPred/upGodSmjer/*|/upPred/kompIzvPred/izvPred/pred/*|/upPred/izbGrupa/*|/upPred/kompIzvPred/izvPred/elUstNast");
    setWrapper(upPred = new PonUpPredWrapper(rwec));
    // Rows sort by semester, then exemption code descending, then group, mode and subject name;
    // with codes D, P and N, DESC puts P before N before D within one semester.
    wrapper.setOrderBy(new WrapperField[]{upPred.rbrElUstNastSlusa, upPred.oslPolaganja, upPred.sifIzbGrupa,
                                          upPred.nacUpPred, upPred.kompIzvPred.izvPred.pred.nazPred},
                       new String[]{"ASC", "DESC", "ASC", "ASC", "ASC"});
    // Besides the row itself, the related subject name, elective group, status and study-direction
    // rows are fetched so their columns can be shown without extra queries.
    setFetchFields(new Object[]{upPred, upPred.kompIzvPred.izvPred.pred.nazPred, upPred.izbGrupa, upPred.statUpPred, upPred.upGodSmjer});
  }

   public void setDefaultFormFields(){
      FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
      addFormField(sifUpGodFF, upPred.sifUpGod, false, true);

      FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
      addFormField(sifVUFF, upPred.sifVU, false, true);

      FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element ustroja nastave", "", 4, this);
      addFormField(sifSmjerFF, upPred.sifSmjer, false, true);

      FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
      addFormField(sifPredFF, upPred.sifPred, true, true);

      FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
      addFormField(rbrIzvedbaFF, upPred.rbrIzvedba, true, true);
      // The delivery number can be typed when inserting but is locked on update, as are the
      // semester and the two read-only fields below.
      rbrIzvedbaFF.setUpdateEnabled(false);

      FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
      addFormField(rbrKompIzvPredFF, upPred.rbrKompIzvPred, true, true);

      FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 12, this);
      addFormField(nazPredFF, upPred.kompIzvPred.izvPred.pred.nazPred);

      // Code "1" (first enrolment) is the combo's default, yet setQbeStringsFromMaster hides rows
      // with that code, so the list only shows codes 2 to 4.
      String[] values = {"1", "2",  "3",  "4"};
      String[] displayValues = {"Prvi put", "Ponovno zbog pada na ispitu pred povjerenstvom", "Ponovo zbog neispunjenja nastavnih obveza", "Ponovo na studentov zahtjev"};
      FormField nacUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacUpPred", "Način upisa", "",
                                                                               12, values, displayValues, "1", true, this);
      addFormField(nacUpPredFF, upPred.nacUpPred, true, true);
      // The mode is neither typed nor edited; afterFieldInsert fills it from getNacUpPred.
      nacUpPredFF.setInputEnabled(false);
      nacUpPredFF.setUpdateEnabled(false);

      FormField rbrElUstNastSlusaFF = new TextFormField("F.rbrElUstNastSlusa", "Semestar", "", 2, this);
      addFormField(rbrElUstNastSlusaFF, upPred.rbrElUstNastSlusa, true, true);
      rbrElUstNastSlusaFF.setUpdateEnabled(false);

      FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status upisanog predmeta", "", 2, this);
      addFormField(sifStatUpPredFF, upPred.sifStatUpPred, true, true);
      sifStatUpPredFF.setInputEnabled(false);
      sifStatUpPredFF.setUpdateEnabled(false);

      FormField statUpPredOpisStatUpPredFF = new TextFormField("F.statUpPredOpisStatUpPred", "Opis statusa", "", 30, this);
      addFormField(statUpPredOpisStatUpPredFF, upPred.statUpPred.opisStatUpPred);

      // Exemption codes; "N" is the default here and is also forced in beforeInsertRow, and the
      // lookup queries below only count rows with 'N'.
      String[] valuesOP = {"D","P","N"};
      String[] displayValuesOP = {"Da", "Da-obavljen kroz drugi predmet", "Ne"};
      addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
                   "F.oslPolaganja", "Oslob.polaganja", "", 2, valuesOP,
                   displayValuesOP, "N", false, this),
                   upPred.oslPolaganja, true, true);

      FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Izborna grupa", "", 4, this);
      addFormField(sifIzbGrupaFF, upPred.sifIzbGrupa);

      FormField izbGrupaNazIzbGrupaFF = new TextFormField("F.izbGrupaNazIzbGrupa", "Naziv izborne grupe", "", 30, this);
      addFormField(izbGrupaNazIzbGrupaFF, upPred.izbGrupa.nazIzbGrupa);

      FormField izbGrupaVrPravilaFF = new TextFormField("F.izbGrupaVrPravila", "Pravilo mora biti zadovoljeno u",
                                                         "od semestara u kojima se grupa pojavljuje u nastavnom programu", 2, this);
      addFormField(izbGrupaVrPravilaFF, upPred.izbGrupa.vrPravila, false, false);
   }

  public void beforeInsertRow(){
    // A new row starts as not exempt, then is pushed to the screen before the key snapshot is
    // taken from the same wrapper.
    upPred.oslPolaganja.setString("N");
    wrapperToForm();
    // Copying the key now means the first change to any of the three key fields is seen as a
    // change in afterFieldInsert.
    wf_sifPred.setValue(upPred.sifPred.getValue());
    wf_rbrIzvedba.setValue(upPred.rbrIzvedba.getValue());
    wf_rbrKompIzvPred.setValue(upPred.rbrKompIzvPred.getValue());
  }

  public void afterFieldInsert(){
    SmallintField count = new SmallintField();
    CharField p_nacUpPred = new CharField();
    SmallintField p_rbrElUstNastSlusa = new SmallintField();

    // The check depends on which field has focus; each later branch narrows the search by one more
    // key, and a branch runs only when every key it uses is filled.
    if (isFocusedField("F.sifPred")){
      if (!upPred.sifPred.isNull()) {
        // The enrolment-year row sits two master levels up; its JMBAG and paralelniStudij pick out
        // all of the student's enrolment years.
        UpisGodineWrapper upisGodine = (UpisGodineWrapper)getMasterForm().getMasterForm().getWrapper();
        // Counts the student's earlier non-exempt enrolments of the subject; a count of 0 means
        // there is nothing to repeat, so an error is shown and focus returns to the field.
        String stmt = "SELECT COUNT(*) FROM upPred, upisGodine "
                    + "WHERE upPred.sifUpGod = upisGodine.sifUpGod AND upisGodine.JMBAG = "+upisGodine.JMBAG.getQuotedFormatted()
                    + " AND upisGodine.paralelniStudij = "+upisGodine.paralelniStudij.getQuotedFormatted()
                    + " AND upPred.sifPred = "+upPred.sifPred.getFormatted()
                    + " AND upPred.oslPolaganja = 'N'";
        try {
          DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[]{count});
          if (count.getIntValue() == 0) {
            MessageDialog.error("Student ne može ponovno upisati predmet kojeg nikad ranije nije upisao\n ili je oslobođen obveze polaganja!");
            moveFocus(getFormField("F.sifPred"));
          }
        }
        catch (SQLException e) {
          // A database error is only reported through setMessage; the focus is not moved.
          setMessage(e);
        }
      }
    }
    else if (isFocusedField("F.rbrIzvedba")){
      // Same check narrowed to the delivery number.
      if (!upPred.sifPred.isNull() && !upPred.rbrIzvedba.isNull()) {
        UpisGodineWrapper upisGodine = (UpisGodineWrapper)getMasterForm().getMasterForm().getWrapper();
        String stmt = "SELECT COUNT(*) FROM upPred, upisGodine "
                    + "WHERE upPred.sifUpGod = upisGodine.sifUpGod AND upisGodine.JMBAG = "+upisGodine.JMBAG.getQuotedFormatted()
                    + " AND upisGodine.paralelniStudij = "+upisGodine.paralelniStudij.getQuotedFormatted()
                    + " AND upPred.sifPred = "+upPred.sifPred.getFormatted()
                    + " AND upPred.rbrIzvedba = "+upPred.rbrIzvedba.getFormatted()
                    + " AND upPred.oslPolaganja = 'N'";
        try {
          DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[]{count});
          if (count.getIntValue() == 0) {
            MessageDialog.error("Student ne može ponovno upisati izvedbu predmeta koju nikad ranije nije upisao\n ili je oslobođen obveze polaganja!");
            moveFocus(getFormField("F.rbrIzvedba"));
          }
        }
        catch (SQLException e) {
          setMessage(e);
        }
      }
    }
    else if (isFocusedField("F.rbrKompIzvPred")){
      // Same check narrowed to delivery and component.
      if (!upPred.sifPred.isNull() && !upPred.rbrIzvedba.isNull() && !upPred.rbrKompIzvPred.isNull()) {
        UpisGodineWrapper upisGodine = (UpisGodineWrapper)getMasterForm().getMasterForm().getWrapper();
        String stmt = "SELECT COUNT(*) FROM upPred, upisGodine "
                    + "WHERE upPred.sifUpGod = upisGodine.sifUpGod AND upisGodine.JMBAG = "+upisGodine.JMBAG.getQuotedFormatted()
                    + " AND upisGodine.paralelniStudij = "+upisGodine.paralelniStudij.getQuotedFormatted()
                    + " AND upPred.sifPred = "+upPred.sifPred.getFormatted()
                    + " AND upPred.rbrIzvedba = "+upPred.rbrIzvedba.getFormatted()
                    + " AND upPred.rbrKompIzvPred = "+upPred.rbrKompIzvPred.getFormatted()
                    + " AND upPred.oslPolaganja = 'N'";
        try {
          DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[]{count});
          if (count.getIntValue() == 0) {
            MessageDialog.error("Student ne može ponovno upisati komponentu izvedbe predmeta koju nikad ranije nije upisao\n ili je oslobođen obveze polaganja!");
            moveFocus(getFormField("F.rbrKompIzvPred"));
          }
        }
        catch (SQLException e) {
          setMessage(e);
        }
      }
    }

    // Runs after every field, not only the key fields; the outer if has no braces and covers only
    // the inner if, so the snapshot refresh below runs on every call. Example: changing the
    // delivery number from 1 to 2 with all three keys filled clears and recomputes the mode.
    if (!upPred.sifPred.getValue().equals(wf_sifPred.getValue()) || !upPred.rbrIzvedba.getValue().equals(wf_rbrIzvedba.getValue()) ||
                                                                    !upPred.rbrKompIzvPred.getValue().equals(wf_rbrKompIzvPred.getValue()))
      if (!upPred.sifPred.isNull() && !upPred.rbrIzvedba.isNull() && !upPred.rbrKompIzvPred.isNull()) {
              // Semester and mode are cleared first so stale values from the previous key do not
              // stay on screen.
              setNullValue(getFormField("F.rbrElUstNastSlusa"));
              setNullValue(getFormField("F.nacUpPred"));

              p_nacUpPred = getNacUpPred();
              // Null means the procedure gave no usable status, one other than 3, 6 or 7, or
              // failed.
              if (p_nacUpPred.isNull()) {
                MessageDialog.error("Student može upisati komponentu/predmet u sljedećim slučajevima:\n");
                moveFocus(getFormField("F.sifPred"));
              }

              // The mode is copied even when null, leaving the column empty.
              upPred.nacUpPred.setValue(p_nacUpPred.getValue());
              if (p_rbrElUstNastSlusa.getIntValue() > 0)
                upPred.rbrElUstNastSlusa.setValue(p_rbrElUstNastSlusa.getValue());
      }
      // Taking a new snapshot means the same key triple does not trigger a recomputation on the
      // next call.
      wf_sifPred.setValue(upPred.sifPred.getValue());
      wf_rbrIzvedba.setValue(upPred.rbrIzvedba.getValue());
      wf_rbrKompIzvPred.setValue(upPred.rbrKompIzvPred.getValue());
  }

  /**
   * Returns a null CharField unless all three keys are filled and the procedure returns status 3,
   * 6 or 7.
   */
  private CharField getNacUpPred(){
    SmallintField p_sifStatUpPred = new SmallintField();
    CharField p_nacUpPred  = new CharField();
    p_nacUpPred.setNull();
    if (!upPred.sifPred.isNull() && !upPred.rbrIzvedba.isNull() && !upPred.rbrKompIzvPred.isNull()) {
      UpisGodineWrapper upisGodine = (UpisGodineWrapper)getMasterForm().getMasterForm().getWrapper();
     // Passes the student, institution, academic year and the subject key triple; the single value
     // it returns is read into p_sifStatUpPred.
     String stmt = "EXECUTE PROCEDURE zadnjiStatUpPred ("
                   +upisGodine.JMBAG.getQuotedFormatted()+", "
                   +upisGodine.sifVU.getQuotedFormatted()+", "
                   +upisGodine.akGodina.getQuotedFormatted()+", "
                   +upPred.sifPred.getQuotedFormatted()+", "
                   +upPred.rbrIzvedba.getQuotedFormatted()+", "
                   +upPred.rbrKompIzvPred.getQuotedFormatted()+")";
      try {
            DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[]{p_sifStatUpPred});
      }
      catch (SQLException e) {
          // On failure p_sifStatUpPred is left as the code below finds it, and the result stays
          // null unless it holds 3, 6 or 7.
          setMessage(e);
      }
      // last status of the enrolled subject decides the enrolment mode
      if (!p_sifStatUpPred.isNull()) {
            // Status 3 maps to mode "4" (on the student's request), 6 to "2" (failed exam before a
            // committee), 7 to "3" (unmet teaching duties); any other status leaves the mode null.
            if (p_sifStatUpPred.getIntValue() == 3)
                p_nacUpPred.setString("4");
            else if (p_sifStatUpPred.getIntValue() == 6)
                p_nacUpPred.setString("2");
            else if (p_sifStatUpPred.getIntValue() == 7)
                p_nacUpPred.setString("3");
      }
    }
    return p_nacUpPred;
  }

  /**
   * Looks up the highest semester among the student's earlier non-exempt enrolments of the same
   * subject, delivery and component; with any key missing it returns a field that was never set.
   */
  private SmallintField getRbrElUstNastSlusa() {
    SmallintField p_rbrElUstNastSlusa = new SmallintField();
    if (!upPred.sifPred.isNull() && !upPred.rbrIzvedba.isNull() && !upPred.rbrKompIzvPred.isNull()) {
        UpisGodineWrapper upisGodine = (UpisGodineWrapper)getMasterForm().getMasterForm().getWrapper();
        String stmt = "SELECT MAX (rbrElUstNastSlusa) FROM upPred, upisGodine "
                    + "WHERE upPred.sifUpGod = upisGodine.sifUpGod AND upisGodine.JMBAG = "+upisGodine.JMBAG.getQuotedFormatted()
                    + " AND upisGodine.paralelniStudij = "+upisGodine.paralelniStudij.getQuotedFormatted()
                    + " AND upPred.sifPred = "+upPred.sifPred.getFormatted()
                    + " AND upPred.rbrIzvedba = "+upPred.rbrIzvedba.getFormatted()
                    + " AND upPred.rbrKompIzvPred = "+upPred.rbrKompIzvPred.getFormatted()
                    + " AND upPred.oslPolaganja = 'N'";
        try {
              DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[]{p_rbrElUstNastSlusa});
        }
        catch (SQLException e) {
            setMessage(e);
        }
    }
    return p_rbrElUstNastSlusa;
  }

  /**
   * The row is accepted only if the frame's izborniPredmet check passes for the subject key,
   * semester and elective group; the frame must be an UpisGodineMDFrame, or the cast throws
   * ClassCastException.
   */
  protected boolean afterInsertRowCheck() {
    UpisGodineWrapper upisGodine = (UpisGodineWrapper)getMasterForm().getMasterForm().getWrapper();
    if (!((UpisGodineMDFrame)frame).izborniPredmet(upPred.sifPred, upPred.rbrIzvedba, upPred.rbrKompIzvPred, upPred.rbrElUstNastSlusa, upPred.sifIzbGrupa))
      return false;
    return true;
  }

  /**
   * After the master's query conditions are applied, first-time enrolments (mode '1') are excluded
   * from every query of this list.
   */
  protected void setQbeStringsFromMaster(ClassicForm parentForm) {
    super.setQbeStringsFromMaster(parentForm);
    String dodatniUvjet = " upPred.nacUpPred != '1' ";
    wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);
  }
}
