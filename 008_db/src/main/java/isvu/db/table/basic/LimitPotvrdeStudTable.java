/*
 * Describes limitPotvrdeStud: one dozvBroj text per JMBAG, sifPotvrda, sifSvrhaPotvrde and sifVU.
 * The four key columns are split between two foreign keys, into studVU and into svrhaPotvrdeVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table limitPotvrdeStud: one row per JMBAG, sifPotvrda, sifSvrhaPotvrde and sifVU, with a foreign
 * key to each of its studVU and svrhaPotvrdeVU rows.
 */
public class LimitPotvrdeStudTable extends DbTable {

    public LimitPotvrdeStudTable() {
        setName("limitPotvrdeStud");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifSvrhaPotvrde", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "dozvBroj", true, 40, 0, false));

        // All four columns form the key, so one student can hold a separate row for each
        // certificate and purpose at the same sifVU.
        addPrimKey("JMBAG");
        addPrimKey("sifPotvrda");
        addPrimKey("sifSvrhaPotvrde");
        addPrimKey("sifVU");

        // sifVU appears in both keys, so the student and the certificate purpose of a row must
        // belong to the same sifVU. A student at sifVU 10 can only use purposes defined for sifVU
        // 10.
        ForeignKey fk = new ForeignKey("fkLimitPotvrdeStudStudVU", "limitPotvrdeStud", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The svrhaPotvrdeVU key takes three of the four key columns. Only JMBAG stays out of it,
        // and JMBAG is checked by the studVU key above.
        fk = new ForeignKey("fkLimitPotvrdeStudSvrhaPotvrdeVU", "limitPotvrdeStud", "svrhaPotvrdeVU", "svrhaPotvrdeVU");
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        fk.addKeyPair(new KeyPair("sifSvrhaPotvrde", "sifSvrhaPotvrde"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
