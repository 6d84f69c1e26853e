/*
 * Declares the struka table: a SMALLINT key sifStruka and one CHAR name column, keyed on sifStruka
 * alone, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table struka: one row per sifStruka.
 */
public class StrukaTable extends DbTable {

    public StrukaTable() {
        setName("struka");

        addDbField(new DbField(Types.SMALLINT, "sifStruka", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazStruka", true, 150, 0, false));

        addPrimKey("sifStruka");
    }
}
