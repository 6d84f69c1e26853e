/*
 * Replaces the messages for configuration and connection errors with texts that tell the user to
 * notify system administrators. All other codes are left to the inherited interpretation. Here the
 * raw code is switched on with no -346 unwrapping.
 */
package hr.fer.zpm.db.provider.informix.enterprise;

import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Tumaci Informix greske koriscene u korporativnoj upotrebi
 */

public class EnterpriseInformixExceptionInterpreter extends ExtendedInformixExceptionInterpreter {

    public String interpret(SQLException e, Connection conn, Object additionalInformation) {
        int errorCode = e.getErrorCode();

        String errorText="";
        switch (errorCode) {

            case -23101 :
            case -761   :
            case -329   :
            // The message carries the raw code and the driver text, for example "-761 " plus the
            // message. It never reads additionalInformation.
            case -79784 : errorText = "Aplikacijski server nije dobro konfiguriran.\n" +
                    "(Ova pogre\u0161ka se ne bi smjela pojaviti u normalnim okolnostima)\n\n" + errorCode + " " + e.getMessage() +"\n\nObavijestite administratore sustava.";break;


            case -951   : errorText="Neispravno korisni\u010dko ime"; break;

            case -908   : errorText = "Aplikacijski server se ne mo\u017ee spojiti na bazu.\n"+
                          "Postoji vi\u0161e mogu\u0107ih razloga za to: \n" +
                          "1) host ra\u010dunalo s bazom ne radi ili nije pravilno konfigurirano\n"+
                          "2) aplikacijski server nije dobro konfiguriran\n\nObavijestite administratore sustava."; break;

            default     : errorText = super.interpret(e, conn, additionalInformation);
        }
        return errorText;

    }
}
