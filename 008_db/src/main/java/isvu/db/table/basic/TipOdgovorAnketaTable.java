/*
 * Describes tipOdgovorAnketa: a two-digit SMALLINT sifTipOdgovor keyed alone, with a 255-character
 * opisTipOdgovor.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table tipOdgovorAnketa: one row per sifTipOdgovor.
 */
public class TipOdgovorAnketaTable extends DbTable {

    public TipOdgovorAnketaTable() {
        setName("tipOdgovorAnketa");

        addDbField(new DbField(Types.SMALLINT, "sifTipOdgovor", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisTipOdgovor", true, 255, 0, false));

        addPrimKey("sifTipOdgovor");
    }
}
