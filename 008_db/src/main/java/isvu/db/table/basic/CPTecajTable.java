package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table cPTecaj: one row per appName.
 */
public class CPTecajTable extends DbTable {

    public CPTecajTable() {
        setName("cPTecaj");

        addDbField(new DbField(Types.CHAR, "appName", false, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumTecajOd", true));
        addDbField(new DbField(Types.DATE, "datumTecajDo", true));
        addDbField(new DbField(Types.CHAR, "opisMjestoTecaj", true, 150, 0, false));

        addPrimKey("appName");
    }
}
