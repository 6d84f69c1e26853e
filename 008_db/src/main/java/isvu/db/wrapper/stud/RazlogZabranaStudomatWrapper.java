/*
 * Wraps rows of RazlogZabranaStudomatTable as a multilingual row wrapper with no related wrappers.
 * After the usual setup it lists nazRazlogZabranaStudomat as the default language field and gives
 * it a long name. Two methods switch the table's select name between "yRazlogZabranaStudomat" for
 * the outer language join and "vRazlogZabranaStudomat" for the natural one.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.stud.RazlogZabranaStudomatTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

public class RazlogZabranaStudomatWrapper extends RowWrapperML {

  public SmallintField sifRazlogZabranaStudomat;
  public CharField nazRazlogZabranaStudomat;


  public RazlogZabranaStudomatWrapper(
    String atributeName,
    RowWrapper parentRelationWrapper,
    DatabaseToolkit dbToolkit,
    Connection connection,
    RowWrapperExpandConstraint expand) {

    super(atributeName);

    setDatabaseToolkitAndConnection(dbToolkit, connection);

    setChildWrapper(parentRelationWrapper);

    setTable(new RazlogZabranaStudomatTable());

    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
    // nazRazlogZabranaStudomat is not assigned anywhere in this class. This line and the
    // setLongName call below rely on it holding a field once setReferences and setDefaultOrderBy
    // have run.
    defaultLanguageFields = new WrapperField[] {
      nazRazlogZabranaStudomat
    };
    nazRazlogZabranaStudomat.setLongName("Razlog zabrane");
  }


  public RazlogZabranaStudomatWrapper(String atributeName) {
    this(atributeName, null, null, null, null);
  }


  public RazlogZabranaStudomatWrapper(RowWrapperExpandConstraint expand) {
    this("razlogZabranaStudomat", null, null, null, expand);
  }


  public RazlogZabranaStudomatWrapper() {
    this("razlogZabranaStudomat", null, null, null, null);
  }


  public RazlogZabranaStudomatWrapper(DatabaseToolkit dbToolkit, Connection connection) {
    this("razlogZabranaStudomat", null, dbToolkit, connection, null);
  }


  public RazlogZabranaStudomatWrapper(DatabaseToolkit dbToolkit, Connection connection, RowWrapperExpandConstraint expand) {
    this("razlogZabranaStudomat", null, dbToolkit, connection, expand);
  }


  /**
   * Each call overwrites the select name, so whichever of these two methods runs last decides the
   * source used.
   */
  public void useOuterLangJoin() {
    getTable().setSelectName("yRazlogZabranaStudomat");
  }


  public void useNaturalLangJoin() {
    getTable().setSelectName("vRazlogZabranaStudomat");
  }
}
