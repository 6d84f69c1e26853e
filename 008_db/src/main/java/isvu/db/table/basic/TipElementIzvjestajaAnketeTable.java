/*
 * Describes tipElementIzvjestajaAnkete: a two-digit code keyed alone, an imaPitanja flag, a
 * long-text layout column, and a name and description.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table tipElementIzvjestajaAnkete: one row per sifTipElementIzvjestaja.
 */
public class TipElementIzvjestajaAnketeTable extends DbTable {

    public TipElementIzvjestajaAnketeTable() {
        setName("tipElementIzvjestajaAnkete");

        // Declared as INTEGER with width 2 and pattern "#0", while most other two-digit codes in
        // these tables are SMALLINT.
        addDbField(new DbField(Types.INTEGER, "sifTipElementIzvjestaja", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "imaPitanja", true, 1, 1, false));
        // Uses the shorter constructor with width 0 and no trailing flag, the same as xsl in
        // supplementXsl.
        addDbField(new DbField(Types.LONGVARCHAR, "izgledTipElementIzvjestaja", true, 0));
        addDbField(new DbField(Types.CHAR, "nazTipElementIzvjestaja", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "opisTipElementIzvjestaja", true, 150, 0, false));

        addPrimKey("sifTipElementIzvjestaja");
    }
}
