/*
 * Wraps one row of StudMrezaUniStudTable for reading, while inserting through a separate
 * StudMrezaUniWrapper. The constructor binds the table, lets setTableNames replace the select name
 * according to the static dbModel, optionally attaches an OrgJedWrapper parent, and sets up
 * querying, references and ordering. insert copies five personal values into a new
 * StudMrezaUniWrapper, inserts that row, and writes its generated serial back into
 * sifStudMrezaUni.
 */
package isvu.db.wrapper.mrezauni;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.mrezauni.StudMrezaUniStudTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.StudMrezaUniWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class StudMrezaUniStudWrapper extends RowWrapper {
  public IntegerField 		sifStudMrezaUni;
  public CharField 			ESI;
  public CharField 			prezStud;
  public CharField				imeStud;
  public CharField				spol;
  public DateField			datRodj;
  public CharField			JMBAG;
  public CharField			OIB;
  
  public CharField 			prezStudStud;
  public CharField				imeStudStud;
  public CharField				spolStud;
  public DateField			datRodjStud;
  public IntegerField       sifVUStud;
  
  
  public OrgJedWrapper		orgJed;

  public static final String STUDENTSKA = "studentska"; 
  
  public static final String PDS = "pds";
  
  /**
   * This value is read only by setTableNames during construction, so changing it affects only
   * wrappers built later. It is separate from the same-named fields in the other wrappers.
   */
  protected static String dbModel = STUDENTSKA;
  
  
  public StudMrezaUniStudWrapper(String aliasName, RowWrapper parent,
      DatabaseToolkit databaseToolkit, Connection connection,
      RowWrapperExpandConstraint expander) {
	    super(aliasName); 
	    setDatabaseToolkitAndConnection(databaseToolkit, connection);
	    setChildWrapper(parent);
	    setTable(new StudMrezaUniStudTable());
	    setTableNames();
	    
	    if (continueExpand("orgJed", expander)) {
	        orgJed = new OrgJedWrapper("orgJed",
	            this, databaseToolkit, connection, expander);
	        addParentWrapper(orgJed, "fkStudMrezaUniStudOrgJed");
	      }

	    setQBEManager(new QBEManager(this));    
	    setReferences();
	    setDefaultOrderBy();
  }

  public StudMrezaUniStudWrapper(String aliasName) {
	    this(aliasName, null, null, null, null);
	  }
	  
	  public StudMrezaUniStudWrapper(
	      RowWrapperExpandConstraint expander) {
	    this("studMrezaUniStud", null, null, null, expander);
	  }

	  public StudMrezaUniStudWrapper() {
	    this("studMrezaUniStud", null, null, null, null);
	  }

	  public StudMrezaUniStudWrapper(
	      DatabaseToolkit databaseToolkit, Connection connection) {
	    this("studMrezaUniStud", null, databaseToolkit, connection, null);
	  }


	  public StudMrezaUniStudWrapper(
	      DatabaseToolkit databaseToolkit, Connection connection,
	      RowWrapperExpandConstraint expander) {
	    this("studMrezaUniStud", null, databaseToolkit, connection, expander);
	  }


    public void setTableNames() {
    	
    	 // Only STUDENTSKA changes anything, and only the select name; insert, update and delete
    	 // keep the table's own names.
    	 if (dbModel.equals(PDS)) {} 
    	 else 
    		if (dbModel.equals(STUDENTSKA)) {
    			table.setSelectName("studMrezaUniStudZaSiS");
    		}
    } 
  
    /**
     * This overrides the base insert without calling it, so the row goes in through a
     * StudMrezaUniWrapper instead of this wrapper's own table.
     */
    @Override
    public void insert() throws SQLException {
    	
    	// It is built with the no-argument constructor, so no toolkit, connection or parent is
    	// passed to it. Only ESI, prezStud, imeStud, spol and datRodj are copied.
    	StudMrezaUniWrapper 	studMrezaUni= new StudMrezaUniWrapper ();

 		studMrezaUni.ESI.setValue(ESI.getValue());
 	
 		studMrezaUni.prezStud.setValue(prezStud.getValue());
 	
 		studMrezaUni.imeStud.setValue(imeStud.getValue());
 		
 		// A blank or whitespace-only spol such as "  " trims to length 0 and is set to null before
 		// copying. The copied value is then null rather than spaces, and spol on this wrapper is
 		// changed too.
 		if (spol.getString().trim().length() == 0) spol.setNull();
 		studMrezaUni.spol.setValue(spol.getValue());
 		
 		studMrezaUni.datRodj.setValue(datRodj.getValue());
 		
 		studMrezaUni.insert();
 		
 		// The serial generated for the new row is copied here, so the caller can read the new key
 		// from sifStudMrezaUni after insert returns.
 		sifStudMrezaUni.setValue(studMrezaUni.getLastSerialInserted());
 		
    }
}
