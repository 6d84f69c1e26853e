/*
 * Shows a grid of IzvjestajBrStudManjineTmpWrapper rows sorted by study code and then nastGodina.
 * Each row gives a study's codes, name and delivery mode, its nastGodina, a nationality and a
 * count. The constructor creates the wrapper, binds form fields to its fields, lays the form out,
 * and then sets up the check-area tree, in that order.
 */
package isvu.app.standalone.gui.form.izvjestaj;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.izvjestaj.IzvjestajBrStudManjineTmpWrapper;

public class IzvjestajBrStudManjineTmpListaForm extends GridForm {

  protected IzvjestajBrStudManjineTmpWrapper izvjestajBrStudManjineTmp;

  public IzvjestajBrStudManjineTmpListaForm(FormFrame frame) {
    super(frame);

    // setDefaultFormFields reads fields of izvjestajBrStudManjineTmp, so the wrapper must be
    // created first or the bindings would receive null.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
    
    // The tree is initialised before this wrapper's node is disabled by its path.
    checkAreaTreeInit();
    disableCheckAreaNode("/izvjestajBrStudManjineTmp");
  }
 
  public void setDefaultWrapper() {
    setWrapper(izvjestajBrStudManjineTmp = new IzvjestajBrStudManjineTmpWrapper());
    // Two-key order: rows that share a sifStudij are ordered by nastGodina.
    izvjestajBrStudManjineTmp.setOrderBy(new WrapperField[]{izvjestajBrStudManjineTmp.sifStudij, izvjestajBrStudManjineTmp.nastGodina});
    setFetchFields(new Object[]{izvjestajBrStudManjineTmp});
  }

  public void setDefaultFormFields() {
    FormField sifVuFF;
    addFormField(sifVuFF = new TextFormField("F.sifStudij", "Šifra studija", "", 6, this), izvjestajBrStudManjineTmp.sifStudij);

    FormField sifStudProgUpisnikFF;
    addFormField(sifStudProgUpisnikFF = new TextFormField("F.sifStudProgUpisnik", "Šifra iz Upisnika", "", 6, this), izvjestajBrStudManjineTmp.sifStudProgUpisnik);

    FormField nazStudijFF;
    addFormField(nazStudijFF = new TextFormField("F.nazStudij", "Naziv studija", "", 15, this), izvjestajBrStudManjineTmp.nazStudij);

    String[] values2 = {"R", "I", "Z", "C"};
    String[] displayValues2 = {"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
    addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe", "Izvedba", "", 5, values2, displayValues2, "N", false, this), izvjestajBrStudManjineTmp.nacinIzvedbe, true, true);

    FormField nastGodinaFF;
    addFormField(nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 4, this), izvjestajBrStudManjineTmp.nastGodina);
    
    FormField nazNarodFF;
    addFormField(nazNarodFF = new TextFormField("F.nazNarod", "Nacionalnost", "", 6, this), izvjestajBrStudManjineTmp.nazNarod);
    
    FormField brojFF;
    addFormField(brojFF = new TextFormField("F.broj", "Broj", "", 6, this), izvjestajBrStudManjineTmp.broj);
   }

}
