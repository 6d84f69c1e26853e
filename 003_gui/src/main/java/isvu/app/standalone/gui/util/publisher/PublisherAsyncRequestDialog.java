/*
 * Runs a publish request as a LongJobDialog background job and, once it has been sent, tells the
 * user that processing continues while they keep working. On success the job stores the
 * PublisherResponse as the dialog's result object. On any throwable it hands off to
 * PublisherDialogErrorHandler, which stores an error message string instead. getPublisherResponse
 * reads that object back.
 */
package isvu.app.standalone.gui.util.publisher;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import isvu.app.standalone.gui.util.Globals;
import isvu.util.Publisher;
import isvu.util.PublisherResponse;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;
import java.util.Map;

public class PublisherAsyncRequestDialog  extends LongJobDialog {

	private String topic;
	private List<Map<String, String>> params;
	private boolean isRemoveRequest;
	private String zahtjevTekst;
	private PublisherResponse response;
	
	public PublisherAsyncRequestDialog(Frame parent, Component parentComponent, 
			String topic, String zahtjevTekst, List<Map<String, String>> params, boolean isRemoveRequest){
		
		super(parent, parentComponent, zahtjevTekst, null, 0);
		
		this.zahtjevTekst = zahtjevTekst;
		this.topic = topic;
		this.params = params;
		this.isRemoveRequest = isRemoveRequest;
		
		setJob();
	}
	
	private void setJob(){
		
		LongJobThread job = new LongJobThread(){
			@Override
			public void run(){

				try {
					
					// Passes true as the last argument, where the synchronous dialog passes false.
					response = Publisher.publish(Globals.rtOrgJed.login_name.getString(), params, topic, false, isRemoveRequest, null, true);
					
					dialog.setResult(0);
					dialog.setResultObject(response);
				
				} catch (Throwable e) {
					PublisherDialogErrorHandler.handleError(e, dialog, zahtjevTekst);
				}
				super.run();
			}
		};
		setJob(job);
	}
	
	@Override
	public void messageOK(){
		
		String porukaSlanjeZahtjeva = 
			"Poslan je zahtjev:\n\n" + zahtjevTekst + "\n\n" +
			"Bit ćete obaviješteni o završetku obrade zahtjeva. Do tada možete nastaviti raditi.";
		MessageDialog.information(porukaSlanjeZahtjeva);
	}
	
	/**
	 * Valid only after the job succeeded with result 0. After a failure the result object is the
	 * error message String, not a response.
	 */
	public PublisherResponse getPublisherResponse(){
		return (PublisherResponse) getResultObject();
	}
}
