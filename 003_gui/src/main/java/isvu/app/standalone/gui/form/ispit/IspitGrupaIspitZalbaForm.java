/*
 * Edits exam-group rows limited by a fixed where part to vrstaIspita 'Ž', with the institution
 * fields filled from Globals.temUstanova. An insert runs in a set order: beforeInsert presets
 * fields, confirmInsert inserts, commits and rereads the new row through a stored procedure, and
 * the post-commit step restores the saved values and starts entry on the frame's
 * "predIspitGrupaIspitZalbaLista" grid form. Updates and deletes first pass through a
 * stored-procedure check. deleteGlava sets the shared isEmpty flag so that the wrapper's delete
 * and lock report success without touching the database.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.ispit.IspitGrupaIspitZalbaWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;

public class IspitGrupaIspitZalbaForm extends FreeForm {
  /**
   * Wrapper built in setDefaultWrapper and bound to every field of this form.
   */
  protected IspitGrupaIspitZalbaWrapper ispitGrupaIspitZalba;
  /**
   * Default font and foreground of the raspStudIspitPov component, read once in
   * setDefaultFormFields so that refresh can restore them.
   */
  protected java.awt.Font dfont;
  protected java.awt.Color dfg;
  protected java.awt.Color c1;
  protected java.awt.Color c2;
  protected java.awt.Font f1;
  protected java.awt.Font f2;

  /**
   * Holders that keep datumRok, sifVU and nazVU from saveData (before commit) until loadData
   * (after commit).
   */
  DateField datumRok = new DateField();
  IntegerField sifVU = new IntegerField();
  CharField nazVU = new CharField();

  /**
   * While true, the wrapper's overridden delete and lock succeed without calling the database;
   * only deleteGlava sets it.
   */
  private boolean isEmpty = false;

  public IspitGrupaIspitZalbaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/ispitGrupa/orgJed|/ispitGrupa/orgJed/genOrgJed");

    // The overrides return success values (1 row, true) while isEmpty is set, so initDelete can
    // run its flow with nothing deleted or locked.
    ispitGrupaIspitZalba = new IspitGrupaIspitZalbaWrapper(rwec) {
      @Override
      public int delete() throws SQLException {
        if (!isEmpty) {
          return super.delete();
        }
        return 1;
      }

      @Override
      public boolean lock() throws SQLException {
        if (!isEmpty) {
          return super.lock();
        }
        return true;
      }
    };
    setWrapper(ispitGrupaIspitZalba);


    // Every query gets this condition; beforeInsert puts the same 'Ž' into vrstaIspita so that new
    // rows match it.
    String dodatniUvjet = " ispitGrupa.vrstaIspita = 'Ž'";
    ispitGrupaIspitZalba.getQBEManager().setPredefinedWherePart(dodatniUvjet);
    
    // References to these two names are left out of the reference-constraint check.
    ArrayList excludeList = new ArrayList();
    excludeList.add("predIspitGrupa");
    excludeList.add("terminIspitPov");
    ispitGrupaIspitZalba.setCheckRefConstraintExcludeList(excludeList);
    
    // Rows are sorted by date, newest first, then by sifVU and sifIspitGrupa ascending, e.g. two
    // groups on the same date are ordered by institution code.
    ispitGrupaIspitZalba.setOrderBy(new WrapperField[] {
        ispitGrupaIspitZalba.datumRok,
        ispitGrupaIspitZalba.sifVU,
        ispitGrupaIspitZalba.sifIspitGrupa
    }, new String[] {
        "DESC",
        "ASC",
        "ASC"
    });
  }

  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
    addFormField(sifVUFF, ispitGrupaIspitZalba.sifVU);
    sifVUFF.setDefaultToolTip("Šifra");
    // The institution code can be filled but not changed on update.
    sifVUFF.setUpdateEnabled(false);

    FormField nazVUFF = new TextFormField("F.nazVU", "", "", 58, this);
    addFormField(nazVUFF, ispitGrupaIspitZalba.orgJed.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv");
    nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");

    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 20, this);
    addFormField(orgJedNazGenOrgJedFF, ispitGrupaIspitZalba.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");

    simpleLayoutAddNewline();

    FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa","", 5, this);
    addFormField(sifIspitGrupaFF, ispitGrupaIspitZalba.sifIspitGrupa);

    FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 6, this);
    addFormField(datumRokFF, ispitGrupaIspitZalba.datumRok);
    datumRokFF.setInputEnabled(true);

    FormField vrstaIspitaFF = new TextFormField("F.vrstaIspita", "Vrsta ispita", "" , 2, this);
    addFormField(vrstaIspitaFF, ispitGrupaIspitZalba.vrstaIspita, false);

    simpleLayoutAddSpaces(0);

    FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 29, this);
    addFormField(komentarFF, ispitGrupaIspitZalba.komentar);

    simpleLayoutAddSpaces(0);

    FormField ukStudIspitPovFF = new TextFormField("F.ukStudIspitPov", "Broj stud. za ispit pred povj.", "", 3, this);
    addFormField(ukStudIspitPovFF, ispitGrupaIspitZalba.ukStudIspitPov);
    ukStudIspitPovFF.setUserDefinedReportLongName("Broj stud. za ispit pred povj.");

    simpleLayoutAddSpaces(-1);

    FormField raspStudIspitPovFF = new TextFormField("F.raspStudIspitPov", "Raspoređeno", "", 3, this);
    addFormField(raspStudIspitPovFF, ispitGrupaIspitZalba.raspStudIspitPov);
    raspStudIspitPovFF.setUserDefinedReportLongName("Raspoređeno stud.");

    // Read before refresh changes anything, so these are the component's real defaults.
    dfg = raspStudIspitPovFF.getFormComponent().getForeground();
    dfont = raspStudIspitPovFF.getFormComponent().getFont();
    c1 = java.awt.Color.red;
    c2 = java.awt.Color.blue;
    // Bold 14-point variant that refresh uses to mark a mismatch.
    f1 = dfont.deriveFont(java.awt.Font.BOLD, 14);
    f2 = dfont.deriveFont(java.awt.Font.ITALIC);

    simpleLayoutAddNewline();

  }

  @Override
  public void beforeQuery() {
    // Preset the institution code, name and generic-unit name, then copy them to the screen and
    // put focus on the group code.
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
    wrapperToForm();
    moveFocus(getFormField("F.sifIspitGrupa"));
  }

  @Override
  public void beforeInsert() {
    // The check on this node stays off while the fields are filled and is turned back on at the
    // end.
    disableCheckAreaNode("/ispitGrupa/orgJed");
    setValue(getFormField("F.vrstaIspita"), "Ž");
    // Reuses the institution presets; the focus it sets is then moved to datumRok.
    beforeQuery();
    moveFocus(getFormField("F.datumRok"));
    enableCheckAreaNode("/ispitGrupa/orgJed");
  }

  @Override
  public boolean afterInsertPreCommit() {
    // Copied here so that loadData can put these values back after the commit.
    saveData();
    return super.afterInsertPreCommit();
  }

  @Override
  protected void afterInsertPostCommit() {
    super.afterInsertPostCommit();
    this.loadData();
    // The cast fails with ClassCastException if that form is not a GridForm.
    GridForm form = (GridForm) frame.getForm("predIspitGrupaIspitZalbaLista");
    form.executeAction("Unesi (F8)");
    form.moveFocus(form.getFormField("F.sifPred"));
  }

  public void saveData() {
    datumRok.setValue(ispitGrupaIspitZalba.datumRok.getValue());
    sifVU.setValue(ispitGrupaIspitZalba.sifVU.getValue());
    nazVU.setValue(ispitGrupaIspitZalba.orgJed.nazOrgJed.getValue());
  }

  public void loadData() {
    ispitGrupaIspitZalba.datumRok.setValue(datumRok.getValue());
    ispitGrupaIspitZalba.sifVU.setValue(sifVU.getValue());
    ispitGrupaIspitZalba.orgJed.nazOrgJed.setValue(nazVU.getValue());
    wrapperToForm();
  }

  @Override
  public void refresh() {
    super.refresh();
    FormField raspStudIspitPov = getFormField("F.raspStudIspitPov");
    FormField ukStudIspitPov = getFormField("F.ukStudIspitPov");
    // Only in a stable state is a mismatch marked: e.g. 3 assigned out of 5 shows red and bold,
    // while 5 of 5 shows the defaults.
    if (fsa.isStableState()) {
      if (raspStudIspitPov.getWrapperField().getIntValue() != ukStudIspitPov.getWrapperField().getIntValue()) {
        raspStudIspitPov.getFormComponent().setFont(f1);
        raspStudIspitPov.getFormComponent().setForeground(c1);
      }
      else {
        raspStudIspitPov.getFormComponent().setFont(dfont);
        raspStudIspitPov.getFormComponent().setForeground(dfg);
      }
    }
    else {
      raspStudIspitPov.getFormComponent().setFont(dfont);
      raspStudIspitPov.getFormComponent().setForeground(dfg);
    }
  }

  @Override
  public boolean beforeUpdateCheck() {
    // Update goes ahead only if the procedure check passes.
    if (!neUpdateIspitGrupa()) {
      return false;
    }
    return true;
  }

  @Override
  public boolean beforeDeleteCheck() {
    // Delete is gated by the same procedure check as update.
    if (!neUpdateIspitGrupa()) {
      return false;
    }
    return true;
  }

  /**
   * Any SQLException from the procedure becomes the form message and returns false, which blocks
   * the update or delete.
   */
  public boolean neUpdateIspitGrupa() {
    try {
      DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE msgNeUpdateIspitGrupa(" +
        ispitGrupaIspitZalba.sifIspitGrupa.getQuotedFormatted() +
        " )");
    }
    catch (SQLException e) {
      setMessage(e);
      return false;
    }
    return true;
  }

  @Override
  public void confirmInsert(boolean byUser) {
    // Custom insert sequence: insert, pre-commit hook, commit, reread, then the form shows only
    // the new row.
    if (defaultAfterInsertCheck()) {
      frame.setWaitCursor();
      try {
        wrapper.insert();
      }
      catch (SQLException e1) {
        setMessage(e1);
        focusToFirstField();
        frame.setDefaultCursor();
        return;
      }

      if (defaultAfterInsertPreCommit()) {
        try {
          commitWork();
        }
        catch (SQLException e1) {
          setMessage(e1);
          focusToFirstField();
          frame.setDefaultCursor();
          return;
        }

        // Rereads the new row through the selection procedure using the primary key fields; errors
        // here are ignored and fetchCurrent shows what the cursor holds.
        try {
          dbcursor.openAndRelease(createSelectAfterInsert(), wrapper.getPrimKeyFieldsArray());
          dbcursor.fetchFirst();
        }
        catch (SQLException e) {
          // Do nothing
        }

        counter.setPos(1);
        counter.setMax(1);
        fetchCurrent();

        setNavigation(1, 1);

        // DATA with position and max set to 1 leaves the form showing only the inserted record.
        fsa.setState(FSA.DATA);
        setMessage("Zapis je upisan u tablicu.");
        maskForView();
        // Runs after the DATA state is set, so the colour rule in refresh applies to the new row.
        refresh();
        formToQbeStrings();
        wrapper.saveMFQbeStrings();
        frame.permitClosing();
        fireFormEvent(1, 1202, -2);
        focusToFirstField();
        defaultAfterInsertPostCommit();  
      }
      else {
        // When the pre-commit hook returns false, nothing is committed.
        afterInsertPreCommitFailed();
      }
      // Reached by both branches, so the wait cursor is always cleared once the insert check
      // passes.
      frame.setDefaultCursor();
    }
  }

  private String createSelectAfterInsert() {
    // The group code is put into the statement text as its quoted formatted value.
    return "EXECUTE PROCEDURE selectIspitGrupa(" + ispitGrupaIspitZalba.sifIspitGrupa.getQuotedFormatted() + ")";
  }
  
  public void deleteGlava(){
    // Set only for the duration of initDelete and cleared right after it returns normally.
    isEmpty = true;
    initDelete(false, false, false);
    isEmpty = false;
  }
}
