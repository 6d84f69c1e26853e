/*
 * Builds a grid listing of student subject enrolments within a university network, joined with
 * student personal data, the partner institution and its generic parent unit. The constructor must
 * run its steps in order: setDefaultWrapper creates the wrapper that setDefaultFormFields then
 * binds every column to, and only after that does addToForm place the fields. The joins named in
 * the attach pattern are what make the nested student, org-unit and subject-offer fields reachable
 * for fetching and display. isActionPermittedMD removes the insert, edit and delete actions, so
 * the list can be browsed and fetched but not changed from here.
 */
package isvu.app.standalone.gui.form.mrezauni;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.mrezauni.StudMrezaUniUpPredWrapper;

public class StudMrezaUniUpPredListaForm extends GridForm {
  /**
   * Set once in setDefaultWrapper and shared by the fetch list and every field binding; it is null
   * until that method runs.
   */
  protected StudMrezaUniUpPredWrapper studMrezaUniUpPred;
  public StudMrezaUniUpPredListaForm(FormFrame frame, String helpID) {
    super(frame, helpID);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  public StudMrezaUniUpPredListaForm(FormFrame frame) {
    this(frame, null);
  }
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Three branches separated by "|": the partner org unit down to its generic org unit, the
    // student record, and the subject offer; fields below that reach through studMrezaUniStud or
    // orgJedMrezaUni rely on these joins.
    rwec.setAttachPattern("/studMrezaUniUpPred/orgJedMrezaUni/orgJed/genOrgJed|/studMrezaUniUpPred/studMrezaUniStud|/studMrezaUniUpPred/ponudaPredOrgJedMrezaUni");
    setWrapper(studMrezaUniUpPred = new StudMrezaUniUpPredWrapper(rwec));
    studMrezaUniUpPred.setDefaultOrderBy();
    // The wrapper itself comes first, followed by the joined columns that must be loaded with each
    // row; a joined field shown in the grid but left out of this list would not be fetched.
    setFetchFields (
      new Object[] {
        studMrezaUniUpPred,
        studMrezaUniUpPred.studMrezaUniStud.imeStud,
        studMrezaUniUpPred.studMrezaUniStud.prezStud,
        studMrezaUniUpPred.studMrezaUniStud.spol,
        studMrezaUniUpPred.studMrezaUniStud.datRodj,
        studMrezaUniUpPred.orgJedMrezaUni.orgJed.nazOrgJed,
        studMrezaUniUpPred.orgJedMrezaUni.orgJed.genOrgJed.nazOrgJed,
        studMrezaUniUpPred.studMrezaUniStud.JMBAG
      }
    );
  }
  public void setDefaultFormFields() {
    FormField ESIFF = new TextFormField("F.ESI", "ESI", "", 40, this);
    addFormField(ESIFF, studMrezaUniUpPred.ESI, true, true);
    FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 40, this);
    addFormField(JMBAGFF, studMrezaUniUpPred.studMrezaUniStud.JMBAG);
    FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 17, this);
    addFormField(imeStudFF, studMrezaUniUpPred.studMrezaUniStud.imeStud);
    FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 22, this);
    addFormField(prezStudFF, studMrezaUniUpPred.studMrezaUniStud.prezStud);
    FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
    addFormField(datRodjFF, studMrezaUniUpPred.studMrezaUniStud.datRodj, false, false);
    // The stored values and their display labels pair by index, so "M" is shown as "muški" and "Ž"
    // as "ženski"; the two arrays must stay the same length and order.
    String valSpol[] = {"M", "Ž"};
    String displaySpol[] = {"muški", "ženski"};
    FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 3, valSpol, displaySpol, null, true, this);
    addFormField(spolFF, studMrezaUniUpPred.studMrezaUniStud.spol, false, false);
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
    addFormField(sifVUFF, studMrezaUniUpPred.sifVU);
    FormField sifOrgJedPartnerFF = new TextFormField("F.sifOrgJedPartner", "Partnerska institucija", "", 5, this);
    addFormField(sifOrgJedPartnerFF, studMrezaUniUpPred.sifOrgJedPartner);
    sifOrgJedPartnerFF.setDefaultToolTip("Šifra partnerske institucije s koje student dolazi (dolazna mobilnost) ili na koju student odlazi (odlazna mobilnost).");
    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv partnerske institucije", "", 20, this);
    addFormField(nazOrgJedFF, studMrezaUniUpPred.orgJedMrezaUni.orgJed.nazOrgJed);
    FormField nazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "Generičko VU partnerske institucije", "", 20, this);
    addFormField(nazGenOrgJedFF, studMrezaUniUpPred.orgJedMrezaUni.orgJed.genOrgJed.nazOrgJed, false);
    FormField sifMrezaUniFF = new TextFormField("F.sifMrezaUni", "Mreža sveučilišta", "", 4, this);
    addFormField(sifMrezaUniFF, studMrezaUniUpPred.sifMrezaUni);
    FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 5, this);
    addFormField(sifPredFF, studMrezaUniUpPred.sifPred);
    FormField rbrPonudaPredFF = new TextFormField("F.rbrPonudaPred", "Redni broj ponude predmeta", "", 5, this);
    addFormField(rbrPonudaPredFF, studMrezaUniUpPred.rbrPonudaPred);
    // The same index pairing applies here: stored "D" is shown as "Da" and "N" as "Ne".
    String valDaNe[] = {"D", "N"};
    String displayDaNe[] = {"Da", "Ne"};
    FormField virtUpisFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.virtUpis", "Virtualni upis", "", 3, valDaNe, displayDaNe, null, false, this);
    addFormField(virtUpisFF, studMrezaUniUpPred.virtUpis);
    FormField ocjenaMrezaUniFF = new TextFormField("F.ocjenaMrezaUni", "Ocjena iz mreže sveučilišta", "", 2, this);
    addFormField(ocjenaMrezaUniFF, studMrezaUniUpPred.ocjenaMrezaUni);
    FormField datumOcjenaMrezaUniFF = new TextFormField("F.datumOcjenaMrezaUni", "Datum ocjene", "", 7, this);
    addFormField(datumOcjenaMrezaUniFF, studMrezaUniUpPred.datumOcjenaMrezaUni);
  }
  /**
   * Matching is by exact menu label, including the key hint, so a changed label would no longer be
   * blocked; a null name throws NullPointerException because equals is called on it.
   */
  protected boolean isActionPermittedMD(String menuActionName) {
    if(menuActionName.equals("Unesi (F8)") ||
      menuActionName.equals("Izmijeni (F9)") ||
      menuActionName.equals("Obriši (F3)")) {
      return false;
    }
    // Every other action falls back to the parent's decision.
    return super.isActionPermittedMD(menuActionName);
  }
}
