/*
 * Declares table vrRadnoTijeloVU, keyed by sifKategorijaObveze, sifVU and sifVrRadnoTijelo, with
 * foreign keys to orgJed and kategorijaObveze.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrRadnoTijeloVU: one row per sifKategorijaObveze, sifVU and sifVrRadnoTijelo, with a
 * foreign key to each of its orgJed and kategorijaObveze rows.
 */
public class VrRadnoTijeloVUTable extends DbTable {

    public VrRadnoTijeloVUTable() {
        setName("vrRadnoTijeloVU");

        addDbField(new DbField(Types.INTEGER, "sifKategorijaObveze", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrRadnoTijelo", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "nazVrRadnoTijelo", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "tipRadnogTijela", true, 40, 0, false));

        // All three key columns pass false, and only the two naming columns pass true.
        addPrimKey("sifKategorijaObveze");
        addPrimKey("sifVU");
        addPrimKey("sifVrRadnoTijelo");

        ForeignKey fk = new ForeignKey("fkVrRadnoTijeloVUOrgJed", "vrRadnoTijeloVU", "orgJed", "orgJed");
        // The local sifVU is paired with orgJed's sifOrgJed, so every sifVU value here has to
        // exist as an orgJed code.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkVrRadnoTijeloVUKategorijaObveze", "vrRadnoTijeloVU", "kategorijaObveze", "kategorijaObveze");
        fk.addKeyPair(new KeyPair("sifKategorijaObveze", "sifKategorijaObveze"));
        addForKey(fk);
    }
}
