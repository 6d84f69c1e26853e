/*
 * Edits one study-completion record for a student, held in a wrapper tree rooted at
 * zavrsetakStudijStud and shown through text and combo fields that later code looks up by their
 * "F." names. The constructor builds the wrapper before binding fields to it. The query and insert
 * hooks prefill the key fields (sifVU, JMBAG, paralelniStudij) from Globals.temUstanova or stored
 * user properties. afterFieldInput then calls stored procedures to fill the date and
 * paralelniStudij fields when those keys change, comparing them with the three wf_ snapshot
 * fields. Inserts and updates pass chkDatZavrsetakStudij and an insert confirmation dialog. Delete
 * is limited to Globals.isDjelatnikCP, and inside PdsZavrsetakStudijaMDFrame the master form is
 * refetched after each commit.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsZavrsetakStudijaMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ZavrsetakStudijStudWrapper;

import java.sql.SQLException;

//==============================================================================

public class ZavrsetakStudijStudForm extends FreeForm {

  //Korijenski wrapper pripadnog FreeForma
  protected ZavrsetakStudijStudWrapper zavrsetakStudijStud;
  
  //zadnja vrijednost sifVU
  private WrapperField wf_sifVU = new IntegerField();
  //zadnja vrijednost JMBAG-a
  private WrapperField wf_JMBAG = new CharField();
  //zadnja vrijednost paralelni studij
  private WrapperField wf_paralelniStudij = new CharField();

  //----------------------------------------------------------------------------

  public ZavrsetakStudijStudForm(FormFrame frame) {
    // The order of the calls below matters: setDefaultFormFields dereferences zavrsetakStudijStud
    // and its sub-wrappers, which only exist once setDefaultWrapper has assigned the field, and
    // addToForm runs after all fields are registered.
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
   }

  //----------------------------------------------------------------------------

  public void setDefaultWrapper() {
    // Paths are separated by "|"; the cumLaude, genOrgJed and upisGodineZadnji nodes named here
    // are the ones that fields in setDefaultFormFields read through, so keep this pattern in step
    // with those bindings.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern(
          "/zavrsetakStudijStud/cumLaude|" +
          "/zavrsetakStudijStud/studStudijVU/studVU/orgJed/nadOrgJed|" +
          "/zavrsetakStudijStud/studStudijVU/studVU/orgJed/genOrgJed|" +
          "/zavrsetakStudijStud/studStudijVU/studVU/stud/mjesto/drzava|" +
          "/zavrsetakStudijStud/studStudijVUUpGodZadnji/upisGodineZadnji"
    );
 
    // The assignment inside the argument both stores the root wrapper in the field used by every
    // later method and registers it with the form.
    setWrapper(
          zavrsetakStudijStud = new ZavrsetakStudijStudWrapper(rwec)
    );

    // Prints the wrapper tree to standard output each time the form is built.
    System.out.println(zavrsetakStudijStud.getWrapperTree());

    zavrsetakStudijStud.setDefaultOrderBy();
  }

  //----------------------------------------------------------------------------

  public void setDefaultFormFields() {
    // The "F.sifVU" name is the lookup key used by beforeQuery, ponudiDatZavrsetakStudij and the
    // master-form checks, so renaming a field here requires the same change at every getFormField
    // call.
    FormField sifVUFF = new TextFormField(
          "F.sifVU", "Visoko učilište",
          "", 5, this
    );
    sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
    addFormField(sifVUFF,
          zavrsetakStudijStud.sifVU);

    //--------------------------------------------------------------------------

    FormField nazVUFF = new TextFormField(
          "F.nazVU", "",
          "", 41, this
    );
    nazVUFF.setDefaultToolTip("Naziv visokog učilišta");

    // Bound three levels down through studStudijVU.studVU.orgJed; beforeQuery overwrites it from
    // Globals.temUstanova outside the MD frame.
    addFormField(nazVUFF,
          zavrsetakStudijStud.studStudijVU.studVU.orgJed.nazOrgJed
    );
    
    nazVUFF.setUserDefinedReportLongName("Naziv VU");

    //--------------------------------------------------------------------------

    FormField orgJedNazGenOrgJedFF = new TextFormField(
          "F.orgJedNazGenOrgJed", "",
          "", 28, this
    );
    addFormField(orgJedNazGenOrgJedFF,
          zavrsetakStudijStud.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed
    );
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");

    // Layout follows call order: each addFormField places a field after the previous one, and
    // these newline and spacing calls start a new row or shift the position.
    simpleLayoutAddNewline();

    //--------------------------------------------------------------------------

    FormField JMBAGFF = new TextFormField(
          "F.JMBAG", "Student",
          "", 8, this
    );
    // JMBAG, together with sifVU and paralelniStudij, is the key triple passed to the stored
    // procedures and tracked by the wf_ fields.
    addFormField(JMBAGFF,
          zavrsetakStudijStud.JMBAG);

    //--------------------------------------------------------------------------

    FormField imeStudFF = new TextFormField(
          "F.imeStud", "",
          "", 18, this
    );
    addFormField(imeStudFF,
          zavrsetakStudijStud.studStudijVU.studVU.stud.imeStud
    );
    imeStudFF.setDefaultToolTip("Ime");

    //--------------------------------------------------------------------------

    FormField prezStudFF = new TextFormField(
          "F.prezStud", "",
          "", 25, this
    );
    addFormField(prezStudFF,
          zavrsetakStudijStud.studStudijVU.studVU.stud.prezStud
    );
    prezStudFF.setDefaultToolTip("Prezime");

    //--------------------------------------------------------------------------

    FormField mbrStudStariFF = new TextFormField(
          "F.mbrStudStari", "",
          "", 10, this
    );
    addFormField(mbrStudStariFF,
          zavrsetakStudijStud.studStudijVU.studVU.mbrStudStari
    );
    mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");
    mbrStudStariFF.setUserDefinedReportLongName("Lokalni mbr.");

    // displayValues and realValues pair by index, so selecting "Muški" stores "M"; this combo
    // passes null where the paralelniStudij combo passes its default.
    String[] displayValues = {"Muški", "Ženski"};
    String[] realValues =  {"M", "Ž"};
    FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.spol", "Spol", "",
          3, realValues, displayValues,
          null, false, this
    );
    addFormField(spolFF,
          zavrsetakStudijStud.studStudijVU.studVU.stud.spol
    );
    spolFF.setUserDefinedReportLongName("Spol");

    simpleLayoutAddNewline();

    //--------------------------------------------------------------------------

    String[] values2 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    // Pairs by index with values2, so "N" shows as "Ne" and "3" as "Treći"; both arrays must keep
    // the same length and order.
    String[] displayValues2 =
          {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
    // "N" is passed as the preset value, so a new record starts with "Ne" until
    // ponudiParalelniStudij or the user changes it.
    FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.paralelniStudij", "Paralelni studij",
          "", 4, values2, displayValues2, "N", false, this
    );
    addFormField(paralelniStudijFF,
          zavrsetakStudijStud.paralelniStudij
    );

    simpleLayoutAddSpaces(-1);

    //--------------------------------------------------------------------------

    FormField nazSmjerZadnjiFF = new TextFormField(
          "F.nazSmjerZadnji", "Zadnji upisani el. str. studija",
          "", 26, this
    );
    // These four fields read from studStudijVUUpGodZadnji; akGodina goes one level deeper through
    // upisGodineZadnji, which is listed in the attach pattern.
    addFormField(nazSmjerZadnjiFF,
          zavrsetakStudijStud.studStudijVUUpGodZadnji.nazSmjerZadnji
    );
    nazSmjerZadnjiFF.setUserDefinedReportLongName("El. strukture studija (zadnji upis)");
    nazSmjerZadnjiFF.setDefaultToolTip("Element strukture studija na zadnjem upisnom listu");

    simpleLayoutAddSpaces(-1);

    //--------------------------------------------------------------------------

    FormField razinaVrstaStudijaZadnjiFF = new TextFormField(
          "F.razinaStudijZadnji","",
          "", 15, this
    );
    addFormField(razinaVrstaStudijaZadnjiFF,
          zavrsetakStudijStud.studStudijVUUpGodZadnji.razinaVrstaStudijZadnji
    );
    razinaVrstaStudijaZadnjiFF.setUserDefinedReportLongName("Razina i vrsta studija (zadnji upis)");
    razinaVrstaStudijaZadnjiFF.setDefaultToolTip("Razina i vrsta studija");

    simpleLayoutAddSpaces(-1);

    //--------------------------------------------------------------------------

    FormField izvedbaStudijZadnjiFF = new TextFormField(
          "F.izvedbaStudijZadnji","",
           "", 8, this
    );
    addFormField(izvedbaStudijZadnjiFF,
          zavrsetakStudijStud.studStudijVUUpGodZadnji.izvedbaStudijZadnji
    );
    izvedbaStudijZadnjiFF.setUserDefinedReportLongName("Način izvedbe studija (zadnji upis)");
    izvedbaStudijZadnjiFF.setDefaultToolTip("Način izvedbe studija");

    simpleLayoutAddSpaces(-1);

    //--------------------------------------------------------------------------

    FormField akGodinaZadnjiFF = new TextFormField(
          "F.akGodinaZadnji","",
          "", 4, this
    );
    addFormField(akGodinaZadnjiFF,
          zavrsetakStudijStud.studStudijVUUpGodZadnji.upisGodineZadnji.akGodina
    );
    akGodinaZadnjiFF.setUserDefinedReportLongName("Akademska godina (zadnji upis)");
    akGodinaZadnjiFF.setDefaultToolTip("Akademska godina na zadnjem upisnom listu");

    simpleLayoutAddNewline();

    //--------------------------------------------------------------------------

    FormField datZavrsetakStudijFF = new TextFormField(
          "F.datZavrsetakStudij", "Datum završetka studija",
          "", 7, this
    );
    // Input here drives afterFieldInput, which copies the value into the diploma date when that is
    // empty and offers datPravaDo.
    addFormField(datZavrsetakStudijFF,
          zavrsetakStudijStud.datZavrsetakStudij
    );
    datZavrsetakStudijFF.setUserDefinedReportLongName("Datum završetka studija");

    simpleLayoutAddSpaces(11);

    FormField datPravaDoFF = new TextFormField(
          "F.datPravaDo", "Studentska prava na studiju do",
          "", 7, this
    );
    // Filled by ponudiDatPravaDo when empty, and made unfocusable by beforeUpdate when an existing
    // record is edited.
    addFormField(datPravaDoFF,
          zavrsetakStudijStud.datPravaDo
    );
    datPravaDoFF.setUserDefinedReportLongName("Studentska prava na studiju do");

    simpleLayoutAddNewline();

    //--------------------------------------------------------------------------

    FormField sifVrDokumFF = new TextFormField(
          "F.sifVrDokum", "Vrsta dokumenta",
          "", 5, this
    );
    // Bound with an explicit false flag, while datDokumZavStudij passes true and most fields use
    // the two-argument call; beforeInsert presets this value to 15.
    addFormField(sifVrDokumFF,
          zavrsetakStudijStud.sifVrDokum, false
    );

    //--------------------------------------------------------------------------

    FormField brDokumFF = new TextFormField(
          "F.brDokum", "Broj diplome",
          "", 23, this
    );
    // Leaving this field runs getTekstBrDokumUniqueRazStudij in afterFieldInput, and a non-empty
    // result is shown as an alert.
    addFormField(brDokumFF,
          zavrsetakStudijStud.brDokum
    );
    brDokumFF.setUserDefinedReportLongName("Broj diplome");

    simpleLayoutAddSpaces(3);

    FormField datDokumZavStudijFF = new TextFormField(
          "F.datDokumZavStudij", "Datum diplome",
          "", 7, this
    );
    addFormField(datDokumZavStudijFF,
          zavrsetakStudijStud.datDokumZavStudij, true
    );
    datDokumZavStudijFF.setUserDefinedReportLongName("Datum diplome");

    simpleLayoutAddNewline();

    //--------------------------------------------------------------------------

    FormField oznCumLaudeFF = new TextFormField(
      "F.oznCumLaude", "Pohvala",
      "", 5, this
    );
    addFormField(oznCumLaudeFF,
      zavrsetakStudijStud.oznCumLaude
    );
    oznCumLaudeFF.setDefaultToolTip("Šifra pohvale");

    // Name and Latin name come through the cumLaude node, which the attach pattern includes.
    FormField nazCumLaudeFF = new TextFormField(
      "F.nazCumLaude", "",
      "", 18, this
    );
    addFormField(nazCumLaudeFF,
      zavrsetakStudijStud.cumLaude.nazCumLaude
    );
    nazCumLaudeFF.setDefaultToolTip("Naziv pohvale");
    nazCumLaudeFF.setUserDefinedReportLongName("Naziv pohvale");

    FormField latNazCumLaudeFF = new TextFormField(
      "F.latNazCumLaude", "",
      "", 18, this
    );
    addFormField(latNazCumLaudeFF,
      zavrsetakStudijStud.cumLaude.latNazCumLaude
    );
    latNazCumLaudeFF.setDefaultToolTip("Latinski naziv pohvale");
    latNazCumLaudeFF.setUserDefinedReportLongName("Latinski naziv pohvale");

  }

  //----------------------------------------------------------------------------

  @Override
  protected boolean isActionPermittedRoot(String action) {
    // Actions are identified by their exact label text, so a renamed button label would bypass
    // this check; only non-CP users are refused, and every other case goes to the superclass.
    if (action.equals("Obriši (F3)")) {
      if (!Globals.isDjelatnikCP) {
        return false;
      }
    }
    return super.isActionPermittedRoot(action);
  }

  //----------------------------------------------------------------------------

  @Override
  protected boolean isActionPermittedMD(String action) {
    // In the MD frame "Dohvati (F7)" is always refused, and "Unesi (F8)" is refused when the
    // master's F.razlogPrestanakPrava has a value or its F.aktivnaTema equals "N"; for example, a
    // null razlog together with aktivnaTema "D" lets insert fall through to the delete check and
    // super.
    if (getParentFrame() instanceof PdsZavrsetakStudijaMDFrame) {
      if (action.equals("Dohvati (F7)")) {
        return false;
      }
      if (action.equals("Unesi (F8)")) {
        if (!(((FreeForm) getMasterForm()).getFormField("F.razlogPrestanakPrava").getWrapperField().isNull()) ||
              (((FreeForm) getMasterForm()).getFormField("F.aktivnaTema").getWrapperField().getString().equals("N"))
           ) {
          return false;
        }
      }
    }
    // Applies in both frame kinds, after the MD-specific rules.
    if (action.equals("Obriši (F3)")) {
      if (!Globals.isDjelatnikCP) {
        return false;
      }
    }
    return super.isActionPermittedMD(action);
  }
  
  //----------------------------------------------------------------------------

  @Override
  public void beforeQuery() {
    // Inside the MD frame nothing is prefilled here.
    if (! (getParentFrame() instanceof PdsZavrsetakStudijaMDFrame)) {
      // The VU fields are set from Globals.temUstanova first, so even the stored-property branch
      // below leaves F.nazVU and F.orgJedNazGenOrgJed holding these values.
      this.setValue(this.getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
      this.setValue(this.getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
      this.setValue(this.getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

      // Refreshes the displayed fields from the wrapper before focus moves.
      wrapperToForm();
      this.moveFocus(this.getFormField("F.JMBAG"));

      String userProperty;
      // The key comes from getPropertyName, and an empty string selects the default branch; in the
      // other branch Integer.valueOf throws NumberFormatException if the stored text is not an
      // integer.
      userProperty = UserPropertyManager.getUserProperty(this.getPropertyName("SIF_VU"));
      if ("".equals(userProperty)) {
        this.setValue(this.getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        this.setValue(this.getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        this.setValue(this.getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        wrapperToForm();
        this.moveFocus(this.getFormField("F.JMBAG"));
      }
      else {
        // Restores all three key fields from stored properties and disables focus on them, so the
        // user starts directly at F.datZavrsetakStudij.
        this.setValue(this.getFormField("F.sifVU"), Integer.valueOf(userProperty));

        userProperty = UserPropertyManager.getUserProperty(this.getPropertyName("JMBAG"));
        this.setValue(this.getFormField("F.JMBAG"), userProperty);

        userProperty = UserPropertyManager.getUserProperty(this.getPropertyName("PARALELNI_STUDIJ"));
        this.setValue(this.getFormField("F.paralelniStudij"), userProperty);

        this.setFocusEnabled("F.JMBAG", false);
        this.setFocusEnabled("F.sifVU", false);
        this.setFocusEnabled("F.paralelniStudij", false);

        wrapperToForm();
        this.moveFocus(this.getFormField("F.datZavrsetakStudij"));
      }
    }
  }

  //----------------------------------------------------------------------------

  @Override
  public void beforeInsert() {
    //provjera orgJed je iskljucena dok se nude pocetne vrijednosti
    disableCheckAreaNode("/zavrsetakStudijStud/studStudijVU/studVU/orgJed");

    // Set before beforeQuery and the later wrapperToForm, so the preset document type appears on
    // screen with the other defaults.
    zavrsetakStudijStud.sifVrDokum.setValue(
      15
    );

    // Reuses the query prefill. ponudiDatZavrsetakStudij must come after it because it reads
    // F.JMBAG, F.sifVU and F.paralelniStudij from the form.
    this.beforeQuery();
    ponudiDatZavrsetakStudij();

    wrapperToForm();

    // Snapshots the key triple so afterFieldInput re-offers dates only after a key actually
    // differs from what insert started with.
    wf_sifVU.setValue(zavrsetakStudijStud.sifVU.getValue());
    wf_JMBAG.setValue(zavrsetakStudijStud.JMBAG.getValue());
    wf_paralelniStudij.setValue(zavrsetakStudijStud.paralelniStudij.getValue());

    // Matches the disable call at the top of the method.
    enableCheckAreaNode("/zavrsetakStudijStud/studStudijVU/studVU/orgJed");
  }

  //----------------------------------------------------------------------------

  @Override
  public void beforeUpdate() {
    // On update the rights date cannot take focus, so only insert lets the user reach it.
    setFocusEnabled("F.datPravaDo", false);
  }

  //----------------------------------------------------------------------------

  @Override
  protected final void afterFieldInsert() {
    // Copies the completion date into datDokumZavStudij only while the diploma date is empty; a
    // diploma date already entered is left unchanged.
    if (isFocusedField("F.datZavrsetakStudij")) {
      if (!zavrsetakStudijStud.datZavrsetakStudij.isNull() && zavrsetakStudijStud.datDokumZavStudij.isNull()) {
        zavrsetakStudijStud.datDokumZavStudij.setValue(zavrsetakStudijStud.datZavrsetakStudij.getValue());
        wrapperToForm();
      }
    }
  }

  //----------------------------------------------------------------------------

  protected final void afterFieldInput() {
    // Same copy rule as afterFieldInsert, applied on input as well.
    if (this.isFocusedField("F.datZavrsetakStudij")) {
      if (!zavrsetakStudijStud.datZavrsetakStudij.isNull() && zavrsetakStudijStud.datDokumZavStudij.isNull()) {
        zavrsetakStudijStud.datDokumZavStudij.setValue(zavrsetakStudijStud.datZavrsetakStudij.getValue());
        wrapperToForm();
      }
      // The offer runs only while datPravaDo is null, so a value the user entered is never
      // replaced here.
      if (zavrsetakStudijStud.datPravaDo.isNull()) {
        ponudiDatPravaDo();
        wrapperToForm();
      }
    }

    // When either key is left and both are filled, paralelniStudij is overwritten with the
    // procedure result. This runs before the change check below, so that check sees the newly
    // offered value.
    if (this.isFocusedField("F.JMBAG") || this.isFocusedField("F.sifVU")) {
      if ((!zavrsetakStudijStud.JMBAG.isNull()) && (!zavrsetakStudijStud.sifVU.isNull())) {
        ponudiParalelniStudij();
      }
    }

    if (this.isFocusedField("F.JMBAG") || this.isFocusedField("F.sifVU") || this.isFocusedField("F.paralelniStudij")) {
      if ((!zavrsetakStudijStud.JMBAG.isNull()) && (!zavrsetakStudijStud.sifVU.isNull()) && (!zavrsetakStudijStud.paralelniStudij.isNull())) {
        // A difference in any one key counts; for example, if wf_JMBAG holds A and the user types
        // B, empty dates are offered, while retyping A offers nothing.
        if (
          !zavrsetakStudijStud.JMBAG.getValue().equals(wf_JMBAG.getValue()) ||
            !zavrsetakStudijStud.paralelniStudij.getValue().equals(wf_paralelniStudij.getValue()) ||
            !zavrsetakStudijStud.sifVU.getValue().equals(wf_sifVU.getValue())
          ) {
          // The completion date is offered first because ponudiDatPravaDo compares against it.
          if (zavrsetakStudijStud.datZavrsetakStudij.isNull()) {
            ponudiDatZavrsetakStudij();
          }
          if (zavrsetakStudijStud.datPravaDo.isNull()) {
            ponudiDatPravaDo();
          }
          wrapperToForm();
        }
      }
      // The snapshot is refreshed whenever one of the three fields is focused, even if a key is
      // null, so the next comparison is against the latest values.
      wf_sifVU.setValue(zavrsetakStudijStud.sifVU.getValue());
      wf_JMBAG.setValue(zavrsetakStudijStud.JMBAG.getValue());
      wf_paralelniStudij.setValue(zavrsetakStudijStud.paralelniStudij.getValue());
    }

    if (this.isFocusedField("F.brDokum")) {
      if (!zavrsetakStudijStud.brDokum.isNull()) {
        CharField tekstBrDokumUniqueRazStudij = new CharField();
        // The values are inlined with getQuotedFormatted. The first argument is
        // Globals.temUstanova.sifOrgJed, not the form's sifVU.
        String upit = "EXECUTE PROCEDURE getTekstBrDokumUniqueRazStudij(" +
          Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ", " +
          zavrsetakStudijStud.JMBAG.getQuotedFormatted() + ", " +
          zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + ", " +
          zavrsetakStudijStud.sifVrDokum.getQuotedFormatted() + ", " +
          zavrsetakStudijStud.brDokum.getQuotedFormatted() + ")"
        ;
        tekstBrDokumUniqueRazStudij.setNull();
        try {
          DbStatement.executeSelectIntoAndRelease(
            upit,
            new WrapperField[] {
              tekstBrDokumUniqueRazStudij
            }
          );
          // Only a non-empty result is shown, as an ALERT message.
          if (tekstBrDokumUniqueRazStudij.getString().length() > 0) {
            // The regex matches a literal backslash followed by n, so text that arrives with that
            // two-character sequence is shown with real line breaks.
            String tekst = tekstBrDokumUniqueRazStudij.getString().replaceAll("\\\\n", "\n");
            setMessage(tekst, Message.ALERT);
          }
        } catch (SQLException e) {
          // A database error only produces a message; leaving the field is not blocked.
          setMessage(e.getMessage());
        }
      }
      // Runs whether or not brDokum was filled.
      wrapperToForm();
    }
  }

  //----------------------------------------------------------------------------

  @Override
  public boolean afterInsertCheck() {
    // Insert and update share the same procedure check; a false result stops the operation.
    if (!chkDatZavrsetakStudij()) return false;
    
    return true;
  }

  //----------------------------------------------------------------------------

  @Override
  public boolean afterUpdateCheck() {
    if (!chkDatZavrsetakStudij()) return false;
    
    return true;
  }

  //----------------------------------------------------------------------------

  @Override
  public boolean afterInsertPreCommit() {
    //provjeri ima li student jos uvijek evidentiranu AAI oznaku na VU
    String preporuka = "", upit;
    // Reads the student's studVU row for the current sifVU and JMBAG to decide whether to add an
    // AAI recommendation to the confirmation.
    upit =
          "SELECT datIspis, AAIkorisnickaOznaka " +
          " FROM studVU" +
          " WHERE sifVU = " + zavrsetakStudijStud.sifVU.getQuotedFormatted() +
          "  AND JMBAG = " + zavrsetakStudijStud.JMBAG.getQuotedFormatted();

    DateField datIspis = new DateField();
    CharField AAIkorisnickaOznaka = new CharField();

    // Both start as null, so if no row is found or the query throws (the exception is swallowed),
    // no recommendation text is added.
    datIspis.setNull();
    AAIkorisnickaOznaka.setNull();
    try {
      DbStatement.executeSelectIntoAndRelease(
            upit,
            new WrapperField[] {
              datIspis,
              AAIkorisnickaOznaka
            }
      );
    } catch (SQLException e) {
    }
    // The text is added only when both datIspis and the AAI mark are set. With AAI enabled for the
    // VU and the second check passing, the text appears only if auto-delete is off; otherwise the
    // plain AAI-mark text is used.
    if ((!datIspis.isNull()) && (!AAIkorisnickaOznaka.isNull())) {
      if (Globals.isAAIEnabled(zavrsetakStudijStud.sifVU.getString()) && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(zavrsetakStudijStud.sifVU.getString(), 2)) {
        if (!Globals.isAutoDeleteAAIForAffiliation(this.getFormField("F.sifVU").getWrapperField().getString(), 2)) {
          preporuka = "\n\nStudent još uvijek ima AAI@EduHr elektronički identitet.\nAko ćete mu evidentirati završetak studija,\npreporuka je zatražiti brisanje el. identiteta.";
        }
      } else {
        preporuka = "\n\nStudentu je još uvijek evidentirana AAI oznaka.\nAko ćete mu evidentirati završetak studija,\npreporuka je obrisati mu AAI oznaku.";
      }
    }
    // The user's answer is returned as the hook's result; preporuka is either empty or begins with
    // two line breaks.
    return MessageDialog.askConfirm(
      this,
      "UPOZORENJE\n" +
      "Nakon evidentiranja završetka studija nisu moguće izmjene\n" +
      "podataka vezanih uz studij studenta!\n" +
      "Želite li nastaviti?" + preporuka,
      "Potvrda unosa završetka studija"
    );
  }

  //----------------------------------------------------------------------------

  @Override
  public void afterInsertPostCommit() {
    // In the MD frame the form registered as "pdsZavrsetakStudija" is refetched so it reflects the
    // new record; the name must match the frame's registration.
    if (getParentFrame() instanceof PdsZavrsetakStudijaMDFrame) {
      FreeForm pdsZavrsetakStudijaForm =
            (FreeForm)frame.getForm("pdsZavrsetakStudija");
      pdsZavrsetakStudijaForm.refetchSingleForm();
    }
    super.afterInsertPostCommit();
  }

  //----------------------------------------------------------------------------

  private void ponudiDatZavrsetakStudij() {
    // Key values are read from the form fields. On a database error a message is shown and nothing
    // changes, and a null result leaves any existing completion date in place.
    DateField p_datum = new DateField();
    try {
      DbStatement.executeSelectIntoAndRelease(
        "EXECUTE PROCEDURE ponudiDatZavrsetakStudij(" +
          this.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " +
          this.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
          this.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() +
        ")",
        new WrapperField[] {
          p_datum
        }
      );
    } catch (SQLException e) {
      setMessage(e);
      return;
    }
    if (!p_datum.isNull()) {
      zavrsetakStudijStud.datZavrsetakStudij.setValue(p_datum.getValue());
    }
  }

  //----------------------------------------------------------------------------

  private void ponudiDatPravaDo() {
    // Offers the earlier of the two dates when the completion date is known: if
    // studStudijVU.datPravaDo is ten days after datZavrsetakStudij, the completion date is used;
    // if it is ten days before, the rights date is kept. With no completion date the rights date
    // is copied as is, null included.
    if (
      !zavrsetakStudijStud.datZavrsetakStudij.isNull() &&
        zavrsetakStudijStud.studStudijVU.datPravaDo.compareTo(zavrsetakStudijStud.datZavrsetakStudij)>=0
    ) {
      zavrsetakStudijStud.datPravaDo.setValue(zavrsetakStudijStud.datZavrsetakStudij.getValue());
    }
    else {
      zavrsetakStudijStud.datPravaDo.setValue(zavrsetakStudijStud.studStudijVU.datPravaDo.getValue());
    }
  }

  //----------------------------------------------------------------------------

  private void ponudiParalelniStudij() {
    try {
      // The result is written straight into zavrsetakStudijStud.paralelniStudij and then pushed to
      // the form field; the third argument is the fixed literal '110'.
      DbStatement.executeSelectIntoAndRelease(
        "EXECUTE PROCEDURE ponudiParalelniStudijPremaKriteriju (" +
          this.zavrsetakStudijStud.sifVU.getQuotedFormatted() + ", " +
          this.zavrsetakStudijStud.JMBAG.getQuotedFormatted() +
          ", '110' )",
        new WrapperField[] {zavrsetakStudijStud.paralelniStudij}
      );
      this.setValue(this.getFormField("F.paralelniStudij"),  zavrsetakStudijStud.paralelniStudij.getValue());

    } catch (SQLException e) {
      setMessage(e);
    }
  }
  
  //----------------------------------------------------------------------------

  @Override
  public boolean beforeDeleteCheck() {
    // CP staff get a confirmation that lists the delete side effects. Other users reach return
    // true, although both isActionPermitted methods already refuse the delete action for them.
    if (Globals.isDjelatnikCP) {
      return MessageDialog.askConfirm(
        this,
        "Brisanje je dozvoljeno SAMO djelatniku CP-a u iznimnim situacijama (i uz pisani zahtjev korisnika)!\n\n" +
        "Korisnici sami mogu obaviti storno završetka studija!!!!!!!\n\n" +
        "Brisanjem zapisa o završetku studija studenta obavit će se i sljedeće:\n" +
        "- brisanje datuma i razloga ispisa iz Student na visokom učilištu (ako ti podaci postoje) i\n" +
        "- ažuriranje datuma do kad student ima prava na paralelnom studiju čiji završetak se briše.\n\n" +
        "Želite li nastaviti?",
        "Potvrda brisanja zapisa o završetku studija"
      );
    }
    return true;
  }

  //----------------------------------------------------------------------------

  @Override
  public void afterDeletePostCommit() {
    // Mirrors afterInsertPostCommit, so the master form is refetched after a delete as well.
    if (getParentFrame() instanceof PdsZavrsetakStudijaMDFrame) {
      FreeForm pdsZavrsetakStudijaForm =
            (FreeForm)frame.getForm("pdsZavrsetakStudija");
      pdsZavrsetakStudijaForm.refetchSingleForm();
    }
    super.afterDeletePostCommit();
  }

  //----------------------------------------------------------------------------

  public boolean chkDatZavrsetakStudij() {
    // The procedure returns a warning text or null: null passes, text asks the user to confirm,
    // and a database error shows a message and returns false, so a failing check blocks the save.
    CharField poruka = new CharField();
    poruka.setNull();
    try {
      DbStatement.executeSelectIntoAndRelease(
        "EXECUTE PROCEDURE chkDatZavrsetakStudij(" +
          zavrsetakStudijStud.sifVU.getQuotedFormatted() + ", " +
          zavrsetakStudijStud.JMBAG.getQuotedFormatted() + ", " +
          zavrsetakStudijStud.paralelniStudij.getQuotedFormatted() + ", " +
          zavrsetakStudijStud.datZavrsetakStudij.getQuotedFormatted() +
        ")",
        new WrapperField[] {poruka}
      );
      if (!poruka.isNull()) {
        // The method's result is the user's answer to this dialog.
        if (
          MessageDialog.askConfirm(
            this,
            poruka.getString()+"\n\nŽelite li nastaviti s evidencijom završetka?",
            "Zadnji upisni list na paralelnom studiju - upozorenje"
          )
        ) {
          return true;
        } else {
          return false;
        }
      }
    } catch (SQLException e) {
      setMessage(e);
      return false;
    }
    return true;
  }

  //----------------------------------------------------------------------------

}

//==============================================================================
//==============================================================================
