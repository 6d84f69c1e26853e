/*
 * Gives the DbTable base the layout of nazElUstNast. A one-character code and a language code form
 * the key, nazElUstNast holds the name for that pair, and each key part has its own foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazElUstNast: the texts of a elUstNast row in each language (oznJezik).
 */
public class NazElUstNastTable extends DbTable {

    public NazElUstNastTable() {
        setName("nazElUstNast");

        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazElUstNast", true, 150, 0, false));

        addPrimKey("oznElUstNast");
        addPrimKey("oznJezik");

        // The two foreign keys each join on one column. A row therefore needs a matching elUstNast
        // code and a matching jezik code, but the pair itself is not checked against any other
        // table.
        ForeignKey fk = new ForeignKey("fkNazElUstNastElUstNast", "nazElUstNast", "elUstNast", "elUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        addForKey(fk);
        fk = new ForeignKey("fkNazElUstNastJezik", "nazElUstNast", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
