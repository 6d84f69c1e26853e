/*
 * Wraps one row of PonudaPredOrgJedMrezaUniTable and, depending on a class-wide model setting,
 * points its select, insert, update and delete at other database object names. Construction binds
 * the table, renames it through setTableNames, optionally attaches parents for the subject, both
 * organisational units and the per-year offer row, and then sets up querying, references and
 * ordering. dbModel is static and is read only inside the constructor, so setDbModel affects
 * wrappers built after the call, not existing ones.
 */
package isvu.db.wrapper.mrezauni;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.mrezauni.PonudaPredOrgJedMrezaUniTable;
import isvu.db.wrapper.basic.OrgJedMrezaUniWrapper;
import isvu.db.wrapper.basic.PredWrapper;

import java.sql.Connection;

public class PonudaPredOrgJedMrezaUniWrapper extends RowWrapper {
  
  public IntegerField		sifVU;
  public IntegerField		sifOrgJed; 
  public SmallintField		sifMrezaUni;
  public IntegerField		sifPred;
  public SmallintField		rbrPonudaPred;
  public SmallintField		akGodina;
  public SmallintField		rbrElUstNast;
  
  public DateField			datumOd;
  public DateField			datumDo;
  public SmallintField		maxBrStud;
  public IntegerField		sifPredMrezaUni;
  
  public PredWrapper 						pred;
  public OrgJedMrezaUniWrapper				orgJedVUMrezaUni;
  public OrgJedMrezaUniWrapper 				orgJedMrezaUni;
  public PonudaPredOrgJedMrezaUniAkGodWrapper ponudaPredOrgJedMrezaUniAkGod;

  /**
   * STUDENTSKA and PDS are the two values that setTableNames compares dbModel against.
   */
  public static final String STUDENTSKA = "studentska";
  
  public static final String PDS = "pds"; 
  
  /**
   * This field is shared by every instance of this class but is separate from the same-named
   * fields in StudMrezaUniAkGodVUWrapper and StudMrezaUniStudWrapper. Its default, STUDENTSKA,
   * means the renamed objects are used unless setDbModel is called first.
   */
  protected static String dbModel = STUDENTSKA;
  

  public PonudaPredOrgJedMrezaUniWrapper(String aliasName, RowWrapper parent,
      DatabaseToolkit databaseToolkit, Connection connection,
      RowWrapperExpandConstraint expander) {
    super(aliasName); 
    setDatabaseToolkitAndConnection(databaseToolkit, connection);
    setChildWrapper(parent);
    setTable(new PonudaPredOrgJedMrezaUniTable());
    
    // This must follow setTable because setTableNames edits the table object that was just
    // attached.
    setTableNames();

    // Each parent wrapper is created only when continueExpand allows its alias; otherwise its
    // field stays null.
    if (continueExpand("pred", expander)) {
        pred = new PredWrapper("pred",
            this, databaseToolkit, connection, expander);
        addParentWrapper(pred, "fkPonudaPredOrgJedMrezaUniPred");
      }
    
    if (continueExpand("orgJedVUMrezaUni", expander)) {
        orgJedVUMrezaUni = new OrgJedMrezaUniWrapper("orgJedVUMrezaUni",
            this, databaseToolkit, connection, expander);
        addParentWrapper(orgJedVUMrezaUni, "fkPonudaPredOrgJedMrezaUniOrgJedVUMrezaUni");
      }
    
    if (continueExpand("orgJedMrezaUni", expander)) {
        orgJedMrezaUni = new OrgJedMrezaUniWrapper("orgJedMrezaUni",
            this, databaseToolkit, connection, expander);
        addParentWrapper(orgJedMrezaUni, "fkPonudaPredOrgJedMrezaUniOrgJedMrezaUni");
      }

    // The per-year wrapper is built with this wrapper as its parent and the same expander, so its
    // own two organisational-unit parents are expanded under the same constraint.
    if (continueExpand("ponudaPredOrgJedMrezaUniAkGod", expander)) {
        ponudaPredOrgJedMrezaUniAkGod = new PonudaPredOrgJedMrezaUniAkGodWrapper("ponudaPredOrgJedMrezaUniAkGod",
            this, databaseToolkit, connection, expander);
        addParentWrapper(ponudaPredOrgJedMrezaUniAkGod, "fkPonudaPredOrgJedMrezaUniPonudaPredOrgJedMrezaUniAkGod");
      }
    
    setQBEManager(new QBEManager(this));    
    setReferences();
    setDefaultOrderBy();
  }
  
  public PonudaPredOrgJedMrezaUniWrapper(String aliasName) {
	    this(aliasName, null, null, null, null);
	  }
	  
	  public PonudaPredOrgJedMrezaUniWrapper(
	      RowWrapperExpandConstraint expander) {
	    this("ponudaPredOrgJedMrezaUni", null, null, null, expander);
	  }

	  public PonudaPredOrgJedMrezaUniWrapper() {
	    this("ponudaPredOrgJedMrezaUni", null, null, null, null);
	  }

	  public PonudaPredOrgJedMrezaUniWrapper(
	      DatabaseToolkit databaseToolkit, Connection connection) {
	    this("ponudaPredOrgJedMrezaUni", null, databaseToolkit, connection, null);
	  }


	  public PonudaPredOrgJedMrezaUniWrapper(
	      DatabaseToolkit databaseToolkit, Connection connection,
	      RowWrapperExpandConstraint expander) {
	    this("ponudaPredOrgJedMrezaUni", null, databaseToolkit, connection, expander);
	  }

	  
	    public void setTableNames() {
	    	
	    	 // Under PDS, or any value other than the two constants, the table keeps its own
	    	 // names; only STUDENTSKA switches them. The select name has no "u" prefix, while
	    	 // insert, update and delete share the prefixed name.
	    	 if (dbModel.equals(PDS)) {} 
	    	 else {
	    		 if (dbModel.equals(STUDENTSKA)) {
	    		table.setSelectName("ponudaPredOrgJedMrezaUniZaSiS");
	    		table.setInsertName("uPonudaPredOrgJedMrezaUniZaSiS");
	    		table.setUpdateName("uPonudaPredOrgJedMrezaUniZaSiS");
	    		table.setDeleteName("uPonudaPredOrgJedMrezaUniZaSiS");
	    		}
	    	 }
	    }
	  /**
	   * This changes the model for the whole class, but wrappers already constructed keep the
	   * names chosen when they were built.
	   */
	  public static void setDbModel(String newDbModel) { 
		  dbModel = newDbModel;
	  }
	  
	  public static String getDbModel() {
		  return dbModel;
	  }



}
