/*
 * Declares ogranOsoba in its constructor, built like ogranDvorana with oznOsoba in place of
 * sifDvorana. All six columns form the primary key; five of them make up the praviloRasp link, and
 * oznOsoba together with sifVU makes up the vOsobaUstPub link.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ogranOsoba: one row per sifVU, akGodina, oznElUstNast, rbrElUstNast, sifPravilo and oznOsoba, with a foreign key to each of its vOsobaUstPub, praviloRasp rows.
 */
public class OgranOsobaTable extends DbTable {

    public OgranOsobaTable() {
        setName("ogranOsoba");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifPravilo", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifPravilo");
        addPrimKey("oznOsoba");

        // The referenced table is written VOsobaUstPub while the last argument is vOsobaUstPub.
        // sifVU is matched to sifUstanova there, as in the obavljaDuznost tables.
        ForeignKey fk = new ForeignKey("fkOgranOsobaVOsobaUstPub", "ogranOsoba", "VOsobaUstPub", "vOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // The praviloRasp pairs are the same five as in OgranDvoranaTable and OgranPredTable, so
        // one rule row can have several rows here, one per oznOsoba.
        fk = new ForeignKey("fkOgranOsobaPraviloRasp", "ogranOsoba", "praviloRasp", "praviloRasp");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("sifPravilo", "sifPravilo"));
        addForKey(fk);
    }
}
