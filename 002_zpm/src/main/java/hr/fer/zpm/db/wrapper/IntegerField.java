package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.math.BigDecimal;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

/**
 * Klasa koja predstavlja integer vrstu podatka unutar okvira za omatanje.
 */
public class IntegerField extends AbstractEditWrapperField{
	
  /**
   * Broj znamenki u brojevnoj vrsti podataka
   */  
  protected int digits;
  /**
   * Da li je broj s predznakom
   */  
  protected boolean signed;

  /**
   * U ovom lokalu treba parsirati
   */
  private static Locale numberLocale = Locale.US;
  
  /**
   * Konstruktor koji stvara integer wrapper polje. Ovaj konstruktor se koristi
   * pri ubacivanju novih redova u bazu podataka.
   * @param wrapper Wrapper koji sadrži ovo polje
   * @param name Naziv ovog polja u Java modelu
   * @param dbTableName Ime tablice iz baze kojoj pripada ovo polje
   * @param dbFieldName Ime polja iz baze kojoj pripada ovo polje
   * @param format Oblik zapisa broja u aplikaciji
   * @param digits Koliko znamenki može primiti ovo polje
   * @param signed Može li ovo polje biti s predznakom
   * @param nullable Može li ovo polje imati null vrijednost
   */
  public IntegerField(RowWrapper wrapper, String name, String dbTableName,
                       String dbFieldName, String format, int digits,
                       boolean signed, boolean nullable) {
    super(wrapper, name, dbTableName, dbFieldName, Types.INTEGER, nullable);
    this.digits = digits;
    this.signed = signed;
    // A null format falls back to the provider default for the digits and signed values just
    // stored, so those two fields must be set before this line.
    if (format != null) setFormat(format);
    else setDefaultFormat();
    // Runs after the format is set, so the new field starts in the null state whatever the format
    // is.
    setToNullDuringInitialization();
  }

  /**
   * Konstruktor koji stvara nepovezano integer polje. Polje se poslije može
   * po potrebi povezati s određenom bazom podataka.
   */    
  public IntegerField() {
    super(Types.INTEGER);
    // A signed 10-digit default lets intParse accept every magnitude an int can hold, since 10^10
    // exceeds Integer.MAX_VALUE.
    digits = 10;
    signed = true;
    setDefaultFormat();
    setToNullDuringInitialization();
  }

  /**
   * Konstruktor koji stvara nepovezano integer polje. Polje se odmah povezuje
   * s bazom koju definira dani parametar. 
   * @param toolkit Objekt koji definira bazu s kojim ovo polje treba biti povezano
   */  
  public IntegerField(DatabaseToolkit toolkit) {
    super(Types.INTEGER, toolkit);
    digits = 10;
    signed = true;
    // The toolkit passed to super is what setDefaultFormat asks for the default integer format, so
    // super must run first.
    setDefaultFormat();
    setToNullDuringInitialization();
  }

  /**
   * Statička metoda koja stvara nepovezano IntegerField polja te ga vraća kao
   * izlazni parametar postupka. Polje zadobiva vrijednost koju dobije na ulazu.
   * Dobivena vrijednost mora biti <code>java.lang.Integer</code>, inače
   * metoda baca iznimku.
   * Ako je vrijednost null, polje postaje takoder null.
   * @param value Vrijednost koju dobiva novostvoreno integer polje. Null je
   * dozvoljena vrijednost.
   * @throws ConversionException Ako je ulaznu vrijednost nemoguće konvertirati,
   * ova se iznimka baca
   * @return Novo integer polje
   */  
  static public IntegerField createIntegerField(Object value) {
    IntegerField f = new IntegerField();
    // A Java null is turned into the field's null state rather than passed on, because setValue
    // would fail on it.
    if (value == null) f.setNull();
    else f.setValue(value);
    return f;
  }

  /**
   * Statička metoda koja stvara polje za razvojni kostur te ga vraća kao
   * izlazni parametar postupka. Polje zadobiva vrijednost koju dobije na ulazu.
   * Dobivena vrijednost mora biti <code>java.lang.Integer</code>, inače
   * metoda baca iznimku.
   * Ako je vrijednost null, polje postaje takoder null.
   * @param toolkit Baza s kojim se ovo polje povezuje
   * @param value Vrijednost koju dobiva novostvoreno integer polje. Null je
   * dozvoljena vrijednost.
   * @throws ConversionException Ako je ulaznu vrijednost nemoguće konvertirati,
   * ova se iznimka baca
   * @return Novo integer polje
   */  
  static public IntegerField createIntegerField(DatabaseToolkit toolkit,
	                                                       Object value) {
    IntegerField f = new IntegerField(toolkit);
    if (value == null) f.setNull();
    else f.setValue(value);
    return f;
  }

