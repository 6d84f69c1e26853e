/*
 * Describes paramDokument: three columns keyed by sifVrParam, with no foreign keys to other
 * tables.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table paramDokument: one row per sifVrParam.
 */
public class ParamDokumentTable extends DbTable {

    public ParamDokumentTable() {
        setName("paramDokument");

        // sifVrParam is sized 4 with pattern ###0, not the six-digit size most sif columns use.
        addDbField(new DbField(Types.INTEGER, "sifVrParam", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazVrParam", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "opisVrParam", true, 150, 0, false));

        addPrimKey("sifVrParam");
    }
}
