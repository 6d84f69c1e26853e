/*
 * Declares the vrRezervacija table to the DbTable layer: its name, three columns added in order,
 * and a primary key of oznVrRezervacija alone.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrRezervacija: one row per oznVrRezervacija.
 */
public class VrRezervacijaTable extends DbTable {

    public VrRezervacijaTable() {
        setName("vrRezervacija");

        addDbField(new DbField(Types.CHAR, "oznVrRezervacija", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "nazVrRezervacija", true, 150, 0, false));
        // Unlike the two CHAR columns, prioritet is numeric and carries a "###0" pattern.
        addDbField(new DbField(Types.SMALLINT, "prioritet", true, 4, "###0", false));

        addPrimKey("oznVrRezervacija");
    }
}
