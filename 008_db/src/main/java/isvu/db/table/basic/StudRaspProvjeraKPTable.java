package isvu.db.table.basic;

/**
 * Table studRaspProvjeraKP, with the columns and keys of isvu.db.table.kontpracenje.StudRaspProvjeraKPTable.
 */
public class StudRaspProvjeraKPTable extends isvu.db.table.kontpracenje.StudRaspProvjeraKPTable {
}
