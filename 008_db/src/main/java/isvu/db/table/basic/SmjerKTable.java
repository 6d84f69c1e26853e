/*
 * Declares smjerK with a three-column key, sifVU, sifSmjer and sifSmjera. Three foreign keys reuse
 * those columns or a data column to reach smjer, mjestoRada and smjerP. The key columns are given
 * false as the third argument and the other columns true.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table smjerK: one row per sifVU, sifSmjer and sifSmjera, with a foreign key to each of its
 * smjer, mjestoRada and smjerP rows.
 */
public class SmjerKTable extends DbTable {

    public SmjerKTable() {
        setName("smjerK");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "sifSmjera", false, 4, 0, false));
        addDbField(new DbField(Types.INTEGER, "brMjestaRada", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifMjestoRada", true, 6, "#####0", false));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("sifSmjera");

        // The key of smjer is sifVU together with sifSmjer, so both pairs are needed here; a
        // single pair would not pick out one smjer row.
        ForeignKey fk = new ForeignKey("fkSmjerKSmjer", "smjerK", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // sifMjestoRada lies outside the key. It and brMjestaRada carry the same types and widths
        // as the columns of the same names in smjerP.
        fk = new ForeignKey("fkSmjerKMjestoRada", "smjerK", "mjestoRada", "mjestoRada");
        fk.addKeyPair(new KeyPair("sifMjestoRada", "sifMjestoRada"));
        addForKey(fk);

        fk = new ForeignKey("fkSmjerKSmjerP", "smjerK", "smjerP", "smjerP");
        fk.addKeyPair(new KeyPair("sifSmjera", "sifSmjera"));
        addForKey(fk);
    }
}
