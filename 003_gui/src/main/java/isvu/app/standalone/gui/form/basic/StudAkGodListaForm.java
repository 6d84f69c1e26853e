/*
 * Builds a grid form that lists student academic-year records and binds their columns to text
 * fields. `setDefaultWrapper` creates a `StudAkGodWrapper` with a detach pattern, registers it as
 * the form's wrapper, sets a four-key sort order and the list of fetched relations and columns.
 * `setDefaultFormFields` then creates one `TextFormField` per displayed column and binds it, with
 * `addFormField`, to a field of that wrapper or of one of its related wrappers. The constructor
 * runs these steps in a fixed order and calls `addToForm` last, because the field bindings read
 * `studAkGod`, which only exists after the wrapper step.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudAkGodWrapper;

/**
 * Both setup methods are public and called from the constructor, so a subclass override runs
 * before the subclass's own field initializers have executed.
 */
@SuppressWarnings({"serial"})
public class StudAkGodListaForm extends GridForm{

    // Set once in `setDefaultWrapper` and passed to `setWrapper`, so the inherited `wrapper` and
    // this field point at the same object; it is protected so subclasses can bind further columns
    // from it.
    protected StudAkGodWrapper studAkGod;

    // The frame goes to the superclass before anything else, as Java requires for a `super` call.
    public StudAkGodListaForm(FormFrame frame) {
        super(frame);

        // Must precede `setDefaultFormFields`, which dereferences `studAkGod` on every binding;
        // calling it later would throw a `NullPointerException` there.
        setDefaultWrapper();
        setDefaultFormFields();

        // Runs only after every field has been registered, so whatever `addToForm` does sees the
        // complete field set.
        addToForm();
    }

    public void setDefaultWrapper() {

        // The constraint is configured before the wrapper is built, because it is passed into the
        // `StudAkGodWrapper` constructor.
        RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
        rwec.setDetachPattern(
          "/studAkGod/mjestoPreb/*|/studAkGod/opcinaPreb/*|/studAkGod/mjestoStan/*|/studAkGod/opcinaStan/*|" +
          "/studAkGod/stud/*|/studAkGod/orgJed/*|/studAkGod/strSpremaMajka/*|/studAkGod/zanimanjeMajka/*|/studAkGod/polUZanMajka/*|" +
          "/studAkGod/strSpremaOtac/*|/studAkGod/zanimanjeOtac/*|/studAkGod/polUZanOtac/*|/studAkGod/uzdrzavatelj/*|/studAkGod/zanimanjeUzdrz/*|" +
          "/studAkGod/polUZanUzdrz/*|/studAkGod/statStan/*|/studAkGod/zdravOsig/*"
		);      
	    setWrapper(studAkGod = new StudAkGodWrapper(rwec));

        // The two arrays are paired by position: unit name ascending, then academic year
        // descending, then surname and first name ascending. So two rows of the same unit with
        // different years list the newer year first, and rows within one year sort alphabetically
        // by surname.
        wrapper.setOrderBy(new WrapperField[] {
                studAkGod.orgJed.nazOrgJed, studAkGod.akGodina, studAkGod.stud.prezStud, studAkGod.stud.imeStud},
                new String[] {"ASC", "DESC", "ASC", "ASC"});
        // Mixes whole wrappers (the record itself, `stud` and the related lookup wrappers) with
        // single columns (student OIB, names, unit name); the related wrappers here are the ones
        // whose columns `setDefaultFormFields` reads, such as `mjestoPreb.nazMjesto` or
        // `zdravOsig.opisZdravOsig`.
        setFetchFields(
        		new Object[] {studAkGod,
        		studAkGod.stud,studAkGod.stud.OIB,studAkGod.stud.imeStud,studAkGod.stud.prezStud,studAkGod.orgJed.nazOrgJed,
        		studAkGod.mjestoPreb,studAkGod.mjestoStan,
                studAkGod.opcinaPreb,studAkGod.opcinaStan,
                studAkGod.statStan,
                studAkGod.strSpremaMajka,studAkGod.strSpremaOtac,                		
                studAkGod.zanimanjeMajka,studAkGod.zanimanjeOtac,
                studAkGod.polUZanMajka,studAkGod.polUZanOtac,
                studAkGod.uzdrzavatelj,studAkGod.zanimanjeUzdrz,studAkGod.polUZanUzdrz,
                studAkGod.zdravOsig,
                
                studAkGod.postignutoObrazovanjeMajka,studAkGod.postignutoObrazovanjeOtac,
            }
        );
    }

