/*
 * Turns publish failures into a message built from the request text and
 * Publisher.getErrorDescription. The message is either stored on a LongJobDialog with result -1 or
 * shown at once in an error dialog.
 */
package isvu.app.standalone.gui.util.publisher;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import isvu.util.Publisher;

public class PublisherDialogErrorHandler {

	public static void handleError(Throwable e, LongJobDialog dialog, String zahtjevTekst){
		
		try{Thread.sleep(100);}catch(InterruptedException e1){}
		
		dialog.setResult(-1);
		dialog.setResultObject(getErrorMsg(e, zahtjevTekst));
	}
	
	private static String getErrorMsg(Throwable e, String zahtjevTekst){

		String msg = "Akcija nije uspješno završila:\n\n" + zahtjevTekst + "\n\n";
		// The cast requires e to be an Exception.
		msg += Publisher.getErrorDescription((Exception)e); 
		return msg;
	}
	
	public static void showErrorDialog(Throwable e, String zahtjevTekst){
		MessageDialog.error(getErrorMsg(e, zahtjevTekst));
	}
	
}
