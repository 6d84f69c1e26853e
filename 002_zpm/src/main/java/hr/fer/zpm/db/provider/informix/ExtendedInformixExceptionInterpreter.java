package hr.fer.zpm.db.provider.informix;

import hr.fer.zpm.db.util.DatabaseProvider;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.SQLUtilities;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Interpreter exceptiona iz informix dialekata SQL jezika. <br>
 * 
 */
public class ExtendedInformixExceptionInterpreter extends InformixExceptionInterpreter {
    private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

    /**
     * Poruka koju poslje svake generirane pogreske a koja se nije mogla interpretirati.
     */
    protected static final String PLEASE_NOTICE_GROUP = "Molimo Vas da pribilje\u017eite tekst ove poruke i okolnosti\nu "
            + "kojima se pogre\u0161ka dogodila, te obavijestite \ngrupu za " + "odr\u017eavanje programskog sustava.";

    /**
     * Ako za neku generiranu pogresku moramo gledati tekst u tablici _globalErrorText, onda u pogresci dobijemo tekst:
     * <code>userDefined.errorGlobalLookup</code>
     */
    protected static final String USER_DEFINED_GL_ERR = "userDefined.errorGlobalLookup";

    /**
     * Interpretira SQL Exception u tekst poruke za korisnika.
     * @param e izuzetak koji se analizira
     * @param conn otvorena konekcija prema bazi
     * @param additionalInformation mozemo se sluziti ovim parametrom da postavimo
     *            dodatne informacije pri interpretiranju greske, npr. instancu
     *            {@link hr.fer.zpm.db.wrapper.RowWrapper RowWrapper} cija je
     *            naredba brisanja pokusala obrisati zapise iz tablice koja jos uvijek ima
     *            "slabih referenci" na zapise koji se brisu.
     * @return tekst poruke
     */
    @Override
    public String interpret(SQLException e, Connection conn, Object additionalInformation) {
        int errorCode = e.getErrorCode();

        // ako je -346, onda gledamo sljedecu gresku u lancu
        if (errorCode == -346) {
            SQLException rsam = e.getNextException();
            if (rsam != null) {
                errorCode = (rsam).getErrorCode();
            }
        }

        String errorText = "";

        switch (errorCode) {
        case -746:
            errorText = e.getMessage();

            // An exact USER_DEFINED_GL_ERR message means the text comes from _getGlobalErrorText
            // on the current database. A message of the form USER_DEFINED_GL_ERR + ".db@server"
            // means the procedure is called on that database instead. Any other -746 message is
            // shown unchanged.
            if (errorText.equals(USER_DEFINED_GL_ERR)) {
                try {
                    // ako procedura ne vrati tekst, dobijemo null
                    errorText = getGlobalErrorText(conn);
                    if (errorText == null) {
                        errorText = "Ne mo\u017ee se prona\u0107i pogre\u0161ka u _globalErrorText!\n\n "
                                + PLEASE_NOTICE_GROUP;
                    }
                } catch (SQLException ex) {
                    errorText = "Pogre\u0161ka pri dohvatu " + USER_DEFINED_GL_ERR + " pogre\u0161ke\n\n"
                            + PLEASE_NOTICE_GROUP + "\n\n" + makeUnknownError(ex);
                }
            } else if (errorText.startsWith(USER_DEFINED_GL_ERR + ".")) {
                try {
                    // The offset skips the prefix and its dot. For
                    // "userDefined.errorGlobalLookup.x@y" the index is 30 and the remainder is
                    // "x@y".
                    int index = USER_DEFINED_GL_ERR.length() + 1;
                    String dbNameAtServerName = errorText.substring(index, errorText.length());
                    errorText = getGlobalErrorText(conn, dbNameAtServerName);
                    if (errorText == null) {
                        errorText = "Ne mo\u017ee se prona\u0107i pogre\u0161ka u _globalErrorText!\n\n "
                                + PLEASE_NOTICE_GROUP;
                    }
                } catch (SQLException ex) {
                    errorText = "Pogre\u0161ka pri dohvatu " + errorText + " pogre\u0161ke\n\n" + PLEASE_NOTICE_GROUP
                            + "\n\n" + makeUnknownError(ex);
                }
            }

            break;
        case -692:
            if (additionalInformation != null && additionalInformation instanceof RowWrapper) {
                RowWrapper rw = (RowWrapper) additionalInformation;
                List maybeTabnames = new ArrayList(); // ako nadjemo barem jednu tablicu s istim imenom
                StringBuffer foundExactlyTabname = new StringBuffer();
                String longTabname = "";

                try {
                    findStillReferenced(rw, foundExactlyTabname, maybeTabnames, conn);
                    String tabname = foundExactlyTabname.toString();

                    // An empty buffer means no exact table was found. The maybe list then decides
                    // between a per-table message and the generic one built from the exception
                    // text.
                    if (tabname.length() == 0) {
                        // nismo uspjesno dohvatili tocnu tablicu
                        if (maybeTabnames.size() == 0) {
                            // nismo dohvatili ni maybe tablice, tada nemamo nista, pozovemo standardnu metodu
                            errorText = stillReferencedOnUnknown(rw, e, conn);
                        } else {
                            // imamo one maybe
                            errorText = stillReferencedOnMaybe(maybeTabnames, conn);
                        }
                    } else {
                        // uspjesno smo dohvatili
                        longTabname = getLongTabnameFromProgtabname(tabname, conn);
                        String longOrigTabname = getLongTabnameFromProgtabname(rw.getTable().getDbManagerName()
                                .toLowerCase(), conn);
                        if (longOrigTabname == null) {
                            longOrigTabname = "???";
                        }

                        errorText = "U tablici \n\n       " + longTabname
                                + "\n\njo\u0161 uvijek postoje zapisi koji se pozivaju\nna zapis u "
                                + "tablici\n\n       " + longOrigTabname
                                + "\n\nkoji poku\u0161avate obrisati.\n\n" + "Brisanje ne\u0107e biti dopu\u0161teno"
                                + " dok ne\nobri\u0161ete te zapise.";
                    }
                } catch (SQLException ex) {
                    errorText = stillReferencedOnUnknown()
                            + "\n\nNije utvr\u0111eno o kojoj se tablici radi jer se dogodila pogre\u0161ka:\n\n"
                            + makeUnknownError(ex);
                }
            } else {
                errorText = stillReferencedOnUnknown(null, e, conn);
            }

            break;
        case -674:
            boolean userHasPermission = false, procExists = false;
            // The procedure name is the text between the first "(" and the first ")" of the
            // message.
            String procname = extractProcNameFrom674Error(e.getMessage());
            try {
                procExists = procExists(procname, conn);
                // The permission query runs only when the procedure exists. A name not found in
                // sysprocedures is taken as a user defined exception and goes to the parent
                // interpreter.
                if (procExists)
                    userHasPermission = userHasProcPerm(procname, conn);
                else {
                    // user defined exception
                    userHasPermission = false;
                }
            } catch (SQLException ex) {
                errorText = "Problem u pristupu sistemskom katalogu pri evaluaciji za sqlcode: -674\n\n"
                        + PLEASE_NOTICE_GROUP + "\n\n" + makeUnknownError(ex);
            }
            // The custom text is used only when the procedure exists and the user has no grant;
            // every other outcome, including a catalog error, is passed to the parent interpreter.
            if (procExists && !userHasPermission)
                errorText = "Korisnik nema dozvolu za ovu operaciju (proceduru).";
            else
                errorText = super.interpret(e, conn, additionalInformation);
            break;
            
        case -530:
            // constraint violation, probaj dohvatiti errorText (iz _syscheck po cName-u)
            String errorMessage = e.getMessage();
            try {
                // The constraint name is the text between the first "." and the first ")" of the
                // message. When either mark is missing, substring throws
                // IndexOutOfBoundsException, which is turned into its own message.
                String constrName = errorMessage.substring(errorMessage.indexOf('.') + 1, errorMessage.indexOf(')'));
                try {
                    errorText = getErrorText(constrName, conn);
                    if (errorText == null) {
                        errorText = "User defined check constraint\n" + "\n       " + constrName + "\n\n"
                                + "nije opisan u bazi.\n\n" + PLEASE_NOTICE_GROUP;
                    }
                } catch (SQLException ex) {
                    errorText = "Pogre\u0161ka pri dohvatu opisa user defined check constraint" + " pogre\u0161ke\n\n"
                            + "      " + constrName + "\n\n" + PLEASE_NOTICE_GROUP + "\n\n" + makeUnknownError(ex);
                }
            } catch (IndexOutOfBoundsException ex) {
                errorText = "Pogre\u0161ka pri obradi user defined check constraint" + " pogre\u0161ke\n\n "
                        + PLEASE_NOTICE_GROUP + "\n\n" + ex.toString();
            }
            break;
        case -268:
            //Constraint violation (Unique Constraint)
            String errMess = e.getMessage();
            // The unique constraint name is cut from the message the same way as in the -530 case,
            // between the first "." and the first ")".
            String cName = errMess.substring(errMess.indexOf('.') + 1, errMess.indexOf(')'));
            try {
                errorText = findUniqueConstraintDescription(cName, conn);
            } catch (SQLException ex) {
                errorText = "Naru\u0161eno je jedno od pravila" + " (constraint):\n\n" + e.toString()
                        + "\n\nNije utvr\u0111en tekst pravila koje je naru\u0161eno" + " jer se dogodila pogre\u0161ka:"
                        + "\n\n" + makeUnknownError(ex);
            }
            break;
        default:
            errorText = super.interpret(e, conn, additionalInformation);
            break;
        }
        
        // ako su prosirene poruke omogucene, dodaj ih na kraj teksta
        try {
            // The extended suffix is added to every interpreted message whatever the error code. A
            // failure here is only logged, and the text built above is still returned.
            if (areExtendedErrorMessagesEnabled(conn)) {
                CharField extMess = new CharField(getDatabaseToolkit());
                
                // The procedure's name says it both reads and resets a value, so it runs once per
                // interpretation, and only when extended messages are enabled.
                boolean rez = DbStatement
                        .executeSelectIntoAndRelease("EXECUTE PROCEDURE _getAndResetLastExceptionDbnum()",
                                new WrapperField[] { extMess}, getDatabaseToolkit(), conn);
                
                if (rez && !extMess.isNull())
                    errorText += " (" + extMess.getString() + ")";
            }
        } catch (SQLException e1) {
            unhLogger.error(e1);
        }
        
        // This runs last, so texts from database procedures and from the parent interpreter all go
        // through the same newline replacement.
        return SQLUtilities.replaceFakedNewlines(errorText);
    }

