/*
 * Maps one row of studentStudijVUPDS for the wrapper framework, with thirty-two column fields and
 * up to three parent wrappers. The constructor binds the table, then tries studPosStat, tipIndeks
 * and studVU in that order. It builds each one only when continueExpand allows its name and links
 * it through the named foreign key; a refused parent leaves its field null. Each parent gets this
 * wrapper as its child and the same toolkit, connection and constraint. The QBE handling,
 * references and default ordering are set last, once the parent set is final.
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

import isvu.db.table.stud.StudentStudijVUPDSTable;
import isvu.db.wrapper.basic.StudPosStatWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.TipIndeksWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table studentStudijVUPDS. Its parents studPosStat, tipIndeks and studVU are
 * built only where the expand constraint allows, so each may stay null.
 */
public class StudentStudijVUPDSWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	public SmallintField rbrElUstNastPoc;
	public CharField izvanStudija;
	public CharField nacinStudiranja;
	/**
	 * Both balances are CharField, not DecimalField, so any arithmetic on them must parse the text
	 * first.
	 */
	public CharField saldoUkStudStudijEUR;
	public CharField saldoUkStudStudijKN;
	public CharField studentGost;
	public SmallintField akGodUpisStudNaVrStudij;
	public DateField datPravaDo;
	public SmallintField generacijaIspitPov;
	public CharField generacijaIspitPovDefault;
	public SmallintField godinaPravilnik;
	public CharField ispravaTemeljZaUpis;
	public CharField koristiPosStat;
	public CharField mbrStudStudijVU;
	public CharField nacinIzvedbeZadnji;
	public CharField nazSmjer;
	public CharField nazSmjerPrvi;
	public CharField oznTipIndeks;
	public DecimalField prosjekOcjenaZaStudij;
	public CharField prvaAkGodina;
	public CharField prvaNastGodina;
	public CharField razinaVrstaStudijaZadnji;
	public SmallintField razlogPrestanakPrava;
	public CharField rjesenjeIzdanoTemeljem;
	public CharField serijskiBrojIndeksa;
	public SmallintField sifPosStat;
	public DecimalField tezinskiProsjekOcjenaZaStudij;
	public CharField zadnjaAkGodina;
	public CharField zadnjaNastGodina;

	/**
	 * Parent references. Each one is null whenever continueExpand refused the matching name.
	 */
	public StudPosStatWrapper studPosStat;
	public TipIndeksWrapper tipIndeks;
	public StudVUWrapper studVU;

	/**
	 * childWrapper is the wrapper that built this one as its parent, or null when this is the
	 * top-level wrapper.
	 */
	public StudentStudijVUPDSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudentStudijVUPDSTable());

		// With a constraint that allows only studVU, the first two blocks are skipped and only the
		// fkStudentStudijVUPDSStudVU link is added.
		if (continueExpand("studPosStat", constraint)) {
			studPosStat = new StudPosStatWrapper("studPosStat", this, toolkit, connection, constraint);
			addParentWrapper(studPosStat, "fkStudentStudijVUPDSStudPosStat");
		}
		if (continueExpand("tipIndeks", constraint)) {
			tipIndeks = new TipIndeksWrapper("tipIndeks", this, toolkit, connection, constraint);
			addParentWrapper(tipIndeks, "fkStudentStudijVUPDSTipIndeks");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudentStudijVUPDSStudVU");
		}

		// Kept after the parent blocks so the QBE manager, references and default ordering are
		// built over the final parent set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudentStudijVUPDSWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form named studentStudijVUPDS. The toolkit and connection are passed as null
		// here.
		this("studentStudijVUPDS", null, null, null, constraint);
	}
}
