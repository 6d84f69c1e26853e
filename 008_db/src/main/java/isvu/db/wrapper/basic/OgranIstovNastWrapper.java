/*
 * Wraps rows of table ogranIstovNast and can attach one parent wrapper, elUstNastVU, through a
 * single foreign key. It is built both as a root and as the ogranIstovNast parent of
 * OgranIstovNastPredWrapper; in that case name is the role and childWrapper is that wrapper.
 * Query-by-example, references and default ordering are set up after the parent is decided.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OgranIstovNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table ogranIstovNast. Its parents elUstNastVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OgranIstovNastWrapper extends RowWrapper {

	public IntegerField sifOgran;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField akGodina2;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public CharField opisRbrSemestar;
	public SmallintField maxBrojIstovNast;
	public CharField opisOgran;

	public ElUstNastVUWrapper elUstNastVU;

	public OgranIstovNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OgranIstovNastTable());

		// The parent receives this wrapper as its child, so the link runs both ways, and it gets
		// the same constraint to govern any further expansion.
		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkOgranIstovNastElUstNastVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OgranIstovNastWrapper(RowWrapperExpandConstraint constraint) {
		// Root form named ogranIstovNast with no child, toolkit or connection.
		this("ogranIstovNast", null, null, null, constraint);
	}

	public OgranIstovNastWrapper() {
		this("ogranIstovNast", null, null, null, null);
	}
}
