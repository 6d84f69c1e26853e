/*
 * Prints an attendance report for one student. Each outputToReport overload stores the student's
 * enrolment fields and print options in instance fields, then calls the base procesRow, which runs
 * beforeFirstRow and onEveryRow. beforeFirstRow builds the header title, adding the date range if
 * one is set. onEveryRow prints the personal block and then one subject table for each selected
 * semester. Printing the programme list stores the first programme's code and type in
 * spremiSifSmjer and spremiSifTipSmjer, and the study-kind and delivery-mode lookups read them
 * afterwards, so that list must print first. Subjects come from one query, and each subject's
 * hours per teaching kind come from a stored procedure.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.app.standalone.gui.util.Index;

import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;

/** Report za ispis prisutnosti studenta na nastavi
 *
 * @see StudESIDialog
 * @see IsvuFreeReport
 * @see IsvuHeader
 */
public class PrisustvoNastaviStudReport extends IsvuFreeReport{

  //fontovi
  private Font helveticaBold_14 = new Font("Sanserif", Font.BOLD, 14);
  private Font helveticaBold_13 = new Font("Sanserif", Font.BOLD, 13);
  private Font helveticaBold_12 = new Font("Sanserif", Font.BOLD, 12);
  private Font helveticaBold_15 = new Font("Sanserif", Font.BOLD, 15);
  private Font helveticaBold_16 = new Font("Sanserif", Font.BOLD, 16);
  private Font helveticaPlain_11 = new Font("Sanserif", Font.PLAIN, 11);
  private Font helveticaBold_10 = new Font("Sanserif", Font.BOLD, 10);
  private Font helveticaBold_11 = new Font("Sanserif", Font.BOLD, 11);
  private Font helveticaBold_9 = new Font("Sanserif", Font.BOLD, 9);
  private Font helveticaBold_5 = new Font("Sanserif", Font.BOLD, 5);
  private Font helveticaBold_8 = new Font("Sanserif", Font.BOLD, 8);
  private Font helveticaPlain_8 = new Font("Sanserif", Font.PLAIN, 8);
  private Font helveticaItalic_8 = new Font("Sanserif", Font.ITALIC, 8);
  private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);

  //osnovna dohvaćena polja za sve cursore
  protected WrapperField sifUpGod, sifOrgJed, mbrStudStari, paralelniStudij, imeStud, prezStud, JMBAG, akGodina, akGodina2, opisIndUpis, nastGodina, sifVU, nazCentarVU, nazMjestoOrgJed, datUpis;
  /**
   * Caller's choices: print the winter table, print the summer table, and add rows for each
   * teaching kind. The last flag is sent to the attendance procedure as 1 or 0.
   */
  protected boolean print_zimski, print_ljetni, print_vrNast;
  /**
   * Optional reporting period. If datumOd is set, the title shows the range. If datumDo is set, an
   * extra "in period" column heading is printed. Both go to the procedure, each as the text 'NULL'
   * when unset.
   */
  protected WrapperField datumOd, datumDo;
  protected String naslov; 
  //0 za studij, 1 za obrazovni program
  protected int zaCZU;
  //ostala osnovna dohvaćena polja za sve cursore
  protected WrapperField rbrIzvodjenja, datumIzvodjenjaOd, datumIzvodjenjaDo;
  //pomoćne varijable
  private static int counter=0;  // broj obrađenih zapisa
  private int rbrStranice = 1; // trenutna stranica koja se printa
  //za čuvanje šifre smjera prigodom definiranja zaglavlja
  //spremiSifTipSmjer očekivano može primiti samo jednu od vrijednosti: 1, null
  //(ovo se koristi samo u dijelu dohvaćanja naziva vrste studija)
  private SmallintField spremiSifSmjer = new SmallintField();
  /**
   * Both fields are filled from the first row of the programme procedure in ispisSmjerova.
   * getNazivVrsteStudija returns an empty name unless the type is 1, and getNacinIzvedbe skips its
   * query while the type is null.
   */
  private SmallintField spremiSifTipSmjer = new SmallintField();
  // vrste nastave
  private static VrNastList vrNastList;

  /** Standardni konstruktor.
   */   
  @SuppressWarnings("deprecation")
  public PrisustvoNastaviStudReport() {
    // The base report gets an empty title here; the real title is supplied through the header in
    // beforeFirstRow.
    super("");

    setPaper(new CommonStyleSheet.A4PortraitPaper(this));
    setMargin(new Margin(0.7,0.1,0.9,0.5));// vrh, lijevo, dole, desno

    // The footer is fixed, so it is defined once here. The header depends on the date range of
    // each call, so it is defined later.
    definirajFooter();

    // Loads every teaching-kind code and name when the report is built. If that query fails, only
    // an error dialog appears, the list stays empty and name lookups return null.
    vrNastList = new VrNastList();
  }
  
  /**
   * Osnovna output metoda, s podacima o izvođenju i vrijednošću zaCZU.
   *  
   * @param sifUpGod
   * @param sifOrgJed
   * @param mbrStudStari
   * @param paralelniStudij
   * @param imeStud
   * @param prezStud
   * @param JMBAG
   * @param akGodina
   * @param akGodina2
   * @param opisIndUpis
   * @param nastGodina
   * @param sifVU
   * @param nazCentarVU
   * @param nazMjestoOrgJed
   * @param datUpis
   * @param zaCZU
   * @throws SQLException
   */
  public void outputToReport(WrapperField sifUpGod, WrapperField sifOrgJed, WrapperField mbrStudStari, WrapperField paralelniStudij,
                             WrapperField imeStud, WrapperField prezStud, WrapperField JMBAG, WrapperField akGodina, WrapperField akGodina2,
                             WrapperField opisIndUpis, WrapperField nastGodina, WrapperField sifVU, WrapperField nazCentarVU, 
                             WrapperField nazMjestoOrgJed, WrapperField datUpis, int zaCZU,
                             WrapperField rbrIzvodjenja, WrapperField datumIzvodjenjaOd, WrapperField datumIzvodjenjaDo,
                             boolean print_zimski, boolean print_ljetni, boolean print_vrNast, WrapperField datumOd,	WrapperField datumDo) throws SQLException {
    
    // This overload also takes the execution number and its date range. ispisSmjerova reads the
    // range only when zaCZU is 1, appending it to the programme line. All fields must be set
    // before procesRow because the callbacks read them.
    this.sifUpGod = sifUpGod;
    this.sifOrgJed = sifOrgJed;
    this.mbrStudStari = mbrStudStari;
    this.paralelniStudij = paralelniStudij;
    this.imeStud = imeStud;
    this.prezStud = prezStud;
    this.JMBAG = JMBAG;
    this.akGodina = akGodina;
    this.akGodina2 = akGodina2;
    this.opisIndUpis = opisIndUpis;
    this.nastGodina = nastGodina;
    this.sifVU = sifVU;
    this.nazCentarVU = nazCentarVU;
    this.nazMjestoOrgJed = nazMjestoOrgJed;
    this.datUpis = datUpis;
    this.print_zimski = print_zimski;
    this.print_ljetni = print_ljetni;
    this.print_vrNast = print_vrNast;
    this.datumOd = datumOd;
    this.datumDo = datumDo;
    this.zaCZU = zaCZU;
    this.rbrIzvodjenja = rbrIzvodjenja;
    this.datumIzvodjenjaOd = datumIzvodjenjaOd;
    this.datumIzvodjenjaDo = datumIzvodjenjaDo;
    
    super.procesRow();//pokreni beforeFirstRow(), onEveryRow(), afterLastRow()
    
  }
  /**
   * Output metoda bez podataka o izvođenju; postavlja zaCZU = 0.
   * 
   * Metoda samo preuzima podatke i zatim poziva super.procesRow() koja printa sve sto je zadano 
   * beforeFirstRow(), onEveryRow() i afterLastRow().
   *   
   * @param sifUpGod
   * @param sifOrgJed
   * @param mbrStudStari
   * @param paralelniStudij
   * @param imeStud
   * @param prezStud
   * @param JMBAG
   * @param akGodina
   * @param akGodina2  
   * @param opisIndUpis  
   * @param nastGodina  
   * @param sifVU
   * @param nazCentarVU  
   * @param nazMjestoOrgJed  
   * @param datUpis
   */
  public void outputToReport(WrapperField sifUpGod, WrapperField sifOrgJed, WrapperField mbrStudStari, WrapperField paralelniStudij,
                             WrapperField imeStud, WrapperField prezStud, WrapperField JMBAG, WrapperField akGodina, WrapperField akGodina2,
                             WrapperField opisIndUpis, WrapperField nastGodina, WrapperField sifVU, WrapperField nazCentarVU, 
                             WrapperField nazMjestoOrgJed, WrapperField datUpis,
                             boolean print_zimski, boolean print_ljetni, boolean print_vrNast, WrapperField datumOd,	WrapperField datumDo) throws SQLException {
    
    this.sifUpGod = sifUpGod;
    this.sifOrgJed = sifOrgJed;
    this.mbrStudStari = mbrStudStari;
    this.paralelniStudij = paralelniStudij;
    this.imeStud = imeStud;
    this.prezStud = prezStud;
    this.JMBAG = JMBAG;
    this.akGodina = akGodina;
    this.akGodina2 = akGodina2;
    this.opisIndUpis = opisIndUpis;
    this.nastGodina = nastGodina;
    this.sifVU = sifVU;
    this.nazCentarVU = nazCentarVU;
    this.nazMjestoOrgJed = nazMjestoOrgJed;
    this.datUpis = datUpis;
    this.print_zimski = print_zimski;
    this.print_ljetni = print_ljetni;
    this.print_vrNast = print_vrNast;
    this.datumOd = datumOd;
    this.datumDo = datumDo;
    // Study mode is forced here, so the execution fields keep whatever an earlier call stored.
    // They are only read when zaCZU is 1.
    this.zaCZU = 0; 
    
    super.procesRow(); //pokreni beforeFirstRow(), onEveryRow(), afterLastRow()
    
  }

  @SuppressWarnings("unused")
  public void beforeFirstRow() throws SQLException{
    Index.alwaysOmitGrid = true;
    // Resetting the counter lets the first student of this run print without a page break.
    counter = 0;
    
    //definiranje zaglavlja
    String naslov = "Prisustvo nastavi";
    // Only datumOd is tested, and datumDo is formatted alongside it. With both dates set, the
    // title becomes "Prisustvo nastavi (od - do)".
    if (!this.datumOd.isNull()) {
      naslov = naslov + " (" + datumOd.getFormatted() + " - " + datumDo.getFormatted() + ")";
    }
    definirajHeader(naslov);
    
  }

  public void onEveryRow() throws SQLException {
    
    counter++;
    rbrStranice = 1; //inicijaliziraj counter za prikaz broja stranica
    // The page is skipped only when onEveryRow runs more than once after the reset in
    // beforeFirstRow.
    if(counter>1) skipToTopOfPage();
    ispisOsobnihPodataka(0, 1.7);
    // Semester 1 means winter and 2 means summer. The same number filters the subject query and is
    // passed to the attendance procedure.
    if (print_zimski) ispisPrisustvaNastavi(1, 0, 2.0);
    if (print_ljetni) ispisPrisustvaNastavi(2, 0, 2.0);
    
  }

  // ispis osobnih podataka
  private void ispisOsobnihPodataka(double indent, double startCol2) throws SQLException{
    setCurrentIndent(indent);
    //*** OSNOVNI PODACI O STUDENTU ***/
    // ime, prezime i JMBAG
    setFont(helveticaBold_11);
    print("Student:");

    setFont(helveticaBold_11);
    printpos(startCol2);
    println(JMBAG.getString() + " " + imeStud.getString() + " " + prezStud.getString());

    // akademska godina
    setFont(helveticaBold_8);
    print("Akademska godina:");

    setFont(helveticaPlain_8);
    printpos(startCol2);
    println(akGodina.getString() + "/" + akGodina2.getString() + ".");

    // studij/smjer/usmjerenje
    setFont(helveticaBold_8);
    // zaCZU 0 selects the study labels. Any other value prints the educational-programme label and
    // leaves out the study-kind line.
    if (this.zaCZU == 0) {
      print("Studij/smjer/usmjerenje:");
    }
    else {
      print("Obrazovni program:");
    }

    setFont(helveticaPlain_8);
    printpos(startCol2);
    // Must run before the study-kind line below, because it stores the programme code and type
    // that getNazivVrsteStudija and getNacinIzvedbe read.
    ispisSmjerova(startCol2);

    // vrsta i izvedba studija
    if (this.zaCZU == 0) {
      setFont(helveticaBold_8);
      print("Vrsta i izvedba studija:");

      setFont(helveticaPlain_8);
      printpos(startCol2);
      // With type 1 and delivery code 'R', this prints "<name> studij (redoviti studij)". With
      // another type, the name part is empty and only " (redoviti studij)" is printed.
      println(getNazivVrsteStudija() + " (" + getNacinIzvedbe() + ")");
    }

    // nastavna godina
    setFont(helveticaBold_8);
    print("Nastavna godina:");

    setFont(helveticaPlain_8);
    printpos(startCol2);
    println(nastGodina.getString() + " (" + opisIndUpis.getString() + ")");

    println();
  }

  // ispis prisutnosti nastavi
  private void ispisPrisustvaNastavi(int semestar, double indent, double startCol2) throws SQLException{

    // print prisustvo po vrstama nastave ?
    int vrNastPrint = (this.print_vrNast) ? 1 : 0;

    setCurrentIndent(indent);

    setFont(helveticaBold_8);
    println(0.05, 4097);

    print("Predmeti " + ((semestar==1)?"zimskog":"ljetnog") + " semestra");
    indent = 0.3;
    startCol2 = 0.6;
    // Column headings are placed at fixed column positions. The data rows below use printpos
    // offsets so that their values line up under these headings.
    printcol(64, "Optere\u0107enje");
    printcol(74, "Prisustvo:");
    printcol(82, "- ukupno");

    // Only datumDo decides whether the "in period" heading is printed. Period values print in
    // their column either way.
    if (!this.datumDo.isNull()){
      printcol(93, "- u periodu");
    }
    println();
    setFont(helveticaPlain_8);

    IntegerField p_sifPred = new IntegerField();
    IntegerField p_rbrIzvedba = new IntegerField();
    IntegerField p_rbrkompizvpred = new IntegerField();
    CharField p_nazPred = new CharField();
    IntegerField p_satiUkupno = new IntegerField();
    CharField p_oznVrNast = new CharField();
    DecimalField p_brSatiPrisutan = new DecimalField();
    DecimalField p_postoSatiPrisutan = new DecimalField();
    DecimalField p_brSatiPrisutanPeriod = new DecimalField();
    DecimalField p_postoSatiPrisutanPeriod = new DecimalField();

    String upit1 = "";
    String upit2 = "";
    int brojPredmeta = 0;
    DbCursor predmetiCursor = new DbCursor();
    DbCursor vrNastCursor = new DbCursor();


    // Hours print as integers, while attended hours and percentages print with two decimals.
    p_satiUkupno.setFormat("####");
    p_brSatiPrisutan.setFormat("###.00");
    p_postoSatiPrisutan.setFormat("###.00");
    p_brSatiPrisutanPeriod.setFormat("###.00");
    p_postoSatiPrisutanPeriod.setFormat("###.00");

    // Selects each distinct subject enrolled under sifUpGod whose semester, as returned by
    // getRbrElUAkGod with argument 2, equals the requested one. Results are ordered by subject
    // name, and the values are concatenated into the SQL text.
    upit1 = "SELECT DISTINCT pred.sifPred, uppred.rbrIzvedba , uppred.rbrkompizvpred, pred.nazPred " +
            "FROM vpred pred, uppred " +
            "WHERE pred.sifpred = uppred.sifPred AND " +
            "uppred.sifupgod = " + Integer.toString(sifUpGod.getIntValue()) + " AND " +
            "getRbrElUAkGod(upPred.rbrElUstNastSlusa, 2) = " + Integer.toString(semestar) + " " +
            "GROUP BY pred.sifPred, uppred.rbrIzvedba, uppred.rbrkompizvpred, pred.nazPred " +
            "ORDER BY pred.nazPred";

    try {
      predmetiCursor.openAndRelease(upit1, new WrapperField[] {p_sifPred, p_rbrIzvedba, p_rbrkompizvpred, p_nazPred});

      brojPredmeta = predmetiCursor.getRowCount();
      // A semester with no subjects prints a single "---" line instead of a table.
      if (brojPredmeta == 0) {

        printcol(2, "---");
        println();
      }
      else {
        for (int i = 1; i <= brojPredmeta; i++) {
          // Rows are fetched by absolute position starting at 1. Each fetch refills the p_ fields
          // that are bound to the cursor.
          predmetiCursor.fetchAbsolute(i);

          // The procedure arguments are: organisational unit, subject, execution number, component
          // number, academic year, semester, the literal 'S', quoted JMBAG, the two dates (or
          // 'NULL'), and the per-teaching-kind flag.
          upit2 = "EXECUTE PROCEDURE getPrisustvoNastaviStud (" + Integer.toString(sifOrgJed.getIntValue()) + " , " + p_sifPred.getIntValue() + " , " + p_rbrIzvedba.getIntValue() + " , " +
                  p_rbrkompizvpred.getIntValue() + " , " + akGodina.getString() + " , " + Integer.toString(semestar) + " , 'S' , " + JMBAG.getQuotedFormatted() + " , " +
                  ((datumOd.isNull()) ? "'NULL'" : datumOd.getQuotedFormatted()) + " , " + ((datumDo.isNull()) ? "'NULL'" : datumDo.getQuotedFormatted()) + " , " + vrNastPrint + ")";

          // The same cursor and fields are reused for every subject, so each open replaces the
          // previous subject's rows.
          vrNastCursor.openAndRelease(upit2, new WrapperField[] {p_oznVrNast, p_satiUkupno, p_brSatiPrisutan, p_brSatiPrisutanPeriod});
          needLines(vrNastCursor.getRowCount());

          for(int j=1; j<= vrNastCursor.getRowCount(); j++){
            vrNastCursor.fetchAbsolute(j);

            // A null teaching-kind code marks the subject total row, which prints the subject code
            // and name. Other rows print in italics, further in, as "name (code)" taken from
            // vrNastList.
            if (p_oznVrNast.isNull()) {
              setFont(helveticaPlain_8);
              printpos(0.0, p_sifPred.getIntValue(), 0.4, 4);
              printpos(0.5, p_nazPred.getString(), 4.0, 1);
            }
            else {
              setFont(helveticaItalic_8);
              printpos(0.5, vrNastList.getNazVrNast(p_oznVrNast.getString()) + " (" + p_oznVrNast.getString() + ")", 3.5, 1);
            }

            printpos(4.4, p_satiUkupno.getValue(), 0.6, 4);
            printpos(5.3, p_brSatiPrisutan.getFormatted(), 0.5, 4);

            // The percentage is cleared first so a value from the previous row cannot carry over.
            // For example, 30 attended out of 45 total hours gives 30*100/45, printed as "66.67%".
            p_postoSatiPrisutan.setNull();
            if (!p_brSatiPrisutan.isNull()) {
              p_postoSatiPrisutan.setValue((p_brSatiPrisutan.getDoubleValue() * 100.0) / p_satiUkupno.getDoubleValue());
              printpos(5.7, p_postoSatiPrisutan.getFormatted() + "%", 0.6, 4);
            }

            printpos(6.2, p_brSatiPrisutanPeriod.getFormatted(), 0.5, 4);

            // The same calculation applies to the period. No percentage is printed when the period
            // value is null.
            p_postoSatiPrisutanPeriod.setNull();
            if (!p_brSatiPrisutanPeriod.isNull()) {
              p_postoSatiPrisutanPeriod.setValue((p_brSatiPrisutanPeriod.getDoubleValue() * 100.0) / p_satiUkupno.getDoubleValue());
              printpos(6.6, p_postoSatiPrisutanPeriod.getFormatted() + "%", 0.6, 4);
            }

            println();
          }
        }
      }
    }
    catch (SQLException e) {
      MessageDialog.error(e.getMessage());
    }
  }

  /**
   * Returns an empty string unless the first programme's type is 1. Otherwise getNazRazStudij is
   * called with the sifRazStudij that smjer holds for that programme code and unit, and the
   * trimmed result is followed by " studij".
   */
  private String getNazivVrsteStudija() throws SQLException{
//		Naziv vrste studija; prazan ako tip smjera nije 1.
		if (this.spremiSifTipSmjer.getIntValue() != 1)
			return "";
			
			CharField nazRazStudij = new CharField();
		
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getNazRazStudij " +
			 "((SELECT smjer.sifRazStudij FROM smjer WHERE sifSmjer = " +spremiSifSmjer.getQuotedFormatted()+  " AND sifVU = " + sifOrgJed.getQuotedFormatted() + "))",
		     new WrapperField[] {nazRazStudij});
			    
			return nazRazStudij.getFormatted().trim() + " studij";
		}
    
  /**
   * Reads the smjer delivery code for the stored programme and maps its first letter: R, I, Z or
   * C. Any other letter, a null code, or a null programme type gives an empty string.
   */
  private String getNacinIzvedbe() throws SQLException{
	  
	String nacinIzvedbeText = "";
	  
	if (!this.spremiSifTipSmjer.isNull()) {
		CharField nacinIzvedbe = new CharField();
		
		DbStatement.executeSelectIntoAndRelease("SELECT nacinIzvedbe FROM smjer WHERE sifSmjer = "+ this.spremiSifSmjer.getQuotedFormatted()+ " AND sifVU = " + this.sifOrgJed.getQuotedFormatted(), 
			                                      new WrapperField[] {nacinIzvedbe});
						
		if (!nacinIzvedbe.isNull()) {
			switch (nacinIzvedbe.getString().charAt(0) ) {
				case 'R': {
					nacinIzvedbeText = "redoviti studij";
					break;
				} case 'I': {
					nacinIzvedbeText = "izvanredni studij";
					break;
				} case 'Z': {
					nacinIzvedbeText = "razlikovni studij";
					break;
				} case 'C': {
					nacinIzvedbeText = "cjelo\u017eivotno u\u010denje";
					break;
				}
			}							
		}
	}

	return nacinIzvedbeText;
  }

	/**
	 * Each programme chain (rbrLanca) prints on its own line. Names within a chain after the first
	 * are joined with ", ".
	 */
	private void ispisSmjerova(double startCol2) throws SQLException{
		SmallintField p_sifSmjer = new SmallintField();
		CharField p_nazSmjer = new CharField();
		SmallintField p_sifTipsmjer = new SmallintField();
		CharField p_nazTipSmjer = new CharField();
		SmallintField   p_rbrLanca  = new SmallintField();
		SmallintField   p_rbrImenaUnutarLanca  = new SmallintField();
		
		// Starts at chain 1, so if the first row belongs to another chain, an empty line prints at
		// startCol2 before it.
		int oldRbrLanca = 1;
		DbCursor smjeroviCursor = new DbCursor();
		smjeroviCursor.openAndRelease("EXECUTE PROCEDURE getSviSmjeroviStudZaSifUpGod (" + sifUpGod.getQuotedFormatted() + ")", 
				new WrapperField[] {p_sifSmjer, p_nazSmjer, p_sifTipsmjer, p_nazTipSmjer, p_rbrLanca, p_rbrImenaUnutarLanca});

		String redak="";

		for (int i = 1; i <= smjeroviCursor.getRowCount(); i++) {
			smjeroviCursor.fetchAbsolute(i);
			
			
			// Only the first row is stored for the later lookups. If the procedure returns no
			// rows, both fields keep their earlier values.
			if (i==1) {
				// setiranje šifre smjera
				spremiSifSmjer.setValue(p_sifSmjer.getValue());
				spremiSifTipSmjer.setValue(p_sifTipsmjer.getValue());
			}
			   		
			// novi lanac ide u novi redak
			if (oldRbrLanca != p_rbrLanca.getIntValue()) {
				printpos(startCol2);
				println(redak);
				redak="";
				oldRbrLanca = p_rbrLanca.getIntValue();
			}
			
			if (p_rbrImenaUnutarLanca.getIntValue() > 1) {
				// Trimming first removes the trailing space left by the ZPM-mode concatenation,
				// giving "A, B" rather than "A , B".
				redak = redak.trim() + ", ";
			}
			
			// In study mode, each entry is the programme type name followed by the programme name,
			// e.g. "T A, T B" for two names in one chain. In ZPM mode, only the names are used,
			// with a space before each one after the first row.
			if (this.zaCZU == 0) {
				redak = redak + p_nazTipSmjer.getString() + " " + p_nazSmjer.getString(); 
			}
			else {
				if (i == 1) {
					redak = redak + p_nazSmjer.getString();
				}
				else{ 
					redak = redak + " " + p_nazSmjer.getString();
				}	
			}				
		}
		
		// Only zaCZU exactly 1 appends the execution period, from the fields set by the first
		// overload.
		if (this.zaCZU == 1 ) redak = redak + " (" + datumIzvodjenjaOd.getFormatted() + " - " + datumIzvodjenjaDo.getFormatted() + ")";
		
		// The last chain is printed after the loop. With no rows, the line is empty, or holds only
		// the execution period in ZPM mode.
		printpos(startCol2);
		println(redak);
	}
    	
  
  /**
   * Two parallel lists, code and name at the same index, ordered by code. Lookups scan linearly,
   * return the first match, and return null when nothing matches.
   */
  private class VrNastList {
    
    private ArrayList<String> oznVrNastList = new ArrayList<>();
    private ArrayList<String> nazVrNastList = new ArrayList<>();
    /**
     * Stays equal to the size of each list once loading finishes.
     */
    private int vrNastCount = 0;
    
    public VrNastList() {
      loadVrNast();
    }
    
    public String getOznVrNast(String nazVrNast) {
      
      for (int i=0; i < nazVrNastList.size(); i++) {
        if (nazVrNastList.get(i).equals(nazVrNast)) return oznVrNastList.get(i);
      }
      
      return null;
    }
    
    public String getNazVrNast(String oznVrNast) {
      
      for (int i=0; i < oznVrNastList.size(); i++) {
        if (oznVrNastList.get(i).equals(oznVrNast)) return nazVrNastList.get(i);
      }
      
      return null;
    }
    
    public ArrayList<String> getOznVrNastList() {
      return oznVrNastList;
    }
    
    public ArrayList<String> getNazVrNastList() {
      return nazVrNastList;
    }
    
    public int getVrNastCount() {
      return vrNastCount;
    }
    
    private void loadVrNast() {
      DbCursor dbc = new DbCursor();
      CharField oznVrNast = new CharField();
      CharField nazVrNast = new CharField();

      vrNastCount = 0;
      
      try {
        dbc.openAndRelease("SELECT oznVrNast, nazVrNast FROM vvrnast ORDER BY oznVrNast ", 
                           new WrapperField[] {oznVrNast, nazVrNast});
       
        while (dbc.fetchNext()) {
          oznVrNastList.add(oznVrNast.getString());
          nazVrNastList.add(nazVrNast.getString());
          
          vrNastCount++;
        }
      }
      catch (SQLException e) {
        MessageDialog.error(e.getMessage());
      }
    }
  }
  
  /*** DEFINIRANJE HEADER-A I FOOTER-A ***///////////////////////////////////////
  private void definirajHeader(String naslov) {
    
    // Header printing mode is switched on only while IsvuHeader writes the title block, so that
    // output goes into the page header instead of the body.
    setHeaderPrinting(true);
    new IsvuHeader().setIsvuHeader(this, naslov);

    setHeaderPrinting(false);
    
  }

  private void definirajFooter(){
    // Footer mode surrounds the footer settings in the same way, so the font, alignment and page
    // text apply to the footer.
    setFooterPrinting(true);
    
    setFont(helveticaPlain_10);

    setCurrentAlignment(4);
    addFooterText("Stranica {P}/{N}");
    
    setFooterPrinting(false);
  }
  ///////////////////////////////////////    
  
}
