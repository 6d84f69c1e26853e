package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

/**
 * Base class for editable fields. It holds the display format and builds query-by-example
 * predicates from the text a user types.
 */
public abstract class AbstractEditWrapperField extends AbstractWrapperField {

  /**
   * Format polja.
   */
  protected String format;

  /**
   * Konstruktor nad rowWrapperom.
   * 
   * @param rowWrapper RowWrapper na koji se wrapper field pricvrscuje
   * @param fieldName naziv polja
   * @param tableName naziv tabele
   * @param dbFieldName naziv polja u bazi
   * @param type tip polja
   * @param nullable da li polje smije biti null
   */
  public AbstractEditWrapperField(
    RowWrapper rowWrapper, String fieldName, String tableName, String dbFieldName, int type, boolean nullable) {

    super(rowWrapper, fieldName, tableName, dbFieldName, type, nullable);
  }

  /**
   * Konstruktor za polje koje nije vezano ni za jedan row wrapper.
   * 
   * @param type
   */
  public AbstractEditWrapperField(int type) {
    super(type);
  }

  /**
   * Konstruktor za polje koje nije vezano ni za jedan row wrapper.
   * 
   * @param type
   */
  public AbstractEditWrapperField(int type, DatabaseToolkit toolkit) {
    super(type, toolkit);
  }


  /**
   * Dohvat sadrzaja wrapper field-a formatiranog i encloseanog za sql.
   * 
   * @return
   */
  @Override
  public abstract String getQuotedFormatted();


  /**
   * Dohvat sadrzaja wrapper field-a formatiranog i encloseanog za qbe uvjet.
   *  
   * @return
   */
  @Override
  public abstract String getQuotedFormattedForQbe();
  
  @Override
  public abstract String toString();

  
  /**
   * Dohvat sadrzaja wrapper field-a formatiranog.
   * 
   * @return
   */
  @Override
  public abstract String getFormatted();

