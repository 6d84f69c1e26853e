package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of diplomaJezikDod that its wrappers and their callers use, keyed by sifDiplomaJezik;
 * each parent (diplomaJezik) is reached through its own foreign key.
 */
public class DiplomaJezikDodTable extends DbTable {

    public DiplomaJezikDodTable() {
        setName("diplomaJezikDod");

        addDbField(new DbField(Types.INTEGER, "sifDiplomaJezik", false, 6, "#####0", false));
        addDbField(new DbField(Types.LONGVARCHAR, "template", true, 0));

        addPrimKey("sifDiplomaJezik");

        ForeignKey fk = new ForeignKey("fkDiplomaJezikDodDiplomaJezik", "diplomaJezikDod", "diplomaJezik", "diplomaJezik");
        fk.addKeyPair(new KeyPair("sifDiplomaJezik", "sifDiplomaJezik"));
        addForKey(fk);
    }
}
