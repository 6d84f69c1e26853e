package isvu.db.table.nasplan;

/**
 * Table grupaZaNastPred, as {@link isvu.db.table.basic.GrupaZaNastPredTable} describes it, under the package of the wrappers here.
 */
public class GrupaZaNastPredTable extends isvu.db.table.basic.GrupaZaNastPredTable {
}
