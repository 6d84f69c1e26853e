/*
 * Declares vrRadMjesto, keyed by sifVrRadMjesto. It has two DECIMAL columns, maxKoefVrRadMjesto
 * and minKoefVrRadMjesto, a name, and an sifStrSprema column linked to strSprema.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrRadMjesto: one row per sifVrRadMjesto, with a foreign key to its strSprema row.
 */
public class VrRadMjestoTable extends DbTable {

    public VrRadMjestoTable() {
        setName("vrRadMjesto");

        addDbField(new DbField(Types.INTEGER, "sifVrRadMjesto", false, 2, "#0", false));
        // Both DECIMAL columns are declared identically with 10, 2 and '######0.00', and no rule
        // in this definition relates one to the other.
        addDbField(new DbField(Types.DECIMAL, "maxKoefVrRadMjesto", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "minKoefVrRadMjesto", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.CHAR, "nazVrRadMjesto", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifStrSprema", true, 2, "#0", false));

        addPrimKey("sifVrRadMjesto");

        ForeignKey fk = new ForeignKey("fkVrRadMjestoStrSprema", "vrRadMjesto", "strSprema", "strSprema");
        fk.addKeyPair(new KeyPair("sifStrSprema", "sifStrSprema"));
        addForKey(fk);
    }
}
