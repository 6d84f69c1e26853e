/*
 * Defines paramVrDokumVUGlava, whose two columns, sifVU and sifVrDokum, are both the primary key
 * and the sources of two foreign keys, so the table holds nothing but pairings.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramVrDokumVUGlava: one row per sifVU and sifVrDokum, with a foreign key to each of its orgJed, vrDokum rows.
 */
public class ParamVrDokumVUGlavaTable extends DbTable {

    public ParamVrDokumVUGlavaTable() {
        setName("paramVrDokumVUGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", false, 3, "##0", false));

        addPrimKey("sifVU");
        addPrimKey("sifVrDokum");

        // sifVU is matched to orgJed.sifOrgJed, the same mapping ParamVUTable uses, rather than to
        // a column named sifVU.
        ForeignKey fk = new ForeignKey("fkParamVrDokumVUGlavaOrgJed", "paramVrDokumVUGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkParamVrDokumVUGlavaVrDokum", "paramVrDokumVUGlava", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);
    }
}
