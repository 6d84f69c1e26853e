/*
 * Edits one record that pairs an old course (predStari) with an equivalent new course (predNovi).
 * The constructor builds the wrapper first and then binds text fields to its columns, because the
 * field setup reads ekvivPred. The remembered institution code currentSifVU is set from Globals in
 * beforeQuery and beforeInsert and copied into predStari.sifVU for display. The input hooks keep
 * that code in step with the course codes the user types. Once both course codes are filled, a
 * COUNT query checks that both courses share one sifVU, and the form shows an alert if they do
 * not.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.EkvivPredWrapper;

import java.sql.SQLException;

/**
 * JPanel: Forma za rad s ekvivalentnim predmetima.
 */
public class EkvivPredForm extends FreeForm {

  /**
   * Assigned in setDefaultWrapper; every form field below binds to a column of this wrapper, so it
   * must exist before setDefaultFormFields runs.
   */
  protected EkvivPredWrapper ekvivPred;

  /**
   * Institution code kept between field inputs; prikaziCurrentVU copies it into predStari.sifVU
   * whenever the form is refreshed.
   */
  private IntegerField currentSifVU;

  /**
   * Konstruktor
   * @param frame FormFrame koji je roditelj forme
   */
  public EkvivPredForm(FormFrame frame)  {
    super(frame);

    // Created before any hook runs, because beforeQuery and the input hooks read and write it
    // without a null check.
    currentSifVU = new IntegerField();

    // The order matters: setDefaultFormFields reads ekvivPred, which is null until
    // setDefaultWrapper has run.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Metoda postavlja podrazumijevani wrapper forme za postavljanja u parent klasu.
   */
  public void setDefaultWrapper() {
    // The attach pattern names two paths joined by '|', the old course with its orgJed and the new
    // course, so that fields such as predStari.orgJed.nazOrgJed can be bound below.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // proširenje Wrappera na strukturu (predmet, orgJed)
    rwec.setAttachPattern("/ekvivPred/predStari/orgJed|/ekvivPred/predNovi");
    rwec.setDetachPattern(null);
    this.setWrapper(ekvivPred = new EkvivPredWrapper(rwec));
    ekvivPred.setDefaultOrderBy();
  }


  /**
   * Postavlja FormField-ove na formu.
   * Metoda postavlja FormFieldove koji su element forme forme.
   * @see FormField
   * @see Form#addFormField
   */
  public void setDefaultFormFields() {
    // The institution shown is the old course's sifVU; afterFieldInput turns its focus on and off
    // depending on whether an old course is chosen.
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    this.addFormField(sifVUFF, ekvivPred.predStari.sifVU);
    sifVUFF.setDefaultToolTip("Šifra");
    sifVUFF.setInputEnabled(true);

    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 31, this);
    this.addFormField(orgJedNazOrgJedFF, ekvivPred.predStari.orgJed.nazOrgJed);

    simpleLayoutAddNewline();
    FormField sifPredStariFF = new TextFormField("F.sifPredStari", "Stari predmet", "", 4, this);
    this.addFormField(sifPredStariFF, ekvivPred.sifPredStari);
    FormField predStariKratPredFF = new TextFormField("F.predStariKratPred", "Kratica predmeta", "", 8, this);
    this.addFormField(predStariKratPredFF, ekvivPred.predStari.kratPred);
    FormField predStariECTSBodFF = new TextFormField("F.predStariECTSBod", "ECTS bodovi", "", 4, this);
    this.addFormField(predStariECTSBodFF, ekvivPred.predStari.ECTSBod);
    simpleLayoutAddNewline();
    FormField predStariNazPredFF = new TextFormField("F.predStariNazPred", "Naziv predmeta", "", 36, this);
    this.addFormField(predStariNazPredFF, ekvivPred.predStari.nazPred);

    simpleLayoutAddNewline();
    FormField akGodinaPrvaFF = new TextFormField("F.akGodinaPrva", "Predavao se od ak.god.", "", 3, this);
    this.addFormField(akGodinaPrvaFF, ekvivPred.predStari.akGodinaPrva);
    simpleLayoutAddSpaces(-1);
    FormField akGodinaPrva2FF = new TextFormField("F.akGodinaPrva2", "/", "", 3, this);
    this.addFormField(akGodinaPrva2FF, ekvivPred.predStari.akGodinaPrva2);
    simpleLayoutAddSpaces(-1);
    FormField akGodinaZadnjaFF = new TextFormField("F.akGodinaZadnja", "do ak.god.", "", 3, this);
    this.addFormField(akGodinaZadnjaFF, ekvivPred.predStari.akGodinaZadnja);
    simpleLayoutAddSpaces(-1);
    FormField akGodinaZadnja2FF = new TextFormField("F.akGodinaZadnja2", "/", "", 3, this);
    this.addFormField(akGodinaZadnja2FF, ekvivPred.predStari.akGodinaZadnja2);
    simpleLayoutAddNewline();


    // The new-course block mirrors the old one but has no institution field; the COUNT check in
    // afterFieldInput requires it to share the old course's sifVU.
    FormField sifPredNoviFF = new TextFormField("F.sifPredNovi", "Novi predmet", "", 4, this);
    this.addFormField(sifPredNoviFF, ekvivPred.sifPredNovi);
    FormField predNoviKratPredFF = new TextFormField("F. predNoviKratPred", "Kratica predmeta", "", 8, this);
    this.addFormField(predNoviKratPredFF, ekvivPred.predNovi.kratPred);
    FormField predNoviECTSBodFF = new TextFormField("F. predNoviECTSBod", "ECTS bodovi", "", 4, this);
    this.addFormField(predNoviECTSBodFF, ekvivPred.predNovi.ECTSBod);
    simpleLayoutAddNewline();
    FormField predNoviNazPredFF = new TextFormField("F.predNoviNazPred", "Naziv predmeta", "", 36, this);
    this.addFormField(predNoviNazPredFF, ekvivPred.predNovi.nazPred);

    simpleLayoutAddNewline();
    FormField akGodinaPrvaNoviFF = new TextFormField("F.akGodinaPrvaNovi", "Predavao se od ak.god.", "", 3, this);
    this.addFormField(akGodinaPrvaNoviFF, ekvivPred.predNovi.akGodinaPrva);
    simpleLayoutAddSpaces(-1);
    FormField akGodinaPrva2NoviFF = new TextFormField("F.akGodinaPrva2Novi", "/", "", 3, this);
    this.addFormField(akGodinaPrva2NoviFF, ekvivPred.predNovi.akGodinaPrva2);
    simpleLayoutAddSpaces(-1);
    FormField akGodinaZadnjaNoviFF = new TextFormField("F.akGodinaZadnjaNovi", "do ak.god.", "", 3, this);
    this.addFormField(akGodinaZadnjaNoviFF, ekvivPred.predNovi.akGodinaZadnja);
    simpleLayoutAddSpaces(-1);
    FormField akGodinaZadnja2NoviFF = new TextFormField("F.akGodinaZadnja2Novi", "/", "", 3, this);
    this.addFormField(akGodinaZadnja2NoviFF, ekvivPred.predNovi.akGodinaZadnja2);
    simpleLayoutAddNewline();

  }