  /**
   * Vraca broj znamenki u brojevnoj vrsti podataka polja sa cjelobrojnom
   * vrijednosti.
   * @return int Broj znamenki u brojevnoj vrsti podataka polja sa cjelobrojnom
   * vrijednosti
   */
  public int getDigits() { return digits; }

  /**
   * Da li broj može biti s predznakom
   * @return true/false
   */
  public boolean isSigned() { return signed; }

  /**
   * Postavlja zadani format polja. Format se dobiva od pruzatelja baze
   * podataka (<code>getDefaultIntegerFormat</code>) i postavlja se i na
   * pripadno polje baze, ako postoji.
   * @see DatabaseToolkit
   */
  public void setDefaultFormat() {
    // The same provider default is pushed to the linked database field, so the display format and
    // the database-side format stay equal.
    setFormat(toolkit.getDatabaseProvider().getDefaultIntegerFormat(digits, signed));
    if (getDbField() != null) {
      getDbField().setFormat(toolkit.getDatabaseProvider().getDefaultIntegerFormat(digits, signed));
    }
  }

  /**
   * Parsira tekstualni ulaz i na temelju njega vraca objekt. Za prazan ulaz
   * ("") baca se iznimka.
   * @param inString Ulazni tekst
   * @return Vraca razred za omatanje polja te vrste za uneseni tekst
   * @throws WrapperFieldParserException Ovo polje se digne u slucaju pogresnog
   * zadavanja argumenata metode.
   */
  public Object parse(String inString) throws WrapperFieldParserException {
    // Leading and trailing blanks are dropped, so "  42 " parses as 42 and all-blank input counts
    // as empty.
    inString = new String(inString.trim());
    if (inString.length() == 0) {
      // An empty or all-blank entry is rejected here with code 100 instead of being read as null.
      throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_NOTFOUND);
    }
    return intParse(inString, digits, signed);
  }

  /**
   * Vraca objekt koji predstavlja null vrijednost za polja ove vrste
   * @return Objekt koji predstavlja null vrijednost za polja ove vrste
   */
  protected Object getNull() {
    // The null marker is the value one above Integer.MIN_VALUE. Any Integer equal to it is stored
    // as null, so that number can never be held as a real value.
    return new Integer(Integer.MIN_VALUE+1);
  }

  /**
   * Postavlja vrijednost objekta na zadanu vrijednost. Postupak podatak
   * provjerava i na temelju prirode podatka postavlja ili trenutni status na
   * <code>NOT_NULL</code> ili <code>NULL</code>. Ako dobiveni objekt nije tipa
   * <code>java.lang.Integer</code>, postupak baca iznimku.
   * @param obj Objekt nove vrijednosti
   * @throws ConversionException Ako je ulaznu vrijednost nemoguće konvertirati,
   * ova se iznimka baca
   */
  public void setValue(Object obj) {
  	Integer tempValue = null;
    boolean isNull = false;
    try {
      tempValue = (Integer) obj;
    }
    catch (ClassCastException e) {
      // Only java.lang.Integer is accepted. A Short, Long or other Number is reported as a failed
      // conversion, not widened.
      throw new ConversionException(obj.getClass().getName(), obj.toString(),
                                    "java.lang.Integer");
    }
    // Comparing by value means any Integer equal to the marker, not just the object getNull
    // returns, switches the field to null.
    if (tempValue.compareTo((Integer) getNull()) == 0) {
      isNull = true;
    }
    super.setValue(obj, isNull);
  }

  /**
   * U slucaju kada kursor vraca short, BigDecimal ili double vrijednost
   * konvertira je u int.
   */
  
  protected Object adjustValueFromCursor(Object value) {
	  // Cursor values of other types are narrowed to int. BigDecimal and Double values lose their
	  // fraction here, so 3.9 becomes 3.
	  if (  !(value instanceof Integer ) ){
		  
		  if ( value instanceof Short )
			  value = new Integer(((Short)value).intValue());
		  else if ( value instanceof BigDecimal )
			  value = new Integer(((BigDecimal) value).intValue());
		  else if ( value instanceof Double )
	          value = new Integer(((Double) value).intValue());
	  }
	  // Values of any type other than the four listed are returned unchanged.
	  return value;
  }
  
  /**
   * Postavlja vrijednost preko tekstualnog ulaza. Postupak koristi postupak
   * <code>parse</code> i podatak prenosi na <code>setValue</code>.
   * @param string Novi tekst koji se postavlja
   * @throws ConversionException U slucaju neuspjele konverzije ova se iznimka baci
   */
  public final void setString(String string) throws ConversionException {
    try {
      // Both parse failures and range failures come back to the caller as a ConversionException
      // from the string.
      setValue(parse(string));
    }
    catch (WrapperFieldParserException e) {
      throw new ConversionException("java.lang.String", string, "java.lang.Integer");
    }
  }

  /**
   * Dohvaca formatirani integer u tekstualnom obliku.
   * @return Formatirana vrijednost u formatu <code>String</code>
   */
  public String getFormatted() {
  	String formatted;
    // A null field formats as an empty string, never as the marker number.
    if (isNull()) formatted = "";
    else formatted = formatInt((Integer) getValue(), getFormat());
    return formatted;
  }

  /**
   * Preko cjelobrojne vrijednosti postavlja vrijednost polja definiranjem
   * novog <code>java.lang.Integer</code> objekta.
   * @param intValue Cjelobrojna vrijednost kojom se zeli osvjeziti polje
   */
  public void setValue(int intValue) {
    setValue(new Integer(intValue));
  }

  /**
   * Preko vrijednosti tipa short postavlja vrijednost polja definiranjem
   * novog <code>java.lang.Integer</code> objekta.
   * @param shortValue Vrijednost kojom se zeli osvjeziti polje
   */
  public void setValue(short shortValue) {
    setValue((int) shortValue);
  }

  /**
   * Preko vrijednosti tipa double postavlja vrijednost polja definiranjem
   * novog <code>java.lang.Integer</code> objekta.
   * @param doubleValue Vrijednost kojom se zeli osvjeziti polje
   */
  public final void setValue(double doubleValue) {
    // The cast truncates toward zero and saturates, so 2.7 becomes 2 and values beyond the int
    // range clamp to its limits.
    setValue((int) doubleValue);
  }

  /**
   * Daje trenutnu vrijednost objekta u obliku <code>java.lang.Integer</code>.
   * @return Referenca na <code>java.lang.Integer</code> objekt koji je
   * trenutna vrijednost objekta u obliku <code>java.lang.Integer</code>.
   */
  public Integer getInteger() { return (Integer) getValue(); }

  /**
   * Daje trenutnu vrijednost objekta u obliku <code>java.lang.Double</code>.
   * @return Referenca na <code>java.lang.Double</code> objekt koji je
   * trenutna vrijednost objekta u obliku <code>java.lang.Double</code>.
   */
  public Double getDouble() { return new Double(getDoubleValue()); }

  /**
   * Daje trenutnu vrijednost objekta u obliku <code>java.lang.Short</code>.
   * @return Referenca na <code>java.lang.Short</code> objekt koji je
   * trenutna vrijednost objekta u obliku <code>java.lang.Short</code>.
   */
  public Short getShort() { return new Short(getShortValue()); }

  /**
   * Daje trenutnu vrijednost objekta u obliku <code>java.util.Date</code>.
   * Ovu metodu bolje je ne koristiti.
   * @return <code>java.util.Date</code> objekt koji je
   * trenutna vrijednost objekta u obliku <code>java.util.Date</code>.
   * U slucaju null vrijednosti ova metoda vraca nedefiniranu vrijednost
   */
  public Date getDate() { return DateField.getDate(getIntValue()); }

  /**
   * Daje trenutnu vrijednost objekta u obliku <code>java.math.BigDecimal</code>.
   * @return <code>java.math.BigDecimal</code> objekt koji je
   * trenutna vrijednost objekta u obliku <code>java.math.BigDecimal</code>.
   * U slucaju null vrijednosti ova metoda vraca nedefiniranu vrijednost
   */
  public BigDecimal getBigDecimal() { return new BigDecimal(getString());}

  
  
  /**
   * Dohvaca trenutnu vrijednost objekta u obliku <code>double</code>
   * @return <code>double</code> trenutna vrjednost objekta
   */  
  public double getDoubleValue() { return (double) getIntValue(); }

  /**
   * Dohvaca trenutnu vrijednost objekta u obliku <code>int</code>. U slucaju
   * null vrijednosti ova metoda vraca nedefiniranu vrijednost
   * @return <code>int</code> trenutna vrjednost objekta
   */  
  public int getIntValue() { return ((Integer) getValue()).intValue(); }

  /**
   * Dohvaca trenutnu vrijednost objekta u obliku <code>short</code>. U slucaju
   * null vrijednosti ova metoda vraca nedefiniranu vrijednost
   * @return <code>short</code> trenutna vrjednost objekta
   */  
  public short getShortValue() { return (short) getIntValue(); }

  /**
   * Daje vrijednost u obliku teksta (<code>String</code>) formatiranu
   * pripadnim formatom. Za ovu vrstu navodnici se ne dodaju.
   * @return Vraca vrijednost polja u obliku teksta (<code>String</code>)
   * formatiranu pripadnim formatom
   */
  public final String getQuotedFormatted() { return getFormatted(); }

  /**
   * Daje vrijednost u obliku teksta (<code>String</code>) formatiranu
   * za <code>setQbeString</code>.
   * @return Vraca vrijednost polja u obliku teksta (<code>String</code>)
   * formatiranu pripadnim formatom
   */
  public String getQuotedFormattedForQbe() { 
    // Integers are never quoted, so the QBE form is the same as the plain formatted form.
    return getQuotedFormatted(); } 
  /**
   * Vraca tekstualni opis tipa polja u bazi podataka
   * @return Tekstualni opis tipa polja u bazi podataka
   */
  public String getJdbcName() {
    return "INTEGER";
  }

  /**
   * Vraca dodatnu informaciju tipa polja u bazi podataka. Za
   * integer wrapper to je broj znamenki.
   * @return Dodatna informacija (<code>yyy</code> u
   * <code>xxxxx(yyy)</code>)
   */
  public final String getAdditionalInfo() {
    // For example, digits 10 gives "10", the yyy in INTEGER(10).
    String izlaz = digits + "";
    return izlaz;
  }

  /**
   * Vraca String reprezentaciju ovog polja
   * @return String reprezentaciju ovog polja
   */
  public final String toString() {
    DbField dbField = getDbField();
    String dbFieldName;
    if (dbField != null) dbFieldName = dbField.getName();
    else dbFieldName = "";
    String wrapperName;
    if (getWrapper() == null) wrapperName = "";
    else wrapperName = getWrapper().getClass().getName() + ".";
    return new String("[" + wrapperName + getName() + "]" +
                      "[dbFieldName:" + dbFieldName + "]" +
                      "[value:" + getFormatted() + "]" +
                      "[qbe:" + getQbeString() + "]" +
                      "[type:" + getJdbcName() + "]" +
                      "[format:" + getFormat() + "]" +
                      "[digits:" + digits + "]" +
                      "[signed:" + signed + "]" +
                      "[nullable:" + isNullable() + "]");
  }

  /**
   * Vraca String reprezentaciju dane vrijednosti formatirane prema danom
   * formatu, s lijeve strane dopunjenu razmacima do duljine formata
   * @return Formatirani String
   * @param longValue vrijednost koju treba formatirati 
   * @param longFormat format kojega je treba primijeniti
   */
  final static public String formatLong(Long longValue, String longFormat) {
    NumberFormat numFormat = NumberFormat.getNumberInstance(numberLocale);
    FieldPosition fieldPos = new FieldPosition(0);
    ((DecimalFormat) numFormat).applyPattern(longFormat);
    StringBuffer sb = new StringBuffer();
    // The FieldPosition for the integer field records where the integer part ends, which sets the
    // padding width below.
    sb = numFormat.format(longValue, sb, fieldPos);
    // Padding width is pattern length minus the end of the integer part. For example, pattern
    // "#,##0" (5 characters) and value 7 gives end 1, so 4 spaces are added.
    int posmak = longFormat.length() - fieldPos.getEndIndex();
    String formatResult;
    // Output longer than the pattern is returned without padding or truncation.
    if (posmak > 0) {
      StringBuffer spaces = new StringBuffer();
      for (int i = 0; i < posmak; i++) spaces.append(' ');
      formatResult = spaces.append(sb).toString();
    }
    else formatResult = sb.toString();
    return formatResult;
  }
  
  /**
   * Vraca String reprezentaciju dane vrijednosti formatirane prema danom
   * formatu
   * @return Formatirani String
   * @param intValue vrijednost koju treba formatirati 
   * @param intFormat format kojega je treba primijeniti
   */
  final static public String formatInt(Integer intValue, String intFormat) {
    return formatLong(new Long(intValue.longValue()), intFormat);
  }

  /**
   * Parsira tekstualni ulaz i iz njega formira cjelobrojni objekt.
   * @param inString Ulazni tekst
   * @param digits Broj znamenki u koje smije stati broj
   * @param signed Da li je broj s predznakom
   * @return Cjelobrojni objekt
   * @throws WrapperFieldParserException Ovo polje se digne u slucaju pogresnog
   * zadavanja argumenata metode.
   */
  final static public Integer intParse(String inString, int digits,
                                           boolean signed)
                                           throws WrapperFieldParserException {
    NumberFormat numFormat = NumberFormat.getNumberInstance(numberLocale);
    ParsePosition parsePosition = new ParsePosition(0);
    // Parsing stops at a decimal point, so "12.5" leaves text behind and is rejected by the
    // trailing-text check below.
    numFormat.setParseIntegerOnly(true);
    Number tmp = null;
    long tmpLong = 0;
    parsePosition.setIndex(0);
    tmp = numFormat.parse(inString, parsePosition);
    // A null result means no number was found at the start of the input.
    if (tmp == null) {
    	WrapperFieldParserException wfpe = new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT);
    	throw wfpe;
    }
    // Any text left after the number, such as "12abc", fails the whole parse instead of being
    // ignored.
    if (parsePosition.getIndex() < inString.length()) {
    	WrapperFieldParserException wfpe = new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT);
    	throw wfpe;
    }
    tmpLong = tmp.longValue();
    // The check is done on a long so that too-large input is caught before narrowing. The lower
    // bound also rejects Integer.MIN_VALUE and the null marker MIN_VALUE+1.
    if ((tmpLong > Integer.MAX_VALUE) || (tmpLong <= Integer.MIN_VALUE + 1)) {
    	WrapperFieldParserException wfpe = new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORBOUNDS);
    	throw wfpe;
    }
    // For an unsigned field any negative value is out of range, with the same code -2 as an
    // overflow.
    if (!signed && tmpLong < 0) {
    	WrapperFieldParserException wfpe = new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORBOUNDS);
    	throw wfpe;
    }
    // Magnitude must have at most digits digits. For example, digits 3 allows -999..999, and 1000
    // is rejected.
    if (Math.abs(tmpLong) >= Math.pow(10,digits)) {
    	WrapperFieldParserException wfpe = new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORBOUNDS);
    	throw wfpe;
    }
    // The narrowing cast cannot overflow, because the range was already checked above.
    return new Integer((int) tmpLong);
  }
  /**
   * Postavlja format prikaza vrijednosti
   */
  public final void setFormat(String format) {
    this.format = format;
  }
  /**
   * Vraca format prikaza vrijednosti
   * @return Format prikaza vrijednosti 
   */
  public final String getFormat() {
    return format;
  }
  /**
   * Vraca shift polja za NUMERIC
   * @return Shift
   */

  public final int getShift(){
    return 0;
  }
  /**
   * Vraca octet-length vrijednosti
   * @return Octet-length vrijednosti 
   */
  public final int getOctetLength(){
    return 0;
  }
  /**
   * Vraca character-length vrijednosti, ovdje duljinu formata
   * @return Character-length
   */
  public final int getCharLength(){
    // The character length is taken from the format pattern, not from the digit count.
    return format.length();
  }
  /**
   * See WrapperField
   */
  public int compareTo(WrapperField anotherField) throws ClassCastException {
    IntegerField intf = (IntegerField) anotherField;
    // A null field compares by its marker number, which sorts below every stored value.
    if (this.getIntValue() < intf.getIntValue()) return -1;
    else if (this.getIntValue() > intf.getIntValue()) return 1;
    return 0;
  }

  /**
   * See WrapperField
   */
  public int compareToObject(Object anotherObject) throws ClassCastException {
    Integer intf = (Integer) anotherObject;
    if (this.getIntValue() < intf.intValue()) return -1;
    else if (this.getIntValue() > intf.intValue()) return 1;
    return 0;
  }
  
}
