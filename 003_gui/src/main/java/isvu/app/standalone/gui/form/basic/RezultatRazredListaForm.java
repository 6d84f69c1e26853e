/*
 * Builds a grid list form over candidate ranking rows: it sets up a RezultatRazredWrapper with a
 * set of related rows to attach, chooses which values to fetch, and then binds one form field to
 * each shown value. The constructor fixes the call order, because every binding in
 * setDefaultFormFields dereferences the rezultatRazred field that setDefaultWrapper assigns.
 * Fields that show related data, such as rezultatRazred.smjer.orgJed.nazOrgJed, follow the same
 * paths that the attach pattern names and the fetch list requests.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RezultatRazredWrapper;

/**
 * Supplies only configuration; the inherited setWrapper, setFetchFields, addFormField and
 * addToForm act on it.
 */
public class RezultatRazredListaForm extends GridForm {
    
    /**
     * Assigned once by setDefaultWrapper and read by every binding in setDefaultFormFields, so it
     * is null until that method has run.
     */
    protected RezultatRazredWrapper rezultatRazred;

    /**
     * setDefaultWrapper must come first, since setDefaultFormFields reads rezultatRazred and would
     * throw a NullPointerException on null; addToForm is called only after every field is
     * registered.
     */
    public RezultatRazredListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Public and non-final, so a subclass can change the attached relations or fetched values; the
     * constructor calls it before any field is bound.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // One string of paths joined by '|', each starting at /rezultatRazred and naming a related
        // row, with nested paths such as /rezultatRazred/smjer/orgJed/genOrgJed going two or three
        // levels deep; a new path needs its own '|' separator and leading slash.
        rwec.setAttachPattern("/rezultatRazred/smjer/orgJed|"
                                       + "/rezultatRazred/smjer/orgJed/genOrgJed|"
                                       + "/rezultatRazred/smjerUpis|"
                                       + "/rezultatRazred/smjerUpis2|"
                                       + "/rezultatRazred/mjesto|"
                                       + "/rezultatRazred/drzava|"
                                       + "/rezultatRazred/narod|"
                                       + "/rezultatRazred/skola|"
                                       + "/rezultatRazred/posStat|"
                                       + "/rezultatRazred/temeljFin|"
                                       + "/rezultatRazred/temeljFinUpis|"
                                       + "/rezultatRazred/struka|"
                                       + "/rezultatRazred/centarVU|"
                                       + "/rezultatRazred/vrLista|"
                                       + "/rezultatRazred/razDirUpis");

        // Assigns the field and hands the same object to setWrapper in one expression, so
        // rezultatRazred and the form's wrapper are one object, built with the expand constraint
        // above.
        setWrapper(rezultatRazred = new RezultatRazredWrapper(rwec));
        rezultatRazred.setDefaultOrderBy();

