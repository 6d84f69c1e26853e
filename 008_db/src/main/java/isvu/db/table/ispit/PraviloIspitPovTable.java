package isvu.db.table.ispit;

/**
 * Table praviloIspitPov, as {@link isvu.db.table.basic.PraviloIspitPovTable} describes it, under the package of the wrappers here.
 */
public class PraviloIspitPovTable extends isvu.db.table.basic.PraviloIspitPovTable {
}