    protected String stillReferencedOnUnknown(RowWrapper rw, SQLException e, Connection conn) {
        //mozemo pokusati naci fkName
        int beginFkName = e.getMessage().lastIndexOf(".pk");
        int endFkName = e.getMessage().lastIndexOf(")");
        
        if (beginFkName >= 0 && endFkName >= 0) {
            String fkName = e.getMessage().substring(beginFkName + 1, endFkName);
            String findTableNameStatement = "EXECUTE PROCEDURE _getTabName('" + fkName + "')";

            CharField tabName = new CharField(getDatabaseToolkit());
            WrapperField[] wFields = {tabName};

            try {
                DbStatement dbstatement = new DbStatement(getDatabaseToolkit(), conn);
                dbstatement.executeSelectInto(findTableNameStatement, wFields);

                // ako je referencirajuca tablica razlicita od brisane, javi njezino ime
                if (rw == null || rw.getTable() == null || !rw.getTable().getSelectName().equals(tabName.getString())) {
                    String longTabname = getLongTabnameFromProgtabname(tabName.getString(), conn);
                    if (longTabname == null) {
                        longTabname = "Nepoznata tablica";
                    }
                    return "Nije uspjelo brisanje iz tablice: " + longTabname
                            + ".\nBrisanje ne\u0107e biti dopu\u0161teno dok ne obri\u0161ete zapise iz "
                            + "te tablice.";
                }
            } catch (SQLException e1) {
                return stillReferencedOnUnknown();
            }
        }

        return stillReferencedOnUnknown();
    }

