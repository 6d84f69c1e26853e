/*
 * Declares smjerP, keyed by a four-character sifSmjera, with a name, a count and one foreign key
 * into mjestoRada.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table smjerP: one row per sifSmjera, with a foreign key to each of its mjestoRada rows.
 */
public class SmjerPTable extends DbTable {

    public SmjerPTable() {
        setName("smjerP");

        // sifSmjera is CHAR of width four, the same as the column that smjerK uses to reference
        // this table.
        addDbField(new DbField(Types.CHAR, "sifSmjera", false, 4, 0, false));
        addDbField(new DbField(Types.CHAR, "nazSmjera", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "brMjestaRada", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifMjestoRada", true, 6, "#####0", false));

        addPrimKey("sifSmjera");

        // sifMjestoRada is not part of the key, so many smjerP rows may share one mjestoRada row.
        ForeignKey fk = new ForeignKey("fkSmjerPMjestoRada", "smjerP", "mjestoRada", "mjestoRada");
        fk.addKeyPair(new KeyPair("sifMjestoRada", "sifMjestoRada"));
        addForKey(fk);
    }
}