  /**
   * Parsira condition-izraz ovog fielda i iz njega gradi sql predikat. Koristi ga
   * query by example mehanizam.
   * <p/>
   * Postoje sljedeci condition tipovi:
   * <li> OPERATOR VALUE - usporedba s vrijednoscu
   * <li> VALUE VALUE - interval (BETWEEN)
   * <li> lista vrijednosti (IN)
   * <li> MATCHES uzorak, samo za tekstualna polja
   * 
   * @param attributeName
   * @return
   */
  @Override
  public String fieldCondParse(String attributeName) throws QBEParserException {
    List<String> values = new ArrayList<String>(3);

    // Fills values and returns the condition kind: 0 is invalid, 1 is operator plus value, 2 is a
    // range, 3 is a list, and 4 is a MATCHES pattern.
    int method = qbeTokenize(values);

    String okUntilNow = null;
    String operator = null;
    String firstValue = null;

    StringBuffer tmpCond = new StringBuffer("");

    if (method == 0) {
      throw new QBEParserException(100);
    }

    switch (method) {
      case 1: // values: 0=Operator, 1=EXP

        operator = values.get(0);
        firstValue = values.get(1);

        // An empty value with != or <> means "has a value". When the field is bound to an SQL
        // expression, NVL maps null to a blank so the test still works on that expression.
        if (firstValue.trim().length() == 0 && (operator.compareTo("!=") == 0 || operator.compareTo("<>") == 0)) {
          if (isSqlExpressionBound()) {
            tmpCond.append("NVL(" + attributeName + ", ' ') <> ' '");
          } else {
            tmpCond.append(attributeName + " IS NOT NULL");
          }
        } else if (firstValue.trim().length() == 0 && operator.compareTo("=") == 0) {
          if (isSqlExpressionBound()) {
            tmpCond.append("NVL(" + attributeName + ", ' ') = ' '");
          } else {
            tmpCond.append(attributeName + " IS NULL");
          }
        } else {
          // CHAR and VARCHAR values are quoted directly
          // instead of being parsed.
          if (getType() == Types.CHAR || getType() == Types.VARCHAR) {
            String atribut = attributeName;
            String content = quotasInQBE(values.get(1));
            content = wrapQuota(content); // tekstualni tip -> navodnici oko vrijednosti

            if (isCaseSensitiveSearch()) {
              if ((operator.equals("!=")) || (operator.equals("<>"))) {
                // SQL "<>" is never true for NULL, so null rows are added explicitly to keep them
                // in the "not equal" result.
                tmpCond.append("(" + atribut + " " + operator + " " + content + " OR " + atribut + " IS NULL)");
              } else {
                tmpCond.append(atribut + " " + operator + " " + content);
              }
            } else {
              atribut = "UPPER(" + atribut + ")";
              // The whole quoted literal is upper-cased to match UPPER() on the column.
              content = content.toUpperCase();

              if ((operator.equals("!=")) || (operator.equals("<>"))) {
                tmpCond.append("(" + atribut + " " + operator + " " + content + " OR " + atribut + " IS NULL)");
              } else {
                tmpCond.append(atribut + " " + operator + " " + content);
              }

            }
          } else {
            // Non-text values are parsed into a clone, so this field's own value is untouched and
            // the value is formatted by type.
            WrapperField testFormata = makeClone();
            try {
              testFormata.setValue(parse(values.get(1)));
            } catch (WrapperFieldParserException ex) {
              if (ex.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORFORMAT) {
                throw new QBEParserException(-1);
              } else if (ex.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORBOUNDS) {
                // Parser error codes other than -1 and -2 are swallowed here, and the following
                // isNull check then decides the outcome.
                throw new QBEParserException(-2);
              }
            }

            if (testFormata.isNull()) {
              throw new QBEParserException(-1);
            } else {
              if ((operator.equals("!=")) || (operator.equals("<>"))) {
                tmpCond.append("(" + attributeName + " " + operator + " " + testFormata.getQuotedFormattedForQbe().trim() + " OR "
                  + attributeName + " IS NULL)");
              } else {
                tmpCond.append(attributeName + " " + operator + " " + testFormata.getQuotedFormattedForQbe().trim());
              }
            }
          }
        }
        break;
      case 2: // values: 0=EXP, 1=EXP

        if (getType() == Types.CHAR || getType() == Types.VARCHAR) {
          String atribut = attributeName;
          String content1 = quotasInQBE(values.get(0));
          content1 = wrapQuota(content1);
          String content2 = quotasInQBE(values.get(1));
          content2 = wrapQuota(content2);

          if (isCaseSensitiveSearch()) {
            tmpCond.append(atribut + " BETWEEN " + content1 + " AND " + content2);
          } else {
            atribut = "UPPER(" + atribut + ")";
            content1 = content1.toUpperCase();
            content2 = content2.toUpperCase();

            tmpCond.append(atribut + " BETWEEN " + content1 + " AND " + content2);
          }
        } else {
          WrapperField testFormata = makeClone();
          try {
            testFormata.setValue(parse(values.get(0)));
          } catch (WrapperFieldParserException ex) {
            if (ex.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORFORMAT) {
              throw new QBEParserException(-1);
            } else if (ex.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORBOUNDS) {
              throw new QBEParserException(-2);
            }
          }

          if (testFormata.isNull()) {
            throw new QBEParserException(-1);
          } else {
            // BETWEEN is inclusive, and the bounds are used in the order the user typed them. If
            // the lower bound comes second, no rows match.
            okUntilNow = attributeName + " BETWEEN " + testFormata.getQuotedFormattedForQbe().trim() + " AND ";
          }

          try {
            testFormata.setValue(parse(values.get(1)));
          } catch (WrapperFieldParserException ex) {
            if (ex.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORFORMAT) {
              throw new QBEParserException(-1);
            } else if (ex.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORBOUNDS) {
              throw new QBEParserException(-2);
            }
          }

          if (testFormata.isNull()) {
            throw new QBEParserException(-1);
          } else {
            okUntilNow += testFormata.getQuotedFormattedForQbe().trim();
            tmpCond.append(okUntilNow);
          }
        }
        break;
      case 3: // values: 0=EXP,1=EXP,....., i=EXP; lista vrijednosti se pretvara u IN

        if (values.size() == 0) {
          throw new QBEParserException(-1);
        }

        if (getType() == Types.CHAR || getType() == Types.VARCHAR) {
          String atribut = attributeName;

          if (!isCaseSensitiveSearch()) {
            atribut = "UPPER(" + atribut + ")";
          }

          tmpCond.append(atribut + " IN (");

          boolean first = true;
          String v;

          // Each list item gets its quotes escaped and is upper-cased when the search ignores
          // case, then it is wrapped in quotes.
          for (ListIterator valuesIterator = values.listIterator(); valuesIterator.hasNext();) {
            v = (String) valuesIterator.next();
            v = quotasInQBE(v);

            if (first) {
              first = false;
            } else {
              tmpCond.append(", ");
            }

            if (!isCaseSensitiveSearch()) {
              v = v.toUpperCase();
            }

            tmpCond.append(wrapQuota(v));
          }

          tmpCond.append(")");
        } else {
          WrapperField testFormata = makeClone();
          okUntilNow = attributeName + " IN (";

          boolean first = true;
          String v;

          // The same clone is reused for every item; each value is parsed and formatted before the
          // next one overwrites it.
          for (ListIterator valuesIterator = values.listIterator(); valuesIterator.hasNext();) {
            v = (String) valuesIterator.next();

            try {
              testFormata.setValue(parse(v));
            } catch (WrapperFieldParserException ex) {
              if (ex.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORFORMAT) {
                throw new QBEParserException(-1);
              } else if (ex.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORBOUNDS) {
                throw new QBEParserException(-2);
              }
            }

            if (testFormata.isNull()) {
              throw new QBEParserException(-1);
            } else {
              if (first) {
                first = false;
              } else {
                okUntilNow += ", ";
              }

              okUntilNow += testFormata.getQuotedFormattedForQbe().trim();
            }
          }

          okUntilNow += ")";
          tmpCond.append(okUntilNow);
        }
        break;
      case 4: // values: 0=EXP
        if (getType() == Types.CHAR || getType() == Types.VARCHAR) {
          String atribut = attributeName;
          String content = quotasInQBE(values.get(0));

          content = wrapQuota(content);

          if (isCaseSensitiveSearch()) {
            // MATCHES uses the pattern syntax of the database; only text types allow it.
            tmpCond.append(atribut + " MATCHES " + content);
          } else {
            atribut = "UPPER(" + atribut + ")";
            content = content.toUpperCase();

            tmpCond.append(atribut + " MATCHES " + content);
          }
        } else {
          // Non-text fields cannot use a pattern match.
          throw new QBEParserException(-1);
        }
        break;
      default:
        // Unknown kinds produce an empty condition rather than an error.
        break;
    }

    return tmpCond.toString();
  }

