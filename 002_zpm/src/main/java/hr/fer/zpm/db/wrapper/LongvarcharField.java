package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.math.BigDecimal;
import java.sql.Types;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Klasa koja predstavlja tekstualnu vrstu podatka neogranicene duljine
 * (LONGVARCHAR) unutar okvira za omatanje. Vrijednost se cuva kao
 * <code>java.lang.String</code>.
 */
public class LongvarcharField extends AbstractWrapperField {

  static private final String LONGVARBIN_CONV_TO_ERROR = "Error attempting conversion " +
                                                         "to Longvarbinary. Value:";
  static private final String LONGVARBIN_CONV_FROM_ERROR = "Error attempting conversion " +
                                                         "from Longvarbinary. Type:";
  /**
   * Collator koji se koristi za usporedbu tekstualnih vrijednosti.
   */
   private static Collator collator = Collator.getInstance();
  /**
   * Stvara novo polje LONGVARCHAR i stavlja ga polje objekata zadanog wrappera.
   * @param wrapper Wrapper u koji treba staviti ovo polje
   * @param name Naziv polja u aplikaciji
   * @param dbTableName naziv tablice kojoj pripada ovo polje
   * @param dbFieldName naziv ovog polja u bazi podataka
   * @param nullable Moze li polje primiti null vrijednost
   */
  
  
  public LongvarcharField(RowWrapper wrapper,
                          String name, String dbTableName, String dbFieldName,
                          boolean nullable) {
  	super(wrapper, name, dbTableName, dbFieldName, Types.LONGVARCHAR, nullable);
    setToNullDuringInitialization();
  }

  /**
   * Javni konstruktor. Stvara novo nepovezano LongvarcharField polje.
   */  
  public LongvarcharField() {
    super(Types.LONGVARCHAR);
    setToNullDuringInitialization();
  }

  /**
   * Javni konstruktor. Stvara novo nepovezano LongvarcharField polje
   * i odmah ga povezuje s bazom definiranom parametrom.
   * @param toolkit Objekt koji definira bazu s kojim ovo polje treba biti povezano
   */  
  public LongvarcharField(DatabaseToolkit toolkit) {
    super(Types.LONGVARCHAR, toolkit);
    setToNullDuringInitialization();
  }

  /**
   * Statička metoda koja stvara nepovezane LongvarcharField polja te ga vraća kao
   * izlazni parametar postupka. Polje zadobiva vrijednost koju dobije na ulazu.
   * Dobivena vrijednost mora biti objekt tipa <code>java.lang.String</code>,
   * inače metoda baca iznimku. Ako je vrijednost <code>null</code>, polje postaje
   * takoder <code>null</code>.
   * @param value Vrijednost koju dobiva novostvoreno longvarchar polje. Null je
   * dozvoljena vrijednost.
   * @throws ConversionException Ako je ulaznu vrijednost nemoguće konvertirati,
   * ova se iznimka baca
   * @return Novo longvarchar polje
   */  
  static public LongvarcharField createLongvarcharField(Object value) {
    LongvarcharField f = new LongvarcharField();
    if (value == null) f.setNull();
    else f.setValue(value);
    return f;
  }

  /**
   * Statička metoda koja stvara nepovezane LongvarcharField polja razvojnog
   * kostura te ga vraća kao izlazni parametar postupka. Polje zadobiva vrijednost
   * koju dobije na ulazu. Dobivena vrijednost mora biti objekt tipa
   * <code>java.lang.String</code>, inače metoda baca iznimku. Ako je vrijednost
   * <code>null</code>, polje postaje takoder <code>null</code>.
   * @param toolkit Baza s kojim se ovo polje povezuje
   * @param value Vrijednost koju dobiva novostvoreno longvarchar polje. Null je
   * dozvoljena vrijednost.
   * @throws ConversionException Ako je ulaznu vrijednost nemoguće konvertirati,
   * ova se iznimka baca
   * @return Novo longvarchar polje
   */  
  static public LongvarcharField createLongvarcharField(DatabaseToolkit toolkit, Object value) {
    LongvarcharField f = new LongvarcharField(toolkit);
    if (value == null) f.setNull();
    else f.setValue(value);
    return f;
  }

