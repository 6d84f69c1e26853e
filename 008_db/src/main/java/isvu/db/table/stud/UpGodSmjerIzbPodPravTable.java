/*
 * Declares the upGodSmjerIzbPodPrav table for the DbTable framework: thirteen columns, a
 * ten-column primary key and one foreign key, all set in the constructor. Its columns and key
 * match UpGodSmjerIzbPravTable's, except that this table has no brPodred and declares
 * sifNadIzbGrupa before sifIzbGrupa.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upGodSmjerIzbPodPrav: one row per sifVU, sifUpGod, akGodina, sifSmjer, rbrElUstNastUpis,
 * sifNadIzbGrupa, sifIzbGrupa, rbrIspis, sifNasProgSmjer and sifVrPravilo, with a foreign key to
 * each of its ponudaIzbGrupa rows.
 */
public class UpGodSmjerIzbPodPravTable extends DbTable {

    public UpGodSmjerIzbPodPravTable() {
        setName("upGodSmjerIzbPodPrav");

        // All ten key columns pass false as the third argument; only the three zadovoljeno columns
        // pass true.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        // rbrElUstNastUpis is the only key column of width 2 with pattern "#0"; the other key
        // columns are width 4 or 6.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadIzbGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIspis", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "zadovoljenoPrije", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "zadovoljenoSada", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "zadovoljenoUkupno", true, 50, 0, false));

        // The key follows declaration order, from sifVU through sifVrPravilo.
        addPrimKey("sifVU");
        addPrimKey("sifUpGod");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("rbrElUstNastUpis");
        addPrimKey("sifNadIzbGrupa");
        addPrimKey("sifIzbGrupa");
        addPrimKey("rbrIspis");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifVrPravilo");

        // All six pairs come from the primary key, and sifVU, sifUpGod, sifSmjer and
        // rbrElUstNastUpis take part in none of them. The pairs are added in a different order
        // from the declarations, starting with rbrIspis.
        ForeignKey fk = new ForeignKey("fkUpGodSmjerIzbPodPravPonudaIzbGrupa", "upGodSmjerIzbPodPrav", "ponudaIzbGrupa", "ponudaIzbGrupa");
        fk.addKeyPair(new KeyPair("rbrIspis", "rbrIspis"));
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        fk.addKeyPair(new KeyPair("sifNadIzbGrupa", "sifNadIzbGrupa"));
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);
    }
}
