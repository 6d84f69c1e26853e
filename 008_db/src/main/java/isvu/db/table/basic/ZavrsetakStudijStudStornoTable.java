/*
 * Describes zavrsetakStudijStudStorno, which holds the completion columns of zavrsetakStudijStud
 * plus the time, login and reason of a reversal. Its primary key is its own
 * sifZavrsetakStudijStudStorno rather than the student triple, so one student study can appear in
 * several rows. The constructor sets the name, adds sixteen columns, sets the key and registers
 * three foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zavrsetakStudijStudStorno: one row per sifZavrsetakStudijStudStorno, with a foreign key to
 * each of its studStudijVU, vrDokum and cumLaude rows.
 */
public class ZavrsetakStudijStudStornoTable extends DbTable {

    public ZavrsetakStudijStudStornoTable() {
        setName("zavrsetakStudijStudStorno");

        // The key column gets the literal type code 542734, like idZahtjev in zavDokumZahtjev,
        // rather than a java.sql.Types constant.
        addDbField(new DbField(542734, "sifZavrsetakStudijStudStorno", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datZavrsetakStudij", true));
        addDbField(new DbField(Types.DATE, "datPravaDo", true));
        addDbField(new DbField(Types.DATE, "datDokumZavStudij", true));
        addDbField(new DbField(Types.DATE, "datPromocija", true));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "oznCumLaude", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "brDokum", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brSupp", true, 40, 0, false));
        // DECIMAL with 4 and 3. The pattern "0.000" carries three decimal places, matching the 3
        // passed before it.
        addDbField(new DbField(Types.DECIMAL, "ukOcjenaStudij", true, 4, 3, "0.000", false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeZavrsetakStorno", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "loginZavrsetakStorno", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "razlogZavrsetakStorno", true, 40, 0, false));

        addPrimKey("sifZavrsetakStudijStudStorno");

        // The columns are declared with paralelniStudij before sifVU, but the key pairs run JMBAG,
        // sifVU, paralelniStudij, as in zavrsetakStudijStud. Each pair names its columns, so
        // declaration order plays no part in the mapping.
        ForeignKey fk = new ForeignKey("fkZavrsetakStudijStudStornoStudijVU", "zavrsetakStudijStudStorno", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkZavrsetakStudijStudStornoVrDokum", "zavrsetakStudijStudStorno", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);

        // Unlike zavrsetakStudijStud, this table registers no key to studStudijVUUpGodZadnji.
        fk = new ForeignKey("fkZavrsetakStudijStudStornoCumLaude", "zavrsetakStudijStudStorno", "cumLaude", "cumLaude");
        fk.addKeyPair(new KeyPair("oznCumLaude", "oznCumLaude"));
        addForKey(fk);
    }
}
