/*
 * Declares the labVrNastVUML table, keyed only by the 10-character oznLabVrNastVU, with sifVU
 * linked to the sifOrgJed column of orgJed.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table labVrNastVUML: one row per oznLabVrNastVU.
 */
public class LabVrNastVUMLTable extends DbTable {

    public LabVrNastVUMLTable() {
        setName("labVrNastVUML");

        addDbField(new DbField(Types.CHAR, "oznLabVrNastVU", false, 10, 0, true));
        // Only the key column is added with false as its third argument; rbrLabVrNastVU and sifVU
        // take true.
        addDbField(new DbField(Types.SMALLINT, "rbrLabVrNastVU", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("oznLabVrNastVU");

        ForeignKey fk = new ForeignKey("fkLabVrNastVUMLOrgJed", "labVrNastVUML", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
