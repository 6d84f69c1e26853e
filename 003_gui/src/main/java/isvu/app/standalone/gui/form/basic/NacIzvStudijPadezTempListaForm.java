/*
 * Shows, for the study mode selected in the head form, one row per language-and-case pair with the
 * study mode's name in that case, and writes edited names back to nazNacIzvStudij. The constructor
 * builds the wrapper and fields, then recreates a session temp table. openMainCursor refills that
 * table from nacIzvStudij, padezJezik and the stored names, then reads the grid from it joined
 * with padez and jezik. afterUpdatePreCommit inserts or updates each non-empty name and deletes
 * stored names that have no matching temp row. openMainCursor must run before the commit hook,
 * because it sets the head form reference that the hook reads.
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

import isvu.db.wrapper.basic.NacIzvStudijPadezTempWrapper;
import isvu.db.wrapper.basic.NacIzvStudijWrapper;

import java.sql.SQLException;

public class NacIzvStudijPadezTempListaForm extends GridForm {
	/**
	 * Head form holding the current study mode. It is set only in openMainCursor and read again in
	 * afterUpdatePreCommit, so it is null until the grid has been opened.
	 */
	protected NacIzvStudijForm nacIzvStudijGlavaForm;
	protected NacIzvStudijPadezTempWrapper nacIzvStudijPadezTemp;
	
	/**
	 * Order matters: the wrapper must exist before the fields bind to its columns, and the temp
	 * table is created last, before any cursor opens.
	 */
	public NacIzvStudijPadezTempListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		initTempTable();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/nacIzvStudijPadezTemp/nacIzvStudij/*");
		setWrapper(nacIzvStudijPadezTemp = new NacIzvStudijPadezTempWrapper(rwec));
		System.out.println(getWrapper().getWrapperTree());
		
		// This ordering mirrors the ORDER BY of the main cursor: study mode, default-language
		// flag, language rank, then case code.
		nacIzvStudijPadezTemp.setOrderBy(new WrapperField[] {nacIzvStudijPadezTemp.oznNacIzvStudij,
											nacIzvStudijPadezTemp.padezJezik.jezik.defJezik,
											nacIzvStudijPadezTemp.padezJezik.jezik.rbr,
											nacIzvStudijPadezTemp.oznPadez
										});
		
		// The fetch list follows the SELECT column order in openMainCursor: the temp row, then
		// padez.*, defJezik and rbr.
		setFetchFields(new Object[] {nacIzvStudijPadezTemp,
					nacIzvStudijPadezTemp.padezJezik.padez,
					nacIzvStudijPadezTemp.padezJezik.jezik.defJezik,
					nacIzvStudijPadezTemp.padezJezik.jezik.rbr});
	}

	public void setDefaultFormFields() {
		// The three code fields get input and update disabled because they form the key that the
		// commit hook uses to find stored names. nazNacIzvStudij keeps both enabled.
		FormField oznNacIzvStudijFF = new TextFormField("F.oznNacIzvStudij", "Oznaka nač.izv. studja", "", 2, this);
		addFormField(oznNacIzvStudijFF, nacIzvStudijPadezTemp.oznNacIzvStudij, false, true);
		oznNacIzvStudijFF.setUpdateEnabled(false);
		oznNacIzvStudijFF.setInputEnabled(false);
		
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, nacIzvStudijPadezTemp.oznJezik, true, false);
		oznJezikFF.setInputEnabled(false);
		oznJezikFF.setUpdateEnabled(false);
		oznJezikFF.setUserDefinedReportLongName("Jezik");
		
		FormField oznPadezFF = new TextFormField("F.oznPadez", "Padež", "", 2, this);
		addFormField(oznPadezFF, nacIzvStudijPadezTemp.oznPadez, true, false);
		oznPadezFF.setInputEnabled(false);
		oznPadezFF.setUpdateEnabled(false);
		oznPadezFF.setUserDefinedReportLongName("Padež");
		
		FormField nazPadezFF = new TextFormField("F.nazPadez", "Naziv padeža", "", 6, this);
		addFormField(nazPadezFF, nacIzvStudijPadezTemp.padezJezik.padez.nazPadez, true, false);

		FormField nazNacIzvStudijFF = new TextFormField("F.nazNacIzvStudij", "Način izvođenja studija u padežu", "", 20, this);
		addFormField(nazNacIzvStudijFF, nacIzvStudijPadezTemp.nazNacIzvStudij, true, true);
		nazNacIzvStudijFF.setUserDefinedReportLongName("Način izvođenja studija u padežu");
	}
	
	/**
	 * Drops any table left in the same session first, and ignores the failure when none exists. A
	 * create failure is shown to the user instead, and later opens then fail on the missing table.
	 */
	private void initTempTable() {
		try {
			DbStatement.executeUpdateAndRelease("DROP TABLE nacIzvStudijPadezTemp");
		} catch (SQLException e) {
		}
		
		try {
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE nacIzvStudijPadezTemp ( \n" + 
							"  oznNacIzvStudij     CHAR(2) , \n" + 
							"  oznJezik            CHAR(2) , \n" + 
							"  oznPadez            CHAR(2) , \n" + 
							"  nazNacIzvStudij     NCHAR(40) \n" + 
							") WITH NO LOG ");
		} catch (SQLException e) {
			setMessage(e);
		}
	}
	
	@Override
	protected void openMainCursor(final Object[] intoObjects) throws SQLException {
		// Looks up the form named nacIzvStudij. The cast requires it to be a NacIzvStudijForm.
		nacIzvStudijGlavaForm = (NacIzvStudijForm)frame.getForm("nacIzvStudij");
		NacIzvStudijWrapper nacIzvStudijWrapper = (NacIzvStudijWrapper) nacIzvStudijGlavaForm.getWrapper();

		// Empties the temp table so each open holds only the current study mode.
		DbStatement.executeUpdateAndRelease("DELETE FROM nacIzvStudijPadezTemp");
		// OUTER makes nazNacIzvStudij the optional side, so every language-and-case pair appears,
		// with a null name where none is stored. The pair with case 'no' in the language from
		// getDefaultJezik() is left out, and the delete in afterUpdatePreCommit spares the same
		// pair.
		DbStatement.executeUpdateAndRelease("INSERT INTO nacIzvStudijPadezTemp \n"
                + " SELECT nacIzvStudij.oznNacIzvStudij , \n"
                + "        padezJezik.oznJezik , \n"
                + "        padezJezik.oznPadez , \n"
                + "        nazNacIzvStudij.nazNacIzvStudij \n"
                + "FROM nacIzvStudij, padezJezik, OUTER nazNacIzvStudij \n"
                + "WHERE nazNacIzvStudij.oznNacIzvStudij = nacIzvStudij.oznNacIzvStudij \n"
                + "  AND nazNacIzvStudij.oznJezik  = padezJezik.oznJezik \n"
                + "  AND nazNacIzvStudij.oznPadez  = padezJezik.oznPadez \n"
                + "  AND NOT (padezJezik.oznPadez='no' "
                + " AND padezJezik.oznJezik = getDefaultJezik() ) "              
                + "  AND nacIzvStudij.oznNacIzvStudij = "
                + nacIzvStudijWrapper.oznNacIzvStudij.getQuotedFormatted());

		// Joins back to padez and jezik for the case name and the language ordering. Pairs without
		// matching rows in padez or jezik drop out of the grid.
		dbcursor.openAndRelease("SELECT nacIzvStudijPadezTemp.* , "
									+ "padez.*, jezik.defJezik, jezik.rbr " 
									+ " FROM nacIzvStudijPadezTemp, padezJezik, padez, jezik "
									+ "WHERE nacIzvStudijPadezTemp.oznPadez = padezJezik.oznPadez "
									+ "AND nacIzvStudijPadezTemp.oznJezik = padezJezik.oznJezik "
									+ "AND padezJezik.oznPadez = padez.oznPadez "
									+ "AND padezJezik.oznJezik = jezik.oznJezik "
									+ "ORDER BY nacIzvStudijPadezTemp.oznNacIzvStudij , jezik.defJezik , jezik.rbr , nacIzvStudijPadezTemp.oznPadez",inputWrapperFields);
	}
	
	// udvostrucuje apostrofe kako bi se tekst mogao sigurno staviti u SQL literal
	private static String escapeSql(String value) {
		// For O'Neil this returns O''Neil. A null value passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	@Override
    protected boolean afterUpdatePreCommit() {
        SmallintField cnt = new SmallintField();
        // The closing DELETE matches temp rows on all four columns, name text included, so a
        // stored name for this study mode is removed unless the temp table holds the same key with
        // the same text.
        NacIzvStudijWrapper nacIzvStudijWrapper = (NacIzvStudijWrapper) nacIzvStudijGlavaForm.getWrapper();
        
        try {
            // Loops over every grid row. Rows with an empty name are skipped, so clearing a name
            // issues no UPDATE or INSERT in this loop.
            for (int i = 0 ; i < getRowCount() ; i++) {
                if (!isValueNull(getFormField("F.nazNacIzvStudij"),i)) {
                    String upit;
                    // Counts stored names for the row's key to choose between UPDATE and INSERT.
                    // For key ('A1','hr','G') a count of 1 leads to UPDATE and 0 leads to INSERT.
                    upit = "SELECT COUNT(*) "
                    		+ "FROM nazNacIzvStudij WHERE "
                            + "oznNacIzvStudij = '" 
                            + escapeSql(getString(getFormField("F.oznNacIzvStudij"),i)) + "' AND "
                            + "oznJezik = '" 
                            + escapeSql(getString(getFormField("F.oznJezik"),i)) + "' AND "    
                            + "oznPadez = '" 
                            + escapeSql(getString(getFormField("F.oznPadez"),i)) + "'";
                    DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[] {cnt});
                    if (cnt.getIntValue() > 0) {
                        upit = "UPDATE nazNacIzvStudij " 
                              + " SET nazNacIzvStudij = ";
                        if (!isValueNull(getFormField("F.nazNacIzvStudij"),i)) upit += "'" + escapeSql(getString(getFormField("F.nazNacIzvStudij"),i)) + "'";
                        else upit += " NULL ";
                        upit += " WHERE "
                                + "oznNacIzvStudij = '" 
                                + escapeSql(getString(getFormField("F.oznNacIzvStudij"),i)) + "' AND "
                                + "oznJezik = '" 
                                + escapeSql(getString(getFormField("F.oznJezik"),i)) + "' AND "    
                                + "oznPadez = '" 
                                + escapeSql(getString(getFormField("F.oznPadez"),i)) + "'";
                        DbStatement.executeUpdateAndRelease(upit);
                    } else {
                        // This positional INSERT needs nazNacIzvStudij's columns in the order
                        // study mode, language, case, name, matching the temp table.
                        upit = "INSERT INTO nazNacIzvStudij " 
                        	+ " VALUES (  "  
                            + " '" 
                            + escapeSql(getString(getFormField("F.oznNacIzvStudij"),i)) + "' , "
                            + " '" 
                            + escapeSql(getString(getFormField("F.oznJezik"),i)) + "' , "
                            + " '" 
                            + escapeSql(getString(getFormField("F.oznPadez"),i)) + "' ";
                        if (!isValueNull(getFormField("F.nazNacIzvStudij"),i)) 
                                upit += ", '" + escapeSql(getString(getFormField("F.nazNacIzvStudij"),i)) + "' ";
                         else upit +=", NULL ";
                        upit += ")";
                        DbStatement.executeUpdateAndRelease(upit);
                    }
                }
            }
            /*
             * izbrisi preostale nazive koji nisu u privremenoj tablici, osim naziva bez padeza ('no') na zadanom jeziku
             */
            DbStatement.executeUpdateAndRelease(
                    "DELETE FROM nazNacIzvStudij " 
                   +" WHERE " 
                   +"oznNacIzvStudij = " 
                   + nacIzvStudijWrapper.oznNacIzvStudij.getQuotedFormatted()
                   + "  " 
                   + " AND NOT (nazNacIzvStudij.oznPadez='no' "
                   + " AND nazNacIzvStudij.oznJezik = getDefaultJezik() ) "                  
                   + " AND NOT EXISTS (SELECT * " 
                   + "  FROM nacIzvStudijPadezTemp " 
                   + " WHERE oznNacIzvStudij = nazNacIzvStudij.oznNacIzvStudij " 
                   + "   AND oznJezik = nazNacIzvStudij.oznJezik " 
                   + "   AND oznPadez = nazNacIzvStudij.oznPadez " 
                   + "   AND nazNacIzvStudij = nazNacIzvStudij.nazNacIzvStudij) ");
            // Returning true lets the commit proceed. An SQLException stops at the failing
            // statement, shows the error and returns false, and statements already run in this
            // method are not undone here.
            return true;
        } catch (SQLException e) {
            setMessage(e);
        }
        return false;
    }
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Insert and delete are refused by their button labels, so rows come only from the fill in
		// openMainCursor. The labels must match exactly for the refusal to apply.
		if (action.equals("Unesi (F8)")) return false;
        if (action.equals("Obriši (F3)")) return false;
        else return super.isActionPermittedMD(action);
    }
	
}
