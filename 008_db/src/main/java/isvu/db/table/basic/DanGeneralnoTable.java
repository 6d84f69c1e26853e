/*
 * Builds danGeneralno, which holds a date range per sifVrDan, sifOrgJed and akGodina, with foreign
 * keys to vrDan and orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table danGeneralno: one row per sifVrDan, sifOrgJed and akGodina, with a foreign key to each of its vrDan, orgJed rows.
 */
public class DanGeneralnoTable extends DbTable {

    public DanGeneralnoTable() {
        setName("danGeneralno");

        addDbField(new DbField(Types.INTEGER, "sifVrDan", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // datumOd and datumDo lie outside the key, so each key combination has one range.
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifVrDan");
        addPrimKey("sifOrgJed");
        addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkDanGeneralnoVrDan", "danGeneralno", "vrDan", "vrDan");
        // sifVrDan is the first key column and also the join to vrDan.
        fk.addKeyPair(new KeyPair("sifVrDan", "sifVrDan"));
        addForKey(fk);

        fk = new ForeignKey("fkDanGeneralnoOrgJed", "danGeneralno", "orgJed", "orgJed");
        // The orgJed join goes through sifVU; the key column sifOrgJed has no foreign key of its
        // own.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
