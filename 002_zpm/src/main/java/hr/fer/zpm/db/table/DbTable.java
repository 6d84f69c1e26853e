/*
 * Holds metadata for one table: the object names used for select, update, insert and delete, with
 * admin variants, and its fields, primary key, foreign keys and alternate keys. The static isAdmin
 * flag, shared by all tables, decides whether each name getter prefers the admin name. Adding key
 * parts marks the matching DbField, so fields must be added before keys that name them. The
 * toolkit is pushed down to fields that are already present.
 */
package hr.fer.zpm.db.table;

import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class DbTable {
  // for other database implementation of dbmanager
  private String dbManagerName;
  /**
   * setName sets all four at once; the individual setters can then change one of them.
   */
  private String selectName, updateName, insertName, deleteName;
  /**
   * Null until set; a null admin name makes its getter fall back to the normal name.
   */
  private String adminName, adminSelectName, adminUpdateName, adminInsertName, adminDeleteName;
  // metadata
  private ArrayMap fields;          // ArrayMap of DbField
  /**
   * Field names in the order they were added.
   */
  private List/*<String>*/ primKey; // just field names
  private ArrayMap forKeys;       // ArrayMap of ForeignKey
  private ArrayMap alternateKeys;   // ArrayMap of AlternateKeys
  private DatabaseToolkit toolkit;
  // any additional table properties
  private Properties tableProps;
  /**
   * Stays null unless a subclass assigns it.
   */
  protected String isTerminalTableFor = null; 

  /**
   * Static, so setting it switches the names returned by every DbTable at once.
   */
  public static boolean isAdmin = false;
  
  /**
   * alternateKeys is not created here, so getAlternateKeys returns null until the first alternate
   * key is added.
   */
  public DbTable() {
    fields = new ArrayMap(10);
    primKey = new ArrayList/*<String>*/(3);
    forKeys = new ArrayMap(5);
    tableProps = new Properties();
  }

  // modifiers
  public void setName(String name) {
    // Admin names are left as they were.
    dbManagerName = name;
    selectName = name;
    updateName = name;
    insertName = name;
    deleteName = name;
  }

  public void setDbManagerName(String dbManagerName) {
    this.dbManagerName = dbManagerName;
  }

  public String getDbManagerName() {
    return dbManagerName;
  }

  public String getAdminName() {
    return adminName;
  }

  public void setAdminName(String adminName) {
    this.adminName = adminName;
    adminSelectName = adminName;
    adminUpdateName = adminName;
    adminInsertName = adminName;
    adminDeleteName = adminName;
  }

  public void setSelectName(String selectName) {
    this.selectName = selectName;
  }

  public void setAdminSelectName(String adminSelectName) {
    this.adminSelectName = adminSelectName;
  }

  public String getSelectName() {
    // For example, isAdmin true with adminSelectName "x" returns "x"; isAdmin true with
    // adminSelectName null returns selectName.
    if (isAdmin && (adminSelectName != null)) {
      return adminSelectName;
    }
    else {
      return selectName;
    }
  }

  public void setUpdateName(String updateName) {
    this.updateName = updateName;
  }

  public void setAdminUpdateName(String adminUpdateName) {
    this.adminUpdateName = adminUpdateName;
  }

  public String getUpdateName() {
    if (isAdmin && (adminUpdateName != null)) {
      return adminUpdateName;
    }
    else {
      return updateName;
    }
  }

  public void setInsertName(String insertName) {
    this.insertName = insertName;
  }

  public void setAdminInsertName(String adminInsertName) {
    this.adminInsertName = adminInsertName;
  }

  public String getInsertName() {
    if (isAdmin && (adminInsertName != null)) {
      return adminInsertName;
    }
    else {
      return insertName;
    }
  }

  public void setDeleteName(String deleteName) {
    this.deleteName = deleteName;
  }

  public void setAdminDeleteName(String adminDeleteName) {
    this.adminDeleteName = adminDeleteName;
  }

  public String getDeleteName() {
    if (isAdmin && (adminDeleteName != null)) {
      return adminDeleteName;
    }
    else {
      return deleteName;
    }
  }

  /**
   * Only fields already added receive the toolkit, because addDbField does not set it; calling
   * this after all fields are added keeps them consistent.
   */
  public void setDatabaseToolkit(DatabaseToolkit toolkit) {
    this.toolkit = toolkit;
    for (int i = 0; i < fields.size(); i++) {
      ((DbField) fields.get(i)).setDatabaseToolkit(toolkit);
    }
  }

  public DatabaseToolkit getDatabaseToolkit() {
    return toolkit;
  }
  
  public void setTableProperty(String key, String value) {
    PropertyManager.setProperty(tableProps, key, value);
  }
  
  public String getTableProperty(String key) {
    return PropertyManager.getProperty(tableProps, key);
  }

  protected void addDbField(DbField field) {
    fields.add(field);
  }

  protected void addPrimKey(String key) {
    // The named field must already have been added with addDbField, because its primary-key flag
    // is set through fields.get.
    primKey.add(key);
    ((DbField) fields.get(key)).setPartOfPrimaryKey(true);
  }

  protected void addForKey(ForeignKey key) {
    forKeys.add(key);
    List kp = key.getPairs();
    // The first key of each pair names a field of this table, and that field is flagged as part of
    // a foreign key.
    for (int i = 0; i < kp.size(); i++) {
      String fname = ((KeyPair) kp.get(i)).getFirstKey();
      ((DbField) fields.get(fname)).setPartOfForeignKey(true);
    }
    // Gives the foreign key a back-reference to this table.
    key.setTable(this);
  }

  protected void addAlternateKey(AlternateKey alternateKey) {
    // created on first use
    if (alternateKeys == null) {
      // Created on first use, with an initial capacity of 5.
      alternateKeys = new ArrayMap(5);
    }
    alternateKeys.add(alternateKey);
  }

  // accessors
  public ArrayMap getFields() {
    return fields;
  }

  public DbField getDbField(String name) {
    return (DbField) fields.get(name);
  }

  public List getPrimKey() {
    // Returns the live list, so changes made by a caller change this table's key.
    return primKey;
  }

  public ArrayMap getForKeys() {
    return forKeys;
  }

  public ArrayMap getAlternateKeys() {
    return alternateKeys;
  }

  public ForeignKey getForKey(String name) {
    return (ForeignKey) forKeys.get(name);
  }

  public AlternateKey getAlternateKey(String name) {
    return (AlternateKey) alternateKeys.get(name);
  }

  public String getIsTerminalTableFor() {
    return isTerminalTableFor;
  }
}
