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
import isvu.db.wrapper.ispit.IspitWrapper;
import isvu.db.wrapper.stud.NaknEvid1Wrapper;

import java.sql.SQLException;

/**
 * <p>Naslov: NaknEvid1ListaForm</p> <p>Opis: GridForm za naknadnu evidenciju ocjena</p>
 */
public class NaknEvid1ListaForm extends GridForm {

  protected NaknEvid1Wrapper naknEvid1;

  /**
   * Konstruktor
   * @param frame parent okvir u koji se smješta ovaj form
   */
  public NaknEvid1ListaForm(FormFrame frame) {
    this(frame, null);
  }

  /**
   * Konstruktor
   * @param frame parent okvir u koji se smješta ovaj form
   * @param title naslov ovog forma
   */
  public NaknEvid1ListaForm(FormFrame frame, String title) {
    // Wrapper must exist before the form fields, since every field binds to a field of naknEvid1;
    // fields must exist before addToForm places them.
    super(frame, title);
    setDefaultWrapper();
    setDefaultFormFields(); //Inicijalizacija form polja
    addToForm(); //Dodavanje polja u form
    // The check-area tree must be initialised before a node in it can be disabled.
    checkAreaTreeInit();
    disableCheckAreaNode("/naknEvid1/naknEvidGlava");
  }

