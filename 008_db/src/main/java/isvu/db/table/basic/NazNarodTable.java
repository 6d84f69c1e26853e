/*
 * Gives the DbTable base the layout of nazNarod. It is keyed on a SMALLINT code and a language
 * code, holds one name of up to 150 characters, and joins each key part to its parent table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazNarod: the texts of a narod row in each language (oznJezik).
 */
public class NazNarodTable extends DbTable {

    public NazNarodTable() {
        setName("nazNarod");

        addDbField(new DbField(Types.SMALLINT, "sifNarod", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazNarod", true, 150, 0, false));

        addPrimKey("sifNarod");
        addPrimKey("oznJezik");

        // The code and the language are checked separately. No key checks the pair against a
        // single parent row.
        ForeignKey fk = new ForeignKey("fkNazNarodNarod", "nazNarod", "narod", "narod");
        fk.addKeyPair(new KeyPair("sifNarod", "sifNarod"));
        addForKey(fk);
        fk = new ForeignKey("fkNazNarodJezik", "nazNarod", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
