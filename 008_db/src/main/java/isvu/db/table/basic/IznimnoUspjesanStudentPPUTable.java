/*
 * Registers the iznimnoUspjesanStudentPPU table: four key columns, two akGodina data columns, and
 * one foreign key built from all four key columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table iznimnoUspjesanStudentPPU: one row per sifVU, JMBAG, rbrStudijPPU and sifRazStudij, with a foreign key to each of its studStudijVUPPU rows.
 */
public class IznimnoUspjesanStudentPPUTable extends DbTable {

    public IznimnoUspjesanStudentPPUTable() {
        setName("iznimnoUspjesanStudentPPU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrStudijPPU", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));

        // The whole key is also the studStudijVUPPU reference, so each referenced studStudijVUPPU
        // row has at most one row here.
        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("rbrStudijPPU");
        addPrimKey("sifRazStudij");

        ForeignKey fk = new ForeignKey("fkIznimnoUspjesanStudentPPUStudStudijVUPPU", "iznimnoUspjesanStudentPPU", "studStudijVUPPU", "studStudijVUPPU");
        // The pairs list rbrStudijPPU first while the key starts with sifVU; each pair names its
        // own target column, so the match follows the pairs rather than the listing order.
        fk.addKeyPair(new KeyPair("rbrStudijPPU", "rbrStudijPPU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
