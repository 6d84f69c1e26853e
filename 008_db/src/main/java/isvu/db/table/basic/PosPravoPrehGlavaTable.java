package isvu.db.table.basic;

/**
 * Table posPravoPrehGlava, with the columns and keys of isvu.db.table.stud.PosPravoPrehGlavaTable.
 */
public class PosPravoPrehGlavaTable extends isvu.db.table.stud.PosPravoPrehGlavaTable {
}
