/*
 * Shows equivalence records as a grid, one row per pairing of an old course with a new one. It
 * builds the wrapper with the same expansion as EkvivPredForm, so both the old and the new course
 * columns are available. setFetchFields names the wrapper objects whose values fill each row. The
 * columns are then bound to the old course's institution, code, short name, ECTS points, name and
 * first and last year, and to the same details for the new course. There are no input hooks, so
 * the institution defaulting and the same-institution check of the editing form do not take place
 * here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.EkvivPredWrapper;

/**
 * JPanel: Lista ekvivalentnih predmeta.
 */
public class EkvivPredListaForm extends GridForm {

  /**
   * Assigned in setDefaultWrapper; every grid column binds to this wrapper or one of its
   * sub-wrappers.
   */
  protected EkvivPredWrapper ekvivPred;


  /**
   * Konstruktor
   * @param frame FormFrame koji je roditelj forme
   */
  public EkvivPredListaForm(FormFrame frame)  {
    super(frame);

    // The wrapper must be set first because setDefaultFormFields reads ekvivPred.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Metoda postavlja podrazumijevani wrapper forme za postavljanja u parent klasu.
   */
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // proširenje Wrappera na strukturu (predmet, orgJed)
    rwec.setAttachPattern("/ekvivPred/predStari/orgJed|/ekvivPred/predNovi");
    rwec.setDetachPattern(null);
    this.setWrapper(ekvivPred = new EkvivPredWrapper(rwec));
    ekvivPred.setDefaultOrderBy();
    // Lists the record, both course sub-wrappers, and the old course's sifVU and orgJed name;
    // these cover the objects behind every column bound below.
    this.setFetchFields(new Object[] {
      ekvivPred, ekvivPred.predNovi, ekvivPred.predStari, ekvivPred.predStari.sifVU, ekvivPred.predStari.orgJed.nazOrgJed});
  }


  /**
   * Postavlja FormField-ove na formu.
   * Metoda postavlja FormFieldove koji su element forme forme.
   * @see FormField
   * @see Form#addFormField
   */
  public void setDefaultFormFields() {
    // Institution columns come only from the old course; the grid does not show the new course's
    // institution.
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    this.addFormField(sifVUFF, ekvivPred.predStari.sifVU);
    sifVUFF.setDefaultToolTip("Šifra");

    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv", "", 21, this);
    this.addFormField(orgJedNazOrgJedFF, ekvivPred.predStari.orgJed.nazOrgJed);

    FormField sifPredStariFF = new TextFormField("F.sifPredStari", "Stari predmet", "", 4, this);
    this.addFormField(sifPredStariFF, ekvivPred.sifPredStari);
    FormField predStariKratPredFF = new TextFormField("F.predStariKratPred", "Kratica predmeta", "", 8, this);
    this.addFormField(predStariKratPredFF, ekvivPred.predStari.kratPred);
    FormField predStariECTSBodFF = new TextFormField("F.predStariECTSBod", "ECTS bodovi", "", 4, this);
    this.addFormField(predStariECTSBodFF, ekvivPred.predStari.ECTSBod);
    FormField predStariNazPredFF = new TextFormField("F.predStariNazPred", "Naziv predmeta", "", 30, this);
    this.addFormField(predStariNazPredFF, ekvivPred.predStari.nazPred);

    // Only the first and last academic year are shown here, without the second-part year fields
    // that the editing form has.
    FormField akGodinaPrvaFF = new TextFormField("F.akGodinaPrva", "Predavao se od ak.god.", "", 3, this);
    this.addFormField(akGodinaPrvaFF, ekvivPred.predStari.akGodinaPrva);
    FormField akGodinaZadnjaFF = new TextFormField("F.akGodinaZadnja", "do ak.god.", "", 3, this);
    this.addFormField(akGodinaZadnjaFF, ekvivPred.predStari.akGodinaZadnja);

    // New course columns repeat the old course set minus institution, bound to sifPredNovi and
    // predNovi.
    FormField sifPredNoviFF = new TextFormField("F.sifPredNovi", "Novi predmet", "", 4, this);
    this.addFormField(sifPredNoviFF, ekvivPred.sifPredNovi);
    FormField predNoviKratPredFF = new TextFormField("F. predNoviKratPred", "Kratica predmeta", "", 8, this);
    this.addFormField(predNoviKratPredFF, ekvivPred.predNovi.kratPred);
    FormField predNoviECTSBodFF = new TextFormField("F. predNoviECTSBod", "ECTS bodovi", "", 4, this);
    this.addFormField(predNoviECTSBodFF, ekvivPred.predNovi.ECTSBod);
    FormField predNoviNazPredFF = new TextFormField("F.predNoviNazPred", "Naziv predmeta", "", 30, this);
    this.addFormField(predNoviNazPredFF, ekvivPred.predNovi.nazPred);

    FormField akGodinaPrvaNoviFF = new TextFormField("F.akGodinaPrvaNovi", "Predavao se od ak.god.", "", 3, this);
    this.addFormField(akGodinaPrvaNoviFF, ekvivPred.predNovi.akGodinaPrva);
    FormField akGodinaZadnjaNoviFF = new TextFormField("F.akGodinaZadnjaNovi", "do ak.god.", "", 3, this);
    this.addFormField(akGodinaZadnjaNoviFF, ekvivPred.predNovi.akGodinaZadnja);

  }

}
