/*
 * Runs a publish request as a LongJobDialog background job and handles the outcome when the dialog
 * reports it. On success the PublisherResponse is kept as the result object, and messageOK offers
 * to open the returned page in a browser. On failure the throwable itself is kept, and
 * messageError either turns a MultiLangXMLException into an HTML report or shows the standard
 * error message.
 */
package isvu.app.standalone.gui.util.publisher;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.xml.XML2HTMLConverter;

import isvu.app.standalone.gui.util.Globals;
import isvu.util.MultiLangXMLException;
import isvu.util.Publisher;
import isvu.util.PublisherResponse;
import isvu.util.ResourceManager;

import java.awt.Component;
import java.awt.Frame;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;

public class PublisherSyncRequestDialog  extends LongJobDialog {

	private String topic;
	private List<Map<String, String>> params;
	private boolean isRemoveRequest;
	private String zahtjevTekst;
	private PublisherResponse response;
	/**
	 * Temp file name for the missing-language-data report. When it is null, every error takes the
	 * plain dialog path.
	 */
	private String missingLangDataHtmlTmpFile;
	
	public PublisherSyncRequestDialog(Frame parent, Component parentComponent, 
			String topic, String zahtjevTekst, List<Map<String, String>> params, boolean isRemoveRequest, String missingLangDataHtmlTmpFile){
		
		super(parent, parentComponent, zahtjevTekst, null, 0);
		
		this.zahtjevTekst = zahtjevTekst;
		this.topic = topic;
		this.params = params;
		this.isRemoveRequest = isRemoveRequest;
		this.missingLangDataHtmlTmpFile = missingLangDataHtmlTmpFile;
		
		setJob();
	}
	
	private void setJob(){
		
		LongJobThread job = new LongJobThread(){
			@Override
			public void run(){

				try {
					
					// Passes false as the last argument, where the asynchronous dialog passes
					// true.
					response = Publisher.publish(Globals.rtOrgJed.login_name.getString(), params, topic, false, isRemoveRequest, null, false);
					
					dialog.setResult(0);
					dialog.setResultObject(response);
				
				} catch (Throwable e) {
					dialog.setResult(-1);
					// Stores the throwable rather than a message string, because messageError
					// casts the result object back to Throwable to inspect its type.
					dialog.setResultObject(e);
				}
				super.run();
			}
		};
		setJob(job);
	}
	
	@Override
	public void messageOK(){
		
		String part = null;
		if(isRemoveRequest == true){
			part = "Želite li rezultat odmah pogledati na Internetu?";
		}else{
			part = "Želite li publicirani sadržaj odmah pogledati na Internetu?";
		}
		
		boolean hoce = MessageDialog.askConfirm(parentComponent,
				zahtjevTekst + " uspješno obavljeno.\n\n" +
				"Internet stranica na kojoj možete vidjeti rezultat:\n" +
				response.getMessage() + "\n\n" +
				part, "Pregled web stranice na internetu");
		if(hoce){
			OSCall.startBrowser(response.getMessage());
		}
		
	}
	
	@Override
	public void messageError(){
    
    	Throwable ex = (Throwable)getResultObject();
    	
    	if(ex instanceof MultiLangXMLException && missingLangDataHtmlTmpFile != null){
			Document d = ((MultiLangXMLException)ex).getUnknownNames();
			// The HTML is written to a temp path and then opened in the browser. An IOException or
			// TransformerException is shown as an unpredictable error carrying the exception text.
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
