/*
 * Describes nazUzdrzavatelj: a code, a language and a description of width 255, keyed on code plus
 * language. It adds foreign keys to uzdrzavatelj and jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazUzdrzavatelj: one row per sifUzdrzavatelj and oznJezik, with a foreign key to each of
 * its uzdrzavatelj and jezik rows.
 */
public class NazUzdrzavateljTable extends DbTable {

    public NazUzdrzavateljTable() {
        setName("nazUzdrzavatelj");

        // Only the two key columns pass false as the third argument, and opisUzdrzavatelj passes
        // true. The same split holds for the key and text columns of every table here.
        addDbField(new DbField(Types.SMALLINT, "sifUzdrzavatelj", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisUzdrzavatelj", true, 255, 0, false));

        addPrimKey("sifUzdrzavatelj");
        addPrimKey("oznJezik");

        // Each key here lists one column pair, so each check runs on a single column.
        ForeignKey fk = new ForeignKey("fkNazUzdrzavateljUzdrzavatelj", "nazUzdrzavatelj", "uzdrzavatelj", "uzdrzavatelj");
        fk.addKeyPair(new KeyPair("sifUzdrzavatelj", "sifUzdrzavatelj"));
        addForKey(fk);

        fk = new ForeignKey("fkNazUzdrzavateljJezik", "nazUzdrzavatelj", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
