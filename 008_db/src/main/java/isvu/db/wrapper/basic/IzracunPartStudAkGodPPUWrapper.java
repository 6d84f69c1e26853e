/*
 * Maps one row of IzracunPartStudAkGodPPUTable onto typed field objects, adds nine optional parent
 * wrappers and adds fourteen computed columns. The five-argument constructor does all the setup.
 * It binds the toolkit and connection and records the child wrapper and table. It then builds each
 * parent whose name continueExpand accepts and registers the computed fields. Eight of those
 * fields are kuna and euro amounts, and one of two SQL expression sets is chosen for them once per
 * instance by DevApplication.isPrijeEura(). fillUnboundWrapperFields sets the two year fields that
 * have no SQL expression from akGodina and prethAkGodina.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.table.basic.IzracunPartStudAkGodPPUTable;

import java.sql.Connection;
import java.sql.SQLException;

public class IzracunPartStudAkGodPPUWrapper extends RowWrapper {
    public CharField JMBAG;
    public IntegerField sifVU;
    public SmallintField sifSmjer;
    public SmallintField sifSmjer2;
    public SmallintField akGodina;
    public SmallintField sifRazStudij;
    public SmallintField rbrStudijPPU;
    public IntegerField sifProgramskiUgovor;
    public DateField datumIzracuna;
    public SmallintField nastGodina;
    public SmallintField sifIndUpis;
    public CharField vecStudirao;
    public CharField subvencioniranNaDrugomVU;
    public CharField starijiOd25;
    public CharField maturiraoPrije5;
    public CharField koristiInvaliditet;
    public CharField oslobodjenPoOdluci;
    public CharField iznimnoUspjesan;
    public DecimalField brojSubvencioniranihGodina;
    public DecimalField trajanjeStudiranjaStudija;
    public DecimalField maxVrijemeStudiranjaStudija;
    public IntegerField sifZnanstvenoPodrucje;
    public IntegerField sifZnanstvenoPodrucje2;
    public DecimalField puniIznosParticipacije;
    public DecimalField vrijednostBoda;
    public SmallintField prethAkGodina;
    public CharField mirovanje1SemPAG;
    public DecimalField osvojioECTSuPAG;
    public DecimalField nijeOsvojioECTSuPAG;
    public DecimalField ECTSzaIzracun;
    public DecimalField maxIznosParticipacijeZaStudenta;
    public SmallintField vrKorekcija;
    public DecimalField postotakKorekcijaZaStudenta;
    public DecimalField bodoviIliProsjekZaKorekciju;
    public CharField smjerSTEM;
    public CharField smjerSTEM2;
    public SmallintField sifTemeljFin;
    public DecimalField iznosParticipacije;
    public CharField porukaIzracuna;
    public SmallintField verzijaIzracuna;
    /**
     * akGodina2 and prethAkGodina2 get their values in Java, in fillUnboundWrapperFields. The
     * fields from provjeraUpisa through maxIznosParticipacijeZaStudentaEUR get theirs from SQL
     * expressions set in the constructor.
     */
    public SmallintField akGodina2;
    public SmallintField prethAkGodina2;
    public SmallintField provjeraUpisa;
    public DecimalField trajanjeStudija1;
    public DecimalField trajanjeStudija2;
    public CharField oznValutaIzracun;
    public DecimalField iznosParticipacijeKN;
    public DecimalField iznosParticipacijeEUR;
    public DecimalField puniIznosParticipacijeKN;
    public DecimalField puniIznosParticipacijeEUR;
    public DecimalField vrijednostBodaKN;
    public DecimalField vrijednostBodaEUR;
    public DecimalField maxIznosParticipacijeZaStudentaKN;
    public DecimalField maxIznosParticipacijeZaStudentaEUR;
    /**
     * Each parent wrapper stays null when continueExpand rejects its name, so code that reads one
     * must check for null. The numbered pairs share a wrapper type and differ only in member name
     * and foreign-key name.
     */
    public ProgramskiUgovorVUWrapper programskiUgovorVU;
    public OrgJedWrapper orgJed;
    public StudStudijVUPPUWrapper studStudijVUPPU;
    public IndUpisWrapper indUpis;
    public ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;
    public ZnanstvenoPodrucjeWrapper znanstvenoPodrucje2;
    public TemeljFinStudijWrapper temeljFinStudij;
    public SmjerWrapper smjer;
    public SmjerWrapper smjer2;

    /**
     * Toolkit, connection, child and table are set before any parent is built. Each parent is
     * constructed with this wrapper as its child and with the same toolkit, connection and
     * expandConstraint, so one constraint governs expansion all the way down the chain of nested
     * wrappers.
     */
    public IzracunPartStudAkGodPPUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint) {
        super(name);
        setDatabaseToolkitAndConnection(toolkit, conn);
        setChildWrapper(childWrapper);
        setTable(new IzracunPartStudAkGodPPUTable());
        // continueExpand is asked with the member name. The second argument to addParentWrapper is
        // the fk name that links this row to that parent.
        if (continueExpand("programskiUgovorVU", expandConstraint)) {
            programskiUgovorVU = new ProgramskiUgovorVUWrapper("programskiUgovorVU", this, toolkit, conn, expandConstraint);
            addParentWrapper(programskiUgovorVU, "fkIzracunPartStudAkGodPPUProgramskiUgovorVU");
        }
        if (continueExpand("orgJed", expandConstraint)) {
            orgJed = new OrgJedWrapper("orgJed", this, toolkit, conn, expandConstraint);
            addParentWrapper(orgJed, "fkIzracunPartStudAkGodPPUOrgJed");
        }
        if (continueExpand("studStudijVUPPU", expandConstraint)) {
            studStudijVUPPU = new StudStudijVUPPUWrapper("studStudijVUPPU", this, toolkit, conn, expandConstraint);
            addParentWrapper(studStudijVUPPU, "fkIzracunPartStudAkGodPPUStudStudijPPU");
        }
        if (continueExpand("indUpis", expandConstraint)) {
            indUpis = new IndUpisWrapper("indUpis", this, toolkit, conn, expandConstraint);
            addParentWrapper(indUpis, "fkIzracunPartStudAkGodPPUIndUpis");
        }
        if (continueExpand("znanstvenoPodrucje", expandConstraint)) {
            znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper("znanstvenoPodrucje", this, toolkit, conn, expandConstraint);
            addParentWrapper(znanstvenoPodrucje, "fkIzracunPartStudAkGodPPUZnanPodrucje");
        }
        if (continueExpand("znanstvenoPodrucje2", expandConstraint)) {
            znanstvenoPodrucje2 = new ZnanstvenoPodrucjeWrapper("znanstvenoPodrucje2", this, toolkit, conn, expandConstraint);
            addParentWrapper(znanstvenoPodrucje2, "fkIzracunPartStudAkGodPPUZnanPodrucje2");
        }
        if (continueExpand("temeljFinStudij", expandConstraint)) {
            temeljFinStudij = new TemeljFinStudijWrapper("temeljFinStudij", this, toolkit, conn, expandConstraint);
            addParentWrapper(temeljFinStudij, "fkIzracunPartStudAkGodPPUTemeljFinStudij");
        }
        if (continueExpand("smjer", expandConstraint)) {
            smjer = new SmjerWrapper("smjer", this, toolkit, conn, expandConstraint);
            addParentWrapper(smjer, "fkIzracunPartStudAkGodPPUSmjer");
        }
        if (continueExpand("smjer2", expandConstraint)) {
            smjer2 = new SmjerWrapper("smjer2", this, toolkit, conn, expandConstraint);
            addParentWrapper(smjer2, "fkIzracunPartStudAkGodPPUSmjer2");
        }

        // These two fields get no SQL expression. Their values are set only by
        // fillUnboundWrapperFields, so they stay empty until it runs.
        akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
        addWrapperField(akGodina2);
        prethAkGodina2 = new SmallintField(this, "prethAkGodina2", "", "", "###0", 1, false, true);
        addWrapperField(prethAkGodina2);
        provjeraUpisa = new SmallintField(this, "provjeraUpisa", "", "", "0", 1, false, true);
        // In every expression below, a --table-- marker refers to a column of this wrapper's own
        // table, so each value is computed per row from that row's columns.
        provjeraUpisa.setSqlExpressionProcedure(" postojiUpGodZaIzracunPPU(--table--.JMBAG, --table--.sifVU, --table--.sifRazStudij, --table--.rbrStudijPPU, --table--.akGodina)");
        addWrapperField(provjeraUpisa);
        trajanjeStudija1 = new DecimalField(this, "trajanjeStudija1", "", "", "#0.0", 10, 2, true, true);
        // Looks up the smjer row for the root that getKorijenStudijZaSmjer returns for sifSmjer
        // and halves its trajeElUstNast. The sifVU condition keeps the lookup inside the row's own
        // sifVU. Dividing by the literal 2. rather than 2 keeps the fraction, so 7 gives 3.5
        // rather than 3.
        trajanjeStudija1.setSqlExpressionProcedure("(SELECT trajeElUstNast/2. FROM smjer WHERE smjer.sifSmjer = getKorijenStudijZaSmjer(--table--.sifVU, --table--.sifSmjer) AND smjer.sifVU = --table--.sifVU)");
        addWrapperField(trajanjeStudija1);
        trajanjeStudija2 = new DecimalField(this, "trajanjeStudija2", "", "", "#0.0", 10, 2, true, true);
        // DECODE yields NULL when sifSmjer2 is NULL, so a row with no second smjer gets no second
        // duration. Otherwise the same halving as trajanjeStudija1 is applied to the root of
        // sifSmjer2.
        trajanjeStudija2.setSqlExpressionProcedure("DECODE(--table--.sifSmjer2, NULL, NULL, (SELECT trajeElUstNast/2. FROM smjer WHERE smjer.sifSmjer = getKorijenStudijZaSmjer(--table--.sifVU, --table--.sifSmjer2) AND smjer.sifVU = --table--.sifVU))");
        addWrapperField(trajanjeStudija2);

        // before the euro switch the stored amounts are in kuna
        boolean value = DevApplication.isPrijeEura();

        // On the isPrijeEura branch every row reports the literal 'kn'. On the other branch the
        // marker comes from getOznValutaAkGodina for the row's akGodina.
        oznValutaIzracun = new CharField(this, "oznValutaIzracun", "", "", 3, -1, true, true);
        if (value) {
            oznValutaIzracun.setSqlExpressionSubquery("'kn'");
        } else {
            oznValutaIzracun.setSqlExpressionSubquery("getOznValutaAkGodina (--table--.akGodina)");
        }
        addWrapperField(oznValutaIzracun);
        // Each stored amount is exposed twice, as KN and EUR, and getIznosUValuti is called as
        // amount, source currency, target currency. On the isPrijeEura branch the KN field reads
        // the stored column unchanged and the EUR field converts it from 'kn'. On the other branch
        // both fields convert from the currency of the row's akGodina.
        iznosParticipacijeKN = new DecimalField(this, "iznosParticipacijeKN", "", "", "####0.00", 7, 2, false, true);
        if (value) {
            iznosParticipacijeKN.setSqlExpressionSubquery("--table--.iznosParticipacije");
        } else {
            iznosParticipacijeKN.setSqlExpressionSubquery("getIznosUValuti (--table--.iznosParticipacije, getOznValutaAkGodina (--table--.akGodina), 'kn')");
        }
        addWrapperField(iznosParticipacijeKN);
        iznosParticipacijeEUR = new DecimalField(this, "iznosParticipacijeEUR", "", "", "####0.00", 7, 2, false, true);
        if (value) {
            iznosParticipacijeEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznosParticipacije, 'kn', 'eur')");
        } else {
            iznosParticipacijeEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznosParticipacije, getOznValutaAkGodina (--table--.akGodina), 'eur')");
        }
        addWrapperField(iznosParticipacijeEUR);
        puniIznosParticipacijeKN = new DecimalField(this, "puniIznosParticipacijeKN", "", "", "####0.00", 7, 2, false, true);
        if (value) {
            puniIznosParticipacijeKN.setSqlExpressionSubquery("--table--.puniIznosParticipacije");
        } else {
            puniIznosParticipacijeKN.setSqlExpressionSubquery("getIznosUValuti (--table--.puniIznosParticipacije, getOznValutaAkGodina (--table--.akGodina), 'kn')");
        }
        addWrapperField(puniIznosParticipacijeKN);
        puniIznosParticipacijeEUR = new DecimalField(this, "puniIznosParticipacijeEUR", "", "", "####0.00", 7, 2, false, true);
        if (value) {
            puniIznosParticipacijeEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.puniIznosParticipacije, 'kn', 'eur')");
        } else {
            puniIznosParticipacijeEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.puniIznosParticipacije, getOznValutaAkGodina (--table--.akGodina), 'eur')");
        }
        addWrapperField(puniIznosParticipacijeEUR);
        // The point value follows the same KN and EUR pattern as the participation amounts, but
        // its EUR field is declared with size 10 and a longer pattern, against 6 for the KN one.
        vrijednostBodaKN = new DecimalField(this, "vrijednostBodaKN", "", "", "###0.00", 6, 2, false, true);
        if (value) {
            vrijednostBodaKN.setSqlExpressionSubquery("--table--.vrijednostBoda");
        } else {
            vrijednostBodaKN.setSqlExpressionSubquery("getIznosUValuti (--table--.vrijednostBoda, getOznValutaAkGodina (--table--.akGodina), 'kn')");
        }
        addWrapperField(vrijednostBodaKN);
        vrijednostBodaEUR = new DecimalField(this, "vrijednostBodaEUR", "", "", "#######0.00", 10, 2, false, true);
        if (value) {
            vrijednostBodaEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.vrijednostBoda, 'kn', 'eur')");
        } else {
            vrijednostBodaEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.vrijednostBoda, getOznValutaAkGodina (--table--.akGodina), 'eur')");
        }
        addWrapperField(vrijednostBodaEUR);
        maxIznosParticipacijeZaStudentaKN = new DecimalField(this, "maxIznosParticipacijeZaStudentaKN", "", "", "####0.00", 7, 2, false, true);
        if (value) {
            maxIznosParticipacijeZaStudentaKN.setSqlExpressionSubquery("--table--.maxIznosParticipacijeZaStudenta");
        } else {
            maxIznosParticipacijeZaStudentaKN.setSqlExpressionSubquery("getIznosUValuti (--table--.maxIznosParticipacijeZaStudenta, getOznValutaAkGodina (--table--.akGodina), 'kn')");
        }
        addWrapperField(maxIznosParticipacijeZaStudentaKN);
        maxIznosParticipacijeZaStudentaEUR = new DecimalField(this, "maxIznosParticipacijeZaStudentaEUR", "", "", "####0.00", 7, 2, false, true);
        if (value) {
            maxIznosParticipacijeZaStudentaEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.maxIznosParticipacijeZaStudenta, 'kn', 'eur')");
        } else {
            maxIznosParticipacijeZaStudentaEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.maxIznosParticipacijeZaStudenta, getOznValutaAkGodina (--table--.akGodina), 'eur')");
        }
        addWrapperField(maxIznosParticipacijeZaStudentaEUR);

        // These calls are kept at the end, after every parent wrapper and computed field has been
        // added. Moving them earlier would run them on a partly built wrapper.
        setQBEManager(new hr.fer.zpm.db.wrapper.QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    /**
     * Each short constructor delegates to the five-argument one with no child wrapper. Those
     * without a name use izracunPartStudAkGodPPU, and those without a toolkit and connection pass
     * null for both.
     */
    public IzracunPartStudAkGodPPUWrapper(String name) {
        this(name, null, null, null, null);
    }

    public IzracunPartStudAkGodPPUWrapper(RowWrapperExpandConstraint expandConstraint) {
        this("izracunPartStudAkGodPPU", null, null, null, expandConstraint);
    }

    public IzracunPartStudAkGodPPUWrapper() {
        this("izracunPartStudAkGodPPU", null, null, null, null);
    }

    public IzracunPartStudAkGodPPUWrapper(DatabaseToolkit toolkit, Connection conn) {
        this("izracunPartStudAkGodPPU", null, toolkit, conn, null);
    }

    public IzracunPartStudAkGodPPUWrapper(DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint expandConstraint) {
        this("izracunPartStudAkGodPPU", null, toolkit, conn, expandConstraint);
    }

    /**
     * Adds one to each year and keeps null as null. For example, an akGodina of 2021 gives an
     * akGodina2 of 2022, and a null prethAkGodina leaves prethAkGodina2 null.
     */
    @Override
    public void fillUnboundWrapperFields() throws SQLException {
        // Check isNull before getIntValue so that a missing year is never turned into a number.
        if (akGodina.isNull()) {
            akGodina2.setNull();
        } else {
            akGodina2.setValue(akGodina.getIntValue() + 1);
        }
        if (prethAkGodina.isNull()) {
            prethAkGodina2.setNull();
        } else {
            prethAkGodina2.setValue(prethAkGodina.getIntValue() + 1);
        }
    }    
}
