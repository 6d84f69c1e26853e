/*
 * Holds metadata for one table column: its java.sql.Types code, sizes, precision, nullability,
 * date-time qualifiers, display format and key-membership flags. Each type-specific constructor
 * checks the type code, throws Error for any other code, and sets every attribute that does not
 * apply to -1, 0 or false. The generic constructors do no checking. DbTable sets the primary and
 * foreign key flags and the toolkit, and the toolkit is needed to turn the stored qualifiers into
 * SQL names.
 */
package hr.fer.zpm.db.table;

import hr.fer.zpm.common.Named;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbConstants;

public class DbField implements Named, DbConstants {

  private String name;
  private int type;
  /**
   * Set only by the CHAR/VARCHAR and generic constructors or by setShift; 0 for other types.
   */
  private int shift;
  /**
   * Byte length and character length; -1 where the type has no length.
   */
  private int octetLength, charLength;
  /**
   * Precision and scale of numeric types; -1 for types without them.
   */
  private int digits;
  private int decimals;
  private boolean signed;
  private boolean nullable;
  /**
   * Set only when the INTEGER constructor receives 542734; false otherwise.
   */
  private boolean serial;
  /**
   * Date-time qualifier codes, -1 unless a TIMESTAMP or generic constructor or a setter sets them;
   * the ...SqlName getters pass them to the database provider.
   */
  private int upperQualifier;
  private int lowerQualifier;
  private boolean caseSensitiveSearch;
  private String format;
  /**
   * Set only by the compressed LONGVARBINARY constructor or setCompressed.
   */
  private boolean compressed;

  /**
   * Set by DbTable.addPrimKey and addForKey when keys are registered.
   */
  private boolean isPartOfPrimaryKey = false;
  private boolean isPartOfForeignKey = false;

  // for displaying date/time values depending on DBMS
  private DatabaseToolkit toolkit;
  /**
   * Starts false and changes only through setPermitsSpecialChars.
   */
  private boolean permitsSpecialChars = false;

  // CHAR, VARCHAR
  /**
  * Used for CHAR or VARCHAR.
  */
  public DbField(int type, String name, boolean nullable, int octetLen, int charLen, int shift,
      boolean caseSensitiveSearch) {
    this.type = type;
    // Any type other than CHAR or VARCHAR throws Error, an unchecked failure at construction.
    if (type != java.sql.Types.CHAR && type != java.sql.Types.VARCHAR) {
      throw new Error("Wrong DbField constructor for type " + type + " in field " + name);
    }
    this.name = name;
    this.nullable = nullable;
    this.octetLength = octetLen;
    this.charLength = charLen;
    this.shift = shift;
    this.caseSensitiveSearch = caseSensitiveSearch;
    // -1 marks numeric and qualifier attributes that do not apply to character types.
    digits = -1;
    decimals = -1;
    signed = false;
    lowerQualifier = -1;
    upperQualifier = -1;
    format = null;
  }

  public DbField(int type, String name, boolean nullable, int octetLen, int shift,
      boolean caseSensitiveSearch) {
    // Character length is taken to equal the octet length, so octetLen is passed twice.
    this(type, name, nullable, octetLen, octetLen, shift, caseSensitiveSearch);
  }

  // INTEGER, SMALLINT, SERIAL
  /**
  * Used for INTEGER, SMALLINT or SERIAL; SERIAL is stored as INTEGER with the serial flag set.
  */
  public DbField(int type, String name, boolean nullable, int digits, String format, boolean signed) {
    this.type = type;
    // Besides INTEGER and SMALLINT, 542734 is accepted, the value the javadoc calls SERIAL.
    if (type != java.sql.Types.INTEGER && type != java.sql.Types.SMALLINT && type != 542734) {
      throw new Error("Wrong DbField constructor for type " + type + " in field " + name);
    }
    this.name = name;
    this.nullable = nullable;
    this.digits = digits;
    this.format = format;
    this.signed = signed;
    this.octetLength = -1;
    this.charLength = -1;
    this.decimals = -1;
    this.shift = 0;
    this.caseSensitiveSearch = false;
    lowerQualifier = -1;
    upperQualifier = -1;
    // For example, type 542734 with name "id" ends up as type INTEGER with serial true, so getType
    // never returns 542734.
    if (type == 542734) {
      this.type = java.sql.Types.INTEGER;
      this.serial = true;
    }
  }

