/*
 * Loads final exam results for one exam term from an XML file into the database. load checks the
 * file's DTD system id against a database property, and the file's institution, course, term date
 * and term type against the term record passed in. It then runs loadXmlIntoDB through a long-job
 * thread. loadXmlIntoDB walks every "ispit" element under "ispitiNaRoku" and hands each to
 * obradiZapis, which inserts or updates one exam record in its own transaction. Static fields
 * carry the term, document, wrapper, counters, report and any caught exception between these
 * steps, so load sets them before the job runs and reads them afterwards.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.BasicFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.ispit.UcitajIspitReport;
import isvu.db.wrapper.ispit.ZakljucRokGlavaWrapper;
import isvu.db.wrapper.ispit.ZakljucRokListaWrapper;

import java.io.File;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

public class LoadZavrsniIspitFromXML extends LoadXMLData {

  protected static final String TRANSAKCIJA_POKRENUTA =
                          "Transakcija pokrenuta.";
  protected static final String TRANSAKCIJA_PONISTENA =
                          "Transakcija poništena.";
  protected static final String TRANSAKCIJA_POTVRDJENA =
                          "Transakcija potvrđena.";

  /**
   * True whenever no transaction begun by obradiZapis is open. It is lowered right after beginWork
   * and raised again before commitWork or after a rollback, and the catch blocks and load read it
   * to decide whether a rollback is still needed.
   */
  private static boolean zavrsenaTransakcija = true;
  private static Runnable runLoad = null;
  private static LongJobThread job;

  protected static Document inDoc = null;
  private static File xmlFile = null;

  /**
   * counterInsert counts new records and counterUpdate counts updated ones. counterReport counts
   * updated records whose grades changed and were written to the report. All three are reset at
   * the start of loadXmlIntoDB.
   */
  private static int counterInsert = 0, counterUpdate = 0, counterReport = 0;

  /**
   * A single wrapper is reused for every record, so obradiZapis must clear it before filling it
   * from the next element.
   */
  private static ZakljucRokListaWrapper ispit;
  /**
   * Term header given to load; its key values override the ones read from the file for every
   * record.
   */
  private static ZakljucRokGlavaWrapper rok;

  private static UcitajIspitReport report;

  /**
   * Exceptions caught on the worker side of the job are stored here so that load can rethrow them
   * once the job is over; load clears both at the start of each run.
   */
  private static CustomException cException = null;
  private static SQLException sException = null;

