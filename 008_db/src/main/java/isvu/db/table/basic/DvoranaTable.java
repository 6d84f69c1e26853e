/*
 * Declares the dvorana table: a single integer key sifDvorana, descriptive columns such as
 * capacities and an address, and four foreign keys. The constructor runs in a fixed order: name,
 * columns, primary key, then each constraint fully built before it is added.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dvorana: one row per sifDvorana, with a foreign key to each of its orgJed, tipDvorana,
 * mjesto and centarVU rows.
 */
public class DvoranaTable extends DbTable {

    public DvoranaTable() {
        setName("dvorana");

        addDbField(new DbField(Types.INTEGER, "sifDvorana", false, 6, "#####0", false));
        // sifVU feeds two constraints. On its own it matches orgJed's sifOrgJed, and together with
        // oznCentarVU it matches centarVU, so changing it affects both links.
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznDvorana", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznTipDvorana", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "kapacitetPred", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kapacitetIspit", true, 4, "###0", false));
        // oznDrzava and postOzn are matched as a pair against mjesto, so an address refers to the
        // one mjesto row identified by both values together.
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "ulicaBr", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "oznJavna", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));

        addPrimKey("sifDvorana");

        ForeignKey fk = new ForeignKey("fkDvoranaOrgJed", "dvorana", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // fk is reassigned to a new ForeignKey before each constraint, so every addKeyPair call
        // applies to the constraint created just above it.
        fk = new ForeignKey("fkDvoranaTipDvorana", "dvorana", "tipDvorana", "tipDvorana");
        fk.addKeyPair(new KeyPair("oznTipDvorana", "oznTipDvorana"));
        addForKey(fk);

        fk = new ForeignKey("fkDvoranaMjesto", "dvorana", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        addForKey(fk);

        fk = new ForeignKey("fkDvoranaCentarVU", "dvorana", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);
    }
}
