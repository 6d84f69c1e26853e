/*
 * Lists ClientVUWrapper rows in a grid with institution, IP, description and status columns,
 * fetched together with the attached client and orgJed records. obradiIP approves or rejects the
 * selected rows by calling one stored procedure per row inside a single transaction. It then
 * closes this frame and asks the parent ClientVUFrame to refetch and reopen the list.
 * setParentReference must receive a ClientVUFrame before obradiIP runs with a selection, because
 * obradiIP calls parentFrame.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.frame.admin.ClientVUFrame;
import isvu.db.wrapper.admin.ClientVUWrapper;

import java.sql.SQLException;

public class ClientVUListaForm extends GridForm {

	protected ClientVUWrapper clientVU;
	private ClientVUFrame parentFrame;
	
    public ClientVUListaForm(FormFrame frame) {
    	// The single-argument form passes a null title.
    	this(frame, null);
    }
    
    public ClientVUListaForm(FormFrame frame, String title) {
    	super(frame, title);
    	
    	setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
    	
    	// Prints the form name to standard output on each construction.
    	System.out.println("Ime djeteta..." + getName());
    }
    
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/clientVU/_client|/clientVU/orgJed");		
		setWrapper(this.clientVU = new ClientVUWrapper(rwec));
		// Rows are fetched using the main clientVU wrapper and both attached records.
		setFetchFields(new Object[] {clientVU, clientVU.client, clientVU.orgJed});
		clientVU.setDefaultOrderBy();
	}

    public void setDefaultFormFields() {        	
    	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    	sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
    	// The institution code and name columns are added with the extra false flag, unlike IP,
    	// description and status.
    	addFormField(sifVUFF, clientVU.sifVU, false);    	

    	FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 25, this);
    	nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
    	addFormField(nazVUFF, clientVU.orgJed.nazOrgJed, false);    
    	
    	FormField IPFF = new TextFormField("F.IP", "IP adresa", "", 14, this);
    	addFormField(IPFF, clientVU.IP);    	
    	
    	FormField opisFF = new TextFormField("F.opis", "Opis", "", 30, this);
    	addFormField(opisFF, clientVU.opis);   
    	
    	String[] realValues = {"Z", "P", "O", "B"};
        String[] displayValues = {"Zatraženo propuštanje", "Propuštena", "Odbijena", "Zatraženo brisanje"};
        // Unlike the edit form, the status combo has a null default here.
        FormField statusFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.status", "Status", "", 11, realValues, displayValues, null, false, this);
    	addFormField(statusFF, clientVU.status);
    }

    public void obradiIP(boolean propusti) {
	    int[] selectedRows = tablePanel.getSelectedRows();
		CharField status = new CharField();
		String procName;
		// true selects procedure propustiIP (status "P"); false selects odbiIP (status "B").
		if (propusti) {
			procName = "propustiIP";
			status.setValue("P");
		}
		else {
			procName = "odbiIP";
			status.setValue("B");
		}
		
		// With no rows selected nothing runs, and the frame stays open.
		if (selectedRows.length > 0) {
			try {
				beginWork();
				for (int i=0; i < selectedRows .length; i++) {
					String naredba = "EXECUTE PROCEDURE " + procName + " (" +
						integerLiteral(getString(getFormField("F.sifVU"), selectedRows[i])) + ", '" +
						escapeQuotes(getString(getFormField("F.IP"), selectedRows[i])) + "')";
					DbStatement.executeUpdateAndRelease(naredba);
				}
				// All rows commit together. Any SQLException, including a bad code from
				// integerLiteral, rolls back every row and is shown; a failed rollback is shown as
				// well.
				commitWork();
			} catch (SQLException e) {
				setMessage(e);
				try {
					rollbackWork();
				} catch (SQLException e2) {
					setMessage(e2);
				}
			}
			//Reload cijele list forme
			this.frame.close();
			// The frame is closed and the list refetched whether the work was committed or rolled
			// back.
			parentFrame.refetchAndOpenlist();
		}
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeQuotes(String value) {
    	// For example, "a'b" becomes "a''b". A null input returns null, which string concatenation
    	// turns into the text "null".
    	return value == null ? null : value.replace("'", "''");
    }

    // Renders a numeric code as an integer literal.
    private static String integerLiteral(String value) throws SQLException {
    	try {
    		// Surrounding spaces are trimmed, so " 7 " becomes "7". Blank or non-numeric text
    		// becomes an SQLException that obradiIP catches and rolls back.
    		return String.valueOf(Integer.parseInt(value == null ? "" : value.trim()));
    	} catch (NumberFormatException e) {
    		throw new SQLException("Neispravna šifra visokog učilišta: " + value);
    	}
    }

    // Parent frame is kept so the list can be reloaded after processing.
   	public void setParentReference(FormFrame parent) {
   		
   		// Frames of any other type are ignored, and parentFrame keeps its previous value.
   		if (parent instanceof ClientVUFrame) {
   			this.parentFrame = (ClientVUFrame) parent;
    	}
    }
}
