package isvu.db.table.nasprog;

/**
 * Table predAkGod, as {@link isvu.db.table.basic.PredAkGodTable} describes it, under the package of the wrappers here.
 */
public class PredAkGodTable extends isvu.db.table.basic.PredAkGodTable {
}
