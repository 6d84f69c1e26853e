/*
 * Wraps one survey row of the Anketa table. It can nest an element wrapper through the
 * fkAnketaElement foreign key when the expand constraint allows. Every convenience constructor
 * delegates to the five-argument one, filling what is missing with null and the default prefix
 * anketa.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.AnketaTable;

import java.sql.Connection;

public class AnketaWrapper extends RowWrapper
{

  public IntegerField sifAnketa;
  public SmallintField vrIspitanik;
  public SmallintField grupaIspitanik;
  public CharField anonimna;
  public CharField objavljena;
  public CharField objavljenaNaEng;
  /**
   * Null unless continueExpand allowed the element nesting.
   */
  public ElementWrapper element;

  public AnketaWrapper(String prefix,
                       RowWrapper parentWrapper,
                       DatabaseToolkit databaseToolkit,
                       Connection connection,
                       RowWrapperExpandConstraint expandConstraint)
  {
    super(prefix);
    setDatabaseToolkitAndConnection(databaseToolkit, connection);
    // The nesting wrapper is stored through setChildWrapper; it is null when this wrapper stands
    // alone.
    setChildWrapper(parentWrapper);
    setTable(new AnketaTable());
    if ( continueExpand("element", expandConstraint) )
    {
      element = new ElementWrapper(
          "element", this, databaseToolkit,
          connection, expandConstraint);
      addParentWrapper(element,
                       "fkAnketaElement");
    }
    // Set up after the table and any nested wrapper are attached, so they cover the whole
    // structure.
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
  }

  public AnketaWrapper(String prefix)
  {
    this(prefix, null, null, null, null);
  }

  public AnketaWrapper(RowWrapperExpandConstraint expandConstraint)
  {
    this("anketa", null, null, null, expandConstraint);
  }

  public AnketaWrapper()
  {
    this("anketa", null, null, null, null);
  }

  public AnketaWrapper(DatabaseToolkit databaseToolkit,
                       Connection connection)
  {
    this("anketa", null, databaseToolkit, connection, null);
  }

  public AnketaWrapper(DatabaseToolkit databaseToolkit,
                       Connection connection,
                       RowWrapperExpandConstraint expandConstraint)
  {
    this("anketa", null, databaseToolkit, connection, expandConstraint);
  }


}
