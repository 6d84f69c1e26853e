/*
 * Wraps one row of PonudaPredOrgJedMrezaUniAkGodTable and adds two computed fields that no column
 * stores. The main constructor binds the table, registers akGodina2 and smjerMobilnost as extra
 * wrapper fields, optionally attaches two OrgJedMrezaUniWrapper parents through named foreign
 * keys, and then sets up querying, references and ordering. fillUnboundWrapperFields derives both
 * extra fields from the row's key values, and the other constructors only pass defaults to the
 * main one.
 */
package isvu.db.wrapper.mrezauni;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.mrezauni.PonudaPredOrgJedMrezaUniAkGodTable;
import isvu.db.wrapper.basic.OrgJedMrezaUniWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class PonudaPredOrgJedMrezaUniAkGodWrapper extends RowWrapper {
  
  public IntegerField		sifVU;
  public IntegerField		sifOrgJed; 
  public SmallintField		sifMrezaUni;
  public SmallintField		akGodina;
  
  public SmallintField		akGodina2;
  public CharField 			smjerMobilnost;
  
  public OrgJedMrezaUniWrapper		orgJedVUMrezaUni;
  public OrgJedMrezaUniWrapper	orgJedMrezaUni;

  public PonudaPredOrgJedMrezaUniAkGodWrapper(String aliasName, RowWrapper parent,
      DatabaseToolkit databaseToolkit, Connection connection,
      RowWrapperExpandConstraint expander) {
    super(aliasName); 
    setDatabaseToolkitAndConnection(databaseToolkit, connection);
    setChildWrapper(parent);
    setTable(new PonudaPredOrgJedMrezaUniAkGodTable());
    
    // This field is not a column; fillUnboundWrapperFields fills it with akGodina plus one.
    akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1,
    	      	false, true);
    addWrapperField(akGodina2);
    
    smjerMobilnost = new CharField(this, "smjerMobilnost", "", "",
    		20, 0, true, true);
    addWrapperField(smjerMobilnost);

    // Each parent wrapper is built only when continueExpand allows its alias under the given
    // expander, so orgJedVUMrezaUni and orgJedMrezaUni stay null otherwise and callers must check
    // before use.
    if (continueExpand("orgJedVUMrezaUni", expander)) {
      orgJedVUMrezaUni = new OrgJedMrezaUniWrapper("orgJedVUMrezaUni",
          this, databaseToolkit, connection, expander);
      addParentWrapper(orgJedVUMrezaUni, "fkPonudaPredOrgJedMrezaUniAkGodOrgJedVUMrezaUni");
    }
    
    if (continueExpand("orgJedMrezaUni", expander)) {
      orgJedMrezaUni = new OrgJedMrezaUniWrapper("orgJedMrezaUni",
          this, databaseToolkit, connection, expander);
      addParentWrapper(orgJedMrezaUni, "fkPonudaPredOrgJedMrezaUniAkGodOrgJedMrezaUni");
    }
    
    
    // These steps come after every addWrapperField and addParentWrapper call, so they run on the
    // full set of fields and parents.
    setQBEManager(new QBEManager(this));    
    setReferences();
    setDefaultOrderBy();
    
    setLockThrowsExceptionOnNoRow(false);
  }
  
  public void fillUnboundWrapperFields() throws SQLException {
	    
	    // For example, akGodina 10 gives akGodina2 11. A null akGodina leaves akGodina2 untouched
	    // rather than clearing it.
	    if (!akGodina.isNull()) 
	    	akGodina2.setValue(akGodina.getIntValue()+1);
	    
	    // With both codes set, equal values such as 7 and 7 give "dolazna" and different values
	    // such as 7 and 9 give "odlazna". If either code is null, the field is cleared.
	    if ((!sifVU.isNull())&&(!sifOrgJed.isNull()))
	    	if (sifVU.getIntValue()==sifOrgJed.getIntValue())
	    		smjerMobilnost.setValue("dolazna");
	    	else
	    		smjerMobilnost.setValue("odlazna");
	    else
	    	smjerMobilnost.setNull();
	  }


  /**
   * The shorter constructors pass null for any missing parent, toolkit, connection or expander,
   * and those without an alias use "ponudaPredOrgJedMrezaUniAkGod".
   */
  public PonudaPredOrgJedMrezaUniAkGodWrapper(String aliasName) {
    this(aliasName, null, null, null, null);
  }
  
  public PonudaPredOrgJedMrezaUniAkGodWrapper(
      RowWrapperExpandConstraint expander) {
    this("ponudaPredOrgJedMrezaUniAkGod", null, null, null, expander);
  }

  public PonudaPredOrgJedMrezaUniAkGodWrapper() {
    this("ponudaPredOrgJedMrezaUniAkGod", null, null, null, null);
  }

  public PonudaPredOrgJedMrezaUniAkGodWrapper(
      DatabaseToolkit databaseToolkit, Connection connection) {
    this("ponudaPredOrgJedMrezaUniAkGod", null, databaseToolkit, connection, null);
  }


  public PonudaPredOrgJedMrezaUniAkGodWrapper(
      DatabaseToolkit databaseToolkit, Connection connection,
      RowWrapperExpandConstraint expander) {
    this("ponudaPredOrgJedMrezaUniAkGod", null, databaseToolkit, connection, expander);
  }


}
