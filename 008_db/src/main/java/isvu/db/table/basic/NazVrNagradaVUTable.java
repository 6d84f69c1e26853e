/*
 * Describes nazVrNagradaVU: a parent code made of sifVU plus sifVrNagrada, a language, and one
 * description of width 255. It adds foreign keys to jezik and vrNagradaVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazVrNagradaVU: the texts of a vrNagradaVU row in each language, one row per sifVU,
 * sifVrNagrada and oznJezik, with a foreign key to each of its jezik and vrNagradaVU rows.
 */
public class NazVrNagradaVUTable extends DbTable {

    public NazVrNagradaVUTable() {
        setName("nazVrNagradaVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // sifVrNagrada is an INTEGER of width 4 with mask "###0", while sifVU keeps width 6.
        addDbField(new DbField(Types.INTEGER, "sifVrNagrada", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisVrNagrada", true, 255, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifVrNagrada");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazVrNagradaVUJezik", "nazVrNagradaVU", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        // The vrNagradaVU key is composite. For example, sifVU 10 with sifVrNagrada 3 needs a
        // parent row holding both values, not just one of them.
        fk = new ForeignKey("fkNazVrNagradaVUVrNagradaVU", "nazVrNagradaVU", "vrNagradaVU", "vrNagradaVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifVrNagrada", "sifVrNagrada"));
        addForKey(fk);
    }
}
