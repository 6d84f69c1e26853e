/*
 * Maps one row of zahtjevIzdavanjeEPotvrdaTMP onto typed fields and adds akGodina2, the only field
 * whose value comes from Java code and not from the query. The constructor first sets the table,
 * then the extra field and the parents. It sets the QBE manager, references and default order
 * last, once every field and parent exists. Each parent wrapper receives this wrapper as its
 * child, together with the same toolkit, connection and constraint. The same constraint therefore
 * decides at every level of the parent chain which further parents get built.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ZahtjevIzdavanjeEPotvrdaTMPTable;
import isvu.db.wrapper.koordinator.PredlozakEPorukaWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table zahtjevIzdavanjeEPotvrdaTMP. Its parents studStudijVU, potvrdaJezik,
 * potvrdaVU and predlozakEPoruka are built only where the expand constraint allows, so each may
 * stay null.
 */
public class ZahtjevIzdavanjeEPotvrdaTMPWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifPotvrda;
	public CharField oznJezik;
	public SmallintField akGodina;
	public CharField oznJezikPoruka;
	public IntegerField sifZahtjevEPotvrda;
	public SmallintField cntPotrosio;
	public SmallintField cntUkupno;
	public SmallintField cntZatrazio;
	public CharField dopunskiTekst;
	public CharField ispisNepolozPredmeta;
	public CharField ispisPotvrdaBezPristojbe;
	public CharField nacinIzvedbe;
	public SmallintField nastGodina;
	public SmallintField akGodina2;

	public StudStudijVUWrapper studStudijVU;
	public PotvrdaJezikWrapper potvrdaJezik;
	public PotvrdaVUWrapper potvrdaVU;
	public PredlozakEPorukaWrapper predlozakEPoruka;

	/**
	 * The toolkit and connection are handed unchanged to every parent built here, so the whole
	 * tree of wrappers works on one connection. The short constructor passes null for both of them
	 * and for the child wrapper.
	 */
	public ZahtjevIzdavanjeEPotvrdaTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZahtjevIzdavanjeEPotvrdaTMPTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		// The field is added before the parents and before setReferences, so it is part of the
		// wrapper by the time the closing calls run.
		addWrapperField(akGodina2);

		// continueExpand is asked once for each parent name. When it returns false, the field
		// stays null and addParentWrapper is never called for that foreign key, so code that reads
		// a parent must check it for null first.
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkZahtjevIzdavanjeEPotvrdaTMPStudStudijVU");
		}
		if (continueExpand("potvrdaJezik", constraint)) {
			potvrdaJezik = new PotvrdaJezikWrapper("potvrdaJezik", this, toolkit, connection, constraint);
			addParentWrapper(potvrdaJezik, "fkZahtjevIzdavanjeEPotvrdaTMPPotvrdaJezik");
		}
		if (continueExpand("potvrdaVU", constraint)) {
			potvrdaVU = new PotvrdaVUWrapper("potvrdaVU", this, toolkit, connection, constraint);
			addParentWrapper(potvrdaVU, "fkZahtjevIzdavanjeEPotvrdaTMPPotvrdaVU");
		}
		if (continueExpand("predlozakEPoruka", constraint)) {
			predlozakEPoruka = new PredlozakEPorukaWrapper("predlozakEPoruka", this, toolkit, connection, constraint);
			addParentWrapper(predlozakEPoruka, "fkZahtjevIzdavanjeEPotvrdaTMPPredlozakEPoruka");
		}

		// These three calls come after all fields and parents are added. A field added after
		// setReferences needs its alias set by hand, as Ispit2Wrapper does.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short constructor, and it still needs a constraint. Unlike most wrappers
	 * here, there is no no-argument form.
	 */
	public ZahtjevIzdavanjeEPotvrdaTMPWrapper(RowWrapperExpandConstraint constraint) {
		this("zahtjevIzdavanjeEPotvrdaTMP", null, null, null, constraint);
	}

	/**
	 * Works only on the value already held in akGodina. An akGodina of 100 sets akGodina2 to 101.
	 * When akGodina is null, akGodina2 is left as it was, so it can still hold the value computed
	 * for an earlier row.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
