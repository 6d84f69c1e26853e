/*
 * Declares table satiKolizijaInfoTMP, a flat table with no foreign keys: nine descriptive columns
 * and an INTEGER pkey that alone forms the key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table satiKolizijaInfoTMP: one row per pkey.
 */
public class SatiKolizijaInfoTMPTable extends DbTable {

    public SatiKolizijaInfoTMPTable() {
        setName("satiKolizijaInfoTMP");

        addDbField(new DbField(Types.CHAR, "nazPred", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", true, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznGrupa", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznDvorana", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "izvodjac", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "termin", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "tjedni", true, 1, 1, false));
        // pkey is declared last among the fields yet is the only key column. It is three digits
        // wide with pattern ##0, so the declared width covers values up to 999.
        addDbField(new DbField(Types.INTEGER, "pkey", false, 3, "##0", false));

        addPrimKey("pkey");
    }
}
