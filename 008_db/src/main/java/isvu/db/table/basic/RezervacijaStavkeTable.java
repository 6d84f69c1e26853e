package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table rezervacijaStavke: one row per rbrDan, rbrTjedan and sifRezervacija.
 */
public class RezervacijaStavkeTable extends DbTable {

    public RezervacijaStavkeTable() {
        setName("rezervacijaStavke");

        addDbField(new DbField(Types.SMALLINT, "rbrDan", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrTjedan", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRezervacija", true));

        addPrimKey("rbrDan");
        addPrimKey("rbrTjedan");
        addPrimKey("sifRezervacija");
    }
}
