package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * A field whose value is a List of several items; it is never bound to a column or expression, so
 * it never adds to a query's select list or WHERE clause, and most typed conversions throw
 * ConversionException.
 */
public class MultiValueField extends AbstractWrapperField{
  //loggeri
  private static Logger logger = Logger.getLogger(AbstractWrapperField.class);
  /**
   * This logger and the one above are declared but not used by any code in this class.
   */
  private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

  //ime polja u wrapperu
  private String name;
  //referenca na wrapper row u kojem je polje
  private RowWrapper wrapper;
  //referenca na pripadno polje u bazi
  private DbField dbField;

  //referenca na toolkit
  protected DatabaseToolkit toolkit;

  //naziv tablice u bazi u kojem je polje
  private String dbTableName = null;

  //naziv stupca u tablici u bazi u kojem je polje
  private String dbFieldName = null;

  //prva cast sql izraza za preko sql izraza zadana polja
  private String sqlExpression = null;

  //druga cast sql izraza za preko sql izraza zadana polja
  private String sqlExpressionAliasName = null;
  //stvarna vrijednost la koju pokazuje polje
  private Object value;

  //je li objekt null
  private boolean isNull = true;

  //tip polja
  private int type;

  //je li polje "nullabilno"
  private boolean nullable;

  //je li upiti po polji osjetljivi na velika/mala slova
  private boolean caseSensitiveSearch;

  //dugacak naziv polja
  private String longName = null;

  //opis polja
  private String description = null;

  //default prefix kod ispisa
  private String defaultPrefix = null;

  //default sufix kod ispisa
  private String defaultSufix = null;

  //zabrana da RowWrapper ucita taj field kod fetch()
  private boolean fetchSuppressed = false;

  //je li whole record ukljucen u ModRecording ili nije
  protected boolean modRecording = false;

  //je li vrijednost promijenjena tijekom modRecording-a
  protected boolean valueModDuringModRecording = false;

  //has the value actually changed ?
  protected boolean valueChanged = false;

