/*
 * Describes terminPokazPismeni, which holds the date, place, time and samoNegativne flag for
 * showing written-exam results. Each row is one exam group in one hall. The constructor adds six
 * columns, keys on the group and hall pair, and then adds foreign keys to dvorana and ispitGrupa.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table terminPokazPismeni: one row per sifIspitGrupa and sifDvoranaPokaz, with a foreign key to
 * each of its dvorana and ispitGrupa rows.
 */
public class TerminPokazPismeniTable extends DbTable {

    public TerminPokazPismeniTable() {
        setName("terminPokazPismeni");

        addDbField(new DbField(Types.INTEGER, "sifIspitGrupa", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifDvoranaPokaz", false, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumPokaz", true));
        addDbField(new DbField(Types.CHAR, "opisMjestoPokaz", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "samoNegativne", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "satPokaz", true, 40, 0, false));

        // With this two-column key, one sifIspitGrupa can have several rows, one for each distinct
        // sifDvoranaPokaz value.
        addPrimKey("sifIspitGrupa");
        addPrimKey("sifDvoranaPokaz");

        ForeignKey fk = new ForeignKey("fkTerminPokazPismeniDvorana", "terminPokazPismeni", "dvorana", "dvorana");
        // KeyPair takes this table's column first and the referenced column second, which is how
        // sifDvoranaPokaz is matched to dvorana's sifDvorana.
        fk.addKeyPair(new KeyPair("sifDvoranaPokaz", "sifDvorana"));
        addForKey(fk);

        fk = new ForeignKey("fkTerminPokazPismeniIspitGrupa", "terminPokazPismeni", "ispitGrupa", "ispitGrupa");
        fk.addKeyPair(new KeyPair("sifIspitGrupa", "sifIspitGrupa"));
        addForKey(fk);
    }
}
