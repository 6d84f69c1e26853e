package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudBoravakIzvanMatVUWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Form for a student's stay outside the home institution, bound to one
 * StudBoravakIzvanMatVUWrapper; the home institution fields are filled from Globals.temUstanova on
 * insert and query.
 */
public class StudBoravakIzvanMatVUForm extends FreeForm {

    // Deklariraj wrapper razine forme
    protected StudBoravakIzvanMatVUWrapper studBoravakIzvanMatVU;

    /**
     * Konstruktor forme
     * 
     * @param frame okvir forme
     */
    public StudBoravakIzvanMatVUForm(FormFrame frame) {

        // Pozovi natklasin konstruktor
        super(frame);

        // Postavi defaulatni wrapper
        setDefaultWrapper();

        // Postavi kontrole forme na defaulatne
        setDefaultFormFields();

        // Postavi kontrole u formu
        addToForm();
    }

    /**
     * The attach pattern lists every related path whose columns the form shows; each nested
     * wrapper used in setDefaultFormFields (for example studStudijVU.studVU.orgJed.genOrgJed or
     * matVUStud.mjesto.drzava) needs its path here. The wrapper must exist before
     * setDefaultFormFields runs, which is why the constructor calls this first.
     */
    public void setDefaultWrapper() {

        // Definiraj RowWrapperExpandConstraint
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Postavi atach pattern
        rwec.setAttachPattern("/studBoravakIzvanMatVU" + "|/studBoravakIzvanMatVU/" + "studStudijVU/studVU" + "|/studBoravakIzvanMatVU/" + "studStudijVU/studVU/stud" + "|/studBoravakIzvanMatVU/" + "orgJed/mjesto/drzava" + "|/studBoravakIzvanMatVU/" + "studStudijVU/studVU/orgJed" + "|/studBoravakIzvanMatVU/" + "studStudijVU/studVU/orgJed/genOrgJed" + "|/studBoravakIzvanMatVU/" + "programLL" + "|/studBoravakIzvanMatVU/" + "programLL/vrProgramLL" + "|/studBoravakIzvanMatVU/" + "matVUStud/mjesto/drzava");


        // Dodaj ga wrapper forme
        setWrapper(studBoravakIzvanMatVU = new StudBoravakIzvanMatVUWrapper(rwec));

        // Nameti sortiranje zapisa
        studBoravakIzvanMatVU.setDefaultOrderBy();
    }

    /**
     * Controls are laid out in reading order; each simpleLayoutAddNewline starts a new row and
     * simpleLayoutAddSpaces pads horizontally, so reordering calls moves fields on screen. The
     * field names given as the first argument ("F.sifVU", "F.JMBAG", ...) are the keys that
     * beforeInsert, beforeQuery, afterFieldInsert and afterInsertCheck look up, so renaming one
     * here requires renaming it there too.
     */
    public void setDefaultFormFields() {

        //
        // Dodaj kontrole u red 1
        //

        // Šifra VU-a
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, studBoravakIzvanMatVU.sifVU);