        // Lists the wrapper itself first, then single columns of related rows such as
        // smjer.kratSmjer, with drzava passed as a whole related wrapper; every related value here
        // sits on a path the attach pattern names or passes through, so a new related field needs
        // both lists.
        setFetchFields(new Object[]{rezultatRazred,
                                    rezultatRazred.smjer.kratSmjer,
                                    rezultatRazred.smjer.nazSmjer,
                                    rezultatRazred.smjer.orgJed.nazOrgJed,
                                    rezultatRazred.mjesto.nazMjesto,
                                    rezultatRazred.drzava,
                                    rezultatRazred.narod.nazNarod,
                                    rezultatRazred.skola.nazSkola,
                                    rezultatRazred.temeljFin.opisTemeljFin,
                                    rezultatRazred.struka.nazStruka,
                                    rezultatRazred.razDirUpis.opisRazDirUpis,
                                    rezultatRazred.vrLista.nazVrLista,
                                    rezultatRazred.smjerUpis.kratSmjer,
                                    rezultatRazred.smjerUpis.nazSmjer,
                                    rezultatRazred.smjerUpis2.kratSmjer,
                                    rezultatRazred.smjerUpis2.nazSmjer,
                                    rezultatRazred.posStat.nazPosStat,
                                    rezultatRazred.temeljFinUpis.opisTemeljFin,
                                    rezultatRazred.centarVU.nazCentarVU
        });
    }

    /**
     * Registers fields in the order written, each paired through addFormField with a wrapper
     * member: plain columns like sifVU come from the result row, dotted paths from attached rows.
     */
    public void setDefaultFormFields() {
        // One of only three fields given a default tool tip, the others being imeKandidat and
        // prezKandidat; each tip repeats its label.
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, rezultatRazred.sifVU);
        sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
        // Although labelled as the institution name, the value is read through
        // smjer.orgJed.nazOrgJed, which relies on the /rezultatRazred/smjer/orgJed attach path and
        // its fetch entry.
        FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 25, this);
        addFormField(nazVUFF, rezultatRazred.smjer.orgJed.nazOrgJed);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, rezultatRazred.akGodina);
        FormField rbrRokFF = new TextFormField("F.rbrRok", "Redni broj roka", "", 2, this);
        addFormField(rbrRokFF, rezultatRazred.rbrRok);
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra el. strukt. studija", "", 4, this);
        addFormField(sifSmjerFF, rezultatRazred.sifSmjer);
        FormField kratSmjerFF = new TextFormField("F.kratSmjer", "Kratica el. strukt. studija", "", 6, this);
        // First use of the four-argument addFormField with false, false; fields after it that
        // still use the two-argument form are nazSmjer, rbrPrijava, imeKandidat, prezKandidat,
        // imeOtac, spol, datRodj, iznSkolarina, sifTemeljFin and oznCentarVU, and what the flags
        // do is decided by the inherited addFormField.
        addFormField(kratSmjerFF, rezultatRazred.smjer.kratSmjer, false, false);
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv el. strukt. studija", "", 15, this);
        addFormField(nazSmjerFF, rezultatRazred.smjer.nazSmjer);
        FormField rbrPrijavaFF = new TextFormField("F.rbrPrijava", "Redni broj prijave", "", 4, this);
        addFormField(rbrPrijavaFF, rezultatRazred.rbrPrijava);
        FormField imeKandidatFF = new TextFormField("F.imeKandidat", "Ime kandidata", "", 20, this);
        addFormField(imeKandidatFF, rezultatRazred.imeKandidat);
        imeKandidatFF.setDefaultToolTip("Ime kandidata");
        FormField prezKandidatFF = new TextFormField("F.prezKandidat", "Prezime kandidata", "", 20, this);
        addFormField(prezKandidatFF, rezultatRazred.prezKandidat);
        prezKandidatFF.setDefaultToolTip("Prezime kandidata");
        FormField JMBGFF = new TextFormField("F.JMBG", "JMBG kandidata", "", 10, this);
        addFormField(JMBGFF, rezultatRazred.JMBG, false, false);
        FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "", 19, this);
        addFormField(imeMajkaFF, rezultatRazred.imeMajka, false, false);
        FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 19, this);
        addFormField(imeOtacFF, rezultatRazred.imeOtac);

        // The two arrays are written in matching order, so 'M' lines up with 'Muški' and 'Ž' with
        // 'Ženski'; a new option goes into both at the same index.
        String[] displayValues = {"Muški", "Ženski"};
        String[] realValues = {"M", "Ž"};

        // The default passed is 'M', one of the stored codes, together with false; the later
        // koristiPosStat combo passes null and true instead.
        FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 6, realValues, displayValues, "M", false, this);
        addFormField(spolFF, rezultatRazred.spol);
        FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
        addFormField(datRodjFF, rezultatRazred.datRodj);
        FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država rođenja", "", 3, this);
        addFormField(oznDrzavaRodjFF, rezultatRazred.oznDrzavaRodj, false, false);
        FormField postBrMjestoFF = new TextFormField("F.postOznRodj", "Poštanski broj mjesta rođenja", "", 10, this);
        addFormField(postBrMjestoFF, rezultatRazred.postOznRodj, false, false);
        // The birth place name comes from the attached mjesto row, shown next to the postOznRodj
        // column of the result row.
        FormField nazMjestoFF = new TextFormField("F.nazMjesto", "Naziv mjesta rođenja", "", 20, this);
        addFormField(nazMjestoFF, rezultatRazred.mjesto.nazMjesto, false, false);
        FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Državljanstvo", "", 3, this);
        addFormField(oznDrzavljFF, rezultatRazred.oznDrzavlj, false, false);
        // Code and name pairs start here: the code is a column of the result row (sifNarod) and
        // the name comes from an attached row (narod.nazNarod), as later for skola, struka,
        // razDirUpis, vrLista, temeljFin, smjerUpis, smjerUpis2, posStat, temeljFinUpis and
        // centarVU.
        FormField sifNarodFF = new TextFormField("F.sifNarod", "Šifra nacionalnosti", "", 2, this);
        addFormField(sifNarodFF, rezultatRazred.sifNarod, false, false);
        FormField narodNazNarodFF = new TextFormField("F.narodNazNarod", "Naziv nacionalnosti", "", 15, this);
        addFormField(narodNazNarodFF, rezultatRazred.narod.nazNarod, false, false);
        FormField sifSkolaFF = new TextFormField("F.sifSkola", "Šifra završene ustanove prethodnog školovanja", "", 4, this);
        addFormField(sifSkolaFF, rezultatRazred.sifSkola, false, false);
        FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "Naziv završene ustanove prethodnog školovanja", "", 25, this);
        addFormField(skolaNazSkolaFF, rezultatRazred.skola.nazSkola, false, false);
        FormField sifStrukaZavSkolaFF = new TextFormField("F.sifStrukaZavSkola", "Šifra strukovnog područja", "", 3, this);
        addFormField(sifStrukaZavSkolaFF, rezultatRazred.sifStrukaZavSkola, false, false);
        FormField strukaNazStrukaFF = new TextFormField("F.strukaNazStruka", "Naziv strukovnog područja", "", 25, this);
        addFormField(strukaNazStrukaFF, rezultatRazred.struka.nazStruka, false, false);
        FormField godZavSkolaFF = new TextFormField("godZavSkola", "Godina završetka škole", "", 4, this);
        addFormField(godZavSkolaFF, rezultatRazred.godZavSkola, false, false);
        FormField telKandidatFF = new TextFormField("F.telKandidat", "Telefon", "", 11, this);
        addFormField(telKandidatFF, rezultatRazred.telKandidat,false,false);
        FormField bodSreSkFF = new TextFormField("F.bodSreSk", "Bodovi iz prethodnog školovanja", "", 7, this);
        addFormField(bodSreSkFF, rezultatRazred.bodSreSk,false,false);
        FormField bodDodFF = new TextFormField("F.bodDod", "Dodatni bodovi", "", 7, this);
        addFormField(bodDodFF, rezultatRazred.bodDod,false,false);
        FormField bodUlUkupFF = new TextFormField("F.bodUlUkup", "Ukupni ulazni bodovi", "", 7, this);
        addFormField(bodUlUkupFF, rezultatRazred.bodUlUkup,false,false);
        FormField sifRazDirUpisFF = new TextFormField("F.sifRazDirUpis", "Šifra razloga direktnog upisa", "", 2, this);
        addFormField(sifRazDirUpisFF, rezultatRazred.sifRazDirUpis,false,false);
        FormField opisRazDirUpisFF = new TextFormField("F.opisRazDirUpis", "Opis razloga direktnog upisa", "", 21, this);
        addFormField(opisRazDirUpisFF, rezultatRazred.razDirUpis.opisRazDirUpis,false,false);
        FormField bodTestUkFF = new TextFormField("F.bodTestUk", "Bodovi na testu", "", 7, this);
        addFormField(bodTestUkFF, rezultatRazred.bodTestUk,false,false);
        FormField plasRazredFF = new TextFormField("F.plasRazred", "Ukupni plasman", "", 4, this);
        addFormField(plasRazredFF, rezultatRazred.plasRazred,false,false);
        FormField bodUkupFF = new TextFormField("F.bodUkup", "Ukupni bodovi na razredbenom postupku", "", 7, this);
        addFormField(bodUkupFF, rezultatRazred.bodUkup,false,false);
        FormField sifVrListaFF = new TextFormField("F.sifVrLista", "Šifra liste", "", 2, this);
        addFormField(sifVrListaFF, rezultatRazred.sifVrLista,false,false);
        FormField nazVrListaFF = new TextFormField("F.nazVrLista", "Naziv liste", "", 21, this);
        addFormField(nazVrListaFF, rezultatRazred.vrLista.nazVrLista,false,false);
        FormField rbrUlistiFF = new TextFormField("F.rbrUlisti", "Plasman na listi", "", 4, this);
        addFormField(rbrUlistiFF, rezultatRazred.rbrUlisti,false,false);
        FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina", "Školarina", "", 7, this);
        addFormField(iznSkolarinaFF, rezultatRazred.iznSkolarina);
        FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Šifra temelja financiranja", "", 2, this);
        addFormField(sifTemeljFinFF, rezultatRazred.sifTemeljFin);
        FormField temeljFinOpisTemeljFinFF = new TextFormField("F.temeljFinOpisTemeljFin", "Opis temelja financiranja", "", 21, this);
        addFormField(temeljFinOpisTemeljFinFF, rezultatRazred.temeljFin.opisTemeljFin,false,false);
        // The enrolment study element and the parallel one (smjerUpis2) are separate attached
        // rows, each with its own attach path and fetch entries for kratSmjer and nazSmjer.
        FormField sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis", "Šifra elementa strukt. studija upisa", "", 4, this);
        addFormField(sifSmjerUpisFF, rezultatRazred.sifSmjerUpis,false,false);
        FormField kratSmjerUpisFF = new TextFormField("F.kratSmjerUpis", "Kratica elementa strukt. studija upisa", "", 7, this);
        addFormField(kratSmjerUpisFF, rezultatRazred.smjerUpis.kratSmjer,false,false);
        FormField nazSmjerUpisFF = new TextFormField("F.nazSmjerUpis", "Naziv elementa strukt. studija upisa", "", 31, this);
        addFormField(nazSmjerUpisFF, rezultatRazred.smjerUpis.nazSmjer,false,false);
        FormField sifSmjerUpis2FF = new TextFormField("F.sifSmjerUpis2", "Šifra paralelnog elementa strukt. studija upisa", "", 4, this);
        addFormField(sifSmjerUpis2FF, rezultatRazred.sifSmjerUpis2,false,false);
        FormField kratSmjerUpis2FF = new TextFormField("F.kratSmjerUpis2", "Kratica paralelnog elementa strukt. studija upisa", "", 7, this);
        addFormField(kratSmjerUpis2FF, rezultatRazred.smjerUpis2.kratSmjer,false,false);
        FormField nazSmjerUpis2FF = new TextFormField("F.nazSmjerUpis2", "Naziv paralelnog elementa strukt. studija upisa", "", 31, this);
        addFormField(nazSmjerUpis2FF, rezultatRazred.smjerUpis2.nazSmjer,false,false);
        FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Šifra posebnog statusa", "", 3, this);
        addFormField(sifPosStatFF, rezultatRazred.sifPosStat,false,false);
        FormField posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat", "Naziv posebnog statusa", "", 25, this);
        addFormField(posStatNazPosStatFF, rezultatRazred.posStat.nazPosStat,false,false);

        // Same pairing as the gender combo: 'D' shows as 'koristi' and 'N' as 'ne koristi'.
        String[] valuesPosStat = {"D", "N"};
        String[] displayValuesPosStat = {"koristi", "ne koristi"};
        FormField koristiPosStatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiPosStat", "Koristi poseban status", "", 7, valuesPosStat, displayValuesPosStat, null, true, this);
        addFormField(koristiPosStatFF, rezultatRazred.koristiPosStat,false,false);

        // Reads opisTemeljFin from a second attached row, temeljFinUpis, not from the temeljFin
        // row used a few fields earlier.
        FormField sifTemeljFinUpisFF = new TextFormField("F.sifTemeljFinUpis", "Šifra temelja financiranja upisa", "", 2, this);
        addFormField(sifTemeljFinUpisFF, rezultatRazred.sifTemeljFinUpis,false,false);
        FormField temeljFinOpisTemeljFinUpisFF = new TextFormField("F.temeljFinOpisTemeljFinUpis", "Opis temelja financiranja upisa", "", 21, this);
        addFormField(temeljFinOpisTemeljFinUpisFF, rezultatRazred.temeljFinUpis.opisTemeljFin,false,false);
        FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar VU", "", 2, this);
        addFormField(oznCentarVUFF, rezultatRazred.oznCentarVU);
        FormField nazCentarVUFF = new TextFormField("F.nazCentarVU", "Naziv centra VU", "", 9, this);
        addFormField(nazCentarVUFF, rezultatRazred.centarVU.nazCentarVU,false,false);
    }
}