  // DATE
  // LONGVARBINARY
  public DbField(int type, String name, boolean nullable) {
    this.type = type;
    // compressed keeps its default false here, even for LONGVARBINARY.
    if (type != java.sql.Types.DATE && type != java.sql.Types.LONGVARBINARY) {
      throw new Error("Wrong DbField constructor for type " + type + " in field " + name);
    }
    this.name = name;
    this.nullable = nullable;
    this.octetLength = -1;
    this.charLength = -1;
    this.digits = -1;
    this.decimals = -1;
    this.signed = false;
    this.shift = 0;
    lowerQualifier = -1;
    upperQualifier = -1;
    this.caseSensitiveSearch = false;
  }

  // LONGVARBINARY, optionally compressed
  public DbField(int type, String name, boolean nullable, boolean compressed) {
    this.type = type;
    // Only LONGVARBINARY is accepted, unlike the three-argument constructor, which also takes
    // DATE.
    if (type != java.sql.Types.LONGVARBINARY) {
      throw new Error("Wrong DbField constructor for type " + type + " in field " + name);
    }
    this.name = name;
    this.nullable = nullable;
    this.compressed = compressed;
    this.octetLength = -1;
    this.charLength = -1;
    this.digits = -1;
    this.decimals = -1;
    this.signed = false;
    this.shift = 0;
    lowerQualifier = -1;
    upperQualifier = -1;
    this.caseSensitiveSearch = false;
  }

  // LONGVARCHAR; the shift argument is ignored
  public DbField(int type, String name, boolean nullable, int shift) {
    this.type = type;
    if (type != java.sql.Types.LONGVARCHAR) {
      throw new Error("Wrong DbField constructor for type " + type + " in field " + name);
    }
    this.name = name;
    this.nullable = nullable;
    // The shift argument is ignored and 0 is stored.
    this.shift = 0;
    this.octetLength = -1;
    this.charLength = -1;
    this.digits = -1;
    this.decimals = -1;
    this.format = null;
    this.signed = false;
    lowerQualifier = -1;
    upperQualifier = -1;
    this.caseSensitiveSearch = false;
  }

  // TIMESTAMP
  public DbField(int type, String name, boolean nullable, String format, int upperQualifier, int lowerQualifier) {
    this.name = name;
    // The type is checked before it is stored; name is already set but the object is discarded on
    // Error.
    if (type != java.sql.Types.TIMESTAMP) {
      throw new Error("Wrong DbField constructor for type " + type + " in field " + name);
    }
    this.type = type;
    this.nullable = nullable;
    this.format = format;
    this.lowerQualifier = lowerQualifier;
    this.upperQualifier = upperQualifier;
    octetLength = -1;
    charLength = -1;
    digits = -1;
    decimals = -1;
    signed = false;
    shift = 0;
    caseSensitiveSearch = false;
  }

  // DECIMAL, DOUBLE, FLOAT
  public DbField(int type, String name, boolean nullable, int digits, int decimals,
      String format, boolean signed) {
    this.type = type;
    // digits and decimals are stored as given; for example DECIMAL with digits 10 and decimals 2
    // keeps 10 and 2.
    if (type != java.sql.Types.DECIMAL && type != java.sql.Types.DOUBLE && type != java.sql.Types.FLOAT) {
      throw new Error("Wrong DbField constructor for type " + type + " in field " + name);
    }
    this.name = name;
    this.nullable = nullable;
    this.digits = digits;
    this.decimals = decimals;
    this.format = format;
    this.signed = signed;
    this.octetLength = -1;
    this.charLength = -1;
    this.shift = 0;
    lowerQualifier = -1;
    upperQualifier = -1;
    this.caseSensitiveSearch = false;
  }

