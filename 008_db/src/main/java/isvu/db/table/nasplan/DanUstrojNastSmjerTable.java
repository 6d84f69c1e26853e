/*
 * Describes the danUstrojNastSmjer table, which holds a datumOd and a datumDo for each akGodina,
 * oznElUstNast, sifSmjer, sifVU and sifVrDan. Rows are checked against smjer, vrDan and
 * danGeneralnoGlava.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table danUstrojNastSmjer: one row per akGodina, oznElUstNast, sifSmjer, sifVU and sifVrDan, with
 * a foreign key to each of its smjer, vrDan and danGeneralnoGlava rows.
 */
public class DanUstrojNastSmjerTable extends DbTable {

    public DanUstrojNastSmjerTable() {
        setName("danUstrojNastSmjer");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDan", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");
        addPrimKey("sifVrDan");

        // smjer is reached through the pair sifVU and sifSmjer, so sifSmjer alone does not
        // identify the parent. A sifSmjer of 3 under sifVU 12 and under sifVU 15 points to two
        // different smjer rows.
        ForeignKey fk = new ForeignKey("fkDanUstrojNastSmjerSmjer", "danUstrojNastSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkDanUstrojNastSmjerVrDan", "danUstrojNastSmjer", "vrDan", "vrDan");
        fk.addKeyPair(new KeyPair("sifVrDan", "sifVrDan"));
        addForKey(fk);

        // sifVU doubles as the sifOrgJed of danGeneralnoGlava, so one column serves both the smjer
        // key and this one.
        fk = new ForeignKey("fkDanUstrojNastSmjerDanGeneralnoGlava", "danUstrojNastSmjer", "danGeneralnoGlava", "danGeneralnoGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
