/*
 * Builds a grid form over DjelatDozvSmjerWrapper rows, showing each row's own columns together
 * with many columns of the related smjer record and of the related osobaUst record. The
 * constructor runs setDefaultWrapper, setDefaultFormFields and addToForm in that order, because
 * the wrapper must exist before fields are bound to its members, and all fields are added before
 * addToForm is called. Unlike DjelatDozvSmjerGlavaListaForm, it builds no expand constraint and
 * hands the whole smjer and osobaUst objects to setFetchFields instead of chosen columns. Every
 * field is a text field except the osobaUst status, which is the one combo box.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DjelatDozvSmjerWrapper;

/**
 * Djelatna dozvola.
**/
public class DjelatDozvSmjerListaForm extends GridForm {

    /**
     * Held alongside setWrapper so the binding calls can reach the row's sifSmjer, sifVU, oznOsoba
     * and mozeMijenjati columns and its smjer and osobaUst members. It stays null until
     * setDefaultWrapper runs.
     */
    protected DjelatDozvSmjerWrapper djelatDozvSmjer;

    public DjelatDozvSmjerListaForm(FormFrame frame){
    
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper(){
        // Assigns the field inside the setWrapper call, so the form and this class hold the same
        // wrapper instance. No constraint argument is passed, in contrast with the Glava list
        // form.
        setWrapper(djelatDozvSmjer = new DjelatDozvSmjerWrapper());
        djelatDozvSmjer.setDefaultOrderBy();
        // Passes the wrapper and its related smjer and osobaUst objects whole rather than
        // individual columns, and these three cover every member bound in setDefaultFormFields.
        setFetchFields( new Object[] { djelatDozvSmjer, djelatDozvSmjer.smjer, djelatDozvSmjer.osobaUst } );
    }

    /**
     * Binds each form field to a wrapper column with addFormField, grouped by source: the row's
     * own sifSmjer first, then smjer's columns, then sifVU, then osobaUst's columns, and last
     * oznOsoba and mozeMijenjati. Each TextFormField gets a key made of 'F.' plus the column name,
     * a label, a second text, a number and this form.
     */
    public void setDefaultFormFields(){
    
        // The label 'Šifra i naziv' is attached to the code column only; smjer's name is bound
        // separately at the end of the smjer group, with an empty label.
        FormField sifSmjerFF = new TextFormField ( "F.sifSmjer", "Šifra i naziv", "", 4, this);
        addFormField ( sifSmjerFF, djelatDozvSmjer.sifSmjer );
        FormField smjerKratSmjerFF = new TextFormField ( "F.smjerKratSmjer", "Kratica", "", 10, this);
        addFormField ( smjerKratSmjerFF, djelatDozvSmjer.smjer.kratSmjer );
        FormField smjerSifTipSmjerFF = new TextFormField ( "F.smjerSifTipSmjer", "Tip", "", 2, this);
        addFormField ( smjerSifTipSmjerFF, djelatDozvSmjer.smjer.sifTipSmjer );
        FormField smjerSifRazStudijFF = new TextFormField ( "F.smjerSifRazStudij", "Razina studija", "", 2, this);
        addFormField ( smjerSifRazStudijFF, djelatDozvSmjer.smjer.sifRazStudij );
        FormField smjerNacinIzvedbeFF = new TextFormField ( "F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
        addFormField ( smjerNacinIzvedbeFF, djelatDozvSmjer.smjer.nacinIzvedbe );
        FormField smjerSifNadSmjerFF = new TextFormField ( "F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
        addFormField ( smjerSifNadSmjerFF, djelatDozvSmjer.smjer.sifNadSmjer );
        FormField smjerOznElUstNastFF = new TextFormField ( "F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
        addFormField ( smjerOznElUstNastFF, djelatDozvSmjer.smjer.oznElUstNast );
        // Here the label and the second string read as one phrase around the value, 'Traje' …
        // 'elementa ustroja nastave'. brElUpisPod below pairs 'Nakon' with its trailing text the
        // same way.
        FormField smjerTrajeElUstNastFF = new TextFormField ( "F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
        addFormField ( smjerTrajeElUstNastFF, djelatDozvSmjer.smjer.trajeElUstNast );
        FormField smjerMaxDozvTrajanjeFF = new TextFormField ( "F.smjerMaxDozvTrajanje", "Maksimalno dozvoljeno trajanje", "", 2, this);
        addFormField ( smjerMaxDozvTrajanjeFF, djelatDozvSmjer.smjer.maxDozvTrajanje );
        FormField smjerBrElUpisPodFF = new TextFormField ( "F.smjerBrElUpisPod", "Nakon", "semest(a)ra se upisuju podređeni elementi", 2, this);
        addFormField ( smjerBrElUpisPodFF, djelatDozvSmjer.smjer.brElUpisPod );
        FormField smjerSifStrucniNazivFF = new TextFormField ( "F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
        addFormField ( smjerSifStrucniNazivFF, djelatDozvSmjer.smjer.sifStrucniNaziv );
        // This field and several below are given an empty label and second string, for example
        // ispisujeSe, zavECTSOdAkGodina, smjer's nazSmjer, and osobaUst's AAI and address columns.
        FormField smjerUpisParalelnogESSFF = new TextFormField ( "F.smjerUpisParalelnogESS", "", "", 2, this);
        addFormField ( smjerUpisParalelnogESSFF, djelatDozvSmjer.smjer.upisParalelnogESS );
        FormField smjerAkGodinaOdFF = new TextFormField ( "F.smjerAkGodinaOd", "Vrijedi od akademske godine", "", 4, this);
        addFormField ( smjerAkGodinaOdFF, djelatDozvSmjer.smjer.akGodinaOd );
        FormField smjerAkGodinaDoFF = new TextFormField ( "F.smjerAkGodinaDo", "Vrijedi do akademske godine", "", 4, this);
        addFormField ( smjerAkGodinaDoFF, djelatDozvSmjer.smjer.akGodinaDo );
        FormField smjerIspisujeSeFF = new TextFormField ( "F.smjerIspisujeSe", "", "", 2, this);
        addFormField ( smjerIspisujeSeFF, djelatDozvSmjer.smjer.ispisujeSe );
        FormField smjerIspisujeSeZavFF = new TextFormField ( "F.smjerIspisujeSeZav", "", "", 2, this);
        addFormField ( smjerIspisujeSeZavFF, djelatDozvSmjer.smjer.ispisujeSeZav );
        FormField smjerPostojiDiplZavIspitFF = new TextFormField ( "F.smjerPostojiDiplZavIspit", "Završni rad", "", 2, this);
        addFormField ( smjerPostojiDiplZavIspitFF, djelatDozvSmjer.smjer.postojiDiplZavIspit );
        FormField smjerOcjenaZavRadFF = new TextFormField ( "F.smjerOcjenaZavRad", "Završni/diplomski rad se ocjenjuje", "", 2, this);
        addFormField ( smjerOcjenaZavRadFF, djelatDozvSmjer.smjer.ocjenaZavRad );
        FormField smjerObranaZavRadFF = new TextFormField ( "F.smjerObranaZavRad", "Postoji obrana završnog/diplomskog rada", "", 2, this);
        addFormField ( smjerObranaZavRadFF, djelatDozvSmjer.smjer.obranaZavRad );
        FormField smjerZavUkupnoECTSBodFF = new TextFormField ( "F.smjerZavUkupnoECTSBod", "Ukupno ESCT bodova", "", 4, this);
        addFormField ( smjerZavUkupnoECTSBodFF, djelatDozvSmjer.smjer.zavUkupnoECTSBod );
        FormField smjerZavECTSOdAkGodinaFF = new TextFormField ( "F.smjerZavECTSOdAkGodina", "", "", 4, this);
        addFormField ( smjerZavECTSOdAkGodinaFF, djelatDozvSmjer.smjer.zavECTSOdAkGodina );
        FormField smjerSifNacGenUkOcjenaStudijFF = new TextFormField ( "F.smjerSifNacGenUkOcjenaStudij", "Način generiranja ukupne ocjene studija", "", 2, this);
        addFormField ( smjerSifNacGenUkOcjenaStudijFF, djelatDozvSmjer.smjer.sifNacGenUkOcjenaStudij );
        // brojDecimalaUkOcjenaStudij is the only field given 1 as its number argument; every other
        // text field in this method passes 2 or more.
        FormField smjerBrojDecimalaUkOcjenaStudijFF = new TextFormField ( "F.smjerBrojDecimalaUkOcjenaStudij", "Broj decimala u ukupnoj ocjeni studija", "", 1, this);
        addFormField ( smjerBrojDecimalaUkOcjenaStudijFF, djelatDozvSmjer.smjer.brojDecimalaUkOcjenaStudij );
        FormField smjerNastavnikIndexFF = new TextFormField ( "F.smjerNastavnikIndex", "U indeksu se ispisuje nastavnik/Izvođač", "", 2, this);
        addFormField ( smjerNastavnikIndexFF, djelatDozvSmjer.smjer.nastavnikIndex );
        FormField smjerModelStudijFF = new TextFormField ( "F.smjerModelStudij", "Model upisa", "", 2, this);
        addFormField ( smjerModelStudijFF, djelatDozvSmjer.smjer.modelStudij );
        FormField smjerNazSmjerFF = new TextFormField ( "F.smjerNazSmjer", "", "", 30, this);
        addFormField ( smjerNazSmjerFF, djelatDozvSmjer.smjer.nazSmjer );
        // sifVU is the row's own column, placed between the smjer group and the osobaUst group.
        FormField sifVUFF = new TextFormField ( "F.sifVU", "Visoko učilište", "", 4, this);
        addFormField ( sifVUFF, djelatDozvSmjer.sifVU );
        // From here down to ulicaBr, every field reads from the related osobaUst record, which
        // reaches the form whole through setFetchFields.
        FormField osobaUstSifOrgJedFF = new TextFormField ( "F.osobaUstSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
        addFormField ( osobaUstSifOrgJedFF, djelatDozvSmjer.osobaUst.sifOrgJed );
        // The four codes and the four status labels are paired by position, so both arrays must
        // keep the same length and order. For example, choosing 'Vanjski suradnik - zaposlen u
        // drugoj ustanovi' (index 1) pairs with 'Z' for statOsobaUst.
        String[] realValues = { "R", "Z", "N", "B"};
        String[] displayValues = { "Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi", "Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu"};
        FormField osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField ( "F.osobaUstStatOsobaUst", "Status", "", 22, realValues, displayValues, "R", false, this );
        addFormField ( osobaUstStatOsobaUstFF, djelatDozvSmjer.osobaUst.statOsobaUst );
        FormField osobaUstAktivnaFF = new TextFormField ( "F.osobaUstAktivna", "Aktivna", "", 2, this);
        addFormField ( osobaUstAktivnaFF, djelatDozvSmjer.osobaUst.aktivna );
        FormField osobaUstDatVrijediDoFF = new TextFormField ( "F.osobaUstDatVrijediDo", "Datum do kada vrijedi", "", 7, this);
        addFormField ( osobaUstDatVrijediDoFF, djelatDozvSmjer.osobaUst.datVrijediDo );
        FormField osobaUstSifZvanjeFF = new TextFormField ( "F.osobaUstSifZvanje", "", "", 2, this);
        addFormField ( osobaUstSifZvanjeFF, djelatDozvSmjer.osobaUst.sifZvanje );
        FormField osobaUstTelOsobaUstFF = new TextFormField ( "F.osobaUstTelOsobaUst", "Telefonski broj", "", 15, this);
        addFormField ( osobaUstTelOsobaUstFF, djelatDozvSmjer.osobaUst.telOsobaUst );
        FormField osobaUstEmailOsobaUstFF = new TextFormField ( "F.osobaUstEmailOsobaUst", "E-mail", "", 22, this);
        addFormField ( osobaUstEmailOsobaUstFF, djelatDozvSmjer.osobaUst.emailOsobaUst );
        FormField osobaUstEmailOsobaFF = new TextFormField ( "F.osobaUstEmailOsoba", "", "", 22, this);
        addFormField ( osobaUstEmailOsobaFF, djelatDozvSmjer.osobaUst.emailOsoba );
        FormField osobaUstUrlOsobaUstFF = new TextFormField ( "F.osobaUstUrlOsobaUst", "Url", "", 30, this);
        addFormField ( osobaUstUrlOsobaUstFF, djelatDozvSmjer.osobaUst.urlOsobaUst );
        FormField osobaUstBrSobaFF = new TextFormField ( "F.osobaUstBrSoba", "Broj sobe", "", 10, this);
        addFormField ( osobaUstBrSobaFF, djelatDozvSmjer.osobaUst.brSoba );
        FormField osobaUstSviPredmetiFF = new TextFormField ( "F.osobaUstSviPredmeti", "", "", 2, this);
        addFormField ( osobaUstSviPredmetiFF, djelatDozvSmjer.osobaUst.sviPredmeti );
        FormField osobaUstSviMentoriFF = new TextFormField ( "F.osobaUstSviMentori", "", "", 2, this);
        addFormField ( osobaUstSviMentoriFF, djelatDozvSmjer.osobaUst.sviMentori );
        FormField osobaUstAAIkorisnickaOznakaFF = new TextFormField ( "F.osobaUstAAIkorisnickaOznaka", "", "", 22, this);
        addFormField ( osobaUstAAIkorisnickaOznakaFF, djelatDozvSmjer.osobaUst.AAIkorisnickaOznaka );
        FormField osobaUstAAIuidFF = new TextFormField ( "F.osobaUstAAIuid", "", "", 15, this);
        addFormField ( osobaUstAAIuidFF, djelatDozvSmjer.osobaUst.AAIuid );
        FormField osobaUstOznDrzavaFF = new TextFormField ( "F.osobaUstOznDrzava", "", "", 3, this);
        addFormField ( osobaUstOznDrzavaFF, djelatDozvSmjer.osobaUst.oznDrzava );
        FormField osobaUstPostOznFF = new TextFormField ( "F.osobaUstPostOzn", "", "", 9, this);
        addFormField ( osobaUstPostOznFF, djelatDozvSmjer.osobaUst.postOzn );
        FormField osobaUstUlicaBrFF = new TextFormField ( "F.osobaUstUlicaBr", "", "", 30, this);
        addFormField ( osobaUstUlicaBrFF, djelatDozvSmjer.osobaUst.ulicaBr );
        // The last two fields, oznOsoba and mozeMijenjati, belong to the DjelatDozvSmjer row
        // itself, not to smjer or osobaUst.
        FormField oznOsobaFF = new TextFormField ( "F.oznOsoba", "Osoba", "", 5, this);
        addFormField ( oznOsobaFF, djelatDozvSmjer.oznOsoba );
        FormField mozeMijenjatiFF = new TextFormField ( "F.mozeMijenjati", "Može mijenjati podatke", "", 2, this);
        addFormField ( mozeMijenjatiFF, djelatDozvSmjer.mozeMijenjati );
    }

}
