/*
 * Shows and records student complaints against exam results through an IspitZalbaWrapper: the
 * constructor builds the wrapper, lays out the fields and adds them to the form. The field hooks
 * then drive the form. beforeFieldInput fills empty fields with defaults: the VU code from
 * Globals, the latest open term that has complaint rows, and the complaint date. afterFieldInput
 * checks an entered term date against the database, sets the term kind and loads the student's
 * earlier result from the ispit table. The remembered VU code in currentSifVU is shared across
 * these hooks. Edit and delete are refused while the term's oznZakljuc is "D".
 */
package isvu.app.standalone.gui.form.ispit;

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
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IspitZalbaWrapper;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.ispit.StudZaZalbuWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Pregled i unos žalbi studenata na ispit.
 *
 * Uz podatke o žalbi prikazuje se i rezultat na ispitu prije žalbe.
 * Izmjena i brisanje nisu dopušteni za zaključane ispitne rokove.
 */
public class IspitZalbaForm extends FreeForm
{

    // Wrapper radne tabele
    protected IspitZalbaWrapper ispitZalba;

    //------ lokalni zapamćeni podaci --------------------

    private IntegerField currentSifVU = new IntegerField();

    /**
     * Konstruktor.
     *
     * @param frame okvir forme
     */
    public IspitZalbaForm(FormFrame frame)
    {
        // The order matters: setDefaultFormFields reads ispitZalba, so setDefaultWrapper must run
        // first or it hits a null field; addToForm comes last, once all fields are registered.
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Pridruživanje podrazumijevanog wrappera za radnu tabelu forme.
     */
    public void setDefaultWrapper()
    {
        // The '|'-separated paths name the related rows this form reads through the wrapper, such
        // as pred.orgJed.genOrgJed for F.orgJedNazGenOrgJed and osobaP/osobaU for the two graders'
        // names.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/ispitZalba"
                + "|/ispitZalba/ispit"
                + "|/ispitZalba/ispit/studVU"
                + "|/ispitZalba/pred/orgJed"
                + "|/ispitZalba/pred/orgJed/genOrgJed"
                + "|/ispitZalba/ispit/rok/vrstaRok"
                + "|/ispitZalba/studOP" // za ime i prezime studenta
                + "|/ispitZalba/osobaP" // ime i prezime ocjenjivača na pismenom dijelu ispita
                + "|/ispitZalba/osobaU" // ime i prezime ocjenjivača na usmenom dijelu ispita
        );

        // The assignment stores the wrapper in ispitZalba and passes it to setWrapper in one step,
        // so the inherited wrapper used on the next line is the same object.
        setWrapper(ispitZalba = new IspitZalbaWrapper(rwec));
        // Rows sort by VU code and subject ascending, then term date descending so the newest term
        // of a subject comes first, then JMBAG ascending; each direction string pairs with the
        // field at the same index.
        wrapper.setOrderBy(new WrapperField[]  {ispitZalba.pred.sifVU, ispitZalba.sifPred, ispitZalba.datumRok, ispitZalba.JMBAG}, new String[]{"ASC", "ASC", "DESC", "ASC"});
    }

    /**
     * Postavljanje podrazumijevanih polja forme.
     */
    public void setDefaultFormFields()
    {

        //---------- prva linija (predmet) -----------------

        FormField ispitSifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        // Input is switched on explicitly here because beforeFieldInput and afterFieldInput manage
        // this VU code before the subject is chosen.
        addFormField(ispitSifVUFF, ispitZalba.pred.sifVU);
        ispitSifVUFF.setDefaultToolTip("Šifra");
        ispitSifVUFF.setInputEnabled(true);

        // Fields with an empty label continue the row of the labelled field before them until
        // simpleLayoutAddNewline starts a new row; here the name sits next to the VU code.
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 28, this);
        addFormField(nazVUFF, ispitZalba.pred.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 12, this);
        addFormField(orgJedNazGenOrgJedFF, ispitZalba.pred.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

        simpleLayoutAddNewline();

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 5, this);
        addFormField(sifPredFF, ispitZalba.sifPred);
        sifPredFF.setDefaultToolTip("Šifra");