    /**
     * Pomocna metoda koja provjerava je li omoguceno dohvacanje prosirenih poruka o gresci; to je omoguceno samo ako su
     * svojstva baze <tt>database.useReplication</tt> i <tt>database.useExtendedErrorMessages</tt> postavljena na 1.
     * 
     * @param conn konekcija
     * @return true ako su prosirene poruke o pogreski omogucene
     * @throws SQLException u slucaju greske
     */
    protected boolean areExtendedErrorMessagesEnabled(Connection conn) throws SQLException {
        // A null or closed connection counts as disabled, so no query is tried.
        if (conn == null || conn.isClosed())
            return false;

        DatabaseProvider provider = getDatabaseToolkit().getDatabaseProvider();

        // Both properties must equal the string "1"; any other value turns the extended messages
        // off.
        return provider.getDatabaseProperty(conn, "database.useReplication").equals("1")
                && provider.getDatabaseProperty(conn, "database.useExtendedErrorMessages").equals("1");
    }

    private String extractProcNameFrom674Error(String errorText) {
        int start = errorText.indexOf("(");
        int end = errorText.indexOf(")");
        return errorText.substring(start + 1, end);
    }

    private boolean procExists(String procname, Connection conn) throws SQLException {
        IntegerField cnt = new IntegerField(getDatabaseToolkit());

        //@formatter:off
        DbStatement.executeSelectIntoAndRelease(
				"SELECT COUNT(*) " +
				"FROM sysprocedures " +
				"  WHERE procname = '" + procname + "'",
				new WrapperField[] { cnt },
				getDatabaseToolkit(), 
				conn);
		//@formatter:on

        return cnt.getIntValue() > 0;
    }

