package isvu.db.table.stud;

/**
 * Table statusNaOdslusanStudGlava, as {@link isvu.db.table.basic.StatusNaOdslusanStudGlavaTable} describes it, under the package of the wrappers here.
 */
public class StatusNaOdslusanStudGlavaTable extends isvu.db.table.basic.StatusNaOdslusanStudGlavaTable {
}
