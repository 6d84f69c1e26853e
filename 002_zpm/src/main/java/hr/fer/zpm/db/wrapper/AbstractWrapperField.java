package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbConstants;
import hr.fer.zpm.db.util.DbManager;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Osnovna klasa za wrapper polja.
 * <p>
 * <em>WrapperField</em> predstavlja polje koje cuva jednu vrijednost.
 * U toj se strukturi cuvaju:
 * <ul>
 * <li> tip podatka i vrijednost
 * <li> ime pripadne db tablice i stupca ili SQL izraz
 * <li> alias ime -- naziv polja u wrapperu
 * <li> neka dodatna svojstva (QBE string, metapodaci)
 * </ul>
 */

public abstract class AbstractWrapperField implements DbConstants, WrapperField,
        Cloneable {
    /**
     * Objekt za ispis poruka o programskim pogreskama.
     */
    private static Logger logger = Logger.getLogger(AbstractWrapperField.class);
    /**
     * Objekt za ispis poruka o neuhvacenim izuzecima.
     */
    private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
    /**
     * Ime, alias polja u wrapperu.
     */
    private String name;
    /**
     * Referenca na wrapper.
     */
    private RowWrapper wrapper;
    private DbField dbField;
    /**
     * Referenca na toolkit
     */
    protected DatabaseToolkit toolkit;
    /**
     * Ime pripadne tablice.
     */
    private String dbTableName = null;
    /**
     * Ime pripadnog stupca
     */
    private String dbFieldName = null;
    /**
     * SQL izraz kojim se racuna vrijednost polja ako ono nije vezano
     * uz stupac tablice.
     */
    private String sqlExpression = null;
    /**
     * Alias ime SQL izraza.
     */
    private String sqlExpressionAliasName = null;
    /**
     * Vrijednost polja, pretvorena u Object.
     */
    private Object value;
    /**
     * Je li vrijednost polja NULL.
     */
    private boolean isNull = true;
    /**
     * Tip polja kojem zelimo pristupiti.
     */
    private int type;
    /**
     * Je li dozvoljena null vrijednost polja.
     */
    private boolean nullable;
    /**
     * Je li polje case sensitive kod pretrazivanja.
     */
    private boolean caseSensitiveSearch;
    /**
     * String po kojem korisnik zeli pretrazivati bazu.
     */
    protected String qbeString = "";
    /**
     * Spremljeni qbeString, za kasniji povrat.
     */
    protected String savedMFQbeString = "";
    /**
     * Je li dohvat ovog polja iz baze potisnut.
     */
    private boolean fetchSuppressed = false;
    /**
     * Je li SQL izraz proceduralnog tipa (umjesto podupita).
     */
    private boolean procedureTypeSqlExpression = false;
    /**
     * Je li ukljuceno biljezenje promjena vrijednosti.
     */
    protected boolean modRecording = false;
    /**
     * Je li vrijednost promijenjena za vrijeme biljezenja promjena.
     */
    protected boolean valueModDuringModRecording = false;
    /**
     * Je li vrijednost ovog polja promijenjena. Vraca se na false rucno.
     */
    protected boolean valueChanged = false;
    /**
     * Metapodatak stupca: dugo ime.
     */
    private String longName = null;
    /**
     * Metapodatak stupca: opis.
     */
    private String description = null;
    /**
     * Metapodatak stupca: zadani prefiks.
     */
    private String defaultPrefix = null;
    /**
     * Metapodatak stupca: zadani sufiks.
     */
    private String defaultSufix = null;
    private List<WrapperFieldChangeListener> wrapperFieldChangeListeners;

    public AbstractWrapperField() {
    }

    /**
     * Konstruktor za polje vezano uz wrapper.
     * 
     * @param wrapper
     * @param name Ime polja, alias.
     * @param dbTableName Ime db tablice koja sadrzi ovo polje. 
     * @param dbFieldName Pravo ime polja u promatranoj db tablici.
     * @param type <code>Types.</code> - tip promatranog polja.
     * @param nullable
     */
    public AbstractWrapperField(
            RowWrapper wrapper,
            String name,
            String dbTableName,
            String dbFieldName,
            int type,
            boolean nullable) {
        this(type,
                wrapper.getDatabaseToolkit());

        this.wrapper = wrapper;
        this.name = name;
        this.dbTableName = dbTableName;
        this.dbFieldName = dbFieldName;
        this.nullable = nullable;

        // Binding to a table or column clears any SQL expression. The reverse happens in
        // setSqlExpression, so a field holds at most one of the two bindings.
        if (dbTableName != null
                || dbFieldName != null) {
            // polje je vezano uz tablicu, pa nema SQL izraza
            setSqlExpressionSubquery(null);
        }
    }

    /**
     * Koristi zadani toolkit.
     * @param type
     */
    public AbstractWrapperField(int type) {
        this(type,
                DbManager.getDefaultToolkit());
    }

    /**
     * @param type
     * @param toolkit
     */
    public AbstractWrapperField(
            int type,
            DatabaseToolkit toolkit) {
        this.type = type;
        this.toolkit = toolkit;
    }

    public void setDbField(String table, String field) {
        this.dbTableName = table;
        this.dbFieldName = field;
    }

    public void setSqlExpressionSubquery(String sqlExpression) {
        setSqlExpression(sqlExpression, false);
    }

    public void setSqlExpressionProcedure(String sqlExpression) {
        setSqlExpression(sqlExpression, true);
    }

    private void setSqlExpression(String sqlExpression, boolean procedural) {
        // Passing null clears only the expression and keeps the table and column names. This lets
        // the constructor call it without undoing its own binding.
        if (sqlExpression != null) {
            this.dbTableName = null;
            this.dbFieldName = null;
        }
        this.sqlExpression = sqlExpression;
        this.procedureTypeSqlExpression = procedural;
    }

    public boolean isProcedureSqlExpression() {
        return procedureTypeSqlExpression;
    }

    /**
     * Needs a wrapper. On a field built without one, this throws NullPointerException.
     */
    public String getSqlExpression() {
        return wrapper.replaceTablenameToken(sqlExpression);
    }

    public void setSqlExpressionAliasName(String string) {
        this.sqlExpressionAliasName = string;
    }

    public String getSqlExpressionAliasName() {
        return this.sqlExpressionAliasName;
    }

    /**
     * True only when a table name is set but it resolves to no DbField and there is no expression.
     * A field with no table name is never reported as unbound.
     */
    public boolean isUnbound() {
        if (dbTableName != null
                && getDbField() == null
                && getSqlExpression() == null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSqlExpressionBound() {
        if (sqlExpression != null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isAttributeBound() {
        if (getDbField() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Postavlja tip polja na <code>type</code>.
     * @param type
     */
    protected void setType(int type) {
        this.type = type;
    }

    /**
     * Vraca <a href="#name">ime</a> ovog polja.
     * @return ime ovog polja
     */
    public String getName() {
        return name;
    }

    public String getWrapperName() {
        return wrapper.getName();
    }

    /**
     * Vraca pokazivac na <a href="#wrapper">wrapper</a>
     * u kojem se nalazi polje.
     *
     * @return wrapper
     */
    public RowWrapper getWrapper() {
        return wrapper;
    }

    /**
     * Vraca DbField ovog polja.
     *
     * @return db field ili null za sql-izraze ili
     * unbound
     */
    public DbField getDbField() {
        // An empty table name is treated like null. The column is looked up through the wrapper's
        // table, not through dbTableName itself.
        if (dbTableName != null
                && !dbTableName.equals("")) {
            return getWrapper().getTable().getDbField(dbFieldName);
        } else {
            return null;
        }
    }

    /**
     * @return broj okteta za ovo polje
     */
    public abstract int getOctetLength();

    /**
     * @return broj znakova za ovo polje
     */
    public abstract int getCharLength();

    /**
     * @return true ako je vrijednost u ovom polju <code>null</code>
     */
    public boolean isNull() {
        return this.isNull;
    }

    /**
     * Postavlja polje na NULL.
     */
    public void setNull() {
        setValue(getNull(), true);
    }

    /**
     * Postavlja polje na NULL bez biljezenja promjene, za inicijalizaciju.
     */
    protected void setToNullDuringInitialization() {
        // Bypasses setValue so that initialization never sets valueChanged or the recording flag.
        value = getNull();
        isNull = true;
    }

    /**
     * @return vrijednost koja predstavlja NULL za tip ovog polja
     */
    protected abstract Object getNull();

    /**
     * Postavlja novu vrijednost polju.
     *
     * @param value nova vrijednost
     */
    public abstract void setValue(Object value);

    /**
     * Postavlja novu vrijednost polju.
     *
     * @param obj nova vrijednost
     * @param isNull je li nova vrijednost NULL
     */
    protected void setValue(Object obj, boolean isNull) {
                        boolean newValueIsEqualToOldValue;

                        // ako stara vrijednost ne postoji, ne smatra se promjenom
                        if (getValue()
                                == null) {
                            newValueIsEqualToOldValue = true;
                        } else {
                            newValueIsEqualToOldValue =
                                    this.equalsObject(obj);
                        }

        // valueModDuringModRecording is set only while recording is on. valueChanged is set
        // regardless and is only cleared by calling setValueChanged(false).
        if (this.isModRecording()
                && !newValueIsEqualToOldValue) {
            this.valueModDuringModRecording = true;
        }
        if (!newValueIsEqualToOldValue) {
          this.setValueChanged(true);
        }

        // The value and the null flag are always stored, even when equal to the old value, so a
        // call can switch isNull without changing the value.
        this.value = obj;
        this.isNull = isNull;
        if (!newValueIsEqualToOldValue) {
            fireWrapperFieldValueChanged(obj);
        }
    }

    /**
     * Vraca vrijednost polja.
     *
     * @return objekt koji odgovara tipu WrapperFielda.
     */
    public Object getValue() {
        return this.value;
    }

    /**
     * Postavlja dopustivost da polje sadrzi NULL vrijednost.
     *
     * @param nullable <code>true</code> ako je null vrijednost polja dopustena
     */
    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    /**
     * Vraca tip iz sucelja <code>Types</code> za ovo polje.
     * @return tip polja
     */
    public int getType() {
        return this.type;
    }

    /**
     * Provjerava dopusta li ovo polje NULL vrijednost.
     * @return <code>true</code> ako je dopustena NULL vrijednost za ovo polje
     */
    public boolean isNullable() {
        return this.nullable;
    }

    /**
     * @return puno ime ovog atributa (alias tablice i ime stupca),
     * SQL izraz ili null ako polje nije vezano.
     */
    public String qualifiedAttributeName() {
        // The column name takes precedence. Both the column and the expression branches require a
        // wrapper.
        if (dbFieldName != null) {
            return getWrapper().getSqlAliasName() + "." + dbFieldName;
        } else if (sqlExpression != null) {
            return getSqlExpression();
        } else {
            return null;
        }
    }

    /**
     * Postavlja korisnikov unos za QBE pretrazivanje.
     *
     * @param userInput QBE string
     */
    public void setQbeString(String userInput) {
        this.qbeString = userInput;
    }

    /**
     * Vraca QBE-string ovog polja.
     * @return qbe string
     */
    public String getQbeString() {
        return qbeString;
    }

    public abstract String toString();

    /**
     * @return jdbc-ime ovog polja
     */
    public abstract String getJdbcName();

    /**
     * Vraca dodatne informacije o polju.
     * @return String s dodatnim informacijama o polju
     */
    public abstract String getAdditionalInfo();

    /**
     * Interna metoda za <code>tokenizaciju</code> qbe stringa.
     *
     * @param values Parsirani i tokenizirani qbeString
     * @return vrsta QBE uvjeta: 0 prazno, 1 operator i vrijednost,
     * 2 raspon, 3 lista vrijednosti, 4 uzorak
     */
    protected int qbeTokenize(List values) {
        // Works on a trimmed copy; qbeString itself is never modified. The list passed in is
        // cleared first, so its earlier contents are always discarded.
        String qbeInTrim = qbeString.trim();
        values.clear();

        // An empty or all-blank QBE string gives kind 0 and leaves the list empty.
        if (qbeInTrim.length() == 0) { // nema QBE uvjeta
            return 0;
        }

        // Two-character operators must be tested before single-character ones, or "<=" would be
        // read as "<" followed by the value "=5".
        if (qbeInTrim.length() >= 2
                && (qbeInTrim.substring(0, 2).compareTo("!=") == 0
                || qbeInTrim.substring(0, 2).compareTo("<>") == 0
                || qbeInTrim.substring(0, 2).compareTo("<=") == 0
                || qbeInTrim.substring(0, 2).compareTo(">=") == 0)) {
            // pocinje s != ili <>/<=/>=
            values.add(new String(
                    qbeInTrim.substring(0, 2)));
            // An operator with nothing after it still yields two entries, the second empty. For
            // example "<=" gives ["<=", ""] and kind 1.
            if (qbeInTrim.length() > 2) {
                values.add(new String(
                        qbeInTrim.substring(2)));
            } else {
                values.add(new String(""));
            }
            return 1;
        }

        // The string is non-empty here, so substring(0, 1) cannot fail. For example ">10" gives
        // [">", "10"].
        if (qbeInTrim.substring(0, 1).compareTo("=") == 0
                || qbeInTrim.substring(0, 1).compareTo(">") == 0
                || qbeInTrim.substring(0, 1).compareTo("<") == 0) {
            // pocinje s = ili >/<
            values.add(new String(
                    qbeInTrim.substring(0, 1)));
            if (qbeInTrim.length() > 1) {
                values.add(new String(
                        qbeInTrim.substring(1)));
            } else {
                values.add(new String(""));
            }
            return 1;
        }

        // Timestamp values may contain ':' in the time part, so a range for TIMESTAMP uses ".." as
        // the separator. For example "1..5" gives ["1", "5"], while other types use "1:5".
        int ind;
        if (getType()
                == Types.TIMESTAMP) {
            ind = qbeInTrim.indexOf("..");
        } else {
            ind = qbeInTrim.indexOf(':');
        }
        if (ind
                != -1) {
            // ima ':' (odnosno '..' za Timestamp)
            if (ind == 0) {
                values.add(new String(""));
            } else {
                values.add(new String(
                        qbeInTrim.substring(0, ind)));
            }

            if (getType()
                    == Types.TIMESTAMP) {
                // substring(ind + 1) begins at the second dot, so a length above 1 means text
                // follows "..". For example "3.." gives ["3", ""].
                if (qbeInTrim.substring(ind + 1)
                        .length() > 1) {
                    values.add(new String(
                            qbeInTrim.substring(ind + 2)));
                } else {
                    values.add(
                            new String(""));
                }
            } else {
                // The range check comes before the '|' check, so a string holding both, such as
                // "1:2|3", is treated as a range.
                if (qbeInTrim.substring(ind)
                        .length() > 1) {
                    values.add(new String(
                            qbeInTrim.substring(ind + 1)));
                } else {
                    values.add(
                            new String(""));
                }
            }
            return 2;
        }

        if (qbeInTrim.indexOf("|")
                != -1) {
            // lista vrijednosti odvojenih s '|'
            StringTokenizer st = new StringTokenizer(qbeInTrim, "|");
            while (st.hasMoreTokens()) {
                values.add(st.nextToken());
            }
            return 3;
        }

        // Any '?', '\\' or '*' marks a pattern at once. A '[' only counts when a ']' follows it
        // later, so "a]b[" is not a pattern.
        boolean jestMetoda4 = false;
        boolean mozdaJestMetoda4 = false;
        for (int i = 0; i < qbeInTrim.length(); i++) {
            if (qbeInTrim.charAt(i) == '?'
                    || qbeInTrim.charAt(i) == '\\'
                    || qbeInTrim.charAt(i) == '*') {
                jestMetoda4 = true;
                break;
            }

            if (qbeInTrim.charAt(i) == '[') {
                mozdaJestMetoda4 = true;
            }
            if (qbeInTrim.charAt(i) == ']' && mozdaJestMetoda4) {
                jestMetoda4 = true;
                break;
            }
        }
        if (jestMetoda4) {
            values.add(qbeInTrim);
            return 4;
        }

        // Text with no operator, range, list or pattern is an equality. For example "abc" gives
        // ["=", "abc"].
        values.add(new String("="));
        values.add(qbeInTrim);
        return 1;

    }

    /**
     * Pretvara qbeString u SQL uvjet za puno ime ovog atributa.
     *
     * @return SQL uvjet
     */
    public String fieldCondParse()
            throws QBEParserException {
        return fieldCondParse(
                qualifiedAttributeName());
    }

    public abstract String fieldCondParse(String attributeName)
            throws QBEParserException;

    /**
     * Osnovna implementacija vraca 0.
     *
     * @return pomak polja
     */
    public int getShift() {
        return 0;
    }

    /**
     * Osnovna implementacija ne radi nista.
     * @param shift
     */
    public void setShift(int shift) {
    }

    /**
     * Osnovna implementacija vraca prazan string.
     *
     * @return formatirana vrijednost s navodnicima
     */
    public String getQuotedFormatted() {
        return "";
    }

    /**
     * Osnovna implementacija vraca prazan string.
     *
     * @return formatirana vrijednost s navodnicima za QBE
     */
    public String getQuotedFormattedForQbe() {
    	return "";
    }

    /**
     * Vraca vrijednost za INSERT upit.
     *
     * @return "NULL" ako je vrijednost NULL, inace getQuotedFormatted()
     */
    public String getQuotedFormattedForInsert() {
        if (isNull()) {
            return "NULL";
        } else {
            return getQuotedFormatted();
        }
    }

    /**
     * Osnovna implementacija vraca prazan string.
     *
     * @return formatirana vrijednost
     */
    public String getFormatted() {
        return "";
    }

    /**
     * Parsira formatirani string.
     *
     * @return objekt
     */
    public abstract Object parse(String fstr)
            throws hr.fer.zpm.db.wrapper.WrapperFieldParserException;

    /**
     * @return vrijednost u tipu Integer
     */
    public abstract Integer getInteger();

    /**
     * @return vrijednost u tipu Double
     */
    public abstract Double getDouble();

    /**
     * @return vrijednost u tipu String
     */
    public abstract String getString();

    /**
     * @return vrijednost u tipu Short
     */
    public abstract Short getShort();

    /**
     * @return vrijednost u tipu Date
     */
    public abstract Date getDate();

    /**
     * @return vrijednost u tipu BigDecimal
     */
    public abstract BigDecimal getBigDecimal();

    /**
     * @return vrijednost u tipu int
     */
    public abstract int getIntValue();

    /**
     * @return vrijednost u tipu double
     */
    public abstract double getDoubleValue();

    /**
     * @return vrijednost u tipu short
     */
    public abstract short getShortValue();

    /**
     * @param value postavlja polje na ovaj int.
     */
    public abstract void setValue(int value);

    /**
     * @param value postavlja polje na ovaj double.
     */
    public abstract void setValue(double value);

    /**
     * @param value postavlja polje na ovaj short.
     */
    public abstract void setValue(short value);

    /**
     * Prebacuje vrijednost iz kursora u ovo polje.
     *
     * @param value vrijednost iz kursora
     * @throws SQLException
     */
    public void cursorToWrapperField(Object value)
            throws SQLException {
        if (value == null) {
            setNull();
        } else {
            // On a ClassCastException the error is only logged. The unadjusted value is still
            // passed to setValue afterwards.
            try {
                value = adjustValueFromCursor(value);
            } catch (ClassCastException cce) {
                logger.error("****  POGRESKA  ****");
                logger.error("Prebacivanje iz cursora u wrapperField nije uspjelo");
                logger.error("Najvjerojatnije redoslijed polja ili tipovi u wrapper-u ne odgovara");
                logger.error("redoslijedu polja ili tipova u kursoru.");
                logger.error("Pogreska se pojavila za vrijeme pokusaja prebacivanja");
                logger.error("podatka " + value.getClass().getName() + "[" + value.toString() + "]");
                logger.error("u wrapperfield: ");
                logger.error("Ime wf: " + this.getName());
                if (getWrapper() != null) {
                    logger.error("Ime wrapper-a: " + this.getWrapper().getName());
                    logger.error("Struktura wrapper-a: ");
                    logger.error(this.getWrapper().toString());
                }
            }
            setValue(value);
        }
    }

    /**
     * Moze se nadjacati u podklasama kako bi se vrijednost iz kursora
     * prilagodila prije postavljanja u polje.
     */
    protected Object adjustValueFromCursor(Object value) {
        return value;
    }

    /**
     * Sprema trenutni qbeString.
     */
    public void saveMFQbeString() {
        savedMFQbeString = new String(qbeString);
    }

    /**
     * Vraca spremljeni qbeString.
     */
    public void restoreMFQbeString() {
        qbeString = new String(savedMFQbeString);
    }

    /**
     * @return <code>true</code> ako je dohvat ovog polja potisnut
     */
    public final boolean isFetchSuppressed() {
        return this.fetchSuppressed;
    }

    /**
     * Postavlja potiskivanje dohvata i obnavlja prepared statement wrappera.
     *
     * @param fetchSuppressed <code>true</code> ako se polje ne dohvaca
     */
    public final void setFetchSuppressed(boolean fetchSuppressed) {
        // Every change rebuilds the wrapper's prepared statement. Clearing the flag asks the
        // wrapper to recompute the flag from all its fields, since other fields may still be
        // suppressed.
        this.fetchSuppressed = fetchSuppressed;

        if (this.wrapper != null) {
            if (fetchSuppressed) {
                this.wrapper.setContainsFetchSuppressedFields(true);
            } else {
                this.wrapper.setContainsFetchSuppressedFields();
            }
            this.wrapper.initDbPreparedStatement();
        }
    }

    /**
     * Usporeduje ovo polje s drugim.
     *
     * @param wf polje s kojim se usporeduje
     * @return rezultat usporedbe
     * @throws ConversionException
     */
    public abstract int compareTo(WrapperField wf)
            throws ConversionException;

    /**
     * Ukljucuje ili iskljucuje biljezenje promjena vrijednosti.
     * Pri ukljucivanju se brise oznaka promjene.
     *
     * @param modRecording
     */
    public void setModRecording(boolean modRecording) {
        // Turning recording on resets the recording-change flag. Turning it off keeps that flag
        // for later inspection.
        this.modRecording = modRecording;
        if (modRecording) {
            valueModDuringModRecording = false;
        }
    }

    /**
     * @return true ako je ukljuceno biljezenje promjena
     */
    public boolean isModRecording() {
        return modRecording;
    }

    /**
     * @return true ako je vrijednost ovog polja promijenjena za
     * vrijeme biljezenja promjena.
     */
    public boolean isValueModDuringModRecording() {
        return valueModDuringModRecording;
    }

    public void setValueModDuringModRecording(boolean valueModDuringModRecording) {
        this.valueModDuringModRecording = valueModDuringModRecording;
    }

    /**
     * @return true ako je vrijednost promijenjena
     */
    public boolean isValueChanged() {
        return valueChanged;
    }

    /**
     * Postavlja stanje <i>valueChanged</i>.
     */
    public void setValueChanged(boolean changed) {
        valueChanged = changed;
    }

    /**
     * @return <code>true</code> ako je zadano polje jednako ovom
     * @throws ConversionException
     */
    public boolean equals(WrapperField wf)
            throws ConversionException {
        return compareTo(wf) == 0 ? true : false;
    }

    /**
     * @return <code>true</code> ako je zadani objekt jednak vrijednosti ovog polja
     * @throws ConversionException
     */
    public boolean equalsObject(Object anotherObject)
            throws ConversionException {
        return compareToObject(anotherObject) == 0 ? true : false;
    }

    public boolean isCaseSensitiveSearch() {
        return this.caseSensitiveSearch;
    }

    public void setCaseSensitiveSearch(boolean caseSensitiveSearch) {
        this.caseSensitiveSearch = caseSensitiveSearch;
    }

    /**
     * Provjerava nalazi li se ovo polje ili njegov wrapper medu zadanim objektima.
     *
     * @return true ako se nalazi
     */
    public final boolean isElementOfIntoObjects(Object[] intoObjects) {
        // Matches by identity only. A RowWrapper entry matches every field of that wrapper;
        // entries of other types are ignored.
        for (int i = 0; i < Array.getLength(intoObjects); i++) {
            Object obj = intoObjects[i];
            if (obj instanceof RowWrapper) {
                if (obj == getWrapper()) {
                    return true;
                }
            } else if (obj instanceof WrapperField) {
                if (obj == this) {
                    return true;
                }
            }
        }
        return false;
    }

    public WrapperField makeClone() {
        try {
            // Clone is shallow: the wrapper, toolkit and listener list are shared with the
            // original. Returns null if cloning is not supported.
            return (WrapperField) this.clone();
        } catch (java.lang.CloneNotSupportedException cnse) {
            return null;
        }
    }

    /**
     * Vraca dugo ime; ako nije postavljeno, dohvaca metapodatke.
     */
    public String getLongName() {
        // Null means the value has not been loaded yet. If the metadata also yields null, each
        // call queries the database again.
        if (longName == null) {
            fetchMetaData();
        }

        return longName;
    }

    /**
     * Vraca opis stupca; ako nije postavljen, dohvaca metapodatke.
     */
    public String getDescription() {
        if (description == null) {
            fetchMetaData();
        }

        return description;
    }

    /**
     * Vraca zadani prefiks; ako nije postavljen, dohvaca metapodatke.
     */
    public String getDefaultPrefix() {
        if (defaultPrefix == null) {
            fetchMetaData();
        }

        return defaultPrefix;
    }

    /**
     * Vraca zadani sufiks; ako nije postavljen, dohvaca metapodatke.
     */
    public String getDefaultSufix() {
        if (defaultSufix == null) {
            fetchMetaData();
        }

        return defaultSufix;
    }

    /**
     * Postavlja dugo ime.
     */
    public void setLongName(String longName) {
        this.longName = longName;
    }

    /**
     * Postavlja opis.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Postavlja zadani prefiks.
     */
    public void setDefaultPrefix(String defaultPrefix) {
        this.defaultPrefix = defaultPrefix;
    }

    /**
     * Postavlja zadani sufiks.
     */
    public void setDefaultSufix(String defaultSufix) {
        this.defaultSufix = defaultSufix;
    }

    /**
     * Dohvaca metapodatke stupca i postavlja one koji jos nisu postavljeni.
     */
    public void fetchMetaData() {
        try {
            String metaData[] =
                    toolkit.getDatabaseProvider()
                    .getColumnMetaData(
                    getDbField(),
                    getWrapper().getTable(),
                    getWrapper().getConnection());
            // Values that were set explicitly are kept. Only the missing ones are filled from
            // metaData, whose first four entries are long name, description, prefix and suffix.
            if (longName == null) {
                setLongName(metaData[0]);
            }
            if (description == null) {
                setDescription(metaData[1]);
            }
            if (defaultPrefix == null) {
                setDefaultPrefix(metaData[2]);
            }
            if (defaultSufix == null) {
                setDefaultSufix(metaData[3]);
            }
        } catch (SQLException e) {
            // An SQL failure is only logged, so the getters then return null.
            unhLogger.warn(e);
        }
    }

    public void addWrapperFieldChangeListener(WrapperFieldChangeListener listener) {
        // The listener list is created lazily, and the same listener can be added more than once.
        if (wrapperFieldChangeListeners == null) {
            wrapperFieldChangeListeners = new ArrayList<WrapperFieldChangeListener>();
        }
        wrapperFieldChangeListeners.add(listener);
    }
    
    private void fireWrapperFieldValueChanged(Object newValue) {
        // Does nothing while no listener has ever been added.
        if(wrapperFieldChangeListeners == null) return;
        for (WrapperFieldChangeListener wrapperFieldChangeListener : wrapperFieldChangeListeners) {
            wrapperFieldChangeListener.wfValueSet(newValue);
        }
    }
    
}
