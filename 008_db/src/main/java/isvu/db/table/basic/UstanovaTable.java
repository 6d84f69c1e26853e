package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ustanova: one row per sifGenOrgJed, sifMatOrgJed, sifNadOrgJed, sifOrgJed, sifUpisnikVU and
 * sifVrOrgJed, with a foreign key to each of its genOrgJed, matOrgJed, mjesto, nadOrgJed and vrOrgJed
 * rows.
 */
public class UstanovaTable extends DbTable {

    public UstanovaTable() {
        setName("ustanova");

        addDbField(new DbField(Types.INTEGER, "sifGenOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifMatOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpisnikVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "emailOrgJed", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "faksOrgJed", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "kratOrgJed", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "nazOrgJed", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "telOrgJed", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "ulicaBr", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "urlOrgJed", true, 100, 0, true));

        addPrimKey("sifGenOrgJed");
        addPrimKey("sifMatOrgJed");
        addPrimKey("sifNadOrgJed");
        addPrimKey("sifOrgJed");
        addPrimKey("sifUpisnikVU");
        addPrimKey("sifVrOrgJed");

        ForeignKey fk = new ForeignKey("fkUstanovaGenOrgJed", "ustanova", "orgJed", "genOrgJed");
        fk.addKeyPair(new KeyPair("sifGenOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkUstanovaMatOrgJed", "ustanova", "orgJed", "matOrgJed");
        fk.addKeyPair(new KeyPair("sifMatOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkUstanovaMjesto", "ustanova", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        addForKey(fk);

        fk = new ForeignKey("fkUstanovaNadOrgJed", "ustanova", "orgJed", "nadOrgJed");
        fk.addKeyPair(new KeyPair("sifNadOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkUstanovaVrOrgJed", "ustanova", "vrOrgJed", "vrOrgJed");
        fk.addKeyPair(new KeyPair("sifVrOrgJed", "sifVrOrgJed"));
        addForKey(fk);
    }
}
