/*
 * Describes nasProgElUstNast2. Its five numeric columns are all passed false as the third argument
 * and together form the primary key, and oznElUstNast is the only column outside it. A single
 * two-column foreign key ties sifVU and sifSmjer to smjer.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nasProgElUstNast2: one row per sifVU, sifNasProgSmjer, sifSmjer, akGodina and
 * rbrElUstNastUpis, with a foreign key to each of its smjer rows.
 */
public class NasProgElUstNast2Table extends DbTable {

    public NasProgElUstNast2Table() {
        setName("nasProgElUstNast2");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 4, "###0", false));
        // Unlike the numeric columns, this CHAR field gets a length of 1 and no pattern string.
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));

        addPrimKey("sifVU");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNastUpis");

        // Only sifVU and sifSmjer of the five key columns take part in the reference;
        // sifNasProgSmjer, akGodina and rbrElUstNastUpis stay local.
        ForeignKey fk = new ForeignKey("fkNasProgElUstNast2Smjer", "nasProgElUstNast2", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
