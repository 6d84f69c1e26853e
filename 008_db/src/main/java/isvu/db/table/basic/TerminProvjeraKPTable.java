package isvu.db.table.basic;

/**
 * Table terminProvjeraKP, with the columns and keys of isvu.db.table.kontpracenje.TerminProvjeraKPTable.
 */
public class TerminProvjeraKPTable extends isvu.db.table.kontpracenje.TerminProvjeraKPTable {
}
