/*
 * Registers nazStatStan: a code, a language and a description column of width 255, keyed on code
 * plus language. It adds foreign keys to statStan and jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazStatStan: one row per sifStatStan and oznJezik, with a foreign key to each of its
 * statStan and jezik rows.
 */
public class NazStatStanTable extends DbTable {

    public NazStatStanTable() {
        setName("nazStatStan");

        addDbField(new DbField(Types.SMALLINT, "sifStatStan", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        // The text column here is opisStatStan with width 255, not a naz column of width 150 as in
        // most of these tables.
        addDbField(new DbField(Types.CHAR, "opisStatStan", true, 255, 0, false));

        addPrimKey("sifStatStan");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazStatStanStatStan", "nazStatStan", "statStan", "statStan");
        fk.addKeyPair(new KeyPair("sifStatStan", "sifStatStan"));
        addForKey(fk);

        fk = new ForeignKey("fkNazStatStanJezik", "nazStatStan", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
