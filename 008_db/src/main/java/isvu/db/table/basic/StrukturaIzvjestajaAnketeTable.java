package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table strukturaIzvjestajaAnkete: one row per sifStrukturaIzvjestajaAnkete.
 */
public class StrukturaIzvjestajaAnketeTable extends DbTable {

    public StrukturaIzvjestajaAnketeTable() {
        setName("strukturaIzvjestajaAnkete");

        addDbField(new DbField(Types.INTEGER, "sifStrukturaIzvjestajaAnkete", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "donjaMargina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "gornjaMargina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "novaStranica", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "rbrElement", true, 2, "#0", false));
        addDbField(new DbField(Types.LONGVARCHAR, "sadrzajElementa", true, 0));
        addDbField(new DbField(Types.INTEGER, "sifAnketa", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifElement", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifTipElementIzvjestaja", true, 6, "#####0", false));

        addPrimKey("sifStrukturaIzvjestajaAnkete");
    }
}
