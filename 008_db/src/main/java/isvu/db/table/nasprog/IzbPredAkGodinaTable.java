/*
 * Declares the izbPredAkGodina table for DbTable: fourteen columns, the first six of which form
 * the primary key, and two foreign keys. The second foreign key reaches past the primary key into
 * two columns outside it.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izbPredAkGodina: one row per akGodina, rbrIzvedba, sifIzbGrupa, sifNasProgSmjer, sifPred
 * and rbrIspis, with a foreign key to each of its pred and ponudaIzbGrupa rows.
 */
public class IzbPredAkGodinaTable extends DbTable {

    public IzbPredAkGodinaTable() {
        setName("izbPredAkGodina");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // Lengths and patterns agree digit for digit, for example 2 with '#0' for rbrIzvedba and 4
        // with '###0' for sifIzbGrupa.
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIspis", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opterecenje", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "trajeElUstNast", true, 2, "#0", false));
        // ECTSBod is the only DECIMAL column here, and the only one whose pattern, '##0.0', has a
        // digit after the decimal point.
        addDbField(new DbField(Types.DECIMAL, "ECTSBod", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.CHAR, "predajeSe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "napomenaUpisStudomat", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "nositelji", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifNadIzbGrupa", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", true, 6, "#####0", false));

        // sifPred is the only key column with its own single-column foreign key. akGodina,
        // sifIzbGrupa, sifNasProgSmjer and rbrIspis reach ponudaIzbGrupa together, and rbrIzvedba
        // is in neither foreign key.
        addPrimKey("akGodina");
        addPrimKey("rbrIzvedba");
        addPrimKey("sifIzbGrupa");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifPred");
        addPrimKey("rbrIspis");

        ForeignKey fk = new ForeignKey("fkIzbPredAkGodinaPred", "izbPredAkGodina", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkIzbPredAkGodinaPonudaIzbGrupa", "izbPredAkGodina", "ponudaIzbGrupa", "ponudaIzbGrupa");
        fk.addKeyPair(new KeyPair("rbrIspis", "rbrIspis"));
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        // sifNadIzbGrupa and sifVrPravilo are not key columns and are declared with true as their
        // third argument, unlike the four key columns in this same foreign key. All six pairs keep
        // the same column name in ponudaIzbGrupa.
        fk.addKeyPair(new KeyPair("sifNadIzbGrupa", "sifNadIzbGrupa"));
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);
    }
}
