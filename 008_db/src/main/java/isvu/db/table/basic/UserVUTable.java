/*
 * Defines userVU, keyed by sifOrgJed, with four further sif code columns, text and contact
 * columns, and five foreign keys added in the constructor. Three of those keys point into the same
 * orgJed table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table userVU: one row per sifOrgJed, an institution of the login, with a foreign key to each of
 * its vrOrgJed, genOrgJed, matOrgJed, nadOrgJed and mjesto rows.
 */
public class UserVUTable extends DbTable {

    public UserVUTable() {
        setName("userVU");

        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifGenOrgJed", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifMatOrgJed", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadOrgJed", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpisnikVU", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrOrgJed", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "nazOrgJed", true, 150, 0, false));
        // OIB, like the email, fax, phone and URL columns, passes true as the last argument, while
        // most other text columns pass false.
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
        addDbField(new DbField(Types.CHAR, "emailOrgJed", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "faksOrgJed", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "kratOrgJed", true, 30, 0, false));
        // oznDrzava is a CHAR of length 2. Together with postOzn it forms the mjesto key below, so
        // neither column identifies a mjesto row on its own.
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "telOrgJed", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "ulicaBr", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "urlOrgJed", true, 100, 0, true));

        addPrimKey("sifOrgJed");

        ForeignKey fk = new ForeignKey("fkUserVUVrOrgJed", "userVU", "vrOrgJed", "vrOrgJed");
        fk.addKeyPair(new KeyPair("sifVrOrgJed", "sifVrOrgJed"));
        addForKey(fk);

        // genOrgJed, matOrgJed and nadOrgJed all map their local column to orgJed's sifOrgJed, so
        // only the fourth argument tells these three keys apart.
        fk = new ForeignKey("fkUserVUGenOrgJed", "userVU", "orgJed", "genOrgJed");
        fk.addKeyPair(new KeyPair("sifGenOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkUserVUMatOrgJed", "userVU", "orgJed", "matOrgJed");
        fk.addKeyPair(new KeyPair("sifMatOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkUserVUNadOrgJed", "userVU", "orgJed", "nadOrgJed");
        fk.addKeyPair(new KeyPair("sifNadOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkUserVUMjesto", "userVU", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        addForKey(fk);
    }
}
