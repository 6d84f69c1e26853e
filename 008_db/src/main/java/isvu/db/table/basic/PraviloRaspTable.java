package isvu.db.table.basic;

/**
 * Table praviloRasp, with the columns and keys of isvu.db.table.raspored.PraviloRaspTable.
 */
public class PraviloRaspTable extends isvu.db.table.raspored.PraviloRaspTable {
}