  /**
   * Konstruktor MultiValueField.
   * @param wrapper RowWrapper
   * @param name String
   * @param dbTableName String
   * @param dbFieldName String
   * @param nullable boolean
   */
  public MultiValueField(RowWrapper wrapper,
                         String name,
                         String dbTableName,
                         String dbFieldName,
                         boolean nullable) {
    // The constructor leaves dbField and toolkit null and type at 0, so getDbField() returns null
    // until something else assigns the field.
    this.wrapper = wrapper;
    this.name = name;
    this.dbTableName = dbTableName;
    this.dbFieldName = dbFieldName;
    this.nullable = nullable;
  }


  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#compareTo(hr.fer.zpm.db.wrapper.WrapperField)
   */
  public int compareTo(WrapperField anotherField) throws ConversionException {
    // Every field compares as equal, so sorting by this field leaves the existing order unchanged.
    return 0;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#compareToObject(java.lang.Object)
   */
  public int compareToObject(Object anotherObject) throws ConversionException {
    return 0;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#cursorToWrapperField(java.lang.Object)
   */
  public void cursorToWrapperField(Object value) throws SQLException {
    // A null cursor value goes through setNull, which also stores null; a non-null value is stored
    // as given and must be a List for getString, getValueArray and getValueSet to work.
    if (value == null)
      setNull();
    else
      setValue(value);
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#equals(hr.fer.zpm.db.wrapper.WrapperField)
   */
  public boolean equals(WrapperField anotherField) throws ConversionException {
    // Never reports equality, not even with itself, so code that matches fields with equals will
    // never match this one.
    return false;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#equalsObject(java.lang.Object)
   */
  public boolean equalsObject(Object anotherObject) throws ConversionException {
    return false;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#fieldCondParse()
   */
  public String fieldCondParse() throws QBEParserException {
    // An empty condition is ignored by the manager's addWherePart, so this field never narrows a
    // query.
    return "";
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#fieldCondParse(java.lang.String)
   */
  public String fieldCondParse(String attributeName) throws QBEParserException {
    return "";
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getAdditionalInfo()
   */
  public String getAdditionalInfo() {

      return null;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getBigDecimal()
   */
  public BigDecimal getBigDecimal() throws ConversionException {
    throw new ConversionException();
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getDate()
   */
  public Date getDate() throws ConversionException {
    throw new ConversionException();
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getDbField()
   */
  public DbField getDbField() {
    return dbField;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getDefaultPrefix()
   */
  public String getDefaultPrefix() {
    // A null prefix is read back as an empty string, so callers can concatenate the result without
    // checking for null.
    return (defaultPrefix != null) ? defaultPrefix : "";
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getDefaultSufix()
   */
  public String getDefaultSufix() {
    return (defaultSufix != null) ? defaultSufix : "";
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getDescription()
   */
  public String getDescription() {
    return (description != null) ? description : "";
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getOctetLength()
   */
  public final int getOctetLength(){
    // A fixed length of 10 that does not depend on the stored list.
    return 10;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getCharLength()
   */
  public final int getCharLength(){
    return 10;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getDouble()
   */
  public Double getDouble() throws ConversionException {
    throw new ConversionException();
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getDoubleValue()
   */
  public double getDoubleValue() throws ConversionException {
    throw new ConversionException();
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getFormat()
   */
  public String getFormat() {
    return "";
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getFormatted()
   */
  public String getFormatted() {
      // No format is applied; the formatted text is the same ';  '-joined list produced by
      // getString.
      return getString();
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getInteger()
   */
  public Integer getInteger() throws ConversionException {
    throw new ConversionException();
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getIntValue()
   */
  public int getIntValue() throws ConversionException {
    throw new ConversionException();
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getJdbcName()
   */
  public String getJdbcName() {
    return null;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getLongName()
   */
  public String getLongName() {
    return (longName != null) ? longName : "";
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getName()
   */
  public String getName() {
    // A null name is returned as "", but qualifiedAttributeName returns the raw name and may
    // return null.
    return (name != null) ? name : "";
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getQbeString()
   */
  public String getQbeString() {
    // The QBE getters return null rather than "", so callers must check for null before using the
    // result.
    return null;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getQuotedFormatted()
   */
  public String getQuotedFormatted() {
    return null;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getQuotedFormattedForInsert()
   */
  public String getQuotedFormattedForInsert() {
    return null;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getQuotedFormattedForQbe()
   */
  public String getQuotedFormattedForQbe() {
    return null;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getShift()
   */
  public int getShift() {
    return 0;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getShort()
   */
  public Short getShort() throws ConversionException {
    throw new ConversionException();
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getShortValue()
   */
  public short getShortValue() throws ConversionException {
     throw new ConversionException();
   }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getSqlExpression()
   */
  public String getSqlExpression() {
    return null;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getSqlExpressionAliasName()
   */
  public String getSqlExpressionAliasName() {
        return null;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getString()
   */
  public String getString() throws ConversionException {
      // Joins the items' toString() with a semicolon and two spaces, e.g. [A, B, C] gives "A;  B;
      // C"; null and an empty list both give "".
      String string = "";
      if (value == null) string = "";
      else{
         // Throws ClassCastException if the stored value is not a List, and NullPointerException
         // if an item is null.
         List list = ((List)value);
         for(int i = 0; i < list.size(); i++){
           if (i > 0) string += ";  ";
           string += list.get(i).toString();
         }
      }
      return string;
  }

  public String toString() {
    return "[" + getName() + "][value:" + getString() + "][type:" + getJdbcName() + "]";
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getType()
   */
  public int getType() {
    // The type field is never read; the type is always reported as 0.
    return 0;
  }


  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getValue()
   */
  public Object getValue() {
    return value;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#getWrapper()
   */
  public RowWrapper getWrapper() {
    return wrapper;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#isAttributeBound()
   */
  public boolean isAttributeBound() {
    return false;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#isModRecording()
   */
  public boolean isModRecording() {
    return modRecording;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#isNull()
   */
  public boolean isNull() {
    // The field is null exactly when no value is stored.
    return value == null;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#isNullable()
   */
  public boolean isNullable() {
    return nullable;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#isProcedureSqlExpression()
   */
  public boolean isProcedureSqlExpression() {
    return false;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#isSqlExpressionBound()
   */
  public boolean isSqlExpressionBound() {
    return false;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#isUnbound()
   */
  public boolean isUnbound() {
    // Always unbound: selectList skips this field, and addFieldCondition never adds a condition
    // for it.
    return true;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#isValueChanged()
   */
  public boolean isValueChanged() {
    return valueChanged;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#isValueModDuringModRecording()
   */
  public boolean isValueModDuringModRecording() {
    return valueModDuringModRecording;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#makeClone()
   */
  public WrapperField makeClone() {
    // No copy is made; callers that clone a row get null for this field.
    return null;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#parse(java.lang.String)
   */
  public Object parse(String inString) throws WrapperFieldParserException {
    return null;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#qualifiedAttributeName()
   */
  public String qualifiedAttributeName() {
    // Returns the raw name, without a table alias, and may return null.
    return name;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#restoreMFQbeString()
   */
  public void restoreMFQbeString() {
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#saveMFQbeString()
   */
  public void saveMFQbeString() {
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setDbField(java.lang.String, java.lang.String)
   */
  public void setDbField(String tableName, String fieldName) {
    // Only the stored names change; dbField is not looked up again from them.
    dbTableName = tableName;
    dbFieldName = fieldName;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setFormat(java.lang.String)
   */
  public void setFormat(String format) {

  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setLongName(java.lang.String)
   */
  public void setLongName(String longName) {
    this.longName = longName;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setDescription(java.lang.String)
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setDefaultPrefix(java.lang.String)
   */
  public void setDefaultPrefix(String defaultPrefix) {
    this.defaultPrefix = defaultPrefix;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setDefaultSufix(java.lang.String)
   */
  public void setDefaultSufix(String defaultSufix) {
    this.defaultSufix = defaultSufix;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setModRecording(boolean)
   */
  public void setModRecording(boolean modRecording) {
    this.modRecording = modRecording;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setNull()
   */
  public void setNull() {
    // setValue stores null here without changing isNull or valueChanged.
    setValue(getNull());
  }

  /**
   * Returns the null that stands for an empty multi-value field; the local variable only gives the
   * null its List type.
   */
  public Object getNull()
  {
      List list = null;
      return list;
  }


  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setNullable(boolean)
   */
  public void setNullable(boolean nullable) {
    this.nullable = nullable;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setQbeString(java.lang.String)
   */
  public void setQbeString(String userInput) {
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setShift(int)
   */
  public void setShift(int shift) {
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setSqlExpressionAliasName(java.lang.String)
   */
  public void setSqlExpressionAliasName(String string) {
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setSqlExpressionProcedure(java.lang.String)
   */
  public void setSqlExpressionProcedure(String string) {
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setSqlExpressionSubquery(java.lang.String)
   */
  public void setSqlExpressionSubquery(String string) {
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setValue(double)
   */
  public void setValue(double doubleValue) throws ConversionException {
    // Scalar values cannot be stored in a multi-value field, so each scalar setter throws
    // ConversionException naming the input type, the value and the target type MULTIVALUE.
    throw new ConversionException(
        "double",
        Double.toString(doubleValue),
        "MULTIVALUE");
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setValue(int)
   */
  public void setValue(int intValue) throws ConversionException {
    throw new ConversionException(
        "int",
        Integer.toString(intValue),
        "MULTIVALUE");
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setValue(java.lang.Object)
   */
  public void setValue(Object object) {
    // When given another MultiValueField, its value is taken, so both fields then hold the same
    // List object rather than a copy.
    if (object instanceof MultiValueField){
        value = ((MultiValueField)object).getValue();
    }
    else{
        // Any other object is stored as given, without a check that it is a List, and without
        // setting valueChanged or valueModDuringModRecording.
        value = object;
    }
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setValue(short)
   */
  public void setValue(short shortValue) throws ConversionException {
    throw new ConversionException(
      "java.lang.Short",
      Short.toString(shortValue),
      "MULTIVALUE");
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setValueChanged(boolean)
   */
  public void setValueChanged(boolean changed) {
    valueChanged = changed;
  }

  /*
   * (non-Javadoc)
   * @see hr.fer.zpm.db.wrapper.WrapperField#setValueModDuringModRecording(boolean)
   */
  public void setValueModDuringModRecording(boolean valueModDuringModRecording) {
    this.valueModDuringModRecording = valueModDuringModRecording;
  }

  /**
   * @return Object[]
   */
  public Object[] getValueArray() {
    // An empty field returns null, not an empty array, so callers must check the result for null.
    return (value == null) ? null : ((List)value).toArray();
  }

  public Set getValueSet(){
      // Unlike getValueArray, an empty field (null value) returns an empty set here;
      // duplicates in the list collapse into one element.
      return (value == null) ? new HashSet() : new HashSet((List)value);
  }
}
