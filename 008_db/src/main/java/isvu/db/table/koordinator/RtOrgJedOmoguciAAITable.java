/*
 * Describes the rtOrgJedOmoguciAAI table to the DbTable base. It lists eight columns, a
 * three-column primary key and three foreign keys. The constructor sets all of this up, so each
 * new instance carries the full layout.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rtOrgJedOmoguciAAI: one row per login_name, oznOsoba and sifOrgJed, with a foreign key to
 * each of its admParamVU, osoba and _sysuser rows.
 */
public class RtOrgJedOmoguciAAITable extends DbTable {

    public RtOrgJedOmoguciAAITable() {
        setName("rtOrgJedOmoguciAAI");

        // login_name, oznOsoba and sifOrgJed are the only columns given false as the third
        // argument, and they are exactly the three primary-key columns. Each of them also feeds
        // one foreign key.
        addDbField(new DbField(Types.CHAR, "login_name", false, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumLoginDo", true));
        addDbField(new DbField(Types.CHAR, "AAIkorisnickaOznaka", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "defLogin_name", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "koristiAAI", true, 1, 1, false));
        addDbField(new DbField(Types.DATE, "datumLoginOd", true));

        addPrimKey("login_name");
        addPrimKey("oznOsoba");
        addPrimKey("sifOrgJed");

        // sifOrgJed is matched to sifVU in admParamVU, so a row with sifOrgJed 12 needs an
        // admParamVU row whose sifVU is 12.
        ForeignKey fk = new ForeignKey("fkRtOrgJedOmoguciAAIAdmParamVU", "rtOrgJedOmoguciAAI", "admParamVU", "admParamVU");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkRtOrgJedOmoguciAAIOsoba", "rtOrgJedOmoguciAAI", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // login_name is checked against _sysuser under the same column name, so each login_name
        // stored here must already exist there.
        fk = new ForeignKey("fkRtOrgJedOmoguciAAI_sysuser", "rtOrgJedOmoguciAAI", "_sysuser", "_sysuser");
        fk.addKeyPair(new KeyPair("login_name", "login_name"));
        addForKey(fk);
    }
}
