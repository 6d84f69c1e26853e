/*
 * Declares studomatZaVU, a pairing table whose two columns, sifVU and IDstudomat, make up the
 * whole primary key. Each column feeds one foreign key: sifVU into sifOrgJed of orgJed, and
 * IDstudomat into studomat.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studomatZaVU: one row per sifVU and IDstudomat, with a foreign key to each of its orgJed and
 * studomat rows.
 */
public class StudomatZaVUTable extends DbTable {

    public StudomatZaVUTable() {
        setName("studomatZaVU");

        // Both columns are INTEGER with width 6 and pattern #####0, the same declaration sifVU has
        // elsewhere and IDstudomat has in studomat.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "IDstudomat", false, 6, "#####0", false));

        addPrimKey("sifVU");
        addPrimKey("IDstudomat");

        ForeignKey fk = new ForeignKey("fkStudomatZaVUOrgJed", "studomatZaVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudomatZaVUStudomat", "studomatZaVU", "studomat", "studomat");
        fk.addKeyPair(new KeyPair("IDstudomat", "IDstudomat"));
        addForKey(fk);
    }
}
