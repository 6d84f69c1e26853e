/*
 * Describes AAIAlgoritam: an integer code, a description, and the algorithm as 40-character text
 * together with its kind, which is checked against AAIVrAlgoritam.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table AAIAlgoritam: one row per sifAAIAlgoritam, with a foreign key to each of its
 * AAIVrAlgoritam rows.
 */
public class AAIAlgoritamTable extends DbTable {

    public AAIAlgoritamTable() {
        setName("AAIAlgoritam");

        addDbField(new DbField(Types.INTEGER, "sifAAIAlgoritam", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "opis", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "vrAlgoritam", true, 40, 0, false));
        // The kind is the only column with a foreign key. AAIParamVUVrPovezanost points at this
        // table twice, once through sifAAIAlgoritamMail and once through sifAAIAlgoritamUID.
        addDbField(new DbField(Types.INTEGER, "sifVrAlgoritam", true, 6, "#####0", false));

        addPrimKey("sifAAIAlgoritam");

        ForeignKey fk = new ForeignKey("fkAAIAlgoritamAAIVrAlgoritam", "AAIAlgoritam", "AAIVrAlgoritam", "AAIVrAlgoritam");
        fk.addKeyPair(new KeyPair("sifVrAlgoritam", "sifVrAlgoritam"));
        addForKey(fk);
    }
}
