/*
 * A data-entry form for the records held by RjesPromSkolarinaWrapper: institution, student,
 * academic and teaching year, decision date and number, reason, and an amount of change. The
 * constructor reads the global prijeEura flag, builds the wrapper with its related rows attached,
 * then lays out fields bound to wrapper columns. The flag decides which amount fields exist, so
 * every later handler branches on the same flag. afterFieldInput fills the years from upisGodine
 * and converts the amount, writing into wrapper fields and then calling wrapperToForm to redraw.
 * beforeInsert prefills defaults and a generated number, afterInsertCheck ties the amount's sign
 * to the change type, and the edit action is refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.RjesPromSkolarinaWrapper;

import java.sql.SQLException;

public class RjesPromSkolarinaForm extends FreeForm {
  protected RjesPromSkolarinaWrapper rjesPromSkolarina;
  /**
   * Copied once in the constructor and never changed afterwards, so the field layout and the
   * handlers always agree on which amount fields exist.
   */
  boolean prijeEura=false;

  public RjesPromSkolarinaForm(FormFrame p_frame) {
    super(p_frame);
    // Order matters. The flag must be read before setDefaultFormFields chooses the amount fields.
    // The wrapper must exist before the fields bind to its columns, or rjesPromSkolarina would
    // still be null.
    prijeEura=Globals.g_prijeEura;
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
    // The "|"-separated paths name the related rows to attach. The fields below that read
    // studVU.orgJed.genOrgJed, studVU.stud and vrRjesPromSkolarina depend on these paths being
    // listed here.
    rwec.setAttachPattern("/rjesPromSkolarina/studVU/orgJed/genOrgJed|"+
                          "/rjesPromSkolarina/studVU/stud|"+
                          "/rjesPromSkolarina/vrRjesPromSkolarina");
    // Assigning inside the call keeps the protected field and the form's wrapper as the same
    // object, which the handlers rely on when they mix rjesPromSkolarina.x with
    // getFormField(...).getWrapperField().
    setWrapper(rjesPromSkolarina = new RjesPromSkolarinaWrapper(rwec));
    rjesPromSkolarina.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {

    FormField sifVUFF;
    // The "F." names given here are the keys that getFormField looks up later, so renaming one
    // means changing every lookup string in this class.
    addFormField(sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "",
                                           6, this),
                                           rjesPromSkolarina.sifVU);
    sifVUFF.setDefaultToolTip("Šifra");

    FormField nazVUFF;
    addFormField(nazVUFF=new TextFormField("F.nazVU", "",
                                           "", 32, this),
                                           rjesPromSkolarina.studVU.orgJed.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv");
    nazVUFF.setUserDefinedReportLongName("Naziv VU");

    FormField orgJedNazGenOrgJedFF;
    addFormField(orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed",
                                                          "", "", 20, this),
                 rjesPromSkolarina.studVU.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

    simpleLayoutAddNewline();

    // jmbag
    FormField  JMBAGFF;
    addFormField(JMBAGFF = new TextFormField("F.JMBAG", "Student",
                                             "", 8, this),
                 rjesPromSkolarina.JMBAG);
    JMBAGFF.setDefaultToolTip("JMBAG");

    FormField  imeStudFF;
    addFormField(imeStudFF = new TextFormField("F.imeStud", "",
                                               "", 18, this),
                 rjesPromSkolarina.studVU.stud.imeStud);
    imeStudFF.setDefaultToolTip("Ime");

    FormField  prezStudFF;
    addFormField(prezStudFF = new TextFormField("F.prezStud", "",
                                                "", 21, this),
                 rjesPromSkolarina.studVU.stud.prezStud);
    prezStudFF.setDefaultToolTip("Prezime");

    FormField  mbrStudStariFF;
    addFormField(mbrStudStariFF = new TextFormField("F.mbrStudStari", "",
                                                    "", 10, this),
                 rjesPromSkolarina.studVU.mbrStudStari);
    mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");

    simpleLayoutAddNewline();

    FormField  akGodinaFF;
    addFormField(akGodinaFF = new TextFormField("F.akGodina", "Akademska godina",
                                                "", 5, this),
                                                rjesPromSkolarina.akGodina);

    simpleLayoutAddSpaces(-1);

    FormField  akGodina2FF;
    addFormField(akGodina2FF = new TextFormField("F.akGodina2", "/",
                                                 "", 5, this),
                                                 rjesPromSkolarina.akGodina2);
    // Never typed in practice: afterFieldInput sets it to akGodina + 1 whenever the academic year
    // is known.
    akGodina2FF.setUserDefinedReportLongName("Akademska godina+1");

    FormField  nastGodinaFF;
    addFormField(nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina",
                                                  "", 3, this),
                                                  rjesPromSkolarina.nastGodina);

    simpleLayoutAddSpaces(5);

    // values1 and displayValues1 are parallel arrays. The code at index i is what gets stored and
    // the text at index i is what is shown, so "N" is stored while "Ne" is displayed, and "N" is
    // the default.
    String[] values1  = { "N","1","2","3","4","5","6","7","8","9" };
    String[] displayValues1  = { "Ne","Prvi","Drugi","Treći","Četvrti","Peti",
                                "Šesti","Sedmi","Osmi","Deveti" };

    FormField paralelniStudijFF;
    addFormField(paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
                 "Studij  paralelni",
                 "", 4, values1, displayValues1, "N", false,
                 this), rjesPromSkolarina.paralelniStudij);

    simpleLayoutAddNewline();

    FormField  datumRjesenjeFF;
    addFormField(datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja",
                                                     "", 8, this),
                                                     rjesPromSkolarina.datumRjesenje);

    simpleLayoutAddSpaces(6);

    FormField  brojRjesenjeFF;
    addFormField(brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja",
                                                    "", 15, this),
                                                    rjesPromSkolarina.brojRjesenje);

    simpleLayoutAddSpaces(2);

    FormField  genBrojRjesenjeFF;
    addFormField(genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje","Generirani broj rješenja", "", 6, this), rjesPromSkolarina.genBrojRjesenje);
    // Neither insert nor update can edit this field. Its value comes only from the
    // genBrojRjesPromSkolarina procedure call in beforeInsert.
    genBrojRjesenjeFF.setUpdateEnabled(false);
    genBrojRjesenjeFF.setInputEnabled(false);

    simpleLayoutAddNewline();

    FormField  sifRazlogPromSkolFF;
    addFormField(sifRazlogPromSkolFF = new TextFormField("F.sifRazlogPromSkol", "Razlog promjene školarine",
                                                         "", 4, this),
                                                         rjesPromSkolarina.sifRazlogPromSkola);
    sifRazlogPromSkolFF.setDefaultToolTip("Šifra");

    FormField  vrRjesPromSkolarinaOpisRazlogPromSkolaFF;
    addFormField(vrRjesPromSkolarinaOpisRazlogPromSkolaFF =
                 new TextFormField("F.vrRjesPromSkolarinaOpisRazlogPromSkola",
                                   "", "", 45, this),
                 rjesPromSkolarina.vrRjesPromSkolarina.opisRazlogPromSkola);
    vrRjesPromSkolarinaOpisRazlogPromSkolaFF.setDefaultToolTip("Opis");

    simpleLayoutAddNewline();

    FormField  opisRjesenjeFF;
    addFormField(opisRjesenjeFF = new TextFormField("F.opisRjesenje", "Opis rješenja",
                                                    "", 50, this),
                                                    rjesPromSkolarina.opisRjesenje);

    simpleLayoutAddNewline(2);
    addGraphicLine(7, 7, 20);

    // "O" is shown as Smanjenje and "Z" as Uvećanje. afterInsertCheck treats "O" as requiring an
    // amount of zero or less, and any other value as requiring zero or more.
    String[] values2  = { "O","Z" };
    String[] displayValues2  = { "Smanjenje",  "Uvećanje" };
    FormField vrTranFF;
    addFormField(vrTranFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrTran",
                 "Vrsta promjene",
                 "", 5, values2, displayValues2, "O", false,
                 this),
                 rjesPromSkolarina.vrTran);

    // In this mode only the kn amount and its eur conversion exist. Otherwise there are four
    // fields: the amount, its currency code, and conversions to kn and eur. F.iznosPromjenaKN and
    // F.oznValutaTran are looked up only in non-prijeEura code paths.
    if (prijeEura) {
      FormField  iznosPromjenaFF;
      addFormField(iznosPromjenaFF = new TextFormField("F.iznosPromjena", "Iznos promjene",
                                                       "kn", 7, this),
                                                       rjesPromSkolarina.iznosPromjena);
      iznosPromjenaFF.setDefaultToolTip("Iznos promjene (kn)");
      iznosPromjenaFF.setUserDefinedReportLongName("Iznos promjene (kn)");


      simpleLayoutAddSpaces(-2);
      FormField  iznosPromjenaEURFF;
      addFormField(iznosPromjenaEURFF = new TextFormField("F.iznosPromjenaEUR", "/",
                                        "eur", 7, this), rjesPromSkolarina.iznosPromjenaEUR);
       iznosPromjenaEURFF.setDefaultToolTip("Iznos promjene (eur)");
       iznosPromjenaEURFF.setUserDefinedReportLongName("Iznos promjene (eur)");
     } else {
      // No unit suffix here, because the currency of this amount is whatever oznValutaTran holds.
      FormField  iznosPromjenaFF;
      addFormField(iznosPromjenaFF = new TextFormField("F.iznosPromjena", "Iznos promjene",
                                                       "", 7, this),
                                                       rjesPromSkolarina.iznosPromjena);
      iznosPromjenaFF.setDefaultToolTip("Iznos promjene (kn)");
      iznosPromjenaFF.setUserDefinedReportLongName("Iznos promjene (kn)");
      simpleLayoutAddSpaces(-1);

      FormField  oznValutaTranFF;
      // Filled automatically from the decision date by postaviOznValutaDatum and beforeInsert.
      addFormField(oznValutaTranFF = new TextFormField("F.oznValutaTran", "",
                                                       "", 3, this), rjesPromSkolarina.oznValutaTran);
      oznValutaTranFF.setDefaultToolTip("Valuta u kojoj je iskazan iznos");
      oznValutaTranFF.setUserDefinedReportLongName("Valuta");

      simpleLayoutAddSpaces(-1);

      FormField  iznosPromjenaKNFF;
      addFormField(iznosPromjenaKNFF = new TextFormField("F.iznosPromjenaKN", "(",
                                 "kn", 7, this), rjesPromSkolarina.iznosPromjenaKN);
      iznosPromjenaKNFF.setDefaultToolTip("Iznos promjene (kn)");
      iznosPromjenaKNFF.setUserDefinedReportLongName("Iznos promjene (kn)");

      simpleLayoutAddSpaces(-2);
      FormField  iznosPromjenaEURFF;
      addFormField(iznosPromjenaEURFF = new TextFormField("F.iznosPromjenaEUR", "/",
                                "eur )", 7, this), rjesPromSkolarina.iznosPromjenaEUR);
      iznosPromjenaEURFF.setDefaultToolTip("Iznos promjene (eur)");
      iznosPromjenaEURFF.setUserDefinedReportLongName("Iznos promjene (eur)");
    }
  }

  @Override
  public void beforeQuery() {
    // Prefills the current global institution before a query, then redraws so the values are
    // visible, and puts the cursor on the student field.
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);

    wrapperToForm();
    moveFocus(getFormField("F.JMBAG"));
  }

  /**
   * Acts on whichever field currently has focus. The year lookups run first; the amount conversion
   * then runs even if a lookup raised an SQLException.
   */
  public void afterFieldInput() {
    try {
        // ako je unesena akGodina, dohvati najvišu nastavnu godinu upisanu
        // u toj akademskoj godini na odabranom paralelnom studiju
        if (isFocusedField("F.akGodina")) {
         // The lookup runs only when all four keys are set. Otherwise nastGodina keeps its current
         // value and no message is shown.
         if (!getFormField("F.paralelniStudij").getWrapperField().isNull() &&
             !getFormField("F.JMBAG").getWrapperField().isNull() &&
             !getFormField("F.sifVU").getWrapperField().isNull() &&
             !getFormField("F.akGodina").getWrapperField().isNull()) {

             // MAX returns one row whose value is NULL when no enrolment matches. The result is
             // written straight into nastGodina's wrapper field, and the null check below detects
             // the no-match case. Example: enrolments with nastGodina 1 and 2 in that year give 2.
             DbStatement.executeSelectIntoAndRelease(
                 "SELECT MAX(nastGodina) FROM upisGodine WHERE sifVU = " +
                 getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                 " AND JMBAG = " +
                 getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
                 " AND paralelniStudij = " +
                 getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() +
                 " AND akGodina = " +
                  getFormField("F.akGodina").getWrapperField().getFormatted() ,
                 new WrapperField[] {
                 getFormField("F.nastGodina").getWrapperField()
             });

             if (!getFormField("F.nastGodina").getWrapperField().isNull()) {
               wrapperToForm();
             } else {
               // Both values are shown in quoted form, as they were used in the query.
               setMessage("Ne postoji upisni list u akademskoj godini " +
                          getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
                          "\n na paralelnom studiju " +
                          getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() );
             }
         }
         // Recomputed whenever the academic year is set, even if the lookup above was skipped. For
         // example, 2021 gives 2022.
         if (!rjesPromSkolarina.akGodina.isNull())
           setValue(getFormField("F.akGodina2"), rjesPromSkolarina.akGodina.getIntValue() + 1);
        }

        // ako je unesen jmbag i paralelni studij, a akGodina nije, dohvati zadnji
        // upis godine (onaj koji nije prethodni nijednom drugom upisu)
        boolean vratioNesto = false;
        // && binds tighter than ||. This means either JMBAG has focus and a parallel study is set,
        // or the parallel study has focus and JMBAG and sifVU are set. In both cases it runs only
        // while akGodina is still empty.
        if ((isFocusedField("F.JMBAG") &&
            !getFormField("F.paralelniStudij").getWrapperField().isNull() ||
            isFocusedField("F.paralelniStudij") &&
            !getFormField("F.JMBAG").getWrapperField().isNull() &&
            !getFormField("F.sifVU").getWrapperField().isNull()) &&
            getFormField("F.akGodina").getWrapperField().isNull()) {

            // NOT EXISTS keeps only the enrolments that no other row names as its sifPrethUpGod,
            // which is the last link in the chain. The boolean result tells whether any row was
            // returned.
            vratioNesto = DbStatement.executeSelectIntoAndRelease(
                "SELECT akGodina, nastGodina FROM upisGodine WHERE sifVU = " +
                getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                " AND JMBAG = " +
                getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
                " AND paralelniStudij = " +
                getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() +
                " AND NOT EXISTS (" +
                "SELECT 1 FROM upisGodine ug WHERE ug.sifPrethUpGod = upisGodine.sifUpGod)" ,
                new WrapperField[] {
                getFormField("F.akGodina").getWrapperField(),
                getFormField("F.nastGodina").getWrapperField()
            });
            if (!vratioNesto) {
               // With no enrolment found, both year fields are cleared so that values from an
               // earlier student do not remain.
               getFormField("F.akGodina").getWrapperField().setNull();
               getFormField("F.nastGodina").getWrapperField().setNull();
            }
            else if (!getFormField("F.akGodina").getWrapperField().isNull()) {
               // The year + 1 is derived only when the returned row actually contains a year, and
               // then the display is redrawn.
               setValue(getFormField("F.akGodina2"), rjesPromSkolarina.akGodina.getIntValue() + 1);
               wrapperToForm();
            }
        }
     } catch (SQLException ex) {
       // Database errors become a form message instead of propagating. Execution continues into
       // the amount handling below.
       setMessage(ex);
     }

     // In this mode the typed amount is taken as kn, and only its eur conversion is derived.
     // Clearing the amount clears the eur value too.
     if (prijeEura) {
        if (isFocusedField("F.iznosPromjena")) {
          if (!getFormField("F.iznosPromjena").getWrapperField().isNull()) {
            DecimalField iznosIz = new DecimalField();
            iznosIz.setValue(getFormField("F.iznosPromjena").getWrapperField().getValue());
            setValue(getFormField("F.iznosPromjenaEUR"),
                     IsvuFunctions.getIznosUValuti(iznosIz,"kn", "eur"));
          } else {
            getFormField("F.iznosPromjenaEUR").getWrapperField().setNull();
          }
          wrapperToForm();
        }
      } else {
        // The currency must be re-derived before the conversion below, because that conversion
        // reads oznValutaTran.
        if (isFocusedField("F.datumRjesenje")) {
          postaviOznValutaDatum();
          wrapperToForm();
        }
        // Conversion needs both a date and an amount. The amount is converted from its own
        // currency into both kn and eur, and if either input is missing both derived fields are
        // cleared.
        if (isFocusedField("F.iznosPromjena") || isFocusedField("F.datumRjesenje")) {
          // postavljam iznosPromjenaKN i EUR
          if (!getFormField("F.datumRjesenje").getWrapperField().isNull() &&
              !getFormField("F.iznosPromjena").getWrapperField().isNull()) {
            DecimalField iznosIz = new DecimalField();
            iznosIz.setValue(getFormField("F.iznosPromjena").getWrapperField().getValue());
            setValue(getFormField("F.iznosPromjenaKN"),
                     IsvuFunctions.getIznosUValuti(iznosIz,rjesPromSkolarina.oznValutaTran.getString(), "kn"));
            setValue(getFormField("F.iznosPromjenaEUR"),
                     IsvuFunctions.getIznosUValuti(iznosIz,rjesPromSkolarina.oznValutaTran.getString(), "eur"));
          } else {
            getFormField("F.iznosPromjenaKN").getWrapperField().setNull();
            getFormField("F.iznosPromjenaEUR").getWrapperField().setNull();
          }
          wrapperToForm();
        }
      }
  }



  /**
   * A null change type or a null amount passes. For "O", an amount of 1120 is rejected with an
   * alert and -1120 passes. For any other type, -1200 is rejected and 1200 passes. Zero passes in
   * both cases.
   */
  @Override
  protected boolean afterInsertCheck() {
    if (!getFormField("F.vrTran").getWrapperField().isNull()) {
      if (getFormField("F.vrTran").getWrapperField().getFormatted().equals("O")) {
        if (!getFormField("F.iznosPromjena").getWrapperField().isNull() &&
             getFormField("F.iznosPromjena").getWrapperField().getDoubleValue()>0) {
          setMessage("Ako se radi o smanjenju, iznos promjene je manji od 0kn. (npr. -1120.00 kn)",
                     Message.ALERT);
          return false;
        }
      } else {

        if (!getFormField("F.iznosPromjena").getWrapperField().isNull() &&
             getFormField("F.iznosPromjena").getWrapperField().getDoubleValue() < 0) {
           setMessage("Ako se radi o uvećanju, iznos promjene je veći od 0. "+
                      "(npr. 1200.00 kn)",
                      Message.ALERT);
           return false;
        }
      }
    }
    return true;
  }


  @Override
  public void beforeInsert(){
    // The orgJed check area is disabled while sifVU and nazVU are set programmatically and
    // re-enabled at the end of the method.
    disableCheckAreaNode("/rjesPromSkolarina/studVU/orgJed");
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    // The decision date defaults to today, and in the non-prijeEura mode the currency code is
    // derived from that same day.
    setValue(getFormField("F.datumRjesenje"), DateField.getToday());

    if (!prijeEura) {
      DateField p_datumRjesenje = new DateField();
      p_datumRjesenje.setValue(DateField.getToday());
      setValue(getFormField("F.oznValutaTran"),
               IsvuFunctions.getOznValutaDatum(p_datumRjesenje));
    }

  // postavi genBrojRjesenja
    try {

      // A one-slot result array, because the procedure call is read like a SELECT returning a
      // single integer.
      WrapperField[]  wf_genBrojRjesenje = new WrapperField[1];
      wf_genBrojRjesenje[0] = new IntegerField();
      DbStatement.executeSelectIntoAndRelease(
                        "EXECUTE PROCEDURE genBrojRjesPromSkolarina("
                        + rjesPromSkolarina.sifVU.getQuotedFormatted() + ") ",
                        wf_genBrojRjesenje);

      // Only a positive result is stored. Zero or a negative value leaves genBrojRjesenje
      // unchanged.
      if (wf_genBrojRjesenje[0].getIntValue() > 0) {
          rjesPromSkolarina.genBrojRjesenje.setValue(
                        wf_genBrojRjesenje[0].getIntValue());
      }
    }
    catch (SQLException e){
      setMessage(e);
      return;
    }

    // Redraws so that values set directly on the wrapper, such as genBrojRjesenje, become visible,
    // then puts the cursor on the student field.
    wrapperToForm();
    moveFocus(getFormField("F.JMBAG"));
    enableCheckAreaNode("/rjesPromSkolarina/studVU/orgJed");
  }

  @Override
  protected boolean isActionPermittedRoot(String p_actionName) {
    // The comparison is an exact string match against the action label, key hint included. Only
    // this action is refused; every other action is decided by the superclass.
    if (p_actionName.equals("Izmijeni (F9)")) {
      return false;
    } else {
      return super.isActionPermittedRoot(p_actionName);
    }
  }

  /**
   * A null date clears the currency on the wrapper only, so the caller must call wrapperToForm
   * afterwards, as afterFieldInput does.
   */
  public void postaviOznValutaDatum() {
    if (rjesPromSkolarina.datumRjesenje.isNull()) {
      rjesPromSkolarina.oznValutaTran.setNull();
    } else {
      setValue(getFormField("F.oznValutaTran"),
               IsvuFunctions.getOznValutaDatum(rjesPromSkolarina.datumRjesenje));
    }
  }
}
