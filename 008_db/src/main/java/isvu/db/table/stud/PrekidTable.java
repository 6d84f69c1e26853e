package isvu.db.table.stud;

/**
 * Table prekid, as {@link isvu.db.table.basic.PrekidTable} describes it, under the package of the wrappers here.
 */
public class PrekidTable extends isvu.db.table.basic.PrekidTable {
}
