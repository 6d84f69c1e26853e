/*
 * Maintains one record of a StudentVUPDSWrapper row, which joins the student, organizational unit,
 * generic unit, place and reason-catalog sub-rows. It lays out the edit fields and, in full mode,
 * a locked AAI block. The framework hooks (query, insert, update, delete, field input and commit)
 * call stored procedures to check input, ask the user for confirmation and write related rows. Two
 * flags carry state between hooks: zatrazenVID is set from outside through setZatraziVID, and
 * uspjesnoPreuzetiAAIPodaci is set only by vrijednostiUPoljaZaAAI when existing AAI data was taken
 * over. Both are read by the pre-commit hooks and cleared on cancel or after commit. The wOld*
 * fields hold earlier values so that the input and check hooks react only to real changes.
 */
package isvu.app.standalone.gui.form.stud;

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
import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.basic.StudVUPDSWrapper;
import isvu.db.wrapper.stud.StudentVUPDSWrapper;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * With simpleMasterFrom true the form shows no AAI block and refuses insert, update and delete.
 * The AAI-related hooks below still look up AAI fields by name, so they exist only when the form
 * is built in full mode.
 */
public class StudentVUPDSForm extends FreeForm {

    //F vars
    private WrapperField wOldSifVU = new IntegerField();
    /**
     * Holds the JMBAG for which afterFieldInput last ran the AAI lookup, so the lookup is not
     * repeated while the value stays the same. cancelInsert nulls it so that the next insert
     * starts the lookup again.
     */
    private WrapperField wOldJMBAG = new CharField();
    /**
     * Snapshot taken in beforeUpdate. afterUpdatePreCommit compares the current datIspis with it
     * to decide whether to ask for confirmation of setting or clearing that date.
     */
    private WrapperField wOldDatIspis = new DateField();
    /**
     * Snapshot of eMailStud taken in beforeUpdate and nulled in beforeInsertCheck.
     * afterInsertCheck and afterUpdateCheck run the e-mail syntax check only when the current
     * value differs from it.
     */
    private WrapperField wOldEMailStud = new CharField();
    //Flags
    private boolean simpleMasterFrom = false;
    // Wrappers
    protected StudentVUPDSWrapper studentVUPDS;

    // Flag koji opisuje jesmo li zatražili novi elektronički identitet
    private boolean zatrazenVID = false;

    // Da li su uspješno preuzeti postojeći AAI podaci?
    private boolean uspjesnoPreuzetiAAIPodaci = false;

    /**
     * Builds the full form: the AAI block is included and insert, update and delete remain
     * available.
     */
    public StudentVUPDSForm(FormFrame frame) {
        this(frame, false);
    }

