/*
 * Gives the DbTable base the layout of nazMjesec. The key is a month number, a language code and a
 * grammatical case code, and nazMjesec holds the text for that combination.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazMjesec: the texts of a mjesec row in each language (oznJezik, oznPadez).
 */
public class NazMjesecTable extends DbTable {

    public NazMjesecTable() {
        setName("nazMjesec");

        // rbrMjesec is a SMALLINT with length 2 and the two-character pattern "#0".
        addDbField(new DbField(Types.SMALLINT, "rbrMjesec", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazMjesec", true, 150, 0, false));

        addPrimKey("rbrMjesec");
        addPrimKey("oznJezik");
        addPrimKey("oznPadez");

        ForeignKey fk = new ForeignKey("fkNazMjesecMjesec", "nazMjesec", "mjesec", "mjesec");
        fk.addKeyPair(new KeyPair("rbrMjesec", "rbrMjesec"));
        addForKey(fk);
        // oznJezik appears in two keys: on its own against jezik, and together with oznPadez
        // against padezJezik. A valid row therefore needs a jezik row and a padezJezik row for
        // that language.
        fk = new ForeignKey("fkNazMjesecJezik", "nazMjesec", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
        fk = new ForeignKey("fkNazMjesecPadezJezik", "nazMjesec", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);
    }
}
