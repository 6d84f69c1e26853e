/*
 * Maps one row of the table described by VerzijaSadrzajVrDokumStavkaGlavaTable and can attach a
 * VerzijaSadrzajVrDokumWrapper above it as a parent through a foreign key. Every convenience
 * constructor passes its arguments to the five-argument one, which sets the toolkit and
 * connection, the child link and the table, adds the optional parent, and then sets up the QBE
 * manager, references and default ordering. The overridden delete does not touch this wrapper's
 * own table: it removes the rows of verzijaSadrzajVrDokumStavka that share this row's
 * idVerzijaSadrzaj and sifVrDokum.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VerzijaSadrzajVrDokumStavkaGlavaTable;

import java.sql.Connection;
import java.sql.SQLException;

//_____________________________________________________________________________________________
//              Veza između verzije sadržaja za vrste dokumenata i stavke glava
//_____________________________________________________________________________________________
public class VerzijaSadrzajVrDokumStavkaGlavaWrapper extends RowWrapper
{
	
  //main constructor
  public VerzijaSadrzajVrDokumStavkaGlavaWrapper(
      String instanceName, RowWrapper parentWrapper, DatabaseToolkit toolkit,
      Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
	super(instanceName);
	setDatabaseToolkitAndConnection(toolkit, conn);
	setChildWrapper(parentWrapper);
	setTable(new VerzijaSadrzajVrDokumStavkaGlavaTable());
	
	// define parent wrappers
	if (continueExpand("verzijaSadrzajVrDokum", expandConstraint))
	{
	    // Built only when continueExpand allows the verzijaSadrzajVrDokum branch; the same
	    // constraint is passed on, so it also limits how far that parent expands, and the field
	    // stays null when expansion is refused.
	    verzijaSadrzajVrDokum = new VerzijaSadrzajVrDokumWrapper("verzijaSadrzajVrDokum", this, toolkit, conn, expandConstraint);
	    addParentWrapper(verzijaSadrzajVrDokum, "fkVerzijaSadrzajVrDokumStavkaGlavaVerzijaSadrzajVrDokum");
	}
	
	setQBEManager(new QBEManager(this));
	setReferences();
	setDefaultOrderBy();
	// Passes false to the no-row lock setting, whereas the item wrapper overrides lock to return
	// true.
	setLockThrowsExceptionOnNoRow(false);
  }

  //public constructors
  public VerzijaSadrzajVrDokumStavkaGlavaWrapper(String instanceName)
  {
      // Convenience constructors pass null for any argument they omit: parent, toolkit, connection
      // or expand constraint.
      this(instanceName, null, null, null, null);
  }
  public VerzijaSadrzajVrDokumStavkaGlavaWrapper(RowWrapperExpandConstraint expandConstraint)
  {
      this("verzijaSadrzajVrDokumStavkaGlava", null, null, null, expandConstraint);
  }
  public VerzijaSadrzajVrDokumStavkaGlavaWrapper()
  {
      this("verzijaSadrzajVrDokumStavkaGlava", null, null, null, null);
  }
  public VerzijaSadrzajVrDokumStavkaGlavaWrapper(DatabaseToolkit toolkit, Connection conn)
  {
      this("verzijaSadrzajVrDokumStavkaGlava", null, toolkit, conn, null);
  }
  public VerzijaSadrzajVrDokumStavkaGlavaWrapper(DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint)
  {
      this("verzijaSadrzajVrDokumStavkaGlava", null, toolkit, conn, expandConstraint);
  }

  // fields
  public SmallintField idVerzijaSadrzaj;
  /**
   * delete reads this field and idVerzijaSadrzaj, so both must hold the row's key values before
   * delete is called.
   */
  public SmallintField sifVrDokum;
  public VerzijaSadrzajVrDokumWrapper verzijaSadrzajVrDokum;


  // overriden methods
  //__________________
  // deletes all items of this content version and document type
  @Override
  public int delete() throws SQLException
  {
  	int rows=0;
  	String q;
  	
  	DbStatement dbStatement=new DbStatement(getDatabaseToolkit(), getConnection());
  	// Uses the quoted, formatted values of the two key fields; for a row with version 3 and
  	// document type 12, every item with idVerzijaSadrzaj 3 and sifVrDokum 12 is deleted, whatever
  	// its other columns.
  	q="DELETE FROM verzijaSadrzajVrDokumStavka" + " "
  		+"WHERE idVerzijaSadrzaj = "+idVerzijaSadrzaj.getQuotedFormatted()+" "
  		+"AND sifVrDokum = "+sifVrDokum.getQuotedFormatted()+" ";
  	try
  	{
  	  // Returns the number of deleted items, or 0 when none match; an SQLException is rethrown
  	  // unchanged, and the statement is closed in both cases.
  	  rows=dbStatement.executeUpdate(q);
  	}
  	catch (SQLException e)
  	{
  		throw e;
  	}
  	finally {dbStatement.close();}
  	return rows;
  }

}
