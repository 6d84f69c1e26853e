/*
 * Gives the DbTable base the layout of nazPolUZanimanju. It is keyed on sifPolUZanimanju and
 * oznJezik, holds up to 255 characters of description per pair, and joins each key part to its own
 * parent table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazPolUZanimanju: the texts of a polUZanimanju row in each language (oznJezik).
 */
public class NazPolUZanimanjuTable extends DbTable {

    public NazPolUZanimanjuTable() {
        setName("nazPolUZanimanju");

        addDbField(new DbField(Types.INTEGER, "sifPolUZanimanju", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisPolUZanimanju", true, 255, 0, false));

        addPrimKey("sifPolUZanimanju");
        addPrimKey("oznJezik");

        // Only the code column joins to polUZanimanju, so one parent row may have a description in
        // several languages.
        ForeignKey fk = new ForeignKey("fkNazPolUZanimanjuPolUZanimanju", "nazPolUZanimanju", "polUZanimanju", "polUZanimanju");
        fk.addKeyPair(new KeyPair("sifPolUZanimanju", "sifPolUZanimanju"));
        addForKey(fk);
        fk = new ForeignKey("fkNazPolUZanimanjuJezik", "nazPolUZanimanju", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
