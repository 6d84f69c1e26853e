package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacijaNastTjedan: one row per sifVU, akGodina, sifPred, rbrIzvedba, rbrElUstNast,
 * rbrKompIzvPred, rbrDan, rbrTjedan and sifRezervacija, with a foreign key to its rezervacijaNast row.
 */
public class RezervacijaNastTjedanTable extends DbTable {

    public RezervacijaNastTjedanTable() {
        setName("rezervacijaNastTjedan");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrDan", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrTjedan", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 6, "#####0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("rbrDan");
        addPrimKey("rbrTjedan");
        addPrimKey("sifRezervacija");

        ForeignKey fk = new ForeignKey("fkRezervacijaNastTjedanRezervacijaNast", "rezervacijaNastTjedan", "rezervacijaNast", "rezervacijaNast");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("sifRezervacija", "sifRezervacija"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
