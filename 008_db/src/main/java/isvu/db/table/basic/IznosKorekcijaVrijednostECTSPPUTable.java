/*
 * Registers the iznosKorekcijaVrijednostECTSPPU table: three key columns and three value columns,
 * with one reference whose pairs are exactly the key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table iznosKorekcijaVrijednostECTSPPU: one row per sifVU, sifProgramskiUgovor and akGodina, with a foreign key to each of its korekcijaVrijednostECTSPPU rows.
 */
public class IznosKorekcijaVrijednostECTSPPUTable extends DbTable {

    public IznosKorekcijaVrijednostECTSPPUTable() {
        setName("iznosKorekcijaVrijednostECTSPPU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifProgramskiUgovor", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // vrKorekcija and minIznos are SMALLINT columns of width 4, while vrijednostKorekcija is a
        // CHAR column of width 40.
        addDbField(new DbField(Types.SMALLINT, "vrKorekcija", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "minIznos", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "vrijednostKorekcija", true, 40, 0, false));

        // The key and the korekcijaVrijednostECTSPPU reference use the same three columns, so each
        // referenced row has at most one row here.
        addPrimKey("sifVU");
        addPrimKey("sifProgramskiUgovor");
        addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkIznosKorekcijaVrijednostECTSPPUKorekcijaVrijednostECTSPPU", "iznosKorekcijaVrijednostECTSPPU", "korekcijaVrijednostECTSPPU", "korekcijaVrijednostECTSPPU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifProgramskiUgovor", "sifProgramskiUgovor"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);
    }
}
