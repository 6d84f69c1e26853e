/*
 * Describes nacIzvStudijPadezTemp: a nazNacIzvStudij text per oznNacIzvStudij, oznPadez and
 * oznJezik. The language and case columns link to padezJezik, and the code column links to
 * nacIzvStudij, whose key is that same oznNacIzvStudij.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nacIzvStudijPadezTemp: one row per oznNacIzvStudij, oznPadez and oznJezik, with a foreign
 * key to each of its padezJezik and nacIzvStudij rows.
 */
public class NacIzvStudijPadezTempTable extends DbTable {

    public NacIzvStudijPadezTempTable() {
        setName("nacIzvStudijPadezTemp");

        addDbField(new DbField(Types.CHAR, "oznNacIzvStudij", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazNacIzvStudij", true, 150, 0, false));

        // The key calls list oznPadez before oznJezik, the reverse of the field order. The key
        // covers all three non-text fields.
        addPrimKey("oznNacIzvStudij");
        addPrimKey("oznPadez");
        addPrimKey("oznJezik");

        // As in mjesecPadezTemp, the two ozn columns must match one padezJezik row together.
        ForeignKey fk = new ForeignKey("fkNacIzvStudijPadezTempPadezJezik", "nacIzvStudijPadezTemp", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);

        fk = new ForeignKey("fkNacIzvStudijPadezTempNacIzvStudij", "nacIzvStudijPadezTemp", "nacIzvStudij", "nacIzvStudij");
        fk.addKeyPair(new KeyPair("oznNacIzvStudij", "oznNacIzvStudij"));
        addForKey(fk);
    }
}
