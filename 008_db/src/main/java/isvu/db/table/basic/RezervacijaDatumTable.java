package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table rezervacijaDatum: one row per sifRezervacija.
 */
public class RezervacijaDatumTable extends DbTable {

    public RezervacijaDatumTable() {
        setName("rezervacijaDatum");

        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRezervacija", true));
        addDbField(new DbField(Types.CHAR, "rezervacija", true, 40, 0, false));

        addPrimKey("sifRezervacija");
    }
}
