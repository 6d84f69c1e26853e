package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table praviloPrijenosParcElUst: one row per rbrElUstNastPrijenos and sifNasProgSmjer.
 */
public class PraviloPrijenosParcElUstTable extends DbTable {

    public PraviloPrijenosParcElUstTable() {
        setName("praviloPrijenosParcElUst");

        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastPrijenos", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "kolPrijenosElUst", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kolUpisParc", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "praviloPrijenosParcUk", true, 40, 0, false));

        addPrimKey("rbrElUstNastPrijenos");
        addPrimKey("sifNasProgSmjer");
    }
}
