package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of diplomaJezik that its wrappers and their callers use, keyed by sifDiplomaJezik; each
 * parent (jezik and vrDokum) is reached through its own foreign key.
 */
public class DiplomaJezikTable extends DbTable {

    public DiplomaJezikTable() {
        setName("diplomaJezik");

        addDbField(new DbField(Types.INTEGER, "sifDiplomaJezik", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "XSL", true, 2000, 0, false));

        addPrimKey("sifDiplomaJezik");

        ForeignKey fk = new ForeignKey("fkDiplomaJezikJezik", "diplomaJezik", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplomaJezikVrDokum", "diplomaJezik", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);
    }
}
