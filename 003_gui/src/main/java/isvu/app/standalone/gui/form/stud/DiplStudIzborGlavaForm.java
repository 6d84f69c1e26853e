/*
 * Drives a query-and-insert form over the diplStudIzborGlava wrapper, joined through the study
 * element to its organisational unit, study level and study type, and also to the student and
 * studStudijVU. The constructor builds the wrapper first and then binds the form fields to its
 * columns. SpecQBEManager rewrites the generated query so that conditions on the student's first
 * and last name also become subqueries on the stud table. While a row is being entered,
 * afterFieldInput calls stored procedures to offer a parallel study and a study element.
 * afterInsertCheck and confirmInsert validate and commit the new row, and the edit and delete
 * actions are refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.DiplStudIzborGlavaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DiplStudIzborGlavaForm extends FreeForm {
  
  /**
   * Shared by every method here: it is created in setDefaultWrapper, each form field is bound to
   * one of its columns, and the procedure calls read their arguments from it.
   */
  protected DiplStudIzborGlavaWrapper diplStudIzborGlava;

  public DiplStudIzborGlavaForm(FormFrame frame)  {
    super(frame);
    // The wrapper must exist before setDefaultFormFields runs, because each addFormField call
    // dereferences diplStudIzborGlava and its nested members.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper()  {
    
    // The attach paths match the nested members that fields bind to, such as
    // smjer.orgJed.genOrgJed.nazOrgJed and stud.prezStud, so each of those members has to be
    // listed here.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern ( 
        "/diplStudIzborGlava/smjer/orgJed|" +
        "/diplStudIzborGlava/smjer/orgJed/genOrgJed|" +
        "/diplStudIzborGlava/smjer/razStudij|" +
        "/diplStudIzborGlava/smjer/razStudij/vrStudij|" +
        "/diplStudIzborGlava/stud|" +
        "/diplStudIzborGlava/studStudijVU" 
    );
    diplStudIzborGlava = new DiplStudIzborGlavaWrapper(rwec);
    // Installs the custom manager, so query text built for this wrapper passes through
    // SpecQBEManager.makeQuery.
    diplStudIzborGlava.setQBEManager(new SpecQBEManager(diplStudIzborGlava));
    setWrapper(diplStudIzborGlava);
    diplStudIzborGlava.setDefaultOrderBy();
  }
  
  
  public static class SpecQBEManager extends QBEManager {

    private String evidPismUsm;
    private boolean isList;

    public SpecQBEManager(RowWrapper rw) {
      super(rw);
    }
    
    public void setList(boolean isList) {
      this.isList = isList;
    }
    
    // uvjete po prezimenu i imenu studenta dodaje kao podupit nad tablicom stud
    @Override
    public String makeQuery(Object[] intoObjects, boolean withOrderBy) {
      // Example: the base text "... WHERE a=1 AND stud.prezStud LIKE 'H%' ORDER BY y" gains " AND
      // diplStudIzborGlava.JMBAG IN (SELECT stud.JMBAG FROM stud WHERE  stud.prezStud LIKE 'H%' )
      // " just before ORDER BY, and the original condition stays where it was.
      String qbe = super.makeQuery(intoObjects, withOrderBy);
      StringBuffer newQbe = new StringBuffer(qbe);
      int index1 = 0, index2 = 0, index3 = 0, index4 = 0, indexChkString = 0;
      index3 = qbe.indexOf("WHERE");
      index4 = qbe.indexOf("ORDER BY");
      String chkString = "prezStud";
      // The condition text is taken from just after the "AND" before the last occurrence of the
      // column name up to the next "AND" after it, or up to ORDER BY when no "AND" follows.
      if (qbe.substring(index3).lastIndexOf(chkString, index4) > 0) {
        indexChkString = qbe.lastIndexOf(chkString,index4);
        index1 = qbe.lastIndexOf("AND", indexChkString);
        index2 = qbe.indexOf("AND", indexChkString);
        if (index2 < 0) index2 = index4;
        String niz1 = qbe.substring(index1+3, index2);
        // The subquery goes in at the ORDER BY position, so it joins the WHERE clause with AND and
        // comes before the ordering.
        newQbe.insert(index4," AND diplStudIzborGlava.JMBAG IN (SELECT stud.JMBAG FROM stud WHERE " + niz1 + ") ");
        qbe = new String(newQbe);
      }
      // The first insertion shifts every later position, so the buffer is rebuilt from the updated
      // text and the WHERE and ORDER BY positions are found again before the first-name pass.
      newQbe = new StringBuffer(qbe);
      index3 = qbe.indexOf("WHERE");
      index4 = qbe.indexOf("ORDER BY");
      chkString = "imeStud";                  
      if (qbe.substring(index3).lastIndexOf(chkString, index4) > 0) {
        indexChkString = qbe.lastIndexOf(chkString,index4);
        index1 = qbe.lastIndexOf("AND", indexChkString);
        index2 = qbe.indexOf("AND", indexChkString);
        if (index2 < 0) index2 = index4;
        String niz1 = qbe.substring(index1+3, index2);
        newQbe.insert(index4," AND diplStudIzborGlava.JMBAG IN (SELECT stud.JMBAG FROM stud WHERE " + niz1 + ") ");
        qbe = new String(newQbe);
      }
      // When neither pass matches, this is the unchanged base query, because newQbe was last
      // rebuilt from qbe.
      return newQbe.toString(); 
    }
  }
  
  public void setDefaultFormFields() {
    
    // The "F." names are the keys that getFormField and isFocusedField use further down, so
    // renaming a field here also breaks beforeQuery, beforeInsert, ponudiSifSmjer and
    // afterFieldInput.
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4,  this);
    addFormField(sifVUFF, diplStudIzborGlava.sifVU);
    sifVUFF.setDefaultToolTip("\u0160ifra viskokog u\u010dili\u0161ta"); 

    FormField nazVUFF = new TextFormField("F.nazVU", "", "", 44, this);
    addFormField(nazVUFF, diplStudIzborGlava.smjer.orgJed.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv viskokog u\u010dili\u0161ta");
    nazVUFF.setUserDefinedReportLongName("Naziv VU");
    
    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 24,  this);
    addFormField(orgJedNazGenOrgJedFF, diplStudIzborGlava.smjer.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU"); 
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");
    
    simpleLayoutAddNewline();          

    FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4,  this);
    addFormField(sifSmjerFF, diplStudIzborGlava.sifSmjer);
    sifSmjerFF.setDefaultToolTip("\u0160ifra elementa strukture studija"); 

    FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 33, this);
    addFormField(nazSmjerFF, diplStudIzborGlava.smjer.nazSmjer);
    nazSmjerFF.setDefaultToolTip("Naziv elementa strukture studija");

    // The two arrays are paired by index, so the stored code "R" shows as "Redovni" and "C" shows
    // as "Cjeloživotno učenje"; both arrays must keep the same length and order.
    String[] smjerNacinIzvedbeValues =        new String[] {"I",         "R",         "Z",                 "C"};
    String[] displayValues =                  new String[] {"Izvanredni","Redovni",   "Razlikovni",        "Cjelo\u017eivotno u\u010denje"};
    FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "", "", 7, 
                                             smjerNacinIzvedbeValues, displayValues, "", true, this);
    addFormField(smjerNacinIzvedbeFF, diplStudIzborGlava.smjer.nacinIzvedbe);
    smjerNacinIzvedbeFF.setDefaultToolTip("Na\u010din izvedbe");
    
    // Shared by both branches below: the stored code "2" is shown as "Da" and "1" as "Ne".
    String[] val21 = new String[] {"2","1"};
    String[] dispValDaNe = new String[] {"Da", "Ne"};
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    // Both branches bind the same field to smjer.upisParalelnogESS; only the branch for GUI
    // versions other than 1 passes the two icons, matched by index to "Da" and "Ne", and a width
    // of 3 instead of 2.
    if (GUIApplicationContext.getGuiVersion()==1) {
      FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim",
          "", 2, val21, dispValDaNe, "1", false, this);
      addFormField(upisParalelnogESSFF, diplStudIzborGlava.smjer.upisParalelnogESS); 
    }
    else {
      FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", 
          "", 3, val21, dispValDaNe, new Icon[] {yesIcon, noIcon}, "1", false, false, this);
          addFormField(upisParalelnogESSFF, diplStudIzborGlava.smjer.upisParalelnogESS);
    }
    
    simpleLayoutAddNewline();          

    FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 3,  this);
    addFormField(sifRazStudijFF, diplStudIzborGlava.smjer.sifRazStudij);
    sifRazStudijFF.setDefaultToolTip("\u0160ifra razine studija"); 

    FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 25, this);
    addFormField(nazRazStudijFF, diplStudIzborGlava.smjer.razStudij.nazRazStudij);
    nazRazStudijFF.setDefaultToolTip("Naziv razine studija");

    FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 9, this);
    addFormField(nazVrStudijFF, diplStudIzborGlava.smjer.razStudij.vrStudij.nazVrStudij);
    nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
    
    simpleLayoutAddSpaces(7);

    String [] valModel = new String[] {"1", "2"};
    String [] dispValModel = new String[] {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
    FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "",
        16, valModel, dispValModel, "1", false, this);
    addFormField(modelStudijFF, diplStudIzborGlava.smjer.modelStudij);
    
    simpleLayoutAddNewline();
    
    // Entering a value here can start the procedure-based suggestions in afterFieldInput, and
    // beforeInsert moves focus to this field.
    FormField JMBAGFF = new TextFormField("F.JMBAG", "Student",  "",  8, this);
    addFormField(JMBAGFF, diplStudIzborGlava.JMBAG);
    
    // Query conditions typed into this field and into F.prezStud carry the column names that
    // SpecQBEManager searches for.
    FormField imeStudFF = new TextFormField("F.imeStud", "", "", 13, this);
    addFormField(imeStudFF, diplStudIzborGlava.stud.imeStud);
    imeStudFF.setDefaultToolTip("Ime studenta");
    
    FormField prezStudFF = new TextFormField("F.prezStud", "", "", 16, this);
    addFormField(prezStudFF, diplStudIzborGlava.stud.prezStud);
    prezStudFF.setDefaultToolTip("Prezime studenta");
    
    // The stored code "N" is shown as "Ne", and the codes "1" to "9" are shown as the ordinals
    // "Prvi" to "Deveti".
    String[] values2 = new String[] {"N",  "1",       "2",      "3",      "4",        "5",   "6",     "7",    "8",    "9"};
    String[] displayValues2 = new String[] {"Ne", "Prvi", "Drugi", "Tre\u0107i", "\u010cetvrti", "Peti", "\u0160esti", "Sedmi", "Osmi", "Deveti"};
    FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij",
        "", 4, values2, displayValues2, "N", false, this);
    addFormField(paralelniStudijFF, diplStudIzborGlava.paralelniStudij);
    
    String[] valuesRPP = new String[] {       "1",             "2"};
    String[] displayValuesRPP = new String[] {"Zavr\u0161io studij", "Ispis sa studija"};
    FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.razlogPrestanakPrava", "Zaklju\u010den", "", 6,          
        valuesRPP, displayValuesRPP, " ", true, this);
    // Bound through the studStudijVU join; afterInsertCheck refuses the insert whenever this value
    // is not null.
    addFormField(razlogPrestanakPravaFF, diplStudIzborGlava.studStudijVU.razlogPrestanakPrava);
    
    simpleLayoutAddNewline();

    FormField prosjekFF = new TextFormField("F.prosjek", "Prosjek ocjena na studiju", "", 8, this);
    addFormField(prosjekFF, diplStudIzborGlava.prosjek);
    prosjekFF.setUserDefinedReportLongName("Prosjek");
    // prosjek se ne koristi u pretrazivanju
    prosjekFF.setQueryEnabled(false);
  }

  
  @Override
  protected boolean isActionPermittedRoot(String action) {
    // Compares the exact action text, including the key hint, so only these two labels are
    // refused; every other action is decided by the base class.
    if (action.equals("Izmijeni (F9)") || action.equals("Obri\u0161i (F3)")) {
      return false;
    }
    return super.isActionPermittedRoot(action);
  }  
  
  /**
   * <code>beforeQuery</code> priprema formu za pretrazivanje: postavlja podatke
   * tematske ustanove i fokus na element strukture studija.
   */
  @Override
  public void beforeQuery() {
    
    // Prefills the institution fields from Globals.temUstanova, and wrapperToForm then shows the
    // wrapper's contents in the fields.
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
    wrapperToForm();
    moveFocus(getFormField("F.sifSmjer"));
  }
  
  /**
   * <code>beforeInsert</code> priprema formu za unos novog sloga: postavlja podatke
   * tematske ustanove i prazni paralelni studij.
   */
  @Override
  public void beforeInsert() {
    
    // The orgJed node is disabled only while the institution values are written, and it is enabled
    // again as the last step of this method.
    disableCheckAreaNode("/diplStudIzborGlava/smjer/orgJed");
    
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
    
    // Clearing the parallel study keeps the paralelniStudij.isNull() condition in afterFieldInput
    // true, so the parallel study can be offered once JMBAG and sifVU have values.
    diplStudIzborGlava.paralelniStudij.setNull();

    wrapperToForm();
    moveFocus(getFormField("F.JMBAG"));
    
    enableCheckAreaNode("/diplStudIzborGlava/smjer/orgJed");
  }
  
  
  @Override
  public void confirmInsert(boolean byUser) {

    // A failed check ends the method with nothing changed; a failed pre-commit goes to
    // afterInsertPreCommitFailed.
    if (defaultAfterInsertCheck()) {
      
      if(defaultAfterInsertPreCommit()) {
        
        try {
          commitWork();
        } catch (SQLException e) {
          // On a commit failure the form shows the error and returns before any state change, so
          // the form stays in insert mode with the entered values.
          setMessage(e);
          focusToFirstField();
          frame.setDefaultCursor();
          return;
        }
        
        // After a successful commit the form shows exactly the one inserted row, so the counter
        // and navigation are both set to position 1 of 1.
        counter.setPos(1);
        counter.setMax(1);
        setNavigation(1, 1); 

        // postavi stanje automata
        fsa.setState(FSA.DATA);

        // obavijest korisniku
        setMessage("Zapis je upisan u tablicu.");
        
        // prebaci se u View i osvjezi formu
        maskForView();
        refresh();

        formToQbeStrings();
        wrapper.saveMFQbeStrings();
        frame.permitClosing();
        
        fireFormEvent(1, 1202, -2);
        
        focusToFirstField();
        defaultAfterInsertPostCommit();
      } 
      else {
        afterInsertPreCommitFailed();
      }
    }
  }
  
  
  /**
   * Asks a stored procedure for a study element from the institution, the student and the parallel
   * study, and writes the result into a standalone smallint field rather than into the wrapper.
   */
  private void ponudiSifSmjer() {
    String upit = "EXECUTE PROCEDURE get1ZadnjiSmjerNaParalelniStudij (" +           
          diplStudIzborGlava.sifVU.getQuotedFormatted() + ", " +
          diplStudIzborGlava.JMBAG.getQuotedFormatted() + ", " +
          diplStudIzborGlava.paralelniStudij.getQuotedFormatted() + ")";
    SmallintField sifSmjer = new SmallintField();
    try {
      DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {sifSmjer});
    } catch (SQLException e) {
      setMessage(e);
      return;
    }
    if (!sifSmjer.isNull()) {
      // The offered value is only placed in the field if the procedure returned one, and
      // checkRefInt then checks it against the referenced study element.
      setValue(getFormField("F.sifSmjer"), sifSmjer.getValue());
      try {
        wrapper.checkRefInt(diplStudIzborGlava.sifSmjer);
      } catch (SQLException e) {
        // When the reference check fails, the method returns before wrapperToForm, and the message
        // is left on screen.
        setMessage(e);
        return;
      }
    }
    else {
      sifSmjer.setNull();
    }
    wrapperToForm();
  }
  
  private void ponudiParalelniStudij() {
    try {
      // The procedure writes straight into the wrapper's paralelniStudij, which is then copied
      // into the visible field; on a failure only the message is set.
      DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiParalelniStudij (" +
          diplStudIzborGlava.sifVU.getQuotedFormatted() + ", " +
          diplStudIzborGlava.JMBAG.getQuotedFormatted() + ")", new WrapperField[] {diplStudIzborGlava.paralelniStudij});
      setValue(getFormField("F.paralelniStudij"), diplStudIzborGlava.paralelniStudij.getValue());
    } catch (SQLException e) {
      setMessage(e);
    }
  }
  
  
  public void afterFieldInput() {
    // The study element is offered before the parallel study, so when both run after JMBAG is
    // entered on a new row, ponudiSifSmjer still passes a null parallel study. The other procedure
    // fills in that value afterwards.
    if ((isFocusedField("F.JMBAG") || isFocusedField("F.paralelniStudij")) &&
         !diplStudIzborGlava.JMBAG.isNull() && diplStudIzborGlava.sifSmjer.isNull()) {
      ponudiSifSmjer();
    }
    // The parallel study is only offered while it is empty, so a value the user has chosen is
    // never replaced.
    if ((isFocusedField("F.JMBAG") || isFocusedField("F.sifVU")) && 
         !diplStudIzborGlava.JMBAG.isNull() && !diplStudIzborGlava.sifVU.isNull() && 
         diplStudIzborGlava.paralelniStudij.isNull()) {
      ponudiParalelniStudij();
    }
    // The form is refreshed even when neither suggestion ran.
    wrapperToForm();
  }
  
  
  @Override
  public boolean afterInsertCheck() {
    // paralelni studij ne smije imati razlog prestanka prava
    if (!diplStudIzborGlava.studStudijVU.razlogPrestanakPrava.isNull()) {
      MessageDialog.error("Nije mogu\u0107e evidentirati izbor mentora/predmeta/teme za " +
                          "neaktivni paralelni studij !");
      return false;
    }
    
    // provjera postoji li zadnji upis studenta na zadani element strukture studija
    // na paralelnom studiju
    try {
      // Starts as null so that, if the procedure returns nothing, the null test below treats it as
      // no enrollment found.
      IntegerField p_sifUpGod = new IntegerField();
      p_sifUpGod.setNull();
      DbStatement.executeSelectIntoAndRelease(
            "EXECUTE PROCEDURE zadnjiUpisSmjeraNaParalelnomStudiju(" +
              diplStudIzborGlava.JMBAG.getQuotedFormatted() + ", " +
              diplStudIzborGlava.sifVU.getQuotedFormatted() + ", " +
              diplStudIzborGlava.paralelniStudij.getQuotedFormatted() + ", " +
              diplStudIzborGlava.sifSmjer.getQuotedFormatted() + ", " +
              "0)", new WrapperField[] { p_sifUpGod });
      // A missing last enrollment only produces a warning: the insert continues if the user
      // confirms and stops if they decline.
      if ((p_sifUpGod.isNull()) && 
          !MessageDialog.askConfirm(this, "Student na paralelnom studiju nema upisan navedeni element strukture studija.\n\u017delite li nastaviti?", "Upozorenje")) {
        return false;
      }
    } catch (SQLException e) {
      // A database error during this check always stops the insert and shows the error.
      setMessage(e);
      return false;
    }
    
    return true;
  }
  
}
