/*
 * Declares the ciljKP table: an integer sifCiljKP key and three text columns, with no foreign
 * keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table ciljKP: one row per sifCiljKP.
 */
public class CiljKPTable extends DbTable {

    public CiljKPTable() {
        setName("ciljKP");

        // ciljProvjeraKP uses this same type, size and pattern for its sifCiljKP.
        addDbField(new DbField(Types.INTEGER, "sifCiljKP", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazCiljKP", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "rezultiraOcjenom", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prioritet", true, 40, 0, false));

        addPrimKey("sifCiljKP");
    }
}
