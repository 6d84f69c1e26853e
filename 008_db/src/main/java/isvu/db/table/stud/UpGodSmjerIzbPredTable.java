/*
 * Sets up the upGodSmjerIzbPred table description: eleven columns, nine of them forming the
 * primary key, and two foreign keys. One key reaches izvPred through sifPred and rbrIzvedba. The
 * other reaches upGodSmjerIzbPrav through six key columns, so this table depends on that one's
 * column names.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upGodSmjerIzbPred: one row per sifVU, sifUpGod, sifSmjer, sifIzbGrupa, sifNasProgSmjer,
 * sifPred, rbrIzvedba, akGodina and rbrElUstNastUpis, with a foreign key to each of its izvPred,
 * upGodSmjerIzbPrav rows.
 */
public class UpGodSmjerIzbPredTable extends DbTable {

    public UpGodSmjerIzbPredTable() {
        setName("upGodSmjerIzbPred");

        // The key columns are declared first, each with false as the third argument. upisan and
        // opterecenje, the last two, pass true.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "upisan", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "opterecenje", true, 40, 0, false));

        // The key follows declaration order, with akGodina and rbrElUstNastUpis last, after
        // sifPred and rbrIzvedba.
        addPrimKey("sifVU");
        addPrimKey("sifUpGod");
        addPrimKey("sifSmjer");
        addPrimKey("sifIzbGrupa");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNastUpis");

        // sifPred and rbrIzvedba, both key columns, point at izvPred together.
        ForeignKey fk = new ForeignKey("fkUpGodSmjerIzbPredIzvPred", "upGodSmjerIzbPred", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);

        // The pairs cover sifVU, sifUpGod, akGodina, sifSmjer, rbrElUstNastUpis and sifIzbGrupa.
        // Each is matched to a column of the same name in upGodSmjerIzbPrav, whose own
        // declarations must keep those names.
        fk = new ForeignKey("fkUpGodSmjerIzbPredUpGodSmjerIzbPrav", "upGodSmjerIzbPred", "upGodSmjerIzbPrav", "upGodSmjerIzbPrav");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("rbrElUstNastUpis", "rbrElUstNastUpis"));
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);
    }
}
