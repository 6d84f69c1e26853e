/*
 * Defines vOsobaPP, keyed by oznOsoba, with personal columns and three foreign keys: one to akStup
 * and two into orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vOsobaPP: one row per oznOsoba, with a foreign key to each of its akStup, osobaIzmjena and
 * osobaMatOrgJed rows.
 */
public class VOsobaPPTable extends DbTable {

    public VOsobaPPTable() {
        setName("vOsobaPP");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        // JMBG is a CHAR of length 13 and oib a CHAR of length 11. Neither is in the key, which
        // stays oznOsoba alone, so neither is declared unique here.
        addDbField(new DbField(Types.CHAR, "JMBG", true, 13, 0, false));
        addDbField(new DbField(Types.DATE, "datRodj", true));
        addDbField(new DbField(Types.CHAR, "imeOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oib", true, 11, 0, true));
        addDbField(new DbField(Types.CHAR, "prezOsoba", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifAkStup", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzmjenaUstanova", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifMatUstanova", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));

        addPrimKey("oznOsoba");

        ForeignKey fk = new ForeignKey("fkVOsobaPPAkStup", "vOsobaPP", "akStup", "akStup");
        fk.addKeyPair(new KeyPair("sifAkStup", "sifAkStup"));
        addForKey(fk);

        // sifIzmjenaUstanova and sifMatUstanova both map to orgJed's sifOrgJed, under the roles
        // osobaIzmjena and osobaMatOrgJed. Each is checked against the same set of orgJed codes.
        fk = new ForeignKey("fkVOsobaPPOsobaIzmjena", "vOsobaPP", "orgJed", "osobaIzmjena");
        fk.addKeyPair(new KeyPair("sifIzmjenaUstanova", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkVOsobaPPOsobaMatOrgJed", "vOsobaPP", "orgJed", "osobaMatOrgJed");
        fk.addKeyPair(new KeyPair("sifMatUstanova", "sifOrgJed"));
        addForKey(fk);
    }
}
