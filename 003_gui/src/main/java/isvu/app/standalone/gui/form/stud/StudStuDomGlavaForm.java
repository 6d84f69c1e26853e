/*
 * Header form for one school, dormitory and academic-year pair. On insert it fills the school from
 * Globals.temUstanova and sets both year fields. It refuses the edit and delete actions. After a
 * committed insert it shows only that row, then starts a new row in the frame's studStuDom2Lista
 * grid with focus on its JMBAG field.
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
import isvu.db.wrapper.stud.StudStuDomGlavaWrapper;

import java.sql.SQLException;

public class StudStuDomGlavaForm extends FreeForm {

  protected StudStuDomGlavaWrapper studStuDomGlava;

  public StudStuDomGlavaForm(FormFrame frm) {
    super(frm);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();

  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setDetachPattern("/studStuDomGlava/VU/*|/studStuDomGlava/orgJed/*"); 
  
    setWrapper(studStuDomGlava = new StudStuDomGlavaWrapper(rwec));
    studStuDomGlava.setDefaultOrderBy();

  }

  public void setDefaultFormFields() {
    FormField F;

    F = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this); 
    addFormField(F, studStuDomGlava.sifVU); 
    F.setDefaultToolTip("Šifra");

    F = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this); 
    addFormField(F, studStuDomGlava.vu.nazOrgJed); 
    F.setDefaultToolTip("Naziv");
    F.setUserDefinedReportLongName("Naziv VU"); 

    simpleLayoutAddNewline();

    F = new TextFormField("F.sifUstanova", "Studentski dom", "", 4, this);
    addFormField(F, studStuDomGlava.sifUstanova);
    F.setDefaultToolTip("Šifra");

    F = new TextFormField("F.ustanovaNazOrgJed", "", "", 25, this); 
    addFormField(F, studStuDomGlava.orgJed.nazOrgJed); 
    F.setDefaultToolTip("Naziv"); 
    F.setUserDefinedReportLongName("Naziv studentskog doma"); 

    simpleLayoutAddNewline();

    F = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(F, studStuDomGlava.akGodina);

    F = new TextFormField("F.akGodina2", "/", "", 4, this);
    addFormField(F, studStuDomGlava.akGodina2); 
    F.setUserDefinedReportLongName(""); 
  }

  /**
   * The year comes from IsvuFunctions.getAktAkGodina for F.sifVU's integer value; if it returns y,
   * F.akGodina gets y and F.akGodina2 gets y+1. The VU node stays disabled during this setup, and
   * beforeQuery is reused to fill the school and move focus.
   */
  public void beforeInsert() {
    disableCheckAreaNode("/studStuDomGlava/VU");

    int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU")
      .getWrapperField().getIntValue());
 
    setValue(getFormField("F.akGodina"), godina); 
    setValue(getFormField("F.akGodina2"), godina+1); 

    beforeQuery(); 

    enableCheckAreaNode("/studStuDomGlava/VU"); 
  }
 
  /**
   * Copies the school code and name from Globals.temUstanova into the form, then puts focus on the
   * dormitory code.
   */
  public void beforeQuery() {
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed); 
    wrapperToForm(); 
    moveFocus(getFormField("F.sifUstanova")); 
  }

  /**
   * These two action IDs are always refused; any other ID is decided by the superclass.
   */
  protected boolean isActionPermittedRoot(String actionID) {

    if(actionID.equals("Izmijeni (F9)") || actionID.equals("Obriši (F3)")) {
      return false;
    }

    return super.isActionPermittedRoot(actionID); 
  }

  /**
   * commitWork is called only after both the check and the pre-commit step pass. A commit failure
   * shows the error, refocuses the first field, resets the cursor and returns before any
   * navigation or state change. A failed pre-commit goes to afterInsertPreCommitFailed.
   */
  public void confirmInsert(boolean fromMenu) {
    if(defaultAfterInsertCheck()) {
      if(defaultAfterInsertPreCommit()) {
        try {
          commitWork();
        } catch(SQLException ex) {
          setMessage(ex);
          focusToFirstField();
          frame.setDefaultCursor();
          return;
        }
        counter.setPos(1);
        counter.setMax(1);
        setNavigation(1, 1);
        // DATA with position and max set to 1 shows just this newly inserted record.
        fsa.setState(FSA.DATA);

        setMessage("Zapis je upisan u tablicu.");

        maskForView();
        refresh(); 
        formToQbeStrings();
        wrapper.saveMFQbeStrings();
        frame.permitClosing(); // omoguci zatvaranje framea
        fireFormEvent(1, 1202, -2);

        focusToFirstField();
        defaultAfterInsertPostCommit();
      } else { 
        afterInsertPreCommitFailed();
      }
    }
  }

  /**
   * Requests "Unesi (F8)" on the studStuDom2Lista form, then casts it to GridForm to focus its
   * F.JMBAG field.
   */
  public void afterInsertPostCommit() {
    frame.getForm("studStuDom2Lista").executeAction("Unesi (F8)");
    moveFocus(((GridForm)(frame.getForm("studStuDom2Lista"))).getFormField("F.JMBAG")); 
  }

  /**
   * Entering the first year sets the second to one more, for example 7 gives 8; an empty first
   * year is set null. wrapperToForm runs after every field input, whichever field has focus.
   */
  public void afterFieldInput() { 
    if(isFocusedField("F.akGodina")) {
      if(!studStuDomGlava.akGodina.isNull()) { 
        setValue(getFormField("F.akGodina2"), studStuDomGlava.akGodina.getIntValue()+1); 
      } else {
        studStuDomGlava.akGodina.setNull(); 
      }
    }
    wrapperToForm();  
  }
}
