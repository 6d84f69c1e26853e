/*
 * Lists the header rows for elective groups as a grid: institution code and name, academic year
 * and starting semester. The constructor first sets the wrapper, then builds fields over it, then
 * calls addToForm.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasprog.PredGrupaIzbGrupaGlavaWrapper;

public class PredGrupaIzbGrupaGlavaListaForm extends GridForm {
  /**
   * Wrapper koji je pridružen ovoj formi
   */
  protected PredGrupaIzbGrupaGlavaWrapper predGrupaIzbGrupaGlava;

  /**
   * Konstruktor forme.
   *
   * @param frame - frejm u koji se smješta forma.
   */
  public PredGrupaIzbGrupaGlavaListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Definira wrapper koji je pridružen formi i dohvaća podatke.
   */
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The detach pattern covers everything under orgJed. From that branch, only nazOrgJed is named
    // among the fetch fields below.
    rwec.setDetachPattern("/predGrupaIzbGrupaGlava/orgJed/*");
    setWrapper(predGrupaIzbGrupaGlava = new PredGrupaIzbGrupaGlavaWrapper(rwec));
    // The wrapper supplies its own default ordering instead of an explicit field list.
    predGrupaIzbGrupaGlava.setDefaultOrderBy();
    setFetchFields(new Object[]{predGrupaIzbGrupaGlava, predGrupaIzbGrupaGlava.orgJed.nazOrgJed});
  }

  /**
   * Ovdje se pridružuju grafičke komponente formi.
   */
  public void setDefaultFormFields() {
    // veza preko sifVU 
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    addFormField(sifVUFF, predGrupaIzbGrupaGlava.sifVU);
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 20, this);
    addFormField(orgJedNazOrgJedFF, predGrupaIzbGrupaGlava.orgJed.nazOrgJed);
    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, predGrupaIzbGrupaGlava.akGodina);
    // The starting semester is shown here as raw text, 1 or 2. In PredGrupaIzbGrupaGlavaForm the
    // same field is a combo box that shows 1 as Zimski and 2 as Ljetni.
    FormField pocRbrElUstNastFF = new TextFormField("F.pocRbrElUstNast",
        "Početni semestar predavanja predmeta", "", 2, this);
    addFormField(pocRbrElUstNastFF, predGrupaIzbGrupaGlava.pocRbrElUstNast);
  }
}
