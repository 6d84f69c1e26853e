/*
 * A grid of AAIParamVUSmjer rows. Each row pairs an institution code and a smjer code with a value
 * for the AAI attribute ou, and shows the smjer abbreviation and name from the joined smjer row.
 * The wrapper is built before the columns, which bind to its fields. Insert, edit and delete are
 * refused for users without Globals.isDjelatnikCP.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.koordinator.AAIParamVUSmjerWrapper;

public class AAIParamVUSmjerListaForm extends GridForm {
  /**
   * Package-private, unlike the protected wrapper fields in the AAIImenik forms.
   */
  AAIParamVUSmjerWrapper AAIParamVUSmjer;

  public AAIParamVUSmjerListaForm(FormFrame frame) {
    this(frame, null);
  }

  public AAIParamVUSmjerListaForm(FormFrame frame, String title) {
    super(frame, title);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The pattern lists three paths separated by "|": the root row, its smjer join and its orgJed
    // join.
    rwec.setAttachPattern("/AAIParamVUSmjer|/AAIParamVUSmjer/smjer|/AAIParamVUSmjer/orgJed");
    setWrapper(AAIParamVUSmjer = new AAIParamVUSmjerWrapper(rwec));

    AAIParamVUSmjer.setDefaultOrderBy();
    // Only kratSmjer and nazSmjer are fetched from the joined smjer. Nothing is fetched from
    // orgJed, even though it is attached.
    setFetchFields(new Object[] {AAIParamVUSmjer, AAIParamVUSmjer.smjer.kratSmjer, AAIParamVUSmjer.smjer.nazSmjer});
  }

  public void setDefaultFormFields() {
    FormField sifVUFF;
    FormField sifSmjerFF;
    FormField kratSmjerFF;
    FormField nazSmjerFF;
    FormField vrijednostZaAAIAtributOuFF;

    sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
    addFormField(sifVUFF, AAIParamVUSmjer.sifVU );

    sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 4, this);
    addFormField(sifSmjerFF, AAIParamVUSmjer.sifSmjer);

    kratSmjerFF = new TextFormField("F.kratSmjer", "Kratica elementa strukture studija", "", 6, this);
    addFormField(kratSmjerFF, AAIParamVUSmjer.smjer.kratSmjer);

    nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv elementa strukture studija", "", 6, this);
    addFormField(nazSmjerFF, AAIParamVUSmjer.smjer.nazSmjer);

    vrijednostZaAAIAtributOuFF = new TextFormField("F.vrijednostZaAAIAtributOu", "Vrijednost za AAI atribut ou", "", 30, this);
    addFormField(vrijednostZaAAIAtributOuFF, AAIParamVUSmjer.vrijednostZaAAIAtributOu);
  }

  /**
   * Only the MD check is overridden here. There is no root-level override as in AAIImenikForm.
   */
  protected boolean isActionPermittedMD(String cmd) {
    if ((cmd.equals("Unesi (F8)") || cmd.equals("Izmijeni (F9)") || cmd.equals("Obriši (F3)")) && !Globals.isDjelatnikCP)
      return false;
    else
      return super.isActionPermittedMD(cmd);
  }

}
