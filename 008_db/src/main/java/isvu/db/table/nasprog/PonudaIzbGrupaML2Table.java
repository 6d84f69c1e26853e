package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ponudaIzbGrupaML2: one row per akGodina, rbrIspis, sifNasProgSmjer, sifIzbGrupa,
 * sifNadIzbGrupa and sifVrPravilo, with a foreign key to each of its izbGrupaAkGodina,
 * nadPonudaIzbGrupa and vrPraviloIzbPred rows.
 */
public class PonudaIzbGrupaML2Table extends DbTable {

    public PonudaIzbGrupaML2Table() {
        setName("ponudaIzbGrupaML2");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIspis", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadIzbGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "maxIznos", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "minIznos", true, 4, "###0", false));

        addPrimKey("akGodina");
        addPrimKey("rbrIspis");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifIzbGrupa");
        addPrimKey("sifNadIzbGrupa");
        addPrimKey("sifVrPravilo");

        ForeignKey fk = new ForeignKey("fkPonudaIzbGrupaML2IzbGrupaAkGodina", "ponudaIzbGrupaML2", "izbGrupaAkGodina", "izbGrupaAkGodina");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);

        fk = new ForeignKey("fkPonudaIzbGrupaML2NadPonudaIzbGrupa", "ponudaIzbGrupaML2", "ponudaIzbGrupa", "nadPonudaIzbGrupa");
        fk.addKeyPair(new KeyPair("rbrIspis", "rbrIspis"));
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        fk.addKeyPair(new KeyPair("sifNadIzbGrupa", "sifNadIzbGrupa"));
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);

        fk = new ForeignKey("fkPonudaIzbGrupaML2VrPraviloIzbPred", "ponudaIzbGrupaML2", "vrPraviloIzbPred", "vrPraviloIzbPred");
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);
    }
}
