package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table odgovorIzvjestajaAnkete: one row per sifPitanje, rbrOdgovor and rbr.
 */
public class OdgovorIzvjestajaAnketeTable extends DbTable {

    public OdgovorIzvjestajaAnketeTable() {
        setName("odgovorIzvjestajaAnkete");

        addDbField(new DbField(Types.INTEGER, "sifPitanje", false, 6, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdgovor", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbr", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "vrijednostOdgovora", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "tekstVrijednost", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ignoriraj", true, 40, 0, false));

        addPrimKey("sifPitanje");
        addPrimKey("rbrOdgovor");
        addPrimKey("rbr");
    }
}
