/*
 * Builds a free-layout record form whose text fields are each bound to one column of a
 * PrijavaProvjeraKPWrapper. The constructor creates the wrapper, registers it with the form and
 * gives it its default ordering. It then adds one labelled text field per column, row by row, and
 * finally calls addToForm. Besides the wrapper's own columns, the form binds columns reached
 * through its nested provjeraKP and stud members. The wrapper must exist before any field is
 * bound, because every binding reads a column object from it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrijavaProvjeraKPWrapper;

/**
 * Form over a PrijavaProvjeraKPWrapper, relying on FreeForm for wrapper registration, field
 * binding and the simple row layout.
 */
public class PrijavaProvjeraKPForm extends FreeForm {
	/**
	 * Wrapper shared by setDefaultWrapper, which creates it, and setDefaultFormFields, which reads
	 * its columns; it stays null until setDefaultWrapper has run.
	 */
	protected PrijavaProvjeraKPWrapper prijavaProvjeraKP;
  /**
   * Builds the form in a fixed order: wrapper first, then fields, then addToForm.
   */
  public PrijavaProvjeraKPForm(FormFrame frame) {
    super(frame);
    // Must run before setDefaultFormFields, since every addFormField call dereferences
    // prijavaProvjeraKP; with the field still null the constructor would fail with a
    // NullPointerException.
    setDefaultWrapper();
    setDefaultFormFields();
    // Called only after every field has been registered, so whatever it places on the form sees
    // the complete field set.
    addToForm();
  }

  /**
   * Creates the wrapper and, in one expression, stores it in the field and hands the same instance
   * to setWrapper, so the form and this class refer to one object.
   */
  public void setDefaultWrapper() {
    setWrapper(prijavaProvjeraKP = new PrijavaProvjeraKPWrapper());
    // Applies the wrapper's own default ordering right after registration, before any field is
    // bound to it.
    prijavaProvjeraKP.setDefaultOrderBy();
  }

