/*
 * Declares the granicaBodSmjerTemp table for DbTable. Its key column sifNasProgSmjer is also its
 * foreign key to nasProgSmjer, and there are two further columns.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table granicaBodSmjerTemp: one row per sifNasProgSmjer, with a foreign key to each of its
 * nasProgSmjer rows.
 */
public class GranicaBodSmjerTempTable extends DbTable {

    public GranicaBodSmjerTempTable() {
        setName("granicaBodSmjerTemp");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        // The two ECTS columns are CHAR with length 50, not DECIMAL like ECTSBod in
        // IzbPredAkGodinaTable.
        addDbField(new DbField(Types.CHAR, "upisECTSBodMax", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "upisECTSBodMin", true, 50, 0, false));

        addPrimKey("sifNasProgSmjer");

        // The pair keeps the same column name on both sides.
        ForeignKey fk = new ForeignKey("fkGranicaBodSmjerTempNasProgSmjer", "granicaBodSmjerTemp", "nasProgSmjer", "nasProgSmjer");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);
    }
}