    public StudentVUPDSForm(FormFrame frame,
            boolean simpleMasterFrom) {
        super(frame);
        this.simpleMasterFrom = simpleMasterFrom;
        // The order matters: the wrapper has to exist before the fields are created, because every
        // addFormField call binds a field to a member of studentVUPDS. addToForm comes last, after
        // all fields and layout steps are registered.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    // Postavlja stanje zastavice
    public void setZatraziVID(boolean zvid) {
        // The flag stays set until cancelUpdate or afterUpdatePostCommit clears it. While it is
        // true, beforeUpdate may fetch AAI data and beforeUpdateCheck makes only the AAI address,
        // UID and e-mail fields editable.
        zatrazenVID = zvid;
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each path in the pattern names a joined sub-wrapper. The form reads members of stud,
        // orgJed, orgJed.genOrgJed, mjesto and razlprestprava, and every one of these appears
        // here.
        rwec.setAttachPattern("/studentVUPDS|/studentVUPDS/stud|/studentVUPDS/orgJed|/studentVUPDS/orgJed/genOrgJed|/studentVUPDS/mjesto|/studentVUPDS/razlprestprava");

        studentVUPDS = new StudentVUPDSWrapper(rwec);
        setWrapper(studentVUPDS);

        // Prints the wrapper tree to standard output every time a form is constructed.
        System.out.println(getWrapper().getWrapperTree());

        // Fetched rows are sorted first by sifVU, then by surname, then by first name.
        wrapper.setOrderBy(new WrapperField[]{studentVUPDS.sifVU,
                studentVUPDS.stud.prezStud, studentVUPDS.stud.imeStud});

        // Passes the table name studVUPDS as an exclusion to the wrapper's reference-constraint
        // check. The list is an untyped ArrayList.
        ArrayList excludeList = new ArrayList();
        excludeList.add("studVUPDS");
        studentVUPDS.setCheckRefConstraintExcludeList(excludeList);
    }

    public void setDefaultFormFields() {
        // First row: the institution code and two read-only names. beforeQuery and beforeInsert
        // fill all three from Globals.temUstanova. The trailing number is the display width, here
        // 5.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, studentVUPDS.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 32, this);
        addFormField(orgJedNazOrgJedFF, studentVUPDS.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv organizacijske jedinice");

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 32, this);
        addFormField(orgJedNazGenOrgJedFF, studentVUPDS.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv nadležne organizacijske jedinice");

        // Every simpleLayoutAddNewline starts a new row. The simpleLayoutAddSpaces calls insert
        // gaps of the given size between fields on the same row.
        simpleLayoutAddNewline();

        // When this field loses focus, afterFieldInput fills the first name and surname below from
        // studOP and may run the AAI lookup.
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
        addFormField(JMBAGFF, studentVUPDS.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");

        // First name and surname come from the lookup in afterFieldInput and are never
        // user-editable on update, because srediFokuseUpdate locks them.
        FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 22, this);
        addFormField(studImeStudFF, studentVUPDS.stud.imeStud);
        studImeStudFF.setDefaultToolTip("Ime");
        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 22, this);
        addFormField(studPrezStudFF, studentVUPDS.stud.prezStud);
        studPrezStudFF.setDefaultToolTip("Prezime");
        FormField datUpisFF = new TextFormField("F.datUpis", "Datum upisa", "", 8, this);
        addFormField(datUpisFF, studentVUPDS.datUpis);

        simpleLayoutAddNewline();

        FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni matični broj", "", 11, this);
        addFormField(mbrStudStariFF, studentVUPDS.mbrStudStari);

        simpleLayoutAddSpaces(2);

        FormField brKopIndexFF = new TextFormField("F.brKopIndex", "Broj kopija indeksa", "", 3, this);
        addFormField(brKopIndexFF, studentVUPDS.brKopIndex);

        simpleLayoutAddSpaces(2);

        FormField rbrMatKnjFF = new TextFormField("F.rbrMatKnj", "Rbr. u matičnoj knjizi", "", 7, this);
        addFormField(rbrMatKnjFF, studentVUPDS.rbrMatKnj);

        simpleLayoutAddSpaces(2);

        // These two icons are shared by all D/N combo boxes and are matched by index to the "D"
        // and "N" values.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // The stored codes and their display texts are paired by array index. The same pair of
        // arrays is reused by four combo boxes.
        String values[] = new String[]{"D", "N"};
        String displayValues[] = new String[]{"Da", "Ne"};


        // Defaults to "N". Among the D/N combos it is the only one that passes true as the first
        // of the two boolean flags.
        FormField oznDijasporaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznDijaspora", "Student iz dijaspore", "",
                3, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", true, false, this);
        addFormField(oznDijasporaFF, studentVUPDS.oznDijaspora);

        simpleLayoutAddNewline();

        FormField datIspisFF = new TextFormField("F.datIspis", "Datum ispisa", "", 8, this);
        addFormField(datIspisFF, studentVUPDS.datIspis);

        simpleLayoutAddSpaces(3);

        // Catalog combo box keyed by sifRazlPrestPrava that shows opisRazlPrestPrava and lists
        // entries sorted ascending by code. The chosen code is stored into
        // studentVUPDS.sifRazlPrestPrava.
        ComboBoxFormField sifRazlPrestPravaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifRazlPrestPrava", "Razlog ispisa", "",
                18, studentVUPDS.razlprestprava.sifRazlPrestPrava, studentVUPDS.razlprestprava.opisRazlPrestPrava, true, true,
                new WrapperField[]{studentVUPDS.razlprestprava.sifRazlPrestPrava}, new String[]{"ASC"}, null, this);
        addFormField(sifRazlPrestPravaFF, studentVUPDS.sifRazlPrestPrava);

        simpleLayoutAddSpaces(4);

        FormField datPodDokFF = new TextFormField("F.datPodDok", "Datum podizanja dokumenata", "", 8, this);
        addFormField(datPodDokFF, studentVUPDS.datPodDok);

        simpleLayoutAddNewline();

        FormField eMailStudFF = new TextFormField("F.eMailStud", "E-mail", "", 24, this);
        addFormField(eMailStudFF, studentVUPDS.eMailStud);

        // Display-only: input and update are switched off here, and srediFokuseUpdate keeps it
        // locked. afterUpdatePreCommit reads its "D" value to add a warning when a discharge date
        // is cleared.
        FormField emailAktivanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.emailAktivan", "E-mail aktivan", "",
                3, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        addFormField(emailAktivanFF, studentVUPDS.emailAktivan);
        emailAktivanFF.setInputEnabled(false);
        emailAktivanFF.setUpdateEnabled(false);

        FormField subvencioniranNaDrugomVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.subvencioniranNaDrugomVU", "Subvencioniran drugdje", "",
                3, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        addFormField(subvencioniranNaDrugomVUFF, studentVUPDS.subvencioniranNaDrugomVU);

        simpleLayoutAddNewline();

        FormField komentarFF = new TextFormField("F.komentar", "Komentar uz studenta", "", 48, this);
        addFormField(komentarFF, studentVUPDS.komentar);

        // This is the only D/N combo whose default is "D" rather than "N".
        FormField potpunoUISVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.potpunoUISVU", "Svi podaci vode se kroz ISVU", "",
                3, values, displayValues, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
        addFormField(potpunoUISVUFF, studentVUPDS.potpunoUISVU);


        simpleLayoutAddNewline();
        // The whole AAI block is built only in full mode. All of its fields start with input and
        // update disabled, and srediFokuseInsert and beforeUpdateCheck later unlock selected
        // fields by name.
        if (!simpleMasterFrom) {
            simpleLayoutAddNewline(1);
            JLabel labela2 = new FormLabel("Podaci vezani za AAI");

            // The label and the two horizontal lines are placed at fixed grid positions on row 7.
            // The label sits between the two line segments.
            addFormLabel(labela2, 7, 25, 30, 1);
            addGraphicLine(7, 2, 16);
            addGraphicLine(7, 41, 38);

            FormField AAIkorisnickaOznakaFF = new TextFormField("F.AAIkorisnickaOznaka", "AAI oznaka", "", 29, this);
            addFormField(AAIkorisnickaOznakaFF, studentVUPDS.AAIkorisnickaOznaka);
            AAIkorisnickaOznakaFF.setInputEnabled(false);
            AAIkorisnickaOznakaFF.setUpdateEnabled(false);


            simpleLayoutAddSpaces(11);

            FormField AAIuidFF = new TextFormField("F.AAIuid", "AAI UID", "", 18, this);
            addFormField(AAIuidFF, studentVUPDS.AAIuid);
            AAIuidFF.setInputEnabled(false);
            AAIuidFF.setUpdateEnabled(false);

            simpleLayoutAddNewline();

            FormField emailNaVUFF = new TextFormField("F.emailNaVU", "E-mail na visokom učilištu", "", 29, this);
            addFormField(emailNaVUFF, studentVUPDS.emailNaVU);
            emailNaVUFF.setInputEnabled(false);
            emailNaVUFF.setUpdateEnabled(false);

            // Six status codes, each paired by index with a display text. The default is "N".
            // clearAAIFields resets the status to "N", and vrijednostiUPoljaZaAAI sets it to "Z"
            // when it generates new AAI data.
            String realValues3[] = new String[]{"N", "Z", "B", "K", "G", "H"};
            String displayValues3[] = new String[]{"Nije kreiran", "Postavljen zahtjev za kreiranjem",
                "Postavljen zahtjev za brisanjem", "Kreiran", "Greška kod kreiranja", "Greška kod brisanja"};

            FormField virtualIDstatusFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.virtualIDstatus", "Status elektroničkog identiteta", "", 14,
                    realValues3, displayValues3, "N", false, this);
            addFormField(virtualIDstatusFF, studentVUPDS.virtualIDstatus);
            virtualIDstatusFF.setInputEnabled(false);
            virtualIDstatusFF.setUpdateEnabled(false);
            virtualIDstatusFF.setUserDefinedReportLongName("Status elektroničkog identiteta");

            simpleLayoutAddNewline();

            // Country code, postal code and street form the official address.
            // vrijednostiUPoljaZaAAI fills them either from the organizational unit or from the
            // institution.
            FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Službena adresa", "", 3, this);
            addFormField(oznDrzavaFF, studentVUPDS.oznDrzava);
            oznDrzavaFF.setDefaultToolTip("Oznaka države");
            oznDrzavaFF.setInputEnabled(false);
            oznDrzavaFF.setUpdateEnabled(false);

            FormField postoznFF = new TextFormField("F.postOzn", "", "", 7, this);
            addFormField(postoznFF, studentVUPDS.postOzn);
            postoznFF.setDefaultToolTip("Poštanska oznaka");
            postoznFF.setInputEnabled(false);
            postoznFF.setUpdateEnabled(false);

            // Unlike its neighbours this field is not locked here. On update srediFokuseUpdate
            // disables it.
            FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "", "", 17, this);
            addFormField(mjestoNazMjestoFF, studentVUPDS.mjesto.nazMjesto);
            mjestoNazMjestoFF.setDefaultToolTip("Naziv mjesta");


