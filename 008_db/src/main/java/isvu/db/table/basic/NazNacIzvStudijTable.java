/*
 * Gives the DbTable base the layout of nazNacIzvStudij. It is keyed on a 10-character code, a
 * language code and a case code, holds one name of up to 150 characters, and has three foreign
 * keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazNacIzvStudij: the texts of a nacIzvStudij row in each language (oznJezik, oznPadez).
 */
public class NazNacIzvStudijTable extends DbTable {

    public NazNacIzvStudijTable() {
        setName("nazNacIzvStudij");

        addDbField(new DbField(Types.CHAR, "oznNacIzvStudij", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazNacIzvStudij", true, 150, 0, false));

        addPrimKey("oznNacIzvStudij");
        addPrimKey("oznJezik");
        addPrimKey("oznPadez");

        // The code is joined to nacIzvStudij on its own, independently of the language and case
        // columns.
        ForeignKey fk = new ForeignKey("fkNazNacIzvStudijNacIzvStudij", "nazNacIzvStudij", "nacIzvStudij", "nacIzvStudij");
        fk.addKeyPair(new KeyPair("oznNacIzvStudij", "oznNacIzvStudij"));
        addForKey(fk);
        fk = new ForeignKey("fkNazNacIzvStudijJezik", "nazNacIzvStudij", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
        // oznJezik is used twice: alone in the jezik key and paired with oznPadez here. Each row
        // must therefore match a jezik row and a padezJezik row.
        fk = new ForeignKey("fkNazNacIzvStudijPadezJezik", "nazNacIzvStudij", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);
    }
}
