/*
 * Edits a program's name for each language and case pair through a temporary table,
 * programLLPadez, which the constructor drops and recreates after building the grid.
 * openMainCursor takes the program selected in the frame's "programLL" form, refills the temp
 * table with one row per padezJezik pair and opens the grid over it. afterUpdatePreCommit then
 * copies non-null names into programLLML and deletes stored names that no longer match.
 * openMainCursor must run first, because it sets programLLGlavaForm. Entry and deletion actions
 * are refused, so the rows come only from openMainCursor.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellEditor;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ProgramLLMLWrapper;
import isvu.db.wrapper.basic.ProgramLLPadezWrapper;
import isvu.db.wrapper.basic.ProgramLLWrapper;

import java.sql.SQLException;

public class ProgramLLPadezListaForm extends GridForm {
	/**
	 * Null until openMainCursor assigns it; afterUpdatePreCommit dereferences it.
	 */
	protected ProgramLLForm programLLGlavaForm;
	private GridCellRenderer gclNazProgramLL;
	private GridCellEditor gceNazProgramLL;

	protected ProgramLLPadezWrapper programLLPadez;

	public ProgramLLPadezListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		initTempTable();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/programLLPadez/programLL/*");
		setWrapper(programLLPadez = new ProgramLLPadezWrapper(rwec));
		System.out.println(getWrapper().getWrapperTree());
		// Same key order as the ORDER BY in openMainCursor: program, jezik.defJezik, jezik.rbr,
		// then the case code.
		programLLPadez.setOrderBy(new WrapperField[] {
			programLLPadez.sifProgramLL,
			programLLPadez.padezJezik.jezik.defJezik,
			programLLPadez.padezJezik.jezik.rbr,
			programLLPadez.oznPadez
		});
		// Matches the extra columns the grid cursor selects: padez.* plus jezik.defJezik and
		// jezik.rbr.
		setFetchFields(new Object[] {
			programLLPadez,
			programLLPadez.padezJezik.padez,
			programLLPadez.padezJezik.jezik.defJezik,
			programLLPadez.padezJezik.jezik.rbr
	});
	}

	public void setDefaultFormFields() {
		FormField sifProgramLLFF = new TextFormField("F.sifProgramLL", "\u0160ifra programa", "", 2, this);
		addFormField(sifProgramLLFF, programLLPadez.sifProgramLL, false, true);
		// The program code and the language and case codes are locked for input and update, so
		// each row's keys stay as openMainCursor produced them.
		sifProgramLLFF.setUpdateEnabled(false);
		sifProgramLLFF.setInputEnabled(false);
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, programLLPadez.oznJezik, true, false);
		oznJezikFF.setInputEnabled(false);
		oznJezikFF.setUpdateEnabled(false);
		FormField oznPadezFF = new TextFormField("F.oznPadez", "Pade\u017e", "", 2, this);
		addFormField(oznPadezFF, programLLPadez.oznPadez, true, false);
		oznPadezFF.setInputEnabled(false);
		oznPadezFF.setUpdateEnabled(false);
		FormField nazPadezFF = new TextFormField("F.nazPadez", "Naziv pade\u017ea", "", 6, this);
		addFormField(nazPadezFF, programLLPadez.padezJezik.padez.nazPadez,true,false);
		FormField nazProgramLLFF = new TextFormField("F.nazProgramLL", "Naziv programa", "", 30, this);
		// The only column that afterUpdatePreCommit writes back to programLLML.
		addFormField(nazProgramLLFF, programLLPadez.nazProgramLL, true, true);
	}

	private void initTempTable() {
		// The table may not exist yet, so a failed drop is ignored.
		try {
			DbStatement.executeUpdateAndRelease("DROP TABLE programLLPadez");
		}
		catch (SQLException ex) {
		}
		try {
			// The four columns match, in order, the four values selected by the INSERT in
			// openMainCursor.
			DbStatement.executeUpdateAndRelease(
			"CREATE TEMP TABLE programLLPadez (" +
			"   sifProgramLL        SMALLINT " +
			", oznJezik            CHAR(2) " +
			", oznPadez            CHAR(2) " +
			", nazProgramLL          NCHAR(255) " +
			") " +
			"WITH NO LOG ");
		}
		catch (SQLException ex) {
			// A failed create is reported through setMessage and does not stop construction.
			setMessage(ex);
		}
	}

	// Fills the temp table with one row per language and case for the program selected in the main form.
	@Override
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
		// The cast requires the frame's "programLL" form to be a ProgramLLForm. Its wrapper's
		// current sifProgramLL picks the program whose names are loaded.
		programLLGlavaForm = (ProgramLLForm) frame.getForm("programLL");
		ProgramLLWrapper programLLWrapper = (ProgramLLWrapper) programLLGlavaForm.getWrapper();
		// Clearing the table first keeps rows from a previously selected program out of the grid.
		DbStatement.executeUpdateAndRelease("DELETE FROM programLLPadez");
		ProgramLLMLWrapper programLLMLWrapper = new ProgramLLMLWrapper();
		// The OUTER join keeps padezJezik pairs that have no stored name, giving them a NULL
		// nazProgramLL. The NOT clause skips the pair whose case is 'no' in the language that
		// getDefaultJezik() returns. For example, with two languages of two cases each, four pairs
		// qualify; if the excluded pair is among them, three rows are inserted.
		DbStatement.executeUpdateAndRelease(
		"INSERT INTO programLLPadez " +
		" SELECT programLL.sifProgramLL , padezJezik.oznJezik , padezJezik.oznPadez , programLLML.nazProgramLL" +
		" FROM " + programLLWrapper.getTableSelectName() + " programLL, padezJezik, OUTER " +
			programLLMLWrapper.getTableSelectName() + " programLLML " +
		" WHERE programLLML.sifprogramLL = programLL.sifprogramLL " +
		"   AND programLLML.oznJezik  = padezJezik.oznJezik " +
		"   AND programLLML.oznPadez  = padezJezik.oznPadez " +
		"   AND NOT (padezJezik.oznPadez='no'  AND padezJezik.oznJezik = getDefaultJezik() ) " +
		"   AND programLL.sifprogramLL = " + programLLWrapper.sifProgramLL.getQuotedFormatted());
		// Joins back to padezJezik, padez and jezik to supply the case name and the ordering
		// columns.
		dbcursor.openAndRelease("SELECT programLLPadez.* , padez.*, jezik.defJezik, jezik.rbr " +
		" FROM programLLPadez, padezJezik, padez, jezik " +
		" WHERE programLLPadez.oznPadez = padezJezik.oznPadez " +
		" AND programLLPadez.oznJezik = padezJezik.oznJezik " +
		" AND padezJezik.oznPadez = padez.oznPadez " +
		" AND padezJezik.oznJezik = jezik.oznJezik " +
		" ORDER BY programLLPadez.sifProgramLL , jezik.defJezik , jezik.rbr , programLLPadez.oznPadez"
		, inputWrapperFields);
	}

	// Writes the edited names back to programLLML and removes the rows that no longer match.
	@Override
	protected boolean afterUpdatePreCommit() {
		SmallintField cnt = new SmallintField();
		ProgramLLWrapper programLLWrapper = (ProgramLLWrapper) programLLGlavaForm.getWrapper();
		ProgramLLMLWrapper programLLMLWrapper = new ProgramLLMLWrapper();
		String upit;
		try {
			// Rows whose name is null are skipped, so clearing a name writes nothing in this loop;
			// the DELETE after the loop removes that stored name.
			for (int i = 0; i < getRowCount(); i++) {
				if (!isValueNull(getFormField("F.nazProgramLL"), i)) {
					upit = "SELECT COUNT(*) FROM " + programLLMLWrapper.getTableSelectName() + " programLLML " +
						"WHERE sifProgramLL = '" + escapeSql(getString(getFormField("F.sifProgramLL"), i)) + "' " +
						"AND oznJezik = '" + escapeSql(getString(getFormField("F.oznJezik"), i)) + "' " +
						"AND oznPadez = '" + escapeSql(getString(getFormField("F.oznPadez"), i)) + "'";
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{cnt});
					// A count above zero means a programLLML row already exists for the key, so it
					// is updated; otherwise one is inserted, never both.
					if (cnt.getIntValue() > 0) {
						upit = "UPDATE " + programLLMLWrapper.getTable().getUpdateName() + " programLLML " +
							" SET nazProgramLL = ";
						if (!isValueNull(getFormField("F.nazProgramLL"), i)) {
							upit += "'" + escapeSql(getString(getFormField("F.nazProgramLL"), i)) + "'";
						}
						else {
							upit += " NULL ";
						}
						upit += " WHERE sifProgramLL = '" + escapeSql(getString(getFormField("F.sifProgramLL"), i)) + "' " +
						"AND oznJezik = '" + escapeSql(getString(getFormField("F.oznJezik"), i)) + "' " +
						"AND oznPadez = '" + escapeSql(getString(getFormField("F.oznPadez"), i)) + "'";
						DbStatement.executeUpdateAndRelease(upit);
					}
					else {
						// The VALUES list has no column names, so its four values go to the
						// table's columns by position.
						upit = "INSERT INTO " + programLLMLWrapper.getTable().getInsertName() + " VALUES " +
							"(   '" + escapeSql(getString(getFormField("F.sifProgramLL"), i)) + "' " +
							", '" + escapeSql(getString(getFormField("F.oznJezik"), i)) + "' " +
							", '" + escapeSql(getString(getFormField("F.oznPadez"), i)) + "' ";
						if (!isValueNull(getFormField("F.nazProgramLL"), i)) {
							upit += ", '" + escapeSql(getString(getFormField("F.nazProgramLL"), i)) + "' ";
						}
						else {
							upit += ", NULL ";
						}
						upit += ")";
						DbStatement.executeUpdateAndRelease(upit);
					}
				}
			}
			// A programLLML row of this program is kept only if the temp table holds the same key
			// with an equal name, or if it is the excluded 'no' case of the default language. A
			// NULL name in the temp table never compares equal, so the stored row for that key is
			// deleted.
			DbStatement.executeUpdateAndRelease(
			"DELETE FROM " + programLLMLWrapper.getTable().getDeleteName() + " programLLML " +
			" WHERE sifProgramLL = " + programLLWrapper.sifProgramLL.getQuotedFormatted() +
			"   AND NOT (programLLML.oznPadez='no'  AND programLLML.oznJezik = getDefaultJezik() ) " +
			"   AND NOT EXISTS (SELECT * " +
			"   FROM programLLPadez " +
			" WHERE sifProgramLL = programLLML.sifProgramLL " +
			"   AND oznJezik = programLLML.oznJezik " +
			"   AND oznPadez = programLLML.oznPadez " +
			"   AND nazProgramLL = programLLML.nazProgramLL)");
			return true;
		} catch (SQLException ex) {

			setMessage(ex);
			// Returns false after any SQL failure, with the message set on the form.
			return false;
		}
	}

	// Doubles single quotes so the value can be placed inside an SQL string literal.
	private static String escapeSql(String value) {
		// A null value stays null; for example, it's becomes it''s.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Actions are matched by their exact labels, key hint included. The entry (F8) and delete (F3)
	 * actions are refused, and all other actions go to the superclass.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		if (action.equals("Unesi (F8)")) {
			return false;
		}
		if (action.equals("Obri\u0161i (F3)")) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}

}
