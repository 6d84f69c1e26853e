package isvu.db.table.nasprog;

/**
 * Table predGrupaIzbGrupaGlava, as {@link isvu.db.table.basic.PredGrupaIzbGrupaGlavaTable} describes it, under the package of the wrappers here.
 */
public class PredGrupaIzbGrupaGlavaTable extends isvu.db.table.basic.PredGrupaIzbGrupaGlavaTable {
}
