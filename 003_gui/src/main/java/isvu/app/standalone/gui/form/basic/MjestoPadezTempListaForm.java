/*
 * Edits, as a grid, the nazMjesto values of one place for each padezJezik pair, staged in a
 * session temporary table. The constructor builds the wrapper and columns, then initTempTable
 * drops and recreates mjestoPadezTemp. openMainCursor takes the place key from the frame's
 * "mjesto" form, refills the temp table and opens the grid cursor on it. afterUpdatePreCommit
 * writes each non-null name to uNazMjesto and deletes the place's other rows; it reads
 * mjestoGlavaForm, which only openMainCursor assigns, so a query must come first.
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

import isvu.db.wrapper.basic.MjestoPadezTempWrapper;
import isvu.db.wrapper.basic.MjestoWrapper;

import java.sql.SQLException;

public class MjestoPadezTempListaForm extends GridForm {

/* Forme
 * --------------------------------------------------- */
	protected MjestoForm mjestoGlavaForm;
	
/* Renderer i Editor
 * --------------------------------------------------- */
	private GridCellRenderer gclNazMjesto;
	private GridCellEditor   gceNazMjesto;

/* Wrapperi
 * --------------------------------------------------- */
	protected MjestoPadezTempWrapper mjestoPadezTemp;

/* Konstruktor
 * --------------------------------------------------- */
	public MjestoPadezTempListaForm (FormFrame frame) {
		super(frame) ;
		setDefaultWrapper(); 
		setDefaultFormFields();
		addToForm();
		// Called last so the temp table exists before openMainCursor runs its DELETE and INSERT
		// against mjestoPadezTemp.
		initTempTable();
	}
	
