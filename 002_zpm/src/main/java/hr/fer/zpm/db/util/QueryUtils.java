package hr.fer.zpm.db.util;

import hr.fer.zpm.common.Assert;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DoubleField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Ova klasa sadrzi staticke metode za rad sa SQL upitima: dohvat vrijednosti za polja,
 * postavljanje parametara upita i formatiranje upita za prikaz.<br>
 * Na primjer, za dohvat datuma iz polja, a da ne dobijemo exception ako je polje null,
 * uradimo sljedece:<br>
 * <br>
 * <i>Date datum = QueryUtils.getDateOrNull(wf_datum);
 * </i><p>
 * Neke metode ove klase provjeravaju ulazne parametre pomocu {@link Assert}.
 * 
 * @see Assert
 */
public class QueryUtils {

  /**
   * Dohvat vrijednosti iz wrapper field-a ili null ako je polje null.
   * 
   * @param wrapperField
   * @return
   */
  public static Object getObjectOrNull(WrapperField wrapperField) {
    return (wrapperField.isNull()) ? null : wrapperField.getValue();
  }
  
  /**
   * Dohvat vrijednosti iz wrapper field-a ili null ako je polje null.
   * 
   * @param wrapperField
   * @return
   */
  public static Integer getIntegerOrNull(WrapperField wrapperField) {
    return (wrapperField.isNull()) ? null : wrapperField.getInteger();
  }

  /**
   * Dohvat vrijednosti iz wrapper field-a ili null ako je polje null.
   * 
   * @param wrapperField
   * @return
   */
  public static String getStringOrNull(WrapperField wrapperField) {
    return (wrapperField.isNull()) ? null : wrapperField.getString();
  }

  /**
   * Dohvat vrijednosti iz wrapper field-a ili null ako je polje null.
   * 
   * @param wrapperField
   * @return
   */
  public static Short getShortOrNull(WrapperField wrapperField) {
    return (wrapperField.isNull()) ? null : wrapperField.getShort();
  }

  /**
   * Dohvat vrijednosti iz wrapper field-a ili null ako je polje null.
   * 
   * @param wrapperField
   * @return
   */
  public static Double getDoubleOrNull(WrapperField wrapperField) {
    return (wrapperField.isNull()) ? null : wrapperField.getDouble();
  }

  /**
   * Dohvat vrijednosti iz wrapper field-a ili null ako je polje null.
   * 
   * @param wrapperField
   * @return
   */
  public static Float getFloatOrNull(WrapperField wrapperField) {
    // Narrows through getDouble(), so the value passes through a Double before becoming a Float
    // and may lose precision.
    return (wrapperField.isNull()) ? null : wrapperField.getDouble().floatValue();
  }

  /**
   * Dohvat vrijednosti iz wrapper field-a ili null ako je polje null.
   * 
   * @param wrapperField
   * @return
   */
  public static Long getLongOrNull(WrapperField wrapperField) {
    // Goes through getDouble().longValue(): any fraction is truncated toward zero, and longs above
    // 2^53 may lose their lowest digits.
    return (wrapperField.isNull()) ? null : wrapperField.getDouble().longValue();
  }

  /**
   * Dohvat vrijednosti iz wrapper field-a ili null ako je polje null.
   * 
   * @param wrapperField
   * @return
   */
  public static Date getDateOrNull(WrapperField wrapperField) {
    return (wrapperField.isNull()) ? null : wrapperField.getDate();
  }
  
  /**
   * Vraca datum ili null.
   * 
   * @param timestampfield
   * @return
   */
  public static Date getDateOrNull(TimestampField timestampfield) {
    // Hands back the stored object after a cast, so it can carry the time of day as well as the
    // date.
    return (timestampfield.isNull()) ? null : ((Date)timestampfield.getValue()); 
  }
  
  /**
   * Vraca vrijeme u formatu HH:mm ili null.
   * 
   * @param timestampfield
   * @return
   */
  public static String getTimeOrNull(TimestampField timestampfield) {
    // Builds a new SimpleDateFormat on every call because that class is not thread-safe. With a
    // 24-hour clock, 14:05 formats as "14:05".
    return (timestampfield.isNull()) ? null : new SimpleDateFormat("HH:mm").format((Date)timestampfield.getValue());
  }
  
