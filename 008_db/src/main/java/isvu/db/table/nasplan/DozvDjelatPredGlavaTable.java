package isvu.db.table.nasplan;

/**
 * Table dozvDjelatPredGlava, as {@link isvu.db.table.basic.DozvDjelatPredGlavaTable} describes it, under the package of the wrappers here.
 */
public class DozvDjelatPredGlavaTable extends isvu.db.table.basic.DozvDjelatPredGlavaTable {
}
