/*
 * Describes literat, one reading-material entry, keyed by rbrLiterat alone and linked through
 * sifPred and akGodina to a predAkGod row. The constructor registers eleven columns, that key and
 * the single foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table literat: one row per rbrLiterat, with a foreign key to each of its predAkGod rows.
 */
public class LiteratTable extends DbTable {

    public LiteratTable() {
        setName("literat");

        addDbField(new DbField(Types.SMALLINT, "rbrLiterat", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "autori", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "godinaIzdanja", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "izdavac", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "naziv", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "obavezno", true, 1, 1, false));
        // opisLiterat is the widest column here at 2000 characters, against 150 for naziv and 40
        // for the other texts.
        addDbField(new DbField(Types.CHAR, "opisLiterat", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "stranicaDo", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "stranicaOd", true, 40, 0, false));

        // Only rbrLiterat is the key, so its values must be unique across every course and year,
        // not just within one sifPred.
        addPrimKey("rbrLiterat");

        // The pairs list sifPred before akGodina, the reverse of their field order. Both must
        // match one predAkGod row together.
        ForeignKey fk = new ForeignKey("fkLiteratPredAkGod", "literat", "predAkGod", "predAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);
    }
}
