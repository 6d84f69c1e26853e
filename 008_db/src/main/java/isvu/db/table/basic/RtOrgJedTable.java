/*
 * Declares table rtOrgJed, keyed by login_name and sifOrgJed like rtNasProg, with extra
 * descriptive columns and four foreign keys, two of which point at _sysuser.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rtOrgJed: one row per login_name and sifOrgJed, with a foreign key to each of its
 * _sysuser, admParamVU, osoba and _sysuserDef rows.
 */
public class RtOrgJedTable extends DbTable {

    public RtOrgJedTable() {
        setName("rtOrgJed");

        addDbField(new DbField(Types.CHAR, "login_name", false, 32, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "opisFunkcija", true, 255, 0, false));
        // datumLoginOd and datumLoginDo are plain DATE columns, and nothing in this declaration
        // relates one to the other.
        addDbField(new DbField(Types.DATE, "datumLoginDo", true));
        addDbField(new DbField(Types.DATE, "datumLoginOd", true));
        addDbField(new DbField(Types.CHAR, "defLogin_name", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));

        addPrimKey("login_name");
        addPrimKey("sifOrgJed");

        ForeignKey fk = new ForeignKey("fkRtOrgJed_sysuser", "rtOrgJed", "_sysuser", "_sysuser");
        fk.addKeyPair(new KeyPair("login_name", "login_name"));
        addForKey(fk);

        fk = new ForeignKey("fkRtOrgJedAdmParamVU", "rtOrgJed", "admParamVU", "admParamVU");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifVU"));
        addForKey(fk);

        // oznOsoba, declared five characters wide, is checked against osoba.
        fk = new ForeignKey("fkRtOrgJedOsoba", "rtOrgJed", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // defLogin_name is a second reference into _sysuser. The alias _sysuserDef keeps it apart
        // from fkRtOrgJed_sysuser, and the pair maps it onto login_name.
        fk = new ForeignKey("fkRtOrgJed_sysuserDef", "rtOrgJed", "_sysuser", "_sysuserDef");
        fk.addKeyPair(new KeyPair("defLogin_name", "login_name"));
        addForKey(fk);
    }
}