  /**
   * Adds one TextFormField per column, each bound with addFormField to a column object of the
   * current wrapper and followed by a layout newline. Each field gets an identifier of the form
   * "F." plus the bound column's path with dots removed, a display label, an empty third argument
   * and a per-field numeric fourth argument that varies from 1 to 45. Changing the order of the
   * blocks changes the order of rows on screen.
   */
  public void setDefaultFormFields() {

    // First block of fields binds columns held directly on the registration wrapper, such as
    // sifPrijavaProvjeraKP, sifPred and akGodina.
    FormField sifPrijavaProvjeraKPFF = new TextFormField ("F.sifPrijavaProvjeraKP", "Prijava", "", 4, this);
    addFormField(sifPrijavaProvjeraKPFF, prijavaProvjeraKP.sifPrijavaProvjeraKP);
    // Closes the current row so the next field starts a new one; this is repeated after every
    // field, giving one field per row.
    simpleLayoutAddNewline();

    FormField sifPredFF = new TextFormField ("F.sifPred", "Predmet", "", 4, this);
    addFormField(sifPredFF, prijavaProvjeraKP.sifPred);
    simpleLayoutAddNewline();

    FormField rbrIzvedbaFF = new TextFormField ("F.rbrIzvedba", "Izvedba", "", 2, this);
    addFormField(rbrIzvedbaFF, prijavaProvjeraKP.rbrIzvedba);
    simpleLayoutAddNewline();

    FormField rbrElUstNastFF = new TextFormField ("F.rbrElUstNast", "Semestar", "", 1, this);
    addFormField(rbrElUstNastFF, prijavaProvjeraKP.rbrElUstNast);
    simpleLayoutAddNewline();

    FormField akGodinaFF = new TextFormField ("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, prijavaProvjeraKP.akGodina);
    simpleLayoutAddNewline();

    FormField sifVrProvjeraFF = new TextFormField ("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
    addFormField(sifVrProvjeraFF, prijavaProvjeraKP.sifVrProvjera);
    simpleLayoutAddNewline();

    FormField rbrVrProvjeraFF = new TextFormField ("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
    addFormField(rbrVrProvjeraFF, prijavaProvjeraKP.rbrVrProvjera);
    simpleLayoutAddNewline();

    FormField rbrOdrzProvjeraFF = new TextFormField ("F.rbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
    addFormField(rbrOdrzProvjeraFF, prijavaProvjeraKP.rbrOdrzProvjera);
    simpleLayoutAddNewline();

    // From here on, fields bind columns of the nested provjeraKP member, so that member must
    // already be set when this method runs. Identifiers prefix the column name with provjeraKP,
    // for example F.provjeraKPDatumProvjera.
    FormField provjeraKPDatumProvjeraFF = new TextFormField("F.provjeraKPDatumProvjera", "Datum provjere", "", 7, this);
    addFormField(provjeraKPDatumProvjeraFF, prijavaProvjeraKP.provjeraKP.datumProvjera);
    simpleLayoutAddNewline();

    // This field has the largest fourth argument in the form, 45.
    FormField provjeraKPOpisProvjeraFF = new TextFormField("F.provjeraKPOpisProvjera", "Opis provjere", "", 45, this);
    addFormField(provjeraKPOpisProvjeraFF, prijavaProvjeraKP.provjeraKP.opisProvjera);
    simpleLayoutAddNewline();

    FormField provjeraKPMaxBrojBodFF = new TextFormField("F.provjeraKPMaxBrojBod", "Max. broj bodova", "", 7, this);
    addFormField(provjeraKPMaxBrojBodFF, prijavaProvjeraKP.provjeraKP.maxBrojBod);
    simpleLayoutAddNewline();

    FormField provjeraKPNastavnikZaRaspFF = new TextFormField("F.provjeraKPNastavnikZaRasp", "Nastavnik za raspored", "", 2, this);
    addFormField(provjeraKPNastavnikZaRaspFF, prijavaProvjeraKP.provjeraKP.nastavnikZaRasp);
    simpleLayoutAddNewline();

    FormField provjeraKPObjavaRezProvjeraFF = new TextFormField("F.provjeraKPObjavaRezProvjera", "Rezultati provjere objavljeni", "", 2, this);
    addFormField(provjeraKPObjavaRezProvjeraFF, prijavaProvjeraKP.provjeraKP.objavaRezProvjera);
    simpleLayoutAddNewline();

    FormField provjeraKPExplPrijavaFF = new TextFormField("F.provjeraKPExplPrijava", "Potrebna eksplicitna prijava studenta", "", 2, this);
    addFormField(provjeraKPExplPrijavaFF, prijavaProvjeraKP.provjeraKP.explPrijava);
    simpleLayoutAddNewline();

    // Two time columns of provjeraKP, each built with a fourth argument of 12, the same value used
    // for the registration and deregistration time columns further down.
    FormField provjeraKPVrijemePrijavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemePrijavaProvjeraDo", "Vrijeme prijave provjere do", "", 12, this);
    addFormField(provjeraKPVrijemePrijavaProvjeraDoFF, prijavaProvjeraKP.provjeraKP.vrijemePrijavaProvjeraDo);
    simpleLayoutAddNewline();

    FormField provjeraKPVrijemeOdjavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemeOdjavaProvjeraDo", "Vrijeme odjave provjera do", "", 12, this);
    addFormField(provjeraKPVrijemeOdjavaProvjeraDoFF, prijavaProvjeraKP.provjeraKP.vrijemeOdjavaProvjeraDo);
    simpleLayoutAddNewline();

    // JMBAG is read directly from the registration wrapper, whereas the next field binds the JMBG
    // column of the nested stud member.
    FormField JMBAGFF = new TextFormField ("F.JMBAG", "JMBAG", "", 7, this);
    addFormField(JMBAGFF, prijavaProvjeraKP.JMBAG);
    simpleLayoutAddNewline();

    // Fields from here to the login block bind columns of the nested stud member and use
    // identifiers prefixed with stud. These blocks need stud to be set.
    FormField studJMBGFF = new TextFormField("F.studJMBG", "JMBG", "", 10, this);
    addFormField(studJMBGFF, prijavaProvjeraKP.stud.JMBG);
    simpleLayoutAddNewline();

    FormField studSifStudFF = new TextFormField ("F.studSifStud", "Šifra studenta", "", 4, this);
    addFormField(studSifStudFF, prijavaProvjeraKP.stud.sifStud);
    simpleLayoutAddNewline();

    FormField studPrezStudFF = new TextFormField ("F.studPrezStud", "Prezime studenta", "", 30, this);
    addFormField(studPrezStudFF, prijavaProvjeraKP.stud.prezStud);
    simpleLayoutAddNewline();

    FormField studImeStudFF = new TextFormField ("F.studImeStud", "Ime i prezime", "", 30, this);
    addFormField(studImeStudFF, prijavaProvjeraKP.stud.imeStud);
    simpleLayoutAddNewline();

    FormField studDjevPrezimeFF = new TextFormField("F.studDjevPrezime", "Djevojačko prezime", "", 30, this);
    addFormField(studDjevPrezimeFF, prijavaProvjeraKP.stud.djevPrezime);
    simpleLayoutAddNewline();

    FormField studSpolFF = new TextFormField ("F.studSpol", "Spol", "", 2, this);
    addFormField(studSpolFF, prijavaProvjeraKP.stud.spol);
    simpleLayoutAddNewline();

    FormField studDatRodjFF = new TextFormField("F.studDatRodj", "Datum rođenja", "", 7, this);
    addFormField(studDatRodjFF, prijavaProvjeraKP.stud.datRodj);
    simpleLayoutAddNewline();

    // Birth data is spread over three stud columns: oznDrzavaRodj, postOznRodj and sifOpcinaRodj.
    // Each gets its own field and row.
    FormField studOznDrzavaRodjFF = new TextFormField("F.studOznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
    addFormField(studOznDrzavaRodjFF, prijavaProvjeraKP.stud.oznDrzavaRodj);
    simpleLayoutAddNewline();

    FormField studPostOznRodjFF = new TextFormField ("F.studPostOznRodj", "Mjesto rođenja", "", 9, this);
    addFormField(studPostOznRodjFF, prijavaProvjeraKP.stud.postOznRodj);
    simpleLayoutAddNewline();

    FormField studSifOpcinaRodjFF = new TextFormField ("F.studSifOpcinaRodj", "Općina rođenja", "", 4, this);
    addFormField(studSifOpcinaRodjFF, prijavaProvjeraKP.stud.sifOpcinaRodj);
    simpleLayoutAddNewline();

    FormField studSifNarodFF = new TextFormField ("F.studSifNarod", "Narodnost", "", 2, this);
    addFormField(studSifNarodFF, prijavaProvjeraKP.stud.sifNarod);
    simpleLayoutAddNewline();

    FormField studSifSkolaFF = new TextFormField ("F.studSifSkola", "Završena srednja škola", "", 4, this);
    addFormField(studSifSkolaFF, prijavaProvjeraKP.stud.sifSkola);
    simpleLayoutAddNewline();

    FormField studGodZavSkolaFF = new TextFormField ("F.studGodZavSkola", "Godina završetka škole", "", 4, this);
    addFormField(studGodZavSkolaFF, prijavaProvjeraKP.stud.godZavSkola);
    simpleLayoutAddNewline();

    FormField studSifStrukaZavSkolaFF = new TextFormField ("F.studSifStrukaZavSkola", "Struka", "", 2, this);
    addFormField(studSifStrukaZavSkolaFF, prijavaProvjeraKP.stud.sifStrukaZavSkola);
    simpleLayoutAddNewline();

    FormField studSifProgIzobrazbeFF = new TextFormField ("F.studSifProgIzobrazbe", "Program izobrazbe", "", 4, this);
    addFormField(studSifProgIzobrazbeFF, prijavaProvjeraKP.stud.sifProgIzobrazbe);
    simpleLayoutAddNewline();

    FormField studImeMajkaFF = new TextFormField ("F.studImeMajka", "Ime majke", "", 19, this);
    addFormField(studImeMajkaFF, prijavaProvjeraKP.stud.imeMajka);
    simpleLayoutAddNewline();

    FormField studImeOtacFF = new TextFormField("F.studImeOtac", "Ime oca", "", 19, this);
    addFormField(studImeOtacFF, prijavaProvjeraKP.stud.imeOtac);
    simpleLayoutAddNewline();

    FormField studSifVUFF = new TextFormField ("F.studSifVU", "Nadležno visoko učilište", "", 4, this);
    addFormField(studSifVUFF, prijavaProvjeraKP.stud.sifVU);
    simpleLayoutAddNewline();

    FormField studSlobodanStudFF = new TextFormField("F.studSlobodanStud", "Slobodan student", "", 2, this);
    addFormField(studSlobodanStudFF, prijavaProvjeraKP.stud.slobodanStud);
    simpleLayoutAddNewline();

    // Three related stud columns follow, sifNivoaPrava, datPravaOd and datPravaDo, each with its
    // own row.
    FormField studSifNivoaPravaFF = new TextFormField("F.studSifNivoaPrava", "Razina prava na prehranu", "", 3, this);
    addFormField(studSifNivoaPravaFF, prijavaProvjeraKP.stud.sifNivoaPrava);
    simpleLayoutAddNewline();

    FormField studDatPravaOdFF = new TextFormField ("F.studDatPravaOd", "", "", 7, this);
    addFormField(studDatPravaOdFF, prijavaProvjeraKP.stud.datPravaOd);
    simpleLayoutAddNewline();

    FormField studDatPravaDoFF = new TextFormField ("F.studDatPravaDo", "", "", 7, this);
    addFormField(studDatPravaDoFF, prijavaProvjeraKP.stud.datPravaDo);
    simpleLayoutAddNewline();

    // Back on the registration wrapper itself: the login and time columns for registration and
    // deregistration, in that order.
    FormField loginPrijavaProvjeraKPFF = new TextFormField("F.loginPrijavaProvjeraKP", "Korisnik koji prijavljjuje provjeru", "", 24, this);
    addFormField(loginPrijavaProvjeraKPFF, prijavaProvjeraKP.loginPrijavaProvjeraKP);
    simpleLayoutAddNewline();

    FormField vrijemePrijavaProvjeraKPFF = new TextFormField("F.vrijemePrijavaProvjeraKP", "Vrijeme prijave provjere", "", 12, this);
    addFormField(vrijemePrijavaProvjeraKPFF, prijavaProvjeraKP.vrijemePrijavaProvjeraKP);
    simpleLayoutAddNewline();

    FormField loginOdjavaProvjeraKPFF = new TextFormField("F.loginOdjavaProvjeraKP", "Korisnik koji odjavljjuje provjeru", "", 24, this);
    addFormField(loginOdjavaProvjeraKPFF, prijavaProvjeraKP.loginOdjavaProvjeraKP);
    simpleLayoutAddNewline();

    FormField vrijemeOdjavaProvjeraKPFF = new TextFormField("F.vrijemeOdjavaProvjeraKP", "Vrijeme odjave provjere", "", 12, this);
    addFormField(vrijemeOdjavaProvjeraKPFF, prijavaProvjeraKP.vrijemeOdjavaProvjeraKP);
    // The newline after the last field ends the final row, so anything added to the layout later
    // starts on a fresh row.
    simpleLayoutAddNewline();

  }
}
