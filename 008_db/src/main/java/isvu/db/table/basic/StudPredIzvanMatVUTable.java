/*
 * Describes the studPredIzvanMatVU table to DbTable in one constructor. It sets the name,
 * registers sixteen columns, marks eleven of them as the composite primary key, then adds four
 * foreign keys. Nothing is computed: every later call refers back to column names passed to
 * addDbField, so renaming a column means renaming it in every key call too. The primary key, the
 * studLA key and the upPred key overlap heavily, so one row's JMBAG, akGodina or sifPred value
 * takes part in several keys at once.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studPredIzvanMatVU: one row per JMBAG, akGodina, oznElUstNast, paralelniStudij,
 * rbrBoravak, rbrElustNast, rbrIzvedba, rbrKompIzvPred, sifPred, sifSmjer and sifVU, with a
 * foreign key to each of its upPred (the year enrolment that holds it, once enrolled), studLA,
 * kompIzvPred and smjer rows.
 */
public class StudPredIzvanMatVUTable extends DbTable {

    /**
     * Runs every registration in a single pass; no other member of the class adds or changes
     * columns or keys.
     */
    public StudPredIzvanMatVUTable() {
        setName("studPredIzvanMatVU");

        // The third argument is false for exactly the eleven primary-key columns below and true
        // for the five others, such as rbrElUstNastSlusa and sifUpGod.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        // Numeric columns take a mask string where CHAR columns take an int, and the mask length
        // matches the size: "###0" has four characters for size 4.
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrBoravak", false, 2, "#0", false));
        // rbrElUstNastSlusa belongs to no key, unlike rbrElustNast on the next line, whose exact
        // spelling the key calls repeat.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastSlusa", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElustNast", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJedLA", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "statusPred", true, 1, 0, false));
        addDbField(new DbField(Types.CHAR, "izvanNastAktivnost", true, 1, 0, false));

        // The key columns follow field order, skipping every column flagged true.
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("paralelniStudij");
        addPrimKey("rbrBoravak");
        addPrimKey("rbrElustNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifPred");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        // The upPred key joins on sifUpGod, which lies outside the primary key and is flagged
        // true. Its three other columns are shared with the kompIzvPred key below.
        ForeignKey fk = new ForeignKey("fkStudPredIzvanMatVUUpPred", "studPredIzvanMatVU", "upPred", "upPred");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        // Eight columns link to studLA: seven primary-key columns plus sifOrgJedLA, the only
        // non-key column in this key.
        fk = new ForeignKey("fkStudPredIzvanMatVUStudLA", "studPredIzvanMatVU", "studLA", "studLA");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("rbrBoravak", "rbrBoravak"));
        fk.addKeyPair(new KeyPair("rbrElustNast", "rbrElustNast"));
        fk.addKeyPair(new KeyPair("sifOrgJedLA", "sifOrgJedLA"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // These are the same three columns the upPred key above uses besides sifUpGod.
        fk = new ForeignKey("fkStudPredIzvanMatVUKompIzvPred", "studPredIzvanMatVU", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        // Both sifVU and sifSmjer are primary-key columns, so the smjer link is built entirely
        // from the row's key.
        fk = new ForeignKey("fkStudPredIzvanMatVUSmjer", "studPredIzvanMatVU", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
