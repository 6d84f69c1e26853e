/*
 * Defines potvrdaJezikVU, which has the same oznJezik, sifPotvrda, XSL and template columns as
 * potvrdaJezik, with sifVU added as a third primary-key column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table potvrdaJezikVU: one row per oznJezik, sifPotvrda and sifVU, with a foreign key to each of
 * its potvrdaVU and jezik rows.
 */
public class PotvrdaJezikVUTable extends DbTable {

    public PotvrdaJezikVUTable() {
        setName("potvrdaJezikVU");

        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "XSL", true, 2000, 0, false));
        addDbField(new DbField(Types.LONGVARCHAR, "template", true, 0));

        addPrimKey("oznJezik");
        addPrimKey("sifPotvrda");
        addPrimKey("sifVU");

        // The key to potvrdaVU uses sifPotvrda and sifVU together, matching the two-column primary
        // key of PotvrdaVUTable. A row here therefore refers to the potvrdaVU row for that pair,
        // not only to a potvrda row.
        ForeignKey fk = new ForeignKey("fkPotvrdaJezikVUPotvrdaVU", "potvrdaJezikVU", "potvrdaVU", "potvrdaVU");
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkPotvrdaJezikVUJezik", "potvrdaJezikVU", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
