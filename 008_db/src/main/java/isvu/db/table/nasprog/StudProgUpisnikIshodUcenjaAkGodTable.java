/*
 * Describes a table whose primary key is four columns, all of them key columns, and which has four
 * foreign keys. The last foreign key ties each row to the studProgUpisnikIshodUcenjaAkGodGlava
 * table through three of those columns. Column names are plain strings repeated in the key calls,
 * so renaming a column means changing every call that mentions it.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studProgUpisnikIshodUcenjaAkGod: one row per sifStudProgUpisnik, sifIshodUcenja, akGodina
 * and sifVU, with a foreign key to each of its studProgUpisnik, ishodUcenja, orgJed and
 * studProgUpisnikIshodUcenjaAkGodGlava rows.
 */
public class StudProgUpisnikIshodUcenjaAkGodTable extends DbTable {

    public StudProgUpisnikIshodUcenjaAkGodTable() {
        setName("studProgUpisnikIshodUcenjaAkGod");

        // In each numeric column the pattern has as many characters as the width. For example,
        // width 3 gives "##0" for sifIshodUcenja and width 6 gives "#####0" for sifVU.
        addDbField(new DbField(Types.INTEGER, "sifStudProgUpisnik", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifIshodUcenja", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        // The key is all four columns together, so the same outcome code may appear once for each
        // study program, year and sifVU.
        addPrimKey("sifStudProgUpisnik");
        addPrimKey("sifIshodUcenja");
        addPrimKey("akGodina");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkStudProgUpisnikIshodUcenjaAkGodStudProgUpisnik", "studProgUpisnikIshodUcenjaAkGod", "studProgUpisnik", "studProgUpisnik");
        fk.addKeyPair(new KeyPair("sifStudProgUpisnik", "sifStudProgUpisnik"));
        addForKey(fk);

        fk = new ForeignKey("fkStudProgUpisnikIshodUcenjaAkGodIshodUcenja", "studProgUpisnikIshodUcenjaAkGod", "ishodUcenja", "ishodUcenja");
        fk.addKeyPair(new KeyPair("sifIshodUcenja", "sifIshodUcenja"));
        addForKey(fk);

        // sifVU is matched to sifOrgJed, because the first name in a KeyPair belongs to this table
        // and the second to orgJed.
        fk = new ForeignKey("fkStudProgUpisnikIshodUcenjaAkGodOrgJed", "studProgUpisnikIshodUcenjaAkGod", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // Uses sifStudProgUpisnik, akGodina and sifVU, which are exactly the whole primary key of
        // studProgUpisnikIshodUcenjaAkGodGlava as described in its own class. Every row here that
        // differs only in sifIshodUcenja therefore points at the same row there.
        fk = new ForeignKey("fkStudProgUpisnikIshodUcenjaAkGodStudProgUpisnikIshodUcenjaAkGodGlava", "studProgUpisnikIshodUcenjaAkGod", "studProgUpisnikIshodUcenjaAkGodGlava", "studProgUpisnikIshodUcenjaAkGodGlava");
        fk.addKeyPair(new KeyPair("sifStudProgUpisnik", "sifStudProgUpisnik"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
