package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.awt.Image;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Klasa koja predstavlja binarnu vrstu podatka neogranicenih velicina unutar
 * Wrapper polja (LONGVARBINARY). Vrijednost se cuva kao <code>byte[]</code>.
 */
public class LongvarbinaryField extends AbstractWrapperField {

  /**
   * Stvara novo polje LONGVARBINARY i stavlja ga polje objekata zadanog wrappera.
   * @param wrapper Wrapper u koji treba staviti ovo polje
   * @param name Naziv polja u aplikaciji
   * @param dbTableName naziv tablice kojoj pripada ovo polje
   * @param dbFieldName naziv ovog polja u bazi podataka
   * @param nullable Moze li polje primiti null vrijednost
   */
  public LongvarbinaryField(RowWrapper wrapper,
                            String name, String dbTableName, String dbFieldName,
                            boolean nullable) {
  	super(wrapper, name, dbTableName, dbFieldName, Types.LONGVARBINARY, nullable);
    setToNullDuringInitialization();
  }

  /**
   * Javni konstruktor. Stvara novo nepovezano LongvarbinaryField polje.
   */  
  public LongvarbinaryField() {
    super(Types.LONGVARBINARY);
    setToNullDuringInitialization();
  }

  /**
   * Javni konstruktor. Stvara novo nepovezano LongvarbinaryField polje
   * i odmah ga povezuje s bazom definiranom parametrom.
   * @param toolkit Objekt koji definira bazu s kojim ovo polje treba biti povezano
   */  
  public LongvarbinaryField(DatabaseToolkit toolkit) {
    super(Types.LONGVARBINARY, toolkit);
    setToNullDuringInitialization();
  }

  /**
   * Statička metoda koja stvara nepovezane LongvarbinaryField polja te ga vraća
   * kao izlazni parametar postupka. Polje zadobiva vrijednost koju dobije na
   * ulazu. Dobivena vrijednost mora biti množina <code>byte[]</code>, inače
   * metoda baca iznimku. Ako je vrijednost <code>null</code>, polje postaje takoder
   * <code>null</code>.
   * @param value Vrijednost koju dobiva novostvoreno longvarbinary polje. Null je
   * dozvoljena vrijednost.
   * @throws ConversionException Ako je ulaznu vrijednost nemoguće konvertirati,
   * ova se iznimka baca
   * @return Novo longvarbinary polje
   */  
  static public LongvarbinaryField createLongvarbinaryField(Object value) {
    LongvarbinaryField f = new LongvarbinaryField();
    if (value == null) f.setNull();
    else f.setValue(value);
    return f;
  }

  /**
   * Statička metoda koja stvara nepovezane LongvarbinaryField polja razvojnog
   * kostura te ga vraća kao izlazni parametar postupka. Polje zadobiva vrijednost
   * koju dobije na ulazu. Dobivena vrijednost mora biti množina <code>byte[]</code>,
   * inače metoda baca iznimku. Ako je vrijednost <code>null</code>, polje postaje
   * takoder <code>null</code>.
   * @param toolkit Baza s kojim se ovo polje povezuje
   * @param value Vrijednost koju dobiva novostvoreno longvarbinary polje. Null je
   * dozvoljena vrijednost.
   * @throws ConversionException Ako je ulaznu vrijednost nemoguće konvertirati,
   * ova se iznimka baca
   * @return Novo longvarbinary polje
   */  
  static public LongvarbinaryField createLongvarbinaryField(DatabaseToolkit toolkit,
                                                            Object value) {
    LongvarbinaryField f = new LongvarbinaryField(toolkit);
    if (value == null) f.setNull();
    else f.setValue(value);
    return f;
  }

  /**
   * Vraca objekt koji predstavlja null vrijednost za polja ove vrste.
   * @return Polje od jednog nultog bajta koje predstavlja null vrijednost
   */
  protected final Object getNull() {
    // A single zero byte is the null marker. A fresh array is returned each time, so callers may
    // change it.
    byte[] nullObject = new byte[1];
    nullObject[0] = 0;
    return nullObject;
  }

  /**
   * Postavlja vrijednost objekta na zadanu vrijednost. Postupak podatak
   * provjerava i na temelju prirode podatka postavlja ili trenutni status na
   * <code>NOT_NULL</code> ili <code>NULL</code>. Ako dobiveni objekt nije tipa
   * <code>byte[]</code>, postupak baca iznimku.
   * @param obj Objekt nove vrijednosti
   * @throws ConversionException Ako je ulaznu vrijednost nemoguce konvertirati,
   * ova se iznimka baca
   */
  public final void setValue(Object obj) {
    byte[] tempValue = null;
    boolean isNull = false;
    try {
      tempValue = (byte[]) obj;
    }
    catch (ClassCastException e) {
      throw new ConversionException(obj.getClass().getName(), obj.toString(),
                                    "LongVarbinary");
    }
    // Any one-element array holding zero is taken as null, so a real one-byte value of 0 cannot be
    // stored.
    if (tempValue.length == 1 && tempValue[0] == 0) isNull = true;
    super.setValue(obj, isNull);
  }

