/*
 * Grid of learning outcomes for one institution, register programme and academic year, working as
 * the detail of the frame's "studProgUpisnikIshodUcenjaAkGodGlava" free form. The wrapper attaches
 * the learning outcome, which gives the label and description, and the header row. Update is
 * refused. Before grid changes are written, the master's row is locked and checked for deletion,
 * and after a row is inserted the master row is locked again. The check on the header path is
 * switched off from construction onward.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.StudProgUpisnikIshodUcenjaAkGodWrapper;

import java.sql.SQLException;

public class StudProgUpisnikIshodUcenjaAkGodListaForm extends GridForm {
	protected StudProgUpisnikIshodUcenjaAkGodWrapper studProgUpisnikIshodUcenjaAkGod;

	public StudProgUpisnikIshodUcenjaAkGodListaForm(FormFrame frame) {
		// Delegates with a null title to the full constructor.
		this(frame, null);
	}
	
	public StudProgUpisnikIshodUcenjaAkGodListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	
		// The check tree is initialised first, then the check on the header path is disabled, so
		// rows in this grid are not checked against the header.
		checkAreaTreeInit();
		disableCheckAreaNode("/studProgUpisnikIshodUcenjaAkGod/studProgUpisnikIshodUcenjaAkGodGlava");
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/studProgUpisnikIshodUcenjaAkGod/ishodUcenja|/studProgUpisnikIshodUcenjaAkGod/studProgUpisnikIshodUcenjaAkGodGlava");
		setWrapper(studProgUpisnikIshodUcenjaAkGod = new StudProgUpisnikIshodUcenjaAkGodWrapper(rwec));
		studProgUpisnikIshodUcenjaAkGod.setDefaultOrderBy();
		// Fetching ishodUcenja with each row fills the label and description columns bound below.
		setFetchFields(new Object[] { studProgUpisnikIshodUcenjaAkGod, 
				studProgUpisnikIshodUcenjaAkGod.ishodUcenja
				});
	}
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, studProgUpisnikIshodUcenjaAkGod.sifVU);
	
	    FormField sifStudProgUpisnikFF = new TextFormField("F.sifStudProgUpisnik", "Studijski program iz upisnika", "", 5, this);
		addFormField(sifStudProgUpisnikFF, studProgUpisnikIshodUcenjaAkGod.sifStudProgUpisnik);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, studProgUpisnikIshodUcenjaAkGod.akGodina);
		
		FormField sifIshodUcenjaFF = new TextFormField("F.sifIshodUcenja", "Šifra ishoda učenja", "", 3, this);
		addFormField(sifIshodUcenjaFF, studProgUpisnikIshodUcenjaAkGod.sifIshodUcenja);
		
		FormField labelaFF = new TextFormField("F.labela", "Labela", "", 3, this);
		addFormField(labelaFF, studProgUpisnikIshodUcenjaAkGod.ishodUcenja.labela);
		
		FormField opisIshodUcenjaFF = new TextFormField("F.opisIshodUcenja", "Opis ishoda učenja", "", 3, this);
		addFormField(opisIshodUcenjaFF, studProgUpisnikIshodUcenjaAkGod.ishodUcenja.opisIshodUcenja);
	
	}

    @Override
    protected boolean isActionPermittedMD(String action) {
    	// Only an exact "Izmijeni (F9)" is refused; inserts and deletes in the grid go to the
    	// superclass.
    	if (action.equals("Izmijeni (F9)")) return false;
    	return super.isActionPermittedMD(action);
    }
    
    /**
     * Returns false and cancels the update when the master row cannot be locked, when the count
     * query fails, or when the header has been deleted. When the master cursor has no rows, the
     * existence check is skipped and the method returns true.
     */
    @Override
    protected boolean beforeUpdateGrid() {
    	//zaključaj master formu
    	FreeForm form =  (FreeForm)frame.getForm("studProgUpisnikIshodUcenjaAkGodGlava");
        RowWrapper studProgUpisnikIshodUcenjaAkGodGlava = form.getWrapper();
    	// The lock is taken on the master form's wrapper, not on this grid's wrapper, so the
    	// header row stays fixed while its details change.
    	try { studProgUpisnikIshodUcenjaAkGodGlava.lock();
    	} catch (SQLException e) {
    		cancelUpdate(false); 
    		setMessage(e); 
    		return false;
    	}    	
    	//provjeri jel zapis u međuvremenu obrisan?
    	if (form.getDbCursor().getRowCount() > 0) {
    		// Counts header rows for the shown header key; a count of zero is read as the header
    		// having been deleted.
    		String upit =  "SELECT COUNT(*) FROM " +
	 	      studProgUpisnikIshodUcenjaAkGodGlava.getTableSelectName() + " studProgUpisnikIshodUcenjaAkGodGlava " +
	 	   " WHERE sifStudProgUpisnik = " + form.getFormField("F.sifStudProgUpisnik").getWrapperField().getQuotedFormatted() +   
	 	   "   AND akGodina =  " +  form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()  +   
	 	   "   AND sifVU =  " +     form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() ;
    		// Receives the single COUNT(*) value. For example, a count of 1 lets the update
    		// proceed, and a count of 0 cancels it with an alert.
    		IntegerField count = new IntegerField(); 
    		try {	DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count} );
		    	if (count.getIntValue() != 0) return true; 
		    	else {
		    		cancelUpdate(false); 
		    		setMessage("Prikazani zapis je u međuvremenu obrisan!", Message.ALERT); 
		    		return false; 
		    	}
    		} catch (SQLException e) {
    			cancelUpdate(false); 
    			setMessage(e); 
    			return false; 
    		}
    	} else return true;
    }
    
    @Override
    protected boolean afterInsertRowCheck() {
    	// Locks the master header after an inserted row, as beforeUpdateGrid does. It returns true
    	// on success and reports the SQL error with false on failure, without the deletion check.
    	FreeForm form =  (FreeForm)frame.getForm("studProgUpisnikIshodUcenjaAkGodGlava");
        RowWrapper studProgUpisnikIshodUcenjaAkGodGlava = form.getWrapper();
    	try { studProgUpisnikIshodUcenjaAkGodGlava.lock();
        	return true;
    	} catch (SQLException e) {
    		setMessage(e); 
    		return false;
    	}
    }
	
}
