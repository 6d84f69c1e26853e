/*
 * Gives the DbTable base the layout of nazPonudaIzbGrupa. The key has seven columns: the first six
 * identify one ponudaIzbGrupa row and oznJezik picks the language. opisPravilo holds up to 255
 * characters of text for each combination.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazPonudaIzbGrupa: the texts of a ponudaIzbGrupa row in each language (oznJezik).
 */
public class NazPonudaIzbGrupaTable extends DbTable {

    public NazPonudaIzbGrupaTable() {
        setName("nazPonudaIzbGrupa");

        addDbField(new DbField(Types.SMALLINT, "rbrIspis", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadIzbGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisPravilo", true, 255, 0, false));

        // The key is added in field declaration order, from rbrIspis to oznJezik. Every column
        // except opisPravilo is part of it.
        addPrimKey("rbrIspis");
        addPrimKey("sifIzbGrupa");
        addPrimKey("sifNadIzbGrupa");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("akGodina");
        addPrimKey("sifVrPravilo");
        addPrimKey("oznJezik");

        // All six parent columns go into one foreign key under identical names. A row matches only
        // a ponudaIzbGrupa row that agrees on every one of them, including akGodina and
        // sifVrPravilo.
        ForeignKey fk = new ForeignKey("fkNazPonudaIzbGrupaPonudaIzbGrupa", "nazPonudaIzbGrupa", "ponudaIzbGrupa", "ponudaIzbGrupa");
        fk.addKeyPair(new KeyPair("rbrIspis", "rbrIspis"));
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        fk.addKeyPair(new KeyPair("sifNadIzbGrupa", "sifNadIzbGrupa"));
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);
        // The seventh key column, oznJezik, is checked against jezik in its own key.
        fk = new ForeignKey("fkNazPonudaIzbGrupaJezik", "nazPonudaIzbGrupa", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
