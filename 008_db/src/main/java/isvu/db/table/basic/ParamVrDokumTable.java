/*
 * Defines paramVrDokum, a link table whose only columns are its two-part primary key, sifVrDokum
 * and sifVrParam. Each of those columns also forms its own single-column foreign key, one to
 * vrDokum and one to paramDokument, so each row pairs one vrDokum row with one paramDokument row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramVrDokum: one row per sifVrDokum and sifVrParam, with a foreign key to each of its vrDokum, paramDokument rows.
 */
public class ParamVrDokumTable extends DbTable {

    public ParamVrDokumTable() {
        setName("paramVrDokum");

        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrParam", false, 4, "###0", false));

        addPrimKey("sifVrDokum");
        addPrimKey("sifVrParam");

        ForeignKey fk = new ForeignKey("fkParamVrDokumVrDokum", "paramVrDokum", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);

        fk = new ForeignKey("fkParamVrDokumParamDokument", "paramVrDokum", "paramDokument", "paramDokument");
        fk.addKeyPair(new KeyPair("sifVrParam", "sifVrParam"));
        addForKey(fk);
    }
}
