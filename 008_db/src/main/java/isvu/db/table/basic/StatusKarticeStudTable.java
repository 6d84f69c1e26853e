/*
 * Declares statusKarticeStud, which links a student at a sifVU to a sifStatusaKartice and gives
 * each link a datValjanosti. The three columns form the key, and two foreign keys check the
 * student side against studVU and the status against statusKartice.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table statusKarticeStud: one row per sifStatusaKartice, JMBAG and sifVU, with a foreign key to
 * each of its studVU and statusKartice rows.
 */
public class StatusKarticeStudTable extends DbTable {

    public StatusKarticeStudTable() {
        setName("statusKarticeStud");

        // INTEGER of width 2 with pattern #0, the same declaration that statusKartice uses for the
        // column this one references.
        addDbField(new DbField(Types.INTEGER, "sifStatusaKartice", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datValjanosti", true));

        addPrimKey("sifStatusaKartice");
        addPrimKey("JMBAG");
        addPrimKey("sifVU");

        // studVU is reached only through both JMBAG and sifVU. With sifStatusaKartice they make up
        // the whole key, so each JMBAG and sifVU can hold a given sifStatusaKartice at most once.
        ForeignKey fk = new ForeignKey("fkStatusKarticeStudStudVU", "statusKarticeStud", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkStatusKarticeStudStatusKartice", "statusKarticeStud", "statusKartice", "statusKartice");
        fk.addKeyPair(new KeyPair("sifStatusaKartice", "sifStatusaKartice"));
        addForKey(fk);
    }
}