    private boolean userHasProcPerm(String procname, Connection conn) throws SQLException {
        IntegerField cnt = new IntegerField(getDatabaseToolkit());

        //@formatter:off
        DbStatement.executeSelectIntoAndRelease(
				"SELECT   (SELECT COUNT(*) " +
				"     FROM sysprocedures, sysprocauth " +
				"     WHERE sysprocedures.procid = sysprocauth.procid " +
				"       AND sysprocedures.procname = '" + procname + "' " +
				"      AND sysprocauth.grantee IN ('public', USER) " +
				"  ) " +
				"   + " +
				"   (SELECT COUNT(*) " +
				"    FROM sysprocedures, sysprocauth, sysroleauth " +
				"    WHERE sysprocedures.procid = sysprocauth.procid " +
				"      AND sysprocauth.grantee = sysroleauth.rolename " +
				"      AND sysprocedures.procname = '" + procname + "' " +
				"      AND sysroleauth.grantee IN ('public', USER) " +
				"  ) " +
				"  + " +
				"  (SELECT COUNT(*) " +
				"    FROM sysusers " +
				"    WHERE sysusers.username IN ('public', USER) " +
				"      AND sysusers.usertype = 'D' " +
				"   ) " +
				"FROM systables " +
				"where tabid = 1",
				new WrapperField[] { cnt }, 
				getDatabaseToolkit(), 
				conn);
		//@formatter:on

        return cnt.getIntValue() > 0;
    }

    /**
     * Pomocna metoda
     * 
     * @param text tekst poruke
     * @return "Dogodila se nepredvide...."
     */
    public String makeUnknownError(String text) {
        return "Dogodila se nepredvi\u0111ena pogre\u0161ka!\n\n" + PLEASE_NOTICE_GROUP + "\n\n" + text;
    }

