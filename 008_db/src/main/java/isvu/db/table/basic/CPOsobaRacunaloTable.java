/*
 * Builds cPOsobaRacunalo under a two-column key, each half of which is also a foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPOsobaRacunalo: one row per oznOsoba and IP, with a foreign key to each of its CPRacunalo, osoba rows.
 */
public class CPOsobaRacunaloTable extends DbTable {

    public CPOsobaRacunaloTable() {
        setName("cPOsobaRacunalo");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        // IP is a 40-character text column, the same as in cPApplicationRacunalo, and both tables
        // join CPRacunalo through it.
        addDbField(new DbField(Types.CHAR, "IP", false, 40, 0, false));

        // Each oznOsoba and IP pair can appear only once.
        addPrimKey("oznOsoba");
        addPrimKey("IP");

        ForeignKey fk = new ForeignKey("fkCPOsobaRacunaloCPRacunalo", "cPOsobaRacunalo", "cPRacunalo", "CPRacunalo");
        fk.addKeyPair(new KeyPair("IP", "IP"));
        addForKey(fk);

        fk = new ForeignKey("fkCPOsobaRacunaloOsoba", "cPOsobaRacunalo", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
