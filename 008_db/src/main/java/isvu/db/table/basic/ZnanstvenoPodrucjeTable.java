/*
 * Describes znanstvenoPodrucje: its code key, an ozn label, a type code, a parent code
 * sifNadZnanstvenoPodrucje, a name, and a validity range from vrijediOd to vrijediDo. The
 * constructor adds seven columns, sets the key and registers two foreign keys. The second key
 * points the key column itself at znanstvenoPodrucjeTerminal, which declares the same columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table znanstvenoPodrucje: one row per sifZnanstvenoPodrucje, with a foreign key to each of its
 * vrZnanstvenoPodrucje and znanstvenoPodrucje rows.
 */
public class ZnanstvenoPodrucjeTable extends DbTable {

    public ZnanstvenoPodrucjeTable() {
        setName("znanstvenoPodrucje");

        addDbField(new DbField(Types.INTEGER, "sifZnanstvenoPodrucje", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "oznZnanstvenoPodrucje", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVrZnanstvenoPodrucje", true, 6, "#####0", false));
        // sifNadZnanstvenoPodrucje has length 5 here and 6 in znanstvenoPodrucjeTerminal. No
        // foreign key is registered for it.
        addDbField(new DbField(Types.INTEGER, "sifNadZnanstvenoPodrucje", true, 5, "####0", false));
        addDbField(new DbField(Types.DATE, "vrijediOd", true));
        addDbField(new DbField(Types.DATE, "vrijediDo", true));
        addDbField(new DbField(Types.CHAR, "nazZnanstvenoPodrucje", true, 150, 0, false));

        addPrimKey("sifZnanstvenoPodrucje");

        ForeignKey fk = new ForeignKey("fkZnanstvenoPodrucjeVrZnanstvenoPodrucje", "znanstvenoPodrucje", "vrZnanstvenoPodrucje", "vrZnanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifVrZnanstvenoPodrucje", "sifVrZnanstvenoPodrucje"));
        addForKey(fk);

        // The referenced table is znanstvenoPodrucjeTerminal while the last argument names this
        // table. The Stavka table uses the same layout for its Terminal key.
        fk = new ForeignKey("fkZnanstvenoPodrucjeZnanstvenoPodrucje", "znanstvenoPodrucje", "znanstvenoPodrucjeTerminal", "znanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifZnanstvenoPodrucje", "sifZnanstvenoPodrucje"));
        addForKey(fk);
    }
}
