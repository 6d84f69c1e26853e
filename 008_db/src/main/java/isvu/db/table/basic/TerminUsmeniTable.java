/*
 * Describes terminUsmeni, one row per sifTerminUsmeni, holding the date, examiner oznOsoba, start
 * time, publication text, place, hall and exam group of a term. The constructor adds ten columns
 * and keys on the first. It then adds foreign keys to dvorana, osoba and ispitGrupa.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table terminUsmeni: one row per sifTerminUsmeni, with a foreign key to each of its dvorana,
 * osoba and ispitGrupa rows.
 */
public class TerminUsmeniTable extends DbTable {

    public TerminUsmeniTable() {
        setName("terminUsmeni");

        // The key uses the same literal type argument, 542734, as in terminIspitPov and
        // terminPismeni.
        addDbField(new DbField(542734, "sifTerminUsmeni", false, 5, "####0", false));
        addDbField(new DbField(Types.DATE, "datumIspit", true));
        // Same name and declaration (CHAR, 5, 1, true) as oznOsobaOdluka in terminIspitPov, but it
        // points at osoba rather than vNastavnikPub.
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "satIspitOd", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "objavRaspUsmeni", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisMjestoUsmeni", true, 255, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifIspitGrupa", true, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "ukStudTermin", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "raspStudTermin", true, 3, "##0", false));

        addPrimKey("sifTerminUsmeni");

        ForeignKey fk = new ForeignKey("fkTerminUsmeniDvorana", "terminUsmeni", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);

        // Both sides of this pair use the name oznOsoba.
        fk = new ForeignKey("fkTerminUsmeniOsoba", "terminUsmeni", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkTerminUsmeniIspitGrupa", "terminUsmeni", "ispitGrupa", "ispitGrupa");
        fk.addKeyPair(new KeyPair("sifIspitGrupa", "sifIspitGrupa"));
        addForKey(fk);
    }
}
