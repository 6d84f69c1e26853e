package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table korekcijaVrijednostECTSPPU: one row per sifVU, sifProgramskiUgovor and akGodina.
 */
public class KorekcijaVrijednostECTSPPUTable extends DbTable {

    public KorekcijaVrijednostECTSPPUTable() {
        setName("korekcijaVrijednostECTSPPU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifProgramskiUgovor", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "orgJed", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "programskiUgovorVU", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "vrKorekcija", true, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("sifProgramskiUgovor");
        addPrimKey("akGodina");
    }
}
