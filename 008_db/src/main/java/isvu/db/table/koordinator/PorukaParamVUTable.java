/*
 * Declares porukaParamVU with a primary key of sifPredlozakPoruka and sifVU, one setting column,
 * and a foreign key into predlozakPoruka.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table porukaParamVU: one row per sifPredlozakPoruka and sifVU, with a foreign key to each of its
 * predlozakPoruka rows.
 */
public class PorukaParamVUTable extends DbTable {

    public PorukaParamVUTable() {
        setName("porukaParamVU");

        // sifPredlozakPoruka is declared here with width 6 and pattern #####0.
        // PredlozakPorukaTable, which this column references, declares it with width 3 and pattern
        // ##0.
        addDbField(new DbField(Types.INTEGER, "sifPredlozakPoruka", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "omoguciSlanje", true, 40, 0, false));

        addPrimKey("sifPredlozakPoruka");
        addPrimKey("sifVU");

        // Here sifVU is part of no foreign key, unlike in porukaParamVUGlava, where it points into
        // orgJed.
        ForeignKey fk = new ForeignKey("fkPorukaParamVUPredlozakPoruka", "porukaParamVU", "predlozakPoruka", "predlozakPoruka");
        fk.addKeyPair(new KeyPair("sifPredlozakPoruka", "sifPredlozakPoruka"));
        addForKey(fk);
    }
}
