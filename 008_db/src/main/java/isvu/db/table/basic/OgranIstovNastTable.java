package isvu.db.table.basic;

/**
 * Table ogranIstovNast, with the columns and keys of isvu.db.table.raspored.OgranIstovNastTable.
 */
public class OgranIstovNastTable extends isvu.db.table.raspored.OgranIstovNastTable {
}
