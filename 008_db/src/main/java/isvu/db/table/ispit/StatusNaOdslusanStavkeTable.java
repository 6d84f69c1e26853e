/*
 * Describes statusNaOdslusanStavke, whose rows sit under a header row in statusNaOdslusanGlava.
 * The constructor registers eight columns and sets a five-column key that contains the whole
 * header key. It then links each row to izvPred and to its header.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table statusNaOdslusanStavke: one row per sifVU, akGodina, rbrElUstNast, rbrIzvedba and sifPred,
 * with a foreign key to each of its izvPred and statusNaOdslusanGlava rows.
 */
public class StatusNaOdslusanStavkeTable extends DbTable {

    public StatusNaOdslusanStavkeTable() {
        setName("statusNaOdslusanStavke");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        // rbrIzvedba is a one-digit SMALLINT. Together with sifPred it identifies the izvPred row.
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datPromStat", true));
        addDbField(new DbField(Types.CHAR, "postavljen", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "predajeSe", true, 40, 0, false));

        // The key is the three header key columns plus rbrIzvedba and sifPred. One header row can
        // therefore own many rows here, one per subject and rbrIzvedba, for example sifPred 100
        // with rbrIzvedba 1 and 2.
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("sifPred");

        // izvPred is matched on the pair sifPred and rbrIzvedba.
        ForeignKey fk = new ForeignKey("fkStatusNaOdslusanStavkeIzvPred", "statusNaOdslusanStavke", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);

        // The header link pairs all three columns of the header key, listed in a different order
        // from the fields above. A row whose header row is missing cannot satisfy this key.
        fk = new ForeignKey("fkStatusNaOdslusanStavkeStatusNaOdslusanGlava", "statusNaOdslusanStavke", "statusNaOdslusanGlava", "statusNaOdslusanGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
