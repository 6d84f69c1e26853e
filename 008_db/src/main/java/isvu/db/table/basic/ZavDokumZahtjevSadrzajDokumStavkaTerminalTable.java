package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of zavDokumZahtjevSadrzajDokumStavkaTerminal that its wrappers and their callers use,
 * keyed by sifStavka and sifStavkaRoditelj; each parent (zavDokumZahtjev and
 * verzijaSadrzajVrDokumStavka) is reached through its own foreign key.
 */
public class ZavDokumZahtjevSadrzajDokumStavkaTerminalTable extends DbTable {

    public ZavDokumZahtjevSadrzajDokumStavkaTerminalTable() {
        setName("zavDokumZahtjevSadrzajDokumStavkaTerminal");

        addDbField(new DbField(Types.INTEGER, "sifStavka", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStavkaRoditelj", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "idZahtjev", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "redniBroj", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "vrijednost", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "idZahtjevRoditelj", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "redniBrojRoditelj", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "login_name", true, 32, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifStatus", true, 4, "###0", false));

        addPrimKey("sifStavka");
        addPrimKey("sifStavkaRoditelj");

        ForeignKey fk = new ForeignKey("fkZavDokumZahtjevSadrzajDokumStavkaZavDokumZahtjev", "zavDokumZahtjevSadrzajDokumStavkaTerminal", "zavDokumZahtjev", "zavDokumZahtjev");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        fk.addKeyPair(new KeyPair("login_name", "login_name"));
        fk.addKeyPair(new KeyPair("sifStatus", "sifStatus"));
        addForKey(fk);

        fk = new ForeignKey("fkZavDokumZahtjevSadrzajDokumStavkaVerzijaSadrzajVrDokumStavka", "zavDokumZahtjevSadrzajDokumStavkaTerminal", "verzijaSadrzajVrDokumStavka", "verzijaSadrzajVrDokumStavka");
        fk.addKeyPair(new KeyPair("sifStavka", "sifStavka"));
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        fk.addKeyPair(new KeyPair("sifStavkaRoditelj", "sifStavkaRoditelj"));
        addForKey(fk);
    }
}
