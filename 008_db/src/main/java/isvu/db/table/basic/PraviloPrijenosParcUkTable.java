package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table praviloPrijenosParcUk: one row per sifNasProgSmjer.
 */
public class PraviloPrijenosParcUkTable extends DbTable {

    public PraviloPrijenosParcUkTable() {
        setName("praviloPrijenosParcUk");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "kolPrijenosParcUk", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kolUpisParc", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, true));

        addPrimKey("sifNasProgSmjer");
    }
}
