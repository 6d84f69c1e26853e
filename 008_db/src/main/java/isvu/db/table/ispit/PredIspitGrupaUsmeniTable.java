/*
 * Describes predIspitGrupaUsmeni in its constructor. It registers ten columns, sets a three-column
 * key, and links to rok by sifPred and datumRok and to ispitGrupa by sifIspitGrupa.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predIspitGrupaUsmeni: one row per sifPred, oznVrstaRok and sifIspitGrupa, with a foreign
 * key to each of its rok and ispitGrupa rows.
 */
public class PredIspitGrupaUsmeniTable extends DbTable {

    public PredIspitGrupaUsmeniTable() {
        setName("predIspitGrupaUsmeni");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifIspitGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        // All six values per group are CHAR(40) here. That includes raspStudUsmeni and
        // ukStudUsmeni, which ispitGrupaUsmeni declares as three-digit INTEGERs.
        addDbField(new DbField(Types.CHAR, "ispitPovStud", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oslStudPismeni", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oslStudUsmeni", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "raspStudUsmeni", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ukStudPred", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ukStudUsmeni", true, 40, 0, false));

        // A subject appears once per oznVrstaRok in each group. For example, sifPred 100 with two
        // oznVrstaRok values in group 7 gives two rows.
        addPrimKey("sifPred");
        addPrimKey("oznVrstaRok");
        addPrimKey("sifIspitGrupa");

        // The rok link relies on datumRok, which passes true as its third argument and is not a
        // key column.
        ForeignKey fk = new ForeignKey("fkPredIspitGrupaUsmeniRok", "predIspitGrupaUsmeni", "rok", "rok");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        // ispitGrupa is reached through sifIspitGrupa alone.
        fk = new ForeignKey("fkPredIspitGrupaUsmeniIspitGrupa", "predIspitGrupaUsmeni", "ispitGrupa", "ispitGrupa");
        fk.addKeyPair(new KeyPair("sifIspitGrupa", "sifIspitGrupa"));
        addForKey(fk);
    }
}
