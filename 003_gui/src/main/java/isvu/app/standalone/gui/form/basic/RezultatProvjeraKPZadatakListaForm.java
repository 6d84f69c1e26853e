/*
 * Builds a grid form that lists rows of a RezultatProvjeraKPZadatakWrapper together with columns
 * from its three nested wrappers: zadatakProvjeraKP, stud and osoba. The constructor runs three
 * steps in a fixed order. First it creates the wrapper and its fetch list, then it creates one
 * TextFormField per column and binds each to a wrapper attribute, and finally it calls addToForm.
 * The wrapper field is the state these steps share, and the second step reads through it, so it
 * must already be set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezultatProvjeraKPZadatakWrapper;

/**Forma za prikaz liste rezultata provjere po zadacima.
 * 
 */
public class RezultatProvjeraKPZadatakListaForm extends GridForm {
  
  /**
   * Set only by setDefaultWrapper and null before that call. Every addFormField call in
   * setDefaultFormFields dereferences this field or one of its nested wrappers.
   */
  protected RezultatProvjeraKPZadatakWrapper rezultatProvjeraKPZadatak;

  /**
   * The order of the three calls is required: setDefaultFormFields reads
   * rezultatProvjeraKPZadatak, which stays null until setDefaultWrapper has run.
   */
  public RezultatProvjeraKPZadatakListaForm (final FormFrame frame) {
    super(frame);
    // Calling setDefaultFormFields before this line would throw a NullPointerException at the
    // first rezultatProvjeraKPZadatak.sifPred access.
    setDefaultWrapper();
    setDefaultFormFields();
    // Runs last, so addToForm sees the full set of fields registered by setDefaultFormFields.
    addToForm();
  }
  
  public void setDefaultWrapper () {
    // The assignment inside the argument stores the new wrapper in the field and passes that same
    // instance to the base form. The base form and this subclass therefore bind to one object.
    setWrapper(rezultatProvjeraKPZadatak=new RezultatProvjeraKPZadatakWrapper());
    // Called on the new wrapper before the fetch list is built.
    rezultatProvjeraKPZadatak.setDefaultOrderBy();
    // Holds four flat entries: the row wrapper itself and the nested zadatakProvjeraKP, stud and
    // osoba wrappers. The deeper indentation of stud does not nest it inside zadatakProvjeraKP in
    // the array. Each attribute bound in setDefaultFormFields is read from one of these four
    // objects.
    setFetchFields(new Object[] {
      rezultatProvjeraKPZadatak,
        rezultatProvjeraKPZadatak.zadatakProvjeraKP,
          rezultatProvjeraKPZadatak.stud,
      rezultatProvjeraKPZadatak.osoba
    });
  }
  
