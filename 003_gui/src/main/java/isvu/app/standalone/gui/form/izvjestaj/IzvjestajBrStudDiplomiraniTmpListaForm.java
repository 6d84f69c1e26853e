/*
 * Shows a grid of IzvjestajBrStudDiplomiraniTmpWrapper rows sorted by study code. Each row has a
 * study's codes, name and delivery mode, followed by counts of graduates: the total, four
 * study-duration bands, women and foreign nationals. The constructor creates the wrapper, binds
 * each form field to one of its fields, lays the form out, and then sets up the check-area tree,
 * in that order.
 */
package isvu.app.standalone.gui.form.izvjestaj;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.izvjestaj.IzvjestajBrStudDiplomiraniTmpWrapper;

public class IzvjestajBrStudDiplomiraniTmpListaForm extends GridForm {

  protected IzvjestajBrStudDiplomiraniTmpWrapper izvjestajBrStudDiplomiraniTmp;

  public IzvjestajBrStudDiplomiraniTmpListaForm(FormFrame frame) {
    super(frame);

    // Order matters here. setDefaultFormFields reads fields of izvjestajBrStudDiplomiraniTmp,
    // which stays null until setDefaultWrapper assigns it, so swapping these two calls would hand
    // null wrapper fields to addFormField.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
    
    // The check-area tree is initialised first, and only then is the node for this wrapper's path
    // disabled.
    checkAreaTreeInit();
    disableCheckAreaNode("/izvjestajBrStudDiplomiraniTmp");
  }
 
  public void setDefaultWrapper() {
    // The assignment inside setWrapper makes the form's wrapper and this field the same object,
    // which the order-by, the fetch fields and every addFormField call below depend on.
    setWrapper(izvjestajBrStudDiplomiraniTmp = new IzvjestajBrStudDiplomiraniTmpWrapper());
    // Rows are sorted by sifStudij alone, whereas the sibling list forms add nastGodina as a
    // second key.
    izvjestajBrStudDiplomiraniTmp.setOrderBy(new WrapperField[]{izvjestajBrStudDiplomiraniTmp.sifStudij});
    setFetchFields(new Object[]{izvjestajBrStudDiplomiraniTmp});
  }

  public void setDefaultFormFields() {
    FormField sifVuFF;
    addFormField(sifVuFF = new TextFormField("F.sifStudij", "Šifra studija", "", 6, this), izvjestajBrStudDiplomiraniTmp.sifStudij);

    FormField sifStudProgUpisnikFF;
    addFormField(sifStudProgUpisnikFF = new TextFormField("F.sifStudProgUpisnik", "Šifra iz Upisnika", "", 6, this), izvjestajBrStudDiplomiraniTmp.sifStudProgUpisnik);

    FormField nazStudijFF;
    addFormField(nazStudijFF = new TextFormField("F.nazStudij", "Naziv studija", "", 15, this), izvjestajBrStudDiplomiraniTmp.nazStudij);

    // Codes and display texts are paired by index, so R shows as Redovni and C as Cjeloživotno
    // učenje. Both arrays must keep the same length and order.
    String[] values2 = {"R", "I", "Z", "C"};
    String[] displayValues2 = {"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
    addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe", "Izvedba", "", 5, values2, displayValues2, "N", false, this), izvjestajBrStudDiplomiraniTmp.nacinIzvedbe, true, true);

    FormField brStudDiplomiraloFF;
    addFormField(brStudDiplomiraloFF = new TextFormField("F.brStudDiplomiralo", "Diplomirani ukupno", "", 6, this), izvjestajBrStudDiplomiraniTmp.brStudDiplomiralo);
    
    // The four duration bands meet at 100, 150 and 200 percent according to their labels. This
    // form only displays the counts and does not decide which band a boundary value belongs to.
    FormField brVrijemeDo100PostoFF;
    addFormField(brVrijemeDo100PostoFF = new TextFormField("F.brVrijemeDo100Posto", "Vrijeme studiranja do 100%", "", 6, this), izvjestajBrStudDiplomiraniTmp.brVrijemeDo100Posto);
    
    FormField brVrijeme100Do150PostoFF;
    addFormField(brVrijeme100Do150PostoFF = new TextFormField("F.brVrijeme100Do150Posto", "Vrijeme studiranja od 100% do 150%", "", 6, this), izvjestajBrStudDiplomiraniTmp.brVrijeme100Do150Posto);
    
    FormField brVrijeme150Do200PostoFF;
    addFormField(brVrijeme150Do200PostoFF = new TextFormField("F.brVrijeme150Do200Posto", "Vrijeme studiranja od 150% do 200%", "", 6, this), izvjestajBrStudDiplomiraniTmp.brVrijeme150Do200Posto);

    FormField brVrijemePreko200PostoFF;
    addFormField(brVrijemePreko200PostoFF = new TextFormField("F.brVrijemePreko200Posto", "Vrijeme studiranja preko 200%", "", 6, this), izvjestajBrStudDiplomiraniTmp.brVrijemePreko200Posto);
    
    FormField brStudenticeFF;
    // The field ID is F.brStudentice, but it is bound to brStudenticeDiplomirale, so lookups by ID
    // must use the shorter name.
    addFormField(brStudenticeFF = new TextFormField("F.brStudentice", "Studentice", "", 6, this), izvjestajBrStudDiplomiraniTmp.brStudenticeDiplomirale);
    
    FormField brStranacaUkupnoFF;
    addFormField(brStranacaUkupnoFF = new TextFormField("F.brStranacaDiplomiralo", "Strani državljani", "", 6, this), izvjestajBrStudDiplomiraniTmp.brStranacaDiplomiralo);
  }

}
