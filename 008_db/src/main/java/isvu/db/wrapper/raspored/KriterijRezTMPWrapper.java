/*
 * Maps rows of the kriterijRezTMP table and adds four extra fields: two hour-and-minute timestamps
 * and two day ordinals. It then optionally attaches orgJed and tipDvorana parent wrappers. Every
 * parent receives this wrapper as its child, together with the same toolkit, connection and
 * constraint, so one constraint governs the whole expanded tree. Query-by-example, references and
 * default ordering are set up last, once all fields and parents exist.
 */
package isvu.db.wrapper.raspored;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.raspored.KriterijRezTMPTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.TipDvoranaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table kriterijRezTMP.
 */
public class KriterijRezTMPWrapper extends RowWrapper {

	public IntegerField sifKriterijRez;
	public IntegerField sifVU;
	public SmallintField radVrijemeOd;
	public SmallintField radVrijemeDo;
	public SmallintField trajanjeRez;
	public SmallintField kapacPredUk;
	public SmallintField kapacIspitUk;
	public SmallintField kapacIspitOd;
	public SmallintField kapacIspitDo;
	public SmallintField kapacPredOd;
	public SmallintField kapacPredDo;
	public CharField oznTipDvorana;
	public CharField ulicaBr;
	public CharField postOzn;
	public CharField oznDrzava;
	public DateField datumRezOd;
	public DateField datumRezDo;
	public TimestampField satOd;
	public TimestampField satDo;
	public SmallintField rbrDanOd;
	public SmallintField rbrDanDo;

	public OrgJedWrapper orgJed;
	public TipDvoranaWrapper tipDvorana;

	public KriterijRezTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KriterijRezTMPTable());

		// satOd and satDo use the HH:mm pattern, so only hours and minutes are shown. Both are
		// created and registered here, before any parent wrapper is attached.
		satOd = new TimestampField(this, "satOd", "", "", "HH:mm", 3, 4, true);
		addWrapperField(satOd);

		satDo = new TimestampField(this, "satDo", "", "", "HH:mm", 3, 4, true);
		addWrapperField(satDo);

		// rbrDanOd and rbrDanDo are built with identical arguments apart from their names. Unlike
		// akGodina2 in the sibling wrappers, they carry no SQL expression.
		rbrDanOd = new SmallintField(this, "rbrDanOd", "", "", "###0", 4, false, true);
		addWrapperField(rbrDanOd);

		rbrDanDo = new SmallintField(this, "rbrDanDo", "", "", "###0", 4, false, true);
		addWrapperField(rbrDanDo);

		// Each parent is attached only when continueExpand approves its name for this constraint;
		// otherwise the field stays null, so callers must check before using it. The second
		// argument of addParentWrapper names the foreign key that links the two wrappers.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkKriterijRezTMPOrgJed");
		}

		if (continueExpand("tipDvorana", constraint)) {
			tipDvorana = new TipDvoranaWrapper("tipDvorana", this, toolkit, connection, constraint);
			addParentWrapper(tipDvorana, "fkKriterijRezTMPTipDvorana");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public KriterijRezTMPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public KriterijRezTMPWrapper(RowWrapperExpandConstraint constraint) {
		this("kriterijRezTMP", null, null, null, constraint);
	}

	public KriterijRezTMPWrapper() {
		this("kriterijRezTMP", null, null, null, null);
	}

	public KriterijRezTMPWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("kriterijRezTMP", null, toolkit, connection, null);
	}
}
