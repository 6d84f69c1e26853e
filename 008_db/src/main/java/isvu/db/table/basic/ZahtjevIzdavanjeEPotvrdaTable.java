package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table zahtjevIzdavanjeEPotvrda: one row per sifZahtjevIzdavanjeEPotvrda.
 */
public class ZahtjevIzdavanjeEPotvrdaTable extends DbTable {

    public ZahtjevIzdavanjeEPotvrdaTable() {
        setName("zahtjevIzdavanjeEPotvrda");

        addDbField(new DbField(Types.INTEGER, "sifZahtjevIzdavanjeEPotvrda", false, 6, "#####0", false));

        addPrimKey("sifZahtjevIzdavanjeEPotvrda");
    }
}
