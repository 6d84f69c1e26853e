/*
 * Describes akGodinaList: pairs of year and unit, both of them key columns, with no foreign key to
 * orgJed declared.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table akGodinaList: one row per akGodina and sifVU.
 */
public class AkGodinaListTable extends DbTable {

    public AkGodinaListTable() {
        setName("akGodinaList");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        // Both columns form the key, so each year appears once per unit.
        addPrimKey("akGodina");
        addPrimKey("sifVU");
    }
}
