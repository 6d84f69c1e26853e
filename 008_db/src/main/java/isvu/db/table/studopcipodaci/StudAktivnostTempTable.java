/*
 * Declares studAktivnostTemp, which records a date, grade, method, description and earned ECTS per
 * activity. Rows are keyed by akGodina, sifAktivnost, sifKategorijaObveze and sifVU, with no
 * student column. A single foreign key ties sifKategorijaObveze to kategorijaObveze.
 */
package isvu.db.table.studopcipodaci;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studAktivnostTemp: one row per akGodina, sifAktivnost, sifKategorijaObveze and sifVU, with
 * a foreign key to each of its kategorijaObveze rows.
 */
public class StudAktivnostTempTable extends DbTable {

    public StudAktivnostTempTable() {
        setName("studAktivnostTemp");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifAktivnost", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifKategorijaObveze", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumAktivnost", true));
        addDbField(new DbField(Types.CHAR, "kratOcjena", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinEvid", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisAktivnost", true, 255, 0, false));
        // DECIMAL 4,1 allows three integer digits and one decimal, so the largest value is 999.9,
        // which matches "##0.0".
        addDbField(new DbField(Types.DECIMAL, "osvojenoECTS", true, 4, 1, "##0.0", false));

        // akGodina is part of the key, so the same activity and category can appear once for each
        // year.
        addPrimKey("akGodina");
        addPrimKey("sifAktivnost");
        addPrimKey("sifKategorijaObveze");
        addPrimKey("sifVU");

        // The key column sifKategorijaObveze is also the only reference column, so every row must
        // match a kategorijaObveze row.
        ForeignKey fk = new ForeignKey("fkStudAktivnostTempKategorijaObveze", "studAktivnostTemp", "kategorijaObveze", "kategorijaObveze");
        fk.addKeyPair(new KeyPair("sifKategorijaObveze", "sifKategorijaObveze"));
        addForKey(fk);
    }
}
