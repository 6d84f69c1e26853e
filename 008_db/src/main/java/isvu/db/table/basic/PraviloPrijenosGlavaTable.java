package isvu.db.table.basic;

/**
 * Table praviloPrijenosGlava, with the columns and keys of isvu.db.table.nasprog.PraviloPrijenosGlavaTable.
 */
public class PraviloPrijenosGlavaTable extends isvu.db.table.nasprog.PraviloPrijenosGlavaTable {
}
