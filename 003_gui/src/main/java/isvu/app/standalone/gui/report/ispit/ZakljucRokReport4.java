/*
 * Builds a report listing why an exam term cannot be closed, in up to five sections, one per kind
 * of problem. Nothing is printed until a caller invokes one of the dodaj methods. The first such
 * call runs beforeAll, which prints the course and term intro and clears the section flags, and
 * the first call of each kind prints that section's explanation and table heading. Each call then
 * prints one numbered row from the fields it has just stored. The shared counter rbr restarts at
 * each new section, so rows of one kind are numbered 1, 2, 3 only when their calls come together.
 */
package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;

/**
 * Klasa ZakljucRokReport predstavlja izvjestaj prilikom
 * zakljucivanja roka.
 */

public class ZakljucRokReport4 extends IsvuFreeReport {

  /**
   * Row number printed in the first column; shared by all five sections, reset to 0 whenever a
   * section heading is printed, then raised before each row.
   */
  private int rbr;
  /**
   * Each flag is set once its section heading has been printed, so further calls of the same kind
   * add rows without a second heading.
   */
  private boolean neupisanPismeni;     // studenti bez unesene ocjene iz pismenog
  private boolean neupisanUsmeni;      // studenti bez unesene ocjene iz usmenog
  private boolean terminPov;           // studenti bez unesenog termina povjerenstva
  private boolean ocjenaPov;           // studenti bez unesene ocjene povjerenstva
  private boolean provjeraPrethRok;    // studenti kojima ne paze podaci od prethodnih rokova

  /**
   * Becomes true on the first dodaj call so that beforeAll runs only once; it starts false in the
   * constructor, not in beforeAll.
   */
  private boolean dataExists;

  private IntegerField sifPred;
  private DateField datumRok;

  /**
   * Values of the row being printed, overwritten by each dodaj call; porukaProvjeraPrethRok is set
   * only by dodajProvjeraPrethRok, and ime and prezime only by the other four.
   */
  private CharField jmbag, ime, prezime, porukaProvjeraPrethRok;

  private Font
     helveticaPlain_10 = new Font("Helvetica",Font.PLAIN,10),
     helveticaBold_10 = new Font("Helvetica",Font.BOLD,10);

  /**
   * Stores the course and term for beforeAll and sets the page format, header and footer; no body
   * text is printed here.
   */
  public ZakljucRokReport4(String naslov, IntegerField sifPred, DateField datumRok) {
    super(naslov);
    this.sifPred = sifPred;
    this.datumRok = datumRok;
    dataExists = false;
    setPaper(new CommonStyleSheet.A4PortraitPaper(this));
    definirajHeader();
    definirajFooter();
  }

  public ZakljucRokReport4(String naslov) {
    this(naslov,null,null);
  }

  public ZakljucRokReport4(IntegerField sifPred, DateField datumRok) {
    this("Rok se ne može zaključati", sifPred, datumRok);
  }

  public ZakljucRokReport4() {
    this("Rok se ne može zaključati",null, null);
  }

  /** definira header izvjestaja */
  private void definirajHeader() {
    setHeaderPrinting(true); // kažem izvj. generatoru da želim tiskati header
    new IsvuHeader().setIsvuHeader(this, "Rok se ne može zaključati");
    setHeaderPrinting(false); // kažem tome istom da sam gotov
  }

  private void definirajFooter() {
    setFooterPrinting(true); // ukljucim tisak footera
    setFont(helveticaPlain_10);
    setCurrentAlignment(4);
    addFooterText("Stranica {P}/{N}");
    setFooterPrinting(false); // kažem tome istom da sam gotov
  }

