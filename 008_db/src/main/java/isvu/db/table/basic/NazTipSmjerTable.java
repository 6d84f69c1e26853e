/*
 * Registers nazTipSmjer: four columns, a three-column primary key, and three foreign keys to
 * tipSmjer, jezik and padezJezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazTipSmjer: the texts of a tipSmjer row in each language (oznJezik, oznPadez).
 */
public class NazTipSmjerTable extends DbTable {

    public NazTipSmjerTable() {
        setName("nazTipSmjer");

        addDbField(new DbField(Types.SMALLINT, "sifTipSmjer", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazTipSmjer", true, 150, 0, false));

        addPrimKey("sifTipSmjer");
        addPrimKey("oznJezik");
        addPrimKey("oznPadez");

        ForeignKey fk = new ForeignKey("fkNazTipSmjerTipSmjer", "nazTipSmjer", "tipSmjer", "tipSmjer");
        fk.addKeyPair(new KeyPair("sifTipSmjer", "sifTipSmjer"));
        addForKey(fk);
        // oznJezik appears in two keys: alone against jezik, and paired with oznPadez against
        // padezJezik. A row must satisfy both.
        fk = new ForeignKey("fkNazTipSmjerJezik", "nazTipSmjer", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
        // Both pairs go into the one key. For example, oznJezik "en" with oznPadez "N" needs a
        // padezJezik row holding that exact pair, not just any row for "en".
        fk = new ForeignKey("fkNazTipSmjerPadezJezik", "nazTipSmjer", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);
    }
}
