package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.db.wrapper.basic.StudAkGodWrapper;
import isvu.db.wrapper.stud.UpGodSmjerWrapper;
import isvu.db.wrapper.stud.UpisGodineWrapper;

import java.awt.Font;
import java.sql.SQLException;

public  class UpisiIzvjestajReport extends IsvuFreeReport
{

  private Font helveticaBold_14 =new Font("Sanserif", Font.BOLD, 14);
  private Font helveticaBold_13 =new Font("Sanserif", Font.BOLD, 13);
  private Font helveticaBold_12 =new Font("Sanserif", Font.BOLD, 12);
  private Font helveticaBold_15 =new Font("Sanserif", Font.BOLD, 15);
  private Font helveticaBold_16 =new Font("Sanserif", Font.BOLD, 16);

  private Font helveticaPlain_11= new Font("Sanserif", Font.PLAIN, 11);
  private Font helveticaBold_10 = new Font("Sanserif", Font.BOLD, 10);
  private Font helveticaBold_11 =new Font("Sanserif", Font.BOLD, 11);
  private Font helveticaBold_9= new Font("Sanserif", Font.BOLD, 9);

  private Font helveticaBold_5=new Font("Sanserif", Font.BOLD, 5);
  private Font helveticaBold_8 =new Font("Sanserif", Font.BOLD, 8);
  private Font helveticaPlain_8= new Font("Sanserif", Font.PLAIN, 8);
  private Font helveticaPlain_12= new Font("Sanserif", Font.PLAIN, 12);

  // Za brojenje pojavljivanja
  private static int counter = 0;

  // Inicijalizacija parametara
  protected  WrapperField sifOrgJed= new SmallintField();
  protected  WrapperField paralelniStudij  ;
  protected  WrapperField imeStud= new CharField();
  protected  WrapperField prezStud = new CharField();
  protected  WrapperField JMBAG= new CharField();
  protected  WrapperField akGodina    ;
  protected  WrapperField akGodina2   ;
  protected  WrapperField opisIndUpis ;
  protected  static WrapperField nastGodina=new SmallintField();
  protected  WrapperField sifVu;
  protected  static WrapperField sifSmjer =new SmallintField();
  protected  WrapperField nazTipSmjer;
  protected  WrapperField nazSmjer  ;
  protected  WrapperField nazOrgJed  ;
  protected  static WrapperField sifIndUpis=new SmallintField();
  protected static WrapperField  nacinIzvedbe= new CharField();
  protected  WrapperField oznCentarVU =new CharField();
  protected  WrapperField nazRazStudij= new CharField();
  protected  int odabir;
  protected StudAkGodWrapper studAkGod;

  // Za spajanje sa bazom podataka
  private DbCursor  dbc;
  private UpisGodineWrapper upisGodine;
  private static UpGodSmjerWrapper upGodSmjerLista;
  private static WrapperField sifIndUpisPom=new SmallintField();

  /**
   * odabir selects one of four layouts (1 to 4); any other value adds no group block, yet
   * beforeFirstRow still prints the layout 4 title for it.
   */
  public UpisiIzvjestajReport(UpisGodineWrapper upisGodine,
                                UpGodSmjerWrapper upGodSmjerLista,
                                DbCursor dbc,
                                int odabir)
  {
    super("Ispis studenata po smjeru");

    this.upisGodine=upisGodine;
    this.dbc=dbc;
    this.odabir=odabir;


    // Orijentacija i formati stranica
    setPaper(new CommonStyleSheet.A4PortraitPaper(this));
    // Values are in the order top, left, bottom, right.
    setMargin(new Margin(0.7, 0.1, 0.9, 0.1));// top,left,bottom,right

    // Dodavanje jednog od 4 modela ispisa
    if (odabir==1) // Samo po svijuskom smjeru
      addGroup(new UpisiIzvjestajBlock1());
    else if (odabir==2) // Po svijuskom smjeru i nastavnoj godini
      addGroup(new UpisiIzvjestajBlock2());
    else if (odabir==3) // Po svijuskom smjeru, nastavnoj godini i statusu upisa
      addGroup(new UpisiIzvjestajBlock3());
    else if (odabir==4) // Po svijuskom smjeru, nastavnoj godini i statusu upisa za apsolvente
    addGroup(new UpisiIzvjestajBlock4());

  }

