/*
 * Wraps one row of StudMrezaUniAkGodVUTable and adds akGodina2 as a computed next-year value
 * beside the stored columns. The constructor binds the table, lets setTableNames swap in other
 * object names according to the static dbModel, registers akGodina2, and optionally attaches the
 * student wrapper and two organisational-unit parents. It then finishes the querying, reference
 * and ordering setup. fillUnboundWrapperFields computes akGodina2 from akGodina, and the shorter
 * constructors supply defaults to the main one, using the alias "studMrezaUniAkGodVU" when none is
 * given.
 */
package isvu.db.wrapper.mrezauni;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.mrezauni.StudMrezaUniAkGodVUTable;
import isvu.db.wrapper.basic.OrgJedMrezaUniWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class StudMrezaUniAkGodVUWrapper extends RowWrapper {
  
  public CharField	 		ESI;
  public IntegerField 		sifStudMrezaUni;
  public IntegerField 		sifVU;
  public IntegerField 		sifOrgJedPartner;
  public SmallintField		sifMrezaUni;
  public SmallintField	 	akGodina;
  public CharField 	 		dolazniOdlazni;
  public CharField 	 		virtUpis;
  public DateField		 	datUpis;
  public DateField		 	datIspis;
  public SmallintField	 	brojUpisAkGod;
  public SmallintField	 	brojAktivanUpisAkGod;
  public SmallintField	 	brojUpisGostAkGod;
  public SmallintField	 	brojAktivanUpisGostAkGod;
  public SmallintField	 	brojBoravak;
  public SmallintField	 	aktAkGodina;
  
  /**
   * This field is not a column; fillUnboundWrapperFields sets it from akGodina.
   */
  public SmallintField		akGodina2;
  
  public  StudMrezaUniStudWrapper		studMrezaUniStud;
  public OrgJedMrezaUniWrapper			orgJedMrezaUni;
  public OrgJedMrezaUniWrapper 			orgJedVUMrezaUni;
  
  public static final String STUDENTSKA = "studentska"; 
  
  public static final String PDS = "pds";
  
  /**
   * The value is static and is read only when setTableNames runs in the constructor, so a
   * setDbModel call affects only wrappers constructed afterwards. This class keeps its own copy,
   * apart from the same-named fields in the other wrappers.
   */
  protected static String dbModel = STUDENTSKA;
  

  public StudMrezaUniAkGodVUWrapper(String aliasName, RowWrapper parent,
      DatabaseToolkit databaseToolkit, Connection connection,
      RowWrapperExpandConstraint expander) {
    super(aliasName); 
    setDatabaseToolkitAndConnection(databaseToolkit, connection);
    setChildWrapper(parent);
    setTable(new StudMrezaUniAkGodVUTable());
    
    // This must run after setTable, since it renames the table object that was just attached.
    setTableNames();
    
    akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1,
    	      	false, true);
    addWrapperField(akGodina2);
    
    // Parents are created only if continueExpand allows their alias, leaving the field null
    // otherwise. studMrezaUniStud is a StudMrezaUniStudWrapper, which may in turn expand its own
    // orgJed parent under the same expander.
    if (continueExpand("studMrezaUniStud", expander)) {
        studMrezaUniStud = new StudMrezaUniStudWrapper("studMrezaUniStud",
	       this, databaseToolkit, connection, expander);
        addParentWrapper(studMrezaUniStud, "fkStudMrezaUniAkGodVUStudMrezaUniStud");
      }
    
    if (continueExpand("orgJedVUMrezaUni", expander)) {
        orgJedVUMrezaUni = new OrgJedMrezaUniWrapper("orgJedVUMrezaUni",
	       this, databaseToolkit, connection, expander);
        addParentWrapper(orgJedVUMrezaUni, "fkStudMrezaUniAkGodVUOrgJedVUMrezaUni");
      }
    
    if (continueExpand("orgJedMrezaUni", expander)) {
        orgJedMrezaUni = new OrgJedMrezaUniWrapper("orgJedMrezaUni",
	       this, databaseToolkit, connection, expander);
        addParentWrapper(orgJedMrezaUni, "fkStudMrezaUniAkGodVUOrgJedMrezaUni");
      }
    
    setQBEManager(new QBEManager(this));    
    setReferences();
    setDefaultOrderBy();
  }
  
  public void fillUnboundWrapperFields() throws SQLException {
	    
	    // For example, akGodina 10 yields akGodina2 11. A null akGodina leaves akGodina2 with
	    // whatever value it already held.
	    if (!akGodina.isNull()) 
	    	akGodina2.setValue(akGodina.getIntValue()+1);
	  }


  public StudMrezaUniAkGodVUWrapper(String aliasName) {
	    this(aliasName, null, null, null, null);
	  }
	  
	  public StudMrezaUniAkGodVUWrapper(
	      RowWrapperExpandConstraint expander) {
	    this("studMrezaUniAkGodVU", null, null, null, expander);
	  }

	  public StudMrezaUniAkGodVUWrapper() {
	    this("studMrezaUniAkGodVU", null, null, null, null);
	  }

	  public StudMrezaUniAkGodVUWrapper(
	      DatabaseToolkit databaseToolkit, Connection connection) {
	    this("studMrezaUniAkGodVU", null, databaseToolkit, connection, null);
	  }

	  public StudMrezaUniAkGodVUWrapper(
	      DatabaseToolkit databaseToolkit, Connection connection,
	      RowWrapperExpandConstraint expander) {
	    this("studMrezaUniAkGodVU", null, databaseToolkit, connection, expander);
	  }
	  
	  public void setTableNames() {
	    	
	    	 // Only STUDENTSKA changes the names, pointing all four operations at one object. PDS,
	    	 // or any other value, leaves the table's defaults in place.
	    	 if (dbModel.equals(PDS)) {} 
	    	 else {
	    		if (dbModel.equals(STUDENTSKA)) {
	    		table.setSelectName("studMrezaUniAkGodVUZaSiS");
	    		table.setInsertName("studMrezaUniAkGodVUZaSiS");
	    		table.setUpdateName("studMrezaUniAkGodVUZaSiS");
	    		table.setDeleteName("studMrezaUniAkGodVUZaSiS");
	    		}
	    	 }
	  }
	  
	  public static void setDbModel(String newDbModel) { 
		  dbModel = newDbModel;
	  }
	  
	  public static String getDbModel() {
		  return dbModel;
	  }

}
