/*
 * Declares the vrStatPod table: INTEGER primary key sifVrStatPod and a CHAR description
 * opisVrStatPod, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrStatPod: one row per sifVrStatPod.
 */
public class VrStatPodTable extends DbTable {

    public VrStatPodTable() {
        setName("vrStatPod");

        addDbField(new DbField(Types.INTEGER, "sifVrStatPod", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisVrStatPod", true, 150, 0, false));

        addPrimKey("sifVrStatPod");
    }
}
