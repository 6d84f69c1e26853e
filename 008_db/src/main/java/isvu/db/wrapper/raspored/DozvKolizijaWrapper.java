/*
 * Maps rows of the dozvKolizija table onto typed fields and, when the expand constraint allows,
 * onto parent wrappers reached through foreign keys. The main constructor binds toolkit,
 * connection, child wrapper and table first. It then adds a derived akGodina2 column and attaches
 * the elUstNastVU and rbrElUstNast parents. Only then does it build the query-by-example manager,
 * the references and the default order. The shorter constructors all delegate to it.
 */
package isvu.db.wrapper.raspored;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.raspored.DozvKolizijaTable;
import isvu.db.wrapper.basic.ElUstNastVUWrapper;
import isvu.db.wrapper.basic.RbrElUstNastWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table dozvKolizija.
 */
public class DozvKolizijaWrapper extends RowWrapper {

	public IntegerField sifDozvKolizija;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public CharField tipDozvKolizija;
	public CharField opisDozvKolizija;
	public SmallintField akGodina2;

	public ElUstNastVUWrapper elUstNastVU;
	public RbrElUstNastWrapper rbrElUstNastWr;

	public DozvKolizijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DozvKolizijaTable());

		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 4, false, true);
		// akGodina2 is computed in SQL as one more than the same row's akGodina, so an akGodina of
		// 7 reads back as 8. The expression is attached before the field is registered.
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		addWrapperField(akGodina2);

		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkDozvKolizijaElUstNastVU");
		}

		if (continueExpand("rbrElUstNast", constraint)) {
			// Registered under the name rbrElUstNast rather than the Java field name
			// rbrElUstNastWr, so a constraint must refer to rbrElUstNast. The field stays null
			// when continueExpand declines.
			rbrElUstNastWr = new RbrElUstNastWrapper("rbrElUstNast", this, toolkit, connection, constraint);
			addParentWrapper(rbrElUstNastWr, "fkDozvKolizijaRbrElUstNast");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DozvKolizijaWrapper(String name) {
		this(name, null, null, null, null);
	}

	public DozvKolizijaWrapper(RowWrapperExpandConstraint constraint) {
		this("dozvKolizija", null, null, null, constraint);
	}

	public DozvKolizijaWrapper() {
		this("dozvKolizija", null, null, null, null);
	}

	public DozvKolizijaWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("dozvKolizija", null, toolkit, connection, null);
	}
}
