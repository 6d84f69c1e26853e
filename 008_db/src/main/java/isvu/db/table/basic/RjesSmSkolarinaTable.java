package isvu.db.table.basic;

/**
 * Table rjesSmSkolarina, with the columns, keys and foreign keys of
 * isvu.db.table.stud.RjesSmSkolarinaTable, which this package's wrapper uses as they are.
 */
public class RjesSmSkolarinaTable extends isvu.db.table.stud.RjesSmSkolarinaTable {
}
