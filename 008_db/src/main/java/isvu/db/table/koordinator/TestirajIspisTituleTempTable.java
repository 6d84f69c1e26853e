/*
 * Describes the testirajIspisTituleTemp table, with oznOsoba as the sole primary key plus the
 * imeOsoba, prezOsoba and ispisTitule text columns. No foreign key is declared, so an oznOsoba
 * here needs no matching row in any other table.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table testirajIspisTituleTemp: one row per oznOsoba.
 */
public class TestirajIspisTituleTempTable extends DbTable {

    public TestirajIspisTituleTempTable() {
        setName("testirajIspisTituleTemp");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "imeOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "prezOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisTitule", true, 50, 0, false));

        addPrimKey("oznOsoba");
    }
}
