/*
 * Describes a table keyed by a date, with one numeric uvjetDatum per date and no foreign keys.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Temporary table moguciDatumTMP: the dates a free hall search may use.
 */
public class MoguciDatumTMPTable extends DbTable {

    public MoguciDatumTMPTable() {
        setName("moguciDatumTMP");

        addDbField(new DbField(Types.DATE, "datum", false));
        addDbField(new DbField(Types.SMALLINT, "uvjetDatum", true, 4, "###0", false));

        // Each date can appear once.
        addPrimKey("datum");
    }
}
