/*
 * Builds the studVUSmjerSada schema entirely in its constructor. It names the table, declares
 * three key columns and marks all three as the composite primary key, then attaches three foreign
 * keys whose column pairs reuse those same key columns. The class stores nothing of its own; every
 * schema fact comes from calls to inherited DbTable methods.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studVUSmjerSada: one row per JMBAG, sifVU and sifSmjer, with a foreign key to each of its
 * orgJed, smjer and stud rows.
 */
public class StudVUSmjerSadaTable extends DbTable {

    public StudVUSmjerSadaTable() {
        setName("studVUSmjerSada");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");

        ForeignKey fk = new ForeignKey("fkStudVUSmjerSadaOrgJed", "studVUSmjerSada", "orgJed", "orgJed");
        // The orgJed reference maps sifVU here onto sifOrgJed there, so the column has a different
        // name on each side.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVUSmjerSadaSmjer", "studVUSmjerSada", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVUSmjerSadaStud", "studVUSmjerSada", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);
    }
}