  /**
   * Called once per result row; the argument order differs from the field order, so callers must
   * match this signature exactly.
   */
  public void outputToReport(WrapperField JMBAG,
                             WrapperField paralelniStudij,
                             WrapperField imeStud,
                             WrapperField prezStud,
                             WrapperField akGodina,
                             WrapperField sifIndUpis,
                             WrapperField  sifIndUpisPom,
                             WrapperField opisIndUpis,
                             WrapperField nastGodina,
                             WrapperField sifVU,
                             WrapperField nazOrgJed,
                             WrapperField sifSmjer,
                             WrapperField nazTipSmjer,
                             WrapperField nazSmjer,
                             WrapperField nacinIzvedbe,
                             WrapperField   oznCentarVU,
                             WrapperField nazRazStudij) throws SQLException
  {
    this.sifVu=sifVU;
    this.paralelniStudij=paralelniStudij;
    this.imeStud=imeStud;
    this.prezStud=prezStud;
    this.JMBAG=JMBAG;
    this.akGodina=akGodina;
    this.nazSmjer=nazSmjer;
    this.opisIndUpis=opisIndUpis;
    this.nazOrgJed=nazOrgJed;
    this.nazTipSmjer=nazTipSmjer;
    this.sifIndUpis=sifIndUpis;
    // nacinIzvedbe is a static group key, so its value is copied into the instance the group
    // block registered in initGroupBlock.
    passInputValuesToParameters(nacinIzvedbe, this.nacinIzvedbe);
    this.oznCentarVU=oznCentarVU;
    this.nazRazStudij=nazRazStudij;

      // sifSmjer, nastGodina, sifIndUpisPom and nacinIzvedbe are static and are also the keys the
      // group blocks registered in initGroupBlock, so their values are copied into the existing
      // objects rather than replaced; swapping the reference would leave the group block watching
      // a stale field and group breaks would never fire.
      passInputValuesToParameters(sifSmjer, this.sifSmjer);
      if (odabir == 2)
      {
        passInputValuesToParameters(nastGodina, this.nastGodina);
        // In layout 2 sifIndUpisPom is not a group key, so the reference is simply taken over.
        this.sifIndUpisPom = sifIndUpisPom;
      }
      else if ((odabir == 3) || (odabir == 4))
      {
        passInputValuesToParameters(nastGodina, this.nastGodina);
        passInputValuesToParameters(sifIndUpisPom, this.sifIndUpisPom);

      }
      else
      {
        // For odabir 1 the fields are reassigned, not copied, because the block for that layout
        // groups only on sifSmjer and nacinIzvedbe, so nastGodina and sifIndUpis are just printed
        // per row.
        this.sifIndUpis = sifIndUpis;
        this.nastGodina = nastGodina;
      }
    // Row processing must come after all fields are set, since the group blocks and onEveryRow
    // read these fields for the current row.
    super.procesRow();


  }  ///public void outputToReport(.....)

  // Inner klase za formatiranje izvjestaja sa istim pocetnim i krajnjim
  // karakteristikama za sve 4 moguce ispisa - suvisno bi bilo iste elemente
  // koji se ponavljaju u svakom od modela pisati po 4 puta

  // 1. Po svijuskom smjeru:
  // ------------------------
  private class UpisiIzvjestajBlock1 extends ReportGroupBlock
  {
    public void initGroupBlock()
    {
      // Varijable po kojima se grupira
      add(sifSmjer);
      add(nacinIzvedbe);

    } // initGroupBlock()

