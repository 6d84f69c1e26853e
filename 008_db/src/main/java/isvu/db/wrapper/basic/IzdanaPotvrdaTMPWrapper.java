/*
 * Maps one izdanaPotvrdaTMP row onto public fields and may link up to six parent wrappers (orgJed,
 * jezik, potvrda, studVU, svrhaPotvrde and studStudijVU), each under its own foreign key name.
 * Apart from the column fields, it owns akGodina2, which the constructor creates and registers
 * before any parent is built. fillUnboundWrapperFields later derives akGodina2 from akGodina, so
 * it relies on that field object already existing.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IzdanaPotvrdaTMPTable;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table izdanaPotvrdaTMP. Its parents orgJed, jezik, potvrda, studVU, svrhaPotvrde
 * and studStudijVU are built only where the expand constraint allows, so each may stay null.
 */
public class IzdanaPotvrdaTMPWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField JMBAG;
	public IntegerField sifPotvrda;
	public CharField oznJezik;
	public CharField paralelniStudij;
	public SmallintField akGodina;
	public IntegerField sifSvrhaPotvrde;
	public IntegerField sifIzdanaPotvrda;
	public SmallintField cntPotrosio;
	public SmallintField cntUkupno;
	public CharField dopunskiTekst;
	public CharField ispisNepolozPredmeta;
	public CharField ispisPotvrdaBezPristojbe;
	public CharField nacinIzvedbe;
	public SmallintField nastGodina;
	public SmallintField akGodina2;

	public OrgJedWrapper orgJed;
	public JezikWrapper jezik;
	public PotvrdaWrapper potvrda;
	public StudVUWrapper studVU;
	public SvrhaPotvrdeWrapper svrhaPotvrde;
	public StudStudijVUWrapper studStudijVU;

	public IzdanaPotvrdaTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzdanaPotvrdaTMPTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// Registered before the parents and the QBE manager are set up, so it is already part of
		// the wrapper when the closing setup calls run.
		addWrapperField(akGodina2);

		// Each parent name is checked against the constraint on its own, so any subset of the six
		// may be built. A refused parent leaves its field null, and every parent that is built
		// gets this wrapper as its child and the same constraint to limit its own parents.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIzdanaPotvrdaTMPOrgJed");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkIzdanaPotvrdaTMPJezik");
		}
		if (continueExpand("potvrda", constraint)) {
			potvrda = new PotvrdaWrapper("potvrda", this, toolkit, connection, constraint);
			addParentWrapper(potvrda, "fkIzdanaPotvrdaTMPPotvrda");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkIzdanaPotvrdaTMPStudVU");
		}
		if (continueExpand("svrhaPotvrde", constraint)) {
			svrhaPotvrde = new SvrhaPotvrdeWrapper("svrhaPotvrde", this, toolkit, connection, constraint);
			addParentWrapper(svrhaPotvrde, "fkIzdanaPotvrdaTMPSvrhaPotvrde");
		}
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkIzdanaPotvrdaTMPStudStudijVU");
		}

		// These three calls stay after akGodina2 and all permitted parents are attached. New
		// fields or parents must be added above them.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form: child, toolkit and connection are null, and only the constraint is supplied
	 * by the caller.
	 */
	public IzdanaPotvrdaTMPWrapper(RowWrapperExpandConstraint constraint) {
		this("izdanaPotvrdaTMP", null, null, null, constraint);
	}

	/**
	 * Reads only akGodina and writes only akGodina2, so akGodina must already hold the current
	 * row's value when this method is called.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		// When akGodina is null nothing is written, and akGodina2 keeps whatever value it held
		// before.
		if (!akGodina.isNull()) {
			// Example: an akGodina of 100 gives an akGodina2 of 101. The sum is computed as an
			// int, so the smallint maximum 32767 yields 32768, which lies outside the smallint
			// range.
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
