/*
 * Gives the DbTable base the layout of nazMjesto. A place is identified by postal code and country
 * code, and the key adds a language code and a case code. The name is stored once for each
 * combination of those four values.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazMjesto: the texts of a mjesto row in each language (oznJezik, oznPadez).
 */
public class NazMjestoTable extends DbTable {

    public NazMjestoTable() {
        setName("nazMjesto");

        addDbField(new DbField(Types.CHAR, "oznDrzava", false, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", false, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazMjesto", true, 150, 0, false));

        // The key lists postOzn before oznDrzava, which is the reverse of the field declaration
        // order. The mjesto key below uses the same postOzn-then-oznDrzava order.
        addPrimKey("postOzn");
        addPrimKey("oznDrzava");
        addPrimKey("oznJezik");
        addPrimKey("oznPadez");

        // Both place columns go into one foreign key, so a postal code only counts as valid
        // together with its country code.
        ForeignKey fk = new ForeignKey("fkNazMjestoMjesto", "nazMjesto", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        addForKey(fk);
        fk = new ForeignKey("fkNazMjestoJezik", "nazMjesto", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
        // The language and case are joined as a pair to padezJezik, in addition to the
        // language-only join to jezik above.
        fk = new ForeignKey("fkNazMjestoPadezJezik", "nazMjesto", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);
    }
}
