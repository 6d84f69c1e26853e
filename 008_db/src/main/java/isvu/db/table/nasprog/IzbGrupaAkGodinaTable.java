package isvu.db.table.nasprog;

/**
 * Table izbGrupaAkGodina, as {@link isvu.db.table.basic.IzbGrupaAkGodinaTable} describes it, under the package of the wrappers here.
 */
public class IzbGrupaAkGodinaTable extends isvu.db.table.basic.IzbGrupaAkGodinaTable {
}
