/*
 * Describes zavrsetakStudijStud, one completion record per student study, keyed by JMBAG, sifVU
 * and paralelniStudij. The constructor sets the name, adds twelve columns, sets the three-column
 * primary key and registers four foreign keys. Two of those keys reuse the three primary key
 * columns, one pointing at studStudijVU and one at studStudijVUUpGodZadnji. Each row is therefore
 * tied to matching rows in both of those tables.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zavrsetakStudijStud: one row per JMBAG, sifVU and paralelniStudij, with a foreign key to
 * each of its studStudijVU, vrDokum, cumLaude and studStudijVUUpGodZadnji rows.
 */
public class ZavrsetakStudijStudTable extends DbTable {

    public ZavrsetakStudijStudTable() {
        setName("zavrsetakStudijStud");

        // The three key columns are declared first, in the same order as the addPrimKey calls
        // below.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datZavrsetakStudij", true));
        addDbField(new DbField(Types.DATE, "datPravaDo", true));
        addDbField(new DbField(Types.DATE, "datDokumZavStudij", true));
        addDbField(new DbField(Types.DATE, "datPromocija", true));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "oznCumLaude", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "brDokum", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brSupp", true, 40, 0, false));
        // The three decimals in "0.000" match the scale argument 3. zavrsetakStudijStudStorno
        // declares this column identically, so keep the two in step.
        addDbField(new DbField(Types.DECIMAL, "ukOcjenaStudij", true, 4, 3, "0.000", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");

        ForeignKey fk = new ForeignKey("fkZavrsetakStudijStudStudijVU", "zavrsetakStudijStud", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkZavrsetakStudijStudVrDokum", "zavrsetakStudijStud", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);

        fk = new ForeignKey("fkZavrsetakStudijStudCumLaude", "zavrsetakStudijStud", "cumLaude", "cumLaude");
        fk.addKeyPair(new KeyPair("oznCumLaude", "oznCumLaude"));
        addForKey(fk);

        // The constraint name shortens the referenced table to studSSVUZadnji, but the referenced
        // table itself is given in full.
        fk = new ForeignKey("fkZavrsetakStudijStudstudSSVUZadnji", "zavrsetakStudijStud", "studStudijVUUpGodZadnji", "studStudijVUUpGodZadnji");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
