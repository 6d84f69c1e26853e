/*
 * Defines paramVrDokumVU, which stores one paramValue string of up to 40 characters per sifVU,
 * sifVrDokum and sifVrParam under a three-column primary key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramVrDokumVU: one row per sifVU, sifVrDokum and sifVrParam, with a foreign key to each of its paramVrDokum rows.
 */
public class ParamVrDokumVUTable extends DbTable {

    public ParamVrDokumVUTable() {
        setName("paramVrDokumVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrParam", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "paramValue", true, 40, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifVrDokum");
        addPrimKey("sifVrParam");

        // The foreign key uses only sifVrDokum and sifVrParam, matching the two-column primary key
        // of paramVrDokum, so every sifVU shares the same allowed pairs. This definition gives
        // sifVU itself no foreign key.
        ForeignKey fk = new ForeignKey("fkParamVrDokumVUParamVrDokum", "paramVrDokumVU", "paramVrDokum", "paramVrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        fk.addKeyPair(new KeyPair("sifVrParam", "sifVrParam"));
        addForKey(fk);
    }
}
