/*
 * Builds the ekvivIzbGrupaStavke table for DbTable: two columns that form the primary key, each
 * carrying one foreign key.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ekvivIzbGrupaStavke: one row per sifIzbGrupaNova and sifIzbGrupaStara, with a foreign key
 * to each of its izbGrupaN and ekvivIzbGrupaGlava rows.
 */
public class EkvivIzbGrupaStavkeTable extends DbTable {

    public EkvivIzbGrupaStavkeTable() {
        setName("ekvivIzbGrupaStavke");

        addDbField(new DbField(Types.INTEGER, "sifIzbGrupaNova", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupaStara", false, 6, "#####0", false));

        addPrimKey("sifIzbGrupaNova");
        addPrimKey("sifIzbGrupaStara");

        // sifIzbGrupaNova points straight at izbGrupa, with the fourth argument izbGrupaN.
        // sifIzbGrupaStara, below, goes through ekvivIzbGrupaGlava, whose own key also points at
        // izbGrupa. So both columns end at izbGrupa rows.
        ForeignKey fk = new ForeignKey("fkEkvivIzbGrupaStavkeIzbGrupaN", "ekvivIzbGrupaStavke", "izbGrupa", "izbGrupaN");
        fk.addKeyPair(new KeyPair("sifIzbGrupaNova", "sifIzbGrupa"));
        addForKey(fk);

        fk = new ForeignKey("fkEkvivIzbGrupaStavkeEkvivIzbGrupaGlava", "ekvivIzbGrupaStavke", "ekvivIzbGrupaGlava", "ekvivIzbGrupaGlava");
        fk.addKeyPair(new KeyPair("sifIzbGrupaStara", "sifIzbGrupaStara"));
        addForKey(fk);
    }
}
