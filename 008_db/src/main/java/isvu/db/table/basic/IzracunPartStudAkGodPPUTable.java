/*
 * Registers izracunPartStudAkGodPPU, a wide table with a twelve-column key and nine foreign keys
 * that reuse those key columns. sifVU appears in five references and JMBAG in one. The two smjer
 * columns each point at the smjer table, and the two znanstvenoPodrucje columns each point at
 * znanstvenoPodrucje; within each pair, the fourth constructor argument tells the references
 * apart. The constructor adds all columns, then the key, then the references, so every column a
 * key or reference names is added before it is used.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izracunPartStudAkGodPPU: one row per JMBAG, sifVU, sifSmjer, sifSmjer2, akGodina,
 * sifRazStudij, rbrStudijPPU, sifProgramskiUgovor, sifIndUpis, sifZnanstvenoPodrucje,
 * sifZnanstvenoPodrucje2 and sifTemeljFin, with a foreign key to each of its programskiUgovorVU,
 * orgJed, studStudijVUPPU, indUpis, znanstvenoPodrucje, znanstvenoPodrucje2, temeljFinStudij,
 * smjer and smjer2 rows.
 */
public class IzracunPartStudAkGodPPUTable extends DbTable {

    public IzracunPartStudAkGodPPUTable() {
        setName("izracunPartStudAkGodPPU");

        // The first twelve columns are the key columns registered below, all added with false as
        // the third argument.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer2", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrStudijPPU", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifProgramskiUgovor", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifZnanstvenoPodrucje", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifZnanstvenoPodrucje2", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", false, 2, "#0", false));
        // From here on the columns are outside the key: datumIzracuna and the following flags,
        // amounts and ECTS values, all added with true as the third argument.
        addDbField(new DbField(Types.DATE, "datumIzracuna", true));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "vecStudirao", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "subvencioniranNaDrugomVU", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "starijiOd25", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "maturiraoPrije5", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "koristiInvaliditet", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "oslobodjenPoOdluci", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "iznimnoUspjesan", true, 40, 0, false));
        // DECIMAL columns take width and scale before the pattern, and the pattern shows the scale
        // after the point: scale 2 gives "######0.00", scale 1 gives "##0.0" and scale 3 gives
        // "0.000".
        addDbField(new DbField(Types.DECIMAL, "brojSubvencioniranihGodina", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "trajanjeStudiranjaStudija", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "maxVrijemeStudiranjaStudija", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "puniIznosParticipacije", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "vrijednostBoda", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.SMALLINT, "prethAkGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "mirovanje1SemPAG", true, 40, 0, false));
        addDbField(new DbField(Types.DECIMAL, "osvojioECTSuPAG", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.DECIMAL, "nijeOsvojioECTSuPAG", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.DECIMAL, "ECTSzaIzracun", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.DECIMAL, "maxIznosParticipacijeZaStudenta", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.SMALLINT, "vrKorekcija", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "postotakKorekcijaZaStudenta", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "bodoviIliProsjekZaKorekciju", true, 4, 3, "0.000", false));
        addDbField(new DbField(Types.CHAR, "smjerSTEM", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "smjerSTEM2", true, 40, 0, false));
        addDbField(new DbField(Types.DECIMAL, "iznosParticipacije", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.CHAR, "porukaIzracuna", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "verzijaIzracuna", true, 4, "###0", false));

        // The key spans twelve columns, so rows with the same JMBAG, sifVU and akGodina are
        // separate whenever any of the other nine key columns differs. Changing one of these
        // columns changes which row is meant.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("sifSmjer2");
        addPrimKey("akGodina");
        addPrimKey("sifRazStudij");
        addPrimKey("rbrStudijPPU");
        addPrimKey("sifProgramskiUgovor");
        addPrimKey("sifIndUpis");
        addPrimKey("sifZnanstvenoPodrucje");
        addPrimKey("sifZnanstvenoPodrucje2");
        addPrimKey("sifTemeljFin");

        // sifProgramskiUgovor is matched together with sifVU against programskiUgovorVU, so the
        // referenced row must carry the same sifVU as this one.
        ForeignKey fk = new ForeignKey("fkIzracunPartStudAkGodPPUProgramskiUgovorVU", "izracunPartStudAkGodPPU", "programskiUgovorVU", "programskiUgovorVU");
        fk.addKeyPair(new KeyPair("sifProgramskiUgovor", "sifProgramskiUgovor"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkIzracunPartStudAkGodPPUOrgJed", "izracunPartStudAkGodPPU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // This is the same four-column reference to studStudijVUPPU as in
        // iznimnoUspjesanStudentPPU, with the pairs in the same order.
        fk = new ForeignKey("fkIzracunPartStudAkGodPPUStudStudijPPU", "izracunPartStudAkGodPPU", "studStudijVUPPU", "studStudijVUPPU");
        fk.addKeyPair(new KeyPair("rbrStudijPPU", "rbrStudijPPU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // sifIndUpis alone references indUpis, the same target indUpisaGodineP uses.
        fk = new ForeignKey("fkIzracunPartStudAkGodPPUIndUpis", "izracunPartStudAkGodPPU", "indUpis", "indUpis");
        fk.addKeyPair(new KeyPair("sifIndUpis", "sifIndUpis"));
        addForKey(fk);

        fk = new ForeignKey("fkIzracunPartStudAkGodPPUZnanPodrucje", "izracunPartStudAkGodPPU", "znanstvenoPodrucje", "znanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifZnanstvenoPodrucje", "sifZnanstvenoPodrucje"));
        addForKey(fk);

        // sifZnanstvenoPodrucje2 maps onto the same sifZnanstvenoPodrucje target column as the
        // reference above; only the fourth argument, znanstvenoPodrucje2, sets it apart.
        fk = new ForeignKey("fkIzracunPartStudAkGodPPUZnanPodrucje2", "izracunPartStudAkGodPPU", "znanstvenoPodrucje", "znanstvenoPodrucje2");
        fk.addKeyPair(new KeyPair("sifZnanstvenoPodrucje2", "sifZnanstvenoPodrucje"));
        addForKey(fk);

        fk = new ForeignKey("fkIzracunPartStudAkGodPPUTemeljFinStudij", "izracunPartStudAkGodPPU", "temeljFinStudij", "temeljFinStudij");
        fk.addKeyPair(new KeyPair("sifTemeljFin", "sifTemeljFin"));
        addForKey(fk);

        fk = new ForeignKey("fkIzracunPartStudAkGodPPUSmjer", "izracunPartStudAkGodPPU", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // Both smjer references share sifVU, so the rows found through sifSmjer and sifSmjer2
        // carry this row's own sifVU; sifSmjer2 maps onto smjer.sifSmjer.
        fk = new ForeignKey("fkIzracunPartStudAkGodPPUSmjer2", "izracunPartStudAkGodPPU", "smjer", "smjer2");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer2", "sifSmjer"));
        addForKey(fk);
    }
}
