package isvu.db.table.basic;

/**
 * Table anketa, as {@link isvu.db.table.anketa.AnketaTable} describes it, under the package of the wrappers here.
 */
public class AnketaTable extends isvu.db.table.anketa.AnketaTable {
}
