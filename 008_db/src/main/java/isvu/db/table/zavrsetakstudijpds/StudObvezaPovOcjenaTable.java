/*
 * Declares table studObvezaPovOcjena, keyed by JMBAG, oznOsoba, paralelniStudij,
 * sifKategorijaObveze and sifVU. It links each of those rows to a studObvezaPov row, a vOsobaPub
 * person and an optional ocjena. studObvezaPovPitanjeClana uses this five-column key as its own
 * parent key.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studObvezaPovOcjena: one row per JMBAG, oznOsoba, paralelniStudij, sifKategorijaObveze and
 * sifVU, with a foreign key to each of its studObvezaPov, vOsobaPub and ocjena rows.
 */
public class StudObvezaPovOcjenaTable extends DbTable {

    public StudObvezaPovOcjenaTable() {
        setName("studObvezaPovOcjena");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        // oznOsoba passes 1 as its fifth argument, whereas JMBAG passes 0; both pass true as the
        // last argument.
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifKategorijaObveze", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // datumObveze is outside this table's primary key, yet it is one of the columns paired
        // with studObvezaPov.
        addDbField(new DbField(Types.DATE, "datumObveze", true));
        addDbField(new DbField(Types.CHAR, "kratOcjena", true, 30, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena", true, 6, "#####0", false));
        // sifDvorana, sifRadnoTijelo and sifPDSTema are carried here without any foreign key
        // declared in this table.
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifRadnoTijelo", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifPDSTema", true, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("oznOsoba");
        addPrimKey("paralelniStudij");
        addPrimKey("sifKategorijaObveze");
        addPrimKey("sifVU");

        // The five pairs match studObvezaPov's full primary key: sifKategorijaObveze, sifVU,
        // JMBAG, paralelniStudij and datumObveze.
        ForeignKey fk = new ForeignKey("fkStudObvezaPovOcjenaStudObvezaPov", "studObvezaPovOcjena", "studObvezaPov", "studObvezaPov");
        fk.addKeyPair(new KeyPair("sifKategorijaObveze", "sifKategorijaObveze"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("datumObveze", "datumObveze"));
        addForKey(fk);

        // The third argument is written "VOsobaPub" with a capital V, and the fourth "vOsobaPub";
        // both are passed exactly as written.
        fk = new ForeignKey("fkStudObvezaPovOcjenaVOsobaPub", "studObvezaPovOcjena", "VOsobaPub", "vOsobaPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // sifOcjena passes true, so this key only applies to rows that have a grade code.
        fk = new ForeignKey("fkStudObvezaPovOcjenaOcjena", "studObvezaPovOcjena", "ocjena", "ocjena");
        fk.addKeyPair(new KeyPair("sifOcjena", "sifOcjena"));
        addForKey(fk);
    }
}
