/*
 * Defines paramVUAAIAlgoritam as a link between paramVU and AAIAlgoritam. The constructor adds
 * three integer columns, makes the pair sifVU and sifAAIAlgoritam the primary key, and attaches
 * one single-column foreign key to each parent table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramVUAAIAlgoritam: one row per sifVU and sifAAIAlgoritam, with a foreign key to each of its paramVU, AAIAlgoritam rows.
 */
public class ParamVUAAIAlgoritamTable extends DbTable {

    public ParamVUAAIAlgoritamTable() {
        setName("paramVUAAIAlgoritam");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifAAIAlgoritam", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifAlgoritamZaVU", true, 2, "#0", false));

        addPrimKey("sifVU");
        addPrimKey("sifAAIAlgoritam");

        ForeignKey fk = new ForeignKey("fkParamVUAAIAlgoritamParamVU", "paramVUAAIAlgoritam", "paramVU", "paramVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The fk variable is reused here. The first key object has already been passed to
        // addForKey, so pointing the variable at a new ForeignKey does not change that earlier
        // call.
        fk = new ForeignKey("fkParamVUAAIAlgoritamAAIAlgoritam", "paramVUAAIAlgoritam", "AAIAlgoritam", "AAIAlgoritam");
        fk.addKeyPair(new KeyPair("sifAAIAlgoritam", "sifAAIAlgoritam"));
        addForKey(fk);
    }
}
