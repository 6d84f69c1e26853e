package isvu.db.table.kadrovska;

/**
 * Table osobaUst, as {@link isvu.db.table.basic.OsobaUstTable} describes it, under the package of the wrappers here.
 */
public class OsobaUstTable extends isvu.db.table.basic.OsobaUstTable {
}
