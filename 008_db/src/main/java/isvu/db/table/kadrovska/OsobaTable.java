package isvu.db.table.kadrovska;

/**
 * Table osoba, as {@link isvu.db.table.basic.OsobaTable} describes it, under the package of the wrappers here.
 */
public class OsobaTable extends isvu.db.table.basic.OsobaTable {
}
