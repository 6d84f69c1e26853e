/*
 * Builds cPApplicationRacunalo from two text columns that together form the key, each of which
 * also joins its own parent table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPApplicationRacunalo: one row per appName and IP, with a foreign key to each of its CPRacunalo, _application rows.
 */
public class CPApplicationRacunaloTable extends DbTable {

    public CPApplicationRacunaloTable() {
        setName("cPApplicationRacunalo");

        addDbField(new DbField(Types.CHAR, "appName", false, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "IP", false, 40, 0, false));

        // A given appName and IP pair can appear only once.
        addPrimKey("appName");
        addPrimKey("IP");

        // The third argument has a lower-case c and the fourth an upper-case C;
        // CPOsobaRacunaloTable passes the same two strings.
        ForeignKey fk = new ForeignKey("fkCPApplicationRacunaloCPRacunalo", "cPApplicationRacunalo", "cPRacunalo", "CPRacunalo");
        fk.addKeyPair(new KeyPair("IP", "IP"));
        addForKey(fk);

        fk = new ForeignKey("fkCPApplicationRacunalo_application", "cPApplicationRacunalo", "_application", "_application");
        fk.addKeyPair(new KeyPair("appName", "appName"));
        addForKey(fk);
    }
}
