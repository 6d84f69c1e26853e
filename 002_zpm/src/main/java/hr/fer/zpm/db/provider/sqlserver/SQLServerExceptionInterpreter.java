/*
 * Turns SQL Server SQLExceptions into user-facing Croatian messages. Each error code is matched
 * first, and the message text is searched only for codes without their own case. Driver message
 * text is put through clearUpperByte and then Conversion.Cp1250ToUnicode before it is shown.
 */
package hr.fer.zpm.db.provider.sqlserver;

import hr.fer.zpm.common.Conversion;
import hr.fer.zpm.db.util.DefaultExceptionInterpreter;

import java.sql.Connection;
import java.sql.SQLException;

public class SQLServerExceptionInterpreter extends DefaultExceptionInterpreter {
  @Override
  public String interpret(SQLException e, Connection conn, Object additionalInformation) {
    // The error code picks the branch; the message text is searched only in the default branch.
    int errorCode = e.getErrorCode();
    String errorText = "";
    switch (errorCode) {
      case 911: {
        // unknown database
        errorText = "Ne postoji baza '" + ((Object[]) additionalInformation)[0] + "'";
        break;
      }
      case 4002: {
        // combination of wrong username and invalid password
        errorText = "Neispravno korisni\u010dko ime '"
        + ((Object[]) additionalInformation)[1]
        + "' ili neispravna lozinka";
        break;
      }
      case 1205: {
        // nemoguce zakljucavanje
        errorText = "Zapis (ili tablica) je zaklju\u010dan. (SQLServer)";
        break;
      }
      case 50000: {
        // For code 50000 the driver message is shown as is, after byte clearing and Cp1250
        // conversion, with no code prefix.
        errorText = Conversion.Cp1250ToUnicode(clearUpperByte(e.getMessage()));
        break;
      }
      default : {
        String message = e.getMessage();
        // A timeout message is reported as a lock; break leaves the switch, so the later checks
        // are skipped.
        int ind = message.indexOf("Query was cancelled or timed out");
        if (ind >= 0) {
          // nemoguce zakljucavanje
          errorText = "Zapis (ili tablica) je zaklju\u010dan. (SQLServer)";
          break;
        }
        ind = message.indexOf("TCP/IP connection failed to host");
        if (ind >= 0) {
          errorText = "Ne možete se spojiti na bazu na SQL Serveru. Postoji više " +
          		"mogućih razloga za to: " + 
          		"\n1) host računalo ne radi" +
          		"\n2) kriva IP adresa" +
          		"\n3) krivi port" +
          		"\nKontaktirajte administratore sustava.";
          break;
        }
        // Fallback for any other message: the error code, a space, then the converted message
        // text.
        errorText = e.getErrorCode() + " " + Conversion.Cp1250ToUnicode(clearUpperByte(e.getMessage()));
        break;
      }
    }
    return errorText;
  }

  @Override
  public String makeUnknownError(SQLException e) {
    // The generic message from the superclass gets the same byte clearing and Cp1250 conversion as
    // driver messages.
    return Conversion.Cp1250ToUnicode(clearUpperByte(super.makeUnknownError(e)));
  }

  public String clearUpperByte(String source) {
    StringBuffer sb = new StringBuffer(source);
    for (int i = 0; i < sb.length(); i++) {
      sb.setCharAt(i, (char) (sb.charAt(i) & 255));
    }
    return sb.toString();
  }
}
