package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ElPredGrupaIzbGrupaWrapper;

/**
 * JPanel: Forma za rad s izbornim grupama elemenata predmeta.
 */
public class ElPredGrupaIzbGrupaForm extends FreeForm {

  protected ElPredGrupaIzbGrupaWrapper elPredGrupaIzbGrupa;

  /**
   * Konstruktor
   * @param frame FormFrame koji je roditelj forme
   */
  public ElPredGrupaIzbGrupaForm(FormFrame frame)  {
    super(frame);

    // The wrapper has to exist before the fields are bound to its columns.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Metoda postavlja podrazumijevani wrapper forme za postavljanja u parent klasu.
   */
  public void setDefaultWrapper() {
    // The wrapper is built without an expand constraint, so only this table's own columns are
    // available. No names of related rows are shown.
    this.setWrapper(elPredGrupaIzbGrupa = new ElPredGrupaIzbGrupaWrapper());

    elPredGrupaIzbGrupa.setDefaultOrderBy();
  }


  /**
   * Postavlja FormField-ove na formu.
   * Metoda postavlja FormFieldove koji su element forme forme.
   * @see FormField
   * @see Form#addFormField
   */
  public void setDefaultFormFields() {

    // Each field stands on its own line. Taken in order, these fields describe a subject offering
    // (subject, offering number, year, starting semester), then the group's sequence number and
    // the elective group code.
    FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
    this.addFormField(sifPredFF, elPredGrupaIzbGrupa.sifPred);

    simpleLayoutAddNewline();

    FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
    this.addFormField(rbrIzvedbaFF, elPredGrupaIzbGrupa.rbrIzvedba);

    simpleLayoutAddNewline();

    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    this.addFormField(akGodinaFF, elPredGrupaIzbGrupa.akGodina);

    simpleLayoutAddNewline();

    FormField pocRbrElUstNastFF = new TextFormField("F.pocRbrElUstNast", "Početni semestar predavanja predmeta", "", 2, this);
    this.addFormField(pocRbrElUstNastFF, elPredGrupaIzbGrupa.pocRbrElUstNast);

    simpleLayoutAddNewline();

    FormField rbrFF = new TextFormField("F.rbr", "Redni broj grupe", "", 2, this);
    this.addFormField(rbrFF, elPredGrupaIzbGrupa.rbr);

    simpleLayoutAddNewline();

    FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra izborne grupe", "", 2, this);
    this.addFormField(sifIzbGrupaFF, elPredGrupaIzbGrupa.sifIzbGrupa);

    simpleLayoutAddNewline();

  }


}
