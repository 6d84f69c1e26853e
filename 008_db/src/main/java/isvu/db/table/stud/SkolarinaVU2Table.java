/*
 * Declares skolarinaVU2: twelve columns keyed by sifVU, sifSmjer, akGodina, sifTemeljFin and
 * sifIndUpis, plus four foreign keys. The key columns are required SMALLINT or INTEGER codes. The
 * rest, including the amount iznosSkolarina, pass true as the third argument. sifVU appears in
 * both the centarVU and the skolarinaVUGlava reference, so one sifVU value must satisfy both
 * parents at once.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table skolarinaVU2: one row per sifVU, sifSmjer, akGodina, sifTemeljFin and sifIndUpis, with a
 * foreign key to each of its temeljFinStudij, centarVU, indUpis, skolarinaVUGlava rows.
 */
public class SkolarinaVU2Table extends DbTable {

    public SkolarinaVU2Table() {
        setName("skolarinaVU2");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "smjer", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "elUstNast", true, 40, 0, false));
        // oznCentarVU is not part of the key, yet it joins sifVU in the centarVU reference below.
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "brElUstNast", true, 2, "#0", false));
        // The amount carries two decimal places, as both the scale argument 2 and the .00 in the
        // pattern show.
        addDbField(new DbField(Types.DECIMAL, "iznosSkolarina", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.SMALLINT, "maxBrojRata", true, 2, "#0", false));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");
        addPrimKey("sifTemeljFin");
        addPrimKey("sifIndUpis");

        // Joins on sifTemeljFin alone, so the same temeljFinStudij row serves every sifVU and
        // year.
        ForeignKey fk = new ForeignKey("fkSkolarinaVU2TemeljFinStudij", "skolarinaVU2", "temeljFinStudij", "temeljFinStudij");
        fk.addKeyPair(new KeyPair("sifTemeljFin", "sifTemeljFin"));
        addForKey(fk);

        // The centre must belong to the same sifVU as the rest of the row, because both columns
        // are matched together.
        fk = new ForeignKey("fkSkolarinaVU2CentarVU", "skolarinaVU2", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        fk = new ForeignKey("fkSkolarinaVU2IndUpis", "skolarinaVU2", "indUpis", "indUpis");
        fk.addKeyPair(new KeyPair("sifIndUpis", "sifIndUpis"));
        addForKey(fk);

        // Every skolarinaVU2 row hangs under the skolarinaVUGlava row with the same akGodina,
        // sifSmjer and sifVU. sifTemeljFin and sifIndUpis then split that head into several rows.
        fk = new ForeignKey("fkSkolarinaVU2SkolarinaVUGlava", "skolarinaVU2", "skolarinaVUGlava", "skolarinaVUGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
