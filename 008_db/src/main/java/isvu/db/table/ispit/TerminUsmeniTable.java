package isvu.db.table.ispit;

/**
 * Table terminUsmeni, as {@link isvu.db.table.basic.TerminUsmeniTable} describes it, under the package of the wrappers here.
 */
public class TerminUsmeniTable extends isvu.db.table.basic.TerminUsmeniTable {
}
