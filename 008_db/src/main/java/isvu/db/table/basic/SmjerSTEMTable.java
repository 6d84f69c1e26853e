/*
 * Declares smjerSTEM, keyed by sifVU and sifSmjer, with two year ranges and a single foreign key
 * into smjer.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table smjerSTEM: one row per sifVU and sifSmjer, with a foreign key to its smjer row.
 */
public class SmjerSTEMTable extends DbTable {

    public SmjerSTEMTable() {
        setName("smjerSTEM");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // sifSmjer here has width 3 and pattern ##0, while smjer, the table it references,
        // declares it with width 4 and ###0.
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 3, "##0", false));
        // The two ranges are four separate columns declared Do before Od. None of them is in the
        // key, so each study has at most one row.
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo2", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd2", true, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");

        ForeignKey fk = new ForeignKey("fkSmjerSTEMSmjer", "smjerSTEM", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
