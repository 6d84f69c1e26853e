/*
 * Describes zavrsetakStudijStudSmjer: twenty-three columns, a primary key of JMBAG, sifVU,
 * paralelniStudij and sifSmjer, and seven foreign keys built one after another in the reused fk.
 * sifVU takes part in six of the seven keys, so renaming it or changing its type affects nearly
 * every constraint. Two of the keys reuse leading primary-key columns, and two point at the same
 * osobaUst table through different person columns.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zavrsetakStudijStudSmjer: one row per JMBAG, sifVU, paralelniStudij and sifSmjer, with a
 * foreign key to each of its smjer, znanstvenoPodrucje, osobaUst, osobaUst2,
 * diplTemaPrijedlogSmjer, predZaDiplStud and zavrsetakStudijStud rows.
 */
public class ZavrsetakStudijStudSmjerTable extends DbTable {

    public ZavrsetakStudijStudSmjerTable() {
        setName("zavrsetakStudijStudSmjer");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // paralelniStudij is a key column here and passes false, like the other three key columns.
        // In VStudVUNapomena and zabranaStud it is declared with true, outside the key.
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifZnanstvenoPodrucje", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "brZapisnik", true, 15, 0, false));
        addDbField(new DbField(Types.DATE, "datumDiplRok", true));
        addDbField(new DbField(Types.DATE, "datumDiplZadatak", true));
        addDbField(new DbField(Types.DATE, "datumDodjelaTema", true));
        addDbField(new DbField(Types.DATE, "datumObrana", true));
        addDbField(new DbField(Types.DATE, "datumPredajaRad", true));
        addDbField(new DbField(Types.CHAR, "kratOcjenaDiplObranaUkZaVU", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaDiplRadZaVU", true, 30, 0, false));
        // oznOsoba and oznOsoba2 are declared identically, with 5 characters each, because each is
        // paired with osobaUst's oznOsoba.
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "oznOsoba2", true, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrDiplZadatak", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrObrana", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrTema", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaDiplObranaUk", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaDiplRad", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "smjerIz", true, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "ulogaOsoba2", true, 40, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");

        // The smjer key uses sifVU and sifSmjer, so each sifSmjer value is checked within the
        // row's own sifVU.
        ForeignKey fk = new ForeignKey("fkZavrsetakStudijStudSmjerSmjer", "zavrsetakStudijStudSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkZavrsetakStudijStudSmjerZnanstvenoPodrucje", "zavrsetakStudijStudSmjer", "znanstvenoPodrucje", "znanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifZnanstvenoPodrucje", "sifZnanstvenoPodrucje"));
        addForKey(fk);

        // Both person keys pair a person mark with osobaUst's oznOsoba, and this table's sifVU
        // with sifUstanova. Both people are therefore matched within the row's own sifVU.
        fk = new ForeignKey("fkZavrsetakStudijStudSmjerOsobaUst", "zavrsetakStudijStudSmjer", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // Both person keys pass osobaUst as the referenced table. They differ in the fourth
        // argument and in the constraint name, and that difference keeps the two constraints
        // apart.
        fk = new ForeignKey("fkZavrsetakStudijStudSmjerOsobaUst2", "zavrsetakStudijStudSmjer", "osobaUst", "osobaUst2");
        fk.addKeyPair(new KeyPair("oznOsoba2", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // The topic key reuses oznOsoba alongside rbrTema and sifSmjer, so the first person mark
        // links to both osobaUst and diplTemaPrijedlogSmjer.
        fk = new ForeignKey("fkZavrsetakStudijStudSmjerDiplTemaPrijedlogSmjer", "zavrsetakStudijStudSmjer", "diplTemaPrijedlogSmjer", "diplTemaPrijedlogSmjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("rbrTema", "rbrTema"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // The referenced-table argument here is diplStud, while the fourth argument is
        // predZaDiplStud. The key pairs all four primary-key columns one to one.
        fk = new ForeignKey("fkZavrsetakStudijStudSmjerPredZaDiplStud", "zavrsetakStudijStudSmjer", "diplStud", "predZaDiplStud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // zavrsetakStudijStud is matched on the first three key columns only, so every sifSmjer
        // row for the same JMBAG, sifVU and paralelniStudij refers to a single parent row.
        fk = new ForeignKey("fkZavrsetakStudijStudSmjerZavrsetakStudijStud", "zavrsetakStudijStudSmjer", "zavrsetakStudijStud", "zavrsetakStudijStud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
