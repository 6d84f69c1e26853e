/*
 * Declares granicaBodSmjer: one row per sifNasProgSmjer, holding a lower and an upper decimal
 * point limit, with the key also linking to nasProgSmjer.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table granicaBodSmjer: one row per sifNasProgSmjer, with a foreign key to each of its nasProgSmjer rows.
 */
public class GranicaBodSmjerTable extends DbTable {

    public GranicaBodSmjerTable() {
        setName("granicaBodSmjer");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 3, "##0", false));
        // The pattern "##0.0" has three integer positions and one decimal, four in all, matching
        // the 4 and 1 given before it. A value such as 120.5 fits that shape.
        addDbField(new DbField(Types.DECIMAL, "upisECTSBodMin", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.DECIMAL, "upisECTSBodMax", true, 4, 1, "##0.0", false));

        addPrimKey("sifNasProgSmjer");

        // The primary key column is also the only column in the constraint, so each row
        // corresponds to exactly one nasProgSmjer row.
        ForeignKey fk = new ForeignKey("fkGranicaBodSmjerNasProgSmjer", "granicaBodSmjer", "nasProgSmjer", "nasProgSmjer");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);
    }
}
