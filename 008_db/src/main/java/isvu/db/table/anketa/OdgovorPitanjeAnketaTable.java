package isvu.db.table.anketa;

/**
 * Table odgovorPitanjeAnketa, as {@link isvu.db.table.basic.OdgovorPitanjeAnketaTable} describes it, under the package of the wrappers here.
 */
public class OdgovorPitanjeAnketaTable extends isvu.db.table.basic.OdgovorPitanjeAnketaTable {
}
