/*
 * Implements the Swing form for one final-thesis record of a student. It builds a
 * `DiplStudWrapper` joined to its related tables, lays out fields bound to that wrapper's columns,
 * and overrides the base form's before/after hooks to fill and check values through stored
 * procedures. `beforeQuery` and `beforeInsert` prefill the current institution and offer a mentor.
 * `afterFieldInput` reacts to changes of grade, JMBAG, subject, study element or institution. The
 * insert hooks generate the task number and ask for confirmation when obligations are unfinished.
 * The hooks share state through the `generirajRbrZadatak` flag and through the `oldJMBAG` and
 * grade snapshots, which detect whether a value really changed.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.DiplStudWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class DiplStudForm extends FreeForm {

    /**
     * Row wrapper behind the whole form, created in `setDefaultWrapper`. Every form field is bound
     * to one of its columns or to a column of a joined object reached through it, so it must exist
     * before `setDefaultFormFields` runs.
     */
    protected DiplStudWrapper diplStud;
    /**
     * True only after `enableRbrZadatak` got "D" from the procedure for the current institution
     * and study element. When true, `afterInsertCheck` fills `rbrDiplZadatak` from a generator and
     * `afterFieldInput` clears any typed number. It is reset to false at the start of every
     * `enableRbrZadatak` call.
     */
    private boolean generirajRbrZadatak = false;
    /**
     * Starts at 2 and is overwritten by `getIzgledDokumenata` only when a study level is known and
     * the lookup succeeds; otherwise the previous value stays.
     */
    int izgledDokumenata = 2;
    /**
     * JMBAG as it was before the user edited it. It is set in `beforeUpdate` and
     * `beforeFieldInsert` and cleared in `beforeInsert`. `afterFieldInput` compares the current
     * JMBAG with it, so re-entering the same JMBAG does not run the suggestion procedure again.
     */
    CharField oldJMBAG = new CharField();
    /**
     * Grade abbreviation for which `sifOcjenaDiplRad` was last resolved; a differing grade on
     * leaving the grade field triggers a new lookup.
     */
    private WrapperField wf_kratOcjenaDiplRadZaVU = new CharField();



    // konstruktor
    public DiplStudForm(FormFrame frame) {

        // Order matters: the wrapper must exist before the fields that reference its columns are
        // created, and the fields must exist before `addToForm` places them.
        super(frame);

        // stvaranje nove instance row wrappera
        setDefaultWrapper();
        
        // kreiranje novih polja forme
        setDefaultFormFields();

        // dodaj polja na formu
        addToForm();

    }

    public void setDefaultWrapper() {

        // Pipe-separated join paths rooted at `/diplStud`. The joined objects read by the form
        // fields below lie on these paths or their prefixes: institution, generic institution,
        // student, study element and level, both mentors, subject, topic, language and scientific
        // field.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/diplStud/studStudijVU/studVU/orgJed/nadOrgJed|/diplStud/studStudijVU/"
                + "studVU/orgJed/genOrgJed|/diplStud/studStudijVU/studVU/orgJed/mjesto|"
                + "/diplStud/studStudijVU/studVU/stud/mjesto/drzava|/diplStud/studStudijVU/"
                + "studVU/stud/skola/mjesto|/diplStud/diplRok/smjer/tipSmjer|"
                + "/diplStud/diplRok/smjer/razStudij|/diplStud/diplRok/smjer/razStudij/vrStudij|"
                + "/diplStud/osobaUst/osoba|/diplStud/osobaUst2/osoba|/diplStud/predZaDiplStud/najUzaOrgJed|"
                + "/diplStud/predZaDiplStud/najUzaOrgJed/vrOrgJed|"
                + "/diplStud/diplTemaPrijedlogSmjer/diplTema|/diplStud/jezikKat|/diplStud/znanstvenoPodrucje/vrZnanstvenoPodrucje"
                + "|/diplStud/diplTemaPrijedlogSmjer/diplTema/vrTema");

        diplStud = new DiplStudWrapper(rwec);
        // Registers the wrapper with the base form before the ordering is set on it.
        this.setWrapper(diplStud);
        // Query results are sorted by institution code, then deadline date, then student surname
        // and first name. Records of one institution and exam date therefore come out
        // alphabetically.
        diplStud.setOrderBy(
                new WrapperField[]{
                    diplStud.sifVU,
                    diplStud.datumDiplRok,
                    diplStud.studStudijVU.studVU.stud.prezStud,
                    diplStud.studStudijVU.studVU.stud.imeStud
                });

    }

    /**
     * Each field is created with a form name "F.x", a label, a width and this form, then bound to
     * a wrapper column by `addFormField`. Call order equals screen order, because
     * `simpleLayoutAddNewline`/`simpleLayoutAddSpaces` only position the next field. The form
     * names are looked up again by string in the hooks below, for example
     * `getFormField("F.sifVU")` and `isFocusedField("F.JMBAG")`.
     */
    public void setDefaultFormFields() {

        // polje sifVU
        FormField sifVUFF = new TextFormField(
                "F.sifVU",
                "Visoko učilište",
                "",
                8,
                this);

        sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
        addFormField(sifVUFF, diplStud.sifVU);

        // polje nazVU 
        FormField nazVUFF = new TextFormField(
                "F.nazVU",
                "",
                "",
                40,
                this);

        nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
        // Shows the joined organisational unit name beside the institution code; it has no label
        // of its own and gets a separate report long name.
        addFormField(nazVUFF, diplStud.studStudijVU.studVU.orgJed.nazOrgJed);
        nazVUFF.setUserDefinedReportLongName("Naziv VU");

        // polje orgJedNazGenOrgJed
        FormField orgJedNazGenOrgJedFF = new TextFormField(
                "F.orgJedNazGenOrgJed",
                "",
                "",
                34,
                this);

        addFormField(orgJedNazGenOrgJedFF, diplStud.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");
        simpleLayoutAddNewline();

        // polje sifSmjer 
        FormField sifSmjerFF = new TextFormField(
                "F.sifSmjer",
                "El. strukt. studija",
                "",
                8,
                this);

        sifSmjerFF.setDefaultToolTip("Šifra elementa strukture studija");
        addFormField(sifSmjerFF, diplStud.sifSmjer);

        // polje nazSmjer
        FormField nazSmjerFF = new TextFormField(
                "F.nazSmjer",
                "",
                "",
                40,
                this);

        nazSmjerFF.setDefaultToolTip("Naziv elementa strukture studija");
        addFormField(nazSmjerFF, diplStud.diplRok.smjer.nazSmjer);

        // polje smjerNacinIzvedbe
        String[] valNacinIzvedbe = {"I", "R", "Z", "C"};
        String[] dispValNacinIzvedbe = {"Izvanredni", "Redovni", "Razlikovni", "Cjeloživotno učenje"};

        FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.smjerNacinIzvedbe",
                "",
                "",
                7,
                valNacinIzvedbe,
                dispValNacinIzvedbe,
                "",
                true,
                this);

        addFormField(smjerNacinIzvedbeFF, diplStud.diplRok.smjer.nacinIzvedbe);
        smjerNacinIzvedbeFF.setDefaultToolTip("Način izvedbe");

        simpleLayoutAddSpaces(-1);

        // polje upisParalelnogESS

        String[] val21 = {"2", "1"};
        String[] dispValDaNe = {"Da", "Ne"};

        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // GUI version 1 gets a plain two-character text combo. Every other version gets a wider
        // combo with accept/error icons. Both variants use the same form name and wrapper column,
        // so the rest of the form treats them alike.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.upisParalelnogESS",
                    "Upisuje se paralelno s drugim",
                    "",
                    2,
                    val21,
                    dispValDaNe,
                    "1",
                    false,
                    this);
            addFormField(upisParalelnogESSFF, diplStud.diplRok.smjer.upisParalelnogESS);
        } else {
            FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.upisParalelnogESS",
                    "Upisuje se paralelno s drugim",
                    "",
                    3,
                    val21,
                    dispValDaNe,
                    new Icon[]{yesIcon, noIcon},
                    "1",
                    false,
                    false,
                    this);
            addFormField(upisParalelnogESSFF, diplStud.diplRok.smjer.upisParalelnogESS);
        }



        simpleLayoutAddNewline();

        // polje sifRazStudij
        FormField sifRazStudijFF = new TextFormField(
                "F.sifRazStudij",
                "Razina studija",
                "",
                8,
                this);


        addFormField(sifRazStudijFF, diplStud.diplRok.smjer.sifRazStudij);
        sifRazStudijFF.setDefaultToolTip("Šifra razine studija");

        // polje nazRazStudij
        FormField nazRazStudijFF = new TextFormField(
                "F.nazRazStudij",
                "",
                "",
                22,
                this);

        addFormField(nazRazStudijFF, diplStud.diplRok.smjer.razStudij.nazRazStudij);
        nazRazStudijFF.setDefaultToolTip("Naziv razine studija");

        // polje nazVrStudij
        FormField nazVrStudijFF = new TextFormField(
                "F.nazVrStudij",
                "",
                "",
                9,
                this);

        addFormField(nazVrStudijFF, diplStud.diplRok.smjer.razStudij.vrStudij.nazVrStudij);
        nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");

        simpleLayoutAddSpaces(4);

        // modelStudijFF
        String[] valModel = {"1", "2"};
        String[] dispValModel = {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
        FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.modelStudij",
                "Model upisa",
                "",
                16,
                valModel,
                dispValModel,
                "1",
                false,
                this);

        addFormField(modelStudijFF, diplStud.diplRok.smjer.modelStudij);

        // polje postojiDiplZavIspit
        String[] valPostojiVal =
                {
                    "D", "Z", "N"
                };

        String[] valPostojiText =
                {
                    "Diplomski rad", "Završni rad", "Nema rada"
                };

        FormField postojiDiplZavIspitFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.postojiDiplZavIspit",
                "",
                "",
                6,
                valPostojiVal,
                valPostojiText,
                "D",
                true,
                this);

        addFormField(postojiDiplZavIspitFF, diplStud.diplRok.smjer.postojiDiplZavIspit);
        postojiDiplZavIspitFF.setDefaultToolTip("Završetak studija");

        simpleLayoutAddNewline();

        // polje datumDiplRok


        FormField datumDiplRokFF = new TextFormField(
                "F.datumDiplRok",
                "Datum roka",
                "",
                8,
                this);

        addFormField(datumDiplRokFF, diplStud.datumDiplRok);

        simpleLayoutAddSpaces(15);

        // Polje za rbr_dipl_zadatak 
        FormField rbrDiplZadatakFF = new TextFormField(
                "F.rbrDiplZadatak",
                "Rbr. zadatka",
                "",
                9,
                this);

        // Focus on this field is switched by `enableRbrZadatak`. It is disabled when the number is
        // generated at insert and enabled when it must be typed.
        addFormField(rbrDiplZadatakFF, diplStud.rbrDiplZadatak);

        simpleLayoutAddSpaces(21);
        FormField datumDiplZadatakFF = new TextFormField(
                "F.datumDiplZadatak",
                "Datum dokumenta",
                "",
                10,
                this);

        addFormField(datumDiplZadatakFF, diplStud.datumDiplZadatak);

        // polje JMBAG
        simpleLayoutAddNewline();
        FormField JMBAGFF = new TextFormField(
                "F.JMBAG",
                "Student",
                "",
                8,
                this);

        JMBAGFF.setDefaultToolTip("JMBAG");
        addFormField(JMBAGFF, diplStud.JMBAG);

        // polje imeStud
        FormField imeStudFF = new TextFormField(
                "F.imeStud",
                "",
                "",
                22,
                this);

        imeStudFF.setDefaultToolTip("Ime studenta");
        addFormField(imeStudFF, diplStud.studStudijVU.studVU.stud.imeStud);

        // polje prezStud
        FormField prezStudFF = new TextFormField(
                "F.prezStud",
                "",
                "",
                28,
                this);

        prezStudFF.setDefaultToolTip("Prezime studenta");
        addFormField(prezStudFF, diplStud.studStudijVU.studVU.stud.prezStud);

        simpleLayoutAddSpaces(4);

        // polje paralelniStudij
        String[] values2 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] displayValues2 = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};

        FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.paralelniStudij",
                "Paralelni studij",
                "",
                6,
                values2,
                displayValues2,
                "N",
                false,
                this);

        addFormField(paralelniStudijFF, diplStud.paralelniStudij);

        // polje oznOsoba

        simpleLayoutAddNewline();

        // First mentor code. It can be prefilled by `ponudiMentor` when querying or inserting and
        // by `ponudiIzDiplStudIzbor` after a JMBAG is entered.
        FormField oznOsobaFF =
                new TextFormField(
                "F.oznOsoba",
                "Mentor 1.",
                "",
                8,
                this);

        addFormField(oznOsobaFF, diplStud.oznOsoba);

        // polje imeOsoba
        FormField imeOsobaFF = new TextFormField(
                "F.imeOsoba",
                "",
                "",
                22,
                this);

        imeOsobaFF.setDefaultToolTip("Ime mentora");
        addFormField(imeOsobaFF, diplStud.osobaUst.osoba.imeOsoba);

        // polje prezOsoba
        FormField prezOsobaFF = new TextFormField(
                "F.prezOsoba",
                "",
                "",
                28,
                this);

        prezOsobaFF.setDefaultToolTip("Prezime mentora");
        addFormField(prezOsobaFF, diplStud.osobaUst.osoba.prezOsoba);

        simpleLayoutAddNewline();

        // polje oznOsoba2

        FormField oznOsoba2FF =
                new TextFormField(
                "F.oznOsoba2",
                "2.",
                "",
                8,
                this);

        addFormField(oznOsoba2FF, diplStud.oznOsoba2);

        // polje imeOsoba2

        FormField imeOsoba2FF = new TextFormField(
                "F.imeOsoba2",
                "",
                "",
                22,
                this);

        imeOsoba2FF.setDefaultToolTip("Ime drugog mentora/komentora");
        addFormField(imeOsoba2FF, diplStud.osobaUst2.osoba.imeOsoba);

        // polje prezOsoba2
        FormField prezOsoba2FF = new TextFormField(
                "F.prezOsoba2",
                "",
                "",
                28,
                this);

        prezOsoba2FF.setDefaultToolTip("Prezime drugog mentora/komentora");
        addFormField(prezOsoba2FF, diplStud.osobaUst2.osoba.prezOsoba);


        // uloga Osoba2
        String[] ulogaOsoba2Values = {"M", "K", "S", "R"};
        String[] displayUlogaOsoba2 = {"mentor", "komentor", "sumentor", "suradnik na zavr./dipl. zadatku"};


        FormField ulogaOsoba2FF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.ulogaOsoba2",
                "- uloga",
                "",
                14,
                ulogaOsoba2Values,
                displayUlogaOsoba2,
                "",
                true,
                this);

        addFormField(ulogaOsoba2FF, diplStud.ulogaOsoba2);

        // rbr Tema
        simpleLayoutAddNewline();

        FormField rbrTemaFF =
                new TextFormField(
                "F.rbrTema",
                "Rbr. teme",
                "",
                8,
                this);

        addFormField(rbrTemaFF, diplStud.rbrTema);

        simpleLayoutAddSpaces(4);

        // polje oznVrTema
        ComboBoxFormField oznVrTemaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
                "F.oznVrTema",
                "Vrsta teme",
                "",
                7,
                diplStud.diplTemaPrijedlogSmjer.diplTema.vrTema.oznVrTema,
                diplStud.diplTemaPrijedlogSmjer.diplTema.vrTema.nazVrTema,
                true,
                false,
                new WrapperField[]{diplStud.diplTemaPrijedlogSmjer.diplTema.vrTema.rbrPrikaz},
                new String[]{"ASC"},
                null,
                this);

        addFormField(oznVrTemaFF, diplStud.diplTemaPrijedlogSmjer.diplTema.vrTema.oznVrTema);

        simpleLayoutAddSpaces(7);

        FormField datumDodjelaTemaFF = new TextFormField(
                "F.datumDodjelaTema",
                "Datum dodjele teme",
                "",
                10,
                this);

        addFormField(datumDodjelaTemaFF, diplStud.datumDodjelaTema);

        simpleLayoutAddSpaces(2);
        FormField datumPredajaRadFF =
                new TextFormField(
                "F.datumPredajaRad",
                "Datum predaje rada",
                "",
                10,
                this);

        addFormField(datumPredajaRadFF, diplStud.datumPredajaRad);

        simpleLayoutAddNewline();

        FormField naslovTemaFF = new TextFormField(
                "F.naslovTema",
                "Naslov teme",
                "",
                84,
                this);

        addFormField(naslovTemaFF, diplStud.diplTemaPrijedlogSmjer.diplTema.naslovTema);

        simpleLayoutAddNewline();

        // polje sifPred 

        FormField sifPredFF = new TextFormField(
                "F.sifPred",
                "Predmet",
                "",
                8,
                this);

        sifPredFF.setDefaultToolTip("Šifra predmeta");
        addFormField(sifPredFF, diplStud.sifPred);


        // polje predKratPred 
        FormField predKratPredFF = new TextFormField(
                "F.predKratPred",
                "",
                "",
                11,
                this);

        predKratPredFF.setDefaultToolTip("Kratica predmeta");
        addFormField(predKratPredFF, diplStud.predZaDiplStud.kratPred);
        predKratPredFF.setUserDefinedReportLongName("Kratica predmeta");

        // polje predNazPred 
        FormField predNazPredFF = new TextFormField(
                "F.predNazPred",
                "",
                "",
                38,
                this);

        predNazPredFF.setDefaultToolTip("Naziv predmeta");
        addFormField(predNazPredFF, diplStud.predZaDiplStud.nazPred);
        predNazPredFF.setUserDefinedReportLongName("Naziv predmeta");

        // polje oznJezikRadFF

        ComboBoxFormField oznJezikRadFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
                "F.oznJezikRad",
                "Jezik izrade rada",
                "",
                10,
                diplStud.jezikKat.oznJezikKat,
                diplStud.jezikKat.nazJezikKat,
                false,
                false,
                new WrapperField[]{diplStud.jezikKat.rbrPrikaz, diplStud.jezikKat.nazJezikKat},
                new String[]
                {
                    "ASC", "ASC"
                },
                null,
                this);

        addFormField(oznJezikRadFF, diplStud.oznJezikRad);

        simpleLayoutAddNewline();

        // sifZnanstvenoPodrucje FF
        FormField sifZnanstvenoPodrucjeFF = new TextFormField(
                "F.sifZnanstvenoPodrucje",
                "Znanstveno područje",
                "",
                8,
                this);

        sifZnanstvenoPodrucjeFF.setDefaultToolTip("Šifra znanstvenog područja");
        addFormField(sifZnanstvenoPodrucjeFF, diplStud.sifZnanstvenoPodrucje);
        sifZnanstvenoPodrucjeFF.setUserDefinedReportLongName("Šifra znanstvenog područja");

        // oznZnanstvenoPodrucje FF
        FormField oznZnanstvenoPodrucjeFF = new TextFormField(
                "F.oznZnanstvenoPodrucje",
                "",
                "",
                11,
                this);

        oznZnanstvenoPodrucjeFF.setDefaultToolTip("Oznaka znanstvenog područja");
        addFormField(oznZnanstvenoPodrucjeFF, diplStud.znanstvenoPodrucje.oznZnanstvenoPodrucje);
        oznZnanstvenoPodrucjeFF.setUserDefinedReportLongName("Oznaka znanstvenog područja");

        // nazZnanstvenoPodrucje FF
        FormField nazZnanstvenoPodrucjeFF = new TextFormField(
                "F.nazZnanstvenoPodrucje",
                "",
                "",
                48,
                this);

        nazZnanstvenoPodrucjeFF.setDefaultToolTip("Naziv znanstvenog područja");
        addFormField(nazZnanstvenoPodrucjeFF, diplStud.znanstvenoPodrucje.nazZnanstvenoPodrucje);
        nazZnanstvenoPodrucjeFF.setUserDefinedReportLongName("Naziv znanstvenog područja");

        // ComboBox - sifVrZnanstvenoPodrucje
        ComboBoxFormField sifVrZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
                "F.sifVrZnanstvenoPodrucje",
                "",
                "",
                10,
                diplStud.znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje,
                diplStud.znanstvenoPodrucje.vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje,
                true,
                false,
                new WrapperField[]{diplStud.znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje},
                new String[]{"DESC"},
                null,
                this);

        sifVrZnanstvenoPodrucjeFF.setDefaultToolTip("Naziv vrste znanstvenog područja");
        addFormField(sifVrZnanstvenoPodrucjeFF, diplStud.znanstvenoPodrucje.sifVrZnanstvenoPodrucje);
        sifVrZnanstvenoPodrucjeFF.setUserDefinedReportLongName("Naziv vrste znanstvenog područja");

        simpleLayoutAddNewline();

        // polje sifOcjenadiplRadFF 
        FormField sifOcjenaDiplRadFF = new TextFormField(
                "F.sifOcjenaDiplRad",
                "Šifra ocjene",
                "",
                2,
                this);

        // Grade code column; it is filled by `afterFieldInput` from the grade abbreviation through
        // `vratiECTSOcjenu` rather than typed in.
        addFormField(sifOcjenaDiplRadFF, diplStud.sifOcjenaDiplRad, false);

        // polje kratOcjenaDiplRadZaVU 
        FormField kratOcjenaDiplRadZaVUFF = new TextFormField(
                "F.kratOcjenaDiplRadZaVU",
                "Ocjena rada",
                "",
                4,
                this);

        // The grade abbreviation is the user's entry point for the grade, so querying, updating
        // and input are all switched on for it explicitly.
        addFormField(kratOcjenaDiplRadZaVUFF, diplStud.kratOcjenaDiplRadZaVU);
        kratOcjenaDiplRadZaVUFF.setQueryEnabled(true);
        kratOcjenaDiplRadZaVUFF.setUpdateEnabled(true);
        kratOcjenaDiplRadZaVUFF.setInputEnabled(true);
        kratOcjenaDiplRadZaVUFF.setUserDefinedReportLongName("Ocjena rada");

        simpleLayoutAddSpaces(4);

        // polje napomenaDiplRad 
        FormField napomenaDiplRadFF = new TextFormField(
                "F.napomenaDiplRad",
                "Napomena",
                "",
                68,
                this);

        addFormField(napomenaDiplRadFF, diplStud.napomenaDiplRad);

        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(54);

        // prosjekOcjenaZaStudijFF 
        FormField prosjekOcjenaZaStudijFF =
                new TextFormField(
                "F.prosjekOcjenaZaStudij",
                "Srednja ocjena ispita",
                "",
                8,
                this);

        addFormField(prosjekOcjenaZaStudijFF, diplStud.prosjekOcjenaZaStudij);
        // The average grade is shown but cannot be used as a query criterion.
        prosjekOcjenaZaStudijFF.setQueryEnabled(false);
        prosjekOcjenaZaStudijFF.setUserDefinedReportLongName("Srednja ocjena ispita");

        // ECTSBodUkupnoFF
        FormField ECTSBodUkupnoFF = new TextFormField(
                "F.ECTSBodUkupno",
                "Osvojeno ECTS bodova",
                "",
                8,
                this);

        addFormField(ECTSBodUkupnoFF, diplStud.ECTSBodUkupno);
        ECTSBodUkupnoFF.setUserDefinedReportLongName("Osvojeno ECTS bodova");
        ECTSBodUkupnoFF.setDefaultToolTip("Broj osvojenih ECTS bodova ukupno<br>na prikazanom paralelnom studiju.");

        simpleLayoutAddNewline();

        simpleLayoutAddNewline();

