/*
 * Gives the DbTable base the layout of nazOcjena. It is keyed on sifOcjena and oznJezik, stores
 * one name per pair, and has one foreign key for each key column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazOcjena: one row per sifOcjena and oznJezik, with a foreign key to each of its ocjena, jezik rows.
 */
public class NazOcjenaTable extends DbTable {

    public NazOcjenaTable() {
        setName("nazOcjena");

        // sifOcjena is a SMALLINT with length 2 and pattern "#0", the same width as rbrMjesec in
        // nazMjesec.
        addDbField(new DbField(Types.SMALLINT, "sifOcjena", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazOcjena", true, 150, 0, false));

        addPrimKey("sifOcjena");
        addPrimKey("oznJezik");

        // Each of the two keys is built, given its single pair and added before fk is reused for
        // the next one.
        ForeignKey fk = new ForeignKey("fkNazOcjenaOcjena", "nazOcjena", "ocjena", "ocjena");
        fk.addKeyPair(new KeyPair("sifOcjena", "sifOcjena"));
        addForKey(fk);

        fk = new ForeignKey("fkNazOcjenaJezik", "nazOcjena", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
