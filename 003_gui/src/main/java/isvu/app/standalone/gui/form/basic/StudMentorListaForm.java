/*
 * Builds a grid form over a StudMentorWrapper row. The constructor creates the wrapper, binds one
 * form field per displayed column, then calls addToForm. Columns come either from the wrapper
 * itself or from five related members: orgJed, smjer, stud, studVU and osoba. Each of those
 * members is listed in the fetch fields, so every bound column has its source in that list. The
 * field-building method reads the studMentor field directly, so the wrapper has to exist before
 * any field is created.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudMentorWrapper;

/**
 * Odnosi studenata i mentora [lista]
 */
public class StudMentorListaForm extends GridForm {

    /**
     * Set only in setDefaultWrapper and read throughout setDefaultFormFields. It has no
     * initializer, so it is null until setDefaultWrapper runs. It is the same object handed to
     * setWrapper, so the form and every field binding share one wrapper instance.
     */
    protected StudMentorWrapper studMentor;

    /** 
     * Constructor
     */
    public StudMentorListaForm(FormFrame frame) {
        // Java finishes the superclass constructor before the lines below run; studMentor is still
        // unset, so nothing may touch it until setDefaultWrapper.
        super(frame);

        // Must come before setDefaultFormFields: every addFormField call there dereferences
        // studMentor or one of its members, which would throw NullPointerException while the field
        // is still null.
        setDefaultWrapper();
        // Binds every column against the wrapper just created. The bindings hold columns read from
        // that object, so calling setDefaultWrapper again later would leave them attached to the
        // previous wrapper.
        setDefaultFormFields();

        // Runs last, once the wrapper, its fetch fields and every form field have been registered.
        addToForm();
    }

    /**
     * Set default wrapper
     */
    public void setDefaultWrapper() {
        // The assignment inside the call stores the new wrapper in studMentor and passes the same
        // reference to setWrapper in one step, so the members named in the fetch list below belong
        // to this new object. The fetch list is the wrapper plus orgJed, smjer, stud, studVU and
        // osoba, exactly the members whose columns setDefaultFormFields binds.
        setWrapper(studMentor = new StudMentorWrapper());
        // Default order by value
        studMentor.setDefaultOrderBy();
        // Set fetch fields
        setFetchFields(new Object[] { 
                studMentor,
                studMentor.orgJed, 
                studMentor.smjer, 
                studMentor.stud, 
                studMentor.studVU, 
                studMentor.osoba, 
                });
    }

    /**
     * Set default form fields
     */

    public void setDefaultFormFields() {

        // Every block below has the same shape: declare a FormField, create it inline as the first
        // argument of addFormField, and pass the wrapper column it shows as the second. The key is
        // "F." plus the column name, prefixed by the related member's name when the column belongs
        // to one; for example F.sifVU binds studMentor.sifVU, while F.orgJedKratOrgJed binds
        // studMentor.orgJed.kratOrgJed.
        FormField sifVUFF;
        addFormField(
            sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this), 
            studMentor.sifVU
        );

