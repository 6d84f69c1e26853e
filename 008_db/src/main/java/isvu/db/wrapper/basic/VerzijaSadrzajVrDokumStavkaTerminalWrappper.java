/*
 * Maps a row of the table described by VerzijaSadrzajVrDokumStavkaTerminalTable with the same
 * columns as VerzijaSadrzajVrDokumStavkaWrapper, but it expands only to its version parent.
 * Because it has no parent item or head wrapper, it ends the chain when
 * VerzijaSadrzajVrDokumStavkaWrapper uses it as the wrapper for its own parent item. As in the
 * other wrappers, the constructors pass their arguments to the five-argument one, which fixes the
 * table, the optional parent and then the QBE manager, references and ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VerzijaSadrzajVrDokumStavkaTerminalTable;

import java.sql.Connection;

public class VerzijaSadrzajVrDokumStavkaTerminalWrappper extends RowWrapper
{
	
  //main constructor
  public VerzijaSadrzajVrDokumStavkaTerminalWrappper(
      String instanceName, RowWrapper parentWrapper, DatabaseToolkit toolkit,
      Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
	super(instanceName);
	setDatabaseToolkitAndConnection(toolkit, conn);
	setChildWrapper(parentWrapper);
	// Uses its own table class rather than the item table, even though the field list matches.
	setTable(new VerzijaSadrzajVrDokumStavkaTerminalTable());
	
		// define parent wrappers
	if (continueExpand("verzijaSadrzajVrDokum", expandConstraint))
	{
	    // Uses the same foreign key name as the item wrapper's version link and is added only when
	    // continueExpand allows; otherwise the field stays null.
	    verzijaSadrzajVrDokum = new VerzijaSadrzajVrDokumWrapper("verzijaSadrzajVrDokum", this, toolkit, conn, expandConstraint);
	    addParentWrapper(verzijaSadrzajVrDokum, "fkVerzijaSadrzajVrDokumStavkaVerzijaSadrzajVrDokum");
	}
	
	// Set up last, after the parent has been added.
	setQBEManager(new QBEManager(this));
	setReferences();
	setDefaultOrderBy();
  }

  //public constructors
  public VerzijaSadrzajVrDokumStavkaTerminalWrappper(String instanceName)
  {
      this(instanceName, null, null, null, null);
  }
  public VerzijaSadrzajVrDokumStavkaTerminalWrappper(RowWrapperExpandConstraint expandConstraint)
  {
      this("verzijaSadrzajVrDokumStavkaTerminal", null, null, null, expandConstraint);
  }
  public VerzijaSadrzajVrDokumStavkaTerminalWrappper()
  {
      this("verzijaSadrzajVrDokumStavkaTerminal", null, null, null, null);
  }
  public VerzijaSadrzajVrDokumStavkaTerminalWrappper(DatabaseToolkit toolkit, Connection conn)
  {
      this("verzijaSadrzajVrDokumStavkaTerminal", null, toolkit, conn, null);
  }
  public VerzijaSadrzajVrDokumStavkaTerminalWrappper(DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
      this("verzijaSadrzajVrDokumStavkaTerminal", null, toolkit, conn, expandConstraint);
  }

  // fields
  public IntegerField sifStavka;
  /**
   * With sifVrDokum this identifies the version-and-document-type parent row.
   */
  public SmallintField idVerzijaSadrzaj;
  public SmallintField sifVrDokum;
  public CharField nazStavka;
  public CharField obavezna;
  public SmallintField kardinalnost;
  public CharField slatiUISeVO;
  /**
   * Stays a plain value here, because this class builds no wrapper for a parent item.
   */
  public IntegerField sifStavkaRoditelj;
  public CharField nazVeza;
  /**
   * Null when expansion to the version is refused.
   */
  public VerzijaSadrzajVrDokumWrapper verzijaSadrzajVrDokum;

}