  /**
   * Vraca objekt koji predstavlja null vrijednost za polja ove vrste.
   * @return Prazan <code>java.lang.String</code> koji predstavlja null vrijednost
   */
  protected Object getNull() {
    // The empty string is the null marker, so storing "" always makes the field null.
    return new String("");
  }
  /**
   * Postavlja vrijednost objekta na zadanu vrijednost. Postupak podatak
   * provjerava i na temelju prirode podatka postavlja ili trenutni status na
   * <code>NOT_NULL</code> ili <code>NULL</code>. Ako dobiveni objekt nije tipa
   * <code>java.lang.String</code>, postupak baca iznimku.
   * @param obj Objekt nove vrijednosti
   * @throws ConversionException Ako je ulaznu vrijednost nemoguce konvertirati,
   * ova se iznimka baca
   */
  public void setValue(Object obj) throws ConversionException {
    String tempValue = null;
    boolean isNull = false;
    try {
      // A Java null would pass the cast but fail at compareTo below, so callers pass nulls through
      // setNull.
      tempValue = (String) obj;
    }
    catch (ClassCastException e) {
      throw new ConversionException(obj.getClass().getName(), obj.toString(),
                                    "LongVarchar");
    }
    // Comparing by value means an empty string from any source is treated as null.
    if (tempValue.compareTo((String) getNull()) == 0) {
      isNull = true;
    }
    super.setValue(obj, isNull);
  }
  /**
   * Postavlja vrijednost preko tekstualnog ulaza.
   * @param stringValue Novi tekst koji se postavlja
   * @throws ConversionException U slucaju neuspjele konverzije ova se iznimka baca
   */
  public void setString(String stringValue) throws ConversionException {
    // Text is stored without trimming, so blank-only text is kept and is not null.
    setValue(stringValue);
  }

  /**
   * Daje tekstualno ime vrste polja koje ce se koristiti pri izradi tablice
   * @return Tekstualno ime vrste polja koje ce se koristiti pri izradi tablice
   */
  public String getJdbcName() {
    return "LONGVARCHAR";
  }
  /**
   * Daje tekstualni nastavak imena vrste polja koje ce se koristiti pri izradi
   * tablice
   * @return Tekstualni nastavak imena vrste polja
   */
  public String getAdditionalInfo() {
    return "";
  }
  /**
   * Daje vrijednost u obliku teksta.
   * @return Tekstualni prikaz vrijednosti
   */
  public String getString() {
      // A null field returns the empty marker string, not a Java null.
      return (String) getValue();
  }

 
  /**
   * Daje vrijednost u formatiranom obliku teksta; za ovu vrstu to je
   * sama vrijednost.
   */
  public String getFormatted() {
    return (String) getValue();
  }

  /**
   * Daje vrijednost kao SQL literal u jednostrukim navodnicima, kao CharField (navodnik u tekstu se
   * udvostručuje); prazna vrijednost je NULL.
   */
  public String getQuotedFormatted() {
    String s = getFormatted();
    return (s == null || s.length() == 0) ? "NULL" : "'" + s.replace("'", "''") + "'";
  }
  
  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; int se ne moze konvertirati u ovu vrstu
   */
  public void setValue(int intValue){
    throw new ConversionException("int", "", "LongVarbinary");
  }
  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; short se ne moze konvertirati u ovu vrstu
   */
  public void setValue(short shortValue){
    throw new ConversionException("short", "", "LongVarbinary");
  }
  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; double se ne moze konvertirati u ovu vrstu
   */
  public void setValue(double doubleValue){
    throw new ConversionException("double", "", "LongVarbinary");
  }
  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u integer
   */
  public Integer getInteger() {
    throw new ConversionException("LongVarbinary", "", "java.lang.Integer");
  }
  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u double
   */
  public Double getDouble() {
    throw new ConversionException("LongVarbinary", "", "java.lang.Double");
  }
  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u short
   */
  public Short getShort(){
    throw new ConversionException("LongVarbinary", "", "java.lang.Short");
  }
    /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u date
   */
  public Date getDate(){
    throw new ConversionException("LongVarbinary", "", "java.util.Date");
  }
    /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u BigDecimal
   */
  public BigDecimal getBigDecimal(){
    throw new ConversionException("LongVarbinary", "", "java.math.BigDecimal");
  }
  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u double
   */
  public double getDoubleValue() {
    throw new ConversionException("LongVarbinary", "", "double");
  }
  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u int
   */
  public int getIntValue() {
    throw new ConversionException("LongVarbinary", "", "int");
  }
  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u short
   */
  public short getShortValue() {
    throw new ConversionException("LongVarbinary", "", "short");
  }
 