  /**
   * Resets the institution to the default, shows it, and puts focus on the old course code so that
   * a query starts from that field.
   */
  public void beforeQuery() {
    postaviDefaultCurrentVU();
    prikaziCurrentVU();
    moveFocus(getFormField("F.sifPredStari"));
  }

  /**
   * Inserting uses the same preparation as querying, so a new record starts with the default
   * institution already filled in.
   */
  public void beforeInsert() {
    this.beforeQuery();
  }


  private final void postaviDefaultCurrentVU() {
    currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
  }

  private final void prikaziCurrentVU() {
    // checkRefInt runs for sifVU and any SQLException is discarded, so wrapperToForm still
    // repaints even when that check fails.
    ekvivPred.predStari.sifVU.setValue(currentSifVU.getValue());
    try { ekvivPred.predStari.checkRefInt(ekvivPred.predStari.sifVU); }
    catch(SQLException e) {}
    wrapperToForm();
  }


  public void beforeFieldInput() {
    // Refills the default only when the user enters an empty institution field, so a value typed
    // earlier is kept.
    if (isFocusedField("F.sifVU") && ekvivPred.predStari.sifVU.isNull()) {
      postaviDefaultCurrentVU();
      prikaziCurrentVU();
    }
  }

  public void afterFieldInput() {
    if (isFocusedField("F.sifVU")) {
      // Whatever the user typed into the institution field becomes the remembered code and is
      // shown again at once.
      currentSifVU.setValue(ekvivPred.predStari.sifVU.getValue());
      prikaziCurrentVU();
    }

    if (isFocusedField("F.sifPredStari") || isFocusedField("F.sifPredNovi")) {

      if (isFocusedField("F.sifPredStari")) {
        // Clearing the old course makes the institution field editable again; choosing one stores
        // that course's sifVU and locks the field, so the institution then follows the course.
        if (ekvivPred.sifPredStari.isNull()) {
          this.setFocusEnabled("F.sifVU", true);
          prikaziCurrentVU();
        }
        else {
          currentSifVU.setValue(ekvivPred.predStari.sifVU.getValue());
          this.setFocusEnabled("F.sifVU", false);
        }
      }

      // oba predmeta moraju pripadati istom visokom učilištu
      if (!ekvivPred.sifPredStari.isNull() && !ekvivPred.sifPredNovi.isNull()) {
        // The join counts pairs in which both codes exist and share sifVU. For example, old sifVU
        // 12 and new sifVU 15 give 0, which triggers the alert. A missing code also gives 0.
        String upit =
          "SELECT COUNT(*) FROM vpred predStari, vpred predNovi " +
          "WHERE predStari.sifPred = " + ekvivPred.sifPredStari.getQuotedFormatted() + " AND " +
                "predNovi.sifPred = " + ekvivPred.sifPredNovi.getQuotedFormatted() + " AND " +
                "predStari.sifVU = predNovi.sifVU";
        IntegerField count = new IntegerField();
        try {
          // Fills count from the single result column; any SQLException is shown to the user as a
          // message.
          DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
          if (count.getIntValue() <= 0) {
            this.setMessage("Ekvivalentni predmeti moraju pripadati istom visokom učilištu!", Message.ALERT);
            // Moves focus to the other course field than the one just edited, so the user is led
            // to the field that may need changing.
            if (isFocusedField("F.sifPredStari")) this.moveFocus(getFormField("F.sifPredNovi"));
            else this.moveFocus(getFormField("F.sifPredStari"));
          }
        }
        catch (SQLException e) { this.setMessage(e); }
      }

    }

    // Runs after every input, whichever branch ran, so the wrapper values are always shown on the
    // form.
    wrapperToForm();
  }



}
