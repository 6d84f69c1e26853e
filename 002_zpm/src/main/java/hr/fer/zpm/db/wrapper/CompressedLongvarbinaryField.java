/*
 * Keeps a binary column's value zip-compressed while it is stored, and hands callers plain bytes.
 * setValue(Object, boolean) compresses each non-null byte array that ZipUtilities does not
 * recognise as zipped, and getValue decompresses it on the way out. The entry name passed to
 * ZipUtilities comes from an optional CharField set with setNameField. That name is read at
 * compression time, so the name field must be set before the value. Compression or decompression
 * failures are logged together with the wrapper's structure instead of being thrown.
 */
package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.common.ZipUtilities;

import java.io.IOException;

import org.apache.log4j.Logger;

public class CompressedLongvarbinaryField extends LongvarbinaryField
{
	/**
	 * Optional source of the entry name used when compressing; when it is null or empty the name
	 * "unnamed" is used.
	 */
	private CharField nameField;
	
	private static Logger logger = Logger.getLogger(CompressedLongvarbinaryField.class);
	
	public CompressedLongvarbinaryField(RowWrapper wrapper, String name,
			String dbTableName,
			String dbFieldName, boolean nullable)
	{
		super(wrapper, name, dbTableName, dbFieldName, nullable);
	}
	
	public CompressedLongvarbinaryField()
	{
		super();
	}
	
	public Object getValue()
	{
		// Null values pass straight through without any decompression attempt.
		if (isNull()) return super.getValue();
		
		try
		{
			Object obj = super.getValue();
			if (obj == null) return getNull();
			if (ZipUtilities.isZippedByteArray((byte[]) obj))
			{
				obj = ZipUtilities.decompressByteArray((byte[]) obj);
				return obj;
			}
			else
			{
				return obj;
			}
		}
		catch (IOException e)
		{
			logger.error("****  POGRESKA  ****");
			logger.error("Nije uspjelo dekomprimiranje podatka za wrapperfield: ");
			logger.error("Ime wf: " + getName());
			if (getWrapper() != null)
			{
				logger.error("Ime wrapper-a: " + getWrapper().getName());
				logger.error("Struktura wrapper-a: ");
				logger.error(getWrapper().toString());
			}
			// After a decompression failure the caller gets the null value rather than an
			// exception.
			return getNull();
		}
	}
	
	/**
	 * Returns the stored bytes, compressing them first if they are not already zipped; on an
	 * IOException it returns the null value.
	 */
	public byte[] getCompressedValue()
	{
		byte[] value = (byte[]) super.getValue();
		if (!ZipUtilities.isZippedByteArray(value))
		{
			try
			{
				return compressWithName(value);
			}
			catch (IOException e)
			{
				e.printStackTrace();
				return (byte[]) getNull();
			}
		}
		else return value;
	}
	
	protected void setValue(Object obj, boolean isNull)
	{
		if (!isNull)
		{
			try
			{
				// Arrays that are already zipped are stored as they are, so data is never
				// compressed twice.
				if (!ZipUtilities.isZippedByteArray((byte[]) obj))
				{
					byte[] newValue = (byte[]) obj;
					newValue = compressWithName(newValue);
					super.setValue(newValue, isNull);
				}
				else
				{
					super.setValue(obj, isNull);
				}
			}
			catch (IOException e)
			{
				// On failure nothing is passed to the parent, so the value held before this call
				// stays in place.
				logger.error("****  POGRESKA  ****");
				logger.error("Nije uspjelo komprimiranje podatka za wrapperfield: ");
				logger.error("Ime wf: " + getName());
				if (getWrapper() != null)
				{
					logger.error("Ime wrapper-a: " + getWrapper().getName());
					logger.error("Struktura wrapper-a: ");
					logger.error(getWrapper().toString());
				}
			}
		}
		else
		{
			super.setValue(obj, isNull);
		}
	}
	
	public void setNameField(final CharField nameField)
	{
		this.nameField = nameField;
	}
	
	private byte[] compressWithName(byte[] value) throws IOException
	{
		String name = "";
		if (nameField != null)
		{
			name = nameField.getFormatted();
		}
		// A name field holding "" also yields the entry name "unnamed".
		if (name.equals("")) name = "unnamed";
		return ZipUtilities.compressByteArray(value, name);
	}
	
}
