/*
 * Edits, in a grid, the nazRazStudij names of one razStudij for each padezJezik pair, through the
 * temp table razStudijPadezTemp. The constructor builds the wrapper and fields, then recreates the
 * temp table. openMainCursor takes the current sifRazStudij from the frame's razStudijOld form,
 * refills the temp table and opens the grid cursor over it. afterUpdatePreCommit writes the grid
 * rows back into nazRazStudij. The insert and delete actions are refused, so rows come only from
 * the refill.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.RazStudijOldWrapper;
import isvu.db.wrapper.basic.RazStudijPadezTempWrapper;

import java.sql.SQLException;

public class RazStudijPadezTempListaForm extends GridForm {

	/**
	 * Set in openMainCursor and read again in afterUpdatePreCommit, so it is null until the cursor
	 * has been opened once.
	 */
	protected RazStudijOldForm   razStudijGlavaForm;

	protected RazStudijPadezTempWrapper razStudijPadezTemp;

	public RazStudijPadezTempListaForm(FormFrame frame) {
		super(frame);
		// The wrapper must exist before setDefaultFormFields binds fields to its columns, and
		// addToForm places the fields built there.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

		// Runs after the form is built; a failure shows up as a form message, not as an exception
		// from the constructor.
		initTempTable();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		setWrapper(razStudijPadezTemp = new RazStudijPadezTempWrapper(rwec));
		// Same sort as the ORDER BY in openMainCursor: sifRazStudij, then the language's defJezik
		// and rbr, then oznPadez.
		razStudijPadezTemp.setOrderBy(new WrapperField[] {
				razStudijPadezTemp.sifRazStudij,
				razStudijPadezTemp.padezJezik.jezik.defJezik,
				razStudijPadezTemp.padezJezik.jezik.rbr,
				razStudijPadezTemp.oznPadez,
			}
		);
		// Matches the cursor's columns (razStudijPadezTemp.*, padez.*, jezik.defJezik, jezik.rbr),
		// so each fetched row fills the temp wrapper and its joined padez and jezik parts.
		setFetchFields(new Object[] {
				razStudijPadezTemp ,
				razStudijPadezTemp.padezJezik.padez,
				razStudijPadezTemp.padezJezik.jezik.defJezik ,
				razStudijPadezTemp.padezJezik.jezik.rbr ,
			}
		);
	}

	public void setDefaultFormFields() {   
		// The key column and the two code columns below are locked against input and update, so
		// each row's key stays as the refill produced it; nazRazStudij gets no such lock.
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Šifra razine studija","", 2, this);
		addFormField(sifRazStudijFF, razStudijPadezTemp.sifRazStudij, false, true);
		sifRazStudijFF.setUpdateEnabled(false);
		sifRazStudijFF.setInputEnabled(false);
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik","", 2, this);
		addFormField(oznJezikFF, razStudijPadezTemp.oznJezik, true, false);
		oznJezikFF.setInputEnabled(false);
		oznJezikFF.setUpdateEnabled(false);
		oznJezikFF.setUserDefinedReportLongName("Jezik");
		FormField oznPadezFF = new TextFormField("F.oznPadez", "Padež","", 2, this);
		addFormField(oznPadezFF, razStudijPadezTemp.oznPadez, true, false);
		oznPadezFF.setInputEnabled(false);
		oznPadezFF.setUpdateEnabled(false);
		oznPadezFF.setUserDefinedReportLongName("Padež");
		FormField nazPadezFF = new TextFormField("F.nazPadez", "Naziv padeža","", 6, this);
		addFormField(nazPadezFF, razStudijPadezTemp.padezJezik.padez.nazPadez, true, false);
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija u padežu","", 20, this);
		addFormField(nazRazStudijFF, razStudijPadezTemp.nazRazStudij, true, true);
		nazRazStudijFF.setUserDefinedReportLongName("Naziv razine studija u padežu");
	}

	/**
	 * The DROP runs first so that a razStudijPadezTemp left over from an earlier opening does not
	 * make the CREATE fail. The SQLException for a missing table is expected and ignored.
	 */
	private void initTempTable() {
		try {
			DbStatement.executeUpdateAndRelease("DROP TABLE razStudijPadezTemp");
		} catch (SQLException e) {
			/* Tablica ne postoji, nastavi */
		}
		try {
			DbStatement.executeUpdateAndRelease(
					"CREATE TEMP TABLE razStudijPadezTemp " +
					"(   sifRazStudij        SMALLINT , " +
					"oznJezik            CHAR(2) , " +
					"oznPadez            CHAR(2) , " +
					"nazRazStudij        NCHAR(240) " +
					") WITH NO LOG " 
			);
		} catch (SQLException e) {
			// A failed CREATE is only reported, and the DELETE and INSERT on the temp table in
			// openMainCursor will then throw.
			setMessage(e);
		}
	}

	/**
	 * Refills the temp table for the selected level, then opens the grid cursor on it joined to
	 * padezJezik, padez and jezik. A temp row whose pair has no padez or jezik row is therefore
	 * never shown.
	 */
	@Override
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
		
		// The frame must hold a form registered as razStudijOld. The current sifRazStudij of its
		// wrapper picks the level that is loaded.
		razStudijGlavaForm = (RazStudijOldForm)frame.getForm("razStudijOld");
		RazStudijOldWrapper razStudijWrapper = (RazStudijOldWrapper)
			razStudijGlavaForm.getWrapper();
		   
		// The temp table is emptied first so rows of a level shown earlier do not stay. The INSERT
		// then adds one row per padezJezik pair for this level. OUTER keeps pairs that have no
		// nazRazStudij row, with a NULL name. The oznPadez 'no' pair in the getDefaultJezik()
		// language is left out. Example: 12 padezJezik rows give 11 temp rows, whether or not
		// names exist yet.
		DbStatement.executeUpdateAndRelease("DELETE FROM razStudijPadezTemp");
		
		// INSERT INTO ... SELECT ...
		DbStatement.executeUpdateAndRelease(
			"INSERT INTO razStudijPadezTemp " +
			" SELECT razStudij.sifRazStudij , padezJezik.oznJezik , padezJezik.oznPadez , nazRazStudij.nazRazStudij " +
			"FROM razStudij, padezJezik, OUTER nazRazStudij " +
			"WHERE " +
			"nazRazStudij.sifRazStudij " +
			" = razStudij.sifRazStudij " +
			"AND nazRazStudij.oznJezik " +
			" = padezJezik.oznJezik " +
			"AND nazRazStudij.oznPadez " +
			" = padezJezik.oznPadez " +
			"AND NOT (padezJezik.oznPadez='no' " +
			" AND padezJezik.oznJezik = getDefaultJezik() ) " +
			"AND razStudij.sifRazStudij = " + razStudijWrapper.sifRazStudij.getQuotedFormatted() 
		);
		
		// openCursor, za GUI
		dbcursor.openAndRelease(
			"SELECT razStudijPadezTemp.* , padez.*, jezik.defJezik, jezik.rbr  " +
			"FROM razStudijPadezTemp, padezJezik, padez, jezik " +
			"WHERE razStudijPadezTemp.oznPadez = padezJezik.oznPadez " +
			"AND razStudijPadezTemp.oznJezik = padezJezik.oznJezik " +
			"AND padezJezik.oznPadez = padez.oznPadez " +
			"AND padezJezik.oznJezik = jezik.oznJezik " +
			"ORDER BY razStudijPadezTemp.sifRazStudij , jezik.defJezik , " +
					 "jezik.rbr , razStudijPadezTemp.oznPadez",
			inputWrapperFields
		);	
	}
	
	/**
	 * Syncs nazRazStudij with the grid before commit. Any SQLException stops the work, is
	 * reported, and the method returns false.
	 */
	@Override
	protected boolean afterUpdatePreCommit() {	
		
		// Takes the COUNT(*) for each row in turn and is reused across iterations.
		SmallintField cnt = new SmallintField();
		String upit;
		
		RazStudijOldWrapper razStudijWrapper = (RazStudijOldWrapper)
			razStudijGlavaForm.getWrapper();	
		
		try {			
									
			// Only rows with a non-null name are written here. Null-named pairs are dealt with by
			// the DELETE after the loop.
			for (int i = 0; i < getRowCount(); i++) {
				// Every quote in a value is doubled before it goes into a literal. Example: d'A
				// becomes 'd''A', which stays one SQL string.
				if (!isValueNull(getFormField("F.nazRazStudij"), i)) {
														
					// Za razstudij i jezik postoji li zapis u nazrazstudij
					upit = "SELECT COUNT(*) FROM nazRazStudij " +
							"WHERE sifRazStudij = " +
							getShortValue(getFormField("F.sifRazStudij"), i) +
							" AND oznJezik = '" +
							getString(getFormField("F.oznJezik"), i).replace("'", "''") + "' " +
							"AND oznPadez = '" +
							getString(getFormField("F.oznPadez"), i).replace("'", "''") + "'"; 
					
					// The count for the key sifRazStudij, oznJezik, oznPadez decides the branch:
					// above 0 updates the existing row, 0 inserts a new one.
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {cnt});
										
					if (cnt.getIntValue() > 0)  { 				
						//update nazrazstudij												
						upit = "UPDATE nazRazStudij " +
								" SET nazRazStudij = ";
						if (!isValueNull(getFormField("F.nazRazStudij"), i))
							upit += "'" + getString(getFormField("F.nazRazStudij"), i).replace("'", "''") + "'";
						else
							upit += " NULL ";
						upit += " WHERE sifRazStudij = " + 
								getShortValue(getFormField("F.sifRazStudij"), i) +
								" AND oznJezik = '" +
								getString(getFormField("F.oznJezik"), i).replace("'", "''") + "' " +
								"AND oznPadez = '" +
								getString(getFormField("F.oznPadez"), i).replace("'", "''") + "'";
						
						DbStatement.executeUpdateAndRelease(upit);						
					} else {
						//insert u nazrazstudij
						
						upit = "INSERT INTO nazRazStudij " + " VALUES ( " 
							+ getShortValue(getFormField("F.sifRazStudij"), i) 
							+ ", '" + getString(getFormField("F.oznJezik"), i).replace("'", "''")
							+ "' , '" + getString(getFormField("F.oznPadez"), i).replace("'", "''") + "' ";
						
						if (!isValueNull(getFormField("F.nazRazStudij"), i))						
							upit += ", '" + getString(getFormField("F.nazRazStudij"), i).replace("'", "''") +"' ";
						else 
							upit += ", NULL ";
												
						// The INSERT has no column list, so it relies on nazRazStudij's columns
						// being ordered sifRazStudij, oznJezik, oznPadez, nazRazStudij.
						upit += ")";
						DbStatement.executeUpdateAndRelease(upit);						
					}					
				} 										
			}		
			
			// Deletes this level's nazRazStudij rows that have no temp row with the same key and
			// an equal name. The default-language 'no' pair is exempt. A NULL temp name never
			// compares equal, so a pair left empty loses its nazRazStudij row.
			DbStatement.executeUpdateAndRelease(
				"DELETE FROM nazRazStudij " + 
				" WHERE sifRazStudij = " + razStudijWrapper.sifRazStudij.getQuotedFormatted() +  
				"   AND NOT (nazRazStudij.oznPadez='no' " +
				" AND nazRazStudij.oznJezik = getDefaultJezik() )" +
				"   AND NOT EXISTS (SELECT *" +
				"   FROM razStudijPadezTemp " +
				" WHERE sifRazStudij = nazRazStudij.sifRazStudij " +
				"   AND oznJezik = nazRazStudij.oznJezik " +
				"   AND oznPadez = nazRazStudij.oznPadez " +
				"   AND nazRazStudij = nazRazStudij.nazRazStudij) "
			);
			
		} catch (SQLException e) {
			setMessage(e);			
			// Reports the error and returns false instead of true.
			return false;
		}
		
		return true;		
	}

	/**
	 * Refuses the actions labelled "Unesi (F8)" and "Obriši (F3)", so rows are neither added nor
	 * removed through them. Every other action is decided by the superclass.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {		
		if (action.equals("Unesi (F8)"))
			return false;
		if (action.equals("Obriši (F3)"))
			return false;		
		return super.isActionPermittedMD(action);
	}
}
