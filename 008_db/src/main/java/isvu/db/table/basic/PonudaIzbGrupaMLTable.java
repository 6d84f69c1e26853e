/*
 * Defines ponudaIzbGrupaML, keyed by sifIzbGrupa, sifNasProgSmjer and oznJezik, with opisPravilo
 * text plus four columns outside the key that pass true as the third argument. Those four columns,
 * together with sifIzbGrupa and sifNasProgSmjer, supply the six columns that the foreign key to
 * ponudaIzbGrupa matches on.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ponudaIzbGrupaML: one row per sifIzbGrupa, sifNasProgSmjer and oznJezik, with a foreign key to each of its ponudaIzbGrupa, jezik rows.
 */
public class PonudaIzbGrupaMLTable extends DbTable {

    public PonudaIzbGrupaMLTable() {
        setName("ponudaIzbGrupaML");

        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 4, "###0", false));
        // oznJezik is a two-character CHAR that passes -1 where most CHAR columns pass 0 or 1, the
        // same form PotvrdaJezikTable and PotvrdaJezikVUTable use for oznJezik.
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisPravilo", true, 255, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrIspis", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadIzbGrupa", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", true, 6, "#####0", false));

        addPrimKey("sifIzbGrupa");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("oznJezik");

        // The pairs name all six primary-key columns of ponudaIzbGrupa, in a different order from
        // the addPrimKey calls in PonudaIzbGrupaTable. A row here matches a parent only when all
        // six values agree.
        ForeignKey fk = new ForeignKey("fkPonudaIzbGrupaMLPonudaIzbGrupa", "ponudaIzbGrupaML", "ponudaIzbGrupa", "ponudaIzbGrupa");
        fk.addKeyPair(new KeyPair("rbrIspis", "rbrIspis"));
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        fk.addKeyPair(new KeyPair("sifNadIzbGrupa", "sifNadIzbGrupa"));
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);

        fk = new ForeignKey("fkPonudaIzbGrupaMLJezik", "ponudaIzbGrupaML", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
