/*
 * Declares the vrStipendija table: an INTEGER key sifVrStipendija, declared with 3 and pattern
 * "##0" rather than the 4 and "###0" of similar tables, plus a CHAR description.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrStipendija: one row per sifVrStipendija.
 */
public class VrStipendijaTable extends DbTable {

    public VrStipendijaTable() {
        setName("vrStipendija");

        addDbField(new DbField(Types.INTEGER, "sifVrStipendija", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "opisVrStipendija", true, 255, 0, false));

        addPrimKey("sifVrStipendija");
    }
}
