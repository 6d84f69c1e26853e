/*
 * Builds the nazSmjer description: five columns, a four-column primary key, and two composite
 * foreign keys, one to smjer and one to padezJezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazSmjer: one row per sifVU, sifSmjer, oznJezik and oznPadez, with a foreign key to each
 * of its smjer and padezJezik rows.
 */
public class NazSmjerTable extends DbTable {

    public NazSmjerTable() {
        setName("nazSmjer");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazSmjer", true, 150, 0, false));

        // sifVU is in the key because the smjer parent is named by sifVU and sifSmjer together.
        // Without it, texts of different sifVU values that share a sifSmjer would collide.
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("oznJezik");
        addPrimKey("oznPadez");

        ForeignKey fk = new ForeignKey("fkNazSmjerSmjer", "nazSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // oznJezik and oznPadez are checked together against padezJezik; there is no separate key
        // to jezik here.
        fk = new ForeignKey("fkNazSmjerPadezJezik", "nazSmjer", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);
    }
}
