package isvu.db.table.stud;

/**
 * Table diplTemaPrijedlogSmjer, as {@link isvu.db.table.basic.DiplTemaPrijedlogSmjerTable} describes it, under the package of the wrappers here.
 */
public class DiplTemaPrijedlogSmjerTable extends isvu.db.table.basic.DiplTemaPrijedlogSmjerTable {
}
