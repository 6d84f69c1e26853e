/*
 * Wraps PredlozakPorukaZavDokumTable with two optional parent wrappers, vrDokum and jezik, each
 * joined through its named foreign key. All constructors delegate to the five-argument one, which
 * sets the toolkit and connection, links the parent and sets the table. It then adds whichever
 * parents the expand constraint allows, and finally sets the QBE manager, references and default
 * order.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.koordinator.PredlozakPorukaZavDokumTable;
import isvu.db.wrapper.basic.JezikWrapper;
import isvu.db.wrapper.basic.VrDokumWrapper;

import java.sql.Connection;

public class PredlozakPorukaZavDokumWrapper extends RowWrapper
{
  public SmallintField sifVrDokum;
  public CharField oznJezikPoruka;
  public CharField tekstSubject;
  public CharField tekstPredlozakPoruka;

  public VrDokumWrapper vrDokum;
  public JezikWrapper jezik;

  public PredlozakPorukaZavDokumWrapper(String alias, RowWrapper parent, DatabaseToolkit tk, Connection con, RowWrapperExpandConstraint eConstraint)
  {
    super(alias);
    setDatabaseToolkitAndConnection(tk, con);

    setChildWrapper(parent);

    setTable(new PredlozakPorukaZavDokumTable());

    // vrDokum stays null when continueExpand refuses it, so callers must check before using it;
    // the constraint is passed on to the nested wrapper.
    if (continueExpand("vrDokum", eConstraint))
    {
    vrDokum = new VrDokumWrapper("vrDokum", this, tk, con, eConstraint);
    addParentWrapper(vrDokum, "fkPredlozakPorukaZavDokumVrDokum");
    }

    if (continueExpand("jezik", eConstraint))
    {
    // The same rule applies to jezik, which is linked through fkPredlozakPorukaZavDokumJezik.
    jezik = new JezikWrapper("jezik", this, tk, con, eConstraint);
    addParentWrapper(jezik, "fkPredlozakPorukaZavDokumJezik");
    }

    setQBEManager(new QBEManager(this));

    setReferences();
    setDefaultOrderBy();
  }

  /**
   * The shorter constructors default the alias to predlozakPorukaZavDokum and pass null for any
   * parent, toolkit, connection or constraint they omit.
   */
  public PredlozakPorukaZavDokumWrapper(String alias)
  {
    this(alias, null/*parent*/, null/*tk*/, null/*con*/, null/*eConstraint*/);
  }

  public PredlozakPorukaZavDokumWrapper(RowWrapperExpandConstraint eConstraint)
  {
    this("predlozakPorukaZavDokum", null/*parent*/, null/*tk*/, null/*con*/, eConstraint);
  }

  public PredlozakPorukaZavDokumWrapper()
  {
    this("predlozakPorukaZavDokum", null/*parent*/, null/*tk*/, null/*con*/, null/*eConstraint*/);
  }

  public PredlozakPorukaZavDokumWrapper(DatabaseToolkit tk, Connection con)
  {
    this("predlozakPorukaZavDokum", null/*parent*/, tk, con, null/*eConstraint*/);
  }

  public PredlozakPorukaZavDokumWrapper(DatabaseToolkit tk, Connection con, RowWrapperExpandConstraint eConstraint)
  {
    this("predlozakPorukaZavDokum", null/*parent*/, tk, con, eConstraint);
  }
}
