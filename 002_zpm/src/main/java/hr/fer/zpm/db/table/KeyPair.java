/*
 * Immutable pair of field names linking a child field to a parent field; there are no null checks
 * and no equals override, so ForeignKey matches pairs only by comparing these names.
 */
package hr.fer.zpm.db.table;

/**
 * Par naziva polja u stranom kljucu: prvo polje je u tablici djeteta,
 * drugo je polje tablice roditelja na koje se ono poziva.
 */
public class KeyPair {
  private String firstKey;
  private String secondKey;

  public KeyPair(String firstKey, String secondKey) {
    this.firstKey = firstKey;
    this.secondKey = secondKey;
  }

  public String getFirstKey() {
    return firstKey;
  }

  public String getSecondKey() {
    return secondKey;
  }
}