        FormField nazPredFF = new TextFormField("F.nazPred", "", "", 34, this);
        addFormField(nazPredFF, ispitZalba.pred.nazPred);
        nazPredFF.setDefaultToolTip("Naziv");

        FormField predKratPredFF = new TextFormField("F.predKratPred", "", "", 6, this);
        addFormField(predKratPredFF, ispitZalba.pred.kratPred);
        predKratPredFF.setDefaultToolTip("Kratica");

        simpleLayoutAddNewline();

        //------------ druga linija (rok) ------------------

        FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 8, this);
        addFormField(datumRokFF, ispitZalba.datumRok);

        // GUI version 1 shows the term kind as two plain text fields, code and description. Other
        // versions use one catalog combo box showing opisVrstaRok and ordered by code. The spacing
        // around it differs, 2 versus 1, to match each widget's width.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            simpleLayoutAddSpaces(2);
            FormField ispitOznVrstaRokFF = new TextFormField("F.ispitOznVrstaRok", "Vrsta roka", "", 2, this);
            addFormField(ispitOznVrstaRokFF, ispitZalba.ispit.rok.oznVrstaRok);
            FormField vrstaRokOpisVrstaRokFF = new TextFormField("F.vrstaRokOpisVrstaRok", "", "", 10, this);
            addFormField(vrstaRokOpisVrstaRokFF, ispitZalba.ispit.rok.vrstaRok.opisVrstaRok);
            simpleLayoutAddSpaces(2);
        } else {
            simpleLayoutAddSpaces(1);

            ComboBoxFormField vrstaRokFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
                "F.ispitOznVrstaRok",
                "Vrsta roka",
                "",
                12,
                ispitZalba.ispit.rok.vrstaRok.oznVrstaRok,
                ispitZalba.ispit.rok.vrstaRok.opisVrstaRok,
                false,
                true,
                new WrapperField[]{ispitZalba.ispit.rok.vrstaRok.oznVrstaRok},
                new String[]{"ASC"},
                null,
                this
            );
            // The combo is registered on ispit.rok.oznVrstaRok, the same field that
            // odrediVrstuRoka fills and prikaziVrstuRoka pushes into F.ispitOznVrstaRok.
            addFormField(vrstaRokFF, ispitZalba.ispit.rok.oznVrstaRok);
            simpleLayoutAddSpaces(1);
        }

        // Stored codes and shown texts pair by index, so "D" is shown as "Da" and "N" as "Ne";
        // both the locked-term and complaint-accepted combos use these arrays with default "N".
        String values[] = {"D", "N"};
        String displayValues[] = {"Da", "Ne"};

        // The icons are used only by non-1 GUI versions and follow the order of values: the accept
        // icon for "D", the error icon for "N".
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // This oznZakljuc value is what isActionPermittedRoot tests to refuse edit and delete.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
                             "F.oznZakljuc", "Rok zaključan", "", 2, values, displayValues, "N", false, this
                         ), ispitZalba.ispit.rok.oznZakljuc
                        );
        } else {
            addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
                             "F.oznZakljuc", "Rok zaključan", "", 3, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this
                         ), ispitZalba.ispit.rok.oznZakljuc
                        );
        }

        simpleLayoutAddNewline();

        //------------ treca linija (student) -------------

        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
        // JMBAG, sifPred and datumRok together select the earlier exam row; leaving any of the
        // three triggers prikaziStariIspit.
        addFormField(JMBAGFF, ispitZalba.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");

        FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 12, this);
        addFormField(studImeStudFF, ispitZalba.studOP.imeStud);
        studImeStudFF.setDefaultToolTip("Ime studenta");

        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 16, this);
        addFormField(studPrezStudFF, ispitZalba.studOP.prezStud);
        studPrezStudFF.setDefaultToolTip("Prezime studenta");

        FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "", "", 8, this);
        addFormField(mbrStudStariFF, ispitZalba.ispit.studVU.mbrStudStari);
        mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");

        simpleLayoutAddNewline();

        //------------ cetvrta linija (datum zalbe) -------

        FormField ispitZalbaDatumZalbaFF = new TextFormField("F.datumZalba", "Datum žalbe", "", 7, this);
        // Left empty, this date is filled in by beforeFieldInput when the field gains focus.
        addFormField(ispitZalbaDatumZalbaFF, ispitZalba.datumZalba);

        simpleLayoutAddNewline();

        //----------- peta linija (razlog zalbe)  ---------

        FormField ispitZalbaRazlogZalbaFF = new TextFormField("F.razlogZalba", "Razlog žalbe", "", 47, this);
        addFormField(ispitZalbaRazlogZalbaFF, ispitZalba.razlogZalba);

        // Three newlines leave a gap before the fixed block below, whose labels and line are
        // placed by explicit numeric arguments rather than by the row flow.
        simpleLayoutAddNewline(3);

        //------------- fiksni stari podaci o ispitu  -------

        JLabel labela1 = new FormLabel("Rezultat na ispitu prije žalbe");
        addFormLabel(labela1,7,2,15,1);
        addGraphicLine(7,16,41);
        // Calling darker twice makes the block heading a deeper blue than the default labels.
        labela1.setForeground(Color.blue.darker().darker());

        JLabel labela2 = new FormLabel("Djelatnik");
        JLabel labela3 = new FormLabel("Ocjena");
        addFormLabel(labela2,8,10,8,1);
        addFormLabel(labela3,8,37,10,1);

        //------------ pismeni dio -------------------------

        FormField ispitOznDjelPismeniFF = new TextFormField("F.ispitOznDjelPismeni", "Pismeni dio:", "", 4, this);
        // The grader codes, the complaint flag, the oral grader and the exam date are copied from
        // ispit by prikaziStariIspit, so the user may neither enter nor update them.
        addFormField(ispitOznDjelPismeniFF, ispitZalba.oznDjelPismeni);
        ispitOznDjelPismeniFF.setInputEnabled(false);
        ispitOznDjelPismeniFF.setUpdateEnabled(false);

        FormField imeDjelPismeniFF = new TextFormField("F.imeDjelPismeni", "", "", 10, this);
        addFormField(imeDjelPismeniFF, ispitZalba.osobaP.imeOsoba);
        imeDjelPismeniFF.setDefaultToolTip("Ime");

        FormField prezDjelPismeniFF = new TextFormField("F.prezDjelPismeni", "", "", 10, this);
        addFormField(prezDjelPismeniFF, ispitZalba.osobaP.prezOsoba);
        prezDjelPismeniFF.setDefaultToolTip("Prezime");

        FormField kratOcjenaPZaVUFF = new TextFormField("F.kratOcjenaPZaVU", "", "", 3, this);
        addFormField(kratOcjenaPZaVUFF, ispitZalba.kratOcjenaPZaVU);
        // Both grade texts come from the vratiLokalnuOcjenu columns in prikaziStariIspit; here
        // only query is enabled explicitly.
        kratOcjenaPZaVUFF.setQueryEnabled(true);

        // Da/Ne izbor za uvaženu reklamaciju
        FormField ispitOznReklamFF;
        if (GUIApplicationContext.getGuiVersion() == 1) {
            ispitOznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                                   "F.ispitOznReklam", "Reklamacija uvažena", "", 2, values, displayValues, "N", false, this
                               );
        } else {
            ispitOznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                                   "F.ispitOznReklam", "Reklamacija uvažena", "", 2, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this
                               );
        }
        // Input and update are disabled after the combo is built so it only displays the oznReklam
        // value loaded from the earlier exam.
        addFormField(ispitOznReklamFF, ispitZalba.oznReklam);
        ispitOznReklamFF.setInputEnabled(false);
        ispitOznReklamFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();

        //------------ usmeni dio -------------------------
        FormField ispitOznDjelUsmeniFF = new TextFormField("F.ispitOznDjelUsmeni", "Usmeni dio:", "", 4, this);
        addFormField(ispitOznDjelUsmeniFF, ispitZalba.oznDjelUsmeni);
        ispitOznDjelUsmeniFF.setInputEnabled(false);
        ispitOznDjelUsmeniFF.setUpdateEnabled(false);

        FormField imeDjelUsmeniFF = new TextFormField("F.imeDjelUsmeni", "", "", 10, this);
        addFormField(imeDjelUsmeniFF, ispitZalba.osobaU.imeOsoba);
        imeDjelUsmeniFF.setDefaultToolTip("Ime");

        FormField prezDjelUsmeniFF = new TextFormField("F.prezDjelUsmeni", "", "", 10, this);
        addFormField(prezDjelUsmeniFF, ispitZalba.osobaU.prezOsoba);
        prezDjelUsmeniFF.setDefaultToolTip("Prezime");

        FormField kratOcjenaUZaVUFF = new TextFormField("F.kratOcjenaUZaVU", "", "", 3, this);
        addFormField(kratOcjenaUZaVUFF, ispitZalba.kratOcjenaUZaVU);
        kratOcjenaUZaVUFF.setQueryEnabled(true);
        // The oral grade also has update disabled, so on edit it keeps the value loaded from
        // ispit.
        kratOcjenaUZaVUFF.setUpdateEnabled(false);

        FormField ispitDatumIspitFF = new TextFormField("F.ispitDatumIspit", "Datum ispita", "", 8, this);
        // A non-null datumIspit also becomes the default complaint date in beforeFieldInput.
        addFormField(ispitDatumIspitFF, ispitZalba.datumIspit);
        ispitDatumIspitFF.setInputEnabled(false);
        ispitDatumIspitFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();
    }

    //-------- Rutine za rad sa šiframa trenutnog VU-a ------------------------

    /**
     * Postavljanje default vrijednosti za current VU.
     */
    private final void postaviDefaultCurrentVU()
    {
        // The default VU is the code of Globals.temUstanova; beforeQuery calls this, and the sifVU
        // field calls it when entered empty.
        currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
    }

    /**
     * Prikazivanje postavljene vrijednosti za current VU.
     */
    private final void prikaziCurrentVU()
    {
        // Copies the remembered code into the wrapper, and wrapperToForm is needed for the change
        // to appear on screen.
        ispitZalba.pred.sifVU.setValue(currentSifVU.getValue());
        wrapperToForm();
    }

    /**
     * Provjera je li akcija dopuštena.
     *
     * @param actionName naziv akcije
     * @return da li je akcija dopuštena
     */
    @Override
    protected boolean isActionPermittedRoot(String actionName)
    {
        // Izmjena i brisanje nisu dopušteni za zaključane ispitne rokove
        if ((actionName.equals("Izmijeni (F9)")
                || actionName.equals("Obri\u0161i (F3)"))
                && ispitZalba.ispit.rok.oznZakljuc.getString().equals("D")) {
            // The blocked actions are matched by their full captions, shortcut text included. For
            // example, "Izmijeni (F9)" on a row whose term has oznZakljuc "D" returns false here,
            // while with "N" the decision falls to the superclass.
            return false;
        }

        // U ostalim slučajevima
        return super.isActionPermittedRoot(actionName);
    }

    /**
     * Zadaje posebne preduvjete za QUERY.
     */
    @Override
    public void beforeQuery()
    {
        // The names come from Globals.temUstanova rather than from a lookup, and
        // postaviDefaultCurrentVU resets currentSifVU, discarding any VU remembered from earlier
        // input before focus moves to the subject.
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        postaviDefaultCurrentVU();
        prikaziCurrentVU();
        moveFocus(getFormField("F.sifPred"));
    }

    /**
     * Zadaje posebne preduvjete za INSERT.
     */
    @Override
    public void beforeInsert()
    {
        // beforeQuery is reused to pre-fill the VU fields. The check for the pred/orgJed node is
        // off only while those values are set and is turned back on before the user edits the row.
        disableCheckAreaNode("/ispitZalba/pred/orgJed");
        beforeQuery();
        enableCheckAreaNode("/ispitZalba/pred/orgJed");
    }

    /**
     * Prikazivanje vrste roka.
     */
    private void prikaziVrstuRoka()
    {
        // The code is shown first. Then checkRefInt resolves the related vrstaRok row; on an
        // SQLException the message is shown and ispitZalba.oznVrstaRok keeps its old value.
        setValue(getFormField("F.ispitOznVrstaRok"), ispitZalba.ispit.rok.oznVrstaRok.getValue());
        try {
            ispitZalba.ispit.rok.checkRefInt(ispitZalba.ispit.rok.vrstaRok.oznVrstaRok);
        } catch (SQLException ex) {
            setMessage(ex);
            return;
        }
        // The wrapper's own oznVrstaRok column takes the kind of the matched term only after the
        // reference check has passed.
        ispitZalba.oznVrstaRok.setValue(ispitZalba.ispit.rok.oznVrstaRok.getValue());
        wrapperToForm();
    }

    /**
     * Micanje vrste roka.
     */
    private void makniVrstuRoka()
    {
        // Only the wrapper's own column is cleared; ispit.rok.oznVrstaRok and the shown field keep
        // their values.
        ispitZalba.oznVrstaRok.setNull();
    }

    /**
     * Određuje vrstu nezaključanog roka za Studomat za zadani predmet i datum roka.
     */
    private void odrediVrstuRoka()
    {
        // The query looks for an open term (oznZakljuc 'N') of this subject on this date whose
        // vrstaRok has zaStudomat 'D', and writes its code straight into ispit.rok.oznVrstaRok. On
        // a database error the method returns before prikaziVrstuRoka runs.
        RokWrapper rokWrapper = new RokWrapper();
        String upit =
            "SELECT rok.oznVrstaRok "
            + "   FROM " + rokWrapper.getTableSelectName() + " rok, vrstaRok "
            + "  WHERE rok.sifPred = " + ispitZalba.sifPred.getQuotedFormatted() + " "
            + "    AND rok.datumRok = " + ispitZalba.datumRok.getQuotedFormatted() + " "
            + "    AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "
            + "    AND vrstaRok.zaStudomat = 'D' "
            + "    AND rok.oznZakljuc = 'N'";
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{ispitZalba.ispit.rok.oznVrstaRok});
        } catch (SQLException e) {
            setMessage(e);
            return;
        }
        prikaziVrstuRoka();
    }

    /**
     * Pomoćna rutina koja predlaže zadnji rok.
     */
    private void ponudiZadnjiRok()
    {
        // MAX picks the latest date up to TODAY among open zaStudomat terms of the subject that
        // have a studZaZalbu row with the same subject and date. For example, with qualifying
        // terms on two past dates, the later one is offered. MAX yields null when none qualify,
        // which the isNull branch handles.
        RokWrapper rokWrapper = new RokWrapper();
        StudZaZalbuWrapper studZaZalbuWrapper = new StudZaZalbuWrapper();
        String upit =
            "SELECT MAX(rok.datumRok) "
            + "    FROM " + rokWrapper.getTableSelectName() + " rok, vrstaRok, " + studZaZalbuWrapper.getTableSelectName() + " studZaZalbu "
            + "   WHERE rok.sifPred = " + ispitZalba.sifPred.getQuotedFormatted() + " "
            + "     AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "
            + "      AND studZaZalbu.sifPred = rok.sifPred "
            + "      AND studZaZalbu.datumRok = rok.datumRok "
            + "      AND rok.datumRok <= TODAY "
            + "      AND vrstaRok.zaStudomat = 'D' "
            + "      AND rok.oznZakljuc = 'N'";
        DateField datumRok = new DateField();
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{datumRok});
        } catch (SQLException e) {
            setMessage(e);
            return;
        }
        if (!datumRok.isNull()) {
            // Once a date is offered, sifPred and sifVU are locked so the subject cannot change
            // under the chosen term; afterFieldInput unlocks them when the date or the subject is
            // cleared.
            setValue(getFormField("F.datumRok"), datumRok.getValue());
            odrediVrstuRoka();
            setFocusEnabled("F.sifPred", false);
            setFocusEnabled("F.sifVU", false);
        } else {
            makniVrstuRoka();
        }
        // Focus goes to the date field whether or not a term was found, so the user can confirm or
        // type one.
        moveFocus(getFormField("F.datumRok"));
    }

    /**
     * Rutina koja se izvršava prije unosa u polje.
     */
    public void beforeFieldInput()
    {
        // Each branch acts only when its field is still empty, so a value the user already entered
        // is never overwritten.
        if (isFocusedField("F.sifVU")) {
            if (ispitZalba.pred.sifVU.isNull()) {
                postaviDefaultCurrentVU();
                prikaziCurrentVU();
            }
        } else if (isFocusedField("F.datumRok")) {
            // A term is offered only once a subject is known, because ponudiZadnjiRok filters on
            // sifPred.
            if (!ispitZalba.sifPred.isNull() && ispitZalba.datumRok.isNull()) {
                ponudiZadnjiRok();
            }
        } else if (isFocusedField("F.datumZalba") && ispitZalba.datumZalba.isNull()) {
            // When this field gets focus while empty, the complaint date is set to the exam date if
            // one is known, otherwise to today. An entered date is kept.
            if (!ispitZalba.datumIspit.isNull()) {
                ispitZalba.datumZalba.setValue(ispitZalba.datumIspit.getValue());
            } else {
                ispitZalba.datumZalba.setValue(DateField.getToday());
            }
            wrapperToForm();
        }
    }

    /**
     * Rutina koja se izvršava nakon unosa u polje.
     */
    public void afterFieldInput()
    {
        // The RokWrapper serves only to supply the term table name for the SQL below.
        RokWrapper rokWrapper = new RokWrapper();

        if (isFocusedField("F.sifVU")) {
            // A VU typed by the user becomes the remembered one, so later restores show it instead
            // of the Globals default.
            currentSifVU.setValue(ispitZalba.pred.sifVU.getValue());
            prikaziCurrentVU();
        }

        if (isFocusedField("F.sifPred")) {
            // Clearing the subject unlocks the VU field and restores the remembered VU. A date
            // tied to the old subject is cleared with its kind, and focus returns to the subject.
            if (ispitZalba.sifPred.isNull()) {
                setFocusEnabled("F.sifVU", true);
                prikaziCurrentVU();
                if (!ispitZalba.datumRok.isNull()) {
                    ispitZalba.datumRok.setNull();
                    makniVrstuRoka();
                    moveFocus(getFormField("F.sifPred"));
                }
            } else {
                // With a subject present, its VU is remembered and the VU field locked until the
                // subject is cleared.
                currentSifVU.setValue(ispitZalba.pred.sifVU.getValue());
                setFocusEnabled("F.sifVU", false);
            }
        }

        if (isFocusedField("F.datumRok")) {
            // COUNT uses the same conditions as odrediVrstuRoka. A count above zero fills the term
            // kind; zero shows an alert but keeps the typed date. With an empty date the kind is
            // cleared and sifPred is unlocked, while a date without a subject changes nothing
            // here.
            if (!ispitZalba.sifPred.isNull() && !ispitZalba.datumRok.isNull()) {
                String upit =
                    "SELECT COUNT(*) "
                    + "    FROM " + rokWrapper.getTableSelectName() + " rok, vrstaRok "
                    + "    WHERE rok.sifPred = " + ispitZalba.sifPred.getQuotedFormatted() + " "
                    + "     AND rok.datumRok = " + ispitZalba.datumRok.getQuotedFormatted() + " "
                    + "     AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "
                    + "      AND vrstaRok.zaStudomat = 'D' "
                    + "     AND rok.oznZakljuc = 'N'";
                SmallintField count = new SmallintField();
                try {
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
                } catch (SQLException e) {
                    setMessage(e);
                    return;
                }
                if (count.getShortValue() > 0) {
                    odrediVrstuRoka();
                } else {
                    setMessage("Unijeli ste datum ispitnog roka koji ne postoji ili\n"
                                          + "je zaključan!", Message.ALERT);
                }
            } else if (ispitZalba.datumRok.isNull()) {
                makniVrstuRoka();
                setFocusEnabled("F.sifPred", true);
            }
        }

        if (isFocusedField("F.datumRok")) {
            if (!ispitZalba.sifPred.isNull() && !ispitZalba.datumRok.isNull()) {
                String upit =
                    "SELECT COUNT(*) "
                    + "    FROM " + rokWrapper.getTableSelectName() + " rok, vrstaRok "
                    + "    WHERE rok.sifPred = " + ispitZalba.sifPred.getQuotedFormatted() + " "
                    + "     AND rok.datumRok = " + ispitZalba.datumRok.getQuotedFormatted() + " "
                    + "     AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "
                    + "      AND vrstaRok.zaStudomat = 'D' "
                    + "     AND rok.oznZakljuc = 'N'";
                SmallintField count = new SmallintField();
                try {
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
                } catch (SQLException e) {
                    setMessage(e);
                    return;
                }
                if (count.getShortValue() > 0) {
                    odrediVrstuRoka();
                } else {
                    setMessage("Unijeli ste datum ispitnog roka koji ne postoji ili\n"
                                          + "je zaključan!", Message.ALERT);
                }
            } else if (ispitZalba.datumRok.isNull()) {
                makniVrstuRoka();
                setFocusEnabled("F.sifPred", true);
            }
        }

        // A change to any of the three keys reloads or clears the earlier exam data, so it never
        // shows another student's or term's result.
        if (isFocusedField("F.sifPred")||isFocusedField("F.datumRok")||isFocusedField("F.JMBAG")) {
            prikaziStariIspit();
        }

        // The final refresh shows every wrapper change made by the branches above.
        wrapperToForm();
    }

    // Dohvat i prikaz rezultata na ispitu prije žalbe
    private void prikaziStariIspit()
    {
        // If any key is null, all nine fields that the query would fill are cleared. For example,
        // clearing JMBAG after a result was shown blanks the whole earlier-result block.
        if (ispitZalba.sifPred.isNull()||ispitZalba.datumRok.isNull()||ispitZalba.JMBAG.isNull()) {
            ispitZalba.oznDjelPismeni.setNull();
            ispitZalba.sifOcjenaPismeni.setNull();
            ispitZalba.oznReklam.setNull();
            ispitZalba.sifOcjenaUsmeni.setNull();
            ispitZalba.datumIspit.setNull();
            ispitZalba.oznDjelUsmeni.setNull();
            ispitZalba.ispitVazi.setNull();
            ispitZalba.kratOcjenaPZaVU.setNull();
            ispitZalba.kratOcjenaUZaVU.setNull();
        } else {
            // The nine selected columns map by position onto the nine target fields, so the SELECT
            // list and the field array must be changed together; the last two are the local grade
            // texts computed from the grade codes and ispit.sifVU.
            String upit =
                "SELECT oznDjelPismeni, sifOcjenaPismeni, oznReklam, sifOcjenaUsmeni, datumIspit, oznDjelUsmeni, ispitVazi, vratiLokalnuOcjenu(ispit.sifOcjenaPismeni, ispit.sifVU) , vratiLokalnuOcjenu(ispit.sifOcjenaUsmeni, ispit.sifVU) "
                + " FROM ispit "
                + " WHERE ispit.sifPred = " + ispitZalba.sifPred.getQuotedFormatted()
                + " AND ispit.datumRok = " + ispitZalba.datumRok.getQuotedFormatted()
                + " AND ispit.JMBAG = " + ispitZalba.JMBAG.getQuotedFormatted();
            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{
                            ispitZalba.oznDjelPismeni,
                            ispitZalba.sifOcjenaPismeni,
                            ispitZalba.oznReklam,
                            ispitZalba.sifOcjenaUsmeni,
                            ispitZalba.datumIspit,
                            ispitZalba.oznDjelUsmeni,
                            ispitZalba.ispitVazi,
                            ispitZalba.kratOcjenaPZaVU,
                            ispitZalba.kratOcjenaUZaVU
                        });
            } catch (SQLException e) {
                setMessage(e);
                return;
            }
        }
        try{
        // The reference checks run in both branches, including after clearing. If one fails, the
        // method returns before sifVU and oznVrstaRok are copied and before the form is refreshed.
        ispitZalba.checkRefInt(ispitZalba.oznDjelPismeni);
        ispitZalba.checkRefInt(ispitZalba.sifOcjenaPismeni);
        ispitZalba.checkRefInt(ispitZalba.oznDjelUsmeni);
        ispitZalba.checkRefInt(ispitZalba.sifOcjenaUsmeni);
        } catch (SQLException ex) {
            setMessage(ex);
            return;
        }
        // The complaint row's own VU and term-kind columns take the values of its subject and
        // term, so a saved row matches what the form shows.
        ispitZalba.sifVU.setValue(ispitZalba.pred.sifVU.getValue());
        ispitZalba.oznVrstaRok.setValue(ispitZalba.ispit.rok.oznVrstaRok.getValue());
        wrapperToForm();
    }
}
