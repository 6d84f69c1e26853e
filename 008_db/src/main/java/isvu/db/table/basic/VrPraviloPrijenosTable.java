/*
 * Declares the two-column table vrPraviloPrijenos, keyed by the INTEGER sifVrPraviloPrijenos, with
 * a 150-character description and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrPraviloPrijenos: one row per sifVrPraviloPrijenos.
 */
public class VrPraviloPrijenosTable extends DbTable {

    public VrPraviloPrijenosTable() {
        setName("vrPraviloPrijenos");

        addDbField(new DbField(Types.INTEGER, "sifVrPraviloPrijenos", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisVrPraviloPrijenos", true, 150, 0, false));

        addPrimKey("sifVrPraviloPrijenos");
    }
}
