/*
 * Maps rows of the praviloRasp table. It registers a derived akGodina2 and a character field
 * opisRbrSemestar, then conditionally attaches elUstNastVU and rbrElUstNast parents that share
 * this wrapper's toolkit, connection and constraint. The query-by-example manager, references and
 * default order are set last. Shortcut constructors default the name to praviloRasp.
 */
package isvu.db.wrapper.raspored;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.raspored.PraviloRaspTable;
import isvu.db.wrapper.basic.ElUstNastVUWrapper;
import isvu.db.wrapper.basic.RbrElUstNastWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table praviloRasp.
 */
public class PraviloRaspWrapper extends RowWrapper {

	public IntegerField sifPravilo;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public CharField opisPravila;
	public SmallintField akGodina2;
	public CharField opisRbrSemestar;

	public ElUstNastVUWrapper elUstNastVU;
	public RbrElUstNastWrapper rbrElUstNastWrapper;

	public PraviloRaspWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloRaspTable());

		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 4, false, true);
		// akGodina2 is evaluated in SQL as the row's akGodina plus one, so an akGodina of 20 gives
		// 21. The expression is set before registration.
		akGodina2.setSqlExpressionSubquery("(--table--.akGodina + 1)");
		addWrapperField(akGodina2);

		// This is an added character field without an SQL expression, unlike akGodina2.
		opisRbrSemestar = new CharField(this, "opisRbrSemestar", "", "", 40, 0, true, false);
		addWrapperField(opisRbrSemestar);

		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkPraviloRaspElUstNastVU");
		}

		// The constraint is checked against the name rbrElUstNast, not against the field name
		// rbrElUstNastWrapper. A refusal leaves the field null.
		if (continueExpand("rbrElUstNast", constraint)) {
			rbrElUstNastWrapper = new RbrElUstNastWrapper("rbrElUstNast", this, toolkit, connection, constraint);
			addParentWrapper(rbrElUstNastWrapper, "fkPraviloRaspRbrElUstNast");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloRaspWrapper(String name) {
		this(name, null, null, null, null);
	}

	public PraviloRaspWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloRasp", null, null, null, constraint);
	}

	public PraviloRaspWrapper() {
		this("praviloRasp", null, null, null, null);
	}

	public PraviloRaspWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("praviloRasp", null, toolkit, connection, null);
	}
}
