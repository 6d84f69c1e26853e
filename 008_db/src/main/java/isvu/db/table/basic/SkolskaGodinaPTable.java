/*
 * Declares table skolskaGodinaP, which has four CHAR columns of width 40, no foreign keys, and
 * akademskaGodina as its sole key column even though that field is added second.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table skolskaGodinaP: one row per akademskaGodina.
 */
public class SkolskaGodinaPTable extends DbTable {

    public SkolskaGodinaPTable() {
        setName("skolskaGodinaP");

        addDbField(new DbField(Types.CHAR, "zavrsetakGodine", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "akademskaGodina", false, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "godinaUpisa", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "pocetakGodine", true, 40, 0, false));

        addPrimKey("akademskaGodina");
    }
}
