/*
 * Wraps RestInfSustavTable with one optional parent wrapper, orgJed, linked through
 * fkRestInfSustavOrgjed. All constructors delegate to the five-argument one, which sets the
 * toolkit and connection, links the given parent and sets the table. It then adds orgJed if the
 * expand constraint allows it, and finally sets the QBE manager, references and default order.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.RestInfSustavTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

public class RestInfSustavWrapper extends RowWrapper
{
  public IntegerField sifRIS;
  public CharField nazivRIS;
  public CharField tipRIS;
  public CharField kraticaRIS;
  public CharField kratkiOpisRIS;
  public CharField dugiOpisRIS;
  public CharField infoURLRIS;
  public IntegerField sifVlasnikRIS;
  public CharField loginRIS;
  public CharField rasponiIP;
  public CharField emailKontakt;
  public CharField telKontakt;
  public CharField omogucenOdVlasnika;
  public CharField omogucenOdCP;
  public CharField objavljen;

  public OrgJedWrapper orgJed;

  public RestInfSustavWrapper(String alias, RowWrapper parent, DatabaseToolkit tk, Connection con, RowWrapperExpandConstraint eConstraint)
  {
    super(alias);
    setDatabaseToolkitAndConnection(tk, con);

    setChildWrapper(parent);

    setTable(new RestInfSustavTable());

    // When continueExpand refuses, orgJed stays null and callers must check it; otherwise the same
    // constraint is passed to the nested wrapper.
    if (continueExpand("orgJed", eConstraint))
    {
    orgJed = new OrgJedWrapper("orgJed", this, tk, con, eConstraint);
    addParentWrapper(orgJed, "fkRestInfSustavOrgjed");
    }

    setQBEManager(new QBEManager(this));

    // Called only after the table and orgJed are in place.
    setReferences();
    setDefaultOrderBy();
  }

  /**
   * Constructors without an alias use restInfSustav, and any omitted parent, toolkit, connection
   * or constraint is passed as null.
   */
  public RestInfSustavWrapper()
  {
    this("restInfSustav", null/*parent*/, null/*tk*/, null/*con*/, null/*eConstraint*/);
  }

  public RestInfSustavWrapper(DatabaseToolkit tk, Connection con)
  {
    this("restInfSustav", null/*parent*/, tk, con, null/*eConstraint*/);
  }

  public RestInfSustavWrapper(DatabaseToolkit tk, Connection con, RowWrapperExpandConstraint eConstraint)
  {
    this("restInfSustav", null/*parent*/, tk, con, eConstraint);
  }

  public RestInfSustavWrapper(String alias)
  {
    this(alias, null/*parent*/, null/*tk*/, null/*con*/, null/*eConstraint*/);
  }

  public RestInfSustavWrapper(RowWrapperExpandConstraint eConstraint)
  {
    this("restInfSustav", null/*parent*/, null/*tk*/, null/*con*/, eConstraint);
  }
}