    public void beforeGroup() throws SQLException
    {
      // Restarts row numbering for the new group.
      counter =0;
      // Zapocinjemo novi red na svakoj stranici, ako je potrebno.
      needLines(5);
      setFont(helveticaPlain_12);
      println();
      print(nazTipSmjer.getString()+":  ");

      setFont(helveticaBold_12);
      print(nazSmjer);
      print( " (" +sifSmjer.getIntValue()+")");


      println();


      setFont(helveticaPlain_11);
      print("Vrsta i na\u010Din izvedbe: ");

      setFont(helveticaBold_12);
      print(nazRazStudij);
      // Only the codes R, I, Z and C get a label; any other value prints just the study type name.
      if (nacinIzvedbe.getString().equals("R"))
          print(" (redovni)");
        else if (nacinIzvedbe.getString().equals("I"))
          print(" (izvanredni)");
        else if (nacinIzvedbe.getString().equals("Z"))
          print(" (razlikovni)");
        else if (nacinIzvedbe.getString().equals("C"))
          print(" (cjelo\u017Eivotno u\u010Denje)");
      println();

      // Podvuci kompletnu liniju
      println(0.05, 4097);

      // Redni broj
      printcol(1, "Rbr.", 4, 1);
      // JMBAG
      printcol(5, "JMBAG", 10, 2);
      // Separator
      printcol(15, "   ", 3, 4);
      // Prezime
      printcol(19, "Prezime", 15, 1);
      // Ime
      printcol(34,"Ime", 13, 1);
      //nastavna godina
      printcol(41, "Nast. god.", 10, 1);
      //oznaka odgovarajuceg centra
      printcol(51, "Centar VU", 10, 1);
      //Ind. upisa
      printcol(61, "Ind. upisa", 10, 1);

      setFont(helveticaBold_12);
      println();

      // Podvuci kompletnu liniju
      println(0.05, 4097);
      println();

    } // public void beforeGroup() throws SQLException

    public void afterGroup() throws SQLException
    {
      println();
    } // afterGroup()

  } // UpisiIzvjestajBlock1

  // 2. Po svijuskom smjeru i nastavnoj godini:
  // ------------------------------------------
  private class UpisiIzvjestajBlock2 extends ReportGroupBlock
  {
    public void initGroupBlock()
    {
      // Varijable po kojima se grupira
      add(sifSmjer);
      add(nacinIzvedbe);
      add(nastGodina);


    } // initGroupBlock()

    public void beforeGroup() throws SQLException
    {
      counter =0;
      // Zapocinjemo novi red na svakoj stranici, ako je potrebno.
      needLines(5);
      setFont(helveticaPlain_12);
      println();
      print(nazTipSmjer.getString()+":  ");
      setFont(helveticaBold_12);
      print(nazSmjer);

      print(" (" +sifSmjer.getIntValue()+")");

      setFont(helveticaPlain_12);
      println();
      print("Vrsta i na\u010Din izvedbe: ");
      setFont(helveticaBold_12);
      print(nazRazStudij);
      // This layout has no branch for C, so that code prints no label here.
      if (nacinIzvedbe.getString().equals("R"))
        print(  " (redovni)");
      else if (nacinIzvedbe.getString().equals("I"))
        print(" (izvanredni)");
      else if (nacinIzvedbe.getString().equals("Z"))
        print(" (razlikovni)");
      println();

      setFont(helveticaPlain_12);
      print("Nastavna godina: ");
      setFont(helveticaBold_12);
      print(nastGodina);

      setFont(helveticaPlain_11);
      println();

      // Podvuci kompletnu liniju
      println(0.05, 4097);

      // Redni broj
      printcol(1, "Rbr.", 4, 1);
      // JMBAG
      printcol(5, "JMBAG", 10, 2);
      // Separator
      printcol(15, "   ", 3, 4);
      // Prezime
      printcol(19, "Prezime", 15, 1);
      // Ime
      printcol(34,"Ime", 13, 1);
      //Ind. upisa
      printcol(47, "Indikator upisa", 15, 1);
      //oznaka odgovarajuceg centra
      printcol(62, "Centar VU", 10, 1);

      setFont(helveticaBold_12);
      println();

      // Podvuci kompletnu liniju
      println(0.05, 4097);
      println();

    } // public void beforeGroup() throws SQLException

    public void afterGroup() throws SQLException
    {
      println();
    } // afterGroup()

  }//UpisiIzvjestajBlock2

  // 3. Po svijuskom smjeru, nastavnoj godini i statusu upisa:
  // -----------------------------------------------------------
  private class UpisiIzvjestajBlock3 extends ReportGroupBlock
  {
    public void initGroupBlock()
    {
      // Varijable po kojima se grupira
      add(sifSmjer);
      add(nastGodina);
      add(nacinIzvedbe);
      // Grouping on sifIndUpisPom splits each year into one block per enrolment status, which is
      // why the status line reads from the current row.
      add(sifIndUpisPom);

    } // initGroupBlock()

