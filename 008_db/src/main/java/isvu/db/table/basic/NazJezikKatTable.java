/*
 * Gives the DbTable base the layout of nazJezikKat. Its key is a 10-character category code plus a
 * language code, with one name column and a foreign key for each key part.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazJezikKat: one row per oznJezikKat and oznJezik, with a foreign key to each of its
 * jezikKat and jezik rows.
 */
public class NazJezikKatTable extends DbTable {

    public NazJezikKatTable() {
        setName("nazJezikKat");

        addDbField(new DbField(Types.CHAR, "oznJezikKat", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazJezikKat", true, 150, 0, false));

        addPrimKey("oznJezikKat");
        addPrimKey("oznJezik");

        // The category code is checked against jezikKat and the language code against jezik.
        // Neither key involves both columns.
        ForeignKey fk = new ForeignKey("fkNazJezikKatJezikKat", "nazJezikKat", "jezikKat", "jezikKat");
        fk.addKeyPair(new KeyPair("oznJezikKat", "oznJezikKat"));
        addForKey(fk);

        fk = new ForeignKey("fkNazJezikKatJezik", "nazJezikKat", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
