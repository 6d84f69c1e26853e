/*
 * Describes a table keyed by four columns, one of them an academic year. Three foreign keys all
 * start from sifVU and reach smjerMikrokvalifikacija, smjer and orgJed. The table holds two
 * separate smjer codes, sifSmjerMikro and sifSmjer, and each one goes to a different target table.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studijNeNudiMikrokvalifikacija: one row per sifVU, sifSmjerMikro, akGodina and sifSmjer,
 * with a foreign key to each of its smjerMikrokvalifikacija, smjer and orgJed rows.
 */
public class StudijNeNudiMikrokvalifikacijaTable extends DbTable {

    public StudijNeNudiMikrokvalifikacijaTable() {
        setName("studijNeNudiMikrokvalifikacija");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerMikro", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));

        // All four columns form the key, so each combination of sifVU, microqualification code,
        // year and smjer is stored at most once.
        addPrimKey("sifVU");
        addPrimKey("sifSmjerMikro");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");

        // This table's sifSmjerMikro is matched to sifSmjer in smjerMikrokvalifikacija, together
        // with sifVU and akGodina. This table's own sifSmjer is used by the next key instead, so
        // swapping the two columns would tie rows to the wrong parents.
        ForeignKey fk = new ForeignKey("fkStudijNeNudiMikroSmjerMikro", "studijNeNudiMikrokvalifikacija", "smjerMikrokvalifikacija", "smjerMikrokvalifikacija");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjerMikro", "sifSmjer"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);

        // Unlike the previous key, this one leaves out akGodina and matches only sifVU and
        // sifSmjer.
        fk = new ForeignKey("fkStudijNeNudiMikroSmjer", "studijNeNudiMikrokvalifikacija", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // sifVU appears in all three keys, so one value fixes the orgJed row as well as part of
        // the two smjer keys.
        fk = new ForeignKey("fkStudijNeNudiMikrokvalifikacijaOrgJed", "studijNeNudiMikrokvalifikacija", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
