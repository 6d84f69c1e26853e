/*
 * Defines ponudaIzbGrupa with a six-column primary key, two SMALLINT bounds (minIznos and
 * maxIznos) and four foreign keys. One of those keys points back at ponudaIzbGrupa itself, linking
 * a row to the row for its sifNadIzbGrupa within the same sifNasProgSmjer.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ponudaIzbGrupa: one row per rbrIspis, sifIzbGrupa, sifNadIzbGrupa, sifNasProgSmjer,
 * akGodina and sifVrPravilo, with a foreign key to each of its izbGrupaAkGodina, nasProgSmjer,
 * nadPonudaIzbGrupa and vrPraviloIzbPred rows.
 */
public class PonudaIzbGrupaTable extends DbTable {

    public PonudaIzbGrupaTable() {
        setName("ponudaIzbGrupa");

        addDbField(new DbField(Types.SMALLINT, "rbrIspis", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadIzbGrupa", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "maxIznos", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "minIznos", true, 4, "###0", false));

        addPrimKey("rbrIspis");
        addPrimKey("sifIzbGrupa");
        addPrimKey("sifNadIzbGrupa");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("akGodina");
        addPrimKey("sifVrPravilo");

        // izbGrupaAkGodina is matched on akGodina and sifIzbGrupa, so a row here refers to the
        // izbGrupaAkGodina row for that group and year.
        ForeignKey fk = new ForeignKey("fkPonudaIzbGrupaIzbGrupaAkGodina", "ponudaIzbGrupa", "izbGrupaAkGodina", "izbGrupaAkGodina");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);

        fk = new ForeignKey("fkPonudaIzbGrupaNasProgSmjer", "ponudaIzbGrupa", "nasProgSmjer", "nasProgSmjer");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);

        // This key references its own table, and its fourth argument is nadPonudaIzbGrupa. It maps
        // sifNadIzbGrupa to sifIzbGrupa and keeps sifNasProgSmjer equal. For example, a row with
        // sifNadIzbGrupa 3 and sifNasProgSmjer 12 refers to a row with sifIzbGrupa 3 and
        // sifNasProgSmjer 12, and that row's rbrIspis, akGodina and sifVrPravilo are not paired.
        fk = new ForeignKey("fkPonudaIzbGrupaNadPonudaIzbGrupa", "ponudaIzbGrupa", "ponudaIzbGrupa", "nadPonudaIzbGrupa");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        fk.addKeyPair(new KeyPair("sifNadIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);

        fk = new ForeignKey("fkPonudaIzbGrupaVrPraviloIzbPred", "ponudaIzbGrupa", "vrPraviloIzbPred", "vrPraviloIzbPred");
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);
    }
}
