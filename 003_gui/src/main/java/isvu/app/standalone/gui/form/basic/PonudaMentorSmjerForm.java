/*
 * Builds a single-record editing form over a PonudaMentorSmjerWrapper, binding one field per
 * column and stacking them one per line with a layout newline after each. Four columns are the
 * wrapper's own (sifVU, sifSmjer, akGodina, oznOsoba). The rest are read through its nested
 * osobaUst and smjer objects, with the osobaUst block first and then the smjer block. Most columns
 * use plain TextFormFields, while two coded columns use combo boxes that pair stored codes with
 * readable labels. The constructor must create the wrapper before binding fields, because the
 * binding step dereferences it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PonudaMentorSmjerWrapper;

public class PonudaMentorSmjerForm extends FreeForm {

    /**
     * Null until setDefaultWrapper runs; every binding in setDefaultFormFields goes through it.
     */
    protected PonudaMentorSmjerWrapper ponudaMentorSmjer;


    public PonudaMentorSmjerForm(FormFrame frame) {
        super(frame);
        // Has to come first: setDefaultFormFields reads ponudaMentorSmjer.osobaUst and
        // ponudaMentorSmjer.smjer, which would throw a NullPointerException on a null wrapper.
        setDefaultWrapper();
        setDefaultFormFields();
        // Runs after all fields, both combo boxes included, have been registered.
        addToForm();
    }


    public void setDefaultWrapper() {
        // One wrapper instance is both given to the base form and kept for the bindings, then
        // given its default ordering.
        setWrapper((ponudaMentorSmjer = new PonudaMentorSmjerWrapper()));
        ponudaMentorSmjer.setDefaultOrderBy();
    }


    public void setDefaultFormFields() {

        FormField sifVUFF;
        sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        // sifVU binds directly to the wrapper, not to a nested object.
        addFormField(sifVUFF, ponudaMentorSmjer.sifVU);
        simpleLayoutAddNewline();

        FormField osobaUstSifOrgJedFF;
        osobaUstSifOrgJedFF = new TextFormField("F.osobaUstSifOrgJed", "Šifra org. jedinice", "", 4, this);
        // First of the columns read through the nested osobaUst object; every field down to
        // osobaUstVirtualIDstatus comes from it.
        addFormField(osobaUstSifOrgJedFF, ponudaMentorSmjer.osobaUst.sifOrgJed);
        simpleLayoutAddNewline();

        // Codes and labels sit in matching positions: R pairs with 'Radni odnos', Z with the
        // external associate employed at another institution, N with the retired or unemployed
        // one, and B with the one without an employment contract. A new code needs its label at
        // the same index.
        String[] statusValues = { "R", "Z", "N", "B" };
        String[] statusDisplayValues = {
                "Radni odnos",
                "Vanjski suradnik - zaposlen u drugoj ustanovi",
                "Vanjski suradnik - umirovljenik/nezaposlen",
                "Vanjski suradnik - bez ugovora o radu"
        };
        // 'R' is passed as the default; it is the first code in statusValues and matches the label
        // 'Radni odnos'.
        FormField osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.osobaUstStatOsobaUst",
                "Status",
                "",
                22,
                statusValues,
                statusDisplayValues,
                "R",
                false,
                this);
        // Bound to osobaUst.statOsobaUst, so this combo edits a nested column rather than one of
        // the wrapper's own.
        addFormField(osobaUstStatOsobaUstFF, ponudaMentorSmjer.osobaUst.statOsobaUst);
        simpleLayoutAddNewline();

        FormField osobaUstAktivnaFF;
        osobaUstAktivnaFF = new TextFormField("F.osobaUstAktivna", "Zapis vrijedi", "", 2, this);
        addFormField(osobaUstAktivnaFF, ponudaMentorSmjer.osobaUst.aktivna);
        simpleLayoutAddNewline();

        FormField osobaUstDatVrijediDoFF;
        osobaUstDatVrijediDoFF = new TextFormField("F.osobaUstDatVrijediDo", "Vrijedi do", "", 7, this);
        addFormField(osobaUstDatVrijediDoFF, ponudaMentorSmjer.osobaUst.datVrijediDo);
        simpleLayoutAddNewline();

        FormField osobaUstSifZvanjeFF;
        osobaUstSifZvanjeFF = new TextFormField("F.osobaUstSifZvanje", "Šifra zvanja", "", 2, this);
        addFormField(osobaUstSifZvanjeFF, ponudaMentorSmjer.osobaUst.sifZvanje);
        simpleLayoutAddNewline();

        FormField osobaUstOznOsobaUstKadrFF;
        osobaUstOznOsobaUstKadrFF = new TextFormField("F.osobaUstOznOsobaUstKadr", "Šifra djelatnika u kadrovskoj službi", "", 17, this);
        // oznOsobaUstKadr and oznOsobaUstStud are separate columns with separate fields: one is
        // labelled for the personnel office, the other for the student office.
        addFormField(osobaUstOznOsobaUstKadrFF, ponudaMentorSmjer.osobaUst.oznOsobaUstKadr);
        simpleLayoutAddNewline();

        FormField osobaUstOznOsobaUstStudFF;
        osobaUstOznOsobaUstStudFF = new TextFormField("F.osobaUstOznOsobaUstStud", "Šifra djelatnika u studentskoj službi", "", 4, this);
        addFormField(osobaUstOznOsobaUstStudFF, ponudaMentorSmjer.osobaUst.oznOsobaUstStud);
        simpleLayoutAddNewline();

        FormField osobaUstTelOsobaUstFF;
        osobaUstTelOsobaUstFF = new TextFormField("F.osobaUstTelOsobaUst", "Telefon na poslu", "", 15, this);
        addFormField(osobaUstTelOsobaUstFF, ponudaMentorSmjer.osobaUst.telOsobaUst);
        simpleLayoutAddNewline();

        FormField osobaUstEmailOsobaUstFF;
        osobaUstEmailOsobaUstFF = new TextFormField("F.osobaUstEmailOsobaUst", "Email", "", 22, this);
        addFormField(osobaUstEmailOsobaUstFF, ponudaMentorSmjer.osobaUst.emailOsobaUst);
        simpleLayoutAddNewline();

        FormField osobaUstUrlOsobaUstFF;
        osobaUstUrlOsobaUstFF = new TextFormField("F.osobaUstUrlOsobaUst", "URL", "", 30, this);
        addFormField(osobaUstUrlOsobaUstFF, ponudaMentorSmjer.osobaUst.urlOsobaUst);
        simpleLayoutAddNewline();

        FormField osobaUstBrSobaFF;
        osobaUstBrSobaFF = new TextFormField("F.osobaUstBrSoba", "Broj sobe", "", 10, this);
        addFormField(osobaUstBrSobaFF, ponudaMentorSmjer.osobaUst.brSoba);
        simpleLayoutAddNewline();

        FormField osobaUstSviPredmetiFF;
        // This field and the next three (sviMentori, AAIkorisnickaOznaka, AAIuid) get an empty
        // label, unlike their neighbours; ispisujeSe further down is the only other field created
        // that way.
        osobaUstSviPredmetiFF = new TextFormField("F.osobaUstSviPredmeti", "", "", 2, this);
        addFormField(osobaUstSviPredmetiFF, ponudaMentorSmjer.osobaUst.sviPredmeti);
        simpleLayoutAddNewline();

        FormField osobaUstSviMentoriFF;
        osobaUstSviMentoriFF = new TextFormField("F.osobaUstSviMentori", "", "", 2, this);
        addFormField(osobaUstSviMentoriFF, ponudaMentorSmjer.osobaUst.sviMentori);
        simpleLayoutAddNewline();

        FormField osobaUstAAIkorisnickaOznakaFF;
        osobaUstAAIkorisnickaOznakaFF = new TextFormField("F.osobaUstAAIkorisnickaOznaka", "", "", 22, this);
        addFormField(osobaUstAAIkorisnickaOznakaFF, ponudaMentorSmjer.osobaUst.AAIkorisnickaOznaka);
        simpleLayoutAddNewline();

        FormField osobaUstAAIuidFF;
        osobaUstAAIuidFF = new TextFormField("F.osobaUstAAIuid", "", "", 15, this);
        addFormField(osobaUstAAIuidFF, ponudaMentorSmjer.osobaUst.AAIuid);
        simpleLayoutAddNewline();

        FormField osobaUstOznDrzavaFF;
        osobaUstOznDrzavaFF = new TextFormField("F.osobaUstOznDrzava", "Država", "", 3, this);
        addFormField(osobaUstOznDrzavaFF, ponudaMentorSmjer.osobaUst.oznDrzava);
        simpleLayoutAddNewline();

        FormField osobaUstPostOznFF;
        osobaUstPostOznFF = new TextFormField("F.osobaUstPostOzn", "Poštanski broj", "", 9, this);
        addFormField(osobaUstPostOznFF, ponudaMentorSmjer.osobaUst.postOzn);
        simpleLayoutAddNewline();

        FormField osobaUstUlicaBrFF;
        osobaUstUlicaBrFF = new TextFormField("F.osobaUstUlicaBr", "Ulica i kućni broj", "", 30, this);
        addFormField(osobaUstUlicaBrFF, ponudaMentorSmjer.osobaUst.ulicaBr);
        simpleLayoutAddNewline();

        FormField osobaUstVirtualIDstatusFF;
        osobaUstVirtualIDstatusFF = new TextFormField("F.osobaUstVirtualIDstatus", "Virtualni status", "", 2, this);
        addFormField(osobaUstVirtualIDstatusFF, ponudaMentorSmjer.osobaUst.virtualIDstatus);
        simpleLayoutAddNewline();

        FormField sifSmjerFF;
        sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra elemente strukture studija", "", 4, this);
        // sifSmjer is one of the wrapper's own columns; from the next field on, the bindings
        // switch to the nested smjer object and stay there through nastavnikIndex.
        addFormField(sifSmjerFF, ponudaMentorSmjer.sifSmjer);
        simpleLayoutAddNewline();

        FormField smjerKratSmjerFF;
        smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
        addFormField(smjerKratSmjerFF, ponudaMentorSmjer.smjer.kratSmjer);
        simpleLayoutAddNewline();

        FormField smjerSifTipSmjerFF;
        smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
        addFormField(smjerSifTipSmjerFF, ponudaMentorSmjer.smjer.sifTipSmjer);
        simpleLayoutAddNewline();

        FormField smjerSifRazStudijFF;
        smjerSifRazStudijFF = new TextFormField("F.smjerSifRazStudij", "Razina studija", "", 2, this);
        addFormField(smjerSifRazStudijFF, ponudaMentorSmjer.smjer.sifRazStudij);
        simpleLayoutAddNewline();

        FormField smjerNacinIzvedbeFF;
        smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
        addFormField(smjerNacinIzvedbeFF, ponudaMentorSmjer.smjer.nacinIzvedbe);
        simpleLayoutAddNewline();

        FormField smjerSifNadSmjerFF;
        smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
        addFormField(smjerSifNadSmjerFF, ponudaMentorSmjer.smjer.sifNadSmjer);
        simpleLayoutAddNewline();

        FormField smjerOznElUstNastFF;
        smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
        addFormField(smjerOznElUstNastFF, ponudaMentorSmjer.smjer.oznElUstNast);
        simpleLayoutAddNewline();

        FormField smjerTrajeElUstNastFF;
        // This field and brElUpisPod below are the only ones whose third string argument is not
        // empty. Read together with the label it forms a phrase: 'Traje' followed by 'elementa
        // ustroja nastave', or 'Nakon' followed by 'semest(a)ra se upisuju podređeni elementi'.
        smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
        addFormField(smjerTrajeElUstNastFF, ponudaMentorSmjer.smjer.trajeElUstNast);
        simpleLayoutAddNewline();

        FormField smjerBrElUpisPodFF;
        smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod", "Nakon", "semest(a)ra se upisuju podređeni elementi", 2, this);
        addFormField(smjerBrElUpisPodFF, ponudaMentorSmjer.smjer.brElUpisPod);
        simpleLayoutAddNewline();

        FormField smjerSifStrucniNazivFF;
        smjerSifStrucniNazivFF = new TextFormField("F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
        addFormField(smjerSifStrucniNazivFF, ponudaMentorSmjer.smjer.sifStrucniNaziv);
        simpleLayoutAddNewline();

        // The stored codes run opposite to their order on screen: '2' is shown as 'Da' and '1' as
        // 'Ne'. A yes answer is therefore '2', not '1'.
        String[] paralelnoValues = { "2", "1" };
        String[] paralelnoDisplayValues = { "Da", "Ne" };
        // The default argument '1' is the second code, which matches the 'Ne' label.
        FormField smjerUpisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.smjerUpisParalelnogESS",
                "Upisuje se paralelno s drugim elementom",
                "",
                2,
                paralelnoValues,
                paralelnoDisplayValues,
                "1",
                false,
                this);
        addFormField(smjerUpisParalelnogESSFF, ponudaMentorSmjer.smjer.upisParalelnogESS);
        simpleLayoutAddNewline();

        FormField smjerAkGodinaOdFF;
        smjerAkGodinaOdFF = new TextFormField("F.smjerAkGodinaOd", "Vrijedi od akademske godine", "", 4, this);
        addFormField(smjerAkGodinaOdFF, ponudaMentorSmjer.smjer.akGodinaOd);
        simpleLayoutAddNewline();

        FormField smjerAkGodinaDoFF;
        smjerAkGodinaDoFF = new TextFormField("F.smjerAkGodinaDo", "Vrijedi do akademske godine", "", 4, this);
        addFormField(smjerAkGodinaDoFF, ponudaMentorSmjer.smjer.akGodinaDo);
        simpleLayoutAddNewline();

        FormField smjerIspisujeSeFF;
        smjerIspisujeSeFF = new TextFormField("F.smjerIspisujeSe", "", "", 2, this);
        addFormField(smjerIspisujeSeFF, ponudaMentorSmjer.smjer.ispisujeSe);
        simpleLayoutAddNewline();

        FormField smjerPostojiDiplZavIspitFF;
        smjerPostojiDiplZavIspitFF = new TextFormField("F.smjerPostojiDiplZavIspit", "Završni rad", "", 2, this);
        addFormField(smjerPostojiDiplZavIspitFF, ponudaMentorSmjer.smjer.postojiDiplZavIspit);
        simpleLayoutAddNewline();

        FormField smjerZavUkupnoECTSBodFF;
        smjerZavUkupnoECTSBodFF = new TextFormField("F.smjerZavUkupnoECTSBod", "Ukupno ESCT bodova", "", 4, this);
        addFormField(smjerZavUkupnoECTSBodFF, ponudaMentorSmjer.smjer.zavUkupnoECTSBod);
        simpleLayoutAddNewline();

        FormField smjerNastavnikIndexFF;
        smjerNastavnikIndexFF = new TextFormField("F.smjerNastavnikIndex", "U indeksu se ispisuje nastavnik/Izvođač", "", 2, this);
        addFormField(smjerNastavnikIndexFF, ponudaMentorSmjer.smjer.nastavnikIndex);
        simpleLayoutAddNewline();

        FormField akGodinaFF;
        // akGodina and oznOsoba go back to the wrapper's own columns and close the form. This
        // akGodina is a different column from smjer.akGodinaOd and smjer.akGodinaDo bound above.
        akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, ponudaMentorSmjer.akGodina);
        simpleLayoutAddNewline();

        FormField oznOsobaFF;
        oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
        addFormField(oznOsobaFF, ponudaMentorSmjer.oznOsoba);
        // Each field, the last one included, is followed by a newline call.
        simpleLayoutAddNewline();

    }
}
