/*
 * Defines paramVUBrisanjeEI with sifVU as its sole primary key and two three-digit SMALLINT day
 * counts. It declares no foreign key, so this definition does not tie sifVU here to any other
 * table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table paramVUBrisanjeEI: one row per sifVU.
 */
public class ParamVUBrisanjeEITable extends DbTable {

    public ParamVUBrisanjeEITable() {
        setName("paramVUBrisanjeEI");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "brDanaBrisanjeEIStud", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "brDanaBrisanjeEIOsobaUst", true, 3, "##0", false));

        addPrimKey("sifVU");
    }
}
