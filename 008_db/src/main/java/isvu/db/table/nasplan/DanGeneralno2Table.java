/*
 * Describes the danGeneralno2 table, which holds a datumOd and a datumDo for each akGodina,
 * sifOrgJed and sifVrDan. Each row is tied to vrDan, danGeneralnoGlava and orgJed.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table danGeneralno2: one row per akGodina, sifOrgJed and sifVrDan, with a foreign key to each of
 * its vrDan, danGeneralnoGlava and orgJed rows.
 */
public class DanGeneralno2Table extends DbTable {

    public DanGeneralno2Table() {
        setName("danGeneralno2");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDan", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        // The two dates stay out of the key, so each akGodina, sifOrgJed and sifVrDan combination
        // holds exactly one pair of dates.
        addPrimKey("akGodina");
        addPrimKey("sifOrgJed");
        addPrimKey("sifVrDan");

        ForeignKey fk = new ForeignKey("fkDanGeneralno2VrDan", "danGeneralno2", "vrDan", "vrDan");
        fk.addKeyPair(new KeyPair("sifVrDan", "sifVrDan"));
        addForKey(fk);

        // This key takes two of the three primary-key columns. Every sifVrDan row for a given
        // akGodina and sifOrgJed must therefore sit under one danGeneralnoGlava row with the same
        // two values, and sifOrgJed is also checked on its own against orgJed below.
        fk = new ForeignKey("fkDanGeneralno2DanGeneralnoGlava", "danGeneralno2", "danGeneralnoGlava", "danGeneralnoGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkDanGeneralno2OrgJed", "danGeneralno2", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
