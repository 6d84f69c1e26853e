/*
 * Defines praviloUpisSemestar with four key columns, akGodina, sifSmjer, sifVU and
 * rbrElUstNastUpis, and one extra column, minECTSBodUpis. A foreign key on sifVU with sifSmjer
 * points to smjer.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloUpisSemestar: one row per akGodina, sifSmjer, sifVU and rbrElUstNastUpis, with a
 * foreign key to each of its smjer rows.
 */
public class PraviloUpisSemestarTable extends DbTable {

    public PraviloUpisSemestarTable() {
        setName("praviloUpisSemestar");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // rbrElUstNastUpis is part of the key, so one akGodina, sifSmjer and sifVU combination can
        // carry several rows, one per rbrElUstNastUpis.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "minECTSBodUpis", true, 4, "###0", false));

        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");
        addPrimKey("rbrElUstNastUpis");

        // This is the same composite reference as in praviloIspitPov, but here both sifVU and
        // sifSmjer are key columns with the flag false.
        ForeignKey fk = new ForeignKey("fkPraviloUpisSemestarSmjer", "praviloUpisSemestar", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
