/*
 * Header form for a special food right: institution, academic year pair and kind of right. It can
 * only be inserted or queried, because the update and delete actions are refused. A successful
 * insert commits at once, switches to view mode and starts a row insert in the posPravoPreh2Lista
 * grid, so students can be entered right away. Insert and query both fill the institution from
 * Globals.temUstanova.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.PosPravoPrehGlavaWrapper;

import java.sql.SQLException;

public class PosPravoPrehGlavaForm extends FreeForm {

  protected PosPravoPrehGlavaWrapper posPravoPrehGlava;

  /**
   * The constructor must build the wrapper before the fields, because every field is bound to a
   * posPravoPrehGlava wrapper field.
   */
  public PosPravoPrehGlavaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper(){
    RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
    rwec.setAttachPattern(
      "/posPravoPrehGlava/vrPosPravoPreh|"+
      "/posPravoPrehGlava/orgJed"
    );
    posPravoPrehGlava = new PosPravoPrehGlavaWrapper(rwec);
    setWrapper(posPravoPrehGlava);
    System.out.println("ovdje ispisujem stablo 3 i nece krivo");
    System.out.println(getWrapper().getWrapperTree());
    posPravoPrehGlava.setDefaultOrderBy();
  }

  public void setDefaultFormFields(){
    FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",5,this);
    addFormField(sifVUFF,posPravoPrehGlava.sifVU);
    sifVUFF.setDefaultToolTip("Šifra");

    FormField orgJedNazOrgJedFF=new TextFormField("F.orgJedNazOrgJed","","",25,this);
    addFormField(orgJedNazOrgJedFF,posPravoPrehGlava.orgJed.nazOrgJed);
    orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
    orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv VU");

    simpleLayoutAddNewline();

    FormField akGodinaFF=new TextFormField("F.akGodina","Akademska godina","",4,this);
    addFormField(akGodinaFF,posPravoPrehGlava.akGodina);

    FormField akGodina2FF=new TextFormField("F.akGodina2","/","",4,this);
    addFormField(akGodina2FF,posPravoPrehGlava.akGodina2);
    akGodina2FF.setUserDefinedReportLongName("");

    simpleLayoutAddNewline();

    FormField sifVrPosPravoPrehFF=new TextFormField("F.sifVrPosPravoPreh","Posebno pravo na prehranu","",4,this);
    addFormField(sifVrPosPravoPrehFF,posPravoPrehGlava.sifVrPosPravoPreh);
    sifVrPosPravoPrehFF.setDefaultToolTip("Šifra");

    FormField vrPosPravoPrehNazVrPosPravoPrehFF=new TextFormField("F.vrPosPravoPrehNazVrPosPravoPreh","","",26,this);
    addFormField(vrPosPravoPrehNazVrPosPravoPrehFF,posPravoPrehGlava.vrPosPravoPreh.nazVrPosPravoPreh);
    vrPosPravoPrehNazVrPosPravoPrehFF.setDefaultToolTip("Naziv");
  }

  /**
   * The orgJed check node is switched off while the fields are prefilled and switched on again
   * afterwards. Whatever F.sifVU holds at that moment selects the current academic year. For a
   * year N, F.akGodina gets N and F.akGodina2 gets N+1. beforeQuery then sets the institution and
   * moves focus to F.akGodina.
   */
  public void beforeInsert() {
    disableCheckAreaNode("/posPravoPrehGlava/orgJed");
    int godina=IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
    setValue(getFormField("F.akGodina"),godina);
    setValue(getFormField("F.akGodina2"),godina+1);
    beforeQuery();
    enableCheckAreaNode("/posPravoPrehGlava/orgJed");
  }

  public void beforeQuery() {
     setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
     setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
     wrapperToForm();
     moveFocus(getFormField("F.akGodina"));
  }  
  
  /**
   * Refuses actions by their exact label text, so changing the text of "Izmijeni (F9)" or "Obriši
   * (F3)" would let that action through again.
   */
  protected boolean isActionPermittedRoot(String action) {
    if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) return false;
    return super.isActionPermittedRoot(action);
  }  
  
  /**
   * A failed pre-insert check ends the insert with no commit. A failed pre-commit runs
   * afterInsertPreCommitFailed. A commit error leaves the form in insert mode with focus on the
   * first field. On success, the counter and navigation are set to a single row (1 of 1), the
   * state becomes DATA, the view mask is applied and the query strings are saved.
   * defaultAfterInsertPostCommit runs last, once the form is already in view state.
   */
  public void confirmInsert(boolean byUser) {
    if (!defaultAfterInsertCheck()) return;
    if (!defaultAfterInsertPreCommit()) {
      afterInsertPreCommitFailed();
      return;
    }
    try {
      commitWork();
    } catch (SQLException e) {
      setMessage(e);
      focusToFirstField();
      frame.setDefaultCursor();
      return;
    }
    counter.setPos(1);
    counter.setMax(1);
    setNavigation(1,1);
    fsa.setState(FSA.DATA);
    setMessage("Zapis je upisan u tablicu.");
    maskForView();
    refresh();
    formToQbeStrings();
    wrapper.saveMFQbeStrings();
    frame.permitClosing();
    fireFormEvent(1,1202,-2);
    focusToFirstField();
    defaultAfterInsertPostCommit();
  }  
  
  public void afterInsertPostCommit() {
    // Starts an insert in the student grid through its "Unesi (F8)" action label, then puts the
    // cursor in that grid's JMBAG field.
    frame.getForm("posPravoPreh2Lista").executeAction("Unesi (F8)");
    moveFocus(((GridForm)frame.getForm("posPravoPreh2Lista")).getFormField("F.JMBAG"));
  }

  /**
   * After F.akGodina is entered, F.akGodina2 follows as the next year: entering N gives N+1. A
   * null year leaves F.akGodina2 as it was. wrapperToForm runs after every field input, not only
   * after F.akGodina.
   */
  public void afterFieldInput() {
    if (isFocusedField("F.akGodina")) {
      if (!posPravoPrehGlava.akGodina.isNull())
        setValue(getFormField("F.akGodina2"),posPravoPrehGlava.akGodina.getIntValue()+1);
      else {
         posPravoPrehGlava.akGodina.setNull();
       }
    }
    wrapperToForm();
  }  
}
