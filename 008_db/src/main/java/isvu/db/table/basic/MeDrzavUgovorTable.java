/*
 * Describes meDrzavUgovor: an agreement row keyed by sifMeDrzavUgovor, holding a datumOd/datumDo
 * period, a long text and an oznDrzava code linked to drzava.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table meDrzavUgovor: one row per sifMeDrzavUgovor, with a foreign key to each of its drzava
 * rows.
 */
public class MeDrzavUgovorTable extends DbTable {

    public MeDrzavUgovorTable() {
        setName("meDrzavUgovor");

        addDbField(new DbField(Types.INTEGER, "sifMeDrzavUgovor", false, 6, "#####0", false));
        // The DATE fields use the three-argument DbField constructor, with no length or pattern,
        // unlike the numeric and character fields.
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "tekst", true, 2000, 0, false));

        addPrimKey("sifMeDrzavUgovor");

        // oznDrzava is the only outgoing link, so each agreement row refers to a single drzava
        // row.
        ForeignKey fk = new ForeignKey("fkMeDrzavUgovorDrzava", "meDrzavUgovor", "drzava", "drzava");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        addForKey(fk);
    }
}
