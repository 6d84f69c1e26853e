/*
 * Declares verzijaSadrzajVrDokum, the table the three verzijaSadrzajVrDokumStavka tables refer to.
 * idVerzijaSadrzaj is its primary key and sifVrDokum links it to vrDokum. Each row also carries a
 * datumOd and datumDo pair of dates and a one-character aktivna column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table verzijaSadrzajVrDokum: one row per idVerzijaSadrzaj, with a foreign key to each of its
 * vrDokum rows.
 */
public class VerzijaSadrzajVrDokumTable extends DbTable {

    public VerzijaSadrzajVrDokumTable() {
        setName("verzijaSadrzajVrDokum");

        addDbField(new DbField(Types.SMALLINT, "idVerzijaSadrzaj", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));

        addPrimKey("idVerzijaSadrzaj");

        // Here sifVrDokum is a SMALLINT of width 3 with format '##0', the same as the primary-key
        // column declared in vrDokum.
        ForeignKey fk = new ForeignKey("fkVerzijaSadrzajVrDokumVrDokum", "verzijaSadrzajVrDokum", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);
    }
}
