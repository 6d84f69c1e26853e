/*
 * Sets up the izbGrupaPredOpt table for DbTable: ten columns, the first five of which form the
 * primary key, and one foreign key to izvPred over two of them.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izbGrupaPredOpt: one row per rbrIzvedba, sifPred, akGodina, sifIzbGrupa and rbrIspis, with
 * a foreign key to each of its izvPred rows.
 */
public class IzbGrupaPredOptTable extends DbTable {

    public IzbGrupaPredOptTable() {
        setName("izbGrupaPredOpt");

        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 6, "#####0", false));
        // rbrIspis is the last key column, so rows that share sifPred, rbrIzvedba, akGodina and
        // sifIzbGrupa differ only by it.
        addDbField(new DbField(Types.SMALLINT, "rbrIspis", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "maxBrojStud", true, 4, "###0", false));
        // izbGrupaAkGodina is a CHAR column of length 40 here, and no foreign key in this table
        // uses it.
        addDbField(new DbField(Types.CHAR, "izbGrupaAkGodina", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "napomenaUpisStudomat", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "opterecenje", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "trajeElUstNast", true, 4, "###0", false));

        addPrimKey("rbrIzvedba");
        addPrimKey("sifPred");
        addPrimKey("akGodina");
        addPrimKey("sifIzbGrupa");
        addPrimKey("rbrIspis");

        // Only sifPred and rbrIzvedba are matched against izvPred, the same pair that keys
        // izvPredLookup. akGodina, sifIzbGrupa and rbrIspis carry no foreign key.
        ForeignKey fk = new ForeignKey("fkIzbGrupaPredOptIzvPred", "izbGrupaPredOpt", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);
    }
}
