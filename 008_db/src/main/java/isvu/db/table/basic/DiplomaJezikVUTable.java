/*
 * Declares diplomaJezikVU in its constructor: name, three columns, sifVU as the only key column,
 * and two foreign keys. sifVU serves both as the key and as the link to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplomaJezikVU: one row per sifVU, with a foreign key to each of its diplomaJezik, orgJed rows.
 */
public class DiplomaJezikVUTable extends DbTable {

    public DiplomaJezikVUTable() {
        setName("diplomaJezikVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifDiplomaJezik", true, 3, "##0", false));
        addDbField(new DbField(Types.LONGVARCHAR, "XSL", true, 0));

        addPrimKey("sifVU");

        // sifDiplomaJezik is not in the key, so several sifVU rows may point at the same
        // diplomaJezik row.
        ForeignKey fk = new ForeignKey("fkDiplomaJezikVUDiplomaJezik", "diplomaJezikVU", "diplomaJezik", "diplomaJezik");
        fk.addKeyPair(new KeyPair("sifDiplomaJezik", "sifDiplomaJezik"));
        addForKey(fk);

        // orgJed is matched on sifOrgJed, so each sifVU here must be an orgJed code, and because
        // sifVU is the key, each such code has at most one row here.
        fk = new ForeignKey("fkDiplomaJezikVUOrgJed", "diplomaJezikVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
