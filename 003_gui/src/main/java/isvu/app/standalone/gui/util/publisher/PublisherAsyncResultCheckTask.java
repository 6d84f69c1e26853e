/*
 * Polls the publisher on its own thread until the request identified by objavaId leaves the
 * in-progress status, then reports the outcome to the user. run calls waitForPublishResult and
 * then messageOK, or messageError if anything is thrown. Both first remove the "publisher"
 * notification from the main frame. A MultiLangXMLException with a configured temp file name is
 * rendered to HTML through an XSLT stylesheet and opened in a browser. Other errors go to
 * PublisherDialogErrorHandler.
 */
package isvu.app.standalone.gui.util.publisher;

import hr.fer.zpm.app.standalone.gui.frame.MainFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.xml.XML2HTMLConverter;

import isvu.app.standalone.gui.util.Globals;
import isvu.util.MultiLangXMLException;
import isvu.util.Publisher;
import isvu.util.PublisherResponse;
import isvu.util.ResourceManager;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;

public class PublisherAsyncResultCheckTask extends Thread {

	/**
	 * Pause between status checks. Ignoring call time, a request that finishes after 35 s is first
	 * seen as finished on the fifth check, at about 40 s.
	 */
	private static final long TIMEOUT_MS = 10000;
	private String objavaId;
	private final List<Map<String, String>> params;
	private boolean isRemoveRequest;
	private String zahtjevTekst;
	private JComponent parentComponent;
	
	/**
	 * Temp file name for the missing-language-data HTML report. When it is null, that report is
	 * skipped and the plain error dialog is used.
	 */
	private String missingLangDataHtmlTmpFile;
	private MainFrame mainFrame;
	
	public PublisherAsyncResultCheckTask(JComponent parentComponent, String zahtjevTekst, boolean isRemoveRequest, List<Map<String, String>> params, String objavaId, String missingLangDataHtmlTmpFile, MainFrame mainFrame){
		this.parentComponent = parentComponent;
		this.params = params;
		this.objavaId = objavaId;
		this.isRemoveRequest = isRemoveRequest;
		this.zahtjevTekst = zahtjevTekst;
		
		this.missingLangDataHtmlTmpFile = missingLangDataHtmlTmpFile;
		this.mainFrame = mainFrame;
	}
	
	@Override
	public void run(){
		try {
			PublisherResponse response = waitForPublishResult();
			messageOK(response);
		} catch (Throwable e) {
			messageError(e);
		}
		
		super.run();
	}
	
	private PublisherResponse waitForPublishResult() throws CustomException, SQLException, MultiLangXMLException{
		PublisherResponse response = null;
		
		while(true){
			
			response = Publisher.checkResult(Globals.rtOrgJed.login_name.getString(), params, objavaId);
			
			// status 2: processing not yet finished, poll again
			if(response.getResultStatus() == 2){
			
				try {
					// An interrupt shows an error dialog and removes the notification, but it does
					// not leave the loop, so polling continues.
					Thread.sleep(TIMEOUT_MS);
				} catch (InterruptedException e) {
				    messageError(e);
				}
				
			}else{
				
				// Any status other than 2 ends polling, and the response is then reported as a
				// success whatever that status is.
				break;
				
			}
		}
		
		return response;
	}
	
	private void messageOK(PublisherResponse response){
		
		mainFrame.removeNotification("publisher");
		
		String part = null;
		if(isRemoveRequest == true){
			part = "Želite li rezultat odmah pogledati na Internetu?";
		}else{
			part = "Želite li publicirani sadržaj odmah pogledati na Internetu?";
		}
		
		// The response message is shown as the page address and, if the user confirms, opened in
		// the browser.
		boolean hoce = MessageDialog.askConfirm(parentComponent,
				zahtjevTekst + " uspješno obavljeno.\n\n" +
				"Internet stranica na kojoj možete vidjeti rezultat:\n" +
				response.getMessage() + "\n\n" +
				part, "Pregled web stranice na internetu");
		if(hoce){
			OSCall.startBrowser(response.getMessage());
		}
		
	}

	private void messageError(Throwable ex) {
		
		mainFrame.removeNotification("publisher");
		
		if(ex instanceof MultiLangXMLException && missingLangDataHtmlTmpFile != null){
			Document d = ((MultiLangXMLException)ex).getUnknownNames();
			String htmlFile = PropertyManager.getTempPath(missingLangDataHtmlTmpFile);

			try {
				XML2HTMLConverter.transform(
				d, ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), htmlFile);

				OSCall.startBrowser(htmlFile);
				
			} catch (IOException e) {
				MessageDialog.error(DbManager.getDefaultToolkit().getSQLExceptionInterpreter().makeUnpredictableError(e.toString()));
			} catch (TransformerException e) {
				MessageDialog.error(DbManager.getDefaultToolkit().getSQLExceptionInterpreter().makeUnpredictableError(e.toString()));
			}
			
			
		}else{
			PublisherDialogErrorHandler.showErrorDialog(ex, zahtjevTekst);
		}
		
	}
	
}
