/*
 * Maps one item of a content version for a document type and can attach up to three parents: the
 * version row, the parent item and the head row, each added only if continueExpand allows it. The
 * parent item is built as VerzijaSadrzajVrDokumStavkaTerminalWrappper, which expands no further
 * items, so this self-reference stops after one level instead of nesting item wrappers. All
 * constructors pass their arguments to the five-argument one, which adds the parents before the
 * QBE manager, references and default ordering. lock is overridden to return true without calling
 * the base implementation.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VerzijaSadrzajVrDokumStavkaTable;

import java.sql.Connection;
import java.sql.SQLException;

//_____________________________________________________________________________________________
//           Stavka verzije sadržaja za vrste dokumenata
public class VerzijaSadrzajVrDokumStavkaWrapper extends RowWrapper
{
	
  //main constructor
  public VerzijaSadrzajVrDokumStavkaWrapper(
      String instanceName, RowWrapper parentWrapper, DatabaseToolkit toolkit,
      Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
	super(instanceName);
	setDatabaseToolkitAndConnection(toolkit, conn);
	setChildWrapper(parentWrapper);
	// Set before the parents are added and before the QBE manager is built.
	setTable(new VerzijaSadrzajVrDokumStavkaTable());
	
		// define parent wrappers
	if (continueExpand("verzijaSadrzajVrDokum", expandConstraint))
	{
	    // Version parent, linked by the same foreign key name that the terminal wrapper uses.
	    verzijaSadrzajVrDokum = new VerzijaSadrzajVrDokumWrapper("verzijaSadrzajVrDokum", this, toolkit, conn, expandConstraint);
	    addParentWrapper(verzijaSadrzajVrDokum, "fkVerzijaSadrzajVrDokumStavkaVerzijaSadrzajVrDokum");
	}
	if (continueExpand("verzijaSadrzajVrDokumStavka", expandConstraint))
	{
	    // The parent item uses the terminal wrapper, whose constructor adds only a version parent,
	    // so building this parent cannot lead to another item wrapper.
	    verzijaSadrzajVrDokumStavka = new VerzijaSadrzajVrDokumStavkaTerminalWrappper("verzijaSadrzajVrDokumStavka", this, toolkit, conn, expandConstraint);
	    addParentWrapper(verzijaSadrzajVrDokumStavka, "fkVerzijaSadrzajVrDokumStavkaVerzijaSadrzajVrDokumStavka");
	}
	if (continueExpand("verzijaSadrzajVrDokumStavkaGlava", expandConstraint))
	{
	    // The head wrapper in turn expands to its own version parent under the same constraint, so
	    // one item can carry two separate version wrappers.
	    verzijaSadrzajVrDokumStavkaGlava = new VerzijaSadrzajVrDokumStavkaGlavaWrapper("verzijaSadrzajVrDokumStavkaGlava", this, toolkit, conn, expandConstraint);
	    addParentWrapper(verzijaSadrzajVrDokumStavkaGlava, "fkVerzijaSadrzajVrDokumStavkaGlava");
	}
	
	// Set up after all three parent branches, whichever of them were built.
	setQBEManager(new QBEManager(this));
	setReferences();
	setDefaultOrderBy();
  }

  //public constructors
  public VerzijaSadrzajVrDokumStavkaWrapper(String instanceName)
  {
      this(instanceName, null, null, null, null);
  }
  public VerzijaSadrzajVrDokumStavkaWrapper(RowWrapperExpandConstraint expandConstraint)
  {
      this("verzijaSadrzajVrDokumStavka", null, null, null, expandConstraint);
  }
  public VerzijaSadrzajVrDokumStavkaWrapper()
  {
      this("verzijaSadrzajVrDokumStavka", null, null, null, null);
  }
  public VerzijaSadrzajVrDokumStavkaWrapper(DatabaseToolkit toolkit, Connection conn)
  {
      this("verzijaSadrzajVrDokumStavka", null, toolkit, conn, null);
  }
  public VerzijaSadrzajVrDokumStavkaWrapper(DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
      this("verzijaSadrzajVrDokumStavka", null, toolkit, conn, expandConstraint);
  }

  // fields
  public IntegerField sifStavka;
  /**
   * idVerzijaSadrzaj and sifVrDokum identify the version and document type this item belongs to.
   */
  public SmallintField idVerzijaSadrzaj;
  public SmallintField sifVrDokum;
  public CharField nazStavka;
  public CharField obavezna;
  public SmallintField kardinalnost;
  public CharField slatiUISeVO;
  /**
   * Read only as a value in this class; the parent item row itself is reached through
   * verzijaSadrzajVrDokumStavka.
   */
  public IntegerField sifStavkaRoditelj;
  public CharField nazVeza;
  public VerzijaSadrzajVrDokumWrapper verzijaSadrzajVrDokum;
  /**
   * Null when expansion is refused; its type is the terminal wrapper, not this class.
   */
  public VerzijaSadrzajVrDokumStavkaTerminalWrappper verzijaSadrzajVrDokumStavka;
  /**
   * Null when expansion is refused; its delete removes all items that share its version and
   * document type.
   */
  public VerzijaSadrzajVrDokumStavkaGlavaWrapper verzijaSadrzajVrDokumStavkaGlava;


  // overriden methods
  //__________________
	@Override
	public boolean lock() throws SQLException  {return true;}

}
