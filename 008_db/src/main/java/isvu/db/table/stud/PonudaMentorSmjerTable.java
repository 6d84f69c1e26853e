/*
 * Describes ponudaMentorSmjer, whose four columns all belong to the primary key, so a row records
 * only that a combination of oznOsoba, akGodina, sifSmjer and sifVU exists. Three overlapping
 * foreign keys share sifVU, which maps to sifUstanova in osobaUst and to sifVU in smjer and
 * diplSmjerGlava.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ponudaMentorSmjer: one row per oznOsoba, akGodina, sifSmjer and sifVU, with a foreign key
 * to each of its osobaUst, smjer and diplSmjerGlava rows.
 */
public class PonudaMentorSmjerTable extends DbTable {

    public PonudaMentorSmjerTable() {
        setName("ponudaMentorSmjer");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));

        // The key columns are added in a different order from the field declarations above, with
        // oznOsoba first and sifVU last.
        addPrimKey("oznOsoba");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkPonudaMentorSmjerOsobaUst", "ponudaMentorSmjer", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        // sifVU is matched against osobaUst's sifUstanova, so the referenced osobaUst row has to
        // hold this row's sifVU value under that name.
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkPonudaMentorSmjerSmjer", "ponudaMentorSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // The diplSmjerGlava reference uses akGodina, sifSmjer and sifVU together, which adds
        // akGodina to the pair used for smjer.
        fk = new ForeignKey("fkPonudaMentorSmjerDiplSmjerGlava", "ponudaMentorSmjer", "diplSmjerGlava", "diplSmjerGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
