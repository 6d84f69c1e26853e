/*
 * Declares pdsTemaZalba, which stores appeal and decision data under a six-column key. It has
 * three foreign keys. The duznost reference renames its column, the studObvezaPov reference uses
 * six columns, and the vOsobaPub reference uses a non-key column. The constructor registers the
 * name, the columns, the key and then the references.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pdsTemaZalba: one row per JMBAG, oznOsobaOdluka, paralelniStudij, sifDuznostOsobaOdluka,
 * sifKategorijaObveze and sifVU, with a foreign key to each of its duznost, studObvezaPov and
 * vOsobaPub rows.
 */
public class PdsTemaZalbaTable extends DbTable {

    public PdsTemaZalbaTable() {
        setName("pdsTemaZalba");

        // The six key columns pass false as the third argument. Every other column passes true,
        // including datumObveze and sifPDSTema, which the studObvezaPov reference needs.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznOsobaOdluka", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifDuznostOsobaOdluka", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifKategorijaObveze", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "brojZalbe", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumObveze", true));
        addDbField(new DbField(Types.DATE, "datumOdluke", true));
        addDbField(new DbField(Types.DATE, "datumZalbe", true));
        addDbField(new DbField(Types.CHAR, "naslovOdluke", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifRadnoTijelo", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifPDSTema", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));

        // datumObveze, sifPDSTema and oznOsoba stay outside this key even though foreign keys use
        // them.
        addPrimKey("JMBAG");
        addPrimKey("oznOsobaOdluka");
        addPrimKey("paralelniStudij");
        addPrimKey("sifDuznostOsobaOdluka");
        addPrimKey("sifKategorijaObveze");
        addPrimKey("sifVU");

        // sifDuznostOsobaOdluka here is matched to sifDuznost in duznost.
        ForeignKey fk = new ForeignKey("fkPdsTemaZalbaDuznost", "pdsTemaZalba", "duznost", "duznost");
        fk.addKeyPair(new KeyPair("sifDuznostOsobaOdluka", "sifDuznost"));
        addForKey(fk);

        // Four pairs come from key columns. datumObveze and sifPDSTema come from columns outside
        // the key.
        fk = new ForeignKey("fkPdsTemaZalbaStudObvezaPov", "pdsTemaZalba", "studObvezaPov", "studObvezaPov");
        fk.addKeyPair(new KeyPair("sifKategorijaObveze", "sifKategorijaObveze"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("datumObveze", "datumObveze"));
        fk.addKeyPair(new KeyPair("sifPDSTema", "sifPDSTema"));
        addForKey(fk);

        // The person reference uses oznOsoba, not the key column oznOsobaOdluka.
        fk = new ForeignKey("fkPdsTemaZalbaVOsobaPub", "pdsTemaZalba", "VOsobaPub", "vOsobaPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
