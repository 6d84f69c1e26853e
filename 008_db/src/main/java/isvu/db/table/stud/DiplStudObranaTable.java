/*
 * Registers the diplStudObrana table with the DbTable base: four key columns, eleven data columns
 * and four foreign keys. The diplStud key needs paralelniStudij, which here is a non-key column
 * registered with true, so the defence's own key does not include it. Two keys point at the same
 * ocjena table from two different grade columns.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplStudObrana: one row per JMBAG, sifVU, sifSmjer and rbrObrana, with a foreign key to
 * each of its diplStud, dvorana, ocjenaDiplObranaUk and ocjenaStudij rows.
 */
public class DiplStudObranaTable extends DbTable {

    public DiplStudObranaTable() {
        setName("diplStudObrana");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        // rbrObrana completes the key, so one JMBAG, sifVU and sifSmjer may have several defence
        // rows told apart by this number.
        addDbField(new DbField(Types.SMALLINT, "rbrObrana", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaDiplObranaUkZaVU", true, 30, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaDiplObranaUk", true, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datumObrana", true));
        addDbField(new DbField(Types.DATE, "datumDiplRok", true));
        addDbField(new DbField(Types.CHAR, "opisMjestoObrana", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "satObranaOd", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brZapisnik", true, 15, 0, false));
        addDbField(new DbField(Types.CHAR, "napomenaDiplObrana", true, 255, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifDvoranaObrana", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaStudij", true, 2, "#0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("rbrObrana");

        ForeignKey fk = new ForeignKey("fkDiplStudObranaDiplStud", "diplStudObrana", "diplStud", "diplStud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplStudObranaDvorana", "diplStudObrana", "dvorana", "dvorana");
        // The local column sifDvoranaObrana is matched to sifDvorana, so the two sides of a pair
        // need not share a name.
        fk.addKeyPair(new KeyPair("sifDvoranaObrana", "sifDvorana"));
        addForKey(fk);

        // The last two arguments differ ('ocjena' and 'ocjenaDiplObranaUk'), which keeps this key
        // apart from the next one on the same ocjena table; that one uses 'ocjenaStudij'.
        fk = new ForeignKey("fkDiplStudObranaOcjenaDiplObranaUk", "diplStudObrana", "ocjena", "ocjenaDiplObranaUk");
        fk.addKeyPair(new KeyPair("sifOcjenaDiplObranaUk", "sifOcjena"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplStudObranaOcjenaStudij", "diplStudObrana", "ocjena", "ocjenaStudij");
        fk.addKeyPair(new KeyPair("sifOcjenaStudij", "sifOcjena"));
        addForKey(fk);
    }
}
