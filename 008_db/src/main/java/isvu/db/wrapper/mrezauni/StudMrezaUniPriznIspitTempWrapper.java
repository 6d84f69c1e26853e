/*
 * Wraps one row of StudMrezaUniPriznIspitTempTable, with an optional AllOsobaUstPubWrapper parent
 * attached through a named foreign key. Construction binds the table, expands that parent if the
 * expander allows it, and then sets up querying, references and ordering. The shorter constructors
 * fill in defaults, and lock is overridden so it reports success without calling the base
 * implementation.
 */
package isvu.db.wrapper.mrezauni;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.mrezauni.StudMrezaUniPriznIspitTempTable;
import isvu.db.wrapper.basic.AllOsobaUstPubWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class StudMrezaUniPriznIspitTempWrapper extends RowWrapper {
	  
	  public IntegerField		sifVU;
	  public CharField			oznDjelUsmeni;
	  public DateField	    	datumPriznat;
	  public CharField	   		komentar;
	  
	  public AllOsobaUstPubWrapper  	allOsobaUstPub;

	  public StudMrezaUniPriznIspitTempWrapper(String aliasName, RowWrapper parent,
	      DatabaseToolkit databaseToolkit, Connection connection,
	      RowWrapperExpandConstraint expander) {
	    super(aliasName); 
	    setDatabaseToolkitAndConnection(databaseToolkit, connection);
	    setChildWrapper(parent);
	    setTable(new StudMrezaUniPriznIspitTempTable());
	    
	    
	    // The parent is built only when continueExpand allows "allOsobaUstPub"; otherwise the
	    // field stays null.
	    if (continueExpand("allOsobaUstPub", expander)) {
	        allOsobaUstPub = new AllOsobaUstPubWrapper("allOsobaUstPub",
	            this, databaseToolkit, connection, expander);
	        addParentWrapper(allOsobaUstPub, "fkStudMrezaUnisobaUstPub");
	      }
	      
	    
	    setQBEManager(new QBEManager(this));    
	    setReferences();
	    setDefaultOrderBy();
	  }

	  /**
	   * Without an alias argument, the alias "studMrezaUniPriznIspitTemp" is used, and a missing
	   * toolkit, connection or expander is passed as null.
	   */
	  public StudMrezaUniPriznIspitTempWrapper(String aliasName) {
		    this(aliasName, null, null, null, null);
		  }
		  
		  public StudMrezaUniPriznIspitTempWrapper(
		      RowWrapperExpandConstraint expander) {
		    this("studMrezaUniPriznIspitTemp", null, null, null, expander);
		  }

		  public StudMrezaUniPriznIspitTempWrapper() {
		    this("studMrezaUniPriznIspitTemp", null, null, null, null);
		  }

		  public StudMrezaUniPriznIspitTempWrapper(
		      DatabaseToolkit databaseToolkit, Connection connection) {
		    this("studMrezaUniPriznIspitTemp", null, databaseToolkit, connection, null);
		  }


		  public StudMrezaUniPriznIspitTempWrapper(
		      DatabaseToolkit databaseToolkit, Connection connection,
		      RowWrapperExpandConstraint expander) {
		    this("studMrezaUniPriznIspitTemp", null, databaseToolkit, connection, expander);
		  }

		  /**
		   * This returns true on every call and never calls super.lock, so any locking the base
		   * class would do is skipped for this wrapper.
		   */
		  @Override
		  public boolean lock() throws SQLException {
			    return true; // uvijek dozvoljavamo mijenjanje
			  }

	
}
