/*
 * Defines potvrdaJezik, one row per pair of oznJezik and sifPotvrda, holding an XSL string of up
 * to 2000 characters and a LONGVARCHAR template. Each key column is tied by its own foreign key,
 * to potvrda or to jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table potvrdaJezik: one row per oznJezik and sifPotvrda, with a foreign key to each of its
 * potvrda and jezik rows.
 */
public class PotvrdaJezikTable extends DbTable {

    public PotvrdaJezikTable() {
        setName("potvrdaJezik");

        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "XSL", true, 2000, 0, false));
        // template uses the short DbField form that ends in 0. PotvrdaJezikVUTable declares XSL
        // and template with the same arguments and adds sifVU to the key.
        addDbField(new DbField(Types.LONGVARCHAR, "template", true, 0));

        addPrimKey("oznJezik");
        addPrimKey("sifPotvrda");

        ForeignKey fk = new ForeignKey("fkPotvrdaJezikPotvrda", "potvrdaJezik", "potvrda", "potvrda");
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        addForKey(fk);

        fk = new ForeignKey("fkPotvrdaJezikJezik", "potvrdaJezik", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
