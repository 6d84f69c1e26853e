/*
 * Provides a Swing form for entering, querying and editing person records through an OsobaWrapper,
 * with the related lookup rows joined in for display. The constructor builds the wrapper first,
 * then binds the form fields to its columns. The framework hooks then set insert defaults,
 * validate JMBG, OIB and birth date as fields are left, and generate the person code before
 * insert. On insert, the form also detects a person who already exists and switches to adding an
 * employment record on the "osobaUst" form. The two forms share the table name that osobaUst's
 * nested person wrapper selects from, which this form toggles between "osoba" and "tmpOsoba".
 */
package isvu.app.standalone.gui.form.kadrovska;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.JMBGUtilities;
import hr.fer.zpm.common.OIBUtilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.kadrovska.OsobaWrapper;

import java.sql.SQLException;

import javax.swing.JOptionPane;

/**
 * Person form bound to a single OsobaWrapper; most behaviour lives in the overridden insert,
 * update and query hooks.
 */
public class OsobaForm extends FreeForm {

    /**
     * Created in setDefaultWrapper and read by every field binding and hook, so it must be set
     * before setDefaultFormFields runs.
     */
    protected OsobaWrapper osoba;

    /**
     * Order matters: setDefaultFormFields dereferences osoba and its related wrappers, so calling
     * it before setDefaultWrapper would fail on a null osoba.
     */
    public OsobaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        OsobaWrapper.setDbModel("isvuadmin");
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each path names a related row of the person; the form fields below bind to akStup,
        // strSprema, strucniNaziv, osobaMatOrgJed, osobaIzmjena and drzava through these, while
        // zvanje has no field on this form.
        rwec.setAttachPattern("/osoba/akStup|/osoba/strSprema|/osoba/strucniNaziv|/osoba/osobaMatOrgJed|/osoba/osobaIzmjena|/osoba/zvanje|/osoba/drzava");
        // Stores the wrapper in the field and registers it with the form in one expression, so
        // both refer to the same object.
        setWrapper(osoba = new OsobaWrapper(rwec));
        // Query results are sorted by surname first, then first name.
        osoba.setOrderBy(new WrapperField[] {osoba.prezOsoba, osoba.imeOsoba});
    }

    /**
     * Adds fields in reading order; each simpleLayoutAddNewline closes a row, and fields with an
     * empty label sit beside the previous field on the same row, typically a code followed by its
     * name from a related table.
     */
    public void setDefaultFormFields() {
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
        addFormField(oznOsobaFF, osoba.oznOsoba);
        // The person code is never typed by the user; afterInsertCheck fills it from the
        // generiranjeOznOsoba procedure.
        oznOsobaFF.setInputEnabled(false);
        oznOsobaFF.setUpdateEnabled(false);
        simpleLayoutAddNewline();

        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime i prezime", "", 15, this);
        addFormField(imeOsobaFF, osoba.imeOsoba);
        // Empty label because the surname shares the "Ime i prezime" label of the first-name field
        // on the same row.
        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 22, this);
        addFormField(prezOsobaFF, osoba.prezOsoba);
        simpleLayoutAddNewline();

        // Leaving this field on insert triggers OIB validation and the duplicate-person lookup in
        // afterFieldInsert.
        FormField oibFF = new TextFormField("F.oib", "OIB", "", 15, this);
        addFormField(oibFF, osoba.oib);
        FormField IDstranacFF = new TextFormField("F.IDstranac", "ID broj", "", 17, this);
        addFormField(IDstranacFF, osoba.IDstranac);
        simpleLayoutAddNewline();

        // Prefilled with "HR" by beforeInsert; together with the ID number it forms the key for
        // the foreign-person duplicate lookup.
        FormField oznDrzavaIDFF = new TextFormField("F.oznDrzavaID", "Državljanstvo", "", 5, this);
        addFormField(oznDrzavaIDFF, osoba.oznDrzavaID);
        oznDrzavaIDFF.setDefaultToolTip("Oznaka države");
        FormField nazDrzavaFF = new TextFormField("F.nazDrzava", "", "", 32, this);
        // Read-only display of the country name, taken from the drzava row attached by the expand
        // pattern.
        addFormField(nazDrzavaFF, osoba.drzava.nazDrzava);
        nazDrzavaFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();

        // JMBG is checked for format, control digit and agreement with the birth date when the
        // field is left.
        FormField jmbgFF = new TextFormField("F.jmbg", "JMBG", "", 15, this);
        addFormField(jmbgFF, osoba.jmbg);
        simpleLayoutAddSpaces(1);
        FormField MBZFF = new TextFormField("F.MBZ", "MBZ", "", 17, this);
        addFormField(MBZFF, osoba.MBZ);
        MBZFF.setDefaultToolTip("Matični broj znanstvenika");
        simpleLayoutAddNewline();

        FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 15, this);
        addFormField(datRodjFF, osoba.datRodj);
        simpleLayoutAddSpaces(1);
        // Parallel arrays: the stored value at an index is shown with the label at the same index,
        // so "M" appears as "muški" and "Ž" as "ženski", with "M" preselected.
        String[] valSpol = {"M", "Ž"};
        String[] displaySpol = {"muški", "ženski"};
        FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 13,
                valSpol, displaySpol, "M", false, this);
        addFormField(spolFF, osoba.spol);
        simpleLayoutAddNewline();

        FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 3, this);
        addFormField(sifAkStupFF, osoba.sifAkStup);
        sifAkStupFF.setDefaultToolTip("Šifra");
        // The degree code cannot be typed on insert or update; only the abbreviation and name
        // fields next to it remain editable on this form.
        sifAkStupFF.setInputEnabled(false);
        sifAkStupFF.setUpdateEnabled(false);
        FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "", "", 8, this);
        addFormField(akStupKratAkStupFF, osoba.akStup.kratAkStup);
        akStupKratAkStupFF.setDefaultToolTip("Kratica");
        FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "", "", 25, this);
        addFormField(akStupNazAkStupFF, osoba.akStup.nazAkStup);
        akStupNazAkStupFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();

        FormField sifStrSpremaFF = new TextFormField("F.sifStrSprema", "Stručna sprema", "", 3, this);
        addFormField(sifStrSpremaFF, osoba.sifStrSprema);
        sifStrSpremaFF.setDefaultToolTip("Šifra");
        // Same arrangement as the academic degree row: the code is locked, and the abbreviation
        // and name come from the strSprema row.
        sifStrSpremaFF.setInputEnabled(false);
        sifStrSpremaFF.setUpdateEnabled(false);
        FormField strSpremaKratStrSpremaFF = new TextFormField("F.strSpremaKratStrSprema", "", "",
                8, this);
        addFormField(strSpremaKratStrSpremaFF, osoba.strSprema.kratStrSprema);
        strSpremaKratStrSpremaFF.setDefaultToolTip("Kratica");
        FormField strSpremaNazStrSpremaFF = new TextFormField("F.strSpremaNazStrSprema", "", "",
                25, this);
        addFormField(strSpremaNazStrSpremaFF, osoba.strSprema.nazStrSprema);
        strSpremaNazStrSpremaFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();

        FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Stručni naziv", "",
                5, this);
        addFormField(sifStrucniNazivFF, osoba.sifStrucniNaziv);
        sifStrucniNazivFF.setDefaultToolTip("Šifra");
        // The professional-title code is locked like the two code fields above it; the name shown
        // is the nazStrucniNazivM column of strucniNaziv.
        sifStrucniNazivFF.setInputEnabled(false);
        sifStrucniNazivFF.setUpdateEnabled(false);
        FormField strucniNazivNazStrucniNazivFF = new TextFormField("F.strucniNazivNazStrucniNaziv",
                "", "", 32, this);
        addFormField(strucniNazivNazStrucniNazivFF, osoba.strucniNaziv.nazStrucniNazivM);
        strucniNazivNazStrucniNazivFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();

        // Unlike the three code fields above, the home-institution code stays editable; the report
        // long name labels it when it appears in reports.
        FormField sifMatUstanovaFF = new TextFormField("F.sifMatUstanova", "Matična ustanova", "",
                5, this);
        addFormField(sifMatUstanovaFF, osoba.sifMatUstanova);
        sifMatUstanovaFF.setDefaultToolTip("Šifra");
        sifMatUstanovaFF.setUserDefinedReportLongName("Matična ustanova");
        FormField osobaMatOrgJedNazOrgJedFF = new TextFormField("F.osobaMatOrgJedNazOrgJed", "", "",
                32, this);
        addFormField(osobaMatOrgJedNazOrgJedFF, osoba.osobaMatOrgJed.nazOrgJed);
        osobaMatOrgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        osobaMatOrgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
        simpleLayoutAddNewline();

        // Filled on every insert by beforeInsert with the current institution from
        // Globals.temUstanova, together with its name in the field below.
        FormField sifIzmjenaUstanovaFF = new TextFormField("F.sifIzmjenaUstanova",
                "Ustanova s pravom izmjene", "", 5, this);
        addFormField(sifIzmjenaUstanovaFF, osoba.sifIzmjenaUstanova);
        sifIzmjenaUstanovaFF.setDefaultToolTip("Šifra");
        sifIzmjenaUstanovaFF.setUserDefinedReportLongName("Ustanova s pravom izmjene");
        FormField osobaIzmjenaOrgJedNazOrgJedFF = new TextFormField(
                "F.osobaIzmjenaOrgJedNazOrgJed", "", "", 32, this);
        addFormField(osobaIzmjenaOrgJedNazOrgJedFF, osoba.osobaIzmjena.nazOrgJed);
        osobaIzmjenaOrgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        osobaIzmjenaOrgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

    }

    /**
     * Runs before an insert is stored; returning false keeps the record from being inserted.
     * Checks the first characters of the name and surname, derives two initials, and asks the
     * database for a new person code built from them.
     */
    @Override
	protected boolean afterInsertCheck() {
        // Rejects the insert when the first character of either the formatted name or the
        // formatted surname is not a letter.
        if (!Character.isLetter(osoba.imeOsoba.getFormatted().charAt(0)) || !Character.isLetter(osoba.prezOsoba.getFormatted().charAt(0))) {
            setMessage("Početno slovo imena ili prezimena mora biti znak.");
            return false;
        }
        // The allowed initials are only the uppercase letters in slova, so a name starting with
        // "É" or with a lowercase letter fails the lookup and leads to the prompt below.
        String slova = "ABCČĆDĐEFGHIJKLMNOPQRSŠTUVWXYZŽ";
        String imeZaOznOsoba = String.valueOf(osoba.imeOsoba.getFormatted().trim().charAt(0));
        String prezZaOznOsoba = String.valueOf(osoba.prezOsoba.getFormatted().trim().charAt(0));
        if ((slova.indexOf(imeZaOznOsoba) < 0) || (slova.indexOf(prezZaOznOsoba) < 0)) {
            String inicijali;
            // Loops until the user enters exactly two characters that are both in slova, or
            // cancels. For example, "mk" is rejected as lowercase, while "MK" gives M and K.
            // Cancelling returns null and aborts the insert without a message.
            while (true) {
                inicijali = JOptionPane.showInputDialog(this, "Za oznaku osobe se mogu koristiti samo slova hrvatske abedecede.\n Upišite inicijale osobe:", "Upis inicijala", JOptionPane.QUESTION_MESSAGE);
                if (inicijali == null) {
                    return false;
                } else {
                    if (inicijali.length() != 2) {
                        MessageDialog.error("Inicijali moraju biti 2 slova");
                    } else {
                        if ((slova.indexOf(inicijali.substring(0, 1)) != -1) && (slova.indexOf(inicijali.substring(1, 2)) != -1)) {
                            imeZaOznOsoba = inicijali.substring(0, 1);
                            prezZaOznOsoba = inicijali.substring(1, 2);
                            break;
                        } else {
                            MessageDialog.error("Inicijali moraju biti 2 slova hrvatske abecede.");
                        }
                    }
                }
            } // end while
        }
        try {
            // The procedure's single result is selected straight into osoba.oznOsoba; an SQL error
            // is shown on the form and the insert is rejected.
            DbStatement.executeSelectIntoAndRelease(
                    "EXECUTE PROCEDURE generiranjeOznOsoba ('" + imeZaOznOsoba + "', '" + prezZaOznOsoba + "')",
                    new WrapperField[]{osoba.oznOsoba});
        } catch (SQLException ex) {
            setMessage(ex);
            return false;
        }
        return true;
    }

    /**
     * Called after a field is left during insert and branches on the focused field. Format or
     * control-digit failures set an alert and move focus back to the field, while a birth-date
     * mismatch only warns. JMBG, OIB and ID number also run the duplicate lookup.
     */
    @Override
	protected void afterFieldInsert() {
        if (isFocusedField("F.jmbg")) {
            if (!osoba.jmbg.isNull()) {
                if (!JMBGUtilities.isJMBGValid(osoba.jmbg.getString())) {
                    setMessage("Neprihvatljiv JMBG !", Message.ALERT);
                    moveFocus(getFormField("F.jmbg"));
                }
                if (!JMBGUtilities.isKzJMBGValid(osoba.jmbg.getString())) {
                    setMessage("Neispravna kontrolna znamenka JMBG-a !", Message.ALERT);
                    moveFocus(getFormField("F.jmbg"));
                }
                if (!osoba.datRodj.isNull()) {
                    if (!JMBGUtilities.isJMBGDatRodjValid(osoba.jmbg.getString(), osoba.datRodj.getDate())) {
                        setMessage("UPOZORENJE: Provjerite datum rođenja i JMBG!", Message.ALERT);
                    }
                }
            }
            // Looks for an existing person with this JMBG and, if the user agrees, turns the
            // insert into an employment entry.
            provjeraIUpis("jmbg");
        } else if (isFocusedField("F.oib")) {
            if (!osoba.oib.isNull()) {
                if (!OIBUtilities.isOIBValid(osoba.oib.getString())) {
                    setMessage("Neprihvatljiv OIB!", Message.ALERT);
                    moveFocus(getFormField("F.oib"));
                }
                if (!OIBUtilities.isKzOIBValid(osoba.oib.getString())) {
                    setMessage("Neispravna kontrolna znamenka OIB-a !", Message.ALERT);
                    moveFocus(getFormField("F.oib"));
                }
                provjeraIUpis("oib");
            }
        } else if (isFocusedField("F.IDstranac") || isFocusedField("F.oznDrzavaID")) {
            if (!osoba.IDstranac.isNull() && !osoba.oznDrzavaID.isNull()) {
                provjeraIUpis("IDstranac");
            }
        } else if (isFocusedField("F.datRodj")) {
            if (!osoba.datRodj.isNull() && !osoba.jmbg.isNull()) {
                if (!JMBGUtilities.isJMBGDatRodjValid(osoba.jmbg.getString(), osoba.datRodj.getDate())) {
                    setMessage("UPOZORENJE: Provjerite datum rođenja i JMBG!", Message.ALERT);
                }
            }
        }

    }

    /**
     * Runs the same field checks as afterFieldInsert but never calls provjeraIUpis, whose
     * confirmation path cancels the current insert.
     */
    @Override
	protected void afterFieldUpdate() {
        if (isFocusedField("F.jmbg")) {
            if (!osoba.jmbg.isNull()) {
                if (!JMBGUtilities.isJMBGValid(osoba.jmbg.getString())) {
                    setMessage("Neprihvatljiv JMBG !", Message.ALERT);
                    moveFocus(getFormField("F.jmbg"));
                }
                if (!JMBGUtilities.isKzJMBGValid(osoba.jmbg.getString())) {
                    setMessage("Neispravna kontrolna znamenka JMBG-a !", Message.ALERT);
                    moveFocus(getFormField("F.jmbg"));
                }
                if (!osoba.datRodj.isNull()) {
                    if (!JMBGUtilities.isJMBGDatRodjValid(osoba.jmbg.getString(), osoba.datRodj.getDate())) {
                        setMessage("UPOZORENJE: Provjerite datum rođenja i JMBG!", Message.ALERT);
                    }
                }
            }
        } else if (isFocusedField("F.oib")) {
            if (!osoba.oib.isNull()) {
                if (!OIBUtilities.isOIBValid(osoba.oib.getString())) {
                    setMessage("Neprihvatljiv OIB!", Message.ALERT);
                    moveFocus(getFormField("F.oib"));
                }
                if (!OIBUtilities.isKzOIBValid(osoba.oib.getString())) {
                    setMessage("Neispravna kontrolna znamenka OIB-a !", Message.ALERT);
                    moveFocus(getFormField("F.oib"));
                }
            }
        } else if (isFocusedField("F.datRodj")) {
            if (!osoba.datRodj.isNull() && !osoba.jmbg.isNull()) {
                if (!JMBGUtilities.isJMBGDatRodjValid(osoba.jmbg.getString(), osoba.datRodj.getDate())) {
                    setMessage("UPOZORENJE: Provjerite datum rođenja i JMBG!", Message.ALERT);
                }
            }
        }

    }

    /**
     * Provjerava postoji li već osoba s upisanim JMBG-om, OIB-om ili ID brojem
     * i državljanstvom (ovisno o flag-u). Ako postoji i korisnik potvrdi,
     * osoba se dohvaća preko privremene tablice tmpOsoba i pokreće se unos
     * u formi osobaUst.
     */
    private void provjeraIUpis(String flag) {
        // Receives the procedure's count. If the select fails, nothing is written here, and the
        // follow-up below runs only when the value is exactly 1.
        SmallintField cnt = new SmallintField();
        String message = "";
        try {
            // Arguments to chkPostojiOsoba are positional (OIB, JMBG, ID number, nationality), and
            // the flag decides which are filled. For example, "jmbg" sends (NULL, 'value', NULL,
            // NULL).
            if (flag.equals("jmbg")) {
                message = "Osoba s navedenim JMBG-om već je evidentirana u sustavu.\nŽelite li evidentirati zaposlenje te osobe u Vašoj ustanovi?";
                DbStatement.executeSelectIntoAndRelease(
                        "EXECUTE PROCEDURE chkPostojiOsoba (" + "NULL, "
                        + osoba.jmbg.getQuotedFormatted() + ", NULL, NULL)",
                        new WrapperField[]{cnt});
            } else if (flag.equals("oib")) {
                message = "Osoba s navedenim OIB-om već je evidentirana u sustavu.\nŽelite li evidentirati zaposlenje te osobe u Vašoj ustanovi?";
                DbStatement.executeSelectIntoAndRelease(
                        "EXECUTE PROCEDURE chkPostojiOsoba (" + osoba.oib.getQuotedFormatted() + ", NULL, NULL, NULL)",
                        new WrapperField[]{cnt});
            } else if (flag.equals("IDstranac")) {
                message = "Osoba s navedenim ID brojem i državljanstvom već je evidentirana u sustavu.\nŽelite li evidentirati zaposlenje te osobe u Vašoj ustanovi?";
                DbStatement.executeSelectIntoAndRelease(
                        "EXECUTE PROCEDURE chkPostojiOsoba (NULL, NULL, " + osoba.IDstranac.getQuotedFormatted() + ", "
                        + osoba.oznDrzavaID.getQuotedFormatted() + ")",
                        new WrapperField[]{cnt});
            }
        } catch (SQLException e) {
            /* ako nije uspio select - ne radi se ni sljedeca akcija*/
        }
        // Only a count of exactly 1 offers the switch; any other count leaves the insert in
        // progress.
        if (cnt.getIntValue() == 1) {
            if (MessageDialog.askConfirm(this, message, "Unos zaposlenja osobe u ustanovi")) {
                // The key values are copied out before cancelInsert, so the later steps do not
                // depend on the wrapper's contents after the insert is cancelled.
                CharField tmpCharField = new CharField();
                CharField tmpCharField2 = new CharField();
                if (flag.equals("jmbg")) {
                    tmpCharField.setValue(osoba.jmbg.getFormatted());
                } else if (flag.equals("oib")) {
                    tmpCharField.setValue(osoba.oib.getFormatted());
                } else if (flag.equals("IDstranac")) {
                    tmpCharField.setValue(osoba.IDstranac.getFormatted());
                    tmpCharField2.setValue(osoba.oznDrzavaID.getFormatted());
                }
                cancelInsert(false);
                try {
                    // Dropping first means the CREATE below always starts from an empty tmpOsoba.
                    DbStatement.executeUpdateAndRelease("DROP TABLE tmpOsoba");
                } catch (SQLException e) {
                    // tablica tmpOsoba ne mora postojati
                }
                try {
                    // The temp table holds the person columns. insertTmpOsoba is then called with
                    // the same positional argument order as chkPostojiOsoba to copy the found
                    // person into it.
                    DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE tmpOsoba "
                            + "(  oznOsoba            NCHAR(5)             NOT NULL, JMBAG               CHAR(10), imeOsoba            NCHAR(40)            NOT NULL, prezOsoba           NCHAR(40)            NOT NULL, spol                NCHAR(1), datRodj             DATE, JMBG                CHAR(13), OIB                 CHAR(11), MBZ                 CHAR(10), IDstranac           CHAR(20), oznDrzavaID         CHAR(2), sifAkStup           SMALLINT, sifStrSprema        SMALLINT, sifStrucniNaziv     INTEGER, sifMatUstanova      INTEGER, sifIzmjenaUstanova  INTEGER              NOT NULL, login_name          NCHAR(32), PRIMARY KEY (oznOsoba))");
                    if (flag.equals("jmbg")) {
                        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE insertTmpOsoba"
                                + "(NULL, "
                                + tmpCharField.getQuotedFormatted()
                                + ", NULL, NULL)");
                    } else if (flag.equals("oib")) {
                        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE insertTmpOsoba"
                                + "(" + tmpCharField.getQuotedFormatted()
                                + ", NULL, NULL, NULL)");
                    } else if (flag.equals("IDstranac")) {
                        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE insertTmpOsoba"
                                + "(NULL, NULL, "
                                + tmpCharField.getQuotedFormatted() + ", "
                                + tmpCharField2.getQuotedFormatted() + ")");
                    }
                    // Temporarily points this wrapper at tmpOsoba, runs a query-by-example on the
                    // same key, and shows the result with wrapperToForm. It then restores the
                    // previous table name so later queries read the usual table again.
                    String selectName = osoba.getTableSelectName();
                    osoba.setTableSelectName("tmpOsoba");
                    initQuery(false);
                    if (flag.equals("jmbg")) {
                        osoba.jmbg.setQbeString(tmpCharField.getFormatted());
                    } else if (flag.equals("oib")) {
                        osoba.oib.setQbeString(tmpCharField.getFormatted());
                    } else {
                        osoba.IDstranac.setQbeString(tmpCharField.getFormatted());
                        osoba.oznDrzavaID.setQbeString(tmpCharField2.getFormatted());
                    }
                    confirmQuery(false);
                    wrapperToForm();
                    osoba.setTableSelectName(selectName);
                    // Starts an insert on the osobaUst form and makes its nested person wrapper
                    // read from tmpOsoba. beforeQuery, beforeInsert and beforeUpdate on this form
                    // set it back to "osoba".
                    frame.getForm("osobaUst").executeAction("Unesi (F8)");
                    ((OsobaUstForm) frame.getForm("osobaUst")).osobaUst.osoba.setTableSelectName("tmpOsoba");
                    moveFocus(((FreeForm) frame.getForm("osobaUst")).getFormField("F.sifOrgJed"));
                } catch (SQLException ex) {
                    setMessage(ex);
                }
            }
        }
    }

    /**
     * Resets osobaUst's nested person wrapper to the real table, because provjeraIUpis may have
     * left it on tmpOsoba.
     */
    @Override
    protected void beforeQuery() {
        ((OsobaUstForm) frame.getForm("osobaUst")).osobaUst.osoba.setTableSelectName("osoba");
    }

    /**
     * Before an insert, fills the change-rights institution from Globals.temUstanova and the
     * nationality with "HR". The osobaIzmjena check-area node is disabled while these values are
     * written and enabled again after wrapperToForm.
     */
    @Override
	protected void beforeInsert() {
        disableCheckAreaNode("/osoba/osobaIzmjena");
        ((OsobaUstForm) frame.getForm("osobaUst")).osobaUst.osoba.setTableSelectName("osoba");
        setValue(getFormField("F.sifIzmjenaUstanova"), Globals.temUstanova.sifOrgJed.getIntValue());
        setValue(getFormField("F.osobaIzmjenaOrgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.oznDrzavaID"), "HR");
        wrapperToForm();
        enableCheckAreaNode("/osoba/osobaIzmjena");
    }

    /**
     * Same reset as beforeQuery, so an update never runs with osobaUst still reading tmpOsoba.
     */
    @Override
	protected void beforeUpdate() {
        ((OsobaUstForm) frame.getForm("osobaUst")).osobaUst.osoba.setTableSelectName("osoba");
    }

    /**
     * One of two places that start an osobaUst insert: here for a newly stored person, and in
     * provjeraIUpis for a person found by JMBG, OIB or ID number.
     */
    @Override
	protected void afterInsertPostCommit() {
        // Nakon što je commitan insert osobe, potrebo je napraviti insert
        // sloga u osobaUst.
        frame.getForm("osobaUst").executeAction("Unesi (F8)");
        moveFocus(((FreeForm) frame.getForm("osobaUst")).getFormField("F.sifUstanova"));
        // samo je fokus za sloga osobaUst, bez refresha
    }

}
