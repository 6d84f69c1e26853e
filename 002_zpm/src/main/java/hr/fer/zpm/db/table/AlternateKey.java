/*
 * Holds an alternate key as its name, the name of its table and its field names, and answers
 * whether a given field name is among them.
 */
package hr.fer.zpm.db.table;

import hr.fer.zpm.common.Named;

import java.util.ArrayList;
import java.util.List;

public class AlternateKey implements Named {
  private String name;
  private String table;
  // constraint fields
  private List fields;
  
  public AlternateKey(String name, String table, String[] altFields) {
    this.name = name;
    this.table = table;      
    // The names are copied into a list of this key's own, so later changes to the array do not
    // reach the key.
    this.fields = new ArrayList();      
    for (int i = 0; i < altFields.length; i++) {
      fields.add(altFields[i]);
    }
  }

  public String getName() {
    return name;
  }

  public String getTable() {
    return table;
  }
  
  /**
   * Linear search comparing with equals; a name that is not listed returns false.
   */
  public boolean contains(String att) {
    String field;
    for (int i = 0; i < fields.size(); i++) {
      field = (String) fields.get(i);
      if (field.equals(att)) {
        return true;
      }
    }
    return false;
  }
}