  /**
   * Inicijalizira wrapper, njegov redoslijed i polja koja se fetchaju u grid-u.
   */
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec =
        new RowWrapperExpandConstraint();
    rwec.setDetachPattern("/naknEvid1/ocjenaP|/naknEvid1/osobaUstP|/naknEvid1/rok/vrstaRok|/naknEvid1/rok/pred/*" +
                          "|/naknEvid1/naknEvidGlava/*|/naknEvid1/ocjenaU/*|/naknEvid1/osobaUstU/osoba/strSprema" +
                          "|/naknEvid1/osobaUstU/osoba/strucniNaziv|/naknEvid1/osobaUstU/osoba/osobaMatOrgJed|/naknEvid1/osobaUstU/osoba/osobaIzmjena" +
                          "|/naknEvid1/osobaUstU/osoba/_sysuser|/naknEvid1/osobaUstU/orgJed/*|/naknEvid1/osobaUstU/ustanova/*");
    // Keep the naknEvid1 reference: form fields and lookup transfer read from it directly.
    setWrapper(naknEvid1 = new NaknEvid1Wrapper(rwec));
    naknEvid1.setDefaultOrderBy(); //postavljanje default-a order by
    // Postavljanje field-ova koji se fetchaju u grid-u
    setFetchFields(new Object[] {
        naknEvid1,
        naknEvid1.rok,
        naknEvid1.rok.pred,
        naknEvid1.ocjenaU,
        naknEvid1.osobaUstU.osoba,
        naknEvid1.osobaUstU.zvanje,
        naknEvid1.osobaUstU.osoba.akStup
    });
  }

  /**
   * Inicijalizacija form polja
   */
  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 3, this);
    addFormField(sifVUFF, naknEvid1.sifVU, false, true);
    FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG studenta", "", 5, this);
    addFormField(JMBAGFF, naknEvid1.JMBAG, false, true);
    FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 3, this);
    addFormField(sifPredFF, naknEvid1.sifPred, true, true);
    FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta", "", 5, this);
    addFormField(kratPredFF, naknEvid1.rok.pred.kratPred, false, false);
    FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 12, this);
    addFormField(nazPredFF, naknEvid1.rok.pred.nazPred);
    FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 4, this);
    addFormField(datumRokFF, naknEvid1.datumRok, true, true);
    FormField sifOcjenaUsmeniFF = new TextFormField("F.sifOcjenaUsmeni", "OcjenaIzUsmenog", "", 2, this);
    addFormField(sifOcjenaUsmeniFF, naknEvid1.sifOcjenaUsmeni, false, true);
    //setForm input, update & query defaults
    FormField kratOcjenaUsmeniFF = new TextFormField("F.kratOcjenaUsmeni", "Ocjena", "", 3, this);
    addFormField(kratOcjenaUsmeniFF, naknEvid1.kratOcjenaUsmeni);
    kratOcjenaUsmeniFF.setQueryEnabled(true);
    kratOcjenaUsmeniFF.setUpdateEnabled(true);
  }

  /**
   * Poziva se prije update-ta ovog GridForm-a
   * @returns true ako sve uredu je
   */
  protected boolean beforeUpdateGrid() {

    // Lock the header row before touching grid rows, so the header cannot change while they are
    // updated.
    FreeForm form = (FreeForm) frame.getForm("naknEvidGlava");
    RowWrapper naknEvidGlava =
        form.getWrapper();
    try {
      naknEvidGlava.lock();
    } catch (SQLException e) {
      // Lock failure aborts the update and shows the database error.
      cancelUpdate(false);
      setMessage(e);
      return false;
    }
    // ako ima buffera tada se provjerava da li je korisnik izbrisao zapis u medjuvremenu
    IspitWrapper ispitWrapper = new IspitWrapper();
     // With no header row in the buffer there is nothing to recheck, so the update proceeds.
     if (form.getDbCursor().getRowCount() > 0) {
       // Counts rows for the header's sifVU and JMBAG; zero means the record was deleted after it
       // was displayed.
       String upit = "SELECT COUNT(*) FROM " + ispitWrapper.getTableSelectName() +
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
       } catch (SQLException ex) {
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
    // Locks the header wrapper of form "naknEvidOcjenaGlava"; a lock failure rejects the inserted
    // row.
    FreeForm form = (FreeForm) frame.getForm("naknEvidOcjenaGlava");
    RowWrapper naknEvidGlava =
        form.getWrapper();
    try {
      naknEvidGlava.lock();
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
    // The superclass call comes first so naknEvid1 holds the child's values before they are copied
    // into the header form.
    super.transferDataFromLookupChild(childForm);
    FreeForm form = (FreeForm) frame.getForm("naknEvidGlava");
    form.setValue(form.getFormField("F.sifVU"), naknEvid1.sifVU);
    form.setValue(form.getFormField("F.JMBAG"), naknEvid1.JMBAG);
  }

  /**
   * Zabranjuje akcije unosa i dohvata, ostale prepušta nadklasi.
   * @param action šifra akcije koja se treba izvršiti
   * @return true ako je akcija dozvoljena, false ako nije.
   */
  protected boolean isActionPermittedMD(String action) {
    // Compared against the exact action labels, key hint included; a relabelled action would no
    // longer be blocked.
    if (action.equals("Unesi (F8)") || action.equals("Dohvati (F7)"))
      return false;
    else

    return super.isActionPermittedMD(action);
  }

  /**
   * Provjerava postoji li unesena ocjena na visokom učilištu i je li prolazna
   * @return true ako je sve u redu
   */
  protected boolean afterUpdateRowCheck() {

      // The procedure fills F.sifOcjenaUsmeni with the code of the typed grade for the current
      // institution, or leaves it null when none matches.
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
          setMessage("Ocjena " + getFormField("F.kratOcjenaUsmeni").getWrapperField().getFormatted() +
                     " ne postoji na visokom učilištu " + Globals.temUstanova.nazOrgJed.getFormatted(),
                     Message.ALERT);
          return false;
        }
      // Treba provjeriti i to da li je visoko učilište unijelo prolaznu ili neprolaznu ocjenu
      // Uci u ocjena po sifOcjena

      String upit2 = "SELECT oznProlaz FROM ocjena "
        + " WHERE sifOcjena ";
      // A null code cannot be matched with "=", so IS NULL is used instead.
      if (sifOcjenaUsmeni.isNull()) upit2 += "IS NULL";
      else
        upit2 += "= "
        + sifOcjenaUsmeni.getQuotedFormatted();
      WrapperField wf = new CharField();
      DbStatement.executeSelectIntoAndRelease(upit2, new WrapperField[] {wf});
      // "N" or "0" marks a failing grade: the user is warned, focus moves back and the check
      // fails.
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
  protected final void afterFieldUpdate() {
    // Runs only after the grade field itself was edited and is not empty.
    if (isFocusedField("F.kratOcjenaUsmeni") &&
      !getFormField("F.kratOcjenaUsmeni").getWrapperField().isNull()) {
      ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
      // provjera da li je uopce ocjena na vu
      String upit = "SELECT ocjena.kratOcjena, ocjena.oznProlaz FROM ocjena, " +
                    paramVUWrapper.getTableSelectName() +
        " paramVU " +
        " WHERE ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena " +
        " AND paramVU.sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() +
        " AND ocjena.kratOcjena = " + getFormField("F.kratOcjenaUsmeni").getWrapperField().getQuotedFormatted();
      CharField wf1 = new CharField();
      CharField wf2 = new CharField();
      try {
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {wf1, wf2});
        // A null wf1 means no grade with that abbreviation exists for the institution's grade
        // type.
        if (wf1.isNull()) {
            setMessage("Ocjena " + getFormField("F.kratOcjenaUsmeni").getWrapperField().getFormatted() +
                       " ne postoji na visokom učilištu " + Globals.temUstanova.nazOrgJed.getFormatted(),
                       Message.ALERT);
          moveFocus("F.kratOcjenaUsmeni");
        }
        // Both checks may fire for the same input; each moves focus back to the grade.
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
