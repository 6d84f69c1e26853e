/*
 * Declares diplRokVrDan through the DbTable calls in its constructor, in the order name, six
 * columns, three-column primary key, then two foreign keys. The two foreign keys together use all
 * three key columns: sifDiplVrDan alone points at a diplVrDan row, and sifSmjer with sifVU point
 * at a diplRok row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplRokVrDan: one row per sifDiplVrDan, sifSmjer and sifVU, with a foreign key to each of
 * its diplVrDan and diplRok rows.
 */
public class DiplRokVrDanTable extends DbTable {

    public DiplRokVrDanTable() {
        setName("diplRokVrDan");

        addDbField(new DbField(Types.INTEGER, "sifDiplVrDan", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumDiplRok", true));
        addDbField(new DbField(Types.DATE, "datumDiplVrDan", true));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeDiplVrDan", true, null, 0, 5));

        addPrimKey("sifDiplVrDan");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkDiplRokVrDanDiplVrDan", "diplRokVrDan", "diplVrDan", "diplVrDan");
        fk.addKeyPair(new KeyPair("sifDiplVrDan", "sifDiplVrDan"));
        addForKey(fk);

        // sifSmjer and sifVU are exactly the primary key of diplRok, so each row here hangs off
        // one diplRok row, and that row can have many rows here, one per sifDiplVrDan.
        fk = new ForeignKey("fkDiplRokVrDanDiplRok", "diplRokVrDan", "diplRok", "diplRok");
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
