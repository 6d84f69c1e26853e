/*
 * Describes korekcijaVrijednostECTSPPU: one vrKorekcija value per sifVU, sifProgramskiUgovor and
 * akGodina. Two foreign keys check it against programskiUgovorVU and orgJed, and both use the
 * sifVU column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table korekcijaVrijednostECTSPPU: one row per sifVU, sifProgramskiUgovor and akGodina, with a foreign key to each of its programskiUgovorVU, orgJed rows.
 */
public class KorekcijaVrijednostECTSPPUTable extends DbTable {

    public KorekcijaVrijednostECTSPPUTable() {
        setName("korekcijaVrijednostECTSPPU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifProgramskiUgovor", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "vrKorekcija", true, 4, "###0", false));

        // Putting akGodina in the key lets the same sifVU and sifProgramskiUgovor hold one
        // correction per year, so 2022 and 2023 become two rows.
        addPrimKey("sifVU");
        addPrimKey("sifProgramskiUgovor");
        addPrimKey("akGodina");

        // The pairs list sifProgramskiUgovor before sifVU, the reverse of the field order. Both
        // columns together must match one programskiUgovorVU row.
        ForeignKey fk = new ForeignKey("fkKorekcijaVrijednostECTSPPUProgramskiUgovorVU", "korekcijaVrijednostECTSPPU", "programskiUgovorVU", "programskiUgovorVU");
        fk.addKeyPair(new KeyPair("sifProgramskiUgovor", "sifProgramskiUgovor"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // fk is reassigned only after the first key has all its pairs and has been passed to
        // addForKey. The second key reuses sifVU and maps it to orgJed's sifOrgJed.
        fk = new ForeignKey("fkKorekcijaVrijednostECTSPPUOrgJed", "korekcijaVrijednostECTSPPU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
