/*
 * Gives the DbTable base the layout of nazPostignutoObrazovanje. It is keyed on a six-digit code
 * and a language code, holds one name of up to 150 characters, and joins each key part to its own
 * parent table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazPostignutoObrazovanje: the texts of a postignutoObrazovanje row in each language (oznJezik).
 */
public class NazPostignutoObrazovanjeTable extends DbTable {

    public NazPostignutoObrazovanjeTable() {
        setName("nazPostignutoObrazovanje");

        // The length 6 matches the six characters of the pattern "#####0".
        addDbField(new DbField(Types.INTEGER, "sifPostignutoObrazovanje", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazPostignutoObrazovanje", true, 150, 0, false));

        addPrimKey("sifPostignutoObrazovanje");
        addPrimKey("oznJezik");

        // The code and the language are joined separately, so only one value is used in each
        // parent lookup.
        ForeignKey fk = new ForeignKey("fkNazPostignutoObrazovanjePostignutoObrazovanje", "nazPostignutoObrazovanje", "postignutoObrazovanje", "postignutoObrazovanje");
        fk.addKeyPair(new KeyPair("sifPostignutoObrazovanje", "sifPostignutoObrazovanje"));
        addForKey(fk);
        fk = new ForeignKey("fkNazPostignutoObrazovanjeJezik", "nazPostignutoObrazovanje", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
