package isvu.db.table.stud;

/**
 * Table upGodSmjer, as {@link isvu.db.table.basic.UpGodSmjerTable} describes it, under the package of the wrappers here.
 */
public class UpGodSmjerTable extends isvu.db.table.basic.UpGodSmjerTable {
}
