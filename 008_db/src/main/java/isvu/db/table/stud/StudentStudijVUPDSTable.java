/*
 * Describes the studentStudijVUPDS table to the DbTable framework. The constructor sets the name
 * and declares 32 columns through addDbField. It then names four of them as the primary key and
 * builds three ForeignKey objects, each filled with KeyPair column pairs before addForKey
 * registers it. All of this happens once, when the object is built; nothing in this class reads or
 * writes rows. Two of the foreign keys reuse primary-key columns, so JMBAG and sifVU tie a row
 * both to its own key and to the studVU and studPosStat rows.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studentStudijVUPDS: one row per JMBAG, paralelniStudij, sifVU and rbrElUstNastPoc, with a
 * foreign key to each of its studPosStat, tipIndeks and studVU rows.
 */
public class StudentStudijVUPDSTable extends DbTable {

    public StudentStudijVUPDSTable() {
        setName("studentStudijVUPDS");

        // The four primary-key columns, this one first, pass false as the third argument; all 28
        // other columns pass true.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        // For numeric columns the pattern string has as many characters as the width before it:
        // width 6 goes with "#####0", width 3 below with "##0" and width 4 with "###0".
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastPoc", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "izvanStudija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinStudiranja", true, 40, 0, false));
        // Both saldo columns are declared as CHAR of width 40, not as a numeric type, so no
        // pattern string goes with them.
        addDbField(new DbField(Types.CHAR, "saldoUkStudStudijEUR", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "saldoUkStudStudijKN", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "studentGost", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodUpisStudNaVrStudij", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datPravaDo", true));
        addDbField(new DbField(Types.SMALLINT, "generacijaIspitPov", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "generacijaIspitPovDefault", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "godinaPravilnik", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "ispravaTemeljZaUpis", true, 40, 0, false));
        // This is the only CHAR column here given 1 and 1 rather than a width followed by 0.
        addDbField(new DbField(Types.CHAR, "koristiPosStat", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "mbrStudStudijVU", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinIzvedbeZadnji", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazSmjer", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazSmjerPrvi", true, 150, 0, false));
        // JMBAG and oznTipIndeks are the only CHAR columns here whose last argument is true.
        // oznTipIndeks is also the sole column of the tipIndeks foreign key below.
        addDbField(new DbField(Types.CHAR, "oznTipIndeks", true, 10, 0, true));
        // DECIMAL columns take one more number than the other numeric types: 4 and 3 here. The
        // pattern "0.000" shows three digits after the point, matching the 3.
        addDbField(new DbField(Types.DECIMAL, "prosjekOcjenaZaStudij", true, 4, 3, "0.000", false));
        addDbField(new DbField(Types.CHAR, "prvaAkGodina", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prvaNastGodina", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "razinaVrstaStudijaZadnji", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "razlogPrestanakPrava", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "rjesenjeIzdanoTemeljem", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "serijskiBrojIndeksa", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifPosStat", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "tezinskiProsjekOcjenaZaStudij", true, 4, 3, "0.000", false));
        addDbField(new DbField(Types.CHAR, "zadnjaAkGodina", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zadnjaNastGodina", true, 40, 0, false));

        // Calls follow declaration order, JMBAG, paralelniStudij, sifVU, rbrElUstNastPoc, and each
        // repeats the name of a field added above.
        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");
        addPrimKey("rbrElUstNastPoc");

        // The first string is the key's own name, built from fk, this table's name and the
        // target's. The second repeats the name given to setName.
        ForeignKey fk = new ForeignKey("fkStudentStudijVUPDSStudPosStat", "studentStudijVUPDS", "studPosStat", "studPosStat");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        // sifPosStat is the only column of this key outside the primary key. JMBAG and sifVU come
        // from the key, so this key and fkStudentStudijVUPDSStudVU share both those columns.
        fk.addKeyPair(new KeyPair("sifPosStat", "sifPosStat"));
        addForKey(fk);

        fk = new ForeignKey("fkStudentStudijVUPDSTipIndeks", "studentStudijVUPDS", "tipIndeks", "tipIndeks");
        fk.addKeyPair(new KeyPair("oznTipIndeks", "oznTipIndeks"));
        addForKey(fk);

        // These two pairs are a subset of the three used for studPosStat above.
        fk = new ForeignKey("fkStudentStudijVUPDSStudVU", "studentStudijVUPDS", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
