/*
 * Declares diplomaJezikDod: its constructor names the table, adds two columns, makes
 * sifDiplomaJezik the primary key and points that same column at diplomaJezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplomaJezikDod: one row per sifDiplomaJezik, with a foreign key to each of its
 * diplomaJezik rows.
 */
public class DiplomaJezikDodTable extends DbTable {

    public DiplomaJezikDodTable() {
        setName("diplomaJezikDod");

        addDbField(new DbField(Types.INTEGER, "sifDiplomaJezik", false, 3, "##0", false));
        addDbField(new DbField(Types.LONGVARCHAR, "template", true, 0));

        addPrimKey("sifDiplomaJezik");

        // sifDiplomaJezik is the whole primary key both here and in diplomaJezik, so each
        // diplomaJezik row has at most one row here.
        ForeignKey fk = new ForeignKey("fkDiplomaJezikDodDiplomaJezik", "diplomaJezikDod", "diplomaJezik", "diplomaJezik");
        fk.addKeyPair(new KeyPair("sifDiplomaJezik", "sifDiplomaJezik"));
        addForKey(fk);
    }
}
