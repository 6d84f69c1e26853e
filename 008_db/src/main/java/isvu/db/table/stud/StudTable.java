package isvu.db.table.stud;

/**
 * Table stud, as {@link isvu.db.table.basic.StudTable} describes it, under the package of the wrappers here.
 */
public class StudTable extends isvu.db.table.basic.StudTable {
}
