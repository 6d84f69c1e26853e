package isvu.db.table.ispit;

/**
 * Table terminIspitPov, as {@link isvu.db.table.basic.TerminIspitPovTable} describes it, under the package of the wrappers here.
 */
public class TerminIspitPovTable extends isvu.db.table.basic.TerminIspitPovTable {
}
