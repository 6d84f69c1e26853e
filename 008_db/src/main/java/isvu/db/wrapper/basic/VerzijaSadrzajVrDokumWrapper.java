/*
 * Maps one version row for document-type content, keyed by idVerzijaSadrzaj and sifVrDokum, with a
 * date range and an active flag. It can attach a VrDokumWrapper parent through a foreign key when
 * continueExpand allows, and it is itself the parent that the item, terminal-item and head
 * wrappers attach. All constructors pass their arguments to the five-argument one, which sets the
 * table, adds the optional parent and then builds the QBE manager, references and default
 * ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VerzijaSadrzajVrDokumTable;

import java.sql.Connection;

//_________________________________________________________________
//       Šifrarik verzija za sadrzaj vrsta dokumenata          
//_________________________________________________________________
public class VerzijaSadrzajVrDokumWrapper extends RowWrapper
{
	
  //main constructor
  public VerzijaSadrzajVrDokumWrapper(
      String instanceName, RowWrapper parentWrapper, DatabaseToolkit toolkit,
      Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
	super(instanceName);
	setDatabaseToolkitAndConnection(toolkit, conn);
	setChildWrapper(parentWrapper);
	// Set before the parent is added, as in the other wrappers.
	setTable(new VerzijaSadrzajVrDokumTable());
	
		// define parent wrappers
	if (continueExpand("vrDokum", expandConstraint))
	{
	    // Receives the constraint it was given, so a caller that limits expansion here also limits
	    // the vrDokum branch.
	    vrDokum = new VrDokumWrapper("vrDokum", this, toolkit, conn, expandConstraint);
	    addParentWrapper(vrDokum, "fkVerzijaSadrzajVrDokumVrDokum");
	}
	
	setQBEManager(new QBEManager(this));
	setReferences();
	setDefaultOrderBy();
  }

  //public constructors
  public VerzijaSadrzajVrDokumWrapper(String instanceName)
  {
      this(instanceName, null, null, null, null);
  }
  public VerzijaSadrzajVrDokumWrapper(RowWrapperExpandConstraint expandConstraint)
  {
      this("verzijaSadrzajVrDokum", null, null, null, expandConstraint);
  }
  public VerzijaSadrzajVrDokumWrapper()
  {
      this("verzijaSadrzajVrDokum", null, null, null, null);
  }
  public VerzijaSadrzajVrDokumWrapper(DatabaseToolkit toolkit, Connection conn)
  {
      this("verzijaSadrzajVrDokum", null, toolkit, conn, null);
  }
  public VerzijaSadrzajVrDokumWrapper(DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
      this("verzijaSadrzajVrDokum", null, toolkit, conn, expandConstraint);
  }

  // fields
  public SmallintField idVerzijaSadrzaj;
  /**
   * Key parts matched by the head wrapper's delete when it removes items.
   */
  public SmallintField sifVrDokum;
  /**
   * datumOd and datumDo hold the version's date range; nothing in this class checks their order.
   */
  public DateField datumOd;
  public DateField datumDo;
  public CharField aktivna;
  /**
   * Null when expansion to vrDokum is refused.
   */
  public VrDokumWrapper vrDokum;

}
