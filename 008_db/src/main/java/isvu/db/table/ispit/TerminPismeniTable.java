package isvu.db.table.ispit;

/**
 * Table terminPismeni, as {@link isvu.db.table.basic.TerminPismeniTable} describes it, under the package of the wrappers here.
 */
public class TerminPismeniTable extends isvu.db.table.basic.TerminPismeniTable {
}
