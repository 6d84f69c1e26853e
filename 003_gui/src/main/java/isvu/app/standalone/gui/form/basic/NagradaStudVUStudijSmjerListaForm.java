/*
 * Builds a grid list of award-per-study rows from one NagradaStudVUStudijSmjerWrapper. The
 * constructor creates the wrapper and applies its default ordering. It then registers the wrapper
 * and three of its nested wrappers (nagradaStudVU, studStudijVU, smjer) as fetch fields. Finally
 * it binds one text field per column, drawing on the main wrapper and those nested wrappers, and
 * calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NagradaStudVUStudijSmjerWrapper;

public class NagradaStudVUStudijSmjerListaForm extends GridForm {

  /**
   * Assigned only in setDefaultWrapper, and every binding in setDefaultFormFields reads columns
   * through it, so it must be non-null before any field is built.
   */
  protected NagradaStudVUStudijSmjerWrapper nagradaStudVUStudijSmjer;
  
  /**
   * The order matters because setDefaultFormFields dereferences nagradaStudVUStudijSmjer and its
   * nested wrappers, so running it before setDefaultWrapper would throw NullPointerException.
   * addToForm runs once every field is registered. Since both public methods are called from this
   * constructor, a subclass override of them runs before that subclass's own field initializers.
   */
  public NagradaStudVUStudijSmjerListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // The assignment inside the argument is evaluated first, so the field already holds the new
    // wrapper when setWrapper receives it and when the next line calls setDefaultOrderBy on it.
    setWrapper(nagradaStudVUStudijSmjer = new NagradaStudVUStudijSmjerWrapper());
    nagradaStudVUStudijSmjer.setDefaultOrderBy();
    // These four objects are exactly the wrappers whose columns setDefaultFormFields binds: the
    // main wrapper plus nagradaStudVU, studStudijVU and smjer.
    setFetchFields(new Object[]{nagradaStudVUStudijSmjer,
                                nagradaStudVUStudijSmjer.nagradaStudVU,
                                nagradaStudVUStudijSmjer.studStudijVU,
                                nagradaStudVUStudijSmjer.smjer});
  }

  /**
   * Fields are registered in a fixed sequence: own key columns, nagradaStudVU columns, own
   * paralelniStudij, studStudijVU columns, own sifSmjer, then smjer columns. For a nested column
   * the key is "F." plus the path with the dot removed and the next letter capitalised, so
   * nagradaStudVU.sifSmjer becomes F.nagradaStudVUSifSmjer, while own columns use just "F." plus
   * the column name.
   */
  public void setDefaultFormFields() {
    FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
    this.addFormField(JMBAGFF, nagradaStudVUStudijSmjer.JMBAG);
    FormField sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Vrsta nagrade", "", 4, this);
    this.addFormField(sifVrNagradaFF, nagradaStudVUStudijSmjer.sifVrNagrada);
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    this.addFormField(sifVUFF, nagradaStudVUStudijSmjer.sifVU);
    FormField akGodinaNagradeFF = new TextFormField("F.akGodinaNagrade", "Akademska godina za koju se dodjeljuje nagrada", "", 4, this);
    this.addFormField(akGodinaNagradeFF, nagradaStudVUStudijSmjer.akGodinaNagrade);
    // Shares the label "Paralelni studij" with the field built from paralelniStudij below; one
    // binds the nested nagradaStudVU column and the other the wrapper's own, so only the key tells
    // them apart.
    FormField nagradaStudVUParalelniStudijFF = new TextFormField("F.nagradaStudVUParalelniStudij", "Paralelni studij", "", 2, this);
    this.addFormField(nagradaStudVUParalelniStudijFF, nagradaStudVUStudijSmjer.nagradaStudVU.paralelniStudij);
    // Same label as the field for the wrapper's own sifSmjer further down; the key prefix
    // nagradaStudVU marks this one as the nested column.
    FormField nagradaStudVUSifSmjerFF = new TextFormField("F.nagradaStudVUSifSmjer", "Element strukture studija", "", 4, this);
    this.addFormField(nagradaStudVUSifSmjerFF, nagradaStudVUStudijSmjer.nagradaStudVU.sifSmjer);
    FormField nagradaStudVUDatumDodjelaFF = new TextFormField("F.nagradaStudVUDatumDodjela", "Datum dodjele nagrade", "", 7, this);
    this.addFormField(nagradaStudVUDatumDodjelaFF, nagradaStudVUStudijSmjer.nagradaStudVU.datumDodjela);
    FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
    this.addFormField(paralelniStudijFF, nagradaStudVUStudijSmjer.paralelniStudij);
    // From here to rbrPrijavaRazred every field reads through studStudijVU, which is why that
    // wrapper is among the fetch fields.
    FormField studStudijVUDatPravaDoFF = new TextFormField("F.studStudijVUDatPravaDo", "Studentska prava na studiju do", "", 7, this);
    this.addFormField(studStudijVUDatPravaDoFF, nagradaStudVUStudijSmjer.studStudijVU.datPravaDo);
    FormField studStudijVUOznGlavniStudijFF = new TextFormField("F.studStudijVUOznGlavniStudij", "Glavni studij", "", 2, this);
    this.addFormField(studStudijVUOznGlavniStudijFF, nagradaStudVUStudijSmjer.studStudijVU.oznGlavniStudij);
    FormField studStudijVURazlogPrestanakPravaFF = new TextFormField("F.studStudijVURazlogPrestanakPrava", "Razlog prestanka prava na studiju", "", 1, this);
    this.addFormField(studStudijVURazlogPrestanakPravaFF, nagradaStudVUStudijSmjer.studStudijVU.razlogPrestanakPrava);
    FormField studStudijVUOznTipIndeksFF = new TextFormField("F.studStudijVUOznTipIndeks", "Tip indeksa", "", 3, this);
    this.addFormField(studStudijVUOznTipIndeksFF, nagradaStudVUStudijSmjer.studStudijVU.oznTipIndeks);
    FormField studStudijVUSifPosStatFF = new TextFormField("F.studStudijVUSifPosStat", "Šifra posebnog statusa", "", 2, this);
    this.addFormField(studStudijVUSifPosStatFF, nagradaStudVUStudijSmjer.studStudijVU.sifPosStat);
    FormField studStudijVUKoristiPosStatFF = new TextFormField("F.studStudijVUKoristiPosStat", "Student koristi poseban status", "", 2, this);
    this.addFormField(studStudijVUKoristiPosStatFF, nagradaStudVUStudijSmjer.studStudijVU.koristiPosStat);
    FormField studStudijVUAkGodinaRazredFF = new TextFormField("F.studStudijVUAkGodinaRazred", "Akademska godina razredbenog postupka", "", 4, this);
    this.addFormField(studStudijVUAkGodinaRazredFF, nagradaStudVUStudijSmjer.studStudijVU.akGodinaRazred);
    FormField studStudijVURbrRokRazredFF = new TextFormField("F.studStudijVURbrRokRazred", "Redni broj razredbenog roka", "", 2, this);
    this.addFormField(studStudijVURbrRokRazredFF, nagradaStudVUStudijSmjer.studStudijVU.rbrRokRazred);
    FormField studStudijVUSifSmjerRazredFF = new TextFormField("F.studStudijVUSifSmjerRazred", "El. strukture studija na razredbenom postupku", "", 4, this);
    this.addFormField(studStudijVUSifSmjerRazredFF, nagradaStudVUStudijSmjer.studStudijVU.sifSmjerRazred);
    FormField studStudijVURbrPrijavaRazredFF = new TextFormField("F.studStudijVURbrPrijavaRazred", "Redni broj prijave na razredbenom postupku", "", 8, this);
    this.addFormField(studStudijVURbrPrijavaRazredFF, nagradaStudVUStudijSmjer.studStudijVU.rbrPrijavaRazred);
    // Own sifSmjer column, bound separately from smjer.sifNadSmjer and nagradaStudVU.sifSmjer even
    // though the names are close.
    FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 4, this);
    this.addFormField(sifSmjerFF, nagradaStudVUStudijSmjer.sifSmjer);
    FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
    this.addFormField(smjerKratSmjerFF, nagradaStudVUStudijSmjer.smjer.kratSmjer);
    FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
    this.addFormField(smjerSifTipSmjerFF, nagradaStudVUStudijSmjer.smjer.sifTipSmjer);
    FormField smjerSifRazStudijFF = new TextFormField("F.smjerSifRazStudij", "Razina studija", "", 2, this);
    this.addFormField(smjerSifRazStudijFF, nagradaStudVUStudijSmjer.smjer.sifRazStudij);
    FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
    this.addFormField(smjerNacinIzvedbeFF, nagradaStudVUStudijSmjer.smjer.nacinIzvedbe);
    FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
    this.addFormField(smjerSifNadSmjerFF, nagradaStudVUStudijSmjer.smjer.sifNadSmjer);
    FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
    this.addFormField(smjerOznElUstNastFF, nagradaStudVUStudijSmjer.smjer.oznElUstNast);
    // One of only two fields in this form with a non-empty third argument; the label "Traje" and
    // that text read as one phrase with the value between them.
    FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
    this.addFormField(smjerTrajeElUstNastFF, nagradaStudVUStudijSmjer.smjer.trajeElUstNast);
    // Same pattern as the field above: label and third argument form a phrase split by the value.
    FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod", "Nakon", "semest(a)ra se upisuju podređeni elementi", 2, this);
    this.addFormField(smjerBrElUpisPodFF, nagradaStudVUStudijSmjer.smjer.brElUpisPod);
    FormField smjerSifStrucniNazivFF = new TextFormField("F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
    this.addFormField(smjerSifStrucniNazivFF, nagradaStudVUStudijSmjer.smjer.sifStrucniNaziv);
    // Label is empty here, as for ispisujeSe, zavECTSOdAkGodina, modelStudij and nazSmjer, so
    // these fields differ only by key and bound column.
    FormField smjerUpisParalelnogESSFF = new TextFormField("F.smjerUpisParalelnogESS", "", "", 2, this);
    this.addFormField(smjerUpisParalelnogESSFF, nagradaStudVUStudijSmjer.smjer.upisParalelnogESS);
    FormField smjerAkGodinaOdFF = new TextFormField("F.smjerAkGodinaOd", "Vrijedi od akademske godine", "", 4, this);
    this.addFormField(smjerAkGodinaOdFF, nagradaStudVUStudijSmjer.smjer.akGodinaOd);
    FormField smjerAkGodinaDoFF = new TextFormField("F.smjerAkGodinaDo", "Vrijedi do akademske godine", "", 4, this);
    this.addFormField(smjerAkGodinaDoFF, nagradaStudVUStudijSmjer.smjer.akGodinaDo);
    FormField smjerIspisujeSeFF = new TextFormField("F.smjerIspisujeSe", "", "", 2, this);
    this.addFormField(smjerIspisujeSeFF, nagradaStudVUStudijSmjer.smjer.ispisujeSe);
    FormField smjerPostojiDiplZavIspitFF = new TextFormField("F.smjerPostojiDiplZavIspit", "Završni rad", "", 2, this);
    this.addFormField(smjerPostojiDiplZavIspitFF, nagradaStudVUStudijSmjer.smjer.postojiDiplZavIspit);
    FormField smjerZavUkupnoECTSBodFF = new TextFormField("F.smjerZavUkupnoECTSBod", "Ukupno ESCT bodova", "", 4, this);
    this.addFormField(smjerZavUkupnoECTSBodFF, nagradaStudVUStudijSmjer.smjer.zavUkupnoECTSBod);
    FormField smjerZavECTSOdAkGodinaFF = new TextFormField("F.smjerZavECTSOdAkGodina", "", "", 4, this);
    this.addFormField(smjerZavECTSOdAkGodinaFF, nagradaStudVUStudijSmjer.smjer.zavECTSOdAkGodina);
    FormField smjerNastavnikIndexFF = new TextFormField("F.smjerNastavnikIndex", "U indeksu se ispisuje nastavnik/Izvođač", "", 2, this);
    this.addFormField(smjerNastavnikIndexFF, nagradaStudVUStudijSmjer.smjer.nastavnikIndex);
    FormField smjerModelStudijFF = new TextFormField("F.smjerModelStudij", "", "", 2, this);
    this.addFormField(smjerModelStudijFF, nagradaStudVUStudijSmjer.smjer.modelStudij);
    // Its numeric argument, 30, is the largest used in this form.
    FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 30, this);
    this.addFormField(smjerNazSmjerFF, nagradaStudVUStudijSmjer.smjer.nazSmjer);
  }
}
