/*
 * String constants that SQL text is built from by concatenation. Keywords carry their own
 * surrounding spaces, so fragments join directly: SELECT + "a" + FROM + "t" gives "SELECT a FROM
 * t".
 */
package hr.fer.zpm.db.util;

/**
 * Kolekcija konstanti za generiranje SQL upita.
 */
public interface SQL {
  public static final String SELECT = "SELECT ";
  public static final String FROM = " FROM ";
  public static final String WHERE = " WHERE ";
  public static final String AND = " AND ";
  
  public static final String INSERT = "INSERT INTO ";
  /**
   * Already holds the opening parenthesis, so the value list after it must be closed with
   * Z_ZAGRADA.
   */
  public static final String VALUES = " VALUES(";
  
  public static final String UPDATE = "UPDATE ";
  public static final String SET = " SET ";
  
  public static final String DELETE = "DELETE FROM ";
  
  /**
   * Lowercase literal, unlike the uppercase NULL that QueryUtils writes when formatting
   * parameters.
   */
  public static final String NULL = "null";
  
  public static final String ORDER_BY = " ORDER BY ";
  
  // special tokens
  public static final String ASTERISK = "*";
  public static final String ZAREZ = ", ";
  public static final String TOCKA = ".";
  public static final String TOCKA_ZAREZ = ";";
  public static final String JEDNAKO = "=";
  public static final String O_ZAGRADA = "(";
  public static final String Z_ZAGRADA = ")";
  /**
   * Parameter markers are filled in order, starting at index 1, by QueryUtils.setSqlParams.
   */
  public static final String PLACEHOLDER = "?";
  public static final String MATCHES = " MATCHES ";
  public static final String QUOTE = "'";
  public static final String PIPE = "|";
  
  public static final String IS_NULL = "=";
  public static final String IS_NOT_NULL = "!=";
  
}
