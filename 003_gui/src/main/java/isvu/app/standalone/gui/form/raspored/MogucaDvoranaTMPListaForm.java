/*
 * Manages a temporary table of candidate halls for a reservation. Each row is keyed by a hall code
 * and carries one shared join condition, stored as 0 and shown as ILI, or stored as 1 and shown as
 * I. The constructor builds the wrapper, binds the fields and then drops and recreates the table,
 * so each new form starts with an empty list. Insert and update write the row and then copy the
 * edited condition onto every row, and beforeInsertRow reads that shared value back into a new
 * row. Every action is passed on to the attached KriterijRezervacijeMDFrame.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.raspored.KriterijRezervacijeMDFrame;
import isvu.db.wrapper.raspored.MogucaDvoranaTMPWrapper;

import java.sql.SQLException;

/**
 * napomena:
 * prilikom unosa definirati uvjetDvorana (sklopovi ILI-a ili I-eva)
 */
public class MogucaDvoranaTMPListaForm extends GridForm{


	private short pomUvjet = -1;	
	
		
	/**
	 * Built in setDefaultWrapper with the joined dvorana record attached, so hall details can be
	 * shown beside each code.
	 */
	protected MogucaDvoranaTMPWrapper mogucaDvoranaTMP;

	
	/**
	 * Stays null until setKritRezFrame is called; until then, executeAction refreshes nothing.
	 */
	protected KriterijRezervacijeMDFrame kritRezFrame;
																						

	public MogucaDvoranaTMPListaForm(FormFrame frame) {
			super(frame);
			// The wrapper must exist before setDefaultFormFields, because each field is bound to
			// one of its columns; the table is created last.
			setDefaultWrapper();
			setDefaultFormFields();
			addToForm();
			initTempTable();
	}


	public void setDefaultWrapper() {
		
		RowWrapperExpandConstraint expandConstraint = new RowWrapperExpandConstraint();	
		// Attaching the dvorana path loads the referenced hall with each row; setFetchFields below
		// fetches both records for the grid.
		expandConstraint.setAttachPattern("/mogucaDvoranaTMP|/mogucaDvoranaTMP/dvorana");
		
		mogucaDvoranaTMP = new MogucaDvoranaTMPWrapper(expandConstraint){
			public void insert() throws java.sql.SQLException{
				super.insert();
				// WHERE 1=1 touches every row, so all rows hold the same condition. For example,
				// if three rows hold 0 and one is saved with 1, all three then hold 1.
				DbStatement.executeUpdateAndRelease("UPDATE mogucaDvoranaTMP SET uvjetDvorana = " + uvjetDvorana.getQuotedFormatted() + " WHERE 1=1 " );
			}
			
			public int update() throws java.sql.SQLException{
				int rez = super.update();
				DbStatement.executeUpdateAndRelease("UPDATE mogucaDvoranaTMP SET uvjetDvorana = " + uvjetDvorana.getQuotedFormatted() + " WHERE 1=1 " );
				return rez;
			}			
		};		
		setWrapper(mogucaDvoranaTMP);
		mogucaDvoranaTMP.setDefaultOrderBy();
		setFetchFields(new Object[] { mogucaDvoranaTMP, mogucaDvoranaTMP.dvorana });		
	}

	
	public void setDefaultFormFields(){
		// Only the hall code is a column of the temporary table; the fields below display columns
		// of the joined hall record.
		FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Šifra dvorane", "", 4, this);
		addFormField(sifDvoranaFF, mogucaDvoranaTMP.sifDvorana);
		
		FormField dvoranaSifVUFF = new TextFormField("F.dvoranaSifVU", "Visoko učilište", "", 4, this);
		addFormField(dvoranaSifVUFF, mogucaDvoranaTMP.dvorana.sifVU, false, false);
		
		FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "Oznaka dvorane", "", 25, this);
		addFormField(dvoranaOznDvoranaFF, mogucaDvoranaTMP.dvorana.oznDvorana);
		
		FormField dvoranaOznTipDvoranaFF = new TextFormField("F.dvoranaOznTipDvorana", "Tip dvorane", "", 2, this);
		addFormField(dvoranaOznTipDvoranaFF, mogucaDvoranaTMP.dvorana.oznTipDvorana);
		
		FormField dvoranaKapacitetPredFF = new TextFormField("F.dvoranaKapacitetPred", "Kapacitet-predavanja", "", 3, this);
		addFormField(dvoranaKapacitetPredFF, mogucaDvoranaTMP.dvorana.kapacitetPred);
		
