/*
 * Wraps rows of the Dvorana table. Up to four related wrappers can be nested, OrgJed, TipDvorana,
 * Mjesto and CentarVU, each tied through its own foreign key. The expand constraint decides each
 * nesting separately. Every convenience constructor delegates to the five-argument one with nulls
 * and dvorana as the default prefix.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DvoranaTable;

import java.sql.Connection;

public class DvoranaWrapper
    extends RowWrapper
{

  public IntegerField sifDvorana;
  public IntegerField sifVU;
  public CharField oznDvorana;
  public CharField oznTipDvorana;
  public SmallintField kapacitetPred;
  public SmallintField kapacitetIspit;
  public CharField oznDrzava;
  public CharField postOzn;
  public CharField ulicaBr;
  public CharField komentar;
  public CharField oznJavna;
  public CharField oznCentarVU;
  /**
   * Each of these four stays null unless its own continueExpand check passed.
   */
  public OrgJedWrapper orgJed;
  public TipDvoranaWrapper tipDvorana;
  public MjestoWrapper mjesto;
  public CentarVUWrapper centarVU;

  public DvoranaWrapper(String prefix,
                        RowWrapper parentWrapper,
                        DatabaseToolkit databaseToolkit,
                        Connection connection,
                        RowWrapperExpandConstraint expandConstraint)
  {
    super(prefix);
    setDatabaseToolkitAndConnection(databaseToolkit, connection);
    // The nesting wrapper is registered via setChildWrapper; it is null when constructed
    // standalone.
    setChildWrapper(parentWrapper);
    setTable(new DvoranaTable());
    // Each nested wrapper receives this instance with the same toolkit, connection and constraint,
    // so the constraint is applied again at the next level.
    if ( continueExpand("orgJed", expandConstraint) )
    {
      orgJed = new OrgJedWrapper(
          "orgJed", this, databaseToolkit,
          connection, expandConstraint);
      addParentWrapper(orgJed,
                       "fkDvoranaOrgJed");
    }
    if ( continueExpand("tipDvorana", expandConstraint) )
    {
      tipDvorana = new TipDvoranaWrapper(
          "tipDvorana", this, databaseToolkit,
          connection, expandConstraint);
      addParentWrapper(tipDvorana,
                       "fkDvoranaTipDvorana");
    }
    if ( continueExpand("mjesto", expandConstraint) )
    {
      mjesto = new MjestoWrapper(
          "mjesto", this, databaseToolkit,
          connection, expandConstraint);
      addParentWrapper(mjesto,
                       "fkDvoranaMjesto");
    }
    if ( continueExpand("centarVU", expandConstraint) )
    {
      centarVU = new CentarVUWrapper(
          "centarVU", this, databaseToolkit,
          connection, expandConstraint);
      addParentWrapper(centarVU,
                       "fkDvoranaCentarVU");
    }
    // Set up after all nesting decisions, so QBE, references and ordering include whichever
    // parents were attached.
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
  }

  public DvoranaWrapper(String prefix)
  {
    this(prefix, null, null, null, null);
  }

  public DvoranaWrapper(RowWrapperExpandConstraint expandConstraint)
  {
    this("dvorana", null, null, null, expandConstraint);
  }

  public DvoranaWrapper()
  {
    this("dvorana", null, null, null, null);
  }

  public DvoranaWrapper(DatabaseToolkit databaseToolkit,
                        Connection connection)
  {
    this("dvorana", null, databaseToolkit, connection, null);
  }

  /**
   * Combines an explicit toolkit and connection with a constraint, and has no nesting wrapper.
   */
  public DvoranaWrapper(DatabaseToolkit databaseToolkit,
                        Connection connection,
                        RowWrapperExpandConstraint expandConstraint)
  {
    this("dvorana", null, databaseToolkit, connection, expandConstraint);
  }


}