    public void beforeGroup() throws SQLException
    {
      counter =0;

      // Zapocinjemo novi red na svakoj stranici, ako je potrebno.
      needLines(5);

      setFont(helveticaPlain_12);
      println();
      print(nazTipSmjer.getString()+":  ");
      setFont(helveticaBold_12);
      print(nazSmjer);
      print( " (" +sifSmjer.getIntValue()+")");

      setFont(helveticaPlain_12);
      println();
      print("Nastavna godina: ");
      setFont(helveticaBold_12);
      print(nastGodina);

      setFont(helveticaPlain_12);
      println();
      print("Vrsta i na\u010Din izvedbe: ");
      setFont(helveticaBold_12);
      print(nazRazStudij);
      if (nacinIzvedbe.getString().equals("R"))
        print(  " (redovni)");
      else if (nacinIzvedbe.getString().equals("I"))
        print(" (izvanredni)");
      else if (nacinIzvedbe.getString().equals("Z"))
        print(" (razlikovni)");

      setFont(helveticaPlain_12);
      println();
      print("Status: ");
      setFont(helveticaBold_12);
      // Status 1 prints its own description; every other status is shown as "ponavlja".
      if (sifIndUpis.getIntValue()==1)
        print (opisIndUpis);
      else
        print ( "ponavlja");

      setFont(helveticaPlain_11);
      println();

      // Podvuci kompletnu liniju
      println(0.05, 4097);

      // Redni broj
      printcol(1, "Rbr.", 4, 1);
      // JMBAG
      printcol(5, "JMBAG", 10, 2);
      // Separator
      printcol(15, "   ",3, 4);
      // Prezime
      printcol(19, "Prezime", 15, 1);
      // Ime
      printcol(34,"Ime", 13, 1);
      //oznaka odgovarajuceg centra
      printcol(47, "Centar VU", 10, 1);

      setFont(helveticaBold_12);
      println();
      // Podvuci kompletnu liniju
      println(0.05, 4097);
      println();

    } // public void beforeGroup() throws SQLException

    public void afterGroup() throws SQLException
    {
      println();
    } // afterGroup()

  }//UpisiIzvjestajBlock3

  // 4. Po svijuskom smjeru, nastavnoj godini i statusu upisa default (apsolventi):
          // -------------------------------------------------------------------------------------------
  private class UpisiIzvjestajBlock4 extends ReportGroupBlock
  {
    public void initGroupBlock()
    {
      // Varijable po kojima se grupira
      add(sifSmjer);
      add(nacinIzvedbe);
      add(nastGodina);
      add(sifIndUpisPom);

    } // initGroupBlock()

    public void beforeGroup() throws SQLException
    {
      counter =0;
      // Zapocinjemo novi red na svakoj stranici, ako je potrebno.
      needLines(5);
      setFont(helveticaPlain_12);
      println();
      print(nazTipSmjer.getString()+":  ");

      setFont(helveticaBold_12);
      print(nazSmjer);
      print( " (" +sifSmjer.getIntValue()+")");

      setFont(helveticaPlain_12);
      println();
      print("Vrsta i na\u010Din izvedbe: ");
      setFont(helveticaBold_12);
      print(nazRazStudij);
      if (nacinIzvedbe.getString().equals("R"))
        print(  " (redovni)");
      else if (nacinIzvedbe.getString().equals("I"))
        print(" (izvanredni)");
      else if (nacinIzvedbe.getString().equals("Z"))
        print(" (razlikovni)");
      else if (nacinIzvedbe.getString().equals("C"))
        print(" (cjelo\u017Eivotno u\u010Denje)");
      println();
      setFont(helveticaPlain_12);
      print("Nastavna godina: ");
      setFont(helveticaBold_12);
      print(nastGodina);

      setFont(helveticaPlain_12);
      println();
      print("Status: ");
      setFont(helveticaBold_12);
      // Only layout 4 labels the group as final-year students, when nastGodina is 4 and
      // sifIndUpisPom is 2; otherwise the status is shown as in layout 3.
      if ((odabir==4)&&(nastGodina.getIntValue()==4)&&(sifIndUpisPom.getIntValue()==2))
        print("apsolventi");
      else if (sifIndUpis.getIntValue()==1)
        print (opisIndUpis);
      else
        print ( "ponavlja");

      setFont(helveticaPlain_11);
      println();

      // Podvuci kompletnu liniju
      println(0.05, 4097);

      // Redni broj
      printcol(1, "Rbr.", 4, 1);
      // JMBAG
      printcol(5, "JMBAG", 10, 2);
      // Separator
      printcol(15, "   "  ,3, 4);
      // Prezime
      printcol(19, "Prezime", 15, 1);
      // Ime
      printcol(34,"Ime", 13, 1);
      //oznaka odgovarajuceg centra
      printcol(47, "Centar VU", 10, 1);

      setFont(helveticaBold_12);
      println();

      // Podvuci kompletnu liniju
      println(0.05, 4097);
      println();

    } // public void beforeGroup() throws SQLException

