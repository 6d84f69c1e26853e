/*
 * Lists the rows of PredGrupaIzbGrupaWrapper, joined through pocIzvPredAkGod and izvPred to pred
 * and elUstNast, for the sifVU of the master form's head row, ordered by pred.nazPred. The
 * constructor builds the wrapper first, then the form fields bound to its nested fields, then adds
 * the form. During insert, beforeInsert saves the three key values (sifPred, rbrIzvedba, rbr).
 * afterFieldInsert compares against them and fills an empty rbrIzvedba and rbr from database
 * lookups. After an inserted row is committed, the elPredGrupaIzbGrupaLista form of the same frame
 * is switched into insert mode.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.ElPredGrupaIzbGrupaListaForm;
import isvu.db.wrapper.basic.PredGrupaIzbGrupaWrapper;
import isvu.db.wrapper.nasprog.PredGrupaIzbGrupaGlavaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PredGrupaIzbGrupaListaForm extends GridForm {

  /**
   * Snapshot of the key values last handled; afterFieldInsert runs its lookups only when the
   * current values differ from these, and beforeInsert and afterFieldInsert refresh them.
   */
  private WrapperField wf_sifPred = new IntegerField();
  private WrapperField wf_rbrIzvedba = new SmallintField();
  private WrapperField wf_rbr = new SmallintField();

  /**
   * Same object that setDefaultWrapper passes to setWrapper, kept typed so its nested fields can
   * be reached directly.
   */
  protected PredGrupaIzbGrupaWrapper predGrupaIzbGrupa;

  public PredGrupaIzbGrupaListaForm(FormFrame frame) {
    this(frame, null);
  }

  /**
   * The order matters: setDefaultFormFields binds to fields of predGrupaIzbGrupa, so the wrapper
   * must exist before it runs.
   */
  public PredGrupaIzbGrupaListaForm(FormFrame frame, String title) {
    super(frame,title);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Adds a fixed WHERE part to every query: only rows whose pred row has the master's sifVU. The
   * master wrapper is cast to PredGrupaIzbGrupaGlavaWrapper, and its sifVU goes into the SQL text
   * in quoted, formatted form.
   */
  protected void setQbeStringsFromMaster(ClassicForm parentForm) {
    super.setQbeStringsFromMaster(parentForm);
    PredGrupaIzbGrupaGlavaWrapper glavaRw = (PredGrupaIzbGrupaGlavaWrapper) getMasterForm().getWrapper();
    String dodatniUvjet = "EXISTS (SELECT * FROM pred WHERE predGrupaIzbGrupa.sifPred = pred.sifPred" +
                          "   AND pred.sifVU = " + glavaRw.sifVU.getQuotedFormatted() +
                          ")";
    wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);
  }

  public void setDefaultWrapper() {
    // The attach pattern expands pocIzvPredAkGod and, through izvPred, the pred and elUstNast
    // rows. The ordering and several form fields below reach into those joined rows.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/predGrupaIzbGrupa/pocIzvPredAkGod" +
                              "|/predGrupaIzbGrupa/pocIzvPredAkGod/izvPred/pred" +
                              "|/predGrupaIzbGrupa/pocIzvPredAkGod/izvPred/elUstNast");
    setWrapper(predGrupaIzbGrupa = new PredGrupaIzbGrupaWrapper(rwec));
    
    System.out.println(predGrupaIzbGrupa.getWrapperTree());

    // Rows sort ascending by subject name from the joined pred row, not by a column of
    // predGrupaIzbGrupa.
    wrapper.setOrderBy(new WrapperField[] {predGrupaIzbGrupa.pocIzvPredAkGod.izvPred.pred.nazPred},
                       new String[] {"ASC"});
    setFetchFields(new Object[] {predGrupaIzbGrupa,
                                 predGrupaIzbGrupa.pocIzvPredAkGod,
                                 predGrupaIzbGrupa.pocIzvPredAkGod.izvPred.pred,
                                 predGrupaIzbGrupa.pocIzvPredAkGod.izvPred.elUstNast});
  }
  
  /**
   * Most fields bind to predGrupaIzbGrupa's own columns. kratPred and nazPred come from the joined
   * pred row, and the second max-students field and predajeSE come from pocIzvPredAkGod. The
   * group-level maxBrojStud and the pocIzvPredAkGod total are therefore shown side by side.
   */
  public void setDefaultFormFields() {
    FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
    addFormField(sifPredFF, predGrupaIzbGrupa.sifPred,true,true);
    
    FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
    addFormField(rbrIzvedbaFF, predGrupaIzbGrupa.rbrIzvedba,true,true);
    
    FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 5, this);
    addFormField(kratPredFF, predGrupaIzbGrupa.pocIzvPredAkGod.izvPred.pred.kratPred,false,false);
    
    FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 15, this);
    addFormField(nazPredFF, predGrupaIzbGrupa.pocIzvPredAkGod.izvPred.pred.nazPred,true,true);
    
    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, predGrupaIzbGrupa.akGodina,false,true);
    
    FormField pocRbrElUstNastFF = new TextFormField("F.pocRbrElUstNast", "Početni semestar predavanja predmeta", "", 2, this);
    addFormField(pocRbrElUstNastFF, predGrupaIzbGrupa.pocRbrElUstNast,false,true);
    
    FormField maxBrojStudFF = new TextFormField("F.maxBrojStud", "Grupa-Maks.broj studenata koji mogu upisati predmet", "", 2, this);
    addFormField(maxBrojStudFF, predGrupaIzbGrupa.maxBrojStud,true,true);
    maxBrojStudFF.setUserDefinedReportLongName("Grupa-Maks.broj studenata koji mogu upisati predmet");
    
    FormField maxBrojStudUkupnoFF = new TextFormField("F.maxBrojStudUkupno", "Ukupno-Maks.broj studenata koji mogu upisati predmet", "", 2, this);
    addFormField(maxBrojStudUkupnoFF, predGrupaIzbGrupa.pocIzvPredAkGod.maxBrojStud,true,false);
    maxBrojStudUkupnoFF.setUserDefinedReportLongName("Ukupno-Maks.broj studenata koji mogu upisati predmet");
    
    // GUI version 1 shows predajeSE as plain text. Other versions use a combo box that stores "D"
    // or "N", shows "Da" or "Ne" with an icon, and is bound to the same wrapper field.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      FormField predajeSEFF = new TextFormField("F.predajeSE", "Predmet se predaje","", 2, this);
      addFormField(predajeSEFF, predGrupaIzbGrupa.pocIzvPredAkGod.predajeSE);
    } else {
      String[] values = new String[] {"D","N"};
      String[] displayValues = new String[] {"Da","Ne"};
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/"+"dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/"+"dialog-error-round.png");
      FormField predajeSEFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.predajeSE", "Predmet se predaje","", 3,
          values, displayValues, new Icon[] {yesIcon, noIcon}, null, false, false, this);
      addFormField(predajeSEFF, predGrupaIzbGrupa.pocIzvPredAkGod.predajeSE);
    }
    
    FormField rbrFF = new TextFormField("F.rbr", "Redni broj grupe", "", 2, this);
    addFormField(rbrFF, predGrupaIzbGrupa.rbr,true,true);
    
    FormField upisanBrojStudFF = new TextFormField("F.upisanBrojStud", "Upisali predmet izborno za ovu grupu", "", 2, this);
    addFormField(upisanBrojStudFF, predGrupaIzbGrupa.upisanBrojStud,true,true);
    // upisanBrojStud cannot be typed on insert or update; afterInsertRowCheck sets it to 0 for new
    // rows.
    upisanBrojStudFF.setInputEnabled(false);
    upisanBrojStudFF.setUpdateEnabled(false);
    
    FormField brojElPredGrupaIzbGrupaFF = new TextFormField("F.brojElPredGrupaIzbGrupa", "Broj izb.grupa za ovu grupu", "", 2, this);
    addFormField(brojElPredGrupaIzbGrupaFF, predGrupaIzbGrupa.brojElPredGrupaIzbGrupa,true,true);
    // This field and the two count fields after it are shown but cannot be used as query
    // conditions.
    brojElPredGrupaIzbGrupaFF.setQueryEnabled(false);
    
    FormField brojPonudaIzbGrupaFF = new TextFormField("F.brojPonudaIzbGrupa", "Broj izb.grupa za predmet u NP", "", 2, this);
    addFormField(brojPonudaIzbGrupaFF, predGrupaIzbGrupa.brojPonudaIzbGrupa,true,true);
    brojPonudaIzbGrupaFF.setQueryEnabled(false);
    
    FormField nedodijeljenoIzbGrupaFF = new TextFormField("F.nedodijeljenoIzbGrupa", "Nedodijeljeno izb.grupa iz NP", "", 2, this);
    addFormField(nedodijeljenoIzbGrupaFF, predGrupaIzbGrupa.nedodijeljenoIzbGrupa,true,false);
    nedodijeljenoIzbGrupaFF.setQueryEnabled(false);
    
    
  } // setDefaultFormFields

  /**
   * Takes the snapshot at the start of an insert, so the first afterFieldInsert compares against
   * the row's starting values.
   */
  public void beforeInsert() {
    wf_sifPred.setValue(predGrupaIzbGrupa.sifPred.getValue());
    wf_rbrIzvedba.setValue(predGrupaIzbGrupa.rbrIzvedba.getValue());
    wf_rbr.setValue(predGrupaIzbGrupa.rbr.getValue());
  }

  /**
   * Acts only when focus is on F.sifPred, F.rbrIzvedba or F.rbr and at least one key value differs
   * from the snapshot. Otherwise no query runs. For example, leaving F.sifPred unchanged does
   * nothing, while entering a new sifPred triggers the lookups.
   */
  public void afterFieldInsert() {
    WrapperField ekwf_sifPred = new SmallintField();
    WrapperField ekwf_rbrIzvedba = new SmallintField();

    // sporo provjeravanje da li je potrebno pozvati w_before za ON UNIQUE
    if ((isFocusedField("F.sifPred") || isFocusedField("F.rbrIzvedba") || isFocusedField("F.rbr"))
        && (!predGrupaIzbGrupa.sifPred.getValue().equals(wf_sifPred.getValue())
            || !predGrupaIzbGrupa.rbrIzvedba.getValue().equals(wf_rbrIzvedba.getValue())
            || !predGrupaIzbGrupa.rbr.getValue().equals(wf_rbr.getValue())) ) {

      // Both lookups can run in one pass: once the first one fills rbrIzvedba, the second
      // condition holds when rbr is still empty, so entering only sifPred can fill both.
      try {
        // salje natragu podatke o  (novi/najmanji) rednom broju izvedbe predmeta
        if (!predGrupaIzbGrupa.sifPred.isNull() && predGrupaIzbGrupa.rbrIzvedba.isNull()) {
          // Writes the smallest rbrIzvedba among izvPred rows linked to a pocIzvPredAkGod with
          // this sifPred, akGodina and pocRbrElUstNast. Values are concatenated into the SQL
          // unquoted.
          DbStatement.executeSelectIntoAndRelease(
             "SELECT MIN (izvPred.rbrIzvedba)"
           + " FROM izvPred, pocIzvPredAkGod"
           + " WHERE izvPred.sifPred = pocIzvPredAkGod.sifPred"
           + " AND izvPred.rbrIzvedba = pocIzvPredAkGod.rbrIzvedba"
           + " AND pocIzvPredAkGod.sifPred = " + predGrupaIzbGrupa.sifPred.getValue()
           + " AND pocIzvPredAkGod.akGodina = " + predGrupaIzbGrupa.akGodina.getValue()
           + " AND pocIzvPredAkGod.pocRbrElustNast = " + predGrupaIzbGrupa.pocRbrElUstNast.getValue(),
                new WrapperField[] {predGrupaIzbGrupa.rbrIzvedba});
        }

        // salje natragu podatke o (novom/sljedećem) rednom broju kvote za izborni predmet
        if (!predGrupaIzbGrupa.sifPred.isNull() && !predGrupaIzbGrupa.rbrIzvedba.isNull() && predGrupaIzbGrupa.rbr.isNull()) {
          // Proposes MAX(rbr)+1, or 1 when there are no groups yet, because NVL maps a null MAX to
          // 0. With groups 1,2,3 it gives 4.
          DbStatement.executeSelectIntoAndRelease(
             "SELECT NVL(MAX(rbr), 0)+1"
           + " FROM izvPred, predGrupaIzbGrupa"
           + " WHERE izvPred.sifPred = predGrupaIzbGrupa.sifPred"
           + " AND izvPred.rbrIzvedba = predGrupaIzbGrupa.rbrIzvedba"
           + " AND predGrupaIzbGrupa.sifPred = " + predGrupaIzbGrupa.sifPred.getValue()
           + " AND predGrupaIzbGrupa.akGodina =" + predGrupaIzbGrupa.akGodina.getValue()
           + " AND predGrupaIzbGrupa.pocRbrElustNast =" + predGrupaIzbGrupa.pocRbrElUstNast.getValue(),
                new WrapperField[] {predGrupaIzbGrupa.rbr});
        }
      } catch (SQLException e) {
        // A failed lookup is shown as a form message; the snapshot is still refreshed below.
        setMessage(e);
      }

      // Refreshing the snapshot stops the same values from triggering the lookups again on the
      // next field exit.
      wf_sifPred.setValue(predGrupaIzbGrupa.sifPred.getValue());
      wf_rbrIzvedba.setValue(predGrupaIzbGrupa.rbrIzvedba.getValue());
      wf_rbr.setValue(predGrupaIzbGrupa.rbr.getValue());
    }
  }

  /**
   * New rows start with upisanBrojStud set to 0; returning true lets the insert go ahead.
   */
  protected boolean afterInsertRowCheck() {
     predGrupaIzbGrupa.upisanBrojStud.setValue(0);
     System.out.println(predGrupaIzbGrupa.upisanBrojStud.getFormatted());
    return true;
  }

  /**
   * Looks up the frame's form registered as "elPredGrupaIzbGrupaLista", casts it to
   * ElPredGrupaIzbGrupaListaForm and runs its "Unesi (F8)" action. Entry then continues in that
   * form for the row just committed.
   */
  protected void afterInsertPostCommit() {
    System.out.println("PredGrupaIzbGrupaLista.afterInsertPostCommit");
    ElPredGrupaIzbGrupaListaForm elPredGrupaIzbGrupaLista = (ElPredGrupaIzbGrupaListaForm) frame.getForm("elPredGrupaIzbGrupaLista");
    elPredGrupaIzbGrupaLista.executeAction("Unesi (F8)");
  } // afterInsertPostCommit

  /**
   * Deletion goes ahead only when the user confirms; the dialog carries an extra warning about
   * related data being deleted.
   */
  protected boolean askConfirmDeleteSingleRow() {
    return MessageDialog.askConfirm(this,
        "<html>Jeste li sigurni da želite obrisati označeni redak?\n\n" +
        "UPOZORENJE: Brisanjem kvote za izborni predmet biti će obrisana i informacija na koje se\n" +
        "izborne grupe kvota odnosila !", "Potvrda brisanja");
  }

  /**
   * mess is placed into the text to say how many rows were marked; the result decides whether they
   * are deleted.
   */
  protected boolean askConfirmDeleteManyRows(String mess) {
    return MessageDialog.askConfirm(this,
        "Označili ste " + mess + " za brisanje.\n\n" +
        "UPOZORENJE: Brisanjem kvote za izborni predmet biti će obrisana i informacija na koje se\n" +
        "izborne grupe kvota odnosila !\n\nJeste li sigurni da ih želite obrisati?", "Potvrda brisanja");
  }

} // class PredGrupaIzbGrupaListaForm
