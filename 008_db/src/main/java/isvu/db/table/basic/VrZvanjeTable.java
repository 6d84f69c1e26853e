/*
 * Declares the vrZvanje table: INTEGER key sifVrZvanje plus two CHAR columns, oznNastavnik and
 * nazVrZvanje. oznNastavnik is outside the key and has no foreign key here.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrZvanje: one row per sifVrZvanje.
 */
public class VrZvanjeTable extends DbTable {

    public VrZvanjeTable() {
        setName("vrZvanje");

        addDbField(new DbField(Types.INTEGER, "sifVrZvanje", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznNastavnik", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "nazVrZvanje", true, 150, 0, false));

        addPrimKey("sifVrZvanje");
    }
}