    protected String getLongTabname(String shortTabname, Connection conn) throws SQLException {
        DbPreparedStatement prepStmt = null;
        try {
            CharField longTabName = new CharField(getDatabaseToolkit());
            prepStmt = new DbPreparedStatement(getDatabaseToolkit(), conn);

            // provjeravati samo u sys kataloskom imenu tablice
            //@formatter:off
			prepStmt.prepareStatement("SELECT _systable.longTabname FROM _systable " +
				" WHERE _systable.syscatalogtabname=?");
			//@formatter:on
            prepStmt.setValueFromWrapperField(1, CharField.createCharField(getDatabaseToolkit(), shortTabname
                    .toLowerCase()));

            DbCursor dbc = new DbCursor(getDatabaseToolkit(), conn);

            dbc.open(prepStmt, new WrapperField[] { longTabName});
            // An empty string, not null, is returned when _systable has no row for the name.
            return dbc.fetchNext() ? longTabName.getString() : "";
        } finally {
            if (prepStmt != null)
                try {
                    prepStmt.close();
                } catch (SQLException e) {
                    unhLogger.warn(e);
                }
        }
    }
    
    protected String getLongTabnameFromProgtabname(String progTabname, Connection conn) throws SQLException {
        DbPreparedStatement prepStmt = null;
        try {
            CharField longTabName = new CharField(getDatabaseToolkit());
            CharField sysCatalogTabName = new CharField(getDatabaseToolkit());
            prepStmt = new DbPreparedStatement(getDatabaseToolkit(), conn);  

            //@formatter:off
            prepStmt.prepareStatement("SELECT _systable.longTabname, _systable.syscatalogtabname " +
                    "FROM _systable " +
                    " WHERE LOWER(_systable.tabname)=? " +
                    "ORDER BY _systable.syscatalogtabname");
                //@formatter:on

            //dohvati sys kataloske tabnameove
            prepStmt.setValueFromWrapperField(1, CharField.createCharField(getDatabaseToolkit(), progTabname.toLowerCase()));

            DbCursor dbc = new DbCursor(getDatabaseToolkit(), conn);

            //otvori ih
            dbc.open(prepStmt, new WrapperField[] { longTabName, sysCatalogTabName });

            //vrati long tabname prvog dohvacenog zapisa
            return dbc.fetchNext() ? longTabName.getString() : "";
        } finally {
            if (prepStmt != null)
                try {
                    prepStmt.close();
                } catch (SQLException e) {
                    unhLogger.warn(e);
                }
        }
    }

    public String getLongColname(String shortTabname, String shortColname, Connection conn) throws SQLException {
        DbPreparedStatement prepStmt = null;
        try {
            CharField longColName = new CharField(getDatabaseToolkit());
            prepStmt = new DbPreparedStatement(getDatabaseToolkit(), conn);

            // provjeravati samo u sys kataloskom imenu tablice
            //@formatter:off
			prepStmt.prepareStatement("SELECT longColname FROM _syscolumn, _systable " +
				"WHERE _syscolumn.syscatalogtabname = _systable.syscatalogtabname " +
				"AND LOWER(_systable.syscatalogtabname)=? " +
				"AND LOWER(colname)=? " +
				"AND (_systable.syscatalogtabname=?)");
			//@formatter:on
            prepStmt.setValueFromWrapperField(1, CharField.createCharField(getDatabaseToolkit(), shortTabname
                    .toLowerCase()));
            // The table name is bound twice, to parameters 1 and 3, so both the case-insensitive
            // and the exact comparison use the same lower-cased name.
            prepStmt.setValueFromWrapperField(2, CharField.createCharField(getDatabaseToolkit(), shortColname
                    .toLowerCase()));
            prepStmt.setValueFromWrapperField(3, CharField.createCharField(getDatabaseToolkit(), shortTabname
                    .toLowerCase()));

            DbCursor dbc = new DbCursor(getDatabaseToolkit(), conn);

            dbc.open(prepStmt, new WrapperField[] { longColName});
            // An empty result gives an empty string; the caller then falls back to the short
            // column name.
            return dbc.fetchNext() ? longColName.getString() : "";
        } finally {
            if (prepStmt != null)
                try {
                    prepStmt.close();
                } catch (SQLException e) {
                    unhLogger.warn(e);
                }
        }
    }

