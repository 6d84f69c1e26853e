/*
 * Declares the kategorijaStudSmjer table, keyed by JMBAG, sifVU, akGodina and sifSmjer, with links
 * to studVU and smjer. Both links include sifVU, so one column ties the studVU row and the smjer
 * row to the same sifVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kategorijaStudSmjer: one row per JMBAG, sifVU, akGodina and sifSmjer, with a foreign key to each of its studVU, smjer rows.
 */
public class KategorijaStudSmjerTable extends DbTable {

    public KategorijaStudSmjerTable() {
        setName("kategorijaStudSmjer");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        // akGodina2 and oznVrKategorija are outside the key and in no foreign key; akGodina
        // likewise appears in neither link.
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznVrKategorija", true, 10, 0, true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");

        // For example, a row with JMBAG J, sifVU 5 and sifSmjer 3 needs a studVU row (J, 5) and a
        // smjer row (5, 3). A smjer under another sifVU cannot be referenced from that row.
        ForeignKey fk = new ForeignKey("fkKategorijaStudSmjerStudVU", "kategorijaStudSmjer", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkKategorijaStudSmjerSmjer", "kategorijaStudSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
