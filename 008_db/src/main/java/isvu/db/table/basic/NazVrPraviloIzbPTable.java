/*
 * Describes nazVrPraviloIzbP: a code, a language and a description of width 255, keyed on code
 * plus language. It adds foreign keys to vrPraviloIzbPred and jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazVrPraviloIzbP: one row per sifVrPravilo and oznJezik, with a foreign key to each of its vrPraviloIzbPred, jezik rows.
 */
public class NazVrPraviloIzbPTable extends DbTable {

    public NazVrPraviloIzbPTable() {
        setName("nazVrPraviloIzbP");

        // sifVrPravilo is declared as an INTEGER with width 2 and mask "#0", which is two digit
        // positions.
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisVrPravilo", true, 255, 0, false));

        addPrimKey("sifVrPravilo");
        addPrimKey("oznJezik");

        // The parent named in this key is vrPraviloIzbPred, whose name differs from this table's
        // own name stem.
        ForeignKey fk = new ForeignKey("fkNazVrPraviloIzbPVrPraviloIzbPred", "nazVrPraviloIzbP", "vrPraviloIzbPred", "vrPraviloIzbPred");
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);

        fk = new ForeignKey("fkNazVrPraviloIzbPJezik", "nazVrPraviloIzbP", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
