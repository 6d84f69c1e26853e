/*
 * Builds danUstrojNast, a date range per akGodina, oznElUstNast, sifVU and sifVrDan, with one
 * foreign key to each of four parent tables.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table danUstrojNast: one row per akGodina, oznElUstNast, sifVU and sifVrDan, with a foreign key
 * to each of its orgJed, vrDan, elUstNast and danGeneralnoGlava rows.
 */
public class DanUstrojNastTable extends DbTable {

    public DanUstrojNastTable() {
        setName("danUstrojNast");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // A one-character part of the key, checked by the elUstNast foreign key below.
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDan", false, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("sifVU");
        addPrimKey("sifVrDan");

        ForeignKey fk = new ForeignKey("fkDanUstrojNastOrgJed", "danUstrojNast", "orgJed", "orgJed");
        // sifVU feeds two joins: orgJed here and, together with akGodina, danGeneralnoGlava below.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkDanUstrojNastVrDan", "danUstrojNast", "vrDan", "vrDan");
        fk.addKeyPair(new KeyPair("sifVrDan", "sifVrDan"));
        addForKey(fk);

        fk = new ForeignKey("fkDanUstrojNastElUstNast", "danUstrojNast", "elUstNast", "elUstNast");
        // Same oznElUstNast definition as in danRbrUstrojNast, but only this table declares a join
        // to elUstNast.
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        addForKey(fk);

        fk = new ForeignKey("fkDanUstrojNastDanGeneralnoGlava", "danUstrojNast", "danGeneralnoGlava", "danGeneralnoGlava");
        // The pairs map akGodina to akGodina and sifVU to sifOrgJed, so e.g. a row with akGodina 4
        // and sifVU 7 needs the danGeneralnoGlava row with akGodina 4 and sifOrgJed 7.
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
