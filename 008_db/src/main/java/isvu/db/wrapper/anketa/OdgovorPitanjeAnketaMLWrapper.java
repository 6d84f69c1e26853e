/*
 * Wraps one row of the multilingual answer-text table, keyed by question, answer number and
 * language code. Every convenience constructor delegates to the five-argument one with its missing
 * arguments set to null. That constructor binds toolkit and connection, records the nesting
 * wrapper and sets the table. The expand constraint then decides whether answer and language
 * wrappers are nested through their named foreign keys. The QBE manager, references and default
 * ordering are set up last.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.anketa.OdgovorPitanjeAnketaMLTable;
import isvu.db.wrapper.basic.JezikWrapper;

import java.sql.Connection;

public class OdgovorPitanjeAnketaMLWrapper
    extends RowWrapper
{

  public IntegerField sifPitanje;
  public SmallintField rbrOdgovor;
  public CharField oznJezik;
  public CharField tekstPonudjeniOdgovor;
  /**
   * Stays null unless continueExpand allowed the nesting for this constraint.
   */
  public OdgovorPitanjeAnketaWrapper odgovorPitanjeAnketa;
  public JezikWrapper jezik;

  public OdgovorPitanjeAnketaMLWrapper(String prefix,
                                       RowWrapper parentWrapper,
                                       DatabaseToolkit databaseToolkit,
                                       Connection connection,
                                       RowWrapperExpandConstraint expandConstraint)
  {
    super(prefix);
    setDatabaseToolkitAndConnection(databaseToolkit, connection);
    // The wrapper that nests this one arrives as parentWrapper and is stored through
    // setChildWrapper; it is null for a top-level instance.
    setChildWrapper(parentWrapper);
    setTable(new OdgovorPitanjeAnketaMLTable());
    // Each nested wrapper gets this instance, the same toolkit, connection and constraint, so the
    // constraint is checked again at every level of nesting.
    if ( continueExpand("odgovorPitanjeAnketa", expandConstraint) )
    {
      odgovorPitanjeAnketa = new OdgovorPitanjeAnketaWrapper(
          "odgovorPitanjeAnketa", this, databaseToolkit,
          connection, expandConstraint);
      addParentWrapper(odgovorPitanjeAnketa,
                       "fkOdgovorPAMLOdgovorPA");
    }
    if ( continueExpand("jezik", expandConstraint) )
    {
      jezik = new JezikWrapper(
          "jezik", this, databaseToolkit,
          connection, expandConstraint);
      addParentWrapper(jezik,
                       "fkOdgovorPAMLJezik");
    }
    // Runs only after the table and every nested wrapper are attached, so the QBE manager,
    // references and ordering see the finished structure.
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
  }

  public OdgovorPitanjeAnketaMLWrapper(String prefix)
  {
    this(prefix, null, null, null, null);
  }

  /**
   * Uses the default prefix odgovorPitanjeAnketaML, as do the later constructors without a prefix
   * argument.
   */
  public OdgovorPitanjeAnketaMLWrapper(RowWrapperExpandConstraint expandConstraint)
  {
    this("odgovorPitanjeAnketaML", null, null, null, expandConstraint);
  }

  public OdgovorPitanjeAnketaMLWrapper()
  {
    this("odgovorPitanjeAnketaML", null, null, null, null);
  }

  public OdgovorPitanjeAnketaMLWrapper(DatabaseToolkit databaseToolkit,
                                       Connection connection)
  {
    this("odgovorPitanjeAnketaML", null, databaseToolkit, connection, null);
  }

  public OdgovorPitanjeAnketaMLWrapper(DatabaseToolkit databaseToolkit,
                                       Connection connection,
                                       RowWrapperExpandConstraint expandConstraint)
  {
    this("odgovorPitanjeAnketaML", null, databaseToolkit, connection, expandConstraint);
  }

}
