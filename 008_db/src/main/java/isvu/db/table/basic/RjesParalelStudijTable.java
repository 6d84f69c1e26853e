package isvu.db.table.basic;

/**
 * Table rjesParalelStudij, with the columns and keys of isvu.db.table.stud.RjesParalelStudijTable.
 */
public class RjesParalelStudijTable extends isvu.db.table.stud.RjesParalelStudijTable {
}
