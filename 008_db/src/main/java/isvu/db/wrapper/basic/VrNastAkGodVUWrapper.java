/*
 * Maps a row of the table described by VrNastAkGodVUTable and can attach OrgJedWrapper and
 * VrNastWrapper parents, each only if continueExpand allows it. The constructor also creates
 * akGodina2, an extra field with no column of its own, registers it with addWrapperField, and then
 * sets up the QBE manager, references and ordering. fillUnboundWrapperFields derives akGodina2
 * from akGodinaOd, so akGodina2 holds a meaningful value only after that method has run on a
 * loaded row.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrNastAkGodVUTable;

import java.sql.Connection;
import java.sql.SQLException;

//_____________________________________________________________________________________________
//              Vrsta nastave po akademskim godinam i ustrojstvenim jedinicama
public class VrNastAkGodVUWrapper extends RowWrapper
{
	
  //main constructor
  public VrNastAkGodVUWrapper(
      String instanceName, RowWrapper parentWrapper, DatabaseToolkit toolkit,
      Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
	super(instanceName);
	setDatabaseToolkitAndConnection(toolkit, conn);
	setChildWrapper(parentWrapper);
	setTable(new VrNastAkGodVUTable());
	
	  // define parent wrappers
	if (continueExpand("orgJed", expandConstraint))
	{
	    // Linked through fkVrNastAkGodVUOrgJed; null when expansion is refused.
	    orgJed = new OrgJedWrapper("orgJed", this, toolkit, conn, expandConstraint);
	    addParentWrapper(orgJed, "fkVrNastAkGodVUOrgJed");
	}
	if (continueExpand("vrNast", expandConstraint))
	{
	    // Linked through fkVrNastAkGodVUVrNast; null when expansion is refused.
	    vrNast = new VrNastWrapper("vrNast", this, toolkit, conn, expandConstraint);
	    addParentWrapper(vrNast, "fkVrNastAkGodVUVrNast");
	}
	
     // Created in the constructor rather than taken from the table, with "###0" as its format
     // pattern.
     akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1 ,false, true);
    
    // Registered so the wrapper treats akGodina2 as one of its fields, before the QBE manager and
    // references are built.
    addWrapperField(akGodina2);
	
	setQBEManager(new QBEManager(this));
	setReferences();
	setDefaultOrderBy();
  }

  //public constructors
  public VrNastAkGodVUWrapper(String instanceName)
  {
      this(instanceName, null, null, null, null);
  }
  public VrNastAkGodVUWrapper(RowWrapperExpandConstraint expandConstraint)
  {
      this("vrNastAkGodVU", null, null, null, expandConstraint);
  }
  public VrNastAkGodVUWrapper()
  {
      this("vrNastAkGodVU", null, null, null, null);
  }
  public VrNastAkGodVUWrapper(DatabaseToolkit toolkit, Connection conn)
  {
      this("vrNastAkGodVU", null, toolkit, conn, null);
  }
  public VrNastAkGodVUWrapper(DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
      this("vrNastAkGodVU", null, toolkit, conn, expandConstraint);
  }

  // fields
  public IntegerField sifVrNastAkGodVU;
  public IntegerField sifVU;
  public CharField oznVrNast;
  /**
   * Source for akGodina2; when it is null, akGodina2 is not updated.
   */
  public SmallintField akGodinaOd;
  public DecimalField normaSat;
  public SmallintField norNasGrupa;
  public DecimalField ponderOrigNast;
  public DecimalField ponderRepetNast;
  public OrgJedWrapper orgJed;
  public VrNastWrapper vrNast;
  
  /**
   * Not filled from the database; fillUnboundWrapperFields sets it.
   */
  public SmallintField akGodina2;


  // akGodina2 is the year following akGodinaOd
  public void fillUnboundWrapperFields() throws SQLException 
  {
    // A null akGodinaOd leaves akGodina2 with whatever value it already held.
    if (!akGodinaOd.isNull())
    {
     // Adds one to the integer value, so akGodinaOd 10 gives akGodina2 11.
     akGodina2.setValue(akGodinaOd.getIntValue()+1);
    }
  }	

}
