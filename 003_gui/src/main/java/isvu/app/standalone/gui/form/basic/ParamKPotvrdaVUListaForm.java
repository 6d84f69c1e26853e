/*
 * Shows ParamKPotvrdaVUWrapper rows in a grid, with extra columns read from the linked orgJed and
 * its genOrgJed, from smjer and its razStudij, and from jezik. The constructor runs three steps in
 * a fixed order: setDefaultWrapper builds the row wrapper and its fetch list, setDefaultFormFields
 * binds one grid column to each wrapper column, and addToForm runs last. The order matters because
 * paramKPotvrdaVU is assigned only in setDefaultWrapper, and every binding in setDefaultFormFields
 * dereferences it. All the Da/Ne columns share one pair of code arrays and one pair of icons.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ParamKPotvrdaVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ParamKPotvrdaVUListaForm extends GridForm {

  /**
   * Root row wrapper, assigned once in setDefaultWrapper. Its nested members (orgJed, smjer, jezik
   * and their own nested nodes) are the linked nodes named in the attach pattern, and both the
   * fetch list and the field bindings reach through them.
   */
  protected ParamKPotvrdaVUWrapper paramKPotvrdaVU;

  public ParamKPotvrdaVUListaForm(FormFrame frame) {
    super(frame);
    // Must come before setDefaultFormFields. That method reads paramKPotvrdaVU, so if the two
    // calls were swapped the first binding would dereference null.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Node paths separated by pipes: the root node, then orgJed/genOrgJed, smjer/razStudij and
    // jezik. Every nested wrapper path used further down lies under one of these.
    rwec.setAttachPattern("/paramKPotvrdaVU|/paramKPotvrdaVU/orgJed/genOrgJed|/paramKPotvrdaVU/smjer/razStudij|/paramKPotvrdaVU/jezik");

    // One expression both assigns the field and registers the wrapper with the form, so the form
    // and paramKPotvrdaVU always hold the same object.
    setWrapper(paramKPotvrdaVU = new ParamKPotvrdaVUWrapper(rwec));
    paramKPotvrdaVU.setDefaultOrderBy();
    
    // Lists the root wrapper plus each linked-node column. Checked one by one against
    // setDefaultFormFields, every bound column from orgJed, genOrgJed, smjer, razStudij and jezik
    // appears here. A new linked column bound to a field therefore belongs in both places.
    setFetchFields(new Object[] {
      paramKPotvrdaVU,
      paramKPotvrdaVU.orgJed.nazOrgJed,
      paramKPotvrdaVU.orgJed.genOrgJed.nazOrgJed,
      paramKPotvrdaVU.smjer.nazSmjer,
      paramKPotvrdaVU.smjer.nacinIzvedbe,
      paramKPotvrdaVU.smjer.sifRazStudij,
      paramKPotvrdaVU.smjer.razStudij.nazRazStudij,
      paramKPotvrdaVU.jezik.nazJezik,
    });
   
  }

  public void setDefaultFormFields() {
    // Shared by every Da/Ne combo below. Stored codes and display labels pair up by index, so "D"
    // shows as "Da" and "N" as "Ne". Each icon array passed with them follows the same order, with
    // the accept icon first.
    String[] valuesDN = {"D", "N"};
    String[] displayValuesDN = {"Da", "Ne"};
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

    FormField sifParamKPotvrdaVUFF = new TextFormField("F.sifParamKPotvrdaVU", "Šifra", "", 4, this);
    // The key column is the only binding in this form that passes the two extra boolean arguments
    // to addFormField.
    addFormField(sifParamKPotvrdaVUFF, paramKPotvrdaVU.sifParamKPotvrdaVU, false, true);

    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    addFormField(sifVUFF, paramKPotvrdaVU.sifVU);

    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 30, this);
    addFormField(orgJedNazOrgJedFF, paramKPotvrdaVU.orgJed.nazOrgJed);

    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 30, this);
    addFormField(orgJedNazGenOrgJedFF, paramKPotvrdaVU.orgJed.genOrgJed.nazOrgJed);

    // This combo passes an empty string after the icon array and true as the next argument. The
    // other Da/Ne combos pass "D" or "N" and false in those places.
    FormField oznPdsFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPds", "Poslijediplomska razina", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "", true, false, this);
    addFormField(oznPdsFF, paramKPotvrdaVU.oznPds);

    FormField sifSmjerFF = new TextFormField("F.sifSmjer", "El. strukt. studija", "", 5, this);
    addFormField(sifSmjerFF, paramKPotvrdaVU.sifSmjer);

    FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv el. strukt. studija", "", 30, this);
    addFormField(smjerNazSmjerFF, paramKPotvrdaVU.smjer.nazSmjer);

    // Four study-mode codes pair by index with four labels; for example "Z" at index 2 shows as
    // "Razlikovni". This factory overload takes no icon array and one boolean instead of two.
    String[] smjerNacinIzvedbeValues = {"R", "I", "Z", "C"};
    String[] displayValues = {"Redoviti", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
    FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 5, smjerNacinIzvedbeValues, displayValues, "", true, this);
    addFormField(smjerNacinIzvedbeFF, paramKPotvrdaVU.smjer.nacinIzvedbe);

    FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 3, this);
    addFormField(sifRazStudijFF, paramKPotvrdaVU.smjer.sifRazStudij);

    FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 18, this);
    addFormField(nazRazStudijFF, paramKPotvrdaVU.smjer.razStudij.nazRazStudij);

    FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
    addFormField(oznJezikFF, paramKPotvrdaVU.oznJezik);

    FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
    addFormField(jezikNazJezikFF, paramKPotvrdaVU.jezik.nazJezik);

    FormField datotekaSaLogomFF = new TextFormField("F.datotekaSaLogom", "Datoteka s logom", "", 30, this);
    addFormField(datotekaSaLogomFF, paramKPotvrdaVU.datotekaSaLogom);

    FormField logoHeightFF = new TextFormField("F.logoHeight", "Visina logo slike", "", 4, this);
    addFormField(logoHeightFF, paramKPotvrdaVU.logoHeight);

    FormField potpisUvijekNaDnoFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.potpisUvijekNaDno", "Potpis uvijek na dno", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
    addFormField(potpisUvijekNaDnoFF, paramKPotvrdaVU.potpisUvijekNaDno);

    // Signer-choice codes: "P" shows only the first signer, "D" only the second and "O" both. Here
    // "D" means the second signer, not "Da" as in valuesDN, so the two arrays must not be mixed.
    String[] valIspisPotpisnika = {"P", "D", "O"};
    String[] dispValIspisPotpisnika = {"samo prvi potpisnik", "samo drugi potpisnik", "oba potpisnika"};
    FormField ispisPotpisnikaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisPotpisnika", "Ispis potpisnika", "", 26, valIspisPotpisnika, dispValIspisPotpisnika, "P", false, this);
    addFormField(ispisPotpisnikaFF, paramKPotvrdaVU.ispisPotpisnika);

    // The first and second signer each get three columns: title, name and signature file. The
    // second set repeats the first, with a trailing 2 on both the field key and the wrapper
    // column.
    FormField naslovPotpisnikaFF = new TextFormField("F.naslovPotpisnika", "Naslov prvog potpisnika", "", 30, this);
    addFormField(naslovPotpisnikaFF, paramKPotvrdaVU.naslovPotpisnika);

    FormField imePotpisnikaFF = new TextFormField("F.imePotpisnika", "Ime prvog potpisnika", "", 30, this);
    addFormField(imePotpisnikaFF, paramKPotvrdaVU.imePotpisnika);

    FormField datotekaSaPotpisomFF = new TextFormField("F.datotekaSaPotpisom", "Datoteka s prvim potpisom", "", 30, this);
    addFormField(datotekaSaPotpisomFF, paramKPotvrdaVU.datotekaSaPotpisom);

    FormField naslovPotpisnika2FF = new TextFormField("F.naslovPotpisnika2", "Naslov drugog potpisnika", "", 30, this);
    addFormField(naslovPotpisnika2FF, paramKPotvrdaVU.naslovPotpisnika2);

    FormField imePotpisnika2FF = new TextFormField("F.imePotpisnika2", "Ime drugog potpisnika", "", 30, this);
    addFormField(imePotpisnika2FF, paramKPotvrdaVU.imePotpisnika2);

    FormField datotekaSaPotpisom2FF = new TextFormField("F.datotekaSaPotpisom2", "Datoteka s drugim potpisom", "", 30, this);
    addFormField(datotekaSaPotpisom2FF, paramKPotvrdaVU.datotekaSaPotpisom2);

    FormField prefiksBrojPotvrdeFF = new TextFormField("F.prefiksBrojPotvrde", "Prefiks ispred broja potvrde", "", 7, this);
    addFormField(prefiksBrojPotvrdeFF, paramKPotvrdaVU.prefiksBrojPotvrde);

    FormField ispisNazMjestoUzNazVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNazMjestoUzNazVU", "Ispis naziva mjesta uz naziv VU", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
    addFormField(ispisNazMjestoUzNazVUFF, paramKPotvrdaVU.ispisNazMjestoUzNazVU);

    FormField ispisECTSbodovaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisECTSbodova", "Ispis ECTS bodova", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
    addFormField(ispisECTSbodovaFF, paramKPotvrdaVU.ispisECTSbodova);

    FormField ispisSteceniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisSteceniNaziv", "Ispis stečenog naziva za studente koji su završili studij", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
    addFormField(ispisSteceniNazivFF, paramKPotvrdaVU.ispisSteceniNaziv);

    FormField ispisNastGodinaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNastGodina", "Ispis nastavne godine za aktivne studente", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
    addFormField(ispisNastGodinaFF, paramKPotvrdaVU.ispisNastGodina);

    FormField tezinskiProsjekOcjenaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.tezinskiProsjekOcjena", "Ispis i težinskog prosjeka ocjena", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
    addFormField(tezinskiProsjekOcjenaFF, paramKPotvrdaVU.tezinskiProsjekOcjena);
  }

}
