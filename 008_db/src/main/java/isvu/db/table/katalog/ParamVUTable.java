package isvu.db.table.katalog;

/**
 * Table paramVU, as {@link isvu.db.table.basic.ParamVUTable} describes it, under the package of the wrappers here.
 */
public class ParamVUTable extends isvu.db.table.basic.ParamVUTable {
}
