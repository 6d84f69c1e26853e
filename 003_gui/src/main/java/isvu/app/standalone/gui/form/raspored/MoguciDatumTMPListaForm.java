/*
 * Manages a temporary table of candidate reservation dates, each unique and sharing one join
 * condition, stored as 0 (ILI) or 1 (I). The constructor builds the wrapper, binds the fields and
 * recreates an empty table. Insert and update then copy the edited condition onto every row, and a
 * new row starts with the condition already stored. Actions are passed on to the attached
 * KriterijRezervacijeMDFrame, and insertion waits until the "kriterijRezTMP" form holds data.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.raspored.KriterijRezervacijeMDFrame;
import isvu.db.wrapper.raspored.MoguciDatumTMPWrapper;

import java.sql.SQLException;

/**
 * 
 * pri unosu upisati u formu uvjetDatum (ILI(0)|I(1))
 * 
 */


public class MoguciDatumTMPListaForm extends GridForm{
	
	protected MoguciDatumTMPWrapper moguciDatumTMP;	
	
	
	/**
	 * Stays null until setKritRezFrame is called; while it is null, no refresh is sent.
	 */
	protected KriterijRezervacijeMDFrame kritRezFrame;
																						

	public MoguciDatumTMPListaForm(FormFrame frame) {
			super(frame);
			setDefaultWrapper();
			setDefaultFormFields();
			addToForm();
			initTempTable();
	}
	
	
	public void setDefaultWrapper() {				
		moguciDatumTMP = new MoguciDatumTMPWrapper() {
			public void insert() throws java.sql.SQLException{
				super.insert();
				// WHERE 1=1 updates all rows. For example, saving one date with 1 turns every
				// stored date's condition into 1.
				DbStatement.executeUpdateAndRelease("UPDATE moguciDatumTMP SET uvjetDatum = " + uvjetDatum.getQuotedFormatted() + " WHERE 1=1 " );
			}
			
			public int update() throws java.sql.SQLException{
				int rez = super.update();
				DbStatement.executeUpdateAndRelease("UPDATE moguciDatumTMP SET uvjetDatum = " + uvjetDatum.getQuotedFormatted() + " WHERE 1=1 " );
				return rez;
			}			
		};		
		setWrapper(moguciDatumTMP);
		moguciDatumTMP.setDefaultOrderBy();
		setFetchFields(new Object[] { moguciDatumTMP });		
	}
	
	
	public void setDefaultFormFields() {
		
		FormField datumFF = new TextFormField("F.datum", "Datum rezervacije", "", 7, this);
		addFormField(datumFF, moguciDatumTMP.datum);		
		
				
		String[] values = {"0", "1"};
		String[] displayValues = {"ILI", "I"};
		// The combo's default "0" (ILI) stands until beforeInsertRow loads an existing value.
		FormField uvjetDatumFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.uvjetDatum", "Spoji datume sa", "", 3, 
								values, displayValues, "0", false, this);
		addFormField(uvjetDatumFF, moguciDatumTMP.uvjetDatum);					
	}		

	
	private void initTempTable() {	
		try {
			// An earlier table with this name is dropped first; the failure when none exists is
			// ignored.
			DbStatement.executeUpdateAndRelease("DROP TABLE moguciDatumTMP");
		} catch(SQLException ex) {
			// the table may not exist yet
		}

		try {
			String naredba = "CREATE TEMP TABLE moguciDatumTMP ("
					+ "  datum       DATE NOT NULL" +  " , "  					
					+ "uvjetDatum  SMALLINT "
					+ " , "
					+ "PRIMARY KEY (datum) "
					+ " )  ";
			DbStatement.executeUpdateAndRelease(naredba);
		} catch(SQLException ex) {
			setMessage(ex);
		}					
	}	
	
	
	public void setKritRezFrame(KriterijRezervacijeMDFrame kritRezFrame) {
		this.kritRezFrame = kritRezFrame;
	}
	
	
	public void executeAction(String action) {
		super.executeAction(action);
		if (kritRezFrame != null) {
			kritRezFrame.refreshForms(this, action);
		}
	}
	
			
	protected boolean isActionPermittedRoot(String action) {
		// Fetching (F7) is never allowed, so the list holds only entered dates.
		if (action.equals("Dohvati (F7)"))
			return false;

		if (action.equals("Unesi (F8)")
				&& super.isActionPermittedRoot(action)
				&& !((ClassicForm) frame.getForm("kriterijRezTMP")).getFsa().isDataState())
			return false;
		return super.isActionPermittedRoot(action);
	}			
	
	
	protected void beforeInsertRow() {
		
		// One shared value is expected; if the table is empty, the combo keeps its default.
		String sSql = "SELECT UNIQUE uvjetDatum FROM moguciDatumTMP";
		SmallintField count = new SmallintField();
	
		try {
			DbStatement.executeSelectIntoAndRelease(sSql, new WrapperField[] { count } );
			if (!count.isNull()) {
				setValue(getFormField("F.uvjetDatum"), count);
				wrapperToForm();
			}
		} catch(SQLException ex) {
			setMessage(ex);
		}		
	}	
			
	
	protected void afterInsertRow() {
		afterUpdateRow();		
	}	
	
	
	protected void afterUpdateRow() {				
		try {
			// The grid is reloaded so it shows the condition that the extra UPDATE wrote to the
			// other rows.
			openMainCursor(inputWrapperFields);			
			fireTableDataChanged();			
		} catch(SQLException ex) {
			setMessage(ex);
		}		
	}		
	
}