  /**
   * Every field is built the same way: a key made of "F." plus the attribute path, a visible
   * label, an empty third argument, a numeric argument, and this form as owner. addFormField then
   * pairs the field with one wrapper attribute. The first block binds key columns taken straight
   * from the row wrapper: subject, offering, semester, academic year and the check numbers.
   */
  public void setDefaultFormFields () {
    FormField sifPredFF=new TextFormField("F.sifPred","Predmet","",4,this);
    addFormField(sifPredFF,rezultatProvjeraKPZadatak.sifPred);
    
    FormField rbrIzvedbaFF=new TextFormField("F.rbrIzvedba","Izvedba","",2,this);
    addFormField(rbrIzvedbaFF,rezultatProvjeraKPZadatak.rbrIzvedba);
    
    FormField rbrElUstNastFF=new TextFormField("F.rbrElUstNast","Semestar","",1,this);
    addFormField(rbrElUstNastFF,rezultatProvjeraKPZadatak.rbrElUstNast);
    
    FormField akGodinaFF=new TextFormField("F.akGodina","Akademska godina","",4,this);
    addFormField(akGodinaFF,rezultatProvjeraKPZadatak.akGodina);
    
    FormField sifVrProvjeraFF=new TextFormField("F.sifVrProvjera","Vrsta provjere","",2,this);
    addFormField(sifVrProvjeraFF,rezultatProvjeraKPZadatak.sifVrProvjera);
    
    FormField rbrVrProvjeraFF=new TextFormField("F.rbrVrProvjera","Rbr. vrste provjere","",2,this);
    addFormField(rbrVrProvjeraFF,rezultatProvjeraKPZadatak.rbrVrProvjera);
    
    FormField rbrOdrzProvjeraFF=new TextFormField("F.rbrOdrzProvjera","Rbr. održavanje provjere","",2,this);
    addFormField(rbrOdrzProvjeraFF,rezultatProvjeraKPZadatak.rbrOdrzProvjera);
    
    FormField rbrZadatakFF=new TextFormField("F.rbrZadatak","Rbr. zadatka","",3,this);
    addFormField(rbrZadatakFF,rezultatProvjeraKPZadatak.rbrZadatak);
    
    // Columns from here to the next block read from the nested zadatakProvjeraKP wrapper rather
    // than from the row itself. Their keys carry the zadatakProvjeraKP prefix to keep them apart.
    FormField zadatakProvjeraKPOznZadatakFF=new TextFormField("F.zadatakProvjeraKPOznZadatak","Oznaka zadatka","",7,this);
    addFormField(zadatakProvjeraKPOznZadatakFF,rezultatProvjeraKPZadatak.zadatakProvjeraKP.oznZadatak);
      
    FormField zadatakProvjeraKPMaxBrBodZadatakFF=new TextFormField("F.zadatakProvjeraKPMaxBrBodZadatak","Maksimalni broj bodova zadatka","",7,this);
    addFormField(zadatakProvjeraKPMaxBrBodZadatakFF,rezultatProvjeraKPZadatak.zadatakProvjeraKP.maxBrBodZadatak);
    
    // This JMBAG is bound to the row wrapper's own attribute. A second JMBAG column, taken from
    // osoba, is added further down under a different key.
    FormField JMBAGFF=new TextFormField("F.JMBAG","JMBAG","",7,this);
    addFormField(JMBAGFF,rezultatProvjeraKPZadatak.JMBAG);
    
    // From here through datPravaDo, every column reads from the nested stud wrapper, and each key
    // is prefixed with "stud".
    FormField studJMBGFF=new TextFormField("F.studJMBG","JMBG","",10,this);
    addFormField(studJMBGFF,rezultatProvjeraKPZadatak.stud.JMBG);
    
    FormField studSifStudFF=new TextFormField("F.studSifStud","Šifra studenta","",4,this);
    addFormField(studSifStudFF,rezultatProvjeraKPZadatak.stud.sifStud);
    
    FormField studPrezStudFF=new TextFormField("F.studPrezStud","Prezime studenta","",30,this);
    addFormField(studPrezStudFF,rezultatProvjeraKPZadatak.stud.prezStud);
    
    FormField studImeStudFF=new TextFormField("F.studImeStud","Ime i prezime","",30,this);
    addFormField(studImeStudFF,rezultatProvjeraKPZadatak.stud.imeStud);
    
    FormField studDjevPrezimeFF=new TextFormField("F.studDjevPrezime","Djevojačko prezime","",30,this);
    addFormField(studDjevPrezimeFF,rezultatProvjeraKPZadatak.stud.djevPrezime);
    
    FormField studSpolFF=new TextFormField("F.studSpol","Spol","",2,this);
    addFormField(studSpolFF,rezultatProvjeraKPZadatak.stud.spol);
    
    FormField studDatRodjFF=new TextFormField("F.studDatRodj","Datum rođenja","",7,this);
    addFormField(studDatRodjFF,rezultatProvjeraKPZadatak.stud.datRodj);
    
    FormField studOznDrzavaRodjFF=new TextFormField("F.studOznDrzavaRodj","Država i mjesto rođenja","",3,this);
    addFormField(studOznDrzavaRodjFF,rezultatProvjeraKPZadatak.stud.oznDrzavaRodj);
    
    FormField studPostOznRodjFF=new TextFormField("F.studPostOznRodj","Mjesto rođenja","",9,this);
    addFormField(studPostOznRodjFF,rezultatProvjeraKPZadatak.stud.postOznRodj);
    
    FormField studSifOpcinaRodjFF=new TextFormField("F.studSifOpcinaRodj","Općina rođenja","",4,this);
    addFormField(studSifOpcinaRodjFF,rezultatProvjeraKPZadatak.stud.sifOpcinaRodj);
    
    FormField studSifNarodFF=new TextFormField("F.studSifNarod","Narodnost","",2,this);
    addFormField(studSifNarodFF,rezultatProvjeraKPZadatak.stud.sifNarod);
    
    FormField studSifSkolaFF=new TextFormField("F.studSifSkola","Završena srednja škola","",4,this);
    addFormField(studSifSkolaFF,rezultatProvjeraKPZadatak.stud.sifSkola);
    
    FormField studGodZavSkolaFF=new TextFormField("F.studGodZavSkola","Godina završetka škole","",4,this);
    addFormField(studGodZavSkolaFF,rezultatProvjeraKPZadatak.stud.godZavSkola);
    
    FormField studSifStrukaZavSkolaFF=new TextFormField("F.studSifStrukaZavSkola","Struka","",2,this);
    addFormField(studSifStrukaZavSkolaFF,rezultatProvjeraKPZadatak.stud.sifStrukaZavSkola);
    
    FormField studSifProgIzobrazbeFF=new TextFormField("F.studSifProgIzobrazbe","Program izobrazbe","",4,this);
    addFormField(studSifProgIzobrazbeFF,rezultatProvjeraKPZadatak.stud.sifProgIzobrazbe);
    
    FormField studImeMajkaFF=new TextFormField("F.studImeMajka","Ime majke","",19,this);
    addFormField(studImeMajkaFF,rezultatProvjeraKPZadatak.stud.imeMajka);
    
    FormField studImeOtacFF=new TextFormField("F.studImeOtac","Ime oca","",19,this);
    addFormField(studImeOtacFF,rezultatProvjeraKPZadatak.stud.imeOtac);
    
    FormField studSifVUFF=new TextFormField("F.studSifVU","Nadležno visoko učilište","",4,this);
    addFormField(studSifVUFF,rezultatProvjeraKPZadatak.stud.sifVU);
    
    FormField studSlobodanStudFF=new TextFormField("F.studSlobodanStud","Slobodan student","",2,this);
    addFormField(studSlobodanStudFF,rezultatProvjeraKPZadatak.stud.slobodanStud);
    
    FormField studSifNivoaPravaFF=new TextFormField("F.studSifNivoaPrava","Razina prava na prehranu","",3,this);
    addFormField(studSifNivoaPravaFF,rezultatProvjeraKPZadatak.stud.sifNivoaPrava);
    
    FormField studDatPravaOdFF=new TextFormField("F.studDatPravaOd","","",7,this);
    addFormField(studDatPravaOdFF,rezultatProvjeraKPZadatak.stud.datPravaOd);
    
    FormField studDatPravaDoFF=new TextFormField("F.studDatPravaDo","","",7,this);
    addFormField(studDatPravaDoFF,rezultatProvjeraKPZadatak.stud.datPravaDo);
    
    // Read from the row itself. The same grid row can therefore show this value next to
    // maxBrBodZadatak, which comes from the zadatakProvjeraKP wrapper.
    FormField brojBodZadatakFF=new TextFormField("F.brojBodZadatak","Broj bodova","",7,this);
    addFormField(brojBodZadatakFF,rezultatProvjeraKPZadatak.brojBodZadatak);
    
    // oznOsoba is a column of the row wrapper. The fields after it read from the nested osoba
    // wrapper.
    FormField oznOsobaFF=new TextFormField("F.oznOsoba","Oznaka osobe","",5,this);
    addFormField(oznOsobaFF,rezultatProvjeraKPZadatak.oznOsoba);
    
    // Carries the same "JMBAG" label as F.JMBAG but binds osoba.JMBAG. The distinct keys
    // "F.osobaJMBAG" and "F.JMBAG" are what tell the two columns apart.
    FormField osobaJMBAGFF=new TextFormField("F.osobaJMBAG","JMBAG","",7,this);
    addFormField(osobaJMBAGFF,rezultatProvjeraKPZadatak.osoba.JMBAG);
    
    FormField osobaImeOsobaFF=new TextFormField("F.osobaImeOsoba","Ime osobe","",30,this);
    addFormField(osobaImeOsobaFF,rezultatProvjeraKPZadatak.osoba.imeOsoba);
    
    FormField osobaPrezOsobaFF=new TextFormField("F.osobaPrezOsoba","Prezime osobe","",30,this);
    addFormField(osobaPrezOsobaFF,rezultatProvjeraKPZadatak.osoba.prezOsoba);
    
    // The osoba attribute is spelled jmbg in lower case, unlike stud.JMBG, and the key
    // "F.osobaJmbg" follows that spelling.
    FormField osobaJmbgFF=new TextFormField("F.osobaJmbg","JMBG","",10,this);
    addFormField(osobaJmbgFF,rezultatProvjeraKPZadatak.osoba.jmbg);
    
    FormField osobaSifAkStupFF=new TextFormField("F.osobaSifAkStup","Akademski stupanj","",2,this);
    addFormField(osobaSifAkStupFF,rezultatProvjeraKPZadatak.osoba.sifAkStup);
    
    FormField osobaSifStrSpremaFF=new TextFormField("F.osobaSifStrSprema","Stručna sprema","",3,this);
    addFormField(osobaSifStrSpremaFF,rezultatProvjeraKPZadatak.osoba.sifStrSprema);
    
    FormField osobaSifStrucniNazivFF=new TextFormField("F.osobaSifStrucniNaziv","Stručni naziv","",4,this);
    addFormField(osobaSifStrucniNazivFF,rezultatProvjeraKPZadatak.osoba.sifStrucniNaziv);
    
    FormField osobaSifMatUstanovaFF=new TextFormField("F.osobaSifMatUstanova","Matična ustanova","",4,this);
    addFormField(osobaSifMatUstanovaFF,rezultatProvjeraKPZadatak.osoba.sifMatUstanova);
    
    FormField osobaSifIzmjenaUstanovaFF=new TextFormField("F.osobaSifIzmjenaUstanova","Ustanova koja ima pravo izmjene","",4,this);
    addFormField(osobaSifIzmjenaUstanovaFF,rezultatProvjeraKPZadatak.osoba.sifIzmjenaUstanova);
    
    // The last registered field. Its key keeps the underscore of the osoba.login_name attribute it
    // binds.
    FormField osobaLogin_nameFF=new TextFormField("F.osobaLogin_name","Korisničko ime","",6,this);
    addFormField(osobaLogin_nameFF,rezultatProvjeraKPZadatak.osoba.login_name);
  }
}
