/*
 * Builds a data-entry form for one TerminProvjeraKPWrapper record. The constructor first creates
 * the wrapper. It then makes one TextFormField per value and binds each field to a member of that
 * wrapper, and finally calls addToForm. The wrapper is held both by the superclass, through
 * setWrapper, and by the terminProvjeraKP field, which the field-building step reads. Besides the
 * wrapper's own columns, fields are bound to members of three objects the wrapper holds
 * (provjeraKP, dvorana and osoba), so their values appear on the same form. Each addFormField call
 * is followed by simpleLayoutAddNewline.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TerminProvjeraKPWrapper;

public class TerminProvjeraKPForm extends FreeForm {

    /**
     * Same instance that setDefaultWrapper passes to setWrapper. It is null until that method
     * runs, and every addFormField call in setDefaultFormFields dereferences it. Being protected,
     * it lets subclasses bind further fields to the same wrapper.
     */
    protected TerminProvjeraKPWrapper terminProvjeraKP;

    public TerminProvjeraKPForm(FormFrame frame) {
        super(frame);
        // Must run before setDefaultFormFields, which reads terminProvjeraKP and would throw
        // NullPointerException on the still-null field. Both setup methods are public and
        // overridable, so a subclass override runs here, before that subclass's own field
        // initialisers have run.
        setDefaultWrapper();
        setDefaultFormFields();
        // Called last, once every field from setDefaultFormFields has been registered with the
        // form.
        addToForm();
    }


    /**
     * Calling this again after construction replaces the wrapper in both places. The FormFields
     * built earlier were still handed column members of the previous wrapper.
     */
    public void setDefaultWrapper() {
        // The assignment inside the argument gives setWrapper and the field the very same
        // instance.
        setWrapper(terminProvjeraKP=new TerminProvjeraKPWrapper());
        // Applied right after creation, before setDefaultFormFields binds any column of this
        // wrapper.
        terminProvjeraKP.setDefaultOrderBy();
    }


    /**
     * Each block follows one pattern. It builds a TextFormField from an identifier, a label, an
     * empty third argument, a number and this form as owner. It registers the field with
     * addFormField together with the wrapper member it edits, then adds a newline. The identifier
     * is F. plus the member path with the dot removed and the next letter capitalised, e.g.
     * provjeraKP.datumProvjera gives F.provjeraKPDatumProvjera. Fields enter the layout in the
     * order written here, so moving a block moves its row.
     */
    public void setDefaultFormFields() {
        FormField sifTerminProvjeraKPFF = new TextFormField(
            "F.sifTerminProvjeraKP",
            "Termin",
            "",
            4,
            this
        );
        // This key column and the next seven bindings read members of the wrapper itself, not of a
        // nested object.
        addFormField(sifTerminProvjeraKPFF, terminProvjeraKP.sifTerminProvjeraKP);
        simpleLayoutAddNewline();

        FormField sifPredFF = new TextFormField(
            "F.sifPred",
            "Predmet",
            "",
            4,
            this
        );
        // Same pattern as the first block: the wrapper member named in the identifier is the one
        // passed to addFormField.
        addFormField(sifPredFF, terminProvjeraKP.sifPred);
        simpleLayoutAddNewline();
        
        FormField rbrIzvedbaFF = new TextFormField(
            "F.rbrIzvedba",
            "Izvedba",
            "",
            2,
            this
        );
        addFormField(rbrIzvedbaFF, terminProvjeraKP.rbrIzvedba);
        simpleLayoutAddNewline();

        FormField rbrElUstNastFF = new TextFormField(
            "F.rbrElUstNast",
            "Semestar",
            "",
            1,
            this
        );
        addFormField(rbrElUstNastFF, terminProvjeraKP.rbrElUstNast);
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField(
            "F.akGodina",
            "Akademska godina",
            "",
            4,
            this
        );
        addFormField(akGodinaFF, terminProvjeraKP.akGodina);
        simpleLayoutAddNewline();
        
        FormField sifVrProvjeraFF = new TextFormField(
            "F.sifVrProvjera",
            "Vrsta provjere",
            "",
            2,
            this
        );
        addFormField(sifVrProvjeraFF, terminProvjeraKP.sifVrProvjera);
        simpleLayoutAddNewline();

        FormField rbrVrProvjeraFF = new TextFormField(
            "F.rbrVrProvjera",
            "Rbr. vrste provjere",
            "",
            2,
            this
        );
        addFormField(rbrVrProvjeraFF, terminProvjeraKP.rbrVrProvjera);
        simpleLayoutAddNewline();
        
        FormField rbrOdrzProvjeraFF = new TextFormField(
            "F.rbrOdrzProvjera",
            "Rbr. održavanja provjere",
            "",
            2,
            this
        );
        addFormField(rbrOdrzProvjeraFF, terminProvjeraKP.rbrOdrzProvjera);
        simpleLayoutAddNewline();

        // From here through vrijemeOdjavaProvjeraDo, the bound members belong to the wrapper's
        // provjeraKP object, and each identifier carries the provjeraKP prefix.
        FormField provjeraKPDatumProvjeraFF = new TextFormField(
            "F.provjeraKPDatumProvjera",
            "Datum provjere",
            "",
            7,
            this
        );
        // The wrapper's provjeraKP, dvorana and osoba members must already be non-null when this
        // method runs. Each binding dereferences them, so a missing one would throw at its first
        // field.
        addFormField(provjeraKPDatumProvjeraFF, terminProvjeraKP.provjeraKP.datumProvjera);
        simpleLayoutAddNewline();
        
        // The 45 passed here is the largest number given to any field in this form.
        FormField provjeraKPOpisProvjeraFF = new TextFormField(
            "F.provjeraKPOpisProvjera",
            "Opis provjere",
            "",
            45,
            this
        );
        addFormField(provjeraKPOpisProvjeraFF, terminProvjeraKP.provjeraKP.opisProvjera);
        simpleLayoutAddNewline();
        
        FormField provjeraKPMaxBrojBodFF = new TextFormField(
            "F.provjeraKPMaxBrojBod",
            "Max. broj bodova",
            "",
            7,
            this
        );
        addFormField(provjeraKPMaxBrojBodFF, terminProvjeraKP.provjeraKP.maxBrojBod);
        simpleLayoutAddNewline();
        
        FormField provjeraKPNastavnikZaRaspFF = new TextFormField(
            "F.provjeraKPNastavnikZaRasp",
            "Nastavnik za raspored",
            "",
            2,
            this
        );
        addFormField(provjeraKPNastavnikZaRaspFF, terminProvjeraKP.provjeraKP.nastavnikZaRasp);
        simpleLayoutAddNewline();
        
        FormField provjeraKPObjavaRezProvjeraFF = new TextFormField(
            "F.provjeraKPObjavaRezProvjera",
            "Rezultati provjere objavljeni",
            "",
            2,
            this
        );
        addFormField(provjeraKPObjavaRezProvjeraFF, terminProvjeraKP.provjeraKP.objavaRezProvjera);
        simpleLayoutAddNewline(); 

        FormField provjeraKPExplPrijavaFF = new TextFormField(
            "F.provjeraKPExplPrijava",
            "Potrebna eksplicitna prijava studenta",
            "",
            2,
            this
        );

        // The blank line before this call changes nothing; the binding follows the same pattern as
        // the others.
        addFormField(provjeraKPExplPrijavaFF, terminProvjeraKP.provjeraKP.explPrijava);
        simpleLayoutAddNewline(); 
        
        FormField provjeraKPVrijemePrijavaProvjeraDoFF = new TextFormField(
            "F.provjeraKPVrijemePrijavaProvjeraDo",
            "Vrijeme prijave provjere do",
            "",
            12,
            this
        );
        // The two vrijeme fields both pass 12, and the two datum fields (here and
        // datumTerminProvjera) both pass 7.
        addFormField(provjeraKPVrijemePrijavaProvjeraDoFF, terminProvjeraKP.provjeraKP.vrijemePrijavaProvjeraDo);
        simpleLayoutAddNewline();  
        
        FormField provjeraKPVrijemeOdjavaProvjeraDoFF = new TextFormField(
            "F.provjeraKPVrijemeOdjavaProvjeraDo",
            "Vrijeme odjave provjera do",
            "",
            12,
            this
        );
        addFormField(provjeraKPVrijemeOdjavaProvjeraDoFF, terminProvjeraKP.provjeraKP.vrijemeOdjavaProvjeraDo);
        simpleLayoutAddNewline();        

        // Back to members of the wrapper itself: the term date, the two sat fields and the hall
        // key sifDvorana.
        FormField datumTerminProvjeraFF = new TextFormField(
            "F.datumTerminProvjera",
            "Datum termina provjere",
            "",
            7,
            this
        );
        addFormField(datumTerminProvjeraFF, terminProvjeraKP.datumTerminProvjera);
        simpleLayoutAddNewline();
        
        FormField satIspitOdProvjeraFF = new TextFormField(
            "F.satIspitOdProvjera",
            "",
            "",
            4,
            this
        );
        addFormField(satIspitOdProvjeraFF, terminProvjeraKP.satIspitOdProvjera);
        simpleLayoutAddNewline();
        
        FormField satIspitDoProvjeraFF = new TextFormField(
            "F.satIspitDoProvjera",
            "",
            "",
            4,
            this
        );
        addFormField(satIspitDoProvjeraFF, terminProvjeraKP.satIspitDoProvjera);
        simpleLayoutAddNewline();

        // sifDvorana is bound directly on the wrapper. The ten fields after it read the wrapper's
        // dvorana object, so the hall key and the hall details are separate members bound to
        // separate fields.
        FormField sifDvoranaFF = new TextFormField(
            "F.sifDvorana",
            "Dvorana",
            "",
            4,
            this
        );
        addFormField(sifDvoranaFF, terminProvjeraKP.sifDvorana);
        simpleLayoutAddNewline();
        
        FormField dvoranaSifVUFF = new TextFormField(
            "F.dvoranaSifVU",
            "Visoko učilište",
            "",
            4,
            this
        );
        // First of the ten dvorana bindings, which run through oznJavna; their identifiers all
        // start with F.dvorana.
        addFormField(dvoranaSifVUFF, terminProvjeraKP.dvorana.sifVU);
        simpleLayoutAddNewline();

        FormField dvoranaOznDvoranaFF = new TextFormField(
            "F.dvoranaOznDvorana",
            "Oznaka dvorane",
            "",
            25,
            this
        );
        addFormField(dvoranaOznDvoranaFF, terminProvjeraKP.dvorana.oznDvorana);
        simpleLayoutAddNewline();
        
        FormField dvoranaOznTipDvoranaFF = new TextFormField(
            "F.dvoranaOznTipDvorana",
            "Tip dvorane",
            "",
            2,
            this
        );
        addFormField(dvoranaOznTipDvoranaFF, terminProvjeraKP.dvorana.oznTipDvorana);
        simpleLayoutAddNewline(); 

        FormField dvoranaKapacitetPredFF = new TextFormField(
            "F.dvoranaKapacitetPred",
            "Kapacitet dvorane za predavanja",
            "",
            3,
            this
        );
        addFormField(dvoranaKapacitetPredFF, terminProvjeraKP.dvorana.kapacitetPred);
        simpleLayoutAddNewline();
        
        FormField dvoranaKapacitetIspitFF = new TextFormField(
            "F.dvoranaKapacitetIspit",
            "Kapacitet dvorane za ispit",
            "",
            3,
            this
        );
        addFormField(dvoranaKapacitetIspitFF, terminProvjeraKP.dvorana.kapacitetIspit);
        simpleLayoutAddNewline();
        
        FormField dvoranaOznDrzavaFF = new TextFormField(
            "F.dvoranaOznDrzava",
            "Država",
            "",
            3,
            this
        );
        addFormField(dvoranaOznDrzavaFF, terminProvjeraKP.dvorana.oznDrzava);
        simpleLayoutAddNewline(); 

        FormField dvoranaPostOznFF = new TextFormField(
            "F.dvoranaPostOzn",
            "Mjesto",
            "",
            9,
            this
        );

        // As with provjeraKPExplPrijava, a blank line separates construction from registration
        // without changing behaviour.
        addFormField(dvoranaPostOznFF, terminProvjeraKP.dvorana.postOzn);
        simpleLayoutAddNewline(); 

        FormField dvoranaUlicaBrFF = new TextFormField(
            "F.dvoranaUlicaBr",
            "Ulica i broj",
            "",
            30,
            this
        );
        addFormField(dvoranaUlicaBrFF, terminProvjeraKP.dvorana.ulicaBr);
        simpleLayoutAddNewline(); 

        FormField dvoranaKomentarFF = new TextFormField(
            "F.dvoranaKomentar",
            "Komentar",
            "",
            30,
            this
        );
        addFormField(dvoranaKomentarFF, terminProvjeraKP.dvorana.komentar);
        simpleLayoutAddNewline(); 

        FormField dvoranaOznJavnaFF = new TextFormField(
            "F.dvoranaOznJavna",
            "Javna dvorana",
            "",
            2,
            this
        );
        addFormField(dvoranaOznJavnaFF, terminProvjeraKP.dvorana.oznJavna);
        simpleLayoutAddNewline(); 

        // Two more wrapper columns sit between the dvorana block and the osoba block.
        FormField opisMjestoProvjeraFF = new TextFormField(
            "F.opisMjestoProvjera",
            "Opis mjesta provjere",
            "",
            30,
            this
        );
        addFormField(opisMjestoProvjeraFF, terminProvjeraKP.opisMjestoProvjera);
        simpleLayoutAddNewline(); 

        FormField oznOsobaProvjeraFF = new TextFormField(
            "F.oznOsobaProvjera",
            "Ocjenijvač",
            "",
            5,
            this
        );
        // oznOsobaProvjera is the wrapper's own column, while the person details that follow come
        // from the separate osoba object.
        addFormField(oznOsobaProvjeraFF, terminProvjeraKP.oznOsobaProvjera);
        simpleLayoutAddNewline(); 

        // The next ten fields, through login_name, are bound to members of the wrapper's osoba
        // object. JMBAG keeps its upper-case member name, giving the identifier F.osobaJMBAG.
        FormField osobaJMBAGFF = new TextFormField(
            "F.osobaJMBAG",
            "JMBAG",
            "",
            7,
            this
        );
        addFormField(osobaJMBAGFF, terminProvjeraKP.osoba.JMBAG);
        simpleLayoutAddNewline(); 

        FormField osobaImeOsobaFF = new TextFormField(
            "F.osobaImeOsoba",
            "Ime osobe",
            "",
            30,
            this
        );
        addFormField(osobaImeOsobaFF, terminProvjeraKP.osoba.imeOsoba);
        simpleLayoutAddNewline(); 

        FormField osobaPrezOsobaFF = new TextFormField(
            "F.osobaPrezOsoba",
            "Prezime osobe",
            "",
            30,
            this
        );
        addFormField(osobaPrezOsobaFF, terminProvjeraKP.osoba.prezOsoba);
        simpleLayoutAddNewline(); 

        // osoba.jmbg is a different member from osoba.JMBAG above, and each has its own field and
        // identifier.
        FormField osobaJmbgFF = new TextFormField(
            "F.osobaJmbg",
            "JMBG",
            "",
            10,
            this
        );
        addFormField(osobaJmbgFF, terminProvjeraKP.osoba.jmbg);
        simpleLayoutAddNewline(); 

        FormField osobaSifAkStupFF = new TextFormField(
            "F.osobaSifAkStup",
            "Akademski stupanj",
            "",
            2,
            this
        );
        addFormField(osobaSifAkStupFF, terminProvjeraKP.osoba.sifAkStup);
        simpleLayoutAddNewline(); 

        FormField osobaSifStrSpremaFF = new TextFormField(
            "F.osobaSifStrSprema",
            "Stručna sprema",
            "",
            3,
            this
        );
        addFormField(osobaSifStrSpremaFF, terminProvjeraKP.osoba.sifStrSprema);
        simpleLayoutAddNewline(); 

        FormField osobaSifStrucniNazivFF = new TextFormField(
            "F.osobaSifStrucniNaziv",
            "Stručni naziv",
            "",
            4,
            this
        );
        addFormField(osobaSifStrucniNazivFF, terminProvjeraKP.osoba.sifStrucniNaziv);
        simpleLayoutAddNewline(); 

        FormField osobaSifMatUstanovaFF = new TextFormField(
            "F.osobaSifMatUstanova",
            "Matična ustanova",
            "",
            4,
            this
        );
        addFormField(osobaSifMatUstanovaFF, terminProvjeraKP.osoba.sifMatUstanova);
        simpleLayoutAddNewline(); 

        FormField osobaSifIzmjenaUstanovaFF = new TextFormField(
            "F.osobaSifIzmjenaUstanova",
            "Ustanova koja ima pravo izmjene",
            "",
            4,
            this
        );
        addFormField(osobaSifIzmjenaUstanovaFF, terminProvjeraKP.osoba.sifIzmjenaUstanova);
        simpleLayoutAddNewline(); 

        FormField osobaLogin_nameFF = new TextFormField(
            "F.osobaLogin_name",
            "Korisničko ime",
            "",
            6,
            this
        );
        // The identifier keeps the underscore of the member name login_name, following the same
        // path rule.
        addFormField(osobaLogin_nameFF, terminProvjeraKP.osoba.login_name);
        simpleLayoutAddNewline(); 

        // This identifier is F.objavaRasporeda, while the bound member is objavaRaspProvjera.
        // Every other field builds its identifier from the member path, so code searching by
        // identifier must use this string.
        FormField objavaRasporedaFF = new TextFormField(
            "F.objavaRasporeda",
            "Raspored objavljen",
            "",
            2,
            this
        );
        addFormField(objavaRasporedaFF, terminProvjeraKP.objavaRaspProvjera);
        simpleLayoutAddNewline(); 

        FormField opisTerminProvjeraFF = new TextFormField(
            "F.opisTerminProvjera",
            "Opis",
            "",
            30,
            this
        );
        // Last binding. After its newline the method returns, and the constructor then calls
        // addToForm.
        addFormField(opisTerminProvjeraFF, terminProvjeraKP.opisTerminProvjera);
        simpleLayoutAddNewline(); 
        
    }

}
