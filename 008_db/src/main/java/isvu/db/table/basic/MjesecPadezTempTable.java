/*
 * Describes mjesecPadezTemp, which holds nazMjesec per rbrMjesec, oznPadez and oznJezik. It ties
 * rbrMjesec to mjesec and the oznJezik/oznPadez pair to padezJezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table mjesecPadezTemp: one row per oznPadez, rbrMjesec and oznJezik, with a foreign key to each
 * of its padezJezik and mjesec rows.
 */
public class MjesecPadezTempTable extends DbTable {

    public MjesecPadezTempTable() {
        setName("mjesecPadezTemp");

        addDbField(new DbField(Types.SMALLINT, "rbrMjesec", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazMjesec", true, 150, 0, false));

        // The key calls put oznPadez first, while the field list declares rbrMjesec first. The key
        // covers all three columns.
        addPrimKey("oznPadez");
        addPrimKey("rbrMjesec");
        addPrimKey("oznJezik");

        // oznJezik and oznPadez must match one padezJezik row together, not each on its own.
        ForeignKey fk = new ForeignKey("fkMjesecPadezTempPadezJezik", "mjesecPadezTemp", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);

        // The mjesec key is separate and checks rbrMjesec alone.
        fk = new ForeignKey("fkMjesecPadezTempMjesec", "mjesecPadezTemp", "mjesec", "mjesec");
        fk.addKeyPair(new KeyPair("rbrMjesec", "rbrMjesec"));
        addForKey(fk);
    }
}
