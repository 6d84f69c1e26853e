/*
 * Backs a Swing form for viewing and entering student year enrolments (upisGodineP) through a
 * UpisGodinePWrapper whose joined sub-rows supply the names shown beside each code. When the
 * student number or institution changes, the stored procedure ponudiUpisGodineP proposes the
 * enrolment data and the form copies it into the wrapper. Choosing an enrolment indicator looks up
 * and sets the meal-right combo. Before an insert, the enrolment sequence number, work place,
 * staff number and dates are pre-filled. On every insert or update check, the separate
 * dodPodUpisGodineP row is deleted, inserted or updated to match the first-enrolment year field.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.UpisGodinePWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UpisGodinePForm extends FreeForm {

  // wrapper
  protected UpisGodinePWrapper upisGodineP;

  // ----- WrapperField-e/Wrapper-e koji se ne ispisuju -----//
  private WrapperField wf_matBrUstanove = new IntegerField();
  private WrapperField wf_JMBAG = new CharField();

  /**
   * Scratch fields that receive the offer procedure's output columns before they are copied into
   * the wrapper.
   */
  CharField akGodina = new CharField();
  SmallintField godinaKojuUpisuje = new SmallintField();
  CharField sifSmjera = new CharField();
  CharField sifIndikatoraUpisa = new CharField();
  CharField oznakaPlacanja = new CharField();
  CharField sifStudija = new CharField();
  CharField sifTipaPrijelaza = new CharField();
  SmallintField pravoPrehrane = new SmallintField();
  /**
   * The order must match the column order returned by ponudiUpisGodineP, because
   * executeSelectIntoAndRelease fills these fields by position.
   */
  WrapperField[] wfields1 = {akGodina, godinaKojuUpisuje, sifSmjera, sifIndikatoraUpisa,
        oznakaPlacanja, sifStudija, sifTipaPrijelaza, pravoPrehrane};

  /**
   * Holds the first-enrolment year as currently stored in dodPodUpisGodineP, so
   * dodPodUpisGodineP() can compare it with the value on the form.
   */
  private WrapperField wf_prviUpisPrveGodineStudija = new SmallintField();
  /**
   * Constructor for UpisGodinePForm object
   *
   * @param frame glavni prozor
   */
  public UpisGodinePForm(FormFrame frame) {
    // The order matters: form fields bind to members of upisGodineP, so the wrapper must exist
    // before setDefaultFormFields runs, and the fields must exist before addToForm.
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Builds the wrapper over upisGodineP and attaches the related rows whose columns the form
   * displays next to the codes.
   */
  public void setDefaultWrapper() {

    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Each "|"-separated path attaches one related row. Nested paths such as
    // /upisGodineP/studVU/orgJed/genOrgJed need their parent paths listed as well, since the form
    // reads names through that chain.
    rwec.setAttachPattern(
        "/upisGodineP/smjerP|/upisGodineP/skolskaGodinaP|" +
        "/upisGodineP/indUpisaGodineP|" +
        "/upisGodineP/statusStudijaP|" +
        "/upisGodineP/tipPrijelazaP|" +
        "/upisGodineP/studVU|" +
        "/upisGodineP/mjestoRada|" +
        "/upisGodineP/studVU/stud|" +
        "/upisGodineP/studVU/orgJed|" +
        "/upisGodineP/studVU/orgJed/genOrgJed|" +
        "/upisGodineP/mjestoRada/orgJed"
        );

    // stvaranje wrappera
    setWrapper(upisGodineP = new UpisGodinePWrapper(rwec));
    System.out.println(upisGodineP.getWrapperTree());

    // Results are sorted by institution, then surname and first name ascending, then by
    // school-year end descending, so each student's most recent year comes first.
    upisGodineP.setOrderBy(new WrapperField[] {upisGodineP.matBrUstanove, upisGodineP.studVU.stud.prezStud,
                           upisGodineP.studVU.stud.imeStud, upisGodineP.skolskaGodinaP.zavrsetakGodine},
                           new String[] {"ASC", "ASC", "ASC", "DESC"});
  }

  /**
   * Creates and places every form field in display order, binding each one to a wrapper field.
   * simpleLayoutAddNewline and simpleLayoutAddSpaces control the row breaks and gaps between
   * fields.
   */
  public void setDefaultFormFields() {
    FormField matBrUstanoveFF = new TextFormField("F.matBrUstanove", "Visoko učilište", "", 4, this);
    addFormField(matBrUstanoveFF, upisGodineP.matBrUstanove);
    matBrUstanoveFF.setDefaultToolTip("Šifra visokog učilišta");
    matBrUstanoveFF.setUpdateEnabled(false);

    FormField nazivUstanoveFF = new TextFormField("F.nazivUstanove", "", "", 25, this);
    addFormField(nazivUstanoveFF, upisGodineP.studVU.orgJed.nazOrgJed);
    nazivUstanoveFF.setDefaultToolTip("Naziv visokog učilišta");

    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed",
      "", "", 16, this);
    addFormField(orgJedNazGenOrgJedFF, upisGodineP.studVU.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");

    simpleLayoutAddNewline();

    FormField brMjestaRadaFF = new TextFormField("F.brMjestaRada", "Mjesto rada", "", 4, this);
    addFormField(brMjestaRadaFF, upisGodineP.brMjestaRada, false);
    brMjestaRadaFF.setDefaultToolTip("Šifra mjesta rada");
    brMjestaRadaFF.setUpdateEnabled(false);

    FormField nazMjestaRadaFF = new TextFormField("F.nazMjestaRada", "", "", 25, this);
    addFormField(nazMjestaRadaFF, upisGodineP.mjestoRada.orgJed.nazOrgJed, false);
    nazMjestaRadaFF.setDefaultToolTip("Naziv mjesta rada");

    FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 7, this);
    addFormField(JMBGFF, upisGodineP.JMBG, false);
    JMBGFF.setUpdateEnabled(false);

    FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
    addFormField(JMBAGFF, upisGodineP.JMBAG);
    JMBAGFF.setDefaultToolTip("JMBAG studenta");
    JMBAGFF.setUpdateEnabled(false);

    FormField imeStudFF = new TextFormField("F.imeStud", "", "", 14, this);
    addFormField(imeStudFF, upisGodineP.studVU.stud.imeStud);
    imeStudFF.setDefaultToolTip("Ime studenta");

    FormField prezStudFF = new TextFormField("F.prezStud", "", "", 15, this);
    addFormField(prezStudFF, upisGodineP.studVU.stud.prezStud);
    prezStudFF.setDefaultToolTip("Prezime studenta");

    FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "", "", 8, this);
    addFormField(mbrStudStariFF, upisGodineP.studVU.mbrStudStari);
    mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");

    simpleLayoutAddNewline();

    FormField sifSmjeraFF = new TextFormField("F.sifSmjera", "Smjer iz sustava prehrane", "", 4, this);
    addFormField(sifSmjeraFF, upisGodineP.sifSmjera);
    sifSmjeraFF.setDefaultToolTip("Šifra smjera");

    FormField smjerPNazSmjeraFF = new TextFormField("F.smjerPNazSmjera", "", "", 25, this);
    addFormField(smjerPNazSmjeraFF, upisGodineP.smjerP.nazSmjera);
    smjerPNazSmjeraFF.setDefaultToolTip("Naziv smjera");

    simpleLayoutAddNewline();

    FormField rbrUpisaFF = new TextFormField("F.rbrUpisa", "Redni broj upisa", "", 4, this);
    addFormField(rbrUpisaFF, upisGodineP.rbrUpisa, false);
    rbrUpisaFF.setInputEnabled(false);

    FormField akademskaGodinaFF = new TextFormField("F.akademskaGodina", "Akademska godina", "", 4, this);
    addFormField(akademskaGodinaFF, upisGodineP.akademskaGodina);
    akademskaGodinaFF.setUpdateEnabled(false);

    simpleLayoutAddSpaces(3);
    FormField godinaKojuUpisujeFF = new TextFormField("F.godinaKojuUpisuje", "Nastavna godina", "", 2, this);
    addFormField(godinaKojuUpisujeFF, upisGodineP.godinaKojuUpisuje);

    simpleLayoutAddSpaces(3);
    FormField sifStudijaFF = new TextFormField("F.sifStudija", "Šifra studija", "", 4, this);
    addFormField(sifStudijaFF, upisGodineP.sifStudija, false);

    FormField sifStatusaStudijaFF = new TextFormField("F.sifStatusaStudija", "Status studija", "", 2, this);
    addFormField(sifStatusaStudijaFF, upisGodineP.sifStatusaStudija, false);
    sifStatusaStudijaFF.setDefaultToolTip("Šifra statusa studija");
    sifStatusaStudijaFF.setInputEnabled(false);

    FormField statusStudijaPOpisStatusaFF = new TextFormField("F.statusStudijaPOpisStatusa", "", "", 20, this);
    addFormField(statusStudijaPOpisStatusaFF, upisGodineP.statusStudijaP.opisStatusa, false);
    statusStudijaPOpisStatusaFF.setDefaultToolTip("Opis statusa studija");
    statusStudijaPOpisStatusaFF.setInputEnabled(false);

    // The combo shows "Da" or "Ne" but stores "-1" or "0". afterFieldInput writes only these two
    // values into F.pravoPrehrane.
    String[] displayValues2 = {"Da", "Ne"};
    String[] realValues2 = {"-1", "0"};

    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

    // GUI version 1 gets a plain combo two characters wide. Any other version gets a
    // three-character combo with accept and error icons, plus one extra space before it.
    if(GUIApplicationContext.getGuiVersion() == 1) {
      FormField pravoPrehraneFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.pravoPrehrane",
        "Pravo na prehranu", "", 2, realValues2, displayValues2, "0", false, this);
      addFormField(pravoPrehraneFF, upisGodineP.pravoPrehrane);
        // In both branches the meal-right field is locked for input and update, so it changes only
        // through the offer procedure or the indicator lookup.
        pravoPrehraneFF.setInputEnabled(false);
        pravoPrehraneFF.setUpdateEnabled(false);
      } else {
      simpleLayoutAddSpaces(1);
      FormField pravoPrehraneFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.pravoPrehrane",
        "Pravo na prehranu", "", 3,  realValues2, displayValues2,
        new Icon[] {yesIcon, noIcon}, "0", false, false, this);
      addFormField(pravoPrehraneFF, upisGodineP.pravoPrehrane);
        pravoPrehraneFF.setInputEnabled(false);
        pravoPrehraneFF.setUpdateEnabled(false);
    }

    simpleLayoutAddNewline();

    FormField sifIndikatoraUpisaFF = new TextFormField("F.sifIndikatoraUpisa", "Indikator upisa", "", 2, this);
    addFormField(sifIndikatoraUpisaFF, upisGodineP.sifIndikatoraUpisa);
    sifIndikatoraUpisaFF.setDefaultToolTip("Šifra indikatora upisa");

    FormField indUpisaGodinePOpisIndikatoraFF = new TextFormField("F.indUpisaGodinePOpisIndikatora", "", "", 20, this);
    addFormField(indUpisaGodinePOpisIndikatoraFF, upisGodineP.indUpisaGodineP.opisIndikatora);
    indUpisaGodinePOpisIndikatoraFF.setDefaultToolTip("Opis indikatora upisa");
    
    String[] displayValues3 = {"Da", "Ne"};
    String[] realValues3 = {"D", "N"};
    // Payment flag uses the same Da/Ne display, but stores "D"/"N" with "N" as the default.
    if(GUIApplicationContext.getGuiVersion() == 1) {

      FormField oznakaPlacanjaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznakaPlacanja",
    "Oznaka plaćanja    ", "", 2, realValues3, displayValues3, "N", false, this);
      addFormField(oznakaPlacanjaFF, upisGodineP.oznakaPlacanja);
    } else {
      FormField oznakaPlacanjaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznakaPlacanja",
    "Oznaka plaćanja    ", "", 3, realValues3, displayValues3,
    new Icon[] {yesIcon, noIcon}, "N", false, false, this);
      addFormField(oznakaPlacanjaFF, upisGodineP.oznakaPlacanja);
    }

    simpleLayoutAddNewline();

    FormField brDjelatnikaFF = new TextFormField("F.brDjelatnika", "Broj djelatnika", "", 4, this);
    addFormField(brDjelatnikaFF, upisGodineP.brDjelatnika, false);
    brDjelatnikaFF.setInputEnabled(false);

    FormField sifTipaPrijelazaFF = new TextFormField("F.sifTipaPrijelaza", "Tip prelaska", "", 2, this);
    addFormField(sifTipaPrijelazaFF, upisGodineP.sifTipaPrijelaza);

    FormField tipPrijelazaPOpisPrijelazaFF = new TextFormField("F.tipPrijelazaPOpisPrijelaza", "", "", 20, this);
    addFormField(tipPrijelazaPOpisPrijelazaFF, upisGodineP.tipPrijelazaP.opisPrijelaza);

    FormField datumAzuriranjaLokFF = new TextFormField("F.datumAzuriranjaLok", "Datum ažuriranja lok.", "", 12, this);
    addFormField(datumAzuriranjaLokFF, upisGodineP.datumAzuriranjaLok, false);

    simpleLayoutAddNewline();

    FormField datumUpisaFF = new TextFormField("F.datumUpisa", "Datum upisa", "", 7, this);
    addFormField(datumUpisaFF, upisGodineP.datumUpisa);

    FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Trenutna razina prava na prehranu", "", 3, this);
    addFormField(sifNivoaPravaFF, upisGodineP.studVU.stud.sifNivoaPrava);
    sifNivoaPravaFF.setDefaultToolTip("Šifra");
    sifNivoaPravaFF.setInputEnabled(false);
    sifNivoaPravaFF.setUpdateEnabled(false);

    simpleLayoutAddNewline();

    FormField osvojioECTSFF = new TextFormField("F.osvojioECTS", "Osvojeno ECTS bodova u prikazanoj akademskoj godini", "", 7, this);
    addFormField(osvojioECTSFF, upisGodineP.osvojioECTS);

    simpleLayoutAddNewline();

    // Binds the editable first-enrolment year. Its value is persisted through dodPodUpisGodineP()
    // rather than as a column of the main row.
    FormField prviUpisPrveGodineStudijaFF = new TextFormField("F.potrosioSemNaTeretMZT", "Akademska godina prvog upisa prve godine studija", "", 5, this);
    addFormField(prviUpisPrveGodineStudijaFF, upisGodineP.prviUpisPrveGodineStudija);

    simpleLayoutAddNewline();
    prviUpisPrveGodineStudijaFF.setInputEnabled(true);
    prviUpisPrveGodineStudijaFF.setUpdateEnabled(true);
  }

  /**
   * Before a query, shows the home institution from Globals.temUstanova and puts the cursor on the
   * JMBAG field.
   */
  @Override
  public void beforeQuery() {
    // prikazati temeljno VU
    setValue(getFormField("F.matBrUstanove"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazivUstanove"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
    wrapperToForm();

    moveFocus(getFormField("F.JMBAG"));
  }

  /**
   * Reacts to leaving a field. Institution or JMBAG input may reload the enrolment offer, and
   * indicator input sets the meal right.
   */
  public void afterFieldInput() {
    String upit;
    if (isFocusedField("F.JMBAG") || isFocusedField("F.matBrUstanove")) {
      if (isFocusedField("F.matBrUstanove")) {
        // For a non-null institution, the work-place code is cleared and then re-read from
        // mjestoRada for that org unit. If no row is found it stays null.
        if (!upisGodineP.matBrUstanove.isNull()) {
          upisGodineP.brMjestaRada.setNull();
          try {
            DbStatement.executeSelectIntoAndRelease("SELECT sifMjestoRada " +
                                                    "FROM mjestoRada " +
                                                    "WHERE sifOrgJed = " + upisGodineP.matBrUstanove.getIntValue(),
                                                    new WrapperField[] {upisGodineP.brMjestaRada});
          } catch (SQLException e) {
            setMessage(e);
          }

        } else {
          // A cleared institution also clears the displayed institution name and work place.
          upisGodineP.studVU.orgJed.nazOrgJed.setNull();
          upisGodineP.brMjestaRada.setNull();
        }
        wrapperToForm();
      }

      // učitavanje ponuđenog upisa godine za studenta

      if (
          !upisGodineP.JMBAG.isNull() &&
          !upisGodineP.matBrUstanove.isNull() &&
          (
           !upisGodineP.JMBAG.getValue().equals(wf_JMBAG.getValue()) ||
           !upisGodineP.matBrUstanove.getValue().equals(wf_matBrUstanove.getValue())
          )
         ) {

        // Copies the student's JMBG from the joined stud row to the form.
        WrapperField jmbgWf = upisGodineP.studVU.stud.JMBG;
        setValue(getFormField("F.JMBG"), jmbgWf);

        try {
          // The third argument is 'D' when Globals.isPDS is set and 'N' otherwise. The procedure's
          // single result row lands in wfields1.
          upit = "EXECUTE PROCEDURE ponudiUpisGodineP(" +
                 upisGodineP.matBrUstanove.getQuotedFormatted() +
                 ", " + upisGodineP.JMBAG.getQuotedFormatted() +
                 (Globals.isPDS ? ", 'D'" : ", 'N'") +
                 ")";
          DbStatement.executeSelectIntoAndRelease(upit, wfields1);

          // Moves each proposed value from its scratch field into the matching wrapper field, one
          // for one with wfields1.
          upisGodineP.akademskaGodina.setValue(akGodina.getValue());
          upisGodineP.godinaKojuUpisuje.setValue(godinaKojuUpisuje.getValue());
          upisGodineP.sifSmjera.setValue(sifSmjera.getValue());
          upisGodineP.sifIndikatoraUpisa.setValue(sifIndikatoraUpisa.getValue());
          upisGodineP.oznakaPlacanja.setValue(oznakaPlacanja.getValue());
          upisGodineP.sifStudija.setValue(sifStudija.getValue());
          upisGodineP.sifTipaPrijelaza.setValue(sifTipaPrijelaza.getValue());
          upisGodineP.pravoPrehrane.setValue(pravoPrehrane.getValue());

          upit = "SELECT dodPodUpisGodineP.prviUpisPrveGodineStudija " +
                 " FROM dodPodUpisGodineP " +
                 " WHERE dodPodUpisGodineP.JMBAG = " + upisGodineP.JMBAG.getQuotedFormatted() + " AND " +
                 "dodPodUpisGodineP.sifVU = " + upisGodineP.matBrUstanove.getQuotedFormatted();
          // The field is cleared first, so it stays null if there is no dodPodUpisGodineP row.
          upisGodineP.prviUpisPrveGodineStudija.setNull();
          DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {upisGodineP.prviUpisPrveGodineStudija});
        } catch (SQLException e) {
          // On a database error the message is shown and focus returns to JMBAG. parentUpisGodineP
          // and wrapperToForm still run afterwards with whatever values were already set.
          setMessage(e);
          moveFocus(getFormField("F.JMBAG"));
        }

        // Runs the reference checks for the codes just proposed, then redraws the form from the
        // wrapper.
        parentUpisGodineP();
        wrapperToForm();
      }

      // The pair is recorded after every institution or JMBAG input, even when no offer was
      // loaded. Re-entering the same pair therefore does not call the procedure again.
      wf_matBrUstanove.setValue(upisGodineP.matBrUstanove.getValue());
      wf_JMBAG.setValue(upisGodineP.JMBAG.getValue());
    }

    if (isFocusedField("F.sifIndikatoraUpisa")) {
      if (!upisGodineP.sifIndikatoraUpisa.isNull()) {
        // Reads the meal-right value attached to the chosen indicator into a temporary smallint.
        WrapperField[] wf2 = new WrapperField[1];
        wf2[0] = new SmallintField();
        String upit2 = "SELECT pravoPrehrane " +
                       " FROM indUpisaGodineP " +
                       " WHERE sifIndikatoraUpisa = " + upisGodineP.sifIndikatoraUpisa.getQuotedFormatted();

        try {
          // A false result leaves the meal right unchanged and sends focus back to the indicator
          // field.
          if (!DbStatement.executeSelectIntoAndRelease(upit2, wf2)) {
            moveFocus(getFormField("F.sifIndikatoraUpisa"));
          } else {
            short shortValue = wf2[0].getShortValue();
            int val = 0;
            // Only -1 maps to "Da". Any other stored value, for example 1, becomes 0 ("Ne"), since
            // the combo knows just those two values.
            if(shortValue == -1) val = -1;
            setValue(getFormField("F.pravoPrehrane"), val);
          }
        } catch (SQLException e) {
          setMessage(e);
        }
        wrapperToForm();
      }
    }
  }

  /**
   * Pre-fills a new record from the home institution, with reference checks on the orgJed node
   * switched off while values are set.
   */
  @Override
  protected void beforeInsert() {

    // Paired with enableCheckAreaNode at the end. The catch block does not return, so the node is
    // re-enabled even after an SQLException.
    disableCheckAreaNode("/upisGodineP/studVU/orgJed");

    WrapperField[] rbrWf = new WrapperField[1];
    WrapperField[] mjestoRadaWf = new WrapperField[1];
    rbrWf[0] = new IntegerField();
    WrapperField strukOrgWf = new CharField();
    WrapperField brDjelatnikaWf = new SmallintField();
    mjestoRadaWf[0] = new IntegerField();

    // dohvaćanje rednog broja upisa
    String upit = "EXECUTE PROCEDURE maxRbrUpisaZaVU (" +
                    Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";

    // dohvaćanje mjesta rada VU
    String upit2 = "SELECT MAX(sifMjestoRada) " +
                   " FROM mjestorada, orgjed " +
                   " WHERE mjestorada.siforgjed = orgjed.siforgjed " +
                   "   AND orgjed.sifmatorgjed = " +
                   Globals.temUstanova.sifOrgJed.getQuotedFormatted();
    try {
       // redni broj upisa
      if (!DbStatement.executeSelectIntoAndRelease(upit, rbrWf)) {
        setMessage("UPOZORENJE: pogreška vezana uz redni broj upisa!", Message.WARNING);
      } else {
        // The next sequence number is the procedure's maximum plus one: a returned 41 gives 42 in
        // F.rbrUpisa.
        int i = 1 + rbrWf[0].getIntValue();
        rbrWf[0].setValue(i);
        setValue(getFormField("F.rbrUpisa"), rbrWf[0]);
      }

      // mjesto rada VU
      if (!DbStatement.executeSelectIntoAndRelease(upit2, mjestoRadaWf)) {
        // Without a work place, the institution fields are not filled here either, because they
        // are set only in the success branch.
        setMessage("UPOZORENJE: temeljno visoko učilište nema mjesto rada!", Message.WARNING);
      } else {
        // postavljam i mjesto rada VU
        setValue(getFormField("F.brMjestaRada"), mjestoRadaWf[0]);

        // Shows the home institution together with its work place, then runs the reference check
        // on the work-place code.
        setValue(getFormField("F.matBrUstanove"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazivUstanove"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"),
                 Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapper.checkRefInt(upisGodineP.brMjestaRada);
      }

      // default vrijednosti:
      // broj djelatnika 99
      brDjelatnikaWf.setValue(99);
      setValue(getFormField("F.brDjelatnika"), brDjelatnikaWf);
      wrapper.checkRefInt(upisGodineP.brDjelatnika);

      // datum upisa
      upisGodineP.datumUpisa.setValue(DateField.getToday());

      // datum ažuriranja lokalni
      upisGodineP.datumAzuriranjaLok.setValue(TimestampField.getCurrent());
      wrapperToForm();
      // ne postavlja se JMBAG

    } catch (SQLException e) {
      setMessage(e);
    }

    // Records the prefilled pair so that afterFieldInput later compares JMBAG input against these
    // values.
    wf_matBrUstanove.setValue(upisGodineP.matBrUstanove.getValue());
    wf_JMBAG.setValue(upisGodineP.JMBAG.getValue());

    moveFocus(getFormField("F.JMBAG"));
    enableCheckAreaNode("/upisGodineP/studVU/orgJed");
  }

  /**
   * Before an update is accepted, the first-enrolment year is synchronised into dodPodUpisGodineP.
   * A failure there makes the check return false.
   */
  @Override
  protected boolean afterUpdateCheck() {
    if(!dodPodUpisGodineP()) return false ;
    return true;
  }

  @Override
  protected boolean afterInsertCheck() {
    if(!dodPodUpisGodineP()) return false;
    WrapperField[] rbrWf = new WrapperField[1];
    rbrWf[0] = new IntegerField();
    String upit = "EXECUTE PROCEDURE maxRbrUpisaZaVU (" +
                    Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";
     // dohvaćanje rednog broja upisa
    try {
      if (!DbStatement.executeSelectIntoAndRelease(upit, rbrWf)) {
        setMessage("UPOZORENJE: pogreška vezana uz redni broj upisa",
                   Message.WARNING);
      } else {
        // Same rule as in beforeInsert: maximum plus one. A lookup failure only warns and still
        // falls through to the superclass check.
        int i = 1 + rbrWf[0].getIntValue();
        setValue(getFormField("F.rbrUpisa"), i);
      }
    } catch (SQLException e) {
      setMessage(e);
    }

    return super.afterInsertCheck();
  }

  @Override
  public void transferDataFromLookupChild(ClassicForm childForm) {
    super.transferDataFromLookupChild(childForm);

    if (childForm instanceof StudVUForm) {
      try {
        wrapper.checkRefInt(upisGodineP.matBrUstanove);
        wrapper.checkRefInt(upisGodineP.brMjestaRada);
      } catch (SQLException e) {
        setMessage(e);
      }
    }

  }

  /**
   * Runs the wrapper's reference check on the four codes filled by the offer procedure. The first
   * SQLException shows one message and skips the checks after it.
   */
  private void parentUpisGodineP() {
    try {
      upisGodineP.checkRefInt(upisGodineP.sifSmjera);
      upisGodineP.checkRefInt(upisGodineP.akademskaGodina);
      upisGodineP.checkRefInt(upisGodineP.sifIndikatoraUpisa);
      upisGodineP.checkRefInt(upisGodineP.sifTipaPrijelaza);
    } catch (SQLException e) {
      setMessage(e);
    }
  }
  
  /**
   * Reads the stored first-enrolment year, then chooses one action by comparing it with the form
   * value. Returns true on success and false after showing a database error.
   */
  public boolean dodPodUpisGodineP() {
      /* 0. provjeriti da li postoji u dodPod... */                         
      /* 1. ako postoji a ne treba postojati -> brise se */             
      /* 2. ako ne postoji a treba postojati -> insert */
      /* 3. ako postoji i mora postojati i podatak se je promijenio -> update */
      
      wf_prviUpisPrveGodineStudija.setNull();
      
      /* 0. */
      try {
          // The scratch field was cleared just before, so it stays null when the student has no
          // row for this institution. That null drives the insert branch.
          DbStatement.executeSelectIntoAndRelease("SELECT dodPodUpisGodineP.prviUpisPrveGodineStudija " + 
                                                                " FROM dodPodUpisGodineP " + 
                                                                " WHERE dodPodUpisGodineP.JMBAG = " + 
                                                                upisGodineP.JMBAG.getQuotedFormatted() + " AND " + 
                                                                "dodPodUpisGodineP.sifVU = " + upisGodineP.matBrUstanove.getQuotedFormatted(), 
                                                                new WrapperField[] {wf_prviUpisPrveGodineStudija});
          
          
          /* 1. */
          if (upisGodineP.prviUpisPrveGodineStudija.isNull()) {
              
              
              // A null form value always issues the DELETE, whether or not a row exists. With no
              // row it simply affects nothing.
              DbStatement.executeUpdateAndRelease("DELETE FROM dodPodUpisGodineP " + 
                      " WHERE JMBAG = " + 
                      upisGodineP.JMBAG.getQuotedFormatted() + " AND " + 
                      "sifVU = " + upisGodineP.matBrUstanove.getQuotedFormatted());
              
          }
          
          /* 2. */
          else if (wf_prviUpisPrveGodineStudija.isNull()) {
              // A form value with no stored row creates the row keyed by JMBAG and institution
              // code.
              DbStatement.executeUpdateAndRelease("INSERT INTO dodPodUpisGodineP (JMBAG, sifVU, prviUpisPrveGodineStudija) VALUES " +
                      "(" + upisGodineP.JMBAG.getQuotedFormatted() + ", " + upisGodineP.matBrUstanove.getQuotedFormatted() + ", " + 
                      upisGodineP.prviUpisPrveGodineStudija.getQuotedFormatted() + ")");
          }
          
          /* 3. */
          else if (!wf_prviUpisPrveGodineStudija.getValue().equals(upisGodineP.prviUpisPrveGodineStudija.getValue())) {
              // Both values exist: the row is updated only when they differ. For example, stored
              // 2019 against form 2020 updates the row, while equal values issue no statement.
              DbStatement.executeUpdateAndRelease("UPDATE dodPodUpisGodineP " + 
                      "SET dodPodUpisGodineP.prviUpisPrveGodineStudija = " + upisGodineP.prviUpisPrveGodineStudija.getQuotedFormatted() +
                      " WHERE JMBAG = " + 
                      upisGodineP.JMBAG.getQuotedFormatted() + " AND " + 
                      "sifVU = " + upisGodineP.matBrUstanove.getQuotedFormatted());         
          }
          
          // Reached also when no branch matched, that is, when the stored value equals the form
          // value.
          return true; 
      }catch (SQLException e) {   
          setMessage(e);
          return false;
      }
   } 
}
