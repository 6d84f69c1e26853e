/*
 * Builds a free-layout editing form for one UpisGodinePWrapper row. Each input is bound to a
 * column of that wrapper or of one of its nested related wrappers, and lookup fields sit beside
 * their code fields. The constructor has to create the wrapper before it builds the fields. Hooks
 * then preset the institution code before a query and use direct SQL lookups to fill dependent
 * fields when certain fields are left. Before and after an insert, the hooks fill the sequence
 * number with a MAX(RbrUpisa)+1 value.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.UpisGodinePWrapper;

public class UpisGodinePForm extends FreeForm {

//----------------
// Fields
//----------------


  protected UpisGodinePWrapper upisGodineP;


//----------------
// Constructors
//----------------


  public UpisGodinePForm(FormFrame frame) {
    super(frame);
    // setDefaultFormFields dereferences upisGodineP, which stays null until setDefaultWrapper
    // runs, so these two calls cannot be swapped.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }


//----------------
// Default definitions
//----------------


  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setDetachPattern(
       "/upisGodineP/indUpisaGodineP/*"
     + "|/upisGodineP/studVU/stud/*"
     + "|/upisGodineP/mjestoRada/orgJed/matOrgJed/*"
     + "|/upisGodineP/smjerP/*"
     + "|/upisGodineP/studVU/razlprestprava"
     + "|/upisGodineP/studVU/orgJed/*"
     + "|/upisGodineP/studVU/mjestoRada"
     + "|/upisGodineP/studVU/smjer"
     + "|/upisGodineP/mjestoRada/orgJed/mjesto"
     + "|/upisGodineP/mjestoRada/orgJed/vrOrgJed"
     + "|/upisGodineP/mjestoRada/orgJed/nadOrgJed"
     + "|/upisGodineP/mjestoRada/orgJed/genOrgJed" );
    // The assignment inside the call registers the wrapper with the base form and also keeps a
    // typed reference for the field bindings that follow.
    setWrapper(upisGodineP = new UpisGodinePWrapper(rwec));
    upisGodineP.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    // The "F." names are the keys the hooks use in getFormField and isFocusedField lookups, so
    // renaming a field here breaks those lookups.
    FormField brMjestaRadaFF = new TextFormField("F.brMjestaRada","Mjesto rada","",4,this);
    addFormField(brMjestaRadaFF,upisGodineP.brMjestaRada);
    brMjestaRadaFF.setDefaultToolTip("Šifra mjesta rada");
    // A description field with an empty label follows its code field on the same row. It is bound
    // to a column of a related wrapper, and simpleLayoutAddNewline then ends the row.
    FormField nazMjestaRadaFF = new TextFormField("F.nazMjestaRada","","",20,this);
    addFormField(nazMjestaRadaFF,upisGodineP.mjestoRada.orgJed.nazOrgJed);
    nazMjestaRadaFF.setDefaultToolTip("Naziv mjesta rada");
    simpleLayoutAddNewline();

    FormField matBrUstanoveFF = new TextFormField("F.matBrUstanove","Visoko učilište","",4,this);
    addFormField(matBrUstanoveFF,upisGodineP.matBrUstanove);
    matBrUstanoveFF.setDefaultToolTip("Šifra visokog učilišta");
    // Input is disabled here. The value is set only by beforeQuery, from Globals, and by the
    // mjesto-rada lookup in afterFieldInput.
    matBrUstanoveFF.setInputEnabled(false);
    FormField nazivUstanoveFF = new TextFormField("F.nazivUstanove","","",20,this);
    addFormField(nazivUstanoveFF,upisGodineP.studVU.orgJed.nazOrgJed);
    nazivUstanoveFF.setDefaultToolTip("Naziv visokog učilišta");
    simpleLayoutAddNewline();

    FormField JMBAGFF = new TextFormField("F.JMBAG","Student","",7,this);
    addFormField(JMBAGFF,upisGodineP.JMBAG);
    JMBAGFF.setDefaultToolTip("JMBAG studenta");
    FormField imeStudFF = new TextFormField("F.imeStud","","",12,this);
    addFormField(imeStudFF,upisGodineP.studVU.stud.imeStud);
    imeStudFF.setDefaultToolTip("Ime studenta");
    FormField prezStudFF = new TextFormField("F.prezStud","","",12,this);
    addFormField(prezStudFF,upisGodineP.studVU.stud.prezStud);
    prezStudFF.setDefaultToolTip("Prezime studenta");
    simpleLayoutAddNewline();

    FormField sifSmjeraFF = new TextFormField("F.sifSmjera","Smjer iz sustava prehrane","",4,this);
    addFormField(sifSmjeraFF,upisGodineP.sifSmjera);
    sifSmjeraFF.setDefaultToolTip("Šifra smjera");
    FormField smjerPNazSmjeraFF = new TextFormField("F.smjerPNazSmjera","","",25,this);
    addFormField(smjerPNazSmjeraFF,upisGodineP.smjerP.nazSmjera);
    smjerPNazSmjeraFF.setDefaultToolTip("Naziv smjera");
    simpleLayoutAddNewline();

    FormField rbrUpisaFF = new TextFormField("F.rbrUpisa","Redni broj upisa","",4,this);
    addFormField(rbrUpisaFF,upisGodineP.rbrUpisa,false);
    // Disabled because beforeInsert and afterInsertCheck compute the sequence number.
    rbrUpisaFF.setInputEnabled(false);
    FormField akademskaGodinaFF = new TextFormField("F.akademskaGodina","Akademska godina","",4,this);
    addFormField(akademskaGodinaFF,upisGodineP.akademskaGodina);
    FormField godinaKojuUpisujeFF = new TextFormField("F.godinaKojuUpisuje","Nastavna godina","",2,this);
    addFormField(godinaKojuUpisujeFF,upisGodineP.godinaKojuUpisuje);
    simpleLayoutAddNewline();

    String[] displayValues1 = {"Dodiplomski studij", "Poslijediplomski studij"};
    String[] realValues1 = {"D", "P"};
    // realValues1 and displayValues1 are parallel arrays: "Dodiplomski studij" is stored as "D"
    // and "Poslijediplomski studij" as "P". "D" is the default real value.
    FormField sifStudijaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.sifStudija","Šifra studija","",12,realValues1, displayValues1, "D", false, this);

    addFormField(sifStudijaFF,upisGodineP.sifStudija);
    simpleLayoutAddNewline();
    FormField sifStatusaStudijaFF = new TextFormField("F.sifStatusaStudija","Status studija","",2,this);
    addFormField(sifStatusaStudijaFF,upisGodineP.sifStatusaStudija);
    sifStatusaStudijaFF.setDefaultToolTip("Šifra statusa studija");
    FormField statusStudijaPOpisStatusaFF = new TextFormField("F.statusStudijaPOpisStatusa","","",20,this);
    addFormField(statusStudijaPOpisStatusaFF,upisGodineP.statusStudijaP.opisStatusa);
    statusStudijaPOpisStatusaFF.setDefaultToolTip("Opis statusa studija");

    String[] displayValues2 = {"Da", "Ne"};
    String[] realValues2 = {"-1", "0"};
    // Stored values are -1 for "Da" and 0 for "Ne". Input is disabled because afterFieldInput sets
    // this field from the indikator-upisa lookup, using exactly these two values.
    FormField pravoPrehraneFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.pravoPrehrane","Pravo na prehranu","",2,realValues2, displayValues2, "0", false, this);
    addFormField(pravoPrehraneFF,upisGodineP.pravoPrehrane);
    pravoPrehraneFF.setInputEnabled(false);
    simpleLayoutAddNewline();

    FormField sifIndikatoraUpisaFF = new TextFormField("F.sifIndikatoraUpisa","Indikator upisa","",2,this);
    addFormField(sifIndikatoraUpisaFF,upisGodineP.sifIndikatoraUpisa);
    sifIndikatoraUpisaFF.setDefaultToolTip("Šifra indikatora upisa");
    FormField indUpisaGodinePOpisIndikatoraFF = new TextFormField("F.indUpisaGodinePOpisIndikatora","","",20,this);
    addFormField(indUpisaGodinePOpisIndikatoraFF,upisGodineP.indUpisaGodineP.opisIndikatora);
    indUpisaGodinePOpisIndikatoraFF.setDefaultToolTip("Opis indikatora upisa");
    simpleLayoutAddNewline();

    FormField datumUpisaFF = new TextFormField("F.datumUpisa","Datum upisa","",8,this);
    addFormField(datumUpisaFF,upisGodineP.datumUpisa);
    simpleLayoutAddNewline();

    String[] displayValues3 = {"Da", "Ne"};
    String[] realValues3 = {"D", "N"};
    FormField oznakaPlacanjaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznakaPlacanja","Oznaka plaćanja","",2,realValues3, displayValues3, "D", false, this);
    addFormField(oznakaPlacanjaFF,upisGodineP.oznakaPlacanja);
    FormField brDjelatnikaFF = new TextFormField("F.brDjelatnika","Broj djelatnika","",4,this);
    addFormField(brDjelatnikaFF,upisGodineP.brDjelatnika);
    simpleLayoutAddNewline();

    FormField sifTipaPrijelazaFF = new TextFormField("F.sifTipaPrijelaza","Tip prelaska","",2,this);
    addFormField(sifTipaPrijelazaFF,upisGodineP.sifTipaPrijelaza);
    FormField tipPrijelazaPOpisPrijelazaFF = new TextFormField("F.tipPrijelazaPOpisPrijelaza","","",20,this);
    addFormField(tipPrijelazaPOpisPrijelazaFF,upisGodineP.tipPrijelazaP.opisPrijelaza);
    simpleLayoutAddNewline();

    FormField datumAzuriranjaLokFF = new TextFormField("F.datumAzuriranjaLok","Datum ažuriranja lok.","",8,this);
    addFormField(datumAzuriranjaLokFF,upisGodineP.datumAzuriranjaLok);
    simpleLayoutAddNewline();
    // This field has an empty label and no following newline, so it closes the last row.
    FormField osvojioECTSFF = new TextFormField("F.osvojioECTS","","",8,this);
    addFormField(osvojioECTSFF,upisGodineP.osvojioECTS);
  }


//----------------
// Hooks
//---------------


  @Override
  public void beforeQuery() {
    // Presets the institution to the current global organisational unit. checkRefInt is then
    // called on that column, and an SQLException from it does not stop the hook.
    setValue(getFormField("F.matBrUstanove"),Globals.temUstanova.sifOrgJed);
    try {
      wrapper.checkRefInt(upisGodineP.matBrUstanove);
    } catch(java.sql.SQLException e) {
    }
    // Copies the wrapper values back into the visible fields, then places the cursor on the
    // student field.
    wrapperToForm();
    moveFocus(getFormField("F.JMBAG"));
  }

  public void afterFieldInput() {
    // Runs only while the place-of-work field has focus and holds a value. The join finds the
    // parent organisational unit code of that place's organisational unit.
    if (isFocusedField("F.brMjestaRada") && upisGodineP.brMjestaRada.isNull() == false) {
      WrapperField[] wf = new WrapperField[1];
      wf[0] = new IntegerField();
      String upit = "SELECT " +
        "orgjed.sifmatorgjed" +
        " FROM mjestorada, orgjed" +
        " WHERE mjestorada.siforgjed = orgjed.siforgjed" +
        " AND mjestorada.sifmjestorada = " + upisGodineP.brMjestaRada.getQuotedFormatted();
      try {
        // A false result is treated as no matching row: the user gets a warning and focus returns
        // to the field so it can be corrected.
        if ((DbStatement.executeSelectIntoAndRelease(upit,wf)) == false) {
          setMessage("UPOZORENJE: matična ustanova za navedeno mjesto rada ne postoji", Message.WARNING);
          moveFocus(getFormField("F.brMjestaRada"));
        } else {
          // The looked-up code becomes the institution. checkRefInt and wrapperToForm then run, so
          // the institution name field reflects the new code.
          setValue(getFormField("F.matBrUstanove"),wf[0]);
          wrapper.checkRefInt(upisGodineP.matBrUstanove);
          wrapperToForm();
        }
      } catch (java.sql.SQLException e) {
        setMessage(e);
      }
    }
    // A separate check for the enrolment-indicator field. Only one field has focus, so at most one
    // of the two blocks runs per call.
    if (isFocusedField("F.sifIndikatoraUpisa") && upisGodineP.sifIndikatoraUpisa.isNull() == false) {
      WrapperField[] wfPravo = new WrapperField[1];
      wfPravo[0] = new SmallintField();
      String upitPravo = "SELECT " +
        "pravoPrehrane" +
        " FROM indUpisaGodineP" +
        " WHERE sifIndikatoraUpisa = " + upisGodineP.sifIndikatoraUpisa.getQuotedFormatted();
      try {
        if ((DbStatement.executeSelectIntoAndRelease(upitPravo,wfPravo)) == false) {
          setMessage("UPOZORENJE: ne postoji navedeni indikator upisa godine", Message.WARNING);
          moveFocus(getFormField("F.sifIndikatoraUpisa"));
        } else {
          // The indicator's flag is reduced to the combo's two real values. For example, -1 gives
          // -1 ("Da"), while 1 or 0 gives 0 ("Ne").
          short pravo = wfPravo[0].getShortValue();
          int val = 0;
          if (pravo == -1) {
            val = -1;
          }
          setValue(getFormField("F.pravoPrehrane"),val);
        }
      } catch (java.sql.SQLException e) {
        setMessage(e);
      }
    }
  }

  @Override
  protected void beforeInsert() {
    // Sets the sequence number to one more than the largest RbrUpisa in the whole table. For
    // example, a maximum of 41 gives 42.
    WrapperField[] wf = new WrapperField[1];
    wf[0] = new IntegerField();
    WrapperField tipPrijelaza = new CharField();
    String upit = "SELECT " +
      "MAX(RbrUpisa)" +
      " FROM UpisGodineP";
    try {
      if ((DbStatement.executeSelectIntoAndRelease(upit,wf)) == false) {
        setMessage("UPOZORENJE: pogreška vezana uz redni broj upisa", Message.WARNING);
      } else {
        int i = 1+wf[0].getIntValue();
        wf[0].setValue(i);
        setValue(getFormField("F.rbrUpisa"),wf[0]);
      }
      // Every insert starts with transfer type "N". The reference check and wrapperToForm then
      // refresh its description field.
      tipPrijelaza.setValue("N");
      setValue(getFormField("F.sifTipaPrijelaza"),tipPrijelaza);
      wrapper.checkRefInt(upisGodineP.sifTipaPrijelaza);
      wrapperToForm();
    } catch (java.sql.SQLException e) {
      setMessage(e);
    }
  }

  @Override
  protected boolean afterInsertCheck() {
    WrapperField[] wf = new WrapperField[1];
    wf[0] = new IntegerField();
    // Recomputes the sequence number, this time limited to rows with the same place of work. This
    // overwrites the value from beforeInsert: if place 12 has a maximum of 7, the field becomes 8
    // even when the table-wide maximum is 41.
    String upit = "SELECT " +
      "MAX(RbrUpisa)" +
      " FROM UpisGodineP" +
      " WHERE BrMjestaRada = " + upisGodineP.brMjestaRada.getQuotedFormatted();
    try {
      if ((DbStatement.executeSelectIntoAndRelease(upit,wf)) == false) {
        setMessage("UPOZORENJE: pogreška vezana uz redni broj upisa", Message.WARNING);
      } else {
        int i = 1+wf[0].getIntValue();
        setValue(getFormField("F.rbrUpisa"),i);
      }
    } catch (java.sql.SQLException e) {
      setMessage(e);
    }
    // The lookup above only sets a field or a message. Whether the check passes is decided by the
    // superclass result.
    return super.afterInsertCheck();
  }
  
}
