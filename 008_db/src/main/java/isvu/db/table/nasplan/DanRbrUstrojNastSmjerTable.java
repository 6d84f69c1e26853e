/*
 * Describes the danRbrUstrojNastSmjer table, which holds a datumOd and a datumDo for each of six
 * key values, with foreign keys to smjer, vrDan and danGeneralnoGlava. Its columns are those of
 * danUstrojNastSmjer plus rbrElUstNast, which also leads the primary key.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table danRbrUstrojNastSmjer: one row per rbrElUstNast, oznElUstNast, akGodina, sifSmjer, sifVU
 * and sifVrDan, with a foreign key to each of its smjer, vrDan and danGeneralnoGlava rows.
 */
public class DanRbrUstrojNastSmjerTable extends DbTable {

    public DanRbrUstrojNastSmjerTable() {
        setName("danRbrUstrojNastSmjer");

        // rbrElUstNast is one digit wide with the pattern "0", and oznElUstNast is one character.
        // Both only split rows further, and neither appears in any foreign key.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDan", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        addPrimKey("rbrElUstNast");
        addPrimKey("oznElUstNast");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");
        addPrimKey("sifVrDan");

        // smjer is matched on the pair sifVU and sifSmjer, not on sifSmjer alone.
        ForeignKey fk = new ForeignKey("fkDanRbrUstrojNastSmjerSmjer", "danRbrUstrojNastSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkDanRbrUstrojNastSmjerVrDan", "danRbrUstrojNastSmjer", "vrDan", "vrDan");
        fk.addKeyPair(new KeyPair("sifVrDan", "sifVrDan"));
        addForKey(fk);

        // danGeneralnoGlava keys on sifOrgJed, so sifVU is paired with it here. A row with
        // akGodina 2020 and sifVU 12 needs a danGeneralnoGlava row with akGodina 2020 and
        // sifOrgJed 12.
        fk = new ForeignKey("fkDanRbrUstrojNastSmjerDanGeneralnoGlava", "danRbrUstrojNastSmjer", "danGeneralnoGlava", "danGeneralnoGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
