/*
 * Lists the rows of the izvjestajPrijavniListoviTemp table in a grid, limited to the sifVU and
 * akGodina chosen in a separate header form held by the same frame. Building the form sets up the
 * row wrapper, its joined sub-wrappers and an ordered list of fetch fields, then binds a labelled
 * text field to each wrapper field. Each time the grid opens its main cursor, the temp table is
 * rebuilt through one stored procedure and filled through a second one from the header form's
 * values. The table is then read back with a SELECT whose columns line up by position with the
 * fetch fields. The wrapper and the header-form reference are the state these steps share.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.IzvjestajPrijavniListoviGlavaWrapper;
import isvu.db.wrapper.basic.IzvjestajPrijavniListoviTempWrapper;

import java.sql.SQLException;

/**
 * Grid form whose rows come from izvjestajPrijavniListoviTemp joined to stud, nazOrgJed,
 * upisGodine and studAkGod; the grid holds nothing useful until openMainCursor has filled the temp
 * table.
 */
public class IzvjestajPrijavniListoviTempListaForm extends GridForm { 

  /**
   * Header form fetched from the frame on each cursor open; it stays null until openMainCursor has
   * run once, and its wrapper supplies the filter values for the fill procedure.
   */
  protected IzvjestajPrijavniListoviGlavaForm izvjestajPrijavniListoviGlavaForm;
  /**
   * Row wrapper created by setDefaultWrapper; setDefaultFormFields dereferences its fields, so it
   * must be assigned before any form field is built.
   */
  protected IzvjestajPrijavniListoviTempWrapper izvjestajPrijavniListoviTemp;

  /**
   * Passes an empty form name to the two-argument constructor, which does all the setup.
   */
  public IzvjestajPrijavniListoviTempListaForm(FormFrame frame) {
    this(frame, "");
  }

  public IzvjestajPrijavniListoviTempListaForm(FormFrame frame, String name) {
    super(frame, name);
    // The order of these three calls matters: the wrapper must exist before setDefaultFormFields
    // binds fields to it, or those calls would fail on a null wrapper, and addToForm runs only
    // after both are in place.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Builds the row wrapper, registers it with the grid and declares which wrapper fields the grid
   * reads, in the same order the main cursor's SELECT returns its columns.
   */
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec =  new RowWrapperExpandConstraint();
    // The attach pattern lists the root path plus upisGodine, orgJed, studAkGod with its drzava,
    // and stud; the nested fields used in this class, such as stud.spol, stud.OIB,
    // upisGodine.nastGodina and orgJed.nazOrgJed, sit under these paths.
    rwec.setAttachPattern("/izvjestajPrijavniListoviTemp|/izvjestajPrijavniListoviTemp/upisGodine|/izvjestajPrijavniListoviTemp/orgJed|/izvjestajPrijavniListoviTemp/studAkGod|/izvjestajPrijavniListoviTemp/studAkGod/drzava|/izvjestajPrijavniListoviTemp/stud");
    izvjestajPrijavniListoviTemp = new IzvjestajPrijavniListoviTempWrapper(rwec);
    setWrapper(izvjestajPrijavniListoviTemp);
    // Prints the inherited wrapper's tree to standard output every time this form is constructed.
    System.out.println(wrapper.getWrapperTree());
    izvjestajPrijavniListoviTemp.setOrderBy(new WrapperField[] {
      izvjestajPrijavniListoviTemp.pkey
    });
    // These 45 entries line up by position with the 45 columns of the SELECT in openMainCursor, so
    // adding, removing or moving a field means changing both lists in the same way; for example
    // the 16th entry, stud.spol, pairs with the 16th column, stud.spol, and the 29th,
    // upisGodine.nastGodina, with upisGodine.nastGodina.
    setFetchFields(new Object[] {
      izvjestajPrijavniListoviTemp.pkey, izvjestajPrijavniListoviTemp.sifUpGod, izvjestajPrijavniListoviTemp.JMBAG, izvjestajPrijavniListoviTemp.akGodina, izvjestajPrijavniListoviTemp.sifVU, izvjestajPrijavniListoviTemp.sifOpcinaDZSVU, izvjestajPrijavniListoviTemp.nazCentarVU, izvjestajPrijavniListoviTemp.sifSmjer1, izvjestajPrijavniListoviTemp.nazSmjer1, izvjestajPrijavniListoviTemp.sifSmjer2, izvjestajPrijavniListoviTemp.nazSmjer2, izvjestajPrijavniListoviTemp.sifRazStudij, izvjestajPrijavniListoviTemp.nazivRazinaStudija, izvjestajPrijavniListoviTemp.imePrezStud, izvjestajPrijavniListoviTemp.sifSpol, izvjestajPrijavniListoviTemp.stud.spol, izvjestajPrijavniListoviTemp.godRod, izvjestajPrijavniListoviTemp.sifNaseljeDZSPreb, izvjestajPrijavniListoviTemp.nazivMjestoDZSPreb, izvjestajPrijavniListoviTemp.sifDrzavaDZSPreb, izvjestajPrijavniListoviTemp.nazDrzavaDZSPreb, izvjestajPrijavniListoviTemp.oznDrzavlj, izvjestajPrijavniListoviTemp.sifNarod, izvjestajPrijavniListoviTemp.nazNarod, izvjestajPrijavniListoviTemp.sifStrukaZavSkola, izvjestajPrijavniListoviTemp.nazStrukaZavSkola, izvjestajPrijavniListoviTemp.godZavSkola, izvjestajPrijavniListoviTemp.sifDrzavaDZSSkola, izvjestajPrijavniListoviTemp.upisGodine.nastGodina, izvjestajPrijavniListoviTemp.nacinStudiranja, izvjestajPrijavniListoviTemp.ponovniUpis, izvjestajPrijavniListoviTemp.godPrvogUpisa, izvjestajPrijavniListoviTemp.paralelnoStudiranje, izvjestajPrijavniListoviTemp.sifZanimanjeRod, izvjestajPrijavniListoviTemp.sifZanimanjeStud, izvjestajPrijavniListoviTemp.sifPolUZanRod, izvjestajPrijavniListoviTemp.sifPolUZanStud, izvjestajPrijavniListoviTemp.primaStipendiju, izvjestajPrijavniListoviTemp.sifPostignutoObrazovanjeOtac, izvjestajPrijavniListoviTemp.sifPostignutoObrazovanjeMajka, izvjestajPrijavniListoviTemp.ECTSUkupno, izvjestajPrijavniListoviTemp.ECTSPrethodnaGodina, izvjestajPrijavniListoviTemp.studentGost, izvjestajPrijavniListoviTemp.nazProgramLL, izvjestajPrijavniListoviTemp.stud.OIB
    });
  }

