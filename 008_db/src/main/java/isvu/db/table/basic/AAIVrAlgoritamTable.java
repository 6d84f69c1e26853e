/*
 * Describes AAIVrAlgoritam: a three-digit integer code and a 255-character description.
 * AAIAlgoritam refers to it through sifVrAlgoritam.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table AAIVrAlgoritam: one row per sifVrAlgoritam.
 */
public class AAIVrAlgoritamTable extends DbTable {

    public AAIVrAlgoritamTable() {
        setName("AAIVrAlgoritam");

        addDbField(new DbField(Types.INTEGER, "sifVrAlgoritam", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "opisVrAlgoritam", true, 255, 0, false));

        // This is the key that AAIAlgoritam's only foreign key points at.
        addPrimKey("sifVrAlgoritam");
    }
}
