/*
 * Shows one CPRacunaloWrapper record for editing: its IP address, VNC password and OS fields, plus
 * a description and a tunnel flag that belong to the attached _client record. The constructor must
 * create the wrapper before the fields are built, because every field binds to a member of
 * cPRacunalo. Insert and update hooks switch off checking of the /cPRacunalo/_client node before
 * the operation and switch it on again in the matching post-commit hook. While the IP field is
 * being typed, beforeFieldInsert saves its old value in oldIP. afterFieldInsert compares against
 * that value, and on a real change it loads an existing client into the form; afterFieldInput
 * checks the IP syntax.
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
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.admin.CPRacunaloWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class CPRacunaloForm extends FreeForm {

	protected CPRacunaloWrapper cPRacunalo;
	
    public CPRacunaloForm(FormFrame frame) {
    	super(frame);
    	
    	// The order matters: setDefaultFormFields reads cPRacunalo's fields, so the wrapper must
    	// exist first, and addToForm runs last, once every field is registered.
    	setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
    }
    
	public void setDefaultWrapper() {
		// Assigning inside the call keeps the typed reference and the form's generic wrapper
		// pointing at the same object.
		setWrapper(this.cPRacunalo = new CPRacunaloWrapper());
		cPRacunalo.setDefaultOrderBy();
	}

    public void setDefaultFormFields() {        	
    	FormField IPFF = new TextFormField("F.IP", "IP adresa", "", 11, this);
    	addFormField(IPFF, cPRacunalo.IP);    	

        simpleLayoutAddNewline();
    	
        FormField vncPwdFF = new TextFormField("F.vncPwd", "VNC password", "", 8, this);
    	addFormField(vncPwdFF, cPRacunalo.vncPwd);    	
    	
    	FormField OSFF = new TextFormField("F.OS", "Operacijski sustav", "", 7, this);
    	addFormField(OSFF, cPRacunalo.OS);    	

    	simpleLayoutAddNewline();

    	FormField descriptionFF = new TextFormField("F.description", "Opis", "", 27, this);
    	addFormField(descriptionFF, cPRacunalo._client.description);
    	// Description and tunnel are client-record fields, so they are made editable for both
    	// update and insert.
    	descriptionFF.setUpdateEnabled(true);
    	descriptionFF.setInputEnabled(true);
    	
    	simpleLayoutAddNewline();
    	
        String[] valUseTunnel = {"D", "N"};
        String[] dispUseTunnel = {"Da", "Ne"};
		
        FormField useTunnelFF;
        // GUI version 1 gets a plain text combo. Any other version gets an icon combo whose accept
        // and error icons pair with "D" and "N" by index. Both variants default to "D".
        if (GUIApplicationContext.getGuiVersion() == 1) {
            useTunnelFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.useTunnel", "Koristi tunel", "", 2, valUseTunnel, dispUseTunnel, "D", false, this);
        }
        else
        {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            useTunnelFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.useTunnel", "Koristi tunel", "", 3, valUseTunnel, dispUseTunnel, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
        }
        addFormField(useTunnelFF, cPRacunalo._client.useTunnel);
    	useTunnelFF.setUpdateEnabled(true);
    	useTunnelFF.setInputEnabled(true);    	
    }
    
    /**
     * Holds the IP field's value as it was when beforeFieldInsert ran, so afterFieldInsert can
     * tell whether the user actually changed it.
     */
    private CharField oldIP = new CharField();
    
    @Override
    public boolean beforeUpdateCheck() {
    	// Onemogućiti provjeru ako postoji vrijednost  
    	this.checkAreaTreeInit();
    	// Paired with afterUpdatePostCommit, which enables the same node path again.
    	this.disableCheckAreaNode("/cPRacunalo/_client");            
        return true;
    }    
    
	@Override
	public void afterUpdatePostCommit() {
		this.checkAreaTreeInit();
		this.enableCheckAreaNode("/cPRacunalo/_client");
	}
    
	@Override
    public boolean beforeInsertCheck() {
		// Onemogućiti provjeru ako postoji vrijednost  
		this.checkAreaTreeInit();
		this.disableCheckAreaNode("/cPRacunalo/_client");
		
		// Mod recording on the client is turned on only around inserts, and afterInsertPostCommit
		// turns it off again.
		cPRacunalo._client.setModRecording(true);
		
		return true;
    }
	
	@Override
	public void afterInsertPostCommit() {
		this.checkAreaTreeInit();
		this.enableCheckAreaNode("/cPRacunalo/_client");
		cPRacunalo._client.setModRecording(false);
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
			
			if (!oldIP.getValue().equals(ipWF.getValue()) && !ipWF.isNull()) {
				// Provjeri da li client postoji
				try {
					// Copies this record's primary key values into the client without clearing its
					// other fields. If the client row exists, fetchRest loads its remaining
					// columns and wrapperToForm shows them.
					cPRacunalo._client.setPrimKeyWithoutClear(cPRacunalo.getPrimKeyValues());
					if (cPRacunalo._client.alreadyExists()) {
						cPRacunalo._client.fetchRest();
						wrapperToForm();
					}
				} catch (SQLException e) {
					// A database error is shown as a message, and the typed IP stays in the field.
					setMessage(e);
				}
			}
		}
	}
	
	public void afterFieldInput() {		
		if (isFocusedField("F.IP")) {
			if (!cPRacunalo.IP.isNull()) {
				try {
					// Invalid addresses are signalled by a thrown CustomException; the return
					// value is not used. On failure an alert is shown and focus goes back to the
					// IP field so the user can correct it.
					Utilities.isIPAddressValid(cPRacunalo.IP.getFormatted());
				} catch (CustomException e) {
					setMessage(e.getMessage(), Message.ALERT);
					moveFocus(this.getFormField("F.IP"));	
				}
			}
		}
	}
}
