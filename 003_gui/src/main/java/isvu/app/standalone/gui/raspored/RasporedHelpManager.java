package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.db.util.DbManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class RasporedHelpManager
{

   private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
   
   /**
    * Shown to the user when no help address is configured or it cannot be read.
    */
   private static final String NO_HELP_AVAILABLE =
            "Nije nađena datoteka s pomoći.\n" +
            "Tijekom rada s aplikacijom nećete moći koristiti pomoć!\n\n" +
            "Kontaktirajte administratore sustava.";

   protected static final String HTTP_UPUTE = "context.help.website";
   
    /**
    * Show help for our application in browser.
    *
    * @param e ActionEvent that was triggered
    * @param c Component, for placing of dialog
    * @param helpIDString short String to open the help file
    */
 public static void showHelp(ActionEvent e, Component c, String helpIDString)
 {

     String helpWebsite = null;
     try
     {
       // A database error is treated the same as a missing property, which leads to the warning
       // below.
       helpWebsite = DbManager.getDatabaseProperty(HTTP_UPUTE);
     }
     catch (SQLException e1)
     {

     }

     if (helpWebsite != null && helpWebsite.length() > 0)
     {
       // The help ID is appended directly to the base address, so the stored property must end
       // with whatever separator the IDs need.
       OSCall.startBrowser(helpWebsite + helpIDString);
       unhLogger.debug(helpWebsite + helpIDString);
     }
     else
     {
       MessageDialog.warning(NO_HELP_AVAILABLE);
     }
 }//end showHelp

}//class RasporedHelpManager
