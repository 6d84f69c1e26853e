/*
 * Describes a foreign key as an ordered list of (child field, parent field) name pairs plus the
 * child and parent table names. Lookups scan the pairs linearly in insertion order and return the
 * first name match, so with duplicate names the earlier pair wins. isNullable also needs the child
 * DbTable, which must be set through setTable before it is called whenever the key has pairs.
 */
package hr.fer.zpm.db.table;

import hr.fer.zpm.common.Named;

import java.util.ArrayList;
import java.util.List;

/**
 * Strani kljuc tablice: ime, tablica djeteta, tablica roditelja i njezin alias te
 * lista parova polja (dijete, roditelj).
 */
public class ForeignKey implements Named {
  private String name;
  private String fromTable;
  private String toTable;
  private String toAlias;
  private List pairs;       // List of KeyPair
  private DbTable table;    // tablica djeteta, postavlja je DbTable.addForKey

  public ForeignKey(String name, String fromTable, String toTable, String toAlias) {
    this.name = name;
    this.fromTable = fromTable;
    this.toTable = toTable;
    this.toAlias = toAlias;
    this.pairs = new ArrayList(2);
  }

  public String getName() {
    return name;
  }

  public void addKeyPair(KeyPair pair) {
    pairs.add(pair);
  }

  /**
   * The live list is returned, so changes through it alter this key.
   */
  public List getPairs() {
    return pairs;
  }

  public void setTable(DbTable table) {
    this.table = table;
  }

  /**
   * Da li je polje tablice djeteta dio ovog kljuca.
   */
  public boolean contains(String firstKey) {
    return getKeyPairByFirstName(firstKey) != null;
  }

  public KeyPair getKeyPairByFirstName(String firstKey) {
    for (int i = 0; i < pairs.size(); i++) {
      KeyPair kp = (KeyPair) pairs.get(i);
      if (kp.getFirstKey().equals(firstKey)) {
        return kp;
      }
    }
    return null;
  }

  public KeyPair getKeyPairBySecondName(String secondKey) {
    for (int i = 0; i < pairs.size(); i++) {
      KeyPair kp = (KeyPair) pairs.get(i);
      if (kp.getSecondKey().equals(secondKey)) {
        return kp;
      }
    }
    return null;
  }

  /**
   * Kljuc je nullable ako u tablici djeteta smije biti null barem jedno njegovo polje;
   * tada zapis ne mora imati roditelja, pa se roditelj spaja s OUTER.
   */
  public boolean isNullable() {
    // No pairs gives false; a child field not found in the table is skipped.
    for (int i = 0; i < pairs.size(); i++) {
      DbField df = table.getDbField(((KeyPair) pairs.get(i)).getFirstKey());
      if (df != null && df.isNullable()) {
        return true;
      }
    }
    return false;
  }
}