  /**
   * Dohvat logicke vrijednosti iz wrapper field-a cije tekstualne vrijednosti mogu biti
   * samo <code>trueString</code> ili <code>falseString</code>. Ako se vrijednost
   * podudara s <code>trueString</code> vraca true, ako se podudara s
   * <code>falseString</code> vraca false, a ako je polje null vraca null.
   * <p>
   * 
   * @param charField
   * @param trueString -string koji govori da je vrijednost true
   * @param falseString -string koji govori da je vrijednost false
   * @return
   */
  public static Boolean getBooleanFromString(CharField charField, String trueString, String falseString) {
    String strValue = QueryUtils.getStringOrNull(charField);
    // Any stored text other than the two given strings fails the assertion, so a third value is
    // never quietly read as false.
    Assert.isTrue(strValue == null || strValue.equals(trueString) || strValue.equals(falseString));

    if (strValue == null) {
      return null;
    }

    return strValue.equals(trueString);
  }

  /**
   * Null-tolerant variant: a null field and any value other than trueString both give false. The
   * comparison starts from trueString, so that argument must not be null.
   */
  public static boolean getBooleanFromString(CharField charField, String trueString) {
    String strValue = QueryUtils.getStringOrNull(charField);
    return trueString.equals(strValue);
  }
  
  /**
   * Dohvat vrijednosti iz wrapper field-a cije tekstualne vrijednosti mogu biti
   * samo D, N: ako na wrapper fieldu imamo D vraca TRUE, ako imamo N vraca FALSE,
   * ako je polje null vraca null.
   * 
   * @param charField
   * @return
   */
  public static Boolean getBooleanFromDNString(CharField charField) {
    return getBooleanFromString(charField, "D", "N");
  }

  /**
   * Vraca true ako je vrijednost &gt;0; inace vraca false; ako je polje null vraca null.
   * @param wrapperField
   * @return
   */
  public static Boolean getBooleanFromInteger(IntegerField wrapperField) {
    // Only strictly positive values count as true: 0 and negative values give false.
    if (wrapperField.isNull())
      return null;
    else
      return (wrapperField.getIntValue()>0);
  }
  /**
   * Postavlja vrijednosti field-ova wrappera u vrijednosti parametara u upitu.
   * <br>
   * Redoslijed field-ova odreduje redoslijed parametara.
   * 
   * @param prepStmt prepared statement u koji ce biti ubaceni podaci
   * @param params wrapper fieldovi cije se vrijednosti postavljaju kao parametri upita
   */
  public static void setSqlParams(DbPreparedStatement prepStmt, WrapperField[] params) throws SQLException {
    for (int i = 0; i < params.length; i++) {
      // JDBC parameter indexes start at 1, so array slot i fills placeholder i + 1.
      prepStmt.setValueFromWrapperField(i + 1, params[i]);
    }
  }

  /**
   * Postavlja vrijednosti objekata u vrijednosti parametara u upitu.
   * <br>
   * Redoslijed objekata odreduje redoslijed parametara.
   * 
   * @param prepStmt prepared statement u koji ce biti ubaceni podaci
   * @param params objekti cije se vrijednosti postavljaju kao parametri upita
   * @param toolkit toolkit za stvaranje wrapper field-ova
   */
  public static void setSqlParams(DbPreparedStatement prepStmt, Object[] params, DatabaseToolkit toolkit) 
  throws SQLException {
    for (int i = 0; i < params.length; i++) {
      // A null element fails the assertion in convertToWrapperField; use a WrapperField whose
      // value is null to bind SQL NULL.
      prepStmt.setValueFromWrapperField(i + 1, convertToWrapperField(params[i], toolkit));
    }
  }
  
  /**
   * Postavlja vrijednost objekta kao prvi parametar u upitu.
   * 
   * @param prepStmt prepared statement u koji ce biti ubaceni podaci
   * @param param objekt cija se vrijednost postavlja kao parametar upita
   * @param toolkit toolkit za stvaranje wrapper field-a
   */
  public static void setSqlParam(DbPreparedStatement prepStmt, Object param, DatabaseToolkit toolkit) 
  throws SQLException {
    // Binds only placeholder 1; any later placeholders in the statement stay unset.
    prepStmt.setValueFromWrapperField(1, convertToWrapperField(param, toolkit));
  }
  
