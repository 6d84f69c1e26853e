/*
 * Wraps a DiplomaJezikDod row, an integer key plus a long text template. It can nest a
 * DiplomaJezik wrapper via fkDiplomaJezikDodDiplomaJezik when the expand constraint permits. Every
 * shorter constructor delegates to the five-argument one with null for what it omits and
 * diplomaJezikDod as the default prefix.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.DiplomaJezikDodTable;

import java.sql.Connection;

public class DiplomaJezikDodWrapper
    extends RowWrapper
{

  public IntegerField sifDiplomaJezik;
  public LongvarcharField template;
  /**
   * Null unless continueExpand allowed the nesting.
   */
  public DiplomaJezikWrapper diplomaJezik;

  public DiplomaJezikDodWrapper(String prefix,
                                RowWrapper parentWrapper,
                                DatabaseToolkit databaseToolkit,
                                Connection connection,
                                RowWrapperExpandConstraint expandConstraint)
  {
    super(prefix);
    setDatabaseToolkitAndConnection(databaseToolkit, connection);
    // The nesting wrapper is kept through setChildWrapper; it is null at top level.
    setChildWrapper(parentWrapper);
    setTable(new DiplomaJezikDodTable());
    if ( continueExpand("diplomaJezik", expandConstraint) )
    {
      diplomaJezik = new DiplomaJezikWrapper(
          "diplomaJezik", this, databaseToolkit,
          connection, expandConstraint);
      addParentWrapper(diplomaJezik,
                       "fkDiplomaJezikDodDiplomaJezik");
    }
    // These run last, once the table and any nested wrapper are in place.
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
  }

  public DiplomaJezikDodWrapper(String prefix)
  {
    this(prefix, null, null, null, null);
  }

  public DiplomaJezikDodWrapper(RowWrapperExpandConstraint expandConstraint)
  {
    this("diplomaJezikDod", null, null, null, expandConstraint);
  }

  public DiplomaJezikDodWrapper()
  {
    this("diplomaJezikDod", null, null, null, null);
  }

  public DiplomaJezikDodWrapper(DatabaseToolkit databaseToolkit,
                                Connection connection)
  {
    this("diplomaJezikDod", null, databaseToolkit, connection, null);
  }

  /**
   * Same as the two-argument form but with an expand constraint that limits nesting.
   */
  public DiplomaJezikDodWrapper(DatabaseToolkit databaseToolkit,
                                Connection connection,
                                RowWrapperExpandConstraint expandConstraint)
  {
    this("diplomaJezikDod", null, databaseToolkit, connection, expandConstraint);
  }


}
