/*
 * Wraps rows of NazRazlogZabranaStudomatTable and can attach two parent wrappers to each row: a
 * RazlogZabranaStudomatWrapper and a JezikWrapper, each registered under its own foreign key name.
 * continueExpand, called with the caller's expand constraint, decides whether each parent is
 * built, and that constraint is passed on unchanged to the parents. Once the table and parents are
 * in place, the query manager, references and default ordering are set in that order. Other
 * constructors default the name to "nazRazlogZabranaStudomat".
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.NazRazlogZabranaStudomatTable;
import isvu.db.wrapper.basic.JezikWrapper;

import java.sql.Connection;

public class NazRazlogZabranaStudomatWrapper extends RowWrapper {

  public SmallintField sifRazlogZabranaStudomat;
  public CharField oznJezik;
  public CharField nazRazlogZabranaStudomat;
  public RazlogZabranaStudomatWrapper razlogZabranaStudomat;
  public JezikWrapper jezik;


  public NazRazlogZabranaStudomatWrapper(
    String atributeName,
    RowWrapper parentRelationWrapper,
    DatabaseToolkit dbToolkit,
    Connection connection,
    RowWrapperExpandConstraint expand) {

    super(atributeName);

    setDatabaseToolkitAndConnection(dbToolkit, connection);

    setChildWrapper(parentRelationWrapper);

    setTable(new NazRazlogZabranaStudomatTable());

    // If continueExpand declines, razlogZabranaStudomat stays null, so code reading it must allow
    // for an unexpanded wrapper. The same holds for jezik below.
    if(continueExpand("razlogZabranaStudomat", expand)) {
      razlogZabranaStudomat = new RazlogZabranaStudomatWrapper("razlogZabranaStudomat", this, dbToolkit, connection, expand);
      addParentWrapper(razlogZabranaStudomat, "fkNazRazlogZabranaStudomatRazlogZabrana");
    }
    if(continueExpand("jezik", expand)) {
      jezik = new JezikWrapper("jezik", this, dbToolkit, connection, expand);
      addParentWrapper(jezik, "fkNazRazlogZabranaStudomatJezik");
    }
    // The query manager is created only after both addParentWrapper calls, once the parents are
    // already attached.
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
  }


  public NazRazlogZabranaStudomatWrapper(String atributeName) {
    this(atributeName, null, null, null, null);
  }


  public NazRazlogZabranaStudomatWrapper(RowWrapperExpandConstraint expand) {
    this("nazRazlogZabranaStudomat", null, null, null, expand);
  }


  public NazRazlogZabranaStudomatWrapper() {
    this("nazRazlogZabranaStudomat", null, null, null, null);
  }


  public NazRazlogZabranaStudomatWrapper(DatabaseToolkit dbToolkit, Connection connection) {
    this("nazRazlogZabranaStudomat", null, dbToolkit, connection, null);
  }


  public NazRazlogZabranaStudomatWrapper(DatabaseToolkit dbToolkit, Connection connection, RowWrapperExpandConstraint expand) {
    this("nazRazlogZabranaStudomat", null, dbToolkit, connection, expand);
  }
}
