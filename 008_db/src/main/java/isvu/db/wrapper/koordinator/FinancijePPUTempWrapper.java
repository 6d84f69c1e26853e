/*
 * Binds FinancijePPUTempTable to a row wrapper that has no parent wrappers. Every constructor
 * delegates to the five-argument one, which sets the toolkit and connection, links the given
 * parent and sets the table and a QBE manager. It then calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.koordinator.FinancijePPUTempTable;

import java.sql.Connection;

public class FinancijePPUTempWrapper extends RowWrapper
{
  public IntegerField sifVU;
  public SmallintField akGodina;
  public SmallintField sifTemeljFin;
  public CharField opis;
  public IntegerField broj;
  public DecimalField ukupniIznosKN;
  public DecimalField ukupniIznosEUR;

  public FinancijePPUTempWrapper(String alias, RowWrapper parent, DatabaseToolkit tk, Connection con, RowWrapperExpandConstraint eConstraint)
  {
    super(alias);
    setDatabaseToolkitAndConnection(tk, con);

    // parent may be null, and all the shorter constructors pass null here.
    setChildWrapper(parent);

    setTable(new FinancijePPUTempTable());

    setQBEManager(new QBEManager(this));

    // Called only after the table and QBE manager are in place.
    setReferences();
    setDefaultOrderBy();
  }

  /**
   * The shorter constructors use the alias financijePPUTemp unless one is given, and pass null for
   * any parent, toolkit, connection or constraint they omit.
   */
  public FinancijePPUTempWrapper(String alias)
  {
    this(alias, null/*parent*/, null/*tk*/, null/*con*/, null/*eConstraint*/);
  }

  public FinancijePPUTempWrapper(RowWrapperExpandConstraint eConstraint)
  {
    this("financijePPUTemp", null/*parent*/, null/*tk*/, null/*con*/, eConstraint);
  }

  public FinancijePPUTempWrapper()
  {
    this("financijePPUTemp", null/*parent*/, null/*tk*/, null/*con*/, null/*eConstraint*/);
  }

  public FinancijePPUTempWrapper(DatabaseToolkit tk, Connection con)
  {
    this("financijePPUTemp", null/*parent*/, tk, con, null/*eConstraint*/);
  }

  public FinancijePPUTempWrapper(DatabaseToolkit tk, Connection con, RowWrapperExpandConstraint eConstraint)
  {
    this("financijePPUTemp", null/*parent*/, tk, con, eConstraint);
  }
}
