/*
 * Edits a single diplomski rad topic proposal in a free layout. setDefaultWrapper builds a
 * RowWrapperExpandConstraint that attaches six related paths and passes it to the
 * PrijedlogTemaDiplWrapper constructor. setDefaultFormFields then binds the proposal's own columns
 * alongside the name columns of the attached orgJed, vOsobaPub, stud and smjer wrappers. Rows are
 * split with simpleLayoutAddNewline, so a key field and its descriptive name fields share one
 * line. The constructor fixes the call order, because the bindings dereference the wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PrijedlogTemaDiplWrapper;

/** GUI forma.
  * Tablica Prijedlog teme diplomskog rada.
  */
public class PrijedlogTemaDiplForm extends FreeForm {
  protected PrijedlogTemaDiplWrapper prijedlogTemaDipl;

  public PrijedlogTemaDiplForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // expand defaultni smjerovi
    rwec.setAttachPattern("/prijedlogTemaDipl/orgJed|/prijedlogTemaDipl/stud|/prijedlogTemaDipl/studVU|/prijedlogTemaDipl/pred|/prijedlogTemaDipl/vOsobaPub|/prijedlogTemaDipl/smjer");
    setWrapper(prijedlogTemaDipl = new PrijedlogTemaDiplWrapper(rwec));
    prijedlogTemaDipl.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
    addFormField(sifVUFF, prijedlogTemaDipl.sifVU);
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
    addFormField(orgJedNazOrgJedFF, prijedlogTemaDipl.orgJed.nazOrgJed);
    // Ends the current row. The institution code and the orgJed name appear together, and the next
    // group starts on a new line.
    simpleLayoutAddNewline();

    // Here the person key is followed by first and last name fields bound through vOsobaPub, one
    // of the attached paths, on the same row.
    FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
    addFormField(oznOsobaFF, prijedlogTemaDipl.oznOsoba);
    FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "", 30, this);
    addFormField(osobaImeOsobaFF, prijedlogTemaDipl.vOsobaPub.imeOsoba);
    FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "", 30, this);
    addFormField(osobaPrezOsobaFF, prijedlogTemaDipl.vOsobaPub.prezOsoba);
    simpleLayoutAddNewline();

    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, prijedlogTemaDipl.akGodina);
    simpleLayoutAddNewline();

    FormField rbrTemaFF = new TextFormField("F.rbrTema", "Redni broj teme", "", 2, this);
    addFormField(rbrTemaFF, prijedlogTemaDipl.rbrTema);
    simpleLayoutAddNewline();

    FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 26, this);
    addFormField(nazPredFF, prijedlogTemaDipl.nazTema);
    simpleLayoutAddNewline();

    FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
    addFormField(sifPredFF, prijedlogTemaDipl.sifPred);
    simpleLayoutAddNewline();

    FormField vrTemaFF = new TextFormField("F.vrTema", "Vrsta teme", "", 2, this);
    addFormField(vrTemaFF, prijedlogTemaDipl.vrTema);
    simpleLayoutAddNewline();

    FormField datOdobrTemaFF = new TextFormField("F.datOdobrTema", "Datum odobravanja teme", "", 7, this);
    addFormField(datOdobrTemaFF, prijedlogTemaDipl.datOdobrTema);
    simpleLayoutAddNewline();

    // The student JMBAG comes from the proposal row. The name fields next to it are bound through
    // stud, which is also listed in the attach pattern.
    FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
    addFormField(JMBAGFF, prijedlogTemaDipl.JMBAG);
    FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 30, this);
    addFormField(studImeStudFF, prijedlogTemaDipl.stud.imeStud);
    FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 30, this);
    addFormField(studPrezStudFF, prijedlogTemaDipl.stud.prezStud);
    simpleLayoutAddNewline();

    FormField datDodjelaTemaFF = new TextFormField("F.datDodjelaTema", "Datum dodjele teme", "", 7, this);
    addFormField(datDodjelaTemaFF, prijedlogTemaDipl.datDodjelaTema);
    simpleLayoutAddNewline();

    FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
    addFormField(sifSmjerFF, prijedlogTemaDipl.sifSmjer);
    FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 30, this);
    addFormField(smjerNazSmjerFF, prijedlogTemaDipl.smjer.nazSmjer);
    simpleLayoutAddNewline();

    FormField datPredRadFF = new TextFormField("F.datPredRad", "Datum predavanja radnje", "", 7, this);
    addFormField(datPredRadFF, prijedlogTemaDipl.datPredRad);
    simpleLayoutAddNewline();

    FormField sifOcjenaRadFF = new TextFormField("F.sifOcjenaRad", "Ocjena radnje", "", 2, this);
    addFormField(sifOcjenaRadFF, prijedlogTemaDipl.sifOcjenaRad);
    simpleLayoutAddNewline();

    FormField datOcjenaRadFF = new TextFormField("F.datOcjenaRad", "Datum ocjenjivanja radnje", "", 7, this);
    addFormField(datOcjenaRadFF, prijedlogTemaDipl.datOcjenaRad);
    simpleLayoutAddNewline();
  }
}