  /**
   * Od zadanog objekta stvara wrapper field odgovarajuceg tipa.
   * @param obj objekt koji je potrebno pretvoriti u wrapper field
   * @param toolkit SQL toolkit koji ce biti iskoristen za stvaranje wrapper field-a
   * @return novostvoreni wrapper field
   */
  public static WrapperField convertToWrapperField(Object obj, DatabaseToolkit toolkit) {
    // Null is rejected because no field type can be inferred from it.
    Assert.isNotNull(obj);

    WrapperField wrapper = null;
    if (obj instanceof WrapperField) {
      // A WrapperField is passed through unchanged, not copied, so the caller and the statement
      // share it.
      wrapper = (WrapperField) obj;
    } else if (obj instanceof String || obj instanceof Character) {
      wrapper = CharField.createCharField(toolkit, obj);
    } else if (obj instanceof Integer) {
      wrapper = IntegerField.createIntegerField(toolkit, obj);
    } else if (obj instanceof Date) {
      wrapper = DateField.createDateField(toolkit, obj);
    } else if (obj instanceof Float || obj instanceof Double || obj instanceof Long) {
      // Long goes into a double field, so longs above 2^53 may lose their lowest digits.
      wrapper = DoubleField.createDoubleField(toolkit, obj);
    } else if (obj instanceof Short) {
      wrapper = SmallintField.createSmallintField(toolkit, obj);
    } else {
      // Any other type, for example BigDecimal or Boolean, is rejected instead of being guessed.
      throw new IllegalArgumentException("Instances of " + obj.getClass().getName() + " are not supported.");
    }
    
    return wrapper;
  }
  /**
   * Varijanta metode {@link #convertToWrapperField(Object, DatabaseToolkit)}.
   * Stvara polje wrapper field-ova od zadanog niza objekata.
   * @param objs - array of objs
   * @param toolkit - toolkit
   * @return
   */
  public static WrapperField[] convertToWrapperFields(Object[] objs, DatabaseToolkit toolkit) {
  	// Result slots match input slots one to one; any element that fails conversion aborts the
  	// whole array.
  	WrapperField[] wFields = new WrapperField[objs.length];
  	for(int i=0; i < objs.length; i++) {
                  wFields[i] = convertToWrapperField(objs[i], toolkit);
  	}
  	return wFields;
  	
  }

  /**
   * Stvara string za IN klauzulu od zadanih objekata (koristi {@link #formatSqlParam(Object)} formatiranje).
   * Svi objekti su zapakirani u zagrade i odvojeni zarezom; npr. <i>(1,2,3,4)</i>.
   * 
   * @param inParams
   * @return
   */
  public static String createINClause(Object[] inParams) {
    // An empty list is rejected, because "()" is not a valid IN clause.
    Assert.isNotEmpty(inParams);

    StringBuffer clause = new StringBuffer("(");
    for (int i=0; i<inParams.length; i++) {
      if (i!=0) clause.append(",");
      String param = formatSqlParam(inParams[i]);
      clause.append(param);
    }

    clause.append(")");

    return clause.toString();
  }
  /**
   * Metoda koja formatira sql upit sa parametrima u citljiv prikaz, pri cemu
   * svaka glavna klauzula ide u novi red (vidi {@link #queryToString(String, Object[])}).
   * Dobiveni sql upit je samo prikaz. <br>
   * NE KORISTI U KOMUNIKACIJI SA BAZOM! <p>
   * 
   * @param sql
   * @param sqlParam
   * @return
   */
  public static String queryToStringFormatted(String sql, Object sqlParam) {
	  return queryToStringFormatted(sql, new Object[]{ sqlParam });
  }
  /**
   * Metoda koja formatira sql upit sa parametrima u citljiv prikaz, pri cemu
   * svaka glavna klauzula ide u novi red (vidi {@link #queryToString(String, Object[])}).
   * Dobiveni sql upit je samo prikaz. <br>
   * NE KORISTI U KOMUNIKACIJI SA BAZOM! <p>
   * 
   * @param sql
   * @param sqlParams
   * @return
   */
  public static String queryToStringFormatted(String sql, Object[] sqlParams) {
  	String[] keywordsForNewLine = {
  			",",
  			"FROM",
  			"WHERE",
  			"AND",
  			"OR",
  			"INNER",
  			"LEFT",
  			"ON",
  			"CASE",
  			"WHEN",
  			"THEN",
  			"ELSE",
  			"END",
  			"GROUP",
  			"ORDER"
  	};
    String sqlFormatted = sql;
    for(String keyword:keywordsForNewLine){
    	// Plain substring replacement: keywords inside identifiers or literals are split too, for
    	// example "ORDER" inside "BORDERS", and the output can only be read as text.
    	sqlFormatted = sqlFormatted.replace(keyword, "\n" + keyword);
    }
    return queryToString(sqlFormatted,sqlParams);
  }
  
