/*
 * Declares the izvjestajPrijavniListoviTemp table: forty-two columns, of which sifVU, akGodina,
 * sifUpGod and JMBAG form the primary key, and three single-column foreign keys to stud,
 * upisGodine and orgJed. Every other column passes true as its third argument and takes part in no
 * key. The table's own constraints therefore cover only those four columns, and the remaining
 * columns are plain values registered in this order.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvjestajPrijavniListoviTemp: one row per sifVU, akGodina, sifUpGod and JMBAG, with a foreign key to each of its stud, upisGodine, orgJed rows.
 */
public class IzvjestajPrijavniListoviTempTable extends DbTable {

    public IzvjestajPrijavniListoviTempTable() {
        setName("izvjestajPrijavniListoviTemp");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        // pkey is an ordinary INTEGER column; it is not among the columns passed to addPrimKey
        // below.
        addDbField(new DbField(Types.INTEGER, "pkey", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifOpcinaDZSVU", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "nazCentarVU", true, 150, 0, false));
        // sifSmjer1 is declared INTEGER while sifSmjer2 is SMALLINT, both four places wide, so
        // code reading them should not assume one SQL type for both.
        addDbField(new DbField(Types.INTEGER, "sifSmjer1", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazSmjer1", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer2", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazSmjer2", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nazivRazinaStudija", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "imePrezStud", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifSpol", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "godRod", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifNaseljeDZSPreb", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "nazivMjestoDZSPreb", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifDrzavaDZSPreb", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazDrzavaDZSPreb", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzavlj", true, 2, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifNarod", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazNarod", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifStrukaZavSkola", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazStrukaZavSkola", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "godZavSkola", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifDrzavaDZSSkola", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nacinStudiranja", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ponovniUpis", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "godPrvogUpisa", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "paralelnoStudiranje", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifZanimanjeRod", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifZanimanjeStud", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPolUZanRod", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPolUZanStud", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "primaStipendiju", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifPostignutoObrazovanjeOtac", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPostignutoObrazovanjeMajka", true, 2, "#0", false));
        // Precision 4 with scale 1 matches the pattern ##0.0, which has three integer places and
        // one after the point. The widest value it shows is 999.9, and under
        // java.text.DecimalFormat rules 30 appears as 30.0.
        addDbField(new DbField(Types.DECIMAL, "ECTSUkupno", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.DECIMAL, "ECTSPrethodnaGodina", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.CHAR, "studentGost", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazProgramLL", true, 150, 0, false));

        // The key combines JMBAG with sifUpGod. One student listed under two sifUpGod values for
        // the same sifVU and akGodina takes two rows, while the same four values entered twice
        // repeat the key.
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifUpGod");
        addPrimKey("JMBAG");

        // Each foreign key here has a single pair. JMBAG and sifUpGod keep their names in stud and
        // upisGodine, but sifVU pairs with sifOrgJed in orgJed.
        ForeignKey fk = new ForeignKey("fkIzvjestajPrijavniListoviTempStud", "izvjestajPrijavniListoviTemp", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkIzvjestajPrijavniListoviTempUpisGodine", "izvjestajPrijavniListoviTemp", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);

        fk = new ForeignKey("fkIzvjestajPrijavniListoviTempOrgJed", "izvjestajPrijavniListoviTemp", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
