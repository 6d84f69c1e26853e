/*
 * Declares table studObvezaPovZavrsetak, which has the same five-column key as studObvezaPov and
 * mostly the same columns, but without oznJezikRad. Instead of links to studStudijVUPDS, ocjena
 * and pdsTema, it links to kategorijaObveze, dvorana, radnoTijelo and pdsZavrsetakStudija.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studObvezaPovZavrsetak: one row per sifKategorijaObveze, sifVU, JMBAG, paralelniStudij and
 * datumObveze, with a foreign key to each of its kategorijaObveze, dvorana, radnoTijelo and
 * pdsZavrsetakStudija rows.
 */
public class StudObvezaPovZavrsetakTable extends DbTable {

    public StudObvezaPovZavrsetakTable() {
        setName("studObvezaPovZavrsetak");

        addDbField(new DbField(Types.INTEGER, "sifKategorijaObveze", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        // sifPDSTema passes false here, where studObvezaPov passes true. It is one of the four
        // columns paired with pdsZavrsetakStudija.
        addDbField(new DbField(Types.SMALLINT, "sifPDSTema", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifRadnoTijelo", false, 5, "####0", false));
        // datumObveze is required and part of the key, as in studObvezaPov.
        addDbField(new DbField(Types.DATE, "datumObveze", false));
        addDbField(new DbField(Types.CHAR, "kratOcjena", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "napomenaOcjenaObvezaPov", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "opisMjestoObveze", true, 255, 0, false));
        // The mask "##0.0" matches precision 4 and scale 1: three digit positions before the point
        // and one after.
        addDbField(new DbField(Types.DECIMAL, "osvojeniECTSBodovi", true, 4, 1, "##0.0", false));
        // sifOcjena is optional and, unlike in studObvezaPov, has no ocjena foreign key.
        addDbField(new DbField(Types.SMALLINT, "sifOcjena", true, 6, "#####0", false));
        // TIMESTAMP passes null in the position where other types give a length or mask.
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeObveze", true, null, 0, 5));

        addPrimKey("sifKategorijaObveze");
        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("datumObveze");

        ForeignKey fk = new ForeignKey("fkStudObvezaPovZavrsetakKategorijaObveze", "studObvezaPovZavrsetak", "kategorijaObveze", "kategorijaObveze");
        fk.addKeyPair(new KeyPair("sifKategorijaObveze", "sifKategorijaObveze"));
        addForKey(fk);

        fk = new ForeignKey("fkStudObvezaPovZavrsetakDvorana", "studObvezaPovZavrsetak", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);

        fk = new ForeignKey("fkStudObvezaPovZavrsetakRadnoTijelo", "studObvezaPovZavrsetak", "radnoTijelo", "radnoTijelo");
        fk.addKeyPair(new KeyPair("sifRadnoTijelo", "sifRadnoTijelo"));
        addForKey(fk);

        // The four pairs match pdsZavrsetakStudija's primary key, so each row points to exactly
        // one pdsZavrsetakStudija row.
        fk = new ForeignKey("fkStudObvezaPovZavrsetakPdsZavrsetakStudija", "studObvezaPovZavrsetak", "pdsZavrsetakStudija", "pdsZavrsetakStudija");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifPDSTema", "sifPDSTema"));
        addForKey(fk);
    }
}
