/*
 * Shows prijava provjere KP records in a grid. It builds a PrijavaProvjeraKPWrapper with its
 * default ordering and lists it and its nested stud and provjeraKP wrappers as fetch fields. It
 * then binds one text field to each displayed column. The columns come from the registration row
 * itself, from the linked provjeraKP row and from the linked student row. The constructor runs the
 * setup in a fixed order, because field binding reads the wrapper that setDefaultWrapper creates.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrijavaProvjeraKPWrapper;

/** GUI forma.
  * Tablica Prijava provjere KP --> lista.
  */
public class PrijavaProvjeraKPListaForm extends GridForm {
  /**
   * Same instance that setDefaultWrapper hands to setWrapper, so every column bound through this
   * reference belongs to the wrapper the form actually queries.
   */
  protected PrijavaProvjeraKPWrapper prijavaProvjeraKP;

  /**
   * The order is required. setDefaultFormFields dereferences prijavaProvjeraKP and its stud and
   * provjeraKP members, so calling it before setDefaultWrapper would throw a NullPointerException.
   * addToForm comes last so that it sees all registered fields.
   */
  public PrijavaProvjeraKPListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Assigning inside the setWrapper call keeps the field and the form's wrapper pointing at one
   * object. Replacing either one separately would leave the bound fields reading a wrapper the
   * form does not use.
   */
  public void setDefaultWrapper() {
    setWrapper(prijavaProvjeraKP = new PrijavaProvjeraKPWrapper());
    // Ordering is set on the fresh wrapper before any field is registered or any query runs.
    prijavaProvjeraKP.setDefaultOrderBy();
    // The array names the main wrapper and the two nested wrappers that the field bindings below
    // read from, so columns from stud and provjeraKP are part of what the grid fetches.
    setFetchFields(new Object[] {prijavaProvjeraKP, prijavaProvjeraKP.stud, prijavaProvjeraKP.provjeraKP});
  }

