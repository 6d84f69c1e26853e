/*
 * Maps rows of the code list of message and notice topics through VrTemaTable. It attaches no
 * parent wrappers, so the expand constraint that the constructors accept is passed along and used
 * by no branch here. All constructors pass their arguments to the five-argument one, which sets
 * the toolkit and connection, the child link and the table, and then the QBE manager, references
 * and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrTemaTable;

import java.sql.Connection;

//**********************************************************************************************
//**** Šifrarnik tema za poruke i obavijesti 
public class VrTemaWrapper extends RowWrapper
{
	
  //main constructor
  public VrTemaWrapper(
      String instanceName, RowWrapper parentWrapper, DatabaseToolkit toolkit,
      Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
	super(instanceName);
	setDatabaseToolkitAndConnection(toolkit, conn);
	setChildWrapper(parentWrapper);
	// Set before the QBE manager and references are built.
	setTable(new VrTemaTable());
	
	setQBEManager(new QBEManager(this));
	setReferences();
	// Runs last; no parent branches precede it in this class.
	setDefaultOrderBy();
  }

  //public constructors
  public VrTemaWrapper(String instanceName)
  {
      this(instanceName, null, null, null, null);
  }
  public VrTemaWrapper(RowWrapperExpandConstraint expandConstraint)
  {
      this("vrTema", null, null, null, expandConstraint);
  }
  public VrTemaWrapper()
  {
      this("vrTema", null, null, null, null);
  }
  public VrTemaWrapper(DatabaseToolkit toolkit, Connection conn)
  {
      this("vrTema", null, toolkit, conn, null);
  }
  public VrTemaWrapper(DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
      this("vrTema", null, toolkit, conn, expandConstraint);
  }

  // fields
  public CharField oznVrTema;
  /**
   * Topic name that goes with the oznVrTema code.
   */
  public CharField nazVrTema;
  /**
   * Stored as a smallint; this class does not assign or check it.
   */
  public SmallintField rbrPrikaz;


}
