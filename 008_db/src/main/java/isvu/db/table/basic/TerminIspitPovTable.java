/*
 * Describes terminIspitPov, one row per scheduled exam term identified by sifTerminIspitPov. Each
 * row holds the date, the place and time text, the hall, the exam group, and the decision date and
 * person. The constructor adds fourteen columns and keys the table on the first. It then adds
 * foreign keys to dvorana, ispitGrupa and vNastavnikPub. sifAkStup, sifUstanova and
 * sifStrucniNaziv get no foreign key in this table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table terminIspitPov: one row per sifTerminIspitPov, with a foreign key to each of its dvorana,
 * ispitGrupa and vNastavnikPub rows.
 */
public class TerminIspitPovTable extends DbTable {

    public TerminIspitPovTable() {
        setName("terminIspitPov");

        // The type argument is the literal 542734 rather than a java.sql.Types constant; the keys
        // of terminPismeni and terminUsmeni pass the same literal.
        addDbField(new DbField(542734, "sifTerminIspitPov", false, 5, "####0", false));
        addDbField(new DbField(Types.DATE, "datumIspit", true));
        addDbField(new DbField(Types.CHAR, "opisMjestoIspitPov", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "satIspitOd", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifIspitGrupa", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "objavRaspIspitPov", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumOdluka", true));
        // This is the only column here whose name differs from the column it references: the third
        // foreign key pairs it with oznOsoba.
        addDbField(new DbField(Types.CHAR, "oznOsobaOdluka", true, 5, 1, true));
        // ukStudTermin and raspStudTermin are declared the same way in terminPismeni and
        // terminUsmeni.
        addDbField(new DbField(Types.SMALLINT, "ukStudTermin", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "raspStudTermin", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifAkStup", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", true, 6, "#####0", false));

        addPrimKey("sifTerminIspitPov");

        ForeignKey fk = new ForeignKey("fkTerminIspitPovDvorana", "terminIspitPov", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);

        fk = new ForeignKey("fkTerminIspitPovIspitGrupa", "terminIspitPov", "ispitGrupa", "ispitGrupa");
        fk.addKeyPair(new KeyPair("sifIspitGrupa", "sifIspitGrupa"));
        addForKey(fk);

        // The third argument is spelled VNastavnikPub with a capital V, while the fourth argument
        // and the constraint name use vNastavnikPub; the two differ only in case.
        fk = new ForeignKey("fkTerminIspitPovVNastavnikPub", "terminIspitPov", "VNastavnikPub", "vNastavnikPub");
        fk.addKeyPair(new KeyPair("oznOsobaOdluka", "oznOsoba"));
        addForKey(fk);
    }
}
