/*
 * Declares dozvoleZaNISpVU with a primary key of akGodina, sifFunkcijaServisaUISVU and sifVU. It
 * adds two DATE columns, datumOd and datumDo, and one foreign key into funkcijaServisaUISVU.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dozvoleZaNISpVU: one row per akGodina, sifFunkcijaServisaUISVU and sifVU, with a foreign
 * key to each of its funkcijaServisaUISVU rows.
 */
public class DozvoleZaNISpVUTable extends DbTable {

    public DozvoleZaNISpVUTable() {
        setName("dozvoleZaNISpVU");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifFunkcijaServisaUISVU", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // The DATE columns use the three-argument DbField constructor, with no width and no format
        // pattern.
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        addPrimKey("akGodina");
        addPrimKey("sifFunkcijaServisaUISVU");
        addPrimKey("sifVU");

        // Only sifFunkcijaServisaUISVU is matched. Here sifVU points at no other table, unlike in
        // DozvoleZaNISpVUGlavaTable, where it points into orgJed.
        ForeignKey fk = new ForeignKey("fkDozvoleZaNISpVUFunkcijaServisaUISVU", "dozvoleZaNISpVU", "funkcijaServisaUISVU", "funkcijaServisaUISVU");
        fk.addKeyPair(new KeyPair("sifFunkcijaServisaUISVU", "sifFunkcijaServisaUISVU"));
        addForKey(fk);
    }
}
