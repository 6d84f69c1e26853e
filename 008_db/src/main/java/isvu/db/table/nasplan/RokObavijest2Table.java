/*
 * Builds the rokObavijest2 table for DbTable: seven columns, a three-column primary key and one
 * foreign key to rok2.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rokObavijest2: one row per sifPred, datumRok and rbrObavijest, with a foreign key to each
 * of its rok2 rows.
 */
public class RokObavijest2Table extends DbTable {

    public RokObavijest2Table() {
        setName("rokObavijest2");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", false));
        // rbrObavijest is the third key column. So one rok2 row, fixed by sifPred and datumRok,
        // can have several rows here that differ only in rbrObavijest.
        addDbField(new DbField(Types.SMALLINT, "rbrObavijest", false, 4, "###0", false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeObjava", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "aktivnaObavijest", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "tekstObavijest", true, 2000, 0, false));

        addPrimKey("sifPred");
        addPrimKey("datumRok");
        addPrimKey("rbrObavijest");

        // These pairs match the whole primary key of rok2, sifPred and datumRok, column for
        // column.
        ForeignKey fk = new ForeignKey("fkRokObavijest2Rok2", "rokObavijest2", "rok2", "rok2");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);
    }
}
