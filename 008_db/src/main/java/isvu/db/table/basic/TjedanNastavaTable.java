package isvu.db.table.basic;

/**
 * Table tjedanNastava, as {@link isvu.db.table.nasplan.TjedanNastavaTable} describes it, under the package of the wrappers here.
 */
public class TjedanNastavaTable extends isvu.db.table.nasplan.TjedanNastavaTable {
}