    protected String stillReferencedOnMaybe(List maybeList, Connection conn) throws SQLException {
        String text;
        // With more than one table the heading and the closing sentence use plural forms.
        if (maybeList.size() > 1) {
            text = "U jednoj od sljede\u0107ih tablica:\n\n";
        } else {
            text = "U tablici:\n\n";
        }

        for (int i = 0; i < maybeList.size(); i++) {
            String progtabname = (String) maybeList.get(i);
            String longTabname = getLongTabnameFromProgtabname(progtabname, conn);
            if (longTabname == null) {
                longTabname = "???";
            }
            text += "         " + longTabname + "\n";
        }

        text += "\njo\u0161 uvijek postoje zapisi koji se pozivaju\nna zapis u "
                + "tablici koji poku\u0161avate obrisati.\n";
        if (maybeList.size() > 1) {
            text += "\nDozvolu pristupa u te tablice nemate, te zbog toga ne\u0107ete mo\u0107i"
                    + "\nobrisati prikazani zapis";
        } else {
            text += "\nDozvolu pristupa u tu tablicu nemate, te zbog toga ne\u0107ete mo\u0107i"
                    + "\nobrisati prikazani zapis";
        }

        return text;
    }

    /**
     * Dohvaca poruku iz tablice sa porukama 
     * 
     * @param constrName ime za koje se dohvaca poruka
     * @param conn connection na bazu
     * @return tekst poruke ili <tt>null</tt> ako nije nadena
     * @throws SQLException
     *             when problems with database occur
     */
    public String getErrorText(String constrName, Connection conn) throws SQLException {
        WrapperField errorText = new LongvarcharField(getDatabaseToolkit());

        WrapperField[] wfields = {errorText};
        DbPreparedStatement prepStmt = null;

        try {
            prepStmt = new DbPreparedStatement(getDatabaseToolkit(), conn);
            // UPPER on both sides makes the constraint name match regardless of case.
            prepStmt.prepareStatement("SELECT errorText FROM _syscheck WHERE UPPER(cName) = UPPER(?)");

            prepStmt
                    .setValueFromWrapperField(1, CharField.createCharField(getDatabaseToolkit(), constrName));

            boolean found = prepStmt.executeSelectInto(wfields);

            // Null means _syscheck has no row for the name, which the caller reports as an
            // undescribed constraint.
            return found ? errorText.getString() : null;
        } catch (SQLException e) {
            // On -674 the same lookup runs again with exact matching and the same statement
            // object; any other error reaches the caller.
            if (e.getErrorCode() == -674) {
                // ako baza ne podrzava UPPER() u query-u
                prepStmt.prepareStatement("SELECT errorText FROM _syscheck WHERE cName = ?");
                prepStmt.setValueFromWrapperField(1, CharField.createCharField(getDatabaseToolkit(), constrName));

                boolean found = prepStmt.executeSelectInto(wfields);

                return found ? errorText.getString() : null;
            } else
                throw e;

        } finally {
            if (prepStmt != null)
                try {
                    prepStmt.close();
                } catch (SQLException e) {
                    unhLogger.warn(e);
                }
        }

    }

    /**
     * Poziva proceduru _getGlobalErrorText na bazi s imenom <code>dbNameAtServerName</code>.
     * @param conn DB konekcija prema kojoj se gleda globalErrorText
     * @param dbNameAtServerName db@server na kojemu se poziva procedura
     * @return ono vraca procedura
     * @throws SQLException baci kad se dogodi greska
     */
    public String getGlobalErrorText(Connection conn, String dbNameAtServerName) throws SQLException {
        WrapperField errorText = new CharField(getDatabaseToolkit());
        WrapperField[] wfields = {errorText};
        String sqlText;
        if (dbNameAtServerName == null) {
            sqlText = "EXECUTE PROCEDURE _getGlobalErrorText()";
        } else {
            // The db@server prefix sends the procedure call to another database; a null argument
            // runs it on the current one.
            sqlText = "EXECUTE PROCEDURE " + dbNameAtServerName + ":_getGlobalErrorText()";
        }
        boolean found = DbStatement.executeSelectIntoAndRelease(sqlText, wfields, getDatabaseToolkit(), conn);
        // Null means the procedure returned no row.
        return found ? errorText.getString() : null;
    }

