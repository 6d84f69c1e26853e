package isvu.db.table.basic;

/**
 * Table rjesGlavniStudij, with the columns and keys of isvu.db.table.stud.RjesGlavniStudijTable.
 */
public class RjesGlavniStudijTable extends isvu.db.table.stud.RjesGlavniStudijTable {
}
