/*
 * Gives the DbTable base a table with the single column nastGodina, which is also its whole key,
 * so each year value appears at most once.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table nastGodinaTemp: one row per nastGodina.
 */
public class NastGodinaTempTable extends DbTable {

    public NastGodinaTempTable() {
        setName("nastGodinaTemp");

        addDbField(new DbField(Types.SMALLINT, "nastGodina", false, 4, "###0", false));

        addPrimKey("nastGodina");
    }
}
