/*
 * Declares supplementXml, keyed like supplementSmjer on sifVU, sifSmjer and oznJezik and carrying
 * the same two foreign keys, but holding a single LONGVARCHAR column named xml instead of separate
 * text columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table supplementXml: one row per sifVU, sifSmjer and oznJezik, with a foreign key to each of its
 * jezik and smjer rows.
 */
public class SupplementXmlTable extends DbTable {

    public SupplementXmlTable() {
        setName("supplementXml");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        // Unlike the CHAR columns, xml is declared with a single size argument of 0 and no format
        // pattern.
        addDbField(new DbField(Types.LONGVARCHAR, "xml", true, 0));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkSupplementXmlJezik", "supplementXml", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkSupplementXmlSmjer", "supplementXml", "smjer", "smjer");
        // As in supplementSmjer, the smjer reference pairs sifVU and sifSmjer together, while
        // jezik above uses oznJezik alone.
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