        // Naziv VU-a
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 21, this);
        // Name fields with an empty label sit beside the code field of the same row and take their
        // label from it; the tooltip and report name give them a caption of their own.
        addFormField(nazVUFF, studBoravakIzvanMatVU.studStudijVU.studVU.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");
        nazVUFF.setUserDefinedReportLongName("Naziv");

        // Naziv generičkog visokog učilišta
        FormField NazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 19, this);
        addFormField(NazGenOrgJedFF, studBoravakIzvanMatVU.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
        NazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        NazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");


        //
        // Dodaj kontrole u red 2
        //

        // Prelazak u novi red
        simpleLayoutAddNewline();

        // Maticni broj studenta
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, studBoravakIzvanMatVU.JMBAG);

        // Ime studenta
        FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 19, this);
        addFormField(studImeStudFF, studBoravakIzvanMatVU.studStudijVU.studVU.stud.imeStud);

        // Prezime studenta
        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 19, this);
        addFormField(studPrezStudFF, studBoravakIzvanMatVU.studStudijVU.studVU.stud.prezStud);


        //
        // Dodaj kontrole u red 3
        //

        // Prelazak u novi red
        simpleLayoutAddNewline();

        // Paralelni studij

        String values[] = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        // The display array must stay index-aligned with values: "N" shows as "Ne", "1" as "Prvi",
        // and so on up to "9" as "Deveti". The stored code, not the label, goes to the wrapper,
        // and "N" is the default.
        String displayValues[] = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
        FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 4, values, displayValues, "N", false, this);
        addFormField(paralelniStudijFF, studBoravakIzvanMatVU.paralelniStudij);

        // Dodaj 7 razmaka
        simpleLayoutAddSpaces(7);

        // Redni broj boravka studenta
        FormField rbrBoravakFF = new TextFormField("F.rbrBoravak", "Rbr. boravka", "", 3, this);
        addFormField(rbrBoravakFF, studBoravakIzvanMatVU.rbrBoravak);

        // The sequence number is assigned by the database in afterInsertCheck, so the user can
        // neither type it on insert nor change it later.
        rbrBoravakFF.setUpdateEnabled(false);
        rbrBoravakFF.setInputEnabled(false);

        // Dodaj 3 razmaka
        simpleLayoutAddSpaces(3);


        // Dolazni ili odlazni student
        String valuesDO[] = {"D", "O"};
        String displayValuesDO[] = {"Dolazni", "Odlazni"};
        // Default is "O", so a new record is treated as an outgoing student unless changed.
        FormField dolazniOdlazniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.dolazniOdlazni", "Student je", "", 6, valuesDO, displayValuesDO, "O", false, this);
        addFormField(dolazniOdlazniFF, studBoravakIzvanMatVU.dolazniOdlazni);


        //
        // Dodaj kontrole u red 4
        //

        // Prelazak u novi red
        simpleLayoutAddNewline();

        // Dodaj 24 razmaka
        simpleLayoutAddSpaces(24);

        // Horizontalna mobilnost
        String valuesDN[] = {"D", "N"};
        String displayValuesDN[] = {"Da", "Ne"};
        // The same Da/Ne values and icons are shared by both mobility combos; icons are
        // index-aligned with valuesDN, so the accept icon marks "D" and the error icon marks "N",
        // which is also the default.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        FormField horizontalnaMobFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.horizontalnaMob", "Horizontalna mobilnost", "", 3, valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        addFormField(horizontalnaMobFF, studBoravakIzvanMatVU.horizontalnaMob);

        // Dodaj 1 razmaka
        simpleLayoutAddSpaces(1);

        // Vrtualna mobilnost
        FormField virtualnaMobFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.virtualnaMob", "Virtualna mobilnost", "", 3, valuesDN, displayValuesDN, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        addFormField(virtualnaMobFF, studBoravakIzvanMatVU.virtualnaMob);



        //
        // Dodaj kontrole u red 5
        //

        // Prelazak u novi red
        simpleLayoutAddNewline();

        // Razina i vrsta studija
        FormField razinaVrstaStudijaFF = new TextFormField("F.razinaVrstaStudija", "Razina i vrsta studija", "", 30, this);
        addFormField(razinaVrstaStudijaFF, studBoravakIzvanMatVU.razinaVrstaStudija);
        razinaVrstaStudijaFF.setUserDefinedReportLongName("Razina i vrsta studija");

        // Način izvedbe
        FormField nacinIzvedbeFF = new TextFormField("F.nacinIzvedbe", "Način izvedbe", "", 8, this);
        addFormField(nacinIzvedbeFF, studBoravakIzvanMatVU.nacinIzvedbe);
        nacinIzvedbeFF.setUserDefinedReportLongName("Način izvedbe studija");


        //
        // Dodaj kontrole u red 6
        //

        // Prelazak u novi red
        simpleLayoutAddNewline();

        // Naziv studijskog programa i smjera
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Zadnji upisani studij/smjer", "", 47, this);
        addFormField(nazSmjerFF, studBoravakIzvanMatVU.nazSmjer);
        nazSmjerFF.setUserDefinedReportLongName("Zadnji upisani studij/smjer");


        //
        // Dodaj kontrole u red 7
        //

        // Prelazak u novi red
        simpleLayoutAddNewline();

        // Šifra partnerske organizacije
        FormField sifOrgJedPartnerFF = new TextFormField("F.sifOrgJedPartner", "Partnerska institucija", "", 5, this);
        addFormField(sifOrgJedPartnerFF, studBoravakIzvanMatVU.sifOrgJedPartner);

        // Naziv organizacijske jedinice partnerske organizacije
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 41, this);
        // The partner institution fields (rows 7 and 8) read through orgJed and
        // orgJed.mjesto.drzava, which the attach pattern covers as "orgJed/mjesto/drzava".
        addFormField(orgJedNazOrgJedFF, studBoravakIzvanMatVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");


        //
        // Dodaj kontrole u red 8
        //

        // Prelazak u novi red
        simpleLayoutAddNewline();

        // Oznaka države partnerske organizacije
        FormField oznDrzavaOrgJedPartnerFF = new TextFormField("F.oznDrzavaOrgJedPartner", "Mjesto i država", "", 3, this);
        addFormField(oznDrzavaOrgJedPartnerFF, studBoravakIzvanMatVU.orgJed.oznDrzava);
        oznDrzavaOrgJedPartnerFF.setDefaultToolTip("Oznaka države partnerske institucije");

        // Poštanska oznaka mjesta partnerske organizacije
        FormField postOznMjestoOrgJedPartnerFF = new TextFormField("F.postOznMjestoOrgJedPartner", "", "", 7, this);
        addFormField(postOznMjestoOrgJedPartnerFF, studBoravakIzvanMatVU.orgJed.postOzn);
        postOznMjestoOrgJedPartnerFF.setDefaultToolTip("Poštanska oznaka mjesta partnerske institucije");

        // Naziv mjesta partnerske organizacije
        FormField nazMjestoOrgJedPartnerFF = new TextFormField("F.nazMjestoOrgJedPartner", "", "", 16, this);
        addFormField(nazMjestoOrgJedPartnerFF, studBoravakIzvanMatVU.orgJed.mjesto.nazMjesto);
        nazMjestoOrgJedPartnerFF.setDefaultToolTip("Naziv mjesta partnerske institucije");

        // Naziv države paratnerske organizacije
        FormField nazDrzavaOrgJedPartnerFF = new TextFormField("F.nazDrzavaOrgJedPartner", "", "", 18, this);
        addFormField(nazDrzavaOrgJedPartnerFF, studBoravakIzvanMatVU.orgJed.mjesto.drzava.nazDrzava);
        nazDrzavaOrgJedPartnerFF.setDefaultToolTip("Naziv države partnerske institucije");


        //
        // Dodaj kontrole u red 9
        //

        // Prelazak u novi red
        simpleLayoutAddNewline();

        // Šifra matičnog VU-a studenta
        FormField sifMatVUStudFF = new TextFormField("F.sifMatVUStud", "Matično visoko učilište studenta", "", 5, this);
        addFormField(sifMatVUStudFF, studBoravakIzvanMatVU.sifMatVUStud);

        // Naziv matičnog VU-a studenta
        FormField nazMatVUStudFF = new TextFormField("F.nazMatVUStud", "", "", 19, this);
        // The home-institution columns come through matVUStud, covered in the attach pattern by
        // "matVUStud/mjesto/drzava".
        addFormField(nazMatVUStudFF, studBoravakIzvanMatVU.matVUStud.nazOrgJed);
        nazMatVUStudFF.setUserDefinedReportLongName("Naziv matične ustanove studenta");

        // Mjesto matičnog VU-a studenta
        FormField nazMjestoMatVUStudFF = new TextFormField("F.nazMjestoMatVUStud", "", "", 10, this);
        addFormField(nazMjestoMatVUStudFF, studBoravakIzvanMatVU.matVUStud.mjesto.nazMjesto);
        nazMjestoMatVUStudFF.setDefaultToolTip("Mjesto matične ustanove studenta");


        // Država matičnog VU-a studenta
        FormField nazDrzavaMatVUStudFF = new TextFormField("F.nazDrzavaMatVUStud", "", "", 10, this);
        addFormField(nazDrzavaMatVUStudFF, studBoravakIzvanMatVU.matVUStud.mjesto.drzava.nazDrzava);
        nazDrzavaMatVUStudFF.setDefaultToolTip("Država matične ustanove studenta");


        //
        // Dodaj kontrole u red 10
        //

        // Prelazak u novi red
        simpleLayoutAddNewline();

        // Šifra programa naše lifelong learning ustanove
        FormField sifProgramLLFF = new TextFormField("F.sifProgramLL", "Program", "", 5, this);
        addFormField(sifProgramLLFF, studBoravakIzvanMatVU.sifProgramLL);

        // Naziv programa naše lifelong learning ustanove
        FormField nazProgramLLFF = new TextFormField("F.nazProgramLL", "", "", 41, this);
        addFormField(nazProgramLLFF, studBoravakIzvanMatVU.programLL.nazProgramLL);
        nazProgramLLFF.setUserDefinedReportLongName("Naziv");


        //
        // Dodaj kontrole u red 11
        //

        // Prelazak u novi red
        simpleLayoutAddNewline();

        // Šifra vrste programa
        FormField programLLSifVrProgramLLFF = new TextFormField("F.sifVrProgramLL", "Vrsta programa", "", 5, this);
        addFormField(programLLSifVrProgramLLFF, studBoravakIzvanMatVU.programLL.sifVrProgramLL);

        // Naziv vrste programa
        FormField nazVrProgramLLFF = new TextFormField("F.nazVrProgramLL", "", "", 41, this);
        addFormField(nazVrProgramLLFF, studBoravakIzvanMatVU.programLL.vrProgramLL.nazVrProgramLL);
        nazVrProgramLLFF.setUserDefinedReportLongName("Naziv");


        //
        // Dodaj kontrole u red 12
        //

        // Prelazak u novi red
        simpleLayoutAddNewline();

        // Datum rjesenja
        FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
        addFormField(datumRjesenjeFF, studBoravakIzvanMatVU.datumRjesenje);

        // Broj rjesenja
        FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 31, this);
        addFormField(brojRjesenjeFF, studBoravakIzvanMatVU.brojRjesenje);


        //
        // Dodaj kontrole u red 13
        //

        // Prelazak u novi red
        simpleLayoutAddNewline();

        // Komentar
        FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 47, this);
        addFormField(komentarFF, studBoravakIzvanMatVU.komentar);
    }

    /**
     * Metoda koja se poziva prije unosa novog zapisa
     * 
     */
    @Override
    public void beforeInsert() {

        // Deaktiviraj node
        disableCheckAreaNode("/studBoravakIzvanMatVU/studStudijVU/studVU/orgJed");

        // Postavi šifru matičnog VU-a
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);

        // Postavi naziv matičnog VU-a
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);

        // Naziv generičkog VU-a
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        // Prikaži sadržaj wrappera u formi
        wrapperToForm();

        // Postavi fokus na kontrolu matičnog broja studenta
        moveFocus(getFormField("F.JMBAG"));

        // Aktiviraj node
        enableCheckAreaNode("/studBoravakIzvanMatVU/studStudijVU/studVU/orgJed");
    }

    /**
     * Metoda koja će se izvršiti prije query-ja
     * 
     */
    @Override
    public void beforeQuery() {

        // Postavi šifru matičnog VU-a
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);

        // Postavi naziv matičnog VU-a
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);

        // Naziv generičkog VU-a
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        // Prikaži sadržaj wrappera u formi
        wrapperToForm();

        // Postavi fokus na kontrolu matičnog broja studenta
        moveFocus(getFormField("F.JMBAG"));
    }

    /**
     * Metoda koja će se izvršiti nakon što korisnik ispuni neko polje forme
     * 
     */
    @Override
    public void afterFieldInsert() {

        // Ako je fokus na polju JMBAG-a ili šifre VU-a
        if (isFocusedField("F.JMBAG") || isFocusedField("F.sifVU")) {

            // Ako je JMBAG i šifra VUa popunjena
            if (!studBoravakIzvanMatVU.JMBAG.isNull() && !studBoravakIzvanMatVU.sifVU.isNull()) {
                // The procedure runs only when both JMBAG and the VU code are non-null, so leaving
                // either field empty never overwrites paralelniStudij. Its single result is
                // written straight into the paralelniStudij wrapper field, replacing whatever the
                // user chose in the combo box.
                try {
                    // Izvrši stored proceduru koja određuje paralelni stupanj
                    // studija
                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiParalelniStudij (" + studBoravakIzvanMatVU.sifVU.getQuotedFormatted() + ", " + studBoravakIzvanMatVU.JMBAG.getQuotedFormatted() + ")", new WrapperField[]{studBoravakIzvanMatVU.paralelniStudij});
                } catch (SQLException e) {
                    // A database error is shown as a message but not rethrown, so paralelniStudij
                    // keeps its previous value and the form stays editable.
                    setMessage(e);
                }
            }
        }

        // Prikaži sadržaj wrappera u formi
        wrapperToForm();
    }

    /**
     * Metoda koja se poziva nakon što je netko kliknuo gumb za spremanje
     * 
     * @return da li je sve prošlo u redu
     */
    @Override
    public boolean afterInsertCheck() {

        // The sequence number comes from the getRbrBoravak procedure at save time, not from user
        // input, which is why the rbrBoravak field is locked for input and update. Arguments go in
        // the order JMBAG, VU code, parallel-study code; this differs from ponudiParalelniStudij,
        // which takes the VU code first, so the two calls must not be aligned blindly.
        String upit = "EXECUTE PROCEDURE getRbrBoravak (" + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + " , " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + " , " + getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ")";

        try {
            // Uzmi novi broj
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{studBoravakIzvanMatVU.rbrBoravak});
            // Returning true lets the save go on with rbrBoravak now filled in the wrapper; any
            // SQLException is shown to the user and the method returns false, which keeps the
            // record from being saved without a sequence number.
            return true;
        } catch (SQLException e) {
            setMessage(e);
        }
        return false;
    }
}