            FormField ulicaBrFF = new TextFormField("F.ulicaBr", "Ulica i broj", "", 27, this);
            addFormField(ulicaBrFF, studentVUPDS.ulicaBr);
            ulicaBrFF.setInputEnabled(false);
            ulicaBrFF.setUpdateEnabled(false);
        }
    }

    // traka sa izbornicima
    @Override
    protected boolean isActionPermittedMD(String action) {
        // The action is matched by its exact menu label, including the shortcut text. If a label
        // is renamed, this check no longer blocks that action in simple mode.
        if (simpleMasterFrom && (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))) {
            return false;
        } else {
            return super.isActionPermittedMD(action);
        }
    }

    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Same rule as isActionPermittedMD, applied to the root toolbar.
        if (simpleMasterFrom && (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))) {
            return false;
        } else {
            return super.isActionPermittedRoot(action);
        }
    }

    // end traka sa izbornicima

    @Override
    public void beforeQuery() {
        // Prefilling the institution code means every query is scoped to the current institution.
        // wrapperToForm pushes the three values to the display before focus moves to JMBAG.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.JMBAG"));
    }

    @Override
    public void beforeUpdate() {
        // Re-enables the integrity check on the student sub-row, which beforeInsert switched off.
        enableCheckAreaNode("/studentVUPDS/stud");
        // The snapshots are taken before the user edits anything, so the later checks compare
        // against the stored row.
        wOldDatIspis.setValue(studentVUPDS.datIspis.getValue());
        wOldEMailStud.setValue(studentVUPDS.eMailStud.getValue());

        // AAI dio
        if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString())
                && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)
                && getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("N")
                && zatrazenVID && (getFormField("F.AAIkorisnickaOznaka").getWrapperField().isNull()
                || getFormField("F.AAIuid").getWrapperField().isNull())) {
            // Reached only when the institution keeps AAI data through ISVU for affiliation 2, the
            // status is "N", an identity was requested, and the UID or the user label is still
            // null. The lookup may cancel the update. The AAI fields are locked only if existing
            // data was actually taken over.
            vrijednostiUPoljaZaAAI();
            if (uspjesnoPreuzetiAAIPodaci) {
                disableAAIFields();
                refresh();
            }
            // Runs whether or not the lookup succeeded, so that whatever it wrote into the wrapper
            // becomes visible.
            wrapperToForm();
            moveFocus(getFormField("F.AAIuid"));
        }
    }

    @Override
    public void cancelUpdate(boolean byUser) {
        // Restores the normal update enablement and clears both AAI flags before the framework
        // cancels. This way the next update does not inherit a request or a takeover from this
        // one.
        srediFokuseUpdate();
        setZatraziVID(false);
        uspjesnoPreuzetiAAIPodaci = false;
        super.cancelUpdate(byUser);
    }

    public void cancelInsert(boolean byUser) {
        // Nulling the remembered keys makes the next insert treat JMBAG and sifVU as changed and
        // run the AAI lookup again. clearAAIFields(true) also resets the status to "N".
        wOldJMBAG.setNull();
        wOldSifVU.setNull();
        wOldDatIspis.setNull();
        wOldEMailStud.setNull();
        clearAAIFields(true);
        uspjesnoPreuzetiAAIPodaci = false;
        super.cancelInsert(byUser);
    }

    /**
     * Chooses which AAI fields are editable from the institution's AAI settings and the current
     * status. Example: settings on, status "K", no request: address and emailNaVU are editable and
     * UID and label stay locked. With status "B", "G" or "H" all six are locked. With status "N"
     * and no request the address is locked and emailNaVU is editable only if datIspis is set.
     */
    public boolean beforeUpdateCheck() {
        if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString())
                && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)) {
            if (getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("N")
                    && !zatrazenVID) {
                getFormField("F.oznDrzava").setUpdateEnabled(false);
                getFormField("F.postOzn").setUpdateEnabled(false);
                getFormField("F.ulicaBr").setUpdateEnabled(false);
                // ispisanom studentu može se promijeniti e-mail na VU
                if (!getFormField("F.datIspis").getWrapperField().isNull()) {
                    getFormField("F.emailNaVU").setUpdateEnabled(true);
                } else {
                    getFormField("F.emailNaVU").setUpdateEnabled(false);
                }
                // korisničku oznaku i UID ne možemo
                getFormField("F.AAIkorisnickaOznaka").setUpdateEnabled(false);
                getFormField("F.AAIuid").setUpdateEnabled(false);
            } else if (zatrazenVID) {
                // When an identity was requested, every field except UID, the three address fields
                // and emailNaVU is locked for update, whatever the status. The user label is not
                // in the list, so it is locked too.
                for (int i = 0; i < getFormFields().size(); i++) {
                    if (!getFormField(i).getName().equals("F.AAIuid") && !getFormField(i).getName().equals("F.oznDrzava")
                            && !getFormField(i).getName().equals("F.postOzn") && !getFormField(i).getName().equals("F.ulicaBr")
                            
                            && !getFormField(i).getName().equals("F.emailNaVU")) {
                        getFormField(i).setUpdateEnabled(false);
                    } else {
                        getFormField(i).setUpdateEnabled(true);
                    }
                }
            } else if (!getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("B")
                    && !getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("G")
                    && !getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("H")) {
                getFormField("F.oznDrzava").setUpdateEnabled(true);
                getFormField("F.postOzn").setUpdateEnabled(true);
                getFormField("F.ulicaBr").setUpdateEnabled(true);
                getFormField("F.emailNaVU").setUpdateEnabled(true);
                getFormField("F.AAIkorisnickaOznaka").setUpdateEnabled(false);
                getFormField("F.AAIuid").setUpdateEnabled(false);
            } else {
                getFormField("F.oznDrzava").setUpdateEnabled(false);
                getFormField("F.postOzn").setUpdateEnabled(false);
                getFormField("F.ulicaBr").setUpdateEnabled(false);
                getFormField("F.emailNaVU").setUpdateEnabled(false);
                getFormField("F.AAIkorisnickaOznaka").setUpdateEnabled(false);
                getFormField("F.AAIuid").setUpdateEnabled(false);
            }
        } else {
            // When the institution does not keep AAI data through ISVU, the address stays locked.
            // emailNaVU and the user label become editable only when isAAIAuthEnabled is true for
            // this sifVU.
            getFormField("F.oznDrzava").setUpdateEnabled(false);
            getFormField("F.postOzn").setUpdateEnabled(false);
            getFormField("F.ulicaBr").setUpdateEnabled(false);
            getFormField("F.emailNaVU").setUpdateEnabled(Globals.isAAIAuthEnabled(getFormField("F.sifVU").getWrapperField().getString()));
            getFormField("F.AAIkorisnickaOznaka").setUpdateEnabled(Globals.isAAIAuthEnabled(getFormField("F.sifVU").getWrapperField().getString()));
            getFormField("F.AAIuid").setUpdateEnabled(false);
        }
        // The student e-mail is locked first and unlocked only if mozePromjenaEMailStud returns
        // exactly 1. The preset 0 and any other result leave it locked.
        getFormField("F.eMailStud").setUpdateEnabled(false);
        IntegerField mozePromjena = new IntegerField();
        mozePromjena.setValue(0);
        try {
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE mozePromjenaEMailStud ("
                    + studentVUPDS.JMBAG.getQuotedFormatted() + ", " + studentVUPDS.sifVU.getQuotedFormatted() + ")", new WrapperField[]{mozePromjena});
            if (mozePromjena.getIntValue() == 1) {
                getFormField("F.eMailStud").setUpdateEnabled(true);
            }
        } catch (SQLException e) {
            // A database error is shown to the user and returning false stops the update from
            // starting.
            setMessage(e);
            return false;
        }
        // refresh applies all the enablement changes made above to the visible fields.
        getFormField("F.eMailStud").setActiveForUpdate();
        refresh();
        return true;
    }

    @Override
    public boolean beforeInsertCheck() {
        // Sets which AAI fields accept input for the current institution. The e-mail snapshot is
        // then nulled, so any e-mail typed during the insert counts as changed and is checked in
        // afterInsertCheck.
        srediFokuseInsert();
        wOldEMailStud.setNull();
        return true;
    }

    @Override
    public void beforeInsert() {
        // The student and unit integrity checks are switched off while the institution values are
        // prefilled, and the unit check is switched back on at the end. The student check stays
        // off for the insert until beforeUpdate re-enables it.
        disableCheckAreaNode("/studentVUPDS/stud");
        disableCheckAreaNode("/studentVUPDS/orgJed");
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.JMBAG"));
        // Recording the prefilled code lets afterFieldInput tell a user change of sifVU from the
        // default.
        wOldSifVU.setValue(studentVUPDS.sifVU.getValue());
        enableCheckAreaNode("/studentVUPDS/orgJed");
    }

    protected boolean afterInsertCheck() {
        // Two lookups run before an insert is accepted: a smallint result for this institution and
        // the value of the database.warningLevel property. Both must succeed, or the insert is
        // refused with the database error shown.
        String procedura1 = "EXECUTE PROCEDURE isVUsaPDSStudentimauISVU(" + getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ")";
        
        String procedura2 = "EXECUTE PROCEDURE _getproperty('database.warningLevel')";
        SmallintField wfp1 = new SmallintField();
        CharField wfp2 = new CharField();
        try {
            DbStatement.executeSelectIntoAndRelease(procedura1, new WrapperField[]{wfp1});
            DbStatement.executeSelectIntoAndRelease(procedura2, new WrapperField[]{wfp2});
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
        // Example: a first result of 0 with property "R" shows an information dialog and refuses
        // the insert. A first result of 0 with any other property value falls through to the
        // e-mail check.
        if (wfp1.getIntValue() == 0 && wfp2.getString().equals("R")) {
            MessageDialog.information("Od Centra potpore ISVU potrebno je prethodno zatražiti da visokom učilištu \nomogući evidentiranje studenata poslijediplomskih studija u ISVU.");
            return false;
        } else if (!studentVUPDS.eMailStud.getValue().equals(wOldEMailStud.getValue())
                && !ispravanEmailNiz(studentVUPDS.eMailStud, 1)) {
            // The e-mail check runs only when the value differs from the snapshot, which
            // beforeInsertCheck nulled. A failed check puts focus back on the e-mail field and
            // refuses the insert.
            moveFocus(getFormField("F.eMailStud"));
            return false;
        }
        return true;
    }

    @Override
    public void afterUpdatePostCommit() {
        // After a successful commit the normal update enablement and both AAI flags are reset,
        // mirroring cancelUpdate.
        srediFokuseUpdate();
        setZatraziVID(false);
        uspjesnoPreuzetiAAIPodaci = false;
        // ukoliko se napravio bilo kakav update trebao bi se obaviti refresh na prozoru studenta, ako je isti otvoren
        // novi, refresh na trenutnom prozoru je u svakom slučaju napravljen
        FreeForm studentStudijVUPDS = (FreeForm) getParentFrame().getForm("studentStudijVUPDS");
        if (studentStudijVUPDS.getDbCursor().getRowCount() > 0) {
            studentStudijVUPDS.refetch();
        }

    }

    @Override
    public boolean afterUpdatePreCommit() {
        // prije refetcha u postcommit treba napraviti promjene u AAI imeniku
        if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString())
                && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)
                && zatrazenVID && uspjesnoPreuzetiAAIPodaci) {
            // Runs only when an identity was requested and existing AAI data was taken over during
            // this update. The AAI values on screen are sent to srediAAIPovezanostiOu before
            // commit. sifVU is inserted unquoted through getString, and all other values are
            // quoted.
            try {
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediAAIPovezanostiOu ("
                        + getFormField("F.AAIuid").getWrapperField().getQuotedFormatted() + ", " + getFormField("F.AAIkorisnickaOznaka").getWrapperField().getQuotedFormatted() + ", "
                        + getFormField("F.emailNaVU").getWrapperField().getQuotedFormatted() + ", " + getFormField("F.oznDrzava").getWrapperField().getQuotedFormatted() + ", "
                        + getFormField("F.postOzn").getWrapperField().getQuotedFormatted() + ", " + getFormField("F.ulicaBr").getWrapperField().getQuotedFormatted() + ", "
                        + getFormField("F.virtualIDstatus").getWrapperField().getQuotedFormatted() + ", " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", NULL, 2, " + getFormField("F.sifVU").getWrapperField().getString() + ", 1);");
            } catch (SQLException ex) {
                // The SQL error is turned into a readable message by the Informix interpreter,
                // which uses the default toolkit and connection. Returning false reports the
                // failure to the framework.
                ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
                return false;
            }
        }
        // Dialogs appear only when datIspis differs from the snapshot taken in beforeUpdate. A
        // change from one date to another non-null date also takes the "set" branch and asks for
        // confirmation.
        if (!studentVUPDS.datIspis.getValue().equals(wOldDatIspis.getValue())) {
            if (!studentVUPDS.datIspis.isNull()) {
                // The extra warning is added only when the student still has an AAI label. If AAI
                // data is kept through ISVU and automatic deletion for affiliation 2 is on, no
                // extra warning is added.
                String dodatnaNapomena = "";
                if (!studentVUPDS.AAIkorisnickaOznaka.isNull()) {
                    if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString())
                            && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)) {
                        if (!Globals.isAutoDeleteAAIForAffiliation(getFormField("F.sifVU").getWrapperField().getString(), 2)) {
                            dodatnaNapomena = "\n\nDodatno upozorenje: student još uvijek ima AAI@EduHr elektronički identitet.\n"
                                    + "Ako ćete ga ispisati s visokog učilišta, preporuka je zatražiti brisanje el. identiteta.";
                        }
                    } else {
                        dodatnaNapomena = "\n\nDodatno upozorenje: studentu je još uvijek evidentirana AAI oznaka.\nAko ćete ga ispisati s visokog učilišta, preporuka je obrisati mu i AAI oznaku.";
                    }
                }
                // Declining the dialog returns false, so the discharge date is not committed.
                if (!MessageDialog.askConfirm(this, "Upisali ste datum ispisa studenta sa visokog učilišta.\nŽelite li stvarno obaviti ispis studenta sa VU ? " + dodatnaNapomena, "Potvrda ispisa")) {
                    return false;
                }
            }
            // The date-cleared branch builds its dialog in HTML, so line breaks are written as
            // <br> and the whole text is wrapped in <html> tags.
            if (studentVUPDS.datIspis.isNull()) {
                String dodatnaNapomena = "";
                if (studentVUPDS.AAIkorisnickaOznaka.isNull()) {
                    if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString())
                            && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)) {
                        dodatnaNapomena = "<br><br>Ako studentu želite omogućiti pristup Studomatu,<br>zatražite kreiranje elektroničkog identiteta.";
                    } else {
                        dodatnaNapomena = "<br><br>Ako studentu želite omogućiti pristup Studomatu,<br>evidentirajte mu AAI oznaku.";
                    }
                }
                String dodatnaNapomenaEMail = "";
                // Adds a warning only when the student's e-mail is marked active ("D"), and it is
                // appended after the AAI note.
                if (studentVUPDS.emailAktivan.getFormatted().equals("D")) {
                    dodatnaNapomenaEMail = "<br><br><b>Upozorenje</b>: student ima aktiviranu e-mail adresu, te će nakon obnove upisa na VU,<br>"
                            + "dobivati obavijesti o izmjenama podataka o studiranju na visokom učilištu,<br>temeljem parametara vezanih uz slanje obavijesti "
                            + "koje je postavio na Studomatu.<br>Ako ne želite da se studentu šalju obavijesti o obavljenim izmjenama, potrebno je<br>"
                            + "<b>deaktivirati studentovu e-mail adresu</b> (opcija Alati/Deaktiviraj e-mail studenta)!";
                }
                if (!MessageDialog.askConfirm(this, "<html>Poništili ste datum ispisa studenta sa visokog učilišta.<br><br>Želite li stvarno obnoviti upis studenta na VU ? "
                        + dodatnaNapomena + dodatnaNapomenaEMail + "</html>", "Potvrda poništenja ispisa")) {
                    return false;
                }
            }
        }

        StudVUPDSWrapper svwrapper = new StudVUPDSWrapper();

        return true;

    }

    @Override
    protected boolean beforeDeleteCheck() {
        // Three procedure results decide the delete dialogs. If brojStudStudijVU returns 0 for its
        // first count, drugiStudVU is asked next. A result of 0 or 2 shows the dialog about also
        // deleting the student's master data and marks brisiIstud. Only when brisiIstud is not set
        // does drugiStudVUPDS decide, and a result of 0 shows the second dialog.
        boolean brisiIstud = false;

        SmallintField p_brojNePDSStudij = new SmallintField();
        SmallintField p_brojPDSStudij = new SmallintField();
        String stmt = "EXECUTE PROCEDURE brojStudStudijVU(" + studentVUPDS.JMBAG.getQuotedFormatted() + ", " + studentVUPDS.sifVU.getQuotedFormatted() + ")";
        try {
            // The procedure returns two smallints into the two fields, in the order given. Any SQL
            // error blocks the delete.
            DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[]{p_brojNePDSStudij, p_brojPDSStudij});
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
        if (p_brojNePDSStudij.getIntValue() == 0) {
            stmt = "EXECUTE PROCEDURE drugiStudVU(" + studentVUPDS.JMBAG.getQuotedFormatted() + ", " + studentVUPDS.sifVU.getQuotedFormatted() + ")";
            WrapperField wf_cnt[] = new WrapperField[1];
            wf_cnt[0] = new IntegerField();
            try {
                DbStatement.executeSelectIntoAndRelease(stmt, wf_cnt);
                if ((wf_cnt[0].getIntValue() == 0) || (wf_cnt[0].getIntValue() == 2)) {
                    if (!MessageDialog.askConfirm(this, "U ISVU je evidentiran upis studenta samo na ovo visoko učilište.\n" + "Brisanjem podataka o studentovom poslijediplomskom studiju na ovom visokom učilištu,\n" + "izbrisat će se i matični podaci o studentu!!!\nŽelite li nastaviti s brisanjem ? ", "Potvrda brisanja")) {
                        return false;
                    }
                    // Once the stronger warning has been confirmed, the second check is skipped,
                    // so the user is never asked twice.
                    brisiIstud = true;
                }
            } catch (SQLException e) {
                setMessage(e);
                return false;
            }
        }
        if (!brisiIstud) {
            stmt = "EXECUTE PROCEDURE drugiStudVUPDS(" + studentVUPDS.JMBAG.getQuotedFormatted() + ", " + studentVUPDS.sifVU.getQuotedFormatted() + ")";
            WrapperField wf_cnt[] = new WrapperField[1];
            wf_cnt[0] = new IntegerField();
            try {
                DbStatement.executeSelectIntoAndRelease(stmt, wf_cnt);
                // The dialog appears only when the count is 0, because of short-circuit
                // evaluation. Declining it returns false and blocks the delete.
                if ((wf_cnt[0].getIntValue() == 0) && !MessageDialog.askConfirm(this, "U ISVU je evidentiran upis studenta na poslijediplomski studij samo na ovom visokom učilištu.\n" + "Brisanjem podataka o studentovom poslijediplomskom studiju na ovom visokom učilištu,\n" + "izbrisat će se i dio matičnih podataka vezanih uz studenta poslijediplomskog studija !!!\n" + "Želite li nastaviti s brisanjem ? ", "Potvrda brisanja")) {
                    return false;
                }
            } catch (SQLException e) {
                setMessage(e);
                return false;
            }

        }
        return true;
    }

    @Override
    protected boolean afterInsertPreCommit() {
        // Writes the related row for the new student through the procedure, with 'N' as the last
        // argument. afterFieldInsert_BeforeCheckIntegrities calls the same procedure with 'D'.
        String stmt = "EXECUTE PROCEDURE insertStudPDSStudVUPDS  (" + studentVUPDS.JMBAG.getQuotedFormatted()
                + ", " + studentVUPDS.sifVU.getQuotedFormatted() + ", NULL, NULL, NULL, 'N')";
        try {
            DbStatement.executeUpdateAndRelease(stmt);
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
        // AAI dio
        if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString())
                && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)
                && Globals.isAutomaticAAIForAffiliation(getFormField("F.sifVU").getWrapperField().getString(), 2) && uspjesnoPreuzetiAAIPodaci) {
            // The AAI values are sent only when the institution creates AAI data automatically for
            // affiliation 2 and vrijednostiUPoljaZaAAI took over existing data during this insert.
            try {
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediAAIPovezanostiOu ("
                        + getFormField("F.AAIuid").getWrapperField().getQuotedFormatted() + ", " + getFormField("F.AAIkorisnickaOznaka").getWrapperField().getQuotedFormatted() + ", "
                        + getFormField("F.emailNaVU").getWrapperField().getQuotedFormatted() + ", " + getFormField("F.oznDrzava").getWrapperField().getQuotedFormatted() + ", "
                        + getFormField("F.postOzn").getWrapperField().getQuotedFormatted() + ", " + getFormField("F.ulicaBr").getWrapperField().getQuotedFormatted() + ", "
                        + getFormField("F.virtualIDstatus").getWrapperField().getQuotedFormatted() + ", " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", NULL, 2, " + getFormField("F.sifVU").getWrapperField().getString() + ", 1);");
            } catch (SQLException ex) {
                ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
                return false;
            }
        }
        return true;
    }

    // nudi evidentiranje postojećeg studenta VU i kao studenta poslijediplomskog studija
    protected void afterFieldInsert_BeforeCheckIntegrities() {
        // Runs during an insert once JMBAG is entered and sifVU is set. It searches studVUOP for
        // the same JMBAG and sifVU with no matching studVUPDS row. The outer table name comes from
        // the wrapper, while the inner one is written literally.
        if (isFocusedField("F.JMBAG") && !studentVUPDS.JMBAG.isNull()
                && !studentVUPDS.sifVU.isNull()) {

            StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
            WrapperField[] wf = {new CharField()};
            String ex = "SELECT JMBAG FROM " + studVUOPWrapper.getTableSelectName() + " studVUOP WHERE JMBAG = " + studentVUPDS.JMBAG.getQuotedFormatted() + " AND sifVU = " + studentVUPDS.sifVU.getQuotedFormatted()
                    + " AND NOT EXISTS  (SELECT JMBAG FROM studVUPDS WHERE studVUPDS.JMBAG = studVUOP.JMBAG AND studVUPDS.sifVU = studVUOP.sifVU)";
            try {
                // An SQL error is reported, but execution continues to the result check below.
                DbStatement.executeSelectIntoAndRelease(ex, wf);
            } catch (SQLException e) {
                setMessage(e);
            }
            // A non-null result means the student already has the other record at this institution
            // but not this one. The user is offered to create the missing record instead of
            // continuing the manual insert.
            if (!wf[0].isNull()) {
                if (MessageDialog.askConfirm(
                        this,
                        "Student s JMBAG-om " + wf[0].getFormatted() + " je već upisan na Vaše visoko učilište.\nŽelite li ga evidentirati i kao studenta poslijediplomskog studija?",
                        "Potvrda unosa")) {

                    ex = "EXECUTE PROCEDURE insertStudPDSStudVUPDS  (" + wf[0].getQuotedFormatted() + ", " + studentVUPDS.sifVU.getQuotedFormatted() + ", NULL, NULL, NULL, 'D')";
                    // The pending insert is cancelled before the procedure runs. After success, a
                    // query is started with JMBAG preset and confirmed, so the new row is fetched
                    // and shown.
                    cancel();
                    try {
                        DbStatement.executeUpdateAndRelease(ex);
                        setMessage("Student s JMBAG-om " + wf[0].getFormatted() + " uspješno je evidentiran kao student poslijediplomskog studija.\n"
                                + "Pokrenut će se dohvat kako biste pregledali/ažurirali podatke.");
                        initQuery();
                        studentVUPDS.JMBAG.setValue(wf[0].getString());
                        wrapperToForm();
                        confirmQuery();
                    } catch (SQLException e) {
                        setMessage(e);
                    }
                    // Focus returns to JMBAG whether or not the procedure succeeded. The return
                    // skips the second moveFocus below.
                    moveFocus("F.JMBAG");
                    return;
                }
                // When the offer is declined the insert stays open, with focus back on JMBAG.
                moveFocus("F.JMBAG");
            }

        }

    }

    /**
     * Which branch runs depends on the field that just lost focus: JMBAG, sifVU, AAIuid, emailNaVU
     * or AAIkorisnickaOznaka. Each branch ends with wrapperToForm so that values changed in the
     * wrapper become visible.
     */
    public void afterFieldInput() {
        if (isFocusedField("F.JMBAG")) {
            if (!studentVUPDS.JMBAG.isNull()) {
                // The first name is cleared before the select and tested after it. A null name
                // therefore means that no studOP row matched this JMBAG.
                studentVUPDS.stud.imeStud.setNull();

                try {
                    DbStatement.executeSelectIntoAndRelease("SELECT studOP.JMBG, studOP.imeStud, studOP.prezStud FROM studOP WHERE studOP.JMBAG = " + studentVUPDS.JMBAG.getQuotedFormatted(),
                            new WrapperField[]{studentVUPDS.stud.JMBG, studentVUPDS.stud.imeStud, studentVUPDS.stud.prezStud});
                } catch (SQLException exc) {
                    this.setMessage(exc);
                }

                if (studentVUPDS.stud.imeStud.isNull()) {
                    setMessage("Ne postoji student s navedenim JMBAG-om!", Message.ALERT);
                    moveFocus("F.JMBAG");
                }
            } else {
                // With an empty JMBAG both names are cleared, so stale names from an earlier value
                // do not remain.
                studentVUPDS.stud.imeStud.setNull();
                studentVUPDS.stud.prezStud.setNull();
            }
            //AAI Dio
            if (!wOldJMBAG.getFormatted().endsWith(getFormField("F.JMBAG").getWrapperField().getFormatted())) {
                if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString())
                        && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)
                        && Globals.isAutomaticAAIForAffiliation(getFormField("F.sifVU").getWrapperField().getString(), 2)) {
                    vrijednostiUPoljaZaAAI();
                    if (uspjesnoPreuzetiAAIPodaci) {
                        // The status is read before disableAAIFields and refresh and written back
                        // after them, so the value taken over survives those two calls.
                        String virtualIDstatus = getFormField("F.virtualIDstatus").getWrapperField().getString();
                        disableAAIFields();
                        refresh();
                        setValue(getFormField("F.virtualIDstatus"), virtualIDstatus);
                    }
                } else {
                    // Institutions without automatic AAI get all AAI fields cleared and the status
                    // reset to "N" whenever JMBAG changes.
                    clearAAIFields(true);
                }
                wOldJMBAG.setValue(getFormField("F.JMBAG").getWrapperField().getFormatted());
            }
            wrapperToForm();
        } //end JMBAG fokus
        else // fokus na sifVU
        if (isFocusedField("F.sifVU")) {

            // Only a real change of sifVU recomputes AAI input enablement and reruns the lookup
            // for the new institution.
            if (!wOldSifVU.getFormatted().equals(studentVUPDS.sifVU.getFormatted())) {
                srediFokuseInsert();
                refresh();
                //AAI Dio
                if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString())
                        && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)
                        && Globals.isAutomaticAAIForAffiliation(getFormField("F.sifVU").getWrapperField().getString(), 2)) {
                    vrijednostiUPoljaZaAAI();
                    if (uspjesnoPreuzetiAAIPodaci) {
                        String virtualIDstatus = getFormField("F.virtualIDstatus").getWrapperField().getString();
                        disableAAIFields();
                        refresh();
                        setValue(getFormField("F.virtualIDstatus"), virtualIDstatus);
                    }
                } else {
                    clearAAIFields(true);
                }
            }
            // The current code is always recorded, even when unchanged, so the next comparison
            // uses it.
            wOldSifVU.setValue(studentVUPDS.sifVU.getValue());
            wrapperToForm();
        } else if (isFocusedField("F.AAIuid") && !getFormField("F.AAIuid").getWrapperField().isNull()
                && !getFormField("F.sifVU").getWrapperField().isNull()) {
            String strAAIuid = getFormField("F.AAIuid").getWrapperField().getFormatted();
            if (Globals.sadrziDijakritickeZnakove(strAAIuid)) {
                setMessage("AAI UID/korisnička oznaka ne smije sadržavati zagrade i/ili dijakritičke znakove.", Message.WARNING, false);
                moveFocus("F.AAIuid");
            }
            if (strAAIuid.matches(".*\\s.*")) {
                setMessage("AAI UID/korisnička oznaka ne smije sadržavati praznine!", Message.WARNING, false);
                moveFocus("F.AAIuid");
            }
            setValue(getFormField("F.AAIuid"), strAAIuid.toLowerCase());
            String staraOznaka = getFormField("F.AAIkorisnickaOznaka").getWrapperField().getFormatted();
            int pozicijaAt = staraOznaka.indexOf("@");
            String sufiks = pozicijaAt >= 0 ? staraOznaka.substring(pozicijaAt) : "";
            setValue(getFormField("F.AAIkorisnickaOznaka"), strAAIuid.toLowerCase() + sufiks);
            wrapperToForm();
        } else if (isFocusedField("F.emailNaVU") && !getFormField("F.emailNaVU").getWrapperField().isNull()) {
            // All three checks only warn and move focus back. None of them stops the address from
            // being lowercased and stored. ispravanEmailNiz receives 2 so that its error text
            // names this field.
            String strEmail = getFormField("F.emailNaVU").getWrapperField().getFormatted();
            if (Globals.sadrziDijakritickeZnakove(strEmail)) {
                setMessage("E-mail na visokom učilištu ne smije sadržavati zagrade i/ili dijakritičke znakove.", Message.WARNING, false);
                moveFocus("F.emailNaVU");
            }
            if (!strEmail.contains("@")) {
                setMessage("E-mail na visokom učilištu mora sadržavati znak @!", Message.WARNING, false);
                moveFocus("F.emailNaVU");
            }
            if (!ispravanEmailNiz(getFormField("F.emailNaVU").getWrapperField(), 2)) {
                moveFocus("F.emailNaVU");
            }
            setValue(getFormField("F.emailNaVU"), strEmail.toLowerCase());
            wrapperToForm();
        } else if (isFocusedField("F.AAIkorisnickaOznaka") && !getFormField("F.AAIkorisnickaOznaka").getWrapperField().isNull()) {
            String strAAIkorisnickaOznaka = getFormField("F.AAIkorisnickaOznaka").getWrapperField().getFormatted();
            if (Globals.sadrziDijakritickeZnakove(strAAIkorisnickaOznaka)) {
                setMessage("AAI korisnička oznaka ne smije sadržavati zagrade i/ili dijakritičke znakove!", Message.WARNING, false);
                moveFocus("F.AAIkorisnickaOznaka");
            }
            if (strAAIkorisnickaOznaka.matches(".*\\s.*")) {
                setMessage("AAI korisnička oznaka ne smije sadržavati praznine!", Message.WARNING, false);
                moveFocus("F.AAIkorisnickaOznaka");
            }
            if (!strAAIkorisnickaOznaka.matches(".+@.+\\.hr")) {
                setMessage("AAI korisnička oznaka mora biti oblika <aai_uid>@<domena>.hr!", Message.WARNING, false);
                moveFocus("F.AAIkorisnickaOznaka");
            }
            setValue(getFormField("F.AAIkorisnickaOznaka"), strAAIkorisnickaOznaka.toLowerCase());
            wrapperToForm();
        }
    }

    /**
     * Makes every field update-enabled except the nine read-only ones named here. Running it on
     * cancel and after commit undoes the narrowing done by beforeUpdateCheck.
     */
    public void srediFokuseUpdate() {
        for (int i = 0; i < getFormFields().size(); i++) {
            FormField ff = getFormField(i);
            if (!(ff.getName().equals("F.orgJedNazOrgJed")
                    || ff.getName().equals("F.sifVU") || ff.getName().equals("F.JMBAG")
                    || ff.getName().equals("F.studImeStud") || ff.getName().equals("F.studPrezStud")
                    || ff.getName().equals("F.emailAktivan") || ff.getName().equals("F.virtualIDstatus")
                    || ff.getName().equals("F.orgJedNazGenOrgJed") || ff.getName().equals("F.mjestoNazMjesto"))) {
                ff.setUpdateEnabled(true);
            } else {
                ff.setUpdateEnabled(false);
            }
        }
    }

    /*
     * Omogućuje ili onemogućuje unos AAI polja ovisno o tome održava li visoko učilište
     * kroz ISVU AAI podatke studenata i kreira li ih automatski.
     */
    public void srediFokuseInsert() {

        // The code typed on the form wins, and the current institution from Globals.temUstanova is
        // the fallback when the field is null.
        String sifVU = Globals.temUstanova.sifOrgJed.getString();

        if (!getFormField("F.sifVU").getWrapperField().isNull()) {
            sifVU = getFormField("F.sifVU").getWrapperField().getString();
        }

        // With automatic AAI for affiliation 2, five fields accept input, including emailNaVU.
        // Otherwise only four lose input, and emailNaVU is left as it was. The user label is not
        // touched in either case.
        if (Globals.isAAIEnabled(sifVU)
                && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(sifVU, 2)
                && Globals.isAutomaticAAIForAffiliation(sifVU, 2)) {
            for (int i = 0; i < getFormFields().size(); i++) {
                FormField ff = getFormField(i);
                if (ff.getName().equals("F.AAIuid") || ff.getName().equals("F.oznDrzava")
                        || ff.getName().equals("F.postOzn") || ff.getName().equals("F.ulicaBr")
                        || ff.getName().equals("F.emailNaVU")) {
                    ff.setInputEnabled(true);
                    ff.setActiveForInput();
                }

            }

        } else {
            for (int i = 0; i < getFormFields().size(); i++) {
                FormField ff = getFormField(i);
                if (ff.getName().equals("F.AAIuid") || ff.getName().equals("F.oznDrzava")
                        || ff.getName().equals("F.postOzn") || ff.getName().equals("F.ulicaBr")) {
                    ff.setInputEnabled(false);
                    ff.setActiveForInput();
                }

            }
        }

    }

    /**
     * Runs only when first name, surname and sifVU are all set, and it starts by resetting the
     * takeover flag to false. The procedure's statusPreuzimanja decides what happens: 0 generates
     * new data, 1 takes over existing data (the only case that sets the flag), and 2 or 3 explain
     * the problem and cancel.
     */
    private void vrijednostiUPoljaZaAAI() {
        if (!getFormField("F.studImeStud").getWrapperField().isNull() && !getFormField("F.studPrezStud").getWrapperField().isNull()
                && !getFormField("F.sifVU").getWrapperField().isNull()) {
            CharField korisnickaOznaka = new CharField();
            CharField aaiUID = new CharField();
            CharField emailnavu = new CharField();
            CharField oznDrzava = new CharField();
            CharField postOzn = new CharField();
            CharField ulicaBr = new CharField();
            CharField virtualIDstatus = new CharField();
            IntegerField preuzetoSaVU = new IntegerField();
            CharField nazivVUpreuzeto = new CharField();
            IntegerField sifTemeljnaPovezanost = new IntegerField();
            CharField nazivTemeljnaPovezanost = new CharField();
            SmallintField statusPreuzimanja = new SmallintField();
            uspjesnoPreuzetiAAIPodaci = false;
            // sifVU is passed unquoted and JMBAG quoted. The order of the twelve output fields
            // must follow the order of the procedure's result columns.
            String proc = "EXECUTE PROCEDURE preuzmiPostojeceAAIPodatke (" + getFormField("F.sifVU").getWrapperField().getString() + ", "
                    + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", NULL, 2)";
            try {
                DbStatement.executeSelectIntoAndRelease(proc, new WrapperField[]{aaiUID, korisnickaOznaka, emailnavu, oznDrzava, postOzn,
                            ulicaBr, virtualIDstatus, preuzetoSaVU, nazivVUpreuzeto, sifTemeljnaPovezanost, nazivTemeljnaPovezanost, statusPreuzimanja});
            } catch (SQLException ex) {
                ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
                // On any database error in this method the error is shown and the current
                // operation cancelled, so no partial AAI values are kept.
                cancel();
                return;
            }
            // Status 0: new data may be generated, but only after provjeriMozeKreiranjeEIStud
            // approves.
            if (statusPreuzimanja.getIntValue() == 0) {
                SmallintField mozeKreiranjeEIStud = new SmallintField();
                CharField opisRazlogNeMozeKreiranje = new CharField();
                String proc2 = "EXECUTE PROCEDURE provjeriMozeKreiranjeEIStud (" + getFormField("F.sifVU").getWrapperField().getString()
                        + ", " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ")";
                try {
                    DbStatement.executeSelectIntoAndRelease(proc2, new WrapperField[]{mozeKreiranjeEIStud, opisRazlogNeMozeKreiranje});
                } catch (SQLException ex) {
                    ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                    eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                    MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
                    cancel();
                    return;
                }
                // Any non-zero result blocks creation. The trimmed reason text is shown and the
                // operation cancelled.
                if (mozeKreiranjeEIStud.getIntValue() != 0) {
                    String msg = "Za studenta se ne može zabilježiti zahtjev za kreiranjem elektroničkog identiteta!\n"
                            + "Razlog:\n";
                    msg += "\t- " + opisRazlogNeMozeKreiranje.getString().trim() + ".";
                    MessageDialog.information(this, msg, "Obavijest o nemogućnosti bilježenja zahtjeva za kreiranjem el. identiteta");
                    cancel();
                    return;
                }
                try {

                    // The UID and label are generated first because the e-mail generator receives
                    // the new UID string as input. Reversing the two calls would pass an empty
                    // UID.
                    Globals.getUIDForAffiliation(
                            getFormField("F.studImeStud").getWrapperField().getString(),
                            getFormField("F.studPrezStud").getWrapperField().getString(),
                            getFormField("F.sifVU").getWrapperField().getString(),
                            getFormField("F.JMBAG").getWrapperField().getString(),
                            "", "2",
                            aaiUID,
                            korisnickaOznaka);

                    Globals.getEMailForAffiliation(
                            getFormField("F.studImeStud").getWrapperField().getString(),
                            getFormField("F.studPrezStud").getWrapperField().getString(),
                            getFormField("F.sifVU").getWrapperField().getString(),
                            getFormField("F.JMBAG").getWrapperField().getString(),
                            "", "2",
                            aaiUID.getString(),
                            emailnavu);

                    setValue(getFormField("F.AAIkorisnickaOznaka"), korisnickaOznaka);
                    setValue(getFormField("F.AAIuid"), aaiUID);
                    setValue(getFormField("F.emailNaVU"), emailnavu);

                    // Marks the new identity as requested. The takeover flag stays false in this
                    // branch.
                    setValue(getFormField("F.virtualIDstatus"), "Z");

                    // The address comes from the organizational unit when its country code is set.
                    // Otherwise it comes from the institution. Only oznDrzava is tested, and the
                    // three parts are copied together.
                    if (studentVUPDS.orgJed.oznDrzava.isNull()) {
                        setValue(getFormField("F.oznDrzava"), Globals.temUstanova.oznDrzava.getString());
                        setValue(getFormField("F.postOzn"), Globals.temUstanova.postOzn.getString());
                        setValue(getFormField("F.ulicaBr"), Globals.temUstanova.ulicaBr.getString());
                    } else {
                        setValue(getFormField("F.oznDrzava"), studentVUPDS.orgJed.oznDrzava.getString());
                        setValue(getFormField("F.postOzn"), studentVUPDS.orgJed.postOzn.getString());
                        setValue(getFormField("F.ulicaBr"), studentVUPDS.orgJed.ulicaBr.getString());
                    }
                } catch (SQLException ex) {
                    ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                    eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                    MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
                    cancel();
                    return;
                }
            }
            // Status 1: the existing data is shown, copied into all seven AAI fields, and the flag
            // is set, which allows the pre-commit hooks to send it on.
            if (statusPreuzimanja.getIntValue() == 1) {
                String message = "Student već ima elektronički identitet u AAI imeniku ustanove\n" + Globals.aaiMatUstanova.sifOrgJed.getString()
                        + " - " + Globals.aaiMatUstanova.nazOrgJed.getString() + "!\n\n"
                        + "Na ustanovi " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n"
                        + "pronađeni su i preuzet će se sljedeći AAI podaci:\n\n"
                        + " - UID: " + aaiUID.getString() + "\n"
                        + " - Korisnička oznaka: " + korisnickaOznaka.getString() + "\n"
                        + " - E-mail: " + emailnavu.getString() + "\n"
                        + " - Temeljna povezanost: " + sifTemeljnaPovezanost.getString() + " - " + nazivTemeljnaPovezanost.getString() + "\n"
                        + " - Poštanska oznaka: " + oznDrzava.getString() + "-" + postOzn.getString() + "\n"
                        + " - Ulica i broj: " + ulicaBr.getString() + "\n";
                MessageDialog.information(this, message, "Obavijest o preuzimanju postojećih AAI podataka");
                setValue(getFormField("F.virtualIDstatus"), virtualIDstatus);
                setValue(getFormField("F.AAIkorisnickaOznaka"), korisnickaOznaka);
                setValue(getFormField("F.AAIuid"), aaiUID);
                setValue(getFormField("F.emailNaVU"), emailnavu);
                setValue(getFormField("F.oznDrzava"), oznDrzava);
                setValue(getFormField("F.postOzn"), postOzn);
                setValue(getFormField("F.ulicaBr"), ulicaBr);
                uspjesnoPreuzetiAAIPodaci = true;
            }
            // Status 2: the data is shown with an explanation based on its status, and the
            // operation is cancelled. A "K" or unknown status reaches default and leaves both
            // texts empty.
            if (statusPreuzimanja.getIntValue() == 2) {
                String tekstStatus = "";
                String kakoDalje = "";
                switch (virtualIDstatus.getString()) {
                    case "Z":
                        tekstStatus = "Postavljen zahtjev za kreiranjem";
                        kakoDalje = "Treba pričekati dok se elektronički identitet ne kreira.\n\n"
                                + "- Ako više ustanova kroz ISVU održava AAI imenik ustanove "
                                + Globals.aaiMatUstanova.sifOrgJed.getString() + " - " + Globals.aaiMatUstanova.nazOrgJed.getString() + ", \n"
                                + "po uspješnom kreiranju AAI podaci će automatski biti evidentirani u Osoba u ustanovi na svim ustanovama\n"
                                + "na kojima je osoba zaposlena, ako je temeljna povezanost kreiranog identiteta djelatnik ili vanjski suradnik,\n"
                                + "odnosno u Student na visokom učilištu na svim ustanovama na kojima osoba studira, ako je temeljna povezanost\n"
                                + "kreiranog identiteta student.\n"
                                + "U slučaju da je temeljna povezanost kreiranog identiteta djelatnik ili vanjski suradnik, podatke će u prozoru\n"
                                + "Student na visokom učilištu trebati ručno preuzeti pomoću opcije 'Zatraži elektronički identitet studenta'.\n\n"
                                + "- Ako samo jedna ustanova kroz ISVU održava AAI imenik ustanove "
                                + Globals.aaiMatUstanova.sifOrgJed.getString() + " - " + Globals.aaiMatUstanova.nazOrgJed.getString() + ", \n"
                                + "podatke će u Student na visokom učilištu trebati ručno preuzeti pomoću opcije \n"
                                + "'Zatraži elektronički identitet studenta' nakon kreiranja.";
                        break;
                    case "B":
                        tekstStatus = "Postavljen zahtjev za brisanjem";
                        kakoDalje = "Treba pričekati da se elektronički identitet obriše. \nNakon toga, ako je potrebno, može se ponovno zatražiti kreiranje.";
                        break;
                    case "G":
                        tekstStatus = "Greška kod kreiranja";
                        kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n"
                                + "treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n"
                                + "u ISVU evidentirati AAI podatke sukladno tom stanju.";
                        break;
                    case "H":
                        tekstStatus = "Greška kod brisanja";
                        kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n"
                                + "treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n"
                                + "u ISVU evidentirati AAI podatke sukladno tom stanju.";
                        break;
                    case "N":
                        tekstStatus = "Nije kreiran";
                        kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n"
                                + "treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n"
                                + "u ISVU evidentirati AAI podatke sukladno tom stanju.";
                        break;
                    default:
                        break;

                }
                String message = "Na ustanovi " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString()
                        + " pronađeni su sljedeći AAI podaci:\n\n"
                        + " - UID: " + aaiUID.getString() + "\n"
                        + " - Korisnička oznaka: " + korisnickaOznaka.getString() + "\n"
                        + " - E-mail: " + emailnavu.getString() + "\n"
                        + " - Temeljna povezanost: " + sifTemeljnaPovezanost.getString() + " - " + nazivTemeljnaPovezanost.getString() + "\n"
                        + " - Poštanska oznaka: " + oznDrzava.getString() + "-" + postOzn.getString() + "\n"
                        + " - Ulica i broj: " + ulicaBr.getString() + "\n"
                        + " - Status elektroničkog identiteta: " + tekstStatus + "\n\n"
                        + "Podaci neće biti preuzeti, jer je pripadni elektronički identitet u statusu "
                        + "'" + tekstStatus + "'.\n\n"
                        + kakoDalje;
                MessageDialog.information(this, message, "Obavijest o nepreuzimanju postojećih AAI podataka");
                cancel();
            }
            // Status 3: the data is shown with a note that at least one value is missing, and the
            // operation is cancelled. This switch, unlike the one above, also maps "K".
            if (statusPreuzimanja.getIntValue() == 3) {
                String tekstStatus = "";
                switch (virtualIDstatus.getString()) {
                    case "K":
                        tekstStatus = "Kreiran";
                        break;
                    case "Z":
                        tekstStatus = "Postavljen zahtjev za kreiranjem";
                        break;
                    case "B":
                        tekstStatus = "Postavljen zahtjev za brisanjem";
                        break;
                    case "G":
                        tekstStatus = "Greška kod kreiranja";
                        break;
                    case "H":
                        tekstStatus = "Greška kod brisanja";
                        break;
                    case "N":
                        tekstStatus = "Nije kreiran";
                        break;
                    default:
                        break;
                }
                String message = "Na ustanovi " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString()
                        + " pronađeni su sljedeći AAI podaci:\n\n"
                        + " - UID: " + aaiUID.getString() + "\n"
                        + " - Korisnička oznaka: " + korisnickaOznaka.getString() + "\n"
                        + " - E-mail: " + emailnavu.getString() + "\n"
                        + " - Temeljna povezanost: " + sifTemeljnaPovezanost.getFormatted() + " - " + nazivTemeljnaPovezanost.getFormatted() + "\n"
                        + " - Poštanska oznaka: " + oznDrzava.getString() + "-" + postOzn.getString() + "\n"
                        + " - Ulica i broj: " + ulicaBr.getString() + "\n"
                        + " - Status elektroničkog identiteta: " + tekstStatus + "\n\n"
                        + "Podaci neće biti preuzeti, jer barem jedan od navedenih podataka nedostaje."
                        + "\n\nUstanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n"
                        + "treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n"
                        + "u ISVU evidentirati točne AAI podatke sukladno tom stanju.";

                MessageDialog.information(this, message, "Obavijest o nepreuzimanju postojećih AAI podataka");
                cancel();
            }
        }
    }

    /**
     * With forceClear false nothing happens. Every call shown passes true, which nulls six fields
     * and sets the status to "N".
     */
    private void clearAAIFields(boolean forceClear) {
        if (forceClear) {
            setNullValue(getFormField("F.AAIkorisnickaOznaka"));
            setNullValue(getFormField("F.AAIuid"));
            setNullValue(getFormField("F.oznDrzava"));
            setNullValue(getFormField("F.postOzn"));
            setNullValue(getFormField("F.ulicaBr"));
            setNullValue(getFormField("F.emailNaVU"));
            setValue(getFormField("F.virtualIDstatus"), "N");
        }
    }

    /**
     * Locks the six AAI data fields for both input and update once values have been taken over or
     * generated. The status field is not in this list.
     */
    private void disableAAIFields() {
        for (int i = 0; i < getFormFields().size(); i++) {
            FormField ff = getFormField(i);

            if (ff.getName().equals("F.AAIuid") || ff.getName().equals("F.AAIkorisnickaOznaka") || ff.getName().equals("F.oznDrzava")
                    || ff.getName().equals("F.postOzn") || ff.getName().equals("F.ulicaBr")
                    || ff.getName().equals("F.emailNaVU")) {
                ff.setInputEnabled(false);
                ff.setUpdateEnabled(false);
                ff.setActiveForUpdate();
            }

        }

    }

    /**
     * The student e-mail is checked only if it differs from the snapshot taken in beforeUpdate.
     * Focus returns to it on failure.
     */
    public boolean afterUpdateCheck() {
        if (!studentVUPDS.eMailStud.getValue().equals(wOldEMailStud.getValue())
                && !ispravanEmailNiz(studentVUPDS.eMailStud, 1)) {
            moveFocus(getFormField("F.eMailStud"));
            return false;
        }
        return true;
    }

    /* Provjera sintaksne ispravnosti e-mail niza
     * @param polje - 1 za e-mail studenta, 2 za e-mail na visokom učilištu (odabir poruke o pogrešci)
     */
    public boolean ispravanEmailNiz(WrapperField eMailNiz, int polje) {
        if (eMailNiz.isNull()) {
            return true;
        }
        CharField tekstPogreske = new CharField();
        String poruka = "E-mail adresa nije ispravna.\n";
        try {
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE provjeriEMailNiz  (" + eMailNiz.getQuotedFormatted() + ", 0)", new WrapperField[]{tekstPogreske});
            if (tekstPogreske.isNull()) {
                return true;
            } else {
                if (polje == 1) {
                    poruka = "Navedeni e-mail studenta nije ispravan.\n";
                } else if (polje == 2) {
                    poruka = "Navedeni e-mail na visokom učilištu nije ispravan.\n";

                }
                setMessage(poruka + tekstPogreske.getString(), Message.ALERT);
                return false;
            }
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
    }
}