  /**
   * Vraca String reprezentaciju ovog polja
   * @return String reprezentaciju ovog polja
   */
  public String toString() {
    DbField dbField = getDbField();
    String dbFieldName;
    if (dbField != null) dbFieldName = dbField.getName();
    else dbFieldName = "";
    String wrapperName;
    if (getWrapper() == null) wrapperName = "";
    else wrapperName = getWrapper().getClass().getName() + ".";
    return new String("[" + wrapperName + getName() + "]" +
                      "[dbFieldName:" + dbFieldName + "]" +
                      "[value:LONGVARCHAR]" +
                      "[type:" + getJdbcName() + "]" +
                      "[nullable:" + isNullable());
  }
  /**
   * Baca iznimku jer se vrijednost ne moze parsirati
   * @throws WrapperFieldParserException Uvijek se baca
   */

  public Object parse(String inString) throws WrapperFieldParserException {
    WrapperFieldParserException wfpe = new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT);
    throw wfpe;
  }
  /**
   * Metoda analizira tekstualni uvjet u naredbi Select, te ga prevodi u tekstualni
   * pandan za ovaj tip prikaza. Podrzani su samo uvjeti na (ne)postojanje vrijednosti.
   * @param attributeName Ime atributa za koji se proizvodi uvjet
   * @return Sintakticki korektan QBE uvjet
   * @throws QBEParserException U slucaju sintaksne greske baca ovu iznimku
   */

  public String fieldCondParse(String attributeName) throws QBEParserException {

    List values = new ArrayList(3);
    int method = qbeTokenize(values);
    String okUntilNow = null;
    String operator = null;
    String firstValue = null;
    StringBuffer tmpCond = new StringBuffer("");
    
    switch (method) {
      case 0: throw new QBEParserException(100);
      case 1:
        operator = (String) values.get(0);
        firstValue = (String) values.get(1);
        // As in the binary field, only null and not-null tests are produced, through
        // _testTextIsNull when bound to an SQL expression.
        if (firstValue.trim().length() == 0 &&
            (operator.compareTo("!=") == 0 ||
            operator.compareTo("<>") == 0)) {
          if (isSqlExpressionBound())
            tmpCond.append("_testTextIsNull(" + attributeName + ") = 0");
          else tmpCond.append(attributeName + " IS NOT NULL");
        }
        else if (firstValue.trim().length() == 0 && operator.compareTo("=") == 0) {
          if (isSqlExpressionBound())
          tmpCond.append("_testTextIsNull(" + attributeName + ") = 1");
          else tmpCond.append(attributeName + " IS NULL");
        }
        else throw new QBEParserException(-3);
        break;
      default: throw new QBEParserException(-3);
    }
    return tmpCond.toString();    
  }

  
  /**
   * Kod ovog polja ova metoda nije implementirana; format je trivijalan
   */

   public void setFormat(String format){}
  /**
   * Vraca format prikaza vrijednosti (trenutno prazan String)
   * @return Format prikaza vrijednosti (trenutno samo prazan String)
   */
  public String getFormat() {
    return "";
  }
  
   /**
   * Vraca shift polja za NUMERIC
   * @return Shift
   */
   
   public int getShift(){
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
   * Vraca character-length vrijednosti (samo za znakovne tipove)
   * @return Character-length
   */
  public final int getCharLength(){
   return 0;
  }
  
  /**
   * See WrapperField
   */
  public int compareTo(WrapperField anotherField) throws ClassCastException {
    LongvarcharField lcf = (LongvarcharField) anotherField;
    // Null fields compare as empty strings, so they sort before any other text.
    return (collator.compare(this.getString(), lcf.getString()));
  }
  /**
   * See WrapperField
   */
  public final int compareToObject(Object anotherObject) throws ClassCastException {
    return (collator.compare(this.getString(), (String) anotherObject));
  }
  
}
