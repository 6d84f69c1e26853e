/*
 * Declares diplVrDan: the constructor names it, adds sifDiplVrDan and opisDiplVrDan, and makes
 * sifDiplVrDan the only key column, which is the column diplRokVrDan points at.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table diplVrDan: one row per sifDiplVrDan.
 */
public class DiplVrDanTable extends DbTable {

    public DiplVrDanTable() {
        setName("diplVrDan");

        addDbField(new DbField(Types.INTEGER, "sifDiplVrDan", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "opisDiplVrDan", true, 255, 0, false));

        addPrimKey("sifDiplVrDan");
    }
}
