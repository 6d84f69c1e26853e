/*
 * Lists and edits provjeraKP rows for a course offering in a grid whose fields are bound to a
 * ProvjeraKPWrapper; its join tree also brings in the organisational unit name and the check-type
 * description. Each constructor builds the wrapper, then the bound fields, then one blue renderer
 * per field, and each step relies on the one before it. GridForm hooks carry the logic.
 * afterFieldInput derives ordinals and the registration and withdrawal deadlines through stored
 * procedures. beforeUpdateRow and setRbrOdrzProvjeraPredefinedValues lock fields for repeated
 * holdings, meaning rbrOdrzProvjera above 1. afterUpdatePostCommit passes maxBrojBod on to repeats
 * and refetches the izvPredSemAG form of the same frame.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class ProvjeraKPListaForm extends GridForm {

  /**
   * Same object as the inherited wrapper. Its column fields are the bindings for every form field
   * and supply the values in the SQL built by setRbrOdrzProvjeraPredefinedValues.
   */
  protected ProvjeraKPWrapper provjeraKP;

  /**
   * Maps each FormField to its blue GridCellRenderer. It is filled once by
   * createRenderersForSpecialRow and read by getCellRenderer; the map is raw, so lookups need a
   * cast.
   */
  private Map renderersForSpecialRow = new HashMap(40);


  public ProvjeraKPListaForm(FormFrame frame, String title) {
    super(frame, title);
    // Order matters: fields bind to provjeraKP columns, so the wrapper must exist first. The
    // renderer map walks formFields, so it must be built after the fields are added.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
    checkAreaTreeInit();
    createRenderersForSpecialRow();
  }

  public ProvjeraKPListaForm(FormFrame frame) {
    // Same build order as the titled constructor; only the super call differs.
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
    checkAreaTreeInit();
    createRenderersForSpecialRow();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The pattern lists the joined paths to load with provjeraKP. The fetch list below names the
    // same two leaf columns, nazOrgJed and opisVrProvjera.
    rwec.setAttachPattern("/provjeraKP" +
            "|/provjeraKP/izvPredSemAG/izvPred/pred/orgJed/nazOrgJed"  +
            "|/provjeraKP/vrProvjera/opisVrProvjera");
    // The assignment inside the call makes provjeraKP and the inherited wrapper one object, which
    // the field bindings and SQL below depend on.
    setWrapper(provjeraKP = new ProvjeraKPWrapper(rwec));
    System.out.println(wrapper.getWrapperTree());
    provjeraKP.setDefaultOrderBy();
    // Fetches the whole provjeraKP row plus the two joined description columns used for display.
    setFetchFields(
            new Object[] {
                    provjeraKP,
                    provjeraKP.izvPredSemAG.izvPred.pred.orgJed.nazOrgJed,
                    provjeraKP.vrProvjera.opisVrProvjera
            });
  }

  public void setDefaultFormFields() {

    // The key columns up to akGodina use the short addFormField overload. Every field from
    // F.sifVrProvjera on passes two extra true flags.
    FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
    addFormField(sifPredFF, provjeraKP.sifPred);

    FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedbe", "", 2, this);
    addFormField(rbrIzvedbaFF, provjeraKP.rbrIzvedba);

    FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
    addFormField(rbrElUstNastFF, provjeraKP.rbrElUstNast);

    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, provjeraKP.akGodina);

    FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
    addFormField(sifVrProvjeraFF, provjeraKP.sifVrProvjera, true, true);

    FormField vrProvjeraOpisVrProvjeraFF = new TextFormField("F.vrProvjeraOpisVrProvjera", "Opis vrste provjere", "", 30, this);
    addFormField(vrProvjeraOpisVrProvjeraFF, provjeraKP.vrProvjera.opisVrProvjera,true,true);

    FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. provjere", "", 2, this);
    addFormField(rbrVrProvjeraFF, provjeraKP.rbrVrProvjera,true,true);

    FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanja", "", 2, this);
    addFormField(rbrOdrzProvjeraFF, provjeraKP.rbrOdrzProvjera,true,true);

    FormField datumProvjeraFF = new TextFormField("F.datumProvjera", "Datum", "", 7, this);
    addFormField(datumProvjeraFF, provjeraKP.datumProvjera,true,true);

    FormField opisProvjeraFF = new TextFormField("F.opisProvjera", "Opis", "", 45, this);
    addFormField(opisProvjeraFF, provjeraKP.opisProvjera,true,true);

    FormField maxBrojBodFF = new TextFormField("F.maxBrojBod", "Max. broj bodova", "", 7, this);
    addFormField(maxBrojBodFF, provjeraKP.maxBrojBod,true,true);

    // All three D/N combos are built the same way. Under GUI version 2 they get a yes icon and a
    // no icon and width 3; otherwise they have no icons and width 2. The stored values are D or N,
    // with N as the default.
    FormField nastavnikZaRaspFF;
    {
      String[] values = { "D", "N" };
      String[] displayValues = { "Da", "Ne" };
      if(GUIApplicationContext.getGuiVersion() == 2) {
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        nastavnikZaRaspFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.nastavnikZaRasp", "Nastavnik za raspored", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
      }
      else {
        nastavnikZaRaspFF = ComboBoxFormFieldFactory.createComboBoxFormField(
              "F.nastavnikZaRasp", "Nastavnik za raspored", "", 2, values, displayValues, "N", false, this);
    }
    }

    addFormField(nastavnikZaRaspFF, provjeraKP.nastavnikZaRasp, true, true);

    FormField objavaRezProvjeraFF;
    {
      String[] values = { "D", "N" };
      String[] displayValues = { "Da", "Ne" };
      if (GUIApplicationContext.getGuiVersion() == 2) {
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        objavaRezProvjeraFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.objavaRezProvjera", "Rezultati objavljeni", "", 3, values, displayValues, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
      }
      else {
        objavaRezProvjeraFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.objavaRezProvjera", "Rezultati objavljeni", "", 2, values, displayValues, "N", false, this);
      }
    }
    addFormField(objavaRezProvjeraFF, provjeraKP.objavaRezProvjera, true, true);

    FormField explPrijavaFF;
    {
      String[] values = { "D", "N" };
      String[] displayValues = { "Da", "Ne" };
      if (GUIApplicationContext.getGuiVersion() == 2) {
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        explPrijavaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.explPrijava", "Potrebna prijava studenta", "", 3, values, displayValues, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
      }
      else {
        explPrijavaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.explPrijava", "Potrebna prijava studenta", "", 2, values, displayValues, "N", false, this);
      }
    }
    addFormField(explPrijavaFF, provjeraKP.explPrijava,true,true);

    FormField vrijemePrijavaProvjeraDoFF = new TextFormField("F.vrijemePrijavaProvjeraDo", "Vrijeme prijave do", "", 12, this);
    addFormField(vrijemePrijavaProvjeraDoFF, provjeraKP.vrijemePrijavaProvjeraDo,true,true);

    FormField vrijemeOdjavaProvjeraDoFF = new TextFormField("F.vrijemeOdjavaProvjeraDo", "Vrijeme odjave do", "", 12, this);
    addFormField(vrijemeOdjavaProvjeraDoFF, provjeraKP.vrijemeOdjavaProvjeraDo,true,true);

  }

  protected void beforeUpdateRow() {
    // A repeated holding, e.g. rbrOdrzProvjera 2, locks maxBrojBod and forces explPrijava to D, as
    // setRbrOdrzProvjeraPredefinedValues does on input. Otherwise a missing date with registration
    // required only raises a warning and moves focus; the update itself is not cancelled here.
    if(getFormField("F.rbrOdrzProvjera").getWrapperField().getShortValue()>1)  {
      setFocusEnabled("F.maxBrojBod",false);
      setValue(getFormField("F.explPrijava"),"D");
      setFocusEnabled("F.explPrijava",false);
    }
    else if (
            getFormField("F.datumProvjera").getWrapperField().isNull() &&
            getFormField("F.explPrijava").getWrapperField().getFormatted().equals("D") ) {
       this.setMessage("Ukoliko je potrebna prijava studenta\npotrebno je definirati datum provjere.",Message.WARNING);
       this.moveFocus(getFormField("F.datumProvjera"));
    }
  }

  protected void beforeInsertRow() {
    // A value is filled in only when rbrVrProvjera was left empty; a value the user typed is kept.
    if (getFormField("F.rbrVrProvjera").getWrapperField().isNull()) {
      int maxRbrProvjera = 0;
      int rbrVrProvjera = 0;
      // Each row's value is first copied into rbrVrProvjera, so the equality test holds on every
      // row. The loop therefore yields the largest rbrVrProvjera over all rows except the selected
      // one; with other rows at 1, 2 and 3, the field becomes 4. With no other rows it becomes 1.
      for (int i = 0; i < getRowCount(); i++) {
        rbrVrProvjera = getInteger(getFormField("F.rbrVrProvjera"),i);
        if (getInteger(getFormField("F.rbrVrProvjera"), i).intValue() == rbrVrProvjera &&
            i != getSelectedRow() &&
            getInteger(getFormField("F.rbrVrProvjera"), i).intValue() > maxRbrProvjera) {
          maxRbrProvjera = getInteger(getFormField("F.rbrVrProvjera"), i).intValue();
        }
      }
      getFormField("F.rbrVrProvjera").getWrapperField().setValue(maxRbrProvjera + 1);
      // Shows in the form the value that was set directly on the wrapper field.
      wrapperToForm();
    }
  }

  protected void afterFieldInput() {
    // The warning fires when leaving rbrOdrzProvjera while rbrVrProvjera is 0, and focus goes
    // back. There is no return, so the block below still applies the predefined values.
    if (isFocusedField("F.rbrOdrzProvjera") && getFormField("F.rbrVrProvjera").getWrapperField().getIntValue() == 0) {
      setMessage("Redni broj provjere treba biti veći od nula!",Message.WARNING,true);
      moveFocus(getFormField("F.rbrVrProvjera"));
    }
    if (isFocusedField("F.rbrOdrzProvjera")) {
      setRbrOdrzProvjeraPredefinedValues();
    }
    if (isFocusedField("F.datumProvjera") && !getFormField("F.datumProvjera").getWrapperField().isNull()) {
      // chkRadniDanSubota returns a count into wf_cnt; 0 only warns that the date is not a working
      // day and leaves the date as entered.
      SmallintField wf_cnt = new SmallintField();
      try{
        String sql = "EXECUTE PROCEDURE chkRadniDanSubota(" + getFormField("F.datumProvjera").getWrapperField().getQuotedFormatted() + ") ";
        DbStatement.executeSelectIntoAndRelease(sql, new WrapperField[] { wf_cnt });
        if (wf_cnt.getShortValue() == 0) setMessage("Navedeni datum roka \nnije radni dan!", Message.WARNING);
      }
      catch (SQLException ex) {
        setMessage(ex);
        // A failed call shows the error and skips every later block, including the deadline
        // calculation and ordinal assignment.
        return;
      }
      // With registration required, both deadlines come from procedures given the sifVU of the
      // izvPredSemAG form in the same frame and the check date. One TimestampField is reused, so
      // its first result is copied into the form before the second call overwrites it.
      if (getFormField("F.explPrijava").getWrapperField().getFormatted().equals("D")) {
        TimestampField wf_vrijeme = new TimestampField();
        try{
          String sql =
                  "EXECUTE PROCEDURE zadnjiDanPrijave(" +
                  ((FreeForm)frame.getForm("izvPredSemAG")).getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                  ", " + getFormField("F.datumProvjera").getWrapperField().getQuotedFormatted() + ") ";
          DbStatement.executeSelectIntoAndRelease(sql, new WrapperField[] { wf_vrijeme });
          setValue(getFormField("F.vrijemePrijavaProvjeraDo"), wf_vrijeme.getValue());
          sql =
                  "EXECUTE PROCEDURE zadnjiDanOdjave(" +
                  ((FreeForm)frame.getForm("izvPredSemAG")).getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                  ", " + getFormField("F.datumProvjera").getWrapperField().getQuotedFormatted() + ") ";
          DbStatement.executeSelectIntoAndRelease(sql, new WrapperField[] { wf_vrijeme });
          setValue(getFormField("F.vrijemeOdjavaProvjeraDo"), wf_vrijeme.getValue());
        }
        catch (SQLException ex) {
          setMessage(ex);
          return;
        }
      }
      else {
        // Without registration there are no deadlines, so both are cleared whenever the date
        // changes.
        setNullValue(getFormField("F.vrijemeOdjavaProvjeraDo"));
        setNullValue(getFormField("F.vrijemePrijavaProvjeraDo"));
      }
    }
    // Switching explPrijava to N clears both deadlines.
    if (isFocusedField("F.explPrijava") &&
            getFormField("F.explPrijava").getWrapperField().getFormatted().equals("N")) {
      setNullValue(getFormField("F.vrijemeOdjavaProvjeraDo"));
      setNullValue(getFormField("F.vrijemePrijavaProvjeraDo"));
    }
    // Switching to D recomputes the deadlines as date input does when a date exists. Without a
    // date, the deadlines are cleared, a warning is shown and focus goes to the date field.
    if (isFocusedField("F.explPrijava") &&
            getFormField("F.explPrijava").getWrapperField().getFormatted().equals("D")) {
       if (!getFormField("F.datumProvjera").getWrapperField().isNull()) {
        TimestampField wf_vrijeme = new TimestampField();
        try{
        String sql = "EXECUTE PROCEDURE zadnjiDanPrijave(" +
                ((FreeForm)frame.getForm("izvPredSemAG")).getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                ", " +
                getFormField("F.datumProvjera").getWrapperField().getQuotedFormatted() +
                ") ";
        DbStatement.executeSelectIntoAndRelease(sql, new WrapperField[]{wf_vrijeme});
        setValue(getFormField("F.vrijemePrijavaProvjeraDo"), wf_vrijeme.getValue());
      }
      catch (SQLException ex) {
        // An error on the registration deadline returns before the withdrawal deadline is
        // requested, so that field keeps its old value.
        setMessage(ex);
        return;
      }
      try{
        String sql =
                "EXECUTE PROCEDURE zadnjiDanOdjave(" +
                ((FreeForm)frame.getForm("izvPredSemAG")).getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                ", " +
                getFormField("F.datumProvjera").getWrapperField().getQuotedFormatted() +
                ") ";
        DbStatement.executeSelectIntoAndRelease(sql, new WrapperField[] { wf_vrijeme });
        setValue(getFormField("F.vrijemeOdjavaProvjeraDo"), wf_vrijeme.getValue());
      }
      catch (SQLException ex) {
          setMessage(ex);
          return;
      }
      }
      else {
        setNullValue(getFormField("F.vrijemeOdjavaProvjeraDo"));
        setNullValue(getFormField("F.vrijemePrijavaProvjeraDo"));
        setMessage("Ukoliko je potrebna prijava studenta\npotrebno je definirati datum provjere.", Message.WARNING);
        moveFocus(getFormField("F.datumProvjera"));
      }
    }
    // dodjeljivanje važeći rbrOdrzProvjera za datog rbrVrProvjera
    if (isFocusedField("F.rbrVrProvjera") && !getFormField("F.rbrVrProvjera").getWrapperField().isNull()) {
      // The next holding number is one above the highest rbrOdrzProvjera among other rows with the
      // same rbrVrProvjera; rows holding 1 and 2 of check 3 give 3. With no match the result is 1,
      // which makes the predefined-values call below unlock maxBrojBod and explPrijava.
      int rbrVrProvjera = getFormField("F.rbrVrProvjera").getWrapperField().getIntValue();
      int maxRbrOdrzavanja = 0;
      for ( int i = 0; i < getRowCount(); i++) {
        if (getInteger(getFormField("F.rbrVrProvjera"), i).intValue() == rbrVrProvjera &&
            i != getSelectedRow() &&
            getInteger(getFormField("F.rbrOdrzProvjera"), i).intValue() > maxRbrOdrzavanja) {
          maxRbrOdrzavanja = getInteger(getFormField("F.rbrOdrzProvjera"), i).intValue();
        }
      }
      setValue(getFormField("F.rbrOdrzProvjera"),maxRbrOdrzavanja+1);
      setRbrOdrzProvjeraPredefinedValues();
    }
  }

  private void setRbrOdrzProvjeraPredefinedValues() {
    // 1 marks the first holding, so its points and registration flag stay editable.
    if(getFormField("F.rbrOdrzProvjera").getWrapperField().getIntValue()==1) {
      setFocusEnabled(getFormField("F.maxBrojBod"),true);
      setFocusEnabled(getFormField("F.explPrijava"),true);
    }
    else if(getFormField("F.rbrOdrzProvjera").getWrapperField().getIntValue()>=1) {
      // Reads maxBrojBod of holding 1 of the same check, keyed by the six identifying columns
      // taken straight from the wrapper; the values are concatenated unquoted.
      String upit= " SELECT maxBrojBod " +
                   "FROM provjeraKP  " +
                   "WHERE sifPred = " + provjeraKP.sifPred.getValue() + " AND " +
                   "rbrIzvedba = " + provjeraKP.rbrIzvedba.getValue() + " AND " +
                   "rbrElUstNast = " + provjeraKP.rbrElUstNast.getValue() + " AND " +
                   "akGodina = " + provjeraKP.akGodina.getValue() + " AND " +
                   "sifVrProvjera = " + provjeraKP.sifVrProvjera.getValue() + " AND " +
                   "rbrVrProvjera = " + provjeraKP.rbrVrProvjera.getValue() + " AND " +
                   "rbrOdrzProvjera = 1 ";
      DecimalField broj = new DecimalField();
      try {
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { broj } );
      }
      catch (SQLException ex) {
        setMessage(ex);
      }
      System.out.println("Postavljam vrijednosti!");
      setValue(getFormField("F.maxBrojBod"),broj);
      setFocusEnabled(getFormField("F.maxBrojBod"),false);
      // explPrijava is set to D on both the wrapper field and the form field's raw value, then
      // locked, so a repeat always requires registration.
      getFormField("F.explPrijava").getWrapperField().setValue("D");
      getFormField("F.explPrijava").setRawValue("D");
      setFocusEnabled(getFormField("F.explPrijava"),false);
    }
  }

  // Renderers that show rows of repeated checks in blue
  private void createRenderersForSpecialRow() {
    // Must run after setDefaultFormFields, because only fields present in formFields at this point
    // get an entry in the map.
    for (int i = 0; i < formFields.size(); i++) {
      FormField ff = (FormField) formFields.get(i);
      GridCellRenderer gcr = new GridCellRenderer(ff);
      gcr.setForegroundUnselected(Color.blue);
      gcr.setForegroundSelected(Color.blue.darker());
      renderersForSpecialRow.put(ff, gcr);
    }
  }

  protected TableCellRenderer getCellRenderer(int row, FormField ff) {
    // Colour depends on each row's own rbrOdrzProvjera: 2 or more gives the blue renderer for
    // every cell, while 1 or less falls back to GridForm's default.
    if (getShortValue(provjeraKP.rbrOdrzProvjera, row) > 1) return (GridCellRenderer)renderersForSpecialRow.get(ff);
    else return super.getCellRenderer(row,ff);
  }

  /**
   * Izvršava se prije post complete faze operacije insert
   */
  protected boolean afterInsertPreCommit() {
    // Values of 0 or below only warn and move focus; the method returns true in every case.
    if (getFormField("F.rbrOdrzProvjera").getWrapperField().getIntValue() <= 0 ) {
      setMessage("Redni broj održavanja provjere treba biti veći od nula!",Message.WARNING,true);
      moveFocus(getFormField("F.rbrOdrzProvjera"));
    }
    return true;
  }

  // Procedura koja maksimalni broj bodova dodijeljen prvom održavanju provjere dodjeljuje ponovljenim održavanjima provjere
  // takozvani post action
  public void afterUpdatePostCommit() {
    // The procedure runs only when rbrVrProvjera is positive. It receives the full key, the
    // holding number and maxBrojBod, all as quoted formatted values.
    int i = getFormField("F.rbrVrProvjera").getWrapperField().getIntValue();
    if (i>0) {
      String upit = "EXECUTE PROCEDURE maxBrojBodPonovljenaProvjera ( " +
        getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + " , " +
        getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + " , " +
        getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() + " , " +
        getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + " , " +
        getFormField("F.sifVrProvjera").getWrapperField().getQuotedFormatted() + " , " +
        getFormField("F.rbrVrProvjera").getWrapperField().getQuotedFormatted() + " , " +
        getFormField("F.rbrOdrzProvjera").getWrapperField().getQuotedFormatted() + " , " +
        getFormField("F.maxBrojBod").getWrapperField().getQuotedFormatted() + ")";
      try {
          DbStatement.executeUpdateAndRelease(upit);
      }
      catch (SQLException ex) {
          // A failure is only shown; the refetch of izvPredSemAG below runs either way.
          setMessage(ex);
      }

    }
    ((FreeForm)frame.getForm("izvPredSemAG")).refetch();
  }
}
