package isvu.db.table.stud;

/**
 * Table diplStudObranaPov, as {@link isvu.db.table.basic.DiplStudObranaPovTable} describes it, under the package of the wrappers here.
 */
public class DiplStudObranaPovTable extends isvu.db.table.basic.DiplStudObranaPovTable {
}
