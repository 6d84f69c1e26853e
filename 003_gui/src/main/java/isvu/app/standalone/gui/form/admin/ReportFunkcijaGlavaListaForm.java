/*
 * Shows a grid of report-function header rows, each with its report ID and the name of the linked
 * report. The constructor builds the wrapper, then the form fields bound to it, then calls
 * addToForm. The fields read wrapper members, so setDefaultWrapper must run first, or
 * reportFunkcijaGlava is still null when setDefaultFormFields uses it.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.admin.ReportFunkcijaGlavaWrapper;

public class ReportFunkcijaGlavaListaForm extends GridForm {
	
	// buffers 
	protected ReportFunkcijaGlavaWrapper reportFunkcijaGlava;
	
	
	public ReportFunkcijaGlavaListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
	}
	
	/**
	 * Inicijalizira wrapper-e.
	 */	
	public void setDefaultWrapper() {
		// The attach pattern names the /reportFunkcijaGlava/report path, which both the
		// report.nazivIzvjestaj fetch field and the form field below go through.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        	rwec.setAttachPattern("/reportFunkcijaGlava/report");
        	setWrapper(reportFunkcijaGlava = new ReportFunkcijaGlavaWrapper(rwec));
        		
		reportFunkcijaGlava.setDefaultOrderBy();
        	
		setFetchFields(new Object[] {
                reportFunkcijaGlava,                    
                reportFunkcijaGlava.report.nazivIzvjestaj,
        });        
	}

	/**
	 * Instancira wrapper fieldove na odredenu formu. 
	 */
	public void setDefaultFormFields() {
	
		
		FormField reportIdFF = new TextFormField("F.reportID", "ID izvještaja",
                "", 6, this);
        	addFormField(reportIdFF, reportFunkcijaGlava.reportID);
					
		FormField nazivIzvjestajFF = new TextFormField("F.nazivIzvjestaj", "Naziv izvještaja",
                "", 63, this);	
		// The name shown comes from the joined report row, not from the header row itself.
		addFormField(nazivIzvjestajFF, reportFunkcijaGlava.report.nazivIzvjestaj);	
		
	}

}