  /**
   * Baca iznimku jer se vrsta ne moze konvertirati iz tekstualnog oblika.<br>
   * @see ConversionException
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati iz teksta
   */
  public final void setString(String string) throws ConversionException {
    throw new ConversionException("java.lang.String", string, "LongVarbinary");
  }

  /**
   * Postavlja vrijednost preko binarne vrijednosti.
   * @param byteValue binarna Vrijednost kojom se zeli osvjeziti polje
   */
  public final void setValue(byte[] byteValue) {
    setValue((Object) byteValue);
  }

  /**
   * Daje tekstualno ime vrste polja koje ce se koristiti pri izradi tablice
   * @return Tekstualno ime vrste polja koje ce se koristiti pri izradi tablice
   */
  public final String getJdbcName() {
    return "LONGVARBINARY";
  }

  /**
   * Daje tekstualni nastavak imena vrste polja koje ce se koristiti pri izradi
   * tablice
   * @return Tekstualni nastavak imena vrste polja
   */
  public final String getAdditionalInfo() {
    return "";
  }

  /**
   * Baca iznimku.
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u tekst
   */
  public final String getString() {
    throw new ConversionException("LongVarbinary", "", "java.lang.String");
  }

  /**
   * Daje tekstualni prikaz vrijednosti. S obzirom da cijeli sadrzaj podatka
   * ne moze stati u tekstualni prikaz, ovaj se
   * postupak ogranicio na prvih 10 bajtova u heksadekadskom obliku.
   * @return Vraca tekstualni prikaz vrijednosti
   */
  public final String getFormatted() {
    StringBuffer sb = new StringBuffer(40);
    sb.append('[');
    if (!isNull()) {
      // Only the first ten bytes are shown, each as hex without padding, so 0x0A prints as "a".
      byte[] polje = (byte[]) getValue();
      for (int i = 0; i < polje.length && i < 10; i++) {
        byte b = polje[i];
        sb.append(Integer.toHexString((int) b & 0xff));
        sb.append(' ');
      }
      if (polje.length > 10) sb.append(" ...");
    }
    sb.append(']');
    return sb.toString();
  }

  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; int se ne moze konvertirati u ovu vrstu
   */
  public final void setValue(int intValue){
    throw new ConversionException("int", "", "LongVarbinary");
  }

  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; short se ne moze konvertirati u ovu vrstu
   */
  public final void setValue(short shortValue){
    throw new ConversionException("short", "", "LongVarbinary");
  }

  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; double se ne moze konvertirati u ovu vrstu
   */
  public final void setValue(double doubleValue){
    // The source type given in the message is "short" although this overload takes a double.
    throw new ConversionException("short", "", "LongVarbinary");
  }

  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u integer
   */
  public final Integer getInteger() {
    throw new ConversionException("LongVarbinary", "", "java.lang.Integer");
  }

  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u double
   */
  public final Double getDouble() {
    throw new ConversionException("LongVarbinary", "", "java.lang.Double");
  }

  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u short
   */
  public final Short getShort(){
    throw new ConversionException("LongVarbinary", "", "java.lang.Short");
  }

  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u date
   */
  public final Date getDate(){
    throw new ConversionException("LongVarbinary", "", "java.util.Date");
  }

  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u BigDecimal
   */
  public final BigDecimal getBigDecimal(){
    throw new ConversionException("LongVarbinary", "", "java.math.BigDecimal");
  }

  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u double
   */
  public final double getDoubleValue() {
    throw new ConversionException("LongVarbinary", "", "double");
  }

  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u int
   */
  public final int getIntValue() {
    throw new ConversionException("LongVarbinary", "", "int");
  }

