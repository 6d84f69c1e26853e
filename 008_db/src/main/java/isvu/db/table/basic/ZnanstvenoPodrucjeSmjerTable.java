/*
 * Describes znanstvenoPodrucjeSmjer, which links a smjer within a given sifVU to a
 * znanstvenoPodrucje. The primary key spans all three code columns, and akGodinaOd is the only
 * other column. The constructor sets the name, adds the columns, sets the key and registers two
 * foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table znanstvenoPodrucjeSmjer: one row per sifSmjer, sifVU and sifZnanstvenoPodrucje, with a
 * foreign key to each of its znanstvenoPodrucje and smjer rows.
 */
public class ZnanstvenoPodrucjeSmjerTable extends DbTable {

    public ZnanstvenoPodrucjeSmjerTable() {
        setName("znanstvenoPodrucjeSmjer");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifZnanstvenoPodrucje", false, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));

        addPrimKey("sifSmjer");
        addPrimKey("sifVU");
        addPrimKey("sifZnanstvenoPodrucje");

        ForeignKey fk = new ForeignKey("fkZnanstvenoPodrucjeSmjerZnanstvenoPodrucje", "znanstvenoPodrucjeSmjer", "znanstvenoPodrucje", "znanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifZnanstvenoPodrucje", "sifZnanstvenoPodrucje"));
        addForKey(fk);

        // The smjer key uses two pairs, sifVU then sifSmjer, although sifSmjer is declared first.
        // Each pair names its column explicitly, so declaration order does not line them up.
        fk = new ForeignKey("fkZnanstvenoPodrucjeSmjerSmjer", "znanstvenoPodrucjeSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
