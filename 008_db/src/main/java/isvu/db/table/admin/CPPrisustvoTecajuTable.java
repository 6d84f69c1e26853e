/*
 * Describes cPPrisustvoTecaju through DbTable: three columns, a single-column primary key, and two
 * foreign keys.
 */
package isvu.db.table.admin;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPPrisustvoTecaju: one row per oznOsoba, with a foreign key to each of its osoba rows.
 */
public class CPPrisustvoTecajuTable extends DbTable {

    public CPPrisustvoTecajuTable() {
        setName("cPPrisustvoTecaju");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "appName", true, 50, 0, false));
        addDbField(new DbField(Types.DATE, "datumTecajOd", true));

        // With oznOsoba as the only key column, a person can have at most one row.
        addPrimKey("oznOsoba");

        ForeignKey fk = new ForeignKey("fkCPPrisustvoTecajuOsoba", "cPPrisustvoTecaju", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // This reference is built from two non-key columns, appName and datumTecajOd.
        fk = new ForeignKey("fkCPPrisustvoTecajuCPTecaj", "cPPrisustvoTecaju", "cPTecaj", "CPTecaj");
        fk.addKeyPair(new KeyPair("appName", "appName"));
        fk.addKeyPair(new KeyPair("datumTecajOd", "datumTecajOd"));
        addForKey(fk);
    }
}
