/*
 * Describes mjestoRadaStud, which has no foreign keys. It is keyed by four INTEGER codes, and each
 * code has a name column next to it: nazMatOrgJed, nazOrgJed and nazVrOrgJed. sifMjestoRada has no
 * name column in this table.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table mjestoRadaStud: one row per sifMatOrgJed, sifMjestoRada, sifOrgJed and sifVrOrgJed.
 */
public class MjestoRadaStudTable extends DbTable {

    public MjestoRadaStudTable() {
        setName("mjestoRadaStud");

        // sifMatOrgJed, sifMjestoRada and sifVrOrgJed have length 4 with pattern ###0. sifOrgJed
        // has length 6 with #####0.
        addDbField(new DbField(Types.INTEGER, "sifMatOrgJed", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifMjestoRada", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrOrgJed", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazMatOrgJed", true, 250, 0, false));
        addDbField(new DbField(Types.CHAR, "nazOrgJed", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazVrOrgJed", true, 150, 0, false));

        // A row is identified by all four codes together. The name columns are not part of the
        // key.
        addPrimKey("sifMatOrgJed");
        addPrimKey("sifMjestoRada");
        addPrimKey("sifOrgJed");
        addPrimKey("sifVrOrgJed");
    }
}
