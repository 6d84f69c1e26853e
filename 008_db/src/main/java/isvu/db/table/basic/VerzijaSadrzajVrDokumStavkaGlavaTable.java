package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of verzijaSadrzajVrDokumStavkaGlava that its wrappers and their callers use, keyed by
 * idVerzijaSadrzaj; each parent (verzijaSadrzajVrDokum) is reached through its own foreign key.
 */
public class VerzijaSadrzajVrDokumStavkaGlavaTable extends DbTable {

    public VerzijaSadrzajVrDokumStavkaGlavaTable() {
        setName("verzijaSadrzajVrDokumStavkaGlava");

        addDbField(new DbField(Types.SMALLINT, "idVerzijaSadrzaj", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));

        addPrimKey("idVerzijaSadrzaj");

        ForeignKey fk = new ForeignKey("fkVerzijaSadrzajVrDokumStavkaGlavaVerzijaSadrzajVrDokum", "verzijaSadrzajVrDokumStavkaGlava", "verzijaSadrzajVrDokum", "verzijaSadrzajVrDokum");
        fk.addKeyPair(new KeyPair("idVerzijaSadrzaj", "idVerzijaSadrzaj"));
        addForKey(fk);
    }
}
