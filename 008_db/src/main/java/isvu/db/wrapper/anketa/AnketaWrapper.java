/*
 * Maps a row of AnketaTable and can expand the element parent wrapper through fkAnketaElement. A
 * class-wide dbModel value is read only in the constructor and decides whether the table's select,
 * update, delete and insert names are all redirected to "_anketa". setDbModel therefore affects
 * only wrappers built after it is called.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.anketa.AnketaTable;

import java.sql.Connection;

public class AnketaWrapper extends RowWrapper {
  public IntegerField   sifAnketa;
  public SmallintField  vrIspitanik;
  public SmallintField  grupaIspitanik;
  public CharField      anonimna;
  public CharField      objavljena;
  public CharField      objavljenaNaEng;
  public ElementWrapper element;


  public static final String STUDENTSKA  = "studentska";
  public static final String WEB         = "web";
  /**
   * Shared by all AnketaWrapper instances and kept apart from ElementWrapper's dbModel of the same
   * name, so switching one does not switch the other. Any value other than WEB leaves the names
   * that AnketaTable sets.
   */
  protected static String    dbModel = STUDENTSKA;  // "studentska"  "web"


  public AnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit databaseToolkit,
                       Connection connection, RowWrapperExpandConstraint expandConstraint) {
    super(name);

    this.setDatabaseToolkitAndConnection(databaseToolkit, connection);
    this.setChildWrapper(childWrapper);

    this.setTable(new AnketaTable());
    // The comparison uses equals on dbModel, so a null passed to setDbModel makes construction
    // throw NullPointerException.
    if (dbModel.equals(WEB)) {
      this.table.setSelectName("_anketa");
      this.table.setUpdateName("_anketa");
      this.table.setDeleteName("_anketa");
      this.table.setInsertName("_anketa");
    }
    if (continueExpand("element", expandConstraint)) {
      element = new ElementWrapper("element", this, databaseToolkit, connection, expandConstraint);
      this.addParentWrapper(element, "fkAnketaElement");
    }
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
  }

  public AnketaWrapper(String name) {
    this(name, null, null, null, null);
  }

  public AnketaWrapper(RowWrapperExpandConstraint expandConstraint) {
    this("anketa", null, null, null, expandConstraint);
  }

  public AnketaWrapper() {
    this("anketa", null, null, null, null);
  }

  public AnketaWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
    this("anketa", null, databaseToolkit, connection, null);
  }

  public AnketaWrapper(DatabaseToolkit databaseToolkit, Connection connection,
             RowWrapperExpandConstraint expandConstraint) {
    this("anketa", null, databaseToolkit, connection, expandConstraint);
  }

  /**
   * Existing instances keep the table names they were built with; only later constructions see the
   * new value.
   */
  public static void setDbModel(String _dbModel) {
    dbModel = _dbModel;
  }

  public static String getDbModel() {
    return dbModel;
  }

}
