package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table praviloPrijenosParcNG: one row per sifNasProgSmjer.
 */
public class PraviloPrijenosParcNGTable extends DbTable {

    public PraviloPrijenosParcNGTable() {
        setName("praviloPrijenosParcNG");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "kolPrijenosNG", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kolUpisParc", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodPrijenos", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "praviloPrijenosParcUk", true, 40, 0, false));

        addPrimKey("sifNasProgSmjer");
    }
}
