/*
 * Gives the DbTable base the layout of nazPotvrda. It is keyed on sifPotvrda and oznJezik, holds
 * one name per pair, and has one foreign key for each key column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazPotvrda: the texts of a potvrda row in each language (oznJezik).
 */
public class NazPotvrdaTable extends DbTable {

    public NazPotvrdaTable() {
        setName("nazPotvrda");

        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazPotvrda", true, 150, 0, false));

        addPrimKey("sifPotvrda");
        addPrimKey("oznJezik");

        // The potvrda key joins only sifPotvrda. The language is checked against jezik by the next
        // key.
        ForeignKey fk = new ForeignKey("fkNazPotvrdaPotvrda", "nazPotvrda", "potvrda", "potvrda");
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        addForKey(fk);
        fk = new ForeignKey("fkNazPotvrdaJezik", "nazPotvrda", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