    public void afterGroup() throws SQLException
    {
      println();
    } // afterGroup()

  }//UpisiIzvjestajBlock4

  // Ispis jednog retka (studenta) izvjestaja
  public void onEveryRow() throws SQLException
  {
    setFont(helveticaPlain_11);
    // Redni broj u svakom retku - counter...
    printcol(1, String.valueOf(++counter)+". ", 4, 4);
    // JMBAG
    printcol(5, JMBAG, 10, 4);
    printcol(15, "   ", 3, 4);

    // - Ime, prezime i vrsta statusa upisa:
    // ----------------------------------------------------------
    // 3. i 4. ispis, ponavljacima se prezimenu dodaje *, npr: Prezime*
    if (((odabir==3)||(odabir==4))&&(sifIndUpis.getIntValue()==3))
      prezStud.setValue(prezStud.getString()+"*");
    //Prezime
    printcol(19,prezStud, 15, 1);
    //Ime
    printcol(34, imeStud, 13, 1);

    // Nastavna godina i status upisa samo za 1. ispis
    if (odabir==1)
    {
      // Columns here start at 46 and 56 while the header uses 41 and 51, so the values are shifted
      // right of their captions.
      printcol(46, nastGodina, 10, 1);
      printcol(56, oznCentarVU,2,1);
      // Layout 1 marks repeaters in the status column with an asterisk, which the footnote in
      // afterLastRow explains.
      if (sifIndUpis.getIntValue()==3)
        printcol(61,  "ponovni upis*", 20, 1);
      else
        printcol(61, opisIndUpis, 20, 1);
    }//if
    else if (odabir==2)
      // samo status upisa za 2. ispis
    {
      printcol(47, opisIndUpis, 20, 1);
      printcol(67, oznCentarVU,2,1);
    }//else if
    else if ((odabir==3)||(odabir==4))
    {
      printcol(47, oznCentarVU,2,1);
    }//else if

    println();
  }// onEveryRow()

  public void beforeFirstRow() throws SQLException
  {
    // Naslov izvjestaja ovisno o odabranom modelu ispisa,
    // Stil i mjere slova:
    setFont(helveticaBold_12);
    String naslov = "Popis studenata po smjeru";
    String naslov2=" i nastavnoj godini";
    String naslov3=", nastavnoj godini i indikatoru upisa";
    String naslov4=", nastavnoj godini i indikatoru upisa (apsolventi)";

    if (odabir==1)
    {
      new IsvuHeader().setIsvuHeader(this, naslov);
    }else if(odabir == 2)
    {
      new IsvuHeader().setIsvuHeader(this, naslov + naslov2);
    }
    else if(odabir == 3)
    {
      new IsvuHeader().setIsvuHeader(this, naslov + naslov3);
    }
    else
    {
      // Any odabir other than 1 to 3 falls through to the layout 4 title.
      new IsvuHeader().setIsvuHeader(this, naslov + naslov4);
    }
    println();

  }//beforeFirstRow

  public void afterLastRow() throws SQLException
  {
    setFont(helveticaPlain_11);
    // The footnote explains the asterisk marks, so it is printed only for layouts that use them;
    // layout 2 has none.
    if (odabir==1||odabir==3||odabir==4)
    {
      println();
      println();
      // Podvuci kompletnu liniju
      println(0.05, 4097);
      print("* ponavljanje se ne ra\u010Duna");
    }
  }
}
