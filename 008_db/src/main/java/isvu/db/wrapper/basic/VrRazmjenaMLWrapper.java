/*
 * Maps a row of the table described by VrRazmjenaMLTable that pairs an exchange type code with a
 * language code and a name. It can attach the VrRazmjenaWrapper and JezikWrapper parents through
 * two foreign keys, each only if continueExpand allows it, and then sets up the QBE manager,
 * references and default ordering. All constructors pass their arguments to the five-argument one.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrRazmjenaMLTable;

import java.sql.Connection;

//**********************************************************************************************
// Vrste razmjene više jezika 
public class VrRazmjenaMLWrapper extends RowWrapper
{
	
  //main constructor
  public VrRazmjenaMLWrapper(
      String instanceName, RowWrapper parentWrapper, DatabaseToolkit toolkit,
      Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
	super(instanceName);
	setDatabaseToolkitAndConnection(toolkit, conn);
	setChildWrapper(parentWrapper);
	// Set before either parent is added.
	setTable(new VrRazmjenaMLTable());
	
	  // define parent wrappers
	if (continueExpand("vrRazmjena", expandConstraint))
	{
	    // Parent exchange type, matched through sifVrRazmjena; null when expansion is refused.
	    vrRazmjena = new VrRazmjenaWrapper("vrRazmjena", this, toolkit, conn, expandConstraint);
	    addParentWrapper(vrRazmjena, "fkVrRazmjenaMLVrRazmjena");
	}
	if (continueExpand("jezik", expandConstraint))
	{
	    // Parent language, linked through fkVrRazmjenaMLJezik; null when expansion is refused.
	    jezik = new JezikWrapper("jezik", this, toolkit, conn, expandConstraint);
	    addParentWrapper(jezik, "fkVrRazmjenaMLJezik");
	}
	
	setQBEManager(new QBEManager(this));
	setReferences();
	setDefaultOrderBy();
  }

  //public constructors
  public VrRazmjenaMLWrapper(String instanceName)
  {
      this(instanceName, null, null, null, null);
  }
  public VrRazmjenaMLWrapper(RowWrapperExpandConstraint expandConstraint)
  {
      this("vrRazmjenaML", null, null, null, expandConstraint);
  }
  public VrRazmjenaMLWrapper()
  {
      this("vrRazmjenaML", null, null, null, null);
  }
  public VrRazmjenaMLWrapper(DatabaseToolkit toolkit, Connection conn)
  {
      this("vrRazmjenaML", null, toolkit, conn, null);
  }
  public VrRazmjenaMLWrapper(DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
      this("vrRazmjenaML", null, toolkit, conn, expandConstraint);
  }

  // fields
  public SmallintField sifVrRazmjena;
  /**
   * Together with sifVrRazmjena this selects which language a row's name is in.
   */
  public CharField oznJezik;
  /**
   * The name for one exchange type in one language.
   */
  public CharField nazVrRazmjena;
  public VrRazmjenaWrapper vrRazmjena;
  /**
   * Built after vrRazmjena, so expansion limits apply to the two branches in that order.
   */
  public JezikWrapper jezik;


}
