/*
 * Describes mjestoRada: each sifMjestoRada row names a sifOrgJed, which must match an orgJed row
 * through the single foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table mjestoRada: one row per sifMjestoRada, with a foreign key to each of its orgJed rows.
 */
public class MjestoRadaTable extends DbTable {

    public MjestoRadaTable() {
        setName("mjestoRada");

        addDbField(new DbField(Types.INTEGER, "sifMjestoRada", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));

        addPrimKey("sifMjestoRada");

        ForeignKey fk = new ForeignKey("fkMjestoRadaOrgJed", "mjestoRada", "orgJed", "orgJed");
        // The local column is already called sifOrgJed, so both sides of the pair share a name,
        // unlike the tables here that map sifVU to sifOrgJed.
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
