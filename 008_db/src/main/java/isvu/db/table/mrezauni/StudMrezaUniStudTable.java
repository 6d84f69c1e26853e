/*
 * Describes studMrezaUniStud with thirteen columns, keyed on sifStudMrezaUni, and one foreign key.
 * Admin select uses _studMrezaUniStud, while admin insert, update and delete use _studMrezaUni,
 * and a lock procedure is set as a table property.
 */
package isvu.db.table.mrezauni;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class StudMrezaUniStudTable extends DbTable {

    public StudMrezaUniStudTable() {
        setName("studMrezaUniStud");
        setAdminName("_studMrezaUniStud");
        setAdminSelectName("_studMrezaUniStud");
        setAdminInsertName("_studMrezaUni");
        setAdminUpdateName("_studMrezaUni");
        setAdminDeleteName("_studMrezaUni");
        setTableProperty("lock procedure name", "lockStudMrezaUniStud");

        // As in restInfSustav, the type argument is the literal 542734 rather than a
        // java.sql.Types constant.
        this.addDbField(new DbField(542734, "sifStudMrezaUni", false, 8, "#####0", false));
        this.addDbField(new DbField(Types.CHAR, "ESI", false, 255, 0, true));
        this.addDbField(new DbField(Types.CHAR, "prezStud", false, 40, 0, true));
        this.addDbField(new DbField(Types.CHAR, "imeStud", false, 40, 0, true));
        this.addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));
        this.addDbField(new DbField(Types.DATE, "datRodj", true));
        this.addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        this.addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));

        // This second group repeats prezStud, imeStud, spol and datRodj with a Stud suffix and
        // adds sifVUStud. All five have true as the third argument.
        this.addDbField(new DbField(Types.CHAR, "prezStudStud", true, 40, 0, true));
        this.addDbField(new DbField(Types.CHAR, "imeStudStud", true, 40, 0, true));
        this.addDbField(new DbField(Types.CHAR, "spolStud", true, 1, 1, true));
        this.addDbField(new DbField(Types.DATE, "datRodjStud", true));
        this.addDbField(new DbField(Types.INTEGER, "sifVUStud", true, 6, "#####0", false));

        this.addPrimKey("sifStudMrezaUni");

        // Only sifVUStud is checked, against sifOrgJed in orgJed. ESI and sifStudMrezaUni are not
        // linked from this table.
        ForeignKey pk = new ForeignKey("fkStudMrezaUniStudOrgJed", "studMrezaUniStud", "orgJed", "orgJed");
        pk.addKeyPair(new KeyPair("sifVUStud", "sifOrgJed"));
        this.addForKey(pk);
    }
}
