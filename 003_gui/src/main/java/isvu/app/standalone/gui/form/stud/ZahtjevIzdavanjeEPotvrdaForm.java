/*
 * Sets up a Swing form for browsing requests to issue e-certificates (e-potvrde). The constructor
 * first builds the row wrapper with its attach paths, then lays out the fields row by row, binding
 * each to a column of that wrapper, and then calls addToForm. This order is required: the field
 * code reads columns through zahtjevIzdavanjeEPotvrda, which is null until setDefaultWrapper has
 * run. Insert, update and delete are refused by isActionPermittedRoot, and the update and delete
 * hooks show a warning. Before each query, beforeQuery fills in the current institution from
 * Globals.temUstanova.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.ZahtjevIzdavanjeEPotvrdaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class ZahtjevIzdavanjeEPotvrdaForm extends FreeForm {
  
	/**
	 * Holds the wrapper that setDefaultWrapper also passes to setWrapper, so both refer to the
	 * same object; every addFormField call below takes its column objects from this field.
	 */
	protected ZahtjevIzdavanjeEPotvrdaWrapper zahtjevIzdavanjeEPotvrda;
	
  
  /**
   * Keep these three calls in this order: the fields bind to columns of the wrapper, and addToForm
   * comes only after all fields are laid out.
   */
  public ZahtjevIzdavanjeEPotvrdaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
      
  /**
   * Builds the wrapper over the request rows and sets which related rows are attached to each
   * request.
   */
  public void setDefaultWrapper() {

    // definiraj konstrikciju za attachment
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The paths are joined with '|' and go from the request row to the student, the student's
    // organisational unit and its generic unit, the certificate and its language, the message
    // template's language and the request status; the related columns read in
    // setDefaultFormFields, such as studStudijVU.studVU.stud.imeStud, all sit on these paths.
    rwec.setAttachPattern(
        "/zahtjevIzdavanjeEPotvrda"
      + "|/zahtjevIzdavanjeEPotvrda/studStudijVU/studVU/stud"
      + "|/zahtjevIzdavanjeEPotvrda/studStudijVU/studVU/orgJed/genOrgJed"
      + "|/zahtjevIzdavanjeEPotvrda/potvrdaJezik/potvrda"
      + "|/zahtjevIzdavanjeEPotvrda/potvrdaJezik/jezik"
      + "|/zahtjevIzdavanjeEPotvrda/predlozakEPoruka/jezik"
      + "|/zahtjevIzdavanjeEPotvrda/statusZahtjevEPotvrda"
    );                

    // kreiraj wrapper nad zahtjevima za izdavanje e-potvrda
    this.setWrapper(zahtjevIzdavanjeEPotvrda = new ZahtjevIzdavanjeEPotvrdaWrapper(rwec));
    // Uses the wrapper's own default ordering for queried rows, since this form sets no ordering
    // of its own.
    zahtjevIzdavanjeEPotvrda.setDefaultOrderBy();
    
  }
  
  /**
   * Adds fields in reading order: simpleLayoutAddNewline starts a new row, simpleLayoutAddSpaces
   * pads within a row, and each addFormField binds the field just built to one wrapper column. The
   * "F.*" names are also looked up by getFormField in beforeQuery, so a rename must be made in
   * both places.
   */
  public void setDefaultFormFields() {
    
    // ---------------------------- FIRST LINE --------------------------------- //
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
    addFormField(sifVUFF, zahtjevIzdavanjeEPotvrda.sifVU);
    FormField nazVUFF = new TextFormField("F.nazVU", "", "", 35, this);
    addFormField(nazVUFF, zahtjevIzdavanjeEPotvrda.studStudijVU.studVU.orgJed.nazOrgJed);
    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 20, this);
    addFormField(orgJedNazGenOrgJedFF, zahtjevIzdavanjeEPotvrda.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
    
    // ---------------------------- SECOND LINE -------------------------------- //
    simpleLayoutAddNewline();
    FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 9, this);
    addFormField(JMBAGFF, zahtjevIzdavanjeEPotvrda.JMBAG);    
    FormField imeStudFF = new TextFormField("F.imeStud", "", "", 25, this);
    addFormField(imeStudFF, zahtjevIzdavanjeEPotvrda.studStudijVU.studVU.stud.imeStud);
    FormField prezStudFF = new TextFormField("F.prezStud", "", "", 27, this);
    addFormField(prezStudFF, zahtjevIzdavanjeEPotvrda.studStudijVU.studVU.stud.prezStud);
    
    // ---------------------------- THIRD LINE --------------------------------- //
    simpleLayoutAddNewline();
    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 6, this);
    addFormField(akGodinaFF, zahtjevIzdavanjeEPotvrda.akGodina);    
    simpleLayoutAddSpaces(2);
    // Codes and labels are matched by index, so both arrays must keep the same length and order:
    // "N" shows as "Ne", "1" as "Prvi" and so on up to "9" as "Deveti". The default "N" means no
    // parallel study.
    String[] valuesParalelniStudij = {"N","1","2","3","4","5","6","7","8","9"};
    String[] displayValuesParalelniStudij = {"Ne","Prvi","Drugi","Treći","Četvrti","Peti","Šesti","Sedmi","Osmi","Deveti"};
    FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 5, valuesParalelniStudij, displayValuesParalelniStudij, "N", false, this);
    addFormField(paralelniStudijFF, zahtjevIzdavanjeEPotvrda.paralelniStudij); 
    
    // These D/N codes, their labels and the two icons below are shared by all three yes/no combo
    // boxes; the icon array is given in the same order, so the accept icon goes with "D".
    String[] valuesDN  = {"D","N"};
    String[] displayValuesDN  = {"Da","Ne"};
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
    simpleLayoutAddSpaces(19);
    // Test certificate defaults to "N".
    FormField probnaPotvrdaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.probnaPotvrda", "Probna potvrda", "", 3, valuesDN, displayValuesDN, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
    addFormField(probnaPotvrdaFF, zahtjevIzdavanjeEPotvrda.probnaPotvrda);

    // ---------------------------- FOURTH LINE -------------------------------- //
    simpleLayoutAddNewline();
    FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Potvrda", "", 3, this);
    addFormField(sifPotvrdaFF, zahtjevIzdavanjeEPotvrda.sifPotvrda);    
    FormField potvrdaNazPotvrdaFF = new TextFormField("F.potvrdaNazPotvrda", "", "", 36, this);
    addFormField(potvrdaNazPotvrdaFF, zahtjevIzdavanjeEPotvrda.potvrdaJezik.potvrda.nazPotvrda);
    FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik potvrde", "", 3, this);
    addFormField(oznJezikFF, zahtjevIzdavanjeEPotvrda.oznJezik);    
    FormField nazJezikFF = new TextFormField("F.nazJezik", "", "", 10, this);
    addFormField(nazJezikFF, zahtjevIzdavanjeEPotvrda.potvrdaJezik.jezik.nazJezik);
    
    // ---------------------------- FIFTH LINE --------------------------------- //
    simpleLayoutAddNewline();
    FormField emailPrimateljFF = new TextFormField("F.emailPrimatelj", "E-mail primatelja", "", 40, this);
    addFormField(emailPrimateljFF, zahtjevIzdavanjeEPotvrda.emailPrimatelj);    
    FormField oznJezikPorukaFF = new TextFormField("F.oznJezikPoruka", "Jezik poruke", "", 3, this);
    addFormField(oznJezikPorukaFF, zahtjevIzdavanjeEPotvrda.oznJezikPoruka);   
    FormField nazJezikPorukaFF = new TextFormField("F.nazJezikPoruka", "", "", 10, this);
    addFormField(nazJezikPorukaFF, zahtjevIzdavanjeEPotvrda.predlozakEPoruka.jezik.nazJezik);
    
    // ---------------------------- SIXTH LINE --------------------------------- //
    simpleLayoutAddNewline();
    // The tooltip text uses HTML line breaks and italics to lay out several lines of text in the
    // tooltip.
    FormField ispisNepolozPredmetaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNepolozPredmeta", "Ispiši nepoložene predmete", "", 3, valuesDN, displayValuesDN, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
    addFormField(ispisNepolozPredmetaFF, zahtjevIzdavanjeEPotvrda.ispisNepolozPredmeta);
    ispisNepolozPredmetaFF.setDefaultToolTip("Ovaj parametar utječe na standardni sadržaj i izgled <br/>" +
    		"svih potvrda s prijepisom ocjena, <br/>" +
    		"ali samo kada su zatražene kroz module <br/>" +
    		"<i>Studiji i studenti</i> i <i>Poslijediplomski studiji</i>.<br/>" +
    		"<br/>" +
    		"Potvrde koje su zatražene putem <i>Studomata</i> <br/>" +
    		"NIKAD ne sadrže popis nepoloženih predmeta.");
    simpleLayoutAddSpaces(22);
    // Unlike the other yes/no fields, this one defaults to "D", so information about issuing
    // without a fee is printed unless the user changes it.
    FormField ispisPotvrdaBezPristojbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisPotvrdaBezPristojbe", "Ispiši informacije o izdavanju potvrde bez pristojbe", "", 3, valuesDN, displayValuesDN, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
    addFormField(ispisPotvrdaBezPristojbeFF, zahtjevIzdavanjeEPotvrda.ispisPotvrdaBezPristojbe);
    ispisPotvrdaBezPristojbeFF.setDefaultToolTip("Ovaj parametar utječe na standardni sadržaj i izgled <br/>" +
    		"svih potvrda na hrvatskom jeziku, <br/>" +
    		"ali samo kada su zatražene kroz module <br/>" +
    		"<i>Studiji i studenti</i> i <i>Poslijediplomski studiji</i>.<br/>" +
    		"<br/>" +
    		"Potvrde na hrvatskom jeziku koje su zatražene putem <i>Studomata</i> <br/>" +
    		"UVIJEK sadrže informacije o izdavanju bez pristojbe. <br/>" +
    		"<br/>" +
    		"Potvrde za internacionalnu uporabu NIKAD <br/>" +
    		"ne sadrže informacije o izdavanju bez pristojbe.<br/>" +
    		"<br/>" +
    		"Za studente goste se te informacije NIKAD ne ispisuju.");
    
    // ---------------------------- SEVENTH LINE --------------------------------- //
    simpleLayoutAddNewline();
    // The value component is cast to JTextArea so that word wrapping can be switched on; long
    // supplementary text then breaks at word boundaries instead of running past the visible width.
    // The cast works only while TextAreaFormField returns a JTextArea.
    FormField dopunskiTekstFF = new TextAreaFormField("F.dopunskiTekst", "Dopunski tekst", "", 0, 0, 63, 3, 0, 0, 0, 0, 31, 20, this);
    ((JTextArea)dopunskiTekstFF.getValueComponent()).setWrapStyleWord(true);
    ((JTextArea)dopunskiTekstFF.getValueComponent()).setLineWrap(true);
    addFormField(dopunskiTekstFF, zahtjevIzdavanjeEPotvrda.dopunskiTekst);   
    dopunskiTekstFF.setDefaultToolTip("Ispisuje se na potvrdama svih vrsta, <br/>" +
    		"ali samo za potvrde zatražene kroz module <br/>" +
    		"<i>Studiji i studenti</i> i <i>Poslijediplomski studiji</i>.<br/>" +
    		"<br/>" +
    		"Na potvrdama koje su zatražene putem <i>Studomata</i> <br/>" +
    		"nije mogući ispis dopunskog teksta.");
    // Moves down three rows before the separator line that follows.
    simpleLayoutAddNewline(3);
    
    // ---------------------------- EIGHTH LINE --------------------------------- //
    addGraphicLine(10, 10, 55);    
    
    // ---------------------------- NINTH LINE --------------------------------- //
    simpleLayoutAddNewline();
    // The request ID, request source and submission time share one row.
    FormField idZahtjevFF = new TextFormField("F.idZahtjev", "ID zahtjeva", "", 12, this);
    addFormField(idZahtjevFF, zahtjevIzdavanjeEPotvrda.idZahtjev);
    simpleLayoutAddSpaces(0);
    // Request-source codes matched by index to their labels: "1" Studomat, "2" Studiji i studenti,
    // "3" Poslijediplomski studiji; "1" is the default.
    String[] values = {
        "1",
        "2",
        "3"
    };
    String[] displayValues = {
        "Studomat",
        "Studiji i studenti",
        "Poslijediplomski studiji"
    };
    FormField izvorZahtjevFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.izvorZahtjev", "Izvor zahtjeva", "", 9, values, displayValues, "1", false, this);
    addFormField(izvorZahtjevFF, zahtjevIzdavanjeEPotvrda.izvorZahtjev);
    simpleLayoutAddSpaces(1);
    FormField vrijemePostavljanjeZahtjevFF = new TextFormField("F.vrijemePostavljanjeZahtjev", "Vrijeme postavljanja zahtjeva", "", 11, this);
    addFormField(vrijemePostavljanjeZahtjevFF, zahtjevIzdavanjeEPotvrda.vrijemePostavljanjeZahtjev);
    
    // ---------------------------- TENTH LINE --------------------------------- //
    simpleLayoutAddNewline();
    // The status code is shown next to the status name, which comes through the
    // statusZahtjevEPotvrda attach path.
    FormField sifStatusZahtjevEPotvrdaFF = new TextFormField("F.sifStatusZahtjevEPotvrda", "Status zahtjeva", "", 3, this);
    addFormField(sifStatusZahtjevEPotvrdaFF, zahtjevIzdavanjeEPotvrda.sifStatusZahtjevEPotvrda);    
    FormField nazStatusZahtjevEPotvrdaFF = new TextFormField("F.nazStatusZahtjevEPotvrda", "", "", 30, this);
    addFormField(nazStatusZahtjevEPotvrdaFF, zahtjevIzdavanjeEPotvrda.statusZahtjevEPotvrda.nazStatusZahtjevEPotvrda);
    simpleLayoutAddSpaces(-1);
    FormField vrijemeObradaZahtjevFF = new TextFormField("F.vrijemeObradaZahtjev", "Vrijeme zadnje promjene statusa", "", 11, this);
    addFormField(vrijemeObradaZahtjevFF, zahtjevIzdavanjeEPotvrda.vrijemeObradaZahtjev);
    
    // ---------------------------- ELEVENTH LINE --------------------------------- //
    simpleLayoutAddNewline();
    // Uses the same wrapping setup as the supplementary-text area, but with 2 instead of 3 in that
    // argument position.
    FormField errorTekstFF = new TextAreaFormField("F.errorTekst", "Tekst pogreške", "", 0, 0, 63, 2, 0, 0, 0, 0, 31, 20, this);
    ((JTextArea)errorTekstFF.getValueComponent()).setWrapStyleWord(true);
    ((JTextArea)errorTekstFF.getValueComponent()).setLineWrap(true);
    addFormField(errorTekstFF, zahtjevIzdavanjeEPotvrda.errorTekst);
    
    // ---------------------------- TWELFTH LINE --------------------------------- //
    addGraphicLine(15, 10, 3);
    // A bold HTML label placed between two graphic lines forms a section heading above the
    // document number and check number of the issued certificate.
    JLabel lab = new JLabel("<html><b>Izdana potvrda</b></html>");
    addFormLabel(lab, 15, 14, 10, 1);
    addGraphicLine(15, 22, 43);  
    
    // ---------------------------- THIRTEENTH LINE --------------------------------- //
    simpleLayoutAddNewline(3);
    FormField brojDokumentaFF = new TextFormField("F.brojDokumenta", "Broj dokumenta", "", 15, this);
    addFormField(brojDokumentaFF, zahtjevIzdavanjeEPotvrda.brojDokumenta);  
    FormField kontrolniBrojFF = new TextFormField("F.kontrolniBroj", "Kontrolni broj", "", 16, this);
    addFormField(kontrolniBrojFF, zahtjevIzdavanjeEPotvrda.kontrolniBroj);  
    
  }
  
  /**
   * Compares the exact button captions, including their key hints; if a caption differs even
   * slightly, the action goes to the superclass check instead of being refused.
   */
  @Override
  protected boolean isActionPermittedRoot(String action) { 
    if ( action.equals("Unesi (F8)") || 
         action.equals("Izmijeni (F9)") ||
         action.equals("Obriši (F3)")
       ) {
      return false;
    }
    else return super.isActionPermittedRoot(action);
  }
  
  @Override
  public void beforeUpdate() {
    // Only shows the warning; nothing in this method stops the update.
    MessageDialog.warning("Izmjena je dozvoljena samo CP-u u razvojnom okruženju.");
  }
  
  // upozori da je brisanje dozvoljeno samo CP-u u razvojnom okruženju
  @Override
  protected boolean beforeDeleteCheck() {
    // Returns true after the warning; what true means for the delete is decided by the calling
    // code.
    MessageDialog.warning("Brisanje je dozvoljeno samo CP-u u razvojnom okruženju.");
    return true;
  }
  
  @Override
  public void beforeQuery() {
    // Fills the institution code, name and generic name from Globals.temUstanova before the query,
    // so the user does not enter them. wrapperToForm is then called, and focus moves to the
    // student's JMBAG field.
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
    wrapperToForm();
    moveFocus(getFormField("F.JMBAG"));  
  }



  
}
