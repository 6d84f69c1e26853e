package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of izvodjenjeProgramaCZUGlava that its wrappers and their callers use, keyed by
 * akGodina, sifSmjer and sifVU; each parent (smjer) is reached through its own foreign key.
 */
public class IzvodjenjeProgramaCZUGlavaTable extends DbTable {

    public IzvodjenjeProgramaCZUGlavaTable() {
        setName("izvodjenjeProgramaCZUGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkIzvodjenjeProgramaCZUGlavaSmjer", "izvodjenjeProgramaCZUGlava", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