////////////////////////////////////////////////////////////////////////////////

  /*
   * Metoda za obradu pojedinačnog zapisa o ispitu.
   */
  private static void obradiZapis(Element zavrsniIspitElement, int counter)
                                                  throws CustomException, SQLException {

    // Becomes true when ispitTrebaUpdate fills rbrIzlaz; this choice alone decides between insert
    // and update below.
    boolean prijavljen = false;
    List modifiers = new ArrayList();

    // The six fields given a Modifier with code 3 are exactly the ones set explicitly further
    // down, either from the term header or from a constant.
    modifiers.add(new Modifier(ispit.sifVU, 3));
    modifiers.add(new Modifier(ispit.sifPred, 3));
    modifiers.add(new Modifier(ispit.datumRok, 3));
    modifiers.add(new Modifier(ispit.oznVrstaRok, 3));
    modifiers.add(new Modifier(ispit.rbrIzlaz, 3));
    modifiers.add(new Modifier(ispit.ispitVazi, 3));

    // Clearing comes before modification recording is switched on, so values left over from the
    // previous record cannot leak into this one or count as changes.
    ispit.clearWrapperFields();
    ispit.setModRecording(true);
    setFromElements(ispit, zavrsniIspitElement, modifiers);

    // Key values come from the term header rather than the file, so every record lands in the term
    // that load has already checked.
    ispit.sifVU.setValue(rok.pred.sifVU.getValue());
    ispit.sifPred.setValue(rok.sifPred.getValue());
    ispit.datumRok.setValue(rok.datumRok.getValue());
    ispit.oznVrstaRok.setValue(rok.oznVrstaRok.getValue());
    ispit.oznReklam.setNull();

    ispit.ispitVazi.setValue("D");

    displayLineText((counter + 1) + ". " +
            "----------------------------------------------------------------------");
    displayLineText("   JMBAG: " + ispit.JMBAG.getString());

    displayLineText("   Pismeni- djelatnik: " + ispit.oznDjelPismeni.getString() +
                        "  ocjena: " + ispit.kratOcjenaPismeni.getString());

    // The local grade read from the file is mapped to its ECTS grade code for the institution. A
    // non-null local grade with no mapping raises an SQLException before any transaction starts,
    // and this stops the whole load; records processed earlier stay committed.
    ispit.sifOcjenaPismeni.setValue(
      IsvuFunctions.getECTSOcjena(ispit.kratOcjenaPismeni,
                                  ispit.sifVU));

    if (!ispit.kratOcjenaPismeni.isNull() &&
      ispit.sifOcjenaPismeni.isNull())
      throw new SQLException("Ocjena " +
                             ispit.kratOcjenaPismeni.getFormatted() +
                             " ne postoji na visokom učilištu "
                             + rok.pred.sifVU.getFormatted());

    displayLineText("   Usmeni - djelatnik: " + ispit.oznDjelUsmeni.getString() +
                    "  ocjena: " + ispit.kratOcjenaUsmeni.getString() +
                    "  datum: " + ispit.datumIspit.getFormatted());
    ispit.sifOcjenaUsmeni.setValue(
      IsvuFunctions.getECTSOcjena(ispit.kratOcjenaUsmeni,
                                  ispit.sifVU));

    if (!ispit.kratOcjenaUsmeni.isNull() &&
        ispit.sifOcjenaUsmeni.isNull())
      throw new SQLException("Ocjena " +
                             ispit.kratOcjenaUsmeni.getFormatted() +
                             " ne postoji na visokom učilištu "
                             + rok.pred.sifVU.getFormatted());

    // Output holders for ispitTrebaUpdate, filled in the order of the WrapperField array, which
    // must match the procedure's result columns. The two old local-grade fields are not in that
    // array and are derived later from the old ECTS codes.
    SmallintField trebaUpdate = new SmallintField();
    SmallintField samoPrijava = new SmallintField();
    CharField oldOznDjelPismeni = new CharField();
    SmallintField oldSifOcjenaPismeni = new SmallintField();
    CharField oldKratOcjenaPismeni = new CharField();
    SmallintField oldSifOcjenaUsmeni = new SmallintField();
    CharField oldKratOcjenaUsmeni = new CharField();
    DateField oldDatumIspit = new DateField();
    CharField oldOznDjelUsmeni = new CharField();

// provjeri da li treba učiniti izmjenu zapisa o ispitu ispitnog roka
    DbStatement.executeSelectIntoAndRelease(
      "EXECUTE PROCEDURE ispitTrebaUpdate ("
      + ispit.JMBAG.getQuotedFormatted() + ", "
      + ispit.sifPred.getQuotedFormatted() + ", "
      + ispit.datumRok.getQuotedFormatted() + ", "
      + (ispit.oznDjelPismeni.isNull() ?
        "NULL" : ispit.oznDjelPismeni.getQuotedFormatted()) + ", "
      + (ispit.sifOcjenaPismeni.isNull() ?
        "NULL" : ispit.sifOcjenaPismeni.getQuotedFormatted()) + ", "
      + (ispit.sifOcjenaUsmeni.isNull() ?
        "NULL" : ispit.sifOcjenaUsmeni.getQuotedFormatted()) + ", "
      + (ispit.datumIspit.isNull() ?
        "NULL" : ispit.datumIspit.getQuotedFormatted()) + ", "
      + (ispit.oznDjelUsmeni.isNull() ?
        "NULL" : ispit.oznDjelUsmeni.getQuotedFormatted())
      + ")",
      new WrapperField[]{trebaUpdate, samoPrijava, ispit.rbrIzlaz, oldOznDjelPismeni,
                         oldSifOcjenaPismeni, oldSifOcjenaUsmeni, oldDatumIspit, oldOznDjelUsmeni});
// odredi redni broj izlaska na ispit ukoliko nova prijava
    if (ispit.rbrIzlaz.isNull()) {
      // Runs only when ispitTrebaUpdate left rbrIzlaz null; the attempt number for the new record
      // is then computed by odrediRbrIzlaz from student, course and term date.
      DbStatement.executeSelectIntoAndRelease(
        "EXECUTE PROCEDURE odrediRbrIzlaz ("
        + ispit.JMBAG.getQuotedFormatted() + ", "
        + ispit.sifPred.getQuotedFormatted() + ", "
        + ispit.datumRok.getQuotedFormatted() + ") ",
        new WrapperField[]{ispit.rbrIzlaz});
    } else
      prijavljen = true;

    displayLineText("   Rbr. izlaska na ispit: " + ispit.rbrIzlaz.getString());

  // The transaction starts only after the read-only procedure calls. The flag is lowered
  // immediately, so a failure in insert or update is rolled back by loadXmlIntoDB's catch blocks
  // or by load.
  TransactionManager.getInstance().
    beginWork(DbManager.getDefaultConnection(),
              "LOAD_ZAVISPIT_XML");
  zavrsenaTransakcija = false;

  if (!prijavljen)
    // ukoliko student nije prijavljen za ispitni rok
    ispit.insert();
  else {

    // The update runs only when the procedure returned 1. The grade, examiner and exam date fields
    // are flagged as modified and ispitVazi as not modified before update() is called.
    if (trebaUpdate.getIntValue() == 1) {
// učini update zapisa o ispitu
      ispit.sifOcjenaPismeni.
          setValueModDuringModRecording(true);
      ispit.oznDjelPismeni.
          setValueModDuringModRecording(true);
      ispit.sifOcjenaUsmeni.
          setValueModDuringModRecording(true);
      ispit.oznDjelUsmeni.
          setValueModDuringModRecording(true);
      ispit.datumIspit.
          setValueModDuringModRecording(true);
      ispit.ispitVazi.
          setValueModDuringModRecording(false);
      ispit.update();

      // A value of 0 means grades changed, not just the registration. Old ECTS codes are converted
      // back to local grades so the report can show old and new side by side; a null old code
      // leaves the old grade null.
      if (samoPrijava.getIntValue() == 0) {
// dogodila se promjena ocjene
        oldKratOcjenaPismeni.setNull();
        oldKratOcjenaUsmeni.setNull();

        if (!oldSifOcjenaPismeni.isNull())
          oldKratOcjenaPismeni.
            setValue(IsvuFunctions.getLokalnaOcjena(oldSifOcjenaPismeni,
                                                    ispit.sifVU));
        if (!oldSifOcjenaUsmeni.isNull())
          oldKratOcjenaUsmeni.
            setValue(IsvuFunctions.getLokalnaOcjena(oldSifOcjenaUsmeni,
                                                    ispit.sifVU));
        report.outputToReport(ispit.sifPred,
                              ispit.datumRok,
                              ispit.JMBAG,
                              ispit.oznDjelPismeni,
                              ispit.kratOcjenaPismeni,
                              ispit.kratOcjenaUsmeni,
                              ispit.datumIspit,
                              ispit.oznDjelUsmeni,
                              oldOznDjelPismeni,
                              oldKratOcjenaPismeni,
                              oldKratOcjenaUsmeni,
                              oldDatumIspit,
                              oldOznDjelUsmeni);
        // Any non-zero value here makes zavrsiReport open a preview of the report.
        counterReport++;
      }
    }
  }

  // The flag is raised before commitWork, so if the commit itself throws, the catch blocks do not
  // try a rollback.
  zavrsenaTransakcija = true;
  TransactionManager.getInstance().
    commitWork(DbManager.getDefaultConnection());

  // Messages and counters change only after a successful commit. A registered student with no
  // needed update increments nothing and is counted as unchanged by subtraction in loadXmlIntoDB.
  if (prijavljen) // ukoliko je student prijavljen za ispitni rok
    if (trebaUpdate.getIntValue() == 1) {
      // ukoliko postoji izmjena u zapisu
      displayLineText("   Student je prijavljen za ispitni rok!" +
                      "\n   Zapis o ispitu studenta izmijenjen.");
      counterUpdate++;
    }
    else // ukoliko nema potrebe za update zapisa
      displayLineText("   Student je prijavljen za ispitni rok!" +
                      "\n   Nije potrebna izmjena podataka o ispitu studenta.");
  else { // ukoliko je upisan novi zapis u bazu podataka
    displayLineText("   Zapis o ispitu studenta upisan.");
    counterInsert++;
  }
}


  /**
   * Called once per load, so each run starts with a fresh wrapper.
   */
  private static void initWrappers()  {
    ispit = new ZakljucRokListaWrapper();
  }


  /**
   * Validates the chosen XML file against the given term, runs the import as a long job, rolls
   * back a transaction left open by a stopped job, finishes the report and rethrows any exception
   * stored by the import. Each failed check shows an error dialog and returns without touching the
   * database.
   */
  public static void load(BasicFrame frame, ZakljucRokGlavaWrapper p_rok)
         throws CustomException, SQLException {

    rok = p_rok;
    cException = null;
    sException = null;

    // A null result from getXmlFilePath ends the load silently with nothing loaded.
    xmlFile = getXmlFilePath();
    if (xmlFile == null)
      return;

    initWrappers();

    try {
      inDoc = loadDocument(xmlFile);
    } catch (CustomException e) {
      String errorText = getCustomExceptionText(e);
      MessageDialog.error(errorText);
      throw e;
    }

    // The DOCTYPE system id, trimmed, must equal the database property exactly.
    String dtdUrlFromDatabase =
        DbManager.getDatabaseProperty("loadZavrsniIspitXML.dtdURL");
    DocumentType dtFromXml = inDoc.getDoctype();
    String systemIDFromXML = dtFromXml.getSystemId();

    if (!systemIDFromXML.trim().equals(dtdUrlFromDatabase)) {
      MessageDialog.error("URL koji je naveden za DTD u XML dokumentu: " +
                          systemIDFromXML +
                          "\nne odgovara zahtijevanom: " +
                          dtdUrlFromDatabase);
      return;
    }

    // totalCount only sizes the progress display. When a NullPointerException comes from a missing
    // element, an error is shown, totalCount stays 0 and execution goes on to the header checks.
    int totalCount = 0;
    try {
      Element documentElement = inDoc.getDocumentElement();
      Element ispitElement =
        getChildElementByTagName(documentElement, "ispitiNaRoku");
      List zavrsniIspitList =
        getChildElementsByTagName(ispitElement, "ispit");
      totalCount = zavrsniIspitList.size();
    } catch (NullPointerException e) {
      String errorText = "Neispravna struktura XML datoteke!";
      MessageDialog.error(errorText);
    }

    Element documentElement = inDoc.getDocumentElement();
    Element sifVUElement =
      getChildElementByTagName(documentElement, "sifVU");
    Element sifPredElement =
      getChildElementByTagName(documentElement, "sifPred");
    Element datumRokElement =
      getChildElementByTagName(documentElement, "datumRok");
    Element oznVrstaRokElement =
      getChildElementByTagName(documentElement, "oznVrstaRok");

    // Each header element must have text, which is trimmed and compared as a string with the
    // term's value. For example, " 42 " matches an institution code of 42, but "042" does not,
    // because the code side is String.valueOf of the int.
    if (sifVUElement.getFirstChild() == null ||
        sifVUElement.getFirstChild().getNodeValue() == null) {
      MessageDialog.error("U XML datoteci nije navedeno visoko učilište!");
      return;
    }
    else if (!sifVUElement.getFirstChild().getNodeValue().trim().
             equals(String.valueOf(rok.pred.sifVU.getIntValue()))) {
      MessageDialog.error("Visoko učilište u XML datoteci " +
                          "[" + sifVUElement.getFirstChild().getNodeValue() +
                          "]" + " ne odgovara visokom učilištu roka za koji se " +
                          "podaci učitavaju " +
                          "[" + rok.pred.sifVU.getValue() +
                          "]" + "!" + "\n\nPodaci se učitavaju za visoko učilište," +
                          " predmet, datum i vrstu roka trenutno" +
                          " prikazanog zapisa.");
      return;
    }

    if (sifPredElement.getFirstChild() == null ||
        sifPredElement.getFirstChild().getNodeValue() == null) {
      MessageDialog.error("U XML datoteci nije naveden predmet!");
      return;
    }
    else if (!sifPredElement.getFirstChild().getNodeValue().trim().
             equals(String.valueOf(rok.sifPred.getIntValue()))) {
      MessageDialog.error("Predmet u XML datoteci " +
                          "[" + sifPredElement.getFirstChild().getNodeValue() +
                          "]" + " ne odgovara predmetu za koji se " +
                          "podaci učitavaju " +
                          "[" + rok.sifPred.getValue() +
                          "]" + "!" + "\n\nPodaci se učitavaju za visoko učilište," +
                          " predmet, datum i vrstu roka trenutno" +
                          " prikazanog zapisa.");
      return;
    }

    if (datumRokElement.getFirstChild() == null ||
        datumRokElement.getFirstChild().getNodeValue() == null ) {
      MessageDialog.error("U XML datoteci nije naveden datum roka!");
      return;
    }
    else {
      Date d = null;
      // A parse failure leaves d null, which the check below rejects. The default lenient parsing
      // accepts out-of-range day or month values by rolling them over. compareTo needs the term
      // date to equal the parsed midnight value exactly.
      SimpleDateFormat sdfInput = new SimpleDateFormat("dd.MM.yyyy");
      try {
        d = sdfInput.parse(datumRokElement.getFirstChild().getNodeValue());
      } catch (ParseException e) {
        e.printStackTrace();
      }
      // A file date that cannot be parsed or differs from the term date is rejected here.
      if (d == null || rok.datumRok.getDate().compareTo(d) != 0) {
        MessageDialog.error("Datum roka u XML datoteci " +
                            "[" + datumRokElement.getFirstChild().getNodeValue()+
                            "]" + " ne odgovara datumu roka za koji se " +
                            "podaci učitavaju " +
                            "[" + rok.datumRok.getFormatted() +
                            "]" + "!" + "\n\nPodaci se učitavaju za visoko učilište," +
                            " predmet, datum i vrstu roka trenutno" +
                            " prikazanog zapisa.");
        return;
      }
    }

    if (oznVrstaRokElement.getFirstChild() == null ||
        oznVrstaRokElement.getFirstChild().getNodeValue() == null) {
      MessageDialog.error("U XML datoteci nije navedena vrsta roka!");
      return;
    }
    else if (!oznVrstaRokElement.getFirstChild().getNodeValue().trim().
             equals(rok.oznVrstaRok.getString())) {
      MessageDialog.error("Vrsta roka u XML datoteci " +
                          "[" + oznVrstaRokElement.getFirstChild().getNodeValue()+
                          "]" + " ne odgovara vrsti roka za koji se " +
                          "podaci učitavaju " +
                          "[" + rok.oznVrstaRok.getString() +
                          "]" + "!" + "\n\nPodaci se učitavaju za visoko učilište," +
                          " predmet, datum i vrstu roka trenutno" +
                          " prikazanog zapisa.");
      return;
    }

    // Both catch blocks are empty because loadXmlIntoDB catches these exceptions itself and stores
    // them in cException or sException for load to rethrow.
    runLoad = new Runnable() {
      public void run() {
        try  {
          loadXmlIntoDB();
        } catch (SQLException e) {
        } catch (CustomException e) {}
      }
    };

    // The job object is kept so that the code after the start call can ask isStopped and read the
    // flags and stored exceptions as the outcome of the run.
    job =
      initLongJobThread(frame, totalCount, runLoad);
    startLongJobThread(frame, totalCount, runLoad);

    // A stop requested while obradiZapis had a transaction open is undone here.
    if (!zavrsenaTransakcija)
      if (job.isStopped()) {
        zavrsenaTransakcija = true;
        TransactionManager.getInstance().
          rollbackWork(DbManager.getDefaultConnection());
      }

    // kompletiraj report
    zavrsiReport();
    // ukoliko je došlo do pogreške
    if (cException != null)
      throw cException;
    // At most one of the two exceptions is set per run, because loadXmlIntoDB stores each one in a
    // separate catch block.
    if (sException != null)
      throw sException;
  }


  /**
   * Runs on the long-job thread. It prints a header, processes each "ispit" element in document
   * order through obradiZapis, updates progress after each one and prints totals. On the first SQL
   * or custom failure, it rolls back any open transaction, stores the exception for load and
   * prints an error block, and no later records are processed.
   */
  private static void loadXmlIntoDB() throws CustomException, SQLException {

    int counter = 0, ukupnoZapisa = 0;
    String errorText = null;

    /*
     * Instanciraj objekt za ispis izvještaja
     */
    report = new UcitajIspitReport();

    try {
      displayLineText();
      displayLineText("Xml dokument pročitan iz datoteke: " +
                      xmlFile.getAbsolutePath());
      displayLineText();
      Element documentElement = inDoc.getDocumentElement();
      Element ispitElement =
        getChildElementByTagName(documentElement, "ispitiNaRoku");
      List zavrsniIspitList =
        getChildElementsByTagName(ispitElement, "ispit");
      displayLineText("Učitavanje podataka za visoko učilište " +
                      rok.pred.orgJed.nazOrgJed.getFormatted());
      displayLineText("Predmet   : " + rok.sifPred.getValue() +
                      " " + rok.pred.nazPred.getValue());
      displayLineText("Datum roka: " + rok.datumRok.getFormatted() +
                      " (" + rok.vrstaRok.opisVrstaRok.getValue() + ")");
      ukupnoZapisa = zavrsniIspitList.size();
      // Counters are reset here, so the totals describe only this run even when load is called
      // repeatedly.
      counterInsert = 0; counterUpdate = 0; counterReport = 0;

      for (int i = 0; i < zavrsniIspitList.size(); i++) {

        // The stop check comes before each record. Returning skips the summary, and records
        // committed earlier remain in the database.
        if (job.isStopped())
            return;

        Element zavrsniIspitElement =
          (Element) zavrsniIspitList.get(i);

          // counter is passed only for display, where it is shown as counter + 1.
          obradiZapis(zavrsniIspitElement, counter);

        counter++;
        updateProgress();
      }
      displayLineText("-------------------------------------------------------------------------");
      // Unchanged is derived rather than counted. With 10 records, 3 inserted and 4 updated, it
      // prints 10 - 4 - 3 = 3.
      displayLineText("Broj obrađenih zapisa o rezultatima ispita: " +
                      counter + " od " + ukupnoZapisa +
                      "\n( upisano: " + counterInsert +
                      "; izmijenjeno: " + counterUpdate +
                      "; nepromijenjeno: " +
                      (counter - counterUpdate - counterInsert) + " )");
    } catch (SQLException e) {
      sException = e;
      // A foreign-key explanation, when interpretFkError finds one, takes precedence over the
      // generic DbManager interpretation.
      String fkerr = interpretFkError(e);
      if (fkerr != null)
        errorText = fkerr;
      else
        errorText = DbManager.interpret(e);

      if (!zavrsenaTransakcija) {
        TransactionManager.getInstance().
          rollbackWork(DbManager.getDefaultConnection());
        zavrsenaTransakcija = true;
        displayLineText("   Transakcija poništena. Zbog pogreške.");
      }

  } catch (CustomException e) {
    // ukoliko je zavrsenaTransakcija na false, transakcija je još otvorena
    if (!zavrsenaTransakcija) {
      TransactionManager.getInstance().
        rollbackWork(DbManager.getDefaultConnection());
      zavrsenaTransakcija = true;
    }
    cException = e;
    errorText = getCustomExceptionText(e);
  }

    // counter increments only after a record succeeds, so a failure on the fifth record reports 4
    // processed of the total.
    if (errorText != null) {
      displayLineText();
      displayLineText("********** Pogreška **********");
      displayLineText(errorText);
      displayLineText("******************************");
      displayLineText();
      displayLineText("Broj obrađenih zapisa o rezultatima ispita: " +
                      counter + " od " + ukupnoZapisa +
                      "\n( upisano: " + counterInsert +
                      "; izmijenjeno: " + counterUpdate +
                      "; nepromijenjeno: " +
                      (counter - counterUpdate - counterInsert) + " )");
    }// if (errorText != null)
  }


  /**
   * finishReport is always called, but the preview appears only if at least one grade change was
   * reported.
   */
  private static void zavrsiReport() throws SQLException {

    report.finishReport();

    if (counterReport > 0)
      report.preview();
  }
}
