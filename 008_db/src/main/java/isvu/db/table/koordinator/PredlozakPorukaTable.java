/*
 * Declares predlozakPoruka with a primary key of sifPredlozakPoruka, plus a name column and a
 * category column, and no foreign keys. PorukaParamVUTable refers to this table through
 * sifPredlozakPoruka.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table predlozakPoruka: one row per sifPredlozakPoruka.
 */
public class PredlozakPorukaTable extends DbTable {

    public PredlozakPorukaTable() {
        setName("predlozakPoruka");

        addDbField(new DbField(Types.INTEGER, "sifPredlozakPoruka", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazPredlozakPoruka", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifKategorijaPrimatelja", true, 6, "#####0", false));

        addPrimKey("sifPredlozakPoruka");
    }
}
