/*
 * Maps a row of ElementMLTable and can expand the element and jezik parent wrappers through
 * fkElementMLElement and fkElementMLJezik. All convenience constructors delegate to the
 * five-argument one, using "elementML" as the default name and null for anything omitted.
 * ElementML2Wrapper builds one instance as its language wrapper and another only to read its table
 * select name for subqueries.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.anketa.ElementMLTable;
import isvu.db.wrapper.basic.JezikWrapper;

import java.sql.Connection;

public class ElementMLWrapper extends RowWrapper {
  public IntegerField     sifElement;
  public CharField        oznJezik;
  public LongvarcharField nazElement;
  public LongvarcharField opisElementPrije;
  public LongvarcharField opisElementPoslije;
  public ElementWrapper   element;
  public JezikWrapper     jezik;


  public ElementMLWrapper(String name, RowWrapper childWrapper,
                          DatabaseToolkit databaseToolkit,
                          Connection connection,
                          RowWrapperExpandConstraint expandConstraint) {
    super(name);

    this.setDatabaseToolkitAndConnection(databaseToolkit, connection);
    this.setChildWrapper(childWrapper);

    this.setTable(new ElementMLTable());
    // The element parent is an ElementWrapper, which may itself expand orgJed and objektProcjena
    // under the same constraint. The constraint therefore also bounds that longer chain.
    if (continueExpand("element", expandConstraint)) {
      element = new ElementWrapper("element", this, databaseToolkit, connection, expandConstraint);
      this.addParentWrapper(element, "fkElementMLElement");
    }
    if (continueExpand("jezik", expandConstraint)) {
      jezik = new JezikWrapper("jezik", this, databaseToolkit, connection, expandConstraint);
      this.addParentWrapper(jezik, "fkElementMLJezik");
    }
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
  }

  public ElementMLWrapper(String name) {
    this(name, null, null, null, null);
  }

  public ElementMLWrapper(RowWrapperExpandConstraint expandConstraint) {
    this("elementML", null, null, null, expandConstraint);
  }

  public ElementMLWrapper() {
    this("elementML", null, null, null, null);
  }

  public ElementMLWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
    this("elementML", null, databaseToolkit, connection, null);
  }

  public ElementMLWrapper(DatabaseToolkit databaseToolkit, Connection connection,
             RowWrapperExpandConstraint expandConstraint) {
    this("elementML", null, databaseToolkit, connection, expandConstraint);
  }

}