// LABEL Zavrsetak studija
        JLabel labelaZavrsetak = new FormLabel("<html><b>Završetak studija:</b></html>");
        // Bold heading that introduces the end-of-study fields that follow.
        addFormLabel(labelaZavrsetak, 15, 13, 20, 1);


        addGraphicLine(15, 3, 9);

        addGraphicLine(15, 71, 26);
        simpleLayoutAddSpaces(22);

        FormField datumZavrsetakStudijFF = new TextFormField(
                "F.datumZavrsetakStudij",
                "Datum završetka",
                "",
                10,
                this);

        addFormField(datumZavrsetakStudijFF, diplStud.datZavrsetakStudij);
        datumZavrsetakStudijFF.setUserDefinedReportLongName("Datum završetka studija");

        simpleLayoutAddSpaces(-1);

        FormField datPravaDoFF = new TextFormField(
                "F.datPravaDo",
                "Studentska prava na studiju do",
                "",
                10,
                this);

        addFormField(datPravaDoFF, diplStud.datPravaDo);
        datPravaDoFF.setUserDefinedReportLongName("Studentska prava na studiju do");

        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(19);

        // polje ukOcjenaStudijFF
        FormField ukOcjenaStudijFF =
                new TextFormField(
                "F.ukOcjenaStudij",
                "Ukupna ocjena studija ",
                "",
                8,
                this);

        addFormField(ukOcjenaStudijFF, diplStud.ukOcjenaStudij);
        ukOcjenaStudijFF.setUserDefinedReportLongName("Ukupna ocjena studija");

        simpleLayoutAddSpaces(1);

        // "14" shows as Svjedodžba and "15" as Diploma; the default is "14".
        String[] valuesVrDokum =
                {
                    "14", "15"
                };

        String[] displayValuesVrDokum =
                {
                    "Svjedodžba", "Diploma"
                };

        FormField sifVrDokumFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.sifVrDokum",
                "Vrsta/broj dokumenta",
                "",
                6,
                valuesVrDokum,
                displayValuesVrDokum,
                "14",
                false,
                this);

        addFormField(sifVrDokumFF, diplStud.sifVrDokum);
        sifVrDokumFF.setUserDefinedReportLongName("Vrsta dokumenta");

        simpleLayoutAddSpaces(-1);

        // polje brDokumFF


        FormField brDokumFF = new TextFormField(
                "F.brDokum",
                "/",
                "",
                18,
                this);

        addFormField(brDokumFF, diplStud.brDokum);
        brDokumFF.setUserDefinedReportLongName("Broj dokumenta");
        simpleLayoutAddNewline();
    }

    /**
     * The institution fields are filled from `Globals.temUstanova` first, because `ponudiMentor`
     * reads "F.sifVU" to pick the mentor. An SQL error from the mentor reference check is only
     * shown as a message. `wrapperToForm` then pushes all wrapper values to the screen, and focus
     * moves to the study element code.
     */
    @Override
    public void beforeQuery() {

        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        ponudiMentor();

        try {
            diplStud.checkRefInt(diplStud.osobaUst.oznOsoba);


        } catch (SQLException e) {
            setMessage(e.getMessage());
        }
        wrapperToForm();
        moveFocus(getFormField("F.sifSmjer"));


    }

    @Override
    public void beforeInsert() {

        // Checking of the institution subtree is disabled only while `beforeQuery` fills the
        // institution fields, and is enabled again right after. The resets before that clear
        // values left from the previous record: second mentor role, grade snapshot and JMBAG
        // snapshot. This way the first grade or JMBAG entered counts as a change.
        disableCheckAreaNode("/diplStud/studStudijVU/studVU/orgJed");
        diplStud.ulogaOsoba2.setNull();
        wf_kratOcjenaDiplRadZaVU.setNull();
        diplStud.oznJezikRad.setValue("hr");
        oldJMBAG.setNull();

        beforeQuery();

        enableCheckAreaNode("/diplStud/studStudijVU/studVU/orgJed");

    }

    @Override
    public void beforeUpdate() {

        // The grade snapshot makes an unchanged grade skip the lookup on leaving the field.
        // `enableRbrZadatak` and `getIzgledDokumenata` set focus rules, the generation flag and
        // the document layout for the record being edited. The JMBAG snapshot is taken last.
        wf_kratOcjenaDiplRadZaVU.setValue(diplStud.kratOcjenaDiplRadZaVU.getValue());
        enableRbrZadatak();
        getIzgledDokumenata();
        
        oldJMBAG.setValue(diplStud.JMBAG.getValue());
        
    }
    
    /**
     * Records the JMBAG only when the JMBAG field has focus, giving `afterFieldInput` the value to
     * compare against when that field is left.
     */
    public void beforeFieldInsert() {
        
        if(isFocusedField("F.JMBAG")) {
            oldJMBAG.setValue(diplStud.JMBAG.getValue());
        }
        
    }

    /**
     * The checks below are independent `if`s on whichever field has focus; at most one of the
     * field names matches at a time.
     */
    protected final void afterFieldInput() {

        if (isFocusedField("F.kratOcjenaDiplRadZaVU")) {
            // Example: snapshot "5" and the user leaves "5" in place, so there is no procedure
            // call; typing "4" triggers a new lookup.
            if (!diplStud.kratOcjenaDiplRadZaVU.getValue().equals(wf_kratOcjenaDiplRadZaVU.getValue())) {

                if (!(diplStud.kratOcjenaDiplRadZaVU.isNull())) {
                    // Asks the procedure for the grade code of this abbreviation at the current
                    // institution, selected into `sifOcjenaDiplRad`. A null result means the grade
                    // does not exist there: an alert names it and focus returns to the grade
                    // field.
                    String upit = "EXECUTE PROCEDURE vratiECTSOcjenu("
                            + diplStud.kratOcjenaDiplRadZaVU.getQuotedFormatted() + ", "
                            + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";
                    try {
                        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{diplStud.sifOcjenaDiplRad});
                        if (diplStud.sifOcjenaDiplRad.isNull()) {
                            setMessage("Ocjena " + getFormField("F.kratOcjenaDiplRadZaVU").getWrapperField().getFormatted() +
                                    " ne postoji na visokom učilištu " + Globals.temUstanova.nazOrgJed.getFormatted(),
                                    Message.ALERT);
                            moveFocus("F.kratOcjenaDiplRadZaVU");
                        }
                    } catch (SQLException e) {
                        setMessage(e.getMessage());
                    }
                } else {
                    // Clearing the abbreviation also clears the derived grade code.
                    diplStud.sifOcjenaDiplRad.setNull();
                }

                // The snapshot is updated whatever the lookup returned, so the next comparison is
                // against this value.
                wf_kratOcjenaDiplRadZaVU.setValue(diplStud.kratOcjenaDiplRadZaVU.getValue());
            }
            // Redisplays the wrapper whenever the grade field is left, changed or not, so the
            // derived code appears on screen.
            wrapperToForm();
            
        }

        if (isFocusedField("F.JMBAG") && !diplStud.JMBAG.isNull()) {
            System.out.println("2. poslije old "+oldJMBAG.getValue());
            System.out.println("2. poslije new "+diplStud.JMBAG.getValue());
            // Suggestions are fetched only when the JMBAG text differs from the value recorded
            // before editing.
            if (!diplStud.JMBAG.getString().equals(oldJMBAG.getString()))
                ponudiIzDiplStudIzbor();

        }

        if (isFocusedField("F.sifPred") && !diplStud.sifPred.isNull()) {
            provjeraStatusa();
        }

        // A new institution or study element can change whether the task number is generated. When
        // it is generated, a typed number is cleared so `afterInsertCheck` assigns it.
        if (isFocusedField("F.sifSmjer") || isFocusedField("F.sifVU")) {
            enableRbrZadatak();
            if (generirajRbrZadatak) {
                diplStud.rbrDiplZadatak.setNull();
    		}
            getIzgledDokumenata();
        }

    }

    /**
     * Asks the procedure about the student's enrolment in the entered subject and shows an
     * information dialog. Status -1 means the subject is not enrolled, 0 means the student is
     * exempt, and 1 means it is enrolled but not passed. For example, status 1 gives "Student ima
     * upisan predmet" with the subject code and name. Any other status leaves `poruka` empty, so
     * no dialog appears. An SQL error is only reported.
     */
    private void provjeraStatusa() {
        IntegerField status = new IntegerField();
        String poruka = "";

        String sSql = "EXECUTE PROCEDURE checkDiplStudIzborPredUpisniNaUpList(" + diplStud.JMBAG.getQuotedFormatted() +
                ", " + diplStud.sifPred.getInteger() + ");";
        
        try {
            DbStatement.executeSelectIntoAndRelease(sSql, new WrapperField[]{status});
            switch (status.getIntValue()) {
                case -1:
                    poruka = "Predmet " + diplStud.sifPred.getIntValue() + " " + diplStud.predZaDiplStud.nazPred.getString() +
                            "\n student nije upisao.\n";
                    break;
                case 0:
                    poruka = "\nStudent je oslobođen polaganja ispita iz predmeta\n" + diplStud.sifPred.getIntValue() + " " +
                            diplStud.predZaDiplStud.nazPred.getString();
                    break;
                case 1:
                    poruka = "\nStudent ima upisan predmet \n" + diplStud.sifPred.getIntValue() + " " + diplStud.predZaDiplStud.nazPred.getString() +
                            "\n ali ga nije položio.";
                    break;
            }
            if (!poruka.equals("")) {
                MessageDialog.information(poruka);
            }
        } catch (SQLException e) {
            setMessage(e);
            
        }
    }

    @Override
    public boolean afterInsertCheck() {

        // Runs only when `enableRbrZadatak` set the flag. The generator gets the institution, the
        // study element and the constant 12, and its integer result is stored as text in
        // `rbrDiplZadatak`. If the call fails, the error is shown and false is returned, failing
        // this check.
        if (generirajRbrZadatak) {
            IntegerField intRbrDiplZadatak = new IntegerField();
            try {
                DbStatement.executeSelectIntoAndRelease(
                        "EXECUTE PROCEDURE genBrojVrDokumSmjer (" + diplStud.sifVU.getQuotedFormatted() +
                        " , " + diplStud.sifSmjer.getQuotedFormatted() + ", 12)", new WrapperField[]{intRbrDiplZadatak});
                diplStud.rbrDiplZadatak.setValue(Integer.toString(intRbrDiplZadatak.getIntValue()));
            } catch (SQLException e) {
                this.setMessage(e);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean afterInsertPreCommit() {

        // The procedure returns one row per unfinished obligation for this student on the study
        // element, each row a text in `upozorenje`. Zero rows returns true without asking.
        // Otherwise, for two rows A and B, the question reads "…obaveze:\n   - A\n   - B\nŽelite
        // li nastaviti?", and answering no returns false. An SQL error also returns false.
        DbCursor dbc = new DbCursor();
        CharField upozorenje = new CharField();
        int brojNeobavljenih;
        String tekstUpozorenja = "Student nije obavio sve nastavne obaveze:";

        try {

            dbc.openAndRelease("EXECUTE PROCEDURE obavioSveNaSmjeru(" +
                    getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                    ", " +
                    getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
                    ", " +
                    getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted() +
                    ", 1)", new WrapperField[]{upozorenje});

            brojNeobavljenih = dbc.getRowCount();

            if (brojNeobavljenih != 0) {
                // The first row must be fetched before the do-while, because the loop body reads
                // the current row before `fetchNext` moves on.
                dbc.fetchFirst();
                do {
                    tekstUpozorenja += "\n" + "   - " + upozorenje.getFormatted();
                } while (dbc.fetchNext());
            }
            if ((brojNeobavljenih == 0) ||
                    (MessageDialog.askConfirm(this, tekstUpozorenja + "\nŽelite li nastaviti?", "Upozorenje"))) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException e) {
            this.setMessage(e);
            return false;
        }
    }
    
    /**
     * Asks the procedure for a default mentor for the institution in "F.sifVU", so that field must
     * already be filled. A non-null result overwrites "F.oznOsoba". On an SQL error or a null
     * result the field keeps its value.
     */
    private void ponudiMentor() {
        CharField oznOsoba = new CharField();
        
        try {
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiMentorDipl("+
                    getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ")",
                    new WrapperField[]{oznOsoba});
        } catch (SQLException e) {
            setMessage(e);
            return;
        }
        
        if (!oznOsoba.isNull())
            setValue(getFormField("F.oznOsoba"), oznOsoba.getValue());
    }
    
    private void ponudiIzDiplStudIzbor() {
        // With an institution but no study element, only the parallel study can be suggested. With
        // no institution, nothing is done.
        if (!diplStud.sifVU.isNull() && (diplStud.sifSmjer.isNull())) {
                ponudiParalelniStudij();
                wrapperToForm();
                return;
            }
            
        if (!diplStud.sifVU.isNull() && !diplStud.sifSmjer.isNull()) {
            CharField oznOsoba = new CharField();
            SmallintField rbrTema = new SmallintField();
            IntegerField sifPred = new IntegerField();
            CharField paralelniStudij = new CharField();
            DateField datumDodjelaTema = new DateField();
            
            
            try {
                // The procedure returns five suggestions for this JMBAG, institution and study
                // element. Each of them except `paralelniStudij` is copied only into an empty
                // column, so values the user typed are kept. After setting mentor, topic or
                // subject, `checkRefInt` is run on the corresponding reference.
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiIzDiplStudIzbor(" +
                        diplStud.JMBAG.getQuotedFormatted() + ", "+
                        diplStud.sifVU.getQuotedFormatted() + ", " +
                        diplStud.sifSmjer.getQuotedFormatted() +")", new WrapperField[]{
                    oznOsoba,
                    rbrTema,
                    sifPred,
                    paralelniStudij,
                    datumDodjelaTema});
                    
                if (!oznOsoba.isNull() && diplStud.oznOsoba.isNull()) {
                     setValue(getFormField("F.oznOsoba"), oznOsoba.getValue());
                     diplStud.checkRefInt(diplStud.osobaUst.oznOsoba);
                 }

                    if (!rbrTema.isNull() && diplStud.rbrTema.isNull()) {
                        setValue(getFormField("F.rbrTema"), rbrTema.getValue());
                        diplStud.checkRefInt(diplStud.diplTemaPrijedlogSmjer.rbrTema);

                    }

                    if (!sifPred.isNull() && diplStud.sifPred.isNull()) {
                        setValue(getFormField("F.sifPred"), sifPred.getValue());
                        diplStud.checkRefInt(diplStud.predZaDiplStud.sifPred);
                    }

                    // Unlike the other suggestions, a returned parallel study overwrites the
                    // current value.
                    if (!paralelniStudij.isNull()) {
                        setValue(getFormField("F.paralelniStudij"), paralelniStudij.getValue());
                    }

                    if (!datumDodjelaTema.isNull() && diplStud.datumDodjelaTema.isNull()) {
                        setValue(getFormField("F.datumDodjelaTema"), datumDodjelaTema.getValue());
                    }

                    // When mentor, topic, subject and assignment date all came back null, the
                    // parallel study is asked for separately; `paralelniStudij` is not part of
                    // this test.
                    if (oznOsoba.isNull() && rbrTema.isNull() && sifPred.isNull() && datumDodjelaTema.isNull()) {
                        ponudiParalelniStudij();
                    }

                    wrapperToForm();
                    return;

                } catch (SQLException e) {
                    // On an SQL error, values already set above stay, and `wrapperToForm` is not
                    // called here.
                    setMessage(e);
                    
                }
            }
        }
        
        /**
         * Writes straight into `diplStud.paralelniStudij` rather than through a form field, so the
         * caller must run `wrapperToForm` to show it, as both call sites in
         * `ponudiIzDiplStudIzbor` do.
         */
        private void ponudiParalelniStudij() {
            try {
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiParalelniStudij (" +
                        diplStud.sifVU.getQuotedFormatted() + ", "+
                        diplStud.JMBAG.getQuotedFormatted() + ")", 
                        new WrapperField[]{diplStud.paralelniStudij});
            } catch (SQLException e) {
                setMessage(e);
            }
        }

        private void enableRbrZadatak() {
            CharField genBrojDiplZavIspit = new CharField();

            // Reset first, so missing keys or a failing procedure leave the flag false. In those
            // cases the focus settings of the task number and subject fields are not touched.
            generirajRbrZadatak = false;

            if (!diplStud.sifVU.isNull() && !diplStud.sifSmjer.isNull()) {
                // The constant 12 is passed the same way as in the generator call in
                // `afterInsertCheck`.
                String upit = "EXECUTE PROCEDURE trebaGenBrojVrDokumSmjer (" + diplStud.sifVU.getQuotedFormatted() +
                        "," + diplStud.sifSmjer.getQuotedFormatted() + ", 12)";
                try {
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{genBrojDiplZavIspit});
                } catch (SQLException e) {
                    setMessage(e);
                    return;
                }

                // Subject entry is re-enabled before the branch, so moving away from institution
                // 36 restores it.
                setFocusEnabled("F.sifPred", true);
                
                if (genBrojDiplZavIspit.getString().equals("D")) {

                    generirajRbrZadatak = true;
                    setFocusEnabled("F.rbrDiplZadatak", false);
                    // za visoko učilište sa šifrom 36 predmet se ne unosi
                    if (diplStud.sifVU.getIntValue() == 36) {
                        setFocusEnabled("F.sifPred", false);
                    }
                } else {
                    generirajRbrZadatak = false;
                    setFocusEnabled("F.rbrDiplZadatak", true);
                }
            }
        }

        /**
         * Without a study level the previous layout value is kept. On an SQL error the message is
         * shown and the value is also kept.
         */
        private void getIzgledDokumenata() {
            if (diplStud.diplRok.smjer.razStudij.sifRazStudij.isNull()) {
                return;
            }

            try {
                izgledDokumenata = IsvuFunctions.getIzgledDokumenata(diplStud.diplRok.smjer.razStudij.sifRazStudij);
            } catch (SQLException e) {
                setMessage(e);
            }
        }
    }
