/*
 * Declares table zavrsetakStudijStudSmjerPDS, keyed by pdsZavrsetakStudija's four key columns plus
 * sifSmjer. Its sifVU and JMBAG columns are shared by three foreign keys, so each row has to agree
 * at the same time with a pdsZavrsetakStudija row, a smjer row and a zavrsetakStudijStud row.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zavrsetakStudijStudSmjerPDS: one row per sifVU, JMBAG, paralelniStudij, sifSmjer and
 * sifPDSTema, with a foreign key to each of its pdsZavrsetakStudija, smjer and zavrsetakStudijStud
 * rows.
 */
public class ZavrsetakStudijStudSmjerPDSTable extends DbTable {

    public ZavrsetakStudijStudSmjerPDSTable() {
        setName("zavrsetakStudijStudSmjerPDS");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        // sifSmjer is paired together with sifVU against smjer, as in radnoTijelo.
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifPDSTema", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumObveze", true));
        // kratOcjenaZaVU uses the same argument pattern as oznOsoba: length 5, 1 as the fifth
        // argument and true as the last.
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU", true, 5, 1, true));
        // sifOcjena is optional here and has length 2 and mask "#0", with no ocjena foreign key.
        addDbField(new DbField(Types.SMALLINT, "sifOcjena", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "smjerIz", true, 40, 0, false));
        // These three optional codes also appear in pdsZavrsetakStudijaStrucniNaziv, and neither
        // table declares a foreign key on them.
        addDbField(new DbField(Types.INTEGER, "sifVrPdsZavrsetakStudija", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPdsZavrsniRad", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJedPromocije", true, 6, "#####0", false));

        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");
        addPrimKey("sifPDSTema");

        // The four pairs are pdsZavrsetakStudija's whole primary key, so sifSmjer is the only key
        // column this parent does not cover.
        ForeignKey fk = new ForeignKey("fkZavrsetakStudijStudSmjerPDSPdsZavrsetakStudija", "zavrsetakStudijStudSmjerPDS", "pdsZavrsetakStudija", "pdsZavrsetakStudija");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifPDSTema", "sifPDSTema"));
        addForKey(fk);

        fk = new ForeignKey("fkZavrsetakStudijStudSmjerPDSSmjer", "zavrsetakStudijStudSmjerPDS", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // zavrsetakStudijStud is paired on three columns: JMBAG, sifVU and paralelniStudij.
        fk = new ForeignKey("fkZavrsetakStudijStudSmjerPDSZavrsetakStudijStud", "zavrsetakStudijStudSmjerPDS", "zavrsetakStudijStud", "zavrsetakStudijStud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
