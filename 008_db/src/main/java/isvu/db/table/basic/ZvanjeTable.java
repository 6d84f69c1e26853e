/*
 * Describes zvanje, keyed by the SMALLINT sifZvanje, with two names, a short title and a type
 * code. The constructor adds five columns, sets the key and registers one foreign key from
 * sifVrZvanje to vrZvanje.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zvanje: one row per sifZvanje, with a foreign key to each of its vrZvanje rows.
 */
public class ZvanjeTable extends DbTable {

    public ZvanjeTable() {
        setName("zvanje");

        addDbField(new DbField(Types.SMALLINT, "sifZvanje", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazZvanje", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "kratTitula", true, 30, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVrZvanje", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazZvanjeZ", true, 150, 0, false));

        addPrimKey("sifZvanje");

        ForeignKey fk = new ForeignKey("fkZvanjeVrZvanje", "zvanje", "vrZvanje", "vrZvanje");
        fk.addKeyPair(new KeyPair("sifVrZvanje", "sifVrZvanje"));
        addForKey(fk);
    }
}
