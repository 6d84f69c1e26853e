/*
 * Builds the description of predIspitGrupaIspitZalba in one constructor. It registers six columns,
 * sets a three-column key, links to rok by sifPred and datumRok, and links sifIspitGrupa to the
 * group table.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predIspitGrupaIspitZalba: the subjects of an exam group for a committee exam after an
 * appeal, one row per sifPred, oznVrstaRok and sifIspitGrupa, with a foreign key to each of its rok
 * and ispitGrupaIspitZalba rows.
 */
public class PredIspitGrupaIspitZalbaTable extends DbTable {

    public PredIspitGrupaIspitZalbaTable() {
        setName("predIspitGrupaIspitZalba");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", false, 10, 0, true));
        // sifIspitGrupa is a plain six-wide INTEGER here. ispitGrupaIspitZalba declares it five
        // wide with the literal type code 542734.
        addDbField(new DbField(Types.INTEGER, "sifIspitGrupa", false, 6, "#####0", false));
        // datumRok is outside the key but is needed for the rok link, which pairs it with sifPred.
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.CHAR, "raspStudIspitPov", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ukStudIspitPov", true, 40, 0, false));

        addPrimKey("sifPred");
        addPrimKey("oznVrstaRok");
        addPrimKey("sifIspitGrupa");

        ForeignKey fk = new ForeignKey("fkPredIspitGrupaIspitZalbaRok", "predIspitGrupaIspitZalba", "rok", "rok");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        // This link targets ispitGrupaIspitZalba but keeps ispitGrupa as its fourth argument. It
        // pairs sifIspitGrupa alone; the key of that table also includes sifVU, which this table
        // does not have.
        fk = new ForeignKey("fkPredIspitGrupaIspitZalbaIspitGrupa", "predIspitGrupaIspitZalba", "ispitGrupaIspitZalba", "ispitGrupa");
        fk.addKeyPair(new KeyPair("sifIspitGrupa", "sifIspitGrupa"));
        addForKey(fk);
    }
}
