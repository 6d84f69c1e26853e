/*
 * Maps Informix SQL error codes to Croatian user messages: -79716 and -408 give a lost-connection
 * notice, -908 an HTML notice that the central server cannot be reached, and any other code takes
 * the parent interpreter's text.
 */
package hr.fer.zpm.db.provider.informix.standalone;

import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;

import java.sql.Connection;
import java.sql.SQLException;

public class StandaloneInformixExceptionInterpreter extends ExtendedInformixExceptionInterpreter {

  public String interpret(SQLException e, Connection conn, Object additionalInformation) {

    int errorCode = e.getErrorCode();
    String errorText = "";

    switch (errorCode) {
      // Both codes share one plain-text message with line breaks.
      case -79716:
      case -408:
        errorText = "Veza s bazom podataka je prekinuta.\nOva pogreška se najčešće pojavljuje zbog problema s mrežom\nili zato jer je aplikacija predugo bila neaktivna.\n\nZatvorite aplikaciju i ponovno ju pokrenite.";
        break;
      case -908 :
        // Only this message is HTML-formatted, with a link for further help.
        errorText = "<html>Ne možete se spojiti na središnji poslužitelj sustava.<br/><br/> Mogući razlozi su: <br/>" +
            "- nije propuštena IP adresa računala koje koristite<br/>- računalo koje koristite nije ispravno konfigurirano<br/>- sustav trenutno nije dostupan<br/><br/>" +
            "Molimo kontaktirajte administratora sustava za pomoć.<br/><br/>Dodatne informacije možete naći na stranici <a href='https://wiki.srce.hr'>wiki.srce.hr</a>.";
      break;
      default :
        errorText = super.interpret(e, conn, additionalInformation);
      break;
    }

    return errorText;

  }

}
