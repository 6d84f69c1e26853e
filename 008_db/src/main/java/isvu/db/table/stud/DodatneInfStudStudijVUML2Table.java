package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table dodatneInfStudStudijVUML2: one row per JMBAG, paralelniStudij and sifVU.
 */
public class DodatneInfStudStudijVUML2Table extends DbTable {

    public DodatneInfStudStudijVUML2Table() {
        setName("dodatneInfStudStudijVUML2");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbr", true, 4, "###0", false));

        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");
    }
}
