/*
 * Models rasporedStudGrupa2, whose nine-column primary key is rasporedStudGrupaGlava's
 * eight-column key plus JMBAG. Three foreign keys reuse parts of it. JMBAG with sifVU reaches
 * studVU, and the eight non-JMBAG columns reach rasporedStudGrupaGlava. The same eight, listed in
 * another order, reach grupaZaNastPred. Each row therefore places one JMBAG in one group row.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rasporedStudGrupa2: one row per JMBAG, akGodina, oznGrupa, oznVrNast, rbrElUstNast,
 * rbrIzvedba, rbrKompIzvPred, sifPred and sifVU, with a foreign key to each of its studVU,
 * rasporedStudGrupaGlava and grupaZaNastPred rows.
 */
public class RasporedStudGrupa2Table extends DbTable {

    public RasporedStudGrupa2Table() {
        setName("rasporedStudGrupa2");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznGrupa", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        // rbrElUstNast is one digit wide, and its format "0" matches the length 1 given.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        // Because JMBAG joins the eight group columns in the key, one JMBAG can appear in many
        // groups and one group can hold many JMBAG values, but a given pairing appears only once.
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("oznGrupa");
        addPrimKey("oznVrNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        // studVU is matched on JMBAG and sifVU together, so the link uses the same sifVU that also
        // identifies the group.
        ForeignKey fk = new ForeignKey("fkRasporedStudGrupa2StudVU", "rasporedStudGrupa2", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkRasporedStudGrupa2RasporedStudGrupaGlava", "rasporedStudGrupa2", "rasporedStudGrupaGlava", "rasporedStudGrupaGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznGrupa", "oznGrupa"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The pairs name the same eight columns as the previous key but start from sifVU and
        // sifPred. Each local column still maps to a same-named column in grupaZaNastPred.
        fk = new ForeignKey("fkRasporedStudGrupa2GrupaZaNastPred", "rasporedStudGrupa2", "grupaZaNastPred", "grupaZaNastPred");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("oznGrupa", "oznGrupa"));
        addForKey(fk);
    }
}