  /**
   * Metoda koja formatira sql upit sa parametrima u citljiv prikaz i vraca ga kao string.
   * Dobiveni sql upit je samo prikaz i ne smije se koristiti u komunikaciji sa bazom.
   * 
   * @param sql
   * @param sqlParam
   * @return
   */
  public static String queryToString(String sql, Object sqlParam) {
    return queryToString(sql, new Object[] { sqlParam });
  }

  /**
   * Metoda koja formatira sql upit sa parametrima u citljiv prikaz i vraca ga kao string.
   * Dobiveni sql upit je samo prikaz i ne smije se koristiti u komunikaciji sa bazom.
   * 
   * @param sql
   * @param sqlParams
   * @return
   */
  public static String queryToString(String sql, Object[] sqlParams) {
    String sqlString = "";
    // Character 7 (BEL) marks question marks that appear inside quotes. If the query already
    // contains that character, it is also turned back into '?' at the end.
    char nonPrintable = 7; 
    boolean isString = false;
    char[] sqlChars = sql.toCharArray();
    boolean needsReplaceBack = false;

    // StringTokenizer ne razlikuje stringove unutar upita, pa se upitnici unutar
    // navodnika privremeno zamjenjuju neispisivim znakom da ne budu shvaceni kao parametri.
    for (int i = 0; i < sqlChars.length; i++) {
      if (sqlChars[i] == '\'' || sqlChars[i] == '"') {
        // Single and double quotes switch the same flag, so a " inside a '...' literal ends the
        // string state early. Doubled quotes '' toggle twice and leave the state unchanged.
        isString = !isString;
      } else if (sqlChars[i] == '?' && isString) {
        sqlChars[i] = nonPrintable;
        needsReplaceBack = true;
      }

    }
    // With returnDelims set to true, each '?' comes back as its own token and can be replaced.
    StringTokenizer tokenizer = new StringTokenizer(new String(sqlChars), "?", true);
    int i=0;
    sqlString = "";
    while (tokenizer.hasMoreTokens()) {
      String token = tokenizer.nextToken();
      if ("?".equals(token)) {
        // Extra placeholders with no matching argument stay as '?', and extra arguments are
        // ignored.
        if (i < sqlParams.length) {
          token = formatSqlParam(sqlParams[i]);
        } // inace upitnik ostaje u upitu
        i++;
      } 
      // String concatenation in a loop is quadratic, which is acceptable only for display-sized
      // queries.
      sqlString+=token;
    }
    
    // vracanje upitnika unutar stringova
    if (needsReplaceBack) {
      sqlString = sqlString.replace(nonPrintable, '?');
    }
    
    return sqlString + ";";
  }
  /**
   * Formatira parametar za sql; za wrapper field koristi {@link WrapperField#getQuotedFormatted() getQuotedFormatted},
   * a za null vraca NULL.
   * @param param
   * @return
   */
  private static String formatSqlParam(Object param) {
    if (param == null) {
      return "NULL";
    } else if (param instanceof WrapperField) {
      WrapperField wrapperField = (WrapperField) param;
    
      if (wrapperField.isNull()) {
        return "NULL";
      } else {
        return wrapperField.getQuotedFormatted();
      }
    } else if (param instanceof String || param instanceof Character) {
      // Single quotes are doubled, so O'Neil becomes 'O''Neil'.
      return "'" + param.toString().replace("'", "''") + "'";
    } else if (param instanceof Date) {
      Date date = (Date) param;
      // Dates always show as day.month.year without a time, for example '05.03.2021'.
      DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
      return "'" + dateFormat.format(date) + "'";
    } else {
      // Numbers and other types use toString(), without quotes or locale formatting.
      return param.toString();
    }
  }
}
