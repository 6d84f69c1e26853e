/*
 * Builds a list form on a GridForm over a TerminProvjeraKPWrapper. It binds text fields to the
 * wrapper's own columns and to columns of three nested wrappers reached through it: provjeraKP,
 * dvorana and osoba. The constructor runs three steps in a fixed order: create and register the
 * wrapper with its fetch list, create and bind one TextFormField per column, then call addToForm.
 * The protected terminProvjeraKP field is the state these steps share, and setDefaultFormFields
 * dereferences it on every binding.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TerminProvjeraKPWrapper;

public class TerminProvjeraKPListaForm extends GridForm {

    /**
     * Holds the same object that setDefaultWrapper hands to setWrapper. Every addFormField call
     * below binds a column reached through it, so it must be non-null before setDefaultFormFields
     * runs.
     */
    protected TerminProvjeraKPWrapper terminProvjeraKP;

    /**
     * Both setup methods are public and overridable. An override in a subclass runs from here,
     * before that subclass's own field initializers, so it cannot rely on them. Putting
     * setDefaultFormFields before setDefaultWrapper would dereference a null terminProvjeraKP.
     */
    public TerminProvjeraKPListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        // addToForm runs only after every field has been created and bound by
        // setDefaultFormFields.
        addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment inside the argument stores the new wrapper in the field and passes that
        // same object to setWrapper. From here on, the form's wrapper and terminProvjeraKP are one
        // object.
        setWrapper(terminProvjeraKP = new TerminProvjeraKPWrapper());
        terminProvjeraKP.setDefaultOrderBy();
        // Index 0 is the root wrapper and indexes 1 to 3 are nested wrappers reached through it.
        // Each nested wrapper whose columns setDefaultFormFields binds appears here: provjeraKP at
        // 1, dvorana at 2 and osoba at 3.
        setFetchFields(new Object[] {
            /*0*/    terminProvjeraKP,
            /*1*/    terminProvjeraKP.provjeraKP,
            /*2*/    terminProvjeraKP.dvorana,
            /*3*/    terminProvjeraKP.osoba,
        });
    }

    /**
     * Each pair of lines creates a TextFormField and binds it to one wrapper column with
     * addFormField, in the order written. The field gets an id made of "F." and a name, a label,
     * an empty third argument, a number, and this form as owner. Ids for nested columns join the
     * nested wrapper's name with the column name, so provjeraKP.datumProvjera becomes
     * F.provjeraKPDatumProvjera.
     */
    public void setDefaultFormFields() {
        // This field and the next seven bind columns of the root wrapper, fetch index 0, directly.
        FormField sifTerminProvjeraKPFF = new TextFormField("F.sifTerminProvjeraKP", "Termin", "", 4, this);
        addFormField(sifTerminProvjeraKPFF, terminProvjeraKP.sifTerminProvjeraKP);

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, terminProvjeraKP.sifPred);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, terminProvjeraKP.rbrIzvedba);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
        addFormField(rbrElUstNastFF, terminProvjeraKP.rbrElUstNast);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, terminProvjeraKP.akGodina);

        FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
        addFormField(sifVrProvjeraFF, terminProvjeraKP.sifVrProvjera);

        FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
        addFormField(rbrVrProvjeraFF, terminProvjeraKP.rbrVrProvjera);

        FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
        addFormField(rbrOdrzProvjeraFF, terminProvjeraKP.rbrOdrzProvjera);

        // From here through vrijemeOdjavaProvjeraDo, the columns come through
        // terminProvjeraKP.provjeraKP, the nested wrapper at index 1 of the fetch list.
        FormField provjeraKPDatumProvjeraFF = new TextFormField("F.provjeraKPDatumProvjera", "Datum provjere", "", 7, this);
        addFormField(provjeraKPDatumProvjeraFF, terminProvjeraKP.provjeraKP.datumProvjera);

        FormField provjeraKPOpisProvjeraFF = new TextFormField("F.provjeraKPOpisProvjera", "Opis provjere", "", 45, this);
        addFormField(provjeraKPOpisProvjeraFF, terminProvjeraKP.provjeraKP.opisProvjera);

        FormField provjeraKPMaxBrojBodFF = new TextFormField("F.provjeraKPMaxBrojBod", "Max. broj bodova", "", 7, this);
        addFormField(provjeraKPMaxBrojBodFF, terminProvjeraKP.provjeraKP.maxBrojBod);

        FormField provjeraKPNastavnikZaRaspFF = new TextFormField("F.provjeraKPNastavnikZaRasp", "Nastavnik za raspored", "", 2, this);
        addFormField(provjeraKPNastavnikZaRaspFF, terminProvjeraKP.provjeraKP.nastavnikZaRasp);

        FormField provjeraKPObjavaRezProvjeraFF = new TextFormField("F.provjeraKPObjavaRezProvjera", "Rezultati provjere objavljeni", "", 2, this);
        addFormField(provjeraKPObjavaRezProvjeraFF, terminProvjeraKP.provjeraKP.objavaRezProvjera);

        FormField provjeraKPExplPrijavaFF = new TextFormField("F.provjeraKPExplPrijava", "Potrebna eksplicitna prijava studenta", "", 2, this);
        addFormField(provjeraKPExplPrijavaFF, terminProvjeraKP.provjeraKP.explPrijava);

        FormField provjeraKPVrijemePrijavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemePrijavaProvjeraDo", "Vrijeme prijave provjere do", "", 12, this);
        addFormField(provjeraKPVrijemePrijavaProvjeraDoFF, terminProvjeraKP.provjeraKP.vrijemePrijavaProvjeraDo);

        FormField provjeraKPVrijemeOdjavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemeOdjavaProvjeraDo", "Vrijeme odjave provjera do", "", 12, this);
        addFormField(provjeraKPVrijemeOdjavaProvjeraDoFF, terminProvjeraKP.provjeraKP.vrijemeOdjavaProvjeraDo);

        // The term's date and its two time columns are back on the root wrapper. The two time
        // fields are given an empty label string.
        FormField datumTerminProvjeraFF = new TextFormField("F.datumTerminProvjera", "Datum termina provjere", "", 7, this);
        addFormField(datumTerminProvjeraFF, terminProvjeraKP.datumTerminProvjera);

        FormField satIspitOdProvjeraFF = new TextFormField("F.satIspitOdProvjera", "", "", 4, this);
        addFormField(satIspitOdProvjeraFF, terminProvjeraKP.satIspitOdProvjera);

        FormField satIspitDoProvjeraFF = new TextFormField("F.satIspitDoProvjera", "", "", 4, this);
        addFormField(satIspitDoProvjeraFF, terminProvjeraKP.satIspitDoProvjera);

        // sifDvorana is a root column. The ten fields after it read the dvorana nested wrapper,
        // fetch index 2.
        FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 4, this);
        addFormField(sifDvoranaFF, terminProvjeraKP.sifDvorana);

        FormField dvoranaSifVUFF = new TextFormField("F.dvoranaSifVU", "Visoko učilište", "", 4, this);
        addFormField(dvoranaSifVUFF, terminProvjeraKP.dvorana.sifVU);

        FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "Oznaka dvorane", "", 25, this);
        addFormField(dvoranaOznDvoranaFF, terminProvjeraKP.dvorana.oznDvorana);

        FormField dvoranaOznTipDvoranaFF = new TextFormField("F.dvoranaOznTipDvorana", "Tip dvorane", "", 2, this);
        addFormField(dvoranaOznTipDvoranaFF, terminProvjeraKP.dvorana.oznTipDvorana);

        FormField dvoranaKapacitetPredFF = new TextFormField("F.dvoranaKapacitetPred", "Kapacitet dvorane za predavanja", "", 3, this);
        addFormField(dvoranaKapacitetPredFF, terminProvjeraKP.dvorana.kapacitetPred);

        FormField dvoranaKapacitetIspitFF = new TextFormField("F.dvoranaKapacitetIspit", "Kapacitet dvorane za ispit", "", 3, this);
        addFormField(dvoranaKapacitetIspitFF, terminProvjeraKP.dvorana.kapacitetIspit);

        FormField dvoranaOznDrzavaFF = new TextFormField("F.dvoranaOznDrzava", "Država", "", 3, this);
        addFormField(dvoranaOznDrzavaFF, terminProvjeraKP.dvorana.oznDrzava);

        FormField dvoranaPostOznFF = new TextFormField("F.dvoranaPostOzn", "Mjesto", "", 9, this);
        addFormField(dvoranaPostOznFF, terminProvjeraKP.dvorana.postOzn);

        FormField dvoranaUlicaBrFF = new TextFormField("F.dvoranaUlicaBr", "Ulica i broj", "", 30, this);
        addFormField(dvoranaUlicaBrFF, terminProvjeraKP.dvorana.ulicaBr);

        FormField dvoranaKomentarFF = new TextFormField("F.dvoranaKomentar", "Komentar", "", 30, this);
        addFormField(dvoranaKomentarFF, terminProvjeraKP.dvorana.komentar);

        FormField dvoranaOznJavnaFF = new TextFormField("F.dvoranaOznJavna", "Javna dvorana", "", 2, this);
        addFormField(dvoranaOznJavnaFF, terminProvjeraKP.dvorana.oznJavna);

        // opisMjestoProvjera and oznOsobaProvjera are root columns. The ten fields after them read
        // the osoba nested wrapper, fetch index 3.
        FormField opisMjestoProvjeraFF = new TextFormField("F.opisMjestoProvjera", "Opis mjesta provjere", "", 30, this);
        addFormField(opisMjestoProvjeraFF, terminProvjeraKP.opisMjestoProvjera);

        FormField oznOsobaProvjeraFF = new TextFormField("F.oznOsobaProvjera", "Ocjenijvač", "", 5, this);
        addFormField(oznOsobaProvjeraFF, terminProvjeraKP.oznOsobaProvjera);

        FormField osobaJMBAGFF = new TextFormField("F.osobaJMBAG", "JMBAG", "", 7, this);
        addFormField(osobaJMBAGFF, terminProvjeraKP.osoba.JMBAG);

        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime osobe", "", 30, this);
        addFormField(osobaImeOsobaFF, terminProvjeraKP.osoba.imeOsoba);

        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime osobe", "", 30, this);
        addFormField(osobaPrezOsobaFF, terminProvjeraKP.osoba.prezOsoba);

        FormField osobaJmbgFF = new TextFormField("F.osobaJmbg", "JMBG", "", 10, this);
        addFormField(osobaJmbgFF, terminProvjeraKP.osoba.jmbg);

        FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "Akademski stupanj", "", 2, this);
        addFormField(osobaSifAkStupFF, terminProvjeraKP.osoba.sifAkStup);

        FormField osobaSifStrSpremaFF = new TextFormField("F.osobaSifStrSprema", "Stručna sprema", "", 3, this);
        addFormField(osobaSifStrSpremaFF, terminProvjeraKP.osoba.sifStrSprema);

        FormField osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv", "Stručni naziv", "", 4, this);
        addFormField(osobaSifStrucniNazivFF, terminProvjeraKP.osoba.sifStrucniNaziv);

        FormField osobaSifMatUstanovaFF = new TextFormField("F.osobaSifMatUstanova", "Matična ustanova", "", 4, this);
        addFormField(osobaSifMatUstanovaFF, terminProvjeraKP.osoba.sifMatUstanova);

        FormField osobaSifIzmjenaUstanovaFF = new TextFormField("F.osobaSifIzmjenaUstanova", "Ustanova koja ima pravo izmjene", "", 4, this);
        addFormField(osobaSifIzmjenaUstanovaFF, terminProvjeraKP.osoba.sifIzmjenaUstanova);

        FormField osobaLogin_nameFF = new TextFormField("F.osobaLogin_name", "Korisničko ime", "", 6, this);
        addFormField(osobaLogin_nameFF, terminProvjeraKP.osoba.login_name);

        // The id F.objavaRasporeda does not follow the name of the bound column,
        // objavaRaspProvjera. Anything that looks this field up by id must use the id exactly as
        // written.
        FormField objavaRasporedaFF = new TextFormField("F.objavaRasporeda", "Raspored objavljen", "", 2, this);
        addFormField(objavaRasporedaFF, terminProvjeraKP.objavaRaspProvjera);

        // This is the last binding, so it is the final field registered before the constructor
        // calls addToForm.
        FormField opisTerminProvjeraFF = new TextFormField("F.opisTerminProvjera", "Opis", "", 30, this);
        addFormField(opisTerminProvjeraFF, terminProvjeraKP.opisTerminProvjera);
    }
} // End of TerminProvjeraKPListaForm class