  /**
   * Baca iznimku jer se vrijednost ne može konvertirati
   * @throws ConversionException Uvijek se baca; ova vrsta se ne moze konvertirati u short
   */
  public final short getShortValue() {
    throw new ConversionException("LongVarbinary", "", "short");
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
                      "[value:LONGVARBINARY]" +
                      "[type:" + getJdbcName() + "]" +
                      "[nullable:" + isNullable());
  }

  /**
   * Metoda analizira tekstualni uvjet u naredbi Select, te ga prevodi u tekstualni
   * pandan za ovaj tip prikaza. Podrzani su samo uvjeti na (ne)postojanje vrijednosti.
   * @param attributeName Ime atributa za koji se proizvodi uvjet
   * @return Sintakticki korektan QBE uvjet
   * @throws QBEParserException U slucaju sintaksne greske baca ovu iznimku
   */

  public final String fieldCondParse(String attributeName) throws QBEParserException {

    List values = new ArrayList(3);
    int method = qbeTokenize(values);
    String okUntilNow = null;
    String operator = null;
    String firstValue = null;
    StringBuffer tmpCond = new StringBuffer("");
    
    switch (method) {
      // Code 100 signals an empty QBE condition.
      case 0: throw new QBEParserException(100);
      case 1:
        operator = (String) values.get(0);
        firstValue = (String) values.get(1);
        // Only an empty value with a not-equal operator or with "=" is accepted. These map to a
        // not-null test and a null test; any other comparison has no meaning for binary data.
        if (firstValue.trim().length() == 0 &&
            (operator.compareTo("!=") == 0 ||
            operator.compareTo("<>") == 0)) {
          // When bound to an SQL expression, the test goes through the _testByteIsNull function
          // rather than IS NULL.
          if (isSqlExpressionBound())
            tmpCond.append("_testByteIsNull(" + attributeName + ") = 0");
          else tmpCond.append(attributeName + " IS NOT NULL");
        }
        else if (firstValue.trim().length() == 0 && operator.compareTo("=") == 0) {
          if (isSqlExpressionBound())
          tmpCond.append("_testByteIsNull(" + attributeName + ") = 1");
          else tmpCond.append(attributeName + " IS NULL");
        }
        else throw new QBEParserException(-3);
        break;
      default: throw new QBEParserException(-3);
    }
    return tmpCond.toString();
  }

  
  /**
   * Baca iznimku jer se vrijednost ne moze parsirati
   * @throws WrapperFieldParserException Uvijek se baca
   */

  public final Object parse(String inString) throws WrapperFieldParserException {
    WrapperFieldParserException wfpe = new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT);
    throw wfpe;
  }
  
  /**
   * Kod ovog polja ova metoda nije implementirana; format je trivijalan
   */
  public final void setFormat(String format){}
  /**
   * Vraca format prikaza vrijednosti (trenutno samo prazan String)
   * @return Format prikaza vrijednosti (trenutno samo prazan String)
   */
  public final String getFormat(){
    return "";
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
   * Vraca character-length vrijednosti (samo za znakovne tipove)
   * @return Character-length
   */
  public final int getCharLength(){
   return 0;
  }
  
  /**
   * Daje ikonu koja predstavlja prikaz u polju spremljene slike.
   */
 
  public final ImageIcon getImageIcon() {
    byte[] buffer = (byte[]) getValue();
    // The bytes are handed to the image loader as is. A null field gives the one-zero-byte marker
    // here, not an empty image.
    return new ImageIcon(buffer);
  }
  /*
   * Daje sliku koja predstavlja to polje.
   */
  public Image getImage() {
    return getImageIcon().getImage();
  }
  /**
   * Za binarne tipove usporedba nije definirana; uvijek vraca 0.
   */
  public final int compareTo(WrapperField anotherField) throws ConversionException {
    // Returning 0 makes every pair of binary fields sort as equal, so sorting on this type keeps
    // the input order only if the sort is stable.
    return 0;
  }
  /**
   * Za binarne tipove usporedba nije definirana; uvijek vraca 0.
   */
   
  public final int compareToObject(Object anotherObject) throws ConversionException {
    return 0;
  }
    /**
   * Vraca true ako su sadrzaji oba polja binarno jednaki
   * @return true ako su sadrzaji oba polja binarno jednaki
   */
  public final boolean equals(WrapperField anotherField) throws ClassCastException {
    LongvarbinaryField lf = (LongvarbinaryField) anotherField;
    // Equality is by content. Two null fields are equal because both hold the same one-byte
    // marker.
    return Arrays.equals((byte[]) getValue(), (byte[]) lf.getValue());
  }
  /**
   * Vraca true ako je objekt komparanda objekt byte[] tipa i jednak je po vrijednosti
   * @return true ako je argument jednak ovom polju kao objekt
   */
  public final boolean equalsObject(Object anotherField) throws ClassCastException {
    // The argument must be a byte[]; any other type raises ClassCastException.
    return Arrays.equals((byte[]) getValue(), (byte[]) anotherField);
  }
}
