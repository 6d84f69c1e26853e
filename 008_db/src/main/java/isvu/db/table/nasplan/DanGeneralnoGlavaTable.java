package isvu.db.table.nasplan;

/**
 * Table danGeneralnoGlava, as {@link isvu.db.table.basic.DanGeneralnoGlavaTable} describes it, under the package of the wrappers here.
 */
public class DanGeneralnoGlavaTable extends isvu.db.table.basic.DanGeneralnoGlavaTable {
}
