/*
 * Defines rjesOslobStudPPU in its constructor: eleven columns, a five-column primary key, and
 * foreign keys to studStudijVUPPU and vrRjesOslobStudPPU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesOslobStudPPU: one row per student study (JMBAG, sifVU, sifRazStudij, rbrStudijPPU) and akGodina, with a foreign
 * key to each of its studStudijVUPPU and vrRjesOslobStudPPU rows.
 */
public class RjesOslobStudPPUTable extends DbTable {

    public RjesOslobStudPPUTable() {
        setName("rjesOslobStudPPU");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrStudijPPU", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // akGodina2 is declared with true as its third argument and is not part of the key, unlike
        // akGodina.
        addDbField(new DbField(Types.SMALLINT, "akGodina2", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.INTEGER, "sifVrRjesOslobStudPPU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisRjesenje", true, 255, 0, false));

        // The first four key columns are the columns of the studStudijVUPPU foreign key, and
        // akGodina is added to them. One study can therefore hold one row per year, and a second
        // row for the same study and akGodina would collide with the first.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifRazStudij");
        addPrimKey("rbrStudijPPU");
        addPrimKey("akGodina");

        // The key pairs are listed in a different order from the primary key, starting with
        // rbrStudijPPU, and every pair keeps the same column name on both sides.
        ForeignKey fk = new ForeignKey("fkRjesOslobStudPPUStudStudijVUPPU", "rjesOslobStudPPU", "studStudijVUPPU", "studStudijVUPPU");
        fk.addKeyPair(new KeyPair("rbrStudijPPU", "rbrStudijPPU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesOslobStudPPUVrRjesOslobStudPPU", "rjesOslobStudPPU", "vrRjesOslobStudPPU", "vrRjesOslobStudPPU");
        fk.addKeyPair(new KeyPair("sifVrRjesOslobStudPPU", "sifVrRjesOslobStudPPU"));
        addForKey(fk);
    }
}
