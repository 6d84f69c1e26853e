/*
 * Shows one header record of NaknEvidGlavaWrapper, with the institution (orgJed) and its generic
 * parent (genOrgJed) attached. Its key-select query is rewritten whenever the query-by-example
 * text contains studOdslPred: the naknEvid2 table is swapped for enrolment tables, and join and
 * filter conditions are added. Before a query or an insert, the three institution fields are
 * filled from Globals.temUstanova and focus moves to JMBAG. The insert, update and delete actions
 * are always refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.NaknEvid2Wrapper;
import isvu.db.wrapper.stud.NaknEvidGlavaWrapper;
import isvu.db.wrapper.stud.UpPredWrapper;
import isvu.db.wrapper.stud.UpisGodineWrapper;

public class NaknEvidGlavaForm extends FreeForm {

  /**
   * Created in setDefaultWrapper and read by the field setup and the anonymous subclass, so it
   * must exist before setDefaultFormFields runs.
   */
  NaknEvidGlavaWrapper naknEvidGlava;

  public NaknEvidGlavaForm(FormFrame frame) {
    super(frame);
    // Order matters: setDefaultFormFields dereferences naknEvidGlava, so calling it first would
    // throw NullPointerException.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Expands the stud, orgJed and orgJed/genOrgJed paths; the fields below read orgJed.nazOrgJed
    // and orgJed.genOrgJed.nazOrgJed through them.
    rwec.setAttachPattern(
        "/naknEvidGlava/stud|/naknEvidGlava/orgJed|/naknEvidGlava/orgJed/genOrgJed");
    naknEvidGlava = new NaknEvidGlavaWrapper(rwec) {

      // Builds the query from the QBE criteria on the primary-key fields; when studOdslPred does
      // not occur in it, the text is returned unchanged.
      public String getSelectKeyFromQBE() {
        String qbe = qbeManager.makeQuery(getPrimKeyFieldsArray(), true);
        System.out.println("QBE: " + qbe);
        NaknEvidGlavaForm.this.naknEvidGlava.setLongName("Naknadno evidentiranje ocjena");

        StringBuffer newQbe = new StringBuffer(qbe);

        // The three rewrites below run only when studOdslPred occurs in the generated text.
        if (qbe.indexOf("studOdslPred") > 0) {
          String niz1 = "naknEvid2.sifPred";
          String niz2 = "uppred.sifPred";

          int index1 = 0;
          int index2 = 0;

          // Replaces every naknEvid2.sifPred with uppred.sifPred, e.g. two occurrences need two
          // passes. qbe is resynced from the buffer on each pass so that indexOf positions match
          // newQbe; the loop ends because the replacement never contains the searched text.
          while (qbe.indexOf(niz1) > 0) {
            index1 = qbe.indexOf(niz1);
            index2 = qbe.indexOf(niz1) + niz1.length();
            newQbe.replace(index1, index2, niz2);
            qbe = new String(newQbe);
          }

          NaknEvid2Wrapper naknEvid2Wrapper = new NaknEvid2Wrapper();
          new UpisGodineWrapper();
          new UpPredWrapper();

          // The wrapper's table name plus alias naknEvid2 is replaced by a three-table list that
          // keeps the alias naknEvid2, so existing naknEvid2 column references still resolve, and
          // adds uppred and pred1.
          niz1 = naknEvid2Wrapper.getTableSelectName() + " naknEvid2";

          // Only isvuzav applications where Globals.isDjelatnikCP is false read the ZaZav variants
          // of the two tables.
          if (ApplicationContext.getApplicationName().startsWith("isvuzav") &&
              !Globals.isDjelatnikCP) {
            niz2 = "upisGodineZaZav naknEvid2, uppredZaZav uppred, pred pred1";
          }
          else {
            niz2 = "upisGodine naknEvid2, uppred, pred pred1";
          }

          // Precondition: the clause must be present, otherwise indexOf gives -1 and
          // StringBuffer.replace throws StringIndexOutOfBoundsException; the same holds for the
          // join condition below.
          index1 = qbe.indexOf(niz1);
          index2 = qbe.indexOf(niz1) + niz1.length();
          newQbe.replace(index1, index2, niz2);
          qbe = new String(newQbe);
          niz1 = "AND naknEvidGlava.sifVU=naknEvid2.sifVU";
          // Appends the join of uppred to naknEvid2 by sifUpGod and of uppred to pred1 by sifPred,
          // keeping only rows with sifStatUpPred 3 and polazeSe 'D'.
          niz2 = "AND naknEvidGlava.sifVU=naknEvid2.sifVU " +
              "AND upPred.sifUpGod = naknEvid2.sifUpgod " +
              "AND upPred.sifStatUpPred = 3" +
              "  AND upPred.sifPred = pred1.sifPred " +
              "AND pred1.polazeSe = 'D' ";
          index1 = qbe.indexOf(niz1);
          index2 = qbe.indexOf(niz1) + niz1.length();
          newQbe.replace(index1, index2, niz2);
          qbe = new String(newQbe);
        }
        return newQbe.toString();
      }
    };
    setWrapper(naknEvidGlava);
    naknEvidGlava.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    // The three institution fields share the first row; simpleLayoutAddNewline after the
    // generic-name field starts the student row at JMBAG.
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 3,
                                          this);
    addFormField(sifVUFF, naknEvidGlava.sifVU);
    sifVUFF.setDefaultToolTip("Šifra");
    sifVUFF.setUserDefinedReportLongName("Šifra VU");

    FormField nazVUFF = new TextFormField("F.nazVU", "", "", 20, this);
    addFormField(nazVUFF, naknEvidGlava.orgJed.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv");
    nazVUFF.setUserDefinedReportLongName("Naziv VU");

    FormField orgJedNazGenOrgJedFF = new TextFormField(
        "F.orgJedNazGenOrgJed", "", "", 16, this);
    addFormField(orgJedNazGenOrgJedFF,
                 naknEvidGlava.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
    simpleLayoutAddNewline();
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

    FormField JMBAGFF = new TextFormField("F.JMBAG",
                                          "Student", "", 6, this);
    addFormField(JMBAGFF, naknEvidGlava.JMBAG);
    JMBAGFF.setDefaultToolTip("JMBAG");
    JMBAGFF.setUserDefinedReportLongName("JMBAG");

    FormField imeStudFF = new TextFormField("F.imeStudG", "", "", 12, this);
    addFormField(imeStudFF, naknEvidGlava.imeStud);
    imeStudFF.setDefaultToolTip("Ime");
    imeStudFF.setUserDefinedReportLongName("Ime");

    FormField prezStudFF = new TextFormField("F.prezStudG", "", "", 12, this);
    addFormField(prezStudFF, naknEvidGlava.prezStud);
    prezStudFF.setDefaultToolTip("Prezime");
    prezStudFF.setUserDefinedReportLongName("Prezime");

    FormField mbrStariFF = new TextFormField("F.mbrStari", "", "", 8, this);
    addFormField(mbrStariFF, naknEvidGlava.mbrStudStari);
    mbrStariFF.setDefaultToolTip("Lokalni mbr.");
    mbrStariFF.setUserDefinedReportLongName("Lokalni mbr.");

  }

  /**
   * Fills the institution code and both names from Globals.temUstanova, then calls wrapperToForm
   * and puts focus on the student's JMBAG.
   */
  public void beforeQuery() {
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"),
             Globals.temUstanova.genOrgJed.nazOrgJed);

    wrapperToForm();
    moveFocus(getFormField("F.JMBAG"));
  }

  public void beforeInsert() {
    // The orgJed check-area node is disabled only while beforeQuery fills the institution fields
    // and is re-enabled right after.
    disableCheckAreaNode("/naknEvidGlava/orgJed");
    beforeQuery();
    enableCheckAreaNode("/naknEvidGlava/orgJed");
  }

   protected boolean isActionPermittedRoot(String action) {
      // Actions are matched by their exact label text, key hint included, so the labels must stay
      // identical; any other action is left to the superclass.
      if (action.equals("Unesi (F8)") ||
          action.equals("Izmijeni (F9)") ||
          action.equals("Obriši (F3)") ) {
         return false;
      }
      return super.isActionPermittedRoot(action);
   }

}
