/*
 * Describes predlozakEvidSkolarinaGlava, which holds one brojRata value per akGodina and sifVU,
 * with sifVU mapped onto orgJed's sifOrgJed. PredlozakEvidSkolarinaTable refers to this table
 * through both key columns.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predlozakEvidSkolarinaGlava: one row per akGodina and sifVU, with a foreign key to each of
 * its orgJed rows.
 */
public class PredlozakEvidSkolarinaGlavaTable extends DbTable {

    public PredlozakEvidSkolarinaGlavaTable() {
        setName("predlozakEvidSkolarinaGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // brojRata is outside the key yet passed false as the third argument, like the key
        // columns.
        addDbField(new DbField(Types.SMALLINT, "brojRata", false, 2, "#0", false));

        addPrimKey("akGodina");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkPredlozakEvidSkolarinaGlavaOrgJed", "predlozakEvidSkolarinaGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
