/*
 * Gives the DbTable base the layout of nazIshodUcenja. It is keyed on sifIshodUcenja and oznJezik,
 * holds up to 255 characters of description per pair, and has one foreign key per key part.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazIshodUcenja: the texts of a ishodUcenja row in each language (oznJezik).
 */
public class NazIshodUcenjaTable extends DbTable {

    public NazIshodUcenjaTable() {
        setName("nazIshodUcenja");

        addDbField(new DbField(Types.INTEGER, "sifIshodUcenja", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        // The description allows 255 characters, more than the 150-character name columns used by
        // most tables in this package.
        addDbField(new DbField(Types.CHAR, "opisIshodUcenja", true, 255, 0, false));

        addPrimKey("sifIshodUcenja");
        addPrimKey("oznJezik");

        // Only sifIshodUcenja joins to ishodUcenja. The language part is checked against jezik by
        // the second key.
        ForeignKey fk = new ForeignKey("fkNazIshodUcenjaIshodUcenja", "nazIshodUcenja", "ishodUcenja", "ishodUcenja");
        fk.addKeyPair(new KeyPair("sifIshodUcenja", "sifIshodUcenja"));
        addForKey(fk);
        fk = new ForeignKey("fkNazIshodUcenjaJezik", "nazIshodUcenja", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
