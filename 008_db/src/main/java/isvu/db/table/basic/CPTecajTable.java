/*
 * Declares the cPTecaj table of course dates for each appName, keyed by appName and start date,
 * with one foreign key to _application.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPTecaj: one row per appName and datumTecajOd, with a foreign key to each of its _application rows.
 */
public class CPTecajTable extends DbTable {

    public CPTecajTable() {
        setName("cPTecaj");

        addDbField(new DbField(Types.CHAR, "appName", false, 40, 0, false));
        // A DATE key column: one appName can have many rows, told apart only by datumTecajOd.
        addDbField(new DbField(Types.DATE, "datumTecajOd", false));
        addDbField(new DbField(Types.DATE, "datumTecajDo", true));
        addDbField(new DbField(Types.CHAR, "opisMjestoTecaj", true, 150, 0, false));

        addPrimKey("appName");
        addPrimKey("datumTecajOd");

        // appName is the first key column and also the join to _application.
        ForeignKey fk = new ForeignKey("fkCPTecaj_application", "cPTecaj", "_application", "_application");
        fk.addKeyPair(new KeyPair("appName", "appName"));
        addForKey(fk);
    }
}
