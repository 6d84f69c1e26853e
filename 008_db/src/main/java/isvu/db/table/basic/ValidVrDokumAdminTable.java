/*
 * Describes the validVrDokumAdmin table to the DbTable framework. The constructor names it,
 * declares five columns in order, makes sifValidVrDokumAdmin the only primary-key column and adds
 * one foreign key. The whole definition is in place as soon as an instance is built.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table validVrDokumAdmin: one row per sifValidVrDokumAdmin, with a foreign key to its vrDokumAdmin
 * row.
 */
public class ValidVrDokumAdminTable extends DbTable {

    public ValidVrDokumAdminTable() {
        setName("validVrDokumAdmin");

        addDbField(new DbField(Types.INTEGER, "sifValidVrDokumAdmin", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDokumAdmin", true, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "validFrom", true));
        addDbField(new DbField(Types.LONGVARCHAR, "validationText", true, 0));
        addDbField(new DbField(Types.SMALLINT, "version", true, 4, "###0", false));

        addPrimKey("sifValidVrDokumAdmin");

        // Links each row's sifVrDokumAdmin to the column of the same name in vrDokumAdmin, which
        // is that table's primary key.
        ForeignKey fk = new ForeignKey("fkValidVrDokumAdminVrDokumAdmin", "validVrDokumAdmin", "vrDokumAdmin", "vrDokumAdmin");
        fk.addKeyPair(new KeyPair("sifVrDokumAdmin", "sifVrDokumAdmin"));
        addForKey(fk);
    }
}
