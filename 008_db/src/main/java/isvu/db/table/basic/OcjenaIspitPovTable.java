/*
 * Declares ocjenaIspitPov in its constructor: nine columns, a four-column primary key, and two
 * multi-column foreign keys. oznRazlog, sifElemPraviloIspitPov and rbrIspitPov are foreign-key
 * columns outside the primary key, so both links also depend on ordinary values stored in the row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ocjenaIspitPov: one row per JMBAG, sifPred, sifTerminIspitPov and oznOsoba, with a foreign key to each of its studIspitPov, djelIspitPov rows.
 */
public class OcjenaIspitPovTable extends DbTable {

    public OcjenaIspitPovTable() {
        setName("ocjenaIspitPov");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifTerminIspitPov", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznRazlog", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifElemPraviloIspitPov", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIspitPov", true, 4, "###0", false));

        // Keying on JMBAG, sifPred, sifTerminIspitPov and oznOsoba lets several oznOsoba values
        // each record a sifOcjena for the same JMBAG, sifPred and term.
        addPrimKey("JMBAG");
        addPrimKey("sifPred");
        addPrimKey("sifTerminIspitPov");
        addPrimKey("oznOsoba");

        // This link matches five columns, in a different order from the primary key.
        // sifTerminIspitPov, JMBAG and sifPred come from the key; oznRazlog and
        // sifElemPraviloIspitPov come from ordinary columns.
        ForeignKey fk = new ForeignKey("fkOcjenaIspitPovStudIspitPov", "ocjenaIspitPov", "studIspitPov", "studIspitPov");
        fk.addKeyPair(new KeyPair("oznRazlog", "oznRazlog"));
        fk.addKeyPair(new KeyPair("sifElemPraviloIspitPov", "sifElemPraviloIspitPov"));
        fk.addKeyPair(new KeyPair("sifTerminIspitPov", "sifTerminIspitPov"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // The djelIspitPov link joins rbrIspitPov with the key columns sifTerminIspitPov and
        // oznOsoba, but leaves out JMBAG and sifPred.
        fk = new ForeignKey("fkOcjenaIspitPovDjelIspitPov", "ocjenaIspitPov", "djelIspitPov", "djelIspitPov");
        fk.addKeyPair(new KeyPair("rbrIspitPov", "rbrIspitPov"));
        fk.addKeyPair(new KeyPair("sifTerminIspitPov", "sifTerminIspitPov"));
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