    /**
     * Pokusava dohvatiti errorText procedurom _getGlobalErrorText na trenutnoj bazi. <br>
     * Funkcija vraca null ako procedura ne vrati tekst pogreske ili stvori <code>SQLException</code> ukoliko se dogodi nepredvidjena pogreska.
     * 
     * @param conn DB konekcija prema kojoj se gleda globalErrorText
     * @return errorText ili null ako procedura ne vrati zapis
     */
    public String getGlobalErrorText(Connection conn) throws SQLException {
        return getGlobalErrorText(conn, null);
    }

    /**
     * Pokusava se utvrditi najpodrobniji detalj referenci u obliku imena udaljene tablice koja referencira tablicu brisanog zapisa.
     * 
     * @param rw instanca RowWrappera u kojoj se trazi originalna referencirana tablica
     * @param exactlyFoundTabname izlazni String bafer u koji ce (ako nadje exact table) biti upisano ime trazene tablice
     * @param maybeFoundTables ova lista ce biti popunjena imenima referencirajucih tablica nad kojima se brojanje zapisa nije moglo izvrsiti (greske -272 i -206)
     * @param conn in use connection
     * @throws SQLException
     *             when something goes wrong
     */
    public void findStillReferenced(RowWrapper rw, StringBuffer exactlyFoundTabname, List maybeFoundTables,
            Connection conn) throws SQLException {
        String countStatement = null;
        String refTable = null;
        // popuni pk
        List pk = rw.getTable().getPrimKey();

        WrapperField tabname = new CharField(getDatabaseToolkit());
        WrapperField colname = new CharField(getDatabaseToolkit());
        WrapperField[] wfields = {tabname, colname};

        WrapperField counter = new IntegerField(getDatabaseToolkit());
        WrapperField[] countFields = {counter};

        DbPreparedStatement prepStmt = null;
        try {
            prepStmt = new DbPreparedStatement(getDatabaseToolkit(), conn);
            // _refTables returns pairs of referencing table and column for the lower-cased table
            // name of the row.
            prepStmt.prepareStatement("EXECUTE PROCEDURE _refTables(?)");

            // produce ime tablice u onom obliku koji wrapper preferira
            prepStmt.setValueFromWrapperField(1, CharField.createCharField(getDatabaseToolkit(), rw.getTable()
                    .getDbManagerName().toLowerCase()));

            DbCursor dbc = new DbCursor(getDatabaseToolkit(), conn);

            dbc.open(prepStmt, wfields);

            // a sad, pa hocu polja od ref tabele
            int pkeyIndex = 0;
            String currentTableName = "";
            // Rows from _refTables are consumed in groups of pk.size(), one row per primary key
            // column, and each group builds one COUNT(*) over the referencing table. With a
            // two-column key, rows 1 and 2 form the first group, rows 3 and 4 the second.
            while (dbc.fetchNext()) {
                if (pkeyIndex == 0) {
                    // prvi put, zapamti ime referencirajuce tablice
                    currentTableName = tabname.getString();
                } else {
                    // provjeri da nista ne bude krivo
                    if (!tabname.getString().equals(currentTableName)) {
                        // pojavljuje se reference na drugu tablicu, nemoj to
                        break;
                    }
                }

                // zapoceni sloziti where uvjet za sto ce se javiti ime tablice na koju referencira u count(*)
                if (pkeyIndex == 0) {
                    countStatement = "SELECT COUNT(*) FROM " + tabname.getString() + " WHERE ";
                } else {
                    countStatement += " AND ";
                }

                // The n-th referencing column is matched against the n-th primary key column of
                // the row being deleted, so the order of _refTables rows must follow the order of
                // getPrimKey().
                countStatement += colname.getString() + " = "
                        + rw.getWrapperField(((String) pk.get(pkeyIndex)).trim()).getQuotedFormatted();

                if (pkeyIndex + 1 == pk.size()) {
                    // imamo skup koji ide u select. ako su uvjeti ispunjeni, onda upisati prvi content
                    // u param

                    pkeyIndex = 0;

                    // Exclusion is checked once per complete group, after the key columns are
                    // joined into the count statement.
                    List excludeList = rw.getCheckRefConstraintExcludeList();
                    if (excludeList != null) {
                        // ima restrikcija
                        boolean excluded = false;
                        for (int i = 0; i < excludeList.size(); i++) {
                            if (((String) excludeList.get(i)).equals(tabname.getString())) {
                                excluded = true;
                                break;
                            }
                        }
                        if (excluded) {
                            // A table on the row's exclude list is never counted, and never
                            // reported as exact or maybe.
                            continue; // ok ovu idemo preskociti, ide u sljedecu rundu
                        }
                    }

                    DbStatement dbstatement = new DbStatement(getDatabaseToolkit(), conn);
                    // The counter is zeroed first, so a count that returns no row cannot keep a
                    // value from an earlier table.
                    counter.setValue(0);
                    try {
                        dbstatement.executeSelectInto(countStatement, countFields);
                    } catch (SQLException e) {
                        // Errors -272 and -206 mean the count could not run on that table; the
                        // table goes on the maybe list and the search continues. Any other error
                        // stops the search and reaches the caller.
                        if (e.getErrorCode() == -272 || e.getErrorCode() == -206) {
                            maybeFoundTables.add(tabname.getString());
                            continue;
                        } else {
                            throw e;
                        }
                    } finally {
                        try {
                            dbstatement.close();
                        } catch (SQLException e) {
                            unhLogger.warn(e);
                        }
                    }

                    if (counter.getIntValue() > 0) {
                        // imamo
                        exactlyFoundTabname.append(tabname.getString());
                        // The search stops at the first table that still holds a referencing row,
                        // so at most one name is appended to the buffer.
                        break;
                    }
                } else {
                    pkeyIndex++;
                }
            }
        } finally {
            if (prepStmt != null)
                try {
                    prepStmt.close();
                } catch (SQLException e) {
                    unhLogger.warn(e);
                }
        }
    }

    
    /**
     * Prepravi _uniqueConstrCols u poruku
     * 
     * @param cname ime unique constrainta
     * @param conn konekcija
     * @return tekst poruke
     * @throws SQLException u slucaju greske
     */
    public String findUniqueConstraintDescription(String cname, Connection conn) throws SQLException {
        WrapperField tabname = new CharField(getDatabaseToolkit());
        WrapperField colname = new CharField(getDatabaseToolkit());
        WrapperField[] wfields = {tabname, colname};
        DbPreparedStatement prepStmt = null;
        
        try {
            prepStmt = new DbPreparedStatement(getDatabaseToolkit(), conn);
            prepStmt.prepareStatement("EXECUTE PROCEDURE _uniqueConstrCols(?)");
            
            prepStmt.setValueFromWrapperField(1, CharField.createCharField(getDatabaseToolkit(), cname.toLowerCase()));
            
            DbCursor dbc = new DbCursor(getDatabaseToolkit(), conn);
            
            dbc.open(prepStmt, wfields);
            
            StringBuffer rez = new StringBuffer(200);
            
            // Rows are read by absolute position, from 1 up to the row count, which the cursor
            // must report.
            for (int i=1; i <= dbc.getRowCount(); i++) {
                dbc.fetchAbsolute(i);
                if (i == 1) {
                    rez.append("U tablicu\n");
                    rez.append("            " + getLongTabname(tabname.getString(), conn));
                    rez.append("\nnije dozvoljeno unijeti zapis s ");
                    
                    if (dbc.getRowCount() > 1) {
                        rez.append("navedenim vrijednostima za polja:\n\n");
                    } else {
                        rez.append("navedenom vrijedno\u0161\u0107u za polje:\n");
                    }
                }
                String longC = getLongColname(tabname.getString(), colname.getString(), conn);
                // A column without a long name in the catalog is shown under its short name.
                if (longC.length() == 0) {
                    longC = colname.getString();
                }
                
                rez.append("                 " + longC);
                
                if (i > 0)
                    rez.append("\n");
            }
            
            rez.append("\nukoliko u tablici ve\u0107 postoji zapis s takvim vrijednostima.");
            
            return rez.toString();
        } finally {
            if (prepStmt != null)
                try {
                    prepStmt.close();
                } catch (SQLException e) {
                    unhLogger.warn(e);
                }
        }
    }
}
