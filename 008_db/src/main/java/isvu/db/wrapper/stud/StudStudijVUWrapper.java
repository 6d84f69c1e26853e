/*
 * Wraps rows of StudStudijVUTable with typed fields, optional parent wrappers and computed columns
 * whose values come from SQL subqueries and database functions keyed on JMBAG, sifVU and
 * paralelniStudij. The main constructor attaches up to seven parents through named foreign keys
 * and creates the QBEManager. It then registers the computed fields and ends with setReferences
 * and setDefaultOrderBy. The two balance columns pick their SQL at construction time from
 * DevApplication.isPrijeEura(). fillUnboundWrapperFields derives akGodinaRazred2 from the loaded
 * akGodinaRazred, because that field has no SQL expression.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.table.basic.StudStudijVUTable;
import isvu.db.wrapper.basic.DugiRazStudijWrapper;
import isvu.db.wrapper.basic.StudPosStatWrapper;
import isvu.db.wrapper.basic.StudStudijVUPPUWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.TipIndeksWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class StudStudijVUWrapper extends RowWrapper {
	public CharField JMBAG;
	
	public IntegerField sifVU;
	
	public CharField paralelniStudij;
	
	public DateField datPravaDo;
	
	public CharField oznGlavniStudij;
	
	public SmallintField razlogPrestanakPrava;
	
	public CharField oznTipIndeks;
	
	public CharField serijskiBrojIndeksa;
	
	public CharField ispravaTemeljZaUpis;
	
	public SmallintField sifPosStat;
	
	public CharField koristiPosStat;
	
	public SmallintField akGodUpisStudNaVrStudij;
	
	public CharField mbrStudStudijVU;
	
	public SmallintField akGodinaRazred;
	
	public SmallintField rbrRokRazred;
	
	public SmallintField sifSmjerRazred;
	
	public IntegerField rbrPrijavaRazred;
	
	public SmallintField sifRazStudij;
	
	public SmallintField rbrStudijPPU;
	
	public SmallintField rbrPrelaz;
	
	public SmallintField generacijaIspitPov;
	
	public SmallintField godinaPravilnik;
	
	public IntegerField sifStudStudijVUZaISeVO;

	public SmallintField akGodinaRazred2;
	
	public CharField oznVrUpisniList;
	
	public CharField studentGost;
	
	public SmallintField generacijaIspitPovDefault;
	
	public DecimalField prosjekOcjenaZaStudij;
	
	public DecimalField tezinskiProsjekOcjenaZaStudij;
	
	public SmallintField jePDSparalelniStudij;
	
	public SmallintField prvaAkGodina;
	
	public SmallintField prvaNastGodina;
	
	public CharField nazSmjerPrvi;
	
	public CharField nazSmjer;
	
	public SmallintField zadnjaAkGodina;
	
	public SmallintField zadnjaNastGodina;
	
	/**
	 * Saldo studenta za studij
	 */
	public DecimalField saldoUkStudStudijKN;
	
	/**
	 * Saldo studenta za studij
	 */
	public DecimalField saldoUkStudStudijEUR;
	
	public StudVUWrapper 								studVU;
	
	public TipIndeksWrapper								tipIndeks;
	
	public StudPosStatWrapper							studPosStat;
	
	public RezultatRazredWrapper						rezultatRazred;
	
	public StudStudijVUPPUWrapper						studStudijVUPPU;
	
	public DugiRazStudijWrapper							dugiRazStudij;
	
	public PrelazStudVUWrapper 							prelazStudVU;

	/**
	 * hostEntity is the wrapper that embeds this one as a parent, or null at the root. toolkit,
	 * connection and expandConstraint are passed unchanged to every parent created below.
	 */
	public StudStudijVUWrapper(String wrapName, RowWrapper hostEntity, hr.fer.zpm.db.util.DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
		super(wrapName);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(hostEntity);
		setTable(new StudStudijVUTable());
		
		// Each parent is created only if continueExpand accepts its name under expandConstraint; a
		// rejected parent leaves its field null. rezultatRazred and prelazStudVU use classes from
		// this package, and the others come from the basic package.
		if (continueExpand("studVU", expandConstraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, expandConstraint);
			addParentWrapper(this.studVU, "fkStudStudijVUStudVU");
		}
		if (continueExpand("tipIndeks", expandConstraint)) {
			tipIndeks = new TipIndeksWrapper("tipIndeks", this, toolkit, connection, expandConstraint);
			addParentWrapper(this.tipIndeks, "fkStudStudijVUTipIndeks");
		}
		if (continueExpand("studPosStat", expandConstraint)) {
			studPosStat = new StudPosStatWrapper("studPosStat", this, toolkit, connection, expandConstraint);
			addParentWrapper(this.studPosStat, "fkStudStudijVUStudPosStat");
		}
		if (continueExpand("rezultatRazred", expandConstraint)) {
			rezultatRazred = new RezultatRazredWrapper("rezultatRazred", this, toolkit, connection, expandConstraint);
			addParentWrapper(this.rezultatRazred, "fkStudStudijVURazred");
		}
		if (continueExpand("studStudijVUPPU", expandConstraint)) {
			studStudijVUPPU = new StudStudijVUPPUWrapper("studStudijVUPPU", this, toolkit, connection, expandConstraint);
			addParentWrapper(this.studStudijVUPPU, "fkStudStudijVUStudStudijVUPPU");
		}
		if (continueExpand("dugiRazStudij", expandConstraint)) {
			dugiRazStudij = new DugiRazStudijWrapper("dugiRazStudij", this, toolkit, connection, expandConstraint);
			addParentWrapper(this.dugiRazStudij, "fkStudStudijVUDugiRazStudij");
		}
		if (continueExpand("prelazStudVU", expandConstraint)) {
			prelazStudVU = new PrelazStudVUWrapper("prelazStudVU", this, toolkit, connection, expandConstraint);
			addParentWrapper(this.prelazStudVU, "fkStudStudijVUPrelazStudVU");
		}
		setQBEManager(new QBEManager(this));
		
		// akGodinaRazred2 gets no SQL expression, so its value comes only from
		// fillUnboundWrapperFields.
		this.akGodinaRazred2 = new SmallintField(this, "akGodinaRazred2", "", "", "###0", 1, false, true);
        this.addWrapperField(akGodinaRazred2);
        
        nazSmjer = new CharField(this, "nazSmjer", "", "", 50, 0, true, true);
    	nazSmjer.setSqlExpressionProcedure("getSmjerOnParalelStudij(--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij)");
    	addWrapperField(nazSmjer);
    	
    	zadnjaAkGodina = new SmallintField(this, "zadnjaAkGodina", "", "", "###0", 4, false, true);
    	// MAX over every upisGodine row with the same JMBAG, sifVU and paralelniStudij gives the
    	// latest year. With no matching rows the subquery yields NULL.
    	zadnjaAkGodina.setSqlExpressionSubquery("(SELECT MAX(akGodina) FROM upisGodine WHERE upisGodine.JMBAG = --table--.JMBAG AND upisGodine.sifVU = --table--.sifVU AND upisGodine.paralelniStudij = --table--.paralelniStudij)");
    	addWrapperField(zadnjaAkGodina);
    	
    	zadnjaNastGodina = new SmallintField(this, "zadnjaNastGodina", "", "", "#0", 2, false, true);
    	zadnjaNastGodina.setSqlExpressionSubquery("(SELECT MAX(nastGodina) FROM upisGodine WHERE upisGodine.JMBAG = --table--.JMBAG AND upisGodine.sifVU = --table--.sifVU AND upisGodine.paralelniStudij = --table--.paralelniStudij)");
    	addWrapperField(zadnjaNastGodina);
    	
    	nazSmjerPrvi = new CharField(this, "nazSmjerPrvi", "", "", 50, 0, true, true);
    	// The fourth argument repeats the first-year subquery used by prvaAkGodina, so the name is
    	// looked up for that year. 'P' is passed as it stands.
    	nazSmjerPrvi.setSqlExpressionProcedure("getSmjerOnParalelStudijAkGod(--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij, "
    			+"(SELECT MIN(akGodina) FROM upisGodine WHERE upisGodine.JMBAG = --table--.JMBAG AND upisGodine.sifVU = --table--.sifVU AND upisGodine.paralelniStudij = --table--.paralelniStudij AND upisGodine.sifPrethUpGod IS NULL), 'P')");
    	addWrapperField(nazSmjerPrvi);
    	
    	prvaAkGodina = new SmallintField(this, "prvaAkGodina", "", "", "###0", 4, false, true);
    	// Only rows whose sifPrethUpGod is null count. For example, a 2019 row with a null
    	// sifPrethUpGod and a 2020 row with a value give 2019 here, while zadnjaAkGodina gives
    	// 2020.
    	prvaAkGodina.setSqlExpressionSubquery("(SELECT MIN(akGodina) FROM upisGodine WHERE upisGodine.JMBAG = --table--.JMBAG AND upisGodine.sifVU = --table--.sifVU AND upisGodine.paralelniStudij = --table--.paralelniStudij AND upisGodine.sifPrethUpGod IS NULL)");
    	addWrapperField(prvaAkGodina);
    	
    	prvaNastGodina = new SmallintField(this, "prvaNastGodina", "", "", "#0", 2, false, true);
    	prvaNastGodina.setSqlExpressionSubquery("(SELECT MIN(nastGodina) FROM upisGodine WHERE upisGodine.JMBAG = --table--.JMBAG AND upisGodine.sifVU = --table--.sifVU AND upisGodine.paralelniStudij = --table--.paralelniStudij AND upisGodine.sifPrethUpGod IS NULL)");
    	addWrapperField(prvaNastGodina);
    	
    	// The flag is read once per construction, so a wrapper keeps the expressions chosen when
    	// it was built even if the flag changes later.
    	boolean prijeEura = DevApplication.isPrijeEura();
        
        this.saldoUkStudStudijKN = new DecimalField(this, "saldoUkStudStudijKN", "", "", "######0.00", 10, 2, true, true); 
        
		// When the flag is true, the kn balance comes from saldoUkStudStudij. Otherwise
		// saldoStudentaUzEuro is asked for 'kn', and the result is cast with PostgreSQL :: syntax
		// to DECIMAL(10,2).
		if (prijeEura) {
			this.saldoUkStudStudijKN.setSqlExpressionSubquery("saldoUkStudStudij (--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij)");
		} else {			
			this.saldoUkStudStudijKN.setSqlExpressionSubquery("saldoStudentaUzEuro (--table--.sifVU, --table--.JMBAG, NULL, NULL, --table--.paralelniStudij, 'kn')::DECIMAL(10,2)");
		}
        
		this.addWrapperField(saldoUkStudStudijKN);
		
		this.saldoUkStudStudijEUR = new DecimalField(this, "saldoUkStudStudijEUR", "", "", "######0.00", 10, 2, true, true);
				
		if (prijeEura) {
			// When the flag is true, the eur figure is the saldoUkStudStudij result converted by
			// getIznosUValuti from 'kn' to 'eur'. Otherwise saldoStudentaUzEuro returns it
			// directly with the 'eur' argument.
			this.saldoUkStudStudijEUR.setSqlExpressionSubquery("getIznosUValuti(saldoUkStudStudij(--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij), 'kn', 'eur')");
		} else {			
			this.saldoUkStudStudijEUR.setSqlExpressionSubquery("saldoStudentaUzEuro (--table--.sifVU, --table--.JMBAG, NULL, NULL, --table--.paralelniStudij, 'eur')::DECIMAL(10,2)");
		}
				
		this.addWrapperField(saldoUkStudStudijEUR);
		
		this.prosjekOcjenaZaStudij = new DecimalField(this, "prosjekOcjenaZaStudij", "", "", "###0.000", 9, 3, true, true);
		// The two average functions take JMBAG first and then sifVU, while the balance functions
		// above take sifVU first. Keep each function's argument order when editing.
		this.prosjekOcjenaZaStudij.setSqlExpressionSubquery(" prosjekOcjenaZaStudij(--table--.JMBAG, --table--.sifVU, --table--.paralelniStudij)");
		this.addWrapperField(prosjekOcjenaZaStudij);
		
		this.tezinskiProsjekOcjenaZaStudij = new DecimalField(this, "tezinskiProsjekOcjenaZaStudij", "", "", "###0.000", 9, 3, true, true);
		this.tezinskiProsjekOcjenaZaStudij.setSqlExpressionSubquery(" tezinskiProsjekOcjenaZaStudij(--table--.JMBAG, --table--.sifVU, --table--.paralelniStudij)");
		this.addWrapperField(tezinskiProsjekOcjenaZaStudij);
		
		this.jePDSparalelniStudij = new SmallintField(this, "jePDSparalelniStudij", "", "", "0", 1, false, true);
		this.jePDSparalelniStudij.setSqlExpressionSubquery(" jePDSparalelniStudij(--table--.JMBAG, --table--.sifVU, --table--.paralelniStudij)");
		this.addWrapperField(jePDSparalelniStudij);
		
		this.oznVrUpisniList = new CharField(this, "oznVrUpisniList", "", "", 1, 1, true, true);
		this.oznVrUpisniList.setSqlExpressionProcedure("getVrUpisniListZaParalelniStudij(--table--.sifVU, --table--.JMBAG, --table--.paralelniStudij)");
		this.addWrapperField(oznVrUpisniList);
		
		this.studentGost = new CharField(this, "studentGost", "", "", 1, 1, true, true);
		this.studentGost.setSqlExpressionProcedure("getStudentGost(--table--.JMBAG, --table--.sifVU, --table--.paralelniStudij)");
		this.addWrapperField(this.studentGost);
		
		this.generacijaIspitPovDefault = new SmallintField(this, "generacijaIspitPovDefault", "", "", "###0", 4, false, true);
		this.generacijaIspitPovDefault.setSqlExpressionProcedure("generacijaIspitPovSSVDefault(--table--.JMBAG, --table--.sifVU, --table--.paralelniStudij)");
		this.addWrapperField(this.generacijaIspitPovDefault);
		
    	// These run last, after every parent and computed field above has been registered.
    	setReferences();
		setDefaultOrderBy();
	}
	
	/**
	 * Sets akGodinaRazred2 to akGodinaRazred plus one, so 2021 becomes 2022. When akGodinaRazred
	 * is null, akGodinaRazred2 is left as it was.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodinaRazred.isNull()) {
			akGodinaRazred2.setValue(akGodinaRazred.getIntValue() + 1);
		}
	}
	
	/**
	 * Convenience constructors delegate to the main one with the name "studStudijVU" or the given
	 * name, leaving host, toolkit, connection or constraint null.
	 */
	public StudStudijVUWrapper(String wrapName) {
		this(wrapName, null, null, null, null);
	}
	
	public StudStudijVUWrapper(RowWrapperExpandConstraint expandConstraint) {
		this("studStudijVU", null, null, null, expandConstraint);
	}
	
	public StudStudijVUWrapper() {
		this("studStudijVU", null, null, null, null);
	}
	
	public StudStudijVUWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("studStudijVU", null, toolkit, connection, null);
	}
	
	public StudStudijVUWrapper(DatabaseToolkit toolkit, Connection connection, RowWrapperExpandConstraint expandConstraint) {
		this("studStudijVU", null, toolkit, connection, expandConstraint);
	}

}
