/*
 * Declares table studObvezaPov, keyed by sifKategorijaObveze, sifVU, JMBAG, paralelniStudij and
 * datumObveze. Rows link to studStudijVUPDS, kategorijaObveze, radnoTijelo and, when the optional
 * codes are set, to dvorana, ocjena and pdsTema. studObvezaPovOcjena references this full
 * five-column key.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studObvezaPov: one row per sifKategorijaObveze, sifVU, JMBAG, paralelniStudij and
 * datumObveze, with a foreign key to each of its studStudijVUPDS,
 * kategorijaObveze, dvorana, radnoTijelo, ocjena and pdsTema rows.
 */
public class StudObvezaPovTable extends DbTable {

    public StudObvezaPovTable() {
        setName("studObvezaPov");

        addDbField(new DbField(Types.INTEGER, "sifKategorijaObveze", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        // sifRadnoTijelo passes false, unlike sifDvorana and sifPDSTema, which sit on either side
        // of it.
        addDbField(new DbField(Types.INTEGER, "sifRadnoTijelo", false, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifPDSTema", true, 6, "#####0", false));
        // datumObveze is required and part of the key, so the same student, study and category can
        // have separate rows for different dates.
        addDbField(new DbField(Types.DATE, "datumObveze", false));
        addDbField(new DbField(Types.CHAR, "kratOcjena", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "opisMjestoObveze", true, 255, 0, false));
        // DECIMAL takes 4 and 1 before its mask. "##0.0" has three digit positions before the
        // point and one after, four in all.
        addDbField(new DbField(Types.DECIMAL, "osvojeniECTSBodovi", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena", true, 6, "#####0", false));
        // For TIMESTAMP, null is passed where the other types give a length or mask.
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeObveze", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "napomenaOcjenaObvezaPov", true, 255, 0, false));
        // oznJezikRad is added last and used only by the pdsTema key.
        addDbField(new DbField(Types.CHAR, "oznJezikRad", true, 10, 0, true));

        addPrimKey("sifKategorijaObveze");
        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("datumObveze");

        // JMBAG, sifVU and paralelniStudij are paired with studStudijVUPDS in the same way as in
        // pdsZavrsetakStudija.
        ForeignKey fk = new ForeignKey("fkStudObvezaPovStudStudijVUPDS", "studObvezaPov", "studStudijVUPDS", "studStudijVUPDS");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkStudObvezaPovKategorijaObveze", "studObvezaPov", "kategorijaObveze", "kategorijaObveze");
        fk.addKeyPair(new KeyPair("sifKategorijaObveze", "sifKategorijaObveze"));
        addForKey(fk);

        fk = new ForeignKey("fkStudObvezaPovDvorana", "studObvezaPov", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);

        // radnoTijelo is keyed by sifRadnoTijelo alone in RadnoTijeloTable, so one pair is enough.
        fk = new ForeignKey("fkStudObvezaPovRadnoTijelo", "studObvezaPov", "radnoTijelo", "radnoTijelo");
        fk.addKeyPair(new KeyPair("sifRadnoTijelo", "sifRadnoTijelo"));
        addForKey(fk);

        fk = new ForeignKey("fkStudObvezaPovOcjena", "studObvezaPov", "ocjena", "ocjena");
        fk.addKeyPair(new KeyPair("sifOcjena", "sifOcjena"));
        addForKey(fk);

        // These are the same five pairs used by pdsTemaZnanstvenoPodrucje and pdsZavrsetakStudija.
        // Here sifPDSTema and oznJezikRad both pass true.
        fk = new ForeignKey("fkStudObvezaPovPdsTema", "studObvezaPov", "pdsTema", "pdsTema");
        fk.addKeyPair(new KeyPair("sifPDSTema", "sifPDSTema"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("oznJezikRad", "oznJezikRad"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