  /**
   * Creates one TextFormField per displayed column, each named with an "F." prefix, and binds it
   * to a wrapper field. Most fields then get querying switched off; only sifUpGod, akGodina, sifVU
   * and the organisational unit name are left with the query setting they were created with.
   */
  public void setDefaultFormFields() {

    // pkey is shown in the grid but cannot be used as a query criterion.
    FormField pkeyFF = new TextFormField("F.pkey","Redni broj","",4, this);
    addFormField(pkeyFF, izvjestajPrijavniListoviTemp.pkey, true,  true);
    pkeyFF.setQueryEnabled(false);

    // sifUpGod, like sifVU and the unit name below, passes false as the first flag, whereas most
    // other fields pass true for both flags.
    FormField sifUpGodFF = new TextFormField("F.sifUpGod","Šifra up. lista","",8, this);
    addFormField(sifUpGodFF, izvjestajPrijavniListoviTemp.sifUpGod, false,  true);

    FormField akGodinaFF = new TextFormField("F.akGodina","akGodina","",5, this);
    addFormField(akGodinaFF, izvjestajPrijavniListoviTemp.akGodina, true,  true);

    FormField sifVUFF = new TextFormField("F.sifVU","Šifra VU","",4, this);
    addFormField(sifVUFF, izvjestajPrijavniListoviTemp.sifVU, false,  true);

    // The same wrapper field sifVU is bound a second time here, with true as the first flag and
    // with querying off, so two form fields display the one value.
    FormField sifVUUnboundFF = new TextFormField("F.sifVUUnbound","Šifra Visokog učilišta","",4, this);
    addFormField(sifVUUnboundFF, izvjestajPrijavniListoviTemp.sifVU, true,  true);
    sifVUUnboundFF.setQueryEnabled(false);

    // The field name follows the wrapper field nazOrgJed rather than the variable name; its value
    // is reached through the orgJed path listed in the attach pattern.
    FormField nazVUFF = new TextFormField("F.nazOrgJed","Naziv VU","",39, this);
    addFormField(nazVUFF, izvjestajPrijavniListoviTemp.orgJed.nazOrgJed, false,  true);

    FormField sifOpcinaDZSVUFF = new TextFormField("F.sifOpcinaDZSVU","Lokacija(općina) VU (DZS)","",5, this);
    addFormField(sifOpcinaDZSVUFF, izvjestajPrijavniListoviTemp.sifOpcinaDZSVU, true,  true);
    sifOpcinaDZSVUFF.setQueryEnabled(false);

    FormField nazCentarVUFF = new TextFormField("F.nazCentarVU","Centar VU","",10, this);
    addFormField(nazCentarVUFF, izvjestajPrijavniListoviTemp.nazCentarVU, true,  true);
    nazCentarVUFF.setQueryEnabled(false);

    FormField sifSmjer1FF = new TextFormField("F.sifSmjer1","Studijski program 1.","",4, this);
    addFormField(sifSmjer1FF, izvjestajPrijavniListoviTemp.sifSmjer1, true,  true);
    sifSmjer1FF.setQueryEnabled(false);

    FormField nazSmjer1FF = new TextFormField("F.nazSmjer1","Naziv st. programa 1.","",20, this);
    addFormField(nazSmjer1FF, izvjestajPrijavniListoviTemp.nazSmjer1, true,  true);
    // The report name given here drops the trailing period that the label has, while nazSmjer2
    // below keeps it in both.
    nazSmjer1FF.setUserDefinedReportLongName("Naziv st. programa 1");
    nazSmjer1FF.setQueryEnabled(false);

    FormField sifSmjer2FF = new TextFormField("F.sifSmjer2","Studijski program 2.","",4, this);
    addFormField(sifSmjer2FF, izvjestajPrijavniListoviTemp.sifSmjer2, true,  true);
    sifSmjer2FF.setQueryEnabled(false);

    FormField nazSmjer2FF = new TextFormField("F.nazSmjer2","Naziv st. programa 2.","",20, this);
    addFormField(nazSmjer2FF, izvjestajPrijavniListoviTemp.nazSmjer2, true,  true);
    nazSmjer2FF.setUserDefinedReportLongName("Naziv st. programa 2.");
    nazSmjer2FF.setQueryEnabled(false);

    FormField sifRazStudijFF = new TextFormField("F.sifRazStudij","Šifra vrste studija (DZS)","",2, this);
    addFormField(sifRazStudijFF, izvjestajPrijavniListoviTemp.sifRazStudij, true,  true);
    sifRazStudijFF.setQueryEnabled(false);

    FormField nazivRazinaStudijaFF = new TextFormField("F.nazivRazinaStudija","Vrsta studija","",10, this);
    addFormField(nazivRazinaStudijaFF, izvjestajPrijavniListoviTemp.nazivRazinaStudija, true,  true);
    nazivRazinaStudijaFF.setQueryEnabled(false);

    FormField imePrezStudFF = new TextFormField("F.imePrezStud","Ime i prezime studenta","",10, this);
    addFormField(imePrezStudFF, izvjestajPrijavniListoviTemp.imePrezStud, true,  true);
    imePrezStudFF.setQueryEnabled(false);

    FormField sifSpolFF = new TextFormField("F.sifSpol","Šifra spola (DZS)","",2, this);
    addFormField(sifSpolFF, izvjestajPrijavniListoviTemp.sifSpol, true,  true);
    sifSpolFF.setQueryEnabled(false);

    FormField spolFF = new TextFormField("F.spol","Spol","",2, this);
    addFormField(spolFF, izvjestajPrijavniListoviTemp.stud.spol, true,  true);
    spolFF.setQueryEnabled(false);

    FormField godRodFF = new TextFormField("F.godRod","Godina rođenja","",5, this);
    addFormField(godRodFF, izvjestajPrijavniListoviTemp.godRod, true,  true);
    godRodFF.setQueryEnabled(false);

    FormField sifNaseljeDZSPrebFF = new TextFormField("F.sifNaseljeDZSPreb","Šifra naselja prebivališta (DZS)","",5, this);
    addFormField(sifNaseljeDZSPrebFF, izvjestajPrijavniListoviTemp.sifNaseljeDZSPreb, true,  true);
    sifNaseljeDZSPrebFF.setQueryEnabled(false);

    FormField nazMjestoPrebFF = new TextFormField("F.nazivMjestoDZSPreb","Naziv naselja prebivališta (DZS)","",32, this);
    addFormField(nazMjestoPrebFF, izvjestajPrijavniListoviTemp.nazivMjestoDZSPreb, true,  true);
    nazMjestoPrebFF.setQueryEnabled(false);

    FormField sifDrzavaDZSPrebFF = new TextFormField("F.sifDrzavaDZSPreb","Šifra države prebivališta (DZS)","",3, this);
    addFormField(sifDrzavaDZSPrebFF, izvjestajPrijavniListoviTemp.sifDrzavaDZSPreb, true,  true);
    // For both country-of-residence fields the report name set here is identical to the label
    // text.
    sifDrzavaDZSPrebFF.setUserDefinedReportLongName("Šifra države prebivališta (DZS)");
    sifDrzavaDZSPrebFF.setQueryEnabled(false);

    FormField nazDrzavaDZSPrebFF = new TextFormField("F.nazDrzavaDZSPreb","Država prebivališta (DZS)","",10, this);
    addFormField(nazDrzavaDZSPrebFF, izvjestajPrijavniListoviTemp.nazDrzavaDZSPreb, true,  true);
    nazDrzavaDZSPrebFF.setUserDefinedReportLongName("Država prebivališta (DZS)");
    nazDrzavaDZSPrebFF.setQueryEnabled(false);

    FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj","Oznaka državljanstva","",3, this);
    addFormField(oznDrzavljFF, izvjestajPrijavniListoviTemp.oznDrzavlj, true,  true);
    oznDrzavljFF.setQueryEnabled(false);

    FormField sifNarodFF = new TextFormField("F.sifNarod","Šifra narodnosti (DZS)","",3, this);
    addFormField(sifNarodFF, izvjestajPrijavniListoviTemp.sifNarod, true,  true);
    sifNarodFF.setQueryEnabled(false);

    FormField nazNarodFF = new TextFormField("F.nazNarod","Narodnost (DZS)","",5, this);
    addFormField(nazNarodFF, izvjestajPrijavniListoviTemp.nazNarod, true,  true);
    nazNarodFF.setQueryEnabled(false);

    FormField sifStrukaZavSkolaFF = new TextFormField("F.sifStrukaZavSkola","Šifra struke (DZS)","",3, this);
    addFormField(sifStrukaZavSkolaFF, izvjestajPrijavniListoviTemp.sifStrukaZavSkola, true,  true);
    sifStrukaZavSkolaFF.setQueryEnabled(false);

    FormField nazStrukaZavSkolaFF = new TextFormField("F.nazStrukaZavSkola","Naziv struke završene škole","",8, this);
    addFormField(nazStrukaZavSkolaFF, izvjestajPrijavniListoviTemp.nazStrukaZavSkola, true,  true);
    nazStrukaZavSkolaFF.setQueryEnabled(false);

    FormField godZavSkolaFF = new TextFormField("F.godZavSkola","Godina završetka škole","",5, this);
    addFormField(godZavSkolaFF, izvjestajPrijavniListoviTemp.godZavSkola, true,  true);
    godZavSkolaFF.setQueryEnabled(false);

    FormField sifDrzavaDZSSkolaFF = new TextFormField("F.sifDrzavaDZSSkola","Šifra države završene škole (DZS)","",3, this);
    addFormField(sifDrzavaDZSSkolaFF, izvjestajPrijavniListoviTemp.sifDrzavaDZSSkola, true,  true);
    // The report name here, "Oznaka države završene škole", differs from the field label, so the
    // two texts for this column are not the same.
    sifDrzavaDZSSkolaFF.setUserDefinedReportLongName("Oznaka države završene škole");
    sifDrzavaDZSSkolaFF.setQueryEnabled(false);

    FormField nastGodinaFF = new TextFormField("F.nastGodina","Nastavna godina","",2, this);
    // nastGodina comes through the upisGodine sub-wrapper, matching the SELECT, which reads
    // upisGodine.nastGodina after joining on sifUpGod.
    addFormField(nastGodinaFF, izvjestajPrijavniListoviTemp.upisGodine.nastGodina, true,  true);
    nastGodinaFF.setQueryEnabled(false);

    FormField nacinStudiranjaFF = new TextFormField("F.nacinStudiranja","Način studiranja (DZS)","",2, this);
    addFormField(nacinStudiranjaFF, izvjestajPrijavniListoviTemp.nacinStudiranja, true,  true);
    nacinStudiranjaFF.setQueryEnabled(false);

    FormField ponovniUpisFF = new TextFormField("F.ponovniUpis","Ponovni upis (DZS)","",2, this);
    addFormField(ponovniUpisFF, izvjestajPrijavniListoviTemp.ponovniUpis, true,  true);
    ponovniUpisFF.setQueryEnabled(false);

    FormField godPrvogUpisaFF = new TextFormField("F.godPrvogUpisa","Godina prvog upisa na vrstu studija","",5, this);
    addFormField(godPrvogUpisaFF, izvjestajPrijavniListoviTemp.godPrvogUpisa, true,  true);
    godPrvogUpisaFF.setQueryEnabled(false);

    FormField paralelnoStudiranjeFF = new TextFormField("F.paralelnoStudiranje","Paralelno studira (DZS)","",2, this);
    addFormField(paralelnoStudiranjeFF, izvjestajPrijavniListoviTemp.paralelnoStudiranje, true,  true);
    paralelnoStudiranjeFF.setQueryEnabled(false);

    FormField sifZanimanjeRodFF = new TextFormField("F.sifZanimanjeRod","Zanimanje roditelja/uzdržavatelja (DZS)","",2, this);
    addFormField(sifZanimanjeRodFF, izvjestajPrijavniListoviTemp.sifZanimanjeRod, true,  true);
    sifZanimanjeRodFF.setQueryEnabled(false);

    FormField sifZanimanjeStudFF = new TextFormField("F.sifZanimanjeStud","Zanimanje studenta (DZS)","",2, this);
    addFormField(sifZanimanjeStudFF, izvjestajPrijavniListoviTemp.sifZanimanjeStud, true,  true);
    sifZanimanjeStudFF.setQueryEnabled(false);

    FormField sifPolUZanRodFF = new TextFormField("F.sifPolUZanRod","Položaj roditelja/uzdržavatelja u zanimanju (DZS)","",2, this);
    addFormField(sifPolUZanRodFF, izvjestajPrijavniListoviTemp.sifPolUZanRod, true,  true);
    sifPolUZanRodFF.setQueryEnabled(false);

    FormField sifPolUZanStudFF = new TextFormField("F.sifPolUZanStud","Položaj studenta u zanimanju (DZS)","",2, this);
    addFormField(sifPolUZanStudFF, izvjestajPrijavniListoviTemp.sifPolUZanStud, true,  true);
    sifPolUZanStudFF.setQueryEnabled(false);

    FormField primaStipendijuFF = new TextFormField("F.primaStipendiju","Prima stipendiju (DZS)","",2, this);
    addFormField(primaStipendijuFF, izvjestajPrijavniListoviTemp.primaStipendiju, true,  true);
    primaStipendijuFF.setQueryEnabled(false);

    FormField sifPostignutoObrazovanjeOtacFF = new TextFormField("F.sifPostignutoObrazovanjeOtac","Postignuto obrazovanje oca (DZS)","",2, this);
    addFormField(sifPostignutoObrazovanjeOtacFF, izvjestajPrijavniListoviTemp.sifPostignutoObrazovanjeOtac, true,  true);
    sifPostignutoObrazovanjeOtacFF.setQueryEnabled(false);

    FormField sifPostignutoObrazovanjeMajkaFF = new TextFormField("F.sifPostignutoObrazovanjeMajka","Postignuto obrazovanje majke (DZS)","",2, this);
    addFormField(sifPostignutoObrazovanjeMajkaFF, izvjestajPrijavniListoviTemp.sifPostignutoObrazovanjeMajka, true,  true);
    sifPostignutoObrazovanjeMajkaFF.setQueryEnabled(false);

    FormField ECTSUkupnoFF = new TextFormField("F.ECTSUkupno","Ukupno ECTS bodova","",5, this);
    addFormField(ECTSUkupnoFF, izvjestajPrijavniListoviTemp.ECTSUkupno, true,  true);
    ECTSUkupnoFF.setQueryEnabled(false);

    FormField ECTSPrethodnaGodinaFF = new TextFormField("F.ECTSPrethodnaGodina","ECTS bodovi u prethodnoj ak. godini","",5, this);
    addFormField(ECTSPrethodnaGodinaFF, izvjestajPrijavniListoviTemp.ECTSPrethodnaGodina, true,  true);
    ECTSPrethodnaGodinaFF.setQueryEnabled(false);

    FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",8, this);
    addFormField(JMBAGFF, izvjestajPrijavniListoviTemp.JMBAG, true,  true);
    JMBAGFF.setQueryEnabled(false);

    FormField studentGostFF = new TextFormField("F.studentGost","Student gost","",2, this);
    // studentGost and nazProgramLL below use the two-argument addFormField overload, without the
    // two flags that the other fields pass.
    addFormField(studentGostFF, izvjestajPrijavniListoviTemp.studentGost);
    studentGostFF.setQueryEnabled(false);

    FormField nazProgramLLFF = new TextFormField("F.nazProgramLL","Program dolazne mobilnosti","",34, this);
    addFormField(nazProgramLLFF, izvjestajPrijavniListoviTemp.nazProgramLL);
    nazProgramLLFF.setQueryEnabled(false);

    // OIB is read from the stud sub-wrapper, not the temp table, matching stud.OIB in the SELECT,
    // which joins stud on JMBAG.
    FormField OIBFF = new TextFormField("F.OIB","OIB","",8, this);
    addFormField(OIBFF, izvjestajPrijavniListoviTemp.stud.OIB, true,  true);
    OIBFF.setQueryEnabled(false);
  }

