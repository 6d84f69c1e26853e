/*
 * Declares studPrijeStudijVU, keyed by JMBAG, sifVU, paralelniStudij and rbrStudPrijeStudijVU,
 * with seven optional columns and three references. The first three key columns lead to
 * studStudijVU, and rbrStudPrijeStudijVU numbers several records for one studStudijVU row.
 * studPredPrijeStudijVU refers back to this full four-column key.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studPrijeStudijVU: one row per JMBAG, sifVU, paralelniStudij and rbrStudPrijeStudijVU, with
 * a foreign key to each of its studStudijVU, orgJed and programLL rows.
 */
public class StudPrijeStudijVUTable extends DbTable {

    public StudPrijeStudijVUTable() {
        setName("studPrijeStudijVU");

        // rbrStudPrijeStudijVU is added first among the columns, but the primary key calls below
        // list it last.
        addDbField(new DbField(Types.SMALLINT, "rbrStudPrijeStudijVU", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJedPartner", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifProgramLL", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("rbrStudPrijeStudijVU");

        // The first three key columns must match one studStudijVU row.
        ForeignKey fk = new ForeignKey("fkStudPrijeStudijVUSSVU", "studPrijeStudijVU", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        // sifOrgJedPartner is optional and maps onto orgJed's sifOrgJed, since the two columns are
        // named differently.
        fk = new ForeignKey("fkStudPrijeStudijVUOrgJed", "studPrijeStudijVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJedPartner", "sifOrgJed"));
        addForKey(fk);

        // sifProgramLL is optional and keeps the same name in programLL.
        fk = new ForeignKey("fkStudPrijeStudijVUProgramLL", "studPrijeStudijVU", "programLL", "programLL");
        fk.addKeyPair(new KeyPair("sifProgramLL", "sifProgramLL"));
        addForKey(fk);
    }
}
