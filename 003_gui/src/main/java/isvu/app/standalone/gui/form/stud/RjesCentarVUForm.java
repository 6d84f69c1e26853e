/*
 * Records decisions that move a student's enrolment to another higher-education centre. Each form
 * field is bound to a column of a RjesCentarVUWrapper row or of a row attached to it: enrolment,
 * student, institution, and the old and new centres. The query and insert hooks preset the
 * institution from Globals.temUstanova. findJMBAG then resolves the enrolment code from
 * institution, JMBAG and parallel-study flag. It runs when one of those fields is edited, or just
 * before commit if the code is still empty. After the commit, a stored procedure decides whether
 * to warn that tuition fees may also need changing.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;

import java.sql.SQLException;

public class RjesCentarVUForm extends FreeForm {

  /**
   * Root wrapper for the decision row; every field below is bound either to one of its columns or
   * to a column reached through it, such as upisGodine.studVU.stud.imeStud.
   */
  protected isvu.db.wrapper.basic.RjesCentarVUWrapper rjesCentarVU;
  
  public RjesCentarVUForm(FormFrame frame) {
    super(frame);
    // The order is required: setDefaultFormFields dereferences rjesCentarVU, which stays null
    // until setDefaultWrapper assigns it.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

    // Each '|'-separated path names a related row to attach, which is what makes the nested
    // columns used below (student name, institution name, the three centre names) available to the
    // form.
    rwec.setAttachPattern("/rjesCentarVU/upisGodine/studVU/stud|/rjesCentarVU/upisGodine/studVU/orgJed|/rjesCentarVU/upisGodine/centarVU|/rjesCentarVU/upisGodine/tmeljFinStudij|/rjesCentarVU/stariCentarVU|/rjesCentarVU/noviCentarVU");

    setWrapper(rjesCentarVU = new isvu.db.wrapper.basic.RjesCentarVUWrapper(rwec));
    rjesCentarVU.setDefaultOrderBy();

  }

  public void setDefaultFormFields() {
    FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Upisni list", "", 4, this);
    // The decision's enrolment code; findJMBAG fills it when an enrolment is found and clears it
    // when none is.
    addFormField(sifUpGodFF, rjesCentarVU.sifUpGod, false);

    FormField sifVU2FF = new TextFormField("F.sifVU2", "Visoko učilište", "", 4, this);
    // Bound to the decision's own sifVU, while F.sifVU below is bound to the enrolment's sifVU;
    // findJMBAG copies the latter into this field once an enrolment is found.
    addFormField(sifVU2FF, rjesCentarVU.sifVU, false);

    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    addFormField(sifVUFF, rjesCentarVU.upisGodine.sifVU);
    sifVUFF.setEchoInputEnabled(true);
    sifVUFF.setDefaultToolTip("Šifra");
    
    FormField nazVUFF = new TextFormField("F.nazVU", "", "", 30, this);
    addFormField(nazVUFF, rjesCentarVU.upisGodine.studVU.orgJed.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv");
      
    simpleLayoutAddNewline();
  
    FormField upisGodineJMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
    addFormField(upisGodineJMBAGFF, rjesCentarVU.upisGodine.JMBAG);
    upisGodineJMBAGFF.setDefaultToolTip("JMBAG");
    upisGodineJMBAGFF.setEchoInputEnabled(true);

    FormField imeStudFF = new TextFormField("F.imeStud", "", "", 12, this);
    addFormField(imeStudFF, rjesCentarVU.upisGodine.studVU.stud.imeStud);
    imeStudFF.setDefaultToolTip("Ime");

    FormField prezStudFF = new TextFormField("F.prezStud", "", "", 14, this);
    addFormField(prezStudFF, rjesCentarVU.upisGodine.studVU.stud.prezStud);
    prezStudFF.setDefaultToolTip("Prezime");
    
    
    simpleLayoutAddNewline();
    
    // Stored codes and labels pair by index: "N" shows as "Ne", "3" as "Treći"; "N" is the preset
    // value.
    String[] values2 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    String[] displayValues2 = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
    FormField upisGodineParalelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisGodineParalelniStudij",
        "Paralelni studij", "", 3, 
        values2, displayValues2, "N", false, this
        );
    addFormField(upisGodineParalelniStudijFF, rjesCentarVU.upisGodine.paralelniStudij);
    upisGodineParalelniStudijFF.setEchoInputEnabled(true);

    simpleLayoutAddSpaces(4);
    
    FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
    addFormField(datumRjesenjeFF, rjesCentarVU.datumRjesenje);

    simpleLayoutAddNewline();
    
    FormField upisGodineOznCentarVUFF = new TextFormField("F.upisGodineOznCentarVU", 
        "Centar visokog učilišta na upisnom listu" , "", 4, this
        );
    addFormField(upisGodineOznCentarVUFF, rjesCentarVU.upisGodine.oznCentarVU);
    upisGodineOznCentarVUFF.setDefaultToolTip("Šifra");
    
    FormField upisGodineNazCentarVUFF = new TextFormField("F.upisGodineNazCentarVU", "", "", 23, this);
    addFormField(upisGodineNazCentarVUFF, rjesCentarVU.upisGodine.centarVU.nazCentarVU);
    upisGodineNazCentarVUFF.setDefaultToolTip("Naziv");

    simpleLayoutAddNewline();

    FormField oznCentarVUStariFF = new TextFormField("F.oznCentarVUStari", 
        "Stari centar visokog učilišta", "", 4, this
        );
    addFormField(oznCentarVUStariFF, rjesCentarVU.oznCentarVUStari);
    // Neither typed on insert nor changed on update; afterInsertCheck copies it from the centre
    // recorded on the enrolment.
    oznCentarVUStariFF.setInputEnabled(false);
    oznCentarVUStariFF.setUpdateEnabled(false);
    oznCentarVUStariFF.setDefaultToolTip("Šifra");

    FormField nazCentarVUStariFF = new TextFormField("F.nazCentarVUStari", "", "", 23, this);
    addFormField(nazCentarVUStariFF, rjesCentarVU.stariCentarVU.nazCentarVU);
    nazCentarVUStariFF.setDefaultToolTip("Naziv");

    simpleLayoutAddNewline();

    FormField oznCentarVuNoviFF = new TextFormField("F.oznCentarVUNovi", "Novi centar visokog učilišta" , "", 4, this);
    addFormField(oznCentarVuNoviFF, rjesCentarVU.oznCentarVuNovi);
    // Only updates are blocked, so the new centre can be entered when the decision is created but
    // not changed afterwards.
    oznCentarVuNoviFF.setUpdateEnabled(false);
    oznCentarVuNoviFF.setDefaultToolTip("Šifra");

    FormField nazNoviCentarVUFF = new TextFormField("F.nazCentarVUNovi", "", "", 23, this);
    addFormField(nazNoviCentarVUFF, rjesCentarVU.noviCentarVU.nazCentarVU);
    nazNoviCentarVUFF.setDefaultToolTip("Naziv");

    
    simpleLayoutAddNewline();
    
    FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 17, this);
    addFormField(brojRjesenjeFF, rjesCentarVU.brojRjesenje);
    
    FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
    addFormField(genBrojRjesenjeFF, rjesCentarVU.genBrojRjesenje);
    // Not editable at all; beforeInsert fills it from the genBrojRjesCentarVU procedure.
    genBrojRjesenjeFF.setUpdateEnabled(false);
    genBrojRjesenjeFF.setInputEnabled(false);
    
  }

  @Override
  public void beforeQuery() {
  	// Presets the query criteria to the current institution and a non-parallel study ("N"), so a
  	// search covers only this institution's decisions unless the user clears them.
  	setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
  	setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
  	setValue(getFormField("F.upisGodineParalelniStudij"), "N");
  	
    wrapperToForm();
    moveFocus(getFormField("F.JMBAG"));
  }

  @Override
  public void beforeInsert() {
    // Integrity checks on the institution node are off while the institution fields are preset and
    // switched back on at the end.
    disableCheckAreaNode("/rjesCentarVU/upisGodine/studVU/orgJed");

    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.upisGodineParalelniStudij"), "N");
    // The decision date defaults to today.
    setValue(getFormField("F.datumRjesenje"), hr.fer.zpm.db.wrapper.DateField.getToday());
    
    try {
        WrapperField[] wf_genBrojRjesenje = new WrapperField[1];
        wf_genBrojRjesenje[0] = new IntegerField();
      // The procedure returns one integer for the institution; only a positive result is copied,
      // e.g. 57 becomes genBrojRjesenje while 0 leaves it unchanged.
      DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesCentarVU("+getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+") "
      	,wf_genBrojRjesenje);
      if (wf_genBrojRjesenje[0].getIntValue() > 0)
        rjesCentarVU.genBrojRjesenje.setValue(wf_genBrojRjesenje[0].getIntValue());
    } catch (SQLException e) {
      // On failure the error is shown and the method returns without refreshing the form or moving
      // focus.
      setMessage(e);
      return;
    }
    // Shows the generated number written into the wrapper, then puts the cursor on the student
    // number.
    wrapperToForm();
    moveFocus(getFormField("F.JMBAG"));

    enableCheckAreaNode("/rjesCentarVU/upisGodine/studVU/orgJed");
    
  }

  /**
   * Looks up the enrolment for the entered institution, JMBAG and parallel flag. It accepts only
   * the last one in a chain: a row no other enrolment of the same student and institution names as
   * its sifPrethUpGod. For example, if 11 has sifPrethUpGod 10, only 11 qualifies. Returns true
   * and fills F.sifUpGod and F.sifVU2 on success. Returns false with an alert or the SQL error
   * otherwise.
   */
  private boolean findJMBAG() {
    String upit =
        "SELECT upisGodine.sifUpGod FROM upisGodine " +
        " WHERE upisGodine.sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
        " AND upisGodine.JMBAG = " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
        " AND upisGodine.paralelniStudij = " + getFormField("F.upisGodineParalelniStudij").getWrapperField().getQuotedFormatted() +
        " AND NOT EXISTS (SELECT * FROM upisGodine upisGodineNaslj " +
                         " WHERE upisGodineNaslj.sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                         " AND upisGodineNaslj.JMBAG = " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
                         " AND upisGodine.paralelniStudij = "+ getFormField("F.upisGodineParalelniStudij").getWrapperField().getQuotedFormatted() +
                         " AND upisGodineNaslj.sifPrethUpGod = upisGodine.sifUpGod" +
                         ")";

    // A null value after the select means no enrolment matched.
    IntegerField sifra = new IntegerField();
    try {
      DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {sifra});
      if (sifra.isNull()) {
        // Clearing the code keeps an earlier match from staying on the form after the keys change.
        setNullValue(getFormField("F.sifUpGod"));
        setMessage("Ne postoji upisni list za studenta.", Message.ALERT);
        return false;
      }
      else {
        setValue(getFormField("F.sifUpGod"), sifra.getIntValue());
        setValue(getFormField("F.sifVU2"), getFormField("F.sifVU").getWrapperField().getIntValue());
      }
    } catch (SQLException e) {
      setMessage(e);
      return false;
    }
    return true;
  }


  /**
   * Runs the enrolment lookup as soon as all three keys are filled and focus is on one of them;
   * its true/false result is not used here.
   */
  public void afterFieldInsert_BeforeCheckIntegrities() {
    if (
        (isFocusedField("F.JMBAG") || isFocusedField("F.sifVU") || isFocusedField("F.upisGodineParalelniStudij")) &&
        !getFormField("F.sifVU").getWrapperField().isNull() &&
        !getFormField("F.upisGodineParalelniStudij").getWrapperField().isNull() &&
        !getFormField("F.JMBAG").getWrapperField().isNull()) {
      findJMBAG();
    }
  }
  
  @Override
  protected boolean afterInsertCheck() {
  	// The old centre is always taken from the enrolment being changed, never typed; this check
  	// never refuses the insert.
  	setValue(getFormField("F.oznCentarVUStari"),getFormField("F.upisGodineOznCentarVU").getWrapperField().getFormatted());
    return true;
  }
  

  @Override
  public boolean afterInsertPreCommit() {
    // Returns true when the enrolment code is already set or the lookup now finds it. Returns
    // false when the lookup fails or any of the three keys is empty.
    if (getFormField("F.sifUpGod").getWrapperField().isNull()) {
      if (!getFormField("F.sifVU").getWrapperField().isNull() && !getFormField("F.upisGodineParalelniStudij").getWrapperField().isNull() && !getFormField("F.JMBAG").getWrapperField().isNull()) {
        if (!findJMBAG())
          return false;
      }
      else {
        setMessage("Nisu upisane odgovarajuće vrijednosti za JMBAG,\nšifru visokog učilišta i paralelnost studija.", Message.ALERT);
        return false;
      }
    }
    return true;
  }

  @Override
  public void afterInsertPostCommit() {
    // The procedure takes the institution and the enrolment's academic year and returns a small
    // integer; only the value 1 triggers the tuition warning.
    SmallintField cnt = new SmallintField();
    try {
      DbStatement.executeSelectIntoAndRelease(
        "EXECUTE PROCEDURE skolarinaSeVodiKrozIsvu(" + rjesCentarVU.sifVU.getQuotedFormatted() + ", " + rjesCentarVU.upisGodine.akGodina.getQuotedFormatted() + ")",
        new WrapperField[] {cnt});
    } catch (SQLException e) {
        // If the check cannot run, the error is shown and no warning appears.
        setMessage(e);
        return;
    }
    if (cnt.getIntValue() == 1)
        MessageDialog.warning("Provjerite školarine.\nPromjenom centra visokog učilišta studentu se možda mijenjaju i školarine.\n" +
            "Školarine možete promijeniti evidencijom Rješenja o promjeni školarine.");
    
  }

}
