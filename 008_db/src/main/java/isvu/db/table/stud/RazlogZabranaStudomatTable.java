package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of razlogZabranaStudomat that its wrappers and their callers use, keyed by
 * sifRazlogZabranaStudomat.
 */
public class RazlogZabranaStudomatTable extends DbTable {

    public RazlogZabranaStudomatTable() {
        setName("razlogZabranaStudomat");

        addDbField(new DbField(Types.SMALLINT, "sifRazlogZabranaStudomat", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazRazlogZabranaStudomat", true, 150, 0, false));

        addPrimKey("sifRazlogZabranaStudomat");
    }
}
