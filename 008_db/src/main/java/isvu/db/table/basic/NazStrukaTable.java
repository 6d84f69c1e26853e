/*
 * Registers nazStruka with DbTable: a code, a language and one text column of width 150, keyed on
 * code plus language. It adds foreign keys to struka and jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazStruka: one row per sifStruka and oznJezik, with a foreign key to each of its struka
 * and jezik rows.
 */
public class NazStrukaTable extends DbTable {

    public NazStrukaTable() {
        setName("nazStruka");

        addDbField(new DbField(Types.SMALLINT, "sifStruka", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazStruka", true, 150, 0, false));

        // For example, sifStruka 40 can have one row for "hr" and one for "en", but not two for
        // "hr", since the pair is the whole key.
        addPrimKey("sifStruka");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazStrukaStruka", "nazStruka", "struka", "struka");
        fk.addKeyPair(new KeyPair("sifStruka", "sifStruka"));
        addForKey(fk);

        fk = new ForeignKey("fkNazStrukaJezik", "nazStruka", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
