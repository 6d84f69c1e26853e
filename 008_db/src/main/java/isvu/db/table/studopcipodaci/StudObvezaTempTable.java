/*
 * Declares studObvezaTemp, which holds per student, parallel study, sifKategorijaObveze and sifVU
 * an activity count, an amount, a one-character done flag and three ECTS figures. Its one foreign
 * key points to kategorijaObveze through a column that is also in the primary key.
 */
package isvu.db.table.studopcipodaci;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studObvezaTemp: one row per JMBAG, paralelniStudij, sifKategorijaObveze and sifVU, with a
 * foreign key to each of its kategorijaObveze rows.
 */
public class StudObvezaTempTable extends DbTable {

    public StudObvezaTempTable() {
        setName("studObvezaTemp");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifKategorijaObveze", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "brojAktivnosti", true, 4, "###0", false));
        // iznos is DECIMAL with 10 digits, 2 of them after the point.
        addDbField(new DbField(Types.DECIMAL, "iznos", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.CHAR, "obavio", true, 1, 1, false));
        // All three ECTS columns use DECIMAL 4,1, so each holds up to 999.9.
        addDbField(new DbField(Types.DECIMAL, "osvojenoECTSAktivnost", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.DECIMAL, "osvojenoECTSPredmet", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.DECIMAL, "osvojenoECTSUkupno", true, 4, 1, "##0.0", false));

        // All four columns passed false as the third argument make up the key.
        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifKategorijaObveze");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkStudObvezaTempKategorijaObveze", "studObvezaTemp", "kategorijaObveze", "kategorijaObveze");
        fk.addKeyPair(new KeyPair("sifKategorijaObveze", "sifKategorijaObveze"));
        addForKey(fk);
    }
}
