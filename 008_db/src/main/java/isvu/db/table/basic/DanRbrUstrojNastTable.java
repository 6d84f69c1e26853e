/*
 * Builds danRbrUstrojNast: a date range per six-column key, with foreign keys to orgJed, vrDan and
 * danGeneralnoGlava.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table danRbrUstrojNast: one row per rbrElUstNast, oznElUstNast, akGodina, sifVU, sifVrDan and
 * rbrEUNast, with a foreign key to each of its orgJed, vrDan and danGeneralnoGlava rows.
 */
public class DanRbrUstrojNastTable extends DbTable {

    public DanRbrUstrojNastTable() {
        setName("danRbrUstrojNast");

        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDan", false, 2, "#0", false));
        // Beyond danUstrojNast's four key columns, this key adds rbrElUstNast and rbrEUNast, so
        // one danUstrojNast combination can span many rows here.
        addDbField(new DbField(Types.SMALLINT, "rbrEUNast", false, 4, "###0", false));
        // datumDo is declared before datumOd, here and in danUstrojNast.
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        addPrimKey("rbrElUstNast");
        addPrimKey("oznElUstNast");
        addPrimKey("akGodina");
        addPrimKey("sifVU");
        addPrimKey("sifVrDan");
        addPrimKey("rbrEUNast");

        ForeignKey fk = new ForeignKey("fkDanRbrUstrojNastOrgJed", "danRbrUstrojNast", "orgJed", "orgJed");
        // sifVU, a key column, is matched to orgJed's sifOrgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkDanRbrUstrojNastVrDan", "danRbrUstrojNast", "vrDan", "vrDan");
        fk.addKeyPair(new KeyPair("sifVrDan", "sifVrDan"));
        addForKey(fk);

        fk = new ForeignKey("fkDanRbrUstrojNastDanGeneralnoGlava", "danRbrUstrojNast", "danGeneralnoGlava", "danGeneralnoGlava");
        // The two pairs match DanGeneralnoGlavaTable's own key, akGodina and sifOrgJed; e.g. a row
        // with akGodina 3 and sifVU 12 needs a danGeneralnoGlava row with akGodina 3 and sifOrgJed
        // 12.
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
