/*
 * Describes terminPismeni, one row per sifTerminPismeni, with the date, place text, start and end
 * time, hall and exam group of a term. The constructor adds nine columns and keys on the first. It
 * then adds the foreign keys to ispitGrupa and dvorana.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table terminPismeni: one row per sifTerminPismeni, with a foreign key to each of its ispitGrupa
 * and dvorana rows.
 */
public class TerminPismeniTable extends DbTable {

    public TerminPismeniTable() {
        setName("terminPismeni");

        // Uses the same literal type argument, 542734, as the keys of terminIspitPov and
        // terminUsmeni.
        addDbField(new DbField(542734, "sifTerminPismeni", false, 5, "####0", false));
        addDbField(new DbField(Types.DATE, "datumIspit", true));
        addDbField(new DbField(Types.CHAR, "opisMjestoPismeni", true, 255, 0, false));
        // Unlike terminIspitPov and terminUsmeni, this table also has an end time, satIspitDo,
        // declared before satIspitOd.
        addDbField(new DbField(Types.CHAR, "satIspitDo", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "satIspitOd", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifIspitGrupa", true, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "ukStudTermin", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "raspStudTermin", true, 3, "##0", false));

        addPrimKey("sifTerminPismeni");

        ForeignKey fk = new ForeignKey("fkTerminPismeniIspitGrupa", "terminPismeni", "ispitGrupa", "ispitGrupa");
        fk.addKeyPair(new KeyPair("sifIspitGrupa", "sifIspitGrupa"));
        addForKey(fk);

        // The foreign keys are added ispitGrupa first and dvorana second, the reverse of the order
        // in terminIspitPov and terminUsmeni.
        fk = new ForeignKey("fkTerminPismeniDvorana", "terminPismeni", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);
    }
}
