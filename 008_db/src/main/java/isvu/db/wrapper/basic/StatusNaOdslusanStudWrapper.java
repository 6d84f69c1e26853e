/*
 * Maps one statusNaOdslusanStud row, a student's status for a course component in a year with its
 * change date. Unlike its neighbours, it builds the kompIzvPredAkGod parent unconditionally. The
 * constraint is still handed to that parent, so it governs only the levels above it.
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

import isvu.db.table.basic.StatusNaOdslusanStudTable;

import java.sql.Connection;

/**
 * Row wrapper for table statusNaOdslusanStud. Its parent kompIzvPredAkGod is always built, since the
 * screens fetch it with every row whatever their expand constraint.
 */
public class StatusNaOdslusanStudWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrElUstNast;
	public SmallintField rbrKompIzvPred;
	public DateField datPromStat;

	public KompIzvPredAkGodWrapper kompIzvPredAkGod;

	/**
	 * Parent wiring comes before the QBE manager, as in the other wrappers.
	 */
	public StatusNaOdslusanStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StatusNaOdslusanStudTable());

		// kompIzvPredAkGod is always built: the screens fetch it with every row
		kompIzvPredAkGod = new KompIzvPredAkGodWrapper("kompIzvPredAkGod", this, toolkit, connection, constraint);
		// Because this parent is unconditional, kompIzvPredAkGod is never null once construction
		// finishes.
		addParentWrapper(kompIzvPredAkGod, "fkStatusNaOdslusanStudKompIzvPredAkGod");
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root instance with a null constraint; kompIzvPredAkGod is built even so.
	 */
	public StatusNaOdslusanStudWrapper() {
		this("statusNaOdslusanStud", null, null, null, null);
	}

	/**
	 * Root instance with a chosen constraint, which cannot suppress kompIzvPredAkGod.
	 */
	public StatusNaOdslusanStudWrapper(RowWrapperExpandConstraint constraint) {
		this("statusNaOdslusanStud", null, null, null, constraint);
	}
}
