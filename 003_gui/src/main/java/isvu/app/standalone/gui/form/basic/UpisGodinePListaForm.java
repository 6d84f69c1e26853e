/*
 * Shows UpisGodinePWrapper rows as a grid, using the same detach pattern as the free-layout form.
 * It also declares which nested wrappers are fetched with each row, so related names can appear as
 * columns. The constructor builds the wrapper before binding the columns, in the same order as the
 * free form. No hooks are defined, so rows use the GridForm behaviour only, with no lookups or
 * computed sequence numbers.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.UpisGodinePWrapper;

public class UpisGodinePListaForm extends GridForm {

//----------------
// Fields
//----------------


  protected UpisGodinePWrapper upisGodineP;


//----------------
// Constructors
//----------------


  public UpisGodinePListaForm(FormFrame frame) {
    super(frame);
    // setDefaultFormFields dereferences upisGodineP, so the wrapper has to exist first.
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
    setWrapper(upisGodineP = new UpisGodinePWrapper(rwec));
    upisGodineP.setDefaultOrderBy();
    // Lists the main wrapper and the related wrappers loaded with each row. The name columns below
    // read from these, for example mjestoRada.orgJed.matOrgJed for the institution name.
    setFetchFields(new Object[]{
      upisGodineP,
      upisGodineP.smjerP,
      upisGodineP.skolskaGodinaP,
      upisGodineP.indUpisaGodineP,
      upisGodineP.tipPrijelazaP,
      upisGodineP.studVU,
      upisGodineP.studVU.stud,
      upisGodineP.mjestoRada,
      upisGodineP.mjestoRada.orgJed,
      upisGodineP.mjestoRada.orgJed.matOrgJed
      });
  }
  
  
    public void setDefaultFormFields() {
    FormField matBrUstanoveFF = new TextFormField("F.matBrUstanove","Šifra visokog učilišta","",4,this);
    addFormField(matBrUstanoveFF,upisGodineP.matBrUstanove);
    FormField nazivUstanoveFF = new TextFormField("F.nazivUstanove","Naziv visokog učilišta","",25,this);
    // Unlike the free-layout form, which reads studVU.orgJed, the institution name here comes
    // through the place of work's parent unit.
    addFormField(nazivUstanoveFF,upisGodineP.mjestoRada.orgJed.matOrgJed.nazOrgJed);

    FormField brMjestaRadaFF = new TextFormField("F.brMjestaRada","Šifra mjesta rada","",4,this);
    addFormField(brMjestaRadaFF,upisGodineP.brMjestaRada);
    FormField nazMjestaRadaFF = new TextFormField("F.nazMjestaRada","Naziv mjesta rada","",25,this);
    addFormField(nazMjestaRadaFF,upisGodineP.mjestoRada.orgJed.nazOrgJed);

    // The JMBG column appears only in this grid. The free form has no matching field.
    FormField JMBGFF = new TextFormField("F.JMBG","JMBG","",7,this);
    addFormField(JMBGFF,upisGodineP.JMBG,false);
    FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",7,this);
    addFormField(JMBAGFF,upisGodineP.JMBAG);
    FormField imeStudFF = new TextFormField("F.imeStud","Ime studenta","",12,this);
    addFormField(imeStudFF,upisGodineP.studVU.stud.imeStud);
    FormField prezStudFF = new TextFormField("F.prezStud","Prezime studenta","",12,this);
    addFormField(prezStudFF,upisGodineP.studVU.stud.prezStud);

    FormField sifSmjeraFF = new TextFormField("F.sifSmjera","Šifra smjera iz prehrane","",4,this);
    addFormField(sifSmjeraFF,upisGodineP.sifSmjera);
    FormField smjerPNazSmjeraFF = new TextFormField("F.smjerPNazSmjera","Naziv smjera iz prehrane","",25,this);
    addFormField(smjerPNazSmjeraFF,upisGodineP.smjerP.nazSmjera);

    FormField rbrUpisaFF = new TextFormField("F.rbrUpisa","Redni broj upisa","",4,this);
    addFormField(rbrUpisaFF,upisGodineP.rbrUpisa,false);
    FormField akademskaGodinaFF = new TextFormField("F.akademskaGodina","Akademska godina","",4,this);
    addFormField(akademskaGodinaFF,upisGodineP.akademskaGodina);
    FormField godinaKojuUpisujeFF = new TextFormField("F.godinaKojuUpisuje","Nastavna godina","",2,this);
    addFormField(godinaKojuUpisujeFF,upisGodineP.godinaKojuUpisuje);

    // A plain text column here, not the D/P combo used in the free form, so the stored code is
    // shown as is.
    FormField sifStudijaFF = new TextFormField("F.sifStudija","Šifra studija","",4,this);
    addFormField(sifStudijaFF,upisGodineP.sifStudija,false);

    String[] displayValues2 = {"Da", "Ne"};
    String[] realValues2 = {"-1", "0"};
    // Keeps the same -1/0 mapping as the free form, so both views show "Da"/"Ne" for the same
    // stored value.
    FormField pravoPrehraneFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.pravoPrehrane","Pravo na prehranu","",2,realValues2, displayValues2, "0", false, this);
    addFormField(pravoPrehraneFF,upisGodineP.pravoPrehrane);

    FormField sifIndikatoraUpisaFF = new TextFormField("F.sifIndikatoraUpisa","Šifra indikatora upisa","",2,this);
    addFormField(sifIndikatoraUpisaFF,upisGodineP.sifIndikatoraUpisa);
    FormField indUpisaGodinePOpisIndikatoraFF = new TextFormField("F.indUpisaGodinePOpisIndikatora","Opis indikatora upisa","",20,this);
    addFormField(indUpisaGodinePOpisIndikatoraFF,upisGodineP.indUpisaGodineP.opisIndikatora);

    FormField datumUpisaFF = new TextFormField("F.datumUpisa","Datum upisa","",8,this);
    addFormField(datumUpisaFF,upisGodineP.datumUpisa);

    String[] displayValues3 = {"Da", "Ne"};
    String[] realValues3 = {"D", "N"};
    FormField oznakaPlacanjaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznakaPlacanja","Oznaka plaćanja","",2,realValues3, displayValues3, "D", false, this);
    addFormField(oznakaPlacanjaFF,upisGodineP.oznakaPlacanja);
    FormField brDjelatnikaFF = new TextFormField("F.brDjelatnika","Broj djelatnika","",4,this);
    addFormField(brDjelatnikaFF,upisGodineP.brDjelatnika,false);

    FormField sifTipaPrijelazaFF = new TextFormField("F.sifTipaPrijelaza","Šifra tipa prelaska","",2,this);
    addFormField(sifTipaPrijelazaFF,upisGodineP.sifTipaPrijelaza);
    FormField tipPrijelazaPOpisPrijelazaFF = new TextFormField("F.tipPrijelazaPOpisPrijelaza","Opis tipa prelaska","",20,this);
    addFormField(tipPrijelazaPOpisPrijelazaFF,upisGodineP.tipPrijelazaP.opisPrijelaza);

    // Width 12 here, compared with 8 for the same column in the free form.
    FormField datumAzuriranjaLokFF = new TextFormField("F.datumAzuriranjaLok","Datum ažuriranja lok.","",12,this);
    addFormField(datumAzuriranjaLokFF,upisGodineP.datumAzuriranjaLok,false);
  }



}
