/*
 * Maps rows of the exchange-type code list on top of RowWrapperML and adds no parent wrappers.
 * After the usual table, QBE manager, reference and ordering setup, the constructor marks
 * nazVrRazmjena as the default-language field and gives it a long name. The two overrides switch
 * the table's select name between yVrRazmjena and vVrRazmjena, so the one called last decides
 * which source later selects use.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.VrRazmjenaTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

//**********************************************************************************************
// Šifrarnik vrsta razmjena
public class VrRazmjenaWrapper extends RowWrapperML
{
	
  //main constructor
  public VrRazmjenaWrapper(
      String instanceName, RowWrapper parentWrapper, DatabaseToolkit toolkit,
      Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
	super(instanceName);
	setDatabaseToolkitAndConnection(toolkit, conn);
	setChildWrapper(parentWrapper);
	// Set before the QBE manager and references, as in the other wrappers.
	setTable(new VrRazmjenaTable());
		
	setQBEManager(new QBEManager(this));
	setReferences();
	setDefaultOrderBy();
	
	// Must stay after the base setup calls, because this class never assigns nazVrRazmjena itself
	// and the next line dereferences it.
	defaultLanguageFields = new WrapperField[]{nazVrRazmjena};
	
	// The long name is set on the field object, so every use of this wrapper instance sees it.
	nazVrRazmjena.setLongName("Naziv vrste razmjene");
  }

  //public constructors
  public VrRazmjenaWrapper(String instanceName)
  {
      this(instanceName, null, null, null, null);
  }
  public VrRazmjenaWrapper(RowWrapperExpandConstraint expandConstraint)
  {
      this("vrRazmjena", null, null, null, expandConstraint);
  }
  public VrRazmjenaWrapper()
  {
      this("vrRazmjena", null, null, null, null);
  }
  public VrRazmjenaWrapper(DatabaseToolkit toolkit, Connection conn)
  {
      this("vrRazmjena", null, toolkit, conn, null);
  }
  public VrRazmjenaWrapper(DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
      this("vrRazmjena", null, toolkit, conn, expandConstraint);
  }

  // fields
  public SmallintField sifVrRazmjena;
  public CharField nazVrRazmjena;

  // overriden methods
  // _________________
  @Override
  public void useOuterLangJoin()
  {
	  // Changes state held by the table object, so it affects every later select through this
	  // wrapper until the other override is called.
	  getTable().setSelectName("yVrRazmjena");
  }

  /**
   * Counterpart of useOuterLangJoin; both only change the select name and leave the rest of the
   * table unchanged.
   */
  @Override
  public void useNaturalLangJoin()
  {
	  getTable().setSelectName("vVrRazmjena");
  }

}