  /**
   * Each field gets a key of the form "F." plus the column name, a label, an empty third argument
   * and a size number. It is then bound with addFormField to exactly one wrapper column, so the
   * key, the label and the bound column must be kept in step when a column is added or renamed.
   */
  public void setDefaultFormFields() {
    FormField sifPrijavaProvjeraKPFF = new TextFormField("F.sifPrijavaProvjeraKP", "Prijava", "", 4, this);
    addFormField(sifPrijavaProvjeraKPFF, prijavaProvjeraKP.sifPrijavaProvjeraKP);
    FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
    addFormField(sifPredFF, prijavaProvjeraKP.sifPred);
    FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
    addFormField(rbrIzvedbaFF, prijavaProvjeraKP.rbrIzvedba);
    FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
    addFormField(rbrElUstNastFF, prijavaProvjeraKP.rbrElUstNast);
    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, prijavaProvjeraKP.akGodina);
    FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
    addFormField(sifVrProvjeraFF, prijavaProvjeraKP.sifVrProvjera);
    FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
    addFormField(rbrVrProvjeraFF, prijavaProvjeraKP.rbrVrProvjera);
    FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
    addFormField(rbrOdrzProvjeraFF, prijavaProvjeraKP.rbrOdrzProvjera);
    // From here to the next JMBAG field, the bindings go through the nested provjeraKP wrapper
    // rather than through the registration row.
    FormField provjeraKPDatumProvjeraFF = new TextFormField("F.provjeraKPDatumProvjera", "Datum provjere", "", 7, this);
    addFormField(provjeraKPDatumProvjeraFF, prijavaProvjeraKP.provjeraKP.datumProvjera);
    FormField provjeraKPOpisProvjeraFF = new TextFormField("F.provjeraKPOpisProvjera", "Opis provjere", "", 45, this);
    addFormField(provjeraKPOpisProvjeraFF, prijavaProvjeraKP.provjeraKP.opisProvjera);
    FormField provjeraKPMaxBrojBodFF = new TextFormField("F.provjeraKPMaxBrojBod", "Max. broj bodova", "", 7, this);
    addFormField(provjeraKPMaxBrojBodFF, prijavaProvjeraKP.provjeraKP.maxBrojBod);
    FormField provjeraKPNastavnikZaRaspFF = new TextFormField("F.provjeraKPNastavnikZaRasp", "Nastavnik za raspored", "", 2, this);
    addFormField(provjeraKPNastavnikZaRaspFF, prijavaProvjeraKP.provjeraKP.nastavnikZaRasp);
    FormField provjeraKPObjavaRezProvjeraFF = new TextFormField("F.provjeraKPObjavaRezProvjera", "Rezultati provjere objavljeni", "", 2, this);
    addFormField(provjeraKPObjavaRezProvjeraFF, prijavaProvjeraKP.provjeraKP.objavaRezProvjera);
    FormField provjeraKPExplPrijavaFF = new TextFormField("F.provjeraKPExplPrijava", "Potrebna eksplicitna prijava studenta", "", 2, this);
    addFormField(provjeraKPExplPrijavaFF, prijavaProvjeraKP.provjeraKP.explPrijava);
    FormField provjeraKPVrijemePrijavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemePrijavaProvjeraDo", "Vrijeme prijave provjere do", "", 12, this);
    addFormField(provjeraKPVrijemePrijavaProvjeraDoFF, prijavaProvjeraKP.provjeraKP.vrijemePrijavaProvjeraDo);
    FormField provjeraKPVrijemeOdjavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemeOdjavaProvjeraDo", "Vrijeme odjave provjera do", "", 12, this);
    addFormField(provjeraKPVrijemeOdjavaProvjeraDoFF, prijavaProvjeraKP.provjeraKP.vrijemeOdjavaProvjeraDo);
    // JMBAG is read from the registration row itself. The student details that follow are read
    // from the nested stud wrapper, which is listed in the fetch fields.
    FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
    addFormField(JMBAGFF, prijavaProvjeraKP.JMBAG);
    FormField studJMBGFF = new TextFormField("F.studJMBG", "JMBG", "", 10, this);
    addFormField(studJMBGFF, prijavaProvjeraKP.stud.JMBG);
    FormField studSifStudFF = new TextFormField("F.studSifStud", "Šifra studenta", "", 4, this);
    addFormField(studSifStudFF, prijavaProvjeraKP.stud.sifStud);
    FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30, this);
    addFormField(studPrezStudFF, prijavaProvjeraKP.stud.prezStud);
    FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime i prezime", "", 30, this);
    addFormField(studImeStudFF, prijavaProvjeraKP.stud.imeStud);
    FormField studDjevPrezimeFF = new TextFormField("F.studDjevPrezime", "Djevojačko prezime", "", 30, this);
    addFormField(studDjevPrezimeFF, prijavaProvjeraKP.stud.djevPrezime);
    FormField studSpolFF = new TextFormField("F.studSpol", "Spol", "", 2, this);
    addFormField(studSpolFF, prijavaProvjeraKP.stud.spol);
    FormField studDatRodjFF = new TextFormField("F.studDatRodj", "Datum rođenja", "", 7, this);
    addFormField(studDatRodjFF, prijavaProvjeraKP.stud.datRodj);
    FormField studOznDrzavaRodjFF = new TextFormField("F.studOznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
    addFormField(studOznDrzavaRodjFF, prijavaProvjeraKP.stud.oznDrzavaRodj);
    FormField studPostOznRodjFF = new TextFormField("F.studPostOznRodj", "Mjesto rođenja", "", 9, this);
    addFormField(studPostOznRodjFF, prijavaProvjeraKP.stud.postOznRodj);
    FormField studSifOpcinaRodjFF = new TextFormField("F.studSifOpcinaRodj", "Općina rođenja", "", 4, this);
    addFormField(studSifOpcinaRodjFF, prijavaProvjeraKP.stud.sifOpcinaRodj);
    FormField studSifNarodFF = new TextFormField("F.studSifNarod", "Narodnost", "", 2, this);
    addFormField(studSifNarodFF, prijavaProvjeraKP.stud.sifNarod);
    FormField studSifSkolaFF = new TextFormField("F.studSifSkola", "Završena srednja škola", "", 4, this);
    addFormField(studSifSkolaFF, prijavaProvjeraKP.stud.sifSkola);
    FormField studGodZavSkolaFF = new TextFormField("F.studGodZavSkola", "Godina završetka škole", "", 4, this);
    addFormField(studGodZavSkolaFF, prijavaProvjeraKP.stud.godZavSkola);
    FormField studSifStrukaZavSkolaFF = new TextFormField("F.studSifStrukaZavSkola", "Struka", "", 2, this);
    addFormField(studSifStrukaZavSkolaFF, prijavaProvjeraKP.stud.sifStrukaZavSkola);
    FormField studSifProgIzobrazbeFF = new TextFormField("F.studSifProgIzobrazbe", "Program izobrazbe", "", 4, this);
    addFormField(studSifProgIzobrazbeFF, prijavaProvjeraKP.stud.sifProgIzobrazbe);
    FormField studImeMajkaFF = new TextFormField("F.studImeMajka", "Ime majke", "", 19, this);
    addFormField(studImeMajkaFF, prijavaProvjeraKP.stud.imeMajka);
    FormField studImeOtacFF = new TextFormField("F.studImeOtac", "Ime oca", "", 19, this);
    addFormField(studImeOtacFF, prijavaProvjeraKP.stud.imeOtac);
    FormField studSifVUFF = new TextFormField("F.studSifVU", "Nadležno visoko učilište", "", 4, this);
    addFormField(studSifVUFF, prijavaProvjeraKP.stud.sifVU);
    FormField studSlobodanStudFF = new TextFormField("F.studSlobodanStud", "Slobodan student", "", 2, this);
    addFormField(studSlobodanStudFF, prijavaProvjeraKP.stud.slobodanStud);
    FormField studSifNivoaPravaFF = new TextFormField("F.studSifNivoaPrava", "Razina prava na prehranu", "", 3, this);
    addFormField(studSifNivoaPravaFF, prijavaProvjeraKP.stud.sifNivoaPrava);
    // These two date fields have empty labels, unlike every other field in this form.
    FormField studDatPravaOdFF = new TextFormField("F.studDatPravaOd", "", "", 7, this);
    addFormField(studDatPravaOdFF, prijavaProvjeraKP.stud.datPravaOd);
    FormField studDatPravaDoFF = new TextFormField("F.studDatPravaDo", "", "", 7, this);
    addFormField(studDatPravaDoFF, prijavaProvjeraKP.stud.datPravaDo);
    // The login and time pairs for prijava and odjava are columns of the registration row itself,
    // not of the student or provjeraKP wrappers.
    FormField loginPrijavaProvjeraKPFF = new TextFormField("F.loginPrijavaProvjeraKP", "Korisnik koji prijavljjuje provjeru", "", 24, this);
    addFormField(loginPrijavaProvjeraKPFF, prijavaProvjeraKP.loginPrijavaProvjeraKP);
    FormField vrijemePrijavaProvjeraKPFF = new TextFormField("F.vrijemePrijavaProvjeraKP", "Vrijeme prijave provjere", "", 12, this);
    addFormField(vrijemePrijavaProvjeraKPFF, prijavaProvjeraKP.vrijemePrijavaProvjeraKP);
    FormField loginOdjavaProvjeraKPFF = new TextFormField("F.loginOdjavaProvjeraKP", "Korisnik koji odjavljjuje provjeru", "", 24, this);
    addFormField(loginOdjavaProvjeraKPFF, prijavaProvjeraKP.loginOdjavaProvjeraKP);
    FormField vrijemeOdjavaProvjeraKPFF = new TextFormField("F.vrijemeOdjavaProvjeraKP", "Vrijeme odjave provjere", "", 12, this);
    addFormField(vrijemeOdjavaProvjeraKPFF, prijavaProvjeraKP.vrijemeOdjavaProvjeraKP);
  }
}
