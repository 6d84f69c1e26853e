/*
 * Shows basic student records in a grid from a StudWrapper, together with names looked up from
 * related objects such as place, municipality, nationality, school, vocation and organisational
 * unit. The constructor creates the wrapper, sets its default ordering and fetch list, then binds
 * a text field to each shown column and adds the fields to the form. Every column bound below is
 * either in the fetch list or reached through the progIzobrazbe object, which is itself fetched.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.StudWrapper;

/** Osnovne informacije o studentima. */

public class StudListaForm extends GridForm {

   /** Wrapper. */
  protected StudWrapper stud;

   /** Konstruktor.
    *  @param frame okvir forme
    */
   public StudListaForm(FormFrame frame) {
      // setDefaultWrapper must run first, since setDefaultFormFields dereferences the stud field,
      // which is null until then.
      super(frame);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
   }

   public void setDefaultWrapper() {
     RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
     // Two path patterns, one for the school branch and one for the organisational-unit branch
     // under stud, are joined with the | character into one string. The constraint is passed to
     // the StudWrapper constructor, so it must be set up before the wrapper is created.
     rwec.setDetachPattern(
       "/stud/skola/*|"+
       "/stud/orgJed/*");
      
     setWrapper(stud = new StudWrapper(rwec));
      
     // The ordering comes from the wrapper's own default rather than from an explicit column list.
     stud.setDefaultOrderBy();
      // progIzobrazbe is fetched as a whole object, which covers both the description and the
      // duration columns bound to fields later. The Umjetni date pair is fetched next to
      // datPravaOd and datPravaDo.
      setFetchFields(new Object[] {
        stud.JMBAG, stud.OIB, stud.JMBG, stud.sifStud, stud.prezStud, stud.imeStud, stud.djevPrezime,
        stud.spol, stud.datRodj, stud.oznDrzavaRodj, stud.postOznRodj, stud.sifOpcinaRodj, stud.sifNarod,
        stud.sifSkola, stud.godZavSkola, stud.sifStrukaZavSkola, stud.sifProgIzobrazbe,
        stud.imeMajka, stud.imeOtac,
        stud.sifVU,
        stud.slobodanStud, stud.sifNivoaPrava, stud.datPravaDo, stud.datPravaOd,
        stud.mjesto.nazMjesto, stud.opcina.nazOpcina, stud.narod.nazNarod,
        stud.skola.nazSkola, stud.struka.nazStruka,
        stud.progIzobrazbe, stud.orgJed.nazOrgJed, stud.datPravaDoUmjetni, stud.datPravaOdUmjetni
      });
   }

