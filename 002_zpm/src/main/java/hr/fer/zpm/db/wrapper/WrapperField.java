/*
 * Declares the contract for a named, serializable value holder that can be bound to a database
 * table column, to an SQL expression or procedure, or to nothing. Callers read and write the value
 * as an Object or through typed overloads for int, double, short, String, Date and BigDecimal,
 * with ConversionException reporting values that cannot be converted. parse turns entered text
 * into a value object, while fieldCondParse turns a query-by-example string into a condition, each
 * signalling bad input by exception. Flags for null state, nullability, changed values and
 * modification recording, plus a saved QBE string, let callers track edits made to a row.
 */
package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.common.Named;
import hr.fer.zpm.db.table.DbField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;

public interface WrapperField
	extends Named, Serializable
{
	public String getName();

	public RowWrapper getWrapper();

	public DbField getDbField();

	public String getSqlExpression();

	public boolean isUnbound();

	public boolean isSqlExpressionBound();

	public boolean isAttributeBound();

	/**
	 * Binds the field by table and column name; isAttributeBound, isSqlExpressionBound and
	 * isUnbound tell which kind of binding a field has.
	 */
	public void setDbField(String tableName, String fieldName);

	public void setSqlExpressionProcedure(String procedureName);

	public void setSqlExpressionSubquery(String subqueryName);

	public boolean isProcedureSqlExpression();

	public void setSqlExpressionAliasName(String aliasName);

	public String getSqlExpressionAliasName();

	public boolean isNull();

	public void setNull();

	public void setValue(Object value);

	public Object getValue();

	public int getType();

	public void setNullable(boolean nullable);
	public boolean isNullable();

	/**
	 * Returns the qualified name of the field.
	 * @return qualified field name.
	 */
	public String qualifiedAttributeName();

	/**
	 * Returns string representation of this field.
	 * @return string representation of this field.
	 */
	public String toString();

	public String getJdbcName();
	public String getAdditionalInfo();

	public void setQbeString(String qbeString);
	public String getQbeString();

	/**
	 * Parses the qbe condition of this field.
	 */
	public abstract String fieldCondParse() throws QBEParserException;

	/**
	 * Same parse, but applied to the condition passed in instead of the string held by the field.
	 */
	public abstract String fieldCondParse(String condition) throws QBEParserException;

	/**
	* Returns shift for alphanum field
	*/
	public int getShift();

	/**
	* Set shift for alphanum field
	*/
	public void setShift(int shift);

	/**
	 * Returns value as String enclosed in single quotes
	 */
	public abstract String getQuotedFormatted();

	public abstract String getQuotedFormattedForQbe();

	public abstract String getQuotedFormattedForInsert();

	public abstract String getFormatted();

	/**
	 * @return Object which is result of parsing of value of inString argument.
	 */
	public abstract Object parse(String inString) throws WrapperFieldParserException;

	/**
	 * Typed getters declare ConversionException for a stored value that cannot be given in the
	 * requested type.
	 */
	public Integer getInteger() throws ConversionException;
	public Double getDouble() throws ConversionException;
	public String getString() throws ConversionException;
	public Short getShort() throws ConversionException;
	public Date getDate() throws ConversionException;
	public BigDecimal getBigDecimal() throws ConversionException;

	public int getIntValue() throws ConversionException;
	public double getDoubleValue() throws ConversionException;
	public short getShortValue() throws ConversionException;

	/**
	 * Numeric setters also declare ConversionException, so a field whose type does not take
	 * numbers can reject them.
	 */
	public void setValue(int intValue) throws ConversionException;
	public void setValue(double doubleValue) throws ConversionException;
	public void setValue(short shortValue) throws ConversionException;
	public void setFormat(String format);
	public String getFormat();
	public int getCharLength();
	public int getOctetLength();

	/**
	 * The cursor is passed as a plain Object, so each implementation decides which cursor type it
	 * accepts; database read errors come back as SQLException.
	 */
	public void cursorToWrapperField(Object cursor) throws SQLException;

	/**
	 * Sets mfQbeString to qbeString
	 */
	public void saveMFQbeString();

	/**
	 * Sets qbeString to mfQbeString
	 */
	public void restoreMFQbeString();

	/**
	 * Comparison and equality take either another field or a bare object, and declare
	 * ConversionException for operands that cannot be compared.
	 */
	public int compareTo(WrapperField anotherField) throws ConversionException;
	public boolean equals(WrapperField anotherField) throws ConversionException;
	public int compareToObject(Object anotherObject)  throws ConversionException;
	public boolean equalsObject(Object anotherObject) throws ConversionException;

	public void setModRecording(boolean modRecording);
	public boolean isModRecording();
	public boolean isValueModDuringModRecording();
	public void setValueModDuringModRecording(boolean valueModDuringModRecording);

	public boolean isValueChanged();
	public void setValueChanged(boolean changed);

	public boolean isElementOfIntoObjects(Object[] objects);

	/**
	 * The copy is returned as a WrapperField; whether it shares the value object with this field
	 * is left to the implementation.
	 */
	public WrapperField makeClone();

	public String getLongName();
	public String getDescription();

	public String getDefaultPrefix();
	public String getDefaultSufix();

	public void setLongName(String longName);
	public void setDescription(String description);

	public void setDefaultPrefix(String defaultPrefix);
	public void setDefaultSufix(String defaultSufix);

	public boolean isFetchSuppressed();
	public void setFetchSuppressed(boolean fetchSuppressed);
}
