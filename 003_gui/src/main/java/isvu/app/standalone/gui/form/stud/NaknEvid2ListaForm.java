package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.stud.NaknEvid2Wrapper;

import java.sql.SQLException;

/**
 * <p>Naslov: NaknEvid2ListaForm</p>
 * <p>Opis: GridForm za naknadno polaganje ispita</p>
 */

public class NaknEvid2ListaForm  extends GridForm {

  protected NaknEvid2Wrapper naknEvid2;


  /**
   * Konstruktor
   * @param frame parent okvir u koji se smješta ovaj form
   */
  public NaknEvid2ListaForm(FormFrame frame) {
    this(frame, null);
  }

  /**
   * Konstruktor
   * @param frame parent okvir u koji se smješta ovaj form
   * @param title naslov ovog forma
   */
  public NaknEvid2ListaForm(FormFrame frame, String title) {
      // Wrapper first, because the form fields bind to fields of naknEvid2; addToForm only after
      // the fields exist.
      super(frame, title);
      setDefaultWrapper();
      setDefaultFormFields(); //Inicijalizacija form polja
      addToForm(); //Dodavanje polja u form
  }

  /**
   * Inicijalizira wrapper, njegov redoslijed i polja koja se fetchaju u grid-u.
   */
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec =
        new RowWrapperExpandConstraint();
    // Only these paths are joined when the wrapper expands; a fetched field outside them would
    // have no source row.
    rwec.setAttachPattern("/naknEvid2/pred|/naknEvid2/statUpPred|/naknEvid2/ocjena|" +
                          "/naknEvid2/pred/orgJedIzv|/naknEvid2/naknEvidGlava|" +
                          "/naknEvid2/allOsobaUstPub/allOsobaPub|" +
                          "/naknEvid2/allOsobaUstPub/zvanje|" +
                          "/naknEvid2/allOsobaUstPub/allOsobaPub/akStup");
    // Keep the naknEvid2 reference: form fields, ordering and lookup transfer all read from it.
    setWrapper(naknEvid2 = new NaknEvid2Wrapper(rwec));
    // Sorted by subject status descending, then subject name ascending; the two arrays must stay
    // the same length and in step.
    naknEvid2.setOrderBy(new WrapperField[] {naknEvid2.sifStatUpPred,
     naknEvid2.pred.nazPred},
     new String[] {"DESC", "ASC"});
    // Only these wrappers are read when the grid is filled.
    setFetchFields(new Object[] {naknEvid2, naknEvid2.pred.nazPred,naknEvid2.pred.kratPred,
    naknEvid2.pred.sifOrgJedIzv,
    naknEvid2.pred.orgJedIzv.nazOrgJed, naknEvid2.statUpPred, naknEvid2.ocjena,
     naknEvid2.allOsobaUstPub.allOsobaPub, naknEvid2.allOsobaUstPub.zvanje,
     naknEvid2.allOsobaUstPub.allOsobaPub.akStup});
  }

  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    addFormField(sifVUFF, naknEvid2.sifVU, false, true);
    FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
    addFormField(JMBAGFF, naknEvid2.JMBAG, false, true);
    FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 3, this);
    addFormField(sifPredFF, naknEvid2.sifPred, true, true);
    FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 5, this);
    addFormField(kratPredFF, naknEvid2.pred.kratPred, false, false);
    FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 12, this);
    addFormField(nazPredFF, naknEvid2.pred.nazPred);
    FormField sifOrgJedIzvFF = new TextFormField("F.sifOrgJedIzv", "Ust. jed. koja izvodi predmet", "", 4, this);
    addFormField(sifOrgJedIzvFF, naknEvid2.pred.sifOrgJedIzv, false, false);
    FormField nazOrgJedIzvFF = new TextFormField("F.nazOrgJedIzv", "Naziv ust. jed. koja izvodi predmet", "", 30, this);
    addFormField(nazOrgJedIzvFF, naknEvid2.pred.orgJedIzv.nazOrgJed);
    FormField sifOcjenaUsmeniFF = new TextFormField("F.sifOcjenaUsmeni", "OcjenaIzUsmenog", "", 2, this);
    // The code column is filled by the row check, not searched by the user.
    addFormField(sifOcjenaUsmeniFF, naknEvid2.sifOcjenaUsmeni, false, true);
    //setForm input, update & query defaults
    sifOcjenaUsmeniFF.setQueryEnabled(false);
    FormField kratOcjenaUsmeniFF = new TextFormField("F.kratOcjenaUsmeni", "Ocjena", "", 3, this);
    addFormField(kratOcjenaUsmeniFF, naknEvid2.kratOcjenaUsmeni);
    kratOcjenaUsmeniFF.setQueryEnabled(false);
    kratOcjenaUsmeniFF.setUpdateEnabled(true);
    FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status predmeta", "", 4, this);
    addFormField(sifStatUpPredFF, naknEvid2.sifStatUpPred);
    // Status is shown only; it can be neither entered, changed nor searched.
    sifStatUpPredFF.setInputEnabled(false);
    sifStatUpPredFF.setUpdateEnabled(false);
    sifStatUpPredFF.setQueryEnabled(false);
    FormField opisStatUpPredFF = new TextFormField("F.opisStatUpPred", "Opis statusa", "", 20, this);
    addFormField(opisStatUpPredFF, naknEvid2.statUpPred.opisStatUpPred);
    opisStatUpPredFF.setQueryEnabled(false);
  }

  protected boolean beforeUpdateCheck() {
    // The temporary table is created first, then filled for the current sifVU and JMBAG; the
    // second call depends on the first.
    String sql = "EXECUTE PROCEDURE createStudOdslPredTemp()";
    String sql2 = "EXECUTE PROCEDURE uStudOdslPredTemp(" + getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", "
                  + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ")";
    try {
      DbStatement.executeUpdateAndRelease(sql);
      DbStatement.executeUpdateAndRelease(sql2);
    }
    catch (SQLException ex) {
      setMessage(ex);
      return false;
    }
    // The superclass check runs only after both procedures succeeded.
    return super.beforeUpdateCheck();
  }

  /**
   * Poziva se prije update-ta ovog GridForm-a
   * @returns true ako sve uredu je
   */
  protected boolean beforeUpdateGrid() {
    // Lock the header row before updating grid rows, so it cannot change meanwhile.
    FreeForm form = (FreeForm) frame.getForm("naknEvidGlava");
    RowWrapper naknEvidOcjenaGlava =
        form.getWrapper();
    try {
      naknEvidOcjenaGlava.lock();
    } catch (SQLException e) {
      // Lock failure aborts the update and shows the database error.
      cancelUpdate(false);
      setMessage(e);
      return false;
    }
    // With no header row buffered there is nothing to recheck, so the update proceeds.
    if (form.getDbCursor().getRowCount() > 0) {
      // Zero matching rows for the header's sifVU and JMBAG means the record was deleted after it
      // was displayed.
      String upit = "SELECT COUNT(*) FROM  " + naknEvid2.getTableSelectName() +
                    " studOdslPred " +
                    " WHERE sifVU = " + form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                    "   AND JMBAG = " + form.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted();

      IntegerField count = new IntegerField();
      try {
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
        if (count.getIntValue() != 0)
          return true;
        else {
          cancelUpdate(false);
          setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT);
          return false;
        }
      }
      catch (SQLException ex) {
        cancelUpdate(false);
        setMessage(ex);
        return false;
      }
    }
    else
      return true;
  }

  /**
   * Poziva se nakon insert-a; zaključava wrapper zaglavlja
   * @return true ako sve uredu je
   */
  protected boolean afterInsertRowCheck() {
    // Inserting a row locks the header; failing to lock rejects the row.
    FreeForm form = (FreeForm) frame.getForm("naknEvidGlava");
    RowWrapper naknEvidOcjenaGlava =
        form.getWrapper();
    try {
      naknEvidOcjenaGlava.lock();
    }
    catch (SQLException ex) {
      setMessage(ex);
      return false;
    }
    return true;
  }

  /**
   * Overridan zbog postavljanja wrapper polja forme child u formu parent kada se
   * izvadi zapis iz child-a
   * @param childForm child form iz kojeg se čitaju podaci koji se upisuju u parent
   */
  public void transferDataFromLookupChild(ClassicForm childForm) {
    // Superclass call first, so naknEvid2 holds the chosen child row before its keys are copied to
    // the header form.
    super.transferDataFromLookupChild(childForm);
    FreeForm form = (FreeForm) frame.getForm("naknEvidGlava");
    form.setValue(form.getFormField("F.sifVU"), naknEvid2.sifVU);
    form.setValue(form.getFormField("F.JMBAG"), naknEvid2.JMBAG);
  }

  /**
   * Zabranjuje akcije unosa, brisanja i dohvata, ostale prepušta nadklasi.
   * @param action šifra akcije koja se treba izvršiti
   * @return true ako je akcija dozvoljena, false ako nije.
   */
  protected boolean isActionPermittedMD(String action) {
    // Exact label match, key hint included; insert, delete and query are never offered on this
    // grid.
    if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)") || action.equals("Dohvati (F7)"))
      return false;
    else
    return super.isActionPermittedMD(action);

  }

  /**
   * Provjerava postoji li unesena ocjena na visokom učilištu i je li prolazna
   * @return true ako je sve u redu
   */
  protected boolean afterUpdateRowCheck() {

      // The procedure writes the grade code for the current institution into F.sifOcjenaUsmeni,
      // leaving it null when no grade matches.
      String upit = "EXECUTE PROCEDURE vratiECTSOcjenu("
                    + getFormField("F.kratOcjenaUsmeni").getWrapperField().getQuotedFormatted()
                    + ", " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";
      try {
        WrapperField sifOcjenaUsmeni =
            getFormField("F.sifOcjenaUsmeni").getWrapperField();
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {sifOcjenaUsmeni});
        // postoji li ocjena na visokom učilištu?
        if (!getFormField("F.kratOcjenaUsmeni").getWrapperField().isNull() &&
            getFormField("F.sifOcjenaUsmeni").getWrapperField().isNull()) {
          setMessage("Ocjena " + getFormField("F.kratOcjenaUsmeni").getWrapperField().getFormatted() +  " ne postoji na visokom učilištu " +
                    Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
          return false;
        }
      // Treba provjeriti i to da li je visoko učilište unijelo prolaznu ili neprolaznu ocjenu
      // Uci u vOcjena po sifOcjena

      String upit2 = "SELECT oznProlaz FROM vOcjena "

        + " WHERE sifOcjena ";
        // A null code cannot match with "=", so IS NULL is used.
        if (sifOcjenaUsmeni.isNull()) upit2 += "IS NULL"; else
        upit2 += "= "
        + sifOcjenaUsmeni.getQuotedFormatted();

      WrapperField wf = new CharField();
      DbStatement.executeSelectIntoAndRelease(upit2, new WrapperField[] {wf});
      // "N" or "0" marks a failing grade: a warning is shown, focus returns to the grade, and
      // the row is rejected.
      if (wf.getString().equals("N") || wf.getString().equals("0")) {
        setMessage("Ovdje morate unijeti pozitivnu ocjenu!"
                   );
                   moveFocus("F.kratOcjenaUsmeni");
                   return false;
      }
     }
     catch (SQLException sqlEx) {
        setMessage(sqlEx);
        return false;
     }
    return super.afterUpdateRowCheck();
  }

  /**
   * Metoda poziva provjeru na unesenu ocjenu na naknadnom polozenom ispitu
   */
  protected void afterFieldUpdate() {
    // Runs only when the grade field was just edited and holds a value.
    if (isFocusedField("F.kratOcjenaUsmeni") &&
        !getFormField("F.kratOcjenaUsmeni").getWrapperField().isNull()) {
      ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
      // provjera da li je uopce ocjena na vu
      String upit = "SELECT ocjena.kratOcjena, ocjena.oznProlaz FROM vOcjena ocjena, " +
                    paramVUWrapper.getTableSelectName() +
        " paramVU " +
        " WHERE ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena " +
        " AND paramVU.sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() +
        " AND ocjena.kratOcjena = " + getFormField("F.kratOcjenaUsmeni").getWrapperField().getQuotedFormatted();
      CharField wf1 = new CharField();
      CharField wf2 = new CharField();
      try {
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {wf1, wf2});
        // A null wf1 means no row matched, so the grade is unknown for the institution.
        if (wf1.isNull()) {
            setMessage("Ocjena " + getFormField("F.kratOcjenaUsmeni").getWrapperField().getFormatted() +  " ne postoji na visokom učilištu " +
                      Globals.temUstanova.nazOrgJed.getFormatted(), Message.ALERT);
          moveFocus("F.kratOcjenaUsmeni");
        }
        // Checked independently of the previous test; both warnings may appear for one input.
        if (wf2.getString().equals("N") || wf2.getString().equals("0")) {
          setMessage("Ovdje morate unijeti prolaznu ocjenu!", Message.ALERT);
          moveFocus("F.kratOcjenaUsmeni");
        }
      }
      catch (SQLException ex) {
        setMessage(ex);
      }
    }
  }
}
