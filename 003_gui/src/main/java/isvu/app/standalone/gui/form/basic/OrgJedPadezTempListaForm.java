/*
 * Shows and edits, for the organisational unit selected in the frame's "orgJedDefaultML" form, the
 * unit's name for every language and case pair. The data is staged through a temporary table,
 * orgJedPadezTemp. The constructor builds the wrapper and fields, then recreates the temp table.
 * openMainCursor refills that table for the current unit and reads it back with case and language
 * details. Before a grid update, beforeUpdateGrid checks that the unit can be counted in the
 * header's table. Before commit, afterUpdatePreCommit copies grid names into nazOrgJed and deletes
 * names the temp table no longer holds. Both hooks use orgJedGlavaForm, which only openMainCursor
 * assigns, so the cursor must be opened first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.katalog.OrgJedDefaultMLForm;
import isvu.db.wrapper.basic.OrgJedPadezTempWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.katalog.OrgJedMLWrapper;

import java.sql.SQLException;

public class OrgJedPadezTempListaForm extends GridForm {

  /**
   * Header form, looked up again on every openMainCursor call; it stays null until the first call.
   */
  protected OrgJedDefaultMLForm orgJedGlavaForm;
	protected OrgJedPadezTempWrapper orgJedPadezTemp;

  public OrgJedPadezTempListaForm(FormFrame frame) {
    this(frame, "");
  }

  /**
   * The steps run in this order because the form fields bind to members of the wrapper created in
   * setDefaultWrapper, and the temp table must exist before openMainCursor fills it.
   */
  public OrgJedPadezTempListaForm(FormFrame frame, String name) {
    super(frame, name);
    
    setDefaultWrapper();
    
    setDefaultFormFields();

    addToForm();      
    
    initTempTable();
  }

  public void setDefaultWrapper() {    
  	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/orgJedPadezTemp/orgJed/*");
    setWrapper(orgJedPadezTemp = new OrgJedPadezTempWrapper(rwec));
    System.out.println(getWrapper().getWrapperTree());
    // Same sort keys, in the same order, as the ORDER BY of the SELECT in openMainCursor: unit
    // code, default-language flag, language rank, then case code.
    orgJedPadezTemp.setOrderBy(new WrapperField[] {
    	orgJedPadezTemp.sifOrgJed,
    	orgJedPadezTemp.padezJezik.jezik.defJezik,
    	orgJedPadezTemp.padezJezik.jezik.rbr,
    	orgJedPadezTemp.oznPadez
    });

    // Listed in the order of the SELECT columns in openMainCursor (orgJedPadezTemp.*, padez.*,
    // jezik.defJezik, jezik.rbr), so changing one list means changing the other.
    setFetchFields(new Object[] {
    	orgJedPadezTemp,
    	orgJedPadezTemp.padezJezik.padez,
    	orgJedPadezTemp.padezJezik.jezik.defJezik,
    	orgJedPadezTemp.padezJezik.jezik.rbr
    });
  }

  public void setDefaultFormFields() {
    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra ustr. jed.", "", 4, this);
    // Input and update are both disabled, so a row's unit code only ever comes from the temp table
    // fill.
    addFormField(sifOrgJedFF,  orgJedPadezTemp.sifOrgJed,  false, true);
    sifOrgJedFF.setUpdateEnabled(false);
    sifOrgJedFF.setInputEnabled(false);

    // Language, case and unit code are all read-only, and together they pick the nazOrgJed row
    // that afterUpdatePreCommit updates or inserts.
    FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 6, this);
    addFormField(oznJezikFF,  orgJedPadezTemp.oznJezik, true, false);
    oznJezikFF.setInputEnabled(false);
    oznJezikFF.setUpdateEnabled(false);
    oznJezikFF.setUserDefinedReportLongName("Oznaka jezika");
    

    // The combo lists case codes with their names, sorted ascending by oznPadez, but it is
    // disabled so a row's case cannot be changed.
    ComboBoxFormField oznPadezFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznPadez", 
      "Padež", "", 15, orgJedPadezTemp.padezJezik.padez.oznPadez,
      orgJedPadezTemp.padezJezik.padez.nazPadez, false, true,
      new WrapperField[] {orgJedPadezTemp.padezJezik.padez.oznPadez},
      new String[] {"ASC"}, null, this);
    addFormField(oznPadezFF,  orgJedPadezTemp.oznPadez);
    oznPadezFF.setInputEnabled(false);
    oznPadezFF.setUpdateEnabled(false);
    oznPadezFF.setUserDefinedReportLongName("Oznaka i naziv padeža");

    // The only editable column; each row's non-null value is written to nazOrgJed in
    // afterUpdatePreCommit.
    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv ustr. jedinice u padežu", "", 30, this);
    addFormField(nazOrgJedFF,  orgJedPadezTemp.nazOrgJed,  true, true);
    nazOrgJedFF.setUserDefinedReportLongName("Naziv ustr. jedinice u padežu");
  }
  
  private void initTempTable() {
  	
  	// Dropped first so that a table left by an earlier instance in the same session does not make
  	// CREATE fail; the exception is ignored because the table may not exist yet.
  	try {
  		DbStatement.executeUpdateAndRelease(""
  				+ "DROP TABLE orgJedPadezTemp"			
  			);
  	} catch (SQLException e) {}
  	  	
  	try {
    	// Informix temp table created WITH NO LOG; its four columns are filled by position by the
    	// INSERT ... SELECT in openMainCursor.
    	DbStatement.executeUpdateAndRelease(""
    			+ "CREATE TEMP TABLE orgJedPadezTemp ("
    			+ "   sifOrgJed           INTEGER ,"
    			+ " oznJezik            CHAR(2) ,"
    			+ " oznPadez            CHAR(2) ,"
    			+ " nazOrgJed           NCHAR(120) ) WITH NO LOG "
        );    	
    } catch (SQLException e) {
      // A failure is only shown as a message; construction still completes.
      setMessage(e);
    }
    
  }

  protected void openMainCursor(Object[] intoObjects) throws SQLException {
    orgJedGlavaForm = (OrgJedDefaultMLForm)frame.getForm("orgJedDefaultML");
    OrgJedWrapper orgJedWrapper = (OrgJedWrapper)orgJedGlavaForm.getWrapper();

    // Emptied so that rows from the previously shown unit do not stay in the grid.
    DbStatement.executeUpdateAndRelease(""
      + "DELETE FROM orgJedPadezTemp"
    );
    
    // Builds one row per padezJezik pair for the unit, with the name from nazOrgJed, or NULL where
    // none is stored, through the Informix OUTER join. For example, a unit with three
    // language/case pairs and a stored name for one of them gets three rows, two with NULL names.
    // The pair with case 'no' in the default language is left out here and is also spared by the
    // DELETE in afterUpdatePreCommit.
    DbStatement.executeUpdateAndRelease(""
      + "INSERT INTO orgJedPadezTemp "
      + " SELECT orgJed.sifOrgJed , padezJezik.oznJezik , padezJezik.oznPadez , nazOrgJed.nazOrgJed"
      + " FROM orgJed, padezJezik, OUTER nazOrgJed"
      + " WHERE nazOrgJed.sifOrgJed = orgJed.sifOrgJed "
      + "  AND nazOrgJed.oznJezik  = padezJezik.oznJezik "
      + "  AND nazOrgJed.oznPadez  = padezJezik.oznPadez "
      + "  AND NOT (padezJezik.oznPadez='no' "
      + " AND padezJezik.oznJezik = getDefaultJezik() ) "
      + "  AND orgJed.sifOrgJed = " + orgJedWrapper.sifOrgJed.getQuotedFormatted()
    );    
    
    
  	// Inner joins with padezJezik, padez and jezik add the case details and the language order;
  	// the results go into inputWrapperFields.
  	dbcursor.openAndRelease(""
    	+ "SELECT orgJedPadezTemp.* , padez.*, jezik.defJezik, jezik.rbr "
      + " FROM orgJedPadezTemp, padezJezik, padez, jezik"
      + " WHERE orgJedPadezTemp.oznPadez = padezJezik.oznPadez"
      + " AND orgJedPadezTemp.oznJezik = padezJezik.oznJezik"
      + " AND padezJezik.oznPadez = padez.oznPadez"
      + " AND padezJezik.oznJezik = jezik.oznJezik"
      + " ORDER BY orgJedPadezTemp.sifOrgJed , jezik.defJezik , jezik.rbr , orgJedPadezTemp.oznPadez",
      inputWrapperFields);
	}

	/**
	 * Runs before a grid update and counts the header unit in the table named by the header
	 * wrapper's insert name. Zero rows cancels the update, shows an alert and returns false; a SQL
	 * error also cancels and shows the error.
	 */
	protected boolean beforeUpdateGrid() {
		OrgJedMLWrapper orgJedWrapper = (OrgJedMLWrapper)orgJedGlavaForm.getWrapper();
    SmallintField cnt = new SmallintField();

    try {
	    DbStatement.executeSelectIntoAndRelease(""
	      + "SELECT COUNT(*) FROM "
	      + orgJedGlavaForm.getWrapper().getTable().getInsertName()
	      + " orgJed WHERE sifOrgJed = " + orgJedWrapper.sifOrgJed.getIntValue(),
	       new WrapperField[] { cnt }
	    );
	    
	    if (cnt.getIntValue() != 0) return true;

	    else {
		    cancelUpdate(false);
		    setMessage("Korisnik nema dozvolu za ovu operaciju.", Message.ALERT);
	    	return false;
	    }
    } catch (SQLException e) {
      cancelUpdate(false);
      setMessage(e);
      return false;
    }
  }

  /**
   * For every row with a non-null name, checks nazOrgJed by unit, language and case. An existing
   * row is updated only if its name differs, and a missing row is inserted.
   */
  protected boolean afterUpdatePreCommit() {
    SmallintField cnt = new SmallintField();
    OrgJedWrapper orgJedWrapper = (OrgJedWrapper)orgJedGlavaForm.getWrapper();
    
    try {
      for (int i = 0; i < getRowCount(); i++) {
      	if (!isValueNull(getFormField("F.nazOrgJed"), i)) {      		
        	String upit = "SELECT COUNT(*) FROM nazOrgJed"
            + " WHERE sifOrgJed = " + getIntValue(getFormField("F.sifOrgJed"), i)
        			+ " AND oznJezik = " + getQuotedString(getString(getFormField("F.oznJezik"), i))
        			+ " AND oznPadez = " + getQuotedString(getString(getFormField("F.oznPadez"), i));

        	DbStatement.executeSelectIntoAndRelease(
          	upit,  new WrapperField[] { cnt });

        	// A second count with the name added tells whether the stored name already equals the
        	// grid value; equal names cause no write.
        	if (cnt.getIntValue() > 0) {
        		upit += " AND nazOrgJed = " + getQuotedString(getString(getFormField("F.nazOrgJed"), i));
        		
          	DbStatement.executeSelectIntoAndRelease(
          	    upit, new WrapperField[] { cnt });
      	      if (cnt.getIntValue() == 0) { 
      	      	// naziv postoji, ali se razlikuje - ažuriraj nazOrgJed
      	            	
    	        upit = "UPDATE nazOrgJed "
    	         + " SET nazOrgJed = ";
    	  
    	        if (!isValueNull(getFormField("F.nazOrgJed"), i))
    	          upit += getQuotedString(getString(getFormField("F.nazOrgJed"), i));
    	        else 
    	         upit += " NULL ";
    	          upit += " WHERE sifOrgJed = " + getIntValue(getFormField("F.sifOrgJed"), i)
        			 + " AND oznJezik = " + getQuotedString(getString(getFormField("F.oznJezik"), i))
        			 + " AND oznPadez = " + getQuotedString(getString(getFormField("F.oznPadez"), i));
    	        
    	        DbStatement.executeUpdateAndRelease(upit);      	      	
      	      }
      	    
      	    } else {
      	    	// nazOrgJed ne postoji - unesi ga
              upit = "INSERT INTO nazOrgJed "
                	 + " VALUES (   " + getIntValue(getFormField("F.sifOrgJed"), i)
                	 + ", " + getQuotedString(getString(getFormField("F.oznJezik"), i)) + " , "
           			   + getQuotedString(getString(getFormField("F.oznPadez"), i)) + " ";
                    
                  if (!isValueNull(getFormField("F.nazOrgJed"), i)) 
                    upit += ", " + getQuotedString(getString(getFormField("F.nazOrgJed"), i));
                  else 
                    upit += ", NULL ";
                  upit += ")";
                  // The VALUES are positional (unit code, language, case, name), so they depend on
                  // nazOrgJed's column order.
                  DbStatement.executeUpdateAndRelease(upit); 	    	    	
      	    }       		
      	}
      }
      
	    // Removes the unit's nazOrgJed rows that have no temp row with the same key and the same
	    // name. A NULL name in the temp row never compares equal, so its nazOrgJed row is deleted.
	    // The 'no'/default-language row is excluded, since openMainCursor never loads it.
	    DbStatement.executeUpdateAndRelease(""
	      + "DELETE FROM nazOrgJed "
	      + " WHERE sifOrgJed = " + orgJedWrapper.sifOrgJed.getQuotedFormatted()
	      + "   AND NOT (nazOrgJed.oznPadez='no' "
	      + " AND nazOrgJed.oznJezik = getDefaultJezik() )"
	      + "   AND NOT EXISTS (SELECT * "
				+ "  FROM orgJedPadezTemp "
				+ " WHERE sifOrgJed = nazOrgJed.sifOrgJed "
				+ "   AND oznJezik = nazOrgJed.oznJezik "
				+ "   AND oznPadez = nazOrgJed.oznPadez "
				+ "   AND nazOrgJed = nazOrgJed.nazOrgJed) "
      );
      

      return true;
    } catch (SQLException e) {
    	setMessage(e);
      // Any SQLException from the loop or from the DELETE is shown as a message, and the hook
      // returns false.
      return false;
    }
  }

  /**
   * Insert and delete are refused, so the grid only holds rows produced by the temp table fill.
   */
  protected boolean isActionPermittedMD(String action) {
    if (action.equals("Unesi (F8)"))
      return false;
    if (action.equals("Obriši (F3)"))
      return false;
    return super.isActionPermittedMD(action);
  }
  
  // Provjeri je li 'String s' sadrzi jednostruki navodnik ('),
  // u slucaju ukljucivanja ustreca drugi navodnik.
  // Vrati 's' u navodnicima
  private String getQuotedString(String s) {  	
  	// Example: O'Neil becomes 'O''Neil'.
  	if (s.contains("'"))
  		s = s.replaceAll("'", "''"); 
  	return "'"+s+"'";
  }
}
