/*
 * Lists transfer rules as a read-only grid for inserts: unit, academic year, teaching year,
 * direction, rule type and transfer amount. The fetch pulls the related vrPraviloPrijenos and
 * smjer wrappers too, so the direction name and rule type description can be shown. Both
 * constructors build the wrapper, then the fields, then add them to the form, in that order,
 * because setDefaultFormFields reads the wrapper's fields.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.nasprog.VPraviloPrijenosUkWrapper;

public class VPraviloPrijenosUkListaForm extends GridForm {
	
	protected VPraviloPrijenosUkWrapper vPraviloPrijenosUk;
	

  public VPraviloPrijenosUkListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public VPraviloPrijenosUkListaForm(FormFrame frame, String naziv)
  {
    super(frame, naziv);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(vPraviloPrijenosUk = new VPraviloPrijenosUkWrapper());
    vPraviloPrijenosUk.setDefaultOrderBy();
    // The row and its rule-type and direction wrappers are fetched together.
    setFetchFields( new Object[] {
    	vPraviloPrijenosUk,vPraviloPrijenosUk.vrPraviloPrijenos,vPraviloPrijenosUk.smjer  });
  }

  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta",
      "", 4, this);
    addFormField(sifVUFF, vPraviloPrijenosUk.sifVU);
    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina",
      "", 4, this);
    addFormField(akGodinaFF, vPraviloPrijenosUk.akGodina);
    FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina",
      "", 2, this);
    addFormField(nastGodinaFF, vPraviloPrijenosUk.nastGodina);
    FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera",
      "", 4, this);
    addFormField(sifSmjerFF, vPraviloPrijenosUk.sifSmjer);
    FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Smjer",
      "", 30, this);
    // Shown from the joined smjer wrapper, not from the rule row itself.
    addFormField(nazSmjerFF, vPraviloPrijenosUk.smjer.nazSmjer);
    FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Šifra vrste pravila",
      "", 4, this);
    addFormField(sifVrPraviloFF, vPraviloPrijenosUk.sifVrPravilo);
    FormField opisVrPraviloPrijenosFF = new TextFormField("F.opisVrPraviloPrijenos", "Vrsta pravila",
      "", 30, this);
    addFormField(opisVrPraviloPrijenosFF, vPraviloPrijenosUk.vrPraviloPrijenos.opisVrPraviloPrijenos);
    FormField kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa",
      "", 4, this);
    addFormField(kolPrijenosFF, vPraviloPrijenosUk.kolPrijenos);
  }
  
  protected boolean isActionPermittedMD(String akcija) {
  	// Insert is refused for this list; every other action goes to the inherited check.
  	if (akcija.equals("Unesi (F8)"))
  		return false;
    return super.isActionPermittedMD(akcija);
  }
}