        // From here through nazOrgJed every column is read from the orgJed member rather than from
        // studMentor itself.
        FormField orgJedKratOrgJedFF;
        addFormField(
            orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this), 
            studMentor.orgJed.kratOrgJed
        );

        FormField orgJedSifVrOrgJedFF;
        addFormField(
            orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this), 
            studMentor.orgJed.sifVrOrgJed
        );

        FormField orgJedSifNadOrgJedFF;
        addFormField(
            orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this), 
            studMentor.orgJed.sifNadOrgJed
        );

        FormField orgJedSifGenOrgJedFF;
        addFormField(
            orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this), 
            studMentor.orgJed.sifGenOrgJed
        );

        FormField orgJedSifMatOrgJedFF;
        addFormField(
            orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this), 
            studMentor.orgJed.sifMatOrgJed
        );

        FormField orgJedEmailOrgJedFF;
        addFormField(
            orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this), 
            studMentor.orgJed.emailOrgJed
        );

        FormField orgJedUrlOrgJedFF;
        addFormField(
            orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this), 
            studMentor.orgJed.urlOrgJed
        );

        FormField orgJedOznDrzavaFF;
        addFormField(
            orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this), 
            studMentor.orgJed.oznDrzava
        );

        FormField orgJedPostOznFF;
        addFormField(
            orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "Poštanska oznaka", "", 9, this), 
            studMentor.orgJed.postOzn
        );

        FormField orgJedUlicaBrFF;
        addFormField(
            orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this), 
            studMentor.orgJed.ulicaBr
        );

        // Created with an empty label, unlike the orgJed fields before it; the key and column
        // still follow the usual pattern.
        FormField orgJedNazOrgJedFF;
        addFormField(
            orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this), 
            studMentor.orgJed.nazOrgJed
        );

        // The studVU group starts here without a direct studMentor column in front of it, whereas
        // sifSmjer, JMBAG and oznOsoba each precede their own group.
        FormField studVURbrMatKnjFF;
        addFormField(
            studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this), 
            studMentor.studVU.rbrMatKnj
        );

        FormField studVUDatUpisFF;
        addFormField(
            studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this), 
            studMentor.studVU.datUpis
        );

        FormField studVUOznDijasporaFF;
        addFormField(
            studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this), 
            studMentor.studVU.oznDijaspora
        );

        FormField studVUDatIspisFF;
        addFormField(
            studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this), 
            studMentor.studVU.datIspis
        );

        FormField studVUDatPodDokFF;
        addFormField(
            studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this), 
            studMentor.studVU.datPodDok
        );

        FormField studVUBrKopIndexFF;
        addFormField(
            studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this), 
            studMentor.studVU.brKopIndex
        );

        FormField studVUEMailStudFF;
        addFormField(
            studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 30, this), 
            studMentor.studVU.eMailStud
        );

        FormField studVUMbrStudStariFF;
        addFormField(
            studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 12, this), 
            studMentor.studVU.mbrStudStari
        );

        FormField studVUSifRazlPrestPravaFF;
        addFormField(
            studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this), 
            studMentor.studVU.sifRazlPrestPrava
        );

        FormField studVUPotpunoUISVUFF;
        addFormField(
            studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this), 
            studMentor.studVU.potpunoUISVU
        );

        FormField studVUEmailAktivanFF;
        addFormField(
            studVUEmailAktivanFF = new TextFormField("F.studVUEmailAktivan", "E-mail aktivan", "", 2, this), 
            studMentor.studVU.emailAktivan
        );

        FormField studVUEmailAktivKodFF;
        addFormField(
            studVUEmailAktivKodFF = new TextFormField("F.studVUEmailAktivKod", "Aktivacijski kod e-mail adrese", "", 22, this), 
            studMentor.studVU.emailAktivKod
        );

        // sifSmjer is read from studMentor itself; the columns that follow, up to smjerNazSmjer,
        // come from the smjer member.
        FormField sifSmjerFF;
        addFormField(
            sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this), 
            studMentor.sifSmjer
        );

        FormField smjerKratSmjerFF;
        addFormField(
            smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this), 
            studMentor.smjer.kratSmjer
        );

        FormField smjerSifTipSmjerFF;
        addFormField(
            smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this), 
            studMentor.smjer.sifTipSmjer
        );

        // The key has no smjer prefix although the column is read from studMentor.smjer, so
        // anything that refers to this field by key has to use F.sifRazStudij.
        FormField sifRazStudijFF;
        addFormField(
            sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this), 
            studMentor.smjer.sifRazStudij
        );

        FormField smjerNacinIzvedbeFF;
        addFormField(
            smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this), 
            studMentor.smjer.nacinIzvedbe
        );

        FormField smjerSifNadSmjerFF;
        addFormField(
            smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer", "Nadređeni element", "", 4, this), 
            studMentor.smjer.sifNadSmjer
        );

        FormField smjerOznElUstNastFF;
        addFormField(
            smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast", "Izvodi se u", "", 2, this), 
            studMentor.smjer.oznElUstNast
        );

        // Together with smjerBrElUpisPod, this is one of only two fields in this method whose
        // third constructor argument is not an empty string.
        FormField smjerTrajeElUstNastFF;
        addFormField(
            smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this), 
            studMentor.smjer.trajeElUstNast
        );

        FormField smjerBrElUpisPodFF;
        addFormField(
            smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod", "Nakon", "semest(a)ra se upisuju podređeni elementi", 2, this), 
            studMentor.smjer.brElUpisPod
        );

        FormField smjerSifStrucniNazivFF;
        addFormField(
            smjerSifStrucniNazivFF = new TextFormField("F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this), 
            studMentor.smjer.sifStrucniNaziv
        );

        // The two arrays are paired by index: stored value "2" goes with caption "Da", and "1"
        // goes with "Ne". The "1" passed after them is one of these stored values, the one paired
        // with "Ne". Reordering one array without the other changes which caption each stored
        // value gets.
        String val21[] = new String[] { "2", "1", };
        String dispValDaNe[] = new String[] { "Da", "Ne"};
        // The only field in this method built through ComboBoxFormFieldFactory instead of
        // TextFormField; it is still registered with addFormField and bound to
        // studMentor.smjer.upisParalelnogESS like the others.
        FormField smjerUpisParalelnogESSFF;
        addFormField(
            smjerUpisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.smjerUpisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 2, 
                val21, dispValDaNe, "1", false, this), 
            studMentor.smjer.upisParalelnogESS
        );

        FormField smjerAkGodinaOdFF;
        addFormField(
            smjerAkGodinaOdFF = new TextFormField("F.smjerAkGodinaOd", "Vrijedi od akademske godine", "", 4, this), 
            studMentor.smjer.akGodinaOd
        );

        FormField smjerAkGodinaDoFF;
        addFormField(
            smjerAkGodinaDoFF = new TextFormField("F.smjerAkGodinaDo", "Vrijedi do akademske godine", "", 4, this), 
            studMentor.smjer.akGodinaDo
        );

        // Like smjerNazSmjer below and orgJedNazOrgJed above, this field is created with an empty
        // label.
        FormField smjerIspisujeSeFF;
        addFormField(
            smjerIspisujeSeFF = new TextFormField("F.smjerIspisujeSe", "", "", 2, this), 
            studMentor.smjer.ispisujeSe
        );

        FormField smjerNazSmjerFF;
        addFormField(
            smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 30, this), 
            studMentor.smjer.nazSmjer
        );

        // JMBAG is read from studMentor directly, while the next field reads JMBG from the stud
        // member; the stud columns continue through studSifNivoaPrava.
        FormField JMBAGFF;
        addFormField(
            JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this), 
            studMentor.JMBAG
        );

        FormField studJMBGFF;
        addFormField(
            studJMBGFF = new TextFormField("F.studJMBG", "JMBG", "", 10, this), 
            studMentor.stud.JMBG
        );

        FormField studSifStudFF;
        addFormField(
            studSifStudFF = new TextFormField("F.studSifStud", "Šifra studenta", "", 4, this), 
            studMentor.stud.sifStud
        );

        FormField studPrezStudFF;
        addFormField(
            studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30, this), 
            studMentor.stud.prezStud
        );

        FormField studImeStudFF;
        addFormField(
            studImeStudFF = new TextFormField("F.studImeStud", "Ime i prezime", "", 30, this), 
            studMentor.stud.imeStud
        );

        FormField studDjevPrezimeFF;
        addFormField(
            studDjevPrezimeFF = new TextFormField("F.studDjevPrezime", "Djevojačko prezime", "", 30, this), 
            studMentor.stud.djevPrezime
        );

        FormField studSpolFF;
        addFormField(
            studSpolFF = new TextFormField("F.studSpol", "Spol", "", 2, this), 
            studMentor.stud.spol
        );

        FormField studDatRodjFF;
        addFormField(
            studDatRodjFF = new TextFormField("F.studDatRodj", "Datum rođenja", "", 7, this), 
            studMentor.stud.datRodj
        );

        FormField studOznDrzavaRodjFF;
        addFormField(
            studOznDrzavaRodjFF = new TextFormField("F.studOznDrzavaRodj", "Država i mjesto rođenja", "", 3, this), 
            studMentor.stud.oznDrzavaRodj
        );

        FormField studPostOznRodjFF;
        addFormField(
            studPostOznRodjFF = new TextFormField("F.studPostOznRodj", "Mjesto rođenja", "", 9, this), 
            studMentor.stud.postOznRodj
        );

        FormField studSifOpcinaRodjFF;
        addFormField(
            studSifOpcinaRodjFF = new TextFormField("F.studSifOpcinaRodj", "Općina rođenja", "", 4, this), 
            studMentor.stud.sifOpcinaRodj
        );

        FormField studSifNarodFF;
        addFormField(
            studSifNarodFF = new TextFormField("F.studSifNarod", "Narodnost", "", 2, this), 
            studMentor.stud.sifNarod
        );

        FormField studSifSkolaFF;
        addFormField(
            studSifSkolaFF = new TextFormField("F.studSifSkola", "Završena srednja škola", "", 4, this), 
            studMentor.stud.sifSkola
        );

        FormField studGodZavSkolaFF;
        addFormField(
            studGodZavSkolaFF = new TextFormField("F.studGodZavSkola", "Godina završetka škole", "", 4, this), 
            studMentor.stud.godZavSkola
        );

        FormField studSifStrukaZavSkolaFF;
        addFormField(
            studSifStrukaZavSkolaFF = new TextFormField("F.studSifStrukaZavSkola", "Struka", "", 2, this), 
            studMentor.stud.sifStrukaZavSkola
        );

        FormField studSifProgIzobrazbeFF;
        addFormField(
            studSifProgIzobrazbeFF = new TextFormField("F.studSifProgIzobrazbe", "Program izobrazbe", "", 4, this), 
            studMentor.stud.sifProgIzobrazbe
        );

        FormField studImeMajkaFF;
        addFormField(
            studImeMajkaFF = new TextFormField("F.studImeMajka", "Ime majke", "", 19, this), 
            studMentor.stud.imeMajka
        );

        FormField studImeOtacFF;
        addFormField(
            studImeOtacFF = new TextFormField("F.studImeOtac", "Ime oca", "", 19, this), 
            studMentor.stud.imeOtac
        );

        // Distinct from the first field F.sifVU: this one reads sifVU from the stud member, not
        // from studMentor, so its key and its column both differ even though both columns are
        // named sifVU.
        FormField studSifVUFF;
        addFormField(
            studSifVUFF = new TextFormField("F.studSifVU", "Nadležno visoko učilište", "", 4, this), 
            studMentor.stud.sifVU
        );

        FormField studSlobodanStudFF;
        addFormField(
            studSlobodanStudFF = new TextFormField("F.studSlobodanStud", "Slobodan student", "", 2, this), 
            studMentor.stud.slobodanStud
        );

        FormField studSifNivoaPravaFF;
        addFormField(
            studSifNivoaPravaFF = new TextFormField("F.studSifNivoaPrava", "Razina prava na prehranu", "", 3, this), 
            studMentor.stud.sifNivoaPrava
        );

        // oznOsoba comes from studMentor itself and opens the osoba group, whose four columns
        // follow.
        FormField oznOsobaFF;
        addFormField(
            oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this), 
            studMentor.oznOsoba
        );

        FormField osobaImeOsobaFF;
        addFormField(
            osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime", "", 30, this), 
            studMentor.osoba.imeOsoba
        );

        FormField osobaPrezOsobaFF;
        addFormField(
            osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime", "", 30, this), 
            studMentor.osoba.prezOsoba
        );

        FormField osobaSifAkStupFF;
        addFormField(
            osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "Akademski stupanj", "", 2, this), 
            studMentor.osoba.sifAkStup
        );

        FormField osobaSifStrucniNazivFF;
        addFormField(
            osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv", "Stručni naziv", "", 4, this), 
            studMentor.osoba.sifStrucniNaziv
        );

        // From here to the end of the method, every column belongs to studMentor itself rather
        // than to a related member.
        FormField rbrIzborMentorFF;
        addFormField(
            rbrIzborMentorFF = new TextFormField("F.rbrIzborMentor", "Redni broj mentora u izboru", "", 2, this), 
            studMentor.rbrIzborMentor
        );

        FormField mentorVaziFF;
        addFormField(
            mentorVaziFF = new TextFormField("F.mentorVazi", "Mentor odabran?", "", 2, this), 
            studMentor.mentorVazi
        );

        FormField datDodjelaMentorFF;
        addFormField(
            datDodjelaMentorFF = new TextFormField("F.datDodjelaMentor", "Datum dodjeljivanja mentora", "", 7, this), 
            studMentor.datDodjelaMentor
        );

        FormField napStudMentorFF;
        addFormField(
            napStudMentorFF = new TextFormField("F.napStudMentor", "Napomena", "", 30, this), 
            studMentor.napStudMentor
        );

    }  // setDefaultFormFields

}  
// eof
