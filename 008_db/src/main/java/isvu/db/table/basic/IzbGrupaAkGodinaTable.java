/*
 * Registers the izbGrupaAkGodina table, two columns that together form the key, with a reference
 * from sifIzbGrupa to izbGrupa.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izbGrupaAkGodina: one row per akGodina and sifIzbGrupa, with a foreign key to each of its
 * izbGrupa rows.
 */
public class IzbGrupaAkGodinaTable extends DbTable {

    public IzbGrupaAkGodinaTable() {
        setName("izbGrupaAkGodina");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 4, "###0", false));

        // Each sifIzbGrupa appears once per akGodina; akGodina has no foreign key, so any akGodina
        // value may pair with an existing izbGrupa row.
        addPrimKey("akGodina");
        addPrimKey("sifIzbGrupa");

        ForeignKey fk = new ForeignKey("fkIzbGrupaAkGodinaIzbGrupa", "izbGrupaAkGodina", "izbGrupa", "izbGrupa");
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);
    }
}
