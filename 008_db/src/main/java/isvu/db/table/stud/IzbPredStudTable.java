/*
 * Builds the schema of izbPredStud, keyed by ten columns. The constructor adds thirteen columns,
 * makes the first ten the key and attaches two foreign keys. Those two keys together cover every
 * key column except JMBAG and rbrIspis. Neither of those two columns is tied to another table
 * here.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izbPredStud: one row per JMBAG, sifVU, rbrIspis, akGodina, sifSmjer, sifIzbGrupa,
 * rbrElUstNastUpis, sifPred, rbrIzvedba and sifUpGod, with a foreign key to each of its izvPred,
 * upGodSmjerIzbPrav rows.
 */
public class IzbPredStudTable extends DbTable {

    public IzbPredStudTable() {
        setName("izbPredStud");

        // The ten columns from JMBAG to sifUpGod take false as their third argument. They are
        // exactly the columns passed to addPrimKey below.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIspis", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        // upisan, opterecenje and upisanZaDruguGrupu take true as their third argument and are
        // outside the key, so they are the only fields a row carries besides its identity.
        addDbField(new DbField(Types.SMALLINT, "upisan", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opterecenje", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "upisanZaDruguGrupu", true, 6, "#####0", false));

        // A row is identified by all ten columns together. For example, the same student and
        // subject (sifPred) under a different sifIzbGrupa or rbrElUstNastUpis gives a separate
        // row.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("rbrIspis");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifIzbGrupa");
        addPrimKey("rbrElUstNastUpis");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("sifUpGod");

        // izvPred is matched on sifPred and rbrIzvedba together, so a subject's row always points
        // at one specific rbrIzvedba of that subject.
        ForeignKey fk = new ForeignKey("fkIzbPredStudIzvPred", "izbPredStud", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);

        // This key takes six of the ten key columns, in the order sifVU, sifUpGod, akGodina,
        // sifSmjer, rbrElUstNastUpis, sifIzbGrupa, which differs from the order in which they are
        // declared. Each pair maps a column to the column of the same name.
        fk = new ForeignKey("fkIzbPredStudUpGodSmjerIzbPrav", "izbPredStud", "upGodSmjerIzbPrav", "upGodSmjerIzbPrav");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("rbrElUstNastUpis", "rbrElUstNastUpis"));
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);
    }
}
