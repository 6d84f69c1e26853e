/*
 * Registers the slobodnaDvoranaTMP table with the DbTable base: thirteen columns, a three-column
 * primary key and one foreign key to dvorana. The key columns sifDvorana, datum and vrijemeOd are
 * registered with false as the third DbField argument, while all the other columns pass true.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Temporary table slobodnaDvoranaTMP that the reservation search fills with the free halls found, with a foreign key to its dvorana row.
 */
public class SlobodnaDvoranaTMPTable extends DbTable {

    public SlobodnaDvoranaTMPTable() {
        setName("slobodnaDvoranaTMP");

        addDbField(new DbField(Types.INTEGER, "sifDvorana", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datum", false));
        addDbField(new DbField(Types.SMALLINT, "vrijemeOd", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "vrijemeDo", true, 4, "###0", false));
        addDbField(new DbField(Types.TIMESTAMP, "satKrajRez", true, "HH:mm", 3, 4));
        addDbField(new DbField(Types.SMALLINT, "rbrDan", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "cntDvorana", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "cntDatum", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "cntRbrDan", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "izabran", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sumKapacPred", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sumKapacIspit", true, 4, "###0", false));

        // There is one row per hall, date and start time. For example, the same hall on the same
        // date may appear twice only with two different vrijemeOd values.
        addPrimKey("sifDvorana");
        addPrimKey("datum");
        addPrimKey("vrijemeOd");

        // Only sifDvorana is linked to another table; datum and vrijemeOd, though part of the
        // primary key, have no reference table.
        ForeignKey fk = new ForeignKey("fkSlobodnaDvoranaTMPDvorana", "slobodnaDvoranaTMP", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);
    }
}
