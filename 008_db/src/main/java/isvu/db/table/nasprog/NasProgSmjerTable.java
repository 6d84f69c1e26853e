package isvu.db.table.nasprog;

/**
 * Table nasProgSmjer, as {@link isvu.db.table.basic.NasProgSmjerTable} describes it, under the package of the wrappers here.
 */
public class NasProgSmjerTable extends isvu.db.table.basic.NasProgSmjerTable {
}
