package isvu.db.table.stud;

/**
 * Table studOP, as {@link isvu.db.table.kontpracenje.StudOPTable} describes it, under the package of the wrappers here.
 */
public class StudOPTable extends isvu.db.table.kontpracenje.StudOPTable {
}
