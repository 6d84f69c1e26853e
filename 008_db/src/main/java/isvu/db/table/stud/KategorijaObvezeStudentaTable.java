/*
 * Builds the schema of kategorijaObvezeStudenta, keyed by five columns. The constructor adds nine
 * columns, makes the first five the key and attaches two foreign keys. One key goes to
 * kategorijaObveze through sifKategorijaObveze. The other goes to kategorijaObvezeStudentaGlava
 * through JMBAG, paralelniStudij and sifVU, so that a row for a study needs a head row for the
 * same study. sifAktivnost is tied to no other table here.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kategorijaObvezeStudenta: one row per sifKategorijaObveze, JMBAG, paralelniStudij, sifVU
 * and sifAktivnost, with a foreign key to each of its kategorijaObveze and
 * kategorijaObvezeStudentaGlava rows.
 */
public class KategorijaObvezeStudentaTable extends DbTable {

    public KategorijaObvezeStudentaTable() {
        setName("kategorijaObvezeStudenta");

        // sifKategorijaObveze has length 5 with pattern ####0, which has five places. The other
        // INTEGER codes use length 6 with #####0.
        addDbField(new DbField(Types.INTEGER, "sifKategorijaObveze", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // sifAktivnost is part of the key and is the only key column that no foreign key
        // references.
        addDbField(new DbField(Types.INTEGER, "sifAktivnost", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaAktivnost", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumAktivnost", true));
        addDbField(new DbField(Types.CHAR, "opisAktivnost", true, 255, 0, false));
        addDbField(new DbField(Types.DECIMAL, "priznatoECTS", true, 4, 1, "##0.0", false));

        // The five-column key lets one study hold many activities per category. Two activities in
        // the same category are told apart by sifAktivnost.
        addPrimKey("sifKategorijaObveze");
        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");
        addPrimKey("sifAktivnost");

        // Only sifKategorijaObveze takes part in this key.
        ForeignKey fk = new ForeignKey("fkKategorijaObvezeStudentaKategorijaObveze", "kategorijaObvezeStudenta", "kategorijaObveze", "kategorijaObveze");
        fk.addKeyPair(new KeyPair("sifKategorijaObveze", "sifKategorijaObveze"));
        addForKey(fk);

        // These three pairs together are exactly the key of KategorijaObvezeStudentaGlavaTable, so
        // each row points at one head row.
        fk = new ForeignKey("fkKategorijaObvezeStudentaKategorijaObvezeStudentaGlava", "kategorijaObvezeStudenta", "kategorijaObvezeStudentaGlava", "kategorijaObvezeStudentaGlava");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
