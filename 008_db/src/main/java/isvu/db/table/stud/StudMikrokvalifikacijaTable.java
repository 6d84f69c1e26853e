package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of studMikrokvalifikacija that its wrappers and their callers use, keyed by JMBAG,
 * sifVU, paralelniStudij, sifSmjer and akGodina; each parent (studStudijVU) is reached through its
 * own foreign key.
 */
public class StudMikrokvalifikacijaTable extends DbTable {

    public StudMikrokvalifikacijaTable() {
        setName("studMikrokvalifikacija");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nacinPolaganja", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumPolozena", true));
        addDbField(new DbField(Types.DATE, "datumPriznata", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkStudMikroStudStudijVU", "studMikrokvalifikacija", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
