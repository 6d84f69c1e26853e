/*
 * Declares table rtNasProg, which pairs login_name with sifOrgJed. Both columns together form the
 * key, and each is checked by its own foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rtNasProg: one row per login_name and sifOrgJed, with a foreign key to each of its _sysuser
 * and admParamVU rows.
 */
public class RtNasProgTable extends DbTable {

    public RtNasProgTable() {
        setName("rtNasProg");

        addDbField(new DbField(Types.CHAR, "login_name", false, 32, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));

        addPrimKey("login_name");
        addPrimKey("sifOrgJed");

        ForeignKey fk = new ForeignKey("fkRtNasProg_Sysuser", "rtNasProg", "_sysuser", "_sysuser");
        fk.addKeyPair(new KeyPair("login_name", "login_name"));
        addForKey(fk);

        // The local sifOrgJed is matched against admParamVU's sifVU. Because the names differ, the
        // pair spells out both.
        fk = new ForeignKey("fkRtNasProgAdmParamVU", "rtNasProg", "admParamVU", "admParamVU");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifVU"));
        addForKey(fk);
    }
}
