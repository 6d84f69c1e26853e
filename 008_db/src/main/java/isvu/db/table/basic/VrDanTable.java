/*
 * Declares the table vrDan with sifVrDan as its only primary-key column and no foreign keys. The
 * remaining twelve columns are plain attributes.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrDan: one row per sifVrDan.
 */
public class VrDanTable extends DbTable {

    public VrDanTable() {
        setName("vrDan");

        // This key column is the only one passed false as the third argument; all twelve other
        // columns get true.
        addDbField(new DbField(Types.INTEGER, "sifVrDan", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "opisVrDan", true, 255, 0, false));
        // oznRadni and oznTipDan are the only columns here whose last argument is true, and both
        // are CHAR of length 10.
        addDbField(new DbField(Types.CHAR, "oznRadni", true, 10, 0, true));
        // maxBrojPojav and minBrojPojav are separate SMALLINT columns, and nothing in this
        // definition relates one to the other.
        addDbField(new DbField(Types.SMALLINT, "maxBrojPojav", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "minBrojPojav", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznTipDan", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "prioritetPrikaza", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "bgColor", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "fgColor", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "fontName", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "fontStyle", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "odrzNastava", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznZakljucavanje", true, 1, 1, false));

        addPrimKey("sifVrDan");
    }
}