  /**
   * Public, but a second call prints the intro again and clears every section flag, so the next
   * call of each kind repeats its heading.
   */
  public void beforeAll() {
    /* dohvatim naziv predmeta i ispisem uvodnu poruku */
    String upit;
    CharField nazPred = new CharField();
    // With a null course code the lookup is skipped, and a failed lookup shows a warning and
    // continues; either way nazPred keeps its state from creation and the message is built from
    // it.
    if (!sifPred.isNull()) {
      upit="SELECT nazPred FROM vpred WHERE vpred.sifPred = "+sifPred.getQuotedFormatted();
      try {
	DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {nazPred});
      } catch (SQLException e) {
        MessageDialog.warning(e.toString());
      }
    }
    String message = "Rok "+datumRok.getFormatted()+" iz predmeta "+nazPred.getString()+" ne može se zaključati iz dolje navedenih razloga.";
    println();
    printWrapped(message, 0, 7);
    // Clearing the counter and the flags here makes every section start as not yet printed.
    rbr = 0;
    neupisanPismeni = false;  // neupisana ocjena iz pismenog dijela;
    neupisanUsmeni = false;   // neupisana ocjena iz usmenog dijela;
    terminPov = false;        // nije objavljen termin provjere pred povjerenstvom;
    ocjenaPov = false;        // nije upisana ocjena iz prijave pred povjerenstvom;
    provjeraPrethRok = false; // studenti kojima ne paze podaci o prethodnim rokovima
  }

  /**
   * Left empty; rows are written directly by the dodaj methods through printStudent and
   * printPorukaProvjeraPrethRok.
   */
  public void oneEveryRow() {
  }

  public void afterLastRow() {
  }

  /**
   * Prints rbr, jmbag and "prezime, ime" from the fields last stored, so callers set these and
   * raise rbr before calling it.
   */
  public void printStudent() {
    printcol(1,Integer.toString(rbr), 5,1);
    printcol(6,jmbag.getValue(),10,1);
    String student = prezime.getValue()+", "+ime.getValue();
    printcol(16,student,25,1);
    println();
  }

  //--------------------------------------------
  // 1. nema unesenu ocjenu iz pismenog dijela
  //--------------------------------------------
  public void dodajNeupisanPismeni(
     CharField jmbag,
     CharField ime,
     CharField prezime)
    throws SQLException {
      // Example: dodajNeupisanPismeni for two students and then dodajTerminPov for a third prints
      // the intro once, the written-part heading with rows 1 and 2, then the committee-date
      // heading with row 1, because beforeTerminPov resets rbr to 0 before the increment.
      if (!dataExists) {
	beforeAll();
        dataExists = true;
      }
      if (!neupisanPismeni) {
        beforeNeupisanPismeni();
        neupisanPismeni = true;
      }
      // The increment comes after any heading has reset the counter, so the first row of a section
      // gets 1.
      rbr++;
      this.jmbag=jmbag;
      this.ime=ime;
      this.prezime=prezime;
      printStudent();
  }

  /**
   * Same layout as the other section headings; only the message differs.
   */
  public void beforeNeupisanPismeni() {
    String message = "Dolje navedeni studenti nemaju unesenu ocjenu iz pismenog dijela ispita. Prije nego što zaključate ovaj rok, morate i za njih unijeti ocjenu iz pismenog dijela ispita.";
    println();
    println();
    printWrapped(message, 0, 7);
    println();
    println(0.05, 4097);
    printcol(1, "Rbr.", 4, 1);
    printcol(6, "Mbr.", 4, 1);
    printcol(16, "Student", 8, 1);
    println();
    println(0.05, 4097);
    rbr = 0;
  }

  //--------------------------------------------
  // 2. nema unesenu ocjenu iz usmenog dijela
  //--------------------------------------------
  public void dodajNeupisanUsmeni(
     CharField jmbag,
     CharField ime,
     CharField prezime)
    throws SQLException {
      if (!dataExists) {
	beforeAll();
        dataExists = true;
      }
      if (!neupisanUsmeni) {
        beforeNeupisanUsmeni();
        neupisanUsmeni = true;
      }
      rbr++;
      this.jmbag=jmbag;
      this.ime=ime;
      this.prezime=prezime;
      printStudent();
  }

  public void beforeNeupisanUsmeni() {
    String message = "Dolje navedeni studenti nemaju unesenu ocjenu iz usmenog dijela ispita. Prije nego što zaključate ovaj rok, morate i za njih unijeti ocjenu iz usmenog dijela ispita.";
    println();
    println();
    printWrapped(message, 0, 7);
    println();
    println(0.05, 4097);
    printcol(1, "Rbr.", 4, 1);
    printcol(6, "Mbr.", 4, 1);
    printcol(16, "Student", 8, 1);
    println();
    println(0.05, 4097);
    rbr = 0;
  }

  //--------------------------------------------
  // 3. nije objavljen termin za povjerenstvo
  //--------------------------------------------
  public void dodajTerminPov(
     CharField jmbag,
     CharField ime,
     CharField prezime)
    throws SQLException {
      if (!dataExists) {
	beforeAll();
        dataExists = true;
      }
      if (!terminPov) {
        beforeTerminPov();
        terminPov = true;
      }
      rbr++;
      this.jmbag=jmbag;
      this.ime=ime;
      this.prezime=prezime;
      printStudent();
  }

  public void beforeTerminPov() {
    String message = "Dolje navedeni studenti prijavili su ispit pred povjerenstvom, a za njih nije objavljen termin tog ispita. Prije nego što zaključate ovaj rok, morate objavite termine ispita pred povjerenstvom.";
    println();
    println();
    printWrapped(message, 0, 7);
    println();
    println(0.05, 4097);
    printcol(1, "Rbr.", 4, 1);
    printcol(6, "Mbr.", 4, 1);
    printcol(16, "Student", 8, 1);
    println();
    println(0.05, 4097);
    rbr = 0;
  }

  //--------------------------------------------
  // 4. nije unesena ocjena povjerenstva
  //--------------------------------------------
  public void dodajOcjenaPov(
     CharField jmbag,
     CharField ime,
     CharField prezime)
    throws SQLException {
      if (!dataExists) {
	beforeAll();
        dataExists = true;
      }
      if (!ocjenaPov) {
        beforeOcjenaPov();
        ocjenaPov = true;
      }
      rbr++;
      this.jmbag=jmbag;
      this.ime=ime;
      this.prezime=prezime;
      printStudent();
  }

  public void beforeOcjenaPov() {
    String message = "Dolje navedeni studenti prijavili su ispit pred povjerenstvom, a za njih nisu unesene ocjene svih članova povjerenstva. Prije nego što zaključate ovaj rok, morate unijeti ocjene svih članova poverenstva za navedene studente.";
    println();
    println();
    printWrapped(message, 0, 7);
    println();
    println(0.05, 4097);
    printcol(1, "Rbr.", 4, 1);
    printcol(6, "Mbr.", 4, 1);
    printcol(16, "Student", 8, 1);
    println();
    println(0.05, 4097);
    rbr = 0;
  }

  //--------------------------------------------
  // 5. problem s provjerom podataka prethodnog roka
  // (neki studenti kojima ne paze podaci)
  //--------------------------------------------
  public void dodajProvjeraPrethRok(
     CharField jmbag,
     CharField porukaProvjeraPrethRok) {
      // Unlike the other four, this takes a jmbag and a ready-made description instead of names,
      // prints through printPorukaProvjeraPrethRok and declares no SQLException.
      if (!dataExists) {
	beforeAll();
        dataExists = true;
      }
      if (!provjeraPrethRok) {
        beforeProvjeraPrethRok();
        provjeraPrethRok = true;
      }
      rbr++;
      this.jmbag=jmbag;
      this.porukaProvjeraPrethRok=porukaProvjeraPrethRok;
      printPorukaProvjeraPrethRok();
  }

  public void beforeProvjeraPrethRok() {
    String message = "Dolje navedeni studenti imaju nesređene podatke o izlascima na ispit iz predmeta: ";
    println();
    println();
    printWrapped(message, 0, 7);
    println();
    println(0.05, 4097);
    printcol(1, "Rbr.", 4, 1);
    printcol(6, "Mbr.", 4, 1);
    // The third column is headed Opis instead of Student, because its rows show a description.
    printcol(16, "Opis", 8, 1);
    println();
    println(0.05, 4097);
    rbr = 0;
  }

  public void printPorukaProvjeraPrethRok() {
    printcol(1,Integer.toString(rbr), 5,1);
    printcol(6,jmbag.getValue(),10,1);
    // No width is given for this column, unlike the other columns.
    printcol(16,porukaProvjeraPrethRok.getValue());
    println();
  }

}
