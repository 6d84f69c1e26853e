/*
 * Shows a grid of IzvjestajBrStudStranciTmpWrapper rows sorted by study code and then nastGodina.
 * Each row gives a study's codes, name and delivery mode, its nastGodina, a citizenship, an
 * EU-membership flag and a count. The constructor creates the wrapper, binds form fields to its
 * fields, lays the form out, and then sets up the check-area tree, in that order.
 */
package isvu.app.standalone.gui.form.izvjestaj;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.izvjestaj.IzvjestajBrStudStranciTmpWrapper;

public class IzvjestajBrStudStranciTmpListaForm extends GridForm {

  protected IzvjestajBrStudStranciTmpWrapper izvjestajBrStudStranciTmp;

  public IzvjestajBrStudStranciTmpListaForm(FormFrame frame) {
    super(frame);

    // setDefaultFormFields reads fields of izvjestajBrStudStranciTmp, so the wrapper has to be
    // assigned first.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
    
    // The tree must be initialised before a node in it can be disabled by path.
    checkAreaTreeInit();
    disableCheckAreaNode("/izvjestajBrStudStranciTmp");
  }
 
  public void setDefaultWrapper() {
    setWrapper(izvjestajBrStudStranciTmp = new IzvjestajBrStudStranciTmpWrapper());
    // Rows that share a sifStudij are ordered by nastGodina.
    izvjestajBrStudStranciTmp.setOrderBy(new WrapperField[]{izvjestajBrStudStranciTmp.sifStudij, izvjestajBrStudStranciTmp.nastGodina});
    setFetchFields(new Object[]{izvjestajBrStudStranciTmp});
  }

  public void setDefaultFormFields() {
    FormField sifVuFF;
    addFormField(sifVuFF = new TextFormField("F.sifStudij", "Šifra studija", "", 6, this), izvjestajBrStudStranciTmp.sifStudij);

    FormField sifStudProgUpisnikFF;
    addFormField(sifStudProgUpisnikFF = new TextFormField("F.sifStudProgUpisnik", "Šifra iz Upisnika", "", 6, this), izvjestajBrStudStranciTmp.sifStudProgUpisnik);

    FormField nazStudijFF;
    addFormField(nazStudijFF = new TextFormField("F.nazStudij", "Naziv studija", "", 15, this), izvjestajBrStudStranciTmp.nazStudij);

    // Codes and display texts are paired by index, for example R with Redovni.
    String[] values2 = {"R", "I", "Z", "C"};
    String[] displayValues2 = {"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
    addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe", "Izvedba", "", 5, values2, displayValues2, "N", false, this), izvjestajBrStudStranciTmp.nacinIzvedbe, true, true);

    FormField nastGodinaFF;
    addFormField(nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 4, this), izvjestajBrStudStranciTmp.nastGodina);
    
    FormField nazDrzavaFF;
    addFormField(nazDrzavaFF = new TextFormField("F.nazDrzava", "Državljanstvo", "", 6, this), izvjestajBrStudStranciTmp.nazDrzava);
    
    // D and N are paired with Da and Ne by index, and clanEU values are displayed through this
    // mapping.
    String[] values1 = {"D", "N"};
    String[] displayValues1 = {"Da", "Ne"};
    addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.clanEU", "Član EU", "", 5, values1, displayValues1, "N", false, this), izvjestajBrStudStranciTmp.clanEU, true, true);

    FormField brojFF;
    addFormField(brojFF = new TextFormField("F.broj", "Broj", "", 6, this), izvjestajBrStudStranciTmp.broj);
   }

}
