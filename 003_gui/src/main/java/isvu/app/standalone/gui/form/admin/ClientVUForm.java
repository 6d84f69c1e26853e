/*
 * Edits a ClientVUWrapper record, an IP entry tied to an institution, with its _client and orgJed
 * records attached through the expand constraint. The institution code comes from the record, and
 * the name comes from orgJed. The status combo is read-only, and the tunnel flag is bound to the
 * client record. Before a query or an insert, beforeQuery pre-fills the current institution from
 * Globals.temUstanova, and beforeInsert additionally sets the status to "Z". Editing the IP uses
 * oldIP as CPRacunaloForm does, but here the existing client is located by its IP. afterFieldInput
 * checks the address syntax.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.admin.ClientVUWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ClientVUForm extends FreeForm {

	protected ClientVUWrapper clientVU;
	
    public ClientVUForm(FormFrame frame) {
    	super(frame);
    	
    	setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
    }
    
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Lists the two sub-record paths to attach, separated by "|".
		rwec.setAttachPattern("/clientVU/_client|/clientVU/orgJed");		
		setWrapper(this.clientVU = new ClientVUWrapper(rwec));
		// Prints the wrapper tree to standard output every time the form is constructed.
		System.out.println(wrapper.getWrapperTree());
		clientVU.setDefaultOrderBy();
	}

    public void setDefaultFormFields() {        	
    	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
    	sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
    	addFormField(sifVUFF, clientVU.sifVU);    	

    	FormField nazVUFF = new TextFormField("F.nazVU", "", "", 26, this);
    	nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
    	// Bound to orgJed's name, so it shows data of the attached org unit rather than of
    	// clientVU itself.
    	addFormField(nazVUFF, clientVU.orgJed.nazOrgJed);    
    	
        simpleLayoutAddNewline();
        
    	FormField IPFF = new TextFormField("F.IP", "IP adresa", "", 11, this);
    	addFormField(IPFF, clientVU.IP);    	
    	
    	// Real and display values pair by index, so "P" shows as "Propuštena". The user cannot
    	// change the status on input or update; beforeInsert sets it.
    	String[] realValues = {"Z", "P", "O", "B"};
        String[] displayValues = {"Zatraženo propuštanje", "Propuštena", "Odbijena", "Zatraženo brisanje"};
        FormField statusFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.status", "Status", "", 11, realValues, displayValues, "Z", false, this);
    	addFormField(statusFF, clientVU.status);
    	statusFF.setInputEnabled(false);
    	statusFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();        
    	
    	FormField opisFF = new TextFormField("F.opis", "Opis", "", 32, this);
    	addFormField(opisFF, clientVU.opis);    	
    	
        simpleLayoutAddNewline();
    	
        String[] values = {"D", "N"};
        String[] dispValues = {"Da", "Ne"};
		
        FormField useTunnelFF;
        if (GUIApplicationContext.getGuiVersion() == 1) {
        	useTunnelFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.useTunnel", "Koristi tunnel", "", 3, values, dispValues, "D", false, this);
        }
        else {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            useTunnelFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.useTunnel", "Koristi tunnel", "", 3, values, dispValues, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
        }
        // Superusers get the field through the plain addFormField call, and everyone else gets it
        // with an extra false argument. If the superuser check throws SQLException, the tunnel
        // field is not added at all.
        try {
	        if (IsvuFunctions.isIsvuSuperUser())
	        	addFormField(useTunnelFF, clientVU.client.useTunnel);
	        else
	        	addFormField(useTunnelFF, clientVU.client.useTunnel, false);
        }
        catch (SQLException e) {
        }
    }
    
   
    /**
     * Set by beforeFieldInsert and compared in afterFieldInsert to detect a real IP change.
     */
    private CharField oldIP = new CharField();
    
    @Override
	public boolean beforeInsertCheck() {
		// Onemogućiti provjeru ako postoji vrijednost  
		this.checkAreaTreeInit();
		this.disableCheckAreaNode("/clientVU/_client");
		
		// Client mod recording is on only during insert; afterInsertPostCommit switches it off.
		clientVU.client.setModRecording(true);
		
		return true;
    }
	
	@Override
	public void afterInsertPostCommit() {
		this.checkAreaTreeInit();
		this.enableCheckAreaNode("/clientVU/_client");
		clientVU.client.setModRecording(false);
	}
	
	public void beforeFieldInsert() {
		if (isFocusedField("F.IP")) {
			oldIP.setValue(this.getFormField("F.IP").getWrapperField().getValue());
		}
	}
	
	@Override
	public void afterFieldInsert() {
		if (isFocusedField("F.IP")) {
			WrapperField ipWF = focusedField.getWrapperField();
			
			// Skips the lookup when the IP is unchanged or empty.
			if (!oldIP.getValue().equals(ipWF.getValue()) && !ipWF.isNull()) {
				// Provjeri da li client postoji
				try {
					// The client is found by copying the formatted IP into its IP field, not by
					// the primary key. If a client with that IP exists, its data is fetched and
					// shown.
					clientVU.client.IP.setValue(clientVU.IP.getFormatted());
					if (clientVU.client.alreadyExists()) {
						clientVU.client.fetchRest();
						wrapperToForm();
					}
				} catch (SQLException e) {
					setMessage(e);
				}
			}
		}
	}
	
	public void afterFieldInput() {		
		if (isFocusedField("F.IP")) {
			if (!clientVU.IP.isNull()) {
				try {
					// An invalid address raises CustomException; the user gets an alert and focus
					// returns to the IP field.
					Utilities.isIPAddressValid(clientVU.IP.getFormatted());
				} catch (CustomException e) {
					setMessage(e.getMessage(), Message.ALERT);
					moveFocus(this.getFormField("F.IP"));	
				}
			}
		}
	}
	
	@Override
	public void beforeQuery() {
		// Starts with the current institution's code and name from Globals.temUstanova filled in,
		// pushes them to the display and puts the cursor on the IP field.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(this.getFormField("F.IP"));
	}
	
	@Override
	public void beforeInsert() {
		// Reuses beforeQuery's pre-fill with orgJed node checking turned off around it, then sets
		// the status to "Z", the requested state.
		disableCheckAreaNode("/clientVU/orgJed");
		beforeQuery();
		setValue(getFormField("F.status"), "Z");
		enableCheckAreaNode("/clientVU/orgJed");
	}
}
