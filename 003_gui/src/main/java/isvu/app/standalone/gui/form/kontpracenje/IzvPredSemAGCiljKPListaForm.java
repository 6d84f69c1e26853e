/*
 * Lists the goals linked to one course execution in a given semester and academic year, with each
 * goal's name, priority, grading flag and minimum points, plus optional student counts and
 * percentages. Each constructor sets up the wrapper, then builds the fields, then adds them to the
 * form. The fields read the wrapper's statistics mode, so this order matters. Insert, edit and
 * delete are refused while the master form's execution has continuous tracking set to "N". After
 * an update commit, a stored procedure receives the row key and minimum points.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.kontpracenje.IzvPredSemAGCiljKPWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;

import java.sql.SQLException;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IzvPredSemAGCiljKPListaForm extends GridForm
{  
  protected IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKP;
  protected IzvPredSemAGForm izvPredSemAG;

  protected List lastRows;

  /**
   * The statistika flag decides whether the student count and percentage columns are added.
   */
  public IzvPredSemAGCiljKPListaForm (FormFrame frame,
                                      String title,
                                      boolean statistika)
  {
    super(frame, title);
    // Must run before setDefaultFormFields, which binds fields to the wrapper created here and
    // reads the statistics mode set here.
    setDefaultWrapper(statistika);
    setDefaultFormFields();
    addToForm();
  }
  
  /**
   * Same as the three-argument constructor with statistika false, so no statistics columns appear.
   */
  public IzvPredSemAGCiljKPListaForm (FormFrame frame, String title)
  {
    super(frame, title);
    setDefaultWrapper(false);
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper(boolean statistika) {
    if (statistika){
      // setStatistika is called through the class name, so the mode belongs to the wrapper class
      // rather than to this instance, and it is set before the wrapper is created.
      IzvPredSemAGCiljKPWrapper.setStatistika(IzvPredSemAGCiljKPWrapper.PRIKAZI_STATISTIKU);      
    }
    else{
        IzvPredSemAGCiljKPWrapper.setStatistika(IzvPredSemAGCiljKPWrapper.NE_PRIKAZUJ_STATISTIKU);    
    }
    // The attach pattern joins each goal row with its ciljKP and izvPredSemAG rows, so that nested
    // columns such as ciljKP.nazCiljKP and ciljKP.prioritet can be bound to fields.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern(
        "/izvPredSemAGCiljKP|/izvPredSemAGCiljKP/ciljKP|/izvPredSemAGCiljKP/izvPredSemAG");
    setWrapper(izvPredSemAGCiljKP = new IzvPredSemAGCiljKPWrapper(rwec));
    izvPredSemAGCiljKP.setDefaultOrderBy();
    // The two joined records are fetched with the main row so that their columns are filled on
    // each fetched row.
    setFetchFields(new Object[]{izvPredSemAGCiljKP, izvPredSemAGCiljKP.ciljKP, izvPredSemAGCiljKP.izvPredSemAG});
  }
  
  public void setDefaultFormFields()
  {
    FormField sifPredFF =
      new TextFormField("F.sifPred", "Predmet", "", 4, this);
    addFormField(sifPredFF, this.izvPredSemAGCiljKP.sifPred);

    FormField rbrIzvedbaFF =
      new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
    addFormField(rbrIzvedbaFF, this.izvPredSemAGCiljKP.rbrIzvedba);
    
    FormField rbrElUstNastFF =
        new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
      addFormField(rbrElUstNastFF, this.izvPredSemAGCiljKP.rbrElUstNast);

    FormField akGodinaFF =
        new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
      addFormField(akGodinaFF, this.izvPredSemAGCiljKP.akGodina); 
      
    FormField sifCiljKPFF =
        new TextFormField("F.sifCiljKP", "Cilj", "", 4, this);
      addFormField(sifCiljKPFF, this.izvPredSemAGCiljKP.sifCiljKP);     

    FormField ciljKPNazCiljKPFF =
      new TextFormField("F.ciljKPNazCiljKP", "Naziv cilja", "", 30, this);
    addFormField(ciljKPNazCiljKPFF, this.izvPredSemAGCiljKP.ciljKP.nazCiljKP);
    
    FormField prioritetFF =
        new TextFormField("F.prioritet", "Prioritet dodjeljivanja", "", 7, this);
      addFormField(prioritetFF, this.izvPredSemAGCiljKP.ciljKP.prioritet);
    
    FormField ciljKPRezultiraOcjenomFF;
    String values[] = { "D", "N" };
    String displayValues[] = { "Da", "Ne" };
    // GUI version 2 gets an icon combo box; other versions get a plain one. Both store "D" or "N",
    // show "Da" or "Ne", and default to "D".
    if (GUIApplicationContext.getGuiVersion() == 2) {
      ImageIcon yesIcon =
        GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon =
        GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
      ciljKPRezultiraOcjenomFF =
        ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.ciljKPRezultiraOcjenom",
            "Rezultira ocjenom",
            "",
            3,
            values,
            displayValues,
            new Icon[] { yesIcon, noIcon },
            "D",
            false,
            false,
            this);
    }
    else {
      ciljKPRezultiraOcjenomFF =
        ComboBoxFormFieldFactory.createComboBoxFormField(
            "F.ciljKPRezultiraOcjenom",
            "Rezultira ocjenom",
            "",
            2,
            values,
            displayValues,
            "D",
            false,
            this);
    }
    addFormField(ciljKPRezultiraOcjenomFF, this.izvPredSemAGCiljKP.ciljKP.rezultiraOcjenom);
    
    FormField minBrojBodFF =
      new TextFormField("F.minBrojBod", "Minimalni broj bodova za cilj", "", 7, this);
      addFormField(minBrojBodFF, this.izvPredSemAGCiljKP.minBrojBod);
      
      System.out.println(izvPredSemAGCiljKP.getStatistika());

      // The statistics fields are added only when the mode read back from the wrapper equals
      // PRIKAZI_STATISTIKU, as set by the constructor flag.
      if (    izvPredSemAGCiljKP.getStatistika().equals(
                 izvPredSemAGCiljKP.PRIKAZI_STATISTIKU)) {
          FormField brStudCiljFF =
              new TextFormField("F.brStudCilj", "Broj studenata", "", 7, this);
            addFormField(brStudCiljFF, this.izvPredSemAGCiljKP.brStudCilj);
          
          FormField postoStudCiljFF =
              new TextFormField("F.postoStudCilj", "Posto studenata", "", 7, this);
            addFormField(postoStudCiljFF, this.izvPredSemAGCiljKP.postoStudCilj);
    
    }
}
  
  /**
   * Looks up the master form under the name "izvPredSemAG" in the same frame and keeps it in a
   * field. Actions are matched by their full label text, shortcut included, so renaming a label
   * stops it from being blocked. Any other action is passed to the parent check.
   */
  protected boolean isActionPermittedMD(String action) {
      izvPredSemAG =
          (IzvPredSemAGForm) frame.getForm("izvPredSemAG");
      IzvPredSemAGWrapper izvPredSemAGWrapper =
          (IzvPredSemAGWrapper) izvPredSemAG.getWrapper();
      if (izvPredSemAGWrapper.kontPracenje.getValue().equals("N")
          && (action.equals("Unesi (F8)")
            || action.equals("Izmijeni (F9)")
            || action.equals("Obriši (F3)"))) {
          return false;
      }
      return super.isActionPermittedMD(action);
  }
  
// azurira najmanji broj bodova za postizanje cilja

  public void afterUpdatePostCommit() {
    // With no minimum points entered, the procedure is not called at all.
    if (!this.izvPredSemAGCiljKP.minBrojBod.isNull()) {
      try { 
        // The call is built as text from each field's quoted, formatted value, in the order
        // course, execution, semester, year, goal, minimum points. This order must match the
        // procedure's parameters.
        DbStatement.executeUpdateAndRelease(
          "EXECUTE PROCEDURE azurMinBrojBodZaCilj ("
          +this.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
          +", "+this.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()        
          +", "+this.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
          +", "+this.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
          +", "+this.getFormField("F.sifCiljKP").getWrapperField().getQuotedFormatted()
          +", "+this.getFormField("F.minBrojBod").getWrapperField().getQuotedFormatted()
          +")"
         );
      } catch (SQLException ex) {
        // A failing call is shown as a form message and not rethrown, so the update that was
        // already committed is left as it is.
        setMessage(ex);
      }
    }
  } 
}