   public void setDefaultFormFields() {

      // Fields added with the two-argument addFormField take the parent's defaults. The
      // four-argument calls further down pass false for both flags.
      FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",7,this);
      addFormField(JMBAGFF,stud.JMBAG);

      FormField OIBFF = new TextFormField("F.OIB","OIB","",10,this);
      addFormField(OIBFF,stud.OIB);

      FormField JMBGFF = new TextFormField("F.JMBG","JMBG","",10,this);
      addFormField(JMBGFF,stud.JMBG);

      FormField sifStudFF = new TextFormField("F.sifStud","Šifra studenta","",4,this);
      addFormField(sifStudFF, stud.sifStud, false, false);

      FormField prezStudFF = new TextFormField("F.prezStud","Prezime","",15,this);
      addFormField(prezStudFF, stud.prezStud);

      FormField imeStudFF = new TextFormField("F.imeStud","Ime","", 15, this);
      addFormField(imeStudFF, stud.imeStud);

      // This field holds only the institution code. Its name is bound separately, through
      // orgJed.nazOrgJed, in the next field.
      FormField sifVUFF = new TextFormField("F.sifVU","Nadležno VU", "", 4, this);
      addFormField(sifVUFF, stud.sifVU);

      FormField orgJedNazOrgjedFF = new TextFormField("F.orgJedNazOrgJed","Naziv VU","",15,this);
      // Names from related tables are bound through the nested wrapper object, here stud.orgJed,
      // and are placed next to the code column they describe.
      addFormField(orgJedNazOrgjedFF, stud.orgJed.nazOrgJed);

      FormField djevPrezimeFF = new TextFormField("F.djevPrezime","Djevojačko prezime","",15,this);
      addFormField(djevPrezimeFF, stud.djevPrezime, false, false);

      FormField spolFF = new TextFormField("F.spol","Spol","",2,this);
      addFormField(spolFF, stud.spol);

      FormField datRodjFF = new TextFormField("F.datRodj","Datum rođenja","",7,this);
      addFormField(datRodjFF, stud.datRodj, false, false);

      FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj","Država rođenja","",3,this);
      addFormField(oznDrzavaRodjFF, stud.oznDrzavaRodj, false, false);

      FormField postOznRodjFF = new TextFormField("F.postOznRodj","Mjesto rođenja","",9,this);
      addFormField(postOznRodjFF, stud.postOznRodj, false, false);

      FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto","Naziv mjesta","",15,this);
      addFormField(mjestoNazMjestoFF, stud.mjesto.nazMjesto, false, false);

      FormField sifOpcinaRodjFF = new TextFormField("F.sifOpcinaRodj","Općina rođenja","",4,this);
      addFormField(sifOpcinaRodjFF, stud.sifOpcinaRodj, false, false);

      FormField opcinaNazOpcinaFF = new TextFormField("F.opcinaNazOpcina","Naziv općine","",30,this);
      addFormField(opcinaNazOpcinaFF, stud.opcina.nazOpcina, false, false);

      FormField sifNarodFF = new TextFormField("F.sifNarod","Nacionalnost","",2,this);
      addFormField(sifNarodFF, stud.sifNarod, false, false);

      FormField narodNazNarodFF = new TextFormField("F.narodNazNarod","Naziv nacionalnosti","",15,this);
      addFormField(narodNazNarodFF, stud.narod.nazNarod, false, false);

      FormField sifSkolaFF = new TextFormField("F.sifSkola","Završena srednja škola","",4,this);
      addFormField(sifSkolaFF, stud.sifSkola, false, false);

      FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola","Naziv škole","",30,this);
      addFormField(skolaNazSkolaFF, stud.skola.nazSkola, false, false);

      FormField godZavSkolaFF = new TextFormField("F.godZavSkola","Godina završetka škole","",4,this);
      addFormField(godZavSkolaFF, stud.godZavSkola, false, false);

      FormField sifStrukaZavSkolaFF = new TextFormField("F.sifStrukaZavSkola","Struka","",2,this);
      addFormField(sifStrukaZavSkolaFF, stud.sifStrukaZavSkola, false, false);

      FormField strukaNazStrukaFF = new TextFormField("F.strukaNazStruka","Naziv struke","",30,this);
      addFormField(strukaNazStrukaFF, stud.struka.nazStruka, false, false);

      FormField sifProgIzobrazbeFF = new TextFormField("F.sifProgIzobrazbe","Šifra prog. izobrazbe","",3,this);
      addFormField(sifProgIzobrazbeFF, stud.sifProgIzobrazbe, false, false);

      FormField opisProgIzobrazbeFF = new TextFormField("F.opisProgIzobrazbe","Opis prog. izobrazbe","",26,this);
      addFormField(opisProgIzobrazbeFF, stud.progIzobrazbe.opisProgIzobrazbe, false, false);

      FormField trajanjeIzobrazbeFF = new TextFormField("F.trajanjeIzobrazbe","Trajanje izobrazbe (u god.)","",2,this);
      // Unlike its neighbours, this field is added through the three-argument overload with a
      // single false flag.
      addFormField(trajanjeIzobrazbeFF, stud.progIzobrazbe.trajanjeIzobrazbe, false);

      FormField imeMajkaFF = new TextFormField("F.imeMajka","Ime majke","",10,this);
      addFormField(imeMajkaFF, stud.imeMajka, false, false);

      FormField imeOtacFF = new TextFormField("F.imeOtac","Ime oca","",10,this);
      addFormField(imeOtacFF,stud.imeOtac, false, false);

      FormField slobodanStudFF = new TextFormField("F.slobodanStud","Slobodan student","",2,this);
      addFormField(slobodanStudFF, stud.slobodanStud, false, false);

      FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava","Razina prava na prehranu","",4,this);
      addFormField(sifNivoaPravaFF, stud.sifNivoaPrava);

      FormField datPravaOdFF = new TextFormField("F.datPravaOd","Datum prava na prehranu od","",6,this);
      // Both prehrana date fields read datPravaOdUmjetni and datPravaDoUmjetni. The fetched
      // datPravaOd and datPravaDo columns have no field of their own.
      addFormField(datPravaOdFF, stud.datPravaOdUmjetni);

      FormField datPravaDoFF = new TextFormField("F.datPravaDo","Datum prava na prehranu do","",6,this);
      addFormField(datPravaDoFF, stud.datPravaDoUmjetni);

   }
}
