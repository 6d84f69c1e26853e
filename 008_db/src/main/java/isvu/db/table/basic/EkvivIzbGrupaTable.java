/*
 * Declares ekvivIzbGrupa, which pairs an old and a new izbGrupa code. The two codes together form
 * the primary key, and each one links back to izbGrupa through its own constraint.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ekvivIzbGrupa: one row per sifIzbGrupaStara and sifIzbGrupaNova, with a foreign key to each of its izbGrupaStara, izbGrupaNova rows.
 */
public class EkvivIzbGrupaTable extends DbTable {

    public EkvivIzbGrupaTable() {
        setName("ekvivIzbGrupa");

        addDbField(new DbField(Types.INTEGER, "sifIzbGrupaStara", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupaNova", false, 4, "###0", false));

        addPrimKey("sifIzbGrupaStara");
        addPrimKey("sifIzbGrupaNova");

        // Both constraints target izbGrupa through its sifIzbGrupa column. Apart from the
        // constraint name and the local column, the fourth argument (izbGrupaStara or
        // izbGrupaNova) is what tells the two apart.
        ForeignKey fk = new ForeignKey("fkEkvivIzbGrupaIzbGrupaStara", "ekvivIzbGrupa", "izbGrupa", "izbGrupaStara");
        fk.addKeyPair(new KeyPair("sifIzbGrupaStara", "sifIzbGrupa"));
        addForKey(fk);

        fk = new ForeignKey("fkEkvivIzbGrupaIzbGrupaNova", "ekvivIzbGrupa", "izbGrupa", "izbGrupaNova");
        fk.addKeyPair(new KeyPair("sifIzbGrupaNova", "sifIzbGrupa"));
        addForKey(fk);
    }
}
