/*
 * Describes the supplementXsl table: the constructor names it, adds a ten-character oznVer key and
 * one long-text xsl column, then marks oznVer as the key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table supplementXsl: one row per oznVer.
 */
public class SupplementXslTable extends DbTable {

    public SupplementXslTable() {
        setName("supplementXsl");

        addDbField(new DbField(Types.CHAR, "oznVer", false, 10, 0, true));
        addDbField(new DbField(Types.LONGVARCHAR, "xsl", true, 0));

        addPrimKey("oznVer");
    }
}
