package isvu.db.table.nasprog;

/**
 * Table kompIzvPred, as {@link isvu.db.table.basic.KompIzvPredTable} describes it, under the package of the wrappers here.
 */
public class KompIzvPredTable extends isvu.db.table.basic.KompIzvPredTable {
}
