/*
 * A CharField subclass that switches the JDBC type to Types.VARCHAR, starts null and reports
 * VARCHAR as its JDBC name.
 */
package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.util.DatabaseToolkit;

import java.sql.Types;

public class VarcharField extends CharField
{
	public VarcharField(RowWrapper wrapper, String name, String dbTableName, String dbFieldName, int octetLength,
		int charLength, int shift, boolean nullable, boolean caseSensitiveSearch)
	{
		super(wrapper, name, dbTableName, dbFieldName, octetLength, charLength, shift, nullable, caseSensitiveSearch);

		// setType runs after the superclass constructor, so it replaces whatever type that
		// constructor set.
		setType(Types.VARCHAR);
		
		setToNullDuringInitialization();
	}

	public VarcharField()
	{
		super();
		
		setToNullDuringInitialization();
		
		setType(Types.VARCHAR);
	}

	public VarcharField(DatabaseToolkit toolkit)
	{
		super(toolkit);
		
		setToNullDuringInitialization();
		
		setType(Types.VARCHAR);
	}
	
	public static VarcharField createVarcharField(Object value)
	{
		VarcharField f = new VarcharField();

		// A null argument goes through setNull instead of setValue, and any other object is passed
		// to setValue as it is.
		if (value == null)
			f.setNull();
		else
			f.setValue(value);

		return f;
	}

	public static VarcharField createVarcharField(DatabaseToolkit toolkit, Object value)
	{
		VarcharField f = new VarcharField(toolkit);

		if (value == null)
			f.setNull();
		else
			f.setValue(value);

		return f;
	}

	public final String getJdbcName()
	{
		return "VARCHAR";
	}
}
