package isvu.db.table.stud;

/**
 * Table upPred, as {@link isvu.db.table.basic.UpPredTable} describes it, under the package of the wrappers here.
 */
public class UpPredTable extends isvu.db.table.basic.UpPredTable {
}
