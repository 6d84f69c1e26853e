/*
 * Maps a dozvKolizija row to eight typed column fields and, when the constraint allows, to the
 * parent wrappers elUstNastVU and rbrElUstNastWr, each joined through its own foreign key. The
 * main constructor fixes the order: database binding, child link, table, parents, then the
 * query-by-example manager, references and default order. DozvKolizijaRezWrapper builds this
 * wrapper as one of its parents and passes itself as the child.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DozvKolizijaTable;

import java.sql.Connection;

/**
 * Row wrapper for table dozvKolizija. Its parents elUstNastVU, rbrElUstNastWr are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DozvKolizijaWrapper extends RowWrapper {

	public IntegerField sifDozvKolizija;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField akGodina2;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public CharField tipDozvKolizija;
	public CharField opisDozvKolizija;

	public ElUstNastVUWrapper elUstNastVU;
	public RbrElUstNastWrapper rbrElUstNastWr;

	public DozvKolizijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DozvKolizijaTable());

		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkDozvKolizijaElUstNastVU");
		}
		// The name rbrElUstNastWr, not the class name, is what continueExpand is asked about and
		// what the parent is called, so constraint entries must use it.
		if (continueExpand("rbrElUstNastWr", constraint)) {
			rbrElUstNastWr = new RbrElUstNastWrapper("rbrElUstNastWr", this, toolkit, connection, constraint);
			addParentWrapper(rbrElUstNastWr, "fkDozvKolizijaRbrElUstNastWr");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DozvKolizijaWrapper(RowWrapperExpandConstraint constraint) {
		this("dozvKolizija", null, null, null, constraint);
	}

	public DozvKolizijaWrapper() {
		this("dozvKolizija", null, null, null, null);
	}
}