  /**
   * Adds the surrounding quotes only; escaping is done earlier by quotasInQBE.
   */
  private String wrapQuota(String in) {
    return "'" + in + "'";
  }

  /**
   * Dohvat sadrzaja wrapper field-a kao tip Integer.
   * 
   * @return
   */
  @Override
  public abstract Integer getInteger();

  /**
   * Dohvat sadrzaja wrapper field-a kao tip Double.
   * 
   * @return
   */
  @Override
  public abstract Double getDouble();

  /**
   * Dohvat sadrzaja wrapper field-a kao tip String; za null vraca prazan string,
   * inace <code>toString()</code> vrijednosti.
   * <br><br>
   * Za formatirani prikaz koristi se {@link #getFormatted()}.
   * 
   * @return
   */
  @Override
  public String getString() {
    String stringValue = null;

    if (isNull()) {
      // A null field reads as "", so callers cannot tell null apart from an empty value with this
      // method.
      stringValue = "";
    } else {
      stringValue = getValue().toString();
    }

    return stringValue;
  }

  /**
   * Dohvat sadrzaja wrapper field-a kao tip Short.
   * 
   * @return
   */
  @Override
  public abstract Short getShort();

  /**
   * Dohvat sadrzaja wrapper field-a kao tip Date.
   * 
   * @return
   */
  @Override
  public abstract Date getDate();

  /**
   * Dohvat sadrzaja wrapper field-a kao tip BigDecimal.
   * 
   * @return
   */
  @Override
  public abstract BigDecimal getBigDecimal();

  /**
   * Vraca sadrzaj polja kao int.
   * <p/>
   * 
   * @return
   */
  @Override
  public abstract int getIntValue();

  /**
   * Vraca sadrzaj polja kao double.
   * <p/>
   * 
   * @return
   */
  @Override
  public abstract double getDoubleValue();

  /**
   * Vraca sadrzaj polja kao short.
   * <p/>
   * 
   * @return
   */
  @Override
  public abstract short getShortValue();

  /**
   * Postavlja field za integer.
   * 
   * @param value
   */
  @Override
  public abstract void setValue(int value);

  /**
   * Postavlja field za double.
   * 
   * @param value
   */
  @Override
  public abstract void setValue(double value);

  /**
   * Postavlja field za short.
   * 
   * @param value
   */
  @Override
  public abstract void setValue(short value);

  /**
   * Postavlja string vrijednost u wrapper field.
   * <p/>
   * 
   * @param value
   */  
  public abstract void setString(String value);
  /**
   * Postavlja format za polje.
   * <p/>
   * 
   * @param format
   */
  @Override
  public void setFormat(String format){
    this.format = format;
  }

  /**
   * Vraca format za polje.
   * <p/>
   * 
   * @return
   */
  @Override
  public String getFormat(){
    return format;
  }

  /**
   * Vraca shift; ovdje uvijek 0.
   * <p/>
   * 
   * @return
   */
  @Override
  public int getShift() {
    return 0;
  }
  
  // udvostrucuje jednostruke navodnike za sql string literal
  private String quotasInQBE(String value){
    // Turns O'Neil into O''Neil so it stays inside a single-quoted SQL literal.
    if (value.indexOf('\'') != -1) {
      value = Utilities.replace('\'', "''", value);
    }

    return value;
  }
}
