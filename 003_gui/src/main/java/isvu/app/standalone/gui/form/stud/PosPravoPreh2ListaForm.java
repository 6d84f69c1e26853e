/*
 * Grid of students holding a special food right, shown below the posPravoPrehGlava header form in
 * the same frame. Before the grid is updated or a row is inserted, the header row is locked.
 * Before an update, the header is also checked to still exist in the database. After an insert,
 * the student's data is filled in from the entered JMBAG.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.PosPravoPreh2Wrapper;

import java.sql.SQLException;

public class PosPravoPreh2ListaForm extends GridForm {

  protected PosPravoPreh2Wrapper posPravoPreh2;

  public PosPravoPreh2ListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
    checkAreaTreeInit();
    // Keeps the joined header record out of this grid's check area.
    disableCheckAreaNode("/posPravoPreh2/posPravoPrehGlava");
  }

  public void setDefaultWrapper(){
    setWrapper(posPravoPreh2 = new PosPravoPreh2Wrapper());
    RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
    rwec.setAttachPattern(
      "/posPravoPreh2/studVU/stud|"+
      "/posPravoPreh2/posPravoPrehGlava"
    );    
    // The wrapper built here with the join constraint replaces the one set just above. The form
    // fields bind to this one.
    posPravoPreh2 = new PosPravoPreh2Wrapper(rwec);
    setWrapper(posPravoPreh2);
    System.out.println("ovdje ispisujem stablo za /stud/posPravoPred2ListaForm");
    System.out.println(getWrapper().getWrapperTree());
    posPravoPreh2.setDefaultOrderBy();
    // Fetches the student record joined through studVU along with the row itself.
    setFetchFields(new Object[]{posPravoPreh2,posPravoPreh2.studVU.stud});
  }

  public void setDefaultFormFields(){
    FormField sifVrPosPravoPrehFF=new TextFormField("F.sifVrPosPravoPreh","Posebno pravo na prehranu","",2,this);
    // The food-right kind, institution and academic year columns all use the same false,true flags
    // in addFormField.
    addFormField(sifVrPosPravoPrehFF,posPravoPreh2.sifVrPosPravoPreh,false,true);

    FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",4,this);
    addFormField(sifVUFF,posPravoPreh2.sifVU,false,true);

    FormField akGodinaFF=new TextFormField("F.akGodina","Akademska godina","",4,this);
    addFormField(akGodinaFF,posPravoPreh2.akGodina,false,true);

    FormField JMBAGFF=new TextFormField("F.JMBAG","JMBAG","",7,this);
    addFormField(JMBAGFF,posPravoPreh2.JMBAG);

    FormField imeStudFF=new TextFormField("F.imeStud","Ime studenta","",12,this);
    addFormField(imeStudFF,posPravoPreh2.studVU.stud.imeStud);
    FormField prezStudFF=new TextFormField("F.prezStud","Prezime studenta","",17,this);
    addFormField(prezStudFF,posPravoPreh2.studVU.stud.prezStud);

    FormField datumOdFF=new TextFormField("F.datumOd","Prava vrijede od","",7,this);
    addFormField(datumOdFF,posPravoPreh2.datumOd);

    FormField datumDoFF=new TextFormField("F.datumDo","Prava vrijede do","",7,this);
    addFormField(datumDoFF,posPravoPreh2.datumDo);

    FormField sifNivoaPravaFF=new TextFormField("F.sifNivoaPrava","Razina prava na prehranu","",5,this);
    addFormField(sifNivoaPravaFF,posPravoPreh2.studVU.stud.sifNivoaPrava);
  }
  
  /**
   * Locks the header row first. If the lock fails, the update is cancelled and the SQL error is
   * shown. With an empty header cursor it returns true without checking anything more.
   */
  protected boolean beforeUpdateGrid() {
    FreeForm form =(FreeForm) frame.getForm("posPravoPrehGlava");
    RowWrapper posPravoPrehGlava=form.getWrapper();
    try {
      posPravoPrehGlava.lock();
    } catch (SQLException e) {
      this.cancelUpdate(false);
      setMessage(e);
      return false;
    }
    if (form.getDbCursor().getRowCount()>0){
  
      // Counts header rows that match the key now shown in the header form: institution, academic
      // year and food-right kind. A count of 0 means another session deleted that header after it
      // was read.
      String upit   ="SELECT COUNT(*) FROM posPravoPreh "+
                     " WHERE sifVU = "+form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
                     " AND akGodina = "+form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+
                     " AND sifVrPosPravoPreh = "+form.getFormField("F.sifVrPosPravoPreh").getWrapperField().getQuotedFormatted();
      IntegerField count = new IntegerField();
      try {
        DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[] {count});
        if (count.getIntValue() != 0) {
          return true;		
        } else {
          this.cancelUpdate(false);
          setMessage("Prikazani zapis je u međuvremenu obrisan",Message.ALERT);
          return false;
        }
      } catch (SQLException e) {
        this.cancelUpdate(false);
        setMessage(e);
        return false;
      }
    }
    return true;
  }
  
  /**
   * Locks the header row before a grid row is inserted. A lock failure shows the error and stops
   * the insert, and unlike beforeUpdateGrid it does not call cancelUpdate.
   */
  protected boolean afterInsertRowCheck() {
    FreeForm form =(FreeForm) frame.getForm("posPravoPrehGlava");
    RowWrapper posPravoPrehGlava=form.getWrapper();
    try{
      posPravoPrehGlava.lock();
      return true;
    } catch (SQLException e) {
      setMessage(e);
      return false;
    }
  }

  /**
   * Checks the entered JMBAG to pull in the joined student record. Any SQLException is discarded,
   * and the form is still redrawn from the wrapper.
   */
  protected void afterInsertRow() {
    try {
      posPravoPreh2.checkRefInt(posPravoPreh2.JMBAG);
    } catch (SQLException ex) {}
    wrapperToForm();
  }  
}
