/*
 * Describes zupanija: a SMALLINT sifZupanija as the only key, plus the CHAR columns predbroj and
 * nazZupanija, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table zupanija: one row per sifZupanija.
 */
public class ZupanijaTable extends DbTable {

    public ZupanijaTable() {
        setName("zupanija");

        addDbField(new DbField(Types.SMALLINT, "sifZupanija", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "predbroj", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazZupanija", true, 150, 0, false));

        addPrimKey("sifZupanija");
    }
}
