package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table izdanaEPotvrda: one row per sifIzdanaEPotvrda.
 */
public class IzdanaEPotvrdaTable extends DbTable {

    public IzdanaEPotvrdaTable() {
        setName("izdanaEPotvrda");

        addDbField(new DbField(Types.INTEGER, "sifIzdanaEPotvrda", false, 6, "#####0", false));

        addPrimKey("sifIzdanaEPotvrda");
    }
}
