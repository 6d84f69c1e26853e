/*
 * Maps a row of ElementTable as a RowWrapperML, can expand the orgJed and objektProcjena parents,
 * and names nazElement, opisElementPrije and opisElementPoslije as the default-language fields. A
 * class-wide dbModel value, read only in the constructor, can redirect the table to separate read
 * and write names. After construction, useOuterLangJoin and useNaturalLangJoin swap the select and
 * admin-select names between two views. ElementML2Wrapper extends this class, and AnketaWrapper,
 * AnketaNastavnikWrapper and ElementMLWrapper build it as a parent.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.anketa.ElementTable;
import isvu.db.wrapper.basic.ObjektProcjenaWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

public class ElementWrapper extends RowWrapperML {
  public IntegerField     sifElement;
  public SmallintField    tipElement;
  public LongvarcharField komentarElement;
  public SmallintField    sifObjektProcjena;
  public IntegerField     sifOrgJed;
  public LongvarcharField nazElement;
  public LongvarcharField opisElementPrije;
  public LongvarcharField opisElementPoslije;
  public OrgJedWrapper    orgJed;
  public ObjektProcjenaWrapper objektProcjena;


  public static final String STUDENTSKA  = "studentska";
  public static final String WEB         = "web";
  /**
   * Kept apart from AnketaWrapper's dbModel, so changing one does not change the other.
   */
  protected static String    dbModel = STUDENTSKA;  // "studentska"  "web"


  public ElementWrapper(String name, RowWrapper childWrapper, DatabaseToolkit databaseToolkit,
                       Connection connection, RowWrapperExpandConstraint expandConstraint) {
    super(name);

    this.setDatabaseToolkitAndConnection(databaseToolkit, connection);
    this.setChildWrapper(childWrapper);

    this.setTable(new ElementTable());
    // In WEB mode reads go through "_vElement" while update, delete and insert target "_element".
    if (dbModel.equals(WEB)) {
      this.table.setSelectName("_vElement");
      this.table.setUpdateName("_element");
      this.table.setDeleteName("_element");
      this.table.setInsertName("_element");
    }
    if (continueExpand("orgJed", expandConstraint)) {
      orgJed = new OrgJedWrapper("orgJed", this, databaseToolkit, connection, expandConstraint);
      this.addParentWrapper(orgJed, "fkElementOrgJed");
    }
    if (continueExpand("objektProcjena", expandConstraint)) {
      objektProcjena = new ObjektProcjenaWrapper("objektProcjena", this, databaseToolkit, connection, expandConstraint);
      this.addParentWrapper(objektProcjena, "fkElementObjektProcjena");
    }
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();

    // defaultLanguageFields
    defaultLanguageFields = new WrapperField[] {nazElement, opisElementPrije, opisElementPoslije};

    // nazElement and the two description fields are dereferenced here, so they must already be
    // assigned by the setup calls above. This setup runs after any setReferences override, such as
    // the one in ElementML2Wrapper.
    nazElement.setLongName("Naziv elementa ankete");
    opisElementPrije.setLongName("Opis elementa ankete (prije naziva elementa)");
    opisElementPoslije.setLongName("Opis elementa ankete (nakon naziva elementa)");
  }

  public ElementWrapper(String name) {
    this(name, null, null, null, null);
  }

  public ElementWrapper(RowWrapperExpandConstraint expandConstraint) {
    this("element", null, null, null, expandConstraint);
  }

  public ElementWrapper() {
    this("element", null, null, null, null);
  }

  public ElementWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
    this("element", null, databaseToolkit, connection, null);
  }

  public ElementWrapper(DatabaseToolkit databaseToolkit, Connection connection,
             RowWrapperExpandConstraint expandConstraint) {
    this("element", null, databaseToolkit, connection, expandConstraint);
  }

  /**
   * Only wrappers constructed afterwards are affected, and a null value makes the constructor's
   * equals check throw.
   */
  public static void setDbModel(String _dbModel) {
    dbModel = _dbModel;
  }

  public static String getDbModel() {
    return dbModel;
  }

  /**
   * Replaces the select names chosen in the constructor, the WEB ones included, on this instance
   * only.
   */
  public void useOuterLangJoin() {
    getTable().setSelectName("yElementZaVU");
    getTable().setAdminSelectName("_yElement");
  }

  /**
   * Counterpart of useOuterLangJoin: it selects from vElementZaVU and uses "_vElement" for the
   * admin select.
   */
  public void useNaturalLangJoin() {
    getTable().setSelectName("vElementZaVU");
    getTable().setAdminSelectName("_vElement");
  }

  
}
