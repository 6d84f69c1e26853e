/*
 * Signals a failed query-condition parse and carries a numeric error code. The int constructor
 * maps that code to fixed user-facing text, which getMessage returns. The no-argument and String
 * constructors keep the default code and leave that text null.
 */
package hr.fer.zpm.db.wrapper;

/**
 * <p>Description: Klasa iznimke parsera upita</p>
 */
public class QBEParserException
    extends Exception {
  public final static int QBEPARSER_NOTFOUND = 100;
  public final static int QBEPARSER_ERROR = -1;
  public final static int QBEPARSER_ERRORBOUNDS = -2;
  public final static int LIMITED_CONDITION_TYPE = -3;
  public final static int PARSER_OK = 0;

  private final static String QBEPARSERERROR =
      "QBE parser error: ";
  private final static String QBEPARSER_ERROR_TEXT =
      "Pogre\u0161no zadan upit ili vrijednosti unutar upita ne odgovaraju tipu podatka";
  private final static String QBEPARSER_ERRORBOUNDS_TEXT =
      "Vrijednosti u postavljenom upitu su izvan dozvoljenih granica";
  private final static String QBEPARSER_NOTFOUND_TEXT =
      "Upit nije postavljen";
  private final static String LIMITED_CONDITION_TYPE_TEXT =
      "Za ovaj tip podatka nije mogu\u0107e postavljati upite ovog oblika";

  /**
   * Stays at QBEPARSER_ERROR (-1) unless the int constructor supplies a code.
   */
  private int errorNumber = QBEPARSER_ERROR;
  private String message = null;

  public QBEParserException() {
  }

  public QBEParserException(String string) {
    super(string);
  }

  public QBEParserException(int errorNumber) {
    // The superclass message gets the code appended, e.g. 100 gives "QBE parser error: 100".
    super(QBEPARSERERROR + errorNumber);
    this.errorNumber = errorNumber;
    if (errorNumber == QBEPARSER_ERROR) {
        message = QBEPARSER_ERROR_TEXT;
    }
    else if (errorNumber == QBEPARSER_ERRORBOUNDS) {
        message = QBEPARSER_ERRORBOUNDS_TEXT;
    }
    else if (errorNumber == QBEPARSER_NOTFOUND) {
        message = QBEPARSER_NOTFOUND_TEXT;
    }
    else if (errorNumber == LIMITED_CONDITION_TYPE) {
        message = LIMITED_CONDITION_TYPE_TEXT;
    }
    else{
        // Any other code, PARSER_OK included, leaves the message null.
        message = null;
    }
  }

  public int getErrorNumber() {
    return errorNumber;
  }

  /**
   * Overrides Throwable.getMessage, so the string passed to super is never returned here.
   */
  public String getMessage() {
    return message;
  }
}
