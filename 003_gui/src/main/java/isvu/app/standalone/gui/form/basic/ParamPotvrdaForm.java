/*
 * Edits one ParamPotvrdaWrapper record in a free-layout form, tied to the current institution
 * (orgJed, with its nadOrgJed name) and a language (jezik). As in the grid form, the constructor
 * builds the wrapper before the fields, because every binding dereferences paramPotvrda, and
 * addToForm runs last. The layout follows call order: field, label and graphic-line calls are
 * interleaved with simpleLayoutAddSpaces and simpleLayoutAddNewline, so moving a call moves its
 * field. The beforeQuery and beforeInsert hooks fill in the institution code and name from
 * Globals.temUstanova and then hand focus to the language field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamPotvrdaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ParamPotvrdaForm extends FreeForm {
  
  /**
   * Root row wrapper, assigned only in setDefaultWrapper. Every binding in setDefaultFormFields
   * reaches through it into orgJed, orgJed.nadOrgJed and jezik.
   */
  protected ParamPotvrdaWrapper paramPotvrda;
  
  
  public ParamPotvrdaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Links orgJed with its nadOrgJed, and jezik. These supply the parent unit name and the
    // language name shown beside their codes. Unlike the grid form, no fetch-field list is set
    // here.
    rwec.setAttachPattern("/paramPotvrda|/paramPotvrda/orgJed/nadOrgJed|/paramPotvrda/jezik");
    
    setWrapper(paramPotvrda = new ParamPotvrdaWrapper(rwec));
    paramPotvrda.setDefaultOrderBy();
  }
  
  public void setDefaultFormFields() {
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
    addFormField(sifVUFF, paramPotvrda.sifVU);

    // The label is empty so the name reads as a continuation of the code field before it. The
    // parent name, the language name and all second-signer fields follow the same pattern.
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
    addFormField(orgJedNazOrgJedFF, paramPotvrda.orgJed.nazOrgJed);
    
    FormField orgJedNazNadOrgJedFF = new TextFormField("F.orgJedNazNadOrgJed", "", "", 30, this);
    addFormField(orgJedNazNadOrgJedFF, paramPotvrda.orgJed.nadOrgJed.nazOrgJed);
    
    simpleLayoutAddNewline();

    FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 5, this);
    addFormField(oznJezikFF, paramPotvrda.oznJezik);
    
    FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "", "", 30, this);
    addFormField(jezikNazJezikFF, paramPotvrda.jezik.nazJezik);
    
    simpleLayoutAddNewline();

    // Section heading made of a line, a bold HTML label and a second line, all given the same
    // first argument. A heading of the same shape further down opens the per-type section.
    addGraphicLine(3, 2, 3);
    JLabel l = new JLabel("<html><b>Parametri koji utječu na standardni sadržaj i izgled svih vrsta potvrda</b></html>");
    addFormLabel(l, 3, 6, 35, 1);
    addGraphicLine(3, 41, 55);
    simpleLayoutAddNewline();

    FormField datotekaSaLogomFF = new TextFormField("F.datotekaSaLogom", "Datoteka s logom", "", 36, this);
    addFormField(datotekaSaLogomFF, paramPotvrda.datotekaSaLogom);

    simpleLayoutAddSpaces(15);
    
    FormField logoHeightFF = new TextFormField("F.logoHeight", "Visina logo slike", "", 6, this);
    addFormField(logoHeightFF, paramPotvrda.logoHeight);

    simpleLayoutAddNewline();
    
    FormField prefiksBrojPotvrdeFF = new TextFormField("F.prefiksBrojPotvrde", "Prefiks ispred broja potvrde", "", 15, this);
    addFormField(prefiksBrojPotvrdeFF, paramPotvrda.prefiksBrojPotvrde);

    // Codes and labels pair by index, so "D" shows as "Da". The arrays are declared here, before
    // the first combo that reads them, and every later Da/Ne combo in this method reuses them.
    String[] values1 = {"D", "N"};
    String[] displayValues1 = {"Da", "Ne"};

    simpleLayoutAddSpaces(27);
    
    FormField ispisNazMjestoUzNazVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNazMjestoUzNazVU", "Ispis naziva mjesta uz naziv VU", "", 3, values1, displayValues1, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
    addFormField(ispisNazMjestoUzNazVUFF, paramPotvrda.ispisNazMjestoUzNazVU);
    
    simpleLayoutAddNewline();
    
    
    String[] valIspisPotpisnika = {"P", "D", "O"};
    String[] dispValIspisPotpisnika = {"samo prvi potpisnik", "samo drugi potpisnik", "oba potpisnika"};
    // "P" means first signer only, "D" second only and "O" both. In this array "D" is the second
    // signer, not the "Da" code of values1.
    FormField ispisPotpisnikaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisPotpisnika", "Ispis potpisnika", "", 12, valIspisPotpisnika, dispValIspisPotpisnika, "P", false, this);
    addFormField(ispisPotpisnikaFF, paramPotvrda.ispisPotpisnika);

    simpleLayoutAddSpaces(32);

    FormField potpisUvijekNaDnoFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.potpisUvijekNaDno", "Potpis uvijek na dno", "", 3, values1, displayValues1, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
    addFormField(potpisUvijekNaDnoFF, paramPotvrda.potpisUvijekNaDno);

    simpleLayoutAddNewline();

    // Column headings for the signer rows that follow. First-signer fields fill the left column,
    // and the fields with empty labels fill the right one.
    addGraphicLine(7, 19, 9);
    JLabel l2 = new JLabel("Prvi potpisnik");
    JLabel l3 = new JLabel("Drugi potpisnik");
    addFormLabel(l2, 7, 29, 7, 1);
    addGraphicLine(7, 37, 28);
    addFormLabel(l3, 7, 66, 8, 1);
    addGraphicLine(7, 75, 21);
    simpleLayoutAddNewline();
    
    FormField naslovPotpisnikaFF = new TextFormField("F.naslovPotpisnika", "Naslov potpisnika", "", 36, this);
    addFormField(naslovPotpisnikaFF, paramPotvrda.naslovPotpisnika);
    // The visible label does not say which signer it belongs to, so the tooltip names the first
    // one. The right-hand fields have no label at all and rely only on their tooltips.
    naslovPotpisnikaFF.setDefaultToolTip("Naslov prvog potpisnika");

    FormField naslovPotpisnika2FF = new TextFormField("F.naslovPotpisnika2", "", "", 30, this);
    addFormField(naslovPotpisnika2FF, paramPotvrda.naslovPotpisnika2);
    naslovPotpisnika2FF.setDefaultToolTip("Naslov drugog potpisnika");
    
    simpleLayoutAddNewline();
    
    FormField imePotpisnikaFF = new TextFormField("F.imePotpisnika", "Ime potpisnika", "", 36, this);
    addFormField(imePotpisnikaFF, paramPotvrda.imePotpisnika);
    imePotpisnikaFF.setDefaultToolTip("Ime i prezime prvog potpisnika");

    FormField imePotpisnika2FF = new TextFormField("F.imePotpisnika2", "", "", 30, this);
    addFormField(imePotpisnika2FF, paramPotvrda.imePotpisnika2);
    imePotpisnika2FF.setDefaultToolTip("Ime i prezime drugog potpisnika");
    
    simpleLayoutAddNewline();
    
    FormField datotekaSaPotpisomFF = new TextFormField("F.datotekaSaPotpisom", "Datoteka s potpisom", "", 36, this);
    addFormField(datotekaSaPotpisomFF, paramPotvrda.datotekaSaPotpisom);
    datotekaSaPotpisomFF.setDefaultToolTip("Datoteka s potpisom prvog potpisnika");

    FormField datotekaSaPotpisom2FF = new TextFormField("F.datotekaSaPotpisom2", "", "", 30, this);
    addFormField(datotekaSaPotpisom2FF, paramPotvrda.datotekaSaPotpisom2);
    datotekaSaPotpisom2FF.setDefaultToolTip("Datoteka s potpisom drugog potpisnika");
    
    simpleLayoutAddNewline();
    
    addGraphicLine(11, 2, 3);
    JLabel l4 = new JLabel("<html><b>Parametri koji utječu na standardni sadržaj i izgled pojedinih vrsta potvrda</b></html>");
    addFormLabel(l4, 11, 6, 38, 1);
    addGraphicLine(11, 44, 52);
    simpleLayoutAddNewline();
    
    // The third text argument, empty in the first half of the form, here holds a note in brackets
    // on which kinds of potvrde the setting affects.
    FormField ispisECTSbodovaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisECTSbodova", "Ispis ECTS bodova", "(potvrde s prijepisom ocjena)", 3, values1, displayValues1, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
    addFormField(ispisECTSbodovaFF, paramPotvrda.ispisECTSbodova);
    
    simpleLayoutAddNewline();
    
    FormField ispisSteceniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisSteceniNaziv", "Ispis stečenog naziva za studente koji su završili studij", "(potvrde za bolonjske studije i internacionalnu uporabu)", 3, values1, displayValues1, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
    addFormField(ispisSteceniNazivFF, paramPotvrda.ispisSteceniNaziv);
    ispisSteceniNazivFF.setDefaultToolTip("Ovaj parametar se odnosi samo na studente redovnih i izvanrednih studija koji su završili studij.<br>Ne odnosi se na studente goste, studente razlikovnih studija i polaznike programa cjeloživotnog učenja.");
    
    simpleLayoutAddNewline();
    
    FormField ispisNastGodinaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNastGodina", "Ispis nastavne godine za aktivne studente", "(potvrde za bolonjske studije i internacionalnu uporabu)", 3, values1, displayValues1, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
    addFormField(ispisNastGodinaFF, paramPotvrda.ispisNastGodina);
    ispisNastGodinaFF.setDefaultToolTip("Ovaj parametar se odnosi samo na aktivne studente redovnih i izvanrednih studija.<br>Ne odnosi se na studente goste, studente razlikovnih studija i polaznike programa cjeloživotnog učenja.");
    
    simpleLayoutAddNewline();
    
    FormField tezinskiProsjekOcjenaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.tezinskiProsjekOcjena", "Ispis i težinskog prosjeka ocjena", "(potvrde za bolonjske studije, internacionalnu uporabu i prijepis ocjena za programe cjeloživotnog učenja)", 3, values1, displayValues1, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
    addFormField(tezinskiProsjekOcjenaFF, paramPotvrda.tezinskiProsjekOcjena);
    
    simpleLayoutAddNewline();
    
  }
  
  @Override
  public void beforeQuery() {
    // Both lines dereference Globals.temUstanova, so it must be set before a query starts. Only
    // the code and the institution name are filled in; the parent-name field is left as it is.
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);

    
    // Called after the two setValue calls, so it runs with the institution fields already set.
    wrapperToForm();
    
    // Focus goes to the language code, the first field the user still has to enter, since the
    // institution is already filled in.
    moveFocus(getFormField("F.oznJezik"));
    
  }

  /**
   * Does the same filling as beforeQuery, but wraps it in a disable/enable pair on the orgJed
   * node, which beforeQuery does not use.
   */
  @Override
  public void beforeInsert() {
    // the institution fields are filled in programmatically, so skip checks on that node meanwhile
    disableCheckAreaNode("/paramPotvrda/orgJed");
  
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
                       
    wrapperToForm();
    
    moveFocus(getFormField("F.oznJezik"));
    
    // Checks are turned back on only after wrapperToForm and the focus move, so none of those
    // steps checks the orgJed node. The path here is the same as in the disable call, which is
    // what pairs the two.
    enableCheckAreaNode("/paramPotvrda/orgJed");
  }

}
