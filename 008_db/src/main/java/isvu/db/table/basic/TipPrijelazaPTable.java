/*
 * Describes tipPrijelazaP: a two-character sifTipaPrijelaza key and a description.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table tipPrijelazaP: one row per sifTipaPrijelaza.
 */
public class TipPrijelazaPTable extends DbTable {

    public TipPrijelazaPTable() {
        setName("tipPrijelazaP");

        // A CHAR key whose last argument is false, where the other CHAR keys in these tables pass
        // true.
        addDbField(new DbField(Types.CHAR, "sifTipaPrijelaza", false, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "opisPrijelaza", true, 255, 0, false));

        addPrimKey("sifTipaPrijelaza");
    }
}
