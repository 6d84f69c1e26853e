/*
 * Describes defaultAnketaXsl: a small integer key plus the six XSL text columns that anketaXsl
 * also has, without its two XML structure columns.
 */
package isvu.db.table.anketa;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table defaultAnketaXsl: the default XSL stylesheets that a survey gets when its report for teachers is first published (row 1).
 */
public class DefaultAnketaXslTable extends DbTable {

    public DefaultAnketaXslTable() {
        setName("defaultAnketaXsl");

        // The key is a SMALLINT with four digit places, unlike the INTEGER sifAnketa that keys
        // anketaXsl, and no foreign key here ties a default row to a survey.
        addDbField(new DbField(Types.SMALLINT, "sifDefaultAnketaXSL", false, 4, "###0", false));
        addDbField(new DbField(Types.LONGVARCHAR, "xslProracunNast", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "xslProracunVU", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "xslProracunDodatakZaNastVU", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "xslProracunUni", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "xslProracunDodatakZaNastUni", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "xslIzvjestajNast", true, 0));

        addPrimKey("sifDefaultAnketaXSL");
    }
}
