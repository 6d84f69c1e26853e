/*
 * Manages a temporary table of candidate time slots for a reservation. Each slot holds an
 * institution code, a weekday, a from and to time, and one day-join condition that is shared by
 * every row. As in the other TMP lists, the constructor recreates the empty table, and insert and
 * update copy the edited condition to all rows. Before a new row, the form loads that shared
 * condition and fills the institution from Globals.temUstanova. When sifVU, satOd or satDo is
 * edited, afterFieldInput sends each entered hour, with sifVU, to the getSatUInt procedure and
 * writes the result into the read-only vrijemeOd and vrijemeDo fields.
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
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.raspored.MoguceVrijemeTMPWrapper;

import java.sql.SQLException;

public class MoguceVrijemeTMPListaForm extends GridForm{
	
	protected MoguceVrijemeTMPWrapper moguceVrijemeTMP;
	
	
	/**
	 * Stays null until setKritRezFrame is called; while it is null, executeAction notifies no
	 * frame.
	 */
	protected KriterijRezervacijeMDFrame kritRezFrame;
																						

	public MoguceVrijemeTMPListaForm(FormFrame frame) {
			super(frame);
			setDefaultWrapper();
			setDefaultFormFields();
			addToForm();
			initTempTable();
	}
	
	
	public void setDefaultWrapper() {				
		// No expand constraint is used here, so the grid fetches only this wrapper's own columns.
		moguceVrijemeTMP = new MoguceVrijemeTMPWrapper() {
			public void insert() throws java.sql.SQLException{
				super.insert();
				// WHERE 1=1 updates every row, keeping uvjetRbrDan the same across the whole table
				// after each insert.
				DbStatement.executeUpdateAndRelease("UPDATE moguceVrijemeTMP SET uvjetRbrDan = " + uvjetRbrDan.getQuotedFormatted() + " WHERE 1=1 " );
			}
			
			public int update() throws java.sql.SQLException{
				int rez = super.update();
				// The rows-affected count of the row update is returned, not that of this
				// table-wide UPDATE.
				DbStatement.executeUpdateAndRelease("UPDATE moguceVrijemeTMP SET uvjetRbrDan = " + uvjetRbrDan.getQuotedFormatted() + " WHERE 1=1 " );
				return rez;
			}			
		};		
		setWrapper(moguceVrijemeTMP);
		moguceVrijemeTMP.setDefaultOrderBy();
		setFetchFields(new Object[] { moguceVrijemeTMP });		
	}
	
	
	public void setDefaultFormFields() {
		
		FormField sifMoguceVrijemeFF = new TextFormField("F.sifMoguceVrijeme", "Šifra", "", 3, this);
		// The key comes from the SERIAL column, so it is generated by the database.
		addFormField(sifMoguceVrijemeFF, moguceVrijemeTMP.sifMoguceVrijeme, false, true);
				
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
		addFormField(sifVUFF, moguceVrijemeTMP.sifVU, false, true);			
		
		// Monday to Saturday map to 1 to 6 and Sunday to 0; a new row defaults to Monday ("1").
		String[] values = {"1", "2", "3", "4", "5", "6", "0"};
		String[] displayValues = {"Ponedjeljak", "Utorak", "Srijeda", "Četvrtak", "Petak", "Subota", "Nedjelja"};
		FormField rbrDanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrDan", "Dan u tjednu", "",
				5, values, displayValues, "1", true, this);
		addFormField(rbrDanFF, moguceVrijemeTMP.rbrDan);					
		
		FormField vrijemeOdFF = new TextFormField("F.vrijemeOd", "Vrijeme od", "", 2, this);
		addFormField(vrijemeOdFF, moguceVrijemeTMP.vrijemeOd, false, true);
		// The user cannot type this value; it is set only by afterFieldInput from satOd.
		vrijemeOdFF.setInputEnabled(false);
		vrijemeOdFF.setUpdateEnabled(false);
		
		FormField vrijemeDoFF = new TextFormField("F.vrijemeDo", "Vrijeme do", "", 2, this);
		addFormField(vrijemeDoFF, moguceVrijemeTMP.vrijemeDo, false, true);
		// The same applies here: only afterFieldInput sets this value, from satDo.
		vrijemeDoFF.setInputEnabled(false);
		vrijemeDoFF.setUpdateEnabled(false);
		
		FormField satOdFF = new TextFormField("F.satOd", "Sat od", "", 4, this);
		// satOd and satDo are the values the user types; the stored times are computed from them.
		addFormField(satOdFF, moguceVrijemeTMP.satOd);
		satOdFF.setInputEnabled(true);
		satOdFF.setUpdateEnabled(true);
		
		FormField satDoFF = new TextFormField("F.satDo", "Sat do", "", 4, this);
		addFormField(satDoFF, moguceVrijemeTMP.satDo);
		satDoFF.setInputEnabled(true);
		satDoFF.setUpdateEnabled(true);
				
		String[] values2 = {"0", "1"};
		String[] displayValues2 = {"ILI", "I"};
		// Stored as 0 (ILI) or 1 (I); the default is "0".
		FormField uvjetRbrDanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.uvjetRbrDan", "Spoji dane sa", "", 3, 
						values2, displayValues2, "0", false, this);
		addFormField(uvjetRbrDanFF, moguceVrijemeTMP.uvjetRbrDan);		       					
	}		

	
	private void initTempTable() {	
		try {
			// Any table with this name left from before is dropped so the list starts empty; a
			// missing table is ignored.
			DbStatement.executeUpdateAndRelease("DROP TABLE moguceVrijemeTMP");
		} catch(SQLException ex) {
			// the table may not exist yet
		}

		try {
			String naredba = "CREATE TEMP TABLE moguceVrijemeTMP ("
					+ "   sifMoguceVrijeme  SERIAL   NOT NULL" +  " , "
					+ "sifVU             INTEGER " + " , "
					+ "rbrDan            SMALLINT " + " , "
					+ "vrijemeOd         SMALLINT " + " , "
					+ "vrijemeDo         SMALLINT " + " , "
					+ "uvjetRbrDan       SMALLINT "
					+ " , "
					+ "PRIMARY KEY (sifMoguceVrijeme) "
					+ " ) ";
			DbStatement.executeUpdateAndRelease(naredba);
		} catch(SQLException ex) {
			// A create error is reported on the form, not thrown, so construction still completes.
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
		// Fetching (F7) is never allowed; insert (F8) is blocked until the "kriterijRezTMP" form
		// is in its data state.
		if (action.equals("Dohvati (F7)"))
			return false;

		if (action.equals("Unesi (F8)")
				&& super.isActionPermittedRoot(action)
				&& !((ClassicForm) frame.getForm("kriterijRezTMP")).getFsa()
						.isDataState())
			return false;
		return super.isActionPermittedRoot(action);
	}			
	
	
	protected void beforeInsertRow() {
		
		// Every row carries the same condition, so at most one value is expected here. On an empty
		// table the result stays null and the combo keeps "0".
		String sSql = "SELECT UNIQUE uvjetRbrDan FROM moguceVrijemeTMP";
		SmallintField count = new SmallintField();
	
		try {
			DbStatement.executeSelectIntoAndRelease(sSql, new WrapperField[] { count } );
			if (!count.isNull()) {
				setValue(getFormField("F.uvjetRbrDan"), count);
				wrapperToForm();
			}
		} catch(SQLException ex) {
			setMessage(ex);
		}		
		
		// Pre-fills the institution with the current one from Globals. checkRefInt then validates
		// the code, and any error is shown as a message.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);		 		
		try {
			wrapper.checkRefInt(moguceVrijemeTMP.sifVU);
			wrapperToForm();			
		} catch (SQLException e) {			
			setMessage(e);			
		}
	}
		

	public void afterFieldInput() {
		// Runs only when the focused field is one of the three inputs that the times depend on, so
		// edits elsewhere recompute nothing.
		if (isFocusedField("F.sifVU") || isFocusedField("F.satOd") || isFocusedField("F.satDo")) {
			// Without an institution code neither time is computed; both are cleared in the else
			// branch below.
			if (!getFormField("F.sifVU").getWrapperField().isNull()) {			
				if (!getFormField("F.satOd").getWrapperField().isNull()) {				
					// The procedure gets the quoted hour and institution code, and its single
					// result is selected straight into the vrijemeOd field.
					String sSql = "EXECUTE PROCEDURE getSatUInt (" +
							moguceVrijemeTMP.satOd.getQuotedFormatted() + "," +
							moguceVrijemeTMP.sifVU.getQuotedFormatted() + ")";				
					try {
						DbStatement.executeSelectIntoAndRelease(sSql, new WrapperField[] {
								getFormField("F.vrijemeOd").getWrapperField() } );					
					} catch(SQLException ex) {
						setMessage(ex);
						// On failure, focus goes back to satOd so the value can be corrected;
						// vrijemeOd keeps whatever it held before.
						moveFocus(getFormField("F.satOd"));
					}
				} else {
					// Clearing satOd also clears the computed time, so no stale value is stored.
					getFormField("F.vrijemeOd").getWrapperField().setNull();
				}
				if (!getFormField("F.satDo").getWrapperField().isNull()) {				
					// The same lookup is run for the end hour, independently of the result for
					// satOd.
					String sSql = "EXECUTE PROCEDURE getSatUInt (" +
							moguceVrijemeTMP.satDo.getQuotedFormatted() + "," +
							moguceVrijemeTMP.sifVU.getQuotedFormatted() + ")";				
					try {
						DbStatement.executeSelectIntoAndRelease(sSql, new WrapperField[] {
								getFormField("F.vrijemeDo").getWrapperField() } );					
					} catch(SQLException ex) {
						setMessage(ex);
						moveFocus(getFormField("F.satDo"));
					}
				} else {
					getFormField("F.vrijemeDo").getWrapperField().setNull();
				}
			} else {
				getFormField("F.vrijemeOd").getWrapperField().setNull();
				getFormField("F.vrijemeDo").getWrapperField().setNull();
			}
			// Copies the recomputed or cleared times into the displayed fields; this runs even
			// when nothing changed.
			wrapperToForm();
		}		
	}	
			
	
	protected void afterInsertRow() {
		// After an insert, the grid is reloaded in the same way as after an update.
		afterUpdateRow();		
	}	
	
	
	protected void afterUpdateRow() {				
		try {
			// The grid is reloaded because the table-wide condition UPDATE can change rows other
			// than the one just saved.
			openMainCursor(inputWrapperFields);			
			fireTableDataChanged();			
		} catch(SQLException ex) {
			setMessage(ex);
		}		
	}		
}
