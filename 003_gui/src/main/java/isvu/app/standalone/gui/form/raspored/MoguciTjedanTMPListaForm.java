package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.frame.raspored.KriterijRezervacijeMDFrame;
import isvu.db.wrapper.raspored.MoguciTjedanTMPWrapper;

import java.sql.SQLException;

/**
  Forma kojom se unose tjedni (rbrTjedan,godina) u kojima bi mogla biti izvodjena nastava.
  To je popis tjedana (najcesce pocetak semestra) iz kojeg se moze namjestiti zelja za rezervacijom
  za razlicite tjedne u vrijeme nastave.
  
*/
public class MoguciTjedanTMPListaForm extends GridForm {

  protected MoguciTjedanTMPWrapper  moguciTjedanTMP;
  protected KriterijRezervacijeMDFrame kritRezFrame;

  /**
   * Builds the wrapper before the fields, since the fields bind to wrapper columns; the temp table
   * is recreated last, so every new form starts with an empty week list.
   */
  public MoguciTjedanTMPListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
    // Potpuno pobrisi sadrzaj privremene tablice i napravi novu
    initTempTable();
  }

  public void setDefaultWrapper() {
    setWrapper(moguciTjedanTMP = new MoguciTjedanTMPWrapper());
    moguciTjedanTMP.setDefaultOrderBy();
    setFetchFields(new Object[] {moguciTjedanTMP});
  }

  public void setDefaultFormFields() {
         // Kolone
         FormField rbrTjedanFF = new TextFormField("F.rbrTjedan", "Redni broj tjedna","",2,this);
         addFormField(rbrTjedanFF, moguciTjedanTMP.rbrTjedan);
         FormField godinaFF = new TextFormField("F.godina", "Godina","",4,this);
         addFormField(godinaFF, moguciTjedanTMP.godina);
  }

  private void initTempTable() {
    String naredba;
    try {
        // Dropping first makes creation repeatable within a session; the failure when no table
        // exists yet is swallowed on purpose.
        DbStatement.executeUpdateAndRelease("DROP TABLE moguciTjedanTMP");
      // Ne javljaj poruke o gresci ako privremena tablica ne postoji
    } catch (SQLException se) {
    }
    // The primary key on (rbrTjedan, godina) rejects the same week of the same year entered twice.
    try {
        naredba =
          "CREATE TEMP TABLE moguciTjedanTMP"+
          " (   rbrTjedan  SMALLINT   NOT NULL ,"+
          " godina     SMALLINT   NOT NULL ,"+
          " PRIMARY KEY (rbrTjedan, godina)  ) WITH NO LOG";
        System.out.println(naredba);
        DbStatement.executeUpdateAndRelease(naredba);
         }catch (SQLException se) {
           setMessage(se);
         }
  }

  public void setKritRezFrame(KriterijRezervacijeMDFrame kritRezFrame) {
           this.kritRezFrame = kritRezFrame;
         }

  @Override
  public void executeAction(String action) {
         // Runs the parent action first, so dependent forms in the criterion frame refresh against
         // the result; this is skipped when no frame is set.
         super.executeAction(action);
         // Osvjezi one forme koje zavise od akcije
         if (kritRezFrame != null) {
            kritRezFrame.refreshForms(this, action);
         }
  }

  @Override
  protected boolean isActionPermittedRoot(String action) {
      // Fetching is never offered here, because the rows exist only in this session's temporary
      // table.
      if (action.equals("Dohvati (F7)")) return false;
      // Unos je dozvoljen samo kad kriterij rezervacije ima podatke
      if (action.equals("Unesi (F8)") && super.isActionPermittedRoot(action) &&
               !((ClassicForm)frame.getForm("kriterijRezTMP")).getFsa().isDataState()) 
      return false;
      // Insert is refused while the reservation criterion form holds no data; every other action
      // follows the parent's rule.
      return super.isActionPermittedRoot(action);
  }

/**
 * Pri unosu slijedeceg zapisa propagira se godina iz prethodnog reda, a redni broj tjedna se uvecava za jedan.
 */
  @Override
  protected void beforeInsertRow() {
          // Prefilling happens only on a fresh row with no year yet; a row that already has a year
          // just gets focus.
          if (getFormField("F.godina").getWrapperField().isNull()) {
             // The first row has no predecessor, so it stays blank; otherwise week 7 of 2023 above
             // gives week 8 of 2023 here.
             if (getSelectedRow()>0) {
               // Postoji prethodni red pa uzmi godinu iz njega
               getFormField("F.godina").getWrapperField().setValue(
                   getIntValue(getFormField("F.godina"),getSelectedRow()-1));
               // The week number is incremented with no upper bound, so it can pass the last week
               // of the year.
               getFormField("F.rbrTjedan").getWrapperField().setValue(
                     getIntValue(getFormField("F.rbrTjedan"),getSelectedRow()-1)+1);
             }
             wrapperToForm();
             moveFocus(getFormField("F.rbrTjedan"));
          } else {
             moveFocus(getFormField("F.rbrTjedan"));
          }
  }

} // end of class
