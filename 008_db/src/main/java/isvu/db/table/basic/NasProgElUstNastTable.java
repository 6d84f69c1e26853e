/*
 * Describes nasProgElUstNast, keyed by sifNasProgSmjer, oznElUstNast and rbrElUstNastUpis. It
 * holds sifVU, sifSmjer, akGodina and a one-character zakljucan column, and declares no foreign
 * keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table nasProgElUstNast: one row per sifNasProgSmjer, oznElUstNast and rbrElUstNastUpis.
 */
public class NasProgElUstNastTable extends DbTable {

    public NasProgElUstNastTable() {
        setName("nasProgElUstNast");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 2, "#0", false));
        // sifVU, sifSmjer and akGodina are plain columns here, and with no foreign key nothing in
        // this description ties them to other tables.
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "zakljucan", true, 1, 1, false));

        addPrimKey("sifNasProgSmjer");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNastUpis");
    }
}