		FormField dvoranaKapacitetIspitFF = new TextFormField("F.dvoranaKapacitetIspit", "Kapacitet-ispit", "", 3, this);
		addFormField(dvoranaKapacitetIspitFF, mogucaDvoranaTMP.dvorana.kapacitetIspit);
		
		FormField dvoranaOznDrzavaFF = new TextFormField("F.dvoranaOznDrzava", "Država", "", 3, this);
		addFormField(dvoranaOznDrzavaFF, mogucaDvoranaTMP.dvorana.oznDrzava, false, false);
		
		FormField dvoranaPostOznFF = new TextFormField("F.dvoranaPostOzn", "Mjesto", "", 5, this);
		addFormField(dvoranaPostOznFF, mogucaDvoranaTMP.dvorana.postOzn, false, false);
		
		FormField dvoranaUlicaBrFF = new TextFormField("F.dvoranaUlicaBr", "Ulica i broj", "", 10, this);
		addFormField(dvoranaUlicaBrFF, mogucaDvoranaTMP.dvorana.ulicaBr, false, false);
		
		FormField dvoranaKomentarFF = new TextFormField("F.dvoranaKomentar", "Komentar", "", 10, this);
		addFormField(dvoranaKomentarFF, mogucaDvoranaTMP.dvorana.komentar, false, false);
		
		// The combo stores "0" or "1" in the SMALLINT column and defaults to "0" (ILI).
		String[] values = {"0", "1"};
		String[] displayValues = {"ILI", "I"};
		FormField uvjetDvoranaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.uvjetDvorana", "Spoji dvorane sa", "", 3, 
				values, displayValues, "0", false, this);
		addFormField(uvjetDvoranaFF, mogucaDvoranaTMP.uvjetDvorana);	
	}
	
	
	private void initTempTable() {	
		try {
			// Dropping first discards any table with this name left from an earlier form, so the
			// list starts empty.
			DbStatement.executeUpdateAndRelease("DROP TABLE mogucaDvoranaTMP");
		} catch(SQLException ex) {
			// the table may not exist yet
		}

		try {
			String naredba = "CREATE TEMP TABLE mogucaDvoranaTMP ("
					+ "   sifDvorana    INTEGER NOT NULL" +  " , "
					+ "uvjetDvorana  SMALLINT "
					+ " , "
					+ "PRIMARY KEY (sifDvorana) "
					+ " ) ";
			DbStatement.executeUpdateAndRelease(naredba);
		} catch(SQLException ex) {
			// A failed create is shown as a message instead of thrown, so the form is still built.
			setMessage(ex);
		}					
	}	
	
	
	public void setKritRezFrame(KriterijRezervacijeMDFrame kritRezFrame) {
		this.kritRezFrame = kritRezFrame;
	}
	
	
	public void executeAction(String action) {
		super.executeAction(action);
		if (kritRezFrame != null) {
			// Passes this form and the action name so the frame can refresh its other forms.
			kritRezFrame.refreshForms(this, action);
		}
	}
	
		
	
	protected boolean isActionPermittedRoot(String action) {
		// Fetching (F7) is never offered, so rows come only from entry on this form.
		if (action.equals("Dohvati (F7)"))
			return false;

		// Insert (F8) is refused while the "kriterijRezTMP" form on the same frame is not in its
		// data state; otherwise the parent's decision stands.
		if (action.equals("Unesi (F8)")
				&& super.isActionPermittedRoot(action)
				&& !((ClassicForm) frame.getForm("kriterijRezTMP")).getFsa()
						.isDataState())
			return false;
		return super.isActionPermittedRoot(action);
	}			
	
	
	protected void beforeInsertRow() {
		
		// Insert and update keep one value in every row, so this is expected to return that single
		// condition. On an empty table, count stays null and the combo keeps its default.
		String sSql = "SELECT UNIQUE uvjetDvorana FROM mogucaDvoranaTMP";
		SmallintField count = new SmallintField();
	
		try {
			DbStatement.executeSelectIntoAndRelease(sSql, new WrapperField[] { count } );
			if (!count.isNull()) {
				setValue(getFormField("F.uvjetDvorana"), count);
				wrapperToForm();
			}
		} catch(SQLException ex) {
			setMessage(ex);
		}		
	}	
	
		
	protected void afterInsertRow() {
		// After an insert, the grid is reloaded in the same way as after an update.
		afterUpdateRow();		
	}	
	
	
	protected void afterUpdateRow() {				
		try {
			// Reopening the cursor is needed because the extra UPDATE also changed rows other than
			// the one just saved.
			openMainCursor(inputWrapperFields);			
			fireTableDataChanged();			
		} catch(SQLException ex) {
			setMessage(ex);
		}		
	}	
			

}
