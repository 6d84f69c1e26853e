/*
 * Describes nazStrucniNaziv: a code and a language form the primary key, followed by three text
 * columns. Foreign keys go to jezik and strucniNaziv.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazStrucniNaziv: one row per sifStrucniNaziv and oznJezik, with a foreign key to each of
 * its jezik and strucniNaziv rows.
 */
public class NazStrucniNazivTable extends DbTable {

    public NazStrucniNazivTable() {
        setName("nazStrucniNaziv");

        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        // The three text columns share one key, so a single row per language carries all of them.
        // kratStrucniNaziv takes up to 30, and nazStrucniNazivM and nazStrucniNazivZ up to 150
        // each.
        addDbField(new DbField(Types.CHAR, "kratStrucniNaziv", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "nazStrucniNazivM", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazStrucniNazivZ", true, 150, 0, false));

        addPrimKey("sifStrucniNaziv");
        addPrimKey("oznJezik");

        // Here the jezik key is added before the strucniNaziv key; each is complete when addForKey
        // receives it.
        ForeignKey fk = new ForeignKey("fkNazStrucniNazivJezik", "nazStrucniNaziv", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkNazStrucniNazivStrucniNaziv", "nazStrucniNaziv", "strucniNaziv", "strucniNaziv");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv", "sifStrucniNaziv"));
        addForKey(fk);
    }
}
