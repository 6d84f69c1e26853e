/*
 * Declares diplomaJezik through the constructor: name, four columns, sifDiplomaJezik as the only
 * key column, then two foreign keys built from the non-key columns oznJezik and sifVrDokum.
 * diplomaJezikDod and diplomaJezikVU both point back at sifDiplomaJezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplomaJezik: one row per sifDiplomaJezik, with a foreign key to each of its jezik and
 * vrDokum rows.
 */
public class DiplomaJezikTable extends DbTable {

    public DiplomaJezikTable() {
        setName("diplomaJezik");

        addDbField(new DbField(542734, "sifDiplomaJezik", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));
        addDbField(new DbField(Types.LONGVARCHAR, "XSL", true, 0));

        addPrimKey("sifDiplomaJezik");

        ForeignKey fk = new ForeignKey("fkDiplomaJezikJezik", "diplomaJezik", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        // sifVrDokum is outside the key, so many rows can share one vrDokum row.
        fk = new ForeignKey("fkDiplomaJezikVrDokum", "diplomaJezik", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);
    }
}
