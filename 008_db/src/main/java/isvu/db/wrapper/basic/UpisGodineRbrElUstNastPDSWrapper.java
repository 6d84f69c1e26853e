/*
 * Maps one upisGodineRbrElUstNastPDS row onto typed fields, with an IzvorFinVUWrapper parent and
 * an UpisGodineWrapper parent when the constraint allows. Each parent gets this wrapper as its
 * child and the same constraint, and is registered under its own key name. Query setup follows in
 * a fixed order once the parents are attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.UpisGodineRbrElUstNastPDSTable;

import java.sql.Connection;

/**
 * Row wrapper for table upisGodineRbrElUstNastPDS. Its parents izvorFinVU and upisGodine are built
 * only where the expand constraint allows, so each may stay null.
 */
public class UpisGodineRbrElUstNastPDSWrapper extends RowWrapper {

	public SmallintField rbrElUstNast;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNastUpis;
	public IntegerField sifIzvorFin;
	public IntegerField sifUpGod;
	public IntegerField sifVU;
	public CharField obavioSve;
	public DateField datUpis;
	public CharField komentar;

	public IzvorFinVUWrapper izvorFinVU;
	public UpisGodineWrapper upisGodine;

	public UpisGodineRbrElUstNastPDSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpisGodineRbrElUstNastPDSTable());

		// Parents are expanded in this order, so izvorFinVU is always created and registered
		// before upisGodine.
		if (continueExpand("izvorFinVU", constraint)) {
			izvorFinVU = new IzvorFinVUWrapper("izvorFinVU", this, toolkit, connection, constraint);
			addParentWrapper(izvorFinVU, "fkUpisGodineRbrElUstNastPDSIzvorFinVU");
		}
		if (continueExpand("upisGodine", constraint)) {
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit, connection, constraint);
			addParentWrapper(upisGodine, "fkUpisGodineRbrElUstNastPDSUpisGodine");
		}

		// These three calls come last because they run after the table and every accepted parent
		// have been set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes the instance name upisGodineRbrElUstNastPDS, with no toolkit, connection or child,
	 * and keeps the caller's constraint.
	 */
	public UpisGodineRbrElUstNastPDSWrapper(RowWrapperExpandConstraint constraint) {
		this("upisGodineRbrElUstNastPDS", null, null, null, constraint);
	}

	public UpisGodineRbrElUstNastPDSWrapper() {
		this("upisGodineRbrElUstNastPDS", null, null, null, null);
	}
}
