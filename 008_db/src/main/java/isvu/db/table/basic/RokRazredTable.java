package isvu.db.table.basic;

/**
 * Table rokRazred, with the columns and keys of isvu.db.table.stud.RokRazredTable.
 */
public class RokRazredTable extends isvu.db.table.stud.RokRazredTable {
}
