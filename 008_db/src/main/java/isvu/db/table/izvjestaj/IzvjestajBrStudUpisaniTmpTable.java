/*
 * Declares the izvjestajBrStudUpisaniTmp table in its constructor. It is keyed by sifStudij and
 * sifStudProgUpisnik, with nastGodina, two text columns and fifteen INTEGER columns, and it has no
 * foreign keys.
 */
package isvu.db.table.izvjestaj;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table izvjestajBrStudUpisaniTmp: one row per sifStudij and sifStudProgUpisnik.
 */
public class IzvjestajBrStudUpisaniTmpTable extends DbTable {

    public IzvjestajBrStudUpisaniTmpTable() {
        setName("izvjestajBrStudUpisaniTmp");

        addDbField(new DbField(Types.INTEGER, "sifStudij", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStudProgUpisnik", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazStudij", true, 250, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinIzvedbe", true, 40, 0, false));
        // Every INTEGER column here, keys included, has length 6 and the pattern "#####0", whose
        // six characters match that length. nastGodina uses 4 and "###0".
        addDbField(new DbField(Types.INTEGER, "brStudUkupno", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brStudentice", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brSudjelujuUPlacanju", true, 6, "#####0", false));
        // Each column ending in Z follows the column of the same name without it:
        // brSudjelujuUPlacanju here and brPonavljaci below.
        addDbField(new DbField(Types.INTEGER, "brSudjelujuUPlacanjuZ", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brMirovanje", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brOdlazniNaRazmjeni", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brPonavljaci", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brPonavljaciZ", true, 6, "#####0", false));
        // brPosStatUkupno is followed by four brPosStat columns, and brStranacaUkupno further down
        // by one, brStranacaEU.
        addDbField(new DbField(Types.INTEGER, "brPosStatUkupno", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brPosStatInv60Posto", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brPosStatDjecaBranitelja", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brPosStatBranitelj", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brPosStatHRVI", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brStranacaUkupno", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "brStranacaEU", true, 6, "#####0", false));

        // As in the other Tmp tables, nastGodina is outside the key, so there is one row per pair
        // of sifStudij and sifStudProgUpisnik.
        addPrimKey("sifStudij");
        addPrimKey("sifStudProgUpisnik");
    }
}
