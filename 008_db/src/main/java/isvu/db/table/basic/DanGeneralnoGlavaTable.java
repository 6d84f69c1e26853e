/*
 * Builds danGeneralnoGlava, keyed by akGodina and sifOrgJed, with foreign keys to orgJed and
 * vrDan.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table danGeneralnoGlava: one row per akGodina and sifOrgJed, with a foreign key to each of its
 * orgJed and vrDan rows.
 */
public class DanGeneralnoGlavaTable extends DbTable {

    public DanGeneralnoGlavaTable() {
        setName("danGeneralnoGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // danUstrojNast and danRbrUstrojNast reference this key through their akGodina and sifVU
        // columns, so sifOrgJed here carries the value they call sifVU.
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznZakljucan", true, 1, 1, false));
        addDbField(new DbField(Types.INTEGER, "sifVrDan", true, 6, "#####0", false));

        addPrimKey("akGodina");
        addPrimKey("sifOrgJed");

        ForeignKey fk = new ForeignKey("fkDanGeneralnoGlavaOrgJed", "danGeneralnoGlava", "orgJed", "orgJed");
        // Unlike danGeneralno, this table joins orgJed by its own key column sifOrgJed.
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkDanGeneralnoGlavaVrDan", "danGeneralnoGlava", "vrDan", "vrDan");
        // sifVrDan is a plain column here, so each akGodina and sifOrgJed has a single sifVrDan.
        fk.addKeyPair(new KeyPair("sifVrDan", "sifVrDan"));
        addForKey(fk);
    }
}