  /**
   * Recreates the temp table with the same procedure that openMainCursor calls first, but swallows
   * any failure instead of letting it propagate.
   */
  private void initTempTable() {
    try {
      DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE createIzvjestajPrijavniListoviTemp()");
    } catch (SQLException e) {
      // The SQLException is reported through setMessage and the method returns normally, so a
      // caller cannot tell from the return whether the table was created.
      setMessage(e);
    }
  }

  /**
   * Called by the grid to load its rows. Each call rebuilds and refills the temp table from the
   * header form's current sifVU and akGodina before opening the cursor, so the rows reflect the
   * header values at that moment. Any SQLException stops the sequence: if the create procedure
   * fails, the fill procedure and the SELECT never run and the exception goes to the caller.
   */
  @Override
  protected void openMainCursor(Object[] intoObjects) throws SQLException {

    // Looks the header form up by the name "izvjestajPrijavniListoviGlava"; the cast needs that
    // form to be an IzvjestajPrijavniListoviGlavaForm, otherwise a ClassCastException is thrown
    // before any SQL runs.
    izvjestajPrijavniListoviGlavaForm = (IzvjestajPrijavniListoviGlavaForm)frame.getForm("izvjestajPrijavniListoviGlava");

    // Only the sifVU and akGodina values of this header wrapper are used below, as arguments to
    // the fill procedure.
    IzvjestajPrijavniListoviGlavaWrapper izvjestajPrijavniListoviGlavaWrapper = (IzvjestajPrijavniListoviGlavaWrapper)izvjestajPrijavniListoviGlavaForm.getWrapper();
    

    // Recreate the temp table and fill it for the institution and academic year chosen in the header form
    DbStatement.executeUpdateAndRelease(
      "EXECUTE PROCEDURE createIzvjestajPrijavniListoviTemp()"
    );
    // Both header values are spliced into the statement text as literals by getQuotedFormatted, in
    // the order sifVU then akGodina, which has to match the parameter order of the fill procedure.
    DbStatement.executeUpdateAndRelease(
      "EXECUTE PROCEDURE napuniIzvjestajPrijavniListoviTemp("
        + izvjestajPrijavniListoviGlavaWrapper.sifVU.getQuotedFormatted()
        + ", "
        + izvjestajPrijavniListoviGlavaWrapper.akGodina.getQuotedFormatted()
        + " )"
    );

    // Each join in the WHERE clause is an inner join, so a temp row is returned only if it has a
    // stud row with the same JMBAG, an upisGodine row with its sifUpGod, a studAkGod row with its
    // JMBAG and akGodina, and a nazOrgJed row for its sifVU with oznJezik 'hr' and oznPadez 'no';
    // a temp row lacking any of these is left out of the grid.
    dbcursor.openAndRelease(
      "SELECT "
        + " izvjestajPrijavniListoviTemp.pkey, "
        + " izvjestajPrijavniListoviTemp.sifUpGod, "
        + " izvjestajPrijavniListoviTemp.JMBAG, "
        + " izvjestajPrijavniListoviTemp.akGodina, "
        + " izvjestajPrijavniListoviTemp.sifVU, "
        + " izvjestajPrijavniListoviTemp.sifOpcinaDZSVU, "
        + " izvjestajPrijavniListoviTemp.nazCentarVU, "
        + " izvjestajPrijavniListoviTemp.sifSmjer1, "
        + " izvjestajPrijavniListoviTemp.nazSmjer1, "
        + " izvjestajPrijavniListoviTemp.sifSmjer2, "
        + " izvjestajPrijavniListoviTemp.nazSmjer2, "
        + " izvjestajPrijavniListoviTemp.sifRazStudij, "
        + " izvjestajPrijavniListoviTemp.nazivRazinaStudija, "
        + " izvjestajPrijavniListoviTemp.imePrezStud, "
        + " izvjestajPrijavniListoviTemp.sifSpol, "
        + " stud.spol, "
        + " izvjestajPrijavniListoviTemp.godRod, "
        + " izvjestajPrijavniListoviTemp.sifNaseljeDZSPreb, "
        + " izvjestajPrijavniListoviTemp.nazivMjestoDZSPreb, "
        + " izvjestajPrijavniListoviTemp.sifDrzavaDZSPreb, "
        + " izvjestajPrijavniListoviTemp.nazDrzavaDZSPreb, "
        + " izvjestajPrijavniListoviTemp.oznDrzavlj, "
        + " izvjestajPrijavniListoviTemp.sifNarod, "
        + " izvjestajPrijavniListoviTemp.nazNarod, "
        + " izvjestajPrijavniListoviTemp.sifStrukaZavSkola, "
        + " izvjestajPrijavniListoviTemp.nazStrukaZavSkola, "
        + " izvjestajPrijavniListoviTemp.godZavSkola, "
        + " izvjestajPrijavniListoviTemp.sifDrzavaDZSSkola, "
        + " upisGodine.nastGodina, "
        + " izvjestajPrijavniListoviTemp.nacinStudiranja, "
        + " izvjestajPrijavniListoviTemp.ponovniUpis, "
        + " izvjestajPrijavniListoviTemp.godPrvogUpisa, "
        + " izvjestajPrijavniListoviTemp.paralelnoStudiranje, "
        + " izvjestajPrijavniListoviTemp.sifZanimanjeRod, "
        + " izvjestajPrijavniListoviTemp.sifZanimanjeStud, "
        + " izvjestajPrijavniListoviTemp.sifPolUZanRod, "
        + " izvjestajPrijavniListoviTemp.sifPolUZanStud, "
        + " izvjestajPrijavniListoviTemp.primaStipendiju, "
        + " izvjestajPrijavniListoviTemp.sifPostignutoObrazovanjeOtac, "
        + " izvjestajPrijavniListoviTemp.sifPostignutoObrazovanjeMajka, "
        + " izvjestajPrijavniListoviTemp.ECTSUkupno, "
        + " izvjestajPrijavniListoviTemp.ECTSPrethodnaGodina, "
        + " izvjestajPrijavniListoviTemp.studentGost, "
        + " izvjestajPrijavniListoviTemp.nazProgramLL, "
        + " stud.OIB "
      + "FROM "
        + " izvjestajPrijavniListoviTemp, "
        + " nazOrgJed, "
        + " stud "
        + " ,"
        + "upisGodine, "
        + "studAkGod "
      + "WHERE "
        + " izvjestajPrijavniListoviTemp.sifVU = nazOrgJed.sifOrgJed AND "
        + " nazOrgJed.oznJezik = 'hr' AND "
        + " nazOrgJed.oznPadez = 'no' AND "
        + " izvjestajPrijavniListoviTemp.JMBAG = stud.JMBAG AND "
        + " izvjestajPrijavniListoviTemp.sifUpGod = upisGodine.sifUpGod AND "
        + " izvjestajPrijavniListoviTemp.JMBAG = studAkGod.JMBAG AND "
        + " izvjestajPrijavniListoviTemp.akGodina = studAkGod.akGodina "
        , 
        inputWrapperFields)
    ;
  }
  
}
