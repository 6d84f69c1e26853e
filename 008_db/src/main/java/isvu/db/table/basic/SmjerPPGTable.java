/*
 * Declares smjerPPG, which links a study (sifVU, sifSmjer) to a sifZnanstvenoPodrucje. The three
 * together form the key, and a year range is attached to each link. Two foreign keys check both
 * sides of the link.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table smjerPPG: one row per sifVU, sifSmjer and sifZnanstvenoPodrucje, with a foreign key to
 * each of its znanstvenoPodrucje and smjer rows.
 */
public class SmjerPPGTable extends DbTable {

    public SmjerPPGTable() {
        setName("smjerPPG");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifZnanstvenoPodrucje", false, 5, "####0", false));
        // The year columns are outside the key, so each triple can carry only one range. For
        // example, a second range for the same sifVU, sifSmjer and sifZnanstvenoPodrucje would
        // repeat the key.
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo", true, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("sifZnanstvenoPodrucje");

        // A single pair is enough here because sifZnanstvenoPodrucje is matched to the column of
        // the same name.
        ForeignKey fk = new ForeignKey("fkSmjerPPGZnanstvenoPodrucje", "smjerPPG", "znanstvenoPodrucje", "znanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifZnanstvenoPodrucje", "sifZnanstvenoPodrucje"));
        addForKey(fk);

        fk = new ForeignKey("fkSmjerPPGSmjer", "smjerPPG", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
