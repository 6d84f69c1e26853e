package isvu.db.table.nasprog;

/**
 * Table pred, as {@link isvu.db.table.basic.PredTable} describes it, under the package of the wrappers here.
 */
public class PredTable extends isvu.db.table.basic.PredTable {
}
