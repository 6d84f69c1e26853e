/*
 * Declares razlogZabranaStudomat as a code list: a SMALLINT code formatted to three digits as the
 * only primary key column, and a name of up to 150 characters, with no foreign keys.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table razlogZabranaStudomat: one row per sifRazlogZabranaStudomat.
 */
public class RazlogZabranaStudomatTable extends DbTable {

    public RazlogZabranaStudomatTable() {
        setName("razlogZabranaStudomat");

        addDbField(new DbField(Types.SMALLINT, "sifRazlogZabranaStudomat", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazRazlogZabranaStudomat", true, 150, 0, false));

        addPrimKey("sifRazlogZabranaStudomat");
    }
}
