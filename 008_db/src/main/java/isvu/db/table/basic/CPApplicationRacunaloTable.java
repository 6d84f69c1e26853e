package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPApplicationRacunalo: one row per appName, with a foreign key to each of its CPRacunalo rows.
 */
public class CPApplicationRacunaloTable extends DbTable {

    public CPApplicationRacunaloTable() {
        setName("cPApplicationRacunalo");

        addDbField(new DbField(Types.CHAR, "appName", false, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "IP", true, 40, 0, false));

        addPrimKey("appName");

        ForeignKey fk = new ForeignKey("fkCPApplicationRacunaloCPRacunalo", "cPApplicationRacunalo", "cPRacunalo", "CPRacunalo");
        fk.addKeyPair(new KeyPair("IP", "IP"));
        addForKey(fk);
    }
}
