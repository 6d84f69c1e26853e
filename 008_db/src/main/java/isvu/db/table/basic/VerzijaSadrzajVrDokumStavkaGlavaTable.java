/*
 * Declares the verzijaSadrzajVrDokumStavkaGlava table with two SMALLINT columns. idVerzijaSadrzaj
 * is its primary key and also its foreign key to verzijaSadrzajVrDokum.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table verzijaSadrzajVrDokumStavkaGlava: one row per idVerzijaSadrzaj, with a foreign key to each
 * of its verzijaSadrzajVrDokum rows.
 */
public class VerzijaSadrzajVrDokumStavkaGlavaTable extends DbTable {

    public VerzijaSadrzajVrDokumStavkaGlavaTable() {
        setName("verzijaSadrzajVrDokumStavkaGlava");

        addDbField(new DbField(Types.SMALLINT, "idVerzijaSadrzaj", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));

        addPrimKey("idVerzijaSadrzaj");

        // idVerzijaSadrzaj is the primary key both here and in verzijaSadrzajVrDokum, so this link
        // pairs at most one row here with one row there.
        ForeignKey fk = new ForeignKey("fkVerzijaSadrzajVrDokumStavkaGlavaVerzijaSadrzajVrDokum", "verzijaSadrzajVrDokumStavkaGlava", "verzijaSadrzajVrDokum", "verzijaSadrzajVrDokum");
        fk.addKeyPair(new KeyPair("idVerzijaSadrzaj", "idVerzijaSadrzaj"));
        addForKey(fk);
    }
}
