/*
 * Describes napomena: a note text keyed by sifNapomena, with tabName, a sifOrgJed, login columns
 * for entry and change, and two TIMESTAMP columns. It declares no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table napomena: one row per sifNapomena.
 */
public class NapomenaTable extends DbTable {

    public NapomenaTable() {
        setName("napomena");

        addDbField(new DbField(542734, "sifNapomena", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "tabName", true, 64, 0, false));
        addDbField(new DbField(Types.CHAR, "loginIzmjena", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "loginUnos", true, 32, 0, true));
        // sifOrgJed is stored without a foreign key, unlike the sifVU or sifOrgJed columns of
        // other tables here, so no orgJed row is required for it.
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "tekstNapomena", true, 255, 0, false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeIzmjena", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeUnos", true, null, 0, 5));

        addPrimKey("sifNapomena");
    }
}
