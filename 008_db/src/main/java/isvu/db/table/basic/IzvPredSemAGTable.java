package isvu.db.table.basic;

/**
 * Table izvPredSemAG, with the columns and keys of isvu.db.table.kontpracenje.IzvPredSemAGTable.
 */
public class IzvPredSemAGTable extends isvu.db.table.kontpracenje.IzvPredSemAGTable {
}
