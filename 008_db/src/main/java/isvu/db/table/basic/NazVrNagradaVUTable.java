package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazVrNagradaVU: one row per sifVU, with a foreign key to each of its jezik rows.
 */
public class NazVrNagradaVUTable extends DbTable {

    public NazVrNagradaVUTable() {
        setName("nazVrNagradaVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrNagrada", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisVrNagrada", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "vrNagradaVU", true, 40, 0, false));

        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkNazVrNagradaVUJezik", "nazVrNagradaVU", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