    // Fields are created and bound in the order written here, grouped by the inline headings. Each
    // `TextFormField` takes a key of the form `F.` plus the column's name, a label, an empty
    // string, a number and this form.
    public void setDefaultFormFields() {

        // This field and the next six use the two-argument `addFormField`; from marital status
        // onward most bindings pass an explicit `false` as a third argument.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, studAkGod.sifVU);
        
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 23, this);
        addFormField(orgJedNazOrgJedFF, studAkGod.orgJed.nazOrgJed);
        
        //STUD
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 15, this);
        // `JMBAG` is read from the record itself, while OIB, first name and surname come through
        // the `stud` relation included in the fetch list.
        addFormField(JMBAGFF, studAkGod.JMBAG);
        
        FormField studOIBFF = new TextFormField("F.studOIB", "OIB studenta", "", 15, this);
        addFormField(studOIBFF, studAkGod.stud.OIB);

        FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 20, this);
        addFormField(studImeStudFF, studAkGod.stud.imeStud);
        
        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 20, this);
        addFormField(studPrezStudFF, studAkGod.stud.prezStud);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "", 4, this);
        addFormField(akGodinaFF, studAkGod.akGodina);

        FormField oznBrakFF = new TextFormField("F.oznBrak", "Bračno stanje", "", 2, this);
        // First binding with the extra `false` argument; the same argument recurs on every binding
        // up to the uzdržavatelj group.
        addFormField(oznBrakFF, studAkGod.oznBrak,false);
 
        FormField sifZdravOsigFF = new TextFormField("F.sifZdravOsig", "Zdravstveno osiguranje", "", 2, this);
        addFormField(sifZdravOsigFF, studAkGod.sifZdravOsig,false);
        
        FormField zdravOsigOpisZdravOsigFF = new TextFormField("F.zdravOsigOpisZdravOsig", "Opis zdravstvenog osiguranja", "", 22, this);
        // The description is reached through the `zdravOsig` relation, so it depends on that
        // relation being in both the fetch list and the detach pattern.
        addFormField(zdravOsigOpisZdravOsigFF, studAkGod.zdravOsig.opisZdravOsig,false);
        
        //PREBIVALISTE
        
        FormField oznDrzavaPrebFF = new TextFormField("F.oznDrzavaPreb", "Država preb.", "", 3, this);
        addFormField(oznDrzavaPrebFF, studAkGod.oznDrzavaPreb,false);
        
        FormField postOznPrebFF = new TextFormField("F.postOznPreb", "Mjesto preb.", "", 9, this);
        addFormField(postOznPrebFF, studAkGod.postOznPreb,false);
        
        FormField mjestoPrebNazMjestoFF = new TextFormField("F.mjestoPrebNazMjesto", "Naziv mjesta preb.", "", 30, this);
        // Residence blocks pair a raw code column on the record (country, postal code,
        // municipality code) with a name column read through `mjestoPreb` or `opcinaPreb`.
        addFormField(mjestoPrebNazMjestoFF, studAkGod.mjestoPreb.nazMjesto,false);
        
        FormField sifOpcinaPrebFF = new TextFormField("F.sifOpcinaPreb", "Općina preb.", "", 4, this);
        addFormField(sifOpcinaPrebFF, studAkGod.sifOpcinaPreb,false);
          
        
        FormField opcinaPrebNazOpcinaFF = new TextFormField("F.opcinaPrebNazOpcina", "Naziv općine preb.", "", 30, this);
        addFormField(opcinaPrebNazOpcinaFF, studAkGod.opcinaPreb.nazOpcina,false);
        
        FormField ulicaBrPrebFF = new TextFormField("F.ulicaBrPreb", "Ulica i broj preb.", "", 30, this);
        addFormField(ulicaBrPrebFF, studAkGod.ulicaBrPreb,false);
        
        FormField telPrebFF = new TextFormField("F.telPreb", "Tel. preb.", "", 11, this);
        addFormField(telPrebFF, studAkGod.telPreb,false);
        
        // The date column is shown through a plain text field like the others.
        FormField datPrebOdFF = new TextFormField("F.datPrebOd", "Datum izdavanja potvrde o prebivalištu", "", 7, this);
        addFormField(datPrebOdFF, studAkGod.datPrebOd,false);
     

        
       //STATUS STANOVANJA
        
        FormField sifStatStanFF = new TextFormField("F.sifStatStan", "Status stanovanja", "", 2, this);
        addFormField(sifStatStanFF, studAkGod.sifStatStan,false);
        
        FormField statStanOpisStatStanFF = new TextFormField("F.statStanOpisStatStan", "Opis statusa stanovanja", "", 30, this);
        addFormField(statStanOpisStatStanFF, studAkGod.statStan.opisStatStan,false);
        

        //STANOVANJE
        
        FormField oznDrzavaStanFF = new TextFormField("F.oznDrzavaStan", "Država stan.", "", 3, this);
        // The stanovanje group mirrors the prebivalište group field for field, using the `Stan`
        // columns and the `mjestoStan` and `opcinaStan` relations; it has no date field.
        addFormField(oznDrzavaStanFF, studAkGod.oznDrzavaStan,false);
        
        FormField postOznStanFF = new TextFormField("F.postOznStan", "Mjesto stan.", "", 9, this);
        addFormField(postOznStanFF, studAkGod.postOznStan,false);
        
        FormField mjestoStanNazMjestoFF = new TextFormField("F.mjestoStanNazMjesto", "Naziv mjesta stan.", "", 30, this);
        addFormField(mjestoStanNazMjestoFF, studAkGod.mjestoStan.nazMjesto,false);
        
        FormField sifOpcinaStanFF = new TextFormField("F.sifOpcinaStan", "Općina stan.", "", 4, this);
        addFormField(sifOpcinaStanFF, studAkGod.sifOpcinaStan,false);
        
        
        FormField opcinaStanNazOpcinaFF = new TextFormField("F.opcinaStanNazOpcina", "Naziv općine stan.", "", 30, this);
        addFormField(opcinaStanNazOpcinaFF, studAkGod.opcinaStan.nazOpcina,false);
        
        FormField ulicaBrStanFF = new TextFormField("F.ulicaBrStan", "Ulica i broj stan.", "", 30, this);
        addFormField(ulicaBrStanFF, studAkGod.ulicaBrStan,false);
        
        FormField telStanFF = new TextFormField("F.telStan", "Tel. stan.", "", 11, this);
        addFormField(telStanFF, studAkGod.telStan,false);

        
        //MAJKA
        FormField sifStrSpMajkaFF = new TextFormField("F.sifStrSpMajka", "Stručna sprema majke", "", 3, this);
        // Each parent group follows one pattern: a code column on the record, then one or two
        // descriptive columns read through the matching lookup relation (`strSpremaMajka`,
        // `zanimanjeMajka`, `polUZanMajka`).
        addFormField(sifStrSpMajkaFF, studAkGod.sifStrSpMajka,false);

        FormField strSpremaMajkaKratStrSpremaFF = new TextFormField("F.strSpremaMajkaKratStrSprema", "Kratica stručne spreme majke", "", 8, this);
        addFormField(strSpremaMajkaKratStrSpremaFF, studAkGod.strSpremaMajka.kratStrSprema,false);

        FormField strSpremaMajkaNazStrSpremaFF = new TextFormField("F.strSpremaMajkaNazStrSprema", "Naziv str. spreme majke", "", 22, this);
        addFormField(strSpremaMajkaNazStrSpremaFF, studAkGod.strSpremaMajka.nazStrSprema,false);
        
        
        
        FormField sifZanimanjeMajkaFF = new TextFormField("F.sifZanimanjeMajka", "Zanimanje majke", "", 2, this);
        addFormField(sifZanimanjeMajkaFF, studAkGod.sifZanimanjeMajka,false);

        FormField zanimanjeMajkaOpisZanimanjeFF = new TextFormField("F.zanimanjeMajkaOpisZanimanje", "Opis zanimanja majke", "", 30, this);
        addFormField(zanimanjeMajkaOpisZanimanjeFF, studAkGod.zanimanjeMajka.opisZanimanje,false);

        FormField sifPolUZanMajkaFF = new TextFormField("F.sifPolUZanMajka", "Položaj u zanimanju majke", "", 2, this);
        addFormField(sifPolUZanMajkaFF, studAkGod.sifPolUZanMajka,false);

        FormField polUZanMajkaOpisPolUZanimanjuFF = new TextFormField("F.polUZanMajkaOpisPolUZanimanju", "Opis položaja u zanimanju majke", "", 30, this);
        addFormField(polUZanMajkaOpisPolUZanimanjuFF, studAkGod.polUZanMajka.opisPolUZanimanju,false);
        
        
        
        //OTAC
        FormField sifStrSpOtacFF = new TextFormField("F.sifStrSpOtac", "Stručna sprema oca", "", 3, this);
        // Same layout as the mother's group, with the `Otac` columns and relations.
        addFormField(sifStrSpOtacFF, studAkGod.sifStrSpOtac,false);

        FormField strSpremaOtacKratStrSpremaFF = new TextFormField("F.strSpremaOtacKratStrSprema", "Kratica stručne spreme oca", "", 8, this);
        addFormField(strSpremaOtacKratStrSpremaFF, studAkGod.strSpremaOtac.kratStrSprema,false);

        FormField strSpremaOtacNazStrSpremaFF = new TextFormField("F.strSpremaOtacNazStrSprema", "Naziv stručne spreme oca", "", 22, this);
        addFormField(strSpremaOtacNazStrSpremaFF, studAkGod.strSpremaOtac.nazStrSprema,false);
        
        
        
        FormField sifZanimanjeOtacFF = new TextFormField("F.sifZanimanjeOtac", "Zanimanje oca", "", 2, this);
        addFormField(sifZanimanjeOtacFF, studAkGod.sifZanimanjeOtac,false);

        FormField zanimanjeOtacOpisZanimanjeFF = new TextFormField("F.zanimanjeOtacOpisZanimanje", "Opis zanimanja oca", "", 30, this);
        addFormField(zanimanjeOtacOpisZanimanjeFF, studAkGod.zanimanjeOtac.opisZanimanje,false);

        FormField sifPolUZanOtacFF = new TextFormField("F.sifPolUZanOtac", "Položaj u zanimanju oca", "", 2, this);
        addFormField(sifPolUZanOtacFF, studAkGod.sifPolUZanOtac,false);

        FormField polUZanOtacOpisPolUZanimanjuFF = new TextFormField("F.polUZanOtacOpisPolUZanimanju", "Opis položaja u zanimanju oca", "", 30, this);
        addFormField(polUZanOtacOpisPolUZanimanjuFF, studAkGod.polUZanOtac.opisPolUZanimanju,false);
        
        
        

        //UZDRZAVATELJ
        FormField sifUzdrzavateljFF = new TextFormField("F.sifUzdrzavatelj", "Uzdržavatelj", "", 2, this);
        // The uzdržavatelj group has no qualification fields, only the uzdržavatelj, occupation
        // and position codes with their descriptions.
        addFormField(sifUzdrzavateljFF, studAkGod.sifUzdrzavatelj,false);

        FormField uzdrzavateljOpisUzdrzavateljFF = new TextFormField("F.uzdrzavateljOpisUzdrzavatelj", "Opis uzdržavatelja", "", 30, this);
        addFormField(uzdrzavateljOpisUzdrzavateljFF, studAkGod.uzdrzavatelj.opisUzdrzavatelj,false);

        FormField sifZanimanjeUzdrzFF = new TextFormField("F.sifZanimanjeUzdrz", "Zanimanje uzdržavatelja", "", 2, this);
        addFormField(sifZanimanjeUzdrzFF, studAkGod.sifZanimanjeUzdrz,false);

        FormField zanimanjeUzdrzOpisZanimanjeFF = new TextFormField("F.zanimanjeUzdrzOpisZanimanje", "Opis zanimanja uzdržavatelja", "", 30, this);
        addFormField(zanimanjeUzdrzOpisZanimanjeFF, studAkGod.zanimanjeUzdrz.opisZanimanje,false);

        FormField sifPolUZanUzdrzFF = new TextFormField("F.sifPolUZanUzdrz", "Položaj u zanimanju uzdržavatelja", "", 2, this);
        addFormField(sifPolUZanUzdrzFF, studAkGod.sifPolUZanUzdrz,false);
        
        FormField polUZanUzdrzOpisPolUZanimanjuFF = new TextFormField("F.polUZanUzdrzOpisPolUZanimanju", "Opis položaja u zanimanju uzdržavatelja", "", 30, this);
        addFormField(polUZanUzdrzOpisPolUZanimanjuFF, studAkGod.polUZanUzdrz.opisPolUZanimanju,false);
        
                
        //OBRAZOVANJEMAJKA
        
        FormField sifPostignutoObrazovanjeMajkaFF = new TextFormField("F.sifPostignutoObrazovanjeMajka", "Šifra-Postignuto obrazovanje majke", "", 2, this);
        // The education fields return to the two-argument `addFormField`, and the descriptive
        // column is read through `postignutoObrazovanjeMajka`, which the fetch list includes.
        addFormField(sifPostignutoObrazovanjeMajkaFF, studAkGod.sifPostignutoObrazovanjeMajka);
        // Only the two mother's education fields get a default tooltip in this method.
        sifPostignutoObrazovanjeMajkaFF.setDefaultToolTip("Šifra postignutog obrazovanja");
        
       
        FormField postignutoObrMajkaNazPostignutoObrFF = new TextFormField("F.postignutoObrMajkaNazPostignutoObr", "Postignuto obrazovanje majke", "", 20, this);
        addFormField(postignutoObrMajkaNazPostignutoObrFF, studAkGod.postignutoObrazovanjeMajka.nazPostignutoObrazovanje);
        postignutoObrMajkaNazPostignutoObrFF.setDefaultToolTip("Opis postignutog obrazovanja");
        
      //OBRAZOVANJEOTAC
        
        FormField sifPostignutoObrazovanjeOtacFF = new TextFormField("F.sifPostignutoObrazovanjeOtac", "Šifra-Postignuto obrazovanje oca", "", 2, this);
        // The father's pair is bound the same way as the mother's, through
        // `postignutoObrazovanjeOtac`, but without tooltips.
        addFormField(sifPostignutoObrazovanjeOtacFF, studAkGod.sifPostignutoObrazovanjeOtac);
        
        FormField postignutoObrOtacnazPostignutoObrFF = new TextFormField("F.postignutoObrOtacNazPostignutoObr", "Postignuto obrazovanje oca", "", 20, this);
        addFormField(postignutoObrOtacnazPostignutoObrFF, studAkGod.postignutoObrazovanjeOtac.nazPostignutoObrazovanje);
        
        
    }
}
