/*
 * Declares oslobDioIspit2 in its constructor, with nine columns, a five-column primary key and
 * three foreign keys. The keys tie each row to a studVU row, a header row in oslobDioIspitGlava
 * and a pred row. The header key and the pred key both use sifPred, so one sifPred value must
 * satisfy both references.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table oslobDioIspit2: one row per sifVU, JMBAG, akGodina, oznVrOslob and sifPred, with a foreign
 * key to each of its studVU, oslobDioIspitGlava and pred rows.
 */
public class OslobDioIspit2Table extends DbTable {

    public OslobDioIspit2Table() {
        setName("oslobDioIspit2");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznVrOslob", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU", true, 5, 1, true));
        // datumAktiviranja is the only non-key column here that passes false as the third
        // argument, as the key columns do. datumDeaktiviranja below passes true.
        addDbField(new DbField(Types.DATE, "datumAktiviranja", false));
        addDbField(new DbField(Types.DATE, "datumDeaktiviranja", true));

        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("oznVrOslob");
        addPrimKey("sifPred");

        // studVU is matched on JMBAG and sifVU together, not on either column alone.
        ForeignKey fk = new ForeignKey("fkOslobDioIspit2StudVU", "oslobDioIspit2", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The header is matched on akGodina and sifPred, the two columns that make up the key of
        // oslobDioIspitGlava.
        fk = new ForeignKey("fkOslobDioIspit2OslobDioIspitGlava", "oslobDioIspit2", "oslobDioIspitGlava", "oslobDioIspitGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkOslobDioIspit2Pred", "oslobDioIspit2", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