/* setDefaultWrapper
 * --------------------------------------------------- */
	public void setDefaultWrapper() { 

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/mjestoPadezTemp/mjesto/*");
		setWrapper(mjestoPadezTemp = new MjestoPadezTempWrapper(rwec));
		System.out.println(getWrapper().getWrapperTree());
	
		// This sort list matches, column for column, the hand-written ORDER BY in openMainCursor,
		// so a change to one needs the same change to the other.
		mjestoPadezTemp.setOrderBy(
			new WrapperField[] { 
				mjestoPadezTemp.oznDrzava, 
				mjestoPadezTemp.postOzn, 
				mjestoPadezTemp.padezJezik.jezik.defJezik,
				mjestoPadezTemp.padezJezik.jezik.rbr,
				mjestoPadezTemp.oznPadez
			}
		);

		// The extra fetch entries match the extra columns the cursor SELECT returns: padez.*,
		// jezik.defJezik and jezik.rbr.
		setFetchFields(new Object [] {
			mjestoPadezTemp,
			mjestoPadezTemp.padezJezik.padez,
			mjestoPadezTemp.padezJezik.jezik.defJezik,
			mjestoPadezTemp.padezJezik.jezik.rbr
		});
	}

/* setDefaultFormFields
 * --------------------------------------------------- */
	public void setDefaultFormFields() {

/* Glavni dio
 * ....................................................... */
		FormField oznDrzavaFF = new TextFormField ("F.oznDrzava", "Oznaka države", "", 2, this);
		addFormField(oznDrzavaFF, mjestoPadezTemp.oznDrzava, false, true);
		// oznDrzava, postOzn, oznJezik and oznPadez form the row key used in afterUpdatePreCommit,
		// and all four are closed to update and input; nazPadez and nazMjesto are left enabled.
		oznDrzavaFF.setUpdateEnabled(false);
		oznDrzavaFF.setInputEnabled(false);

		FormField postOznFF = new TextFormField ("F.postOzn", "Poštanska oznaka", "", 4, this);
		addFormField(postOznFF, mjestoPadezTemp.postOzn, false, true);
		postOznFF.setUpdateEnabled(false);
		postOznFF.setInputEnabled(false);

		FormField oznJezikFF = new TextFormField ("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, mjestoPadezTemp.oznJezik, true, false);
		oznJezikFF.setInputEnabled(false);
		oznJezikFF.setUpdateEnabled(false);

		FormField oznPadezFF = new TextFormField ("F.oznPadez", "Padež", "", 2, this);
		addFormField(oznPadezFF, mjestoPadezTemp.oznPadez, true, false);
		oznPadezFF.setInputEnabled(false);
		oznPadezFF.setUpdateEnabled(false);

		FormField nazPadezFF = new TextFormField ("F.nazPadez", "Naziv padeža", "", 6, this);
		addFormField(nazPadezFF, mjestoPadezTemp.padezJezik.padez.nazPadez, true, false);

		FormField nazMjestoFF = new TextFormField ("F.nazMjesto", "Naziv mjesta u padežu", "", 20, this);
		addFormField(nazMjestoFF, mjestoPadezTemp.nazMjesto, true, true);
	}

/* initTempTable
 * --------------------------------------------------- */
	private void initTempTable() {
		// DROP fails when this session has no mjestoPadezTemp yet, as on first use; the empty
		// catch lets the CREATE below run anyway.
		try {
			DbStatement.executeUpdateAndRelease(
				"DROP TABLE mjestoPadezTemp"
			);
		} catch (SQLException e) {};

		try {
			// A TEMP table is private to this database session; openMainCursor fills its five
			// columns by position with INSERT ... SELECT.
			DbStatement.executeUpdateAndRelease(
				"CREATE TEMP TABLE mjestoPadezTemp ( " + 
				"  oznDrzava           CHAR(2) , " +
				"postOzn             NCHAR(12) , " +
				"oznJezik            CHAR(2) , " +
				"oznPadez            CHAR(2) , " +
				"nazMjesto           NCHAR(40) " +
				") WITH NO LOG "
			);
		} catch (SQLException e) { 
			setMessage(e);
		}
	}

/* openMainCursor
 * --------------------------------------------------- */
	protected void openMainCursor(Object[] intoObjects) throws SQLException {

		// Assigned to the field so afterUpdatePreCommit can reach the same form; a frame form
		// under "mjesto" of another class makes the cast throw ClassCastException.
		mjestoGlavaForm = (MjestoForm) frame.getForm("mjesto");
		MjestoWrapper mjestoWrapper = 
			(MjestoWrapper) mjestoGlavaForm.getWrapper();

		DbStatement.executeUpdateAndRelease(
			"DELETE FROM mjestoPadezTemp"
		);
		// OUTER makes nazMjesto optional, so every padezJezik pair yields a row, with nazMjesto
		// NULL where no name is stored; the NOT clause drops the pair with oznPadez 'no' in the
		// getDefaultJezik() language. For example, 14 padezJezik pairs, one of them that excluded
		// pair, give 13 rows for a matching mjesto row.
		DbStatement.executeUpdateAndRelease(
			"INSERT INTO mjestoPadezTemp " + 
			" SELECT mjesto.oznDrzava , " +
			"mjesto.postOzn , " +
			"padezJezik.oznJezik , " +
			"padezJezik.oznPadez , " +
			"nazMjesto.nazMjesto " +
			"FROM mjesto, padezJezik, OUTER nazMjesto " +
			"WHERE nazMjesto.oznDrzava = mjesto.oznDrzava " +
			"  AND nazMjesto.postOzn   = mjesto.postOzn " +
			"  AND nazMjesto.oznJezik  = padezJezik.oznJezik " +
			"  AND nazMjesto.oznPadez  = padezJezik.oznPadez " +
			"  AND NOT (padezJezik.oznPadez='no' " +
			" AND padezJezik.oznJezik = getDefaultJezik() ) " +
			"  AND mjesto.oznDrzava = " +  
				mjestoWrapper.oznDrzava.getQuotedFormatted() +
			"   AND mjesto.postOzn = " +  
				mjestoWrapper.postOzn.getQuotedFormatted()
		);

		// Inner joins to padezJezik, padez and jezik add the padez columns and the jezik sort
		// keys; a temp row lacking a match in any of the three is left out of the grid.
		dbcursor.openAndRelease(
			"SELECT mjestoPadezTemp.* , " + 
			"padez.*, " +
			"jezik.defJezik, " +
			"jezik.rbr " +
			" FROM mjestoPadezTemp, padezJezik, padez, jezik " +
			"WHERE mjestoPadezTemp.oznPadez = padezJezik.oznPadez " +
			"AND mjestoPadezTemp.oznJezik = padezJezik.oznJezik " +
			"AND padezJezik.oznPadez = padez.oznPadez " +
			"AND padezJezik.oznJezik = jezik.oznJezik " +
			"ORDER BY " + 
			"mjestoPadezTemp.oznDrzava , " +
			"mjestoPadezTemp.postOzn , " +
			"jezik.defJezik , " +
			"jezik.rbr , " +
			"mjestoPadezTemp.oznPadez",
			inputWrapperFields
		);

	}

/* escapeSql
 * --------------------------------------------------- */
	// Doubles the given quote character so the value is safe inside a literal delimited by it
	private static String escapeSql(String value, char quote) {
		if (value == null) return null;
		String q = String.valueOf(quote);
		// With quote ' the value O'Brien becomes O''Brien; with a double quote each double quote
		// is doubled instead. A null result, concatenated by a caller, appears as the text null.
		return value.replace(q, q + q);
	}

/* afterUpdatePreCommit
 * --------------------------------------------------- */
	protected boolean afterUpdatePreCommit() {
		SmallintField cnt = new SmallintField();
		MjestoWrapper mjestoWrapper = 
			(MjestoWrapper) mjestoGlavaForm.getWrapper();
		try {
			// Visits every grid row; a row whose nazMjesto is null gets no UPDATE or INSERT here.
			for (int i = 0; i < getRowCount(); i++) {
				if (!isValueNull(getFormField("F.nazMjesto"), i)) {
					// save naziv u padežu
					String upit = 
						"SELECT COUNT(*) FROM nazMjesto " +
						"WHERE oznDrzava = '" +
						escapeSql(getString(getFormField("F.oznDrzava"), i), '\'') + "' " +
						"AND postOzn = '" +
						escapeSql(getString(getFormField("F.postOzn"), i), '\'') + "' " + 
						"AND oznJezik = '" +
						escapeSql(getString(getFormField("F.oznJezik"), i), '\'') + "' " +
						"AND oznPadez = '" +
						escapeSql(getString(getFormField("F.oznPadez"), i), '\'') + "'";

					// The count of existing nazMjesto rows for the four-part key decides between
					// UPDATE and INSERT, though the writes go to uNazMjesto.
					DbStatement.executeSelectIntoAndRelease(
						upit, new WrapperField[] { cnt }
					);

					// For example, a count of 1 means the key is stored, so the name is
					// overwritten; a count of 0 leads to the INSERT branch.
					if (cnt.getIntValue() > 0) {
						upit = 
							"UPDATE uNazMjesto " + 
							" SET nazMjesto = ";
                       	if (!isValueNull(getFormField("F.nazMjesto"), i)) {
                            // The name is written as a double-quoted literal, so it is escaped for
                            // double quotes, while the key values stay in single quotes.
                            upit += 
								"\"" + 
								escapeSql(getString(getFormField("F.nazMjesto"), i), '"') + "\"";
                       	} else 
                          	upit += " NULL ";
						upit +=
							" WHERE oznDrzava = '" + 
							escapeSql(getString(getFormField("F.oznDrzava"), i), '\'') + "' " +
							"AND postOzn = '" + 
							escapeSql(getString(getFormField("F.postOzn"), i), '\'') + "' " + 
							"AND oznJezik = '" +
							escapeSql(getString(getFormField("F.oznJezik"), i), '\'') + "' " +
							"AND oznPadez = '" +
							escapeSql(getString(getFormField("F.oznPadez"), i), '\'') + "'";

						DbStatement.executeUpdateAndRelease(upit);
					} else {
						// VALUES has no column list, so the five values must follow uNazMjesto's
						// column order: oznDrzava, postOzn, oznJezik, oznPadez, nazMjesto.
						upit = 
							"INSERT INTO uNazMjesto " + 
							" VALUES (" +
							"   '" + escapeSql(getString(getFormField("F.oznDrzava"), i), '\'') + "' , " + 
							"'" + escapeSql(getString(getFormField("F.postOzn"), i), '\'') + "' , '" +
								  escapeSql(getString(getFormField("F.oznJezik"), i), '\'') + "' , '" + 
								  escapeSql(getString(getFormField("F.oznPadez"), i), '\'') + "' ";
							
                       	if (!isValueNull(getFormField("F.nazMjesto"), i)) {
                            upit += 
								", \"" + 
								escapeSql(getString(getFormField("F.nazMjesto"), i), '"') + 
								"\" ";
                       	} else 
                          	upit += ", NULL ";
						upit += ")";

						DbStatement.executeUpdateAndRelease(upit);
					}
				}
			}
			
			// Obriši sve ostale nazMjesto podatke za mjesto i koji nisu u tablici mjestoPadezTemp
			DbStatement.executeUpdateAndRelease(
				"DELETE FROM uNazMjesto " +
				" WHERE oznDrzava = " + mjestoWrapper.oznDrzava.getQuotedFormatted() +
				"   AND postOzn = " + mjestoWrapper.postOzn.getQuotedFormatted() +
				"   AND NOT (uNazMjesto.oznPadez='no' " +
				" AND uNazMjesto.oznJezik = getDefaultJezik() ) " +
				"  AND NOT EXISTS (SELECT * " +
				"  FROM mjestoPadezTemp " +
	            " WHERE oznDrzava = uNazMjesto.oznDrzava " +
    	        "   AND postOzn = uNazMjesto.postOzn " +
        	    "   AND oznJezik = uNazMjesto.oznJezik " +
            	"   AND oznPadez = uNazMjesto.oznPadez " +
	            "   AND nazMjesto = uNazMjesto.nazMjesto) "
			);

		}  catch (SQLException e) {
			// The first failing statement ends the method: statements after it are not run, and
			// false is returned once the error is shown.
			setMessage(e);
			return false;
		}
		return true;
	}

/* isActionPermittedMD
 * --------------------------------------------------- */
	protected boolean isActionPermittedMD(String action) {

		// Both labels must equal the action names character for character, key hints included; any
		// other action is decided by the superclass.
		if (action.equals("Unesi (F8)")) return false;
		if (action.equals("Obriši (F3)")) return false;

		return super.isActionPermittedMD(action);

	}

}
