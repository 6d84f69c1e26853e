/*
 * Describes predlozakEvidSkolarina, which adds rbrRate to the akGodina and sifVU key of
 * predlozakEvidSkolarinaGlava. Each glava row can therefore have many rows here, one per rbrRate
 * value, with brojRata and datumRate as the data columns.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predlozakEvidSkolarina: one row per akGodina, rbrRate and sifVU, with a foreign key to
 * each of its predlozakEvidSkolarinaGlava rows.
 */
public class PredlozakEvidSkolarinaTable extends DbTable {

    public PredlozakEvidSkolarinaTable() {
        setName("predlozakEvidSkolarina");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRate", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "brojRata", true, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datumRate", true));

        addPrimKey("akGodina");
        addPrimKey("rbrRate");
        addPrimKey("sifVU");

        // The two pairs match predlozakEvidSkolarinaGlava's primary key in its order, akGodina
        // then sifVU; rbrRate stays local.
        ForeignKey fk = new ForeignKey("fkPredlozakEvidSkolarinaPredlozakEvidSkolarinaGlava", "predlozakEvidSkolarina", "predlozakEvidSkolarinaGlava", "predlozakEvidSkolarinaGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
