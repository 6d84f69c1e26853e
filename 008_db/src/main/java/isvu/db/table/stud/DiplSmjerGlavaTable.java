package isvu.db.table.stud;

/**
 * Table diplSmjerGlava, as {@link isvu.db.table.basic.DiplSmjerGlavaTable} describes it, under the package of the wrappers here.
 */
public class DiplSmjerGlavaTable extends isvu.db.table.basic.DiplSmjerGlavaTable {
}
