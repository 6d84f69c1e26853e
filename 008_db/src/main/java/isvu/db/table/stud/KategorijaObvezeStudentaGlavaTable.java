/*
 * Describes kategorijaObvezeStudentaGlava, the head table that kategorijaObvezeStudenta points at.
 * It is keyed by JMBAG, paralelniStudij and sifVU and holds no other columns. Its single foreign
 * key ties each row to the studStudijVUPDS row with those same three values.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kategorijaObvezeStudentaGlava: one row per JMBAG, paralelniStudij and sifVU, with a
 * foreign key to each of its studStudijVUPDS rows.
 */
public class KategorijaObvezeStudentaGlavaTable extends DbTable {

    /**
     * All three columns take false as their third argument and all three form the key, so a row
     * holds nothing but its identity.
     */
    public KategorijaObvezeStudentaGlavaTable() {
        setName("kategorijaObvezeStudentaGlava");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");

        // The key pairs list sifVU before paralelniStudij, which is the reverse of the order in
        // which they are declared. Each pair maps to the column of the same name in
        // studStudijVUPDS.
        ForeignKey fk = new ForeignKey("fkKategorijaObvezeStudentaGlavaStudStudijVUPDS", "kategorijaObvezeStudentaGlava", "studStudijVUPDS", "studStudijVUPDS");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
