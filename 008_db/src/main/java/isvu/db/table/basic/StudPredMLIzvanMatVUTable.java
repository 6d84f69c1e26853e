package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studPredMLIzvanMatVU: one row per sifPred, rbrElUstNastSlusa, rbrKompIzvPred, sifSmjer,
 * sifVU, sifUpGod, JMBAG, akGodina, paralelniStudij, rbrElustNast, rbrIzvedba, oznElUstNast,
 * rbrBoravak and sifOrgJedLA, with a foreign key to each of its kompIzvPred, smjer, studLA and
 * upPred rows.
 */
public class StudPredMLIzvanMatVUTable extends DbTable {

    public StudPredMLIzvanMatVUTable() {
        setName("studPredMLIzvanMatVU");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastSlusa", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrElustNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrBoravak", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJedLA", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "statusPred", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "izvanNastAktivnost", true, 40, 0, false));

        addPrimKey("sifPred");
        addPrimKey("rbrElUstNastSlusa");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");
        addPrimKey("sifUpGod");
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("paralelniStudij");
        addPrimKey("rbrElustNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrBoravak");
        addPrimKey("sifOrgJedLA");

        ForeignKey fk = new ForeignKey("fkStudPredMLIzvanMatVUKompIzvPred", "studPredMLIzvanMatVU", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        fk = new ForeignKey("fkStudPredMLIzvanMatVUSmjer", "studPredMLIzvanMatVU", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkStudPredMLIzvanMatVUStudLA", "studPredMLIzvanMatVU", "studLA", "studLA");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("rbrBoravak", "rbrBoravak"));
        fk.addKeyPair(new KeyPair("rbrElustNast", "rbrElustNast"));
        fk.addKeyPair(new KeyPair("sifOrgJedLA", "sifOrgJedLA"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkStudPredMLIzvanMatVUUpPred", "studPredMLIzvanMatVU", "upPred", "upPred");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);
    }
}
