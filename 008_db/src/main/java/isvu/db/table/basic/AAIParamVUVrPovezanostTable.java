/*
 * Describes AAIParamVUVrPovezanost, keyed by a connection type, a unit and two algorithm codes,
 * with four 40-character text settings. Its four foreign keys check the type against
 * AAIVrstaPovezanost, both algorithm codes against AAIAlgoritam, and the unit against orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table AAIParamVUVrPovezanost: one row per sifVrPovezanost, sifVU, sifAAIAlgoritamMail and
 * sifAAIAlgoritamUID, with a foreign key to each of its AAIVrstaPovezanost, AAIAlgoritamMail,
 * AAIAlgoritamUID and orgJed rows.
 */
public class AAIParamVUVrPovezanostTable extends DbTable {

    public AAIParamVUVrPovezanostTable() {
        setName("AAIParamVUVrPovezanost");

        addDbField(new DbField(Types.INTEGER, "sifVrPovezanost", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifAAIAlgoritamMail", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifAAIAlgoritamUID", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "autoBrisanjeEI", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "autoKreiranjeEI", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "autoBrisanjeNakonBrDana", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "poddomenaMail", true, 40, 0, false));

        // All four codes form the key, so the same unit and type can have more than one row when
        // the algorithm pair differs.
        addPrimKey("sifVrPovezanost");
        addPrimKey("sifVU");
        addPrimKey("sifAAIAlgoritamMail");
        addPrimKey("sifAAIAlgoritamUID");

        ForeignKey fk = new ForeignKey("fkAAIParamVUVrPovezanostAAIVrstaPovezanost", "AAIParamVUVrPovezanost", "AAIVrstaPovezanost", "AAIVrstaPovezanost");
        fk.addKeyPair(new KeyPair("sifVrPovezanost", "sifVrPovezanost"));
        addForKey(fk);

        // This key and the next both point at AAIAlgoritam and both pair their column with
        // sifAAIAlgoritam; they differ in name and in the last argument, AAIAlgoritamMail versus
        // AAIAlgoritamUID.
        fk = new ForeignKey("fkAAIParamVUVrPovezanostAAIAlgoritamMail", "AAIParamVUVrPovezanost", "AAIAlgoritam", "AAIAlgoritamMail");
        fk.addKeyPair(new KeyPair("sifAAIAlgoritamMail", "sifAAIAlgoritam"));
        addForKey(fk);

        fk = new ForeignKey("fkAAIParamVUVrPovezanostAAIAlgoritamUID", "AAIParamVUVrPovezanost", "AAIAlgoritam", "AAIAlgoritamUID");
        fk.addKeyPair(new KeyPair("sifAAIAlgoritamUID", "sifAAIAlgoritam"));
        addForKey(fk);

        // sifVU is matched against orgJed's sifOrgJed.
        fk = new ForeignKey("fkAAIParamVUVrPovezanostOrgJed", "AAIParamVUVrPovezanost", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
