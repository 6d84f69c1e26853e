/*
 * Maps rows of the slobodnaDvoranaTMP table onto typed fields, adds two computed time-of-day
 * fields and, where the expand constraint allows, links the dvorana parent through
 * fkSlobodnaDvoranaTMPDvorana. Every shorter constructor funnels into the five-argument one. That
 * constructor registers the table, the extra fields and the parent first, and only then builds the
 * query-by-example manager, the references and the default ordering.
 */
package isvu.db.wrapper.raspored;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.raspored.SlobodnaDvoranaTMPTable;
import isvu.db.wrapper.basic.DvoranaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table slobodnaDvoranaTMP.
 */
public class SlobodnaDvoranaTMPWrapper extends RowWrapper {

	public IntegerField sifDvorana;
	public DateField datum;
	public SmallintField vrijemeOd;
	public SmallintField vrijemeDo;
	public TimestampField satKrajRez;
	public SmallintField rbrDan;
	public IntegerField sifVU;
	public SmallintField cntDvorana;
	public SmallintField cntDatum;
	public SmallintField cntRbrDan;
	public SmallintField izabran;
	public IntegerField sumKapacPred;
	public IntegerField sumKapacIspit;
	public TimestampField satOd;
	public TimestampField satDo;

	public DvoranaWrapper dvorana;

	/**
	 * childWrapper is the wrapper that holds this one as a parent, since parents here are always
	 * built with this as that argument. It is null for a top-level wrapper, as in every shorter
	 * constructor below.
	 */
	public SlobodnaDvoranaTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SlobodnaDvoranaTMPTable());

		// The start and the end of the free stretch as times of day, from their basic intervals.
		satOd = new TimestampField(this, "satOd", "", "", "HH:mm", 3, 4, true);
		// The value is worked out in SQL by getIntUSat from the row's own vrijemeOd and sifVU,
		// with --table-- standing for this wrapper's table.
		satOd.setSqlExpressionSubquery("getIntUSat(--table--.vrijemeOd, --table--.sifVU)");
		addWrapperField(satOd);

		satDo = new TimestampField(this, "satDo", "", "", "HH:mm", 3, 4, true);
		satDo.setSqlExpressionSubquery("getIntUSat(--table--.vrijemeDo, --table--.sifVU)");
		addWrapperField(satDo);

		// dvorana stays null when the constraint stops expansion here, so code that reads it must
		// test for null first.
		if (continueExpand("dvorana", constraint)) {
			dvorana = new DvoranaWrapper("dvorana", this, toolkit, connection, constraint);
			addParentWrapper(dvorana, "fkSlobodnaDvoranaTMPDvorana");
		}

		// These three calls run last so that they cover every field and parent registered above;
		// new fields belong before them.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SlobodnaDvoranaTMPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public SlobodnaDvoranaTMPWrapper(RowWrapperExpandConstraint constraint) {
		this("slobodnaDvoranaTMP", null, null, null, constraint);
	}

	public SlobodnaDvoranaTMPWrapper() {
		this("slobodnaDvoranaTMP", null, null, null, null);
	}

	public SlobodnaDvoranaTMPWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("slobodnaDvoranaTMP", null, toolkit, connection, null);
	}
}
