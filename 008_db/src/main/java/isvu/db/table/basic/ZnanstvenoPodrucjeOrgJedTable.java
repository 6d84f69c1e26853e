/*
 * Describes znanstvenoPodrucjeOrgJed, which links a znanstvenoPodrucje to an org unit through a
 * two-column primary key. It also carries a decimal amount and a pair of academic-year bounds. The
 * constructor adds five columns, sets the key and registers two foreign keys, one per key column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table znanstvenoPodrucjeOrgJed: one row per sifZnanstvenoPodrucje and sifOrgJed, with a foreign
 * key to each of its orgjed and znanstvenoPodrucje rows.
 */
public class ZnanstvenoPodrucjeOrgJedTable extends DbTable {

    public ZnanstvenoPodrucjeOrgJedTable() {
        setName("znanstvenoPodrucjeOrgJed");

        addDbField(new DbField(Types.INTEGER, "sifZnanstvenoPodrucje", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        // Length 10 with scale 2, and the pattern "######0.00" keeps two decimal places to match.
        addDbField(new DbField(Types.DECIMAL, "maxIznosParticipacije", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo", true, 4, "###0", false));

        addPrimKey("sifZnanstvenoPodrucje");
        addPrimKey("sifOrgJed");

        // The referenced table is orgJed but the last argument is spelled orgjed. The two strings
        // differ only in case.
        ForeignKey fk = new ForeignKey("fkZnanstvenoPodrucjeOrgJedOrgJed", "znanstvenoPodrucjeOrgJed", "orgJed", "orgjed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkZnanstvenoPodrucjeOrgJedZnanstvenoPodrucje", "znanstvenoPodrucjeOrgJed", "znanstvenoPodrucje", "znanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifZnanstvenoPodrucje", "sifZnanstvenoPodrucje"));
        addForKey(fk);
    }
}
