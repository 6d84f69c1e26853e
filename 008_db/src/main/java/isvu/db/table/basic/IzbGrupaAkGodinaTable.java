package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of izbGrupaAkGodina that its wrappers and their callers use, keyed by akGodina and
 * sifIzbGrupa; each parent (izbGrupa) is reached through its own foreign key.
 */
public class IzbGrupaAkGodinaTable extends DbTable {

    public IzbGrupaAkGodinaTable() {
        setName("izbGrupaAkGodina");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 6, "#####0", false));

        addPrimKey("akGodina");
        addPrimKey("sifIzbGrupa");

        ForeignKey fk = new ForeignKey("fkIzbGrupaAkGodinaIzbGrupa", "izbGrupaAkGodina", "izbGrupa", "izbGrupa");
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);
    }
}