  /**
  * Generic constructor, no type check.
  */
  public DbField(int type, String name, boolean nullable,
      int octetLen, int charLen, int digits, int decimals, boolean signed,
      int shift, int upperQualifier, int lowerQualifier,
      boolean caseSensitiveSearch, String format) {
    // No type check, and serial and compressed stay false, so the SERIAL code is not translated
    // here.
    this.type = type;
    this.name = name;
    this.nullable = nullable;
    this.octetLength = octetLen;
    this.charLength = charLen;
    this.digits = digits;
    this.decimals = decimals;
    this.format = format;
    this.signed = signed;
    this.shift = shift;
    this.lowerQualifier = lowerQualifier;
    this.upperQualifier = upperQualifier;
    this.caseSensitiveSearch = caseSensitiveSearch;
  }

  /**
  * Generic constructor, character length equals octet length.
  */
  public DbField(int type, String name, boolean nullable,
      int octetLen, int digits, int decimals, boolean signed,
      int shift, int upperQualifier, int lowerQualifier,
      boolean caseSensitiveSearch, String format) {
    // Delegates with octetLen given as both octet and character length.
    this(type, name, nullable, octetLen, octetLen, digits, decimals, signed, shift, upperQualifier,
        lowerQualifier, caseSensitiveSearch, format);
  }

  public String getName() {
    return name;
  }

  public int getType() {
    return type;
  }

  public int getOctetLength() {
    return octetLength;
  }

  public int getCharLength() {
    return charLength;
  }

  public int getDigits() {
    return digits;
  }

  public int getDecimals() {
    return decimals;
  }

  public boolean isSigned() {
    return signed;
  }

  public boolean isNullable() {
    return nullable;
  }

  public int getShift() {
    return shift;
  }

  public boolean isSerial() {
    return serial;
  }

  public int getLowerQualifier() {
    return lowerQualifier;
  }

  public int getUpperQualifier() {
    return upperQualifier;
  }

  public String getFormat() {
    return format;
  }

  public String getLowerQualifierSqlName() {
    // Requires setDatabaseToolkit to have run; the provider maps the stored qualifier code to its
    // SQL name.
    return toolkit.getDatabaseProvider().getDatetimeSqlName(lowerQualifier);
  }

  public String getUpperQualifierSqlName() {
    return toolkit.getDatabaseProvider().getDatetimeSqlName(upperQualifier);
  }

  public boolean isCaseSensitiveSearch() {
    return caseSensitiveSearch;
  }

  public boolean isPermitsSpecialChars() {
    return permitsSpecialChars;
  }

  // modifcation of attributes
  
  public void setCaseSensitiveSearch(boolean caseSensitiveSearch) {
    this.caseSensitiveSearch = caseSensitiveSearch;
  }
  
  public void setSigned(boolean signed) {
    this.signed = signed;
  }

  public void setShift(int shift) {
    this.shift = shift;
  }

  public void setOctetLength(int octetLength) {
    this.octetLength = octetLength;
  }

  public void setCharLength(int charLength) {
    this.charLength = charLength;
  }

  public void setDigits(int digits) {
    this.digits = digits;
  }

  public void setDecimals(int decimals) {
    this.decimals = decimals;
  }

  public void setNullable(boolean nullable) {
    this.nullable = nullable;
  }
  
  public void setUpperQualifier(int upperQualifier) {
    this.upperQualifier = upperQualifier;
  }

  public void setLowerQualifier(int lowerQualifier) {
    this.lowerQualifier = lowerQualifier;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public void setPartOfPrimaryKey(boolean flag) {
    isPartOfPrimaryKey = flag;
  }

  public boolean isPartOfPrimaryKey() {
    return isPartOfPrimaryKey;
  }

  public void setPartOfForeignKey(boolean flag) {
    isPartOfForeignKey = flag;
  }

  public boolean isPartOfForeignKey() {
    return isPartOfForeignKey;
  }

  public void setDatabaseToolkit(DatabaseToolkit toolkit) {
    // DbTable.setDatabaseToolkit calls this for every field already added to the table.
    this.toolkit = toolkit;
  }
  
  public DatabaseToolkit getDatabaseToolkit() {
    return toolkit;
  }

  public boolean isCompressed() {
    return compressed;
  }

  public void setCompressed(final boolean compressed) {
    this.compressed = compressed;
  }

  public void setPermitsSpecialChars(boolean permitsSpecialChars) {
    this.permitsSpecialChars = permitsSpecialChars;
  }

}
