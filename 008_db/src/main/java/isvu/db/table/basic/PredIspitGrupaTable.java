/*
 * Declares predIspitGrupa for the DbTable layer. The constructor names the table, adds its four
 * columns and sets a two-column primary key. It then registers two foreign keys, each as a list of
 * local-to-referenced column pairs.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predIspitGrupa: one row per sifPred and sifIspitGrupa, with a foreign key to each of its
 * ispitGrupa and rok rows.
 */
public class PredIspitGrupaTable extends DbTable {

    public PredIspitGrupaTable() {
        setName("predIspitGrupa");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifIspitGrupa", false, 5, "####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));

        addPrimKey("sifPred");
        addPrimKey("sifIspitGrupa");

        ForeignKey fk = new ForeignKey("fkPredIspitGrupaIspitGrupa", "predIspitGrupa", "ispitGrupa", "ispitGrupa");
        fk.addKeyPair(new KeyPair("sifIspitGrupa", "sifIspitGrupa"));
        addForKey(fk);

        // datumRok is not in the primary key and is declared with true where the key columns get
        // false, yet it joins sifPred in this reference to rok. Each sifPred and sifIspitGrupa row
        // therefore points at no more than one rok row.
        fk = new ForeignKey("fkPredIspitGrupaRok", "predIspitGrupa", "rok", "rok");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);
    }
}
