/*
 * Registers the izbGrupaPred table, which places a sifPred and rbrIzvedba in an izbGrupa for an
 * akGodina. Its two foreign keys split the four key columns: akGodina and sifIzbGrupa must name an
 * izbGrupaAkGodina row, and sifPred and rbrIzvedba an izvPred row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izbGrupaPred: one row per akGodina, sifPred, sifIzbGrupa and rbrIzvedba, with a
 * foreign key to each of its izbGrupaAkGodina and izvPred rows.
 */
public class IzbGrupaPredTable extends DbTable {

    public IzbGrupaPredTable() {
        setName("izbGrupaPred");

        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "maxBrojStud", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIspis", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "napomenaUpisStudomat", true, 255, 0, false));

        // The key is registered in a different order than the columns are added. All four columns
        // together make a row unique, so one sifPred and rbrIzvedba can appear under several
        // sifIzbGrupa and akGodina values.
        addPrimKey("akGodina");
        addPrimKey("sifPred");
        addPrimKey("sifIzbGrupa");
        addPrimKey("rbrIzvedba");

        // Pointing at izbGrupaAkGodina rather than izbGrupa means a row can use a sifIzbGrupa only
        // for an akGodina listed for it there.
        ForeignKey fk = new ForeignKey("fkIzbGrupaPredIzbGrupaAkGodina", "izbGrupaPred", "izbGrupaAkGodina", "izbGrupaAkGodina");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);

        fk = new ForeignKey("fkIzbGrupaPredIzvPred", "izbGrupaPred", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);
    }
}
