/*
 * Builds a grid view of a person's employment records at an institution. The constructor creates
 * an OsobaUstWrapper, names the wrapper and its nested related wrappers to fetch, binds one form
 * field per column and then calls addToForm. Every field is bound either to a column of osobaUst
 * or to a column of one of its nested members, so the wrapper must exist before any field is made.
 * Coded columns use combo boxes built from parallel arrays of stored codes and display labels. Two
 * of these boxes also show icons unless the GUI version is 1.
 */
package isvu.app.standalone.gui.form.kadrovska;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.kadrovska.OsobaUstWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OsobaUstListaForm extends GridForm {

   /**
    * Holds the same object that is passed to setWrapper; the field-building code reaches every
    * column through it, e.g. osobaUst.osoba.imeOsoba.
    */
   protected OsobaUstWrapper osobaUst;

   public OsobaUstListaForm(FormFrame frame) {
      // Passes a null title to the two-argument constructor.
      this(frame,null);
   }

   public OsobaUstListaForm(FormFrame frame,String title) {

      super(frame,title);

      // setDefaultWrapper must run before setDefaultFormFields because the fields read members of
      // osobaUst, which stays null until the wrapper is created; the reverse order would throw
      // NullPointerException. addToForm runs last, after all fields are registered.
      setDefaultWrapper();
      setDefaultFormFields();

      addToForm();

   }

   public void setDefaultWrapper() {

	  // Static call on the wrapper class with a fixed model name, made before the instance below
	  // is constructed.
	  OsobaUstWrapper.setDbModel("isvuadmin");
	  
      // Assigns the field and registers the same object as the grid's wrapper in one expression.
      setWrapper(osobaUst = new OsobaUstWrapper());

      osobaUst.setDefaultOrderBy();
      // Lists the wrapper plus the five nested wrappers whose columns the fields below read: osoba
      // for the names, orgJed and ustanova for the unit names, mjesto for the place name and
      // zvanje for the title name; every nested member read below appears here.
      setFetchFields(new Object[] {
         osobaUst,
         osobaUst.osoba,
         osobaUst.orgJed,
         osobaUst.ustanova,
         osobaUst.mjesto,
         osobaUst.zvanje
      });

   }

   /**
    * Each field gets a name key (F. plus the column name), a label, an empty initial text and a
    * width, and is then bound to a wrapper column.
    */
   public void setDefaultFormFields() {

      FormField sifUstanovaFF;
      FormField nazUstanovaFF;
      FormField oznOsobaFF;
      FormField osobaImeOsobaFF;
      FormField osobaPrezOsobaFF;
      FormField sifOrgJedFF;
      FormField nazOrgJedFF;
      FormField statOsobaUstFF;
      FormField aktivnaFF;
      FormField datVrijediDoFF;
      FormField sifZvanjeFF;
      FormField zvanjeNazZvanjeFF;
      FormField oznOsobaUstKadrFF;
      FormField oznOsobaUstStudFF;
      FormField telOsobaUstFF;
      FormField emailOsobaFF;
      FormField brSobaFF;
      FormField urlOsobaUstFF;
      FormField oznDrzavaFF;
      FormField postOznFF;
      FormField nazMjestoFF;
      FormField ulicaBrFF;
      FormField AAIkorisnickaOznakaFF;
      FormField AAIuidFF;
      FormField emailOsobaUstFF;
      FormField virtualIDstatusFF;
      FormField sviPredmetiFF;
      FormField sviMentoriFF;
      FormField sviPredmetiPDSFF;

      // šifra ustanove
      sifUstanovaFF = new TextFormField("F.sifUstanova","Šifra ustanove","",13,this);
      addFormField(sifUstanovaFF,osobaUst.sifUstanova);

      // naziv ustanove
      nazUstanovaFF = new TextFormField("F.nazUstanova","Naziv ustanove","",30,this);
      addFormField(nazUstanovaFF,osobaUst.ustanova.nazOrgJed);

      // oznaka osobe
      oznOsobaFF = new TextFormField("F.oznOsoba","Oznaka osobe","",14,this);
      addFormField(oznOsobaFF,osobaUst.oznOsoba);


      // ime osobe osoba
      osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba","Ime","",15,this);
      addFormField(osobaImeOsobaFF,osobaUst.osoba.imeOsoba);

      // prezime osobe osoba
      osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba","Prezime","",15,this);
      addFormField(osobaPrezOsobaFF,osobaUst.osoba.prezOsoba);

      // šifra organizacijske jedinice
      sifOrgJedFF = new TextFormField("F.sifOrgJed","Šifra organizacijske jedinice","",25,this);
      // First use of the four-argument addFormField. True,false is used here and for status,
      // activity and end date. False,false is used for the two staff codes, phone, e-mail and URL.
      // False,true is used for the three rights columns. All other fields use the two-argument
      // form.
      addFormField(sifOrgJedFF,osobaUst.sifOrgJed,true,false);

      // naziv organizacijske jedinice
      nazOrgJedFF = new TextFormField("F.nazOrgJed","Naziv organizacijske jedinice","",30,this);
      addFormField(nazOrgJedFF,osobaUst.orgJed.nazOrgJed);

      // status zaposlenja
      String[] realValues1ComboBox = new String[]{"R","Z","N","B"};
      // The arrays are parallel by index: the code at position i is stored and the label at
      // position i is shown, so R shows as Radni odnos and B as Vanjski suradnik - bez ugovora o
      // radu. Both arrays have four entries, and R is the default.
      String[] displayValues1ComboBox = new String[]{"Radni odnos","Vanjski suradnik - zaposlen u drugoj ustanovi","Vanjski suradnik - umirovljenik/nezaposlen","Vanjski suradnik - bez ugovora o radu"};
      statOsobaUstFF = ComboBoxFormFieldFactory
	     .createComboBoxFormField("F.statOsobaUst","Status zaposlenja","",38,
                                   realValues1ComboBox,displayValues1ComboBox,"R",false,
                                   this);
      addFormField(statOsobaUstFF,osobaUst.statOsobaUst,true,false);

      // aktivnost
      String[] realValues2ComboBox = new String[]{"D","N"};
      String[] displayValues2ComboBox = new String[]{"Da","Ne"};
      // Version 1 gets a plain two-choice box; any other version gets the overload that also takes
      // an icon array and one more boolean flag.
      if (GUIApplicationContext.getGuiVersion() == 1) {
         aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna","Aktivno zaposlenje","",14,
                                                                      realValues2ComboBox,displayValues2ComboBox,"D",
                                                                      false,this);
      } else {
         // The icons line up with realValues2ComboBox by position: the accept icon goes with D and
         // the error icon with N.
         ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
         ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
         aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna","Aktivno zaposlenje","",14,
                                                                      realValues2ComboBox,displayValues2ComboBox,
                                                                      new Icon[] {yesIcon,noIcon},"D",false,false,this);
      }
      addFormField(aktivnaFF,osobaUst.aktivna,true,false);

      // datum vrijedi do
      datVrijediDoFF = new TextFormField("F.datVrijediDo","Zaposlenje do","",13,this);
      addFormField(datVrijediDoFF,osobaUst.datVrijediDo,true,false);

      // šifra zvanja
      sifZvanjeFF = new TextFormField("F.sifZvanje","Zvanje","",8,this);
      addFormField(sifZvanjeFF,osobaUst.sifZvanje);

      // naziv zvanja
      zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje","Naziv zvanja","",25,this);
      addFormField(zvanjeNazZvanjeFF,osobaUst.zvanje.nazZvanje);

      // oznaka djelatnika u kadrovskoj
      oznOsobaUstKadrFF = new TextFormField("F.oznOsobaUstKadr","Šifra djelatnika u kadrovskoj službi","",30,this);
      addFormField(oznOsobaUstKadrFF,osobaUst.oznOsobaUstKadr,false,false);

      // oznaka osobe u ustanovi u studentskoj
      oznOsobaUstStudFF = new TextFormField("F.oznOsobaUstStud","Šifra osobe u studentskoj službi","",28,this);
      addFormField(oznOsobaUstStudFF,osobaUst.oznOsobaUstStud,false,false);

      // telefon osobe u ustanovi
      telOsobaUstFF = new TextFormField("F.telOsobaUst","Telefon na poslu","",15,this);
      addFormField(telOsobaUstFF,osobaUst.telOsobaUst,false,false);

      // e-mail
      emailOsobaFF = new TextFormField("F.emailOsoba","E-mail","",20,this);
      addFormField(emailOsobaFF,osobaUst.emailOsoba,false,false);

      // adresa - broj sobe
      brSobaFF = new TextFormField("F.brSoba","Broj sobe","",11,this);
      addFormField(brSobaFF,osobaUst.brSoba);

      // web adresa
      urlOsobaUstFF = new TextFormField("F.urlOsobaUst","URL","",20,this);
      addFormField(urlOsobaUstFF,osobaUst.urlOsobaUst,false,false);

      // oznaka države
      oznDrzavaFF = new TextFormField("F.oznDrzava","Oznaka države","",13,this);
      addFormField(oznDrzavaFF,osobaUst.oznDrzava);

      // poštanska oznaka mjesta
      postOznFF = new TextFormField("F.postOzn","Pošt. oznaka mjesta","",16,this);
      addFormField(postOznFF,osobaUst.postOzn);

      // naziv mjesta
      nazMjestoFF = new TextFormField("F.nazMjesto","Naziv mjesta","",15,this);
      addFormField(nazMjestoFF,osobaUst.mjesto.nazMjesto);

      // ulica i broj
      ulicaBrFF = new TextFormField("F.ulicaBr","Adresa","",30,this);
      addFormField(ulicaBrFF,osobaUst.ulicaBr);


      // AAI user id
      AAIkorisnickaOznakaFF = new TextFormField("F.AAIkorisnickaOznaka","AAI kor. oznaka","",30,this);
      addFormField(AAIkorisnickaOznakaFF,osobaUst.AAIkorisnickaOznaka);

      // AAI uid
      AAIuidFF = new TextFormField("F.AAIuid","AAI UID","",15,this);
      addFormField(AAIuidFF,osobaUst.AAIuid);

      // e-mail adresa
      emailOsobaUstFF = new TextFormField("F.emailOsobaUst","AAI e-mail","",30,this);
      addFormField(emailOsobaUstFF,osobaUst.emailOsobaUst);

      // status elektroničkog identiteta
      String[] realValues3ComboBox = new String[]{"N","Z","B","K","G","H"};
      // Six codes map to six labels by position, e.g. K shows as Kreiran; the default N shows as
      // Nije kreiran.
      String[] displayValues3ComboBox = new String[]{"Nije kreiran","Postavljen zahtjev za kreiranjem","Postavljen zahtjev za brisanjem","Kreiran","Greška kod kreiranja","Greška kod brisanja"};
      virtualIDstatusFF = ComboBoxFormFieldFactory
	     .createComboBoxFormField("F.virtualIDstatus","Status elektroničkog identiteta","",23,
                                   realValues3ComboBox,displayValues3ComboBox,"N",false,this);
      addFormField(virtualIDstatusFF,osobaUst.virtualIDstatus);

      // prava
      String[] realValues4ComboBox = new String[]{"I","D","N"};
      // I, D and N show as Izmjena, Pregled and Ne. This pair of arrays is shared by the two
      // all-subjects rights fields, and both default to N.
      String[] displayValues4ComboBox = new String[]{"Izmjena","Pregled","Ne"};
      sviPredmetiFF = ComboBoxFormFieldFactory
	     .createComboBoxFormField("F.sviPredmeti","Pregled/izmjena svih predmeta","",29,
                                   realValues4ComboBox,displayValues4ComboBox,"N",false,this);
      addFormField(sviPredmetiFF,osobaUst.sviPredmeti,false,true);
      // Reuses the yes/no arrays and the same version branch as the activity field, but the
      // default here is N where the activity field defaults to D.
      if (GUIApplicationContext.getGuiVersion() == 1) {
         sviMentoriFF = ComboBoxFormFieldFactory
	        .createComboBoxFormField("F.sviMentori","Pregled podataka svih mentora","",25,
                                      realValues2ComboBox,displayValues2ComboBox,"N",false,this);
      } else {
         // The icons are loaded again because the earlier locals were scoped to their own else
         // block.
         ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
         ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
         sviMentoriFF = ComboBoxFormFieldFactory
	        .createComboBoxFormField("F.sviMentori","Pregled podataka svih mentora","",25,
                                      realValues2ComboBox,displayValues2ComboBox,
                                      new Icon[] {yesIcon,noIcon},"N",false,false,this);
      }
      addFormField(sviMentoriFF,osobaUst.sviMentori,false,true);
      // Same codes, labels and default as the all-subjects field, bound to the PDS column instead.
      sviPredmetiPDSFF = ComboBoxFormFieldFactory
	     .createComboBoxFormField("F.sviPredmetiPDS","Pregled/izmjena svih predmeta PDS","",29,
                                   realValues4ComboBox,displayValues4ComboBox,"N",false,this);
      addFormField(sviPredmetiPDSFF,osobaUst.sviPredmetiPDS,false,true);

   }

}
