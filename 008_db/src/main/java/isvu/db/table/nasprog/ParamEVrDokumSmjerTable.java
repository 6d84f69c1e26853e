/*
 * Declares the paramEVrDokumSmjer table, one row per sifSmjer, sifVU and sifVrDokum with two
 * dates, datumOd and datumDo; paramEVrDokumSmjerOrgJed refers to it.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramEVrDokumSmjer: one row per sifSmjer, sifVU and sifVrDokum, with a foreign key to each
 * of its smjer and vrDokum rows.
 */
public class ParamEVrDokumSmjerTable extends DbTable {

    public ParamEVrDokumSmjerTable() {
        setName("paramEVrDokumSmjer");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", false, 3, "##0", false));
        // The date columns use the shorter DbField constructor with only a type, a name and a
        // flag, and take no length or pattern.
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));

        addPrimKey("sifSmjer");
        addPrimKey("sifVU");
        addPrimKey("sifVrDokum");

        // sifVU and sifSmjer must match one smjer row, and sifVrDokum alone must match a vrDokum
        // row.
        ForeignKey fk = new ForeignKey("fkParamEVrDokumSmjerSmjer", "paramEVrDokumSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkParamEVrDokumSmjerVrDokum", "paramEVrDokumSmjer", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);
    }
}
